// Stand-in for Facebook Audience Network's AdOptionsView: the ad choices control of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    /**
     * Ignores the ad and layout and draws nothing here, unlike the real view, which shows the ad's
     * choices icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
