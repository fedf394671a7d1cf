/*
 * Displays images in an ImageView through Glide and clears or measures Glide's caches. display
 * turns the path into a loadable model and builds request options into the shared options field
 * before calling loadImageIntoView, which reads that field. The view's scale type is held at
 * FIT_CENTER while loading and restored by the listener on success or failure. Cache clearing puts
 * the disk part on a background thread and the memory part on the main thread.
 */
package com.garbezo.xiaoba.life.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.helper.ResultCallBack;
import com.garbezo.xiaoba.life.toolkit.CacheUtils;
import com.garbezo.xiaoba.life.toolkit.CompatUtils;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.WeakHandler;

import java.io.File;

public class GlideLoader implements IImageLoader {
    /**
     * Written by display and read by loadImageIntoView right after; shared by every request made
     * on this loader.
     */
    private RequestOptions options;
    @Override
    public <T> void display(ImageView imageView, T mPath, int placeholder, CornerTransform mCornerTransform) {
        // A resource id is set directly, skipping Glide, the placeholder and any corner transform.
        if (mPath instanceof Integer) {
            imageView.setImageResource((Integer) mPath);
            return;
        }
        // Files are converted with the view's context, and strings are resolved through
        // ServerUrl.attachment; any other type goes to Glide as is.
        if (mPath instanceof File) {
            mPath = (T) CompatUtils.fromFile(imageView.getContext(), (File) mPath);
        }else if(mPath instanceof String){
            mPath = (T) ServerUrl.attachment(mPath+"");
        }
        //将原始图的ScaleType设置到加载后的图片
        final ImageView.ScaleType originScaleType = imageView.getScaleType();

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // RESOURCE caches only the decoded, transformed image, and encodeQuality 90 sets the
        // compression used when writing it.
        if (mCornerTransform != null) {
            options = RequestOptions.errorOf(placeholder).encodeQuality(90)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(mCornerTransform);//设置圆角
        } else {
            options = RequestOptions.errorOf(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .encodeQuality(90);//图片质量是对图片大小的压缩
        }

        loadImageIntoView(mPath,imageView,originScaleType);
    }

    private <T> void loadImageIntoView(T mPath, final ImageView imageView,
                                        final ImageView.ScaleType originScaleType) {
        try {
            // instanceof is false for null, so loading is skipped only when the view has no
            // context.
            if (imageView.getContext() instanceof Context) {
                // The application context keeps the request from being bound to an activity's
                // lifecycle.
                Glide.with(
                        BaseApplication.getContext())
                        .load(mPath)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean b) {
                                // Restoring in both callbacks undoes the temporary FIT_CENTER;
                                // returning false lets Glide still set the image or the error
                                // drawable.
                                imageView.setScaleType(originScaleType);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                imageView.setScaleType(originScaleType);
                                return false;
                            }
                        }).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void clearCache(final Context context) {
        try {
            // Glide's disk clear must run off the main thread and its memory clear on it, so each
            // path moves one of the two steps to the right thread.
            if (ThreadUtils.isMainThread()) {
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        Glide.get(context).clearDiskCache();
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // Memory is cleared only after the disk clear has finished, then a garbage
                        // collection is requested.
                        Glide.get(context).clearMemory();
                        System.gc();
                    }
                });
            } else {
                // Already on a worker thread, so the disk is cleared here and only the memory
                // clear is posted to the main thread.
                Glide.get(context).clearDiskCache();
                WeakHandler.createOnMainThread().post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearMemory();
                        System.gc();
                    }
                });
            }
        } catch (Throwable e) {
            LogUtils.w(e);
        }
    }

    @Override
    public void clearCache(final Context context, final ResultCallBack resultCallBack) {
        try {
            if (ThreadUtils.isMainThread()) {
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        Glide.get(context).clearDiskCache();
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        Glide.get(context).clearMemory();
                        // onSuccess is reported after both caches are cleared; onError fires only
                        // when the try block itself throws, not from the background task.
                        resultCallBack.onSuccess();
                    }
                });
            } else {
                Glide.get(context).clearDiskCache();
                WeakHandler.createOnMainThread().post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearMemory();
                        resultCallBack.onSuccess();
                    }
                });
            }
        }catch (Throwable e){
            LogUtils.w(e);
            resultCallBack.onError();
        }
    }

    @Override
    public long getCacheSize(Context context) {
        return CacheUtils.obtainSize(Glide.getPhotoCacheDir(context));
    }

}
