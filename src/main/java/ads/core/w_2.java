package ads.core;

import android.content.Context;

/**
 * Whether this device is linked for debug signals (d, guarded by a).
 */
public class w_2 {
    public final Object a = new Object();
    public boolean d;

    public boolean h() {
        synchronized (a) {
            return d;
        }
    }

    /** Whether the given ids link this device. */
    public boolean f(Context context, String d, String e) {
        return d != null && d.equals(e);
    }

    /** Unlinks. */
    public void b(Context context, String d, String e) {
        synchronized (a) {
            this.d = false;
        }
    }

    public void c(Context context, String e, String f, String d) {
    }

    public void e(Context context, String message, boolean b, boolean c) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
