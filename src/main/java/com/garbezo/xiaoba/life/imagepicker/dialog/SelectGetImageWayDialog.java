/*
 * Shows a dialog that lets the user pick images from the album or take a photo, then compresses
 * the chosen files and either hands a local path to other screens through events or uploads the
 * bytes to Qiniu storage. A click checks the storage or camera permission, showing a tips dialog
 * first when it is missing, then opens the image-list route with a request code; the host activity
 * must forward its onActivityResult here. The result becomes file Uris, Luban compresses them on
 * an IO thread into cacheDirPath, and subSpaceName decides between posting an event and calling
 * uploadImage. uploadImage stores the completion handler and options in fields, fetches a token,
 * then hands everything to the SDK, so those fields carry state across the asynchronous steps. The
 * CompositeDisposable is cleared on dismiss, which disposes any compression still running.
 */
package com.garbezo.xiaoba.life.imagepicker.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.api.QiNiuTokenApi;
import com.garbezo.xiaoba.life.imagepicker.api.UpdateHeadPic;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.bean.QiNiuTokenBean;
import com.garbezo.xiaoba.life.imagepicker.bean.UploadResultBean;
import com.garbezo.xiaoba.life.imagepicker.util.QiNiuHelper;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class SelectGetImageWayDialog extends Dialog {

    private BaseActivity mActivity;
    private ImageView mImageView;
    /**
     * Request codes sent with the picker route and checked again in onActivityResult; a result
     * carrying any other request code is ignored.
     */
    private static final int REQUEST_FROM_CAMERA = 1;
    private static final int REQUEST_FROM_ALBUM = 2;
    /**
     * Bundle key that tells the picker whether to open in take-photo mode: true from fromCamera,
     * false from fromAlbum.
     */
    private static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private ArrayList<ImageItem> images;
    private List<Uri> uris;
    private CompositeDisposable mDisposable;
    private String cacheDirPath;
    private String imageSpaceName;
    /**
     * Selection limit handed to the ImagePicker singleton before each launch; stays 1 when the
     * one-argument constructor is used.
     */
    private int maxCount = 1;
    private String imageToken;
    private UpCompletionHandler upCompletionHandler;
    private UploadOptions uploadOptions;
    private boolean isCancel = false;
    private String subSpaceName;
    /**
     * Reloaded from preferences on every onActivityResult call; true compresses and continues,
     * false only posts the first picked path.
     */
    private boolean isExecute = true;

    private String[] COMMON_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] COMMON_PERMISSIONS1 = { Manifest.permission.CAMERA};

    /**
     * Leaves mImageView, imageSpaceName and subSpaceName unset, so only maxCount's default of 1
     * and the cache path are prepared.
     */
    public SelectGetImageWayDialog(FragmentActivity activity) {
        super(activity, R.style.DialogTheme);
        // The cast throws ClassCastException unless the activity is a BaseActivity; showToast is
        // later called on it.
        mActivity = (BaseActivity)activity;
        mDisposable = new CompositeDisposable();
        initCachePath();
    }

    public SelectGetImageWayDialog(FragmentActivity activity, int maxCount, ImageView imageView, String spaceName,String subSpaceName) {
        super(activity, R.style.DialogTheme);
        mActivity = (BaseActivity)activity;
        this.subSpaceName = subSpaceName;
        this.maxCount = maxCount;
        mImageView = imageView;
        imageSpaceName = spaceName;
        mDisposable = new CompositeDisposable();
        initCachePath();
    }

    private void initCachePath() {
        cacheDirPath = getPath();
    }

    /**
     * Returns the same path whether or not mkdirs created anything, since mkdirs also returns
     * false when the directories already exist; being static, it needs no dialog instance.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/xblife/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.imagepicker_dialog_select_get_image_way, null);

        // Fills the whole window so view_top_bg covers the space above the options and can take
        // the dismissing tap.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView, p);

        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        // Uses clear rather than dispose, so the composite stays usable; this matters because the
        // dialog dismisses itself right after launching the picker, and the later result still
        // adds a new subscription.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDisposable != null) {
                    mDisposable.clear();
                }
            }
        });

        initViews();
    }

    private void initViews() {

        findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the area above the options dismisses the dialog exactly like the cancel row.
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.rl_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is held, the album opens at once; otherwise the tips dialog
                // explains it, and only its confirm button starts the request, whose
                // onHadPermission opens the album. The cancel and settings callbacks do nothing,
                // so the dialog stays open.
                if (!AndPermission.hasPermissions(mActivity, COMMON_PERMISSIONS)) {
                    List<PermissionBusinessBean> permissionBean = new ArrayList<>();

                    // 10003 is passed through to the tips dialog as this entry's id, and the text
                    // is what the tips dialog shows.
                    PermissionBusinessBean bean = new PermissionBusinessBean(10003, "青禾优选需要申请文件存储系统," +
                            "已便于您可以正常使用相册功能," +
                            "拒绝和取消授权不影响使用其他服务");
                    permissionBean.add(bean);
                    CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(mActivity, permissionBean);
                    dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(mActivity,
                                    new CommonPermissionUtils.IPermissionCallback() {
                                        @Override
                                        public void onHadPermission() {

                                            fromAlbum();
                                            dismiss();
                                        }

                                        @Override
                                        public void onSetPermissionBack() {

                                        }

                                        @Override
                                        public void onCancelSet() {

                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();

                } else {
                    fromAlbum();
                    dismiss();
                }


            }
        });
        findViewById(R.id.rl_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the album row, but for the CAMERA permission, tips id 10004, and
                // fromCamera.
                if (!AndPermission.hasPermissions(mActivity, COMMON_PERMISSIONS1)) {
                    List<PermissionBusinessBean> permissionBean = new ArrayList<>();
                    PermissionBusinessBean bean = new PermissionBusinessBean(10004, "青禾优选需要申请摄像头权限," +
                            "已便于您可以正常使用拍照或视频以及预览功能," +
                            "拒绝和取消授权不影响使用其他服务");
                    permissionBean.add(bean);
                    CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(mActivity, permissionBean);
                    dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(mActivity,
                                    new CommonPermissionUtils.IPermissionCallback() {
                                        @Override
                                        public void onHadPermission() {

                                            fromCamera();
                                            dismiss();
                                        }

                                        @Override
                                        public void onSetPermissionBack() {

                                        }

                                        @Override
                                        public void onCancelSet() {

                                        }
                                    }, Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();

                } else {
                    fromCamera();
                    dismiss();
                }
            }
        });
    }

    /**
     * The selection limit is set on a shared singleton, so it also applies to any other screen
     * that opens the picker afterwards until reset.
     */
    private void fromAlbum() {

        ImagePicker.getInstance().setSelectLimit(maxCount);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, false);
        UIRouterUtils.openRouterUri(mActivity, "xblife://imagepicker/image/list", bundle,REQUEST_FROM_ALBUM);
    }

    /**
     * Opens the same route as fromAlbum; only the TAKE flag and the request code differ, and the
     * result reaches the activity, not this dialog.
     */
    private void fromCamera() {

        ImagePicker.getInstance().setSelectLimit(maxCount);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, true);
        UIRouterUtils.openRouterUri(mActivity, "xblife://imagepicker/image/list", bundle,REQUEST_FROM_CAMERA);
    }

    /**
     * Works only when the host activity calls it from its own onActivityResult. For example, with
     * the preference false and one picked item, it posts a TRAIN_CHOSSE_PICTURE event with that
     * item's path, skipping compression and upload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Read before the result code is checked, so even a cancelled result refreshes isExecute.
        isExecute = (boolean) PreferencesUtil.getInstance().getParam("train_chosse_picture",true);

        // Only result code RESULT_CODE_ITEMS is handled, and only for a request code this dialog issued.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == REQUEST_FROM_ALBUM || requestCode == REQUEST_FROM_CAMERA)) {
                // Unchecked cast of the picker's result list; a missing extra yields null and ends
                // the call.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                }

                if (isExecute){
                    withRx(storgeToUri());
                }else {
                    // Only the first item's original, uncompressed path is sent.
                    EventManager.getInstance().postEvent(new CommonEvent( EventType.TRAIN_CHOSSE_PICTURE,images.get(0).path));
                }
            }
        }
    }

    /**
     * RxJava
     */
    private <T> void withRx(final List<T> photos) {
        if (mDisposable == null) {
            return;
        }

        // Flowable.just emits the list once; the io observeOn moves Luban's blocking compression
        // off the main thread, and the second observeOn returns to it for the toast and events. On
        // failure doOnError shows a toast, then onErrorResumeNext swaps in an empty stream, so the
        // subscriber never runs and nothing is uploaded.
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        // get() compresses every source synchronously into cacheDirPath and
                        // returns the output files.
                        return Luban.with(mActivity)
                                .setTargetDir(cacheDirPath)
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //图片压缩失败
                        mActivity.showToast("图片压缩失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) {
                        List<String> mUrls = new ArrayList<String>();
                        for (File file : list) {
                            Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
                            mUrls.add(uri.toString());
                        }

                        // Three sub-space names skip the upload and post the first compressed
                        // file's local path, with codes 140, 141 and 142; every other name uploads
                        // all compressed files. Example: "-id-card-sfz-back" posts
                        // ImagesUploadEvent(141, path).
                        if (subSpaceName.equals("-id-card-sfz-front")) {
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(140,list.get(0).getAbsolutePath()));
                        }else if(subSpaceName.equals("-id-card-sfz-back")) {
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(141,list.get(0).getAbsolutePath()));
                        }else if(subSpaceName.equals("-train-tui-kuan")) {
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(142,list.get(0).getAbsolutePath()));
                        }else {
                            uploadImage(mActivity, imageSpaceName,subSpaceName, mUrls);
                        }

                    }
                }));
    }

    /**
     * 将选中的图片转为Uri列表
     */
    private List<Uri> storgeToUri() {

        // Rebuilt on every call, so a previous selection never leaks into the next.
        uris = new ArrayList<>();

        if (images != null) {
            for (int i = 0; i < images.size(); ++i) {
                ImageItem item = images.get(i);
                Uri uri = Uri.fromFile(new File(item.path));
                uris.add(uri);
            }
        }
        return uris;
    }
    //------------------------------------------------------------------------------------------------------------------------七牛上传

    /**
     * 上传
     */
    private void uploadImage(final BaseActivity mActivity, String spaceName, final String subSpaceName, List<String> mUrls) {
        // The wait dialog is closed only inside the completion handler built below.
        DialogFactory.getInstance().showWait(mActivity, "正在上传中,请稍候...");
        // Kept in a field because it is used later, from the token callback, by uploadBySdk.
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success needs both an OK response and a JSON body; the displayed address is url,
                // "/", then key, so url "a" with key "b" gives "a/b".
                if (info.isOK() && response != null) {
                    UploadResultBean resultBean = JsonUtils.fromJson(response.toString(), UploadResultBean.class);
                    StringBuilder sb = new StringBuilder();
                    if (resultBean != null) {
                        sb.append(resultBean.getUrl());
                        sb.append("/");
                        sb.append(resultBean.getKey());
                        MyLogUtils.e("图片上传结果...", sb.toString());
                        if (mImageView != null) {
                            NetImageUtils.display(mImageView, sb.toString());
                        }

                        // These checks compare one subSpaceName against distinct constants, so at
                        // most one of them reacts; "-portrait" also updates the profile on the
                        // server.
                        if ("-portrait".equals(subSpaceName)) {
                            updateHeadPic(sb.toString());
                        }

                        if ("-call-phone-avatar".equals(subSpaceName)) {
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(80, sb.toString()));
                        }
                        if("-id-card-front".equals(subSpaceName)){
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(60,sb.toString()));
                        }else if("-id-card-back".equals(subSpaceName)){
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(70,sb.toString()));
                        }


                    }
                    // Reached whenever info is OK with a body, even if parsing gave null, so the
                    // success toast and dismiss can happen without any image shown or event
                    // posted.
                    mActivity.showToast("图片上传成功");
                    dismiss();
                } else {
                    mActivity.showToast("图片上传失败");
                }
                // Runs on both branches, so the wait dialog closes whether the upload succeeded or
                // failed.
                DialogFactory.getInstance().closeWait();
            }
        };

        // No extra parameters or mime type are sent and the CRC check is off; the progress
        // callback ignores progress.
        uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, final double percent) {
                    }
                }, new UpCancellationSignal() {
            // The SDK polls this signal during the upload; the wait dialog stays open until the
            // completion handler runs.
            // isCancel is never set to true in this class, so the upload is not cancelled from
            // here.
            public boolean isCancelled() {
                return isCancel;
            }
        });

        // Called last because its success path immediately uses upCompletionHandler and
        // uploadOptions, which must already be assigned.
        getUpToken(mActivity, spaceName,subSpaceName, mUrls);
    }

    /**
     * Sends the uploaded address under head_pic; on success it posts USER_INFO_REFRESH so other
     * screens reload user data, and errors are ignored.
     */
    public void updateHeadPic(String url){
        Map<String, String> map1 = new HashMap<>();
        map1.put("head_pic",url);
        UpdateHeadPic api = new UpdateHeadPic(map1);
        HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
            }
            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    private byte[] getByte(List<String> mUrlData) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (mUrlData != null && mUrlData.size() > 0) {
            for (int i = 0; i < mUrlData.size(); ++i) {
                Bitmap bitmap = BitmapFactory.decodeFile(Uri.decode(mUrlData.get(i)).replace("file://", ""), getBitmapOption());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            }
        }
        return outputStream.toByteArray();
    }

    /**
     * Makes new options for each decode and asks the runtime for a garbage collection first;
     * inPurgeable is the only option set.
     */
    private BitmapFactory.Options getBitmapOption() {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        return options;
    }

    /**
     * 获取token
     */
    private void getUpToken(BaseActivity mActivity, final String spaceName,final String subSpaceName, final List<String> mUrls) {
        // notNullStr keeps the "disk" value non-null when no space name was given.
        Map<String, String> map = new HashMap<>();
        map.put("disk", StringUtils.notNullStr(spaceName));
        HttpUtils.doHttp(mActivity, new QiNiuTokenApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The token is stored in a field for uploadBySdk; a null data bean or a request
                // error ends the chain without uploading.
                QiNiuTokenBean.DataBean dataBean = commonBean.getDataAsBean(QiNiuTokenBean.DataBean.class);
                if (dataBean != null) {
                    imageToken = dataBean.getToken();
                    MyLogUtils.e("获取七牛图片上传token", "已获取");
                    uploadBySdk(spaceName,subSpaceName, mUrls);
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * sdk上传
     */
    private void uploadBySdk(String spaceName,String subSpaceName, List<String> mUrls) {
        try {
            // The object key comes from the space and sub-space names, and the token falls back
            // through notNullStr. Any exception here is printed and swallowed, so the completion
            // handler does not run for that upload.
            String fileName = QiNiuHelper.getImageName(spaceName,subSpaceName).toString();
            QiNiuHelper.getSingleton(true).put(getByte(mUrls), fileName, StringUtils.notNullStr(imageToken), upCompletionHandler, uploadOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
