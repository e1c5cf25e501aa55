// Stand-in for the VPN SDK's key-value store, as its start-up registers it.
package com.anchorfree.sdk;

public interface KeyValueStore extends KeyValueStorage {
}
