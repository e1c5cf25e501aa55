// Stand-in for the VPN SDK's fallback transport config.
package com.anchorfree.sdk;

import com.google.gson.Gson;

public class FallbackConfigProvider {
    public final Gson gson;

    public FallbackConfigProvider(Gson gson) {
        this.gson = gson;
    }
}
