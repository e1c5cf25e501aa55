// Stand-in for the VPN SDK's preferences (obfuscated r_2): b starts an edit, e reads a string.
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class r_2 {
    final SharedPreferences prefs;

    public r_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public a_2 b() {
        return new s_2.a_2(prefs.edit());
    }

    public String e(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public interface a_2 {
    }
}
