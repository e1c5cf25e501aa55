/*
 * Picks and shows ads for the app's screens. Full-screen ads come through the Google Mobile Ads
 * and Facebook ads SDKs, native and banner ads are placed into a caller's ViewGroup, and in-house
 * ads are built from JSON lists when a network is off or has no unit id. Configuration is read
 * from public static fields whose defaults turn every source off. Load state moves through the
 * strings Start, Loading, Loaded and Fail, so a second request is not started while one is
 * pending. The static showCounter, raised by the interval methods and by incrementShowCounter,
 * chooses between sources by its remainder modulo an interval. Callers take the shared instance
 * from getInstance, which also rebinds the static activity that several loads read, and call
 * release when the owning screen goes away.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.pesonal.adsdk.CustomIntAds_Activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p6.l2_2;
import p6.z2_2;

import p7.i30;
import p7.jt;

/**
 * The shared instance holds the loaded ad objects in instance fields, while configuration,
 * counters and load states are static. A second instance built with the public constructor would
 * share the static part but not the loaded ads.
 */
public final class AdManager {

    /**
     * showRedirectConfirm runs this only when the user presses YES, and before it closes the
     * dialog.
     */
    public interface RedirectCallback {
        void onConfirm();
    }

    /**
     * Created on the first getInstance call and never cleared in this class, so release leaves the
     * instance in place for reuse.
     */
    public static AdManager instance;

    public static SharedPreferences prefs;
    /**
     * Replaced on every getInstance and constructor call. loadInterstitial's network check, the
     * Facebook ad constructors, Glide in showCustomNativeAd and populateNativeAdView's follow-up
     * preload all read this field rather than a parameter, so they act on the activity passed most
     * recently.
     */
    public static Activity activity;

    // custom ads
    public static ArrayList nativeAds = new ArrayList<>();

    public static String[] splashIds = {"", ""};
    /**
     * Where this class reads these id arrays, it reads only index 0. rewardedIds[0] is the unit id
     * of the full-screen load in loadInterstitial and showInterstitialAd. An empty string there
     * sends showInterstitialAd to the in-house path and makes loadInterstitial return without a
     * request.
     */
    public static String[] rewardedIds = {"", ""};
    public static String[] nativeIds = {"", ""};
    public static String[] bannerIds = {"", ""};
    public static String[] moreAppIds = {"", ""};
    public static String[] fallbackIds = {"", ""};

    /**
     * An empty index 0 makes showInterstitialWithDialog (interstitial ids) or showAdInSlot (native
     * ids) skip the Facebook path.
     */
    public static String[] facebookInterstitialIds = {"", ""};
    public static String[] facebookNativeIds = {"", ""};

    public static String adTitle = "";
    public static String adTitleText = "";

    public static String headerGifUrl = "";
    public static String headerGifUrl2 = "";
    public static String headerGifUrl3 = "";

    public static String appName = "";
    public static String appLogoUrl = "";
    public static String appBannerUrl = "";

    public static boolean isAdEnabled = false;
    public static int flagB = 0;
    public static int nativeStyleFlag = 0;
    /**
     * 0 keeps showBannerAd from loading anything, 2 loads a banner ad, and any other non-zero
     * value puts a small native ad in the banner slot. The value 1 also picks the small banner
     * layout in createAdView, and it is the only value for which preloadNativeAdBackup loads.
     */
    public static int bannerMode = 0;
    /**
     * Must be exactly 1 for in-house ads to appear, either as the full-screen activity in
     * showInterstitialAd or as a view in showCustomNativeAd.
     */
    public static int customAdsEnabled = 0;
    /**
     * When 0, showBannerAd and the unstyled branch of showCustomNativeAd hide an empty slot with
     * GONE. Any other value leaves the slot's visibility as it was.
     */
    public static int hideWhenEmpty = 0;
    /**
     * showSplashAd passes this as the interval to showInterstitialWithDialog.
     */
    public static int splashMode = 0;

    /**
     * Colors are stored as hex without the leading '#', which is added before Color.parseColor.
     * Six digits are RRGGBB and eight are AARRGGBB, so "00ffffff" is white with zero alpha, fully
     * transparent. A value of another length or with non-hex characters makes parseColor throw
     * IllegalArgumentException when a view is styled.
     */
    public static String buttonColor = "000000";
    public static String nativeBgColor = "00ffffff";
    public static String spaceColor = "00ffffff";
    public static String headlineColor = "000000";
    public static String bodyColor = "000000";

    /**
     * Most checks need exactly 1. showBannerAd instead accepts any non-zero admobEnabled.
     * showAdInSlot returns early for any pair that holds a value other than 0 or 1.
     * showAdWithInterval completes the callback for any admobEnabled other than 1.
     */
    public static int admobEnabled = 0;
    public static int facebookEnabled = 0;
    public static int nativeAdEnabled = 0;
    /**
     * When this is 1 and isLoadingFlag is false, showInterstitialAd shows a transparent full-width
     * progress dialog and starts a DismissCountdownTimer in place of its show-or-load branch.
     */
    public static int interstitialDialogFlag = 0;
    public static int flagQ = 0;

    /**
     * Load state of adMobInterstitial: Start before any request or after a reset, Loading while a
     * request is out, Loaded after success, Fail after an error. loadInterstitial starts a request
     * only from Start or Fail.
     */
    public static String interstitialState = "Start";
    /**
     * The same states for loadedNativeAd. preloadNativeAd drives them, and they reset to Start
     * when populateNativeAdView consumes the ad or release drops it.
     */
    public static String nativeState = "Start";
    /**
     * Wall-clock milliseconds of the last interstitial load result, success or failure.
     * loadInterstitial keeps a Loaded ad only while less than four hours have passed since this
     * time.
     */
    public static long lastLoadTime = 0L;
    public static int splashShowType = 0;

    public static int flagV = 0;
    public static int flagW = 0;
    public static int flagX = 0;
    public static int flagY = 0;
    public static int flagZ = 0;

    public static int flagA0 = 0;
    public static int flagB0 = 0;
    public static int flagC0 = 0;
    public static String countryCodeA = "0";
    public static String countryCodeB = "0";
    public static String countryCode = "US";

    public static int lastVersionCode = 0;
    public static String extraText = "";

    public static int flagI0 = 0;

    public static int termsScreenMode = 0;
    public static int permissionScreenMode = 0;
    public static int vpnMode = 0;
    public static int backScreenMode = 0;
    public static int exitDialogMode = 0;
    public static int vpnRetryOnError = 0;

    public static int qurekaEnabled1 = 0;
    public static int qurekaEnabled2 = 0;
    public static int qurekaEnabled3 = 0;
    public static String qurekaRedirectUrl = "";
    public static String qurekaRedirectUrl2 = "";
    public static String qurekaRedirectUrl3 = "";
    public static String qurekaGifUrl = "";
    public static String qurekaGifUrl2 = "";
    public static String qurekaGifUrl3 = "";

    public static String splashRedirectUrl = "";
    public static int splashGifEnabled = 0;
    public static String splashGifUrlMain = "";

    public static String rateUrl = "";
    public static String installUrl = "";
    public static String shareUrl = "";

    /**
     * Starts at -1 so the first increment gives 0, and 0 is a multiple of any interval. Example
     * with interval 3: successive interval calls see 0, 1, 2, 3, 4, so showAdWithInterval shows an
     * ad on the first and fourth calls and completes at once on the others.
     */
    public static int showCounter = -1;
    /**
     * Only showInterstitialAd reads this. While it is true, the countdown-dialog branch is skipped
     * even when interstitialDialogFlag is 1.
     */
    public static boolean isLoadingFlag = false;

    /**
     * parseMoreApps fills this from the remote list, leaving out the entry for this app's own
     * package.
     */
    public static ArrayList<MoreAppItem> moreAppList;
    public static int nativeAdIndex;

    /**
     * Each show method that builds a dialog replaces this, so release and the ad callbacks dismiss
     * only the one built last.
     */
    public Dialog progressDialog;

    /**
     * Built fresh on each Facebook path of showInterstitialWithDialog; its listener shows it as
     * soon as it loads.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the full-screen ad between load and show. loadInterstitial's success callback sets it.
     * It is cleared on load failure, on expiry, by release and by one of the callbacks attached in
     * showInterstitialAd.
     */
    public s6.a_2 adMobInterstitial = null;
    public s6.a_2 adMobInterstitialBackup = null;

    /**
     * Banner loaded ahead of time by loadBanner. showBannerAd in mode 2 moves it into the slot,
     * clears the field and starts the next load.
     */
    public j6.g_2 bannerAd = null;

    /**
     * Native ad that preloadNativeAd loads for showAdInSlot's medium slot. populateNativeAdView
     * clears it after use.
     */
    public w6.b_2 loadedNativeAd = null;
    /**
     * Native ad for the banner slot, filled by preloadNativeAdBackup or by showBannerAd's own
     * loader and cleared once shown.
     */
    public w6.b_2 preloadedNativeAd = null;

    /**
     * The two medium native layouts; createAdView picks one by layoutIndex for mode 1.
     */
    public Integer[] medLayoutIds = {
        R.layout.ad_unit_admob_med,
        R.layout.ad_unit_admob_med2
    };
    /**
     * Drawn once per instance, so every medium native shown through the shared instance uses the
     * same one of the two layouts for the life of that instance.
     */
    public int layoutIndex = new Random().nextInt(2);

    static {
        new ArrayList<>();
        // moreAppList exists from class load, so parseMoreApps can add to it without creating it.
        // nativeAdIndex starts at the first custom ad.
        moreAppList = new ArrayList<>();
        nativeAdIndex = 0;
    }

    /**
     * Rebinds the static activity. getInstance reuses one instance, so the loaded ads in the
     * instance fields are shared between screens.
     */
    public AdManager(Activity activityLocal) {
        activity = activityLocal;
    }

    /**
     * The activity is replaced even when the instance already exists. Each screen that calls this
     * becomes the context for later loads that read the static field.
     */
    public static AdManager getInstance(Activity activityLocal) {
        activity = activityLocal;
        if (instance == null) {
            instance = new AdManager(activityLocal);
        }
        return instance;
    }

    /**
     * Drops what this manager holds before the screen that owns it is left: the progress dialog,
     * the banner and the native and full-screen ads.
     */
    public final void release() {
        // Only the dialog built last can be reached here, and one that is not showing is left
        // alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        bannerAd = null;
        if (loadedNativeAd != null) {
            loadedNativeAd.a();
            loadedNativeAd = null;
            // The state goes back to Start only when a loaded ad was held. A request still in
            // flight keeps Loading, so preloadNativeAd will not start a second one, and the
            // pending result can still land in loadedNativeAd.
            nativeState = "Start";
        }
        if (preloadedNativeAd != null) {
            preloadedNativeAd.a();
            preloadedNativeAd = null;
        }
        // Only the primary interstitial and its state are reset. interstitialAd,
        // adMobInterstitialBackup and lastLoadTime keep their values.
        adMobInterstitial = null;
        interstitialState = "Start";
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * it returns false. A connected network without working internet still gives true.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * showSplashAd calls this for issplash 1, so a splash that shows nothing still advances the
     * count that the interval checks use.
     */
    public final void incrementShowCounter() {
        showCounter++;
    }

    /**
     * Rebuilds moreAppList from the MORE_APP_SPLASH array. A missing array throws before the clear
     * and leaves the old list. A missing or mistyped field in any entry ends the loop, with only
     * the earlier entries added. Entries whose app_packageName equals this app's package are
     * skipped. The jsonObject parameter is reused as the loop's current entry.
     */
    public static void parseMoreApps(JSONObject jsonObject, final Activity activity) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("MORE_APP_SPLASH");
            if (moreAppList != null) {
                moreAppList.clear();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                if (!jsonObject.getString("app_packageName").equals(activity.getPackageName())) {
                    // app_id and app_status are not stored, but getString still throws
                    // JSONException when either is missing, which ends the parse at this entry.
                    jsonObject.getString("app_id");
                    String name = jsonObject.getString("app_name");
                    String packageName = jsonObject.getString("app_packageName");
                    String logo = jsonObject.getString("app_logo");
                    jsonObject.getString("app_status");
                    // random rating strings, results unused
                    ("" + (Math.random() * 0.7899999618530273 + 4.300000190734863)).substring(0, 3);
                    ("" + (Math.random() * 7.789999961853027 + 4.300000190734863)).substring(0, 3);
                    String installedCheckPackage = jsonObject.getString("app_packageName");
                    try {
                        activity.getPackageManager().getApplicationInfo(installedCheckPackage, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    moreAppList.add(new MoreAppItem(name, packageName, logo));
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds nativeAds from the given array. Every key read must be present, including ad_id and
     * app_AdFormat, which are not stored; getInt also requires ad_id to be numeric. The first bad
     * entry ends the loop and leaves the entries before it. nativeAdIndex is not reset, and
     * nextCustomAd wraps it if the new list is shorter.
     */
    public final void parseCustomAds(JSONArray array) {
        try {
            ArrayList list = nativeAds;
            if (list != null) {
                list.clear();
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                CustomAdItem item = new CustomAdItem();
                jsonObject.getInt("ad_id");
                item.appName = jsonObject.getString("app_name");
                item.packageName = jsonObject.getString("app_packageName");
                item.logoUrl = jsonObject.getString("app_logo");
                item.bannerUrl = jsonObject.getString("app_banner");
                item.shortDescription = jsonObject.getString("app_shortDecription");
                // The rating stays a string. showCustomNativeAd later parses it with
                // Float.parseFloat, so a non-numeric value throws NumberFormatException at display
                // time.
                item.rating = jsonObject.getString("app_rating");
                item.downloads = jsonObject.getString("app_download");
                jsonObject.getString("app_AdFormat");
                nativeAds.add(item);
            }
        } catch (JSONException e) {
            e.toString();
        }
    }

    public final CustomAdItem nextCustomAd() {
        // The index wraps to 0 when it reaches the list size, or passes it after a shorter list was
        // parsed. An empty list would still fail at get(0), so callers check that the size is
        // non-zero first.
        if (nativeAdIndex >= nativeAds.size()) {
            nativeAdIndex = 0;
        }
        CustomAdItem customAdItem = (CustomAdItem) nativeAds.get(nativeAdIndex);
        // Example with three items: calls return items 0, 1 and 2, the index then reads 3, and the
        // next call wraps to item 0.
        nativeAdIndex = nativeAdIndex + 1;
        return customAdItem;
    }

    /**
     * Opens url in a Custom Tab with toolbar color #66bb6a and slide animations. When the package
     * com.android.chrome is installed, the intent is pinned to it; otherwise the system picks the
     * handler. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and setFlags replaces
     * any flags already on the intent. Any exception, such as no app being able to open the URL,
     * is printed and swallowed, so the caller sees no result.
     */
    public static void openUrlInBrowser(Context context, String url) {
        try {
            boolean isChromeInstalled = false;
            try {
                context.getPackageManager().getApplicationInfo("com.android.chrome", 0);
                isChromeInstalled = true;
            } catch (final PackageManager.NameNotFoundException e) {
                isChromeInstalled = false;
            }

            if (isChromeInstalled) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                int toolbarColor = Color.parseColor("#66bb6a");
                // parseColor already returns full alpha for a six-digit color, so OR-ing
                // 0xff000000 leaves this value unchanged.
                builder.setToolbarColor(0xff000000 | toolbarColor);
                builder.setStartAnimations(context, R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left);
                builder.setExitAnimations(context, R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                int toolbarColor = Color.parseColor("#66bb6a");
                builder.setToolbarColor(toolbarColor | 0xff000000);
                builder.setStartAnimations(context, R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left);
                builder.setExitAnimations(context, R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before sending the user to a URL. The context must be able to host a dialog, and the
     * AppCompat AlertDialog needs an AppCompat theme on it. callback is invoked without a null
     * check, so it must not be null if YES can be pressed.
     */
    public static void showRedirectConfirm(Context context, final RedirectCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the web?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The callback runs before cancel, so a browser launch starts while the dialog is
                // still up, and the dialog closes after.
                callback.onConfirm();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Fills llGifHeader with an animated image from splashGifUrlMain when splashGifEnabled is 1,
     * and hides it otherwise. Each call adds another inflated child, so two calls on one layout
     * stack two headers. A tap asks for confirmation and then opens splashRedirectUrl. The URL is
     * read at tap time, so a value changed after setup is the one opened.
     */
    public static void showGifHeader(final Activity activity, RelativeLayout llGifHeader) {
        if (splashGifEnabled == 1) {
            llGifHeader.setVisibility(View.VISIBLE);

            // Inflated with a null parent, so the layout_* attributes on the header layout's root
            // are not applied; addView gives the child default params instead.
            View child = activity.getLayoutInflater().inflate(R.layout.sdk_gif_anim_header, null);
            llGifHeader.addView(child);
            ImageView imageView = (ImageView) child.findViewById(R.id.iv_anim);
            Glide.with(activity).load(splashGifUrlMain).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.showRedirectConfirm(activity, new RedirectCallback() {
                        @Override
                        public final void onConfirm() {
                            AdManager.openUrlInBrowser(activity, AdManager.splashRedirectUrl);
                        }
                    });
                }
            });
        } else {
            llGifHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up three header slots the same way. Each is gated by its own flag being exactly 1 and
     * uses its own GIF and redirect URL: qurekaEnabled1 with qurekaGifUrl and qurekaRedirectUrl,
     * and the 2 and 3 fields likewise. A slot whose flag is anything else is hidden. All three
     * layouts must be non-null, since each is touched in both branches.
     */
    public static void showQurekaHeaders(final Activity activity, RelativeLayout qurekaHeader, RelativeLayout qurekaHeader2, RelativeLayout qurekaHeader3) {
        if (qurekaEnabled1 == 1) {
            qurekaHeader.setVisibility(View.VISIBLE);

            View child = activity.getLayoutInflater().inflate(R.layout.sdk_qureka_anim_header, null);
            qurekaHeader.addView(child);
            ImageView imageView = (ImageView) child.findViewById(R.id.iv_anim);
            Glide.with(activity).load(qurekaGifUrl).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.showRedirectConfirm(activity, new RedirectCallback() {
                        @Override
                        public final void onConfirm() {
                            AdManager.openUrlInBrowser(activity, AdManager.qurekaRedirectUrl);
                        }
                    });
                }
            });
        } else {
            qurekaHeader.setVisibility(View.GONE);
        }

        if (qurekaEnabled2 == 1) {
            qurekaHeader2.setVisibility(View.VISIBLE);

            View child = activity.getLayoutInflater().inflate(R.layout.sdk_qureka_anim_header, null);
            qurekaHeader2.addView(child);
            ImageView imageView = (ImageView) child.findViewById(R.id.iv_anim);
            Glide.with(activity).load(qurekaGifUrl2).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.showRedirectConfirm(activity, new RedirectCallback() {
                        @Override
                        public final void onConfirm() {
                            AdManager.openUrlInBrowser(activity, AdManager.qurekaRedirectUrl2);
                        }
                    });
                }
            });
        } else {
            qurekaHeader2.setVisibility(View.GONE);
        }

        if (qurekaEnabled3 == 1) {
            qurekaHeader3.setVisibility(View.VISIBLE);

            View child = activity.getLayoutInflater().inflate(R.layout.sdk_qureka_anim_header, null);
            qurekaHeader3.addView(child);
            ImageView imageView = (ImageView) child.findViewById(R.id.iv_anim);
            Glide.with(activity).load(qurekaGifUrl3).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.showRedirectConfirm(activity, new RedirectCallback() {
                        @Override
                        public final void onConfirm() {
                            AdManager.openUrlInBrowser(activity, AdManager.qurekaRedirectUrl3);
                        }
                    });
                }
            });
        } else {
            qurekaHeader3.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the ad layout for a size mode without attaching it. Mode 1 gives the medium layout
     * chosen by layoutIndex, 2 the small layout, 3 the banner layout or, when bannerMode is 1, the
     * small banner layout, and any other value the first medium layout. Modes 2 and 3 return
     * before setAdLayoutHeight, and that method acts only for mode 1, so only mode 1 changes the
     * container height.
     */
    public final View createAdView(Activity activity, ViewGroup sdkAdContainer, int adsize_mode) {
        View child;
        if (adsize_mode == 1) {
            child = activity.getLayoutInflater().inflate(medLayoutIds[layoutIndex], null);
        } else if (adsize_mode == 2) {
            return activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        } else if (adsize_mode == 3) {
            if (bannerMode == 1)
                return activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small_banner, null);
            return activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_bannerad, null);
        } else {
            child = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        }
        // set ad container height
        setAdLayoutHeight(activity, sdkAdContainer, adsize_mode);
        return child;
    }

    /**
     * Only mode 1 changes anything: the container gets MATCH_PARENT width and 35% of the display
     * height in pixels. Example: a display 2400 px tall gives 2400 * 35 / 100 = 840 px. The new
     * FrameLayout.LayoutParams replace the container's existing params, margins included.
     */
    public final void setAdLayoutHeight(final Activity activity, ViewGroup sdkAdContainer, int adsize_mode) {
        if (adsize_mode == 1) {
            Resources resources = activity.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int w = 35;
            int finalHeight = height * w / 100;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, finalHeight);
            sdkAdContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows a Facebook full-screen ad behind a non-cancelable progress dialog, or completes at
     * once. With a non-zero interval, the Facebook ad is tried when showCounter is not a multiple
     * of interval. With interval 0, it is tried only when admobEnabled is not 1. This method does
     * not change showCounter. Example with interval 2: a counter of 5 tries Facebook, while 4
     * completes at once. callback is called without a null check on the immediate path, so it must
     * not be null.
     */
    public final void showInterstitialWithDialog(final Activity activity, final AdCallback callback, final int interval) {
        // The dialog is built on every call but shown only on a Facebook path, with its window
        // sized to wrap its content.
        progressDialog = new Dialog(activity);
        LayoutInflater inflater1 = LayoutInflater.from(activity);
        final View dialogView = inflater1.inflate(R.layout.ad_progress_dialog, null);
        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (facebookEnabled == 1 && !facebookInterstitialIds[0].isEmpty()) {
            if (interval != 0) {
                // The modulo runs only when interval is non-zero, because interval == 0 takes the
                // else branch. A Facebook interstitial is tried only on the calls where the counter
                // is not a multiple of interval.
                if (showCounter % interval != 0) {
                    // isFinishing is read on the static activity, which getInstance last set, not
                    // on the activity parameter.
                    if (!AdManager.activity.isFinishing()) {
                        progressDialog.show();
                    }

                    // A new ad is built on each call and kept in interstitialAd so the onAdLoaded
                    // listener below can show it. The static activity is its context.
                    interstitialAd = new InterstitialAd(AdManager.activity, facebookInterstitialIds[0]);
                    InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig();
                    interstitialAd.loadAd(interstitialAdLoadConfigBuilder.withAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            super.onInterstitialDisplayed(ad);
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // Dismissal and an error both close the dialog and complete the flow.
                            // A successful load closes the dialog and shows the ad, leaving
                            // completion to dismissal.
                            progressDialog.dismiss();
                            if (callback != null)
                                callback.onComplete();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            super.onError(ad, adError);
                            progressDialog.dismiss();
                            if (callback != null)
                                callback.onComplete();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            super.onAdLoaded(ad);
                            progressDialog.dismiss();
                            interstitialAd.show();
                        }
                    }).build());
                    // Returning here keeps the trailing callback.onComplete from running, so the
                    // callback runs once, from the listener.
                    return;
                }
            } else {
                if (admobEnabled != 1) {
                    if (!AdManager.activity.isFinishing()) {
                        progressDialog.show();
                    }

                    interstitialAd = new InterstitialAd(AdManager.activity, facebookInterstitialIds[0]);
                    InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig();
                    interstitialAd.loadAd(interstitialAdLoadConfigBuilder.withAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            super.onInterstitialDisplayed(ad);
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            progressDialog.dismiss();
                            if (callback != null)
                                callback.onComplete();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            super.onError(ad, adError);
                            progressDialog.dismiss();
                            if (callback != null)
                                callback.onComplete();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            super.onAdLoaded(ad);
                            progressDialog.dismiss();
                            interstitialAd.show();
                        }
                    }).build());
                    // As above, this return leaves completion to the listener alone.
                    return;
                }
            }
        }
        // Reached when Facebook is off or has no unit id, or when the interval rules skip it.
        callback.onComplete();
    }

    /**
     * Shows a full-screen ad and calls callback when the flow is done. With admobEnabled other
     * than 1 or an empty rewardedIds[0], the in-house path runs: the next custom ad opens
     * CustomIntAds_Activity through its static fields when customAdsEnabled is 1, and otherwise
     * the callback completes at once. Otherwise one of three branches runs: the countdown dialog,
     * a held adMobInterstitial, or a fresh load behind a progress dialog. The listener block at
     * the end is attached to whatever adMobInterstitial holds at that point.
     */
    public final void showInterstitialAd(final Activity activity, final AdCallback callback) {
        if (admobEnabled != 1 || rewardedIds[0].isEmpty()) {
            // custom ads
            if (nativeAds.size() != 0) {
                // nextCustomAd advances the rotation even when customAdsEnabled is off and nothing
                // is shown.
                CustomAdItem rowDataCustom = nextCustomAd();
                if (rowDataCustom != null && customAdsEnabled == 1) {
                    // The item and callback reach the activity through static fields set before it
                    // starts. A second call before the activity reads them would replace them.
                    CustomIntAds_Activity.customAdItem = rowDataCustom;
                    CustomIntAds_Activity.adListener = callback;
                    activity.startActivity(new Intent(activity, CustomIntAds_Activity.class));
                    return;
                }
            }

            callback.onComplete();
            return;
        }

        if (interstitialDialogFlag == 1 && !isLoadingFlag) {
            progressDialog = new Dialog(activity);
            LayoutInflater inflater1 = LayoutInflater.from(activity);
            View dialogView = inflater1.inflate(R.layout.ad_progress_dialog, null);
            progressDialog.setContentView(dialogView);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();

            // The timer receives this manager, 1000 and the activity; nothing in this branch calls
            // callback.
            DismissCountdownTimer countdownTimer = new DismissCountdownTimer(this, 1000, activity);
            countdownTimer.start();
        } else {
            if (adMobInterstitial != null) {
                // The held ad is used without checking its age or interstitialState. The four-hour
                // limit is applied only inside loadInterstitial.
                adMobInterstitial.d(activity);
            } else {
                // The background load starts here, and a separate request with
                // InterstitialShowHandler follows, so two requests for the same unit id can be in
                // flight. Only the background one changes interstitialState.
                loadInterstitial(activity);

                progressDialog = new Dialog(activity);
                LayoutInflater inflater1 = LayoutInflater.from(activity);
                View dialogView = inflater1.inflate(R.layout.ad_progress_dialog, null);
                progressDialog.setContentView(dialogView);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                if (admobEnabled == 1 && !rewardedIds[0].isEmpty()) {
                    if (!AdManager.activity.isFinishing()) {
                        progressDialog.show();
                    }
                    j6.e_2.a_2 builder1 = new j6.e_2.a_2();
                    j6.e_2 request2 = new j6.e_2(builder1);
                    s6.a_2.a(activity, rewardedIds[0], request2, new InterstitialShowHandler(this, activity, callback));
                } else {
                    // no ads
                    callback.onComplete();
                }
            }
        }

        // attach the full screen callback once an interstitial is available
        if (adMobInterstitial != null) {
            // When adMobInterstitial was null before the branch above, its load is still pending
            // here, so this call attaches no listener.
            adMobInterstitial.b(new c5.a_2() {
                @Override
                public final void f() {
                    if (callback != null)
                        callback.onComplete();
                }

                @Override
                public final void i() {
                    // Clearing the ad and resetting to Start lets loadInterstitial request a new
                    // ad straight away instead of keeping the one just handled.
                    adMobInterstitial = null;
                    interstitialState = "Start";
                    loadInterstitial(activity);
                }

                @Override
                public final void g() {
                    // Marking Fail makes the next loadInterstitial drop the ad and request again.
                    // The callback still completes, so the flow continues.
                    interstitialState = "Fail";
                    if (callback != null)
                        callback.onComplete();
                }
            });
        }
    }

    /**
     * Builds a banner size from the screen width in dp and a height picked by width band, then
     * clamped between 50 and the smaller of 90 and 15% of the screen height in dp. Example: 360 dp
     * wide and 800 dp tall gives a cap of min(90, 120) = 90 and a band height of round(360 / 320 *
     * 50) = 56, so the result is 56. At 700 dp wide the band height is round(700 / 728 * 90) = 87.
     * When resources, metrics or configuration are missing, j6.f_2.q is used instead.
     */
    public final j6.f_2 getAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        // Width in dp, truncated by the int cast: 1080 px at density 3 gives 360.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        j6.f_2 adSize;
        if (screenHeightDp == -1) {
            adSize = j6.f_2.q;
        } else {
            // adaptive banner height, capped at 15% of the screen height
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The floor of 50 wins over the cap. On a screen 300 dp tall the cap is min(90, 45) =
            // 45, yet the result is 50.
            int finalHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new j6.f_2(adWidth, finalHeight);
        }
        adSize.d = true;
        return adSize;
    }

    /**
     * Keeps one full-screen ad ready. It returns when the static activity has no network, while a
     * load is pending, or while a Loaded ad is under four hours old (14,400,000 ms since
     * lastLoadTime). Otherwise it drops the held ad and sets Start; then, with a non-empty
     * rewardedIds[0], it sets Loading and sends a request. A failed load sets Fail and calls this
     * method again, which resets to Start and requests at once, so failed loads repeat as long as
     * the network check passes.
     */
    public final void loadInterstitial(final Context context) {
        // The check reads the static activity, not the context parameter used for the request.
        if (!isNetworkAvailable(activity)) {
            return;
        }

        if (interstitialState.equals("Loading")) {
            return;
        }

        boolean loaded = false;
        if (adMobInterstitial != null) {
            long timeInterval = new Date().getTime() - lastLoadTime;
            long cacheTime = 60 * 60 * 4 * 1000L; // 4 hours

            if (timeInterval < cacheTime && interstitialState.equals("Loaded"))
                loaded = true;
        }

        if (!loaded) {
            adMobInterstitial = null;
            interstitialState = "Start";
        }

        if (loaded) {
            return;
        }

        if (interstitialState.equals("Start") || interstitialState.equals("Fail")) {
            if (rewardedIds[0].isEmpty())
                return;

            j6.e_2.a_2 builder = new j6.e_2.a_2();
            j6.e_2 adRequest = new j6.e_2(builder);
            // Loading is set before the request, so a call arriving before the result returns at
            // the Loading check above.
            interstitialState = "Loading";

            s6.a_2.a(context, rewardedIds[0], adRequest, new s6.b_2() {

                @Override
                public final void c(j6.j_2 loadAdError) {
                    adMobInterstitial = null;
                    interstitialState = "Fail";

                    loadInterstitial(context);
                    // lastLoadTime is written after the retry call returns, so on failure it
                    // records when the retry was sent.
                    lastLoadTime = new Date().getTime();
                }

                @Override
                public final void d(s6.a_2 mInterstitialAd) {
                    interstitialState = "Loaded";
                    adMobInterstitial = mInterstitialAd;
                    lastLoadTime = new Date().getTime();
                }
            });
        }
    }

    /**
     * Fills a medium native slot. The medium layout is built first; when either network flag is 1,
     * it is attached with a colored spacer as a placeholder, and when both are 0 the container is
     * hidden. With both flags 1, an off-interval counter tries Facebook before AdMob, while an
     * on-interval counter or a zero interval tries AdMob first. With one flag 1 and the other 0,
     * only that network is tried. A held loadedNativeAd is shown at once; otherwise
     * loadNativeAdAndShow fetches one. showCounter is read here but not changed.
     */
    public final void showAdInSlot(final Activity activity, ViewGroup sdkAdContainer, final ImageView imageView, int interval) {

        // create the medium native layout
        final View adView = createAdView(activity, sdkAdContainer, 1);

        if (admobEnabled != 1 && facebookEnabled != 1) {
            if (admobEnabled == 0 && facebookEnabled == 0) {
                sdkAdContainer.setVisibility(View.GONE);
            }
            if (adView.findViewById(R.id.ll_space) != null) {
                adView.findViewById(R.id.ll_space).setVisibility(View.GONE);
            }
        } else {
            if (adView.findViewById(R.id.ll_space) != null) {
                adView.findViewById(R.id.ll_space).setVisibility(View.VISIBLE);
                adView.findViewById(R.id.ll_space).setBackgroundColor(Color.parseColor("#" + spaceColor));
            }
            sdkAdContainer.removeAllViews();
            sdkAdContainer.addView(adView);
        }
        // The height is set even when no layout was attached, so a hidden container still gets
        // params for 35% of the display height.
        setAdLayoutHeight(activity, sdkAdContainer, 1);

        if (admobEnabled == 1 && facebookEnabled == 1) {

            if (interval != 0) {
                // Example with interval 3: a counter of 4 leaves 1, so Facebook is tried first,
                // while 6 leaves 0, so AdMob is.
                if ((showCounter % interval) != 0) {
                    // off interval: facebook first
                    if (facebookEnabled == 1 && !facebookNativeIds[0].isEmpty()) {
                        loadFacebookNative(sdkAdContainer);
                        return;
                    }
                    if (facebookEnabled == 1) {
                        fallbackIds[0].isEmpty(); // result unused
                    }
                    if (admobEnabled == 1 && !nativeIds[0].isEmpty()) {
                        if (loadedNativeAd != null) {
                            // The adView attached above is the one filled, and
                            // populateNativeAdView clears loadedNativeAd and starts the next
                            // preload.
                            populateNativeAdView(sdkAdContainer, loadedNativeAd, adView);
                            return;
                        }
                        // loadNativeAdAndShow builds a second layout of its own, and the adView
                        // attached above stays in the container until something replaces it.
                        loadNativeAdAndShow(activity, sdkAdContainer);
                        return;
                    }
                } else {
                    // on interval: admob first
                    if (admobEnabled == 1 && !nativeIds[0].isEmpty()) {
                        if (loadedNativeAd != null) {
                            populateNativeAdView(sdkAdContainer, loadedNativeAd, adView);
                            return;
                        }
                        loadNativeAdAndShow(activity, sdkAdContainer);
                        return;
                    }
                    if (facebookEnabled == 1 && !facebookNativeIds[0].isEmpty()) {
                        loadFacebookNative(sdkAdContainer);
                        return;
                    }
                    if (facebookEnabled == 1) {
                        fallbackIds[0].isEmpty(); // result unused
                    }
                }
            } else {
                // no interval: admob first
                if (admobEnabled == 1 && !nativeIds[0].isEmpty()) {
                    if (loadedNativeAd != null) {
                        populateNativeAdView(sdkAdContainer, loadedNativeAd, adView);
                        return;
                    }
                    loadNativeAdAndShow(activity, sdkAdContainer);
                    return;
                }
                if (facebookEnabled == 1 && !facebookNativeIds[0].isEmpty()) {
                    loadFacebookNative(sdkAdContainer);
                    return;
                }
                if (facebookEnabled == 1) {
                    fallbackIds[0].isEmpty(); // result unused
                }
            }

        } else if (admobEnabled == 1 && facebookEnabled == 0) {
            // use admob
            if (admobEnabled == 1 && !nativeIds[0].isEmpty()) {
                if (loadedNativeAd != null) {
                    populateNativeAdView(sdkAdContainer, loadedNativeAd, adView);
                    return;
                }
                loadNativeAdAndShow(activity, sdkAdContainer);
                return;
            }
        } else if (admobEnabled == 0 && facebookEnabled == 1) {
            // use facebook
            if (facebookEnabled == 1 && !facebookNativeIds[0].isEmpty()) {
                loadFacebookNative(sdkAdContainer);
                return;
            }
            if (facebookEnabled == 1) {
                fallbackIds[0].isEmpty(); // result unused
            }
        } else {
            // Reached when both flags are 0 or when a flag holds a value other than 0 or 1, and no
            // custom ad is tried. The custom fallback below is reached only when the chosen
            // network had no unit id.
            return;
        }

        // custom ads fallback
        showCustomNativeAd(activity, sdkAdContainer, 1);
    }

    /**
     * Shows the next in-house ad in the slot, or hides the slot. It needs a non-empty nativeAds
     * and customAdsEnabled 1. Mode 2 uses the small layout and any other mode the medium one,
     * which also sizes the container for mode 1. The view is filled and attached only when
     * nativeAdEnabled and nativeStyleFlag are both non-zero. Otherwise the slot is hidden when
     * hideWhenEmpty is 0, and the rotation index has still advanced.
     */
    public final void showCustomNativeAd(Activity activity, ViewGroup sdkAdContainer, int adsize_mode) {
        if (nativeAds.size() != 0 && customAdsEnabled == 1) {
            CustomAdItem row = nextCustomAd();
            if (row != null) {
                View customView;
                if (adsize_mode != 1 && adsize_mode == 2) {
                    customView = activity.getLayoutInflater().inflate(R.layout.cust_small_native, null);
                } else {
                    customView = activity.getLayoutInflater().inflate(R.layout.cust_med_native, null);
                    setAdLayoutHeight(activity, sdkAdContainer, adsize_mode);
                }

                if (nativeAdEnabled != 0 && nativeStyleFlag != 0) {
                    // The custom layouts must contain every id looked up below; a missing one
                    // gives null and a NullPointerException on first use.
                    customView.findViewById(R.id.btn_install).setBackgroundColor(Color.parseColor("#" + buttonColor));
                    customView.findViewById(R.id.adText).setBackgroundColor(Color.parseColor("#" + buttonColor));
                    ((TextView) customView.findViewById(R.id.tv_appname)).setTextColor(Color.parseColor("#" + headlineColor));
                    ((TextView) customView.findViewById(R.id.tv_desc)).setTextColor(Color.parseColor("#" + bodyColor));
                    customView.findViewById(R.id.adview).setBackgroundColor(Color.parseColor("#" + nativeBgColor));

                    ImageView iv_app_banner = (ImageView) customView.findViewById(R.id.iv_banner);
                    ImageView iv_app_logo = (ImageView) customView.findViewById(R.id.iv_logo);
                    TextView tv_appname = (TextView) customView.findViewById(R.id.tv_appname);
                    LinearLayout ll_app_panel = (LinearLayout) customView.findViewById(R.id.ll_app_panel);
                    RatingBar ratingBar = (RatingBar) customView.findViewById(R.id.ad_stars);
                    TextView tv_rating = (TextView) customView.findViewById(R.id.tv_rating);
                    TextView tv_download_count = (TextView) customView.findViewById(R.id.tv_download);
                    TextView tv_desc = (TextView) customView.findViewById(R.id.tv_desc);
                    Button btn_install = (Button) customView.findViewById(R.id.btn_install);

                    // blinking animation, created but not started
                    int ANIMATION_DURATION = 500;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(ANIMATION_DURATION);
                    animation.setStartOffset(20);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);

                    try {
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                        // Glide is given the static activity rather than the activity parameter.
                        // Any exception while starting the loads is swallowed, and the text fields
                        // are still filled.
                        Glide.with(AdManager.activity).load(row.bannerUrl).diskCacheStrategy(cacheStrategy)
                                .listener(new DrawableLoadCallback(sdkAdContainer)).into(iv_app_banner);
                        Glide.with(AdManager.activity).load(row.logoUrl).diskCacheStrategy(cacheStrategy).into(iv_app_logo);
                    } catch (final Exception e) {
                    }

                    String buttonText;
                    // A packageName that holds "http" gets fixed text and "Play Now" instead of
                    // the app name and "Install".
                    if (row.packageName.contains("http")) {
                        tv_appname.setText("Play & Win Coins Daily.");
                        buttonText = "Play Now";
                    } else {
                        // Only the part before the first '/' is shown, trimmed: "Maps/Travel "
                        // becomes "Maps". An appName with no '/' is shown whole after trimming.
                        tv_appname.setText(row.appName.split("/")[0].trim());
                        buttonText = "Install";
                    }
                    btn_install.setText(buttonText);
                    // A rating that is not a number throws NumberFormatException here, after the
                    // images were requested but before the view is attached.
                    ratingBar.setRating(Float.parseFloat(row.rating));
                    tv_rating.setText("(" + row.rating + ")");
                    // Downloads are shown as given with " +" appended, so "1000" becomes "1000 +".
                    tv_download_count.setText(row.downloads + " +");
                    tv_desc.setText(row.shortDescription.trim());
                    btn_install.setOnClickListener(new StoreLinkClickListener(row, activity));
                    sdkAdContainer.removeAllViews();
                    sdkAdContainer.addView(customView);
                    return;
                }
                if (hideWhenEmpty == 0)
                    sdkAdContainer.setVisibility(View.GONE);
                return;
            }
        }
        // Reached with an empty list or with customAdsEnabled not 1. This hide ignores
        // hideWhenEmpty.
        sdkAdContainer.setVisibility(View.GONE);
    }

    /**
     * Loads one medium native ad into loadedNativeAd for showAdInSlot. It does nothing without a
     * network, while a load is pending, after a success that has not been consumed, or with an
     * empty nativeIds[0]. The result is kept only if the activity passed here is still alive and
     * not changing configuration. Otherwise the ad's a() is called, the state returns to Start and
     * the ad is dropped. An error sets Fail, so the next call requests again.
     */
    public final void preloadNativeAd(final Activity activity) {
        if (!isNetworkAvailable(activity)) {
            return;
        }

        if (nativeState.equals("Loading")) {
            return;
        }

        if ((nativeState.equals("Start") || nativeState.equals("Fail")) && !nativeIds[0].isEmpty()) {
            j6.d_2.a_2 builder = new j6.d_2.a_2(activity, nativeIds[0]);
            builder.b(new w6.b_2.b_3() {
                @Override
                public final void a(w6.b_2 nativeAd) {
                    if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                        loadedNativeAd = nativeAd;
                        nativeState = "Loaded";
                        return;
                    }
                    nativeState = "Start";
                    nativeAd.a();
                }
            });
            j6.p_2.a_2 videoOptionsBuilder = new j6.p_2.a_2();
            j6.p_2 videoOptions = new j6.p_2(videoOptionsBuilder);
            try {
                // A RemoteException from c3 is swallowed, and the load goes ahead without these
                // options.
                builder.b.c3(new jt(4, false, -1, false, 1, new z2_2(videoOptions), false, 0));
            } catch (RemoteException e) {
            }
            builder.c(new j6.c_2() {
                @Override
                public final void c(j6.j_2 loadAdError) {
                    loadedNativeAd = null;
                    nativeState = "Fail";
                }

                @Override
                public final void d() {
                }
            });
            j6.d_2 adLoader = builder.a();
            j6.e_2.a_2 builder2 = new j6.e_2.a_2();
            // Set just before the request, so a repeat call returns at the Loading check.
            nativeState = "Loading";
            adLoader.a(new j6.e_2(builder2));
        }
    }

    /**
     * Loads a medium native ad on demand for a slot, independently of nativeState and
     * loadedNativeAd. It builds the layout first, which also sizes the container, and hands the
     * container and that unattached layout to NativeAdLoadCallback. Errors go to
     * NativeFailedNoRetryListener. With no network it returns before building anything, leaving
     * the slot as it was.
     */
    public final void loadNativeAdAndShow(final Activity activity, final ViewGroup sdkAdContainer) {
        if (!isNetworkAvailable(activity)) {
            return;
        }

        // create the ad layout before the native ad is loaded
        final View child = createAdView(activity, sdkAdContainer, 1);

        j6.d_2.a_2 builder = new j6.d_2.a_2(activity, nativeIds[0]);
        builder.b(new NativeAdLoadCallback(this, activity, sdkAdContainer, child));
        j6.p_2.a_2 videoOptionsBuilder = new j6.p_2.a_2();
        j6.p_2 videoOptions = new j6.p_2(videoOptionsBuilder);
        try {
            builder.b.c3(new jt(4, false, -1, false, 1, new z2_2(videoOptions), false, 0));
        } catch (RemoteException e) {
        }
        builder.c(new NativeFailedNoRetryListener(this, activity, sdkAdContainer));
        j6.d_2 adLoader = builder.a();
        j6.e_2.a_2 builder2 = new j6.e_2.a_2();
        adLoader.a(new j6.e_2(builder2));
    }

    /**
     * Fills the banner slot when bannerMode and admobEnabled are both non-zero; otherwise the slot
     * is hidden if hideWhenEmpty is 0. Mode 2 shows a banner ad: a held bannerAd goes in at once
     * and loadBanner fetches the next one, or else a banner is built and requested here with
     * BannerAdListener. Other modes show a small native ad from preloadedNativeAd, or load one
     * here, then call preloadNativeAdBackup for the next slot.
     */
    public final void showBannerAd(final Activity activity, final ViewGroup sdkAdContainer) {
        // create the ad layout before the ad is loaded
        final View adView = createAdView(activity, sdkAdContainer, 3);

        if (bannerMode != 0 && admobEnabled != 0) {
            if (bannerMode == 2) {
                // The banner layout must contain banner_container as a FrameLayout, or the cast
                // throws ClassCastException.
                FrameLayout adContainer = (FrameLayout) adView.findViewById(R.id.banner_container);

                sdkAdContainer.removeAllViews();
                sdkAdContainer.addView(adView);

                // show an already loaded banner and load the next one
                if (bannerAd != null) {
                    adContainer.removeAllViews();
                    // Once added, the banner is cleared from the field and loadBanner creates a
                    // new one, so the view now in the slot is never added to a second parent.
                    adContainer.addView(bannerAd);
                    bannerAd = null;
                    loadBanner(activity);
                } else {
                    bannerAd = new j6.g_2(activity);
                    j6.e_2.a_2 builder = new j6.e_2.a_2();
                    j6.e_2 request = new j6.e_2(builder);
                    bannerAd.setAdUnitId(bannerIds[0]);

                    // The size comes from the activity passed here, so its display decides the
                    // banner height.
                    j6.f_2 adSize = getAdSize(activity);
                    bannerAd.setAdSize(adSize);
                    bannerAd.a(request);
                    bannerAd.setAdListener(new BannerAdListener(this, sdkAdContainer, adContainer, activity));
                }
                return;
            }

            // small native ad in the banner slot
            if (preloadedNativeAd != null) {
                populateNativeAdViewSimple(sdkAdContainer, preloadedNativeAd, adView);

                // The spacer that populateNativeAdViewSimple has just colored is hidden for the
                // banner slot.
                if (adView.findViewById(R.id.ll_space) != null) {
                    adView.findViewById(R.id.ll_space).setVisibility(View.GONE);
                }
                preloadedNativeAd = null;
                preloadNativeAdBackup(activity);
            } else {
                j6.d_2.a_2 builder = new j6.d_2.a_2(activity, nativeIds[0]);
                builder.b(new w6.b_2.b_3() {
                    @Override
                    public final void a(w6.b_2 nativeAd) {
                        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                            // If preloadNativeAdBackup filled preloadedNativeAd while this load
                            // was out, that ad gets its a() call before being replaced.
                            if (preloadedNativeAd != null) {
                                preloadedNativeAd.a();
                            }
                            preloadedNativeAd = nativeAd;
                            populateNativeAdViewSimple(sdkAdContainer, nativeAd, adView);

                            if (adView.findViewById(R.id.ll_space) != null) {
                                adView.findViewById(R.id.ll_space).setVisibility(View.GONE);
                            }
                            // The field is set and then cleared at once, so after this callback
                            // the held banner-slot ad is empty until preloadNativeAdBackup fills
                            // it.
                            preloadedNativeAd = null;
                            preloadNativeAdBackup(activity);
                            return;
                        }
                        // An ad arriving for a destroyed, finishing or reconfiguring activity is
                        // passed to a() and not shown.
                        nativeAd.a();
                    }
                });
                try {
                    builder.b.c3(new jt(4, false, -1, false, 0, null, false, 0));
                } catch (RemoteException e) {
                }
                builder.c(new AdSlotListener(this, sdkAdContainer));
                j6.d_2 adLoader = builder.a();
                j6.e_2.a_2 builder2 = new j6.e_2.a_2();
                adLoader.a(new j6.e_2(builder2));
            }
            return;
        }

        if (hideWhenEmpty == 0)
            sdkAdContainer.setVisibility(View.GONE);
    }

    /**
     * Replaces bannerAd with a new banner for bannerIds[0], sized by getAdSize, and requests it.
     * The error callback clears bannerAd, so the next mode-2 showBannerAd builds and requests a
     * banner itself; the other callbacks leave the field alone. A banner replaced by this call
     * before it was shown is dropped without any call on it.
     */
    public final void loadBanner(final Activity activity) {
        bannerAd = new j6.g_2(activity);
        j6.e_2.a_2 builder = new j6.e_2.a_2();
        j6.e_2 request = new j6.e_2(builder);
        bannerAd.setAdUnitId(bannerIds[0]);

        j6.f_2 adSize = getAdSize(activity);
        bannerAd.setAdSize(adSize);
        bannerAd.a(request);
        bannerAd.setAdListener(new j6.c_2() {
            @Override
            public final void C() {
            }

            @Override
            public final void b() {
            }

            @Override
            public final void c(j6.j_2 adError) {
                bannerAd = null;
            }

            @Override
            public final void d() {
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f() {
            }
        });
    }

    /**
     * Counts one more show and decides from the count. With admobEnabled 1 and either interval 0
     * or a count that is a multiple of interval, showInterstitialAd handles the flow; in every
     * other case callback completes at once. Example with interval 2 and a fresh counter: the
     * calls see 0, 1 and 2, and they show, skip and show.
     */
    public final void showAdWithInterval(final Activity activity, final AdCallback callback, final int interval) {
        // Incremented before any check, so calls that complete at once still advance the count.
        showCounter++;

        if (admobEnabled == 0) {
            callback.onComplete();
            return;
        }
        if (admobEnabled == 1) {
            if (interval == 0 || showCounter % interval == 0) {
                showInterstitialAd(activity, callback);
                return;
            }
            if (admobEnabled == 1 && facebookEnabled == 1) {
            }
        }
        callback.onComplete();
    }

    /**
     * Follows the same rules and uses the same showCounter as showAdWithInterval, so calls to
     * either method advance one count and shift the other's phase.
     */
    public final void showAdEveryInterval(final Activity activity, final AdCallback callback, final int interval) {
        showCounter++;

        if (admobEnabled == 0) {
            callback.onComplete();
            return;
        }

        if (admobEnabled == 1) {
            if (interval == 0 || showCounter % interval == 0) {
                showInterstitialAd(activity, callback);
                return;
            }
            if (admobEnabled == 1 && facebookEnabled == 1) {
            }
        }
        callback.onComplete();
    }

    /**
     * Reads the int extra "issplash" from the activity's intent, 0 when absent. A value of 1 only
     * advances showCounter. 2 and every other value call showInterstitialWithDialog with
     * splashMode as the interval, passing NoOpCallback for 2 and NoOpCallbackAlt otherwise.
     * showInterstitialWithDialog does not advance showCounter, so repeated splashes at one count
     * make the same choice.
     */
    public final void showSplashAd(final Activity activity) {
        int x = activity.getIntent().getIntExtra("issplash", 0);

        if (x == 2) {
            getInstance(activity).showInterstitialWithDialog(activity, new NoOpCallback(), splashMode);
        } else if (x == 1) {
            getInstance(activity).incrementShowCounter();
        } else {
            getInstance(activity).showInterstitialWithDialog(activity, new NoOpCallbackAlt(), splashMode);
        }
    }

    /**
     * Builds a new Facebook native ad on the static activity for facebookNativeIds[0] and hands
     * it, with the container, to NativeAdLoadListener. The ad is not stored in this manager, so
     * release does not reach it.
     */
    public final void loadFacebookNative(ViewGroup sdkAdContainer) {
        NativeAd nativeAd = new NativeAd(activity, facebookNativeIds[0]);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(sdkAdContainer, nativeAd)).build());
    }

    /**
     * Preloads one small native ad into preloadedNativeAd for the next showBannerAd, only when
     * nativeAdEnabled and bannerMode are both 1. The result is stored as it arrives, with no check
     * on the activity's state, and errors go to EmptyAdListener.
     */
    public final void preloadNativeAdBackup(final Activity activity) {
        if (nativeAdEnabled == 1 && bannerMode == 1) {
            j6.d_2.a_2 builder = new j6.d_2.a_2(activity, nativeIds[0]);
            builder.b(new w6.b_2.b_3() {
                @Override
                public final void a(w6.b_2 nativeAd) {
                    preloadedNativeAd = nativeAd;
                }
            });
            try {
                builder.b.c3(new jt(4, false, -1, false, 0, null, false, 0));
            } catch (RemoteException e) {
            }
            builder.c(new EmptyAdListener());
            j6.d_2 adLoader = builder.a();
            j6.e_2.a_2 builder2 = new j6.e_2.a_2();
            adLoader.a(new j6.e_2(builder2));
        }
    }

    /**
     * Styles a small native layout, fills it from a loaded ad and puts it in the container. The
     * layout must contain every id read here, and adview must be a NativeAdView. Body,
     * call-to-action, price and store views are hidden when their values are null. The icon
     * depends on the c field of the ad cast to i30, and that cast throws ClassCastException for
     * any other ad type. The star rating and advertiser views are always hidden, though the
     * advertiser text is still set.
     */
    public final void populateNativeAdViewSimple(ViewGroup sdkAdContainer, w6.b_2 nativeAd, View adView) {
        adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor("#" + buttonColor));
        adView.findViewById(R.id.adText).setBackgroundColor(Color.parseColor("#" + buttonColor));
        ((TextView) adView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + headlineColor));
        ((TextView) adView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + bodyColor));
        if (adView.findViewById(R.id.ll_space) != null) {
            adView.findViewById(R.id.ll_space).setBackgroundColor(Color.parseColor("#" + spaceColor));
        }
        adView.findViewById(R.id.adview).setBackgroundColor(Color.parseColor("#" + nativeBgColor));

        NativeAdView unifiedNativeAdView = (NativeAdView) adView.findViewById(R.id.adview);
        unifiedNativeAdView.setVisibility(View.VISIBLE);
        unifiedNativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(adView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(adView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.d());
        }
        i30 nativeAdImpl = (i30) nativeAd;
        if (nativeAdImpl.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.i());
        }

        unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.b() != null) {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.b());
        }
        // Hidden whether or not text was set above.
        unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);

        unifiedNativeAdView.setNativeAd(nativeAd);
        // removeAllViews clears any placeholder or earlier ad first. adView must not sit in
        // another parent, or addView throws IllegalStateException; showBannerAd passes one that is
        // not yet attached.
        sdkAdContainer.removeAllViews();
        sdkAdContainer.addView(adView);
    }

    /**
     * Works like populateNativeAdViewSimple for the medium layout, adding the media view and
     * showing the star rating when h() is non-null. After attaching, it consumes loadedNativeAd:
     * the field is cleared, nativeState returns to Start, and preloadNativeAd runs on the static
     * activity so the next slot can find a ready ad. The state is reset before the preload because
     * preloadNativeAd requests only from Start or Fail.
     */
    public final void populateNativeAdView(ViewGroup sdkAdContainer, w6.b_2 nativeAd, View adView) {
        adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor("#" + buttonColor));
        adView.findViewById(R.id.adText).setBackgroundColor(Color.parseColor("#" + buttonColor));
        ((TextView) adView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + headlineColor));
        ((TextView) adView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + bodyColor));
        if (adView.findViewById(R.id.ll_space) != null) {
            adView.findViewById(R.id.ll_space).setBackgroundColor(Color.parseColor("#" + spaceColor));
        }
        adView.findViewById(R.id.adview).setBackgroundColor(Color.parseColor("#" + nativeBgColor));

        NativeAdView unifiedNativeAdView = (NativeAdView) adView.findViewById(R.id.adview);
        unifiedNativeAdView.setVisibility(View.VISIBLE);
        unifiedNativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(adView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(adView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // The layout must hold ad_media as a MediaView, or the cast throws ClassCastException.
        unifiedNativeAdView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        unifiedNativeAdView.getMediaView().setMediaContent(nativeAd.f());
        // register a video callback only when the media has video content
        j6.o_2 videoController = ((l2_2) nativeAd.f()).a();
        boolean hasVideoContent = true;
        // b is read under the lock on videoController.a. EmptyFinishListener is registered only
        // when b is non-null.
        synchronized (videoController.a) {
            if (videoController.b == null) {
                hasVideoContent = false;
            }
        }
        if (hasVideoContent) {
            videoController.a(new EmptyFinishListener());
        }

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.d());
        }
        i30 nativeAdImpl = (i30) nativeAd;
        if (nativeAdImpl.c == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() != null) {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.b());
        }
        unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);

        unifiedNativeAdView.setNativeAd(nativeAd);
        // adView may already be in this container, because showAdInSlot attaches it first;
        // removeAllViews detaches it, so the addView below does not throw.
        sdkAdContainer.removeAllViews();
        sdkAdContainer.addView(adView);

        nativeState = "Start";
        loadedNativeAd = null;

        // then preload one more
        preloadNativeAd(activity);
    }
}
