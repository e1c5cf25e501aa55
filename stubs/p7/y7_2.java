// Stand-in for a Google Mobile Ads internal class (Volley's HttpHeaderParser), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

public final class y7_2 {

    /** The cache entry the response's headers allow, or null. */
    public static o6_2 b(a7_2 response) {
        Cache.Entry parsed = HttpHeaderParser.parseCacheHeaders(response.response);
        if (parsed == null) {
            return null;
        }
        o6_2 entry = new o6_2();
        entry.data = parsed.data;
        entry.etag = parsed.etag;
        entry.serverDate = parsed.serverDate;
        entry.lastModified = parsed.lastModified;
        entry.ttl = parsed.ttl;
        entry.softTtl = parsed.softTtl;
        entry.responseHeaders = parsed.responseHeaders;
        entry.allResponseHeaders = parsed.allResponseHeaders;
        return entry;
    }
}
