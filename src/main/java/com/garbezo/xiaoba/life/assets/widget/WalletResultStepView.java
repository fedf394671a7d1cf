/*
 * A compound view that shows a transfer's three-step progress: submitted, processing and result.
 * setStatus always sets the step-one time, then maps the status string to either the waiting state
 * or the completed state. In the completed state it adds the end time and the success or failure
 * icon and text. An unknown status changes only the step-one time and leaves the other views as
 * they were.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import me.jessyan.autosize.AutoSize;

public class WalletResultStepView extends RelativeLayout {

    private TextView tv_step1, tv_step1_time, tv_step2_wait, tv_step2_complete, tv_step3, tv_step3_time;
    private LinearLayout ll_step3_wait, ll_step3_complete;
    private ImageView iv_step3;

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once whichever
     * is used.
     */
    public WalletResultStepView(Context context) {
        this(context, null);
    }

    public WalletResultStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletResultStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires an Activity context. Density is adapted to a 375-unit design width
        // before inflating, so the layout sizes are converted.
        AutoSize.autoConvertDensityBaseOnWidth((Activity) context, 375);
        // Inflating with this view as the root attaches the layout as its children, so the later
        // lookups search this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.assets_activity_wallet_result_step, this);
        tv_step1 = rootView.findViewById(R.id.tv_step1);
        tv_step1_time = rootView.findViewById(R.id.tv_step1_time);
        tv_step2_wait = rootView.findViewById(R.id.tv_step2_wait);
        tv_step2_complete = rootView.findViewById(R.id.tv_step2_complete);
        tv_step3 = rootView.findViewById(R.id.tv_step3);
        tv_step3_time = rootView.findViewById(R.id.tv_step3_time);
        ll_step3_wait = rootView.findViewById(R.id.ll_step3_wait);
        ll_step3_complete = rootView.findViewById(R.id.ll_step3_complete);
        iv_step3 = rootView.findViewById(R.id.iv_step3);
        invalidate();
    }

    public void setStatus(String status, String timeHaveDone, String timeEnd) {
        StringUtils.setNotNullText(tv_step1_time, timeHaveDone);
        // The created branch does not reset the waiting text. A view that showed pending and is
        // then set to created keeps the pending wording.
        if ("created".equals(status)) {
            tv_step2_wait.setVisibility(VISIBLE);
            tv_step2_complete.setVisibility(GONE);
            ll_step3_wait.setVisibility(VISIBLE);
            ll_step3_complete.setVisibility(GONE);
        } else if ("pending".equals(status)) { // 转账中
            tv_step2_wait.setText("转账中");
            tv_step2_wait.setVisibility(VISIBLE);
            tv_step2_complete.setVisibility(GONE);
            ll_step3_wait.setVisibility(VISIBLE);
            ll_step3_complete.setVisibility(GONE);
        } else if ("paid".equals(status)) {
            tv_step2_wait.setVisibility(GONE);
            tv_step2_complete.setVisibility(VISIBLE);
            ll_step3_wait.setVisibility(GONE);
            ll_step3_complete.setVisibility(VISIBLE);
            StringUtils.setNotNullText(tv_step3_time, timeEnd);
            iv_step3.setImageResource(R.mipmap.assets_step_ok_big);
            tv_step3.setText("转账成功");
        } else if ("failed".equals(status)) {
            tv_step2_wait.setVisibility(GONE);
            tv_step2_complete.setVisibility(VISIBLE);
            ll_step3_wait.setVisibility(GONE);
            ll_step3_complete.setVisibility(VISIBLE);
            StringUtils.setNotNullText(tv_step3_time, timeEnd);
            iv_step3.setImageResource(R.mipmap.assets_step_error_big);
            tv_step3.setText("转账失败");
        }
    }


}
