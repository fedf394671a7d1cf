/*
 * Base screen where a subclass lets the user pick, crop and upload one image, or several.
 * handleIntent reads the "multiple" and "url" extras, and initData then builds either a single
 * preview in previewContainer or a two-column grid backed by the upload adapter. While nothing is
 * chosen, it shows the subclass's placeholder. Camera picks, and album picks in single mode, pass
 * through ImagePickDialog and ImageCropDialog into saveAndPreview; multi-mode album picks go
 * straight into the adapter. Save uploads through VolleyUtils and finishes with RESULT_OK and a
 * "url" extra: one address, or a JSON array of addresses in multi mode.
 */
package com.garbezo.xiaoba.life.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.github.welritec.imagepicker.ImagePicker;
import com.github.welritec.imagepicker.interfaces.ImageLoader;
import com.github.welritec.imagepicker.interfaces.ImagePickCallback;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.ImageUploadAdapterV2;
import com.garbezo.xiaoba.life.dialog.ImageCropDialog;
import com.garbezo.xiaoba.life.dialog.ImagePickDialog;
import com.garbezo.xiaoba.life.dialog.ImagePreviewDialog;
import com.garbezo.xiaoba.life.response.basic.ImageUploadBean;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.ImageUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * Subclasses supply the upload type, the placeholder address and the target size in dip used for
 * the preview box and cropping.
 */
public abstract class ImageUploadActivity extends BaseActivity {
    @Bind(R.id.iv_preview) ImageView mIvPreview;
    @Bind(R.id.top_bar_title) TextView mTvTitle;
    @Bind(R.id.preview_container) View previewContainer;
    @Bind(R.id.rv_preview_multiple) RecyclerView previewMultiple;
    @Bind(R.id.iv_preview_mask) View previewMaskView;
    @Bind(R.id.iv_preview_hint) TextView previewHintView;
    /**
     * Cropped image in single mode; it stays null until a crop finishes, and save refuses to
     * upload while it is null.
     */
    private Bitmap bitmap;
    /**
     * Initial address from the launch intent; in single mode the preview falls back to it when no
     * bitmap has been cropped.
     */
    private String url;
    /**
     * Kept so onActivityResult can forward camera and album results; each pick replaces it.
     */
    private ImagePickDialog imagePickDialog;
    private boolean isMultiple;
    /**
     * Created only in multi mode and null otherwise, which is why each use sits behind an
     * isMultiple check.
     */
    private ImageUploadAdapterV2 uploadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Runs before the layout is inflated and bound, so an override may read the intent but
        // must not touch the bound views.
        handleIntent( getIntent() );
        setContentView( R.layout.activity_image_upload );
        // Binding must come before initData, which dereferences every bound field.
        ButterKnife.bind( this );
        initData();
    }

    /**
     * A missing "multiple" extra means single mode; url may be null, which initData treats like an
     * empty string.
     */
    protected void handleIntent(Intent intent) {
        isMultiple = intent.getBooleanExtra( "multiple", false );
        url = intent.getStringExtra( "url" );
        LogUtils.d( "isMultiple=" + isMultiple + ",url=" + url );
    }

    @NonNull protected String getTitleText() {
        return "图片上传";
    }

    private void initData() {
        mTvTitle.setText( getTitleText() );
        // Captured as a final local so the data observer below can reload the placeholder later.
        final String placeholderUrl = getPlaceholderUrl();
        if (isMultiple) {
            previewMultiple.setVisibility( View.VISIBLE );
            previewMultiple.setLayoutManager( new GridLayoutManager( activity, 2 ) );
            // Forces every grid cell to 125x176 dp and makes the image fill the cell's height with
            // a centre crop.
            uploadAdapter = new ImageUploadAdapterV2( activity, false, true, 4, true ) {
                @Override
                protected void bindDataToView(MyViewHolder viewHolder, ImageUploadBean item) {
                    super.bindDataToView( viewHolder, item );
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    layoutParams.width = UIUtils.dip2Px( 125 );
                    layoutParams.height = UIUtils.dip2Px( 176 );
                    viewHolder.itemView.setLayoutParams( layoutParams );
                    ViewGroup.LayoutParams layoutParamsImg = viewHolder.img.getLayoutParams();
                    // The cell height is already in pixels after dip2Px, so it is copied without
                    // converting again.
                    layoutParamsImg.height = layoutParams.height;
                    viewHolder.img.setScaleType( ImageView.ScaleType.CENTER_CROP );
                    viewHolder.img.setLayoutParams( layoutParamsImg );
                }
            };
            // Keeps the large placeholder in step with the grid. When the adapter has no real
            // items, the container, mask and hint reappear and the placeholder reloads; otherwise
            // they are hidden. The base observer's range callbacks do nothing by default, so each
            // is redirected to onChanged.
            uploadAdapter.registerAdapterDataObserver( new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() {
                    if (uploadAdapter.getRealItemCount() <= 0) {
                        previewContainer.setVisibility( View.VISIBLE );
                        previewMaskView.setVisibility( View.VISIBLE );
                        previewHintView.setVisibility( View.VISIBLE );
                        NetImageUtils.loadSimpleImage( placeholderUrl, mIvPreview );
                    } else {
                        previewContainer.setVisibility( View.GONE );
                        previewMaskView.setVisibility( View.GONE );
                        previewHintView.setVisibility( View.GONE );
                    }
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    onChanged();
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onChanged();
                }
            } );
            // The observer is registered before setImages below, so the notifications from loading
            // the initial images already toggle the placeholder views.
            previewMultiple.setAdapter( uploadAdapter );
            if (TextUtils.isEmpty( url )) {
                previewMaskView.setVisibility( View.VISIBLE );
                previewHintView.setVisibility( View.VISIBLE );
                NetImageUtils.loadSimpleImage( placeholderUrl, mIvPreview );
            } else {
                previewMaskView.setVisibility( View.GONE );
                previewHintView.setVisibility( View.GONE );
                // A url starting with "[" is read as a JSON array of strings. Otherwise it is
                // wrapped into a one-element array, so a.jpg becomes ["a.jpg"].
                if ( url.startsWith( "[" )) {
                    uploadAdapter.setImages( JSON.parseArray( url, String.class ) );
                } else {
                    uploadAdapter.setImages( JSON.parseArray( "[\"" + url + "\"]", String.class ) );
                }
            }
        } else {
            // Single mode: only the large preview is used, showing either the placeholder or the
            // launch url.
            previewMultiple.setVisibility( View.GONE );
            previewContainer.setVisibility( View.VISIBLE );
            if (TextUtils.isEmpty( url )) {
                previewMaskView.setVisibility( View.VISIBLE );
                previewHintView.setVisibility( View.VISIBLE );
                NetImageUtils.loadSimpleImage( placeholderUrl, mIvPreview );
            } else {
                previewMaskView.setVisibility( View.GONE );
                previewHintView.setVisibility( View.GONE );
                NetImageUtils.loadSimpleImage( url, mIvPreview );
            }
            // The box is resized only when both sizes are positive. For example, 300x200 dip
            // becomes dip2Px(300) by dip2Px(200) and the image stretches with FIT_XY. A zero or
            // negative size keeps the layout's size and lets FIT_CENTER preserve the aspect ratio.
            ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
            int imageWidth = getImageWidthDip();
            int imageHeight = getImageHeightDip();
            if (imageWidth > 0 && imageHeight > 0) {
                layoutParams.width = UIUtils.dip2Px( imageWidth );
                layoutParams.height = UIUtils.dip2Px( imageHeight );
                mIvPreview.setScaleType( ImageView.ScaleType.FIT_XY );
            } else {
                mIvPreview.setScaleType( ImageView.ScaleType.FIT_CENTER );
            }
        }
    }

    /**
     * Passed to VolleyUtils on every upload, single or multiple.
     */
    protected abstract int getImageType();

    protected abstract String getPlaceholderUrl();

    /**
     * Also handed to the crop dialog along with the height.
     */
    protected abstract int getImageWidthDip();

    protected abstract int getImageHeightDip();

    /**
     * Single handler for the preview image and the three buttons, all wired by the view binder.
     */
    @Override
    @OnClick({R.id.btn_photo, R.id.btn_open, R.id.btn_save, R.id.iv_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo:
                // In multi mode a camera pick is refused once the adapter holds getMaxCount real
                // items.
                if (isMultiple) {
                    int maxCount = uploadAdapter.getMaxCount();
                    if (uploadAdapter.getRealItemCount() >= maxCount) {
                        ToastUtils.showToast( "最多只能上传" + maxCount + "张！" );
                        return;
                    }
                }
                // Camera results are always cropped first; the crop then goes to the adapter or to
                // the bitmap field.
                imagePickDialog = new ImagePickDialog( this, new ImagePickDialog.Callback() {
                    @Override public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                        showImageCrop( bitmap );
                    }
                } );
                imagePickDialog.fromCamera();
                break;
            case R.id.btn_open:
                if (isMultiple) {
                    int maxCount = uploadAdapter.getMaxCount();
                    if (uploadAdapter.getRealItemCount() >= maxCount) {
                        ToastUtils.showToast( "最多只能上传" + maxCount + "张！" );
                        return;
                    }
                    // The picker's limit is the number of free slots. With a maximum of 4 and one
                    // image present, it allows 3, and the chosen files go to the adapter without
                    // cropping.
                    ImagePicker.pickImages( new ImageLoader() {
                        @Override public void display(ImageView imageView, File imageFile) {
                            // Local thumbnails are shown by turning the file path into an address
                            // that NetImageUtils can load.
                            NetImageUtils.loadSimpleImage( NetImageUtils.obtainFileUrl( imageFile.getAbsolutePath() ), imageView );
                        }
                    } ).setFullScreen( true ).setCount( maxCount - uploadAdapter.getRealItemCount() )
                            .setPickCallback( new ImagePickCallback() {
                                @Override public void pickedImages(List<File> images) {
                                    uploadAdapter.addFiles( images );
                                }
                            } )
                            .start( activity.getSupportFragmentManager() );
                } else {
                    imagePickDialog = new ImagePickDialog( this, new ImagePickDialog.Callback() {
                        @Override public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                            showImageCrop( bitmap );
                        }
                    } );
                    imagePickDialog.fromAlbum();
                }
                break;
            case R.id.btn_save:
                // Multi save has three outcomes. An empty list returns "" at once. If nothing new
                // needs uploading, the existing addresses are returned as a JSON array with no
                // network call. Otherwise the pending images are uploaded.
                if (isMultiple) {
                    if (uploadAdapter.getImages().size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra( "url", "" );
                        setResult( Activity.RESULT_OK, intent );
                        finish();
                        return;
                    }
                    if (uploadAdapter.getImages4Upload().size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra( "url", JSON.toJSONString( uploadAdapter.getImages() ) );
                        setResult( Activity.RESULT_OK, intent );
                        finish();
                        return;
                    }
                    doMultiImageUpload();
                } else {
                    // Only a cropped bitmap counts. A screen opened with an existing url and saved
                    // without a new pick shows a toast instead of returning that url.
                    if (bitmap == null) {
                        LogUtils.d( "bitmap is null" );
                        ToastUtils.showToast( "尚未选择图片" );
                        return;
                    }
                    doSingleImageUpload();
                }
                break;
            case R.id.iv_preview:
                // A visible hint means nothing has been chosen, so the placeholder is previewed;
                // otherwise the cropped bitmap, or failing that the launch "url" extra, is shown.
                if (previewHintView.isShown()) {
                    ImagePreviewDialog previewDialog = new ImagePreviewDialog( activity, getPlaceholderUrl() );
                    previewDialog.show();
                } else if (bitmap != null) {
                    // The file name comes from the bitmap's hash code, so repeated previews of the
                    // same bitmap overwrite one cache file instead of adding new ones.
                    String path = new File( getCacheDir(), "preview_" + bitmap.hashCode() + ".jpg" ).getAbsolutePath();
                    FileUtils.writeBytes( path, ImageUtils.compress( bitmap, Bitmap.CompressFormat.JPEG, 1024 ) );
                    // The preview dialog is given a file address rather than the bitmap itself.
                    ImagePreviewDialog previewDialog = new ImagePreviewDialog( activity, NetImageUtils.obtainFileUrl( path ) );
                    previewDialog.show();
                } else {
                    ImagePreviewDialog previewDialog = new ImagePreviewDialog( activity, url );
                    previewDialog.show();
                }
                break;
        }
    }

    private void showImageCrop(Bitmap bigBitmap) {
        // The subclass's dip size is passed to the crop dialog together with the full picked
        // image.
        ImageCropDialog dialog = new ImageCropDialog(
                activity,
                bigBitmap,
                getImageWidthDip(),
                getImageHeightDip(),
                new ImageCropDialog.Callback() {
                    @Override public void onCrop(ImageCropDialog dialog, Bitmap bitmap) {
                        // The dialog is dismissed before the preview changes.
                        dialog.dismiss();
                        saveAndPreview( bitmap );
                    }
                }
        );
        dialog.show();
    }

    /**
     * Routes a cropped image either into the grid or into the single preview. The single-preview
     * branch is the only place the bitmap field is set.
     */
    private void saveAndPreview(Bitmap bitmap) {
        if (isMultiple) {
            previewContainer.setVisibility( View.GONE );
            previewMultiple.setVisibility( View.VISIBLE );
            uploadAdapter.previewImage( bitmap );
        } else {
            previewContainer.setVisibility( View.VISIBLE );
            previewMultiple.setVisibility( View.GONE );
            this.bitmap = bitmap;
            mIvPreview.setImageBitmap( this.bitmap );
            previewMaskView.setVisibility( View.GONE );
            previewHintView.setVisibility( View.GONE );
        }
    }

    /**
     * On success, the addresses returned by the server are appended after those from
     * getImages4Url. The combined list is returned as a JSON array string.
     */
    private void doMultiImageUpload() {
        VolleyUtils.with( activity ).upload( getImageType(), uploadAdapter.getImages4Upload(), new VolleyUtils.MultiUploadCallback() {
            @Override public void onSuccess(JSONArray url) {
                ToastUtils.showToast( "图片上传成功！" );
                List<String> images = uploadAdapter.getImages4Url();
                int length = url.length();
                for (int i = 0; i < length; i++) {
                    // optString yields an empty string for an index with no value, so every entry
                    // of the response adds one element.
                    String string = url.optString( i );
                    images.add( string );
                }
                backAndSetResult( JSON.toJSONString( images ) );
            }

            @Override public void onError(VolleyError error) {
                handleUploadError( error );
            }
        } );
    }

    private void doSingleImageUpload() {
        // Uploads the bitmap field; it is only reached after the null check in onClick.
        VolleyUtils.with( activity ).upload( getImageType(), bitmap, new VolleyUtils.UploadCallback() {
            @Override public void onSuccess(String url) {
                ToastUtils.showToast( "图片上传成功！" );
                backAndSetResult( url );
            }

            @Override public void onError(VolleyError error) {
                handleUploadError( error );
            }
        } );
    }

    /**
     * Maps timeouts, server errors and anything else to three different toasts. The screen stays
     * open so the user can save again.
     */
    private void handleUploadError(VolleyError error) {
        if (error instanceof TimeoutError) {
            ToastUtils.showToast( "图片上传超时" );
        } else if (error instanceof ServerError) {
            ToastUtils.showToast( getString( R.string.tips_server_error ) );
        } else {
            ToastUtils.showToast( "图片上传出错" );
        }
    }

    /**
     * Shared exit for both upload paths, always finishing with RESULT_OK.
     */
    private void backAndSetResult(String url) {
        LogUtils.d( "-----上传得到的图片地址-----" + url );
        Intent intent = new Intent();
        intent.putExtra( "url", url );
        setResult( Activity.RESULT_OK, intent );
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Camera and album results reach the most recent pick dialog; when no pick has been
        // started, only super handles them.
        if (imagePickDialog != null) {
            imagePickDialog.onActivityResult( requestCode, resultCode, data );
        }
    }
}
