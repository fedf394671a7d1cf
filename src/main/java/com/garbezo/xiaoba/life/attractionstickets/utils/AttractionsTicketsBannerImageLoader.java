/*
 * Adapts GlideImageUtils to the banner library's ImageLoader, so every display variant loads the
 * picture the same way.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import android.content.Context;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.youth.banner.ImageLoader;

/**
 * Loads the scenic spot banner pictures, cropped to fill, with the ticket pages' empty picture
 * on error.
 */
public class AttractionsTicketsBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, int position) {
        // Without a context nothing is loaded and the view keeps what it had.
        if (context == null) {
            return;
        }
        // Crops to fill the banner frame before the image arrives.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ticket empty picture is the default image passed to GlideImageUtils.
        GlideImageUtils.getInstance().showImageDefaultImg(context, imageView, path, R.mipmap.attractions_tickets_empty_pic);
    }

    /**
     * The two other banner variants reuse the same loading.
     */
    @Override
    public void displayImageZhongWai(Context context, Object path, ImageView imageView, int position) {
        displayImage(context, path, imageView, position);
    }

    @Override
    public void displayImagePinTuan(Context context, Object path, ImageView imageView, int position) {
        displayImage(context, path, imageView, position);
    }
}
