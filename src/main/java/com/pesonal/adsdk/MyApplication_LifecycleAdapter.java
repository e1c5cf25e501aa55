package com.pesonal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import calls.MethodCallLogger;

// Dispatches lifecycle events to the annotated methods of MyApplication.
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication receiver;

    public MyApplication_LifecycleAdapter(MyApplication myApplication) {
        this.receiver = myApplication;
    }

    @Override
    public void a(Lifecycle.Event event, boolean onAny, MethodCallLogger logger) {
        boolean hasLogger = logger != null;
        // Only the specific ON_START and ON_STOP events are routed. Calls for any-event observers
        // do nothing here.
        if (!onAny && event == Lifecycle.Event.ON_START) {
            // With no logger the call always goes through. With a logger, the logger approves each
            // method name once before the call is made.
            if (!hasLogger || logger.approveCall("onMoveToForeground")) {
                this.receiver.onMoveToForeground();
            }
        } else if (!onAny && event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded")) {
                this.receiver.onAppBackgrounded();
            }
        }
    }
}
