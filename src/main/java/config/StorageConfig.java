package config;

/**
 * Names the preferences file the client keeps its data in.
 */
public class StorageConfig {

    /**
     * The preferences file name. Different names keep separate data.
     */
    public final String name;

    public StorageConfig(String name) {
        this.name = name;
    }
}
