/*
 * Shows the terms screen and, once both boxes are ticked, records acceptance and decides where
 * launch goes next. That decision rests on static AdManager flags and the shared
 * "intro_slider-welcome" preferences. onCreate inflates the layout and sets activity before
 * createOptions, because the agree handler uses activity for every preference lookup, ad call and
 * start. If the permission screen is enabled and that step is still pending, an interval ad plays
 * and Activity_Permission follows. Otherwise the current hour in the Asia/Kolkata zone and the VPN
 * flags choose between routeByTimeWindow and startWithConsent.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import preferences.AppPreferences;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import ads.AdCallback;
import ads.AdManager;
import launcher.ConnectivityUtils;

public class TermsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before createOptions runs; the click handler uses it as the context for
     * preferences, ads and intents.
     */
    public TermsActivity activity;
    public CheckBox firstCheck, secondCheck;
    public AppPreferences prefs;
    /**
     * True for two seconds after a first back press; a second press inside that window closes the
     * whole task.
     */
    public boolean doublePressToExit = false;

    /**
     * Must run after setContentView, since the checkboxes and the button are looked up in the
     * inflated layout.
     */
    private void createOptions() {
        prefs = new AppPreferences(TermsActivity.this);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);
        Button buttonAgree = findViewById(R.id.btn_accept);
        buttonAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes must be ticked; with either one clear only a toast appears and
                // nothing is stored.
                if (firstCheck.isChecked() && secondCheck.isChecked()) {
                    // Written with commit, which is synchronous, so the flag is on disk before any
                    // navigation or finish happens.
                    prefs.editor.putBoolean("IsFirstTimeLaunch_terms", false);
                    prefs.editor.commit();
                    // Mode 1 inserts the permission screen; any other value goes straight to the
                    // VPN and consent decision in the outer else branch.
                    if (AdManager.permissionScreenMode == 1) {
                        String KEY_PREF_NAME = "intro_slider-welcome";
                        SharedPreferences prefs1 = activity.getSharedPreferences(
                                KEY_PREF_NAME, MODE_PRIVATE);


                        SharedPreferences.Editor editor2 = prefs1.edit();
                        // Defaults to true, so on a fresh install with no stored value the
                        // permission screen is shown.
                        boolean first = prefs1.getBoolean("IsFirstTimeLaunch_permission", true);
                        if (first) {

                            // The next screen starts only from onComplete, so navigation waits
                            // until AdManager reports the ad flow done.
                            AdManager.getInstance(activity).showAdWithInterval(activity, new AdCallback() {
                                @Override
                                public void onComplete() {
                                    // finish removes the terms screen, so back from the permission
                                    // screen does not return here.
                                    startActivity(new Intent(activity, Activity_Permission.class).putExtra("issplash", 2));
                                    finish();
                                }
                            }, AdManager.splashMode);

                        } else {
                            Calendar c = Calendar.getInstance();
                            // "HH" yields a two-digit 24-hour value such as "09" or "21", which
                            // routeByTimeWindow receives as text.
                            DateFormat mdformat = new SimpleDateFormat("HH");
                            // The zone is fixed, so the hour does not depend on the device's own
                            // time zone.
                            mdformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                            String time = mdformat.format(c.getTime());
                            // The time-window route needs vpnMode 1 and an available network;
                            // every other case falls back to startWithConsent.
                            if (AdManager.vpnMode == 1 && ConnectivityUtils.isNetworkAvailable(activity)) {
                                SharedPreferences prefs2 = activity.getSharedPreferences(KEY_PREF_NAME, MODE_PRIVATE);
                                SharedPreferences.Editor editor21 = prefs2.edit();
                                boolean first1 = prefs2.getBoolean("IsFirstTimeLaunchVPN", true);
                                // The route is tried only while the VPN first-launch flag is unset
                                // (default true) and ads are disabled.
                                if (first1 && !AdManager.isAdEnabled) {
                                    try {
                                        // An hour window the config left unset ("0") does not
                                        // parse: the start goes on.
                                        ConnectivityUtils.routeByTimeWindow(AdManager.countryCodeA, AdManager.countryCodeB, time, activity, "terms");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any exception from the route falls back to the same
                                        // consent start the other branches use.
                                        ConnectivityUtils.startWithConsent(activity);
                                    }
                                } else {

                                    ConnectivityUtils.startWithConsent(activity);
                                }
                            } else {
                                ConnectivityUtils.startWithConsent(activity);
                            }
                        }
                    } else {

                        // Same hour and VPN decision as the permission-done path above, reached
                        // when permissionScreenMode is not 1.
                        Calendar c = Calendar.getInstance();
                        DateFormat mdformat = new SimpleDateFormat("HH");
                        mdformat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String time = mdformat.format(c.getTime());
                        if (AdManager.vpnMode == 1 && ConnectivityUtils.isNetworkAvailable(activity)) {
                            String KEY_PREF_NAME = "intro_slider-welcome";
                            SharedPreferences prefs2 = activity.getSharedPreferences(KEY_PREF_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = prefs2.edit();
                            boolean first = prefs2.getBoolean("IsFirstTimeLaunchVPN", true);
                            if (first && !AdManager.isAdEnabled) {
                                try {
                                    ConnectivityUtils.routeByTimeWindow(AdManager.countryCodeA, AdManager.countryCodeB, time, activity, "terms");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ConnectivityUtils.startWithConsent(activity);
                                }
                            } else {
                                ConnectivityUtils.startWithConsent(activity);
                            }
                        } else {
                            ConnectivityUtils.startWithConsent(activity);
                        }
                    }
                } else {
                    // Shown when either box is unchecked; the stored terms flag is left as it was.
                    Toast.makeText(getApplicationContext(),
                            "Check above options to continue", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
    }




    @Override
    public final void onBackPressed() {
        // backScreenMode 1 replaces this screen with BackActivity instead of exiting.
        if (AdManager.backScreenMode == 1) {
            startActivity(new Intent(this, BackActivity.class));
            finish();
        } else {
            if (doublePressToExit) {
                // finishAffinity closes this activity and those below it in the same task.
                finishAffinity();
                return;
            }
            doublePressToExit = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The handler binds to the calling thread's looper, here the main thread, so the reset
            // runs there 2000 ms later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doublePressToExit = false;
                }
            }, 2000);

        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_se_activity_terms);
        activity = this;
        createOptions();


    }


}
