package ads.nativeformat;

public final class AdLogger {
    public static void debug(String message) {
        // Uses the same "Ads" tag as AdLog, so both show under one log filter.
        android.util.Log.d("Ads", message);
    }
}
