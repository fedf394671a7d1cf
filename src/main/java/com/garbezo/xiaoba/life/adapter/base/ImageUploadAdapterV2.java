/*
 * Manages an editable image list that ends with an add button, and turns each picked picture into
 * a cropped, scaled and compressed JPEG ready for upload. Tapping the add button opens
 * ImagePick2Dialog. Its bitmap goes to ImageCropDialog, and the cropped bitmap goes to
 * ImageCacheTask, which writes a file under the static uploadDir and then calls addImage with the
 * file's URI. Every change to data ends in checkAndAddUploadIconAtLast, which moves the add button
 * to the end or drops it at maxCount. The host activity must forward onActivityResult so the
 * picker can deliver its result.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.dialog.ImageCropDialog;
import com.garbezo.xiaoba.life.dialog.ImagePick2Dialog;
import com.garbezo.xiaoba.life.dialog.ImagePickDialog;
import com.garbezo.xiaoba.life.dialog.ImagePreviewDialog;
import com.garbezo.xiaoba.life.response.basic.ImageUploadBean;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.ImageUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支持：1、图片裁剪；2、图片压缩。
 */
public class ImageUploadAdapterV2 extends RecyclerViewAdapter<ImageUploadBean, ImageUploadAdapterV2.MyViewHolder> {

    /**
     * Owner of the picker, cropper and preview dialogs.
     */
    private Activity activity;
    private ImagePickDialog imagePickDialog;

    /**
     * Static, so all adapter instances share it; each constructor call reassigns it and empties
     * the folder, and every ImageCacheTask writes into it.
     */
    private static File uploadDir;
    //图片最大宽度或高度。<br/>H、W中谁大于IMAGE_UPLOAD_MAX_WIDTH_OR_HEIGHT，就将谁缩小到IMAGE_UPLOAD_MAX_WIDTH_OR_HEIGHT
    private final static int IMAGE_UPLOAD_MAX_WIDTH_OR_HEIGHT = 1280;
    //图片最大容量
    private final static int IMAGE_UPLOAD_MAX_KB = 1024;

    /**
     * When false, checkAndAddUploadIconAtLast never inserts the add button, so the rows offer no
     * way to open the picker.
     */
    private boolean enableUploadIcon;
    private boolean canDelete;
    /**
     * A value of 0 or less means no limit; otherwise the add button disappears once the image
     * count reaches this value.
     */
    private int maxCount;
    private boolean isGrid;

    public ImageUploadAdapterV2(Activity activity, boolean canDelete, int maxCount, boolean isGrid) {
        this(activity, true, canDelete, maxCount, isGrid);
    }

    public ImageUploadAdapterV2(Activity activity, boolean enableUploadIcon, boolean canDelete, int maxCount, boolean isGrid) {
        super(null);

        this.activity = activity;
        this.enableUploadIcon = enableUploadIcon;
        this.canDelete = canDelete;
        this.maxCount = maxCount;
        this.isGrid = isGrid;

        // Puts the add button into an empty list when editing and the icon are both enabled.
        checkAndAddUploadIconAtLast();

        initPicker();
        initUploadDir();
    }

    private void initPicker() {
        imagePickDialog = new ImagePick2Dialog(activity, new ImagePickDialog.Callback() {
            @Override
            public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                showImageCropper(bitmap);
            }
        });
    }

    private void initUploadDir() {
        // Points to Constants.CACHE_PATH/upload; any files already in it, including those written
        // for other instances, are deleted here.
        uploadDir = new File(Constants.CACHE_PATH, "upload");
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        } else {
            File[] files = uploadDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    //获取图片数量，减去了“添加按钮（图片）”的数量
    public int getRealItemCount() {
        // Counts only the images, whether or not the add button is currently in the list.
        return getImages().size();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setImages(List<String> urls) {
        // Replaces the whole list, add button included, and then re-adds the icon.
        data.clear();
        for (String url : urls) {
            data.add(new ImageUploadBean(url));
        }
        checkAndAddUploadIconAtLast();
    }

    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        for (ImageUploadBean bean : data) {
            if (bean.urlEquals(R.drawable.ic_addition)) {//跳过“添加（图片）按钮”
                continue;
            }
            images.add(bean.getUrl());
        }
        return images;
    }

    public List<String> getImages4Url() {
        List<String> images = new ArrayList<>();
        for (ImageUploadBean bean : data) {
            String url = bean.getUrl();
            if (bean.urlEquals(R.drawable.ic_addition)) {//跳过“添加（图片）按钮”
                continue;
            }
            if (url.startsWith("file://")) {//跳过图片文件
                continue;
            }
            images.add(url);
        }
        return images;
    }

    public List<File> getImages4Upload() {
        List<File> files = new ArrayList<>();
        for (ImageUploadBean bean : data) {
            String decode = Uri.decode(bean.getUrl());
            String scheme = "file://";
            if (decode.startsWith(scheme)) {
                files.add(new File(decode.replace(scheme, "")));
            }
        }
        return files;
    }

    public void addFiles(List<File> files) {
        for (File file : files) {
            // obtainFileUrl turns the absolute path into the URL form stored in beans; the add
            // button is then moved back after these files.
            data.add(new ImageUploadBean(NetImageUtils.obtainFileUrl(file.getAbsolutePath())));
        }
        checkAndAddUploadIconAtLast();
    }

    public void addImage(String url) {
        data.add(new ImageUploadBean(url));
        checkAndAddUploadIconAtLast();
    }

    public void addImage(@DrawableRes int res) {
        data.add(new ImageUploadBean(res));
        checkAndAddUploadIconAtLast();
    }

    public void addImage(File file) {
        data.add(new ImageUploadBean(NetImageUtils.obtainFileUrl(file.getAbsolutePath())));
        checkAndAddUploadIconAtLast();
    }

    public void removeImage(@DrawableRes int res) {
        // A fresh bean removes an entry only if ImageUploadBean's equals matches it, because
        // List.remove compares with equals.
        removeImage(new ImageUploadBean(res));
    }

    public void removeImage(String url) {
        removeImage(new ImageUploadBean(url));
    }

    public void removeImage(final ImageUploadBean item) {
        data.remove(item);
        checkAndAddUploadIconAtLast();
    }

    private void checkAndAddUploadIconAtLast() {
        if (!canDelete) {//无法编辑，不需要添加图标
            notifyDataSetChanged();
            return;
        }
        if (!enableUploadIcon) {//不支持自动上添加图标
            notifyDataSetChanged();
            return;
        }

        // Drops only the first add button it finds, so the list holds at most one as long as every
        // change goes through this method.
        for (Iterator<ImageUploadBean> iterator = data.iterator(); iterator.hasNext(); ) {
            ImageUploadBean b = iterator.next();
            if (b.urlEquals(R.drawable.ic_addition)) {//移除“添加（图片）按钮”
                iterator.remove();
                break;
            }
        }

        // This separate branch still shows the button on an empty list when maxCount is 0 or less.
        // With images present, maxCount of 0 or less means no limit and keeps it.
        if (data.size() == 0) {//空列表加到头上
            data.add(new ImageUploadBean(R.drawable.ic_addition));
        } else if (maxCount <= 0 || data.size() < maxCount) {//未超过最大，放在尾部
            data.add(data.size(), new ImageUploadBean(R.drawable.ic_addition));
        }
        notifyDataSetChanged();
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_pick_for_upload, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final ImageUploadBean item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.img.getLayoutParams();
        if (isGrid) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = UIUtils.dip2Px(65);
        }
        params.width = layoutParams.width;
        layoutParams.rightMargin = UIUtils.dip2Px(10);
        holder.img.setLayoutParams(layoutParams);
        holder.itemView.setLayoutParams(params);

        String url = item.getUrl();
        holder.imgHint.setVisibility(View.GONE);

        // Computed once per bind and captured by the click listener below.
        final boolean isUploadIcon = item.urlEquals(R.drawable.ic_addition);
        if (canDelete && !isUploadIcon) {//不是上传图标才显示编辑按钮
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        //加载图片
        NetImageUtils.loadSimpleImage(url, holder.img);

        // Replaces the listener that the base onBindViewHolder set just before, so
        // itemClickListener is not called for these rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUploadIcon) {//是上传图标，点击选择
                    showImagePicker();
                } else {//点击预览图片
                    // The add button always sits after the images, so an image's adapter position
                    // equals its index in the list that showPreviewDialog builds.
                    showPreviewDialog(holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(item);
            }
        });
    }

    /*
     * 供调用者在onActivityResult()中引用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the picker never receives the result, so no bitmap reaches
        // showImageCropper.
        imagePickDialog.onActivityResult(requestCode, resultCode, data);
    }

    private void showImagePicker() {
        // Counts images only. With maxCount 3 and three images the toast shows and the dialog
        // stays closed; a maxCount of 0 or less skips the check.
        if (maxCount > 0 && getRealItemCount() >= maxCount) {
            ToastUtils.showToast("最多只能上传" + maxCount + "张！");
            return;
        }
        imagePickDialog.show();
    }

    private void showImageCropper(Bitmap bitmap) {
        ImageCropDialog imageCropDialog = new ImageCropDialog(activity, bitmap, new ImageCropDialog.Callback() {
            @Override
            public void onCrop(ImageCropDialog dialog, Bitmap bitmap) {
                // The dialog is dismissed before the background task starts; the new image appears
                // only after ImageCacheTask finishes.
                dialog.dismiss();
                previewImage(bitmap);//预览图片
            }
        });
        imageCropDialog.show();
    }

    private void showPreviewDialog(int position) {
        ArrayList<String> images = new ArrayList<>();
        for (ImageUploadBean bean : data) {
            if (bean.urlEquals(R.drawable.ic_addition)) {//跳过上传按钮图片
                continue;
            }
            String url = bean.getUrl();
            images.add(url);
        }
        ImagePreviewDialog previewDialog = new ImagePreviewDialog(activity, images, position);
        previewDialog.show();
    }

    /**
     * 预览图片
     *
     * @param bitmap
     */
    public void previewImage(Bitmap bitmap) {
        // Runs the scaling, compression and file write off the main thread; addImage is then
        // called from onPostExecute on the main thread.
        new ImageCacheTask(this).execute(bitmap);
    }

    public static class MyViewHolder extends RecyclerViewHolder {

        public final ImageView img;
        public final ImageView delete;
        public final TextView imgHint;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            img = (ImageView) itemView.findViewById(R.id.item_image_upload_img);
            delete = (ImageView) itemView.findViewById(R.id.item_image_upload_delete);
            imgHint = (TextView) itemView.findViewById(R.id.item_image_upload_hint);
        }
    }

    /**
     * 图片裁剪后、压缩，并写进缓存目录。
     * <p>
     * 压缩和写入工作放在异步AsyncTask中处理。
     * </p>
     */
    static class ImageCacheTask extends AsyncTask<Bitmap, Void, Void> {

        /**
         * Holds a strong reference to the adapter until the task ends.
         */
        private ImageUploadAdapterV2 adapter;
        /**
         * Set in doInBackground and read in onPostExecute; it stays null if the task was not given
         * exactly one bitmap.
         */
        private File file;

        ImageCacheTask(ImageUploadAdapterV2 adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Void doInBackground(Bitmap... bitmaps) {
            if (bitmaps != null && bitmaps.length == 1) {
                //对裁剪过后的图片做压缩处理。

                Bitmap bitmap = bitmaps[0];
                // The name comes from the hashCode of the cropped bitmap, taken before scaling.
                file = new File(uploadDir, bitmap.hashCode() + ".jpg");

                //1、先宽高缩放; 2、后质量压缩
                //缩小图片的尺寸
                bitmap = ImageUtils.scaleNoDistortion(bitmap, IMAGE_UPLOAD_MAX_WIDTH_OR_HEIGHT);
                // A null from either step skips the write; the file then does not exist, and
                // onPostExecute adds nothing.
                if (bitmap != null) {
                    byte[] data = ImageUtils.compress(bitmap, Bitmap.CompressFormat.JPEG, IMAGE_UPLOAD_MAX_KB);
                    if (data != null) {
                        FileUtils.writeBytes(file.getAbsolutePath(), data);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (file != null && file.exists()) {
                adapter.addImage(Uri.fromFile(file).toString());//增加预览
            }
        }
    }

}
