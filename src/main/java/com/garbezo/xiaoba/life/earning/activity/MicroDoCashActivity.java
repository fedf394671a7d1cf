/*
 * Collects a cash withdrawal request: an amount, a mobile number and a verification code. Both
 * buttons pass through `checkMsg`, which stops at the first missing or bad field and shows a
 * toast. The code button validates with flag 1, which skips the code check. The commit button
 * validates with flag 2 and, on success, opens a full-screen `PopupWindow` that hosts a
 * `PasswordView` reporting back through `inputFinish`. Inside the popup, touching the background,
 * tapping the close icon or pressing back dismisses it through `closePopupWindow`. The
 * forgot-password link routes to another screen.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView;

/**
 * Implementing `OnPasswordInputFinish` lets this activity register itself on each `PasswordView`
 * it creates in `showPayPopupWindow`.
 */
public class MicroDoCashActivity extends AbstractTitleBarActivity implements PasswordView.OnPasswordInputFinish {
    private PasswordView passwordView;
    private IconEditText et_phone;
    private IconEditText et_identify_code;
    private MoneyEditText et_cash_money;
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_micro_do_cash;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("红包提现");
        showRightText("提现记录");
        et_cash_money = findViewById(R.id.et_cash_money);
        TextView tv_can_cash_money = findViewById(R.id.tv_can_cash_money);
        et_phone = findViewById(R.id.et_phone);
        et_identify_code = findViewById(R.id.et_identify_code);
        addClickListener(R.id.rl_title_bar_right_container, R.id.tv_get_identify_code, R.id.tv_commit_apply);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_title_bar_right_container) {
            UIRouterUtils.openRouterUri(this, "xblife://earning/micro/cash/record");
        } else if (id == R.id.tv_get_identify_code) {
            // Flag 1 validates the amount and phone only, because the code is not yet needed when
            // requesting one.
            checkMsg(1);
        } else if (id == R.id.tv_commit_apply) {
            // Flag 2 also requires a non-empty verification code before the password popup can
            // open.
            if (checkMsg(2)) {
                showPayPopupWindow();
            }
        }
    }

    private void showPayPopupWindow() {
        // A new view and popup are built on every successful commit, and the fields are
        // overwritten, so only the latest popup is reachable through `popupWindow`.
        passwordView = new PasswordView(this);
        passwordView.setOnFinishInput(this);
        // The `true` argument makes the popup focusable so it receives key events; `MATCH_PARENT`
        // on both sides lets `view_popuwindow_bg` cover the screen and catch outside touches.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view_popuwindow_bg = passwordView.findViewById(R.id.view_popuwindow_bg);
        TextView tv_cash_detail = passwordView.findViewById(R.id.tv_cash_detail);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(MicroDoCashActivity.this, "xblife://mine/setting/account/change_login_password");
            }
        });
        view_popuwindow_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning `false` leaves the touch unconsumed, so it still reaches other
                // handlers after the popup is dismissed.
                closePopupWindow(popupWindow);
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow(popupWindow);
            }
        });
        // The view must be focusable in touch mode to receive the back key through the
        // `OnKeyListener` below.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every key returns `false`, so even the back key is passed on after the dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow(popupWindow);
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow(PopupWindow popupWindow) {
        // The guard makes repeated closes harmless, for example a background touch followed by the
        // back key, and handles a popup that was never created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String passwordStr) {

    }

    /**
     * Checks run in a fixed order and the first failure wins. With an empty amount, the amount
     * toast shows even if the phone is also empty. Returns `true` only when every applicable check
     * passes.
     */
    private boolean checkMsg(int flag) {
        if (TextUtils.isEmpty(getInputCashMoney())) {
            showToast("请输入提现金额");
            return false;
        }
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请输入手机号");
            return false;
        }
        if (!StringUtils.isMobileNumber(getPhone())) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (flag > 1 && TextUtils.isEmpty(getIdentifyCode())) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Trimming means input made only of spaces counts as empty in `checkMsg`.
     */
    public String getInputCashMoney() {
        return et_cash_money.getText().toString().trim();
    }

    public String getPhone() {
        return et_phone.getText().toString().trim();
    }

    public String getIdentifyCode() {
        return et_identify_code.getText().toString().trim();
    }
}
