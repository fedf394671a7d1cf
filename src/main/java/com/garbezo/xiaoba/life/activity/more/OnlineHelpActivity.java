/*
 * Hosts the web help center and gives its pages a bridge that opens customer-service chat. Back on
 * the help-center start URL closes all activities through finishAll; elsewhere it goes back
 * through the base browser. After each page finishes loading, the user's phone and mid are passed
 * to the page's initParams function. The bridge's weChat method, called from page JavaScript,
 * moves to the UI thread and checks the network. It then either opens chat at once, if the SDK is
 * already set up, or starts the SDK login with the progress view.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.Utils;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;

public class OnlineHelpActivity extends BrowserActivity {

    @Override
    protected String getUrl() {
        return Html5Url.HELP_CENTER;
    }

    @Override
    public void onBackPressed() {
        // Exact string equality: any URL that differs from HELP_CENTER, even in its query, counts
        // as a sub-page.
        if (browser.currentUrl().equals(Html5Url.HELP_CENTER))
            finishAll();
        else
            super.onBackPressed();
    }

    /**
     * This runs for every finished page, not only the help center. The script is evaluated before
     * the base handler runs.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // 传递当前用户的手机号与id号
        browser.evalJs("initParams("
                + "'"
                + Constants.getUserPhone()
                + "','"
                + Constants.getMid() + "');");
        super.onPageFinished(view, url);
    }

    @Override
    protected Object getJsBridge() {
        return new MyJsBridge(this);
    }

    private class MyJsBridge extends BaseJsBridge {

        private OnlineHelpActivity activity;

        private MyJsBridge(OnlineHelpActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * JavaScript bridge calls do not arrive on the UI thread, so all view and toast work is
         * posted through runOnUiThread. The argument s is only logged.
         */
        @JavascriptInterface
        public void weChat(String s) {

            LogUtils.d("拉起七陌SDK: " + s);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 判断当前是否有网络可用
                    boolean netWorkConnected = Utils.isNetWorkConnected(MyJsBridge.this.activity);
                    if (!netWorkConnected) {
                        Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT).show();
                    } else {
                        // 显示加载进度
                        activity.browser.progressView.setVisibility(View.VISIBLE);

                        // 判断是否已经设置了参数
                        if (MyApplication.getInstance().isIsKFSDK()) { //已经设置了
                            // Chat opens directly here, so the progress view shown just above is
                            // hidden again. In the other branch the view is handed to
                            // startKFService instead.
                            activity.browser.progressView.setVisibility(View.GONE);
                            QmUtils.getPeers(OnlineHelpActivity.this);
                        } else{
                            // 七陌的登录
                            QmUtils.startKFService(OnlineHelpActivity.this, activity.browser.progressView);
                        }
                    }
                }
            });
        }
    }
}
