/*
 * Lets the user send part of their balance to another user. The router fills mUserInfoStr with the
 * target user as JSON; initData parses it, shows the target and fetches the current balance, and a
 * custom number keyboard types the amount. Each edit re-runs checkMsg(true) to show the remaining
 * balance, while submit runs checkMsg(false) against the balance and the intent's
 * transferMin/transferMax limits, then checks identity and whether a pay password is set. It then
 * opens an SMS-code popup or the pay-password popup, and a finished SMS code switches to the
 * password popup. The password is checked for being too simple before the amount, remark and code
 * go to the transfer API; both popups share the single popupWindow field.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.GetUserBalanceApi;
import com.garbezo.xiaoba.life.component.bean.BalanceInfoBean;
import com.garbezo.xiaoba.life.component.bean.TargetUserInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.api.TransferMoneyApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;
import com.garbezo.xiaoba.life.widget.PasswordViewSMS;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * Implements both input-finish interfaces, so this one activity receives the typed pay password
 * through inputFinish and the SMS code through inputSMSFinish.
 */
public class BalanceTransferStep2Activity extends BaseAssetsActivity implements PasswordView375.OnPasswordInputFinish, PasswordViewSMS.OnPasswordInputFinish {

    private TextView tv_title;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_can_cash_total_money;
    private TextView tv_phone;
    private MoneyEditText et_money;
    private NoEmojiEditText et_remark;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private ViewGroup container_layout;
    private UserInfoBean mUserInfoBean;

    /**
     * Package-private, not private, because the router's injector class in the same package writes
     * the "user_info" extra straight into it; it holds the target user as a JSON string.
     */
    String mUserInfoStr;

    private TargetUserInfoBean mTargetUserInfoBean;
    private PasswordView375 passwordView;
    /**
     * Mirrors window focus through onWindowFocusChanged; the delayed focus request and the focus
     * listener touch the custom keyboard only while it is true.
     */
    private boolean isUiCreated = false;
    /**
     * The current user's username, used as the mobile number when the SMS code is requested again.
     */
    private String phoneStr = "";
    /**
     * Empty until the SMS popup completes; it is cleared after any successful transfer response,
     * and on a failed one when a code is required.
     */
    private String smsCode = "";
    private PasswordViewSMS passwordViewSMS;
    private TextView tv_auth_hint;
    private View mChildOfContent;
    /**
     * Replaced by each showPayPupWindow or showAuthSMSPupWindow call, so closePopupWindow always
     * dismisses the most recently shown popup.
     */
    private PopupWindow popupWindow;
    private CommonTipsDialog mCallOnTipDialog;
    /**
     * Starts at 0, so the first layout pass always counts as a height change and decides which
     * keyboard shows.
     */
    private int usableHeightPrevious;
    /**
     * Stays 0 until getUserBalance succeeds, so before then any positive amount fails the balance
     * checks in checkMsg.
     */
    private double mBalance;
    private boolean isNeedSendCode;

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injection that fills mUserInfoStr; initData reads that field, so it must
        // be set by then.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_transfer_account2;
    }

    @Override
    public void initView() {
        container_layout = (ViewGroup) findViewById(R.id.container_layout);
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_can_cash_total_money = (TextView) findViewById(R.id.tv_can_cash_total_money);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        et_money = (MoneyEditText) findViewById(R.id.et_money);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_remark = (NoEmojiEditText) findViewById(R.id.et_remark);
        tv_title.setText("余额转账");
        passwordViewSMS = new PasswordViewSMS(this);
        // The SMS view is built once here and reused by every SMS popup, so this hint view stays
        // valid for closePopupWindow, sendCode and inputSMSFinish.
        tv_auth_hint = (TextView) passwordViewSMS.findViewById(R.id.tv_auth_hint);
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);
        //窗口获得焦点后，延迟让金额输入框获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);
    }

    @Override
    public void initData() {
        isNeedSendCode = getIntent().getBooleanExtra("isNeedSendCode", false);
        phoneStr = UserServiceUtils.obtainUserInfo().getUsername();
        // A missing target closes the screen, but finish() does not stop this method, so the steps
        // below still run.
        if (TextUtils.isEmpty(mUserInfoStr)) {
            finish();
        }
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        mTargetUserInfoBean = JsonUtils.fromJson(mUserInfoStr, TargetUserInfoBean.class);
        if (mTargetUserInfoBean != null) {
            TargetUserInfoBean.Infos infos = mTargetUserInfoBean.getInfos();
            if (infos != null) {
                NetImageUtils.loadRoundImage(iv_avatar, infos.getHead_pic(), 4, R.mipmap.common_placeholder_avatar);
            }
            tv_name.setText(mTargetUserInfoBean.getNickname());
            tv_phone.setText(StringUtils.formatPhoneNumber(mTargetUserInfoBean.getUsername()));
        }
        // The request is asynchronous; validation uses mBalance as 0 until the response arrives.
        getUserBalance();
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        //提交事件
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Passing checkMsg(false) is required before the identity check; a failed check
                // has already shown its own toast.
                if (checkMsg(false)) {
                    UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                        @Override
                        public boolean onSuccess() {
                            // A popup opens only when a pay password is set; isNeedSendCode
                            // decides whether the SMS code is asked before the password.
                            if (AuthenticationUtils.isSetPassword(BalanceTransferStep2Activity.this, mUserInfoBean)) {
                                if (isNeedSendCode) {
                                    showAuthSMSPupWindow();
                                } else {
                                    showPayPupWindow();
                                }
                            }
                            return false;
                        }

                        @Override
                        public boolean onError() {
                            return false;
                        }
                    });
                }
            }
        });
        // A tap on the amount field reopens the custom keyboard even if it was dismissed.
        et_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        });

        // On focus the system soft keyboard is hidden so only the custom keyboard types. When
        // focus is lost, outside touches are re-enabled for the popup.
        et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }
                if (hasFocus) {
                    hideSoftInputFromWindow();
                }
            }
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
                // Every edit refreshes the balance hint; the boolean result is not used here.
                checkMsg(true);
            }
        });

        //监听软键盘是否弹出，修改界面
        mChildOfContent = container_layout.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    /**
     * 根据软键盘是否弹出，隐藏或显示数字键盘，并重新布局
     */
    private void possiblyResizeChildOfContent() {
        // Acts only when the visible height changes. Example: root height 2000 and visible 1100
        // give a difference of 900, above 2000/4 = 500, so the system keyboard is treated as open
        // and the custom one is dismissed. Visible 1900 gives 100, so the custom keyboard is
        // shown.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.dismiss();
                }
            } else {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
            mChildOfContent.requestLayout();
            // Remembering the height keeps repeated layout passes with the same height from
            // toggling the keyboard again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算mChildOfContent可见高度
     * (mChildOfContent.getRootView().getHeight()是总高度,包含状态栏的高度)
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the status bar and the area covered by the system
        // keyboard, so this shrinks while that keyboard is open.
        return (r.bottom - r.top);
    }

    private void getUserBalance() {
        Map<String, String> map = new HashMap<>();
        if (mUserInfoBean != null) {
            // Without local user info the request goes out with an empty map.
            map.put("id", String.valueOf(mUserInfoBean.getAccount_id()));
        }
        GetUserBalanceApi api = new GetUserBalanceApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBean) {
                BalanceInfoBean.DataBean dataBean = responseBean.getDataAsBean(BalanceInfoBean.DataBean.class);
                if (dataBean != null) {
                    // Stored for later checks in checkMsg as well as for display.
                    mBalance = dataBean.getNowBalance();
                    tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(mBalance)));
                }
            }

            @Override
            public void onError(ApiException exception) {
                showToast(exception.getDisplayMessage());
            }
        });
    }

    private void transferMoney(String payKey) {
        Map<String, String> map = new HashMap<>();
        if (mUserInfoBean != null) {
            map.put("accountId", String.valueOf(mUserInfoBean.getAccount_id()));
            // The amount is sent as the raw text from the field, not reformatted.
            map.put("balance", et_money.getText().toString());
            map.put("receiverAccountId", String.valueOf(mTargetUserInfoBean.getAccount_id()));
            map.put("tradersPassword", payKey);
            map.put("receiverMemberId", String.valueOf(mTargetUserInfoBean.getId()));
            // The mobile number and code are added when a code was entered or the intent requires
            // one, so a required but empty code is still sent.
            if (!TextUtils.isEmpty(smsCode) || getIntent().getBooleanExtra("isNeedSendCode", false)) {
                map.put("mobile",UserServiceUtils.obtainUserInfo().getUsername());
                map.put("code", smsCode);
            }
            if (!TextUtils.isEmpty(et_remark.getText().toString())) {
                map.put("remark", et_remark.getText().toString());
            }
        }
        TransferMoneyApi api = new TransferMoneyApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBean) {
                // Any successful response uses up the code, even when the result code is not 0.
                smsCode = "";
                if (responseBean.getCode() == 0) {
                    AssetsNumberBean.AssetsNumberInfo assetsNumberInfo = responseBean.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                    // Success needs result code 0 and parsable data. It then posts the transfer
                    // event, opens the success page with the amount, target phone and remark,
                    // closes the popup and finishes this screen.
                    if (assetsNumberInfo != null) {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_TRANSFER_SUCCESS));
                        Bundle bundle = new Bundle();
                        bundle.putString("money", et_money.getText().toString());
                        bundle.putString("mobile", mTargetUserInfoBean.getUsername());
                        bundle.putString("remark", et_remark.getText().toString());
                        UIRouterUtils.openRouterUri(BalanceTransferStep2Activity.this, "xblife://assets/balance/transfer/success", bundle);
                        closePopupWindow();
                        BalanceTransferStep2Activity.this.finish();
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                // When a code is required, a failure clears it and reopens the SMS popup, so the
                // user enters a new code before retrying; the toast shows in every case.
                if(isNeedSendCode){
                    smsCode = "";
                    closePopupWindow();
                    showAuthSMSPupWindow();
                }
                showToast(exception.getDisplayMessage());
            }
        });
    }

    /**
     * With isChanging true it only updates the balance hint and returns false only when the amount
     * exceeds the balance. With false it checks the limits for submission and toasts the first
     * failed rule.
     */
    public boolean checkMsg(boolean isChanging) {
        if (isChanging) {
            String moneyStr = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(moneyStr)) {
                double inputValue = Double.parseDouble(moneyStr);
                // Example: balance 100 and input 30 show "剩余 ￥" plus the formatted 70 in grey;
                // input 120 shows the red warning and returns false.
                if (inputValue > mBalance) {
                    tv_can_cash_total_money.setText("转出金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else {
                    tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(mBalance - inputValue)));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // An empty field shows the full current balance again and returns true.
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(mBalance)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        } else {
            String moneyStr = StringUtils.getEditTextStr(et_money);
            String transferMaxStr = getIntent().getStringExtra("transferMax");
            String transferMinStr = getIntent().getStringExtra("transferMin");

            // A missing max stays -1, meaning no cap; a max of 0 means today's quota is used up. A
            // missing min stays 0, meaning no minimum.
            double transferMax = -1;
            double transferMin = 0;
            if (transferMaxStr != null && !transferMaxStr.isEmpty()) {
                transferMax = Double.parseDouble(transferMaxStr);
            }
            if (transferMinStr != null && !transferMinStr.isEmpty()) {
                transferMin = Double.parseDouble(transferMinStr);
            }
            if (!TextUtils.isEmpty(moneyStr)) {
                double inputValue = Double.parseDouble(moneyStr);
                // The rules run in order: quota used up, balance, minimum, then maximum. Example:
                // max "50", min "1", balance 100 and input 60 pass the balance and minimum checks,
                // then fail the cap with "今日转账额度还剩50.0", since a double is concatenated.
                if (transferMax == 0) {
                    showToast("今日转账额度已用完");
                    return false;
                } else if (inputValue > mBalance) {
                    showToast("转出金额不能大于当前余额");
                    return false;
                } else if (transferMin > 0 && inputValue < transferMin) {
                    showToast("转出金额不能低于" + transferMin);
                    return false;
                } else if (transferMax > 0 && inputValue > transferMax) {
                    showToast("今日转账额度还剩" + transferMax);
                    return false;
                }
            }
            // An empty amount passes submit validation.
            return true;
        }

    }

    private void showPayPupWindow() {
        // A new password view is created each time, so a previously typed password is not carried
        // over.
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // 常规部分，设置宽高，是否响应
        popupWindow = new PopupWindow(passwordView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        View view = (View) passwordView.findViewById(R.id.view_popuwindow_bg);
        TextView forgetPassword = passwordView.findViewById(R.id.tv_forget_pay_password);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot-password link opens the same route as the simple-password dialog's
                // confirm button.
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        // Touching the dimmed background closes the popup; returning false leaves the touch
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        // The back key closes the popup; returning false leaves the key event unconsumed.
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // The SMS hint is hidden whenever any popup closes; passwordViewSMS is set in initView, so
        // the check passes once views exist.
        if (passwordViewSMS != null) {
            tv_auth_hint.setVisibility(View.INVISIBLE);
        }
        // 关闭窗体
        if (popupWindow != null && (popupWindow.isShowing())) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isUiCreated = hasFocus;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated clicks are ignored after the base class has handled the click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardPopupWindow != null) {
            // Releases what the custom keyboard holds when the screen is destroyed.
            keyboardPopupWindow.releaseResources();
        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        // The entered password is checked for being too simple before any transfer is attempted.
        isSimplePayPassword(passwordStr);
    }

    private void isSimplePayPassword(final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", password);
        map.put("type", "5");
        AssetsVerificationPayPasswordApi assetsVerificationPayPasswordApi = new AssetsVerificationPayPasswordApi(map);
        assetsVerificationPayPasswordApi.setShowProgress(true);
        assetsVerificationPayPasswordApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, assetsVerificationPayPasswordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBean) {
                if (responseBean.getCode() == 0) {
                    SimplePayPasswordBean.DataBean dataBean = responseBean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    // An is_simple of "1" shows the reset dialog and sends no transfer; any other
                    // non-null value transfers. A result code other than 0, or missing data, does
                    // nothing and leaves the popup open.
                    if (dataBean != null && dataBean.getIs_simple() != null) {
                        if (dataBean.getIs_simple().equals("1")) {
                            showDialogPayPassword();
                        } else {
                            transferMoney(password);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                // On failure the wait indicator is closed and the typed digits are cleared so the
                // user can type again.
                closeWait();
                passwordView.clearPassword();
            }
        });
    }

    private void showDialogPayPassword() {
        // The dialog is created once and reused; its click listener is set again on each call.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the route to change the password; cancel only dismisses the
                // dialog.
                mCallOnTipDialog.dismiss();
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }

    private void showAuthSMSPupWindow() {
        passwordViewSMS.setOnFinishInput(this);
        passwordViewSMS.setRegainCode(this);
        // 常规部分，设置宽高，是否响应
        popupWindow = new PopupWindow(passwordViewSMS,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        View view = (View) passwordViewSMS.findViewById(R.id.view_popuwindow_bg);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });

        passwordViewSMS.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        passwordViewSMS.setFocusable(true);
        passwordViewSMS.setFocusableInTouchMode(true);
        passwordViewSMS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });

        // The popup is shown at the bottom of the screen.
        popupWindow.showAtLocation(passwordViewSMS, Gravity.BOTTOM, 0, 0);
    }

    private void sendCode(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        SendCodeApi api = new SendCodeApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBean) {
                if (responseBean.getCode() == 0) {
                    tv_auth_hint.setVisibility(View.INVISIBLE);
                    activity.showToast("验证码已发送，请注意查收");
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Stops the countdown started in regainCode, since the send failed.
                passwordViewSMS.stopCountDownTimer();
                activity.showToast(exception.getDisplayMessage());
            }
        });
    }

    @Override
    public void inputSMSFinish(String strCode) {
        // Stores the code for transferMoney, then swaps the SMS popup for the pay-password popup.
        smsCode = strCode;
        tv_auth_hint.setVisibility(View.INVISIBLE);
        closePopupWindow();
        showPayPupWindow();
    }

    @Override
    public void regainCode() {
        // The countdown starts right after the request is sent, before any response; sendCode's
        // error path stops it.
        sendCode(phoneStr, SendCodeApi.TRANSFER_CODE);
        passwordViewSMS.startCountDownTimer();
    }
}
