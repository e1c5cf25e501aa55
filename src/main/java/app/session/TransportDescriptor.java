package app.session;

/**
 * Names a transport, the factory class that builds it and the class of its credentials source.
 */
public final class TransportDescriptor {
    private final String name;
    private final Config config;
    private final Config factory;

    /**
     * The field named config holds the factory class and the field named factory holds the
     * credentials class. getConfig and getFactory return them that way round.
     */
    public TransportDescriptor(String name, String factoryClassName, String credentialsClassName) {
        this.name = name;
        this.config = new Config(factoryClassName);
        this.factory = new Config(credentialsClassName);
    }

    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    public Config getFactory() {
        return factory;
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
