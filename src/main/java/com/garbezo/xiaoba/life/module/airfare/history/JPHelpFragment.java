/*
 * Shows the airfare FAQ web page in a BrowserFragment, with its address, title and back label
 * supplied through overrides. It also lets the page's JavaScript call back into the app through a
 * bridge object. The bridge's weChat call first checks the network, then hands off to QmUtils on
 * the UI thread, showing the fragment's progress bar while it does so.
 */
package com.garbezo.xiaoba.life.module.airfare.history;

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
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;

/**
 * Description: WebView 机票常见问题
 */
public class JPHelpFragment extends BrowserFragment {

    @Override
    protected String getUrl() {
        return Html5Url.QUESTION_4_AIRFARE;
    }

    @Override
    protected String getTitleText() {
        return "机票问题";
    }

    @Override
    protected String getBackText() {
        return "返回";
    }

    @Override
    public View initView() {
        View view = super.initView();
        // The translucent status bar is set after super.initView() has built the layout, so the
        // top bar can be found inside the returned view.
        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.browser_top_bar));
        return view;
    }

    /*
     * 与Java交互的Js桥梁
     * */

    @Override
    protected Object getJsBridge() {
        // Each call builds a new bridge bound to this fragment.
        return new MyJsBridge(this);
    }

    private class MyJsBridge extends BaseJsBridge {

        private MyJsBridge(Fragment mFragment) {
            super(mFragment);
        }

        /**
         * JavascriptInterface methods are called on a WebView background thread, not the main
         * thread. The Toast and the progress-bar changes therefore run through runOnUiThread. The
         * arg value is ignored.
         */
        @JavascriptInterface
        public void weChat(String arg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When offline, only the toast is shown and the progress bar is left as it
                    // was.
                    if (!Utils.isNetWorkConnected(activity)) {
                        Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT).show();
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        // When the flag is set, the bar is hidden at once before getPeers runs.
                        // Otherwise the bar is passed to startKFService while it is still visible.
                        if (MyApplication.getInstance().isIsKFSDK()) {
                            mProgressBar.setVisibility(View.GONE);
                            QmUtils.getPeers(activity);
                        } else {
                            QmUtils.startKFService(activity,mProgressBar);
                        }
                    }
                }
            });
        }
    }
}
