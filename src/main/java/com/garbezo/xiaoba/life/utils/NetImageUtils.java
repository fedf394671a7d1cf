package com.garbezo.xiaoba.life.utils;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.io.File;

/**
 * net image utils
 */
public class NetImageUtils {

    /**
     * 加载一般的网络图片（加载失败使用默认占位图）
     *
     * @param url
     * @param mImageView
     */
    public static void loadSimpleImage(String url, ImageView mImageView) {
        // The placeholder appears both while loading and on failure.
        loadSimpleImage(url, mImageView, R.drawable.placeholder_default);
    }

    /**
     * 加载一般的网络图片
     *
     * @param url
     * @param mImageView
     * @param placeholder 占位图
     */
    public static void loadSimpleImage(String url, ImageView mImageView, @DrawableRes int placeholder) {
        loadImage(url, mImageView, placeholder, new SimpleBitmapDisplayer());
    }

    /**
     * 加载圆角网络图片
     *
     * @param url
     * @param mImageView
     * @param placeholder      占位图
     * @param cornerRadiusDip 圆角dip值
     */
    @Deprecated
    public static void loadRoundedImage(String url, ImageView mImageView,
                                        @DrawableRes int placeholder, @IntRange(from = 0) int cornerRadiusDip) {
        // The radius arrives in dip and is converted to pixels before the displayer is built.
        loadImage(url, mImageView, placeholder, new RoundedBitmapDisplayer(UIUtils.dip2Px(cornerRadiusDip)));
    }

    /**
     * 加载圆形网络图片
     *
     * @param url
     * @param mImageView
     * @param placeholder 占位图
     */
    @Deprecated
    public static void loadCircleImage(String url, ImageView mImageView, @DrawableRes int placeholder) {
        loadImage(url, mImageView, placeholder, new CircleBitmapDisplayer());
    }

    /**
     * 加载任务分享到商品列表顶部背景广告图
     *
     * @param url
     * @param mImageView
     */
    public static void loadTaskShareGoodsBannerImage(String url, ImageView mImageView) {
        // Uses a bundled background image instead of a generic placeholder.
        loadSimpleImage(url, mImageView, R.mipmap.share_goods_list_top_bg);
    }

    /**
     * 加载幻播网络图片
     *
     * @param url
     * @param mImageView
     */
    public static void loadBannerImage(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.drawable.placeholder_banner);
    }

    /**
     * 加载网络商品图片
     *
     * @param url
     * @param mImageView
     */
    public static void loadGoodsImage(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.drawable.placeholder_default);
    }

    /**
     * （搜索门店列表）加载网络线下门店展示图（Logo）
     *
     * @param url
     * @param mImageView
     */
    public static void loadUnderlineStoreLogo(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.mipmap.underline_default_store_icon);
    }

    /**
     * 加载网络线下门店图片
     *
     * @param url
     * @param mImageView
     */
    public static void loadStoreImage(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.drawable.placeholder_store_online);
    }

    /**
     * 加载广告图
     *
     * @param url
     * @param mImageView
     */
    public static void loadAdvertiseImage(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.drawable.placeholder_advertisement);
    }

    /**
     * 加载用户头像
     * 根据需求选择 CircleImageView 或者 ImageView
     *
     * @param url
     * @param mImageView
     */
    public static void loadHeadImage(String url, ImageView mImageView) {
        // A CircleImageView gets the plain displayer; any other ImageView is cropped by
        // CircleBitmapDisplayer.
        if (mImageView instanceof CircleImageView) {
            loadSimpleImage(url, mImageView, R.drawable.placeholder_avatar);
        } else {
            loadCircleImage(url, mImageView, R.drawable.placeholder_avatar);
        }
    }

    /**
     * 加载网络酒店图片
     *
     * @param url
     * @param mImageView
     */
    public static void loadHotelImage(String url, ImageView mImageView) {
        loadSimpleImage(url, mImageView, R.drawable.placeholder_hotel);
    }

    public static void loadSplashImage(String url, ImageView mImageView) {
        // These options set no placeholder, no scale type and don't enable memory caching, so the
        // splash image is cached on disk only.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();
        loadImage(url, mImageView, options);
    }

    /**
     * 加载drawable图片
     *
     * @param drawableRes
     * @param mImageView
     */
    public static void loadDrawable(@DrawableRes int drawableRes, ImageView mImageView) {
        loadSimpleImage(obtainResUrl(drawableRes), mImageView, R.drawable.placeholder_default);
    }

    /**
     * 加载asset图片
     *
     * @param path
     * @param mImageView
     */
    public static void loadAssets(String path, ImageView mImageView) {
        loadSimpleImage(obtainAssetsUrl(path), mImageView, R.drawable.placeholder_default);
    }

    /**
     * 加载图片
     *
     * @param url
     * @param mImageView
     * @param placeholder 占位图
     * @param displayer
     */
    public static void loadImage(String url, ImageView mImageView,
                                 @DrawableRes int placeholder, BitmapDisplayer displayer) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. EXACTLY scales the decoded
        // bitmap down to the target size, and considerExifParams applies the JPEG orientation tag.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(placeholder)
                .showImageOnFail(placeholder)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(displayer)
                .build();
        loadImage(url, mImageView, options);
    }

    /**
     * 加载图片
     *
     * @param url
     * @param mImageView
     * @param options
     */
    public static void loadImage(String url, ImageView mImageView, DisplayImageOptions options) {
        // An empty or null URL only logs a warning; the view keeps whatever it already shows and
        // no placeholder is set.
        if (TextUtils.isEmpty(url)) {
            LogUtils.w("image url is empty");
        } else {
            String realUrl = obtainRealUrl(url);
            LogUtils.d("will load image " + realUrl);
            getImageLoader().displayImage(realUrl, mImageView, options);
        }
    }

    /**
     * 加载（下载）图片
     *
     * @param url
     * @param mImageView
     * @param listener
     */
    public static void loadImage(String url, ImageView mImageView, SimpleImageLoadingListener listener) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.w("image url is empty");
            // The listener must be non-null. It is told the load was cancelled, with a null view,
            // so a caller waiting on it still gets a callback.
            listener.onLoadingCancelled(url, null);
        } else {
            String realUrl = obtainRealUrl(url);
            LogUtils.d("will download image " + realUrl);
            // No options are passed, so the loader's default display options apply.
            getImageLoader().displayImage(realUrl, mImageView, listener);
        }
    }

    /**
     * 获取{@link ImageLoader}
     *
     * @return {@link ImageLoader}
     */
    @NonNull
    private static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // If the singleton was already initialised elsewhere, that configuration is kept; the
        // default one is used only when nothing has run init yet.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(MyApplication.getContext()));
        }

        return imageLoader;
    }

    /**
     * 移除指定image的磁盘缓存（不包含内存缓存）
     *
     * @param url
     */
    public static void removeCache(String url) {
        DiskCache diskCache = getImageLoader().getDiskCache();
        // Looks up the URL exactly as passed, without obtainRealUrl, so a caller holding a partial
        // path must complete it to match the cached entry.
        File file = diskCache.get(url);
        if (file == null) {
            LogUtils.d("no cache found: " + url);
        } else {
            LogUtils.d("cache found, remove it: " + url);
            diskCache.remove(url);
        }
    }

    /**
     * 移除所有内存缓存
     *
     */
    public static void clearMemoryCache() {
        getImageLoader().clearMemoryCache();
        // System.gc only requests a collection so freed bitmaps may be reclaimed sooner; it does
        // not force one.
        System.gc();
    }

    /**
     * 移除所有硬盘缓存
     *
     */
    public static void clearDiskCache() {
        getImageLoader().clearDiskCache();
    }

    public static long getDiskCacheSize() {
        long size = 0;
        // Adds up the lengths of entries directly inside the cache directory; files in nested
        // folders are not counted.
        File directory = getImageLoader().getDiskCache().getDirectory();
        File[] files = directory.listFiles();
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    /**
     * 获取完整的图片 url
     *
     * @param url 完整的图片url或者部分的图片url路径
     * @return
     */
    public static String obtainRealUrl(String url) {
        // "img/a.png" becomes Constants.baseImageUrl() + "img/a.png". A URL starting with http
        // (which covers https), file, assets, content or drawable is returned as is and untrimmed,
        // and null becomes an empty string.
        if (url == null) {
            url = "";
        } else if (!url.startsWith("http")
                && !url.startsWith("file")
                && !url.startsWith("assets")
                && !url.startsWith("content")
                && !url.startsWith("drawable")) {
            url = Constants.baseImageUrl() + url.trim();
        }
        return url;
    }

    public static String obtainResUrl(@DrawableRes int drawableRes) {
        // Embeds the resource ID in decimal, a scheme the image loader resolves from app
        // resources.
        return "drawable://" + drawableRes;
    }

    public static String obtainAssetsUrl(String path) {
        return "assets://" + path;
    }

    public static String obtainFileUrl(String path) {
        return "file://" + path;
    }

    /**
     * 根据传过来的航班号码，判断当前航班的本地图标显示
     *
     * @param mImageView
     * @param flightNo
     */
    public static void loadAirFareMipmapIcon(ImageView mImageView, String flightNo) {
        // Codes match exactly and case-sensitively; for null or any unlisted code the view is left
        // unchanged.
        if ("BK".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_bk);
        } else if ("EU".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_eu);
        } else if ("3U".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_3u);
        } else if ("9C".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_9c);
        } else if ("MU".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_mu);
        } else if ("8C".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_8c);
        } else if ("HU".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_hu);
        } else if ("NS".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_ns);
        } else if ("G5".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_g5);
        } else if ("HO".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_ho);
        } else if ("KY".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_ky);
        } else if ("DR".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_dr);
        } else if ("MF".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_mf);
        } else if ("SC".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_sc);
        } else if ("FM".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_fm);
        } else if ("ZH".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_zh);
        } else if ("JD".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_jd);
        } else if ("GS".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_gs);
        } else if ("PN".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_pn);
        } else if ("TV".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_tv);
        } else if ("8L".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_8l);
        } else if ("JR".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_jr);
        } else if ("GJ".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_gj);
        } else if ("CA".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_ca);
        } else if ("KN".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_kn);
        } else if ("CZ".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_cz);
        } else if ("OQ".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_oq);
        } else if ("DZ".equals(flightNo)) {
            mImageView.setImageResource(R.mipmap.icon_dz);
        }
    }

}
