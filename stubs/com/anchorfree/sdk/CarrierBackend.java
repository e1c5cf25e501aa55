// Stand-in for the VPN SDK's per-carrier backend: its partner API client, the addresses to try,
// how often to retry, and where carrier events go.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import app.vpn.api.PartnerApiClient;
import logging.Logger;
import rotation.UrlRotator;

public class CarrierBackend {

    public static final Logger LOGGER = new Logger("CarrierBackend");

    public final PartnerApiClient client;
    public final ClientInfo clientInfo;
    public final UrlRotator urlRotator;
    public final FailoverExecutor failoverExecutor = new FailoverExecutor();
    public final int retrySettings;
    public final EventBus eventBus;

    public CarrierBackend(PartnerApiClient client, ClientInfo clientInfo, UrlRotator urlRotator,
                          int retrySettings, EventBus eventBus) {
        this.client = client;
        this.clientInfo = clientInfo;
        this.urlRotator = urlRotator;
        this.retrySettings = retrySettings;
        this.eventBus = eventBus;
    }

    public interface EventBus {
        void post(Object event);
    }
}
