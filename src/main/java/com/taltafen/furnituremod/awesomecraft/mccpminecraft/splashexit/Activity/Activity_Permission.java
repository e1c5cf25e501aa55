/*
 * Shows the storage-permission screen with a native ad and a splash ad, and records that the
 * screen has been seen so the splash flow skips it later. Tapping the permission button checks
 * storage access. Once access is granted, the app takes the time-window route when vpnMode is 1, a
 * network is up, the VPN first-launch flag is still set and isAdEnabled is false. Otherwise, or if
 * that route throws, it moves on through startWithConsent. Back either jumps to BackActivity or
 * asks for a second press within two seconds.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import ads.AdManager;
import launcher.ConnectivityUtils;

public class Activity_Permission extends AppCompatActivity {
   /**
    * Self-reference set in onCreate; the click listener and the AdManager calls take it as the
    * activity.
    */
   public Activity_Permission activity;
   /**
    * Set by the first back press and cleared 2000 ms later; a press while it is true exits.
    */
   public boolean backPressedOnce = false;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.a_se_activity_permission);
      this.activity = this;
      // SplashActivity.openNextScreen reads this same flag with a default of true, so writing
      // false here stops the splash from routing to this screen again. commit writes the value
      // synchronously, before the ads load.
      SharedPreferences.Editor editor = this.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).edit();
      editor.putBoolean("IsFirstTimeLaunch_permission", false);
      editor.commit();
      AdManager.getInstance(this).showAdInSlot(this.activity, (ViewGroup)this.findViewById(R.id.native_container), (ImageView)this.findViewById(R.id.native_space_img), AdManager.splashMode);
      AdManager.getInstance(this).showSplashAd(this.activity);
      this.findViewById(R.id.iv_permission).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (ConnectivityUtils.requestStoragePermissions(Activity_Permission.this.activity)) {
               Activity_Permission permission = Activity_Permission.this;
               Objects.requireNonNull(permission);
               Calendar calendar = Calendar.getInstance();
               // Current hour of day in the Asia/Kolkata time zone
               DateFormat format = new SimpleDateFormat("HH");
               format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
               String hour = format.format(calendar.getTime());
               // Repeats the permission check the outer test already passed; its false branch
               // shows the Permission Denied toast.
               if (ConnectivityUtils.requestStoragePermissions(permission.activity)) {
                  if (AdManager.vpnMode == 1 && ConnectivityUtils.isNetworkAvailable(permission.activity)) {
                     SharedPreferences preferences = permission.activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
                     if (preferences.getBoolean("IsFirstTimeLaunchVPN", true) && !AdManager.isAdEnabled) {
                        try {
                           // Returning here skips startWithConsent. If the call throws, the stack
                           // trace is printed and control falls through to startWithConsent.
                           ConnectivityUtils.routeByTimeWindow(AdManager.countryCodeA, AdManager.countryCodeB, hour, permission.activity, "");
                           return;
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }
                  }

                  ConnectivityUtils.startWithConsent(permission.activity);
               } else {
                  Toast.makeText(permission.getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
               }
            }
         }
      });
   }

   @Override
   public final void onBackPressed() {
      // A backScreenMode of 1 replaces this screen with BackActivity. Otherwise a press within
      // 2000 ms of the last one calls finishAffinity: presses at 0 s and 1.5 s exit, while presses
      // 2.5 s apart only repeat the toast.
      if (AdManager.backScreenMode == 1) {
         this.startActivity(new Intent(this, BackActivity.class));
         this.finish();
      } else if (this.backPressedOnce) {
         this.finishAffinity();
      } else {
         this.backPressedOnce = true;
         Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
               Activity_Permission.this.backPressedOnce = false;
            }
         }, 2000L);
      }

   }
}
