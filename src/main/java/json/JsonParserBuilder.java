package json;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

public class JsonParserBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    public JsonParserBuilder register(TypeAdapterFactory factory) {
        builder.registerTypeAdapterFactory(factory);
        return this;
    }

    /**
     * Each build makes a new Gson from the factories registered so far; later registrations do not
     * change it.
     */
    public JsonParser build() {
        return new JsonParser(builder.create());
    }
}
