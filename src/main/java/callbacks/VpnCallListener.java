package callbacks;

import android.os.Parcelable;

/**
 * Told of each VPN call, which is passed as a Parcelable.
 */
public interface VpnCallListener {

    void onVpnCall(Parcelable call);
}
