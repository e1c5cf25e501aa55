// Stand-in for the VPN SDK's credentials store: the provided credentials with their expiry time.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import app.vpn.api.CredentialsHolder;
import logging.Logger;
import responses.Credentials;

public class CredentialsPrefs implements CredentialsHolder {

    public static final Logger LOGGER = new Logger("CredentialsPrefs");
    private static final String[] KEYS = {"EXP_DATE", "CREDENTIALS", "REQ_COUNTRY", "VERSION", "CONNECTION_TYPE"};

    public final PrefsStorage storage;
    public final Gson serializer;
    public final String country;

    public CredentialsPrefs(PrefsStorage storage, Gson serializer, String country) {
        this.storage = storage;
        this.serializer = serializer;
        this.country = country;
    }

    public String key(String name) {
        return name;
    }

    public boolean isValid() {
        return storage.getString(key("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), null) != null
                && storage.getLong(key("com.anchorfree.hydrasdk.credentials.EXP_DATE"), 0) > System.currentTimeMillis();
    }

    public Credentials load() {
        return serializer.fromJson(storage.getString(key("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), null),
                Credentials.class);
    }

    public void clear() {
        PrefsStorage.PrefsEditor editor = storage.edit();
        for (String name : KEYS) {
            editor.values.put(key("com.anchorfree.hydrasdk.credentials." + name), null);
        }
        editor.apply();
    }
}
