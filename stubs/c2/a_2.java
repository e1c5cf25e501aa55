// Stand-in for a Google Mobile Ads internal class (an error listener that fails its future (kind 1)), under the obfuscated name the ad SDK code calls.
package c2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import p7.t90;

public final class a_2 implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((t90) target).completeExceptionally(error);
    }
}
