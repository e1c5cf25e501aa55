package handler;

import android.content.Context;
import android.os.Bundle;

import connection.ConnectionParams;
import j4.a_2;

/**
 * Handles a connection attempt the VPN config hands it.
 */
public interface VpnHandler {

    /**
     * Receives the attempt's params and extras together with the caller's callback.
     */
    void handle(Context context, ConnectionParams params, a_2 callback, Bundle extras);
}
