// Stand-in for the OneSignal push SDK's static face, under the obfuscated name the app calls:
// B(context) initialises it, T(id) sets the app id, n is the notification-opened handler, o tells
// that initialisation is done, h() hands on notifications opened before the handler was set (with
// no push service here, there are none).
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class k1_2 {
    public static OpenedHandler n;
    public static boolean o;
    public static String appId;
    static Context context;

    public static void B(Context ctx) {
        context = ctx.getApplicationContext();
        o = true;
    }

    public static void T(String id) {
        appId = id;
    }

    public static void h() {
    }

    /** Receives the notification a user opened. */
    public interface OpenedHandler {
        void a(JSONObject notification);
    }
}
