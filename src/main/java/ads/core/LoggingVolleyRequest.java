/*
 * A Volley GET request whose result is the raw NetworkResponse, handed to a t90 listener.
 * parseNetworkResponse keeps the response unchanged and only adds cache metadata taken from its
 * headers. Volley then calls deliverResponse, which logs status, headers, errors and body through
 * this request's own f90 logger before notifying the listener. Logging happens only while f90.d()
 * returns true.
 */
package ads.core;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;
import java.util.Objects;

import p7.b90;
import p7.c90;
import p7.d90;
import p7.f90;
import p7.t90;

public final class LoggingVolleyRequest extends Request<NetworkResponse> {
    public final t90 listener;
    public final f90 logger;

    public LoggingVolleyRequest(String str, t90 listener) {
        super(Request.Method.GET, str, new c2.a_2(listener, 1));
        this.listener = listener;
        f90 requestLogger = new f90();
        this.logger = requestLogger;
        if (f90.d()) {
            requestLogger.e("onNetworkRequest", new d90(str, "GET", null, null));
        }
    }

    @Override
    public final void deliverResponse(NetworkResponse response) {
        f90 log = this.logger;
        Map map = response.headers;
        int i = response.statusCode;
        Objects.requireNonNull(log);
        if (f90.d()) {
            log.e("onNetworkResponse", new b90(i, map));
            // A status outside 200–299 is also logged as a request error: 304 and 404 both count.
            // The listener still receives the response either way.
            if (i < 200 || i >= 300) {
                log.e("onNetworkRequestError", new c90(null));
            }
        }
        f90 bodyLog = this.logger;
        byte[] body = response.data;
        // The body is logged only when data is present, so a null body skips this entry but still
        // reaches the listener.
        if (f90.d() && body != null) {
            Objects.requireNonNull(bodyLog);
            bodyLog.e("onNetworkResponseBody", new j.q_2(body));
        }
        this.listener.b(response);
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(response, cacheEntry);
    }
}
