// Stand-in for the VPN SDK's store of one carrier's remote config.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import models.RawResponse;

public class RemoteConfigRepository {

    /** How old a stored config may be on a reconnect, in ms. */
    public static final long f = 3_600_000L;

    private final Gson serializer;
    private final KeyValueStorage storage;
    private final String carrierId;

    public RemoteConfigRepository(Gson serializer, KeyValueStorage storage, String carrierId) {
        this.serializer = serializer;
        this.storage = storage;
        this.carrierId = carrierId;
    }

    /** The config stored for the carrier, or null. */
    public RawResponse read() {
        String json = storage.getString("sdk:config:remote:" + carrierId, null);
        return json == null ? null : serializer.fromJson(json, RawResponse.class);
    }
}
