// Stand-in for the VPN SDK's check that a carrier may connect.
package com.anchorfree.sdk;

import com.google.gson.Gson;

import app.session.ConnectionCheck;

public class CarrierConnectionCheck implements ConnectionCheck {
    public final Gson gson;
    public final KeyValueStore store;

    public CarrierConnectionCheck(Gson gson, KeyValueStore store) {
        this.gson = gson;
        this.store = store;
    }

    /** Passes unless the store marks the carrier as blocked. */
    @Override
    public boolean passes() {
        return !"true".equals(store.getString("carrier:blocked", null));
    }
}
