/*
 * Shows the details of one wallet record, fetched from the server by the id passed in the
 * launching intent. The id field must hold the injected value before getWalletRecordDetail runs,
 * because it is the only request parameter. On success the response is parsed into detailBean and
 * setView fills the layout, choosing between a bank-withdrawal layout and a balance layout by
 * record type. On failure a retry state is shown that repeats the same request. The title-bar back
 * icon closes the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.WalletRecordDetailApi;
import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;
import com.garbezo.xiaoba.life.assets.widget.WalletResultStepView;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 转账详情
 */
public class WalletTransferInfoActivity extends BaseAssetsActivity {

    // injected from the intent extra "id"
    int id;

    private MultipleStateLayout multipleStateLayout;

    private TextView tv_title;
    private CircleImageView civ_logo;
    private TextView tv_info;
    private TextView tv_money;
    private LinearLayout ll_to_bank;
    private TextView tv_bank_info;
    private TextView tv_apply_time;
    private TextView tv_arrive_time;
    private TextView tv_transfer_amount;
    private TextView tv_poundage;
    private TextView tv_bill_no;
    private LinearLayout ll_balance;
    private WalletResultStepView walletResultStepView;
    /**
     * Assigned only in the success callback, and setView reads it without a null check, so setView
     * must run only after a successful response.
     */
    private RecordDetailBean detailBean;

    @Override
    protected void onCreateViewBefore() {
        // Fills id from the intent extra "id". If the extra is absent, id keeps its int default of
        // 0 and that value is what gets requested.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_transfer_info;
    }

    @Override
    public void initView() {
        multipleStateLayout = findViewById(R.id.multipleStateLayout);
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("转账详情");

        civ_logo = findViewById(R.id.civ_logo);
        tv_info = findViewById(R.id.tv_info);
        tv_money = findViewById(R.id.tv_money);
        ll_to_bank = findViewById(R.id.ll_to_bank);
        tv_bank_info = findViewById(R.id.tv_bank_info);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        tv_arrive_time = findViewById(R.id.tv_arrive_time);
        tv_transfer_amount = findViewById(R.id.tv_transfer_amount);
        tv_poundage = findViewById(R.id.tv_poundage);
        tv_bill_no = findViewById(R.id.tv_bill_no);
        ll_balance = findViewById(R.id.ll_balance);
        walletResultStepView = findViewById(R.id.walletResultStepView);
    }

    @Override
    public void initListener() {
        // Routes clicks on the back icon to onClick below.
        addClickListener(R.id.iv_title_bar_left_icon);
    }

    @Override
    public void initData() {
        getWalletRecordDetail();
    }

    /**
     * 获取钱包记录详情
     */
    private void getWalletRecordDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The success and error callbacks each switch the state layout, so one of success, or
        // failure with retry, replaces whatever state was showing.
        HttpUtils.doHttp(this, new WalletRecordDetailApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                multipleStateLayout.showSuccess();
                detailBean = result.getDataAsBean(RecordDetailBean.class);
                setView();
            }

            @Override
            public void onError(ApiException e) {
                // The retry button calls getWalletRecordDetail again with the same id, and each
                // new failure installs a fresh retry listener.
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        getWalletRecordDetail();
                    }
                });
            }
        });
    }

    private void setView() {
        // Type 0 takes the bank branch. Any other value takes the balance branch, where only 1 and
        // 2 change the logo and caption; other types keep the layout defaults.
        if (detailBean.getType() == 0) {
            //提现到银行卡
            ll_balance.setVisibility(View.GONE);
            walletResultStepView.setVisibility(View.VISIBLE);
            walletResultStepView.setStatus(detailBean.getStatus(),detailBean.getCreatedAt(),detailBean.getUpdatedAt());
            ll_to_bank.setVisibility(View.VISIBLE);

            String accountNo = detailBean.getWithdrawAccount().getAccountNo();
            // Keeps only the last four characters, e.g. "6222021234567890" becomes "7890". An
            // account number shorter than four characters makes substring throw
            // StringIndexOutOfBoundsException.
            accountNo = accountNo.substring(accountNo.length() - 4);
            // Builds text such as "ChannelName（7890）" using full-width parentheses.
            String bankInfo = String.format("%s（%s）", detailBean.getWithdrawAccount().getChannelName(), accountNo);

            StringUtils.setNotNullText(tv_bank_info, bankInfo);
            // For bank withdrawals the update time is shown as the arrival time.
            StringUtils.setNotNullText(tv_arrive_time, detailBean.getUpdatedAt());
        } else {
            if (detailBean.getType() == 1) {
                civ_logo.setImageResource(R.mipmap.assets_detail_person);
                StringUtils.setNotNullText(tv_info, "提现-来自个人余额");
            } else if (detailBean.getType() == 2) {
                civ_logo.setImageResource(R.mipmap.assets_detail_xiaoba);
                StringUtils.setNotNullText(tv_info, "提现-来自小巴余额");
            }
            //来自个人余额或小巴余额
            ll_balance.setVisibility(View.VISIBLE);
            walletResultStepView.setVisibility(View.GONE);
            ll_to_bank.setVisibility(View.GONE);
            // The amount is shown as a credit, e.g. a money value of 12.5 displays as "+12.5".
            StringUtils.setNotNullText(tv_money, "+" + detailBean.getMoney());
            StringUtils.setNotNullText(tv_arrive_time, detailBean.getUpdatedAt());
        }

        // These fields are filled the same way for every type, after the branch above.
        StringUtils.setNotNullText(tv_transfer_amount, "￥" + detailBean.getMoney());
        StringUtils.setNotNullText(tv_poundage, "￥" + detailBean.getBankCommission());
        StringUtils.setNotNullText(tv_apply_time, detailBean.getCreatedAt());
        StringUtils.setNotNullText(tv_bill_no, detailBean.getOrdersn());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick always runs first. Rapid repeated taps are then dropped before the id
        // check, so a double tap cannot call finish twice.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }


}
