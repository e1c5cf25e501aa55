/*
 * Runnable whose kind picks one of three jobs on an untyped target, so the target must match the
 * kind. Kind 1 forwards an event from a player view to its listener. Kind 2 reports an
 * initialization timeout. Every other kind casts the target to a media period and clears its
 * sample queues and reader state.
 */
package app.ads;

import android.os.SystemClock;

import java.util.Objects;

import internal.InitializationTracker;
import internal.MediaPeriod;
import internal.PlayerEventHandler;
import internal.PlayerListener;
import internal.PlayerView;
import internal.ReaderHolder;
import internal.SampleQueue;

import runtime.Services;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The default branch catches every kind other than 1 and 2, including 0, so an unexpected
        // kind still casts the target to MediaPeriod.
        switch (kind) {
            default:
                // Resets every sample queue and drops the held reader state.
                MediaPeriod period = (MediaPeriod) target;
                for (SampleQueue component : period.sampleQueues) {
                    component.reset(true);
                    // The session and its format are cleared together, so a queue never keeps a
                    // format without its session.
                    if (component.session != null) {
                        component.session = null;
                        component.sessionFormat = null;
                    }
                }
                ReaderHolder readerHolder = (ReaderHolder) period.readerHolder;
                if (readerHolder.reader != null) {
                    readerHolder.reader = null;
                }
                readerHolder.input = null;
                return;
            case 1:
                // If no listener is attached, the event is dropped without error.
                PlayerListener listener = ((PlayerView) target).listener;
                if (listener != null) {
                    ((PlayerEventHandler) listener).handleEvent();
                    return;
                }
                return;
            case 2:
                // Reports a timeout unless initialization has already completed.
                InitializationTracker tracker = (InitializationTracker) target;
                // Checking completed and reporting both happen under the tracker's monitor, so
                // nothing else synchronized on the tracker can complete it between the check and
                // the failure.
                synchronized (tracker) {
                    if (!tracker.completed) {
                        Objects.requireNonNull(Services.instance.clock);
                        // The elapsed time is the current elapsedRealtime minus startTime, cast to
                        // int; for example 12500 minus 2500 reports 10000.
                        tracker.report("com.google.android.gms.ads.MobileAds", false, "Timeout.", (int) (SystemClock.elapsedRealtime() - tracker.startTime));
                        tracker.logger.log("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.recorder.record("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.result.fail(new Exception());
                    }
                    return;
                }
        }
    }
}
