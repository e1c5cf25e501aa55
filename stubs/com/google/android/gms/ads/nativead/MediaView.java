// Stand-in for Google Mobile Ads' native MediaView: a FrameLayout usable in layouts that holds the
// media content of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private p6.l2_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only kept here; the real view shows this content.
     */
    public void setMediaContent(p6.l2_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
