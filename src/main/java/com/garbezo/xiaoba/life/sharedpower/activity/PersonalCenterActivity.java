/*
 * Shows a personal center page with the cached user's avatar, nickname and formatted phone number,
 * and rows that route to the wallet, order list, help center and about pages. It subscribes to
 * CommonEvent in initEvent and unsubscribes in onDestroy, and closes itself when a SHARED_CENTER
 * event arrives. Clicks go through one onClick that drops fast repeated taps.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * FileName: PersonalCenterActivity
 * 个人中心
 */
public class PersonalCenterActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private CircleImageView ivHeader;
    private TextView tvNickName, tvTel,tvTitle;
    private LinearLayout llHeader;
    private UserInfoBean userData;

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_personal_center;
    }

    @Override
    protected void initView() {
        // The base title bar is hidden in favour of the layout's own header, which is padded below
        // the status bar.
        hideTitleBar();
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("个人中心");
        llHeader = findViewById(R.id.ll_header_all);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        llHeader.setPadding(0, statusBarHeight, 0, 0);
        ivHeader = findViewById(R.id.iv_per_center_header);
        tvNickName = findViewById(R.id.tv_center_title);
        tvTel = findViewById(R.id.tv_center_phone);
    }

    @Override
    protected void initEvent() {
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Registers the back button and the four menu rows so that onClick can dispatch on view
        // id.
        addClickListener(R.id.iv_back, R.id.rel_center_wallet, R.id.rel_center_order, R.id.rel_center_help, R.id.rel_center_about);
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if (commonEvent != null && commonEvent.getType() == SharedEventType.SHARED_CENTER) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // With no cached user the header keeps whatever the layout shows. Otherwise the avatar
        // falls back to a placeholder, the nickname is set through setNotNullText, and the
        // username is shown through the phone formatter.
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            NetImageUtils.display(ivHeader, userData.getHead_pic(), R.mipmap.common_placeholder_avatar);
            StringUtils.setNotNullText(tvNickName, userData.getNickname());
            tvTel.setText(StringUtils.formatPhoneNumber(userData.getUsername()));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The double-click check runs after super.onClick, so only the routing below is skipped on
        // rapid taps.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rel_center_wallet) {
            //我的钱包
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/my/wallet");
        } else if (id == R.id.rel_center_order) {
            //我的订单
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/list");
        } else if (id == R.id.rel_center_help) {
            //帮助中心
            Bundle bundle = new Bundle();
            // The help center route receives fixed extras id and mType in a Bundle; the other rows
            // open their routes without extras.
            bundle.putInt("id", 57);
            bundle.putInt("mType", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        } else if (id == R.id.rel_center_about) {
            //关于
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/about/us");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initEvent so the event bus no longer calls this
        // finished activity.
        EventManager.getInstance().unsubscribe(this);
    }
}
