package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.session.SessionManager;
import app.session.v3_2;
import app.vpn.g1_2;

import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.f_2;
import com.anchorfree.sdk.k0_2;
import com.pesonal.adsdk.VPNService;
import com.sun.net.httpserver.HttpServer;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities.VPN_Main_Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ads.AdManager;
import configserver.ConfigServer;
import testing.Loopers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests for the VPN screen, the splash's SDK setup and the toast shown for each SDK error.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void idleVpnAndStartSettings() {
        ((f_2) v3_2.a().a()).b(new listeners.SessionEventReporter());
        shadowOf(Looper.getMainLooper()).idle();
        // getField sees only public fields and setInt(null, …) needs static ints. A renamed field
        // fails setup with an AssertionError instead of leaving an old value.
        for (String screen : new String[]{"termsScreenMode", "permissionScreenMode", "flagB0", "flagV", "flagW", "admobEnabled", "lastVersionCode", "flagC0"}) {
            try {
                AdManager.class.getField(screen).setInt(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        AdManager.isAdEnabled = false;
        // The VPN screen picks its location from this list. tapsConnect checks that the list
        // itself stays unchanged.
        AdManager.countryCode = "us,de";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private SplashActivity splashWithConfig(String config) throws Exception {
        File dir = folder.newFolder();
        Files.writeString(new File(dir, "config.json").toPath(), config);
        for (String file : new String[]{"vpn.json", "location.json"}) {
            Files.copy(new File("stubs/configserver", file).toPath(), new File(dir, file).toPath());
        }
        server = ConfigServer.start(8765, dir);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }


    private static g1_2 state() {
        return k0_2.c().getState();
    }

    @Test
    public void splashSetsUpTheSdkAndOpensTheVpnScreenInsideTheWindow() throws Exception {
        SplashActivity splash = splashWithConfig("{\"vpnMode\": 1, \"flagC0\": 1, \"countryCodeA\": \"00\", \"countryCodeB\": \"23\"}");

        // With flagC0 at 1 the splash opens the VPN screen. In splashAutoConnect, lastVersionCode
        // is set instead, and the splash goes straight to home.
        assertEquals(VPN_Main_Activity.class.getName(), Loopers.nextStarted(splash).getComponent().getClassName());
        // clientInfo is filled asynchronously, so wait for it before reading SessionManager.
        Loopers.idleUntil(() -> splash.clientInfo != null);
        assertEquals("https://partner-api.example", SessionManager.clientInfo.baseUrl);
        assertEquals("furniture_carrier", SessionManager.clientInfo.carrierId);
        assertEquals(3, SessionManager.providers.size());
    }

    @Test
    public void tapsConnectAndMoveOnThenDisconnect() throws Exception {
        VPN_Main_Activity screen = Robolectric.buildActivity(VPN_Main_Activity.class, new Intent().putExtra("issplash", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.img_connect).performClick();

        assertEquals(FMActivity_Home.class.getName(), Loopers.nextStarted(screen).getComponent().getClassName());
        assertEquals(g1_2.CONNECTED, state());
        assertTrue(Arrays.asList("us", "de").contains(k0_2.c().getSession().virtualLocation));
        assertEquals("us,de", AdManager.countryCode);

        // The session from the first tap is still connected, so this screen's tap disconnects it.
        VPN_Main_Activity again = Robolectric.buildActivity(VPN_Main_Activity.class, new Intent().putExtra("issplash", 2)).setup().get();
        again.findViewById(R.id.img_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(g1_2.IDLE, state());
    }

    @Test
    public void eachSdkErrorShowsItsOwnToast() {
        Robolectric.buildActivity(VPN_Main_Activity.class, new Intent().putExtra("issplash", 1)).setup();
        Object[][] cases = {
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new app.connstate.m_2(181), "Connection with vpn server was lost"},
                {new app.connstate.m_2(191), "Client traffic exceeded"},
                {new l4.q_2(), "User revoked vpn permissions"},
                {new l4.i_2(), "Check internet connection"},
        };
        // Idle after each failure so its toast is shown before the next case replaces it.
        for (Object[] c : cases) {
            k0_2.c().fail((l4.n_2) c[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void splashAutoConnectStartsTheVpnServiceAndGoesOn() throws Exception {
        SplashActivity splash = splashWithConfig("{\"vpnMode\": 1, \"lastVersionCode\": 1, \"extraText\": \"us,de\", \"countryCodeA\": \"00\", \"countryCodeB\": \"23\"}");

        assertEquals(FMActivity_Home.class.getName(), Loopers.nextStarted(splash).getComponent().getClassName());
        assertEquals(g1_2.CONNECTED, state());
        assertEquals(VPNService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void removingTheTaskStopsTheVpn() throws Exception {
        VPN_Main_Activity screen = Robolectric.buildActivity(VPN_Main_Activity.class, new Intent().putExtra("issplash", 1)).setup().get();
        screen.findViewById(R.id.img_connect).performClick();
        Loopers.idleUntil(() -> state() == g1_2.CONNECTED);

        // A fresh service instance is enough: removing the task must end the shared session.
        Robolectric.buildService(VPNService.class).create().get().onTaskRemoved(new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(g1_2.IDLE, state());
    }
}
