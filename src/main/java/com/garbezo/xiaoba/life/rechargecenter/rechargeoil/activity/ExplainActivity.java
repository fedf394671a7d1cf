/*
 * Shows a web page in a content container, with the screen's title bars hidden, plus a no and a
 * yes button. No simply closes the screen. Yes opens the oil card main screen through the router
 * and passes on hasCard, which the generated syringe fills from the launching intent before this
 * runs, then closes this screen.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;

public class ExplainActivity extends BaseRcActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_oil_explain;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // hideTitleBar alone is not relied on; the layout's own title bar root is hidden too, so
        // the web page fills the screen.
        findViewById(R.id.rl_title_bar_root).setVisibility(View.GONE);
        BrowserServiceUtils.loadWebPage(
                this,
                (ViewGroup) findViewById(R.id.fl_oil_explain_content),
                Html5Url.THREE_RECHARGE_EXPLAIN
        );
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.tv_oil_explain_no, R.id.tv_oil_explain_yes);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();
        if (viewId == R.id.tv_oil_explain_no) {
            finish();
        } else if (viewId == R.id.tv_oil_explain_yes) {
            Bundle bundle = new Bundle();
            // Passes the incoming flag on unchanged under the same "has_card" key. The value is
            // false if the extra was absent and the field was never set.
            bundle.putBoolean("has_card", hasCard);
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/card/main", bundle);
            finish();
        }
    }

    // Injected from the "has_card" intent extra by the generated router syringe
    boolean hasCard;
}
