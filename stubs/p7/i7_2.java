// Stand-in for a Google Mobile Ads internal class (a parsed Volley response with its cache entry), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.Response;

public class i7_2 {
    public final Response<Object> response;

    public i7_2(Object result, o6_2 cacheEntry) {
        this.response = Response.success(result, cacheEntry);
    }
}
