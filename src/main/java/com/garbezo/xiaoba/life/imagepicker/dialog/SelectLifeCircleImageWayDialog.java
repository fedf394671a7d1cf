/*
 * Lets the user pick a cover image from the album or the camera, then compresses it, uploads it to
 * Qiniu storage and posts the stored key as an app-wide event. Both buttons set the shared
 * ImagePicker selection limit and open the picker screen by router Uri for a result, and the host
 * activity must forward that result to onActivityResult here. From there the data runs from picked
 * images to file Uris, then through Luban compression on an io thread, an upload token request and
 * a byte upload. The completion handler and upload options are stored in fields before the token
 * call, so the later upload step can find them. A preference flag can cut the chain short so that
 * only the first picked path is posted.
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
import android.widget.RelativeLayout;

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
import com.garbezo.xiaoba.life.imagepicker.api.LifeCircleQiNiuTokenApi;
import com.garbezo.xiaoba.life.imagepicker.api.UpdateHeadPic;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.bean.UploadResultBean;
import com.garbezo.xiaoba.life.imagepicker.util.QiNiuHelper;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.avatarview.GlideUtil;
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
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class SelectLifeCircleImageWayDialog extends Dialog {

    /**
     * Bundle key passed to the picker screen: true from the camera button, false from the album
     * button.
     */
    private static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * Request codes sent when the picker is launched; onActivityResult acts only on these two.
     */
    private static final int REQUEST_FROM_CAMERA = 0x01;
    private static final int REQUEST_FROM_ALBUM = 0x02;
    private RelativeLayout rl_photo;
    private BaseActivity mActivity;
    /**
     * Target directory for Luban's compressed output, set once at construction from getPath().
     */
    private String cacheDirPath;
    // 图片封装为统一数据源
    private ArrayList<ImageItem> images;
    /**
     * Reused list of file Uris for the last pick; the completion handler shows its first entry in
     * mImageView, so it must be filled before the upload finishes.
     */
    private List<Uri> uris;
    /**
     * Handed to the ImagePicker singleton as the selection limit each time a button opens the
     * picker.
     */
    private int maxCount = 1;
    /**
     * Read by the upload's cancellation signal; when it is true, that signal also closes the
     * progress dialog.
     */
    private boolean isCancel = false;
    /**
     * Upload token taken from the token response and read by uploadBySdk.
     */
    private String imageToken;
    /**
     * Built in uploadImage before the token is requested and used later in uploadBySdk, so these
     * fields hold the handlers of the most recent upload.
     */
    private UploadOptions uploadOptions;
    private UpCompletionHandler upCompletionHandler;
    private ImageView mImageView;
    /**
     * Passed to QiNiuHelper to build the remote file name.
     */
    private String imageSpaceName;
    private String subSpaceName;
    // 是否压缩并上传所选图片，否则只发送图片路径事件
    private boolean isExecute = true;
    private String[] COMMON_PERMISSIONS_PHOTO = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String[] COMMON_PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Holds the compression subscription. It is cleared, not disposed, on dismiss, so it still
     * accepts the subscription added later from onActivityResult, after the buttons have already
     * dismissed the dialog.
     */
    private CompositeDisposable mDisposable;

    public SelectLifeCircleImageWayDialog(FragmentActivity activity, int maxCount, ImageView imageView, String imageSpaceName) {
        super(activity, R.style.DialogTheme);
        // The cast throws ClassCastException unless the activity is a BaseActivity; its showToast
        // gives all upload feedback.
        mActivity = (BaseActivity) activity;
        this.maxCount = maxCount;
        this.mImageView = imageView;
        this.imageSpaceName = imageSpaceName;

        mDisposable = new CompositeDisposable();
        initCachePath();
    }

    private void initCachePath() {
        cacheDirPath = getPath();
    }

    /**
     * Returns the app image directory under external storage, with a trailing slash. mkdirs
     * returns false when the directory already exists, so its result is ignored and the path is
     * returned either way.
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
        View view = getLayoutInflater().inflate(R.layout.imagepicker_dialog_select_get_image_way, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        // Clearing stops any compression still running when the dialog goes away; the container
        // stays usable for later adds.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDisposable != null) {
                    mDisposable.clear();
                }
            }
        });
        // The views exist only after setContentView, so the listeners must be attached after it.
        initViews();
    }

    private void initViews() {
        rl_photo = findViewById(R.id.rl_photo);
        // The cancel row and the background area above the panel both close the dialog without
        // picking anything.
        findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.rl_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With storage permission, the album opens at once. Otherwise an explanation
                // dialog comes first, and only its confirm button asks for the permission.
                // Cancelling or denying leaves this dialog open with nothing launched.
                if (AndPermission.hasPermissions(mActivity, COMMON_PERMISSIONS_PHOTO)) {
                    fromAlbum();
                    dismiss();
                } else {
                    List<PermissionBusinessBean> list = new ArrayList<>();
                    list.add(new PermissionBusinessBean(10003, "示例应用需要申请文件存储系统,已便于您可以正常使用相册功能,拒绝和取消授权不影响使用其他服务"));
                    new CommonPermissionTipsDialog(mActivity, list)
                            .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    CommonPermissionUtils.getInstance()
                                            .setCheckPermissionCallback(mActivity, new CommonPermissionUtils.IPermissionCallback() {
                                                @Override
                                                public void onHadPermission() {
                                                    // Same steps as the granted branch above, run once
                                                    // the permission is granted.
                                                    fromAlbum();
                                                    dismiss();
                                                }

                                                @Override
                                                public void onCancelSet() {

                                                }

                                                @Override
                                                public void onSetPermissionBack() {

                                                }
                                            }, COMMON_PERMISSIONS_PHOTO);
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            }
        });

        rl_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromCamera();
                // Dismissing right after the launch is fine, because the picked images come back
                // through onActivityResult, which does not need the dialog to be showing.
                dismiss();
            }
        });
    }

    // 从相册获取
    private void fromAlbum() {
        // The limit is stored on the ImagePicker singleton, so it applies to the picker screen
        // opened next. The two launchers differ only in the boolean extra and the request code.
        ImagePicker.getInstance().setSelectLimit(maxCount);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, false);
        String routerUri = "xblife://imagepicker/image/list";
        UIRouterUtils.openRouterUri(mActivity, routerUri, bundle, REQUEST_FROM_ALBUM);
    }

    // 从相机获取
    private void fromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxCount);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, true);
        String routerUri = "xblife://imagepicker/image/list";
        UIRouterUtils.openRouterUri(mActivity, routerUri, bundle, REQUEST_FROM_CAMERA);
    }

    /**
     * Dialog receives no activity results of its own, so the host must call this from its own
     * onActivityResult. The flag is re-read from preferences on every call and defaults to true.
     * When it is false, only the first picked path is posted as TRAIN_CHOSSE_PICTURE, and nothing
     * is compressed or uploaded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        isExecute = (boolean) PreferencesUtil.getInstance().getParam("train_chosse_picture", true);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Only result code RESULT_CODE_ITEMS carries picked images. Other codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == REQUEST_FROM_ALBUM || requestCode == REQUEST_FROM_CAMERA)) {
                //图片信息已经封装到 ImageItem 由 ArrayList 返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    if (isExecute) {
                        withRx(storgeToUri());
                    }else {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_CHOSSE_PICTURE,images.get(0).path));
                    }
                }
            }
        }
    }


    /**
     * Flowable.just emits the whole list once. Because observeOn(io) comes before map, Luban's
     * blocking get() runs off the main thread. The results move back to the main thread, are
     * turned into file Uri strings and are passed to uploadImage.
     */
    private <T> void withRx(final List<T> photos) {
        if (mDisposable == null) return;
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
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
                        mActivity.showToast("封面上传失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) {
                        List<String> fileAbsolutePaths = new ArrayList<>();
                        for (File file : list) {
                            Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
                            fileAbsolutePaths.add(uri.toString());
                        }
                        uploadImage(mActivity, imageSpaceName, subSpaceName, fileAbsolutePaths);
                    }
                })
        );
    }

    /**
     * Turns each picked path into a file Uri. The uris field is refilled with the entries.
     */
    private List<Uri> storgeToUri() {
        // Reusing the field means a new pick replaces the earlier Uris instead of adding to them.
        if (uris == null)
            uris = new ArrayList<>();
        else
            uris.clear();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                Uri data = Uri.fromFile(new File(images.get(i).path));
                uris.add(data);
            }
        }
        return uris;
    }

    /**
     * 图片上传
     */
    private void uploadImage(final BaseActivity activity, String imageSpaceName, final String subSpaceName, final List<String> mUrls) {
        // The progress dialog stays up until the completion handler, the token error branch or a
        // cancel closes it.
        DialogFactory.getInstance().showTransparentDialog(activity, "正在上传中,请稍候...", true, true);
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject response) {
                // Success needs both an OK response and a JSON body. The body is parsed into
                // UploadResultBean, and only a non-null key is posted as ImagesUploadEvent with
                // code 130.
                if (respInfo.isOK() && response != null) {
                    UploadResultBean bean = JsonUtils.fromJson(response.toString(), UploadResultBean.class);
                    if (bean != null) {
                        MyLogUtils.e("图片上传结果...", bean.getUrl() + "/" + bean.getKey());
                        if (mImageView != null) {
                            // Displays the local picked file, not the uploaded copy, through both
                            // image helpers.
                            NetImageUtils.display(mImageView, uris.get(0));
                            GlideUtil.showImage(mImageView.getContext(),mImageView,uris.get(0).getPath());
                        }
                        if (bean.getKey() != null)
                            EventManager.getInstance().postEvent(new ImagesUploadEvent(130, bean.getKey()));
                    }
                    clearCachePath();
                    activity.showToast("封面上传成功");
                } else {
                    activity.showToast("封面上传失败");
                }
                // Runs on both branches, so the progress dialog closes whatever the outcome.
                DialogFactory.getInstance().closeTransparentDialog();
            }
        };
        // No params, no mime type and no CRC check. The progress callback does nothing, and the
        // SDK polls the cancellation signal while the upload runs.
        uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {

                    public void progress(String key, final double percent) {
                    }

                }, new UpCancellationSignal() {
            public boolean isCancelled() {
                if (isCancel)
                    DialogFactory.getInstance().closeTransparentDialog();
                return isCancel;
            }
        });
        // The token is requested last because its success callback goes straight to uploadBySdk,
        // which reads the handler and options set above.
        getUpToken(activity, imageSpaceName, mUrls);
    }


    /**
     * 更新头像
     */
    public void updateHeadPic(String url) {
        // Sends the given url as head_pic and posts USER_INFO_REFRESH once the server accepts it;
        // errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("head_pic", url);
        UpdateHeadPic headPic = new UpdateHeadPic(map);
        HttpUtils.doHttp(mActivity, headPic, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    // ===========================================获取图片的byte数据=======================================================
    private byte[] getByte(List<String> mUrlData) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (mUrlData != null && mUrlData.size() > 0) {
            for (int i = 0; i < mUrlData.size(); i++) {
                String url = Uri.decode(mUrlData.get(i));
                url = url.replace("file://", "");
                BitmapFactory.decodeFile(url, getBitmapOption()).compress(Bitmap.CompressFormat.JPEG, 80, baos);
            }
        }
        return baos.toByteArray();
    }

    private BitmapFactory.Options getBitmapOption() {
        // Asks for a garbage collection before each decode and returns fresh options with
        // inPurgeable set.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        return options;
    }


    /**
     * 获取图片token
     */
    private void getUpToken(BaseActivity activity, final String imageSpaceNme, final List<String> mUrls) {
        HttpUtils.doHttp(activity, new LifeCircleQiNiuTokenApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The token is the "msg" field of the JSON string in the response data, and the
                // upload starts as soon as it is read. A JSON parse error is only printed.
                JSONObject js = null;
                try {
                    js = new JSONObject(bean.getData());
                    imageToken = js.getString("msg");
                    MyLogUtils.e("获取七牛图片上传token", "已获取");
                    uploadBySdk(imageSpaceNme, mUrls);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // If the token request fails, the progress dialog is closed and the failure toast
                // is shown.
                DialogFactory.getInstance().closeTransparentDialog();
                mActivity.showToast("封面上传失败");
            }
        });
    }

    // 七牛sdk上传图片
    private void uploadBySdk(String imageSpaceName, List<String> mUrls) {
        try {
            // QiNiuHelper builds the remote name from the space name, and the whole list is
            // uploaded as one byte array under that single name. An exception thrown before put is
            // only printed, and the completion handler is not reached.
            String fileName = QiNiuHelper.getLifeCircleImageName(imageSpaceName).toString();
            byte[] fileBytesArr = null;
            fileBytesArr = getByte(mUrls);
            QiNiuHelper.getSingleton(true).put(fileBytesArr, fileName, StringUtils.notNullStr(imageToken)
                    , upCompletionHandler, uploadOptions);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void clearCachePath() {
    }
}
