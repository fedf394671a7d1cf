/*
 * Collects per-network initialization entries. Builder appends WMAdnInit entries in call order,
 * and build() hands its list to a new WMNetworkConfig, which exposes it through
 * getAdnInitConfigList. The int constants name numeric network ids, and each WMAdnInit entry
 * reports its own id through getAdnId.
 */
package com.quatatix.vivatb;

import java.util.ArrayList;
import java.util.List;

public class WMNetworkConfig {
    /**
     * The ids are not contiguous and are not declared in numeric order, so code must not treat
     * them as indexes or as a range.
     */
    public static final int MOBVISTA = 1;
    public static final int VUNGLE = 4;
    public static final int APPLOVIN = 5;
    public static final int UNITYADS = 6;
    public static final int IRONSOURCE = 7;
    public static final int SIGMOB = 9;
    public static final int ADMOB = 11;
    public static final int TAPJOY = 12;
    public static final int CSJ = 13;
    public static final int FACEBOOK = 15;
    public static final int GDT = 16;
    public static final int KUAISHOU = 19;
    public static final int KLEVIN = 20;
    public static final int BAIDU = 21;
    public static final int GROMORE = 22;
    public static final int OPPO = 23;
    public static final int VIVO = 24;
    public static final int HUAWEI_INNR = 25;
    public static final int MIMO = 26;
    public static final int ADSCOPE = 27;
    public static final int QUMENG = 28;
    public static final int TAPTAP = 29;
    public static final int PANGLE = 30;
    public static final int APPLOVIN_MAX = 31;
    public static final int OPPO_ADN = 34;
    public static final int ADMATE = 35;
    public static final int HONOR = 36;
    public static final int INMOBI = 37;
    public static final int VIVOADN = 38;
    public static final int BILLOWLINK = 39;
    public static final int REKLAMUP = 33;
    public static final int OCTOPUS = 41;
    public static final int MERCURY = 42;
    public static final int HUAWEI_LITE = 43;
    public static final int WANGMAI = 48;
    public static final int KUYING = 50;
    public static final int BULUKEN = 51;
    public static final int AGD = 52;
    public static final int FANWEI = 49;
    public static final int TOBID_SAAS = 998;
    public static final int TOBID_ADX = 999;
    public static final int JUTUI = 47;
    public static final int LINGMO = 55;

    /**
     * Null on an instance made with the default constructor; only build() fills it.
     */
    public List<WMAdnInit> adnInitConfigs;

    public List<WMAdnInit> getAdnInitConfigList() {
        return adnInitConfigs;
    }

    public interface WMAdnInit {
        String getAppId();

        String getAppKey();

        int getAdnId();
    }

    /**
     * Adds a version string to the app id, key and network id of a plain entry.
     */
    public interface WMInnerAdnInit extends WMAdnInit {
        String getVersion();
    }

    public static class Builder {
        /**
         * build() passes this same list without copying, so entries added afterward also show up
         * in every config built from this builder. Duplicates and nulls are kept as given.
         */
        public List<WMAdnInit> adnInitConfigs = new ArrayList<>();

        public Builder addInitConfig(WMAdnInit adnInit) {
            adnInitConfigs.add(adnInit);
            return this;
        }

        public WMNetworkConfig build() {
            WMNetworkConfig config = new WMNetworkConfig();
            config.adnInitConfigs = adnInitConfigs;
            return config;
        }
    }
}
