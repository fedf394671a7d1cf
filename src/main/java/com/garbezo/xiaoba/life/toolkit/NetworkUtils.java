/*
 * Reads connection facts from Android system services and the JVM's network interfaces: the first
 * non-loopback IPv4 address, a short name for the active network's type, and whether a SIM card is
 * present. It extends the shared utils NetworkUtils, so that class's static members can also be
 * reached through this one. The string constants are the values getNetworkType returns for Wi-Fi,
 * mobile and no connection.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network state ({@link com.garbezo.xiaoba.life.utils.NetworkUtils#isNetworkOk}), the device's
 * address, network type and SIM state.
 */
public class NetworkUtils extends com.garbezo.xiaoba.life.utils.NetworkUtils {

    public static final String NETWORK_NONE = "none";
    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_MOBILE = "mobile";

    /**
     * The first non-loopback IPv4 address of the device, or "" when there is none.
     */
    public static String getIpAddressString() {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them and
            // the first match wins, so with both Wi-Fi and mobile data up the result depends on
            // that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, and so are loopback addresses such as 127.0.0.1.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A failure while listing ends the search, and the method returns "" as if no address
            // were found.
            e.printStackTrace();
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        // The context is not used.
        return getIpAddressString();
    }

    /**
     * "wifi", "mobile", another connected type's name in lower case, or "none".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Other connected types return the platform's type name in lower case, e.g. "ETHERNET"
        // gives "ethernet"; a null name becomes "null".
        return String.valueOf(info.getTypeName()).toLowerCase();
    }

    /**
     * True when a usable SIM card is in the device.
     */
    public static boolean isContainSIMCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Only ABSENT and UNKNOWN count as no card, so states such as PIN_REQUIRED or
        // NETWORK_LOCKED still return true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
