// Stand-in for the VPN SDK's key-value store interface, as the partner API client calls it.
package com.anchorfree.sdk;

public interface KeyValueStorage {

    Editor edit();

    String getString(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    interface Editor {
        void apply();
    }
}
