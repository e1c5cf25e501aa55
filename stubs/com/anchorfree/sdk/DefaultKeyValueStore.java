// Stand-in for the VPN SDK's default key-value store, over the app's SDK preferences.
package com.anchorfree.sdk;

import android.content.Context;

public class DefaultKeyValueStore extends PrefsStorage implements KeyValueStore {

    public DefaultKeyValueStore(Context context) {
        super(context.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE));
    }
}
