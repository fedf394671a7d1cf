/*
 * Shows the amount just paid, read from the "money" intent extra, and may add a tip line fetched
 * from the server. Autowiring runs before the layout is built, so money is already set when
 * initView puts it on screen. Whether the tip shows depends on the channel stored under
 * "which_channel" and on a status flag in the response. Tapping the sub text opens the payment
 * order list and closes this screen.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.HomeUnitTipsApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

public class PaymentOrderPaySuccessActivity extends AbstractTitleBarActivity {

    private TextView tv_pay_money, tv_pay_context;
    String money;
    private String channelName;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the views exist so that initView finds money already filled from the
        // intent.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.living_activity_order_pay_sucess;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        initView();
    }
    @Override
    protected void initView() {

        tv_pay_money = findViewById(R.id.tv_pay_money);
        tv_pay_context = findViewById(R.id.tv_pay_context);
        tv_pay_money.setText(money);
        addClickListener(R.id.tv_pay_success_sub_text);

        getHomeUnitTips();
        channelName = SPUtils.getInstance().getString("which_channel");
    }

    public void getHomeUnitTips() {
        HomeUnitTipsApi homeTaskExchangeApi = new HomeUnitTipsApi();
        HttpUtils.doHttp(activity, homeTaskExchangeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataBean) {
                // Only these two channel codes show a tip; any other stored channel leaves
                // tv_pay_context as the layout set it. Each channel reads its own status and text
                // keys, and the text is shown only when the status, once trimmed, is "1".
                if ("BM001".equals(channelName)) {
                    String pay_tips_status = JsonUtils.getJsonObject(dataBean.getData(), "pay_tips_status");
                    if (pay_tips_status.trim().equals("1")) {
                        String content = JsonUtils.getJsonObject(dataBean.getData(), "pay_tips");
                        tv_pay_context.setText(content);
                    }
                } else if ("BynApi".equals(channelName)) {
                    String pay_tips_status = JsonUtils.getJsonObject(dataBean.getData(), "byn_pay_tips_status");
                    if (pay_tips_status.trim().equals("1")) {
                        String content = JsonUtils.getJsonObject(dataBean.getData(), "byn_pay_tips");
                        tv_pay_context.setText(content);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
        if (id == R.id.tv_pay_success_sub_text) {
            Bundle bundle = new Bundle();
            // finish drops this screen from the back stack, so going back from the order list does
            // not return to the success page.
            UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/pay/order", bundle);
            finish();
        }
    }
}
