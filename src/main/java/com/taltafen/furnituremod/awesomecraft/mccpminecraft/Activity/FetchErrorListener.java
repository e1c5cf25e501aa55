/*
 * Volley error callback for the category request; it discards every error, so a failed fetch
 * changes nothing on screen.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FetchErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
