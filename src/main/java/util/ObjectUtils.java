package util;

import java.util.Objects;

public final class ObjectUtils {

    public static boolean equal(Object first, Object second) {
        // True when both are null; otherwise first's equals decides.
        return Objects.equals(first, second);
    }
}
