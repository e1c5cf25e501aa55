package app.vpn;

import android.os.Parcelable;

import errors.VpnException;

/**
 * Told how a transport's start ends, and of its traffic and calls.
 */
public interface TransportCallback {

    void complete();

    void error(VpnException error);

    /**
     * Counts are in bytes, given as sent and then received.
     */
    void onTrafficUpdate(long txBytes, long rxBytes);

    void onVpnCall(Parcelable call);
}
