package app.session;

import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;

/**
 * The VPN of a carrier disconnected: the reason and the carrier's client.
 */
public final class DisconnectedEvent {
    /**
     * first holds the reason and second holds the carrier's client info.
     */
    public final Pair<String, ClientInfo> info;

    public DisconnectedEvent(Pair<String, ClientInfo> info) {
        this.info = info;
    }
}
