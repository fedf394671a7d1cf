package com.garbezo.xiaoba.life.share.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and session statistics: activities report their resume and pause, fragments their page
 * start and end, named by their class.
 */
public class AnalyticsUtils {

    /**
     * Pages are reported by hand (fragments through onPageStart/onPageEnd).
     */
    public static void initSDK() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(Fragment fragment) {
        MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
    }

    public static void onPageEnd(Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
    }
}
