// Stand-in for the VPN SDK's store of its settings.
package com.anchorfree.sdk;

public class SettingsStore {
    public final KeyValueStore store;

    public SettingsStore(KeyValueStore store) {
        this.store = store;
    }
}
