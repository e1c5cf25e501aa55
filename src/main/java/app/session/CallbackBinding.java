/*
 * Adapts an SdkEventListener to ConnectionObserver.Listener by holding it in a public final field.
 */
package app.session;

import com.anchorfree.sdk.ConnectionObserver;

public final class CallbackBinding implements ConnectionObserver.Listener {

    public final SdkEventListener handler;

    public CallbackBinding(final SdkEventListener handler) {
        this.handler = handler;
    }
}
