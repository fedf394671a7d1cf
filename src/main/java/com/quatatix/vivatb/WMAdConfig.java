/*
 * Holds the app-level ad settings: the app id, the version-extension switch, a privacy controller
 * and a free-form options map. It is usually filled through Builder and handed to the SDK at
 * start. getAdConfig exposes it to the SDK core as an IWMSDKConfig.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.core.api.IWMSDKConfig;

import java.util.HashMap;
import java.util.Map;

public final class WMAdConfig {
    public String appId;
    public boolean enableVersionExt;
    public WMCustomController customController;
    public Map<String, Object> options;

    /**
     * The static accessors read the public fields directly, so passing a null config throws
     * NullPointerException.
     */
    public static String appIdOf(WMAdConfig config) {
        return config.appId;
    }

    public static Map optionsOf(WMAdConfig config) {
        return config.options;
    }

    public WMAdConfig(String appId, boolean enableVersionExt, WMCustomController customController, Map<String, Object> options) {
        this.appId = appId;
        this.enableVersionExt = enableVersionExt;
        this.customController = customController;
        this.options = options;
    }

    /**
     * Builds a new SdkConfigAdapter around this config on each call.
     */
    public IWMSDKConfig getAdConfig() {
        return new SdkConfigAdapter(this);
    }

    public String getAppId() {
        return appId;
    }

    public WMCustomController getCustomController() {
        return customController;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public boolean isEnableVersionExt() {
        return enableVersionExt;
    }

    public static class Builder {
        public String appId;
        public boolean enableVersionExt;
        public WMCustomController customController;
        /**
         * build() passes this same map on without copying, so options added after build() also
         * appear in configs already built from this builder.
         */
        public Map<String, Object> options = new HashMap<>();

        /**
         * Later keys overwrite earlier ones, and a null map makes HashMap.putAll throw
         * NullPointerException.
         */
        public Builder addOptions(Map<String, Object> options) {
            this.options.putAll(options);
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig(appId, enableVersionExt, customController, options);
        }

        public Builder customController(WMCustomController customController) {
            this.customController = customController;
            return this;
        }

        public Builder enableVersionExt(boolean enableVersionExt) {
            this.enableVersionExt = enableVersionExt;
            return this;
        }
    }

}
