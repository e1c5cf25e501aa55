/*
 * Last screen after the exit choice: it fills the native ad slot, shows a splash ad and closes the
 * whole task when OK is tapped.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import ads.AdManager;

public class ThankYouActivity extends AppCompatActivity {

    public ThankYouActivity activity;

    /**
     * The empty body swallows back presses, so OK is the only way out of this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_se_activity_thank_you);
        activity = this;
        AdManager.getInstance(this).showAdInSlot(
                activity,
                (ViewGroup) findViewById(R.id.native_container),
                (ImageView) findViewById(R.id.native_space_img),
                AdManager.splashMode);
        AdManager.getInstance(this).showSplashAd(
                activity);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity together with those below it in the same task.
                finishAffinity();
            }
        });
    }

}
