// Stand-in for a Google Mobile Ads internal class (a view that refreshes on the main thread), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.Handler;
import android.os.Looper;

public class ob_2 {
    public static final Handler z = new Handler(Looper.getMainLooper());
    public void e() {
    }
}
