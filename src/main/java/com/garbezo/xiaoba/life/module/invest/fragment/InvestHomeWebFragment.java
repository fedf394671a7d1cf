/*
 * Shows the investment home HTML5 page in a BrowserFragment. The URL is Html5Url.MY_INVEST_INDEX
 * with the current mid filled in. Pull-to-refresh is turned off, and onlyRequestUrlInWhiteList
 * answers true for the base class. A JavaScript bridge lets the page open the native
 * InvestDetailActivity for a project id.
 */
package com.garbezo.xiaoba.life.module.invest.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;

import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserFragment;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.invest.activity.InvestDetailActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;

public class InvestHomeWebFragment extends BrowserFragment {

    @Override
    protected String getUrl() {
        // String.replace swaps every "{mid}" in the template, not only the first.
        return Html5Url.MY_INVEST_INDEX.replace("{mid}", Constants.getMid());
    }

    @Override
    protected Object getJsBridge() {
        return new InvestHomeJsBridge(this);
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean onlyRequestUrlInWhiteList() {
        return true;
    }

    /**
     * A static nested class, so it keeps no hidden link to the outer fragment. It reaches the
     * fragment only through what is passed to super.
     */
    private static class InvestHomeJsBridge extends BaseJsBridge {
        InvestHomeJsBridge(Fragment fragment) {
            super(fragment);
        }

        @JavascriptInterface
        public void goDetail(String id) {
            LogUtils.d(TAG + "项目详情: id=" + id);
            Intent intent = new Intent(activity, InvestDetailActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }
}
