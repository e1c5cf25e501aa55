// Stand-in for Google Mobile Ads' app open ad, under the name the app calls. A load is answered on
// the main looper: an ad for its unit, or a failure for an empty unit id. Showing it raises shown,
// then dismissed, on the main looper.
package openad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.FullScreenCallback;
import request.AdLoadRequest;
import request.LoadError;

public class OpenAd {
    public final String adUnitId;
    private FullScreenCallback callback;

    OpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdLoadRequest request, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty unit id loads in this stub; the SDK requests a real ad, which may
                // fail.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onLoadFailed(new LoadError("No fill"));
                } else {
                    callback.onLoaded(new OpenAd(adUnitId));
                }
            }
        });
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onShown();
                    callback.onDismissed();
                }
            }
        });
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onLoadFailed(LoadError error);
    }
}
