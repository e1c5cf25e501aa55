package config;

import android.content.Context;

import com.anchorfree.sdk.PrefsStorage;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.google.gson.Gson;

import models.RawResponse;

/**
 * The client's stored data; load reads the remote config stored for a carrier.
 */
public class PersistentStorage {

    public final PrefsStorage storage;

    public PersistentStorage(Context context, StorageConfig config) {
        // A private preferences file named by the config, so the same name reaches the same stored
        // data.
        this.storage = new PrefsStorage(context.getSharedPreferences(config.name, Context.MODE_PRIVATE));
    }

    public RawResponse load(String carrierId) {
        // A new repository is made on each call, scoped to that carrier id.
        return new RemoteConfigRepository(new Gson(), storage, carrierId).read();
    }
}
