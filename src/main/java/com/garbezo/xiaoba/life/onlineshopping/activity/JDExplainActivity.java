/*
 * Shows an agreement web page full screen and lets the user accept or decline it. The title bar is
 * hidden and the page is loaded into the content container. Accepting opens the shopping home
 * route and then closes this screen; declining only closes it.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class JDExplainActivity extends AbstractTitleBarActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_jingdong_explain;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        findViewById(R.id.rl_title_bar_root).setVisibility(View.GONE);

        ViewGroup layoutContent = findViewById(R.id.fl_jd_explain_content);
        BrowserServiceUtils.loadWebPage(this, layoutContent, Html5Url.THREE_JINGDONG_AGGREMENT);
    }

    @Override
    protected void initEvent() {
        this.addClickListener(R.id.tv_jd_explain_no, R.id.tv_jd_explain_yes);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This runs after the base class has handled the click, so a quick second tap stops here
        // instead of opening the shopping route twice or calling finish twice.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_jd_explain_yes) {
            UIRouterUtils.openRouterUri(this, "xblife://ol/shopping/index");
            finish();
        } else if (id == R.id.tv_jd_explain_no) {
            finish();
        }
    }
}
