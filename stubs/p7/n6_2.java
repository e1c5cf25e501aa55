// Stand-in for a Google Mobile Ads internal class (Volley's AuthFailureError), under the obfuscated name the ad SDK code calls.
package p7;

public class n6_2 extends com.android.volley.AuthFailureError {

    public n6_2(String message) {
        super(message);
    }
}
