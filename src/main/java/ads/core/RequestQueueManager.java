package ads.core;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import p7.b8_2;
import p7.d90;
import p7.e8_2;
import p7.f90;
import p7.g7_2;
import p7.g90;
import p7.n6_2;
import p7.r7_2;
import p7.t12;
import p7.x7_2;
import p7.xq;

/**
 * Builds one process-wide request queue, shared by every instance.
 */
@ParametersAreNonnullByDefault
public final class RequestQueueManager {
    public static g7_2 requestQueue;
    public static final Object queueLock = new Object();

    public RequestQueueManager(Context context) {
        // Uses the application context so the static queue holds no Activity reference.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        // The lock and null check ensure only the first constructor creates and starts the queue.
        synchronized (queueLock) {
            if (requestQueue == null) {
                xq.c(context);
                g7_2 queue = null;
                // A flag picks between the network x_2 with an "admob_volley" cache folder and
                // r7_2 with e8_2 as the cache.
                if (((Boolean) p6.n_2.d.c.a(xq.e3)).booleanValue()) {
                    x_2 network = new x_2(context, new b8_2());
                    File file = new File(context.getCacheDir(), "admob_volley");
                    g7_2 created = new g7_2(new x7_2(file), network);
                    queue = created;
                    created.c();
                } else {
                    r7_2 fallbackNetwork = new r7_2();
                    Context applicationContext = context.getApplicationContext();
                    e8_2 cacheDirectory = new e8_2(applicationContext);
                    g7_2 created = new g7_2(new x7_2(cacheDirectory), fallbackNetwork);
                    queue = created;
                    created.c();
                }
                requestQueue = queue;
            }
        }
    }

    public final t12 performRequest(int i, String str, Map map, byte[] body) {
        ResponseFuture future = new ResponseFuture();
        f0_2 listener = new f0_2(str, future);
        f90 logger = new f90();
        g0_2 request = new g0_2(i, str, future, listener, body, map, logger);
        if (f90.d()) {
            try {
                // Never true; it only lets the catch below name n6_2.
                if (false) {
                    throw (n6_2) null;
                }
                Map headers = request.e();
                if (body == null) {
                    body = null;
                }
                if (f90.d()) {
                    logger.e("onNetworkRequest", new d90(str, "GET", headers, body));
                }
            } catch (n6_2 e) {
                // A failure while reading headers only affects logging; the request is still
                // queued.
                g90.e(e.getMessage());
            }
        }
        // Requires that a constructor has already run, or requestQueue is null.
        requestQueue.a(request);
        return future;
    }
}
