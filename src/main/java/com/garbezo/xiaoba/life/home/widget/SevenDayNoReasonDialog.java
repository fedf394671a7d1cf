/*
 * Shows the shipping or free-shipping text with the seven-day return rules in a full-size dialog,
 * plus an optional line of areas not delivered to. onCreate sets the layout and runs the shared
 * MyCommonUtils setup. It then makes the cancel text and the top background view dismiss the
 * dialog and fills the two text views from the constructor's strings.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 包邮 / 运费说明，附七天无理由退货的规则。
 */
public class SevenDayNoReasonDialog extends Dialog {

    private final FragmentActivity mActivity;
    private final String mPostStateInfo;
    /**
     * A null or empty value hides the non-delivery line; any other value is shown there as given.
     */
    private final String mNonDeliveryArea;

    public SevenDayNoReasonDialog(FragmentActivity activity, String postStateInfo, String nonDeliveryArea) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.mPostStateInfo = postStateInfo;
        this.mNonDeliveryArea = nonDeliveryArea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_dialog_seven_day_no_reason, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_cancel).setOnClickListener(dismissListener);
        findViewById(R.id.view_top_bg).setOnClickListener(dismissListener);

        ((TextView) findViewById(R.id.tv_poster_info)).setText(mPostStateInfo);
        // The non-delivery line shows only when there are such areas.
        View llNonDelivery = findViewById(R.id.ll_non_delivery);
        if (TextUtils.isEmpty(mNonDeliveryArea)) {
            llNonDelivery.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches instead of relying on the layout's default, so
            // the line's state depends only on this value.
            llNonDelivery.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_non_delivery_area)).setText(mNonDeliveryArea);
        }
    }
}
