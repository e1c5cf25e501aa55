// Stand-in for a Google Mobile Ads internal class (a notification cancel request), under the obfuscated name the ad SDK code calls.
package f7;

import android.content.Context;

public class e0 {
    public final Context c;
    public final d7.f_2 d;

    public e0(Context c, d7.f_2 d) {
        this.c = c;
        this.d = d;
    }
}
