/*
 * Builds the form for returning a fuel card. The card status and the reason are each picked from a
 * fixed list into a TextView, and those two views are the only form state. An image can be
 * attached through the image-service dialog. On submit, validForm checks only the card status. A
 * status containing "有卡" routes on to the logistics URI, and any other non-empty status just shows
 * a "submitted" toast.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.singlechoice.SingleChoiceCallback;
import com.garbezo.xiaoba.life.singlechoice.SingleChoicePicker;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 申请退卡
 */
public class RefundCardReturnActivity extends AbstractTitleBarActivity {

    private TextView tvCardStatus;
    private TextView tvRefundReason;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_refund_card_return;
    }

    @Override
    protected void initView() {
        super.initView();
        tvCardStatus = (TextView) findViewById(R.id.tv_refund_card_status);
        tvRefundReason = (TextView) findViewById(R.id.tv_refund_reason);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_refund_card_status, R.id.rl_refund_reason,
                R.id.iv_refund_attach_choose, R.id.tv_refund_submit);
    }

    @Override
    protected void initData() {
        showTitleBar("申请退卡");


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();

        if (vId == R.id.rl_refund_card_status) {
            showCardStatusPicker();
        } else if (vId == R.id.rl_refund_reason) {
            showReasonPicker();
        } else if (vId == R.id.iv_refund_attach_choose) {
            showAttachChooser();
        } else if (vId == R.id.tv_refund_submit) {
            validForm();
        }
    }


    private void showCardStatusPicker() {
        // The list is typed CharSequence rather than String because its second entry is a styled
        // span, not a plain string.
        final List<CharSequence> data = new ArrayList<>();
        data.add("有卡");
        // The "无卡" option carries an appended styled note (grey, 32px). Choosing it puts the whole
        // span, note included, into tvCardStatus.
        CharSequence unCard =
                TextSpanBuilder.create("无卡")
                        .append("（油卡丢失或损坏将不退还卡费）")
                        .foregroundColor(0xff999999)
                        .sizeInPx(32)
                        .build();
        data.add(unCard);

        // Unlike the reason picker, this compares the TextView's CharSequence with each entry
        // through equals, without calling toString(). It is -1 when nothing has been chosen yet.
        int index = data.indexOf(tvCardStatus.getText());

        SingleChoicePicker<CharSequence> cityPicker = new SingleChoicePicker<>(this);
        cityPicker.setTitleText("油卡状态");
        cityPicker.setData(data, index, new SingleChoiceCallback() {
            @Override
            public void onChoice(int position) {
                tvCardStatus.setText(data.get(position));
            }
        });
        cityPicker.show();
    }

    private void showReasonPicker() {
        final List<String> data = Arrays.asList(
                "不想要了",
                "无法充值/充值异常"
        );
        // toString() makes the lookup a String equality. An empty or unmatched text gives -1 as
        // the preselection.
        int index = data.indexOf(tvRefundReason.getText().toString());

        SingleChoicePicker<String> cityPicker = new SingleChoicePicker<>(this);
        cityPicker.setTitleText("退卡原因");
        cityPicker.setData(data, index, new SingleChoiceCallback() {
            @Override
            public void onChoice(int position) {
                tvRefundReason.setText(data.get(position));
            }
        });
        cityPicker.show();
    }

    private void showAttachChooser() {
        ImageServiceUtils.showSelectImageDialog(this);
    }


    private void validForm() {

        CharSequence status = tvCardStatus.getText();

        // TextUtils.isEmpty covers both null and zero length, so submitting before any status is
        // picked only shows a toast and stops here.
        if (TextUtils.isEmpty(status)) {
            showToast("请选择油卡状态");
            return;
        }
        // Only the first option contains "有卡". The second option, "无卡（油卡丢失或损坏将不退还卡费）", contains
        // "油卡" but not "有卡", so it takes the else branch.
        if (status.toString().contains("有卡")) {
            // The logistics route is opened with an empty Bundle, so nothing chosen on this form
            // is passed along.
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/refund/logistics", new Bundle());
        } else {
            showToast("已提交");
        }
    }

}
