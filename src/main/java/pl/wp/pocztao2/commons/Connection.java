/*
 * Reports whether the device is online and classifies the active network by transport, then
 * cellular links by generation. getType checks the active network's capabilities in a fixed order,
 * Wi-Fi before cellular, and hands the telephony data network code to mobileType, which maps
 * groups of TelephonyManager codes onto the Mobile subtypes.
 */
package pl.wp.pocztao2.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import pl.wp.pocztao2.ApplicationPoczta;

public class Connection implements pl.wp.domain.system.network.Connection {

    /**
     * Delegates to ApplicationPoczta.isNetworkAvailable and does not consult getType.
     */
    public boolean isConnected() {
        return ApplicationPoczta.isNetworkAvailable();
    }

    /**
     * The active network's transport; a mobile network's generation needs the phone-state
     * permission, without which it is unknown.
     */
    @Override
    public Type getType() {
        Context context = ApplicationPoczta.getContext();
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities, as when there is no active network, are reported as Offline.
        if (capabilities == null) {
            return Type.Offline.INSTANCE;
        }
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // counts as WiFi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Type.WiFi.INSTANCE;
        }
        // Any remaining non-cellular transport, such as Ethernet, becomes Other.
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Type.Other.INSTANCE;
        }
        try {
            return mobileType(context.getSystemService(TelephonyManager.class).getDataNetworkType());
        } catch (SecurityException e) {
            return Type.Mobile.Unknown.INSTANCE;
        }
    }

    /**
     * Maps a TelephonyManager network code to a generation, e.g. NETWORK_TYPE_HSPAP gives _3G and
     * NETWORK_TYPE_NR gives _5G; IWLAN is grouped with LTE as _4G, and any unlisted code,
     * including NETWORK_TYPE_UNKNOWN, falls to Unknown.
     */
    private static Type mobileType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return Type.Mobile._2G.INSTANCE;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return Type.Mobile._3G.INSTANCE;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return Type.Mobile._4G.INSTANCE;
            case TelephonyManager.NETWORK_TYPE_NR:
                return Type.Mobile._5G.INSTANCE;
            default:
                return Type.Mobile.Unknown.INSTANCE;
        }
    }
}
