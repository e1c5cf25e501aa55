/*
 * Pairs the chosen transport descriptor with its Transport instance, which is null when
 * construction failed.
 */
package transport;

import app.session.TransportDescriptor;
import vpn.Transport;

public final class TransportEntry {
    public final TransportDescriptor descriptor;
    public final Transport transport;

    public TransportEntry(TransportDescriptor descriptor, Transport transport) {
        this.descriptor = descriptor;
        this.transport = transport;
    }
}
