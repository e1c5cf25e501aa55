package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import b5.o_2;
import b5.q_2;

import c5.n_2;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.Product_Model;
import com.pesonal.adsdk.MyApplication;

import java.util.ArrayList;

public class FMOD_MyApplication extends MyApplication {
    public q_2 requestQueue;

    // instance of this class
    public static FMOD_MyApplication instance;

    public ArrayList<Product_Model> products = new ArrayList<>();

    public ArrayList<Product_Model> featuredProducts = new ArrayList<>();

    public ArrayList<Object> items = new ArrayList<>();


    public final <T> void addToRequestQueue(o_2<T> request) {
        // added to queue
        if (this.requestQueue==null)
            this.requestQueue = n_2.a(getApplicationContext());
        this.requestQueue.a(request);
    }

    // returns the application instance
    public static synchronized FMOD_MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

    }
}
