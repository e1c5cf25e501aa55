package app.openvpn;

import store.ConfigStore;
import tunnel.StatusSink;
import tunnel.TunnelConfig;

/**
 * The tunnel an OpenVPN process runs in: its configs, set-up and status sink.
 */
public final class VpnTunnel {
    public final ConfigStore configStore;
    public final TunnelConfig config;
    public final StatusSink statusSink;

    /**
     * Stores all three parts as given. None of them is checked for null.
     */
    public VpnTunnel(ConfigStore configStore, TunnelConfig config, StatusSink statusSink) {
        this.configStore = configStore;
        this.config = config;
        this.statusSink = statusSink;
    }
}
