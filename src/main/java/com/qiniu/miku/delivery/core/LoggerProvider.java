/*
 * Holds one process-wide Logger. init creates it only on the first call and ignores later
 * arguments, and getLogger throws RuntimeException until init has run.
 */
package com.qiniu.miku.delivery.core;

import android.content.Context;

import com.qiniu.miku.delivery.log.Logger;

public final class LoggerProvider {
    private static Logger logger;

    public static Logger getLogger() {
        if (logger == null) {
            throw new RuntimeException("Should invoke DefaultLogger.getInstance after MikuDeliveryClient.create!");
        }
        return logger;
    }

    public static synchronized void init(Context context, String deviceId, String domain, String dirPath) {
        if (logger == null) {
            logger = Logger.create(context, deviceId, domain, dirPath);
        }
    }
}
