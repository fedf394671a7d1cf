package com.garbezo.xiaoba.life.mine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.api.QiNiuTokenApi;
import com.garbezo.xiaoba.life.mine.bean.QiNiuTokenBean;
import com.garbezo.xiaoba.life.mine.bean.UploadResultBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that uploads images to Qiniu in three stages. uploadImage shows a wait dialog and
 * stores a completion handler and upload options in fields. getUpToken then fetches a token from
 * the backend, and uploadBySdk compresses the images and calls UploadManager.put with that stored
 * state. Because the handler, options and token are instance fields of one shared object, a second
 * uploadImage replaces them for any upload still waiting on its token. Every failure path only
 * closes the wait dialog, and the callback runs only when a usable result comes back.
 */
public class SingleImageUpload {

    private UploadOptions uploadOptions;  //七牛云接口封装类
    /**
     * Set from the token reply in getUpToken and read by uploadBySdk.
     */
    private String imageToken;
    private boolean isCancel = false;
    private UpCompletionHandler upCompletionHandler;

    private int uploadCount = 0;

    /**
     * The holder class creates INSTANCE on first access; class initialisation makes that creation
     * thread-safe without locking.
     */
    public static SingleImageUpload getInstance(){
        return SingleImageUploadHolder.INSTANCE;
    }

    private static class SingleImageUploadHolder{
        private static final SingleImageUpload INSTANCE  = new SingleImageUpload();
    }

    /**
     * Drops the stored handler and options; the next uploadImage rebuilds both before anything
     * reads them.
     */
    public void release(){
        upCompletionHandler = null;
        uploadOptions = null;
    }


    /**
     * 上传图片至七牛的回调
     */
    public interface SendCallback{
        void sendSuccess(String imgUrl);
    }

    /**
     * 压缩图片,最后得到的图片是80%
     */
    private byte[] getByte(List<String> mUrlData) {

        // Every decodable listed image is compressed into the same stream, so all of them go up as one byte
        // array under one key. A null or empty list gives an empty array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (null != mUrlData && mUrlData.size() > 0) {
            for (int j = 0; j < mUrlData.size(); j++) {
                Bitmap bitmap = BitmapFactory.decodeFile(
                        Uri.decode(mUrlData.get(j)).replace("file://", ""),
                        getBitmapOption());
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);  // 压缩成80%左右的原图
                }
            }
        }
        return baos.toByteArray();
    }
    private BitmapFactory.Options getBitmapOption() {
        // Each decode first requests a garbage collection, then uses inPurgeable options.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        return options;
    }



    /**
     * @param imgType     图片类型
     * @param mUrlData  要上传的图片
     * @param callback    回调
     */
    public void uploadImage(final BaseActivity mActivity, String imgType, final String messageId, List<String> mUrlData, SendCallback callback){
        // Any existing wait dialog is closed first so only one shows. A new one is shown only
        // while the activity is alive, because showing a dialog on a finishing or destroyed
        // activity fails.
        DialogFactory.getInstance().closeWait();
        if(!mActivity.isFinishing() && !mActivity.isDestroyed()){
            DialogFactory.getInstance().showWait(mActivity, "正在上传中,请稍候...");
        }
         upCompletionHandler = new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info,
                                 JSONObject response) {
                // A failed upload or an empty body skips the callback, and so does JSON that does
                // not parse into UploadResultBean. The wait dialog closes in every case.
                if (info.isOK() && null != response) {
                    UploadResultBean result = JsonUtils.fromJson(response.toString(), UploadResultBean.class);
                    StringBuilder imgUrl = new StringBuilder();
                    if (null != result) {
                        //返回路径
                        imgUrl.append(result.getUrl()).append("/").append(result.getKey());
                        MyLogUtils.e("图片上传结果...", imgUrl.toString());
                        callback.sendSuccess(imgUrl.toString());
                    }
                }
                DialogFactory.getInstance().closeWait();
            }
        };

        // No custom parameters, no MIME type and no CRC check; the progress handler ignores
        // updates.
        uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, final double percent) {
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The SDK may poll this repeatedly; the wait dialog is closed only once cancelled.
                if (isCancel) {
                    DialogFactory.getInstance().closeWait();
                }
                return isCancel;
            }
        });

        //获取token
        getUpToken(mActivity, imgType, messageId, mUrlData);

    }

    /**
     * 请求后台获取token
     */
    private void getUpToken(BaseActivity mActivity, final String imgType, final String messageId, final List<String> mUrlData){

        Map<String, String> paramsMap = new HashMap<>();
        // The image type is sent as the "disk" parameter after passing through
        // StringUtils.notNullStr.
        paramsMap.put("disk", StringUtils.notNullStr(imgType));
        HttpUtils.doHttp(mActivity, new QiNiuTokenApi(paramsMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                QiNiuTokenBean.DataBean dataBean = result.getDataAsBean(QiNiuTokenBean.DataBean.class);
                if(dataBean != null){
                    imageToken = dataBean.getToken();
                    uploadBySdk(imgType,messageId,mUrlData);
                } else {
                    // A reply without token data ends the flow here: the dialog closes and the
                    // caller is not told.
                    DialogFactory.getInstance().closeWait();
                }
            }

            @Override
            public void onError(ApiException e) {
                DialogFactory.getInstance().closeWait();
            }
        });
    }

    /**
     * 上传至七牛云
     */
    private void uploadBySdk(String imgType, String messageId, List<String> mUrlData) {
        try {
            // The key follows QiNiuHelper's image naming, with messageId as the second part.
            String upImgName = QiNiuHelper.getImageName(imgType, messageId).toString();
            UploadManager uploadManager = QiNiuHelper.getSingleton(true);
            // The same singleton is returned whatever flag is passed. getByte merges every image
            // into one byte array uploaded under this single key.
            uploadManager.put(getByte(mUrlData), upImgName, StringUtils.notNullStr(imageToken),
                    upCompletionHandler, uploadOptions);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception from naming, compressing or starting the upload closes the dialog
            // without notifying the caller.
            DialogFactory.getInstance().closeWait();
        }
    }

}
