/*
 * Object for a WebView's JavaScript interface that lets page script read the app's version code
 * and name and trigger the host activity's back action. It holds either an activity or a fragment
 * and resolves the hosting activity from whichever was given.
 */
package com.garbezo.xiaoba.life.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;

import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

/**
 * Description: js交互基类
 */
public class BaseJsBridge {
    protected final String TAG = getClass().getSimpleName() + ">>";
    protected Activity activity;
    protected Fragment fragment;

    public BaseJsBridge(Activity activity) {
        this.activity = activity;
    }

    public BaseJsBridge(Fragment fragment) {
        this.fragment = fragment;
        // Captured at construction and null if the fragment is not yet attached; goBack then asks
        // the fragment again.
        this.activity = fragment.getActivity();
    }

    @JavascriptInterface
    public String getVersionCode() {
        int versionCode = AppUtils.getInstance().getVersionCode();
        LogUtils.d(TAG + "APP版本号: " + versionCode);
        return String.valueOf(versionCode);
    }

    @JavascriptInterface
    public String getVersionName() {
        String versionName = AppUtils.getInstance().getVersionName();
        LogUtils.d(TAG + "APP版本名: " + versionName);
        return versionName;
    }

    @JavascriptInterface
    public void goBack(String message) {
        LogUtils.d(TAG + "返回: " + message);
        Activity host = activity != null ? activity : fragment.getActivity();
        if (host == null) {
            return;
        }
        // JavaScript interface methods are not called on the UI thread, so onBackPressed is posted
        // to it.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    fragment.getActivity().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            }
        });
    }
}
