package ads.core;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Collections;
import java.util.Map;

import p7.f90;
import p7.t90;

/**
 * A request with the given method, headers and body whose response completes a future.
 */
public class FutureRequest extends Request<NetworkResponse> {
    public final t90 future;
    public final byte[] body;
    public final Map<String, String> headers;
    public final f90 logger;

    /**
     * Volley gets the error listener; success goes through deliverResponse instead.
     */
    public FutureRequest(int method, String url, t90 future, FutureErrorListener errorListener, byte[] body,
                         Map<String, String> headers, f90 logger) {
        super(method, url, errorListener);
        this.future = future;
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map means no extra headers, the same as Volley's default.
        return headers != null ? headers : Collections.emptyMap();
    }

    @Override
    public byte[] getBody() {
        // May be null, in which case Volley writes no request body.
        return body;
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        // Called on Volley's delivery thread, which is the main thread by default.
        future.b(response);
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw response passes through unparsed. Its cache headers are read so Volley can cache
        // it as the server allows.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
