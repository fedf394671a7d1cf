/*
 * Shows a version-update dialog that downloads a full APK or a .patch file in the background and
 * then installs it. Showing the dialog starts the download on a single-thread executor. Meanwhile
 * a Handler polls the saved file's size to drive the progress bar and the size text. When progress
 * reaches 100%, a full APK goes straight to the system installer. A patch is first merged with the
 * installed package by ApkMergeTask into a new APK, which is then installed. In forced mode the
 * user cannot close the dialog, and failures show a toast and close it.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import ha.excited.BigNews;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 版本更新弹窗
 */
public class AppDownloadDialog extends BaseToastDialog implements Runnable {

    /**
     * Both names are resolved inside downloadDir, and any earlier file with the same name is
     * deleted before each download. The APK merged from a patch is also written to the APK name.
     */
    private final static String APK_SAVE_NAME = "shall-buy.apk";
    private final static String PATCH_SAVE_NAME = "shall-buy.patch";

    private ProgressBar progressView;
    private TextView tipsView;
    private TextView tv_version_name;
    private TextView closeView;
    /**
     * Created while the dialog is constructed, so it runs run() and every posted Runnable on the
     * constructing thread's looper, never on the download thread.
     */
    private Handler handler = new Handler();
    /**
     * When true, the close button is hidden and dismiss() only shows a toast instead of closing.
     */
    private boolean isForce = false; // 是否强制下载
    private String downloadUrl;
    private File downloadDir;
    private File downloadFile;
    private String versionName;
    private Future downloadFuture;
    /**
     * Expected total bytes from Content-Length. It stays -1 (or 0) when the server sends none,
     * until the finished download fills in the real file size.
     */
    private long fileLength;
    /**
     * Set whenever polling must stop: on success, failure, user cancel or a size read error. run()
     * checks it before anything else.
     */
    private boolean downloadFinish = false;


    public AppDownloadDialog(Context context, boolean isForce) {
        super(context);
        this.isForce = isForce;
        setCanceledOnTouchOutside(false);

        // From API 29 the file goes to the app's own external "down" directory; older versions use
        // the public Downloads directory.
        if (Build.VERSION.SDK_INT >= 29) {
            downloadDir = new File(context.getExternalFilesDir("down") + "");
        } else {
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        }
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialog_app_download;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        progressView = view.findViewById(R.id.app_download_progress);
        tipsView = view.findViewById(R.id.app_download_progress_text);
        tv_version_name = (TextView) view.findViewById(R.id.tv_version_name);
        closeView = view.findViewById(R.id.app_download_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_download_close) {
            dismiss();
        }
    }

    /**
     * Called by BaseToastDialog.show() before the window appears. Each call resets the tip text,
     * sets up the close button for the mode and starts a fresh download.
     */
    @Override
    protected void showBefore() {
        tipsView.setText("即将下载");
        if (isForce) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this);
        }
        // A new single-thread executor is created on every show. The Future is kept so that a
        // non-forced dismiss can interrupt the download.
        downloadFuture = Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                downloadFile(downloadUrl);
            }
        });
        if (!TextUtils.isEmpty(versionName) && tv_version_name != null) {
            tv_version_name.setText("V" + versionName);
        }
    }

    /**
     * Handles closing by the user. It cancels the download and stops polling only in non-forced
     * mode; in forced mode the dialog stays open. Internal closes call super.dismiss() directly so
     * this logic is skipped.
     */
    @Override
    public void dismiss() {
        if (!isForce) {
            // 非强制下载取消下载任务
            if (downloadFuture != null && !downloadFuture.isDone()) {
                // cancel(true) interrupts the download thread, which leaves the read loop at its
                // next interrupt check.
                downloadFuture.cancel(true);
            }
            downloadFinish = true;
            handler.removeCallbacks(this);
            ToastUtils.showLong("已取消下载");
            super.dismiss();
        } else {
            // 强制下载
            ToastUtils.showLong("必须更新最新版本才能使用");
        }
    }

    /**
     * Runs on the executor thread and saves the URL's body to the fixed patch path if the URL ends
     * with .patch, otherwise to the APK path. Failures are reported through downloadFailed, which
     * moves to the handler thread.
     */
    private void downloadFile(String downloadUrl) {
        LogUtils.d("apk or patch url: " + downloadUrl);

        String downloadPath;
        if (downloadUrl.endsWith(".patch")) {
            // 补丁下载
            downloadPath = downloadDir.getAbsolutePath() + File.separator + PATCH_SAVE_NAME;
        } else {
            // 全量apk下载
            downloadPath = downloadDir.getAbsolutePath() + File.separator + APK_SAVE_NAME;
        }

        LogUtils.d("apk or patch save path: " + downloadPath);

        File apkFile = new File(downloadPath);
        // Deleting first makes the polled size start from zero instead of counting a stale file.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        downloadFile = apkFile;
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Asks for an uncompressed body, so that Content-Length, when sent, matches the bytes
            // written to disk, which the progress ratio depends on.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            // 获取文件大小
            getFileLength(connection);
            is = connection.getInputStream();
            fos = new FileOutputStream(apkFile);
            int len;

            byte[] buffer = new byte[1024];
            int responseCode = connection.getResponseCode();
            // Any code below 400 counts as success, e.g. 200 or 206. A code such as 404 or 500
            // goes to the failure path, with the code in the toast.
            if (responseCode < 400) {
                // 下载
                while (!Thread.currentThread().isInterrupted() && (len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                // After a complete, uncancelled download, the final size is posted to the handler
                // thread so polling can reach 100% even without a server length. For example,
                // fileLength -1 and total 5,000,000 bytes becomes 5,000,000, which makes the ratio
                // 1.0.
                if (!Thread.currentThread().isInterrupted()) {
                    final long total = apkFile.length();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (fileLength <= 0) {
                                fileLength = total;
                            }
                        }
                    });
                }
            } else {
                downloadFailed("下载出错，错误码: " + responseCode);
            }
        } catch (IOException e) {
            LogUtils.w(e);
            downloadFailed("下载出错");
        } finally {
            if (connection != null) {
                // Disconnect and stream closing run on every path, including failure and
                // cancellation.
                connection.disconnect();
            }
            CloseUtils.closeIO(fos, is);
        }
    }

    /**
     * 下载失败：停止轮询进度，提示并关闭弹窗
     */
    private void downloadFailed(final String message) {
        // Posted to the handler thread because it touches views and the poll flag. super.dismiss()
        // bypasses this class's dismiss, so even a forced dialog closes and no cancel toast
        // appears.
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadFinish = true;
                ToastUtils.showShort(message);
                AppDownloadDialog.super.dismiss();
            }
        });
    }

    /**
     * 打开文件，如果文件是apk，安装apk;
     * 如果是差分包，则要合并生成新的apk
     */
    private void openFile() {
        // Only the full-download name ends in .apk; the patch name ends in .patch and goes to
        // merging instead.
        if (downloadFile.getAbsolutePath().endsWith(".apk")) {
            // 打开apk
            installApk(downloadFile);
        } else {
            // 合并apk
            new ApkMergeTask(this).execute();
        }
        // Uses the parent dismiss, so neither the cancel toast nor the forced-mode block applies.
        super.dismiss();
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, false);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK is set in both branches, so startActivity also works when context
        // is not an Activity.
        context.startActivity(intent);
    }


    /**
     * Opens an asset through the application's AssetManager; the caller must close the returned
     * stream.
     */
    public static InputStream getInputStreamFromAssets(String name) throws IOException {
        return BaseApplication.getApplication().getAssets().open(name);
    }

    /**
     * Called on the download thread right after connect. It records Content-Length, which is -1
     * when unknown, and schedules the first progress poll 100 ms later on the handler thread.
     */
    private void getFileLength(HttpURLConnection conn) throws IOException {
        fileLength = conn.getContentLength();

        LogUtils.d("apk length: " + fileLength);
        // 开始轮询下载进度
        handler.postDelayed(this, 100);
    }

    /**
     * Polls progress on the handler thread: current file size divided by fileLength, floored to a
     * percent. For example, 5,242,880 of 10,485,760 bytes gives 0.5, shown as 50 with both sizes
     * in MB. Below 100 it polls again in 500 ms, and at exactly 100 it stops and opens the file.
     * While fileLength is -1 the ratio is negative, so polling goes on until the download posts
     * the final length.
     */
    @Override
    public void run() {
        if (downloadFinish) {
            // Clears every pending message on this handler, not only this Runnable.
            handler.removeCallbacksAndMessages(null);
            return;
        }
        try {
            long localFileLength = getFileSize(downloadFile);
            double a = localFileLength * 1.0 / fileLength;
            LogUtils.d("progress: a=" + a);
            int p = (int) Math.floor(a * 100);
            tipsView.setText(String.format("%sM/%sM", StringUtils.formatBalance1(localFileLength / 1024f / 1024f), StringUtils.formatBalance1(fileLength / 1024f / 1024f)));
            progressView.setProgress(p);
            if (p == 100) {
                downloadFinish = true;
                openFile();
            } else {
                handler.postDelayed(this, 500);
            }
        } catch (IOException e) {
            // A size read error ends polling for good, but the download itself keeps running.
            downloadFinish = true;
            LogUtils.w(e);
        }
    }

    /**
     * Returns the byte count reported by FileInputStream.available(). A missing file is created
     * empty and counts as 0, so a poll can run before the download opens its output.
     */
    private long getFileSize(File file) throws IOException {
        long fileLength;
        if (file.exists()) {
            // 文件已存在
            FileInputStream fis = new FileInputStream(file);
            fileLength = fis.available();
            fis.close();
        } else {
            file.createNewFile();
            fileLength = 0L;
        }
        return fileLength;
    }

    /**
     * Merges the downloaded patch with the installed package into a new APK off the main thread,
     * then installs it. It holds the dialog through a WeakReference and returns early or fails
     * once the dialog has been collected.
     */
    static class ApkMergeTask extends AsyncTask<Void, Void, Boolean> {

        private WeakReference<AppDownloadDialog> weakReference;
        private CommonLoadingDialog dialog;
        private String newApkPath;

        ApkMergeTask(AppDownloadDialog context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            AppDownloadDialog dialog = weakReference.get();
            if (dialog == null) {
                return;
            }
            // The merged APK is written to the same path that a full download uses.
            newApkPath = dialog.downloadDir.getAbsolutePath() + File.separator + APK_SAVE_NAME;
            // Requires the dialog's context to be a FragmentActivity, otherwise the cast throws.
            this.dialog = CommonLoadingDialog.with((FragmentActivity) dialog.context);
            this.dialog.setText("安装包准备中");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            AppDownloadDialog dialog = weakReference.get();
            if (dialog == null) {
                return false;
            }
            // 获取包路径
            ApplicationInfo applicationInfo = dialog.context.getApplicationContext().getApplicationInfo();
            if (applicationInfo == null) {
                // A collected dialog (false) and a missing ApplicationInfo (null) both end as
                // failure in onPostExecute.
                return null;
            }
            String packagePath = applicationInfo.sourceDir;
            LogUtils.d("packagePath=" + packagePath);
            // Passes the installed APK path, the output path and the patch path to BigNews.make.
            // Its Boolean result decides between install and the failure toast.
            return BigNews.make(packagePath, newApkPath, dialog.downloadFile.getAbsolutePath());
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // This is the loading-dialog field; the local variable below reuses the name for the
            // download dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
            AppDownloadDialog dialog = weakReference.get();
            if (dialog == null) {
                return;
            }
            if (result != null && result) {
                dialog.installApk(new File(newApkPath));
            } else {
                ToastUtils.showLong("安装包生成失败！");
            }
        }
    }
}
