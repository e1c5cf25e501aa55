package support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    public static Gson create() {
        // A default Gson, with no custom adapters, which leaves nulls out when serialising.
        return new GsonBuilder().create();
    }
}
