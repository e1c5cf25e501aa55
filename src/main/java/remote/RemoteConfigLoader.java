package remote;

import com.anchorfree.sdk.KeyValueStorage;
import com.google.gson.Gson;

/**
 * Reads the remote configs stored for carriers.
 */
public class RemoteConfigLoader {

    public final Gson serializer;
    public final KeyValueStorage storage;

    /**
     * Holds the Gson instance and the storage as given; it reads nothing at construction.
     */
    public RemoteConfigLoader(Gson serializer, KeyValueStorage storage) {
        this.serializer = serializer;
        this.storage = storage;
    }
}
