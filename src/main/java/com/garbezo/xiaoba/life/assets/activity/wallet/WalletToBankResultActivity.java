/*
 * Shows the result of one withdrawal request. The record id injected from the intent is sent to
 * the detail API in initData, and a successful response fills the step view and text fields
 * through setView. The back icon and the return button both just finish the activity.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.view.View;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 提现申请结果页
 */
public class WalletToBankResultActivity extends BaseAssetsActivity {

    private TextView tv_title;
    private WalletResultStepView walletResultStepView;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_service_charge;
    private TextView tv_number;
    private TextView tv_remark;
    private RecordDetailBean detailBean;

    /**
     * Assigned directly by the injector in the same package. If the extra is absent it stays 0,
     * and 0 is still sent as the request id.
     */
    int id;

    @Override
    protected void onCreateViewBefore() {
        // The id has to be injected before initData sends it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_to_bank_result;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("申请结果");
        tv_money = findViewById(R.id.tv_money);
        tv_account = findViewById(R.id.tv_account);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_number = findViewById(R.id.tv_number);
        tv_remark = findViewById(R.id.tv_remark);
        walletResultStepView = findViewById(R.id.walletResultStepView);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_return);
    }

    @Override
    public void initData() {
        getWalletRecordDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Uses the no-argument double click check, unlike the view-based one on the transfer
        // screen.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_return) {
            finish();
        }
    }

    /**
     * 提现详情
     */
    private void getWalletRecordDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        WalletRecordDetailApi api = new WalletRecordDetailApi(params);
        // No progress options are set on this request.
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                detailBean = data.getDataAsBean(RecordDetailBean.class);
                // setView needs a non-null detailBean with a withdraw account, so it is only
                // called from the success path.
                setView();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    private void setView() {
        walletResultStepView.setStatus(detailBean.getStatus(), detailBean.getCreatedAt(), null);
        StringUtils.setNotNullText(tv_money, detailBean.getMoney());
        String accountNo = detailBean.getWithdrawAccount().getAccountNo();
        // Example: "6222001234" gives "1234". The account number needs at least four characters.
        String lastFour = accountNo.substring(accountNo.length() - 4);
        // Uses full-width parentheses, for example channel name followed by （1234）.
        String accountText = String.format("%s（%s）", detailBean.getWithdrawAccount().getChannelName(), lastFour);
        StringUtils.setNotNullText(tv_account, accountText);
        StringUtils.setNotNullText(tv_service_charge, detailBean.getCommission());
        StringUtils.setNotNullText(tv_number, detailBean.getPaymentSn());
        StringUtils.setNotNullText(tv_remark, detailBean.getRemark());
    }
}
