/*
 * Treats a push payload as JPush-formatted only when its m_content JSON value exists and itself
 * holds a non-empty n_title; anything else, including null or empty input, gives false.
 */
package com.garbezo.xiaoba.life.jiguang.utils;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.toolkit.JsonUtils;

public class JpushVerifyUtil {
    public static boolean isJpushMessage(String msg) {
        if (msg == null || msg.isEmpty()) {
            return false;
        }
        msg = JsonUtils.getJsonObject(msg, "m_content");
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        msg = JsonUtils.getJsonObject(msg,"n_title");
        return msg == null || msg.isEmpty()? false: true;
    }
}
