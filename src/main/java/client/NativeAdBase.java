package client;

import android.os.RemoteException;

/**
 * A native ad's video as a remote caller uses it.
 */
public abstract class NativeAdBase {

    public abstract void setCallback(NativeAdCallback callback);

    public abstract NativeAdCallback getCallback();

    /**
     * Duration, state, mute and the playback controls may throw RemoteException. getCurrentTime
     * and getAspectRatio declare none.
     */
    public abstract float getDuration() throws RemoteException;

    public abstract float getCurrentTime();

    public abstract int getPlaybackState() throws RemoteException;

    public abstract float getAspectRatio();

    public abstract void setMuted(boolean muted) throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;

    public abstract void play() throws RemoteException;

    public abstract boolean isMuted() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract boolean isCustomControlsEnabled() throws RemoteException;
}
