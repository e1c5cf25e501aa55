package app.session;

/**
 * Names a transport and the factory class that builds it.
 */
public final class TransportDescriptor {
    private final String name;
    private final Config config;

    public TransportDescriptor(String name, String factoryClassName) {
        this.name = name;
        this.config = new Config(factoryClassName);
    }

    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final String className;

        Config(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
        }
    }
}
