/*
 * Runs the balance withdrawal screen: the user enters an amount on a custom numeric keypad, picks
 * a withdraw channel in a dialog, and confirms with a trade password. The injected type (1, 2 or
 * 3) sets the title, the prompt text to load, whether the agreement row is shown, and which submit
 * API is called. initData starts a chain of three requests: withdraw info, then bound accounts,
 * then wallet status. Their results feed the channel dialog. Picking a channel (doCheck) loads
 * that channel's limits, and checkMsg tests against them both while the user types and on submit.
 * A successful withdrawal opens the result page, posts BALANCE_WITHDRAW_SUCCESS and finishes the
 * activity.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.CheckWithDrawApi;
import com.garbezo.xiaoba.life.assets.api.LastWithdrawAccountApi;
import com.garbezo.xiaoba.life.assets.api.RecordMemberWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.RecordShellBuyWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.WithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawCreateBean;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawHistoryBean;
import com.garbezo.xiaoba.life.assets.bean.LastWithdrawAccountBean;
import com.garbezo.xiaoba.life.assets.bean.MemberWalletBean;
import com.garbezo.xiaoba.life.assets.bean.MoneyConfigBean;
import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.widget.WithdrawalWayDialog;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.CheckMemberWalletApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.api.BankWithdrawInfoApi;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 提现页面
 * <p>
 * 1.限制提现单笔和当日限额
 */
public class BalanceWithdrawalActivity extends BaseAssetsActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish, WithdrawalWayDialog.DidCallback {
    /**
     * Filled from the "total_balance" extra by the generated injector. It is the balance cap in
     * checkMsg and the amount used by the fill-all button.
     */
    double maxMoney;
    /**
     * Filled from the "type" extra. 1, 2 and 3 each get their own title in initData. Types 1 and 3
     * require the agreement checkbox on submit. Only type 1 uses personalWithdrawable and
     * RecordMemberWithdrawApi.
     */
    int type;

    private int memberId;
    private TextView tv_title;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private TextView tv_can_cash_total_money;
    private MoneyEditText et_money;
    private WithdrawalWayDialog mDialog;
    private RecordDetailBean.WithdrawAccount walletBankBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreateViewBefore, so that binding-change events stop
        // arriving once the activity is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills maxMoney and type from the intent; initView and initData branch on them.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    /**
     * Set from the wallet status in checkMemberWallet. It reaches the dialog only when the dialog
     * is constructed.
     */
    private boolean hasWallet;
    private boolean isUiCreated = false;


    private LastWithdrawAccountBean accountBean;
    private BalanceWithdrawHistoryBean balanceWithdrawHistoryBean;
    private UserInfoBean userData;
    private PopupWindow popupWindow;

    private ImageView iv_agree_status_icon;
    private TextView text_bind_account;
    private CircleImageView iv_bind_img;


    /**
     * Set in checkMemberWallet. Like hasWallet, it is passed to the dialog only at construction,
     * not through setData.
     */
    private boolean isBinding = false;
    private MoneyConfigBean mConfigBean;
    /**
     * The limits below come from getWithdrawConfig. Until a reply arrives they stay 0, so any
     * positive amount fails the per-transaction maximum check.
     */
    private double onceMaxAmount;
    private double dayTotalAmount, dayWithdrawNum;

    private MemberWalletBean walletBean;
    private PasswordView375 mPasswordView375;

    private LinearLayout ll_privacy;
    private TextView tv_all_money;
    private TextView tv_warm_prompt;
    private double onceMinAmount;
    private TextView text_type_str;
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();
    private List<AccountBindsBean.YztCustomer> bankList = new ArrayList<>();
    /**
     * Used only when type is 1; parsed from the config reply's personal withdrawable field.
     */
    private double personalWithdrawable;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_withdrawal;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        ll_privacy = findViewById(R.id.ll_privacy);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);

        tv_all_money = findViewById(R.id.tv_all_money);
        tv_warm_prompt = findViewById(R.id.tv_warm_prompt);


        text_type_str = findViewById(R.id.text_type_str);
        iv_bind_img = findViewById(R.id.iv_bind_img);
        text_bind_account = findViewById(R.id.text_bind_account);
        et_money = findViewById(R.id.et_money);


        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        // Initial hint showing the full injected balance, formatted by formatBalance2.
        tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));

        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);

        // Focus is moved to the amount field 500 ms after initView rather than immediately; the
        // null check only guards the keyboard field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(false);
                    //EditText输入框获取焦点
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);
        // Types 1 and 3 show the agreement row and type 2 hides it; type 3 also hides the
        // withdraw-all button. Any other type leaves the layout's default visibility.
        if (type == 1) {
            ll_privacy.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            ll_privacy.setVisibility(View.VISIBLE);
            tv_all_money.setVisibility(View.GONE);

        } else if (type == 2) {
            ll_privacy.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // Sets the title and picks the prompt serial. Types 1 and 3 share the serial "xbsh_yetx".
        if (type == 1) {
            tv_title.setText("个人余额提现");
            getPlatformInfo("xbsh_yetx");
        } else if (type == 2) {
            tv_title.setText("小巴余额提现");
            getPlatformInfo("xbsh_xbyetx");
        } else if (type == 3) {
            tv_title.setText("红包提现");
            getPlatformInfo("xbsh_yetx");
        }
        userData = UserServiceUtils.obtainUserInfo();
        // memberId is filled only when cached user info exists.
        if (userData != null) {
            memberId = userData.getInfos().getMember_id();
        }
        // Starts the load chain: getBankTiXianTimesInfo, then getAccountBinds, then
        // checkMemberWallet, each step starting only from the previous step's success callback.
        getBankTiXianTimesInfo();
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.ll_bind, R.id.tv_all_money, R.id.iv_agree_status_icon, R.id.tv_privacy_agreement);
        // The keypad's submit key runs the submit-mode validation and opens the password popup
        // only if it passes. The entered password then reaches transferMoney through inputFinish.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                if (checkMsg(false)) {
                    showPayPupWindow();
                }
            }
        });


        et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including programmatic setText calls, reruns the live check; that
                // check only rewrites the hint and its result is discarded.
                checkMsg(true);
            }
        });
    }

    private boolean isAgreeProtocol = false;
    /**
     * 提现方式
     */
    private String channel;
    private String channelName;
    /**
     * Used only for the "per_bank" channel, where it is sent as account_no. It is reset to "" on
     * every doCheck.
     */
    private String accountNo = "";
    private int position;

    @Override
    public void onEvent(CommonEvent event) {
        // A binding change elsewhere reruns the whole load chain, so the dialog's account data is
        // refetched.
        if (EventType.BANK_ALIPAY_BINDING_STATE == event.getType()) {
            System.out.println("重新获取绑定状态");
            getBankTiXianTimesInfo();
        }
    }

    @Override
    public void doCheck(Bundle bundle) {
        // Called back by WithdrawalWayDialog with the chosen channel; a null bundle is ignored. An
        // unrecognised channel keeps the previous icon but still updates the label and fetches
        // limits.
        if (bundle != null) {
            channel = bundle.getString("channel");
            channelName = bundle.getString("channelName");
            // Reset first so that a previously chosen bank's number is not sent along with a
            // non-bank channel.
            accountNo = "";
            if ("yzt_customer".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
            } else if ("alipay".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("wx".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
            } else if ("pub_account".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("yzt_business".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_business);
            } else if ("per_bank".equals(channel)) {
                // Only "per_bank" carries a logo URL and account number in the bundle; the other
                // channels use bundled icons.
                String bankLogo = bundle.getString("bankLogo");
                accountNo = bundle.getString("accountNo");
                NetImageUtils.loadRoundImage(iv_bind_img, bankLogo, R.mipmap.assets_unbounded_bank);
            }
            iv_bind_img.setVisibility(View.VISIBLE);
            text_bind_account.setText(channelName);
            if (mDialog != null) {
                mDialog.close();
            }
            // Limits are refetched for each channel choice, because min, max and daily values
            // depend on both channel and type.
            getWithdrawConfig();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores fast repeat taps; this runs after super.onClick so the base class still sees
        // them.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.ll_bind) {
            // The dialog is built once, using hasWallet and isBinding as they are at that moment.
            // Later taps only hand it the current bindsBean. getAccountBinds can null mDialog,
            // which forces a rebuild with fresh flags.
            if (mDialog == null) {
                mDialog = new WithdrawalWayDialog(this, hasWallet, bindsBean, isBinding);
                mDialog.setIDidCallback(this);
            } else {
                mDialog.setData(bindsBean);
            }
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);//重新适配比例
                mDialog.show();
            }
        } else if (id == R.id.tv_all_money) {
            // Matches the layout's placeholder label, which stays until an account is chosen.
            if (text_bind_account.getText().equals("点击绑定您的账户")) {
                showToast("请先选择提现方式");
                return;
            }

            // Each setText fires afterTextChanged, so the live check runs after this line and
            // again after the type 1 line below; the type 1 hint is written last and stays.
            // Example: maxMoney 100 and personalWithdrawable 30 give a field of 30.00 and a hint
            // of balance 70.00 with withdrawable 0.
            et_money.setText(StringUtils.formatBalance2(maxMoney));
            if (type == 1) {
                et_money.setText(StringUtils.formatBalance2(personalWithdrawable));
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s，\n可提现余额 ￥%s", StringUtils.formatBalance2(maxMoney - personalWithdrawable), "0"));
            }
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
                //将光标移到文字后面
                StringUtils.setCursorAfter(et_money);
            }
        } else if (id == R.id.iv_agree_status_icon) {
            // The toggle is only read on submit, and only for types 1 and 3.
            isAgreeProtocol = !isAgreeProtocol;
            iv_agree_status_icon.setImageResource(isAgreeProtocol ? R.mipmap.assets_protocol_selected : R.mipmap.assets_protocol_default);
        } else if (id == R.id.tv_privacy_agreement) {

            // Opens the tax-withholding agreement page through the in-app browser route, with the
            // title bar hidden and a fixed title text.
            Bundle args = new Bundle();
            args.putString("url", Html5Url.PERSONAL_AGREEMENT);
            args.putBoolean("change_title", true);
            args.putBoolean("show_title", false);
            args.putString("title_text", "个税缴扣服务协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", args);

        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        // The finished password goes straight into the withdraw request; all amount checks already
        // ran before the popup opened.
        transferMoney(passwordStr);
    }

    /**
     * With isLive true, this only rewrites the hint under the amount field and its result is
     * ignored. With isLive false, it is the submit gate and shows toasts. Only the submit path
     * checks the agreement, zero and the remaining daily quota. Both paths check
     * personalWithdrawable.
     */
    public boolean checkMsg(boolean isLive) {
        if (isLive) {
            String moneyText = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(moneyText)) {
                // Live checks run in this order: channel, minimum, balance, type 1 withdrawable,
                // per-transaction maximum. The first failure writes an orange (#F9591B) hint.
                // Example: onceMinAmount 10, maxMoney 50, typed 60 passes the minimum and then
                // fails the balance check.
                double editMoney = Double.parseDouble(moneyText);

                if (StringUtils.isEmpty(channel)) {
                    tv_can_cash_total_money.setText("请选择提现方式");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                if (editMoney < onceMinAmount) {
                    tv_can_cash_total_money.setText("单笔最少提现金额需大于" + onceMinAmount);
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                if (editMoney > maxMoney) {
                    tv_can_cash_total_money.setText("提现金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                if (type == 1 && editMoney > personalWithdrawable) {//判断个人提现只能提现当前可提现的金额。
                    tv_can_cash_total_money.setText("提现金额大于可提现余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }


                if (editMoney > onceMaxAmount) {
                    tv_can_cash_total_money.setText("单笔提现金额最高为" + onceMaxAmount);
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                // A passing amount shows the remaining balance in grey. Example: maxMoney 100 and
                // a typed 30 give 70.00. Type 1 also shows personalWithdrawable minus the amount,
                // e.g. 50 minus 30 gives 20.00.
                tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(maxMoney - editMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                if (type == 1) {//用于实时显示个人余额减去可提现余额，和可提现余额的实时刷新。
                    tv_can_cash_total_money.setText(String.format("剩余 ￥%s\n剩余可提现余额 ￥%s", StringUtils.formatBalance2(maxMoney - editMoney), StringUtils.formatBalance2(personalWithdrawable - editMoney)));
                }
            } else {
                // An empty field brings back the full-balance hint. For type 1 this is replaced by
                // the balance plus the untouched withdrawable amount.
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
                if (type == 1) {//用于实时显示个人余额减去可提现余额，和可提现余额的实时刷新。
                    tv_can_cash_total_money.setText(String.format("剩余 ￥%s\n剩余可提现余额 ￥%s", StringUtils.formatBalance2(maxMoney), StringUtils.formatBalance2(personalWithdrawable)));
                }
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            // 判断是否同意了协议
            if (type == 1 || type == 3) {
                if (!isAgreeProtocol) {
                    showToast("请勾选同意后再进行提现");
                    return false;
                }
            }
            if (StringUtils.isEmpty(channel)) {
                showToast("请选择提现方式");
                return false;
            }
            String moneyText = StringUtils.getEditTextStr(et_money);
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            }

            if (!TextUtils.isEmpty(moneyText)) {
                double editMoney = Double.parseDouble(moneyText);
                // Zero is rejected separately because a configured onceMinAmount of 0 would let it
                // pass the minimum check.
                if (editMoney == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
                if (editMoney < onceMinAmount) {
                    showToast("单笔最少提现金额需大于" + onceMinAmount);
                    return false;
                }

                if (editMoney > maxMoney) {
                    showToast("提现金额大于当前余额");
                    return false;
                }
                if (type == 1 && editMoney > personalWithdrawable) {
                    showToast("提现金额大于可提现余额");
                    return false;
                }

                if (editMoney > onceMaxAmount) {
                    showToast("单笔提现金额最高为" + onceMaxAmount + "请修改后再试");
                    return false;
                }

                // This daily check exists only on the submit path. Example: a dayTotalAmount of
                // 200 and an amount of 250 show a toast and block the popup.
                if (editMoney > dayTotalAmount) {
                    showToast("今日提现额度剩余" + dayTotalAmount + "，请修改后再试");
                    return false;
                }

            }
        }
        return true;
    }


    /**
     * A new PasswordView375 and full-screen focusable PopupWindow are built on each call and
     * anchored at the bottom. The background, the close icon and the Back key all route to
     * closePopupWindow.
     */
    private void showPayPupWindow() {
        mPasswordView375 = new PasswordView375(this);
        mPasswordView375.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordView375, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordView375.findViewById(R.id.view_popuwindow_bg);

        mPasswordView375.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The forgot-password link opens the change-login-password route and leaves the
                // popup open.
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");

            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                closePopupWindow();
                // Returning false lets the touch keep propagating after the popup is dismissed.
                return false;
            }
        });
        mPasswordView375.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        mPasswordView375.setFocusable(true);
        mPasswordView375.setFocusableInTouchMode(true);
        mPasswordView375.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordView375, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Dismisses only a showing popup, then hides the soft keyboard using the amount field's window
     * token.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    private void hideSoftInputFromWindow() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }

    /**
     * Loads platform text by serial number. A non-empty "content" replaces the warm-prompt text;
     * an empty reply or an error leaves the layout text.
     */
    private void getPlatformInfo(String serial_num) {
        Map<String, String> map = new HashMap<>();
        map.put("serial_num", serial_num);
        PlatformDetailApi api = new PlatformDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                String content = JsonUtils.getJsonObject(commonBean.getData(), "content");
                if (!TextUtils.isEmpty(content)) {
                    tv_warm_prompt.setText(content);

                }

            }

            @Override
            public void onError(ApiException err) {
            }
        });
    }

    private AccountBindsBean bindsBean;

    private void getBankTiXianTimesInfo() {
        Map<String, String> map = new HashMap<>();
        // Only type 2 sends type "18"; the other types send an empty map.
        if (type == 2) {
            map.put("type", "18");
        }
        BankWithdrawInfoApi api = new BankWithdrawInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Stored for getAccountBinds, which copies its per-bank flag into bindsBean. An
                // error here stops the chain, so bindings are never loaded.
                balanceWithdrawHistoryBean = commonBean.getDataAsBean(BalanceWithdrawHistoryBean.class);
                getAccountBinds();

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void transferMoney(String trader_password) {
        // Blocks the request only when the account label is empty.
        if (text_bind_account.getText().equals("")) {
            showToast("请选择提现方式");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The amount is sent as the typed text, not as the parsed double that checkMsg tested.
        map.put("money", Objects.requireNonNull(et_money.getText()).toString());
        map.put("channel", channel);
        map.put("traders_password", trader_password);
        if ("per_bank".equals(channel)) {
            map.put("account_no", accountNo);
        }

        BaseApi baseApi;
        //判断是否两个接口
        if (type == 1) {
            baseApi = new RecordMemberWithdrawApi(map);
        } else {
            baseApi = new RecordShellBuyWithdrawApi(map);
        }
        baseApi.setShowProgress(true);
        baseApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, baseApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                BalanceWithdrawCreateBean createBean = commonBean.getDataAsBean(BalanceWithdrawCreateBean.class);
                // The page moves on only with a parsed create result. A null result or an error
                // leaves the password popup showing.
                if (createBean != null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "申请结果");
                    bundle.putString("ordersn", createBean.getOrdersn());
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/new/balance/withdraw/result", bundle);
                    // The success event is posted before finish so that other subscribers can
                    // refresh their balances.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_WITHDRAW_SUCCESS));
                    closePopupWindow();
                    BalanceWithdrawalActivity.this.finish();

                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getWithdrawConfig() {

        Map<String, Object> map = new HashMap<>();
        // Sends both channel and type, so limits differ per channel and per withdrawal kind. The
        // reply's limit fields are parsed from strings into the limit doubles.
        map.put("channel", channel);
        map.put("type", type);
        WithdrawConfigApi api = new WithdrawConfigApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    mConfigBean = commonBean.getDataAsBean(MoneyConfigBean.class);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                onceMinAmount = Double.parseDouble(mConfigBean.getOnceMinAmount());
                onceMaxAmount = Double.parseDouble(mConfigBean.getOnceMaxAmount());
                dayTotalAmount = Double.parseDouble(mConfigBean.getDayTotalAmount());
                dayWithdrawNum = Double.parseDouble(mConfigBean.getDayWithdrawNum());
                // Only type 1 reads personalWithdrawable and rewrites the hint to show balance and
                // withdrawable amount together.
                if (type == 1) {
                    personalWithdrawable = Double.parseDouble(mConfigBean.getPersonalWithdrawable());//个人可提现的余额

                    tv_can_cash_total_money.setText(String.format("当前余额 ￥%s，\n可提现余额 ￥%s", StringUtils.formatBalance2(maxMoney), StringUtils.formatBalance2(personalWithdrawable)));
                }
                // A used-up daily count only shows a toast, and only for the "alipay" and "wx"
                // channels; submission is not blocked by it.
                if (dayWithdrawNum <= 0) {
                    if ("alipay".equals(channel)) {
                        showToast("今日支付宝提现次数已满");
                    } else if ("wx".equals(channel)) {
                        showToast("今日微信提现次数已满");

                    }
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 获取已绑定的提现账户
     */
    private void getAccountBinds() {
        Map<String, Object> map = new HashMap<>();
        // Type 1 sends "1"; types 2 and 3 both send "18".
        map.put("type", type == 1 ? "1" : "18");
        CheckWithDrawApi api = new CheckWithDrawApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getData() != null) {
                    bindsBean = bean.getDataAsBean(AccountBindsBean.class);
                    // Depends on balanceWithdrawHistoryBean from the previous chain step, which is
                    // why this request starts only from that step's success callback.
                    bindsBean.setHavePerBankWithdraw(balanceWithdrawHistoryBean.isHavePerBankWithdraw());
                    mYztCustomerList.addAll(bindsBean.getYztCustomer());
                    // When per-bank accounts exist, any existing dialog is dropped so the next tap
                    // on the account row rebuilds it with current data.
                    if (bindsBean.getPerBank() != null) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog.close();
                            mDialog = null;
                        }
                        bankList.addAll(bindsBean.getPerBank());

                    }
                    // The wallet check runs last because its isBinding calculation reads the
                    // bindsBean stored just above.
                    checkMemberWallet();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 获取上一次提现的账户
     */
    private void getLastWithdrawAccount() {
        // Restores the last-used channel and its label, then loads that channel's limits. An empty
        // reply returns early, and exceptions are only logged.
        LastWithdrawAccountApi api = new LastWithdrawAccountApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    if (StringUtils.isEmpty(commonBean.getData())) return;
                    accountBean = commonBean.getDataAsBean(LastWithdrawAccountBean.class);
                    channel = accountBean.getChannel();
                    String content = "";
                    if ("yzt_customer".equals(channel)) {
                        // A "yzt_customer" channel is restored only when its status is true;
                        // otherwise channel is cleared and the label is left unchanged.
                        if (accountBean.getStatus()) {
                            iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
                            iv_bind_img.setVisibility(View.VISIBLE);
                            content = "银联钱包";
                        } else {
                            // Clearing channel makes both checkMsg paths treat the screen as
                            // having no channel chosen.
                            channel = null;
                            return;
                        }

                    } else if ("alipay".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        content = accountBean.getWithdrawAccount().getAccountNo();
                    } else if ("wx".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
                        content = accountBean.getWithdrawAccount().getAccountName();
                    } else if ("pub_account".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        content =  accountBean.getWithdrawAccount().getAccountNo() + "(企业)";
                    } else if ("yzt_business".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_business);
                        content =   accountBean.getWithdrawAccount().getAccountNo();
                    } else if ("per_bank".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_business);
                        content =   accountBean.getWithdrawAccount().getAccountNo();

                    }
                    text_bind_account.setText(content);
                    getWithdrawConfig();
                } catch (Exception e) {
                    MyLogUtils.e(e);
                }


            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 获取是否绑定钱包
     */
    private void checkMemberWallet() {
        CheckMemberWalletApi api = new CheckMemberWalletApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {

                walletBean = bean.getDataAsBean(MemberWalletBean.class);
                // Only these two fields are updated; an already-built dialog keeps the values it
                // was constructed with.
                hasWallet = walletBean.getStatus();
                // isBinding is true when any withdraw account exists.
                isBinding = hasWallet || bindsBean.getAlipay() != null || bindsBean.getWx() != null
                        || (bindsBean.getPubAccount() != null && bindsBean.getPubAccount().size() != 0)
                        || (bindsBean.getYztBusiness() != null && bindsBean.getYztBusiness().size() != 0)
                        || bindsBean.getPerBank() != null;

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


}
