package config;

import com.google.gson.Gson;

import network.JsonApiClient;

/**
 * The partner API's settings as the client's parser uses them: its answers are JSON.
 */
public class ApiConfig extends JsonApiClient {

    /**
     * Passes the Gson instance straight on to JsonApiClient.
     */
    public ApiConfig(Gson gson) {
        super(gson);
    }
}
