package cache;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import errors.VpnException;
import utils.RequestTracker;

/**
 * The requests in flight, and the last error of each that failed.
 */
public class CacheStorage implements RequestTracker {

    public final Map<String, Boolean> pending = new ConcurrentHashMap<>();
    public final Map<String, VpnException> failed = new ConcurrentHashMap<>();

    @Override
    public String startRequest() {
        // A random UUID for each request, so ids do not repeat in practice.
        String id = UUID.randomUUID().toString();
        pending.put(id, true);
        return id;
    }

    @Override
    public void finishRequest(String id) {
        pending.remove(id);
    }

    @Override
    public void failRequest(String id, VpnException error) {
        // Failed ids stay in failed with their error. The map rejects a null error with
        // NullPointerException.
        pending.remove(id);
        failed.put(id, error);
    }
}
