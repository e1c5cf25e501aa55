// Stand-in for a Google Mobile Ads internal class (Volley's Cache.Entry), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.Cache;

public class o6_2 extends Cache.Entry {
}
