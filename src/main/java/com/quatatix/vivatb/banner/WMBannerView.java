package com.quatatix.vivatb.banner;

import android.app.Activity;
import android.util.AttributeSet;

/**
 * WMBannerView
 * 用于加载和展示 Banner 广告。
 * <p>
 * 使用步骤：
 * 1. 创建 {@link WMBannerView}
 * (可选)设置 {@link WMBannerView#setAutoAnimation} 开启自动刷新切换动效
 * 2. 在页面中实现 {@link WMBannerAdListener} 接口，定义广告回调
 * 3. 在页面中使用 {@link WMBannerView#setBannerAdListener} 设置广告结果监听
 * 4. 在页面中构建 {@link WMBannerAdRequest} 请求广告，请对应创建传入 placementId 的广告 Request 对象
 * 5. 在页面中使用 {@link WMBannerView#loadAd}请求广告
 */
public final class WMBannerView extends WMAdViewImpl {
    /**
     * An Activity is required, not a plain Context. It is kept weakly and handed to the banner ad
     * when that ad is first created.
     */
    public WMBannerView(Activity context) {
        super(context);
    }

    public WMBannerView(Activity context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WMBannerView(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
