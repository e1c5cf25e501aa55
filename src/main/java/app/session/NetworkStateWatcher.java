package app.session;

import network.NetworkProbe;

/**
 * Watches the network with its probe and the checks a connect needs.
 */
public final class NetworkStateWatcher {
    public final NetworkProbe probe;
    public final ConnectionCheckList checks;

    /**
     * Both parts are stored as given. The watcher itself runs no checks.
     */
    public NetworkStateWatcher(NetworkProbe probe, ConnectionCheckList checks) {
        this.probe = probe;
        this.checks = checks;
    }
}
