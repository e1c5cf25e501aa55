package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.sun.net.httpserver.HttpServer;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.Activity_Permission;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.SplashActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.TermsActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreenActivity;

import java.io.File;

import ads.AdManager;
import configserver.ConfigServer;
import testing.Loopers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests for the first-run flow: splash, terms, permission, start screen, extra screens and home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * First-run defaults: terms, permission and extra screens on, ads and VPN off. Tests override
     * these as they need.
     */
    @Before
    public void firstRunSettings() throws Exception {
        testing.Providers.installAll();
        AdManager.termsScreenMode = 1;
        AdManager.permissionScreenMode = 1;
        AdManager.flagB0 = 1;
        AdManager.flagV = 1;
        AdManager.flagW = 1;
        AdManager.admobEnabled = 0;
        AdManager.vpnMode = 0;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }


    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashLoadsTheConfigIntoAdManagerAndOpensTerms() throws Exception {
        AdManager.termsScreenMode = 0;
        AdManager.flagB0 = 0;
        // The served config sets termsScreenMode and flagB0 back to 1, which shows the values come
        // from the config and not from here.
        server = ConfigServer.start(8765, new File("stubs/configserver"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertOpens(TermsActivity.class, Loopers.nextStarted(splash));
        assertEquals(1, AdManager.termsScreenMode);
        assertEquals(1, AdManager.flagB0);
        assertEquals("https://apps.example/privacy", AdManager.headerGifUrl2);
        assertEquals(2, AdManager.moreAppList.size());
        assertEquals("us", splash.countryCode);
    }

    /**
     * No server is started, so the config fetch fails. With every screen flag at 0, the splash
     * goes straight home.
     */
    @Test
    public void splashWithoutAConfigServerGoesToHome() throws Exception {
        AdManager.termsScreenMode = 0;
        AdManager.permissionScreenMode = 0;
        AdManager.flagB0 = 0;
        AdManager.flagV = 0;
        AdManager.flagW = 0;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertOpens(FMActivity_Home.class, Loopers.nextStarted(splash));
    }

    @Test
    public void termsGoOnOnlyWithBothBoxesTicked() throws Exception {
        TermsActivity terms = open(TermsActivity.class, new Intent().putExtra("issplash", 1));
        ((CheckBox) terms.findViewById(R.id.first_check)).setChecked(true);
        terms.findViewById(R.id.btn_accept).performClick();
        // With only one box ticked, accepting must start nothing.
        assertNull(shadowOf(terms).getNextStartedActivity());

        ((CheckBox) terms.findViewById(R.id.second_check)).setChecked(true);
        terms.findViewById(R.id.btn_accept).performClick();

        assertOpens(Activity_Permission.class, Loopers.nextStarted(terms));
        // Accepting records the terms as seen, so a later launch skips them.
        assertFalse(app.getSharedPreferences("intro_slider-welcome", 0).getBoolean("IsFirstTimeLaunch_terms", true));
    }

    @Test
    public void permissionScreenGoesOnOnceStorageIsGranted() throws Exception {
        // Permissions are granted beforehand, so the tap goes on without a request.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity_Permission permission = open(Activity_Permission.class, new Intent().putExtra("issplash", 1));

        permission.findViewById(R.id.iv_permission).performClick();

        assertOpens(MainActivity.class, Loopers.nextStarted(permission));
    }

    @Test
    public void startScreenOpensTheUnseenExtraScreens() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // flagV and flagW are both 1 from setup, so the start screen leads through both extra
        // screens and then home.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("issplash", 1));
        main.findViewById(R.id.iv_start).performClick();
        Intent extra1 = Loopers.nextStarted(main);
        assertOpens(ExtraScreenActivity.class, extra1);

        ExtraScreenActivity first = open(ExtraScreenActivity.class, extra1);
        first.findViewById(R.id.iv_continue).performClick();
        Intent extra2 = Loopers.nextStarted(first);
        assertOpens(ExtraScreen2Activity.class, extra2);

        ExtraScreen2Activity second = open(ExtraScreen2Activity.class, extra2);
        second.findViewById(R.id.iv_continue).performClick();
        assertOpens(FMActivity_Home.class, Loopers.nextStarted(second));
    }

    @Test
    public void secondLaunchSkipsTheFirstRunScreens() throws Exception {
        // All four first-run keys are marked seen. commit() writes synchronously, so the splash
        // reads them at once.
        app.getSharedPreferences("intro_slider-welcome", 0).edit().putBoolean("IsFirstTimeLaunch_terms", false)
                .putBoolean("IsFirstTimeLaunch_permission", false).putBoolean("IsFirstTimeLaunch_extra1", false)
                .putBoolean("IsFirstTimeLaunch_extra2", false).commit();
        // With flagB0 at 0 the start screen is skipped too.
        AdManager.flagB0 = 0;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertOpens(FMActivity_Home.class, Loopers.nextStarted(splash));
    }

    @Test
    public void startShowsTheSplashsPreloadedAdBehindItsDialogThenGoesOn() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AdManager.termsScreenMode = AdManager.permissionScreenMode = AdManager.flagB0 = AdManager.flagV = AdManager.flagW = 0;
        // Cleared so the asserts below read the instance the splash creates.
        AdManager.instance = null;
        File folder = java.nio.file.Files.createTempDirectory("config").toFile();
        java.nio.file.Files.writeString(new File(folder, "config.json").toPath(), "{\"admobEnabled\": 1, \"splashShowType\": 1, "
                + "\"interstitialDialogFlag\": 1, \"splashIds\": [\"splash-unit\"], \"rewardedIds\": [\"interstitial-unit\"]}");
        server = ConfigServer.start(8765, folder);
        try {
            Loopers.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals("splash-unit", AdManager.instance.adMobInterstitial.adUnitId);

            MainActivity main = open(MainActivity.class, new Intent().putExtra("issplash", 1));
            main.findViewById(R.id.iv_start).performClick();
            // The dialog shows while the ad runs and is gone once home has opened.
            assertTrue(AdManager.instance.progressDialog.isShowing());
            assertOpens(FMActivity_Home.class, Loopers.nextStarted(main));
            assertFalse(AdManager.instance.progressDialog.isShowing());
            // After the splash ad is used, the interstitial switches to the first rewardedIds
            // unit.
            assertEquals("interstitial-unit", AdManager.instance.adMobInterstitial.adUnitId);
        } finally {
            // These statics come from the served config. They are reset so later tests see the
            // defaults.
            AdManager.splashShowType = AdManager.interstitialDialogFlag = 0;
            AdManager.splashIds = new String[]{"", ""};
            AdManager.rewardedIds = new String[]{"", ""};
        }
    }

    @Test
    public void mainScreenSharesTheBannerAndRatesInTheStore() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = open(MainActivity.class, new Intent().putExtra("issplash", 1));

        main.findViewById(R.id.iv_share).performClick();
        Intent share = Loopers.nextStarted(main);
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The banner is shared through the app's FileProvider, inside a chooser.
        assertTrue(String.valueOf(shared.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://" + app.getPackageName() + ".provider/"));

        main.findViewById(R.id.iv_rate).performClick();
        Intent rate = Loopers.nextStarted(main);
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }

    @Test
    public void theStartScreensOtherControlsOpenTheirPages() throws Exception {
        AdManager.headerGifUrl = "https://apps.example/more";
        AdManager.rateUrl = "https://apps.example/rate";
        MainActivity main = open(MainActivity.class, new Intent().putExtra("issplash", 1));
        main.findViewById(R.id.iv_more).performClick();
        assertEquals("https://apps.example/more", Loopers.nextStarted(main).getDataString());
        main.findViewById(R.id.iv_privacy).performClick();
        assertOpens(com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.WebActivity.class, Loopers.nextStarted(main));

        ExtraScreen2Activity second = open(ExtraScreen2Activity.class, new Intent().putExtra("issplash", 1));
        second.findViewById(R.id.ll_play).performClick();
        Intent play = Loopers.nextStarted(second);
        assertEquals("https://apps.example/rate", play.getDataString());
        // The Custom Tabs session extra shows the rate page opens in a custom tab, not a plain
        // browser intent.
        assertTrue(play.hasExtra("android.support.customtabs.extra.SESSION"));
        second.findViewById(R.id.ll_player).performClick();
        assertOpens(com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_ModsList.class, Loopers.nextStarted(second));
    }

    @Test
    public void openingAPushNotificationOpensTheFirstScreen() throws Exception {
        AdManager.termsScreenMode = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ((com.onesignal.k1_2.OpenedHandler) com.onesignal.k1_2.n).a(new org.json.JSONObject());

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertOpens(SplashActivity.class, opened);
        // The start comes from outside an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // for that.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
