/*
 * Reacts to SDK events for the carrier named in clientInfo. A matching config change asks the
 * config loader to reload, and a matching disconnect is handed to the main thread through a
 * DisconnectHandler built from the session and the event.
 */
package app.session;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.CarrierSession;
import com.anchorfree.sdk.RemoteConfigLoader;

public final class CarrierChangeListener implements SdkEventListener {
    public final CarrierSession session;
    public final ClientInfo clientInfo;
    public final RemoteConfigLoader configLoader;

    public CarrierChangeListener(
            final CarrierSession session,
            final ClientInfo clientInfo,
            final RemoteConfigLoader configLoader) {
        this.session = session;
        this.clientInfo = clientInfo;
        this.configLoader = configLoader;
    }

    @Override
    public final void onEvent(final Object event) {
        // The two type checks are independent; events of any other type, or events for another
        // carrier, do nothing.
        if (event instanceof ConfigChangedEvent) {
            final ConfigChangedEvent configEvent = (ConfigChangedEvent) event;
            if (configEvent.carrierId.equals(clientInfo.getCarrierId())) {
                configLoader.scheduleLoad(0L);
            }
        }
        if (event instanceof DisconnectedEvent) {
            final DisconnectedEvent disconnectedEvent = (DisconnectedEvent) event;
            // The disconnect's carrier is read from the second element of the event's info pair;
            // as in the config case, equals is called on the event's id, so that id must be
            // non-null.
            if (disconnectedEvent.info.second.getCarrierId()
                    .equals(clientInfo.getCarrierId())) {
                MainThreadRunner.post(new DisconnectHandler(session, disconnectedEvent));
            }
        }
    }
}
