/*
 * Downloads a PDF from a URL through the system DownloadManager and returns the enqueued download
 * id. If any step of setup or enqueue throws, it opens the URL in an external viewer instead. The
 * file name is a fixed prefix plus the current time. Its target is a folder named after the app
 * label inside the app's external files directory, when that directory is available.
 */
package com.garbezo.xiaoba.life.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ActivityUtils;
import com.garbezo.xiaoba.life.BaseApplication;

import java.io.File;

public class SystemDownLoadPdf {

    @SuppressLint("WrongConstant")
    public static Long downLoadPDF(Context mContext, String url) {
        // The file name drops the first five digits of the millisecond timestamp. For example,
        // 1700000123456 gives invoice00123456.pdf.
        try {
            //初始化时间戳
            String time = String.valueOf(System.currentTimeMillis());

            //设置文件名前缀
            String prefix = "invoice";

            //设置文件名
            String fileName = prefix + time.substring(5) + ".pdf";

            //UrlString转Uri
            Uri uri = Uri.parse(url);

            //获取下载管理器
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

            //创建下载请求
            DownloadManager.Request request = new DownloadManager.Request(uri);

            //将文件保存为 应用外部文件目录/${appName}/fileName,不可用时使用系统默认位置
            Uri destination = getDownloadPath(mContext, fileName);
            if (destination != null) {
                request.setDestinationUri(destination);
            }

            //设置下载
            request.allowScanningByMediaScanner();

            request.setVisibleInDownloadsUi(true);

            request.setTitle("云帆合同");
            request.setDescription("PDF下载");
            request.setMimeType("application/pdf");
            // On API levels above HONEYCOMB, the notification is shown while downloading and stays
            // after the download completes.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            //将下载请求放入队列;enqueue会返还一个long Id
            long downloadId = downloadManager.enqueue(request);
            return downloadId;
        }catch (Exception e){
            // The fallback passes the raw URL to whatever app handles ACTION_VIEW. NEW_TASK is
            // added because the intent may be started without an activity context.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            return null;
        }
    }


    /**
     * Uses a folder named after the app label in the app's external files directory when external
     * storage is mounted, otherwise returns null so the system default location is used. The
     * folder is created if absent.
     */
    private static Uri getDownloadPath(Context context, String fileName) {
        File path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = context.getExternalFilesDir(getAppName(context));
        } else {
            path = null;
        }
        if (path == null) {
            return null;
        }
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, fileName);
        return Uri.fromFile(file);
    }

    /**
     * Reads the app label from the package manager, and the "" + concatenation turns the
     * CharSequence label into a String. On any failure the fixed folder name "AppName" is used.
     */
    private static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return "" + applicationInfo.loadLabel(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            return "AppName";
        }
    }

}
