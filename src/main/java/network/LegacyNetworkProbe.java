package network;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/**
 * A network probe with only the Wi-Fi and connectivity managers, and no observer or scheduler.
 */
public class LegacyNetworkProbe implements NetworkProbe {
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;

    public LegacyNetworkProbe(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }
}
