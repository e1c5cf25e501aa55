// Stand-in for a Google Mobile Ads internal class (a logged network response), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.Map;

public final class b90 {
    public final int code;
    public final Map headers;

    public b90(int code, Map headers) {
        this.code = code;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "HTTP " + code;
    }
}
