/*
 * Tracks mini-program container activities so they can be brought back, hidden, closed or sent
 * JavaScript. A lazily created singleton holds two maps keyed by tag: appletsMap holds the
 * container registered under the tag, and backMap holds the activity that launched it, which hide
 * brings to the front. The start methods record the launcher and the most recent tag and URL, then
 * either move a live container's task forward or start a new container in a task of its own. The
 * recent tag lets callers reopen, hide or close the last one without knowing its tag.
 */
package com.garbezo.xiaoba.life.applets;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.garbezo.xiaoba.life.applets.activity.AppletsContainerActivity;
import com.garbezo.xiaoba.life.applets.config.AppletsConfig;
import com.garbezo.xiaoba.life.config.SharedPreParam;

import java.util.Map;

/**
 * des :小程序页面管理
 */
public class AppletsActManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile AppletsActManager INSTANCE;
    /**
     * appletsMap maps a tag to its container activity; backMap maps the same tag to the activity
     * that launched it.
     */
    private final Map<String, Activity> appletsMap, backMap;
    /**
     * Used until a start call sets a tag, so finishRecentApplets or hideRecentApplets before any
     * start act on this tag.
     */
    private String recentAppletsTag = "applets/default";
    private String recentUrl = "";
    private String recentName = "";
    private AppletsConfig config = AppletsConfig.DEFUALT;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AppletsActManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AppletsActManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new AppletsActManager();
                }
            }
        }
        return INSTANCE;
    }

    private AppletsActManager() {
        appletsMap = new ArrayMap<>();
        backMap = new ArrayMap<>();
    }

    /**
     * Null activities are ignored; adding again under the same tag replaces the earlier activity
     * without finishing it.
     */
    public void add(String tag, Activity act) {
        if (act != null) appletsMap.put(tag, act);
    }

    /**
     * Drops the tag from both maps without finishing anything; null or empty tags are ignored.
     */
    public void remove(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            appletsMap.remove(tag);
            backMap.remove(tag);
        }

    }

    /**
     * True only when an activity is registered and is neither finishing nor destroyed; an unknown
     * tag gives false.
     */
    public boolean isActive(String tag) {
        Activity activity = appletsMap.get(tag);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 关闭所有小程序
     */
    public void finishAllApplets() {
        // Finishes each live container, then clears appletsMap; backMap entries stay in place.
        for (String key : appletsMap.keySet()) {
            if (isActive(key) && appletsMap.get(key) != null) {
                appletsMap.get(key).finish();
            }
        }
        appletsMap.clear();
    }

    //关闭最近打开的小程序
    public void finishRecentApplets() {
        finish(recentAppletsTag);
    }

    public void resumeActivity(String tag, String TargetUrl) {
        resumeActivity(tag, TargetUrl, false);
    }

    public void resumeAcitivtyWithNewPage(String tag, String TargetUrl) {
        resumeActivity(tag, TargetUrl, true);
    }

    /**
     * Does nothing if the container is missing or dead. A non-empty URL is put as re_url and
     * is_new extras on the container's current intent before its task is moved forward; an empty
     * URL only moves the task forward.
     */
    private void resumeActivity(String tag, String TargetUrl, boolean isOpenNew) {
        Activity activity = appletsMap.get(tag);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (!TextUtils.isEmpty(TargetUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("re_url", TargetUrl);
            //是否打开新页面
            bundle.putBoolean("is_new", isOpenNew);
            activity.getIntent().putExtras(bundle);
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // MOVE_TASK_WITH_HOME places the home task behind the moved task.
        am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }

    /**
     * The tag is removed from both maps before finishing, so it is forgotten even if finish
     * throws; an activity already finishing or destroyed is not finished again.
     */
    public void finish(String tag) {
        Activity activity = appletsMap.get(tag);
        remove(tag);
        if (activity != null) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed())
                    activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides a container by bringing its launcher's task forward; if the launcher in backMap is
     * missing or dead, the container is finished and both entries are dropped instead.
     */
    public void hide(String tag) {
        Activity activity = backMap.get(tag);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            finish(tag);
            return;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);

    }

    /**
     * Records the caller as this tag's launcher and the tag and URL as most recent, then resumes a
     * live container with the URL or starts a new one; the name is recorded only when a new
     * container starts.
     */
    public void startActivity(Activity context, String tag, String TargetUrl, String name) {
        backMap.put(tag, context);
        recentAppletsTag = tag;
        recentUrl = TargetUrl;
        if (isActive(tag)) {
            resumeActivity(tag, TargetUrl);
        } else {
            startNewApplets(context, tag, TargetUrl, name);
        }
        // Applies the page-up animation to the caller's transition in both branches.
        context.overridePendingTransition(R.anim.applets_anim_pageup_enter, R.anim.applets_anim_pageup_exit);
    }

    /**
     * Like startActivity, but a live container is asked to open the URL as a new page, and a
     * non-empty SharedPreParam.WAIMAIURL replaces the given URL.
     */
    public void startAcitivtyWithNewPage(Activity context, String tag, String TargetUrl, String name) {
        backMap.put(tag, context);
        recentAppletsTag = tag;

        // For example, with WAIMAIURL set, that value becomes both the target and the recent URL;
        // with it empty, the caller's URL is kept.
        if (!SharedPreParam.WAIMAIURL.isEmpty()) TargetUrl = SharedPreParam.WAIMAIURL;
        recentUrl = TargetUrl;

        if (isActive(tag)) {
            resumeAcitivtyWithNewPage(tag, TargetUrl);
        } else {
            startNewApplets(context, tag, TargetUrl, name);
        }
        // Cleared after use in both branches, so the override applies to this one call.
        SharedPreParam.WAIMAIURL = "";

        context.overridePendingTransition(R.anim.applets_anim_pageup_enter, R.anim.applets_anim_pageup_exit);
    }

    //打开新小程序
    private void startNewApplets(Activity context, String tag, String TargetUrl, String name) {
        // The only place recentName is set, so resuming a live container keeps the name from its
        // first start.
        recentName = name;

        Intent intent = new Intent(context, AppletsContainerActivity.class);
        // NEW_DOCUMENT with MULTIPLE_TASK starts each container in a new task of its own, which
        // resumeActivity later brings forward by task id.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("applets_name", name);
        intent.putExtra("url", TargetUrl);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    //打开最近的小程序
    public void startRecentApplets(Activity context) {
        // Reopens the last tag with its last URL and name; before any start this is the default
        // tag with an empty URL and name, which starts a new container unless one is registered
        // under that tag.
        startActivity(context, recentAppletsTag, recentUrl, recentName);
    }

    //隐藏最近打开的小程序
    public void hideRecentApplets() {
        hide(recentAppletsTag);
    }

    //获取最近隐藏的小程序
    public Activity getRecentAppletsContainer() {
        // Returns the launcher recorded for the most recent tag, or null if none was recorded or
        // it was removed.
        return backMap.get(recentAppletsTag);
    }

    /**
     * 在指定小程序页面中执行js调用
     */
    public void startJsCall(String tag, String jsCallStr) {
        // The cast requires every registered activity to be an AppletsContainerActivity, or it
        // throws ClassCastException; the script runs only while the container is live.
        AppletsContainerActivity appletsContainerActivity = (AppletsContainerActivity) appletsMap.get(tag);
        if (isActive(tag) && appletsContainerActivity != null) {
            appletsContainerActivity.runJsCallString(jsCallStr);
        }
    }
}
