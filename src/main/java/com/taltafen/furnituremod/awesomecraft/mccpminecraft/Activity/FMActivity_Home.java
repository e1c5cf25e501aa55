/*
 * Home screen with three start buttons; each one asks for storage permission before opening the
 * MainButton, ModsList or Category screen, and a privacy icon opens a web page. onCreate loads the
 * splash, native and banner ads. The back press follows a chain decided by AdManager's static
 * flags and two shared-preference keys. The first matching step wins: an extra screen, then the
 * back screen, the exit dialog or a press-twice-to-exit. When flagB0 is 1, those steps are skipped
 * and an ad leads to MainActivity instead.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.karumi.dexter.Dexter;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.ThankYouActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreenActivity;

import helpers.PermissionErrorListener;
import permission.StoragePermissionListener;

import launcher.ConnectivityUtils;
import launcher.PrivacyUtils;

public class FMActivity_Home extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Set on the first press of the double-press exit and cleared 2000 ms later by a posted
     * runnable.
     */
    public boolean backPressedOnce = false;
    /**
     * Set to this in onCreate and used by the back chain and the click listeners, so it is null
     * before onCreate.
     */
    public FMActivity_Home activity;

    /**
     * Asks for storage read and write permission before opening the screen cls.
     * StoragePermissionListener receives the result and PermissionErrorListener receives
     * Dexter errors. onSameThread delivers the callbacks on the calling thread.
     */
    public static void requestStoragePermission(FMActivity_Home context, Class<?> cls) {
        Dexter.withActivity(context)
                .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new StoragePermissionListener(context, cls))
                .withErrorListener(new PermissionErrorListener(context))
                .onSameThread()
                .check();
    }

    @Override
    public final void onBackPressed() {
        // Checked before flagV, so when both flags are 1 and both keys are unset,
        // ExtraScreen2Activity wins.
        if (AdManager.flagW == 1) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
            // A missing key reads as true, so the extra screen opens until something stores false.
            if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                    @Override
                    public final void onComplete() {
                        FMActivity_Home.this.startActivity(new Intent(FMActivity_Home.this.activity, ExtraScreen2Activity.class));
                    }
                }, AdManager.splashMode);
                return;
            }
        }
        // Reached only if the flagW branch did not return.
        if (AdManager.flagV == 1) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
            if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                    @Override
                    public final void onComplete() {
                        FMActivity_Home.this.startActivity(new Intent(FMActivity_Home.this.activity, ExtraScreenActivity.class));
                    }
                }, AdManager.splashMode);
                return;
            }
        }
        // Every step inside this block ends in a return, so the MainActivity ad path below runs
        // only when flagB0 is 1.
        if (AdManager.flagB0 != 1) {
            if (ConnectivityUtils.isNetworkAvailable(activity)) {
                // BackActivity takes precedence over the exit dialog when both modes are 1.
                if (AdManager.backScreenMode == 1) {
                    startActivity(new Intent(activity, BackActivity.class));
                    return;
                }
                if (AdManager.exitDialogMode == 1) {
                    final Dialog dialog = new Dialog(this, R.style.MyDialog);
                    // A touch outside the dialog closes it without leaving the screen.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.main_back_dailog);
                    // The animation style is set on the window attributes before show(), so it
                    // applies to the opening transition.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    ImageView imageView = dialog.findViewById(R.id.img_exit_yes);
                    ImageView imageView2 = dialog.findViewById(R.id.rate);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed first, so it is not left over the ad or the
                            // thank-you screen.
                            dialog.dismiss();
                            AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
                                @Override
                                public final void onComplete() {
                                    FMActivity_Home.this.startActivity(new Intent(FMActivity_Home.this.activity, ThankYouActivity.class));
                                }
                            }, AdManager.splashMode);
                        }
                    });
                    imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the Play Store listing for this app's own package name.
                            PrivacyUtils.openPlayStore(FMActivity_Home.this.activity, FMActivity_Home.this.getPackageName()
                            );
                        }
                    });
                    dialog.show();
                    return;
                }
                // Second press within 2 s: finishAffinity closes this activity and those below it
                // in the task. For example, presses at 0 s and 1.5 s exit, while a second press at
                // 2.5 s only shows the toast again.
                if (backPressedOnce) {
                    finishAffinity();
                    return;
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            FMActivity_Home.this.backPressedOnce = false;
                        }
                    }, 2000);
                    return;
                }
            }
            // Offline, the back-screen and dialog modes are skipped and only the double-press exit
            // applies.
            if (backPressedOnce) {
                finishAffinity();
                return;
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // onBackPressed runs on the main thread, so this looper-less Handler posts there
                // just as the main-looper one above does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        FMActivity_Home.this.backPressedOnce = false;
                    }
                }, 2000);
                return;
            }
        }
        // Reached only when flagB0 is 1; MainActivity opens after the ad flow completes.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public final void onComplete() {
                FMActivity_Home.this.startActivity(new Intent(FMActivity_Home.this.activity, MainActivity.class));
            }
        }, AdManager.splashMode);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons, a flag that exists from API 23 on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.fm_homeactivity);
        activity = this;
        // The splash ad is requested before the native slot and the banner are filled.
        AdManager.getInstance(this).showSplashAd(activity);
        // The native ad goes into native_container, with native_space_img passed alongside it.
        AdManager.getInstance(this).showAdInSlot(activity, (ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img), AdManager.splashMode);
        AdManager.getInstance(this).showBannerAd(activity, (ViewGroup) findViewById(R.id.native_container_banner));
        ImageView imageView = findViewById(R.id.start);
        ImageView imageView2 = findViewById(R.id.startone);
        ImageView imageView3 = findViewById(R.id.startonetwo);
        findViewById(R.id.iv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyUtils.openWebPage(FMActivity_Home.this.activity);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes its target class, so the same permission request leads to a
                // different screen.
                FMActivity_Home.requestStoragePermission(FMActivity_Home.this, FMActivity_MainButton.class);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMActivity_Home.requestStoragePermission(FMActivity_Home.this, FMActivity_ModsList.class);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMActivity_Home.requestStoragePermission(FMActivity_Home.this, FMActivity_Category.class);
            }
        });
    }
}
