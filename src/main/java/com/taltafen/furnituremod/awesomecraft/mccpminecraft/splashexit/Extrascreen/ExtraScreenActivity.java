/*
 * First extra screen: opening it commits "IsFirstTimeLaunch_extra1" false, which the second extra
 * screen's back handler reads, then fills the native slot and gif header and shows a splash ad.
 * Continue always plays an interval ad first. It then starts ExtraScreen2Activity when flagW is 1
 * and that screen has not yet opened, and the home screen otherwise. Back goes through flagB0,
 * then, with a network, backScreenMode and exitDialogMode, and finally a two-second double press
 * to exit.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.ThankYouActivity;

import ads.AdCallback;
import ads.AdManager;
import launcher.ConnectivityUtils;
import launcher.PrivacyUtils;

public class ExtraScreenActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; used as the context for preferences, ads, the dialog and intents.
     */
    public ExtraScreenActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_se_activity_extra1);
        activity = this;
        String PREFNAME = "intro_slider-welcome";
        SharedPreferences prefs = getSharedPreferences(PREFNAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Committed synchronously, so the flag is stored before any other screen can read it.
        editor.putBoolean("IsFirstTimeLaunch_extra1", false);
        editor.commit();

        // The native ad fills native_container, passed together with the native_space_img image
        // view.
        AdManager.getInstance(this).showAdInSlot(
                activity,
                (ViewGroup) findViewById(R.id.native_container),
                (ImageView) findViewById(R.id.native_space_img),
                AdManager.splashMode);
        AdManager.getInstance(this).showSplashAd(
                activity);

        AdManager.showGifHeader(this,
                (RelativeLayout) findViewById(R.id.rl_anim_header));

    }

    @Override
    public final void onResume() {
        super.onResume();

    }


    /**
     * Only iv_continue is handled; any other id falls through the switch with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_continue: {
                // flagW 1 enables a one-time detour through ExtraScreen2Activity; any other value
                // goes straight home.
                if (AdManager.flagW == 1) {
                    SharedPreferences prefs1 = activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs1.edit();
                    // Defaults to true, and ExtraScreen2Activity sets it false in its onCreate.
                    // Example: the first tap opens screen two, and every later tap opens the home
                    // screen.
                    final boolean first = prefs1.getBoolean("IsFirstTimeLaunch_extra2", true);
                    if (first) {
                        AdManager.getInstance(this).showAdWithInterval(
                                this, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        // Passes issplash 2, like the home-screen starts below.
                                        startActivity(new Intent(getApplicationContext(), ExtraScreen2Activity.class).putExtra("issplash", 2));
                                    }
                                }, AdManager.splashMode);
                    } else {
                        AdManager.getInstance(this).showAdWithInterval(
                                this, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        startActivity(new Intent(ExtraScreenActivity.this, FMActivity_Home.class).putExtra("issplash", 2));
                                    }
                                }, AdManager.splashMode);
                    }
                } else {
                    AdManager.getInstance(this).showAdWithInterval(
                            this, new AdCallback() {
                                @Override
                                public void onComplete() {
                                    startActivity(new Intent(ExtraScreenActivity.this, FMActivity_Home.class).putExtra("issplash", 2));
                                }
                            }, AdManager.splashMode);
                }
            }
            break;
        }
    }

    public boolean doublePressToExit = false;

    @Override
    public final void onBackPressed() {
        // flagB0 1 takes precedence and goes to MainActivity after an ad, with no network check.
        if (AdManager.flagB0 == 1) {

            AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(new Intent(activity, MainActivity.class));
                }
            }, AdManager.splashMode);
        } else if (ConnectivityUtils.isNetworkAvailable(activity)) {
            // With a network, backScreenMode 1 wins, then exitDialogMode 1; otherwise the double
            // press applies.
            if (AdManager.backScreenMode == 1) {
                startActivity(new Intent(activity, BackActivity.class));
            } else if (AdManager.exitDialogMode == 1) {
                // A new dialog is built on each press; touching outside it cancels it.
                final Dialog dialog = new Dialog(ExtraScreenActivity.this, R.style.MyDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.main_back_dailog);
                WindowManager.LayoutParams wmlp = dialog.getWindow()
                        .getAttributes();
                wmlp.windowAnimations = R.style.DialogAnimation;
                ImageView yes = (ImageView) dialog
                        .findViewById(R.id.img_exit_yes);
                ImageView rate = dialog.findViewById(R.id.rate);
                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @SuppressLint("NewApi")
                    public void onClick(View v) {
                        // Dismissed first, then the ad, then ThankYouActivity, which has its own
                        // exit button.
                        dialog.dismiss();
                        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(new Intent(activity, ThankYouActivity.class));
                            }
                        }, AdManager.splashMode);
                    }
                });
                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store page for this app's own package name.
                        PrivacyUtils.openPlayStore(activity, activity.getPackageName());
                    }
                });
                dialog.show();
            } else {
                // A first press sets the flag and shows a toast; a second press within 2000 ms
                // calls finishAffinity; otherwise the runnable clears the flag.
                if (doublePressToExit) {
                    finishAffinity();
                    return;
                }
                doublePressToExit = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doublePressToExit = false;
                    }
                }, 2000);
            }
        } else {
            // Offline: only the double press applies.
            if (doublePressToExit) {
                finishAffinity();
                return;
            }
            doublePressToExit = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doublePressToExit = false;
                }
            }, 2000);
        }
    }
}
