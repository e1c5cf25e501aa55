// Stand-in for the VPN SDK's holder of its service connector.
package com.anchorfree.sdk;

import service.ServiceConnector;

public class ServiceConnectorHolder {
    public final ServiceConnector connector;

    public ServiceConnectorHolder(ServiceConnector connector) {
        this.connector = connector;
    }
}
