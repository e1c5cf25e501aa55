package deps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's registry of its parts: an instance per type, or a factory that builds one.
 */
public final class DependencyRegistry {
    private static final DependencyRegistry INSTANCE = new DependencyRegistry();
    /**
     * ConcurrentHashMap rejects null keys, so type must not be null; a later register for a type
     * replaces the earlier entry.
     */
    public final Map<Class<?>, Entry> entries = new ConcurrentHashMap<>();

    public static DependencyRegistry instance() {
        return INSTANCE;
    }

    /**
     * Stores a fixed instance and no factory, so instance must not be null.
     */
    public <T> T register(Class<T> type, T instance) {
        entries.put(type, new Entry(instance, null));
        return instance;
    }

    /** Registers the instance, or the default when there is none; returns what it registered. */
    public <T> T registerOrDefault(Class<T> type, T instance, T defaultInstance) {
        return register(type, instance != null ? instance : defaultInstance);
    }

    /**
     * Returns null for an unregistered type; args reach only a factory and are ignored for a
     * stored instance. The cast is unchecked, so a mismatched entry fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type, Map<String, Object> args) {
        Entry entry = entries.get(type);
        if (entry == null) {
            return null;
        }
        return (T) (entry.instance != null ? entry.instance : entry.factory.create(args));
    }

    public static final class Entry {
        public final Object instance;
        public final Factory factory;

        public Entry(Object instance, Factory factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }

    public interface Factory {
        Object create(Map<String, Object> args);
    }
}
