/*
 * Builds a popup menu with two entries, and both rows report to this popup's onClick. onClick
 * closes the menu and then routes by view id: one row opens the message list, and the other opens
 * the app's index route with the first tab selected.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

/**
 * The "more" menu of the search pages: messages and back to the home page.
 */
public class MyMenuPopu extends BasePopup<MyMenuPopu> {

    public MyMenuPopu(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View layout = View.inflate(activity, R.layout.home_popup_menu, null);
        layout.findViewById(R.id.rl_message).setOnClickListener(this);
        layout.findViewById(R.id.tv_homepage).setOnClickListener(this);
        return layout;
    }

    @Override
    protected void onViewCreated(View contentView) {
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup whichever row was tapped, even for an id that neither
        // branch matches.
        dismiss();
        int id = v.getId();
        if (id == R.id.rl_message) {
            IMIntegrateUtils.routeMessageList(activity);
        } else if (id == R.id.tv_homepage) {
            Bundle bundle = new Bundle();
            bundle.putInt("select_index", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
        }
    }
}
