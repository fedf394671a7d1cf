/*
 * Base for the invoice screens. It runs router autowiring before the view is built, then restyles
 * the shared title bar once the root view exists, and hands on to the parent's onViewCreated at
 * the end. Each title-bar part is changed only when the matching has-check reports it present.
 */
package com.garbezo.xiaoba.life.invoice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.invoice.R;

public abstract class BaseInvoiceActivity extends AbstractTitleBarActivity {
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View rootView) {
        changeTitleBarHeight(48);
        int padding = ConvertUtils.dp2px(11);
        if (hasTitleBarLeftView()) {
            getTitleBarLeftView().setPadding(padding, 0, padding, 0);
        }
        if (hasTitleBarLeftIconView()) {
            getTitleBarLeftIconView().setImageResource(R.mipmap.invoice_title_bar_back_icon);
        }
        if (hasTitleBarLeftTextView()) {
            getTitleBarLeftTextView().setTextSize(13);
        }
        if (hasTitleBarTitleTextView()) {
            TextView titleView = getTitleBarTitleTextView();
            titleView.setTextSize(17);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleView.getLayoutParams();
            // Both margins get the same 45dp value, so the title is inset by the same amount on
            // each side.
            params.rightMargin = params.leftMargin = ConvertUtils.dp2px(45);
            titleView.setLayoutParams(params);
        }
        if (hasTitleBarRightTextView()) {
            getTitleBarRightTextView().setTextSize(13);
        }
        // All title-bar changes above are made before the parent's onViewCreated runs.
        super.onViewCreated(rootView);
    }

    @Override
    public float getSizeInDp() {
        // Fixed at 375 for every invoice screen that does not override it.
        return 375;
    }
}
