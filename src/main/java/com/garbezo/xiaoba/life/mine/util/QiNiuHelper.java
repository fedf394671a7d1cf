/*
 * Provides one shared Qiniu UploadManager and builds upload keys. Image and video keys join a
 * type, a second string, a 17-digit timestamp, three digits drawn from a random number and an
 * extension. Life-circle keys use a dated folder path plus epoch milliseconds.
 */
package com.garbezo.xiaoba.life.mine.util;

import com.garbezo.xiaoba.life.config.LocalQiNiuZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class QiNiuHelper {

    /**
     * Created lazily by getSingleton and kept for the life of the process.
     */
    private static UploadManager instance = null;

    private QiNiuHelper() {
    }

    /**
     * 获取实例
     */
    public static UploadManager getSingleton(boolean isUseSdkDomain) {

        // One HTTPS UploadManager is built on first use and shared by all callers; with life.server.url set,
        // its uploads go to the local server over http (LocalQiNiuZone).
        if (instance == null) {
            //初始化接口
            synchronized (QiNiuHelper.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two managers.
                if (instance == null) {
                    //构建一个Configuration实例
                        instance = new UploadManager(new Configuration.Builder()
                                .useHttps(true)
                                .zone(LocalQiNiuZone.localOrDefault())
                                .build());
                    }
            }
        }
        return instance;
    }

    /**
     * 获取图片名称
     * imgtype  类型
     *
     * @return 图片名称
     */
    public static StringBuilder getImageName(String imgtype, String mType) {
        StringBuilder sb = new StringBuilder();
        // Yields imgtype + mType + "-" + yyyyMMddHHmmssSSS + three random characters + ".png";
        // null arguments appear as the text "null".
        sb.append(imgtype).append(mType).append("-").append(getCurrentTime()).append(generateRandomNumber())
                .append(".png");
        return sb;
    }

    /**
     * 获取生活圈上传的图片名称
     */
    public static StringBuilder getLifeCircleImageName(String imgType){
        StringBuilder sb = new StringBuilder();
        // Yields imgType + "/" + a yyyy/MM/dd/ folder + epoch milliseconds, with no extension;
        // callers can add ".png" through getFilePath.
        sb.append(imgType).append("/").append(getCurrentTimeLifeCircle()).append(System.currentTimeMillis());
        return sb;
    }

    public static StringBuilder getFilePath(String path){
        StringBuilder sb = new StringBuilder();
        sb.append(path).append(".png");
        return sb;

    }

    /**
     * 获取视频名称
     * imgtype  类型
     *
     * @return 视频名称
     */
    public static StringBuilder getVideoName(String imgtype, String mType) {
        StringBuilder sb = new StringBuilder();
        sb.append(imgtype).append(mType).append("-").append(getCurrentTime()).append(generateRandomNumber())
                .append(".mp4");
        return sb;
    }
    private static String getCurrentTime() {
        // A fresh formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }
    private static String getCurrentTimeLifeCircle() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd/");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }
    private static String generateRandomNumber() {
        // nextDouble is in [0,1), so the value is in [1e11, 2e11) and String.valueOf prints it in
        // E notation, for example 1.2345678901E11.
        Double max = (new Random().nextDouble() + 1) * Math.pow(10, 11);
        // Removing the dot and keeping three characters turns 1.2345678901E11 into "123". A short
        // mantissa such as 1.5E11 gives "15E", and the first character is always "1".
        String res = String.valueOf(max).replace(".", "").substring(0, 3);
        return res;
    }
}
