/*
 * Runs a red packet withdrawal screen on top of BaseMicroCoinWithdrawActivity. initData starts a
 * chain of requests whose callbacks fill shared fields (rate, limit, balances, rules text), and
 * showTransferTypeInfo turns them into the daily cap and labels. checkMsg reads those same fields
 * to validate the typed amount, updating the hint line in display mode and showing toasts in
 * submit mode. doWithDrawOrTransferOpr sends the amount with the given trader code and leaves for
 * the result screen when the reply code is zero. refreshHttpCoinMoney restarts the chain from the
 * assets step.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.garbezo.xiaoba.life.assets.api.WithdrawCoinApi;
import com.garbezo.xiaoba.life.assets.api.XBMicroWithdrawConfigApi;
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
 * Red packet withdrawal screen. Data loads in a fixed chain: withdraw config, then assets, then
 * rules text, then the display. A failed step or an empty result before the rules text ends the
 * chain without any message; the display follows the rules request whatever its result.
 */
public class XBRedPacketWithDrawActivity extends BaseMicroCoinWithdrawActivity {

    /**
     * Set by the router's injector; withdrawType "invest" switches both the assets query and the
     * coin id sent on withdrawal.
     */
    String mCoinId;
    String withdrawType;
    String projectId;
    String redpacketType;
    int creditsLimit;
    String redpacketOprType;

    private double mSubsidyCoin;  //补贴金额
    private double nowCoin;       //当前余额
    private MineAssetsInfoBean.DataBean dataBean;
    /**
     * Starts empty, so the rules label shows blank text when the rules request fails or returns no
     * content.
     */
    private String xbWithdrawalRulesIntroduction = "";
    private double nowXBCoin;       //当前小巴币余额

    private double mXBWithdrawRate;   //提现费率
    private double mXBWithdrawMax;    //最大提现金额
    /**
     * Cap used by the display and by validation, the smaller of nowXBCoin and mXBWithdrawMax. It
     * stays 0 until showTransferTypeInfo runs, so any positive amount fails the cap check before
     * then.
     */
    private double mXBWithdrawCoin; //红包提现
    private MicroWithdrawConfigBean mXBWithdrawConfigBean;



    @Override
    public void initData() {
        super.initData();
        // The config must load first, because the assets and rules steps are started only from its
        // success callback.
        getXBWithdrawConfig();  //请求接口配置数据
    }

    private void getXBWithdrawConfig() {
        XBMicroWithdrawConfigApi api = new XBMicroWithdrawConfigApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                Log.e("tag", "Thread--->" + Thread.currentThread().getName());
                Log.e("tag", "获取小巴提现限制条件");
                MicroWithdrawConfigBean dataBean = commonBean.getDataAsBean(MicroWithdrawConfigBean.class);
                mXBWithdrawConfigBean = dataBean;
                // A null config ends the chain here, so rate and limit keep their previous values
                // and the display is never filled.
                if (mXBWithdrawConfigBean != null) {
                    //获取提现费率和提现上限数据
                    mXBWithdrawRate = mXBWithdrawConfigBean.getWithdrawRate();
                    mXBWithdrawMax = mXBWithdrawConfigBean.getWithdrawMax();
                    httpCoinMoney();    //获取资产信息接口
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.e("tag", "获取小巴提现限制条件失败");
            }
        });
    }

    /**
     * 请求接口 获取资产信息接口
     */
    private void httpCoinMoney() {
        Map<String, String> params = new HashMap<>();
        // Investment accounts query accountType 2 scoped to projectId; every other withdrawType
        // queries accountType 1.
        if("invest".equals(withdrawType)) {
            params.put("accountType", "2");
            params.put("investmentId", projectId);
        }else {
            params.put("accountType", "1");
        }

        HomeAssetsInfoApi api = new HomeAssetsInfoApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                dataBean = commonBean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                // Null asset data stops the chain before the rules request, leaving the balances
                // unchanged.
                if (dataBean != null) {
                    nowCoin = dataBean.getNowCoin();
                    nowXBCoin = dataBean.getSbCoin();
                    mSubsidyCoin = dataBean.getSubsidyCoin();
                    getXBPlatformInfo();    //说明文档接口
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getXBPlatformInfo() {
        Map<String, String> params = new HashMap<>();
        // The serial number selects which document is fetched; its "content" field holds the rules
        // text.
        params.put("serial_num", "xbsh_sbwbtx");
        PlatformDetailApi api = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                String des = JsonUtils.getJsonObject(commonBean.getData(), "content");
                // Only a non-empty rules text replaces the stored one; the cap is set either way.
                if (!TextUtils.isEmpty(des)) {
                    xbWithdrawalRulesIntroduction = des;
                }
                showTransferTypeInfo();
            }

            @Override
            public void onError(ApiException e) {
                // The display still runs on failure, so the cap is computed from the balance and
                // limit already loaded.
                showTransferTypeInfo();
            }
        });
    }

    private void showTransferTypeInfo() {
        // With a balance of 120 and a limit of 100 the cap is 100; with a balance of 50 it is 50.
        if (nowXBCoin > mXBWithdrawMax) {
            mXBWithdrawCoin = mXBWithdrawMax;
        }else {
            mXBWithdrawCoin = nowXBCoin;
        }
        tv_transfer_type.setText("提现到小巴余额");
        tv_rule_tip.setText(xbWithdrawalRulesIntroduction);
        tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
        tvOprTypeTips.setText("输入提现金额");

        // Re-validates in display mode, so an amount typed before the data arrived is checked
        // against the new cap.
        checkMsg(true);
    }


    @Override
    String setTitle() {
        return "红包提现";
    }

    @Override
    void doWithDrawOrTransferOpr(String txt) {
        doBalanceCash(txt);
    }

    /**
     * 红包提现接口
     */
    private void doBalanceCash(String txt) {
        Map<String, String> params = new HashMap<>();
        // The amount is read from the field rather than from txt, which carries only the trader
        // code.
        String mStrCash = StringUtils.getEditTextStr(et_cash_money);
        // When cheInputIsEmpty reports true, no request is sent.
        if (cheInputIsEmpty(mStrCash)) return;
        // The amount goes out as the string form of the parsed double, not as the raw typed text.
        params.put("money", String.valueOf(StringUtils.strToDouble(mStrCash)));  //提现金额
        params.put("traderCode", txt);

        if("invest".equals(withdrawType)) {
            params.put("coinId", mCoinId);
        }else {
            // Without mUserInfoBean, a non-investment withdrawal is sent with no coinId parameter.
            if(mUserInfoBean != null) {
                params.put("coinId", String.valueOf(mUserInfoBean.getCoin_id()));
            }
        }
        WithdrawCoinApi api = new WithdrawCoinApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 broadcasts success, opens the result screen and closes this one; any
                // other code leaves the screen as it is.
                if (commonBean.getCode() == 0) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    //跳转到提现结果界面
                    UIRouterUtils.openRouterUri(XBRedPacketWithDrawActivity.this, "xblife://assets/microcoin/withdraw/result");
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Closes the waiting indicator so the user can try again.
                closeWait();
            }
        });
    }

    @Override
    public boolean checkMsg(boolean isShowTxt) {
        if (isShowTxt) {
            String toString = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(toString)) {
                double aDouble = StringUtils.strToDouble(toString);
                // The balance is checked before the cap here, so an amount above both reports the
                // balance message.
                if (aDouble > nowXBCoin) {
                    tv_can_cash_total_money.setText("输入金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                if (aDouble > mXBWithdrawCoin) {
                    tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                // Net amount after the rate: with a rate of 0.02, an input of 50 shows 49.
                double dbFinalCoin = aDouble * (1-mXBWithdrawRate);
                tv_can_cash_total_money.setText(String.format("实际到账金额为￥%s", StringUtils.formatBalance4(dbFinalCoin)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            } else {
                // An empty field restores the balance line that showTransferTypeInfo wrote.
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }

            return true;
        } else {
            String toString = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(toString)) {
                double cashMoney = StringUtils.strToDouble(toString);
                // In submit mode the cap is checked before the balance, the reverse of display
                // mode.
                if (cashMoney == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }

                if (cashMoney > mXBWithdrawCoin) {
                    showToast(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                    return false;
                }

                if( cashMoney > nowXBCoin) {
                    showToast("您的余额不足");
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    void refreshHttpCoinMoney() {
        // Restarts from the assets step without refetching the config, so the rate and limit keep
        // their loaded values.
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
}
