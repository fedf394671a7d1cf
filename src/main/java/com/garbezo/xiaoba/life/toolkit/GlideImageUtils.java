/*
 * Wraps Glide image requests for ImageViews behind a lazily created singleton, plus a few static
 * helpers. Most methods first return without loading when the context is an Activity that is
 * finishing or destroyed. They then build a request with a placeholder and an error image, often
 * skipping the memory cache and adding crop, rounded-corner or circle transforms. In two methods,
 * string URLs ending in gif load as animated GIFs. One method reads the loaded drawable's size to
 * fit the view to the screen width and draws a scaled copy into it.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.common.R;

/**
 * 加载图片统一工具类
 * <p>
 * Description: glide来显示图片
 */
public class GlideImageUtils {
    /**
     * Fallback used as both placeholder and error image by the overloads that take no image of
     * their own.
     */
    public static int ERROR_IMG = R.mipmap.common_placeholder_default;
    /**
     * Error image for the circle-crop overload that has no explicit one.
     */
    public static int ERRORR_IMG_CIRCLE = R.mipmap.common_placeholder_default;
    /**
     * The instance holds no state, and every method works only on its arguments.
     */
    private static GlideImageUtils showImageUtils = null;

    private GlideImageUtils() {
    }

    /**
     * 单例
     *
     * @return
     */
    public static GlideImageUtils getInstance() {
        if (showImageUtils == null) {
            showImageUtils = new GlideImageUtils();
        }
        return showImageUtils;
    }

    /**
     * 显示图片
     *
     * @param ctx       上下文
     * @param iv        imageview
     * @param url       url
     * @param ErrorId   错误id
     * @param imageSize
     */
    public <T> void showImage(Context ctx, ImageView iv, T url,
                              int ErrorId, int imageSize) {
        // This check runs before the Activity test and always loads through the application
        // context, so GIFs still load for a finishing Activity. Matching is on the literal text
        // suffix, so a URL ending in a query string after .gif takes the static path.
        if(url != null && url instanceof String){
            if(((String) url).endsWith("gif")){
                Glide.with(BaseApplication.getContext()).asGif().load(url).error(ErrorId).placeholder(ErrorId).into(iv);
                return;
            }
        }

        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            // Returning here leaves the view's current image in place.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // A nonzero imageSize makes Glide decode to a square of imageSize by imageSize, while 0
        // lets Glide size the image from the target view.
        if (imageSize != 0) {
            Glide.with(ctx).load(url).skipMemoryCache(true).override(imageSize, imageSize).error(ErrorId).placeholder(ErrorId).into(iv);
        } else {
            Glide.with(ctx).load(url).skipMemoryCache(true)
                    .error(ErrorId).placeholder(ErrorId).into(iv);
        }
    }

    /**
     * 显示图片  错误的地方都用默认图片
     *
     * @param ctx       上下文
     * @param iv        imageview
     * @param url       url
     */
    public <T> void showImage(Context ctx, ImageView iv, T url) {
        // Uses the default image as both placeholder and error image, with no resize.
        this.showImage(ctx, iv, url, ERROR_IMG, 0);
    }

    /**
     * 显示图片  错误的地方都用默认图片
     *
     * @param ctx       上下文
     * @param iv        imageview
     * @param url       url
     * @param imageSize url
     */
    public <T> void showImage(Context ctx, ImageView iv, T url, int imageSize) {
        this.showImage(ctx, iv, url, ERROR_IMG, imageSize);
    }

    /**
     * 显示图片  错误的地方都可以自己定义
     *
     * @param ctx       上下文
     * @param iv        imageview
     * @param url       url
     * @param ErrorId   错误id
     */
    public <T> void showImageDefaultImg(Context ctx, ImageView iv, T url,
                                        int ErrorId) {
        this.showImage(ctx, iv, url, ErrorId, 0);
    }

    /**
     * 显示圆角图片
     *
     * @param ctx          上下文
     * @param iv           imageview
     * @param url          url
     * @param transformDpx 变形的程度
     */
    public <T> void showRadiusImage(Context ctx, final ImageView iv,
                                    T url, int transformDpx) {
        // The radius is given in dp and converted to pixels. Example: 8 dp on a density-3 screen
        // gives 8*3+0.5, truncated to 24 px.
        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(transformDpx));
        RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true)
                .dontAnimate().transform(roundedCorners);

        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        Glide.with(ctx).load(url).apply(options).error(ERROR_IMG).placeholder(ERROR_IMG).into(iv);
    }

    /**
     * 显示圆角图片  可以自己设置加载失败的图片
     *
     * @param ctx          上下文
     * @param iv           imageview
     * @param url          url
     * @param transformDpx 变形的程度
     * @param errorImg     报错图片
     */
    public <T> void showRadiusImageAndSetErrorImg(Context ctx/*上下文*/, final ImageView iv/*应用显示的图片*/,
                                                  T url/*网络图片url*/, int transformDpx, int errorImg) {
        // MultiTransformation runs the crop and the corners in order, so the corners are cut from
        // the already cropped image.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).dontAnimate()
                .transform(new MultiTransformation(new CenterCrop(),
                                new RoundedCorners(ConvertUtils.dp2px(transformDpx))));
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Loads through the application context, so the request is not tied to the Activity's
        // lifecycle.
        Glide.with(ctx.getApplicationContext()).load(url).apply(options).error(errorImg).placeholder(errorImg).into(iv);
    }

    /**
     * 显示圆形图片
     *
     * @param ctx
     * @param iv
     * @param url
     */
    public <T> void showCircleCropImage(Context ctx, final ImageView iv, T url) {
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // The placeholder is ERROR_IMG, while a failed load shows ERRORR_IMG_CIRCLE.
        Glide.with(ctx).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(ERRORR_IMG_CIRCLE).placeholder(ERROR_IMG).into(iv);
    }

    /**
     * 显示圆形图片
     *
     * @param ctx
     * @param iv
     * @param url
     * @param errorImg
     */
    public <T> void showCircleCropImage(Context ctx, final ImageView iv, T url, int errorImg) {
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        Glide.with(ctx).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(errorImg).placeholder(errorImg).into(iv);
    }

    /**
     * 显示原图 获取网络图片大小用于imageview的适配
     * eg：根据图片的比例撑开layout
     * @param ctx 上下文
     * @param iv  应用显示的imageview
     * @param url 网络图片url
     */
    public <T> void loadNetImageAndGetSize(final Context ctx, final ImageView iv, final T url) {
        // 声明图片属性
        RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true)
                .dontAnimate();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        // A custom target takes the place of the view. Glide does not set the drawable on iv, and
        // the placeholder and error images go to this target instead.
        Glide.with(ctx)
                .load(url)
                .apply(options)
                .error(ERROR_IMG)
                .placeholder(ERROR_IMG)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // 获取图片资源成功后回调
                        // 获取原始图片宽or长
                        System.out.println("===size height:" + resource.getIntrinsicHeight());// 高
                        System.out.println("===size weight:" + resource.getIntrinsicWidth());// 宽
                        // 获取原始图片宽高
                        int realPicWidth = resource.getIntrinsicWidth();
                        int realPicHeight = resource.getIntrinsicHeight();
                        // 根据原始图片宽高比显示图片
                        int screenWidth = AppUiUtils.getScreenWidth(ctx);
                        // 做等比适应缩放
                        int newHeight = (screenWidth * realPicHeight) / realPicWidth;
                        // iv's parent must be a LinearLayout. The sizes given here are then
                        // replaced by explicit ones.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = screenWidth;
                        params.height = newHeight;
                        iv.setLayoutParams(params);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        // 根据原始图片宽高比显示图片，并缩略显示
                        final int targetWidth = (int) (realPicWidth * 0.8f);
                        final int targetHeight = (int) (realPicHeight * 0.8f);
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            resource.setBounds(0, 0, targetWidth, targetHeight);
                            resource.draw(canvas);
                            iv.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 圆角图片
     *
     * @param ctx    上下文
     * @param iv     imageview
     * @param url    url
     */
    public <T> void showRadiusImageTopOnly(Context ctx, ImageView iv, T url, int transformDpx) {
        // Builds a corner transform from NetImageUtils for this view and radius. The request is
        // decoded at 300 by 300 and skips the memory cache.
        CornerTransform cornerTransform = NetImageUtils.getCornerTransform(iv, transformDpx, false, false, true, true);
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true).override(300, 300)
                .transform(cornerTransform);
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        Glide.with(ctx).load(url).apply(options).error(ERROR_IMG).placeholder(ERROR_IMG).into(iv);
    }

    /**
     * 圆角图片
     *
     * @param ctx    上下文
     * @param iv     imageview
     * @param url    url
     */
    public <T> void showRadiusImageTopOnly(Context ctx, ImageView iv, T url, RequestOptions options) {
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Applies the caller's options unchanged and adds only the default placeholder and error
        // image.
        Glide.with(ctx).load(url).apply(options).error(ERROR_IMG).placeholder(ERROR_IMG).into(iv);
    }

    /**
     * 数据绑定显示图片
     * @param iv
     * @param url
     * @param <T>
     */
    public static <T> void loadDataBindingImage(ImageView iv, T url) {
        // Uses the view's own context. Unlike the instance methods, the Activity check runs before
        // the gif test, and the memory cache stays in use.
        Context context = iv.getContext();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            } }

            if(url != null && url instanceof String){
            if(((String) url).endsWith("gif")){
                // Animated load with no placeholder or error image.
                Glide.with(context).asGif().load(url).into(iv);
                return;
            }
        }
        Glide.with(context).load(url).skipMemoryCache(false)
                    .error(ERROR_IMG).placeholder(ERROR_IMG).into(iv);



    }

    public static void pauseRequests(Context context) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Pauses the requests tracked by this context's request manager until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Also returns early for a finishing Activity, so any requests paused there stay paused.
        Glide.with(context).resumeRequests();
    }
}
