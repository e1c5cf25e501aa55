// Stand-in for the VPN SDK's static UnifiedSdk face, under the obfuscated name the app calls: a() is
// the SDK instance, c(..) answers the current VPN state on the main looper.
package app.session;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.k0_2;

public class v3_2 {
    public static int a;

    public static f0_2 a() {
        return SessionManager.sdk();
    }

    public static void c(final j4.a_2<app.vpn.g1_2> callback) {
        final k0_2 core = k0_2.c();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(core.getState());
            }
        });
    }
}
