/*
 * Shows a withdrawal's progress as one of three inflated panels (in progress, succeeded, failed)
 * plus a rank line. The constructors chain into initView, which scales density, inflates the
 * layout into this view and caches its children. Callers then push texts through the setters and
 * choose the panel with setStatus. Each text setter writes the same value into all three panels,
 * so the text is already in place whichever panel setStatus later reveals.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;

import me.jessyan.autosize.AutoSize;

public class WithdrawResultStepView extends RelativeLayout {
    private LinearLayout result_dealing_layout;
    private LinearLayout result_success_layout;
    private LinearLayout result_failed_layout;

    private TextView tv_middle1;
    private TextView tv_middle2;
    private TextView tv_middle3;

    private TextView tv_create_time1;
    private TextView tv_create_time2;
    private TextView tv_create_time3;

    private TextView tv_success_time;
    private TextView tv_failed_time;

    private TextView tvRank;

    public WithdrawResultStepView(Context context) {
        this(context, null);
    }

    public WithdrawResultStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawResultStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // The context is cast to Activity, so this view can only be built from an Activity
        // context; any other context throws ClassCastException here. Density is set so 375 design
        // units span the screen width.
        AutoSize.autoConvertDensityBaseOnWidth(((Activity) context), 375);

        // Passing this as root attaches the layout to this view, so the returned view is this view
        // and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.assets_activity_balance_withdraw_result_step, this);
        result_dealing_layout = view.findViewById(R.id.result_dealing_layout);
        result_success_layout = view.findViewById(R.id.result_success_layout);
        result_failed_layout = view.findViewById(R.id.result_failed_layout);

        tv_middle1 = view.findViewById(R.id.tv_middle1);
        tv_middle2 = view.findViewById(R.id.tv_middle2);
        tv_middle3 = view.findViewById(R.id.tv_middle3);

        tv_create_time1 = view.findViewById(R.id.tv_create_time1);
        tv_create_time2 = view.findViewById(R.id.tv_create_time2);
        tv_create_time3 = view.findViewById(R.id.tv_create_time3);

        tv_success_time = view.findViewById(R.id.tv_success_time);
        tv_failed_time = view.findViewById(R.id.tv_failed_time);

        tvRank = view.findViewById(R.id.tvRank);

        invalidate();
    }

    /**
     * Each middle label is written only if its lookup found a view, so a layout lacking one of
     * them is skipped rather than failing.
     */
    public void setMiddleText(String text){
        if(tv_middle1 != null){
            tv_middle1.setText(text);
        }
        if(tv_middle2 != null){
            tv_middle2.setText(text);
        }
        if(tv_middle3 != null){
            tv_middle3.setText(text);
        }
    }
    public void setTopText(String text){
        tv_create_time1.setText(text);
        tv_create_time2.setText(text);
        tv_create_time3.setText(text);
    }
    public void setRankText(String text){
        tvRank.setText(text);
    }

    /**
     * Exactly one panel ends visible. "paid" shows success and "refused" shows failure, both
     * hiding the rank; any other status, null included, shows the in-progress panel, with rank
     * visible only for "created", "pending" or "failed". For example setStatus("pending", "")
     * shows in-progress plus rank and writes no time.
     */
    public void setStatus(String status, String time) {
        if ("paid".equals(status)) {
            result_success_layout.setVisibility(View.VISIBLE);
            result_dealing_layout.setVisibility(View.GONE);
            result_failed_layout.setVisibility(View.GONE);
            // An empty or null time leaves the previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(time)) {
                tv_success_time.setText(time);
            }
            tvRank.setVisibility(View.GONE);
        } else if("refused".equals(status)){
            result_success_layout.setVisibility(View.GONE);
            result_dealing_layout.setVisibility(View.GONE);
            result_failed_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(time)) {
                tv_failed_time.setText(time);
            }
            tvRank.setVisibility(View.GONE);
        } else {
            result_success_layout.setVisibility(View.GONE);
            result_dealing_layout.setVisibility(View.VISIBLE);
            result_failed_layout.setVisibility(View.GONE);
            if("created".equals(status)
                    || "pending".equals(status)
                    || "failed".equals(status)){
                tvRank.setVisibility(View.VISIBLE);
            }else{
                tvRank.setVisibility(View.GONE);
            }
        }
    }
}
