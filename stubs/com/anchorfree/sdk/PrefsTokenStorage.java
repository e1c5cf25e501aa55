// Stand-in for the VPN SDK's access-token store: the token under its key, or the key and a suffix.
package com.anchorfree.sdk;

import android.text.TextUtils;

import app.vpn.api.TokenStorage;

public class PrefsTokenStorage implements TokenStorage {

    public final KeyValueStorage storage;
    public final String keySuffix;

    public PrefsTokenStorage(KeyValueStorage storage, String keySuffix) {
        this.storage = storage;
        this.keySuffix = keySuffix;
    }

    public String getToken() {
        String key = "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
        return storage.getString(TextUtils.isEmpty(keySuffix) ? key : key + "." + keySuffix, "");
    }
}
