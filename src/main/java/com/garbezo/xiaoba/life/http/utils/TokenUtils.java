/*
 * Stores and reads an authorization token, using a content provider at a fixed URI and falling
 * back to the xb_token SharedPreferences file when that provider cannot be queried. Each read or
 * save first probes the provider with a query, then takes that path. The provider path stores the
 * whole TokenBean as JSON and drops it once its stored stamp plus expires_in seconds has passed.
 * The fallback path stores only a "type token" string, with no expiry check. Saving null deletes
 * the provider data or clears the file.
 */
package com.garbezo.xiaoba.life.http.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

/**
 * 通过provider获取authorization，provider不可用时使用SharedPreferences
 */


public class TokenUtils {
    private static final String FILE_NAME = "xb_token";
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_EXPIRES_TIME = "expires_time";
    private static final Uri URI = Uri.parse("content://com.garbezo.xiaoba.life.user.provider.UserProvider/token");

    private static boolean providerAvailable() {
        try {
            ContentResolver resolver = BaseApplication.getContext().getContentResolver();
            Cursor cursor = resolver.query(URI, null, null, null, null);
            // A null cursor or a SecurityException means the provider is not usable; otherwise the
            // probe cursor is closed unread.
            if (cursor == null) {
                return false;
            }

            cursor.close();
            return true;

        } catch (SecurityException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * Counts as expired only when no token is found. On the provider path, a token saved longer ago
     * than its lifetime also yields no token.
     */
    public static boolean isExpired() {
        return TextUtils.isEmpty(obtainAuthorization());
    }

    public static String obtainAuthorization() {
        if (providerAvailable()) {
            TokenBean tokenBean = obtainTokenBean();
            if (tokenBean == null) {
                return "";

            } else {
                // Only the bare token is returned here, while the fallback path returns type and
                // token joined: for Bearer and abc, this gives abc and the fallback gives "Bearer
                // abc".
                return tokenBean.getToken();
            }

        } else {
            return SPUtils.getInstance(FILE_NAME).getString(KEY_AUTHORIZATION, "");
        }
    }

    public static void saveAuthorization(TokenBean tokenBean) {
        if (providerAvailable()) {
            ContentResolver resolver = BaseApplication.getContext().getContentResolver();
            if (tokenBean == null) {
                resolver.delete(URI, null, null);

            } else {
                ContentValues values = new ContentValues();
                values.put("json", tokenBean.toJsonString());
                resolver.insert(URI, values);
            }

        } else {
            SPUtils spUtils = SPUtils.getInstance(FILE_NAME);
            if (tokenBean == null) {
                // clear empties the whole xb_token file.
                spUtils.clear();

            } else {
                spUtils.put(KEY_AUTHORIZATION, tokenBean.getToken_type() + " " + tokenBean.getToken());
            }
        }
    }

    private static TokenBean obtainTokenBean() {
        ContentResolver resolver = BaseApplication.getContext().getContentResolver();
        TokenBean tokenBean = null;

        Cursor cursor = resolver.query(URI, null, null, null, null);
        if (cursor == null) {
            return tokenBean;
        }

        // Only the first row is read when the cursor has several.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            tokenBean = JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex("json")), TokenBean.class);

            // With expires_in 7200, the token is dropped once the clock passes stamp + 7,200,000
            // ms; the 1000L keeps that product in long arithmetic.
            long stamp = cursor.getLong(cursor.getColumnIndex("stamp"));
            // The stamp is the time the token was saved, in epoch milliseconds; a zero stamp, or one
            // older than the token's lifetime, discards the token.
            if (stamp == 0 || tokenBean == null || System.currentTimeMillis() > stamp + tokenBean.getExpires_in() * 1000L) {
                tokenBean = null;
            }
        }

        cursor.close();
        return tokenBean;
    }
}
