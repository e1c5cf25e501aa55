/*
 * Application subclass that keeps one process-wide reference to itself, a Volley request queue
 * created on first use, and product and item lists that screens can share.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;
import com.pesonal.adsdk.MyApplication;

import java.util.ArrayList;

public class FMOD_MyApplication extends MyApplication {
    public RequestQueue requestQueue;

    // instance of this class
    public static FMOD_MyApplication instance;

    public ArrayList<FMModelProduct> products = new ArrayList<>();

    public ArrayList<FMModelProduct> featuredProducts = new ArrayList<>();

    public ArrayList<Object> items = new ArrayList<>();


    /**
     * Creates the queue on first call from the application context, so it is not tied to any
     * activity; every later call adds to that same queue.
     */
    public final <T> void addToRequestQueue(Request<T> request) {
        // added to queue
        if (this.requestQueue==null)
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        this.requestQueue.add(request);
    }

    // returns the application instance
    public static synchronized FMOD_MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the framework has run this onCreate.
        instance = this;

    }
}
