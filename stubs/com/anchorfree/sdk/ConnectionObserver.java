// Stand-in for the VPN SDK's connection observer: it tells its listeners of connection changes.
package com.anchorfree.sdk;

import android.content.Context;

public class ConnectionObserver {
    public final Context context;

    public ConnectionObserver(Context context) {
        this.context = context;
    }

    public interface Listener {
    }
}
