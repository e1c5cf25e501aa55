package ads.core;

import java.util.Map;

import p7.a7_2;
import p7.d7_2;
import p7.f90;
import p7.i7_2;
import p7.t90;
import p7.y7_2;

/**
 * A request with the given method, headers and body whose response completes a future.
 */
public class g0_2 extends d7_2 {
    public final t90 future;
    public final byte[] body;
    public final Map<String, String> headers;
    public final f90 logger;

    public g0_2(int method, String url, t90 future, f0_2 errorListener, byte[] body,
                Map<String, String> headers, f90 logger) {
        super(method, url, errorListener);
        this.future = future;
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers != null ? headers : java.util.Collections.emptyMap();
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public void p(Object response) {
        future.b(response);
    }

    @Override
    public i7_2 a(a7_2 response) {
        return new i7_2(response, y7_2.b(response));
    }
}
