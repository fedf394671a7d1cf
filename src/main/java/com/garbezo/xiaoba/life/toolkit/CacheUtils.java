/*
 * Clears and measures the app's cache areas. clearCache runs the CleanUtils library cleanups, then
 * empties the app cache directory and the private "webview" directory. getCacheSize adds
 * CacheDiskUtils' cache size to the recursive sizes of the entries in those same two directories,
 * using obtainSize. Both methods are static synchronized, so a clear and a measurement never
 * overlap.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class CacheUtils {
    // 防止被实例化
    protected CacheUtils() {
    }

    /**
     * 清除所有应用缓存
     */
    public synchronized static void clearCache(Context context) {
        // Any failure in the library cleanups is printed and ignored, so the directory cleanup
        // below still runs.
        try {
            CleanUtils.cleanExternalCache();
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanInternalDbs();
            CleanUtils.cleanInternalDbByName("webview.db");
            CleanUtils.cleanInternalDbByName("webviewCache.db");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        File appCacheDir = context.getCacheDir();
        LogUtils.w("app cache dir: " + appCacheDir.getAbsolutePath());
        if (appCacheDir.exists()) {
            CleanUtils.cleanCustomDir(String.valueOf(appCacheDir));
        }
        // webview缓存的路径
        File webviewCacheDir = context.getApplicationContext().getDir("webview", 0);
        LogUtils.w("webview cache dir: " + webviewCacheDir.getAbsolutePath());

        if (webviewCacheDir.exists()) {
            CleanUtils.cleanCustomDir(String.valueOf(webviewCacheDir));
        }

    }

    /**
     * 获取所有应用缓存
     */
    public synchronized static long getCacheSize(Context context) {
        long cacheSize = CacheDiskUtils.getInstance().getCacheSize();
        File appCacheDir = context.getCacheDir();
        LogUtils.w("app cache dir: " + appCacheDir.getAbsolutePath());
        File[] filesCacheFiles = appCacheDir.listFiles();
        // Only the entries inside the directory are summed, each through obtainSize.
        for (File file : filesCacheFiles) {
            cacheSize = cacheSize + obtainSize(file);
        }
        // webview缓存的路径
        File webviewCacheDir = context.getApplicationContext().getDir("webview", 0);
        LogUtils.w("webview cache dir: " + webviewCacheDir.getAbsolutePath());
        File[] webviewCacheFiles = webviewCacheDir.listFiles();
        for (File file : webviewCacheFiles) {
            cacheSize = cacheSize + obtainSize(file);
        }
        return cacheSize;
    }

    /**
     * 获取文件大小
     */
    public static long obtainSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] childrenFiles = file.listFiles();
                for (File childFile : childrenFiles) {
                    size = size + obtainSize(childFile);
                }
            } else {
                size = size + file.length();
            }
        }
        return size;
    }
}
