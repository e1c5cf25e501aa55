// Stand-in for Google Mobile Ads' native AdLoader and its Builder, under the obfuscated names the app
// calls. A load is answered on the main looper: a plain native ad naming its ad unit, or a no-fill
// for an empty unit id.
package j6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class d_2 {
    private final a_2 builder;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                    if (builder.listener != null) builder.listener.c(new j_2("No fill"));
                    return;
                }
                if (builder.nativeCallback != null) builder.nativeCallback.a(new p7.i30(builder.adUnitId));
                if (builder.listener != null) builder.listener.e();
            }
        });
    }

    public static class a_2 {
        public final Options b = new Options();
        final String adUnitId;
        w6.b_2.b_3 nativeCallback;
        c_2 listener;

        public a_2(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(w6.b_2.b_3 callback) {
            this.nativeCallback = callback;
            return this;
        }

        public a_2 c(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }

        /** Takes the native ad options. */
        public static class Options {
            public p7.jt options;

            public void c3(p7.jt options) throws RemoteException {
                this.options = options;
            }
        }
    }
}
