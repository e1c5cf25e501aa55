package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The SDK's own JSON adapters; none of its types needs one beyond Gson's.
 */
public final class SerializerFactory implements TypeAdapterFactory {
    public static final SerializerFactory FACTORY = new SerializerFactory();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory has no adapter, so Gson's own adapters handle
        // every type.
        return null;
    }
}
