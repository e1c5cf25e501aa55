// Stand-in for a Google Mobile Ads internal class (a tick recorder), under the obfuscated name the ad SDK code calls.
package p7;

import java.util.LinkedHashMap;
import java.util.Map;

public class kr {
    public final Map<String, String> ticks = new LinkedHashMap<>();

    public void b(String name, String value) {
        ticks.put(name, value);
    }
}
