// Stand-in for a Google Mobile Ads internal class (Volley's NetworkResponse: a status, body and headers), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class a7_2 {
    public final NetworkResponse response;
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public a7_2(NetworkResponse response) {
        this.response = response;
        this.a = response.statusCode;
        this.b = response.data;
        this.c = response.headers;
    }
}
