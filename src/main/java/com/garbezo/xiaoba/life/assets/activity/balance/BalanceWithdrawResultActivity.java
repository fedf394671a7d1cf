/*
 * Shows the outcome of a balance withdrawal identified by an order number that arrives as an
 * intent extra. onCreateViewBefore calls autowire to fill mTitle and mOrderSn, and initView binds
 * the widgets and sets the title. initData then requests the withdrawal detail for mOrderSn. The
 * success callback fills the step view, the account line, the amount and fee, and the optional
 * order-number and remark rows from the response bean. The back icon and the return button both
 * close the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MyBalanceDetailWithdrawApi;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawResultBean;
import com.garbezo.xiaoba.life.assets.widget.WithdrawResultStepView;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现结果 页面
 */
public class BalanceWithdrawResultActivity extends BaseAssetsActivity {
    /**
     * Package-private so the injector class in this package can assign it from the "title" extra.
     */
    String mTitle;

    /**
     * Filled from the "ordersn" extra and sent as the only request parameter in getWithdrawDetail.
     */
    String mOrderSn;

    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_number;
    private TextView tv_remark;
    private TextView tv_account_tip;
    private WithdrawResultStepView mWithdrawResultStepView;
    private TextView tv_service_charge;
    private View service_charge_layout;
    private View number_layout;
    private View remark_layout;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_withdraw_result;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mTitle and mOrderSn, which initView and getWithdrawDetail read, so it has to run
        // before either of them.
        UIRouterUtils.autowire(this);
    }

    public void initView() {
        Log.e("tag", "提现中");


        tv_title = (TextView) this.findViewById(R.id.tv_title_bar_title_text);
        tv_money = (TextView) this.findViewById(R.id.tv_money);
        tv_account = (TextView) this.findViewById(R.id.tv_account);
        tv_service_charge = (TextView) this.findViewById(R.id.tv_service_charge);
        tv_number = (TextView) this.findViewById(R.id.tv_number);
        tv_remark = (TextView) this.findViewById(R.id.tv_remark);
        tv_account_tip = (TextView) this.findViewById(R.id.tv_account_tip);


        service_charge_layout = this.findViewById(R.id.service_charge_layout);
        number_layout = this.findViewById(R.id.number_layout);
        remark_layout = this.findViewById(R.id.remark_layout);

        mWithdrawResultStepView = (WithdrawResultStepView) this.findViewById(R.id.withdrawResultStepView);


        // TextUtils.isEmpty is true for both null and "", so an absent title extra also gets the
        // fixed fallback title.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        } else {
            tv_title.setText("余额详情");
        }
    }

    public void initListener() {
        // Registers the two ids that onClick dispatches on, and both of them finish the activity.
        addClickListener(new int[]{R.id.iv_title_bar_left_icon, R.id.tv_return});
    }

    public void initData() {
        getWithdrawDetail();
    }



    /**
     * Builds a one-entry parameter map from mOrderSn and runs the API through HttpUtils with a
     * progress indicator. All view updates happen inside onSuccess.
     */
    private void getWithdrawDetail() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("ordersn", mOrderSn);

        MyBalanceDetailWithdrawApi api = new MyBalanceDetailWithdrawApi(paramMap);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean httpData) {
                BalanceWithdrawResultBean detail = httpData.getDataAsBean(BalanceWithdrawResultBean.class);
                // If the response yields no bean, the detail views stay as the layout defines
                // them.
                if (detail == null) return;
                mWithdrawResultStepView.setStatus(detail.getStatus(),detail.getFinishTime());
                String channel = detail.getChannel();
                // The channel picks the account label. "alipay" and "wx" name the wallet, and any
                // other value, null included, is treated as a bank card and shown with
                // getChannelName.
                if ("alipay".equals(channel)) {
                    tv_account_tip.setText("到账账号");
                    tv_account.setText("支付宝" + " 尾号" + StringUtils.getEndStr4(detail.getAccountNo()));

                    // "paid" and "refused" both show the processed text, and any other status,
                    // null included, shows the in-progress text. For example, channel "wx" with
                    // status "refused" shows the WeChat processed label.
                    if ("paid".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("支付宝已处理");
                    } else if ("refused".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("支付宝已处理");
                    } else {
                        mWithdrawResultStepView.setMiddleText("支付宝处理中");
                    }

                } else if ("wx".equals(channel)) {
                    tv_account_tip.setText("到账账号");
                    tv_account.setText("微信" + " 尾号" + StringUtils.getEndStr4(detail.getAccountNo()));

                    if ("paid".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("微信已处理");
                    } else if ("refused".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("微信已处理");
                    } else {
                        mWithdrawResultStepView.setMiddleText("微信处理中");
                    }
                } else {
                    tv_account_tip.setText("到账银行卡");
                    tv_account.setText(detail.getChannelName() + " 尾号" + StringUtils.getEndStr4(detail.getAccountNo()));
                    if ("paid".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("银行已处理");
                    } else if ("refused".equals(detail.getStatus())) {
                        mWithdrawResultStepView.setMiddleText("银行已处理");
                    } else {
                        mWithdrawResultStepView.setMiddleText("银行处理中");
                    }
                }

                // Amount and fee are each passed through StringUtils.formatBalance2 and prefixed
                // with the yuan sign.
                tv_money.setText(String.format("￥%s",StringUtils.formatBalance2(detail.getMoney())));
                tv_service_charge.setText(String.format("￥%s",StringUtils.formatBalance2(detail.getCommission())));
                // This row uses the ordersn returned in the response, not mOrderSn, and is hidden
                // when that value is null or empty. The remark row below follows the same rule.
                if (!TextUtils.isEmpty(detail.getOrdersn())) {
                    tv_number.setText(detail.getOrdersn());
                    number_layout.setVisibility(View.VISIBLE);
                } else {
                    number_layout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(detail.getRemark())) {
                    tv_remark.setText(detail.getRemark());
                    remark_layout.setVisibility(View.VISIBLE);
                } else {
                    remark_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs for every click, and only after that does the fast-double-click check
        // drop repeated taps before the id dispatch.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        int id = view.getId();
        if (id == R.id.iv_title_bar_left_icon) {   //左标题栏 返回键
            finish();
        } else if (id == R.id.tv_return) { //返回
            finish();
        }
    }


}
