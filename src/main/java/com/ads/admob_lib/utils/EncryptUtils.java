package com.ads.admob_lib.utils;

import com.android.tbnativec.JniUtil;

/**
 * Encryption of report payloads by the native library, with the library's own key (no key is
 * passed) and IV.
 */
public class EncryptUtils {

    /** The encrypted text, or null when the native library cannot encrypt. */
    public static String encrypt(String data) {
        JniUtil jniUtil = new JniUtil();
        return jniUtil.encrypt(data, null, jniUtil.getIv());
    }
}
