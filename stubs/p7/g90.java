// Stand-in for a Google Mobile Ads internal holder, under the obfuscated name the app reads.
package p7;

public final class g90 {
    public static final r20 a = new r20();

    public static void b(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void e(String message) {
        android.util.Log.w("Ads", message);
    }

    public static void f(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
