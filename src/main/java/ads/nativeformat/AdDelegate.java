package ads.nativeformat;

import android.os.Bundle;
import android.os.IInterface;

import client.AdCallback;
import client.MuteThisAdListener;

/**
 * What a native ad does when its remote caller clicks, records or mutes it.
 */
public abstract class AdDelegate {

    public final MuteHandler muteHandler;
    /** The ad listener handed out while the flag allows it. */
    public final IInterface listener;

    public AdDelegate(MuteHandler muteHandler, IInterface listener) {
        this.muteHandler = muteHandler;
        this.listener = listener;
    }

    /**
     * Releases the ad's resources; what that means is left to subclasses.
     */
    public abstract void destroy();

    public abstract void performClick(Bundle data);

    /**
     * The boolean reports whether the impression was taken.
     */
    public abstract boolean recordImpression(Bundle data);

    public abstract void reportTouchEvent(Bundle data);

    /**
     * The hooks through which the delegate routes mute and click calls.
     */
    public interface MuteHandler {
        void cancelUnconfirmedClick();

        void setAdCallback(AdCallback callback);

        void setMuteThisAdListener(MuteThisAdListener listener);

        void recordCustomClickGesture();
    }
}
