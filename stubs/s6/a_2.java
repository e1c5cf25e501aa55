// Stand-in for Google Mobile Ads' InterstitialAd, under the obfuscated name the app calls. A load is
// answered on the main looper: an ad for its unit, or a no-fill for an empty unit id. Showing it
// raises the shown, then the dismissed callback, on the main looper.
package s6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public final String adUnitId;
    private c5.a_2 callback;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, final String adUnitId, j6.e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.c(new j6.j_2("No fill"));
                } else {
                    callback.d(new a_2(adUnitId));
                }
            }
        });
    }

    public void b(c5.a_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.i();
                    callback.f();
                }
            }
        });
    }
}
