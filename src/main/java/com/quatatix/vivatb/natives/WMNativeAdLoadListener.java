package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.WindMillError;

import java.util.List;

/**
 * <span class="en">Feed ad callback listener.</span>
 * <span class="zh-CN">广告加载回调监听</span>
 */
public interface WMNativeAdLoadListener {
    /**
     * Called when feed ads have been loaded.
     *
     * @param list         the array of NativeAdData, used to represent a set of Ads.
     * @param placementId  the placement id of the ads.
     */
    void onFeedAdLoad(List<WMNativeAdData> list, String placementId);

    /**
     *  <span class="en">
     *      Called when loading feed ads fails
     *  </span>
     *  <span class="zh-CN">广告加载失败</span>
     */
    void onError(WindMillError error, String placementId);
}
