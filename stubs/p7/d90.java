// Stand-in for a Google Mobile Ads internal class (a logged network request), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.Map;

public final class d90 {
    public final String url;
    public final String method;
    public final Map headers;
    public final byte[] body;

    public d90(String url, String method, Map headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
