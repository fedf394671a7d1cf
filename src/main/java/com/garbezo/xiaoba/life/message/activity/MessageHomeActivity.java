package com.garbezo.xiaoba.life.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.config.RouterUri;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.message.api.LogisticsUnReadApi;

/**
 * 消息中心：系统消息、销巴活动、资产消息、物流消息四个入口，物流消息显示未读条数
 */
public class MessageHomeActivity extends AbstractTitleBarActivity {

    private TextView tvLogisticsUnread;

    @Override
    protected int getLayoutRes() {
        return R.layout.message_activity_message_home;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("消息中心");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        tvLogisticsUnread = findViewById(R.id.tv_logistics_unread);
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.rl_system_message);
        addClickListener(R.id.rl_xb_activities);
        addClickListener(R.id.rl_asset_message);
        addClickListener(R.id.rl_logistics_message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count changes after the logistics list is read, so it is asked again on each return.
        getLogisticsUnRead();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_system_message) {
            UIRouterUtils.openRouterUri(activity, RouterUri.MESSAGE_SYSTEM_MESSAGE_PAGE);
        } else if (id == R.id.rl_xb_activities) {
            UIRouterUtils.openRouterUri(activity, RouterUri.MESSAGE_XB_ACTIVITIES);
        } else if (id == R.id.rl_asset_message) {
            UIRouterUtils.openRouterUri(activity, RouterUri.MESSAGE_ASSET_PAGE);
        } else if (id == R.id.rl_logistics_message) {
            UIRouterUtils.openRouterUri(activity, RouterUri.MESSAGE_LOGISTICS_PAGE);
        }
    }

    // 未读物流消息条数
    private void getLogisticsUnRead() {
        LogisticsUnReadApi api = new LogisticsUnReadApi();
        api.setShowProgress(false);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                Number count = commonBean.getDataAsNumber();
                showUnread(count == null ? 0 : count.intValue());
            }

            @Override
            public void onError(ApiException error) {
                showUnread(0);
            }
        });
    }

    private void showUnread(int count) {
        if (count > 0) {
            tvLogisticsUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            tvLogisticsUnread.setVisibility(View.VISIBLE);
        } else {
            tvLogisticsUnread.setVisibility(View.GONE);
        }
    }
}
