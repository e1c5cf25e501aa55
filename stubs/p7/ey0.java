// Stand-in for a Google Mobile Ads internal class (a remote call), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.RemoteException;

public class ey0 {
    public void g() throws RemoteException {
    }
}
