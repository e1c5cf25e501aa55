/*
 * Default VpnHandler, used when a config names no handler, that does no VPN work and completes the
 * callback it is given right away.
 */
package vpn;

import android.content.Context;
import android.os.Bundle;

import j4.a_2;
import completion.CompletionSource;
import connection.ConnectionParams;
import handler.VpnHandler;
import logging.Logger;

@SuppressWarnings("WeakerAccess")
public final class CompleteOnlyHandler implements VpnHandler {

    public static final CompleteOnlyHandler INSTANCE = new CompleteOnlyHandler();

    @Override
    public final void handle(Context context, ConnectionParams call, a_2 callback, Bundle extras) {
        // reads the controller's logger; nothing is logged here
        Logger logger = VpnConfigController.LOG;
        ((CompletionSource.CompletableCallback) callback).complete();
    }

}
