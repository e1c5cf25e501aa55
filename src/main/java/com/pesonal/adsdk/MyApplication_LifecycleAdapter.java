/*
 * Routes process lifecycle events to MyApplication: ON_START calls onMoveToForeground, ON_STOP
 * calls onAppBackgrounded, and every other event, including the onAny pass, does nothing.
 */
package com.pesonal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


// Dispatches lifecycle events to the annotated methods of MyApplication.
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication receiver;

    public MyApplication_LifecycleAdapter(MyApplication myApplication) {
        this.receiver = myApplication;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny && event == Lifecycle.Event.ON_START) {
            // With a logger present, the method runs only if the logger approves it, which guards
            // against calling it twice for one event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.receiver.onMoveToForeground();
            }
        } else if (!onAny && event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                this.receiver.onAppBackgrounded();
            }
        }
    }
}
