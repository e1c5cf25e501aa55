package ads.core;

import android.content.Context;

/**
 * A debug-signal link request: the context, the ids it names and the message to show once linked.
 */
public class s_2 {
    public final Context a;
    public final String d;
    public final String e;
    public final String f;

    public s_2(Context a, String d, String e, String f) {
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Checks the link again. */
    public void c(Context context) {
        o6.s_2.C.m.f(context, d, e);
    }
}
