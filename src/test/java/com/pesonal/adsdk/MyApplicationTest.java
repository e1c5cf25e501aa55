package com.pesonal.adsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import ads.AdManager;
import openad.OpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * This sends the screen to the background for a second, brings it back, and then idles so
     * posted callbacks run.
     */
    private static void toBackgroundAndBack(ActivityController<AppCompatActivity> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void returningFromTheBackgroundShowsTheAppOpenAd() throws Exception {
        // These settings turn on the app-open ad, with one unit id and an empty second id.
        AdManager.nativeAdEnabled = 1;
        AdManager.splashShowType = 1;
        AdManager.splashIds = new String[]{"open-unit", ""};
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        testing.Providers.installAll();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();

        // The first round trip only loads the ad; it must be present afterwards.
        toBackgroundAndBack(screen);
        OpenAd loaded = MyApplication.adManager.appOpenAd;
        assertNotNull(loaded);

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Leaving the screen arms the flag that shows the ad on the next resume.
        assertTrue(app.showAdOnResume);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MyApplication.adManager.showing);
        assertFalse(app.showAdOnResume);
        // Showing uses up the loaded ad, and a different one is loaded in its place.
        assertNotSame(loaded, MyApplication.adManager.appOpenAd);
    }
}
