package testing;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMOD_MyApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands the catalogue server's JSON to the app through the app's own Volley queue (the server's
 * address is hidden), and records the addresses asked for.
 */
public final class CatalogueServer {
    public final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile, so the queue's network thread sees a body the test sets later.
     */
    public volatile String body = "[]";

    public CatalogueServer() {
        // No socket is opened: every request is recorded and answered with the current body.
        // NoCache means every request reaches this point.
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            requested.add(request.getUrl());
            return new NetworkResponse(body.getBytes(StandardCharsets.UTF_8));
        }, 1, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        queue.start();
        // This replaces the app's queue, so the app instance must already exist.
        FMOD_MyApplication.getInstance().requestQueue = queue;
    }
}
