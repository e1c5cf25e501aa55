package ads.nativeformat;

public final class AdParamUtils {
    public static boolean isUsable(Object data) {
        // Only null is rejected; an empty value still counts as usable.
        return data != null;
    }
}
