/*
 * Screen that moves wallet balance to a bound bank card. onCreateViewBefore injects maxMoney, and
 * initData then loads the bound accounts and the last used card, which presets channel, accountNo
 * and bankLogo. Picking a card in BankCardWayDialog overrides these through doCheck. The amount is
 * checked live by checkMsg(true) and again by checkMsg(false) on submit. A passing submit fetches
 * a random key, sets up the PassGuard field and shows the password popup. When PasswordWalletView
 * reports finished input, walletWithdraw posts the withdrawal with the PassGuard ciphertext, opens
 * the transfer info route and finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AccountBindsApi;
import com.garbezo.xiaoba.life.assets.api.LastBankCardApi;
import com.garbezo.xiaoba.life.assets.api.WalletWithdrawApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.bean.WalletWithdrawBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.assets.widget.BankCardWayDialog;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.PasswordWalletView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 钱包-转至银行卡
 */
public class WalletToBankActivity extends BaseAssetsActivity implements EventListener<CommonEvent>, PasswordWalletView.OnPasswordInputFinish, BankCardWayDialog.DidCallback {

    private TextView tv_title;
    private IconEditText et_money;
    private PassGuardEdit et_wallet_pwd;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private PopupWindow popupWindow;
    private PasswordWalletView mPasswordWalletView;
    private WalletRandomBean randomBean;
    /**
     * Decides in getWalletRandom whether the PassGuard field gets its full setup with keyboard
     * callbacks (first submit only) or just a new key through initSetKey (every later submit).
     */
    private boolean isFirst = true;
    /**
     * Latest key returned by getWalletRandom. It is sent as random_key with the withdrawal and is
     * the same key the password field was set up with.
     */
    private String randomKey;
    /**
     * Filled by getAccountBinds and cleared on WALLET_REFRESH. doCheck indexes it with the
     * dialog's position, so it must hold the same entries in the same order as the dialog's data.
     */
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();
    private LinearLayout ll_bind;
    private BankCardWayDialog mDialog;
    private CircleImageView iv_bind_img;
    private TextView text_bind_account;
    /**
     * Null until getAccountBinds succeeds. The card dialog is built from, or refreshed with,
     * whatever it holds at click time.
     */
    private AccountBindsBean bindsBean;
    private TextView tv_rule_tip;
    private TextView tv_can_cash_total_money;

    /**
     * Last card used for a withdrawal, taken from LastBankCardApi and used to preselect the card.
     */
    private RecordDetailBean.WithdrawAccount accountBean;
    /**
     * checkMsg(false) blocks submission while this is empty. It is set either to "yzt_customer" by
     * getLastBankCard or from the dialog bundle in doCheck.
     */
    private String channel;//提现方式
    private String accountNo;//提现银行卡号
    private String bankLogo;

    /**
     * Must stay at least package-visible, because the injector in the same package assigns it
     * directly. If the extra is missing it stays 0, and then every positive amount fails the
     * balance check.
     */
    double maxMoney;//最大金额


    @Override
    protected void onCreateViewBefore() {
        // maxMoney is read in initView and checkMsg, so injection has to happen before either
        // runs.
        UIRouterUtils.autowire(this);
        // Paired with unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_to_bank;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("转至银行卡");
        ll_bind = findViewById(R.id.ll_bind);
        iv_bind_img = findViewById(R.id.iv_bind_img);
        text_bind_account = findViewById(R.id.text_bind_account);
        et_money = findViewById(R.id.et_money);
        et_wallet_pwd = findViewById(R.id.et_wallet_pwd);
        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        tv_rule_tip = findViewById(R.id.tv_rule_tip);
        // Shows the injected balance before anything is typed. checkMsg(true) restores this same
        // text when the field is emptied.
        tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
        keyboardPopupWindow = new NumberKeyboardPopupWindow(
                WalletToBankActivity.this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);
        // Focus moves to the amount field 500 ms after initView rather than at once. The null
        // check guards the keyboard reference inside the delayed task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(false);
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);

    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.ll_bind, R.id.tv_all_money);
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Full validation with toasts. Only if it passes is a random key fetched, and the
                // password popup appears only after that fetch succeeds.
                if (checkMsg(false)) {
                    getWalletRandom();
                }
            }//提交按钮点击事件监听
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live check: the result is ignored, and only the balance label text and colour
                // change.
                checkMsg(true);
            }
        });
    }


    @Override
    public void doCheck(Bundle bundle) {
        // The bundle comes from the card dialog. position must be a valid index into
        // mYztCustomerList, which is only filled once getAccountBinds has succeeded.
        if (bundle != null) {
            channel = bundle.getString("channel");
            String channelName = bundle.getString("channelName");
            int position = bundle.getInt("position");
            accountNo = mYztCustomerList.get(position).getAccountNo();
            bankLogo = mYztCustomerList.get(position).getLogo();
            NetImageUtils.loadRoundImage(iv_bind_img, bankLogo, 4, R.mipmap.assets_yzt_icon);
            iv_bind_img.setVisibility(View.VISIBLE);
            // Shows only the channel name, while getLastBankCard also appends the card's last four
            // digits.
            text_bind_account.setText(channelName);
            if (mDialog != null) {
                mDialog.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick, so the base handling still happens for fast repeat taps.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        }else if (id == R.id.ll_bind){
            //选择提现银行卡
            if (mDialog == null) {
                mDialog = new BankCardWayDialog(this, bindsBean);
                mDialog.setIDidCallback(this);
            } else {
                mDialog.setData(bindsBean);
            }
            // Showing a dialog on a finishing activity can fail on Android, so it is skipped then.
            if (!this.isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                mDialog.show();
            }
        }else if (id == R.id.tv_all_money){
            // Filling the full balance fires the TextWatcher and so checkMsg(true). For example,
            // with maxMoney 1.5 the label turns to the below-2 message.
            et_money.setText(StringUtils.formatBalance2(maxMoney));
            if (null != keyboardPopupWindow) {
                keyboardPopupWindow.show();
                StringUtils.setCursorAfter(et_money);
            }
        }
    }

    @Override
    public void initData() {
        // The two requests are independent and may return in either order. getLastBankCard never
        // touches mYztCustomerList.
        getAccountBinds();
        getLastBankCard();
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.WALLET_REFRESH == event.getType()) {//刷新银行卡列表
            // The list is cleared before refetching because getAccountBinds appends with addAll.
            // The open dialog is closed since its data is now stale.
            mYztCustomerList.clear();
            if (mDialog != null) {
                mDialog.close();
            }
            getAccountBinds();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        // Also stops the PassGuard keyboard and clears both password inputs if the popup is
        // showing.
        closePopupWindow();

    }

    /**
     * Two modes. With true (typing), it only updates the label and returns false on a too-small or
     * too-large amount. An empty field resets the label and returns true. With false (submit), it
     * toasts and rejects an empty field, 0, an amount under 2, an amount over maxMoney, or a
     * missing channel. Exactly 2 passes, since the test is < 2. The text must be accepted by
     * Double.parseDouble.
     */
    public boolean checkMsg(boolean isWritingEnvent) {
        String moneyStr = StringUtils.getEditTextStr(et_money);
        if (!isWritingEnvent) {
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            }
        }
        if (! TextUtils.isEmpty(moneyStr)) {
            double cashDouble = Double.parseDouble(moneyStr);
            if (isWritingEnvent) {
                //动态校验提现金额大小
                if (cashDouble < 2) {
                    tv_can_cash_total_money.setText("转出金额需大于2元");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                if (cashDouble > maxMoney) {
                    tv_can_cash_total_money.setText("转出金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                // Example: maxMoney 100 and input "30" show the remaining 70 formatted by
                // formatBalance2, in grey.
                tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(maxMoney - cashDouble)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            } else {
                // Tested before the < 2 rule so that 0 gets its own message.
                if (cashDouble == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
                if (cashDouble < 2) {
                    showToast("转出金额需大于2元");
                    return false;
                }
                if (cashDouble > maxMoney) {
                    showToast("提现金额大于当前余额");
                    return false;
                }
                if (StringUtils.isEmpty(channel)) {
                    showToast("请选择提现方式");
                    return false;
                }
            }
        }else {
            // An empty field while typing restores the plain balance label and colour.
            if (isWritingEnvent){
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
        }
        return true;
    }

    /**
     * 支付密码输入
     */
    private void showPayPupWindow() {
        // A new view and popup are created on every call. The focusable popup takes key events,
        // including back.
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordWalletView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);                                      //创建PopupWindow的对象
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        TextView tv_forget_pay_password = mPasswordWalletView.findViewById(R.id.tv_forget_pay_password);
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记支付密码
                WalletServiceUtils.getResetPasswordUrl(activity);
            }
        });
        // Any touch on the dim background closes the popup. Returning false lets the touch
        // continue.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        mPasswordWalletView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        mPasswordWalletView.setFocusable(true);
        mPasswordWalletView.setFocusableInTouchMode(true);

        // Back closes the popup but is not consumed.
        mPasswordWalletView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordWalletView, Gravity.BOTTOM, 0, 0);

        //开启密码键盘
        et_wallet_pwd.StartPassGuardKeyBoard();
    }

    /**
     * 关闭支付密码弹框
     */
    private void closePopupWindow() {
        // Does nothing unless the popup is showing, so onDestroy, onError and back can all call
        // it. It stops the keyboard and clears both the PassGuard field and the displayed dots.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            mPasswordWalletView.clearPassword();
        }
    }

    @Override
    public void inputFinish(String  passwordStr) {
        // The plain passwordStr from the view is not used; walletWithdraw reads the ciphertext
        // from et_wallet_pwd instead.
        walletWithdraw();
    }

    private void walletWithdraw(){
        Map<String, Object> params = new HashMap<>();
        // The amount is read and parsed again from the field at send time, not taken from the
        // earlier check.
        params.put("money", Double.parseDouble(StringUtils.getEditTextStr(et_money)));
        params.put("account_no", accountNo);
        params.put("bank_logo", bankLogo);
        // Ciphertext from the PassGuard field, built with the key that random_key identifies.
        String passwordStr = et_wallet_pwd.getRSAAESCiphertext();
        params.put("password", passwordStr);
        params.put("random_key", randomKey);
        WalletWithdrawApi api = new WalletWithdrawApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                WalletWithdrawBean dataBean = data.getDataAsBean(WalletWithdrawBean.class);
                // Only a non-null result opens the transfer info route with the record id, posts
                // WALLET_TO_BANK and finishes. Otherwise the popup stays open.
                if (dataBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataBean.getId());
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/transfer/info", bundle);
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.WALLET_TO_BANK));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure, the popup closes and the password is cleared. The next submit
                // fetches a fresh random key.
                closePopupWindow();
            }

        });
    }

    /**
     * 获取银行卡
     */
    private void getAccountBinds() {
        AccountBindsApi api = new AccountBindsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // When data is null, bindsBean keeps its previous value. addAll appends, which is
                // why onEvent clears the list first.
                if (data.getData() != null) {
                    bindsBean = data.getDataAsBean(AccountBindsBean.class);
                    mYztCustomerList.addAll(bindsBean.getYztCustomer());
                }
            }

            @Override
            public void onError(ApiException error) {
                activity.showToast(error.getMessage());
            }
        });
    }

    /**
     * 获取上次提现银行卡
     */
    private void getLastBankCard(){
        LastBankCardApi api = new LastBankCardApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Preselects the last card, so the user can submit without opening the dialog. For
                // example, account "6222001234" shows as channel name plus "(1234)". The account
                // number needs at least four characters for substring.
                accountBean = data.getDataAsBean(RecordDetailBean.WithdrawAccount.class);
                if (accountBean != null){
                    NetImageUtils.loadRoundImage(iv_bind_img, accountBean.getLogo(), 4, R.mipmap.assets_yzt_icon);
                    iv_bind_img.setVisibility(View.VISIBLE);
                    String accountNo = accountBean.getAccountNo();
                    String lastFour = accountNo.substring(accountNo.length() - 4);
                    StringUtils.setNotNullText(text_bind_account, accountBean.getChannelName() + "(" +lastFour+")");
                    channel = "yzt_customer";
                    // The local accountNo shadows the field, hence the explicit
                    // WalletToBankActivity.this.
                    WalletToBankActivity.this.accountNo = accountBean.getAccountNo();
                    bankLogo = accountBean.getLogo();
                }
            }

            @Override
            public void onError(ApiException error) {
                activity.showToast(error.getMessage());
            }
        });
    }

    /**
     * 获取密码控件随机数
     */
    private void getWalletRandom() {
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                // A new key is fetched on every submit. The field is fully set up only the first
                // time, and only re-keyed afterwards. The popup is shown last in both cases.
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (isFirst){
                    //初始化密码控件
                    WalletServiceUtils.initSetPassGuard(randomKey, randomBean.getData().getKey(), et_wallet_pwd, new doAction() {
                        @Override
                        public void doActionFunction() {
                            // Keyboard shown: pad the password view above it. Keyboard hidden:
                            // close the popup and clear input.
                            if (et_wallet_pwd.isKeyBoardShowing()){
                                mPasswordWalletView.setPadding(0, 0, 0, et_wallet_pwd.getKeyboardHeight());
                            }else {
                                closePopupWindow();
                            }
                        }
                    }, new SynKeyboardInput() {
                        @Override
                        public void synKeyboardInput(String s) {
                            // Mirrors PassGuard input in the dot display: "backspace" removes one
                            // dot, and any other input passes the field's current text to getPass.
                            if ("backspace".equals(s)) {
                                mPasswordWalletView.deleteInput();
                            } else {
                                mPasswordWalletView.getPass(et_wallet_pwd.getText().toString());
                            }
                        }
                    });
                    isFirst = false;
                }else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_wallet_pwd);
                }
                showPayPupWindow();
            }

        });
    }

}
