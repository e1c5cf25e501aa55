// Stand-in for Google Mobile Ads' native ad implementation, under the obfuscated name the app calls:
// a plain ad whose texts name the ad unit it was loaded for; c holds its icon.
package p7;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class i30 extends w6.b_2 {
    public final Icon c = new Icon(new ColorDrawable(0xff2e7d32));
    private final String adUnitId;
    private final p6.l2_2 media = new p6.l2_2();

    public i30(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return "Advertiser of " + adUnitId;
    }

    @Override
    public String c() {
        return "Native ad body for " + adUnitId;
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Native ad: " + adUnitId;
    }

    @Override
    public p6.l2_2 f() {
        return media;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double h() {
        return 4.0;
    }

    @Override
    public String i() {
        return null;
    }

    /** The ad's icon image. */
    public static final class Icon {
        public final Drawable b;

        Icon(Drawable b) {
            this.b = b;
        }
    }
}
