// Stand-in for a Google Mobile Ads internal class (a Volley Request: p delivers, a parses, e gives the headers), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

public abstract class d7_2 extends Request<Object> {

    public d7_2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public abstract void p(Object response);

    public abstract i7_2 a(a7_2 response);

    public Map<String, String> e() throws n6_2 {
        try {
            return getHeaders();
        } catch (AuthFailureError e) {
            throw new n6_2(e.getMessage());
        }
    }

    @Override
    protected final void deliverResponse(Object response) {
        p(response);
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return a(new a7_2(response)).response;
    }
}
