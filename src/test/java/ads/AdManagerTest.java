package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.CustomIntAds_Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AppCompatActivity activity;
    private int calls;
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onComplete() {
            calls++;
        }
    };

    /**
     * AdManager keeps its state in statics and a singleton. Every field a test touches is reset
     * here, so one test's flags and lists cannot leak into the next.
     */
    @Before
    public void setUp() {
        AdManager.instance = null;
        AdManager.admobEnabled = 0;
        AdManager.facebookEnabled = 0;
        AdManager.customAdsEnabled = 0;
        AdManager.nativeAdEnabled = 0;
        AdManager.nativeStyleFlag = 0;
        AdManager.bannerMode = 0;
        AdManager.splashGifEnabled = 0;
        AdManager.showCounter = -1;
        AdManager.interstitialState = "Start";
        AdManager.nativeState = "Start";
        AdManager.rewardedIds = new String[]{"", ""};
        AdManager.nativeIds = new String[]{"", ""};
        AdManager.bannerIds = new String[]{"", ""};
        AdManager.nativeAds.clear();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * One native-format house ad. The name carries a " / Free" suffix and the description is
     * padded. The gate test expects "Block Racer" shown and the rating "4.5" shown as "(4.5)".
     */
    private static JSONArray houseAds() throws Exception {
        return new JSONArray().put(new JSONObject()
                .put("ad_id", 1).put("app_name", "Block Racer / Free").put("app_packageName", "com.example.racer")
                .put("app_logo", "logo.png").put("app_banner", "banner.png").put("app_shortDecription", " Race blocks ")
                .put("app_rating", "4.5").put("app_download", "10K").put("app_AdFormat", "native"));
    }

    /**
     * Each call replaces the activity's content with a fresh slot, so a slot from an earlier step
     * is detached.
     */
    private FrameLayout slot() {
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        return slot;
    }

    @Test
    public void gateReachesItsCallbackWithAdsOff() {
        // With every network off, the gate calls its callback synchronously, before anything is
        // idled.
        AdManager.getInstance(activity).showAdWithInterval(activity, callback, 0);

        assertEquals(1, calls);
    }

    @Test
    public void gateShowsAnInterstitialAndMovesOnWhenItIsDismissed() {
        AdManager.admobEnabled = 1;
        AdManager.rewardedIds = new String[]{"interstitial-unit", ""};
        AdManager manager = AdManager.getInstance(activity);

        manager.showAdWithInterval(activity, callback, 0);
        // The callback is held back behind the progress dialog until the interstitial has loaded
        // and been dismissed.
        assertEquals(0, calls);
        assertTrue(manager.progressDialog.isShowing());
        // Idling the main looper runs the load, show and dismissal. After that the callback has
        // fired once, the dialog is gone and the state reads Loaded.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls);
        assertFalse(manager.progressDialog.isShowing());
        assertEquals("Loaded", AdManager.interstitialState);
    }

    @Test
    public void gateOpensTheHouseAdAndItsCloseMovesOnOnce() throws Exception {
        AdManager.admobEnabled = 1;
        AdManager.customAdsEnabled = 1;
        AdManager manager = AdManager.getInstance(activity);
        manager.parseCustomAds(houseAds());

        // With custom ads on and house ads parsed, the gate starts the house-ad activity instead
        // of waiting on the network, and holds the callback.
        manager.showAdWithInterval(activity, callback, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), started.getComponent().getClassName());
        CustomIntAds_Activity houseAd = Robolectric.buildActivity(CustomIntAds_Activity.class, started).setup().get();
        assertEquals("Block Racer", ((TextView) houseAd.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("(4.5)", ((TextView) houseAd.findViewById(R.id.tv_rating)).getText().toString());
        assertEquals(0, calls);

        // Both close and back are pressed, and the callback must still run exactly once.
        houseAd.findViewById(R.id.btn_close).performClick();
        houseAd.onBackPressed();

        assertTrue(houseAd.isFinishing());
        assertEquals(1, calls);
    }

    @Test
    public void nativeSlotShowsTheNetworkAdOrTheHouseAdOrHides() throws Exception {
        AdManager.admobEnabled = 1;
        AdManager.nativeIds = new String[]{"native-unit", ""};
        FrameLayout slot = slot();
        // First case: the network native ad fills the slot once the looper is idled.
        AdManager.getInstance(activity).showAdInSlot(activity, slot, null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Native ad: native-unit", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());

        // With an empty unit id and house ads enabled, the slot shows the house ad synchronously
        // and stays visible.
        AdManager.nativeIds = new String[]{"", ""};
        AdManager.customAdsEnabled = 1;
        AdManager.nativeAdEnabled = 1;
        AdManager.nativeStyleFlag = 1;
        AdManager.getInstance(activity).parseCustomAds(houseAds());
        FrameLayout houseSlot = slot();
        AdManager.getInstance(activity).showAdInSlot(activity, houseSlot, null, 0);
        assertEquals("Block Racer", ((TextView) houseSlot.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals(View.VISIBLE, houseSlot.getVisibility());

        // With the static house-ad list cleared there is nothing to show, so the slot must become
        // GONE.
        AdManager.nativeAds.clear();
        FrameLayout emptySlot = slot();
        AdManager.getInstance(activity).showAdInSlot(activity, emptySlot, null, 0);
        assertEquals(View.GONE, emptySlot.getVisibility());
    }

    @Test
    public void bannerSlotFollowsTheBannerMode() {
        AdManager.admobEnabled = 1;
        AdManager.bannerIds = new String[]{"banner-unit", ""};
        AdManager.nativeIds = new String[]{"native-unit", ""};

        // bannerMode 2 shows a banner, 1 shows a native ad without a media view, and 0 hides the
        // slot.
        AdManager.bannerMode = 2;
        FrameLayout bannerSlot = slot();
        AdManager.getInstance(activity).showBannerAd(activity, bannerSlot);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = (FrameLayout) bannerSlot.findViewById(R.id.banner_container);
        assertEquals("Banner ad: banner-unit",
                ((TextView) ((FrameLayout) banner.getChildAt(0)).getChildAt(0)).getText().toString());

        AdManager.bannerMode = 1;
        FrameLayout nativeSlot = slot();
        AdManager.getInstance(activity).showBannerAd(activity, nativeSlot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Native ad: native-unit", ((TextView) nativeSlot.findViewById(R.id.ad_headline)).getText().toString());
        assertNull(nativeSlot.findViewById(R.id.ad_media));

        AdManager.bannerMode = 0;
        FrameLayout hiddenSlot = slot();
        AdManager.getInstance(activity).showBannerAd(activity, hiddenSlot);
        assertEquals(View.GONE, hiddenSlot.getVisibility());
    }

    @Test
    public void parseMoreAppsListsOtherAppsOnly() throws Exception {
        JSONArray apps = new JSONArray();
        for (String pkg : new String[]{"com.example.one", activity.getPackageName(), "com.example.two"}) {
            apps.put(new JSONObject().put("app_id", 1).put("app_name", "App " + pkg).put("app_packageName", pkg)
                    .put("app_logo", "https://cdn.example/" + pkg + ".png").put("app_status", "1"));
        }

        // The app's own package is left out and the order of the rest is kept: three entries in,
        // two out.
        AdManager.parseMoreApps(new JSONObject().put("MORE_APP_SPLASH", apps), activity);

        assertEquals(2, AdManager.moreAppList.size());
        assertEquals("com.example.one", AdManager.moreAppList.get(0).packageName);
        assertEquals("App com.example.two", AdManager.moreAppList.get(1).name);
    }

    @Test
    public void gifHeaderAsksBeforeOpeningItsLinkInACustomTab() {
        AdManager.splashGifEnabled = 1;
        AdManager.splashGifUrlMain = "https://cdn.example/header.gif";
        AdManager.splashRedirectUrl = "https://games.example/play";
        RelativeLayout header = new RelativeLayout(activity);
        activity.setContentView(header);

        AdManager.showGifHeader(activity, header);
        assertEquals(View.VISIBLE, header.getVisibility());
        // The click only opens a confirmation dialog. No activity starts until its positive button
        // is pressed.
        header.findViewById(R.id.iv_anim).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://games.example/play", opened.getDataString());
        // The Custom Tabs session extra shows the link was opened as a custom tab, not as a plain
        // view intent.
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
