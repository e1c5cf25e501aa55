/*
 * Acts as the start menu: it shows promo headers, a native ad and a splash ad, and wires buttons
 * for start, more apps, share, rate and privacy. Start needs storage permission, then shows an
 * interval ad whose callback leads to the first enabled, unshown extra screen or to the main flow.
 * Share writes a bundled banner into the external cache and sends it with a store link. What back
 * does depends on connectivity and AdManager modes. When offline, or when neither the exit screen
 * nor the exit dialog is enabled, it asks for a second press within two seconds.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import listeners.Extra1Callback;
import listeners.Extra2Callback;
import listeners.MainCallback;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.io.File;
import java.io.FileOutputStream;

import ads.AdCallback;
import ads.AdManager;
import launcher.ConnectivityUtils;
import launcher.PrivacyUtils;

public class MainActivity extends AppCompatActivity {
   /**
    * Self-reference set in onCreate; the listeners and AdManager calls take it as the activity.
    */
   public MainActivity activity;
   public boolean backPressedOnce = false;

   @Override
   public final void onBackPressed() {
      // The exit screen and exit dialog can appear only with a network; offline, every press goes
      // to the double-press exit below.
      if (ConnectivityUtils.isNetworkAvailable(this.activity)) {
         // backScreenMode takes precedence over exitDialogMode when both are 1.
         if (AdManager.backScreenMode == 1) {
            this.startActivity(new Intent(this, BackActivity.class));
         } else if (AdManager.exitDialogMode == 1) {
            Dialog dialog = new Dialog(this, R.style.MyDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.main_back_dailog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            ImageView exitYes = dialog.findViewById(R.id.img_exit_yes);
            dialog.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  MainActivity current = MainActivity.this;
                  PrivacyUtils.openPlayStore(current.activity, current.getPackageName());
               }
            });
            exitYes.setOnClickListener(new View.OnClickListener() {
               @Override
               @SuppressLint({"NewApi"})
               public void onClick(View view) {
                  dialog.dismiss();
                  // Unlike the start button, this uses showAdEveryInterval; ThankYouActivity opens
                  // only from its onComplete.
                  AdManager.getInstance(MainActivity.this.activity).showAdEveryInterval(MainActivity.this.activity, new AdCallback() {
                     @Override
                     public final void onComplete() {
                        MainActivity.this.startActivity(new Intent(MainActivity.this, ThankYouActivity.class));
                     }
                  }, AdManager.splashMode);
               }
            });
            dialog.show();
         } else if (this.backPressedOnce) {
            this.finishAffinity();
         } else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  MainActivity.this.backPressedOnce = false;
               }
            }, 2000L);
         }
      } else if (this.backPressedOnce) {
         this.finishAffinity();
      } else {
         this.backPressedOnce = true;
         Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
               MainActivity.this.backPressedOnce = false;
            }
         }, 2000L);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_homee);
      this.activity = this;
      // Fills the three animated header slots; the GIF header is filled after the ads.
      AdManager.showQurekaHeaders(this, (RelativeLayout)this.findViewById(R.id.rl_anim1), (RelativeLayout)this.findViewById(R.id.rl_anim2), (RelativeLayout)this.findViewById(R.id.rl_anim3));
      AdManager.getInstance(this).showAdInSlot(this.activity, (ViewGroup)this.findViewById(R.id.native_container), (ImageView)this.findViewById(R.id.native_space_img), AdManager.splashMode);
      AdManager.getInstance(this).showSplashAd(this.activity);
      AdManager.showGifHeader(this, (RelativeLayout)this.findViewById(R.id.rl_anim_header));
      this.findViewById(R.id.iv_start).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MainActivity current = MainActivity.this;
            AdManager defaultManager;
            AdManager extraManager;
            MainActivity target;
            AdCallback callback;
            // Returns without action while requestStoragePermissions reports false.
            if (ConnectivityUtils.requestStoragePermissions(current.activity)) {
               // Extra screen one is tried before two. Each is chosen only if its flag is 1 and
               // its first-launch preference, default true, is still set. The chosen callback runs
               // after the interval ad.
               if (AdManager.flagV == 1 && activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra1", true)) {
                  extraManager = AdManager.getInstance(activity);
                  target = MainActivity.this.activity;
                  callback = new Extra1Callback(MainActivity.this);
                  extraManager.showAdWithInterval(target, callback, AdManager.splashMode);
               } else if (AdManager.flagW == 1 && activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra2", true)) {
                  extraManager = AdManager.getInstance(activity);
                  target = MainActivity.this.activity;
                  callback = new Extra2Callback(MainActivity.this);
                  extraManager.showAdWithInterval(target, callback, AdManager.splashMode);
               } else {
                  defaultManager = AdManager.getInstance(activity);
                  target = MainActivity.this.activity;
                  callback = new MainCallback(MainActivity.this);
                  defaultManager.showAdWithInterval(target, callback, AdManager.splashMode);
               }
            }

         }
      });
      this.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Activity current = MainActivity.this.activity;
            if (ConnectivityUtils.isNetworkAvailable(current)) {
               Activity target = MainActivity.this.activity;
               // Opens the URL held in AdManager.headerGifUrl with a VIEW intent.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AdManager.headerGifUrl));

               try {
                  target.startActivity(intent);
                  return;
               } catch (Exception e) {
                  Toast.makeText(target, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
               }
            } else {
               Toast.makeText(current, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MainActivity current = MainActivity.this.activity;
            // Sharing also waits on storage permission.
            if (ConnectivityUtils.requestStoragePermissions(current)) {
               Bitmap bitmap = BitmapFactory.decodeResource(current.getResources(), R.drawable.banner);
               File file = new File(current.getExternalCacheDir() + "/banner.jpg");

               try {
                  FileOutputStream stream = new FileOutputStream(file);
                  // Quality 100 is passed to compress, and FileOutputStream overwrites the file on
                  // each share.
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
                  stream.close();
                  Intent intent = new Intent("android.intent.action.SEND");
                  intent.setType("image/*");
                  intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.taltafen.furnituremod.awesomecraft.mccpminecraft&hl=en");
                  Uri uri;
                  // From API 23 the file goes out as a FileProvider content URI. Its authority,
                  // the package name plus .provider, must match a provider declared in the
                  // manifest. Older versions send a plain file URI.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                     uri = FileProvider.getUriForFile(current, current.getPackageName() + ".provider", file);
                  } else {
                     uri = Uri.fromFile(file);
                  }

                  intent.putExtra("android.intent.extra.STREAM", uri);
                  current.startActivity(Intent.createChooser(intent, "Share Image using"));
               } catch (Exception e) {
                  // Any failure writing the file or building the share intent is rethrown
                  // unchecked, ending the click with that exception.
                  throw new RuntimeException(e);
               }
            }

         }
      });
      this.findViewById(R.id.iv_rate).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MainActivity current = MainActivity.this;
            // Opens the store listing for this app's own package.
            PrivacyUtils.openPlayStore(current.activity, current.getPackageName());
         }
      });
      this.findViewById(R.id.iv_privacy).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PrivacyUtils.openWebPage(MainActivity.this.activity);
         }
      });
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
