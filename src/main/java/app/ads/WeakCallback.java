/*
 * Forwards a callback to ApiClient.reconnect through a weak reference. The callback therefore does
 * not keep the client alive, and it does nothing once the client is collected.
 */
package app.ads;

import java.lang.ref.WeakReference;

import callback.BaseCallback;

public final class WeakCallback extends BaseCallback {
    public final WeakReference<ApiClient> ownerRef;

    public WeakCallback(ApiClient owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final void onCallback() {
        ApiClient client = ownerRef.get();
        if (client == null) {
            return;
        }
        ApiClient.reconnect(client);
    }
}
