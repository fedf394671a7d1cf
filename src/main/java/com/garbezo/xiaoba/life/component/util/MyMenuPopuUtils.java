/*
 * Popup menu with four entries inflated from common_popup_goods_detail_menu, with the popup itself
 * as the click listener for all of them. A tap first dismisses the popup, then does one of four
 * things: opens the message list, opens the index route with select_index 0, hands customer
 * service to the host through popuUdeskChatListener, or opens the feedback route.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

/**
 * Description 我的菜单
 */
public class MyMenuPopuUtils extends BasePopup {

    private popuUdeskChatListener listener;
    private FragmentActivity activity;

    public MyMenuPopuUtils(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setUdeskChatListener(popuUdeskChatListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView(FragmentActivity activity) {

        View layout = View.inflate(activity, R.layout.common_popup_goods_detail_menu, null);
        layout.findViewById(R.id.rl_message).setOnClickListener(this);
        layout.findViewById(R.id.tv_homepage).setOnClickListener(this);
        layout.findViewById(R.id.tv_custom_service).setOnClickListener(this);
        layout.findViewById(R.id.tv_feedback).setOnClickListener(this);
        return layout;
    }

    @Override
    protected void onViewCreated(View contentView) {

    }

    @Override
    public void onClick(View v) {
        // Dismissing before routing closes the menu for every entry, including the
        // customer-service one, which only notifies the listener.
        dismiss();
        int id = v.getId();
        if (id == R.id.rl_message) {
            IMIntegrateUtils.routeMessageList(activity);
        } else if (id == R.id.tv_homepage) {
            Bundle bundle = new Bundle();
            bundle.putInt("select_index", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);

        } else if (id == R.id.tv_custom_service) {
            // setUdeskChatListener must be called before this item is tapped, because listener is
            // used without a null check and a missing listener throws NullPointerException; the
            // string passed is always udesk.
            listener.doUdeskListener("udesk");

        } else if (id == R.id.tv_feedback) {
            UIRouterUtils.openRouterUri(activity, "xblife://mine/feedback/apply");

        }

    }

    public interface popuUdeskChatListener {
        void doUdeskListener(String method);
    }
}
