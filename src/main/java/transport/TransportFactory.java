package transport;

import android.content.Context;

import connection.ConnectionParams;
import routing.Router;
import vpn.VpnTransport;

/**
 * Builds the VPN service's transport.
 */
public interface TransportFactory {

    /**
     * Builds one transport per call from the context, the params and both routers.
     */
    VpnTransport create(Context context, ConnectionParams params, Router localRouter, Router defaultRouter);
}
