/*
 * Shows a join-us screen with its title set and its header padded below the status bar. The
 * investor, partner and broker rows each open the same identity route, with identity_status 1, 2
 * or 3, and the back icon closes the screen.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class JoinUsActivity extends BaseActivity {

    private TextView tvTitle;
    private LinearLayout llHeader;

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_about;
    }

    /**
     * Setup runs when the view is created: views first, then click listeners on the rows and the
     * back icon.
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        initView();

        initListener();

        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("加入我们");
        llHeader = findViewById(R.id.ll_header_all);
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    private void initListener() {
        addClickListener(R.id.rel_investor,R.id.rel_partner,R.id.rel_broker);
        addClickListener(R.id.iv_back);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the double-click check, so the base handling is not suppressed
        // by it.
        super.onClick(v);
        int id = v.getId();
        // A repeat tap within the fast-click window is dropped, which keeps a row from opening the
        // identity page twice.
        if (MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        if (id == R.id.iv_back){
            finish();
        }else if(id == R.id.rel_investor){
            Bundle bundle = new Bundle();
            // The identity page receives 1 for the investor row, 2 for partner and 3 for broker,
            // and that is the only difference between the three branches.
            bundle.putInt("identity_status",1);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/become/identity",bundle);
        }else if(id == R.id.rel_partner){
            Bundle bundle = new Bundle();
            bundle.putInt("identity_status",2);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/become/identity",bundle);
        }else if(id == R.id.rel_broker){
            Bundle bundle = new Bundle();
            bundle.putInt("identity_status",3);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/become/identity",bundle);
        }

    }

}
