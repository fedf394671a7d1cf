/*
 * Extends the base bridge with JavaScript-callable methods that report the app's version code and
 * name and open the share dialog. The version queries return directly on the calling thread. The
 * two share methods post their dialog work to the activity's UI thread, because WebView calls
 * JavaScript interface methods off the main thread.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;

/**
 * Description:App系统调用JS桥接
 */
public class CustomJsBridgeAppSystem extends CustomJsBridgeBase {

    public CustomJsBridgeAppSystem(FragmentActivity activity) {
        super(activity);
    }

    /**
     * APP版本情况
     */
    @JavascriptInterface
    public String getVersionCode() {
        long appVersionCode = AppUtils.getAppVersionCode();
        LogUtils.d("APP版本号: " + appVersionCode);
        // The long code becomes decimal text, e.g. 105 gives "105".
        return String.valueOf(appVersionCode);
    }

    /**
     * APP版本情况
     */
    @JavascriptInterface
    public String getVersionName() {
        String appVersionName = AppUtils.getAppVersionName();
        LogUtils.d("APP版本名: " + appVersionName);
        return appVersionName;
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void goShare(final String icon, final String url, final String title, final String content) {
        LogUtils.d("分享: " + "icon=" + icon + ",url=" + url + ",title=" + title + ",content=" + content);
        // The arguments are final so the Runnable can capture them; the dialog is built later on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument order differs from this method's own: title and content come before
                // url and icon, followed by the false flag and two nulls.
                ShareStatisticsUtils.showShareDialog(activity, title,
                        content,
                        url,
                        icon,
                        false,
                        null,
                        null);

            }
        });
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void toShare(String needLogin) {
        // The dialog opens with empty title, content and url and a fixed image address; nothing
        // from the page reaches it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareStatisticsUtils.showShareDialog(activity, "",
                        "",
                        "",
                        "https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg",
                        false,
                        null,
                        null);

            }
        });
    }
}
