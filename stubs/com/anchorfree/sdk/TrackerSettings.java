// Stand-in for the VPN SDK's tracking settings.
package com.anchorfree.sdk;

public class TrackerSettings {
    public final KeyValueStore store;

    public TrackerSettings(KeyValueStore store) {
        this.store = store;
    }
}
