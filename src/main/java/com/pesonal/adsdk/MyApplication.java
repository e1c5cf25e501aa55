/*
 * Shows an app open ad when the user comes back to the app from the background. Lifecycle
 * callbacks drive the showAdOnResume flag: process stop and activity state saving set it, other
 * activity callbacks clear it, and the next activity resume reads it. The static AppOpenAdManager
 * holds at most one loaded OpenAd, treats it as stale after four hours, and reloads after each
 * dismissal.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;

import callback.FullScreenCallback;


import openad.OpenAd;

import request.AdLoadRequest;
import request.LoadError;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    /**
     * Static so the lifecycle callbacks reach the single manager created in onCreate; it is null
     * before that.
     */
    public static AppOpenAdManager adManager;
    public boolean showAdOnResume = false;

    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPref;
        sharedPref = getSharedPreferences("DeleteMessageRecover", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sharedPref.edit();
        registerActivityLifecycleCallbacks(this);

        // Installs a VM policy with no checks enabled, replacing any policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Process-wide ON_START and ON_STOP events reach this object through
        // MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    public String adUnitId = "";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        showAdOnResume = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        showAdOnResume = false;
        if (activity != null && activity.getPackageName() != null && activity.toString().contains(activity.getPackageName())) {
            showAdOnResume = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        showAdOnResume = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // The listener clears the flag once the ad flow ends, whether the ad was shown, failed, or
        // was unavailable.
        if (showAdOnResume) {
            adManager.showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onAdFinished() {
                    showAdOnResume = false;
                }
            });
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Arms the ad for the next activity resume unless a pause, stop, create or destroy
        // callback clears it first.
        showAdOnResume = true;
    }


    @Override
    public void onActivityStarted(Activity activity) {
        if (!adManager.showing) {

        }
    }


    @Override
    public void onActivityStopped(Activity activity) {
        showAdOnResume = false;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // The process went to the background, so the next activity resume tries to show the ad.
        showAdOnResume = true;
    }


    /**
     * Inner class that loads and shows app open ads.
     */
    public final class AppOpenAdManager {

        public OpenAd appOpenAd = null;
        public boolean loading = false;
        public boolean showing = false;


        /**
         * Milliseconds since the epoch of the last successful load; only consulted together with a
         * non-null appOpenAd.
         */
        public long loadTime = 2L;


        public final void loadAd(Context context) {

            // Avoids a second request while one is pending or a fresh ad is already held.
            if (loading || isAdAvailable()) {

                return;
            }
            // Ads load only when native ads are enabled and a splash show type is set; the unit id
            // is then splashIds[0].
            if (AdManager.nativeAdEnabled == 1 && AdManager.splashShowType != 0) {
                adUnitId = AdManager.splashIds[0];
            } else {

                return;
            }


            if (adUnitId != null && !adUnitId.isEmpty()) {

                // Set before the request so calls made while it is pending return at the guard
                // above.
                loading = true;
                AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
                OpenAd.load(context, adUnitId, adRequest, new OpenAd.LoadCallback() {
                    @Override
                    public void onLoaded(Object ad) {
                        appOpenAd = (OpenAd) ad;
                        loading = false;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onLoadFailed(LoadError loadAdError) {

                        // Clears the pending state so a later loadAd call, such as from
                        // showAdIfAvailable when no ad is held, can retry.
                        loading = false;
                    }
                });
            }
        }


        public final boolean isAdAvailable() {
            // A loaded ad is only used within four hours of loading.
            long timeout_show = 4 * 3600000L;
            // Example: an ad checked 3 hours after loading gives 10,800,000 ms, below 14,400,000,
            // so it is available; at 5 hours it is not.
            return appOpenAd != null && (new Date().getTime() - loadTime < timeout_show);
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {

            // Returns without calling the listener while an ad is already on screen.
            if (showing) {

                return;
            }

            // If the app open ad is expired, do not show the ad and immediately load a new ad.
            if (!isAdAvailable()) {

                // The listener runs before the reload so the caller learns at once that no ad will
                // appear.
                onShowAdCompleteListener.onAdFinished();
                loadAd(activity);
                return;
            }

            appOpenAd.setCallback(
                    new FullScreenCallback() {
                        @Override
                        public void onDismissed() {

                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showing = false;

                            onShowAdCompleteListener.onAdFinished();
                            // Preloads the next ad for the following return.
                            loadAd(activity);
                        }

                        @Override
                        public void onShowFailed() {

                            // Failure drops the ad without reloading; the next show attempt finds
                            // none and loads then.
                            appOpenAd = null;
                            showing = false;

                            onShowAdCompleteListener.onAdFinished();
                        }

                        @Override
                        public void onShown() {

                        }
                    });
            // Marked before show so a resume during display does not start a second ad.
            showing = true;
            appOpenAd.show(activity);
        }
    }


    public interface OnShowAdCompleteListener {
        void onAdFinished();
    }
}
