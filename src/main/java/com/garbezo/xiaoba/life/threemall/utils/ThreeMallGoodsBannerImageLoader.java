/*
 * Supplies the banner's ImageLoader: displayImage sets center-crop on the view and hands the path
 * to GlideImageUtils together with the mall's default goods picture resource, and the ZhongWai and
 * PinTuan variants call it unchanged.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.youth.banner.ImageLoader;

/**
 * Loads the goods detail banner pictures, cropped to fill, with the mall's default goods picture
 * on error.
 */
public class ThreeMallGoodsBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, int position) {
        // Without a context nothing is loaded and the view is left as it is.
        if (context == null) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.getInstance().showImageDefaultImg(context, imageView, path, R.mipmap.three_mall_goods_default_pic);
    }

    @Override
    public void displayImageZhongWai(Context context, Object path, ImageView imageView, int position) {
        displayImage(context, path, imageView, position);
    }

    @Override
    public void displayImagePinTuan(Context context, Object path, ImageView imageView, int position) {
        displayImage(context, path, imageView, position);
    }
}
