package patching;

/**
 * Instantiates the class a patcher config names.
 */
public final class PatcherRegistry {
    public static final PatcherRegistry INSTANCE = new PatcherRegistry();

    public Object create(PatcherConfig<?> config) {
        try {
            // Needs a no-argument constructor. A missing class or a failing constructor becomes an
            // IllegalStateException.
            return Class.forName(config.getClassName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
