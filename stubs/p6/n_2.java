// Stand-in for a Google Mobile Ads internal class (the SDK's flag store: d.c.a(flag) reads a flag, false unless set), under the obfuscated name the ad SDK code calls.
package p6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {
    public static final n_2 d = new n_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object a(String flag) {
            Object value = values.get(flag);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
