// Stand-in for the VPN SDK's SDK object as its internals reach it: its executor, logger and init listeners.
package com.anchorfree.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.session.SdkEventListener;
import logging.Logger;

public class UnifiedSdk {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Logger LOGGER = new Logger("UnifiedSDK");
    private static volatile UnifiedSdk instance;
    public final Callbacks initCallbacks = new Callbacks();
    public final Context context;

    public UnifiedSdk(Context context) {
        this.context = context;
        instance = this;
    }

    public static UnifiedSdk getInstance() {
        return instance;
    }

    public static final class Callbacks {
        public final List<SdkEventListener> listeners = new CopyOnWriteArrayList<>();

        public void dispatch(Object event) {
            for (SdkEventListener listener : listeners) {
                listener.onEvent(event);
            }
        }
    }
}
