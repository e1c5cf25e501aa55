/*
 * Runnable whose kind picks the job and how the two untyped slots are cast. Kind 1 reports a load
 * IOException to a video player's events, and kind 2 only takes a monitor. Kind 3, used by the
 * two-argument constructor, delivers initialization status to a callback. Every other kind runs a
 * task continuation.
 */
package app.ads;

import android.os.RemoteException;

import java.io.IOException;

import internal.InitializationCallback;
import internal.InitializationTracker;
import internal.LoadCallback;
import internal.LoadTask;
import internal.SyncTarget;
import internal.VideoPlayer;

import marker.Marker;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor stores left in second and right in first, the reverse of the other
     * constructor.
     */
    public TaskRunner(Object left, Object right, int kind, Marker unused) {
        this.kind = kind;
        this.second = left;
        this.first = right;
    }

    public TaskRunner(Object left, Object right) {
        kind = 3;
        this.first = left;
        this.second = right;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The block returns at once, so the run only waits until any thread holding
                // first's monitor releases it.
                synchronized ((SyncTarget) first) {
                    return;
                }
            case 1:
                LoadCallback holder = ((LoadTask) second).callback;
                IOException exception = (IOException) first;
                VideoPlayer player = (VideoPlayer) holder;
                if (player.events != null) {
                    // The settings flag chooses between calling onError directly and sending a
                    // named onLoadError event. Without events, the error is dropped.
                    if (player.settings.reportErrorsDirectly) {
                        player.events.onError(exception);
                        return;
                    } else {
                        player.events.sendError("onLoadError", exception);
                        return;
                    }
                }
                return;
            default:
                // Runs the continuation unless the source job was canceled.
                com.google.android.gms.tasks.Task source = (com.google.android.gms.tasks.Task) first;
                if (source.isCanceled()) {
                    ((tasks.ContinuationEntry) second).result.cancel();
                    return;
                }
                Object output;
                try {
                    output = ((tasks.ContinuationEntry) second).function.apply(source);
                } catch (com.google.android.gms.tasks.RuntimeExecutionException exception2) {
                    Exception delivered = exception2;
                    // The task wrapper is unwrapped, so the result gets the underlying Exception
                    // when there is one, and otherwise the wrapper itself.
                    if (delivered.getCause() instanceof Exception) {
                        delivered = (Exception) delivered.getCause();
                    }
                    ((tasks.ContinuationEntry) second).result.setError(delivered);
                    return;
                } catch (Exception exception3) {
                    ((tasks.ContinuationEntry) second).result.setError(exception3);
                    return;
                }
                ((tasks.ContinuationEntry) second).result.setResult(output);
                return;
            case 3:
                InitializationTracker tracker = (InitializationTracker) first;
                InitializationCallback callback = (InitializationCallback) second;
                // A RemoteException while delivering the status is swallowed, and the runner just
                // returns.
                try {
                    callback.onStatus(tracker.status());
                    return;
                } catch (RemoteException e) {
                    return;
                }
        }
    }
}
