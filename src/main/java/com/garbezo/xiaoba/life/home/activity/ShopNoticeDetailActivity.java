/*
 * Shows a shop notice's text on a single screen with a back button. The router fills
 * notice_content from the Intent in onCreateViewBefore. onViewCreated then puts that text into the
 * text view through StringUtils.setNotNullText and registers the back button, whose click finishes
 * the activity.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * 文件描述：公告详情
 */
public class ShopNoticeDetailActivity extends BaseActivity {
    String notice_content;//公告内容

    @Override
    protected void onCreateViewBefore() {
        // This must run before onViewCreated reads notice_content.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_shop_notice_detail;
    }

    @Override
    public void onViewCreated(View contentView ) {
        super.onViewCreated(contentView);
        TextView tv_notice_content = findViewById(R.id.tv_notice_content);
        StringUtils.setNotNullText(tv_notice_content,notice_content);
        addClickListener(R.id.rl_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
