/*
 * Runs the splash: it registers with k1_2, runs loadAdConfig and then picks the first screen. If
 * vpnMode is 1 and both installUrl and shareUrl are non-empty, it builds client info from stored
 * or AdManager values. It then registers three session providers and initialises the session SDK
 * with a notification config. In onFinished, vpnMode is turned off if both URLs are empty, then
 * openNextScreen chooses terms, permission, the time-window route or the start screen, in that
 * order. The static instance holds the activity for these steps.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import analytics.AnalyticsProvider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import listeners.OneSignalHandler;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.h0_2;
import com.anchorfree.sdk.k0_2;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.onesignal.k1_2;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import app.session.SessionManager;

import ads.SplashCallback;
import ads.AdManager;
import transport.TransportConfigs;
import launcher.ConnectivityUtils;

public class SplashActivity extends ADS_SplashActivity {
   /**
    * Set in onCreate; openNextScreen reads preferences and builds intents through it, so it must
    * not run before onCreate.
    */
   public static SplashActivity instance;
   public f0_2 sdk;
   public ClientInfo clientInfo;
   public Intent nextIntent;

   /**
    * Terms comes first, then permission, each when its mode is 1 and its first-launch flag,
    * default true, is still set. The intent carries issplash=1, and finish drops the splash from
    * the back stack.
    */
   public final void openNextScreen() {
      Intent intent;
      if (AdManager.termsScreenMode == 1 && instance.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_terms", true)) {
         intent = new Intent(instance, TermsActivity.class);
         this.startActivity(intent.putExtra("issplash", 1));
         this.finish();
      } else if (AdManager.permissionScreenMode == 1 && instance.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_permission", true)) {
         intent = new Intent(instance, Activity_Permission.class);
         this.startActivity(intent.putExtra("issplash", 1));
         this.finish();
      } else {
         Calendar calendar = Calendar.getInstance();
         // Current hour of day in the Asia/Kolkata time zone
         DateFormat format = new SimpleDateFormat("HH");
         format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
         String hour = format.format(calendar.getTime());
         // The route is tried only with vpnMode 1, a network, the VPN first-launch flag still true
         // and isAdEnabled false. On success it returns before launchStartScreen, and it passes
         // the tag splash where the permission screen passes an empty string.
         if (AdManager.vpnMode == 1 && ConnectivityUtils.isNetworkAvailable(instance)) {
            SharedPreferences preferences = instance.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
            if (preferences.getBoolean("IsFirstTimeLaunchVPN", true) && !AdManager.isAdEnabled) {
               try {
                  ConnectivityUtils.routeByTimeWindow(AdManager.countryCodeA, AdManager.countryCodeB, hour, instance, "splash");
                  return;
               } catch (Exception e) {
                  // An hour window the config left unset ("0") does not parse: the start goes on.
               }
            }
         }

         // Reached when the route is not taken or throws.
         ConnectivityUtils.launchStartScreen(instance);
      }
   }

   /**
    * Left empty, so back does nothing while the splash is up.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.a_se_activity_splash);
      instance = this;
      // Stays 0 if the package lookup below fails, and that 0 is what loadAdConfig receives.
      int versionCode = 0;

      // Hashes the signing certificates; the results are not used
      try {
         for (Signature signature : this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
            MessageDigest digest = MessageDigest.getInstance("SHA");
            digest.update(signature.toByteArray());
            new String(Base64.encode(digest.digest(), Base64.DEFAULT));
         }
      } catch (Exception e) {
      }

      SplashActivity current = instance;
      // Registers with k1_2 using this activity and the onesignalid string, installs an
      // OneSignalHandler in k1_2.n, and calls k1_2.h when k1_2.o is true.
      k1_2.B(current);
      k1_2.T(this.getResources().getString(R.string.onesignalid));
      k1_2.n = new OneSignalHandler(this, current);
      if (k1_2.o) {
         k1_2.h();
      }

      PackageManager packageManager = this.getPackageManager();

      try {
         versionCode = packageManager.getPackageInfo(this.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      this.loadAdConfig(instance, versionCode, new SplashCallback() {
         public final void onConfigLoaded() {
            if (AdManager.vpnMode == 1 && !AdManager.installUrl.equals("") && !AdManager.shareUrl.equals("")) {
               SplashActivity activity = SplashActivity.this;
               if (!AdManager.installUrl.equals("") && !AdManager.shareUrl.equals("")) {
                  // Values saved in these preferences win; installUrl and shareUrl are only the
                  // fallbacks for host and carrier.
                  SharedPreferences preferences = activity.getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
                  try {
                     ClientInfo.b_2 builder = ClientInfo.newBuilder();
                     builder.a(preferences.getString("com.northghost.afvclient.STORED_HOST_KEY", AdManager.installUrl));
                     builder.a = preferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", AdManager.shareUrl);
                     activity.clientInfo = builder.b();
                  } catch (Exception e) {
                  }
                  // Providers are registered in this order, analytics first, then the primary and
                  // secondary transport configs, before SessionManager.init is called.
                  ArrayList list = new ArrayList<>();
                  list.add(AnalyticsProvider.create());
                  list.add(TransportConfigs.createPrimary());
                  list.add(TransportConfigs.createSecondary());
                  SessionManager.setProviders(list);
                  h0_2 configBuilder = UnifiedSDKConfig.newBuilder();
                  Objects.requireNonNull(configBuilder);
                  UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);
                  activity.sdk = SessionManager.init(activity.clientInfo, config);
                  // Notifications use the app name as their title and the package name as their
                  // channel id.
                  SessionManager.setNotificationConfig(NotificationConfig.newBuilder()
                        .title(activity.getResources().getString(R.string.app_name))
                        .channelId(activity.getPackageName()).build());
                  k0_2.c().a.c();
               } else {
                  activity.openNextScreen();
               }
            }
         }

         public final void onFinished() {
            // With both URLs empty, vpnMode becomes 0 and openNextScreen skips the route; with
            // only one empty, vpnMode keeps its earlier value.
            if (AdManager.installUrl.equals("") && AdManager.shareUrl.equals("")) {
               AdManager.vpnMode = 0;
            }

            SplashActivity.this.openNextScreen();
         }
      });
   }

   @Override
   public final SharedPreferences getSdkPreferences() {
      // The same preference file that onConfigLoaded reads the stored host and carrier from.
      return this.getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
   }
}
