/*
 * Runs a screen that transfers red packet balance (the sbCoin value from the assets API) into the
 * personal red packet. It loads balances, then a rules text, then fills the inherited views.
 * checkMsg validates the typed amount against that balance, either as hint text or as toasts.
 * doWithDrawOrTransferOpr sends the amount with the trade code. On the SUCCESS code string it
 * broadcasts COIN_WITHDRAW_SUCCESS, opens the transfer detail page with the returned id and
 * finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.assets.api.XBRedPacketToPersonalRecPacketApi;
import com.garbezo.xiaoba.life.assets.bean.XBRedPacketToPersonalBean;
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
 * Describe: 小巴红包转赠
 **/
public class XBRedPacketTransferActivity extends BaseMicroCoinWithdrawActivity {

    /**
     * Filled from intent extras by the router injector. A withdrawType of "invest" selects
     * accountType 2, with projectId as the investment id.
     */
    String mCoinId;//币种id
    String withdrawType;//来源类型
    String projectId;//投资id
    int creditsLimit;//整百转账控制
    String redpacketType;//红包类型
    String redpacketOprType;//红包操作类型
    /**
     * nowXBCoin is the balance every check here uses; nowCoin and mSubsidyCoin are stored from the
     * same response.
     */
    private double nowCoin;
    private MineAssetsInfoBean.DataBean dataBean;
    private double nowXBCoin;
    /**
     * Starts empty and is replaced only by a non-empty rules text.
     */
    private String xbTransferRulesIntroduction = "";
    private double mSubsidyCoin;

    @Override
    public void initData() {
        super.initData();
        // No withdraw config is loaded here; the chain starts at the balances.
        httpCoinMoney();
    }

    /**
     * Shows the wrapped progress dialog. A null data bean or an error ends the chain and keeps the
     * earlier values; refreshHttpCoinMoney also reaches this method.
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
        homeAssetsInfoApi.setShowProgress(true);
        homeAssetsInfoApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, homeAssetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                if (dataBean != null) {
                    nowCoin = dataBean.getNowCoin();
                    nowXBCoin = dataBean.getSbCoin();
                    mSubsidyCoin = dataBean.getSubsidyCoin();
                    getXBRedPackettransferInfo();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * The following checkMsg(true) re-applies any amount already typed to the newly loaded
     * balance.
     */
    private void showTransferTypeInfo() {
        tv_transfer_type.setText("转账到个人红包");
        tv_rule_tip.setText(xbTransferRulesIntroduction);

        tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
        tvOprTypeTips.setText("输入转账金额");
        checkMsg(true);
    }

    /**
     * Hint mode writes to tv_can_cash_total_money (orange when rejected, gray otherwise), while
     * submit mode shows a toast. Both return true for empty input. Only the balance is checked, so
     * creditsLimit has no effect here.
     */
    @Override
    public boolean checkMsg(boolean isHint) {

        if (isHint) {
            String inputMoneyStr = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(inputMoneyStr)) {
                double inputMoney = StringUtils.strToDouble(inputMoneyStr);
                if (inputMoney > nowXBCoin) {
                    tv_can_cash_total_money.setText("输入金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                // Shows what would remain; for example, a balance of 120 with an input of 45
                // displays 75.
                tv_can_cash_total_money.setText(String.format("当前剩余%s", StringUtils.formatBalance4(nowXBCoin - inputMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));

            } else {
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }

            return true;
        } else {
            String money = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(money)) {
                double cash = StringUtils.strToDouble(money);
                // Zero is rejected only on submit. In hint mode an input of 0 passes and shows the
                // full balance as remaining.
                if (cash == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }

                if (cash > nowXBCoin) {
                    showToast("输入金额大于当前余额");
                    return false;
                }

            }
            return true;
        }
    }

    private void getXBRedPackettransferInfo() {
        // 小巴红包转赠上方规则介绍
        Map<String, String> params = new HashMap<>();
        // Fixed serial number that selects the platform article holding the rules text.
        params.put("serial_num", "xbsh_xbhbzz");
        PlatformDetailApi platformDetailApi = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, platformDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String content = JsonUtils.getJsonObject(bean.getData(), "content");
                // showTransferTypeInfo is reached only from this branch, so the views are filled
                // only when a non-empty rules text arrives.
                if (!TextUtils.isEmpty(content)) {
                    xbTransferRulesIntroduction = content;
                    showTransferTypeInfo();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    void doWithDrawOrTransferOpr(String code) {
        //小巴红包转赠到个人小巴红包
        doXBRedPacketToPersonalRedPacket(code);
    }

    private void doXBRedPacketToPersonalRedPacket(String code) {
        Map<String, String> params = new HashMap<>();
        String money = StringUtils.getEditTextStr(et_cash_money);
        if (cheInputIsEmpty(money)) {
            return;
        }
        // The amount is sent exactly as typed, without re-parsing, and the trade code goes under
        // the key trader_code.
        params.put("money", money);
        params.put("trader_code", code);
        XBRedPacketToPersonalRecPacketApi xbRedPacketToPersonalRecPacketApi = new XBRedPacketToPersonalRecPacketApi(params);
        xbRedPacketToPersonalRecPacketApi.setShowProgress(true);
        xbRedPacketToPersonalRecPacketApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, xbRedPacketToPersonalRecPacketApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Success is judged by the code string "SUCCESS" rather than a numeric code; other
                // values leave the screen open.
                if ("SUCCESS".equals(bean.getCodeStr())) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    XBRedPacketToPersonalBean xbRedPacketToPersonalBean = JsonUtils.fromJson(bean.getData(), XBRedPacketToPersonalBean.class);
                    Bundle bundle = new Bundle();
                    // A response body that does not parse gives the id "0" for the detail page.
                    bundle.putString("id", String.valueOf(xbRedPacketToPersonalBean == null ? 0 : xbRedPacketToPersonalBean.getId()));

                    UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer/detail", bundle);
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure only closeWait is called, and the screen stays open.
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
        return "红包转账";
    }

}
