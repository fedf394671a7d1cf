/*
 * Uploads a local video file to Qiniu storage behind a loading dialog, then passes the stored
 * file's address to a JS event. uploadVideo sets up the completion handler, the upload options and
 * the dialog, then runs getUpTokenVideo on a one-shot background executor. That method fetches an
 * upload token over HTTP and, if it gets one, calls uploadBySdkVideo, which starts another thread
 * for UploadManager.put. The fields are filled by earlier steps and read by later ones on other
 * threads, so uploadBySdkVideo depends on uploadVideo having run first.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.CommonLoadingDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.imagepicker.bean.QiNiuTokenBean;
import com.garbezo.xiaoba.life.imagepicker.bean.UploadResultBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：简单的上传视频类
 */
public class UploadVideoHelper {

    /**
     * Shared across threads: dismissed by the completion handler and by dismissDialogOnUiThread.
     */
    private CommonLoadingDialog dialog;
    /**
     * Written on the token-fetch thread and read on the upload thread; a null token is turned into
     * a non-null string before put.
     */
    private String videoUrlToken;
    private boolean isCancel = false;

    public void uploadVideo(final Activity mActivity, final String spaceName, final String subSpaceName, final String mUrls) {
        // The handler is built before the token request, so it is already set when
        // uploadBySdkVideo hands it to the SDK.
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogFactory.getInstance().closeWait();
                // Success needs both an OK status and a non-null body; anything else only shows
                // the failure toast.
                if (info.isOK() && response != null) {
                    UploadResultBean bean = JsonUtils.fromJson(response.toString(), UploadResultBean.class);
                    // If parsing gives null, an empty string is still sent to setJsEvent; with url
                    // "a" and key "b" the event gets "a/b".
                    StringBuilder str = new StringBuilder();
                    if (bean != null) {
                        str.append(bean.getUrl());
                        str.append("/");
                        str.append(bean.getKey());
                        MyLogUtils.e("图片上传结果...", str.toString());
                    }
                    UserServiceUtils.setJsEvent(str.toString());
                } else {
                    ToastUtils.showShort("视频上传失败");
                }
            }
        };
        // The cast throws ClassCastException unless the caller's Activity is a FragmentActivity.
        dialog = CommonLoadingDialog.with((FragmentActivity) mActivity);
        dialog.setText("正在上传中,请稍候...");
        dialog.setUseWrapStyle(true);
        // Not cancelable, so only the completion handler or a failed token fetch closes it.
        dialog.setCancelable(false);
        dialog.show();
        //创建上传配置对象
        uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    // Progress reports are ignored.
                    public void progress(String key, double percent) {
                    }
                }, new UpCancellationSignal() {
            // Polled by the SDK to abort the upload while isCancel is true.
            public boolean isCancelled() {
                return isCancel;
            }
        });
        // shutdown after submit lets the single task finish but accepts no further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                getUpTokenVideo(mActivity, spaceName, subSpaceName, mUrls);
            }
        });
        executor.shutdown();
    }

    /**
     * 请求上传视频的Token
     * 网络操作 需要在子线程上
     */
    private void getUpTokenVideo(Activity mActivity, String spaceName, String subSpaceName, String mUrls) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put declares JSONException, which is what the catch below handles.
            jsonObject.put("disk", StringUtils.notNullStr(spaceName));
            // Sends an empty body; the space name travels only in the query string.
            String post = HttpUtils.post(ServerUrl.getBaseUrl() + "member/index/qiniu/auth?disk=" + StringUtils.notNullStr(spaceName), "");
            if (!TextUtils.isEmpty(post)) {
                // The token sits under the response's "data" object.
                String data = JsonUtils.getJsonObject(post, "data");
                QiNiuTokenBean.DataBean dataBean = JsonUtils.fromJson(data, QiNiuTokenBean.DataBean.class);
                if (dataBean != null) {
                    videoUrlToken = dataBean.getToken();
                    uploadBySdkVideo(spaceName, subSpaceName, mUrls);
                    return;
                }
            }
            // Reached on an empty response or an unparsable data object; the dialog must be closed
            // from the UI thread because this runs on a worker thread.
            dismissDialogOnUiThread(mActivity);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissDialogOnUiThread(mActivity);
        }
    }

    /**
     * Posts to the main thread, since this is called from the background executor.
     */
    private void dismissDialogOnUiThread(Activity mActivity) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /** ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓七牛云存储-上传视频部分代码↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ **/

    private UpCompletionHandler upCompletionHandler;
    private UploadOptions uploadOptions;
    /**
     * The try only covers creating and starting the thread; exceptions inside run are not caught
     * here.
     */
    private void uploadBySdkVideo(final String spaceName, final String subSpaceName, final String mUrls) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //存储空间内部的key
                    String key = QiNiuHelper.getVideoName(spaceName, subSpaceName).toString();
                    //初始化上传管理器
                    UploadManager uploadManager = QiNiuHelper.getSingleton(false);
                    // mUrls is the local file path; the result arrives later through
                    // upCompletionHandler.
                    uploadManager.put(mUrls, key, StringUtils.notNullStr(videoUrlToken), upCompletionHandler, uploadOptions);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
