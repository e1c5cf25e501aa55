// Stand-in for the VPN SDK's remote config loader: a loads the carrier's remote config, no older
// than the age given (0 for any), from the store it was built with; scheduleLoad does so after a delay.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.HashMap;

import bolts.Task;
import models.RawResponse;

public class RemoteConfigLoader {
    private final RemoteConfigRepository repository;

    public RemoteConfigLoader(Gson gson, KeyValueStorage storage, String carrierId) {
        this.repository = new RemoteConfigRepository(gson, storage, carrierId);
    }

    public Task<HashMap<String, String>> scheduleLoad(long delayMs) {
        return Task.delay(delayMs).continueWithTask(t -> a(0L));
    }

    public Task<HashMap<String, String>> a(long maxAge) {
        RawResponse stored = repository.read();
        HashMap<String, String> config = new HashMap<>();
        if (stored != null) {
            config.put("body", stored.body);
        }
        return Task.forResult(config);
    }
}
