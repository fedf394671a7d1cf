/*
 * Reads the device IMEI through TelephonyManager and falls back to an empty string whenever it
 * cannot be read, so callers never get null.
 */
package com.ads.admob_lib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device identifiers.
 */
public class DeviceUtils2 {

    /**
     * The IMEI where the system still hands it to apps (before Android 10, with the phone-state
     * permission); "" otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // These checks run before any system call. A null context, Android 10 or later, or a
        // missing READ_PHONE_STATE grant each answer "" at once.
        if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
