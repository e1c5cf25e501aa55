// Stand-in for a Google Mobile Ads internal class (Volley's RequestQueue: c starts it, a adds a request), under the obfuscated name the ad SDK code calls.
package p7;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class g7_2 extends RequestQueue {

    public g7_2(Cache cache, Network network) {
        super(cache, network);
    }

    public void c() {
        start();
    }

    public void a(Request<?> request) {
        add(request);
    }
}
