// Stand-in for the VPN SDK's store of the login.
package com.anchorfree.sdk;

public class AuthStore {
    public final KeyValueStore store;

    public AuthStore(KeyValueStore store) {
        this.store = store;
    }
}
