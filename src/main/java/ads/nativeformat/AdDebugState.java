package ads.nativeformat;

public final class AdDebugState {
    public static final Object LOCK = new Object();
    public static boolean enabled;
}
