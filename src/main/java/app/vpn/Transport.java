package app.vpn;

import android.os.Bundle;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.List;

import connection.ConnectionRecord;
import errors.TransportException;
import request.TransportRequest;

/**
 * A VPN transport as the service drives it: started with a request, stopped, queried, and telling
 * its listeners how it goes.
 */
public abstract class Transport {

    /**
     * May throw InvalidTransportException or TransportException instead of reporting through the
     * callback, so callers handle both paths.
     */
    public abstract void startVpn(TransportRequest request, RequestCallback callback)
            throws InvalidTransportException, TransportException;

    public abstract void stopVpn();

    public abstract void update(TransportRequest request);

    public abstract void prepare(Bundle bundle);

    public abstract void restart();

    public abstract void cancel();

    /**
     * Registered listeners are told how a start ends, and of traffic and VPN calls, until they are
     * removed.
     */
    public abstract void addListener(TransportCallback callback);

    public abstract void removeListener(TransportCallback callback);

    public abstract TransportStatus getStatus();

    public abstract int getCount(String key);

    public abstract int getAttemptId();

    public abstract String getName();

    public abstract List<ConnectionRecord> getConnections();

    public abstract boolean isActive();

    public abstract void handleCommand(int code, Bundle bundle);

    public abstract void setOption(String key, String value);
}
