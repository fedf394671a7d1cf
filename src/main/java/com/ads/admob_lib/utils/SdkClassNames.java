/*
 * Holds lists of fully qualified class names, one array per optional library, plus one check that
 * reports whether the classes in a given list can be loaded in the current process. containsSdk
 * takes any such array and returns true only when each named class resolves, so a list holding two
 * names needs both present.
 */
package com.ads.admob_lib.utils;

import android.content.Context;
import android.util.Log;

import com.ads.admob.bean.AdmobTag;

public class SdkClassNames {

    /**
     * Checks every name instead of stopping at the first miss, so each absent class gets its own
     * debug log line tagged with the process id, and an empty array returns true. Class.forName
     * also initializes a class it finds, running its static initializers, and only
     * ClassNotFoundException is caught, so errors raised during loading or initialization
     * propagate to the caller.
     */
    public static boolean containsSdk(Context context, String[] sdkClassNames) {
        boolean isNormal = true;
        for (String className : sdkClassNames) {
            try {
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.d(AdmobTag.QbManagerHolder, "___" + android.os.Process.myPid() + "___SdkPackageNameUtils_containsSdk:string=" + className + ",ClassNotFoundException=" + e.getMessage());
                isNormal = false;
            }
        }
        return isNormal;
    }

    public static String[] toutiaoSdkClasses = new String[]{
            "com.bytedance.sdk.openadsdk.TTAdSdk"
    };
    public static String[] gdtSdkClasses = new String[]{
            "com.qq.e.comm.managers.GDTAdSdk"
    };
    public static String[] qbSdkClasses = new String[]{
            "com.tencent.smtt.sdk.QbSdk"
    };
    public static String[] ksSdkClasses = new String[]{
            "com.kwad.sdk.api.KsAdSDK"
    };
    public static String[] baiduSdkClasses = new String[]{
            "com.baidu.mobads.sdk.api.BDAdConfig"
    };
    /**
     * Two names, so containsSdk on this array is true only if both classes load.
     */
    public static String[] sigmobSdkClasses = new String[]{
            "com.sigmob.windad.WindAds",
            "com.czhj.sdk.common.Constants",
    };
    public static String[] mbridgeSdkClasses = new String[]{
            "com.mbridge.msdk.MBridgeSDK"
    };
    public static String[] ymSdkClasses = new String[]{
            "com.qubianym.views.YmConfig"
    };
    public static String[] speechSdkClasses = new String[]{
            "com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk"
    };
    public static String[] mdadSdkClasses = new String[]{
            "com.mdad.sdk.mduisdk.AdManager"
    };
    public static String[] duoyouSdkClasses = new String[]{
            "com.duoyou.task.openapi.DyAdApi"
    };
    /**
     * This array likewise needs both listed classes present.
     */
    public static String[] beiziSdkClasses = new String[]{
            "com.beizi.fusion.BeiZis",
            "com.beizi.ad.BeiZi",
    };
    public static String[] inmobiSdkClasses = new String[]{
            "com.inmobi.sdk.InMobiSdk"
    };
    public static String[] octopusAdClasses = new String[]{
            "com.octopus.ad.Octopus"
    };
    public static String[] octopusGroupClasses = new String[]{
            "com.octopus.group.OctopusGroup"
    };
    public static String[] allianceSdkClasses = new String[]{
            "com.alliance.ssp.ad.api.SAAllianceAdSdk"
    };
    public static String[] anythinkSdkClasses = new String[]{
            "com.anythink.core.api.ATSDK"
    };
    public static String[] haoruiSdkClasses = new String[]{
            "cn.haorui.sdk.core.AdSdk"
    };
    public static String[] richmobSdkClasses = new String[]{
            "com.wj.richmob.util.RichMobSdk"
    };
    public static String[] zkmobSdkClasses = new String[]{
            "com.tb.zkmob.TbZkManager"
    };
    /**
     * A single String, not an array; containsSdk needs it wrapped, e.g. new
     * String[]{mdidHelperClass}.
     */
    public static String mdidHelperClass = "com.bun.miitmdid.core.MdidSdkHelper";
}
