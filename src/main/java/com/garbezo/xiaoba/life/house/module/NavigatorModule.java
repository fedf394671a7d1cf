/*
 * Weex module giving pages navigation methods that run on the UI thread. push and popandpush open
 * http, https and file URLs in HouseMainActivity, passed as the "url" extra; any other scheme goes
 * to an ACTION_VIEW intent. pop and popandpush finish a run of activities ending at the current
 * one, taken from ComponentApplication's shared activity list. openUrl instead hands the URL to
 * the Weex nav-bar setter or navigator. Results return to JavaScript as the MSG_ strings through
 * callbacks.
 */
package com.garbezo.xiaoba.life.house.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jzvd.Jzvd;

import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.house.activity.HouseMainActivity;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.appfram.navigator.IActivityNavBarSetter;
import org.apache.weex.appfram.navigator.INavigator;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class NavigatorModule extends WXModule {

    /**
     * Intent extra key under which HouseMainActivity receives the address.
     */
    private static final String URL = "url";

    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";
    public static final String MSG_REFRESH = "call_refresh";
    public static final String MSG_PARAM_ERR = "WX_PARAM_ERR";

    /**
     * 打开详情页
     */
    @JSMethod(uiThread = true)
    public void push(String url, JSCallback callback) {

        // An empty URL fails at once with MSG_FAILED; a non-empty one is only logged here.
        if (!TextUtils.isEmpty(url)) {
            MyLogUtils.i("路由地址--" + url);
        } else {

            if (callback != null) {
                callback.invoke(MSG_FAILED);
            }

            return;
        }

        try {

            if (!TextUtils.isEmpty(url)) {

                Uri uri = Uri.parse(url);
                // A URL without a scheme gives null here. The exception that follows is caught
                // below and reported as MSG_FAILED.
                String scheme = uri.getScheme();

                // Any scheme other than http, https or file, such as a custom app scheme, goes to
                // whatever activity handles ACTION_VIEW for it.
                if (!scheme.equals("http") && !scheme.equals("https") && !scheme.equals("file")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    mWXSDKInstance.getContext().startActivity(intent);
                } else {

                    Intent webIntent = new Intent(mWXSDKInstance.getContext(), HouseMainActivity.class);
                    webIntent.putExtra(URL, url);
                    mWXSDKInstance.getContext().startActivity(webIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(MSG_FAILED);
            }
        }
    }

    @JSMethod(uiThread = true)
    public void pop(String num, JSCallback callback) {

        // The cast requires the page's context to be an Activity.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Gives -1 if the activity is not in the shared list, and then the range below selects
        // nothing.
        int currentIndex = ComponentApplication.activities.indexOf(activity);

        int close;
        // A missing or non-numeric num closes one page.
        if (TextUtils.isEmpty(num)) {

            close = 1;
        } else {

            try {
                close = Integer.valueOf(num);
            } catch (Exception e) {

                e.printStackTrace();
                close = 1;
            }
        }

        //需要销毁的Activity
        ArrayList<Activity> activities = new ArrayList<>();
        for (int i = 0; i < ComponentApplication.activities.size(); i++) {

            // Selects close entries ending at currentIndex. With currentIndex 4 and close 2,
            // indices 3 and 4 are taken. A close above currentIndex + 1 stops at index 0, and a
            // close of zero or less selects nothing.
            if (i > currentIndex - close && i <= currentIndex) {
                activities.add(ComponentApplication.activities.get(i));
            }
        }
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            next.finish();
            try {

                // Videos are released after each finish. A failure here is printed and does not
                // stop the remaining pages from finishing.
                Jzvd.releaseAllVideos();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // MSG_SUCCESS is sent even when no activity was selected.
        if (callback != null)
            callback.invoke(MSG_SUCCESS);
    }

    @JSMethod(uiThread = true)
    public void popandpush(String num, String url) {
        // Pages are closed only when num is given; an empty num goes straight to opening the URL.
        if (!TextUtils.isEmpty(num)) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            int currentIndex = ComponentApplication.activities.indexOf(activity);

            int close;
            if (TextUtils.isEmpty(num)) {

                close = 1;
            } else {

                try {
                    close = Integer.valueOf(num);
                } catch (Exception e) {

                    e.printStackTrace();
                    close = 1;
                }
            }
            //需要销毁的Activity
            ArrayList<Activity> activities = new ArrayList<>();
            // Uses the same range rule as pop, but does not release videos.
            for (int i = 0; i < ComponentApplication.activities.size(); i++) {

                if (i > currentIndex - close && i <= currentIndex) {
                    activities.add(ComponentApplication.activities.get(i));
                }
            }
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                next.finish();
            }
        }

        // The new page starts after the finish calls. With no callback here, failures are only
        // printed.
        if (!TextUtils.isEmpty(url)) {

            try {

                if (!TextUtils.isEmpty(url)) {

                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();

                    if (!scheme.equals("http") && !scheme.equals("https") && !scheme.equals("file")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        mWXSDKInstance.getContext().startActivity(intent);
                    } else {

                        Intent webIntent = new Intent(mWXSDKInstance.getContext(), HouseMainActivity.class);
                        webIntent.putExtra(URL, url);
                        mWXSDKInstance.getContext().startActivity(webIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * open new weex page
     */
    @JSMethod(uiThread = true)
    public void openUrl(String url, JSCallback callback) {

        // String.valueOf makes a null URL log as "null" instead of throwing.
        Log.i("house", String.valueOf(url));
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A registered nav-bar setter gets the first chance; if it reports handling the URL, the
        // navigator is not tried.
        final IActivityNavBarSetter mIActivityNavBarSetter = WXSDKEngine.getActivityNavBarSetter();
        if(mIActivityNavBarSetter != null && mIActivityNavBarSetter.push(url)){
            if(callback != null){
                callback.invoke(MSG_SUCCESS);
            }
            return;
        }
        // Falls back to the Weex navigator only from an Activity context; otherwise nothing
        // happens and the callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mWXSDKInstance.getContext();

            INavigator navigator = WXSDKEngine.getNavigator();
            if (navigator != null) {
                boolean success = navigator.push(activity, url);

                // A failed navigator push sends no callback at all rather than MSG_FAILED.
                if (success && callback != null) {

                    callback.invoke(MSG_SUCCESS);
                }
            }
        }
    }
}
