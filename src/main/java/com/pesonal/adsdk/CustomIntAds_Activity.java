package com.pesonal.adsdk;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import ads.AdCallback;
import ads.CustomAdItem;
import ads.StoreLinkClickListener;
import ads.ZoomOutAnimationListener;

/**
 * The full-screen house ad that AdManager opens in place of an interstitial. The item and the
 * callback are set before the start; closing it, by its button or by back, calls the callback once.
 */
public class CustomIntAds_Activity extends AppCompatActivity {
    /**
     * Both are static and are set by the opener before this activity starts.
     */
    public static CustomAdItem customAdItem;
    public static AdCallback adListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_int_ads_activity);
        CustomAdItem item = customAdItem;

        TextView name = findViewById(R.id.tv_appname);
        Button install = findViewById(R.id.btn_install);
        // A package name containing "http" gets the play texts. Any other package name gets the
        // app name and Install.
        if (item.packageName.contains("http")) {
            name.setText("Play & Win Coins Daily.");
            install.setText("Play Now");
        } else {
            // Only the text before the first "/" is shown, trimmed. For example, "Foo / Bar" shows
            // "Foo".
            name.setText(item.appName.split("/")[0].trim());
            install.setText("Install");
        }
        ((TextView) findViewById(R.id.tv_desc)).setText(item.shortDescription.trim());
        ((RatingBar) findViewById(R.id.ad_stars)).setRating(Float.parseFloat(item.rating));
        ((TextView) findViewById(R.id.tv_rating)).setText("(" + item.rating + ")");
        ((TextView) findViewById(R.id.tv_download)).setText(item.downloads + " +");
        Glide.with(this).load(item.bannerUrl).into((ImageView) findViewById(R.id.iv_banner));
        Glide.with(this).load(item.logoUrl).into((ImageView) findViewById(R.id.iv_logo));
        install.setOnClickListener(new StoreLinkClickListener(item, this));

        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.sdk_zoom_in);
        zoomIn.setAnimationListener(new ZoomOutAnimationListener(this, install));
        install.startAnimation(zoomIn);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        finish();
        // The listener is cleared before it is called, so a second close, such as back after the
        // button, calls nothing.
        AdCallback callback = adListener;
        adListener = null;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
