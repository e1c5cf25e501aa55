package factory;

import android.content.Context;

import app.vpn.Transport;
import config.ConfigSource;
import connection.ConnectionPolicy;

/**
 * Builds one kind of transport; named by class in a transport descriptor.
 */
public interface TransportFactory {

    /**
     * retryPolicy and fallbackPolicy are separate arguments and may differ.
     */
    Transport create(Context context, ConfigSource settings, ConnectionPolicy retryPolicy,
                     ConnectionPolicy fallbackPolicy);
}
