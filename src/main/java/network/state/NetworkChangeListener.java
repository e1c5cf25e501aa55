package network.state;

/**
 * NetworkChangeReporter implements this and forwards the current connection type.
 */
public interface NetworkChangeListener {

    /**
     * Report a network change.
     *
     * @param networkInfo
     *         Network info wrapper around {@link android.net.NetworkInfo}
     */
    void onNetworkChange(NetworkInfoExtended networkInfo);

}
