package com.garbezo.xiaoba.life.imagepicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.imagepicker.bean.UploadResultBean;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.github.jimu.msg.EventManager;
import org.json.JSONObject;

/**
 * 类描述：多图上传
 **/
public class MultiImagesUpload {
    /* 七牛OSS图片上传 */
    private UploadOptions uploadOptions;
    /**
     * Each upload call overwrites this handler and uploadOptions. Both must be set before
     * uploadByQiNiu or uploadByQiNiuNewContract reads them.
     */
    private UpCompletionHandler upCompletionHandler;
    private boolean isCancel = false;
    /**
     * This counts completions across calls on the singleton, failed ones included. It resets to 0
     * when it reaches total.
     */
    private int uploadCount = 0;
    /**
     * 静态内部类实现单例
     */
    private static class MultiImagesUploadHolder {
        private static final MultiImagesUpload INSTANCE = new MultiImagesUpload();
    }

    public static MultiImagesUpload getInstance(){
        return MultiImagesUploadHolder.INSTANCE;
    }

    /**
     * 方法描述：多图上传
     * @param mActivity 上下文
     * @param spaceName 空间名
     * @param subSpaceName 子空间名
     * @param mUrl 待上传图片地址
     * @param mResultUrls 上传成功后的返回地址
     * @param eventType 自定义事件的类型
     * @param imageToken 上传Token
     * @param total 上传总条数
     * @param callback 上传回调
     */
    public void uploadImage(final BaseActivity mActivity, String spaceName, String subSpaceName , String mUrl , final List<String> mResultUrls, final int eventType, String imageToken, final int total, final IUploadImagesCallback callback) {
        // An empty URL starts no upload and leaves the counter unchanged.
        if (mUrl == null || mUrl.length() <= 0) {
            return;
        }
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                DialogFactory.getInstance().closeWait();
                // Every response counts toward total. Only an OK response with a body adds a URL,
                // and a body that parses to null adds none.
                if (info != null && info.isOK() && response != null) {
                    UploadResultBean bean = JsonUtils.fromJson(response.toString(),UploadResultBean.class);
                    StringBuilder urlResult = new StringBuilder();
                    if (bean != null) {
                        // The stored result joins the base and the key with "/", e.g. url "base"
                        // and key "k1" give "base/k1".
                        urlResult.append(bean.getUrl());
                        urlResult.append("/");
                        urlResult.append(bean.getKey());
                        MyLogUtils.e("图片上传结果...",urlResult.toString());
                        mResultUrls.add(urlResult.toString());
                    }
                } else {
                    mActivity.showToast("图片上传失败");
                }
                uploadCount++;
                // total must equal the number of upload calls in the batch. The callback takes
                // priority, and the event is posted only when the callback is null.
                if (uploadCount == total) {
                    uploadCount = 0;
                    if (callback != null) {
                        callback.onUploadSuccess(mResultUrls);
                    } else {
                        //数据添加完成post通知
                        EventManager.getInstance().postEvent(new ImagesUploadEvent(eventType,mResultUrls));
                    }
                }
            }
        };
        // The wait dialog is shown on each progress tick while the activity is alive. isCancelled
        // only reports the cancel flag; the completion handler closes the dialog.
        uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, final double v) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    DialogFactory.getInstance().showWait(mActivity, "正在上传中,请稍候...");
                }
            }
        }, new UpCancellationSignal() {

            @Override
            public boolean isCancelled() {
                return isCancel;
            }
        });
        uploadByQiNiu(spaceName, subSpaceName, mUrl,imageToken);
    }

    /**
     * 方法描述：合同新图片上传
     * @param mActivity 上下文
     * @param file_path 文件路径
     * @param mUrl 待上传图片地址
     * @param mResultUrls 上传成功后的返回地址
     * @param eventType 自定义事件的类型
     * @param imageToken 上传Token
     * @param total 上传总条数
     * @param callback 上传回调
     */
    public void uploadImageContract(final BaseActivity mActivity, final String file_path, String mUrl , final List<String> mResultUrls, final int eventType, String imageToken, final int total, final IUploadImagesCallback callback) {
        if (mUrl == null || mUrl.length() <= 0) {
            return;
        }
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                DialogFactory.getInstance().closeWait();
                if (info != null && info.isOK() && response != null) {
                    UploadResultBean bean = JsonUtils.fromJson(response.toString(),UploadResultBean.class);
                    StringBuilder urlResult = new StringBuilder();
                    if (bean != null) {
                        // The contract variant stores only the key, with no base URL prefix.
                        urlResult.append(bean.getKey());
                        MyLogUtils.e("图片上传结果...",urlResult.toString());
                        mResultUrls.add(urlResult.toString());
                    }
                } else {
                    mActivity.showToast("图片上传失败");
                }
                uploadCount++;
                if (uploadCount == total) {
                    uploadCount = 0;
                    if (callback != null) {
                        callback.onUploadSuccess(mResultUrls);
                    } else {
                        //数据添加完成post通知
                        EventManager.getInstance().postEvent(new ImagesUploadEvent(eventType,mResultUrls));
                    }
                }
            }
        };
        // Here the dialog is shown once before the upload starts, and the progress handler does
        // nothing.
        if (mActivity != null && !mActivity.isFinishing()) {
            DialogFactory.getInstance().showWait(mActivity, "正在上传中,请稍候...");
        }
        uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, final double v) {
            }
        }, new UpCancellationSignal() {

            @Override
            public boolean isCancelled() {
                return isCancel;
            }
        });
        uploadByQiNiuNewContract(file_path, mUrl,imageToken);
    }

    /**
     * 方法描述：根据图片地址获取压缩后的图片字节
     * @param imageUrl 图片地址
     * @return byte[]
     */
    private byte[] getByte(String imageUrl) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (imageUrl != null && imageUrl.length() > 0) {
            Bitmap bmp = BitmapFactory.decodeFile(Uri.decode(imageUrl).replace("file://", ""),
                    getBitmapOption());
            // The bitmap is re-encoded as JPEG at quality 80. An empty URL yields a zero-length
            // array.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        return  baos.toByteArray();
    }
    /**
     * 方法描述：设置加载图片时的的Options
     * @return android.graphics.BitmapFactory.Options
     */
    private BitmapFactory.Options getBitmapOption() {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        return options;
    }

    /**
     * 方法描述：七牛OSS上传图片
     * @param spaceName 空间名
     * @param subSpaceName 子空间名
     */
    private void uploadByQiNiu(final String spaceName , final String subSpaceName , final String imageUrl,String token) {
        String name;
        try {
            // Any exception while naming or uploading is printed and reported to the completion
            // handler as a failure for that image.
            name = QiNiuHelper.getImageName(spaceName, subSpaceName).toString();
            QiNiuHelper.getSingleton(true).put(getByte(imageUrl), name, StringUtils.notNullStr(token), upCompletionHandler, uploadOptions);
        } catch (Exception e) {
            e.printStackTrace();
            upCompletionHandler.complete(null, null, null);
        }
    }

    /**
     * 方法描述：合同七牛OSS上传图片
     * @param file_path 文件路径
     */
    private void uploadByQiNiuNewContract(final String file_path, final String imageUrl,String token) {
        String name;
        try {
            name = QiNiuHelper.getFilePath(file_path).toString();
            QiNiuHelper.getSingleton(true).put(getByte(imageUrl), name, StringUtils.notNullStr(token), upCompletionHandler, uploadOptions);
        } catch (Exception e) {
            e.printStackTrace();
            upCompletionHandler.complete(null, null, null);
        }
    }
}
