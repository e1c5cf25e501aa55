/*
 * Reads the device's active network through ConnectivityManager and its network interfaces, and
 * reduces the result to small integer codes. getConnectionType classifies the active connection as
 * Wi-Fi, cellular, other or unknown. getCellularGeneration maps a connected mobile network's
 * subtype through getGeneration to one of the GENERATION codes, and isIpv6Only scans interface
 * addresses. Each call queries the system afresh and keeps no state besides the ConnectivityHelper
 * built in the constructor.
 */
package network.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import utils.ConnectivityHelper;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class ConnectionInspector {

    /**
     * Codes returned by getConnectionType; -1 means there is no connected active network.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_CELLULAR = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_OTHER = 2;

    /**
     * Codes returned by getCellularGeneration. They are distinct labels, not ordered by speed: 3G
     * EVDO_0 is 5 while 2G GPRS is 7, so compare them for equality rather than by size.
     */
    private static final int GENERATION_1 = 1;
    private static final int GENERATION_2G_RTT = 2;
    private static final int GENERATION_2G_CDMA = 3;
    private static final int GENERATION_2G_EDGE = 4;
    private static final int GENERATION_3G_EVDO_0 = 5;
    private static final int GENERATION_3G_EVDO_A = 6;
    private static final int GENERATION_2G_GPRS = 7;
    private static final int GENERATION_2G_GSM = 8;
    private static final int GENERATION_3G_HSDPA = 9;
    private static final int GENERATION_3G_HSPA = 10;
    private static final int GENERATION_3G_HSUPA = 11;
    private static final int GENERATION_3G_UMTS = 12;
    private static final int GENERATION_3G_EHRPD = 13;
    private static final int GENERATION_3G_EVDO_B = 14;
    private static final int GENERATION_3G_HSPAP = 15;
    private static final int GENERATION_2G_IDEN = 16;
    private static final int GENERATION_3G_IWLAN = 17;
    private static final int GENERATION_4G_LTE = 18;
    private static final int GENERATION_3G_TD_SCDMA = 19;
    private static final int GENERATION_UNKNOWN = 20;
    private static final int GENERATION_DISCONNECTED = 21;

    public final ConnectivityHelper connectivity;

    public ConnectionInspector(Context context) {
        connectivity = new ConnectivityHelper(context);
    }

    /**
     * Returns GENERATION_UNKNOWN when no ConnectivityManager is available and
     * GENERATION_DISCONNECTED when there is no active network or it is not CONNECTED. Otherwise
     * the network type decides.
     */
    public int getCellularGeneration() {
        ConnectivityManager connectivityManager = connectivity.getConnectivityManager();
        if (connectivityManager == null) {
            return GENERATION_UNKNOWN;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return GENERATION_1;
                // For each of these mobile types the subtype carries the radio technology; for
                // example, an active network with subtype NETWORK_TYPE_LTE yields 18.
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    return getGeneration(activeNetwork.getSubtype());
                default:
                    return GENERATION_UNKNOWN;
            }
        }
        return GENERATION_DISCONNECTED;
    }

    /**
     * Unlike getCellularGeneration, a missing ConnectivityManager is treated like having no
     * network and yields TYPE_UNKNOWN.
     */
    public int getConnectionType() {
        ConnectivityManager connectivityManager = connectivity.getConnectivityManager();
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return TYPE_WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_WIMAX:
                    return TYPE_CELLULAR;
                // Any connected type not listed here, such as Ethernet, counts as TYPE_OTHER.
                default:
                    return TYPE_OTHER;
            }
        }
        return TYPE_UNKNOWN;
    }

    /**
     * True only when at least one non-loopback, non-link-local IPv6 address exists and no such
     * IPv4 address does. With no interfaces at all it returns false.
     */
    public boolean isIpv6Only() {
        boolean hasIpv6Address = false;
        boolean hasIpv4Address = false;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                for (Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Loopback and link-local addresses are skipped, so a device whose only
                    // addresses are ::1 and fe80:: ones is not reported as IPv6-only.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        if (!hasIpv4Address && inetAddress instanceof Inet4Address) {
                            hasIpv4Address = true;
                        } else if (!hasIpv6Address && inetAddress instanceof Inet6Address) {
                            hasIpv6Address = true;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        // If enumeration throws partway, the answer rests on the addresses seen before the
        // failure.
        return hasIpv6Address && !hasIpv4Address;
    }

    /**
     * Maps a TelephonyManager network subtype to a GENERATION code. Unlisted subtypes, including
     * NETWORK_TYPE_UNKNOWN, give GENERATION_UNKNOWN.
     */
    private int getGeneration(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return GENERATION_2G_GPRS;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return GENERATION_2G_EDGE;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return GENERATION_3G_UMTS;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return GENERATION_2G_CDMA;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return GENERATION_3G_EVDO_0;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return GENERATION_3G_EVDO_A;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return GENERATION_2G_RTT;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return GENERATION_3G_HSDPA;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return GENERATION_3G_HSUPA;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return GENERATION_3G_HSPA;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return GENERATION_2G_IDEN;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return GENERATION_3G_EVDO_B;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return GENERATION_4G_LTE;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return GENERATION_3G_EHRPD;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return GENERATION_3G_HSPAP;
            case TelephonyManager.NETWORK_TYPE_GSM:
                return GENERATION_2G_GSM;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return GENERATION_3G_TD_SCDMA;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return GENERATION_3G_IWLAN;
            default:
                return GENERATION_UNKNOWN;
        }
    }
}
