package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's registry of shared parts: each type bound to an instance, or to a factory that builds
 * one from arguments.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final Map<Class<?>, Binding> bindings = new ConcurrentHashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public void register(Class<?> type, Object instance) {
        bindings.put(type, new Binding(instance, null));
    }

    /** The bound instance, or one the bound factory builds, or null when the type is not bound. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> type, Map<String, Object> args) {
        Binding binding = bindings.get(type);
        if (binding == null) {
            return null;
        }
        return (T) (binding.instance != null ? binding.instance : binding.factory.create(args));
    }

    public static final class Binding {
        public final Object instance;
        public final Factory factory;

        public Binding(Object instance, Factory factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }

    public interface Factory {
        Object create(Map<String, Object> args);
    }
}
