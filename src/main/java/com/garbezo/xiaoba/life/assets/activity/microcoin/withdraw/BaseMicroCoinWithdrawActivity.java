/*
 * Drives a screen where the user enters a coin amount and confirms a withdrawal or transfer,
 * leaving the title, packet type, amount rules, balance refresh and the final request to
 * subclasses. The amount is typed on a custom number keyboard popup. Its submit button runs the
 * emptiness and number checks, then the subclass checkMsg(false), then the identity status check.
 * If a pay password is set, a password popup opens. The entered password goes to a verification
 * request, which either asks the user to reset a simple password or passes the same password to
 * doWithDrawOrTransferOpr. User info is read from the cache or fetched from the network, and
 * events are listened for from onCreateViewBefore until onDestroy.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.withdraw;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.bean.RedPacketOprType;
import com.garbezo.xiaoba.life.assets.bean.RedPacketType;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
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
 * 微币提现和转账
 */
public abstract class BaseMicroCoinWithdrawActivity extends BaseAssetsActivity implements
        EditTextHelper.EditTextListener, EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {
    private TextView tv_title;

    /**
     * Fields with no access modifier are package-private, so subclasses in this package read the
     * balance view and the amount field directly.
     */
    TextView tv_can_cash_total_money;
    MoneyEditText et_cash_money;

    private PasswordView375 passwordView;
    private PopupWindow popupWindow;
    private NumberKeyboardPopupWindow keyboardPopupWindow;

    /**
     * Stays null until the cache or getUserInfo supplies it, and mAccountId stays 0 until then.
     */
    UserInfoBean mUserInfoBean;
    private int mAccountId;

    TextView tv_rule_tip;//转账规则

    TextView tv_transfer_type;//转账类型

    private RelativeLayout rl_select_transfer_type;

    TextView tvOprTypeTips;

    /**
     * Mirrors window focus through onWindowFocusChanged; the keyboard's outside-touch state is
     * only changed while it is true.
     */
    private boolean isUiCreated = false;


    private CommonTipsDialog mCallOnTipDialog;

    /**
     * Returns the text placed in the title bar by initView rather than setting it.
     */
    abstract String setTitle();

    /**
     * Together with getRedpacketOprType, compared in isshowDot to decide whether the keyboard
     * offers a decimal point.
     */
    abstract String getRedpacketType();

    abstract String getRedpacketOprType();


    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_do_cash;
    }

    @Override
    protected void onCreateViewBefore() {
        // Injection runs before the views are built, so routed values are ready for initView and
        // initData.
        UIRouterUtils.autowire(this);

        // Paired with the unsubscribe in onDestroy so events stop reaching a finished activity.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        et_cash_money = findViewById(R.id.et_cash_money);
        tv_rule_tip = findViewById(R.id.tv_rule_tip);

        tv_transfer_type = findViewById(R.id.tv_transfer_type);
        rl_select_transfer_type = findViewById(R.id.rl_select_transfer_type);
        tvOprTypeTips = findViewById(R.id.tvOprTypeTips);

        tv_title.setText(setTitle());
        et_cash_money.setMaxLength(Integer.MAX_VALUE);
        et_cash_money.setCheckNumSize(false);

        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_cash_money, false, isshowDot());
        keyboardPopupWindow.setPointerLength(4);

        // After 500 ms, focus is moved to the amount field only if the window already has focus.
        // Inside the guard isUiCreated is true, so refreshKeyboardOutSideTouchable always gets
        // false here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_cash_money.setFocusable(true);
                    et_cash_money.setFocusableInTouchMode(true);
                    et_cash_money.requestFocus();
                }
            }
        }, 500);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);

        keyboardPopupWindow.setSubmitListener(() -> {
            // Checks run cheapest first: empty/number/zero, then the subclass rules, then the
            // identity check over the network. Each failure stops the chain before any popup
            // opens.
            if (cheInputIsEmpty(StringUtils.getEditTextStr(et_cash_money))) {
                return;
            }

            // False marks the submit pass, unlike the per-keystroke checkMsg(true) in
            // afterTextChanged.
            if (checkMsg(false)) {
                //校验身份认证
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        if (AuthenticationUtils.isSetPassword(BaseMicroCoinWithdrawActivity.this, mUserInfoBean)) {
                            //显示填写密码弹出框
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

        // Tapping the field reopens the custom keyboard if the user dismissed it.
        et_cash_money.setOnClickListener(view -> {
            if (keyboardPopupWindow != null){
                keyboardPopupWindow.show();
            }
        });

        // When the field gains focus, the system soft keyboard is hidden so only the custom
        // keyboard shows. The outside-touch state is set to the opposite of hasFocus, but only
        // once the window has focus.
        et_cash_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null && isUiCreated){
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }
                if (hasFocus){
                    hideSoftInputFromWindow();
                }
            }
        });

        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Revalidates after every edit, including edits made by the custom keyboard.
                checkMsg(true);
            }
        });

        rl_select_transfer_type.setOnClickListener(view -> {

        });
    }

    @Override
    public void initData() {
        // The cached user is used first, and the network is used only when nothing is cached.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean == null) {
            getUserInfo();
        } else {
            mAccountId = mUserInfoBean.getAccount_id();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the amount field's window token, so this works whether the field or the password
        // popup triggered it.
        imm.hideSoftInputFromWindow(et_cash_money.getWindowToken(), 0);
    }

    /**
     * 记录窗口是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window first gains focus after layout, which is why the delayed task in initView and
        // the focus listener wait on this flag.
        this.isUiCreated = hasFocus;
    }

    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // A fresh server copy replaces the field and is saved back to the cache before the
                // account id is read from it.
                mUserInfoBean = commonBean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                mAccountId = mUserInfoBean.getAccount_id();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before the double-click guard, so only this class's handling is
        // throttled.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    /**
     * show password window
     */
    private void showPayPupWindow() {
        // 一个自定义的布局，作为显示的内容
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // A focusable popup takes key events, which lets the key listener below see the back key.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View bg = passwordView.findViewById(R.id.view_popuwindow_bg);

        View tvForgetPassword = passwordView.findViewById(R.id.tv_forget_pay_password);
        tvForgetPassword.setOnClickListener(v -> UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password"));

        // Any touch on the dimmed background closes the popup. Returning false leaves the touch
        // unconsumed.
        bg.setOnTouchListener((v, event) -> {
            closePopupWindow();
            return false;
        });
        // The close icon, the background and the back key all go through closePopupWindow.
        passwordView.findViewById(R.id.iv_close).setOnClickListener(view -> closePopupWindow());

        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);

        // Back closes the popup but is not consumed, so other handlers still see it.
        passwordView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closePopupWindow();
            }

            return false;
        });
        // 设置好参数之后再show
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭密码窗口
     */
    private void closePopupWindow() {
        // The isShowing guard makes repeated calls, or calls before the popup exists, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * is Simple Pay Password
     */
    private void isSimplePayPassword(final String password) {
        Map<String, String> params = new HashMap<>();
        // The password is sent under traders_password with type fixed to "1".
        params.put("traders_password", password);
        params.put("type", "1");

        AssetsVerificationPayPasswordApi reqApi = new AssetsVerificationPayPasswordApi(params);
        reqApi.setShowProgress(true);
        reqApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, reqApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 continues, and the popup is closed before branching. An is_simple of
                // "1" opens the reset dialog, and any other non-null value proceeds with the same
                // password. A null bean or null flag ends silently with the popup already closed.
                if (commonBean.getCode() == 0) {
                    closePopupWindow();
                    SimplePayPasswordBean.DataBean dataBean = commonBean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (dataBean != null && dataBean.getIs_simple() != null) {

                        if (dataBean.getIs_simple().equals("1")) {
                            //需要重置密码
                            showDialogPayPassword();

                        } else {
                            //提现、转账接口
                            doWithDrawOrTransferOpr(password);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // The progress dialog is dismissed and the digits are cleared, but the popup stays
                // open so the user can retype.
                closeWait(); //先让进度框消失
                passwordView.clearPassword();
            }
        });
    }


    @Override
    public void onEvent(CommonEvent event) {
        // A refresh event reloads both the user info and the subclass balance, and the close event
        // finishes this page.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            //更新户资产概要
            getUserInfo();
            refreshHttpCoinMoney();

        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        }
    }

    abstract void refreshHttpCoinMoney();


    @Override
    public void inputFinish(String password) {
        // Runs once the password view reports a complete entry, and starts the verification
        // request.
        isSimplePayPassword(password);
    }

    @Override
    public void onComplete(boolean isComplete) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending EditTextHelper work and releases the keyboard popup after the superclass
        // teardown.
        EditTextHelper.getInstance().cancelEditTextChange();
        EventManager.getInstance().unsubscribe(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }


    /**
     * 检查输入金额
     *
     * @param type 类型
     */
    public abstract boolean checkMsg(boolean type);

    /**
     * 提现或转账操作
     */
    abstract void doWithDrawOrTransferOpr(String password);




    /**
     * 设置支付密码
     */
    private void showDialogPayPassword() {
        // The dialog is created once and reused, while the click listener is reattached on every
        // show.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置",
                    "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        // The confirm button opens the same route as the forgot-password link in the password
        // popup.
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

    /***
     * Is Input String Empty
     * @param cashCoin
     */
    boolean cheInputIsEmpty(String cashCoin) {
        // "" shows the enter-amount toast, and "abc" fails isNum and shows the invalid-amount
        // toast. Input that passes isNum but parses to 0 shows the enter-amount toast again. "1.5"
        // returns false, meaning the input is usable.
        if (TextUtils.isEmpty(cashCoin)) {
            ToastUtils.showToast("请输入转账金额");
            return true;
        }

        if (!StringUtils.isNum(cashCoin)) {
            ToastUtils.showToast("请输入有效金额");
            return true;
        }

        double cashCoinValue = StringUtils.strToDouble(cashCoin);
        if (cashCoinValue == 0) {
            ToastUtils.showToast("请输入转账金额");
            return true;
        }
        return false;
    }

    private boolean isshowDot() {
        // True only when the packet type is the XiaoBa packet and the operation is a transfer. The
        // result is passed to the keyboard constructor in initView.
        return getRedpacketType().equals(RedPacketType.XiaoBaRedPacket.getValue())&&getRedpacketOprType().equals(RedPacketOprType.RedPacketTransfer.getValue());
    }
}
