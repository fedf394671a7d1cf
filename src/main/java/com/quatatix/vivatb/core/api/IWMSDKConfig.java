/*
 * Mostly read-only view of the SDK-wide settings, implemented by WMSDKConfig. Its only writers are
 * setIt, setLt, setSt and setPrivateData, so the core SDK can store those values back into the
 * config it reads.
 */
package com.quatatix.vivatb.core.api;

import com.quatatix.vivatb.WMNetworkConfig;
import com.quatatix.vivatb.WMNetworkInitListener;
import com.quatatix.vivatb.WindMillConsentStatus;
import com.quatatix.vivatb.WindMillUserAgeStatus;

import java.util.List;
import java.util.Map;

/**
 * SDK-wide settings read by the core SDK.
 */
public interface IWMSDKConfig {
    String getAppId();

    boolean isDebug();

    String getWxOpenAppId();

    Map<String, Object> getCustomGroup();

    Map<String, Object> getOptions();

    int getUserAge();

    /**
     * WMSDKConfig derives this from getUserAge instead of storing it, so the two always agree.
     */
    boolean getCoppaStatus();

    boolean isPersonalizedAdEnabled();

    boolean isAdult();

    WindMillUserAgeStatus getIsAgeRestrictedUser();

    WindMillConsentStatus getGdprConsent();

    boolean isSupportMultiProcess();

    /**
     * WMSDKConfig gives a one-element list of getStrategyAssetDir, or null when no directory is
     * set.
     */
    List<String> getStrategyAssetPaths();

    String getStrategyAssetDir();

    Map<String, Map<String, String>> getPlacementCustomGroup();

    WMNetworkInitListener getNetworkInitListener();

    WMNetworkConfig getInitNetworkConfig();

    long getIt();

    void setIt(long it);

    long getLt();

    void setLt(long lt);

    long getSt();

    void setSt(long st);

    String getAppType();

    String getC();

    String getEC();

    Map<String, List<String>> getFilterNetworkFirmIdMap();

    /**
     * WMSDKConfig returns its live list here, so edits through it change the configured filters.
     */
    List<IWMFilter> getAdFilters();

    boolean isProgrammaticRecommendSet();

    boolean isProgrammaticRecommendEnabled();

    IWMCustomController getCustomController();

    void setPrivateData(IPrivacyData privateData);
}
