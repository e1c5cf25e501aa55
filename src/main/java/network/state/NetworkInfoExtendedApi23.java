/*
 * Extends the NetworkInfo wrapper with the Network, the active NetworkInfo and the
 * NetworkCapabilities, so that equality also weighs the network and a few capabilities. equals
 * first applies the base comparison, then requires equal networks, then compares capabilities only
 * through requiredCapabilities. hashCode adds the network's hash to the base hash.
 */
package network.state;

import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;

public final class NetworkInfoExtendedApi23 extends NetworkInfoExtended {

    /**
     * Capabilities checked by isEqualCapabilities, filled once at class load. On API 23 and up the
     * list holds captive portal, validated and internet; below that it holds only internet.
     */
    public static final ArrayList<Integer> requiredCapabilities = new ArrayList<>();

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiredCapabilities.add(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
            requiredCapabilities.add(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        requiredCapabilities.add(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final Network network;
    /**
     * activeNetworkInfo takes no part in equals or hashCode.
     */
    public final NetworkInfo activeNetworkInfo;
    public final NetworkCapabilities capabilities;

    public NetworkInfoExtendedApi23(NetworkInfo networkInfo,
                                    Network network,
                                    NetworkInfo activeNetworkInfo,
                                    NetworkCapabilities capabilities) {
        super(networkInfo);
        this.network = network;
        this.activeNetworkInfo = activeNetworkInfo;
        this.capabilities = capabilities;
    }

    @Override
    public String toString() {
        return "NetworkInfoExtendedApi23{" +
                "networkInfo=" + networkInfo +
                ", network=" + network +
                ", activeNetworkInfo=" + activeNetworkInfo +
                ", capabilities=" + capabilities +
                '}';
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof NetworkInfoExtendedApi23) {
            NetworkInfoExtendedApi23 other = (NetworkInfoExtendedApi23) obj;
            if (super.equals(obj)) {
                // networks only count as equal when both are present and equal
                boolean networksIsEqual =
                        !((network == null && other.network != null)
                                || (network != null && other.network == null)
                                || network == null
                                || !network.equals(other.network));
                if (networksIsEqual) {
                    NetworkCapabilities key1 = other.capabilities;
                    NetworkCapabilities key2 = capabilities;
                    // Capabilities pass when both are null, or when both are present and agree on
                    // each listed capability. Other differences, such as bandwidth, are ignored.
                    if ((key1 == null && key2 == null)
                            || (key1 != null
                            && key2 != null
                            && isEqualCapabilities(key1, key2))) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Against an object that is not this subclass, only the base NetworkInfo comparison
        // applies.
        return super.equals(obj);
    }

    private boolean isEqualCapabilities(NetworkCapabilities compareTo,
                                        NetworkCapabilities compareWith) {
        // For example, if one side is VALIDATED and the other is not, this returns false on that
        // entry.
        for (int capability : requiredCapabilities) {
            if (compareWith.hasCapability(capability) != compareTo.hasCapability(capability)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result += network == null ? 0 : network.hashCode();
        return result;
    }
}
