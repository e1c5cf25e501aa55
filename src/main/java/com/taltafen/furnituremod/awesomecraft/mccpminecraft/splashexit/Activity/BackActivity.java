/*
 * Shows the exit screen: a grid of more-app entries taken from AdManager's shared list, plus a
 * splash ad. Back opens a dialog with three choices. No sends the user to the first unshown extra
 * screen that the flags enable, or else to MainActivity or FMActivity_Home. Yes shows an interval
 * ad, reports through the current session and opens ThankYouActivity. Rate opens this app's store
 * page.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AppItemClickListener;
import listeners.AppListRunnable;
import listeners.SessionEventReporter;

import com.anchorfree.sdk.f_2;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreenActivity;

import java.util.ArrayList;

import app.session.c5_2;
import app.session.SessionManager;

import ads.AdCallback;
import ads.AdManager;
import ads.MoreAppItem;
import adapters.AppGridAdapter;
import launcher.PrivacyUtils;

public class BackActivity extends AppCompatActivity {
   /**
    * Assigned 0 once in the static block; being final it cannot change, and onComplete only copies
    * it into a local.
    */
   public static final int resultCode;
   public GridView gridView;
   public BackActivity activity;

   static {
      resultCode = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.a_se_activity_back);
      this.activity = this;
      this.gridView = this.findViewById(R.id.gvAppList);
      // The same list object feeds both the adapter and the click listener, so a tapped grid
      // position indexes the entry shown there.
      ArrayList<MoreAppItem> appList = AdManager.moreAppList;
      AppGridAdapter adapter = new AppGridAdapter(this.activity, appList);
      // onCreate already runs on the UI thread, so runOnUiThread executes the runnable at once.
      this.runOnUiThread(new AppListRunnable(this, adapter));
      this.gridView.setOnItemClickListener(new AppItemClickListener(this, appList));
      AdManager.getInstance(this).showSplashAd(this.activity);
   }

   @Override
   public final void onBackPressed() {
      Dialog dialog = new Dialog(this, R.style.MyDialog);
      // Touching outside the dialog cancels it without running any button handler.
      dialog.setCanceledOnTouchOutside(true);
      dialog.setContentView(R.layout.a_se_back_dailog);
      dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      ImageView exitYes = dialog.findViewById(R.id.img_exit_yes);
      ImageView exitNo = dialog.findViewById(R.id.img_exit_no);
      ImageView rate = dialog.findViewById(R.id.rate);
      exitNo.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            dialog.cancel();
            BackActivity target;
            Intent intent;
            // Checks the second extra screen before the first, the reverse of MainActivity's start
            // button. Each first-launch flag defaults to true, so a screen counts as unshown until
            // something writes false.
            if (AdManager.flagW == 1 && activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra2", true)) {
               target = BackActivity.this;
               intent = new Intent(BackActivity.this.getApplicationContext(), ExtraScreen2Activity.class);
               target.startActivity(intent);
            } else if (AdManager.flagV == 1 && activity.getSharedPreferences("intro_slider-welcome", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch_extra1", true)) {
               target = BackActivity.this;
               intent = new Intent(BackActivity.this.getApplicationContext(), ExtraScreenActivity.class);
               target.startActivity(intent);
            } else {
               Context context;
               // When both extra screens are skipped, a flagB0 of 1 picks MainActivity and any
               // other value picks FMActivity_Home.
               if (AdManager.flagB0 == 1) {
                  context = BackActivity.this;
                  intent = new Intent(BackActivity.this.getApplicationContext(), MainActivity.class);
               } else {
                  context = BackActivity.this;
                  intent = new Intent(BackActivity.this.activity, FMActivity_Home.class);
               }

               context.startActivity(intent);
            }

         }
      });
      exitYes.setOnClickListener(new View.OnClickListener() {
         @Override
         @SuppressLint({"NewApi"})
         public void onClick(View view) {
            dialog.dismiss();
            // The follow-up runs only inside onComplete, so ThankYouActivity opens after AdManager
            // finishes its ad step.
            AdManager.getInstance(BackActivity.this.activity).showAdWithInterval(BackActivity.this.activity, new AdCallback() {
               @Override
               public final void onComplete() {
                  int code = resultCode;
                  c5_2 session = SessionManager.getInstance().getSession();
                  SessionEventReporter reporter = new SessionEventReporter();
                  ((f_2)session).b(reporter);
                  BackActivity.this.startActivity(new Intent(BackActivity.this, ThankYouActivity.class));
               }
            }, AdManager.splashMode);
         }
      });
      rate.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            BackActivity current = BackActivity.this;
            // Opens the store listing for this app's own package name.
            PrivacyUtils.openPlayStore(current.activity, current.getPackageName());
         }
      });
      dialog.show();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
