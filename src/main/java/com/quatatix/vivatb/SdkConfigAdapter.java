/*
 * Exposes a WMAdConfig to the core SDK through the IWMSDKConfig interface. Only the app id and the
 * options map come from the wrapped config. Every other getter returns a fixed value or null, and
 * the setters keep nothing. SdkInitResult hands the shared WindMillAd.sdkConfig to
 * IWindMillSDK.init, so whatever these getters return is what the core sees when it initializes.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.core.api.IPrivacyData;
import com.quatatix.vivatb.core.api.IWMCustomController;
import com.quatatix.vivatb.core.api.IWMFilter;
import com.quatatix.vivatb.core.api.IWMSDKConfig;

import java.util.List;
import java.util.Map;

public class SdkConfigAdapter implements IWMSDKConfig {
    /**
     * The appId and options fields of this config are read on each call, not copied when the
     * adapter is built.
     */
    public final WMAdConfig config;

    public SdkConfigAdapter(WMAdConfig config) {
        this.config = config;
    }

    @Override
    public String getAppId() {
        return this.config.appId;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getWxOpenAppId() {
        return null;
    }

    @Override
    public Map<String, Object> getCustomGroup() {
        return null;
    }

    @Override
    public Map<String, Object> getOptions() {
        // Returns the config's own map object without copying it.
        return this.config.options;
    }

    @Override
    public int getUserAge() {
        // The user-related answers are all constant: age 0, COPPA false, personalized ads and
        // adult both true, and age restriction and GDPR consent both unknown (code 0 in each
        // enum).
        return 0;
    }

    @Override
    public boolean getCoppaStatus() {
        return false;
    }

    @Override
    public boolean isPersonalizedAdEnabled() {
        return true;
    }

    @Override
    public boolean isAdult() {
        return true;
    }

    @Override
    public WindMillUserAgeStatus getIsAgeRestrictedUser() {
        return WindMillUserAgeStatus.WindAgeRestrictedStatusUnknown;
    }

    @Override
    public WindMillConsentStatus getGdprConsent() {
        return WindMillConsentStatus.UNKNOWN;
    }

    @Override
    public boolean isSupportMultiProcess() {
        return false;
    }

    @Override
    public List<String> getStrategyAssetPaths() {
        return null;
    }

    @Override
    public String getStrategyAssetDir() {
        return null;
    }

    @Override
    public Map<String, Map<String, String>> getPlacementCustomGroup() {
        return null;
    }

    @Override
    public WMNetworkInitListener getNetworkInitListener() {
        return null;
    }

    @Override
    public WMNetworkConfig getInitNetworkConfig() {
        return null;
    }

    @Override
    public long getIt() {
        return 0L;
    }

    /**
     * The argument is not stored, so getIt still returns 0 after this call. setLt and setSt behave
     * the same way for their getters.
     */
    @Override
    public void setIt(long it) {
    }

    @Override
    public long getLt() {
        return 0L;
    }

    @Override
    public void setLt(long lt) {
    }

    @Override
    public long getSt() {
        return 0L;
    }

    @Override
    public void setSt(long st) {
    }

    @Override
    public String getAppType() {
        // The app type is the fixed string "1" whatever the config holds.
        return "1";
    }

    @Override
    public String getC() {
        return null;
    }

    @Override
    public String getEC() {
        return null;
    }

    @Override
    public Map<String, List<String>> getFilterNetworkFirmIdMap() {
        return null;
    }

    @Override
    public List<IWMFilter> getAdFilters() {
        return null;
    }

    @Override
    public boolean isProgrammaticRecommendSet() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommendEnabled() {
        return true;
    }

    @Override
    public IWMCustomController getCustomController() {
        return null;
    }

    /**
     * The privacy data passed in is not kept.
     */
    @Override
    public void setPrivateData(IPrivacyData privateData) {
    }
}
