// Stand-in for a Google Mobile Ads internal class (Volley's HurlStack), under the obfuscated name the ad SDK code calls.
package p7;

public class b8_2 extends com.android.volley.toolbox.HurlStack {
}
