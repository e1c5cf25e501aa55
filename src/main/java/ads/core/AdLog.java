package ads.core;

public final class AdLog {
    public static void info(String message) {
        android.util.Log.i("Ads", message);
    }
}
