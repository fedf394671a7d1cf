/*
 * Loads banner images through Glide, resolving each entry through ServerUrl.attachment and falling
 * back to a banner placeholder on error. The two display variants set the shared scale type field
 * and then delegate to displayImage, which applies that scale type to the view, adds optional
 * rounded corners and logs the load result.
 */
package com.garbezo.xiaoba.life.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.youth.banner.ImageLoader;

/**
 * @describe Banner图片加载
 */

public class BannerImageLoader extends ImageLoader {
    /**
     * Kept between calls: a direct displayImage call uses whichever scale type the last variant
     * set, FIT_CENTER until then.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    @Override
    public void displayImage(Context context, Object url, final ImageView imageView, int radius) {
        // Without a context there is nothing to bind Glide to, so the view is left untouched.
        if (context == null) return;
        imageView.setScaleType(scaleType);
        String path = ServerUrl.attachment(url.toString());
        RequestOptions options;
        // Only a positive radius gets rounded corners; 0 or a negative radius loads the image
        // square.
        if(radius>0){
            CornerTransform mCornerTransform = NetImageUtils.getCornerTransform(imageView, radius, false, false
                    , false, false);
            options  = RequestOptions.errorOf(com.garbezo.xiaoba.life.common.R.mipmap.common_placeholder_banner).transform(mCornerTransform);
        }else{
            options = RequestOptions.errorOf(com.garbezo.xiaoba.life.common.R.mipmap.common_placeholder_banner);
        }
        // ALL caches both the downloaded data and the transformed result, so a cached banner with
        // corners is not re-rounded.
        Glide.with(context.getApplicationContext()).load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean b) {
                        LogUtils.w("GlideException",e.toString());
                        // Returning false lets Glide still show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.w("GlideSuccess","GlideSuccess");
                        return false;
                    }
                })
                .into(imageView);
    }

    /*
     * 以FIT_CENTER方式显示图片
     */
    @Override
    public void displayImageZhongWai(Context context, Object url, ImageView imageView, int radius) {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        displayImage(context,url,imageView,radius);
    }

    /*
     * 以FIT_XY方式显示图片
     */
    @Override
    public void displayImagePinTuan(Context context, Object url, ImageView imageView, int radius) {
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        scaleType = ImageView.ScaleType.FIT_XY;
        displayImage(context,url,imageView,radius);
    }
}
