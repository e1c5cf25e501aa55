package patching;

/**
 * Names the class of a patcher or validator.
 */
public class PatcherConfig<T> {
    /**
     * A fully qualified name for Class.forName; T is not checked against it.
     */
    private final String className;

    public PatcherConfig(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
