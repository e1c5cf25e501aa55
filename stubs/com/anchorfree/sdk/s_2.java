// Stand-in for the VPN SDK's preference editor (obfuscated s_2.a_2): c puts a string, a applies.
package com.anchorfree.sdk;

import android.content.SharedPreferences;

public class s_2 {

    public static class a_2 implements r_2.a_2 {
        private final SharedPreferences.Editor editor;

        a_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public a_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void a() {
            editor.apply();
        }
    }
}
