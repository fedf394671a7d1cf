/*
 * Shows the fixed explanation text for three-year goods in a full-size dialog. It applies the
 * shared MyCommonUtils setup, and the cancel text and the top background view both dismiss it.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 三年保金商品的说明。
 */
public class ThearYearInfoDialog extends Dialog {

    private final FragmentActivity mActivity;

    public ThearYearInfoDialog(FragmentActivity activity, String postStateInfo, String nonDeliveryArea) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_dialog_three_year_info, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // Both views must exist in this layout: if findViewById returned null here,
        // setOnClickListener would throw.
        findViewById(R.id.tv_cancel).setOnClickListener(dismissListener);
        findViewById(R.id.view_top_bg).setOnClickListener(dismissListener);
    }
}
