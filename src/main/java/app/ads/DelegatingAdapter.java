/*
 * Adapter that casts one stored delegate to whichever type each interface method needs, so callers
 * must build it around an object matching the methods they call. Failures and results go to a
 * remote callback, readiness comes from an ApiClient, and a listener receives a stored failure.
 * With an array of sequence loaders, it merges their positions and loading into one loader.
 */
package app.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import client.ErrorInfo;
import client.FailureInfo;
import client.FailureListener;

import internal.ErrorMapper;
import internal.ListenerAction;
import internal.RemoteCallback;
import internal.Resource;
import internal.ResourceSupplier;
import internal.ResultCallback;
import internal.SequenceLoader;
import internal.TextUtil;

import state.ReadyCheck;

import util.ClientLog;
import util.ErrorParcel;

public final class DelegatingAdapter implements ReadyCheck, ResourceSupplier, ResultCallback, ListenerAction, SequenceLoader {
    public final Object delegate;

    public DelegatingAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public DelegatingAdapter(RemoteCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            RemoteCallback callback = (RemoteCallback) delegate;
            ErrorInfo error = ErrorMapper.map(throwable);
            // The throwable's own message is used unless it is null or empty, in which case the
            // mapper's message is used; the code always comes from the mapper.
            callback.onError(new ErrorParcel(TextUtil.isNullOrEmpty(throwable.getMessage()) ? error.message : throwable.getMessage(), error.code));
        } catch (RemoteException e) {
            ClientLog.error();
        }
    }

    @Override
    public final boolean isReady() {
        return ((ApiClient) delegate).isConnected();
    }

    @Override
    public final boolean isLoading() {
        for (SequenceLoader loader : (SequenceLoader[]) delegate) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long bufferedPosition() {
        // Takes the minimum over loaders and skips Long.MIN_VALUE. For example, 500, MIN_VALUE and
        // 300 give 300. If every loader reports MIN_VALUE, the untouched MAX_VALUE becomes
        // MIN_VALUE.
        long next = Long.MAX_VALUE;
        for (SequenceLoader loader : (SequenceLoader[]) delegate) {
            long candidate = loader.bufferedPosition();
            if (candidate != Long.MIN_VALUE) {
                next = Math.min(next, candidate);
            }
        }
        return next == Long.MAX_VALUE ? Long.MIN_VALUE : next;
    }

    @Override
    public final long nextLoadPosition() {
        long buffered = Long.MAX_VALUE;
        for (SequenceLoader loader : (SequenceLoader[]) delegate) {
            long candidate = loader.nextLoadPosition();
            if (candidate != Long.MIN_VALUE) {
                buffered = Math.min(buffered, candidate);
            }
        }
        return buffered == Long.MAX_VALUE ? Long.MIN_VALUE : buffered;
    }

    /**
     * Returns true if at least one round made progress.
     */
    @Override
    public final boolean continueLoading(long next) {
        boolean advanced = false;
        // Keeps advancing the loaders that are furthest behind until none makes progress.
        while (true) {
            // Each round starts from the smallest position across all loaders and stops once every
            // loader reports MIN_VALUE.
            long current = nextLoadPosition();
            if (current == Long.MIN_VALUE) {
                return advanced;
            }
            boolean progressed = false;
            for (SequenceLoader loader : (SequenceLoader[]) delegate) {
                long nowBuffered = loader.nextLoadPosition();
                // A loader is advanced if it sits at the shared minimum or at any real position
                // not past the requested one. With next 400, loaders at 300 and 350 both advance.
                if (nowBuffered == current || (nowBuffered != Long.MIN_VALUE && nowBuffered <= next)) {
                    progressed |= loader.continueLoading(next);
                }
            }
            if (!progressed) {
                return advanced;
            }
            advanced = true;
        }
    }

    @Override
    public final void reevaluate(long position) {
        for (SequenceLoader loader : (SequenceLoader[]) delegate) {
            loader.reevaluate(position);
        }
    }

    @Override
    public final Object get() {
        return (Resource) delegate;
    }

    @Override
    public final void apply(Object listener) {
        FailureInfo failure = (FailureInfo) delegate;
        ((FailureListener) listener).notifyFailure(failure);
    }

    @Override
    public final void onSuccess(Object value) {
        try {
            ((RemoteCallback) delegate).onResult((ParcelFileDescriptor) value);
        } catch (RemoteException e) {
            ClientLog.error();
        }
    }
}
