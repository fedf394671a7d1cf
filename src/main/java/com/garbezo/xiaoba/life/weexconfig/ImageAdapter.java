/*
 * Weex image loader that loads each requested URL into an ImageView through Glide and shows a
 * default placeholder resource when the URL is empty. If the Weex strategy carries an image
 * listener, that listener is told about a successful load. Failures are left to Glide's normal
 * handling.
 */
package com.garbezo.xiaoba.life.weexconfig;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garbezo.xiaoba.life.BaseApplication;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {

    public ImageAdapter() {
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality,
                         final WXImageStrategy strategy) {

        // Glide is bound to the application context, so the request follows no activity or
        // fragment lifecycle. Both branches of the ternary are cast to Object so one load call can
        // take either a resource id or a URL string.
        RequestBuilder<Drawable> requestBuilder = Glide.with(BaseApplication.getContext())
                .load(TextUtils.isEmpty(url)
                        ? (Object) Integer.valueOf(com.garbezo.xiaoba.life.common.R.mipmap.common_placeholder_default)
                        : (Object) url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target. No failure is reported to the Weex listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {

                        if (strategy != null && strategy.getImageListener() != null) {
                            // The drawable is set before notifying, so the listener sees a filled
                            // view. Returning false still lets Glide's target set the same
                            // drawable.
                            view.setImageDrawable(resource);
                            strategy.getImageListener().onImageFinish(url, view, true, null);
                        }
                        return false;
                    }
                });
        requestBuilder.into(view);
    }


}
