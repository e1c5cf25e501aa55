package ads.core;

import android.content.Context;

/**
 * A debug-signal link request: the context, the ids it names and the message to show once linked.
 */
public class DebugSignalLink {
    public final Context context;
    public final String d;
    public final String e;
    public final String f;

    public DebugSignalLink(Context context, String d, String e, String f) {
        this.context = context;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Checks the link again. */
    public void recheck(Context context) {
        // Checks with the context passed in, not the one stored at construction.
        o6.s_2.C.m.links(context, d, e);
    }
}
