/* Stand-in for the Baidu Navigation SDK (com.baidu.navisdk.adapter), which no registry serves: only the members this app calls. */
package com.baidu.navisdk.adapter;

import android.os.Bundle;

/** Navigation screen settings; the stand-in has no navigation screen, so it only keeps them. */
public final class BNaviSettingManager {

    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;
    private static Bundle naviSdkParam;

    private BNaviSettingManager() {
    }

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static void setNaviSdkParam(Bundle params) {
        naviSdkParam = params;
    }
}
