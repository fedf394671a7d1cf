/*
 * Loads images into ImageViews and converts between images, files and Base64 text. Most display,
 * cache and round-image methods forward to one static IImageLoader that initInApplication must set
 * first. Each of them calls checkImageLoader, so a missing setup fails with a RuntimeException
 * instead of a null dereference. loadImageList differs: it calls Glide directly and needs no
 * loader. Rounded variants build a CornerTransform through getCornerTransform and pass it as the
 * loader's last argument, where plain display passes null; the Base64 helpers return null rather
 * than throwing when decoding or reading fails.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.helper.ResultCallBack;
import com.garbezo.xiaoba.life.image.IImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class NetImageUtils {

    /**
     * Shared by every display, cache and round-image method, and stays null until
     * initInApplication runs, so those calls throw before it.
     */
    private static IImageLoader imageLoader;

    /**
     * Call once at application start; a later call replaces the loader for every request made
     * after it.
     */
    public static void initInApplication(IImageLoader mImageLoader) {
        imageLoader = mImageLoader;
    }

    private static void checkImageLoader() {
        if (imageLoader == null) {
            throw new RuntimeException("Please init image loader in your Application");
        }
    }


    /**
     * Uses the common default placeholder and passes null as the transform.
     */
    public static <T> void display(ImageView view, T url) {
        checkImageLoader();
        imageLoader.display(view, url, R.mipmap.common_placeholder_default, null);
    }

    public static <T> void display(ImageView view, T url, int pldres) {
        checkImageLoader();
        imageLoader.display(view, url, pldres, null);
    }

    public static void clearCache(Context context) {
        checkImageLoader();
        imageLoader.clearCache(context);
    }

    public static void clearCache(Context context, ResultCallBack resultCallBack) {
        checkImageLoader();
        imageLoader.clearCache(context, resultCallBack);
    }

    public static long getCacheSize(Context context) {
        checkImageLoader();
        return imageLoader.getCacheSize(context);
    }


    /**
     * A null context returns without loading. Above API level 28 the request also caches the
     * transformed resource on disk and decodes at 300x300 pixels, while older levels keep the
     * decoded size. An empty or null URL loads the default placeholder resource instead, and
     * placeholder doubles as the error image.
     */
    public static void loadImageList(Context mContext, String imageUrl, ImageView mImageView, int placeholder) {

        if (null == mContext)
            return;

        RequestOptions requestOptions = null;

        if (Build.VERSION.SDK_INT > 28) {
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .encodeQuality(90)
                    .override(300,300);
        } else {
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .encodeQuality(90)
                    .placeholder(placeholder)
                    .error(placeholder);
        }

        Glide.with(mContext)
                .load(TextUtils.isEmpty(imageUrl) ? R.mipmap.common_placeholder_default : imageUrl)
                .apply(requestOptions)
                .into(mImageView);
    }

    public static void loadBannerImage(String imageUrl, ImageView mImageView) {
        display(mImageView, imageUrl, R.mipmap.common_placeholder_banner);
    }

    public static void loadBusinessLicence(String imageUrl, ImageView mImageView) {
        display(mImageView, imageUrl, R.mipmap.common_business_license_default_icon);
    }


    public static <T> void loadRoundImage(final ImageView includeImageView,
                                          final T url, final CornerTransform cornerTransform) {
        checkImageLoader();
        imageLoader.display(includeImageView, url, R.mipmap.common_placeholder_default, cornerTransform);
    }

    public static <T> void loadRoundImage(final ImageView includeImageView, final T url,
                                          final CornerTransform cornerTransform, int pldRes) {
        checkImageLoader();
        imageLoader.display(includeImageView, url, pldRes, cornerTransform);
    }

    /**
     * The int is a radius in dp, and all four corners are rounded because every exclusion flag
     * passed is false.
     */
    public static <T> void loadRoundImage(final ImageView includeImageView,
                                          final T url, final int itemSimpleRound) {
        checkImageLoader();
        CornerTransform cornerTransform = getCornerTransform(includeImageView, itemSimpleRound, false, false, false, false);
        imageLoader.display(includeImageView, url, R.mipmap.common_placeholder_default, cornerTransform);
    }

    public static <T> void loadRoundImage(final ImageView includeImageView, final T url, final int itemSimpleRound, final int pld) {
        checkImageLoader();
        CornerTransform cornerTransform = getCornerTransform(includeImageView, itemSimpleRound, false, false, false, false);
        imageLoader.display(includeImageView, url, pld, cornerTransform);
    }


    /**
     * 将 path 或者 /xxx/xxx/image.jpg 之类的相对路径转为服务器 绝对路径
     */
    public static String obtainRealUrl(String picUrl) {
        // Null input yields an empty string rather than an address made of the base URL alone.
        if (picUrl == null)
            return "";

        // Absolute or local schemes pass through unchanged; anything else, e.g. "/upload/a.jpg",
        // becomes ServerUrl.getBaseUrl() followed directly by that trimmed path, with no separator
        // added.
        if (picUrl.startsWith("http") || picUrl.startsWith("file") || picUrl.startsWith("assets") || picUrl.startsWith("content") || picUrl.startsWith("drawable")) {
            return picUrl;
        } else {
            return ServerUrl.getBaseUrl() + picUrl.trim();
        }
    }


    /** -------------------- 圆角效果处理 -------------------------start */
    /**
     * @param opRounded      圆角大小
     * @param leftTopRadius  是否排除左上角
     * @param rightTopRadius 是否排除右上角
     * @param leftBottom     是否排除左下角
     * @param rightBottom    是否排除右下角
     */
    public static CornerTransform getCornerTransform(ImageView view, int opRounded, boolean leftTopRadius,
                                                     boolean rightTopRadius, boolean leftBottom, boolean rightBottom) {
        // The radius is converted from dp to pixels, so opRounded 8 on a density-2 screen gives 16
        // px; a true flag keeps that corner square.
        CornerTransform transformation = new CornerTransform(view.getContext(), ConvertUtils.dp2px(opRounded));
        //设置哪几个角不要成圆角
        transformation.setExceptCorner(leftTopRadius, rightTopRadius, leftBottom, rightBottom);
        return transformation;
    }

    //针对设置圆角
    public static CornerTransform getCornerTransform(ImageView view, int opRounded) {
        CornerTransform transformation = new CornerTransform(view.getContext(), ConvertUtils.dp2px(opRounded));
        transformation.setExceptCorner(false, false, false, false);
        return transformation;
    }
    // end 圆角图使用

    public static Bitmap convertStringToBitmap(String st) {
        Bitmap bitmap = null;
        try {
            // Expects input encoded without padding; a decoding failure is caught and null
            // returned, and BitmapFactory also yields null when the bytes are not a decodable
            // image.
            byte[] bitmapArray = Base64.decode(st, Base64.NO_PADDING);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns null for an empty path or a read error; otherwise the file, sized by available() and
     * read in one call, encoded with Base64.DEFAULT line breaks.
     */
    public static String imageToBase64(String path) {
        String imgBase64Data = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            imgBase64Data = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imgBase64Data;
    }

    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            // Encodes only as many bytes as read reported, while imageToBase64 encodes its whole
            // buffer.
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the file could not be opened or read.
        return base64;
    }
}
