package network;

import com.google.gson.Gson;

/**
 * An API client whose answers are JSON.
 */
public class JsonApiClient implements ApiClient {

    public final Parser parser;

    public JsonApiClient(Gson gson) {
        this.parser = new Parser(gson);
    }

    public static final class Parser {
        private final Gson gson;

        Parser(Gson gson) {
            this.gson = gson;
        }

        /**
         * Malformed text throws Gson's JsonSyntaxException; null or empty text returns null
         * instead of an object.
         */
        public <T> T parse(String json, Class<T> type) {
            return gson.fromJson(json, type);
        }
    }
}
