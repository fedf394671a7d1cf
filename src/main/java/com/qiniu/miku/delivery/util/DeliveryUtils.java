/*
 * Static helpers that build app, OS and device identifiers, check connectivity, hash strings, sign
 * request URLs into an authorization header, delete files and close streams. The only shared state
 * is the cached ConnectivityManager, filled on the first isNetworkAvailable call and reused
 * afterwards. Most failures are caught inside and become an empty string, a null result or a log
 * line rather than an exception.
 */
package com.qiniu.miku.delivery.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DeliveryUtils {

    /**
     * Fetched lazily from the first Context passed to isNetworkAvailable; later calls reuse it
     * whatever context they pass.
     */
    static private ConnectivityManager connectivityManager;

    /**
     * Returns "packageName:versionName", for example "com.example.app:1.2"; a null versionName
     * leaves the part after the colon empty, and a failed package lookup gives an empty string.
     */
    public static String getAppVersionTag(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String packageName = "";
            try {
                packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            sb.append(packageName).append(":").append(packageInfo.versionName == null ? "" : packageInfo.versionName);
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsVersion() {
        return "Android_" + android.os.Build.VERSION.RELEASE;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // When ACCESS_NETWORK_STATE is not granted the method returns true without querying; when
        // it is granted, only a connected Wi-Fi network counts, so mobile data alone gives false.
        boolean permissionGranted = context.checkPermission(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Process.myPid(),
                        Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        NetworkInfo networkInfo = null;
        if (permissionGranted) {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }

        return !permissionGranted || (networkInfo != null && networkInfo.isConnected());
    }

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        String uuid = sp.getString("DEVICE_ID", null);
        // The first call builds an id from the current milliseconds followed by a random number
        // from 0 to 998, so 123456 and 42 give "12345642", and stores it so later calls return the
        // same value.
        if (uuid == null) {
            uuid = "" + System.currentTimeMillis() + new Random().nextInt(999);
            spe.putString("DEVICE_ID", uuid);
            spe.apply();
        }
        return uuid;
    }

    /**
     * Null becomes an empty string; double quotes and newlines are dropped and commas turn into
     * dots, so the result holds no comma, quote or newline.
     */
    public static String sanitizeField(String field) {
        return field != null ? field.replace("\"", "").replace(",", ".").replace("\n", "") : "";
    }

    public static String sha1Base64(String str) {
        byte[] result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, and the digest is emitted as URL-safe
            // Base64 without padding or line breaks.
            messageDigest.update(str.getBytes());
            result = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static String getDeviceModel() {
        String model = android.os.Build.MODEL.trim();
        String manufacturer = android.os.Build.MANUFACTURER.trim();
        // Brand stands in for an empty manufacturer; only printable ASCII from 32 to 126 survives
        // the filter and spaces become underscores, so "Acme" and "X 1" give "Acme_X_1".
        String mac = TextUtils.isEmpty(manufacturer) ? android.os.Build.BRAND.trim() : manufacturer;
        String devicemodel = mac + " " + model;

        StringBuilder sb = new StringBuilder();

        // 使用 ascii 编码, 中文汉字过滤掉
        for (int i = 0, length = devicemodel.length(); i < length; i++) {
            char c = devicemodel.charAt(i);

            if (31 < c && 127 > c) {
                sb.append(c);
            }
        }

        return sb.toString().replace(" ", "_");
    }

    public static void deleteRecursively(String filePath) {
        File dir = new File(filePath);
        if (!dir.exists())
            return;

        // Children are deleted first because a directory can only be removed once empty; a missing
        // path returns at once and failed deletes are ignored.
        if (dir.isDirectory()) {
            for (String child : dir.list()) {
                deleteRecursively(dir.getAbsolutePath() + File.separator + child);
            }
        }

        dir.delete();
    }

    public static String buildAuthHeader(String url, String authToken, String authSecret) {
        String materials = "";
        try {
            URL urlObj = new URL(url);
            String query = urlObj.getQuery();
            if (query == null) {
                materials = urlObj.getPath() + "\n";
            } else {
                materials = urlObj.getPath() + "?" + query + "\n";
            }
            byte[] sign = null;
            try {
                SecretKeySpec signingKey = new SecretKeySpec(authSecret.getBytes(), "HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(signingKey);
                sign = mac.doFinal(materials.getBytes());
            } catch (Exception e) {
            }

            return "QApp " + authToken + ":" + Base64.encodeToString(sign, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Null is ignored, and an IOException from close is logged rather than thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ie) {
                DeliveryLog.logError("Utils", "close io resource error : " + ie);
            }
        }
    }
}
