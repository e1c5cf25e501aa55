package deps;

/**
 * The classes an app may put in place of the SDK's own (meta-data com.anchorfree.vpnsdk.deps).
 */
public class DepsConfig {
    /**
     * Class names as text, one per replaceable part; null where none is given.
     */
    public String storageClass;
    public String apiFactoryClass;
    public String backendClass;
}
