/*
 * Static helpers that load a path, URL or other model into an ImageView with Glide, as a circle, a
 * bordered circle, a rounded-corner image, a GIF, or unchanged. The circle and rounded-corner
 * entry points skip the load when the Context is null or is an already destroyed Activity.
 * showImage skips a destroyed or finishing Activity, but only for non-GIF loads. When an entry
 * point goes ahead, a private method builds a single Glide request chain for it.
 */
package com.garbezo.xiaoba.life.widget.avatarview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.util.PhoneUtils;

@SuppressWarnings("unchecked")
public class GlideUtil {

    /**
     * Picks a bordered or plain circle load; the three branches differ only in whether
     * Activity.isDestroyed is consulted first.
     */
    public static void loadCircleImageView(Context context, String path, ImageView imageView, boolean needBorder, int borderColor) {
        if (context != null) {
            if (context instanceof Activity) {
                // Activity.isDestroyed exists only from API 17, so older devices load without the
                // destroyed check.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!((Activity) context).isDestroyed()) {
                        if (needBorder) {
                            loadCircleBorder(context, path, imageView, borderColor);
                        } else {
                            loadCircle(context, path, imageView);
                        }
                    }
                } else {
                    if (needBorder) {
                        loadCircleBorder(context, path, imageView, borderColor);
                    } else {
                        loadCircle(context, path, imageView);
                    }
                }
            } else {
                if (needBorder) {
                    loadCircleBorder(context, path, imageView, borderColor);
                } else {
                    loadCircle(context, path, imageView);
                }
            }
        }

    }


    private static void loadCircle(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .error(R.mipmap.common_placeholder_avatar)
                .transform(new GlideCircleTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    private static void loadCircleBorder(Context context, String path,ImageView imageView, int borderColor) {
        Glide.with(context)
                .load(path)
                .error(R.mipmap.common_placeholder_avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransformWithBorder(context,1,borderColor))
                .into(imageView);
    }

    /**
     * roundingRadius goes through PhoneUtils.dp2px before reaching RoundedCorners, so a caller
     * passes 8 to round corners by eight dp.
     */
    public static void loadRoundCorners(Context mContext, ImageView imageView, String imageUrl, int roundingRadius ,
                                        int placeholderID , int errorId) {
        if (mContext != null) {
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isDestroyed()) {
                    loadRoundCornersReal(mContext, imageView, imageUrl, roundingRadius ,placeholderID , errorId);
                }
            } else {
                loadRoundCornersReal(mContext, imageView, imageUrl, roundingRadius,placeholderID , errorId);
            }
        }
    }


    private static void loadRoundCornersReal(Context mContext, ImageView imageView, String imageUrl, int roundingRadius,int placeholderID , int errorId) {
        RequestOptions sharedOptions = new RequestOptions().placeholder(placeholderID).error(errorId);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(PhoneUtils.dp2px(mContext, roundingRadius)));
        // asBitmap decodes a single still bitmap, so an animated source shows one frame; the
        // corner transform and the placeholder and error options are both merged onto the request.
        Glide.with(mContext).asBitmap().load(imageUrl).apply(options).apply(sharedOptions).into(imageView);
    }


    /**
     * Same checks as the overload above, but the request sets no placeholder or error drawable.
     */
    public static void loadRoundCorners(Context mContext, ImageView imageView, String imageUrl, int roundingRadius) {
        if (mContext != null) {
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isDestroyed()) {
                    loadRoundCornersRealWithNoplaceholderAnderror(mContext, imageView, imageUrl, roundingRadius);
                }
            } else {
                loadRoundCornersRealWithNoplaceholderAnderror(mContext, imageView, imageUrl, roundingRadius);
            }
        }
    }


    private static void loadRoundCornersRealWithNoplaceholderAnderror(Context mContext, ImageView imageView, String imageUrl, int roundingRadius) {
        RequestOptions sharedOptions = new RequestOptions();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(PhoneUtils.dp2px(mContext, roundingRadius)));
        Glide.with(mContext).asBitmap().load(imageUrl).apply(options).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }


    /**
     * The generic model lets callers pass a String URL or any other type Glide accepts; only a
     * String can take the GIF branch.
     */
    public static <T> void showImage(Context context, ImageView imageview, T imageUrl) {
        //判断是否是gif
        if (imageUrl != null && (imageUrl instanceof String) && ((String) imageUrl).endsWith("gif")) {
            // The GIF request is bound to the application context and runs before the Activity
            // check below.
            Glide.with(BaseApplication.getContext())
                    .asGif()
                    .load(imageUrl)
                    .error(R.mipmap.common_placeholder_default)
                    .into(imageview);
            return;
        }
        //判断Activity是否无效
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // skipMemoryCache(true) makes each call decode from disk cache or source instead of
        // reusing an in-memory copy.
        Glide.with(context).load(imageUrl).skipMemoryCache(true).error(R.mipmap.common_placeholder_default).into(imageview);

    }


}
