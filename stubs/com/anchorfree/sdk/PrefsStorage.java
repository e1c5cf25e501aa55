// Stand-in for the VPN SDK's key-value store over SharedPreferences.
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PrefsStorage implements KeyValueStorage {

    public final SharedPreferences prefs;

    public PrefsStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public PrefsEditor edit() {
        return new PrefsEditor(prefs);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /** Collects values, written together by apply; a null value removes its key. */
    public static class PrefsEditor implements KeyValueStorage.Editor {
        public final Map<String, Object> values = new HashMap<>();
        private final SharedPreferences prefs;

        PrefsEditor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public PrefsEditor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public PrefsEditor putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        @Override
        public void apply() {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value == null) {
                    editor.remove(entry.getKey());
                } else {
                    editor.putString(entry.getKey(), (String) value);
                }
            }
            editor.apply();
        }
    }
}
