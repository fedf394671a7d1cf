/*
 * Implements IImagePickerService by handing work to picker dialogs, upload helpers,
 * ImageEnlargeUtils and the Gallery viewer. Three fields keep the most recent dialog or helper
 * created by the show methods, and the onActivityResult variants forward results to whichever of
 * them exist, so a show call must come before its result arrives. Each image upload method first
 * requests an upload token through HttpUtils, then starts one MultiImagesUpload call per selected
 * image. The eventType upload overload reads its images from the UploadHelper made by
 * showGetImageDialog and does nothing if none exists.
 */
package com.garbezo.xiaoba.life.imagepicker.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.service.IImagePickerService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.imagepicker.api.QiNiuNewContractTokenApi;
import com.garbezo.xiaoba.life.imagepicker.api.QiNiuTokenApi;
import com.garbezo.xiaoba.life.imagepicker.bean.QiNiuTokenBean;
import com.garbezo.xiaoba.life.imagepicker.bean.QiNiuTokenNewContractBean;
import com.garbezo.xiaoba.life.imagepicker.dialog.SelectGetImageWayDialog;
import com.garbezo.xiaoba.life.imagepicker.dialog.SelectLifeCircleImageWayDialog;
import com.garbezo.xiaoba.life.imagepicker.gallyview.Gallery;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.IPhotoLoader;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.OnPageChangeListener;
import com.garbezo.xiaoba.life.imagepicker.util.ImageEnlargeUtils;
import com.garbezo.xiaoba.life.imagepicker.util.ImagePickerUtils;
import com.garbezo.xiaoba.life.imagepicker.util.MultiImagesUpload;
import com.garbezo.xiaoba.life.imagepicker.util.UploadHelper;
import com.garbezo.xiaoba.life.imagepicker.util.UploadVideoHelper;
import com.garbezo.xiaoba.life.servapi.callback.ISelectImagesCallback;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

/**
 * 调用图片选择器框架方法
 *
 */

public class ImagePickerServiceImpl implements IImagePickerService {

    /**
     * Set by the two-argument and six-argument showSelectDialog overloads and never cleared, so
     * onActivityResult keeps forwarding to the most recent such dialog.
     */
    private SelectGetImageWayDialog mDialog;
    /**
     * Created by the four-argument showSelectDialog overload and kept after that dialog closes.
     */
    private SelectLifeCircleImageWayDialog mLifeCircleImageWayDialog;
    /**
     * Created by showGetImageDialog; it supplies the images for the eventType upload overload and
     * is a second receiver of activity results.
     */
    private UploadHelper uploadHelper;

    @Override
    public void initImagePicker(boolean isCrop, int mSelectCount, int mToWidth, int mToHeight) {
        ImagePickerUtils.initImagePicker(isCrop, mSelectCount, mToWidth, mToHeight);
    }

    @Override
    public void showSelectDialog(FragmentActivity mActivity) {
        mDialog = new SelectGetImageWayDialog(mActivity);
        // The dialog is built even when the activity is finishing but shown only otherwise;
        // mDialog points at it either way, so later results still reach it.
        if (!mActivity.isFinishing()) {
            // Applies AutoSize's global density adaptation to the activity immediately before
            // showing, so the dialog is laid out with that density.
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            mDialog.show();
        }
    }

    /**
     * eventType is accepted but not passed on; the dialog receives only maxCount, the target view
     * and the two space names.
     */
    @Override
    public void showSelectDialog(FragmentActivity mActivity, int maxCount, ImageView mImageView, String imageSpaceName, String subImageSpaceName, int eventType) {
        mDialog = new SelectGetImageWayDialog(mActivity, maxCount, mImageView, imageSpaceName, subImageSpaceName);
        if (!mActivity.isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            mDialog.show();
        }
    }

    /**
     * Uses the separate life-circle field and leaves mDialog untouched, so this dialog's results
     * arrive only through onLifeCircleActivityResult.
     */
    @Override
    public void showSelectDialog(FragmentActivity mActivity, int maxCount, ImageView mImageView, String imageSpaceName) {
        mLifeCircleImageWayDialog = new SelectLifeCircleImageWayDialog(mActivity, maxCount, mImageView, imageSpaceName);
        if (!mActivity.isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            mLifeCircleImageWayDialog.show();
        }
    }

    /**
     * Does nothing until the four-argument showSelectDialog has run at least once.
     */
    @Override
    public void onLifeCircleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLifeCircleImageWayDialog != null) {
            mLifeCircleImageWayDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Forwards the result to mDialog first and then to uploadHelper, each only if it exists; when
     * both are set, both receive the same result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDialog != null) {
            mDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (uploadHelper != null) {
            uploadHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same forwarding as the three-argument version, but only uploadHelper receives the extra
     * view; mDialog gets the plain result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, View view) {
        if (mDialog != null) {
            mDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (uploadHelper != null) {
            uploadHelper.onActivityResult(requestCode, resultCode, data, view);
        }
    }

    /**
     * Requires showGetImageDialog to have run first; if uploadHelper is null the method returns
     * with no request, toast or callback.
     */
    @Override
    public void uploadImages(BaseActivity mActivity, String spaceName, String subSpaceName, int eventType, IUploadImagesCallback callback) {
        if (uploadHelper != null) {
            // The selection is fetched before the token request and captured by the callback
            // below.
            ArrayList<GallBean> selectedImages = uploadHelper.getSelectedImages();
            List<String> mUrls = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("disk", StringUtils.notNullStr(spaceName));
            QiNiuTokenApi tokenApi = new QiNiuTokenApi(map);
            // Turns on the request's progress flags; the other two upload methods leave them at
            // their defaults.
            tokenApi.setShowProgress(true);
            tokenApi.setUseProgressWrapStyle(true);

            HttpUtils.doHttp(mActivity, tokenApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    QiNiuTokenBean.DataBean tokenBean = bean.getDataAsBean(QiNiuTokenBean.DataBean.class);
                    // If the response has no data bean, or the selection is null or empty, no
                    // upload starts and callback is never invoked.
                    if (tokenBean != null) {
                        String token = tokenBean.getToken();
                        // Logs only whether a token arrived, not the token itself; a null token
                        // still proceeds to the uploads.
                        MyLogUtils.e("获取七牛图片上传token", token != null ? "ok" : "null");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            // One upload per image, all sharing the same mUrls list and the same
                            // total; three images give three uploadImage calls, each told the
                            // total is 3.
                            for (int i = 0; i < selectedImages.size(); i++) {
                                MultiImagesUpload.getInstance().uploadImage(mActivity, spaceName, subSpaceName, selectedImages.get(i).getImgPath(),
                                        mUrls, eventType, token, selectedImages.size(), callback);
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // A token failure is shown as an upload failure; callback is not invoked.
                    MyLogUtils.e("七牛上传失败", e.getDisplayMessage());
                    mActivity.showToast("图片上传失败");
                }
            });
        }
    }

    /**
     * Same token-then-upload flow as the helper-based overload, but the images come from the
     * caller and eventType is fixed at 0 in every upload call.
     */
    @Override
    public void uploadImages(BaseActivity mActivity, String spaceName, String subSpaceName, ArrayList<GallBean> selectedImages, IUploadImagesCallback callback) {
        // A fresh list per call of this method keeps separate batches from sharing one list.
        List<String> mUrls = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("disk", StringUtils.notNullStr(spaceName));

        HttpUtils.doHttp(mActivity, new QiNiuTokenApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                QiNiuTokenBean.DataBean tokenBean = bean.getDataAsBean(QiNiuTokenBean.DataBean.class);
                if (tokenBean != null) {
                    String token = tokenBean.getToken();
                    MyLogUtils.e("获取七牛图片上传token", token != null ? "ok" : "null");
                    if (selectedImages != null && selectedImages.size() > 0) {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            MultiImagesUpload.getInstance().uploadImage(mActivity, spaceName, subSpaceName, selectedImages.get(i).getImgPath(),
                                    mUrls, 0, token, selectedImages.size(), callback);
                        }
                    }
                }
            }

            // A token failure is shown as an upload failure; callback is not invoked.
            @Override
            public void onError(ApiException e) {
                mActivity.showToast("图片上传失败");
            }
        });
    }

    /**
     * Requests a token with type set to seal rather than a space name; the response's getFile_path
     * replaces both space names as the destination for every upload.
     */
    @Override
    public void uploadImagesContractNew(BaseActivity mActivity, ArrayList<GallBean> selectedImages, IUploadImagesCallback callback) {
        List<String> mUrls = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("type", "seal");

        HttpUtils.doHttp(mActivity, new QiNiuNewContractTokenApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The whole data payload maps to QiNiuTokenNewContractBean, not to a nested
                // DataBean as in the two uploadImages overloads.
                QiNiuTokenNewContractBean tokenBean = bean.getDataAsBean(QiNiuTokenNewContractBean.class);
                if (tokenBean != null) {
                    String token = tokenBean.getToken();
                    MyLogUtils.e("获取七牛图片上传token", token != null ? "ok" : "null");
                    if (selectedImages != null && selectedImages.size() > 0) {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            MultiImagesUpload.getInstance().uploadImageContract(mActivity, tokenBean.getFile_path(), selectedImages.get(i).getImgPath(),
                                    mUrls, 0, token, selectedImages.size(), callback);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Unlike the eventType overload nothing is logged; only the toast appears, and
                // callback is not called.
                mActivity.showToast("图片上传失败");
            }
        });
    }

    /**
     * Builds a fresh UploadVideoHelper per call and keeps no reference, so onActivityResult never
     * reaches it.
     */
    @Override
    public void uploadVideo(Activity mActivity, String spaceName, String subSpaceName, String fileUrl) {
        UploadVideoHelper uploadVideoHelper = new UploadVideoHelper();
        uploadVideoHelper.uploadVideo(mActivity, spaceName, subSpaceName, fileUrl);
    }

    @Override
    public void removeDeleteItem(String imageUrl) {
    }

    @Override
    public void enlargeMultiImages(Context mContext, ArrayList<GallBean> mData, RecyclerView mRecyclerView,
                                   int defaultPosition, int type) {
        ImageEnlargeUtils.getInstance().enlargeMultiImages(mContext, mData, mRecyclerView, defaultPosition, type);
    }

    /**
     * mCtx must be a FragmentActivity because it is cast for Gallery.with, and mRecyclerView needs
     * a layout manager for the page callback.
     */
    @Override
    public void clickImagesItem(Context mCtx, ArrayList<GallBean> data, int layoutPosition, ImageView imageView,
                                final RecyclerView mRecyclerView) {
        // Configures the shared Gallery singleton in one chain; start comes last, after the
        // images, loader and page listener are set.
        Gallery.getInstance()
                .isAnima(false)		//是否需要过渡动画
                .iamgesTypeValue(1) //图片加载类型
                .with((FragmentActivity) mCtx)			//启动fragmentactivity
                .fromView(imageView)		//哪一个view开始
                .currentPostion(layoutPosition)	//第几个开始
                .loadImages(data)	//图片资源，实现GallBean接口
                .setLoader(new IPhotoLoader() {		//加载图片，你可以使用自己的，也可以使用默认的
                    //加载图片
                    @Override
                    public void loadImg(GallBean gallBean, final ImageView targertView) {
                        NetImageUtils.display(targertView, gallBean.getImgPath());
                    }
                })
                .setonPageChangeListener(new OnPageChangeListener() {
                    // On each page change the Gallery singleton receives the matching list item
                    // view together with its position.
                    @Override
                    public void onPageChange(int position) {
                        // findViewByPosition looks up the view bound to this adapter position.
                        // It returns null while that item is not laid out.
                        Gallery.getInstance().onBindChange(mRecyclerView.getLayoutManager().findViewByPosition(position), position);
                    }
                }).start();
    }

    //生活圈相关--------图片选择
    @Override
    public void showGetImageDialog(FragmentActivity mActivity, RecyclerView mRecyclerView,
                                   TextView mTextView, ArrayList<GallBean> mData, int maxCount, CompositeDisposable compositeDisposable,
                                   ISelectImagesCallback callback, boolean isCanDelete) {
        // Replaces any earlier uploadHelper, so the eventType uploadImages overload and both
        // onActivityResult variants use this one and its selections from now on.
        uploadHelper = new UploadHelper(mRecyclerView, maxCount, mActivity, compositeDisposable, mTextView, mData, callback, isCanDelete);
        uploadHelper.showSelectDialog(mActivity);
    }

}
