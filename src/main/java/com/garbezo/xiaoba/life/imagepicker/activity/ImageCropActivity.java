/*
 * Crops the first picture in the shared ImagePicker selection and hands the crop back as the whole
 * selection. initView sets the crop view's frame shape and size from ImagePicker, and initData
 * decodes the picture scaled down to about screen size. The title bar's right action writes the
 * crop to a cache file, replaces the selection with one item for that file, and returns it with
 * the items result code and extra. The decoded bitmap is kept in a field so that onDestroy can
 * recycle it.
 */
package com.garbezo.xiaoba.life.imagepicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片裁剪（xblife://imagepicker/image/crop）：裁剪当前选中的第一张图片，按 ImagePicker 的输出尺寸保存，
 * 以裁剪后的图片替换选择结果，结果码 1004 返回。
 */
public class ImageCropActivity extends AbstractTitleBarActivity {

    private ImagePicker imagePicker;
    private CropImageView mCropImageView;
    private Bitmap mBitmap;

    @Override
    protected int getLayoutRes() {
        return R.layout.imagepicker_activity_image_crop;
    }

    @Override
    protected void initView() {
        super.initView();
        imagePicker = ImagePicker.getInstance();
        showTitleBar("图片裁剪");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        showRightText("完成");
        mCropImageView = findViewById(R.id.cv_crop_image);
        mCropImageView.setFocusStyle(imagePicker.getStyle());
        mCropImageView.setFocusWidth(imagePicker.getFocusWidth());
        mCropImageView.setFocusHeight(imagePicker.getFocusHeight());
    }

    @Override
    protected void initData() {
        ArrayList<ImageItem> images = imagePicker.getSelectedImages();
        // With nothing selected, or a first item without a path, there is nothing to crop, so the
        // page closes at once.
        if (images.isEmpty() || images.get(0).path == null) {
            finish();
            return;
        }
        String path = images.get(0).path;
        // 大图按显示尺寸缩小后解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int sample = 1;
        // The sample size doubles while halving once more would still leave either side at least
        // screen-sized. For example, a 4000x3000 picture on a 1080x1920 screen gives 2 (2000 >=
        // 1080), then stops at 4 (1000 < 1080 and 750 < 1920), so the picture is decoded at
        // 2000x1500.
        while (options.outWidth / (sample * 2) >= screenWidth || options.outHeight / (sample * 2) >= screenHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        mBitmap = BitmapFactory.decodeFile(path, options);
        if (mBitmap == null) {
            showToast("图片加载失败");
            finish();
            return;
        }
        mCropImageView.setImageBitmap(mBitmap);
    }

    /** 完成 */
    @Override
    public void onMorePressed() {
        // The output size and the rectangle flag come from ImagePicker. A null crop is reported
        // with a toast, and the page stays open.
        Bitmap cropped = mCropImageView.getCropBitmap(imagePicker.getOutPutX(), imagePicker.getOutPutY(),
                imagePicker.isSaveRectangle());
        if (cropped == null) {
            showToast("图片裁剪失败");
            return;
        }
        File dir = new File(getCacheDir(), "ImagePicker/cropTemp");
        if (!dir.exists() && !dir.mkdirs()) {
            showToast("图片裁剪失败");
            return;
        }
        // PNG is used only for a circle frame whose crop is not saved as a rectangle. Every other
        // crop is written as JPEG at quality 90.
        boolean png = imagePicker.getStyle() == CropImageView.Style.CIRCLE && !imagePicker.isSaveRectangle();
        // The file is named by the current millisecond inside the cropTemp folder of the app
        // cache.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片裁剪失败");
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.width = cropped.getWidth();
        item.height = cropped.getHeight();
        item.mimeType = png ? "image/png" : "image/jpeg";
        item.addTime = System.currentTimeMillis();
        // Clearing first leaves the cropped file as the only selected item, and that one-item list
        // is what the result carries.
        imagePicker.clearSelectedImages();
        imagePicker.addSelectedImageItem(item, true);

        Intent intent = new Intent();
        // A copy of the selection goes into the extra, so later changes to the shared list do not
        // alter the returned result.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is detached from the view before it is recycled, so the view is never left
        // holding a recycled bitmap.
        mCropImageView.setImageDrawable(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
