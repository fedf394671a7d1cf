/*
 * Image picking and upload contract: callers set limits, open a selection dialog from a
 * FragmentActivity, pass activity results back through one of the onActivityResult variants, then
 * upload the chosen images. Selected images travel as lists of GallBean, and results come back
 * through ISelectImagesCallback and IUploadImagesCallback. Other methods preview images in a
 * RecyclerView and remove an entry by path.
 */
package com.garbezo.xiaoba.life.component.service;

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
import com.garbezo.xiaoba.life.servapi.callback.ISelectImagesCallback;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * 图片选择
 */
public interface IImagePickerService {

    /**
     * Takes the display views, the current path list, a maximum count, the caller's
     * CompositeDisposable and a crop flag in a single call.
     */
    public void showGetImageDialog(FragmentActivity fragmentActivity, RecyclerView rvPhoneShow, TextView tvPhoneNum, ArrayList<GallBean> pathList,
                                   int maxSelectNum, CompositeDisposable compositeDisposable, ISelectImagesCallback selectImagesCallback, boolean xy_cropImage);

    /**
     * Three result entry points exist; this one also takes a View, the one below takes the plain
     * three arguments, and a third serves the life-circle screen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, View testView);

    /**
     * Sets cropping, the selection limit and the saved image width and height.
     */
    public void initImagePicker(boolean cropImage, int maxSelectNum, int saveWidth, int saveHeight);

    public void showSelectDialog(FragmentActivity fragmentActivity);

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onLifeCircleActivityResult(int requestCode, int resultCode, Intent data);

    public void showSelectDialog(FragmentActivity fragmentActivity, int picNum,
                                 ImageView ivInputPic, String thumbUrl);

    /**
     * Two uploadImages overloads differ in input: a picture count here, an explicit GallBean list
     * below.
     */
    public void uploadImages(BaseActivity baseActivity, String url, String thumbUrl,
                             int picNum, IUploadImagesCallback callback);

    /**
     * Takes only the selected list and a callback, with no URL arguments.
     */
    public void uploadImagesContractNew(BaseActivity baseActivity, ArrayList<GallBean> selectImages,
                                        IUploadImagesCallback callback);

    public void enlargeMultiImages(Context context, ArrayList<GallBean> ic_image_thumbnailList,
                                   RecyclerView recyclerView, int maxImgCount, int showSize);

    public void clickImagesItem(Context mContext, ArrayList<GallBean> selectImages, int position,
                                ImageView ivInputPic, RecyclerView recyclerView);

    public void removeDeleteItem(String path);

    /**
     * Adds a URL and a requestCode to the selection dialog.
     */
    public void showSelectDialog(FragmentActivity fragmentActivity, int picNum,
                                 ImageView ivInputPic, String thumbUrl, String url, int requestCode);

    void uploadImages(BaseActivity context, String url, String thumbUrl, ArrayList<GallBean> selectImages, IUploadImagesCallback callback);


    /**
     * Takes a plain Activity and has no callback parameter, so this signature does not report
     * completion.
     */
    public void uploadVideo(Activity context, String url, String thumbUrl, String originPath);
}
