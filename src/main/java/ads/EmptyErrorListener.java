package ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for requests whose failures need no handling.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
