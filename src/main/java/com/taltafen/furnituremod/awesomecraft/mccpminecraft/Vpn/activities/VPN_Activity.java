/*
 * Base VPN screen that wires the toggle UI, ads and a status poll, and leaves the service calls
 * (initServices, connect, disconnect, checkConnected, requestPermission, refreshStatus) to a
 * subclass. onCreate clears the first-launch flag, shows ads and binds two clicks: the image
 * starts a chain of Boolean callbacks, and the text button opens
 * ConnectivityUtils.startWithConsent. onResume starts statusPoller on the main-thread handler when
 * checkConnected reports true, and onPause removes it through stopStatusPolling. The poller and
 * stopStatusPolling both call refreshState, which queries v3_2.c with a StatusListener.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import l4.n_2;

import launcher.ConnectivityUtils;

import ads.AdManager;

import app.session.v3_2;

public abstract class VPN_Activity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Bound to the main looper, so statusPoller and its rescheduling run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public VPN_Activity activity;

    public ImageView connectImage;

    public TextView nextButton;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity);

        initServices();


        // Assigned only after initServices has run, so activity is still null inside a subclass's
        // initServices.
        activity = this;

        SharedPreferences getshared = getSharedPreferences("intro_slider-welcome", MODE_PRIVATE);
        SharedPreferences.Editor editor = getshared.edit();
        editor.putBoolean("IsFirstTimeLaunchVPN", false);
        // commit writes synchronously, so the flag is stored before the ads are requested.
        editor.commit();

        AdManager.getInstance(this).showSplashAd(activity);

        AdManager.getInstance(this).showAdInSlot(activity, findViewById(R.id.native_container),
                findViewById(R.id.native_space_img), AdManager.splashMode);

        connectImage = findViewById(R.id.img_connect);
        nextButton = findViewById(R.id.next);

        nextButton.setVisibility(View.VISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityUtils.startWithConsent(VPN_Activity.this);
            }
        });

        connectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the chain in which ActivityCallback, then DisconnectOnConfirm or
                // PermissionRequestListener, decides whether to connect or disconnect.
                requestPermission(new ActivityCallback(VPN_Activity.this));
            }
        });
    }

    public abstract void refreshStatus();


    public abstract void connect();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Polling stops whenever the screen leaves the foreground; onResume restarts it only if
        // checkConnected then reports true.
        stopStatusPolling();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkConnected(new j4.a_2<Boolean>() {
            @Override
            public void a(n_2 error) {

            }

            @Override
            public void b(Boolean data) {
                if (data) {
                    // Removing first keeps at most one pending statusPoller, so repeated resumes
                    // don't stack polls.
                    stopStatusPolling();
                    handler.post(statusPoller);
                }
            }
        });
    }

    public abstract void disconnect();

    public abstract void checkConnected(j4.a_2<Boolean> callback);

    public abstract void requestPermission(j4.a_2<Boolean> callback);

    public abstract void initServices();



    @Override
    public final void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            refreshState();
            refreshStatus();
            // Reschedules itself every 10000 ms (10 s) until stopStatusPolling removes it from the
            // handler.
            handler.postDelayed(statusPoller, 10000L);
        }
    };

    public final void stopStatusPolling() {
        handler.removeCallbacks(statusPoller);
        // Even after stopping, one more state query is made so the latest state is read.
        refreshState();
    }

    public final void refreshState() {
        v3_2.c(new StatusListener());
    }


}
