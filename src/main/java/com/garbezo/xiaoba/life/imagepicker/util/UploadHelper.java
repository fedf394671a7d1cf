/*
 * Lets a screen pick images from the album or the camera, compress them, and then show them or
 * hand them back. showSelectDialog opens a bottom popup that checks permissions and starts the
 * picker route with a request code and a limit equal to the slots left. The host activity must
 * then forward its onActivityResult here. The chosen files are compressed with Luban on an io
 * thread into getPath(). On the main thread they are either appended to the caller's GallBean list
 * and shown in a rebuilt horizontal RecyclerView or passed to the callback, or, with
 * showNoCallback, encoded to base64 and sent as a JS event.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.adapter.CommonAdapter;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.gallyview.Gallery;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.IPhotoLoader;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.OnPageChangeListener;
import com.garbezo.xiaoba.life.imagepicker.view.BaseImageViewHolder;
import com.garbezo.xiaoba.life.servapi.callback.ISelectImagesCallback;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class UploadHelper {

    /**
     * Bundle key that tells the picker screen to open the camera (true) or the album (false).
     */
    private static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * onActivityResult handles results only for these two request codes, 22 for the album and 11
     * for the camera.
     */
    private static final int REQUEST_FROM_ALBUM = 22;
    private static final int REQUEST_FROM_CAMERA = 11;

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * The caller's own list, changed in place by adds and deletes and returned as is by
     * getSelectedImages; fromAlbum and fromCamera read its size, so it must be non-null by then.
     */
    private ArrayList<GallBean> mData;
    private TextView tvCount;
    /**
     * Upper bound on the total number of images. The popup refuses to open at this count, the
     * picker limit is maxCount minus mData.size(), and the add view hides when the list reaches
     * it. A value of 0 or less skips only the popup check.
     */
    private int maxCount;
    private Context mContext;
    /**
     * Optional view that is shown or hidden by the image count; only the four-argument
     * onActivityResult sets it, and it is kept for later results.
     */
    private View mAddView;
    /**
     * When null, withRx and withRxWeex return at once and the picked images are dropped.
     */
    private CompositeDisposable mDisposable;

    /**
     * Items from the most recent picker result; storgeToUri turns them into Uris.
     */
    private ArrayList<ImageItem> images;
    private List<Uri> uris;
    private List<String> imgStr;//base64 字符串数组

    private UploadHelper(RecyclerView recyclerView, int maxCount) {
        this.recyclerView = recyclerView;
        this.maxCount = maxCount;
    }

    /**
     * The only public constructor; it chains through the private ones to set recyclerView,
     * maxCount and context. recyclerView may be null, and then results go to selectImagesCallback
     * instead of a list view.
     */
    public UploadHelper(RecyclerView recyclerView, int maxCount, Context context, CompositeDisposable disposables, TextView tvCount, ArrayList<GallBean> gallBeans, ISelectImagesCallback selectImagesCallback, boolean showNoCallback) {
        this(recyclerView, maxCount, context);
        this.tvCount = tvCount;
        mContext = context;
        mDisposable = disposables;
        mData = gallBeans;
        this.callback = selectImagesCallback;
        this.showNoCallback = showNoCallback;
    }

    private UploadHelper(RecyclerView recyclerView, int maxCount, Context context) {
        this(recyclerView,maxCount);
        mContext = context;
    }

    /**
     * Receives the whole of mData after each compression when recyclerView is null.
     */
    private ISelectImagesCallback callback;
    /**
     * Field initializers run before the constructor bodies, so the value set by the public
     * constructor is the one kept.
     */
    private boolean showNoCallback = false;

    /**
     * The parameter shadows the field: the permission dialogs and checks below use this context,
     * while fromAlbum and fromCamera use the field. This context must be a BaseActivity for the
     * toast and a FragmentActivity for the dialogs.
     */
    public void showSelectDialog(final Context mContext) {
        // The limit counts adapter items, not mData. For example, maxCount 9 with 9 adapter items
        // shows the toast and returns, while with no adapter attached, or maxCount 0 or less, the
        // popup opens.
        if (maxCount > 0 && recyclerView != null && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() >= maxCount ) {
            ((BaseActivity)mContext).showToast("最多可添加" + maxCount + "张图片");
            return;
        }
        // Dismisses any popup still showing, so that only one is open and the field refers to the
        // current one.
        closePopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.imagepicker_popuwindow_select_images, null);
        // The popup is full screen and focusable, so the background view catches taps around the
        // buttons and the root view can receive the back key.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View viewBackground = view.findViewById(R.id.view_popuwindow_bg);
        RelativeLayout tvCancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout tvGallery = view.findViewById(R.id.rl_from_album);
        RelativeLayout tvCamera = view.findViewById(R.id.rl_photo);
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission, a tips dialog explains the need first. The album
                // opens only after the user confirms and CommonPermissionUtils reports the grant;
                // on cancel or denial the popup stays open.
                if(!AndPermission.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    List<PermissionBusinessBean> permissionBusinessBeanList = new ArrayList<>();
                    permissionBusinessBeanList.add(new PermissionBusinessBean(10003,
                            "示例应用需要申请文件存储系统,已便于您可以正常使用相册功能,拒绝和取消授权不影响使用其他服务"));
                    CommonPermissionTipsDialog commonPermissionTipsDialog = new CommonPermissionTipsDialog((FragmentActivity) mContext, permissionBusinessBeanList);
                    commonPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(mContext, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                    fromAlbum();
                                    closePopupWindow();
                                }

                                @Override
                                public void onCancelSet() {
                                }

                                @Override
                                public void onSetPermissionBack() {

                                }
                            },Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }else{
                    fromAlbum();
                    closePopupWindow();
                }
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CAMERA already granted, the camera opens at once. Otherwise, after the tips
                // dialog is confirmed, CAMERA and then WRITE_EXTERNAL_STORAGE are checked in turn,
                // and the camera opens only after both report granted.
                if(AndPermission.hasPermissions(mContext, Manifest.permission.CAMERA)){
                    fromCamera();
                    closePopupWindow();

                } else{
                    List<PermissionBusinessBean> permissionBusinessBeanList = new ArrayList<>();
                    permissionBusinessBeanList.add(new PermissionBusinessBean(10004,
                            "示例应用需要申请摄像头权限,已便于您可以正常使用拍照或视频以及预览功能,拒绝和取消授权不影响使用其他服务"));
                    CommonPermissionTipsDialog commonPermissionTipsDialog = new CommonPermissionTipsDialog((FragmentActivity) mContext, permissionBusinessBeanList);
                    commonPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(mContext, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(mContext, new CommonPermissionUtils.IPermissionCallback() {
                                        @Override
                                        public void onHadPermission() {
                                            fromCamera();
                                            closePopupWindow();
                                        }

                                        @Override
                                        public void onCancelSet() {
                                        }

                                        @Override
                                        public void onSetPermissionBack() {

                                        }
                                    },Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }

                                @Override
                                public void onCancelSet() {
                                }

                                @Override
                                public void onSetPermissionBack() {

                                }
                            },Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        viewBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed after the popup is dismissed.
                closePopupWindow();
                return false;
            }
        });

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // KEYCODE_BACK arrives for both down and up, but closePopupWindow ignores an
                // already dismissed popup.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                // Returning false lets the key event continue to other handlers.
                return false;
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void fromAlbum(){
        // Sets the slots left, so maxCount 9 with 3 images already in mData lets the picker select
        // 6. The result returns through the host's onActivityResult with REQUEST_FROM_ALBUM.
        ImagePicker.getInstance().setSelectLimit(maxCount - mData.size());
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, false); // 默认是图库
        // With showNoCallback the context only needs to be an Activity; otherwise it is cast to
        // BaseActivity.
        UIRouterUtils.openRouterUri(showNoCallback?(Activity) mContext:(BaseActivity)mContext,"xblife://imagepicker/image/list",bundle,REQUEST_FROM_ALBUM);
    }

    private void fromCamera(){
        // Uses the same limit as fromAlbum; the result comes back with REQUEST_FROM_CAMERA.
        ImagePicker.getInstance().setSelectLimit(maxCount - mData.size());
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRAS_TAKE_PICKERS, true); //设置为相机
        UIRouterUtils.openRouterUri(showNoCallback?(Activity) mContext:(BaseActivity)mContext,"xblife://imagepicker/image/list",bundle,REQUEST_FROM_CAMERA);

    }

    private void closePopupWindow() {
        // Does nothing when no popup was built or it is already dismissed, so it can be called
        // repeatedly.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns the caller's list itself, not a copy, so it reflects every add and delete.
     */
    public ArrayList<GallBean> getSelectedImages() {
        return mData;
    }

    /**
     * Only resultCode RESULT_CODE_ITEMS with an album or camera request code and non-null data is handled.
     * Everything else is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && (requestCode == REQUEST_FROM_ALBUM || requestCode == REQUEST_FROM_CAMERA)) {
            // Unchecked cast of the picker's serializable result list; a missing extra leaves
            // images null, and the method returns.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null) {
                return;
            }
            // With showNoCallback the compressed images go out as base64 through a JS event and
            // are not added to mData. Exceptions thrown while starting that path are printed and
            // swallowed.
            if(showNoCallback){
                try{
                    withRxWeex(storgeToUri());//无法回传页面，用事件方式回传
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                withRx(storgeToUri());
            }
        }
    }

    /**
     * Filters results like the three-argument version, but always takes the withRx path whatever
     * showNoCallback is. A non-null view becomes mAddView before images are checked, so it is kept
     * even when the result has no items.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, View view) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && (requestCode == REQUEST_FROM_ALBUM || requestCode == REQUEST_FROM_CAMERA)) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (view != null) {
                mAddView = view;
            }
            if (images == null) {
                return;
            }
            withRx(storgeToUri());
        }
    }


    private <T> void withRx(final List<T> photos) {
        if (mDisposable == null) {
            return;
        }
        // The list is emitted unchanged, and observeOn(Schedulers.io()) moves the compression
        // below onto an io thread. The disposable joins the caller's CompositeDisposable, so
        // clearing that stops pending work.
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        // Luban compresses each Uri into the getPath() directory, and get() blocks
                        // until all files are written, returning them as a list.
                        return Luban.with(mContext).setTargetDir(getPath()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // Runs on the main thread because of the earlier observeOn, so views can
                        // be updated here.
                        for (File f : files) {
                            // Each compressed file becomes a file Uri string used as both the full
                            // and the thumbnail path; the 500 by 312 size is fixed, not read from
                            // the file.
                            String fileString = Uri.fromFile(new File(f.getAbsolutePath())).toString();
                            GallBean gallBean = new GallBean();
                            gallBean.setBitmapWidth(500);
                            gallBean.setBitmapHeight(312);
                            gallBean.setImgPath(fileString);
                            gallBean.setThumbImgPath(fileString);

                            if (mData != null) {
                                mData.add(gallBean);
                            }
                            if (mAddView != null) {
                                // With maxCount 3 and 2 existing images, for example, the first
                                // new file brings the size to 3 and hides the add view.
                                if (mData.size() >= maxCount) {
                                    mAddView.setVisibility(View.GONE);
                                } else {
                                    mAddView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (tvCount != null && mData != null) {
                            // Shows the current count over the maximum, for example "4/9".
                            tvCount.setText(String.format("%s/%s", mData.size(), maxCount));
                        }
                        // With a RecyclerView the whole adapter is rebuilt over mData. Without
                        // one, the callback receives all of mData, including images chosen
                        // earlier.
                        if (recyclerView != null) {
                            initAdapter();
                        } else {
                            if (callback != null && mData != null) {
                                callback.onSelectSuccess(mData);
                            }
                        }
                    }
                }));
    }

    private <T> void withRxWeex(final List<T> photos) {
        if (mDisposable == null) {
            return;
        }
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        return Luban.with(mContext).setTargetDir(getPath()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // Nothing is added to mData here: the files are base64-encoded in order
                        // and sent as one JS event, and exceptions are printed and swallowed.
                        try {
                            UserServiceUtils.setJsEvent(storgeToBase64(files));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * A new list is created on each call and kept in the field. It holds one file Uri per current
     * image and is returned.
     */
    private List<Uri> storgeToUri() {
        uris = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // ImageItem.path is taken as a local file path.
                Uri uri = Uri.fromFile(new File(images.get(i).path));
                uris.add(uri);
            }
        }
        return uris;
    }

    /**
     * A new list is created on each call and kept in the field. It holds one base64 string per file
     * and is returned.
     */
    private List<String> storgeToBase64(List<File> files){
        imgStr = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                String fileString =  NetImageUtils.fileToBase64(files.get(i));
                imgStr.add(fileString);
            }
        }
        return imgStr;
    }


    private void initAdapter() {
        // A new adapter is built over mData itself on each call, so deleting a row changes the
        // caller's list and getSelectedImages sees it.
        CommonAdapter mFromAlbumAdapter = new CommonAdapter<GallBean>(mContext, R.layout.imagepicker_item_multiple_image_upload, mData) {
            @Override
            public void convert(final BaseImageViewHolder holder, final GallBean gallBean, final int position) {
                // Loads the thumbnail with a corner radius of 8.
                GlideImageUtils.getInstance().showRadiusImage(mContext, (ImageView) holder.getView(R.id.iv_image), gallBean.getImgPath(), 8);
                holder.getView(R.id.iv_delete_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ArrayList.remove(Object) drops the first element equal to this bean.
                        mData.remove(gallBean);
                        if (mAddView != null) {
                            // After a delete the add view is shown again without re-checking the
                            // count against maxCount.
                            mAddView.setVisibility(View.VISIBLE);
                        }
                        if (tvCount != null && mData != null) {
                            tvCount.setText(String.format("%s/%s", mData.size(), maxCount));
                        }
                        // A full refresh rebinds every row, so the position each click listener
                        // captures matches the shortened list.
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full-screen gallery over all of mData, starting at the tapped
                        // position, with the tapped view as its origin.
                        Gallery.getInstance()
                                .isAnima(false)
                                .iamgesTypeValue(1)
                                .with((FragmentActivity) mContext)
                                .fromView(v)
                                .currentPostion(position)
                                .loadImages(mData)
                                .setLoader(new IPhotoLoader() {
                                    @Override
                                    public void loadImg(GallBean bean, final ImageView targertView) {
                                        NetImageUtils.display(targertView, bean.getImgPath());
                                    }
                                })
                                .setonPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChange(int pos) {
                                        // Passes the list row for the new page to the gallery;
                                        // findViewByPosition gives null when that row is not
                                        // currently laid out.
                                        Gallery.getInstance().onBindChange(recyclerView.getLayoutManager().findViewByPosition(pos), pos);
                                    }
                                })
                                .start();
                    }
                });
            }
        };
        // The layout manager and adapter are replaced on each call, and the previous ones are
        // dropped.
        LinearLayoutManager imagesMannager = new LinearLayoutManager(mContext);
        imagesMannager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(imagesMannager);
        recyclerView.setAdapter(mFromAlbumAdapter);
    }


    /**
     * @return 获取路径
     */
    public static String getPath() {
        // Directory under the external storage root where Luban writes the compressed files.
        String path = Environment.getExternalStorageDirectory() + "/xblife/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists or cannot be made; the path is
        // returned unchanged in every case.
        if (file.mkdirs()) {
        }
        return path;
    }


}
