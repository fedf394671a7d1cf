package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.models.AdInfo;

/**
 *  <span class="en">Monitor the second high-price ads of the biding AD data and decide whether they are to keep or not.</span>
 *  <span class="zh-CN">监听竞价丢失的第二高价广告数据，决定是否保留.</span>
 */
public interface WMNativeLossHighestListener {
    /**
     * <span class="en">Get the number of loss highest AD data the users want to get.</span>
     * <span class="zh-CN">获取用户需要获取的竞价丢失前N的广告个数</span>
     * @param placementId placementId
     * @return 竞价丢失前N的广告个数
     */
    int getLossHighestCount(String placementId);

    /**
     * <span class="en">Loss biding highest callback</span>
     * <span class="zh-CN">竞价丢失前N回调, 是否要保留</span>
     * @param placementId placementId
     * @param first biding result AD
     * @param loss loss biding AD
     * @return true: keep loss biding AD，false：discard loss biding AD
     */
    boolean keepLossAd(String placementId, AdInfo first, AdInfo loss);
}
