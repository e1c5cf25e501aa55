// Stand-in for the VPN SDK's store of its extra settings (keys sdk:config:extra:*).
package com.anchorfree.sdk;

public class SdkConfigStore {

    public final KeyValueStorage storage;

    public SdkConfigStore(KeyValueStorage storage) {
        this.storage = storage;
    }
}
