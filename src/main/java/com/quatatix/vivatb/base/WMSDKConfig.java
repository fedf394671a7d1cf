/*
 * Holds the SDK-wide settings in plain fields and collections, which setters fill and the
 * IWMSDKConfig getters hand to the core SDK. Incoming maps and lists are copied by their setters,
 * so later edits by the caller have no effect here. The getters, however, return the live internal
 * collections. Options and the custom controller are not stored here; they are read from the
 * WMAdConfig on each call and are null while none is set.
 */
package com.quatatix.vivatb.base;

import com.quatatix.vivatb.WMAdConfig;
import com.quatatix.vivatb.WMNetworkConfig;
import com.quatatix.vivatb.WMNetworkInitListener;
import com.quatatix.vivatb.WMWaterfallFilter;
import com.quatatix.vivatb.WindMillConsentStatus;
import com.quatatix.vivatb.WindMillUserAgeStatus;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IPrivacyData;
import com.quatatix.vivatb.core.api.IWMCustomController;
import com.quatatix.vivatb.core.api.IWMFilter;
import com.quatatix.vivatb.core.api.IWMSDKConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The SDK-wide settings WindMillAd collects before and after init; the core SDK reads them
 * through IWMSDKConfig.
 */
public class WMSDKConfig implements IWMSDKConfig {
    private String appId;
    private WMAdConfig adConfig;
    private boolean debug;
    private String wxOpenAppId;
    /**
     * Final and refilled in place, so the map from getCustomGroup stays the same object across
     * setCustomGroup calls.
     */
    private final Map<String, Object> customGroup = new HashMap<>();
    /**
     * Keyed by placement id; each value is a private copy of the caller's map.
     */
    private final Map<String, Map<String, String>> placementCustomGroup = new HashMap<>();
    /**
     * 0 is the unset default; getCoppaStatus only treats positive ages as known.
     */
    private int userAge;
    /**
     * Personalised ads and the adult flag both default to true until the app sets them.
     */
    private boolean personalizedAdEnabled = true;
    private boolean adult = true;
    /**
     * Both privacy statuses start as unknown until the app sets them.
     */
    private WindMillUserAgeStatus ageRestrictedUser = WindMillUserAgeStatus.WindAgeRestrictedStatusUnknown;
    private WindMillConsentStatus gdprConsent = WindMillConsentStatus.UNKNOWN;
    private boolean supportMultiProcess;
    private String strategyAssetDir;
    private WMNetworkInitListener networkInitListener;
    private WMNetworkConfig initNetworkConfig;
    private long it;
    private long lt;
    private long st;
    /**
     * Keyed by placement id; each value is a private copy of the caller's list.
     */
    private final Map<String, List<String>> filterNetworkFirmIdMap = new HashMap<>();
    /**
     * Kept in insertion order; removal matches entries by getPlacementID.
     */
    private final List<IWMFilter> adFilters = new ArrayList<>();
    /**
     * Records whether setProgrammaticRecommendOn was ever called, so readers can tell an explicit
     * true from the default true.
     */
    private boolean programmaticRecommendSet;
    private boolean programmaticRecommendEnabled = true;
    private IPrivacyData privateData;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdConfig(WMAdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** Also switches the SDK's log output. */
    public void setDebug(boolean debug) {
        this.debug = debug;
        LogFactory.setDebug(debug);
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    /**
     * The new entries replace all old ones rather than merging, and a null map just empties the
     * group.
     */
    public void setCustomGroup(Map<String, String> info) {
        customGroup.clear();
        if (info != null) {
            customGroup.putAll(info);
        }
    }

    public void setPlacementCustomGroup(String placementId, Map<String, String> info) {
        // A null map removes the placement's entry instead of storing null.
        if (info == null) {
            placementCustomGroup.remove(placementId);
        } else {
            placementCustomGroup.put(placementId, new HashMap<>(info));
        }
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdEnabled = on;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
        this.ageRestrictedUser = status;
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus consent) {
        this.gdprConsent = consent;
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    public void setStrategyAssetDir(String strategyAssetDir) {
        this.strategyAssetDir = strategyAssetDir;
    }

    public void setNetworkInitListener(WMNetworkInitListener networkInitListener) {
        this.networkInitListener = networkInitListener;
    }

    public void setInitNetworkConfig(WMNetworkConfig initNetworkConfig) {
        this.initNetworkConfig = initNetworkConfig;
    }

    public void setProgrammaticRecommendOn(boolean on) {
        this.programmaticRecommendSet = true;
        this.programmaticRecommendEnabled = on;
    }

    /** A later filter for the same placement replaces the earlier one. */
    public void addFilter(WMWaterfallFilter filter) {
        if (filter == null) {
            return;
        }
        // Removing first means a new filter always goes to the end of the list, even when it
        // replaces one.
        removeFilterWithPlacementIds(filter.getPlacementID());
        adFilters.add(filter);
    }

    public void removeFilterWithPlacementIds(String... placementIds) {
        if (placementIds == null) {
            return;
        }
        // Example: removeFilterWithPlacementIds("a", "b") drops every filter for "a" or "b";
        // called with no arguments, it gets an empty array and removes nothing.
        List<String> ids = Arrays.asList(placementIds);
        Iterator<IWMFilter> iterator = adFilters.iterator();
        while (iterator.hasNext()) {
            if (ids.contains(iterator.next().getPlacementID())) {
                iterator.remove();
            }
        }
    }

    public void setFilterNetworkFirmIdList(String placementId, List<String> list) {
        // A null list deletes the placement's entry rather than mapping it to null.
        if (list == null) {
            filterNetworkFirmIdMap.remove(placementId);
        } else {
            filterNetworkFirmIdMap.put(placementId, new ArrayList<>(list));
        }
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public String getWxOpenAppId() {
        return wxOpenAppId;
    }

    @Override
    public Map<String, Object> getCustomGroup() {
        // The live map is returned, so changes made through it show up in later reads.
        return customGroup;
    }

    @Override
    public Map<String, Object> getOptions() {
        // Null when no ad config is set.
        return adConfig != null ? adConfig.getOptions() : null;
    }

    @Override
    public int getUserAge() {
        return userAge;
    }

    /** Under-13 users (COPPA) are those with a known age below 13. */
    @Override
    public boolean getCoppaStatus() {
        // Example: ages 0 (unset) and 13 give false, 12 gives true, and a negative age gives
        // false.
        return userAge > 0 && userAge < 13;
    }

    @Override
    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    @Override
    public boolean isAdult() {
        return adult;
    }

    @Override
    public WindMillUserAgeStatus getIsAgeRestrictedUser() {
        return ageRestrictedUser;
    }

    @Override
    public WindMillConsentStatus getGdprConsent() {
        return gdprConsent;
    }

    @Override
    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    @Override
    public List<String> getStrategyAssetPaths() {
        // Wraps the single directory as an immutable one-element list, or gives null when no
        // directory is set.
        return strategyAssetDir != null ? Collections.singletonList(strategyAssetDir) : null;
    }

    @Override
    public String getStrategyAssetDir() {
        return strategyAssetDir;
    }

    @Override
    public Map<String, Map<String, String>> getPlacementCustomGroup() {
        return placementCustomGroup;
    }

    @Override
    public WMNetworkInitListener getNetworkInitListener() {
        return networkInitListener;
    }

    @Override
    public WMNetworkConfig getInitNetworkConfig() {
        return initNetworkConfig;
    }

    @Override
    public long getIt() {
        return it;
    }

    @Override
    public void setIt(long it) {
        this.it = it;
    }

    @Override
    public long getLt() {
        return lt;
    }

    @Override
    public void setLt(long lt) {
        this.lt = lt;
    }

    @Override
    public long getSt() {
        return st;
    }

    @Override
    public void setSt(long st) {
        this.st = st;
    }

    @Override
    public String getAppType() {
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
        // The live map is returned; edits through it change the stored per-placement lists.
        return filterNetworkFirmIdMap;
    }

    @Override
    public List<IWMFilter> getAdFilters() {
        // The live list is returned; edits through it bypass addFilter's one-per-placement
        // replacement.
        return adFilters;
    }

    @Override
    public boolean isProgrammaticRecommendSet() {
        return programmaticRecommendSet;
    }

    @Override
    public boolean isProgrammaticRecommendEnabled() {
        return programmaticRecommendEnabled;
    }

    @Override
    public IWMCustomController getCustomController() {
        // Read from the ad config on each call, so a later setAdConfig takes effect at once.
        return adConfig != null ? adConfig.getCustomController() : null;
    }

    @Override
    public void setPrivateData(IPrivacyData privateData) {
        this.privateData = privateData;
    }
}
