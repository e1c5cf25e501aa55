package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.nativeformat.ConfigFlag;

/**
 * The ad client's shared state: its flag store.
 */
public final class ClientContext {

    /**
     * One shared instance for the whole process.
     */
    public static final ClientContext instance = new ClientContext();
    public final FlagStore flagStore = new FlagStore();

    /** Stored flag values; a flag with none reads as its default. */
    public static final class FlagStore {
        /**
         * A concurrent map, so it can be read and written from different threads. It cannot hold
         * null values.
         */
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object get(ConfigFlag flag) {
            Object value = values.get(flag.name);
            return value != null ? value : flag.defaultValue;
        }
    }
}
