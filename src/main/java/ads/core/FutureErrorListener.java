package ads.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import p7.t90;

/**
 * Fails a request's future with its error.
 */
public class FutureErrorListener implements Response.ErrorListener {
    public final String url;
    public final t90 future;

    public FutureErrorListener(String url, t90 future) {
        this.url = url;
        this.future = future;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The future ends exceptionally with Volley's error, so waiters get that error instead of
        // a response.
        future.completeExceptionally(error);
    }
}
