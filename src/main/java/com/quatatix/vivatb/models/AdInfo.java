/*
 * Declares the read-only view of one loaded ad that other code queries: bidding flag and native
 * data, waterfall position (load and play priority, group and rule ids), price and currency,
 * network and third-party mediation details, and a map of bid options. Only getters are declared,
 * so every value comes from an implementing class.
 */
package com.quatatix.vivatb.models;

import com.quatatix.vivatb.natives.WMNativeAdData;

import java.util.Map;

public interface AdInfo {
    /**
     * 返回HeaderBiding相关
     */
    WMNativeAdData getNativeAdData();
    boolean isHeaderBidding();

    /**
     *  数据打印
     */
    @Override
    String toString();
    String SString();

    // 输出Bid参数
    Map<String,Object> getOptions();

    // 轮巡属性
    int getLoadPriority();
    int getPlayPriority();
    String getLoadId();
    Integer getAdSourceIndex();
    String getGroupId();
    String getRuleId();

    // 广告返回相关
    int getAdType();
    int getBidType();
    String getCurrency();
    String getPecpm();
    Object getChannelObject();
    int getAbFlag();
    String getThirdMediationName();
    String getThirdMediationPrice();
    String getThirdMediationBiddingType();
    String getThirdMediationSlotId();
    int getIsNativeAdSource();
    int getNetwork_adType();
    int getReward_timing();
    int getAggreWaterfallId();

    String getScene();
    String getPlacementId();
    String getNetworkPlacementId();
    String getUserId();

    String getOfferId();

    String geteCPM();
    Map<String, String> getSaasChannelInfo();
    String getNetWorkOptions();
    int getNetworkId();
    String getNetworkName();
}
