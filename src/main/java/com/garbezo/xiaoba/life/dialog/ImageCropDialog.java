/*
 * Dialog that shows a bitmap in a CropImageView with confirm and close buttons. Either ratio being
 * positive fixes the crop frame to a custom ratio; otherwise the frame is free. Confirm hands the
 * cropped bitmap and the dialog itself to the Callback and leaves the dialog open, so the callback
 * decides when to dismiss it.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.widget.CropImageView;

//图片裁剪弹窗
public class ImageCropDialog extends BaseDialog {
    private Bitmap bitmap;
    private CropImageView cropImageView;
    private Callback callback;
    private int ratioX;
    private int ratioY;

    public ImageCropDialog(Context context, Bitmap bitmap, Callback callback) {
        // Ratios of 0 and 0 select free cropping in showBefore.
        this(context, bitmap, 0, 0, callback);
    }

    public ImageCropDialog(Context context, Bitmap bitmap, int ratioX, int ratioY, Callback callback) {
        super(context);
        this.bitmap = bitmap;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_image_crop;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        cropImageView = (CropImageView) view.findViewById(R.id.image_crop_content);
        view.findViewById(R.id.image_crop_confirm).setOnClickListener(this);
        view.findViewById(R.id.image_crop_close).setOnClickListener(this);
    }

    @Override
    protected void showBefore() {
        cropImageView.setImageBitmap(bitmap);
        // With ratioX 4 and ratioY 3 the view switches to custom mode with those two values; only
        // when both are 0 or less does it stay free.
        if (ratioX > 0 || ratioY > 0) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_CUSTOM);
            cropImageView.setCustomRatio(ratioX, ratioY);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_FREE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_crop_close) {
            dismiss();
        } else if (v.getId() == R.id.image_crop_confirm) {
            // Confirm does not dismiss; the callback receives the dialog so it can close it.
            crop();
        }
    }

    private void crop() {
        Bitmap bitmap = cropImageView.getCroppedBitmap();
        // The callback is required: it is called without a null check.
        callback.onCrop(this, bitmap);
    }

    public interface Callback {
        void onCrop(ImageCropDialog dialog, Bitmap bitmap);
    }
}
