/*
 * Builds the form for requesting a replacement fuel card. Clicks on the reason row, the address
 * row and the attachment icon all go through onClick to one private helper each. The reason is
 * picked from a fixed two-item list and written into tvRefundReason, and that TextView is the only
 * place the choice is kept. The address and attachment rows hand off to the router and to the
 * image-service dialog. Nothing in this class submits the form.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.singlechoice.SingleChoiceCallback;
import com.garbezo.xiaoba.life.singlechoice.SingleChoicePicker;

import java.util.Arrays;
import java.util.List;

/**
 * Description : 申请补卡
 */
public class RefundCardPatchActivity extends AbstractTitleBarActivity {


    /**
     * Holds the chosen reason and is also read back as the current selection, so showReasonPicker
     * depends on initView having assigned it.
     */
    private TextView tvRefundReason;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_refund_card_patch;
    }

    @Override
    protected void initView() {
        super.initView();
        tvRefundReason = (TextView) findViewById(R.id.tv_refund_reason);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_refund_reason, R.id.rl_refund_address, R.id.iv_refund_attach_choose);
    }

    @Override
    protected void initData() {
        showTitleBar("申请补卡");


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();

        if (vId == R.id.rl_refund_reason) {
            showReasonPicker();
        } else if (vId == R.id.rl_refund_address) {
            showAddressChooser();
        } else if (vId == R.id.iv_refund_attach_choose) {
            showAttachChooser();
        }

    }


    private void showReasonPicker() {
        final List<String> data = Arrays.asList(
                "油卡丢失",
                "油卡损坏"
        );
        // This is -1 when nothing has been chosen yet or the text matches neither entry, and that
        // -1 is passed straight to setData as the preselected index. For example, text "油卡损坏"
        // gives 1.
        int index = data.indexOf(tvRefundReason.getText().toString());

        SingleChoicePicker<String> cityPicker = new SingleChoicePicker<String>(this);
        cityPicker.setTitleText("补卡原因");
        cityPicker.setData(data, index, new SingleChoiceCallback() {
            @Override
            public void onChoice(int position) {
                // position indexes the same final list the picker shows, so the chosen string is
                // written back unchanged and can be matched by indexOf when the picker is next
                // opened.
                tvRefundReason.setText(data.get(position));
            }
        });
        cityPicker.show();
    }


    private void showAddressChooser() {
        Bundle bundle = new Bundle();
        // Opens the address-list route with a boolean "choose" set to true in the extras.
        bundle.putBoolean("choose", true);
        UIRouterUtils.openRouterUri(this, "xblife://mine/address/list", bundle);
    }


    private void showAttachChooser() {
        ImageServiceUtils.showSelectImageDialog(this);
    }
}
