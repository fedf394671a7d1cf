/*
 * Drives a screen for moving a red-packet balance out, chosen by the Intent extras redpacketType
 * and redpacketOprType: a withdrawal from the personal or XB red packet, or a transfer from the XB
 * red packet into the personal one. Loading is a chain of requests: the personal withdraw config,
 * then the XB config, then balances and rule text, each filling fields that checkMsg reads. A
 * custom number keyboard feeds the amount field, and each change runs checkMsg in live mode to
 * update the hint labels. Submitting runs checkMsg in submit mode, then an identity check and a
 * pay-password popup. The verified password goes to one of three transfer requests, whose success
 * posts COIN_WITHDRAW_SUCCESS, opens a result route and finishes the activity.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.content.Context;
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
import com.garbezo.xiaoba.life.assets.api.XBPTRedPacketToPersonalRecPacketApi;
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
 * Gets the finished pay password through OnPasswordInputFinish.inputFinish and receives
 * CommonEvent broadcasts through onEvent.
 */
public class PTMicroCoinWithdrawActivity extends BaseAssetsActivity implements EditTextHelper.EditTextListener
        , EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {

    /**
     * tv_can_cash_total_money carries both the balance or net-amount hint and the live validation
     * errors; tv_can_cash_today_money shows the daily limit, for the personal red packet only.
     */
    private TextView tv_can_cash_total_money, tv_can_cash_today_money;
    private MoneyEditText et_cash_money;
    private TextView tv_rule_tip;
    private RelativeLayout rl_select_transfer_type;
    private TextView tv_transfer_type;
    private ImageView iv_personal_checkbox,  iv_xb_checkbox;
    private TextView tv_title;
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * 输入金钱的弹窗框
     */
    private NumberKeyboardPopupWindow keyboardPopupWindow;

    /**
     * Taken from the cached user info, or from the UserInfoApi response if none is cached;
     * supplies the coin id for a non-invest personal withdrawal.
     */
    private UserInfoBean mUserInfoBean;
    private int mAccountId;
    /**
     * 提现费率
     */
    private double mWithdrawRate;
    /**
     * 最多可提现
     */
    private double mWithdrawMax;

    /**
     * 提现费率
     */
    private double mXBWithdrawRate;
    /**
     * 最多可提现
     */
    private double mXBWithdrawMax;

    /**
     * 小巴提现额度
     */
    private double mXBWithdrawCoin;

    private PopupWindow popupWindow;
    private PasswordView375 passwordView;

    /**
     * 剩余可提现额度
     */
    private double mWithdrawCoin;

    /**
     * 补贴
     */
    private double mSubsidyCoin;
    private MineAssetsInfoBean.DataBean dataBean;

    /**
     * Current personal red-packet balance from the assets request. It stays 0 until that request
     * succeeds, so before then any positive amount fails the balance check.
     */
    private double nowCoin;

    private TextView tvOprTypeTips;

    /**
     * 小巴现金
     */
    private double nowXBCoin;

    /**
     * 金额权限
     */
    int creditsLimit;

    /**
     * 可提现总金额
     */
    double accountCoin;

    /**
     * These fields, together with creditsLimit, accountCoin, redpacketType and redpacketOprType,
     * are package-private so the generated Autowired class in this package can assign them from
     * Intent extras.
     */
    String mCoinId;
    String withdrawType;
    String projectId;

    /**
     * 红包类型
     */
    String redpacketType;

    /**
     * 红包操作类型
     */
    String redpacketOprType;

    /**
     * Config responses for the personal and XB accounts; the XB request is made only from the
     * success callback of the personal one.
     */
    private MicroWithdrawConfigBean mWithdrawConfigBean;
    private MicroWithdrawConfigBean mXBWithdrawConfigBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_do_cash;
    }

    @Override
    protected void onCreateViewBefore() {
        // autowire fills the Intent-backed fields. Subscribing here lets onEvent receive
        // CommonEvent posts until onDestroy unsubscribes.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView() {

        tv_title = ((TextView) findViewById(R.id.tv_title_bar_title_text));
        tv_can_cash_total_money = ((TextView) findViewById(R.id.tv_can_cash_total_money));
        et_cash_money = ((MoneyEditText) findViewById(R.id.et_cash_money));

        tv_rule_tip = ((TextView) findViewById(R.id.tv_rule_tip));

        tv_transfer_type = ((TextView) findViewById(R.id.tv_transfer_type));
        rl_select_transfer_type = ((RelativeLayout) findViewById(R.id.rl_select_transfer_type));

        tv_can_cash_today_money = (TextView) findViewById(R.id.tv_can_cash_today_money);
        tvOprTypeTips = (TextView) findViewById(R.id.tvOprTypeTips);

        tv_transfer_type.setText("转出到个人红包");
        tv_title.setText("红包转出");
        // Removes the length cap and turns off the field's own number-size check; amount limits
        // are enforced by checkMsg.
        et_cash_money.setMaxLength(Integer.MAX_VALUE);
        et_cash_money.setCheckNumSize(false);

        // The custom keyboard writes into et_cash_money; isshowDot always returns true.
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_cash_money, false, isshowDot());
        keyboardPopupWindow.setPointerLength(4);

        // 延迟让输入框获取焦点
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Runs 500 ms later and acts only if the window has focus by then. In that case it
                // passes false to refreshKeyboardOutSideTouchable and moves focus to the amount
                // field, which fires the focus listener below.
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_cash_money.setFocusable(true);
                    et_cash_money.setFocusableInTouchMode(true);
                    et_cash_money.requestFocus();
                }
            }
        }, 500);

    }
    private boolean isshowDot() {
        return true;
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        keyboardPopupWindow.setSubmitListener(() -> {
            // cheInputIsEmpty blocks empty, non-numeric or zero input. checkMsg(false) then
            // applies the toast-based limit checks before the identity check and the pay-password
            // popup.
            if (cheInputIsEmpty(StringUtils.getEditTextStr(et_cash_money))) return;
            // 跳到用户身份验证流程
            if (checkMsg(false)) {
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        // The password popup opens only when AuthenticationUtils reports that a
                        // pay password is set for the user.
                        if (AuthenticationUtils.isSetPassword(PTMicroCoinWithdrawActivity.this, mUserInfoBean)) {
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
        et_cash_money.setOnClickListener(view -> {
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
            }
        });

        et_cash_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Once the window has focus, each focus change updates the keyboard's
                // outside-touch flag. Gaining focus also hides the system soft keyboard, so only
                // the custom number keyboard is used.
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }

                if (hasFocus) {
                    hideSoftInputFromWindow();
                }

            }
        });

        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-runs the live validation on every edit so the hint labels track the typed
                // amount.
                checkMsg(true);
            }
        });

        rl_select_transfer_type.setOnClickListener(view -> {
        });
    }

    @Override
    public void initData() {
        // Uses the cached user info when present. Otherwise getUserInfo fetches it asynchronously,
        // and mAccountId stays 0 until it returns.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean == null) {
            // 获取用户信息
            getUserInfo();
        } else {
            mAccountId = mUserInfoBean.getAccount_id();
        }

        // Starts the loading chain. Each step is started only from the previous step's success
        // callback, so a failure in the personal or XB config request stops everything after it.
        getWithdrawConfig();
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(et_cash_money.getWindowToken(), 0);
    }


    /**
     * Mirrors window focus from onWindowFocusChanged; keyboard calls are guarded on it.
     */
    private boolean isUiCreated = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isUiCreated = hasFocus;
    }

    /**
     * Filled by the platform-detail requests. showTransferTypeInfo displays only
     * xbTransferRulesIntroduction.
     */
    private String withdrawalRulesIntroduction = "";
    private String xbWithdrawalRulesIntroduction = "";
    private String xbTransferRulesIntroduction = "";

    /***
     * 提现说明
     */
    private void getPlatformInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("serial_num", "xbsh_pthb");
        PlatformDetailApi platformDetailApi = new PlatformDetailApi(map);
        HttpUtils.doHttp(activity, platformDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                String content = JsonUtils.getJsonObject(info.getData(), "content");
                // Empty content leaves the stored text unchanged and skips the label refresh.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                withdrawalRulesIntroduction = content;
                showTransferTypeInfo();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /***
     * 红包转出说明
     */
    private void getXBRedPackettransferInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("serial_num", "xbsh_pthb");
        PlatformDetailApi platformDetailApi = new PlatformDetailApi(map);
        HttpUtils.doHttp(activity, platformDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                String content = JsonUtils.getJsonObject(info.getData(), "content");
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                xbTransferRulesIntroduction = content;
                showTransferTypeInfo();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取个人的余额和补贴
     */
    private void httpCoinMoney() {
        Map<String, String> map = new HashMap<>();
        // Invest accounts query accountType 2 with projectId as the investment id; everything else
        // uses accountType 1 without one.
        if ("invest".equals(withdrawType)) {
            map.put("accountType", "2");
            map.put("investmentId", projectId);
        } else {
            map.put("accountType", "1");
        }

        HomeAssetsInfoApi homeAssetsInfoApi = new HomeAssetsInfoApi(map);

        HttpUtils.doHttp(activity, homeAssetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                dataBean = info.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                if (dataBean == null) return;
                // Stores both balances and the subsidy, then refreshes the labels and re-validates
                // the current input against the new numbers.
                nowCoin = dataBean.getNowCoin();
                nowXBCoin = dataBean.getSbCoin();
                //补贴
                mSubsidyCoin = dataBean.getSubsidyCoin();

                showTransferTypeInfo();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取用户信息，存储用户信息
     */
    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp(activity, userInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                mUserInfoBean = info.getDataAsBean(UserInfoBean.class);
                // Caches the fetched user so obtainUserInfo in initData can return it next time.
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                mAccountId = mUserInfoBean.getAccount_id();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取微币提现条件
     */
    private void getWithdrawConfig() {
        Map<String, String> map = new HashMap<>();

        // Same invest/other account-type split as httpCoinMoney, but without the investment id.
        if ("invest".equals(withdrawType)) {
            map.put("accountType", "2");
        } else {
            map.put("accountType", "1");
        }

        MicroWithdrawConfigApi microWithdrawConfigApi = new MicroWithdrawConfigApi(map);
        // Only this first request in the chain turns on the wrapped progress indicator; the
        // follow-up requests do not set it.
        microWithdrawConfigApi.setShowProgress(true);
        microWithdrawConfigApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, microWithdrawConfigApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                mWithdrawConfigBean = info.getDataAsBean(MicroWithdrawConfigBean.class);
                if (mWithdrawConfigBean == null) return;

                // 提现费率
                mWithdrawRate = mWithdrawConfigBean.getWithdrawRate();
                // 最多可提现
                mWithdrawMax = mWithdrawConfigBean.getWithdrawMax();
                // mWithdrawCoin is assigned only here, so the daily remaining limit that is shown
                // and checked equals the configured maximum.
                mWithdrawCoin = mWithdrawMax;

                getXBWithdrawConfig();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取小巴微币提现条件
     */
    private void getXBWithdrawConfig() {
        XBMicroWithdrawConfigApi microWithdrawConfigApi = new XBMicroWithdrawConfigApi();

        HttpUtils.doHttp(activity, microWithdrawConfigApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                Log.e("tag", "Thread--->" + Thread.currentThread().getName());
                Log.e("tag", "获取小巴提现限制条件");
                mXBWithdrawConfigBean = info.getDataAsBean(MicroWithdrawConfigBean.class);
                if (mXBWithdrawConfigBean == null) return;

                // 提现费率
                mXBWithdrawRate = mXBWithdrawConfigBean.getWithdrawRate();
                // 最多可提现
                mXBWithdrawMax = mXBWithdrawConfigBean.getWithdrawMax();
                // Same as the personal config: the XB daily limit equals the XB maximum.
                mXBWithdrawCoin = mXBWithdrawMax;
                // Starts the balance request and both rule-text requests one after another without
                // waiting. Each calls showTransferTypeInfo on success, so the labels may refresh
                // up to three times.
                httpCoinMoney();
                getPlatformInfo();
                getXBRedPackettransferInfo();
            }

            @Override
            public void onError(ApiException e) {

                Log.e("tag", "获取小巴提现限制条件失败");
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeated clicks; only the title-bar back icon is handled here, and it
        // closes the screen.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }


    /**
     * 提现校验
     */
    public boolean checkMsg(boolean isInputChanged) {

        // 输入监听
        if (isInputChanged) {

            // Live mode (isInputChanged true) updates the two hint labels for the typed amount, in
            // orange-red for an error and grey otherwise. It returns false only when a limit
            // fails.
            String editTextStr = StringUtils.getEditTextStr(et_cash_money);

            if (!TextUtils.isEmpty(editTextStr)) {


                double inputBalance = StringUtils.strToDouble(editTextStr);

                // Four cases follow, chosen by redpacketType (personal or not) and
                // redpacketOprType (withdraw or not): personal withdraw, personal other
                // (maintenance notice), XB withdraw, and XB transfer to personal.
                if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())) {

                    if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())) {
                        // 个人红包普通提现

                        if (inputBalance > nowCoin) {
                            // The live check order is balance, then daily limit, then the
                            // multiple-of-100 rule, and the first failure wins. Example: with
                            // nowCoin 50 and mWithdrawCoin 30, an input of 40 passes the balance
                            // check and fails the daily limit.
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        if (inputBalance > mWithdrawCoin) {
                            tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mWithdrawCoin));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        // When creditsLimit is 1, the amount must be a whole multiple of 100. 300
                        // % 100 is 0 and passes; 250 % 100 is 50 and 100.5 % 100 is 0.5, so both
                        // fail.
                        if (creditsLimit == 1 && inputBalance % 100 != 0) {
                            tv_can_cash_total_money.setText("提现金额需要是100的整数倍");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        // 扣除手续费后的到账金额
                        tv_can_cash_total_money.setText(String.format("扣除手续费后到账金额%s", StringUtils.formatBalance4(inputBalance * (1 - mWithdrawRate))));
                        // The net amount shown is inputBalance * (1 - mWithdrawRate), passed
                        // through formatBalance4. For example, an input of 200 at rate 0.01 gives
                        // 198.
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                        tv_can_cash_today_money.setText(String.format("当日可提现 %s", StringUtils.formatBalance4(mWithdrawCoin)));
                        tv_can_cash_today_money.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast("该功能正在维护中");
                        tv_can_cash_today_money.setVisibility(View.GONE);
                    }


                } else {
                    // 小巴红包转出

                    tv_can_cash_today_money.setVisibility(View.GONE);

                    // XB withdraw mirrors the personal case against nowXBCoin and mXBWithdrawCoin,
                    // with no multiple-of-100 rule; the today label stays hidden in every XB case.
                    if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())) {
                        // 小巴金额提现

                        if (inputBalance > nowXBCoin) {
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        if (inputBalance > mXBWithdrawCoin) {
                            tv_can_cash_total_money.setText(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        // 扣除手续费后的到账金额
                        tv_can_cash_total_money.setText(String.format("实际到账金额为￥%s", StringUtils.formatBalance4(inputBalance * (1 - mXBWithdrawRate))));
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                    } else {
                        // 转到个人余额

                        if (inputBalance > accountCoin) {
                            // Transfer to personal is limited only by accountCoin from the Intent.
                            // When it passes, the label shows what would remain: accountCoin 80
                            // and input 30 shows 50.
                            tv_can_cash_total_money.setText("输入金额大于当前余额");
                            tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        }

                        // 转出后剩余的红包数
                        tv_can_cash_total_money.setText(String.format("当前剩余%s", StringUtils.formatBalance4(accountCoin - inputBalance)));
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                    }


                }


            } else {
                // Empty input resets the label to the starting balance accountCoin; the today
                // label appears only for the personal red packet.
                if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())) {
                    // 普通红包
                    tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(accountCoin)));
                    tv_can_cash_today_money.setText(String.format("当日可提现 %s", StringUtils.formatBalance4(mWithdrawCoin)));
                    tv_can_cash_today_money.setVisibility(View.VISIBLE);
                } else {
                    // 小巴红包
                    tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(accountCoin)));
                    tv_can_cash_today_money.setVisibility(View.GONE);
                }

                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        }

        // Submit mode reports problems by toast instead of in the labels. It checks zero first,
        // then the daily limit, then the balance, the reverse of the live order, so input above
        // both limits gets the daily-limit message here.
        String editTextStr = StringUtils.getEditTextStr(et_cash_money);
        if (!TextUtils.isEmpty(editTextStr)) {


            double inputBalance = StringUtils.strToDouble(editTextStr);

            if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())) {
                if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())) {
                    // 个人红包普通提现

                    if (inputBalance == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    }


                    if (inputBalance > mWithdrawCoin) {
                        showToast(String.format("当日最多可提现%s红包", mWithdrawCoin));
                        return false;
                    }

                    if (inputBalance > nowCoin) {
                        showToast("您的余额不足");
                        return false;
                    }

                    if (creditsLimit == 1 && inputBalance % 100 != 0) {
                        showToast("提现金额需要是100的整数倍");
                        return false;
                    }

                } else {
                    // 个人红包转个人余额
                    ToastUtils.showToast("该功能维护中");
                }


            } else {
                // 小巴红包
                if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())) {
                    // 小巴金额提现

                    if (inputBalance == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    }


                    if (inputBalance > mXBWithdrawCoin) {
                        showToast(String.format("当日最多可提现%s红包", mXBWithdrawCoin));
                        return false;
                    }

                    if (inputBalance > nowXBCoin) {
                        showToast("您的余额不足");
                        return false;
                    }

                } else {
                    // Transfer to personal has no daily limit; only zero and amounts above
                    // accountCoin are rejected.
                    if (inputBalance == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    }
                    if (inputBalance > accountCoin) {
                        showToast("输入金额大于当前余额");
                        return false;
                    }

                }


            }


        }

        // Empty input reaches this return and passes; the submit listener and the request methods
        // reject it earlier through cheInputIsEmpty.
        return true;
    }


    /**
     * 显示支付密码框
     */
    private void showPayPupWindow() {

        // A new password view and popup are built on every call. The popup is focusable and fills
        // the screen, so it takes input until closePopupWindow dismisses it.
        passwordView = new PasswordView375(this);

        passwordView.setOnFinishInput(this);

        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        View view = passwordView.findViewById(R.id.view_popuwindow_bg);

        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(v -> {
            // The forgot-password link opens the change-password route while the popup stays open.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
        });

        // Touching the dimmed background closes the popup; returning false leaves the touch
        // unconsumed.
        view.setOnTouchListener((view1, motionEvent) -> {
            closePopupWindow();
            return false;
        });

        passwordView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            closePopupWindow();
        });

        // 处理手机返回键
        passwordView.setFocusable(true);
        // The view must be focusable in touch mode for its OnKeyListener to receive the back key.
        // Back closes the popup, and returning false lets the event continue.
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener((v1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closePopupWindow();
            }
            return false;
        });

        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Does nothing unless the popup exists and is showing; after dismissing it, it also hides the
     * soft keyboard.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * 验证支付密码
     */
    private void isSimplePayPassword(final String txt) {

        Map<String, String> map = new HashMap<>();
        map.put("traders_password", txt);
        map.put("type", "1");

        AssetsVerificationPayPasswordApi assetsVerificationPayPasswordApi = new AssetsVerificationPayPasswordApi(map);
        assetsVerificationPayPasswordApi.setShowProgress(true);
        assetsVerificationPayPasswordApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, assetsVerificationPayPasswordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                // Only code 0 moves on and closes the popup. is_simple equal to "1" opens the
                // reset-password dialog instead of submitting; a null bean or is_simple ends the
                // flow here. Otherwise, personal with RedPacketTransfer only shows a maintenance
                // toast and any other personal operation calls doBalanceCash. XB withdraw calls
                // doXBBalanceCash, and any other XB operation calls the transfer request.
                if (info.getCode() == 0) {
                    closePopupWindow();
                    SimplePayPasswordBean.DataBean bean = info.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (bean != null && bean.getIs_simple() != null) {
                        if (bean.getIs_simple().equals("1")) {
                            // 设置交易密码
                            showDialogPayPassword();
                        } else {
                            // 提现
                            if (redpacketType.equals(RedPacketType.PersonRedPacket.getValue())) {
                                // 普通微币转出
                                if (redpacketOprType.equals(RedPacketOprType.RedPacketTransfer.getValue())) {
                                    ToastUtils.showToast("正在维护中...");
                                } else {
                                    doBalanceCash(txt);
                                }
                            } else {
                                // 小巴微币转出
                                if (redpacketOprType.equals(RedPacketOprType.RedPacketWithDraw.getValue())) {
                                    doXBBalanceCash(txt);
                                } else {
                                    doXBRedPacketToPersonalRedPacket(txt);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                closeWait();
                // On failure the popup stays open and the typed password is cleared so it can be
                // entered again.
                passwordView.clearPassword();
            }
        });
    }

    /**
     * 提交提现申请
     */
    private void doBalanceCash(String payPsw) {
        Map<String, String> map = new HashMap<>();

        String editTextStr = StringUtils.getEditTextStr(et_cash_money);

        // The field text is read again at send time, so it is re-checked here.
        if (cheInputIsEmpty(editTextStr)) return;

        // The amount is sent as a parsed double, so "12" goes out as "12.0".
        map.put("money", String.valueOf(StringUtils.strToDouble(editTextStr)));
        map.put("traderCode", payPsw);

        // Invest withdrawals use the coin id from the Intent. Others use the user's coin id, and
        // coinId is omitted if user info has not loaded.
        if ("invest".equals(withdrawType)) {
            map.put("coinId", mCoinId);
        } else {
            if (mUserInfoBean != null) {
                map.put("coinId", String.valueOf(mUserInfoBean.getCoin_id()));
            }
        }


        WithdrawCoinApi withdrawCoinApi = new WithdrawCoinApi(map);
        withdrawCoinApi.setShowProgress(true);
        withdrawCoinApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, withdrawCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                // This API signals success with code 0, while the two XB requests compare
                // getCodeStr to "SUCCESS". On success it broadcasts COIN_WITHDRAW_SUCCESS, opens
                // the result route and closes this screen.
                if (info.getCode() == 0) {
                    EventManager.getInstance().postEvent(
                            new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    UIRouterUtils.openRouterUri(PTMicroCoinWithdrawActivity.this, "xblife://assets/microcoin/withdraw/result");
                    finish();
                }

            }

            @Override
            public void onError(ApiException e) {
                closeWait();
            }
        });
    }

    /**
     * 提交小巴提现申请
     */
    private void doXBBalanceCash(String payPsw) {
        Map<String, String> map = new HashMap<>();

        String editTextStr = StringUtils.getEditTextStr(et_cash_money);

        if (cheInputIsEmpty(editTextStr)) return;

        map.put("money", String.valueOf(StringUtils.strToDouble(editTextStr)));
        map.put("trader_code", payPsw);


        XBWithdrawCoinApi xBWithdrawCoinApi = new XBWithdrawCoinApi(map);
        xBWithdrawCoinApi.setShowProgress(true);
        xBWithdrawCoinApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, xBWithdrawCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                if ("SUCCESS".equals(info.getCodeStr())) {
                    EventManager.getInstance().postEvent(
                            new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    Bundle bundle = new Bundle();
                    // Tells the result screen the XB red-packet type; the personal path opens the
                    // same route without a bundle.
                    bundle.putString("redpacketType", RedPacketType.XiaoBaRedPacket.getValue());
                    UIRouterUtils.openRouterUri(PTMicroCoinWithdrawActivity.this, "xblife://assets/microcoin/withdraw/result", bundle);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {


                closeWait();
            }
        });
    }

    /**
     * 小巴微币转换到个人微币
     */
    private void doXBRedPacketToPersonalRedPacket(String payPsw) {
        Map<String, String> map = new HashMap<>();

        String editTextStr = StringUtils.getEditTextStr(et_cash_money);

        if (cheInputIsEmpty(editTextStr)) return;

        map.put("app_id", "YOUR_APP_ID");
        // Unlike the other two requests, this one sends the raw field text as money rather than a
        // parsed double.
        map.put("money", editTextStr);
        map.put("trader_code", payPsw);


        XBPTRedPacketToPersonalRecPacketApi xBPTRedPacketToPersonalRecPacketApi = new XBPTRedPacketToPersonalRecPacketApi(map);
        xBPTRedPacketToPersonalRecPacketApi.setShowProgress(true);
        xBPTRedPacketToPersonalRecPacketApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, xBPTRedPacketToPersonalRecPacketApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean info) {
                if ("SUCCESS".equals(info.getCodeStr())) {
                    EventManager.getInstance().postEvent(
                            new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));

                    XBRedPacketToPersonalBean detailBean = JsonUtils.fromJson(info.getData(), XBRedPacketToPersonalBean.class);

                    Bundle bundle = new Bundle();
                    // The detail route gets the created record's id, or "0" when the response data
                    // does not parse into a bean.
                    bundle.putString("id", String.valueOf(detailBean == null ? 0 : detailBean.getId()));
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer/detail", bundle);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                closeWait();
            }
        });
    }

    @Override
    public void onComplete(boolean b) {

    }

    @Override
    public void onEvent(CommonEvent event) {
        // A user-info refresh reloads both the user and the balances; the close-middle-page event
        // finishes this screen.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
            httpCoinMoney();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        }
    }

    @Override
    public void inputFinish(String txt) {
        // Called by PasswordView375 once the password has been fully entered.
        isSimplePayPassword(txt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared EditTextHelper change, drops the event subscription, dismisses a
        // password popup that may still be attached, and calls releaseResources on the keyboard
        // popup.
        EditTextHelper.getInstance().cancelEditTextChange();
        EventManager.getInstance().unsubscribe(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }


    private void showDialogPayPassword() {
        // The dialog is created once and reused, and its click listener is set again on every
        // show. Confirm opens the change-password route; cancel only dismisses.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });

    }

    private void showTransferTypeInfo() {
        // 默认显示个人
        tv_transfer_type.setText("转出到个人红包");
        // The label is reset to accountCoin here, and checkMsg(true) then overwrites it to match
        // whatever is currently typed.
        tv_rule_tip.setText(xbTransferRulesIntroduction);
        tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(accountCoin)));
        tvOprTypeTips.setText("输入转账金额");
        checkMsg(true);
    }

    private boolean cheInputIsEmpty(String editTextStr) {

        // Returns true, which blocks the caller, for empty text, text that StringUtils.isNum
        // rejects, or a value that parses to zero such as "0.00", each with a toast.
        if (TextUtils.isEmpty(editTextStr)) {
            ToastUtils.showToast("请输入转账金额");
            return true;
        } else if (!StringUtils.isNum(editTextStr)) {
            ToastUtils.showToast("请输入有效金额");
            return true;
        } else if (StringUtils.strToDouble(editTextStr) == 0) {
            ToastUtils.showToast("请输入转账金额");
            return true;
        }

        return false;
    }

}
