/*
 * Supplies one shared Qiniu UploadManager, built lazily, and builds names for uploaded files.
 * Image and video names join a system code, a project code, a millisecond timestamp and a short
 * random suffix. Life-circle names nest under a year/month/day path. getFilePath only appends
 * ".png". The class has a private constructor and only static members, and each timestamp comes
 * from a new SimpleDateFormat in the default time zone.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import com.garbezo.xiaoba.life.config.LocalQiNiuZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class QiNiuHelper {

    /**
     * volatile makes a thread that sees a non-null instance in the unlocked first check also see
     * it fully constructed; the second check inside the lock stops two threads from both building
     * one.
     */
    private static volatile UploadManager instance = null;

    //单例模式
    private QiNiuHelper(){};

    /**
     * Builds one HTTPS UploadManager on first call and returns that same instance afterwards; with
     * life.server.url set, its uploads go to the local server over http (LocalQiNiuZone).
     * isEastChina has no effect on the result.
     */
    public static UploadManager getSingleton(boolean isEastChina) {
        if (instance == null) {
            synchronized (QiNiuHelper.class) {
                if (instance == null) {
                    Configuration config = new Configuration.Builder().useHttps(true).zone(LocalQiNiuZone.localOrDefault()).build();
                    instance = new UploadManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * @param sysCode 系统编码
     * @param projectCode 项目编码 例如 sy:首页
     */
    public static StringBuilder getImageName(String sysCode, String projectCode) {
        // The result is sysCode + projectCode + "-" + a 17-digit timestamp + a 3-character suffix
        // + ".png". With sysCode "a" and projectCode "sy" it has the shape
        // "asy-yyyyMMddHHmmssSSS123.png", and two calls in the same millisecond differ only in the
        // suffix.
        StringBuilder url = new StringBuilder();
        url.append(sysCode)
                .append(projectCode)
                .append("-")
                .append(getCurrentTime()).append(generateRandomNumber())
                .append(".png");
        return url;
    }

    /**
     * @param sysCode 系统编码
     */
    public static StringBuilder getLifeCircleImageName(String sysCode) {
        // The result is sysCode + "/" + "yyyy/MM/dd/" + epoch milliseconds, with no extension, so
        // names for the same day share a path prefix.
        StringBuilder url = new StringBuilder();
        url.append(sysCode)
                .append("/")
                .append(getCurrentTimeLifeCircle())
                .append(System.currentTimeMillis());
        return url;
    }

    /**
     * @param file_path 图片的绝对路径
     */
    public static StringBuilder getFilePath(String file_path) {
        // ".png" is added even when the path already ends with it.
        StringBuilder url = new StringBuilder();
        url.append(file_path)
                .append(".png");
        return url;
    }

    /**
     * 获取位移传入视频的名称
     */
    public static StringBuilder getVideoName(String sysCode, String projectCode) {
        // Built the same way as getImageName, but ending in ".mp4".
        StringBuilder url = new StringBuilder();
        url.append(sysCode)
                .append(projectCode)
                .append("-")
                .append(getCurrentTime()).append(generateRandomNumber())
                .append(".mp4");
        return url;
    }

    private static String getCurrentTime() {
        // Creating a formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        return date;
    }

    private static String getCurrentTimeLifeCircle() {
        // The slashes in the pattern become path separators in getLifeCircleImageName.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        return date;
    }

    private static String generateRandomNumber() {
        Random random = new Random();
        // (r + 1) * 10^11 lies between 1e11 and 2e11, which Double.toString writes in E notation.
        // For example, r = 0.2345678 gives "1.2345678E11", which becomes "12345678E11" without the
        // dot and "123" after the cut.
        String str = String.valueOf((random.nextDouble() + 1) * Math.pow(10, 11));
        return str.replace(".", "").substring(0, 3);
    }

}
