/*
 * Second extra screen: opening it commits "IsFirstTimeLaunch_extra2" false, fills the header,
 * native and gif slots and shows a splash ad. Its buttons open the home screen or the mod list
 * after an interval ad, or open the rate address in a browser. Back follows a fixed order over
 * static AdManager flags. With flagV 1 and ExtraScreenActivity not yet seen, that screen reopens;
 * otherwise flagB0 1 leads to MainActivity. With a network, backScreenMode and then exitDialogMode
 * pick BackActivity or an exit dialog; failing all of these, two presses within two seconds close
 * the task.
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
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_ModsList;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.ThankYouActivity;

import ads.AdCallback;
import ads.AdManager;
import launcher.ConnectivityUtils;
import launcher.PrivacyUtils;

public class ExtraScreen2Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the ad callbacks, dialogs and intents use it as their context.
     */
    public ExtraScreen2Activity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_se_activity_extra2);
        activity = this;
        String PREFNAME = "intro_slider-welcome";
        SharedPreferences prefs = getSharedPreferences(PREFNAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Once committed, the continue button in ExtraScreenActivity, which reads this key, goes
        // straight to the home screen.
        editor.putBoolean("IsFirstTimeLaunch_extra2", false);
        editor.commit();

        // Fills three animated header layouts through a static AdManager helper.
        AdManager.showQurekaHeaders(this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3));

        // The native ad goes into native_container, passed together with the native_space_img
        // image view.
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
     * Public and taking a View, so it can serve as a layout click handler; the view id picks the
     * action, and ids not listed do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_continue: {
                AdManager.getInstance(this).showAdWithInterval(
                        this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                // This activity is not finished, so back from the home screen
                                // returns here.
                                startActivity(new Intent(activity, FMActivity_Home.class).putExtra("issplash", 2));

                            }
                        }, AdManager.splashMode);

            }
            break;

            case R.id.ll_play: {
                // No ad here: the rate address opens directly in the browser.
                AdManager.openUrlInBrowser(activity, AdManager.rateUrl);
            }
            break;

            case R.id.ll_player: {
                AdManager.getInstance(this).showAdWithInterval(this,
                        new AdCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(new Intent(activity, FMActivity_ModsList.class));
                            }
                        }, AdManager.splashMode);

            }
            break;
        }
    }

    /**
     * Shared by every double-press branch below; set on the first press and cleared 2000 ms later.
     */
    public boolean doublePressToExit = false;

    @Override
    public final void onBackPressed() {
        // flagV 1 first checks whether the first extra screen was ever opened; any other value
        // goes to the flagB0 checks in the outer else.
        if (AdManager.flagV == 1) {
            SharedPreferences prefs = activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Defaults to true, so if ExtraScreenActivity never opened, back leads there after an
            // ad.
            final boolean first = prefs.getBoolean("IsFirstTimeLaunch_extra1", true);
            if (first) {
                // The target starts from onComplete; this activity stays on the stack beneath it.
                AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(activity, ExtraScreenActivity.class));
                    }
                }, AdManager.splashMode);
            } else {
                // flagB0 1 sends back to MainActivity before any network check.
                if (AdManager.flagB0 == 1) {

                    AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(activity, MainActivity.class));
                        }
                    }, AdManager.splashMode);
                } else if (ConnectivityUtils.isNetworkAvailable(activity)) {
                    // Reached only with a network; without one, the back screen and dialog are
                    // skipped and only the double press remains.
                    if (AdManager.backScreenMode == 1) {
                        startActivity(new Intent(activity, BackActivity.class));
                    } else if (AdManager.exitDialogMode == 1) {
                        // A new dialog is built on each back press; touching outside it cancels
                        // it.
                        final Dialog dialog = new Dialog(ExtraScreen2Activity.this, R.style.MyDialog);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(R.layout.main_back_dailog);
                        WindowManager.LayoutParams wmlp = dialog.getWindow()
                                .getAttributes();
                        // The animation is set on the window attributes before show, so it applies
                        // when the dialog opens.
                        wmlp.windowAnimations = R.style.DialogAnimation;
                        ImageView yes = (ImageView) dialog
                                .findViewById(R.id.img_exit_yes);
                        ImageView rate = dialog.findViewById(R.id.rate);
                        yes.setOnClickListener(new View.OnClickListener() {

                            @Override
                            @SuppressLint("NewApi")
                            public void onClick(View v) {
                                // Dismissed first, so the dialog is gone before the ad plays and
                                // ThankYouActivity starts.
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
                        // Example: a first press at 0 ms sets the flag and shows a toast; a second
                        // press before 2000 ms calls finishAffinity; after 2000 ms the runnable
                        // clears the flag and the next press starts over.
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
                    // Offline: the two-second double press is the only way out.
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
        } else {
            // flagV not 1: the same flagB0, network, back screen, dialog and double-press order as
            // above, without the extra-screen check.
            if (AdManager.flagB0 == 1) {

                AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(activity, MainActivity.class));
                    }
                }, AdManager.splashMode);
            } else if (ConnectivityUtils.isNetworkAvailable(activity)) {
                if (AdManager.backScreenMode == 1) {
                    startActivity(new Intent(activity, BackActivity.class));
                } else if (AdManager.exitDialogMode == 1) {
                    // Same exit dialog as in the flagV branch: yes leads through an ad to
                    // ThankYouActivity, rate opens the store page.
                    final Dialog dialog = new Dialog(ExtraScreen2Activity.this, R.style.MyDialog);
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
                            PrivacyUtils.openPlayStore(activity, activity.getPackageName());
                        }
                    });
                    dialog.show();
                } else {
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
                // Offline: same two-second double press as above.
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
}
