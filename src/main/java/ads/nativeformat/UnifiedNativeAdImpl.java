package ads.nativeformat;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import client.VideoCallback;

/**
 * A native ad's assets as its binder stub hands them out, and the delegate that acts for it.
 */
public class UnifiedNativeAdImpl extends UnifiedNativeAdStub {
    public final AdDelegate delegate;
    public final AdInfo adInfo;
    public final String templateId;
    /**
     * Asset fields start as null, 0.0 or false, and the getters return them as they stand.
     */
    public String headline;
    public List<?> images;
    public String body;
    public IInterface icon;
    public String callToAction;
    public String price;
    /**
     * 0.0 until set, so the getter cannot tell an unrated ad from a zero rating.
     */
    public double starRating;
    public String store;
    public String advertiser;
    public IInterface mediaContent;
    public IInterface adChoicesInfo;
    public List<?> availableAssets;
    public IInterface extras;
    public boolean muteEnabled;
    public boolean customControlsEnabled;
    /**
     * Each setter replaces the earlier listener or callback, and null is stored as given.
     */
    public UnconfirmedClickListener unconfirmedClickListener;
    public VideoCallback videoCallback;

    /**
     * The constructor sets no assets. They are assigned afterwards through the public fields.
     */
    public UnifiedNativeAdImpl(AdDelegate delegate, AdInfo adInfo, String templateId) {
        this.delegate = delegate;
        this.adInfo = adInfo;
        this.templateId = templateId;
    }

    public String getHeadline() {
        return headline;
    }

    public List<?> getImages() {
        return images;
    }

    public String getBody() {
        return body;
    }

    public IInterface getIcon() {
        return icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPrice() {
        return price;
    }

    public double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public IInterface getMediaContent() {
        return mediaContent;
    }

    public IInterface getAdChoicesInfo() {
        return adChoicesInfo;
    }

    public List<?> getAvailableAssets() {
        return availableAssets;
    }

    public boolean isMuteEnabled() {
        return muteEnabled;
    }

    public boolean isCustomControlsEnabled() {
        return customControlsEnabled;
    }

    public IInterface getExtras() {
        return extras;
    }

    public void setUnconfirmedClickListener(UnconfirmedClickListener listener) {
        this.unconfirmedClickListener = listener;
    }

    public void setVideoCallback(VideoCallback callback) {
        this.videoCallback = callback;
    }

    /**
     * Does nothing; the asset fields are not reloaded.
     */
    public void refresh() {
    }

    /** The ad's media view and info. */
    public interface AdInfo {
        IInterface getMediaView();

        Bundle getInfoBundle();
    }
}
