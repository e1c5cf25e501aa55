package ads.core;

import java.util.Map;
import java.util.Objects;

import p7.a7_2;
import p7.b90;
import p7.c90;
import p7.d7_2;
import p7.d90;
import p7.f90;
import p7.i7_2;
import p7.o6_2;
import p7.t90;
import p7.y7_2;

/**
 * GET request that logs request, response and body when f90 logging is on, then hands the response
 * to the listener.
 */
public final class LoggingVolleyRequest extends d7_2 {
    public final t90 listener;
    public final f90 logger;

    public LoggingVolleyRequest(String str, t90 listener) {
        super(0, str, new c2.a_2(listener, 1));
        this.listener = listener;
        f90 requestLogger = new f90();
        this.logger = requestLogger;
        if (f90.d()) {
            requestLogger.e("onNetworkRequest", new d90(str, "GET", null, null));
        }
    }

    @Override // p7.d7_2
    public final void p(Object obj) {
        a7_2 response = (a7_2) obj;
        f90 log = this.logger;
        Map map = response.c;
        int i = response.a;
        Objects.requireNonNull(log);
        if (f90.d()) {
            log.e("onNetworkResponse", new b90(i, map));
            // Any status outside 200 to 299 is also logged as an error.
            if (i < 200 || i >= 300) {
                log.e("onNetworkRequestError", new c90(null));
            }
        }
        f90 bodyLog = this.logger;
        byte[] body = response.b;
        // A null body is skipped, so the body log never receives null.
        if (f90.d() && body != null) {
            Objects.requireNonNull(bodyLog);
            bodyLog.e("onNetworkResponseBody", new j.q_2(body));
        }
        this.listener.b(response);
    }

    @Override // p7.d7_2
    public final i7_2 a(a7_2 response) {
        o6_2 cacheEntry = y7_2.b(response);
        return new i7_2(response, cacheEntry);
    }
}
