/*
 * Builds the logistics step of a card return. A courier company is picked from a fixed list of
 * four into tvLogisticsCompany, and that TextView is the only state this form keeps. An image can
 * be attached through the image-service dialog. validForm requires a company to be chosen and then
 * only shows a toast.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.singlechoice.SingleChoiceCallback;
import com.garbezo.xiaoba.life.singlechoice.SingleChoicePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 申请退卡物流信息
 */
public class RefundLogisticsActivity extends AbstractTitleBarActivity {

    private TextView tvLogisticsCompany;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_refund_logistics;
    }

    @Override
    protected void initView() {
        super.initView();
        tvLogisticsCompany = (TextView) findViewById(R.id.tv_refund_logistics_company);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_refund_logistics_company, R.id.iv_refund_attach_choose, R.id.tv_refund_submit);
    }

    @Override
    protected void initData() {
        showTitleBar("申请退卡");


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();

        if (vId == R.id.rl_refund_logistics_company) {
            showLogisticsCompanyChooser();
        } else if (vId == R.id.iv_refund_attach_choose) {
            showAttachChooser();
        } else if (vId == R.id.tv_refund_submit) {
            validForm();
        }

    }


    private void showLogisticsCompanyChooser() {
        final List<String> data = new ArrayList<>();
        data.add("顺丰快递");
        data.add("中通快递");
        data.add("申通快递");
        data.add("圆通快递");
        // The TextView's current text is looked up in the list to preselect the picker. An empty
        // text finds no entry, giving -1, which is passed to setData as is.
        int index = data.indexOf(tvLogisticsCompany.getText());

        SingleChoicePicker<String> cityPicker = new SingleChoicePicker<String>(this);
        cityPicker.setTitleText("物流公司");
        cityPicker.setData(data, index, new SingleChoiceCallback() {
            @Override
            public void onChoice(int position) {
                // position indexes the final list shown in the picker, so the stored text is
                // exactly one of the four company names.
                tvLogisticsCompany.setText(data.get(position));
            }
        });
        cityPicker.show();
    }

    private void showAttachChooser() {
        ImageServiceUtils.showSelectImageDialog(this);
    }


    private void validForm() {

        // Only the company is checked. Whether an attachment was chosen plays no part in
        // validation.
        if(TextUtils.isEmpty(tvLogisticsCompany.getText())){
            showToast("请选择物流公司");
            return;
        }

        // No request is built here. A successful check ends with this toast.
        showToast("已提交");
    }


}
