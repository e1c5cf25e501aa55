/*
 * Static helpers for the launch flow. They check the network and storage permissions and choose
 * which screen follows the splash or terms screen. routeByTimeWindow compares three hour strings;
 * inside the window with flagC0 set, it asks for the VPN state, and VpnStateCallback picks the VPN
 * screen or the normal flow. launchStartScreen opens the next screen at once, while
 * startWithConsent first runs AdManager.showAdWithInterval and opens the screen from its
 * completion callback. Both choose MainActivity when flagB0 is 1, else a first-launch extra screen
 * if its flag and preference allow, else FMActivity_Home, with issplash 1 or 2 respectively.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities.VPN_Main_Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreenActivity;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.AdCallback;
import ads.AdManager;

import l4.n_2;

import app.session.v3_2;

import app.vpn.g1_2;

public final class ConnectivityUtils {

    /**
     * Adds the permission to the list only when it is not yet granted on API 23 or later. Returns
     * true when it is granted or the platform is older; otherwise returns
     * shouldShowRequestPermissionRationale.
     */
    public static boolean addMissingPermission(Activity activity, List<String> permissions, String permission) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
                result = activity.shouldShowRequestPermissionRationale(permission);
            }
        }

        return result;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable. A network that is still connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Opens the first screen after the splash with issplash 1 and finishes the current activity on
     * every path.
     */
    public static void launchStartScreen(Activity activity) {
        Intent intent;
        // flagB0 wins over the extra-screen flags: flagB0 1 with flagV 1 still opens MainActivity.
        if (AdManager.flagB0 == 1) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            if (AdManager.flagV == 1) {
                // The first-launch keys default to true, so a fresh install shows the extra
                // screen. Nothing in this file sets them to false.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                    activity.startActivity(new Intent(activity, ExtraScreenActivity.class).putExtra("issplash", 1));
                    activity.finish();
                    return;
                }
            }
            // Reached only when flagV is off or extra screen 1 was already seen, so at most one
            // extra screen opens per call.
            if (AdManager.flagW == 1) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                    activity.startActivity(new Intent(activity, ExtraScreen2Activity.class).putExtra("issplash", 1));
                    activity.finish();
                    return;
                }
            }
            intent = new Intent(activity, FMActivity_Home.class);
        }
        activity.startActivity(intent.putExtra("issplash", 1));
        activity.finish();
    }

    /**
     * Hours are parsed with pattern HH, so each string must be two digits, such as "07"; other
     * input throws DateTimeParseException. The window includes both of its ends and can wrap past
     * midnight.
     */
    public static void routeByTimeWindow(String refTime, String startTime, String endTime, Activity activity, final String screen) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH", Locale.US);
        // 1 when the reference hour lies between the start and end hours
        int cmp = 0;
        LocalTime reference = LocalTime.parse(refTime, formatter);
        LocalTime start = LocalTime.parse(startTime, formatter);
        LocalTime end = LocalTime.parse(endTime, formatter);
        // When start is later than the reference hour, the hour is inside only if the window wraps
        // (start at or after end) and the reference is at or before end. For example, ref 02,
        // start 22, end 06 gives 1, while ref 02, start 05, end 10 gives 0.
        if (start.isAfter(reference)) {
            if (reference.isBefore(end) || reference.equals(end)) {
                cmp = start.isAfter(end) || start.equals(end) ? 1 : 0;
            }
        } else if (end.isAfter(reference) || end.isBefore(start) || end.equals(reference) || end.equals(start)) {
            cmp = 1;
        }
        // The outcome differs from the out-of-window case only when flagC0 is 1: a splash screen
        // opens at once, and any other screen goes through startWithConsent.
        if (cmp != 0) {
            if (AdManager.flagC0 == 1) {
                // The method returns right after handing the callback to v3_2.c; the next screen
                // is chosen in VpnStateCallback.
                v3_2.c(new VpnStateCallback(screen, activity));
                return;
            }
            // The comparison ignores case, so "Splash" also matches; a null screen throws
            // NullPointerException.
            if (screen.equalsIgnoreCase("splash")) {
                launchStartScreen(activity);
                return;
            }
        } else if (screen.equalsIgnoreCase("splash")) {
            launchStartScreen(activity);
            return;
        }
        startWithConsent(activity);
    }

    public static void startWithConsent(final Activity activity) {
        // The next screen opens only when the ad callback completes. It makes the same choice as
        // launchStartScreen but puts 2 in issplash instead of 1.
        AdManager.getInstance(activity).showAdWithInterval(activity, new AdCallback() {
            @Override // ads.AdCallback
            public final void onComplete() {
                Intent intent;
                if (AdManager.flagB0 == 1) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    if (AdManager.flagV == 1) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra1", true)) {
                            activity.startActivity(new Intent(activity, ExtraScreenActivity.class).putExtra("issplash", 2));
                            activity.finish();
                            return;
                        }
                    }
                    if (AdManager.flagW == 1) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("intro_slider-welcome", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("IsFirstTimeLaunch_extra2", true)) {
                            activity.startActivity(new Intent(activity, ExtraScreen2Activity.class).putExtra("issplash", 2));
                            activity.finish();
                            return;
                        }
                    }
                    intent = new Intent(activity, FMActivity_Home.class);
                }
                activity.startActivity(intent.putExtra("issplash", 2));
                activity.finish();
            }
        }, AdManager.splashMode);
    }

    /**
     * Returns true when both storage permissions are granted or the platform is below API 23.
     * Otherwise it requests the missing ones with request code 124 and returns false, so the
     * caller has to wait for the permission result.
     */
    public static boolean requestStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> missing = new ArrayList<>();
            addMissingPermission(activity, missing, "android.permission.READ_EXTERNAL_STORAGE");
            addMissingPermission(activity, missing, "android.permission.WRITE_EXTERNAL_STORAGE");
            // The rationale results from addMissingPermission are ignored; only the list contents
            // decide.
            if (missing.size() > 0) {
                activity.requestPermissions(missing.toArray(new String[0]), 124);
                return false;
            }
        }
        return true;
    }

    // Receives the VPN state queried in routeByTimeWindow and opens the next screen.
    public static final class VpnStateCallback implements j4.a_2 {
        /**
         * Compared ignoring case with "splash" and "terms".
         */
        public final String screen;
        public final Activity activity;

        public VpnStateCallback(String screen, Activity activity) {
            this.screen = screen;
            this.activity = activity;
        }

        /**
         * For splash, it releases the AdManager instance and opens VPN_Main_Activity at once with
         * issplash 1. Any other screen opens it with issplash 2 after an ad completes, and the
         * terms branch and the other branch act the same.
         */
        @Override
        public final void a(n_2 error) {
            if (screen.equalsIgnoreCase("splash")) {
                AdManager.getInstance(activity).release();
                // Unlike launchStartScreen and startWithConsent, no path in this callback finishes
                // the current activity.
                activity.startActivity(new Intent(activity, VPN_Main_Activity.class).putExtra("issplash", 1));
            } else {
                AdManager manager;
                Activity target;
                AdCallback callback;
                if (screen.equalsIgnoreCase("terms")) {
                    manager = AdManager.getInstance(activity);
                    target = activity;
                    callback = new AdCallback() {
                        @Override // ads.AdCallback
                        public final void onComplete() {
                            activity.startActivity(new Intent(activity, VPN_Main_Activity.class).putExtra("issplash", 2));
                        }
                    };
                } else {
                    manager = AdManager.getInstance(activity);
                    target = activity;
                    callback = new AdCallback() {
                        @Override // ads.AdCallback
                        public final void onComplete() {
                            activity.startActivity(new Intent(activity, VPN_Main_Activity.class).putExtra("issplash", 2));
                        }
                    };
                }
                manager.showAdWithInterval(target, callback, AdManager.splashMode);
            }
        }

        @Override
        public final void b(Object state) {
            // The cast throws for a non-g1_2 state. Any state but CONNECTED opens the VPN screen;
            // CONNECTED uses the normal start flow.
            if ((g1_2) state != g1_2.CONNECTED) {
                if (screen.equalsIgnoreCase("splash")) {
                    AdManager.getInstance(activity).release();
                    activity.startActivity(new Intent(activity, VPN_Main_Activity.class).putExtra("issplash", 1));
                } else {
                    AdManager manager;
                    Activity target;
                    AdCallback callback;
                    if (screen.equalsIgnoreCase("terms")) {
                        manager = AdManager.getInstance(activity);
                        target = activity;
                        // VpnMainLauncher and VpnSplashLauncher both start VPN_Main_Activity with
                        // issplash 2, so the terms branch and the other branch act alike.
                        callback = new VpnMainLauncher(this);
                    } else {
                        manager = AdManager.getInstance(activity);
                        target = activity;
                        callback = new VpnSplashLauncher(this);
                    }
                    manager.showAdWithInterval(target, callback, AdManager.splashMode);
                }
            } else if (screen.equalsIgnoreCase("splash")) {
                launchStartScreen(activity);
            } else {
                startWithConsent(activity);
            }
        }
    }
}
