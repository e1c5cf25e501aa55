package vpn;

import android.os.Parcel;
import android.os.Parcelable;

import policy.VpnPolicy;

/**
 * The VPN service's config: the classes of its network component, probe factory and connection
 * handler, and its policy.
 */
public final class VpnConfig implements Parcelable {
    private final ProviderSpec networkComponentSpec;
    private final ProviderSpec probeFactorySpec;
    private final ProviderSpec handlerSpec;
    private final VpnPolicy policy;

    public VpnConfig(ProviderSpec networkComponentSpec, ProviderSpec probeFactorySpec,
                     ProviderSpec handlerSpec, VpnPolicy policy) {
        this.networkComponentSpec = networkComponentSpec;
        this.probeFactorySpec = probeFactorySpec;
        this.handlerSpec = handlerSpec;
        this.policy = policy;
    }

    public ProviderSpec getNetworkComponentSpec() {
        return networkComponentSpec;
    }

    public ProviderSpec getProbeFactorySpec() {
        return probeFactorySpec;
    }

    public ProviderSpec getHandlerSpec() {
        return handlerSpec;
    }

    public VpnPolicy getPolicy() {
        return policy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CREATOR: network component, then probe
        // factory, then handler.
        dest.writeParcelable(networkComponentSpec, flags);
        dest.writeParcelable(probeFactorySpec, flags);
        dest.writeParcelable(handlerSpec, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VpnConfig> CREATOR = new Creator<VpnConfig>() {
        @Override
        public VpnConfig createFromParcel(Parcel in) {
            // Any of the three specs may be null. A config with a null probe factory spec is sent
            // through an intent and read back.
            ClassLoader loader = ProviderSpec.class.getClassLoader();
            // The policy is not part of the parcel. Every config read back carries a new
            // VpnPolicy, not the one it was written with.
            return new VpnConfig(in.readParcelable(loader), in.readParcelable(loader), in.readParcelable(loader),
                    new VpnPolicy());
        }

        @Override
        public VpnConfig[] newArray(int size) {
            return new VpnConfig[size];
        }
    };
}
