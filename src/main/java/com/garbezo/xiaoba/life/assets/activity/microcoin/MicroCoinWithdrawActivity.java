/*
 * Screen where the user enters an amount to withdraw or transfer red-packet balance. Its behaviour
 * branches on the injected redpacketType (personal versus the other, XiaoBa, kind) and
 * redpacketOprType (withdraw versus transfer). Startup chains network calls: the personal config,
 * then the XiaoBa config, then the balance request and three rule-text requests, each of which
 * refreshes limits and labels through showTransferTypeInfo. A custom number keyboard drives input.
 * Every edit re-runs checkMsg(true) for inline hints, while submit runs checkMsg(false), an
 * identity check and a pay-password popup. The password is then checked for simplicity before the
 * request matching the current type pair is sent.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.api.MicroWithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.api.WithdrawCoinApi;
import com.garbezo.xiaoba.life.assets.api.XBMicroWithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.api.XBRedPacketToPersonalRecPacketApi;
import com.garbezo.xiaoba.life.assets.api.XBWithdrawCoinApi;
import com.garbezo.xiaoba.life.assets.bean.MicroWithdrawConfigBean;
import com.garbezo.xiaoba.life.assets.bean.RedPacketOprType;
import com.garbezo.xiaoba.life.assets.bean.RedPacketType;
import com.garbezo.xiaoba.life.assets.bean.XBRedPacketToPersonalBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 用户使用微币提现
 */
public class MicroCoinWithdrawActivity extends BaseAssetsActivity
        implements  EditTextHelper.EditTextListener,
        EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {
    /**
     * Custom numeric keyboard bound to et_cash_money. Its submit callback is the only path that
     * starts a withdrawal or transfer, and its resources are released in onDestroy.
     */
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private TextView tv_title;
    /**
     * Left package-private so the router injector in the same package can assign it from intent
     * extras. mCoinId is sent as coinId only when withdrawType is "invest".
     */
    String mCoinId;
    String withdrawType;
    String projectId;
    /**
     * Mirrors window focus through onWindowFocusChanged. The delayed focus request and the focus
     * listener touch the keyboard's outside-touch setting only while this is true.
     */
    private boolean isUiCreated = false;
    private UserInfoBean mUserInfoBean;
    private TextView tv_can_cash_total_money, tv_can_cash_today_money;
    /**
     * When equal to 1, personal withdrawals must be whole multiples of 100; for example 250 is
     * rejected because 250 % 100 is 50.
     */
    int creditsLimit;
    private CommonTipsDialog mCallOnTipDialog;

    private MoneyEditText et_cash_money;

    /**
     * Personal balance filled in by httpCoinMoney. It stays 0 until that call succeeds, so before
     * then any positive amount fails the balance check.
     */
    private double nowCoin;
    /**
     * Both caps are set only in showTransferTypeInfo. The personal cap copies mWithdrawMax, while
     * the XiaoBa cap is the smaller of the XiaoBa balance and mXBWithdrawMax.
     */
    private double mWithdrawCoin, mXBWithdrawCoin;//单次最大提现金额
    private double nowXBCoin;//小巴当前金额
    private double mSubsidyCoin;//补贴金额
    /**
     * Fee fractions from the two config requests. The hint shows value * (1 - rate) as the
     * received amount, so 200 at a rate of 0.05 shows 190.
     */
    private double mWithdrawRate, mXBWithdrawRate;
    private double mWithdrawMax, mXBWithdrawMax;
    private int mAccountId;
    /**
     * Rule texts start empty so showTransferTypeInfo can put them on tv_rule_tip even before their
     * requests return; a later success replaces them.
     */
    private String withdrawalRulesIntroduction = "";
    private String xbWithdrawalRulesIntroduction = "";
    private String xbTransferRulesIntroduction = "";//小巴红包转账说明
    private PopupWindow popupWindow;
    private PasswordView375 passwordView;
    private TextView tv_rule_tip ,tvOprTypeTips;
    private TextView tv_transfer_type;
    private RelativeLayout rl_select_transfer_type;
    private ImageView iv_personal_checkbox, iv_xb_checkbox;
    private MineAssetsInfoBean.DataBean dataBean;
    private MicroWithdrawConfigBean mWithdrawConfigBean;//提现规则
    private MicroWithdrawConfigBean mXBWithdrawConfigBean;//小巴提现规则

    //红包类型 == 个人红包（PersonRedPacket）、小巴红包（XiaoBaRedPacket）
    String redpacketType;
    //红包操作类型 == 提现（RedPacketWithDraw）、转账（RedPacketTransfer）
    String redpacketOprType;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_do_cash;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before any code reads redpacketType or redpacketOprType, because those fields
        // stay null until injected and initView calls equals on them directly.
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy; while subscribed, onEvent can refresh balances
        // or finish the screen.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_can_cash_total_money = (TextView) findViewById(R.id.tv_can_cash_total_money);
        et_cash_money = (MoneyEditText) findViewById(R.id.et_cash_money);
        tv_rule_tip = (TextView) findViewById(R.id.tv_rule_tip);
        tv_transfer_type = (TextView) findViewById(R.id.tv_transfer_type);
        rl_select_transfer_type = (RelativeLayout) findViewById(R.id.rl_select_transfer_type);
        tv_can_cash_today_money = (TextView) findViewById(R.id.tv_can_cash_today_money);
        tvOprTypeTips = findViewById(R.id.tvOprTypeTips);

        // Requires both redpacketType and redpacketOprType extras, since equals is called on them.
        // Any redpacketType other than the personal value takes the XiaoBa labels.
        if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue()))
        {
            if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue()))
            {
                tv_transfer_type.setText("提现到个人余额");
            }else{
                tv_transfer_type.setText("转账到个人余额");
            }

        }else{
            if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue()))
            {
                tv_transfer_type.setText("提现到小巴余额");
            }else{
                tv_transfer_type.setText("转账至个人红包");
            }
        }
        if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue()))
        {
            tv_title.setText("红包提现");
        }else{
            tv_title.setText("红包转账");
        }

        // Removes the length limit so only the keyboard and the checks constrain the amount.
        et_cash_money.setMaxLength(Integer.MAX_VALUE);
        et_cash_money.setCheckNumSize(false);//输入框数字长度不要动态减少
        // The last argument comes from isshowDot, which is true only for a XiaoBa transfer.
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_cash_money, false, isshowDot());
        keyboardPopupWindow.setPointerLength(4);
        // 界面就绪后让输入框获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    if (isUiCreated) {
                        // Inside this branch isUiCreated is true, so the argument passed is always
                        // false.
                        keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                        et_cash_money.setFocusable(true);
                        et_cash_money.setFocusableInTouchMode(true);
                        et_cash_money.requestFocus();
                    }
                }
            }
        }, 500);
    }


    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        // Submit order is: reject empty, non-numeric or zero input; then the strict limits of
        // checkMsg(false); then the identity check; then the pay-password popup, shown only when
        // AuthenticationUtils reports a password set for mUserInfoBean.
        keyboardPopupWindow.setSubmitListener(() -> {
            if (cheInputIsEmpty(StringUtils.getEditTextStr(et_cash_money))) {
                return;
            }
            if (checkMsg(false)) {
                // Both callbacks return false; the popup is opened only from onSuccess.
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {
                            showPayPupWindow();
                        }
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });

            }
        });
        // Reopens the custom keyboard when the field is tapped after it was dismissed.
        et_cash_money.setOnClickListener(v -> {
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
            }

        });
        et_cash_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null) {
                    if (isUiCreated) {
                        keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                    }
                }
                // The field uses the custom keyboard, so the system soft keyboard is hidden
                // whenever the field gains focus.
                if (hasFocus) {//使用自定义键盘
                    hideSoftInputFromWindow();
                }
            }
        });

        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the lenient check. Its return value is ignored here; only the
                // hint labels change.
                checkMsg(true);
            }
        });

        rl_select_transfer_type.setOnClickListener(v -> {

        });

    }

    @Override
    public void initData() {
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        this.mUserInfoBean = userInfoBean;
        // With no cached user, the account id and mUserInfoBean arrive asynchronously from
        // getUserInfo while the config chain starts at once. doBalanceCash sends no coinId for
        // non-invest withdrawals while mUserInfoBean is still null.
        if(userInfoBean == null){
            getUserInfo();
        }else {
            mAccountId = userInfoBean.getAccount_id();
        }
        //获取提现配置（个人红包）
        getWithdrawConfig();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_cash_money.getWindowToken(), 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Drives the isUiCreated flag used by the delayed focus request and the field's focus
        // listener.
        isUiCreated = hasFocus;
    }

    /**
     * Fetches the personal withdrawal rule text. Only a non-empty "content" value replaces the
     * current text and triggers showTransferTypeInfo. Errors are ignored, leaving the previous
     * text.
     */
    private void getPlatformInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("serial_num", "xbsh_wbtx");
        PlatformDetailApi api = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String dataAsJsonObject = JsonUtils.getJsonObject(bean.getData(), "content");
                if (!TextUtils.isEmpty(dataAsJsonObject)) {
                    withdrawalRulesIntroduction = dataAsJsonObject;
                    showTransferTypeInfo();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Same pattern as getPlatformInfo, for the rule text shown in XiaoBa transfer mode.
     */
    private void getXBRedPackettransferInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("serial_num", "xbsh_xbhbzz");
        PlatformDetailApi api = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String dataAsJsonObject = JsonUtils.getJsonObject(bean.getData(), "content");
                if (!TextUtils.isEmpty(dataAsJsonObject)) {
                    xbTransferRulesIntroduction = dataAsJsonObject;
                    showTransferTypeInfo();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Same pattern as getPlatformInfo, for the rule text shown in XiaoBa withdraw mode.
     */
    private void getXBPlatformInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("serial_num", "xbsh_sbwbtx");
        PlatformDetailApi api = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String dataAsJsonObject = JsonUtils.getJsonObject(bean.getData(), "content");
                if (!TextUtils.isEmpty(dataAsJsonObject)) {
                    xbWithdrawalRulesIntroduction = dataAsJsonObject;
                    showTransferTypeInfo();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取账户余额
     */
    private void httpCoinMoney() {
        // Uses accountType 2 with the project id for "invest" withdrawals and accountType 1
        // otherwise. On success it stores the personal, XiaoBa and subsidy balances, then
        // recomputes caps and labels.
        Map<String, String> params = new HashMap<>();
        if ("invest".equals(withdrawType)) {
            params.put("accountType", "2");//1:持有者，2:投资人
            params.put("investmentId", projectId);
        } else {
            params.put("accountType", "1");//1:持有者，2:投资人
        }
        HomeAssetsInfoApi api = new HomeAssetsInfoApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                if (dataBean != null) {
                    nowCoin = dataBean.getNowCoin();
                    //小巴余额
                    nowXBCoin = dataBean.getSbCoin();
                    //补贴金额
                    mSubsidyCoin = dataBean.getSubsidyCoin();
                    showTransferTypeInfo();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    // 获取登录用户信息
    private void getUserInfo() {
        // On success it refreshes the cached user through UserServiceUtils as well as this
        // screen's mUserInfoBean and mAccountId. On failure the previous values stay.
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                UserInfoBean userInfoBean = bean.getDataAsBean(UserInfoBean.class);
                if (userInfoBean != null) {
                    mUserInfoBean = userInfoBean;
                    UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                    mAccountId = mUserInfoBean.getAccount_id();
                }
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取提现配置
     */
    private void getWithdrawConfig() {
        // First link of the startup chain. The XiaoBa config, and through it the balances and rule
        // texts, are requested only after this returns a non-null body. A failure leaves every
        // balance and limit at 0 unless a USER_INFO_REFRESH event later triggers httpCoinMoney.
        Map<String, String> params = new HashMap<>();
        if ("invest".equals(withdrawType)) {
            params.put("accountType", "2");//1:持有者，2:投资人
        } else {
            params.put("accountType", "1");//1:持有者，2:投资人
        }
        MicroWithdrawConfigApi api = new MicroWithdrawConfigApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mWithdrawConfigBean = bean.getDataAsBean(MicroWithdrawConfigBean.class);
                if (mWithdrawConfigBean != null) {
                    mWithdrawRate = mWithdrawConfigBean.getWithdrawRate();
                    mWithdrawMax = mWithdrawConfigBean.getWithdrawMax();

                    getXBWithdrawConfig();

                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取提现配置（小巴）
     */
    private void getXBWithdrawConfig() {
        // Runs only after the personal config arrives. Its success fires the four remaining
        // requests together, so they may finish in any order, and each success calls
        // showTransferTypeInfo again.
        XBMicroWithdrawConfigApi api = new XBMicroWithdrawConfigApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Log.e("tag","Thread--->"+Thread.currentThread().getName());
                Log.e("tag","获取小巴提现限制条件");
                mXBWithdrawConfigBean = bean.getDataAsBean(MicroWithdrawConfigBean.class);
                if (mXBWithdrawConfigBean != null) {
                    mXBWithdrawRate = mXBWithdrawConfigBean.getWithdrawRate();
                    mXBWithdrawMax = mXBWithdrawConfigBean.getWithdrawMax();

                    //获取账户余额
                    httpCoinMoney();

                    //获取个人提现说明
                    getPlatformInfo();
                    //获取提现到小巴说明
                    getXBPlatformInfo();
                    //获取小巴红包转账说明
                    getXBRedPackettransferInfo();
                }
            }

            @Override
            public void onError(ApiException error) {
                Log.e("tag","获取小巴提现限制条件失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops rapid repeat taps on the same view before the back icon can finish the screen.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }


    /**
     * Two modes. With isTextChanger true it only updates the hint labels and returns false when
     * the amount breaks a limit; an empty field shows the balance and returns true. With false it
     * shows a toast for the first failed submit-time check and returns false.
     */
    public boolean checkMsg(boolean isTextChanger) {
        if (isTextChanger) {
            String title = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(title)) {
                double value = StringUtils.strToDouble(title);
                if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())){
                    if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())){
                        //微币提现
                        if (value > nowCoin) {
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        } else if (value > mWithdrawCoin) {
                            tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mWithdrawCoin));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        } else if (creditsLimit == 1 && value % 100 != 0) {
                            tv_can_cash_total_money.setText("提现金额需要是100的整数倍");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }else{
                            // For example, 1000 at a rate of 0.01 shows 990 after formatBalance4.
                            tv_can_cash_total_money.setText(String.format("扣除手续费后到账金额%s", StringUtils.formatBalance4(value * (1 - mWithdrawRate))));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));

                            tv_can_cash_today_money.setText(String.format("单次可提现最大金额 %s", StringUtils.formatBalance4(mWithdrawCoin)));
                            tv_can_cash_today_money.setVisibility(View.VISIBLE);
                        }
                    }else{
                        //转账
                        ToastUtils.showToast("该功能正在维护中");
                        // Any non-empty amount in personal transfer mode only shows a maintenance
                        // toast and hides the per-withdrawal line.
                        tv_can_cash_today_money.setVisibility(View.GONE);
                    }
                }else{
                    // XiaoBa modes never show the per-withdrawal line, so it is hidden before any
                    // check.
                    tv_can_cash_today_money.setVisibility(View.GONE);
                    if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue()))
                    {
                        //小巴提现
                        if (value > nowXBCoin) {
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }else if (value > mXBWithdrawCoin) {
                            tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }else{
                            tv_can_cash_total_money.setText(String.format("实际到账金额为￥%s", StringUtils.formatBalance4(value * (1 - mXBWithdrawRate))));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                        }
                    }else {
                        //小巴转赠
                        if (value > nowXBCoin) {
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }
                        // Shows the balance left after the transfer: entering 20 against a balance
                        // of 50 shows 30.
                        tv_can_cash_total_money.setText(String.format("当前剩余%s", StringUtils.formatBalance4(nowXBCoin - value)));
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));

                    }
                }
            } else {
                // An empty field resets the labels to the current balance and drops any error
                // colour.
                if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())){
                    tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowCoin)));
                    tv_can_cash_today_money.setText(String.format("单次可提现最大金额 %s", StringUtils.formatBalance4(mWithdrawCoin)));
                    tv_can_cash_today_money.setVisibility(View.VISIBLE);

                }else{
                    tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
                    tv_can_cash_today_money.setVisibility(View.GONE);

                }
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        }
        // Strict mode, reached only from the keyboard's submit callback.
        String moneyStr = StringUtils.getEditTextStr(et_cash_money);
        if (!TextUtils.isEmpty(moneyStr)) {
            double value = StringUtils.strToDouble(moneyStr);
            // Withdraw checks run zero, cap, then balance, which reverses the label order. An
            // amount above both the cap and the balance therefore reports the cap here but the
            // balance in the hint.
            if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())){
                if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())){
                    //微币提现
                    if (value == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    } else if (value > mWithdrawCoin) {
                        showToast(String.format("当日最多可提现%s红包", mWithdrawCoin));
                        return false;
                    } else if (value > nowCoin) {
                        showToast("您的余额不足");
                        return false;
                    } else if (creditsLimit == 1 && value % 100 != 0) {
                        showToast("提现金额需要是100的整数倍");
                        return false;
                    }

                }else{
                    //转账
                    ToastUtils.showToast("该功能维护中");
                }


            }else{
                if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())){
                    //小巴提现
                    if (value == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    } else if (value > mXBWithdrawCoin) {
                        showToast(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                        return false;
                    } else if (value > nowXBCoin) {
                        showToast("您的余额不足");
                        return false;
                    }
                }else{
                    //小巴转赠
                    if (value == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    } else if (value > nowXBCoin) {
                        showToast("输入金额大于当前余额");
                        return false;
                    }
                }

            }

        }
        // Empty input passes here. The submit path rejects it earlier through cheInputIsEmpty.
        return true;
    }


    /**
     * Builds a new full-screen, focusable popup on every call and replaces the popupWindow and
     * passwordView references. Completed input comes back through inputFinish.
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        TextView tv_forget_pay_password = passwordView.findViewById(R.id.tv_forget_pay_password);
        tv_forget_pay_password.setOnClickListener(v -> UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password"));
        // Returning false lets the touch continue to other handlers after the popup is dismissed.
        view.setOnTouchListener((v, event) -> {
            closePopupWindow();
            return false;
        });
        ImageView iv_close = passwordView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            closePopupWindow();
        });

        // 聚焦
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        // The view must be focusable for this key listener to receive the back key.
        passwordView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closePopupWindow();
            }
            return false;
        });
        // 从底部弹出
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // Guarded so that repeated dismiss triggers (background touch, close icon, back key,
        // success) do nothing once the popup is gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * 判断是否是简单支付密码
     */
    private void isSimplePayPassword(final String inputCode) {
        // Sends the entered code with type 1 for verification. Only code 0 continues, and it
        // closes the popup before anything else. A non-null is_simple of "1" leads to the reset
        // prompt; any other value dispatches to the operation for the current type pair.
        Map<String, String> params = new HashMap<>();

        params.put("traders_password", inputCode);
        params.put("type", "1");
        AssetsVerificationPayPasswordApi api = new AssetsVerificationPayPasswordApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    closePopupWindow();
                    SimplePayPasswordBean.DataBean dataBean = bean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (dataBean != null && dataBean.getIs_simple()!=null) {
                        if (dataBean.getIs_simple().equals("1")) {
                            showDialogPayPassword();
                        } else {
                            if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())){
                                //个人红包
                                if (redpacketOprType.equals(RedPacketOprType.RedPacketTransfer.getValue())){
                                    //个人红包转赠
                                    ToastUtils.showToast("正在维护中...");
                                }else{
                                    //个人红包提现
                                    doBalanceCash(inputCode);
                                }
                            }else{
                                //小巴红包
                                if (redpacketOprType.equals(RedPacketOprType.RedPacketTransfer.getValue())){
                                    //小巴红包转赠
                                    doXBRedPacketToPersonalRedPacket(inputCode);
                                }else{
                                    //小巴红包提现
                                    doXBBalanceCash(inputCode);
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
                // Clears the entered digits so the user can retype without reopening the popup.
                passwordView.clearPassword();
            }
        });
    }

    /**
     * 确认提现
     */
    private void doBalanceCash(String paypassword) {
        // Re-reads the amount from the field rather than using a stored value. On code 0 it
        // broadcasts COIN_WITHDRAW_SUCCESS, opens the result page and finishes the screen.
        Map<String, String> params = new HashMap<>();
        String inputMoney = StringUtils.getEditTextStr(et_cash_money);
        if (cheInputIsEmpty(inputMoney)) return;
        // The amount is sent after a round trip through double, so "10" is sent as "10.0".
        params.put("money", String.valueOf(StringUtils.strToDouble(inputMoney)));
        params.put("traderCode", paypassword);
        // Invest withdrawals use the injected coin id. Otherwise the id comes from the user info,
        // and it is omitted when no user info has loaded.
        if ("invest".equals(withdrawType)) {
            params.put("coinId", mCoinId);
        } else if (mUserInfoBean != null){
            params.put("coinId", String.valueOf(mUserInfoBean.getCoin_id()));
        }

        WithdrawCoinApi api = new WithdrawCoinApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    UIRouterUtils.openRouterUri(MicroCoinWithdrawActivity.this, "xblife://assets/microcoin/withdraw/result");
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
            }
        });
    }

    /**
     * 小巴余额提现
     */
    private void doXBBalanceCash(String paypassword) {
        // Differs from doBalanceCash: the password key is trader_code, no coinId is sent, and
        // success is judged by the "SUCCESS" code string instead of numeric code 0.
        Map<String, String> params = new HashMap<>();

        String inputMoney = StringUtils.getEditTextStr(et_cash_money);
        if (cheInputIsEmpty(inputMoney)) return;
        params.put("money", String.valueOf(StringUtils.strToDouble(inputMoney)));
        params.put("trader_code", paypassword);
        XBWithdrawCoinApi api = new XBWithdrawCoinApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The result page receives the XiaoBa red-packet type in its bundle; the personal
                // path opens the same page without one.
                if ("SUCCESS".equals(bean.getCodeStr())) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    Bundle bundle = new Bundle();
                    bundle.putString("redpacketType",RedPacketType.XiaoBaRedPacket.getValue());
                    UIRouterUtils.openRouterUri(MicroCoinWithdrawActivity.this, "xblife://assets/microcoin/withdraw/result", bundle);
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
            }
        });
    }

    /**
     * 小巴红包转赠
     */
    private void doXBRedPacketToPersonalRedPacket(String paypassword)
    {
        Map<String, String> params = new HashMap<>();
        String inputMoney = StringUtils.getEditTextStr(et_cash_money);
        if (cheInputIsEmpty(inputMoney)) return;
        // Unlike the withdraw requests, the raw field text is sent, so "10" stays "10".
        params.put("money", inputMoney);
        params.put("trader_code", paypassword);
        XBRedPacketToPersonalRecPacketApi api = new XBRedPacketToPersonalRecPacketApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if ("SUCCESS".equals(bean.getCodeStr())) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    XBRedPacketToPersonalBean redPacketToPersonalBean = JsonUtils.fromJson(bean.getData(), XBRedPacketToPersonalBean.class);
                    Bundle bundle = new Bundle();
                    // When the response data cannot be parsed into XBRedPacketToPersonalBean, the
                    // detail page is opened with id "0".
                    bundle.putString("id",String.valueOf(redPacketToPersonalBean == null ? 0:redPacketToPersonalBean.getId()));
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer/detail", bundle );
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
            }
        });
    }



    /**
     * 处理事件：类型 5 刷新用户信息和余额，类型 43 关闭页面
     *
     * @param event
     */
    @Override
    public void onEvent(CommonEvent event) {
        // A refresh reloads the user and balances, and the balance success then recomputes caps
        // and labels. A close event finishes this screen.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
            httpCoinMoney();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        }
    }

    @Override
    public void inputFinish( String inputCode) {
        // Each completed password triggers a fresh verification request; the withdraw or transfer
        // is only sent from that request's success handler.
        isSimplePayPassword(inputCode);
    }


    @Override
    public void onComplete(boolean success) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending EditTextHelper changes, stops event delivery, dismisses the last
        // password popup and releases the keyboard.
        EditTextHelper.getInstance().cancelEditTextChange();
        EventManager.getInstance().unsubscribe(this);
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }


    private void showDialogPayPassword() {
        // Created once and reused. The click listener is set again on every show, each time to the
        // same dismiss-and-route behaviour.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(
                    activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
                //修改登录密码
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }

    /**
     * Recomputes the active cap and refreshes labels from whatever balances, limits and rule texts
     * have arrived so far. It then re-runs the lenient check so an amount already typed is
     * validated again.
     */
    private void showTransferTypeInfo() {
        if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue()))
        {
            //个人红包
            mWithdrawCoin = mWithdrawMax;

            tv_transfer_type.setText("提现到个人余额");
            tv_rule_tip.setText(withdrawalRulesIntroduction);
            // The cap is printed on a second line inside the same label, below the current
            // balance.
            tv_can_cash_total_money.setText(String.format("当前红包 %s\n\n单次可提现最大金额 %s", StringUtils.formatBalance4(nowCoin),StringUtils.formatBalance4(mWithdrawMax)));
            tvOprTypeTips.setText("输入提现金额");

        }else{

            Log.e("tag","小巴提现");
            //小巴红包
            if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())){
                // Takes the smaller of balance and configured maximum: a balance of 80 with a
                // maximum of 500 gives 80. XiaoBa transfer mode leaves the cap unchanged because
                // it checks only the balance.
                mXBWithdrawCoin = nowXBCoin > mXBWithdrawMax ? mXBWithdrawMax:nowXBCoin;
                tv_transfer_type.setText("提现到小巴余额");
                tv_rule_tip.setText(xbWithdrawalRulesIntroduction);
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
                tvOprTypeTips.setText("输入提现金额");

            }else{
                tv_transfer_type.setText("转账至个人红包");
                tv_rule_tip.setText(xbTransferRulesIntroduction);
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowXBCoin)));
                tvOprTypeTips.setText("输入转账金额");

            }
        }

        // checkMsg(true) overwrites tv_can_cash_total_money whenever the field holds text, so the
        // label just set remains only for an empty field.
        checkMsg(true);
    }

    /**
     * 检验转账金额
     * @return true 为空 false不为空
     */
    private boolean cheInputIsEmpty(String moneyInput){
        // Returns true when the input must be rejected: empty, not numeric according to
        // StringUtils.isNum, or parsing to 0. Each case shows a toast.
        if (TextUtils.isEmpty(moneyInput)){

            ToastUtils.showToast("请输入转账金额");
            return true;
        }

        if (!StringUtils.isNum(moneyInput)){
            ToastUtils.showToast("请输入有效金额");
            return true;
        }
        if (StringUtils.strToDouble(moneyInput) == 0){

            ToastUtils.showToast("请输入转账金额");
            return true;
        }
        return false;

    }

    /**
     * 是否展示小数点
     * @return
     */
    private boolean isshowDot(){
        // True only for the XiaoBa type combined with the transfer operation.
        return redpacketType.equals(RedPacketType.XiaoBaRedPacket.getValue()) && redpacketOprType.equals(RedPacketOprType.RedPacketTransfer.getValue());
    }
}
