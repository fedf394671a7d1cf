/*
 * Classifies the active connection into integer codes. Wi-Fi gets its own code, LTE is reported as
 * 4G, any other mobile type as 2G, no connection as NETWORKTYPE_NONE, and other connected
 * transports as -1. The 5G, weak and strong codes are defined, but getNetWorkType never returns
 * them.
 */
package com.garbezo.xiaoba.life.call.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

	/**
	 * Callers compare these codes by value, for example against NETWORKTYPE_NONE in
	 * CallNumberUtil, so changing a number changes those checks.
	 */
	public static final int NETWORKTYPE_WIFI = 0;
	public static final int NETWORKTYPE_4G = 1;
	public static final int NETWORKTYPE_2G = 2;
	public static final int NETWORKTYPE_NONE = 3;
	public static final int NETWORKTYPE_5G = 4;
	public static final int NETWORKTYPE_WEAK = 5;
	public static final int NETWORKTYPE_STRONG = 6;

	public static int getNetWorkType(Context context) {

		// NETWORKTYPE_NONE is the result when nothing is connected.
		int netWorkType = NETWORKTYPE_NONE;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and that case falls
		// to the NONE branch.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			// The type name is matched without regard to case, so "WIFI" and "wifi" both count as
			// Wi-Fi.
			String type = networkInfo.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				netWorkType = NETWORKTYPE_WIFI;
			} else if (type.equalsIgnoreCase("MOBILE")) {
				if (isFastMobileNetwork(context)) {
					netWorkType = NETWORKTYPE_4G;
				} else {
					netWorkType = NETWORKTYPE_2G;
				}

			} else {
				// Connected through some other transport
				netWorkType = -1;
			}
		} else {
			netWorkType = NETWORKTYPE_NONE;
		}
		return netWorkType;
	}

	// Only LTE counts as a fast mobile network
	private static boolean isFastMobileNetwork(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// An HSPA connection, for example, reaches default and returns false, so it is reported as
		// NETWORKTYPE_2G.
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_LTE:
			return true;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return false;
		default:
			return false;

		}
	}

}
