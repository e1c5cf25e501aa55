package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import app.session.v3_2;
import app.vpn.g1_2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f_2;
import com.anchorfree.sdk.k0_2;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.ThankYouActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.WebActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;

import java.nio.file.Files;
import java.nio.file.Paths;

import ads.AdManager;
import listeners.SessionEventReporter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests for the back screen, its exit dialog, the thank-you screen and the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void configWithTwoMoreAppsAndTheBackScreen() throws Exception {
        AdManager.admobEnabled = 0;
        AdManager.backScreenMode = 1;
        AdManager.flagB0 = 0;
        AdManager.flagV = 0;
        AdManager.flagW = 0;
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // The more-apps list comes from the stub config.json. A bare Activity serves as the
        // context.
        AdManager.parseMoreApps(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/configserver/config.json")))), any);
    }

    /**
     * Idle first, so starts posted to the main looper have happened before the next started
     * activity is read.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Home's back opens BackActivity because backScreenMode is 1. The screen is built from that
     * same intent.
     */
    private BackActivity backScreen() {
        FMActivity_Home home = Robolectric.buildActivity(FMActivity_Home.class).setup().get();
        home.onBackPressed();
        Intent back = next(home);
        assertOpens(BackActivity.class, back);
        return Robolectric.buildActivity(BackActivity.class, back).setup().get();
    }

    private static Dialog exitDialog(BackActivity back) {
        back.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homesBackOpensTheMoreAppsWhoseTapOpensTheStore() {
        BackActivity back = backScreen();
        GridView grid = back.findViewById(R.id.gvAppList);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_app_name);
        assertEquals("Skin Maker", name.getText().toString());
        grid.performItemClick(null, 0, 0);
        // Position 0 opens the store page of its app, while position 1's name is checked above.
        assertEquals("market://details?id=com.example.blockbuilder", next(back).getDataString());
    }

    @Test
    public void noGoesToTheFirstUnseenExtraScreenOrTheStartOrHome() {
        BackActivity back = backScreen();
        exitDialog(back).findViewById(R.id.img_exit_no).performClick();
        assertOpens(FMActivity_Home.class, next(back));

        // The same BackActivity is reused. The flags are read when "No" is tapped, not when the
        // screen is built.
        AdManager.flagB0 = 1;
        exitDialog(back).findViewById(R.id.img_exit_no).performClick();
        assertOpens(MainActivity.class, next(back));

        // flagB0 is still 1 here, so flagW takes precedence over it.
        AdManager.flagW = 1;
        exitDialog(back).findViewById(R.id.img_exit_no).performClick();
        assertOpens(ExtraScreen2Activity.class, next(back));
    }

    @Test
    public void yesStopsTheVpnAndThankYouClosesTheApp() {
        // Both callbacks ignore their outcome. The CONNECTED assert below checks that the session
        // started.
        v3_2.a().b().e(new j3.a_2(), new j4.a_2<o3.d_2>() {
            @Override
            public void a(l4.n_2 error) {
            }

            @Override
            public void b(o3.d_2 user) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ((f_2) v3_2.a().a()).a(new SessionConfig.b_2().b("us").a(), new SessionEventReporter());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(g1_2.CONNECTED, k0_2.c().getState());
        BackActivity back = backScreen();

        // "Yes" must end the session before the thank-you screen opens.
        exitDialog(back).findViewById(R.id.img_exit_yes).performClick();
        Intent thanks = next(back);

        assertOpens(ThankYouActivity.class, thanks);
        assertEquals(g1_2.IDLE, k0_2.c().getState());
        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        thankYou.findViewById(R.id.ok).performClick();
        assertTrue(thankYou.isFinishing());
    }

    @Test
    public void privacyOpensThePolicyPageOfTheConfig() {
        AdManager.headerGifUrl2 = "https://apps.example/privacy";
        FMActivity_Home home = Robolectric.buildActivity(FMActivity_Home.class).setup().get();

        home.findViewById(R.id.iv_privacy).performClick();
        Intent policy = next(home);
        assertOpens(WebActivity.class, policy);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();

        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://apps.example/privacy", shadowOf(page).getLastLoadedUrl());
        // a link that no installed app opens leaves the page as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "unknown-scheme:page"));
    }
}
