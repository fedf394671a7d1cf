/*
 * Shows the Taobao and Tmall help page inside the app's browser fragment and gives that page a
 * JavaScript bridge. The overridden getters supply the page address, title and back label to
 * BrowserFragment. getJsBridge provides the object whose weChat method the page calls to start
 * customer service.
 */
package com.garbezo.xiaoba.life.module.trade.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.moor.imkf.utils.Utils;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserFragment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;

/**
 * Description: WebView 淘宝、天猫常见问题
 */
public class TBKHelpFragment extends BrowserFragment {

    @Override
    protected String getUrl() {
        // The address comes from ServerUrl.html5 and a relative page path, while the JD help page
        // uses a fixed constant.
        return ServerUrl.html5("taobao/question.html");
    }

    @Override
    protected String getTitleText() {
        return "淘宝问题";
    }

    @Override
    protected String getBackText() {
        return "返回";
    }

    @Override
    public View initView() {
        View view = super.initView();
        // Runs after super.initView(), because browser_top_bar has to exist in the base layout
        // before it is moved under the translucent status bar.
        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.browser_top_bar));
        return view;
    }

    @Override
    protected Object getJsBridge() {
        // Each call returns a new bridge bound to this fragment.
        return new MyJsBridge(this);
    }

    /**
     * 页面中"联系客服"调用的Js桥梁
     */
    private class MyJsBridge extends BaseJsBridge {

        private MyJsBridge(Fragment mFragment) {
            super(mFragment);
        }

        /**
         * The string argument is ignored.
         */
        @JavascriptInterface
        public void weChat(String arg) {
            // Called on the WebView's JavaScript thread, so the UI work is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When offline, only a toast appears and no customer-service call is made.
                    if (!Utils.isNetWorkConnected(activity)) {
                        Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT).show();
                    } else {
                        // The bar is shown before the branch. With isIsKFSDK() true it is hidden
                        // again immediately and QmUtils.getPeers is called. Otherwise the visible
                        // bar is handed to QmUtils.startKFService.
                        mProgressBar.setVisibility(View.VISIBLE);
                        if (MyApplication.getInstance().isIsKFSDK()) {
                            mProgressBar.setVisibility(View.GONE);
                            QmUtils.getPeers(activity);
                        } else {
                            QmUtils.startKFService(activity, mProgressBar);
                        }
                    }
                }
            });
        }
    }
}
