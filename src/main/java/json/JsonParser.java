package json;

import com.google.gson.Gson;

/**
 * Reads and writes the SDK's JSON.
 */
public class JsonParser {
    private final Gson gson;

    public JsonParser(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * Null or empty json gives null, per Gson; malformed text throws JsonSyntaxException.
     */
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
