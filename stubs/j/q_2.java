// Stand-in for a Google Mobile Ads internal class (a logged response body), under the obfuscated name the ad SDK code calls.
package j;

import java.nio.charset.StandardCharsets;

public final class q_2 {
    public final byte[] body;

    public q_2(byte[] body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
