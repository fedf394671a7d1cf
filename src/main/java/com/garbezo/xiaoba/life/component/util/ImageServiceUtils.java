/*
 * Static entry points that hand image and video work (picker setup, selection dialogs,
 * activity-result forwarding, deletion, uploads and preview) to the IImagePickerService registered
 * with the component Router under RouterService.IMAGEPICKER. Each method repeats the same three
 * steps: take the Router singleton, look the service up, and call the matching service method with
 * the arguments unchanged. When the lookup yields null the call does nothing and returns no error,
 * so callbacks such as ISelectImagesCallback or IUploadImagesCallback are invoked only when the
 * picker component is present. No state is kept here; settings passed to initPickerConfigure go to
 * the service.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IImagePickerService;
import com.garbezo.xiaoba.life.servapi.callback.ISelectImagesCallback;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Has only static methods and no fields, so the service is looked up again on every call rather
 * than cached.
 */
public class ImageServiceUtils {

    /**
     * 根据是否裁剪、数量初始化
     */
    public static void initPickerConfigure(boolean isCanCrop, int maxImgCount, int mWidth, int mHeight) {
        // The crop flag, maximum image count and crop width and height go straight to
        // initImagePicker; nothing is validated here, so a zero or negative count reaches the
        // service as given.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.initImagePicker(isCanCrop, maxImgCount, mWidth, mHeight);
        }
    }

    /**
     * 单图选取调起图库
     */
    public static void showSelectImageDialog(FragmentActivity mActivity) {
        // This overload passes only the activity, with no selection limit, target ImageView or
        // upload target, unlike the six-argument overload below.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.showSelectDialog(mActivity);
        }
    }

    /**
     * 图片的选取上传（根据需求调用不同的接口）
     */
    public static void showSelectImageDialog(FragmentActivity mActivity, int selectLimit, ImageView mRightImgV, String imageUpLoadSpaceName, String house, int state) {
        // All six arguments reach showSelectDialog unchanged; any choice of upload interface based
        // on these values is made inside the service, not here.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.showSelectDialog(mActivity, selectLimit, mRightImgV, imageUpLoadSpaceName, house, state);
        }
    }

    /**
     * 图片的选取上传(朋友圈)（根据需求调用不同的接口）
     */
    public static void showSelectLifeCircleImageDialog(FragmentActivity mActivity, int maxImageLimit, ImageView mRightImgV, String imageUpLoadSpaceName) {
        // Uses the four-argument showSelectDialog with no house or state; results for this flow
        // are meant to come back through onLifeCircleActivityResult rather than onActivityResult.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.showSelectDialog(mActivity, maxImageLimit, mRightImgV, imageUpLoadSpaceName);
        }
    }

    /**
     * 获取详情图片
     */
    public static void showGetImageDialog(FragmentActivity mActivity, RecyclerView recyclerView,
                                          TextView tvCount, ArrayList<GallBean> gallBeans,
                                          int maxSize, CompositeDisposable mDisposable,
                                          ISelectImagesCallback callback, boolean isShowNoData) {
        // The views, the gallBeans list, mDisposable and callback are passed as the same object
        // references the caller holds, and nothing is copied here; if the service is absent,
        // callback is never called.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.showGetImageDialog(mActivity, recyclerView, tvCount, gallBeans, maxSize, mDisposable, callback, isShowNoData);
        }
    }


    /**
     * fragment & activity(除朋友圈以外的回调)
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Call this from the host Activity or Fragment onActivityResult for non-life-circle picks;
        // the request code, result code and Intent are forwarded untouched, and a null data Intent
        // reaches the service as null.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * fragment & activity(朋友圈)
     */
    public static void onLifeCircleActivityResult(int requestCode, int resultCode, Intent data) {
        // Same forwarding but to onLifeCircleActivityResult; a life-circle result sent through
        // onActivityResult instead would reach the other service method.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.onLifeCircleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 视频选择以及拍摄回调
     *
     * @param rootView
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, View rootView) {
        // Adding rootView selects the service's four-argument onActivityResult, a separate path
        // from the three-argument one above; Java resolves which overload runs from the argument
        // list at compile time.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.onActivityResult(requestCode, resultCode, data, rootView);
        }
    }

    /**
     * 从图片列表中删除某一张图片(多图删除)
     *
     * @param url 删除的图片地址
     */
    public static void removeDeleteItem(String url) {
        // The url tells the service which item to remove; how it matches items, and what happens
        // when no item has that url, is decided by the service.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.removeDeleteItem(url);
        }
    }

    /**
     * 上传图片(单图片本地路径)
     *
     * @param mActivity
     * @param imageUpLoadSpaceName
     * @param house
     * @param state
     * @param mUploadImagesCallback
     */
    public static void uploadImages(BaseActivity mActivity, String imageUpLoadSpaceName, String house,
                                    int state, IUploadImagesCallback mUploadImagesCallback) {
        // No image list is passed in this overload; the int state sits where the next overload
        // takes imageUrls, so the two are told apart by that argument's type.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.uploadImages(mActivity, imageUpLoadSpaceName, house, state, mUploadImagesCallback);
        }
    }

    /**
     * 上传图片
     */
    public static void uploadImages(BaseActivity mActivity, String imageUpLoadSpaceName,
                                    String house, ArrayList<GallBean> imageUrls, IUploadImagesCallback mUploadImagesCallback) {
        // The GallBean list is forwarded even when empty, leaving that case to the service;
        // completion is reported only through mUploadImagesCallback.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.uploadImages(mActivity, imageUpLoadSpaceName, house, imageUrls, mUploadImagesCallback);
        }
    }

    /**
     * 上传（合同-新）图片
     */
    public static void uploadImagesContractNew(BaseActivity activity,
                                               ArrayList<GallBean> imageUrls, IUploadImagesCallback mUploadImagesCallback) {
        // The contract upload takes no space name or house, only the activity, the list and the
        // callback.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.uploadImagesContractNew(activity, imageUrls, mUploadImagesCallback);
        }
    }

    /**
     * 上传视频
     *
     * @param mActivity
     * @param imageUpLoadSpaceName
     * @param house
     * @param uploadLocalPath
     */
    public static void uploadHouseVideo(Activity mActivity, String imageUpLoadSpaceName, String house, String uploadLocalPath) {
        // Calls uploadVideo rather than uploadImages with the local file path; there is no
        // callback parameter, so the caller gets no completion signal from this method.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.uploadVideo(mActivity, imageUpLoadSpaceName, house, uploadLocalPath);
        }
    }

    /**
     * 详情图片点击放大&缩小
     *
     * @param mContext
     * @param gallBeans
     * @param detailsRecyclerView
     */
    public static void enlargeMultiImages(Context mContext, ArrayList<GallBean> gallBeans,
                                          RecyclerView detailsRecyclerView, int orientation, int resourceId) {
        // orientation and resourceId are forwarded as plain ints for the service to use with
        // detailsRecyclerView, and their values are not checked here.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.enlargeMultiImages(mContext, gallBeans, detailsRecyclerView, orientation, resourceId);
        }
    }

    /**
     * 点击图片预览
     *
     * @param mCtx
     * @param gallBeans
     * @param mPosition
     */
    public static void clickImagesItem(Context mCtx, ArrayList<GallBean> gallBeans, int mPosition,
                                       ImageView mImageView, RecyclerView mRecyclerView) {
        // mPosition is an index into gallBeans passed unchecked; for example, with three items the
        // valid positions are 0, 1 and 2, and anything else is left to the service.
        Router router = Router.getInstance();
        IImagePickerService imagePickerService = (IImagePickerService) router.getService(RouterService.IMAGEPICKER);
        if (imagePickerService != null) {
            imagePickerService.clickImagesItem(mCtx, gallBeans, mPosition, mImageView, mRecyclerView);
        }
    }

}
