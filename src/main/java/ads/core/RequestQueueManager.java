/*
 * Builds one process-wide Volley RequestQueue the first time any instance is constructed, then
 * sends requests through it; each request's result arrives in a ResponseFuture. The constructor
 * fills the static requestQueue under queueLock, so every later instance reuses the same queue.
 * performRequest is an instance method, so a constructor has always run before it. Each request
 * gets its own f90 logger, and request logging happens only while f90.d() returns true.
 */
package ads.core;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import p7.d90;
import p7.e8_2;
import p7.f90;
import p7.g90;
import p7.t12;
import p7.xq;

@ParametersAreNonnullByDefault
public final class RequestQueueManager {
    public static RequestQueue requestQueue;
    public static final Object queueLock = new Object();

    public RequestQueueManager(Context context) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        // The lock together with the null check means concurrent first constructions still create
        // only one queue. Later calls skip the setup entirely.
        synchronized (queueLock) {
            if (requestQueue == null) {
                xq.c(context);
                RequestQueue queue = null;
                // A flag picks between a cache in the "admob_volley" folder and one that e8_2
                // finds when first needed.
                if (((Boolean) p6.n_2.d.c.a(xq.e3)).booleanValue()) {
                    BasicNetwork network = new BasicNetwork(new HurlStack());
                    File file = new File(context.getCacheDir(), "admob_volley");
                    RequestQueue created = new RequestQueue(new DiskBasedCache(file), network);
                    queue = created;
                    created.start();
                } else {
                    BasicNetwork fallbackNetwork = new BasicNetwork(new HurlStack());
                    Context applicationContext = context.getApplicationContext();
                    e8_2 cacheDirectory = new e8_2(applicationContext);
                    RequestQueue created = new RequestQueue(new DiskBasedCache(cacheDirectory), fallbackNetwork);
                    queue = created;
                    created.start();
                }
                requestQueue = queue;
            }
        }
    }

    /**
     * Returns the future at once, before the request completes, and the result arrives in it
     * later. The request, its error listener and the logger all share this one future.
     */
    public final t12 performRequest(int i, String str, Map map, byte[] body) {
        ResponseFuture future = new ResponseFuture();
        FutureErrorListener listener = new FutureErrorListener(str, future);
        f90 logger = new f90();
        FutureRequest request = new FutureRequest(i, str, future, listener, body, map, logger);
        // Headers are fetched here only for logging. An AuthFailureError from getHeaders is
        // logged, and the request is still queued.
        if (f90.d()) {
            try {
                Map headers = request.getHeaders();
                if (f90.d()) {
                    logger.e("onNetworkRequest", new d90(str, "GET", headers, body));
                }
            } catch (AuthFailureError e) {
                g90.e(e.getMessage());
            }
        }
        // The queue was started when it was built, so adding the request hands it straight to
        // Volley's dispatchers.
        requestQueue.add(request);
        return future;
    }
}
