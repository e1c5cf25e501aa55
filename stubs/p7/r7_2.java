// Stand-in for a Google Mobile Ads internal class (Volley's BasicNetwork over HttpURLConnection), under the obfuscated name the ad SDK code calls.
package p7;

public class r7_2 extends com.android.volley.toolbox.BasicNetwork {

    public r7_2() {
        super(new com.android.volley.toolbox.HurlStack());
    }
}
