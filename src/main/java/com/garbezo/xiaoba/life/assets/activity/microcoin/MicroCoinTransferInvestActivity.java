/*
 * Lets the user move red-packet coin balance out of either an investment project account or the
 * plain account, chosen by withdrawType. Router extras are injected first, then initData loads the
 * cached user (or fetches it) and queries the current balance into nowCoin. The popup number
 * keyboard drives the amount field: each edit re-runs checkMsg in live mode, and its submit button
 * runs checkMsg in submit mode, checks identity, then opens a payment-password popup whose
 * completed entry posts the transfer. Success broadcasts an event, opens the result page and
 * finishes; refresh and close events arrive through the event bus while subscribed.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.MicroCoinInvestTransferApi;
import com.garbezo.xiaoba.life.assets.bean.MicroWithdrawConfigBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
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
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class MicroCoinTransferInvestActivity extends BaseAssetsActivity
        implements EditTextHelper.EditTextListener, EventListener<CommonEvent>,
        PasswordView375.OnPasswordInputFinish {
    private TextView tv_title;
    private TextView tv_can_cash_total_money;
    private MoneyEditText et_cash_money;
    private PasswordView375 passwordView;
    private PopupWindow popupWindow;
    private UserInfoBean mUserInfoBean;
    /**
     * Balance from the last successful balance query. It stays 0 until that query returns, so
     * until then submit mode rejects every positive amount as exceeding the balance.
     */
    private double nowCoin;
    private MicroWithdrawConfigBean mWithdrawConfigBean;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    /**
     * Mirrors window focus as set in onWindowFocusChanged. The delayed focus step and the focus
     * listener only touch the keyboard once this is true.
     */
    private boolean isUiCreated = false;

    /**
     * These three are filled from Intent extras by the autowire call in onCreateViewBefore; each
     * is null if the caller omitted it.
     */
    String mCoinId;
    String withdrawType;
    String projectId;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_transfer_invest;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mCoinId, withdrawType and projectId. httpCoinMoney and doInvestCoinTransfer read
        // them, so this must run before those calls.
        UIRouterUtils.autowire(this);
        // Undone in onDestroy; while subscribed, onEvent reacts to user-refresh and close-page
        // events.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_can_cash_total_money = (TextView) findViewById(R.id.tv_can_cash_total_money);
        et_cash_money = (MoneyEditText) findViewById(R.id.et_cash_money);
        tv_title.setText("红包转出");

        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_cash_money, false, true);
        keyboardPopupWindow.setPointerLength(4);

        // After 500 ms, if the window already has focus, the amount field is made focusable and
        // focused so the popup keyboard can serve it. If focus has not arrived yet, nothing
        // happens and the field is left as it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(isUiCreated ? false : true);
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

        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Passing false runs the submit checks: an empty, zero or over-balance amount
                // shows a toast and stops here.
                if (!checkMsg(false)) {
                    return;
                }
                // Identity verification runs first. The password popup appears only when
                // verification succeeds and the user has a payment password set; otherwise the
                // submit ends silently here.
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {

                    @Override
                    public boolean onSuccess() {
                        if (AuthenticationUtils.isSetPassword(MicroCoinTransferInvestActivity.this, mUserInfoBean)) {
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

        // Tapping the field reopens the number keyboard, for example after it has been dismissed.
        et_cash_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        });

        // Gaining focus hides the system soft keyboard so that only the popup number keyboard
        // serves the field.
        et_cash_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(hasFocus ? false : true);
                }

                if (hasFocus) {
                    hideSoftInputFromWindow();
                }
            }
        });

        // Every text change re-runs the live check, so the label under the field tracks the
        // remaining balance as digits are typed.
        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMsg(true);
            }
        });
    }

    @Override
    public void initData() {
        // The cached user is used when present. Otherwise it is fetched asynchronously, and
        // mUserInfoBean stays null until that returns; non-invest transfers read its coin id.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean == null) {
            getUserInfo();
        }

        // The balance query is sent whether or not user info was cached.
        httpCoinMoney();
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_cash_money.getWindowToken(), 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gains and losses of window focus both update the flag, so it turns false again whenever
        // the window loses focus.
        isUiCreated = hasFocus;
    }

    /**
     * 查询当前红包余额
     */
    private void httpCoinMoney() {
        // The invest type sends accountType 2 with projectId as investmentId. Any other
        // withdrawType, null included, sends only accountType 1.
        Map<String, String> map = new HashMap<>();
        if ("invest".equals(withdrawType)) {
            map.put("accountType", "2");
            map.put("investmentId", projectId);
        } else {
            map.put("accountType", "1");
        }
        HomeAssetsInfoApi mineAssetsInfoApi = new HomeAssetsInfoApi(map);
        mineAssetsInfoApi.setShowProgress(true);
        mineAssetsInfoApi.setUseProgressWrapStyle(false);
        HttpUtils.doHttp(activity, mineAssetsInfoApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null data bean leaves nowCoin and the label unchanged. Errors are ignored as
                // well, so a failed query keeps the previous balance, which is 0 at start.
                MineAssetsInfoBean.DataBean dataBean = commonBean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                if (dataBean != null) {
                    nowCoin = dataBean.getNowCoin();
                    tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowCoin)));
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp(activity, userInfoApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // The fetched info replaces the field and is also stored through UserServiceUtils
                // for later obtainUserInfo calls.
                mUserInfoBean = commonBean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Repeated fast taps on the same view are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    /**
     * flag true is the live mode: it rewrites the hint text and colour only. flag false is the
     * submit mode: it shows a toast on an empty or zero amount or insufficient balance.
     */
    public boolean checkMsg(boolean flag) {

        // Live mode example: with nowCoin 10.5, an input of 3 shows the remaining 7.5 via
        // formatBalance4 in grey. An input of 12 shows the over-balance message in orange and
        // returns false.
        if (flag) {
            String money = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(money)) {
                double mMoney = Double.parseDouble(money);
                double mCanCashMoney = nowCoin;
                if (mMoney > mCanCashMoney) {
                    tv_can_cash_total_money.setText("转出金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else {
                    tv_can_cash_total_money.setText(String.format("剩余红包 %s", StringUtils.formatBalance4(mCanCashMoney - mMoney)));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // Clearing the field restores the current-balance label and the grey colour.
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(nowCoin)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            String money = StringUtils.getEditTextStr(et_cash_money);
            if (TextUtils.isEmpty(money)) {
                showToast("请输入转出金额");
                return false;
            }
            if (!TextUtils.isEmpty(money)) {
                double mMoney = Double.parseDouble(money);
                // Any zero form, such as 0 or 0.00, parses to 0 and is rejected before the balance
                // comparison.
                if (mMoney == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
                if (mMoney > nowCoin) {
                    showToast("您的余额不足");
                    return false;
                }
            }
        }

        // Live mode returns true for empty input or an amount within the balance. Submit mode
        // returns true only for a non-empty, non-zero amount not above nowCoin.
        return true;
    }

    /**
     * 显示支付弹窗
     */
    private void showPayPupWindow() {
        // Each call builds a new password view and a full-screen, focusable popup, which is then
        // shown at the bottom of the screen.
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(passwordView, mWidth, mHeight, true);
        View viewPopuwindowBg = passwordView.findViewById(R.id.view_popuwindow_bg);

        //忘记支付密码
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the change-login-password route and leaves the popup open.
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        //背景的点击事件
        viewPopuwindowBg.setOnTouchListener(new View.OnTouchListener() {

            // Any touch on the background closes the popup. Returning false leaves the touch
            // unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        //关闭按钮点击事件
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        // The back key closes the popup. Returning false leaves the key event unconsumed.
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        //显示PopupWindow
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Acts only while the popup is showing, so repeated calls from touch, close, back or success
     * do nothing after the first.
     */
    private void closePopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();

            hideSoftInputFromWindow();
        }
    }

    /**
     * 微金币投资转账
     */
    private void doInvestCoinTransfer(String password) {
        // money is the raw field text and traderCode is the entered password. Invest transfers
        // send the injected mCoinId. Other transfers send the user's coin id, and omit coinId
        // entirely if user info has not loaded.
        Map<String, String> map = new HashMap<>();
        map.put("money", StringUtils.getEditTextStr(et_cash_money));
        map.put("traderCode", password);

        if ("invest".equals(withdrawType)) {
            map.put("coinId", mCoinId);
        } else {
            if (mUserInfoBean != null) {
                map.put("coinId", String.valueOf(mUserInfoBean.getCoin_id()));
            }
        }

        MicroCoinInvestTransferApi microCoinInvestTransferApi = new MicroCoinInvestTransferApi(map);
        microCoinInvestTransferApi.setShowProgress(true);
        microCoinInvestTransferApi.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, microCoinInvestTransferApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 closes the popup, broadcasts COIN_WITHDRAW_SUCCESS, opens the result
                // page and finishes. A success callback with any other code leaves the screen as
                // it is.
                if (commonBean.getCode() == 0) {
                    closePopupWindow();
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COIN_WITHDRAW_SUCCESS));
                    UIRouterUtils.openRouterUri(MicroCoinTransferInvestActivity.this, "xblife://assets/microcoin/transfer/invest/result");
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The progress indicator is closed and the password is cleared, so the user can
                // retype it in the popup, which stays open.
                closeWait();
                passwordView.clearPassword();
            }
        });
    }

    @Override
    public void onEvent(CommonEvent t) {
        // A user refresh reloads both the user info and the balance. A close-middle-page event
        // finishes this screen.
        if (EventType.USER_INFO_REFRESH == t.getType()) {
            getUserInfo();

            httpCoinMoney();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == t.getType()) {
            finish();
        }
    }

    @Override
    public void inputFinish(String result) {
        // A completed password sends the transfer at once, using the amount currently in the
        // field.
        doInvestCoinTransfer(result);
    }

    @Override
    public void onComplete(boolean b) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels EditTextHelper's pending change, unsubscribes from the event bus, dismisses the
        // password popup if one was built and releases the keyboard.
        EditTextHelper.getInstance().cancelEditTextChange();
        EventManager.getInstance().unsubscribe(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }
}
