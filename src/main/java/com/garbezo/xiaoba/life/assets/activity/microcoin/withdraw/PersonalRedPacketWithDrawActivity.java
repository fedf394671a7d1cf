/*
 * Runs a withdraw screen that moves red packet balance into personal balance. It loads the
 * withdraw config (fee rate and daily maximum), then the account balances, then a rules text, and
 * finally fills the inherited views. checkMsg validates the amount typed into et_cash_money in two
 * modes: as live hint text, or as a toast before submitting. It checks the amount against the
 * balance, the daily cap and an optional multiple-of-100 rule. doWithDrawOrTransferOpr posts the
 * withdrawal with the trade code; on code 0 it broadcasts COIN_WITHDRAW_SUCCESS, opens the result
 * page and finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.graphics.Color;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.assets.api.MicroWithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.api.WithdrawCoinApi;
import com.garbezo.xiaoba.life.assets.bean.MicroWithdrawConfigBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * Describe: 个人红包提现
 **/
public class PersonalRedPacketWithDrawActivity extends BaseMicroCoinWithdrawActivity {

    /**
     * These fields are filled from intent extras by the router injector, so they stay
     * package-private. A withdrawType of "invest" switches the requests to the investment account
     * (accountType 2).
     */
    String mCoinId;//币种id
    String withdrawType;//来源类型
    String projectId;//投资id
    int creditsLimit;//整百转账控制
    String redpacketType;//红包类型
    String redpacketOprType;//红包操作类型
    private MicroWithdrawConfigBean mWithdrawConfigBean;
    private String withdrawalRulesIntroduction = "";

    /**
     * nowCoin is the red packet balance that input is checked against. mWithdrawCoin is the cap
     * used by checkMsg; showTransferTypeInfo copies it from mWithdrawMax, and it is 0 until then.
     */
    private double nowCoin;
    private double mWithdrawCoin;
    private double nowXBCoin;
    private MineAssetsInfoBean.DataBean dataBean;
    /**
     * mWithdrawRate is the fee fraction. For example, an input of 250 with a rate of 0.01 shows
     * 250 × 0.99 = 247.5 as the amount received.
     */
    private double mWithdrawRate;
    private double mWithdrawMax;

    /**
     * Loading runs as a strict chain: withdraw config, then balances, then rules text, then
     * showTransferTypeInfo. Each step starts only after the previous one succeeds, except that
     * showTransferTypeInfo also runs when the rules text is empty or fails, so mWithdrawMax
     * is set before showTransferTypeInfo copies it.
     */
    @Override
    public void initData() {
        super.initData();
        getWithdrawConfig();
    }

    /**
     * Fetches balances for the account that withdrawType selects, and also sends projectId for
     * investments. When reached through refreshHttpCoinMoney, the rules text and the shown amounts
     * reload as well. A null data bean or an error ends the chain and keeps the earlier balances.
     */
    private void httpCoinMoney() {
        Map<String, String> params = new HashMap<>();
        if ("invest".equals(withdrawType)) {
            params.put("accountType", "2");
            params.put("investmentId", projectId);
        } else {
            params.put("accountType", "1");
        }
        HomeAssetsInfoApi homeAssetsInfoApi = new HomeAssetsInfoApi(params);
        HttpUtils.doHttp(activity, homeAssetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                if (dataBean != null) {
                    nowCoin = dataBean.getNowCoin();
                    nowXBCoin = dataBean.getSbCoin();
                    getPlatformInfo();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * First link of the load chain. It shows the wrapped progress dialog and sends only
     * accountType, without the investment id.
     */
    private void getWithdrawConfig() {
        Map<String, String> params = new HashMap<>();
        if ("invest".equals(withdrawType)) {
            params.put("accountType", "2");
        } else {
            params.put("accountType", "1");
        }

        MicroWithdrawConfigApi microWithdrawConfigApi = new MicroWithdrawConfigApi(params);
        microWithdrawConfigApi.setShowProgress(true);
        microWithdrawConfigApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, microWithdrawConfigApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mWithdrawConfigBean = bean.getDataAsBean(MicroWithdrawConfigBean.class);
                // The chain continues only with a parsed config. Without one, balances never load
                // and the cap stays 0, so checkMsg rejects any positive amount.
                if (mWithdrawConfigBean != null) {
                    mWithdrawRate = mWithdrawConfigBean.getWithdrawRate();//比率
                    mWithdrawMax = mWithdrawConfigBean.getWithdrawMax();//最大提现额度
                    httpCoinMoney();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getPlatformInfo() {
        // 个人余额提现上方规则介绍
        Map<String, String> params = new HashMap<>();
        // Fixed serial number that selects which platform article holds the rules text.
        params.put("serial_num", "xbsh_wbtx");
        PlatformDetailApi platformDetailApi = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, platformDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String content = JsonUtils.getJsonObject(bean.getData(), "content");
                // Only a non-empty rules text replaces the stored one; the amounts are shown
                // either way.
                if (!TextUtils.isEmpty(content)) {
                    withdrawalRulesIntroduction = content;
                }
                showTransferTypeInfo();
            }

            // On error the amounts are still shown, together with whatever rules text is already
            // stored (empty at first).
            @Override
            public void onError(ApiException error) {
                showTransferTypeInfo();
            }
        });
    }

    /**
     * Fills the views once all the data is in. The following checkMsg(true) re-checks any amount
     * already typed, so the summary line reflects the new balance and cap.
     */
    private void showTransferTypeInfo() {
        mWithdrawCoin = mWithdrawMax;

        tv_transfer_type.setText("提现到个人余额");
        tv_rule_tip.setText(withdrawalRulesIntroduction);
        tv_can_cash_total_money.setText(String.format("当前红包 %s\n\n当日可提现 %s",
                StringUtils.formatBalance4(nowCoin), StringUtils.formatBalance4(mWithdrawMax)));
        tvOprTypeTips.setText("输入提现金额");
        checkMsg(true);
    }

    @Override
    void doWithDrawOrTransferOpr(String code) {
        doBalanceCash(code);
    }

    /**
     * With isHint true it only rewrites tv_can_cash_total_money: orange for a rejected amount,
     * gray otherwise. With isHint false it shows the first failed rule as a toast. Both modes
     * return true for empty input.
     */
    @Override
    public boolean checkMsg(boolean isHint) {

        if (isHint) {
            String inputMoneyStr = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(inputMoneyStr)) {
                // The hint checks run in the order balance, daily cap, multiple of 100. With a
                // balance of 80 and a cap of 500, an input of 150 reports the balance, not the
                // cap.
                double inputMoney = StringUtils.strToDouble(inputMoneyStr);
                if (inputMoney > nowCoin) {
                    tv_can_cash_total_money.setText("输入金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                if (inputMoney > mWithdrawCoin) {
                    tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mWithdrawCoin));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                // A creditsLimit of 1 demands whole hundreds: 300 passes, while 250 fails because
                // 250 % 100 is 50.
                if (creditsLimit == 1 && inputMoney % 100 != 0) {
                    tv_can_cash_total_money.setText("提现金额需要是100的整数倍");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                // The received amount is the input minus the fee; for example, 200 at a rate of
                // 0.05 gives 190.
                tv_can_cash_total_money.setText(String.format("实际到账金额为￥%s",
                        StringUtils.formatBalance4(inputMoney * (1 - mWithdrawRate))));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));


            } else {
                tv_can_cash_total_money.setText(String.format("当前红包 %s\n\n当日可提现 %s",
                        StringUtils.formatBalance4(nowCoin), StringUtils.formatBalance4(mWithdrawCoin)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }

            return true;
        } else {
            // The submit path checks zero, cap, balance, then multiple of 100, which differs from
            // the hint order. So here an amount above both cap and balance reports the cap.
            String money = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(money)) {
                double cash = StringUtils.strToDouble(money);
                if (cash == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
                if (cash > mWithdrawCoin) {
                    showToast(String.format("当日最多可提现%s红包", mWithdrawCoin));
                    return false;
                }

                if (cash > nowCoin) {
                    showToast("您的余额不足");
                    return false;
                }
                if (creditsLimit == 1 && cash % 100 != 0) {
                    showToast("提现金额需要是100的整数倍");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 个人提现，余额提现
     *
     * @param code 交易密码
     */
    private void doBalanceCash(String code) {
        // The amount is sent re-parsed as a double, so "100" goes out as "100.0". For investments
        // the coin id comes from the intent; otherwise it comes from the user info, and no coinId
        // is sent if that is null.
        Map<String, String> params = new HashMap<>();
        String money = StringUtils.getEditTextStr(et_cash_money);
        if (cheInputIsEmpty(money)) {
            return;
        }
        params.put("money", String.valueOf(StringUtils.strToDouble(money)));
        params.put("traderCode", code);

        if ("invest".equals(withdrawType)) {
            params.put("coinId", mCoinId);
        } else {
            if (mUserInfoBean != null) {
                params.put("coinId", String.valueOf(mUserInfoBean.getCoin_id()));
            }
        }
        WithdrawCoinApi withdrawCoinApi = new WithdrawCoinApi(params);
        withdrawCoinApi.setShowProgress(true);
        withdrawCoinApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, withdrawCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success; any other code leaves the screen open.
                if (bean.getCode() == 0) {
                    // Listeners for COIN_WITHDRAW_SUCCESS are notified before the result page
                    // opens and this screen finishes.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    UIRouterUtils.openRouterUri(PersonalRedPacketWithDrawActivity.this, "xblife://assets/microcoin/withdraw/result");
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure only closeWait is called, and the screen stays open for another
                // attempt.
                closeWait();
            }
        });
    }


    @Override
    void refreshHttpCoinMoney() {
        httpCoinMoney();
    }

    @Override
    String getRedpacketType() {
        return redpacketType;
    }

    @Override
    String getRedpacketOprType() {
        return redpacketOprType;
    }

    @Override
    String setTitle() {
        return "红包提现";
    }
}
