/*
 * Passes each network change on to a callback as the current connection type from
 * ConnectionInspector. It does nothing while either field is unset.
 */
package network.state;

import functions.ValueConsumer;

public final class NetworkChangeReporter implements NetworkChangeListener {

    public ConnectionInspector connectionHelper;
    public ValueConsumer<Integer> callback;
    public StateDispatcher reporter;

    @Override
    public void onNetworkChange(NetworkInfoExtended networkInfo) {
        if (connectionHelper != null) {
            int connectionType = connectionHelper.getConnectionType();
            if (callback != null) {
                // Exceptions from the callback are dropped.
                try {
                    callback.accept(connectionType);
                } catch (Exception ignore) {
                }
            }
        }
    }
}
