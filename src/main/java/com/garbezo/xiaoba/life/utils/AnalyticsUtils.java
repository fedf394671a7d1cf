package com.garbezo.xiaoba.life.utils;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Usage statistics of the legacy screens, handed on to Umeng analytics.
 */
public class AnalyticsUtils {

    /**
     * Pages are reported by the screens themselves (onPageStart / onPageEnd), not collected
     * automatically.
     */
    public static void init(Application application) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, eventId, attributes);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /** Starts timing a page (a fragment, say), named after its class. */
    public static void onPageStart(Object page) {
        MobclickAgent.onPageStart(page.getClass().getSimpleName());
    }

    public static void onPageEnd(Object page) {
        MobclickAgent.onPageEnd(page.getClass().getSimpleName());
    }
}
