/*
 * Wraps a NetworkInfo so that two snapshots compare by extra info, detailed state, state and type
 * rather than by identity.
 */
package network.state;

import android.net.NetworkInfo;

public class NetworkInfoExtended {

    public final NetworkInfo networkInfo;

    public NetworkInfoExtended(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public String toString() {
        return "NetworkInfoExtended{" +
                "networkInfo=" + networkInfo +
                '}';
    }

    /**
     * Falls back to identity when obj is another type or only one side has a NetworkInfo; two
     * wrappers that both hold a null NetworkInfo are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetworkInfoExtended) {
            NetworkInfoExtended other = (NetworkInfoExtended) obj;
            NetworkInfo key1 = networkInfo;
            NetworkInfo key2 = other.networkInfo;
            if (key1 == null && key2 == null) {
                return true;
            }
            if (key1 != null
                    && key2 != null) {
                String extraKey1 = key1.getExtraInfo();
                String extraKey2 = key2.getExtraInfo();
                // Extra info must be null on both sides or equal strings. For example, the same
                // Wi-Fi type and states with different extra info are not equal.
                return ((extraKey1 == null && extraKey2 == null)
                        || (extraKey1 != null && extraKey2 != null && extraKey1.equals(extraKey2)))
                                && key1.getDetailedState() == key2.getDetailedState()
                                && key1.getState() == key2.getState()
                                && key1.getType() == key2.getType();
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Built from the fields that equals compares, so equal wrappers hash alike.
        int result = networkInfo == null ? 0 : java.util.Objects.hash(networkInfo.getExtraInfo(),
                networkInfo.getDetailedState(), networkInfo.getState(), networkInfo.getType());
        return result;
    }
}
