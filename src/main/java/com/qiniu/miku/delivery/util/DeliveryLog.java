/*
 * Writes info, warning and error lines to the Android log under one shared tag, putting the module
 * name and a colon before the text when a module name is given.
 */
package com.qiniu.miku.delivery.util;

import android.text.TextUtils;
import android.util.Log;

public final class DeliveryLog {

	private static final String TAG = "MikuDelivery";

	public static void logInfo(String module, String log) {
		Log.i(TAG, tagPrefix(module) + log);
	}

	public static void logWarn(String module, String log) {
		Log.w(TAG, tagPrefix(module) + log);
	}

	public static void logError(String module, String log) {
		Log.e(TAG, tagPrefix(module) + log);
	}

	private static String tagPrefix(String tag) {
		String prefix = "";
		if (!TextUtils.isEmpty(tag)) {
			prefix = tag + " : ";
		}
		return prefix;
	}
}
