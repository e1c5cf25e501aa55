/*
 * Adapts an optional NativeAdDelegate and VideoController to the NativeAdBase contract. Getting
 * and setting the callback are forwarded to the delegate under one shared lock. Current time and
 * aspect ratio are read from the video controller. Every other playback query or control throws
 * RemoteException.
 */
package ads.nativeformat;

import android.os.RemoteException;

import client.NativeAdBase;
import client.NativeAdCallback;
import client.NativeAdDelegate;

import javax.annotation.Nullable;

public final class NativeAdWrapper
extends NativeAdBase {
    /**
     * Monitor shared by setCallback and getCallback, so a set and a get on this wrapper never
     * interleave.
     */
    public final Object lock = new Object();
    @Nullable
    public final NativeAdDelegate delegate;
    @Nullable
    public final VideoController videoController;

    public NativeAdWrapper(@Nullable NativeAdDelegate nativeAdDelegate, @Nullable VideoController videoController) {
        this.delegate = nativeAdDelegate;
        this.videoController = videoController;
    }

    @Override
    public final void setCallback(@Nullable NativeAdCallback nativeAdCallback) {
        // With a null delegate this is a no-op and the callback is dropped.
        synchronized (lock) {
            if (delegate != null) {
                delegate.setCallback(nativeAdCallback);
            }
        }
    }

    @Override
    public final float getDuration() throws RemoteException {
        // Duration is not served by this wrapper, so callers must be ready for RemoteException.
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() {
        // Without a video controller this reports 0.0 rather than failing.
        return videoController != null ? videoController.getCurrentTime() : 0.0f;
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() {
        return videoController != null ? videoController.getAspectRatio() : 0.0f;
    }

    @Override
    public final @Nullable NativeAdCallback getCallback() {
        synchronized (lock) {
            // Returns null when there is no delegate, which callers cannot tell apart from a
            // delegate that has no callback set.
            return delegate != null ? delegate.getCallback() : null;
        }
    }

    @Override
    public final void setMuted(boolean bl) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }
}
