/*
 * Contract for a caller-supplied container that builds a native ad's view from a config and a
 * listener, and releases it on destroy.
 */
package com.quatatix.vivatb.mix.custom;

import android.content.Context;
import android.view.View;

import com.quatatix.vivatb.natives.WMNativeAdData;

/**
 * 视图容器。一般自定义视图放在自定义的视图容器中
 */
public interface IWMCustomMixedAdView {

    /**
     * 创建自定义广告视图
     */
    View getView(Context context, WMNativeAdData ad, IWMCustomViewConfig config, IWMMixedAdViewListener listener);

    void destroy();
}
