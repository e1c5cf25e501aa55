package app.session;

import com.anchorfree.sdk.CarrierSession;

/**
 * Tells the carrier's session that its VPN disconnected.
 */
public final class DisconnectHandler implements Runnable {
    public final CarrierSession session;
    public final DisconnectedEvent event;

    public DisconnectHandler(CarrierSession session, DisconnectedEvent event) {
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        // Only the reason string from the pair is passed. The client info is not.
        session.onDisconnected(event.info.first);
    }
}
