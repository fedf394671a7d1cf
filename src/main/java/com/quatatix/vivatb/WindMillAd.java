/*
 * Process-wide entry point for the ad SDK. startWithAppId records the app id and config in the
 * static sdkConfig and hands them to Athena for initialization, and the initStarted flag lets this
 * happen only once. Most setters change sdkConfig and then call pushConfig, which sends the whole
 * config to the IWindMillSDK registered through setSdk; before that registration the changes just
 * accumulate in sdkConfig. Features that need the running core, such as quick-app checks, the
 * privacy view and scene exposure, go through the sdk or Athena's core and do nothing, log or
 * return -1 while these are missing.
 */
package com.quatatix.vivatb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.quatatix.vivacn.common.ClientMetadata;
import com.quatatix.vivatb.base.WMSDKConfig;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IQuickAppCheck;
import com.quatatix.vivatb.core.api.IWindMillSDK;
import com.quatatix.vivatb.host.Athena;
import com.quatatix.vivatb.host.ICore;
import com.quatatix.vivatb.host.IWindMillAdProvider;
import com.quatatix.vivatb.release.InitMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WindMillAd implements IWindMillAdProvider {

    public static final String TAG = "WindMillAd";
    /**
     * Set by the first startWithAppId call with a non-empty appId and never reset in this class,
     * so after a failed start later calls only get onInitFailed.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Nothing in this class sets it to true; startWithAppId and the isInit methods only read it.
     */
    public static final AtomicBoolean initSuccess = new AtomicBoolean(false);
    /**
     * One mutable config shared by all setters and passed to Athena at start; pushConfig sends
     * this same instance after each change.
     */
    public static WMSDKConfig sdkConfig = new WMSDKConfig();
    /**
     * Cached wrapper filled lazily by getQuickAppCheck; volatile, so a value cached by one thread
     * is visible to others.
     */
    public volatile QuickAppCheck quickAppCheck;
    /**
     * Config from the startWithAppId call that began initialization; read by getVersionName and
     * getAdConfig.
     */
    public static WMAdConfig adConfig;
    /**
     * Set only through setSdk. While it is null, pushConfig and reportSceneExposure do nothing and
     * openPrivacyView logs an error.
     */
    public static IWindMillSDK sdk;

    public static interface WindMillAdInitListener {
        void onInitFailed(int code, String message);

        void onInitSuccess();
    }

    /**
     * Holder idiom: the JVM initializes SingletonHolder once, on first use, so sharedAds always
     * returns the same instance.
     */
    public static final class SingletonHolder {
        public static final WindMillAd instance;

        static {
            instance = new WindMillAd();
        }

        public static WindMillAd getInstance() {
            return instance;
        }
    }

    public WindMillAd() {
    }

    public static AtomicBoolean getInitSuccessFlag() {
        return initSuccess;
    }

    public static AtomicBoolean getInitStarted() {
        return initStarted;
    }

    public static WMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * 动态申请权限
     */
    public static void requestPermission(Activity activity){
        // Runtime permission checks exist only from API 23, so on older devices or with a null
        // activity nothing happens.
        if(activity != null && Build.VERSION.SDK_INT >= 23){
            List<String> permission = new ArrayList<>();
            if(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                permission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Only permissions not yet granted are requested, in one request with code 1024 that
            // comes back to the activity's onRequestPermissionsResult; if all three are already
            // granted no dialog appears.
            if (!permission.isEmpty())
                activity.requestPermissions(permission.toArray(new String[0]), 1024);
        }
    }

    public static WindMillAd sharedAds() {
        return SingletonHolder.getInstance();
    }

    public void startWithAppId(final Context context, final String appId, final WMAdConfig adConfig, final WindMillAdInitListener listener) {
        // This check runs before the initStarted flag, so a call with an empty appId fails without
        // using up the single start.
        if (TextUtils.isEmpty(appId)) {
            InitMonitor.Holder.INSTANCE.record(2);
            if (listener != null) {
                listener.onInitFailed(-1, "appId cannot be empty");
            }
            return;
        }
        // getAndSet checks and claims the flag in one atomic step, so among concurrent calls only
        // one starts Athena; the others take the branches below and their appId and adConfig are
        // ignored.
        if (!initStarted.getAndSet(true)) {
            // The start time goes into sdkConfig and into the SdkInitResult built with the
            // listener and context.
            long startTime = System.currentTimeMillis();
            sdkConfig.setSt(startTime);
            WindMillAd.adConfig = adConfig;
            sdkConfig.setAppId(appId);
            sdkConfig.setAdConfig(adConfig);
            Athena.getInstance().init(context, WindMillAd.this, sdkConfig, new SdkInitResult(this, listener, context, startTime));
        } else if (initSuccess.get()) {
            if (listener != null) listener.onInitSuccess();
        } else {
            if (listener != null)
                listener.onInitFailed(-1, "SDK is initializing or failed to initialize");
        }
    }

    public boolean isInitSuccess() {
        return initSuccess.get();
    }

    public boolean isInitialized(){
        // Reads Athena's own initialized flag rather than initSuccess, so the result can differ
        // from isInitSuccess; a null Athena instance counts as not initialized.
        boolean initialized = Athena.getInstance() != null && Athena.getInstance().initialized.get();
        return initialized;
    }


    /**
     * Same check as isInitSuccess.
     */
    public boolean isInit() {
        return initSuccess.get();
    }

    /**
     * 获取 SDK 版本名称
     */
    public String getVersionName() {
        // Returns the sdk's version only when an sdk is registered and the config enables version
        // extension; e.g. with adConfig null the flag is false and the fixed string is returned.
        boolean isEnableVersionExt = adConfig != null ? adConfig.isEnableVersionExt() : false;
        if (sdk != null && isEnableVersionExt) {
            return sdk.getVersionName();
        }
        return "5.6.1";
    }

    public void setNetworkInitListener(WMNetworkInitListener networkInitListener) {
        sdkConfig.setNetworkInitListener(networkInitListener);
        pushConfig();
    }

    public void openPrivacyView(Context context) {
        if (sdk != null) {
            sdk.openPrivacyView(context);
        } else {
            LogFactory.getLogger().e(TAG, () -> "openPrivacyView: SDK is not initialized");
        }
    }

    /**
     * 是否开启个性化广告
     */
    public boolean isPersonalizedAdvertisingOn() {
        return sdkConfig.isPersonalizedAdEnabled();
    }

    public void setPersonalizedAdvertisingOn(boolean isOn) {
        sdkConfig.setPersonalizedAdvertisingOn(isOn);
        pushConfig();
    }

    /**
     * 获取应用ID
     */
    @Override
    public String getAppId() {
        return sdkConfig.getAppId();
    }

    public void setProgrammaticRecommendOn(boolean isOn) {
        sdkConfig.setProgrammaticRecommendOn(isOn);
        pushConfig();
    }

    public boolean isProgrammaticRecommendOn() {
        return sdkConfig.isProgrammaticRecommendEnabled();
    }

    public boolean isProgrammaticRecommendSet() {
        return sdkConfig.isProgrammaticRecommendSet();
    }

    /**
     * 设置 GDPR 用户授权状态
     *
     * @see WindMillConsentStatus
     */
    public void setUserGDPRConsentStatus(WindMillConsentStatus consent) {
        sdkConfig.setUserGDPRConsentStatus(consent);
        pushConfig();
    }

    public WindMillConsentStatus getUserGDPRConsentStatus() {
        return sdkConfig.getGdprConsent();
    }

    /**
     * 获取用户年龄
     */
    public int getUserAge() {
        return sdkConfig.getUserAge();
    }

    /**
     * 传入用户年龄
     */
    public void setUserAge(int age) {
        sdkConfig.setUserAge(age);
        pushConfig();
    }

    /**
     * 设置用户是否成年
     */
    public void setAdult(boolean isAdult) {
        // The minor flag in ClientMetadata is set to the inverse of isAdult before sdkConfig is
        // updated, so both agree after the call.
        ClientMetadata.setMinorUser(!isAdult);
        sdkConfig.setAdult(isAdult);
        pushConfig();
    }

    /**
     * 获取是否成年
     */
    public boolean isAdult() {
        return sdkConfig.isAdult();
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus isAgeRestrictedUser) {
        sdkConfig.setIsAgeRestrictedUser(isAgeRestrictedUser);
        pushConfig();
    }


    public WindMillUserAgeStatus getAgeRestrictedStatus() {
        return sdkConfig.getIsAgeRestrictedUser();
    }


    public void setWxOpenAppId(String wxOpenAppId) {
        // Unlike most setters, this one does not call pushConfig, so a registered sdk gets the
        // value only when a later setter pushes the config.
        sdkConfig.setWxOpenAppId(wxOpenAppId);
    }


    public String getWxOpenAppId() {
        return sdkConfig.getWxOpenAppId();
    }

    /**
     * 获取当前 App 对应的平台用户 ID
     */
    public String getUserId() {
        return ClientMetadata.getUserId();
    }

    /**
     * 向平台传入用户ID 可自定义用户特殊标识
     */
    public void setUserId(String userId) {
        // The user id is kept in ClientMetadata rather than sdkConfig, and this setter does not
        // call pushConfig.
        ClientMetadata.setUserId(userId);
    }

    /**
     * 设置各广告网络的初始化配置
     */
    public void setInitNetworkConfig(WMNetworkConfig config) {
        sdkConfig.setInitNetworkConfig(config);
        pushConfig();
    }

    public void initCustomMap(Map<String, String> info) {
        sdkConfig.setCustomGroup(info);
        pushConfig();
    }

    public void initPlacementCustomMap(String placementId, Map<String, String> info) {
        sdkConfig.setPlacementCustomGroup(placementId, info);
        pushConfig();
    }

    /**
     * 获取当前 SDK 的版本名
     */
    @Override
    public String getSdkVersion() {
        // Returns the fixed string even when getVersionName would report the sdk's own version.
        return "5.6.1";
    }

    /**
     * 设置本地策略文件路径
     */
    public void setLocalStrategyAssetPath(Context context, String path) {
        List<String> strategies = new ArrayList<String>();
        strategies.add(path);
        sdkConfig.setStrategyAssetDir(path);
        pushConfig();
    }

    /**
     * 设置全局生效的广告筛选条件
     */
    public void addFilter(WMWaterfallFilter filter) {
        sdkConfig.addFilter(filter);
        pushConfig();
    }

    public void removeFilterWithPlacementIds(String... placementIds) {
        sdkConfig.removeFilterWithPlacementIds(placementIds);
        pushConfig();
    }

    public void setFilterNetworkFirmIdList(String placementId, List<String> list) {
        sdkConfig.setFilterNetworkFirmIdList(placementId, list);
        pushConfig();
    }

    /**
     * 自定义场景曝光上报
     */
    public void reportSceneExposure(String monitorURL, String placementId) {
        // Without a registered sdk the report is dropped, and unlike openPrivacyView nothing is
        // logged.
        if (sdk != null) {
            sdk.reportSceneExposure(monitorURL, placementId);
        }
    }

    /**
     * 设置是否支持多进程
     */
    public void setSupportMultiProcess(boolean isSupport) {
        sdkConfig.setSupportMultiProcess(isSupport);
        pushConfig();
    }

    /**
     * 判断当前是否支持多进程
     */
    public boolean isSupportMultiProcess() {
        return sdkConfig.isSupportMultiProcess();
    }

    public void setDebugEnable(boolean isDebug) {
        sdkConfig.setDebug(isDebug);
        pushConfig();
    }

    public boolean isDebugEnable() {
        return sdkConfig.isDebug();
    }

    /**
     * 快应用添加方法
     */
    public void addQuickAppScheme(String moduleName) {
        QuickAppCheck checkManager = getQuickAppCheck();
        if (checkManager != null) {
            checkManager.addQuickAppScheme(moduleName);
        }
    }

    /**
     * 是否开启快应用校验
     */
    public void enableQuickAppCheck(boolean enable) {
        QuickAppCheck checkManager = getQuickAppCheck();
        if (checkManager != null) {
            checkManager.setEnableQuickAppCheck(enable);
        }
    }

    /**
     * 快应用判断
     */
    public int isQuickApp(Intent intent) {
        QuickAppCheck checkManager = getQuickAppCheck();
        if (checkManager != null) {
            return checkManager.isQuickApp(intent);
        }
        // -1 means no checker was available, because the core or its quick-app checker is not
        // ready yet.
        return -1;
    }

    public final void pushConfig() {
        // Sends the whole sdkConfig, not just the changed field; with no sdk registered the change
        // stays in sdkConfig only.
        if (sdk != null) {
            sdk.updateConfig(sdkConfig);
        }
    }

    public final QuickAppCheck getQuickAppCheck() {
        // A null result is not cached, so each call made before the core is ready asks Athena
        // again, and a later call can succeed.
        if (quickAppCheck != null) return quickAppCheck;
        ICore core = Athena.getInstance().getCore();
        if (core != null) {
            IQuickAppCheck impl = core.getQuickAppCheck();
            if (impl != null) {
                quickAppCheck = new QuickAppCheck(impl);
                return quickAppCheck;
            }
        }
        return null;
    }

    @Override
    public String getPackageName() {
        // Fixed values reported through IWindMillAdProvider that do not depend on the host app.
        return "com.quatatix.vivatb";
    }

    @Override
    public String getAppType() {
        return "1";
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Static registration point for the running sdk; it returns its argument so the caller can use
     * it inline. From then on, setters reach the sdk through pushConfig.
     */
    public static IWindMillSDK setSdk(IWindMillSDK impl) {
        sdk = impl;
        return impl;
    }
}
