/*
 * Shows a full-screen payment-password popup for a withdrawal and sends the withdrawal request
 * once the password is entered. The single shared instance stores the amount, type and ids passed
 * to showPayPopuwindow, and inputFinish later reads them, so showPayPopuwindow must run first. A
 * successful request broadcasts a money update, closes the popup and treats the stored context as
 * a CashApplyActivity. showPasswordWrongDialog reuses the same context, window and view. The
 * dismiss listener clears them only when the dismissed window is still the current one.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.getmoney.CashApplyActivity;
import com.garbezo.xiaoba.life.activity.setting.PayPasswordActivity;
import com.garbezo.xiaoba.life.widget.OnPasswordInputFinish;
import com.garbezo.xiaoba.life.widget.PasswordView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Popuwindow工厂类
 */
public class PopuWindowFactory implements OnPasswordInputFinish {
    private static PopuWindowFactory popuwindowFactory;

    /**
     * 密码输入框
     */
    private PasswordView passwordView;
    private PopupWindow popupWindow;
    /**
     * Written by every showPayPopuwindow call and read later by inputFinish and the submit
     * methods, so only the most recent popup's values are sent.
     */
    private String money, cashTypeId, targetType, cashType, invertId;
    /**
     * Set while a popup is open and reset to null by the dismiss listener; code that needs it
     * afterwards keeps its own local copy.
     */
    private Context mContext;

    /**
     * 获得PopuWindow工厂类唯一实例
     */
    public static PopuWindowFactory getInstance() {
        // The first check skips locking once the instance exists; the second check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (popuwindowFactory == null) {
            synchronized (PopuWindowFactory.class) {
                if (popuwindowFactory == null) {
                    popuwindowFactory = new PopuWindowFactory();
                }
            }
        }
        return popuwindowFactory;
    }

    /**
     * 显示支付密码输入框
     *
     * @param mContext   上下文
     * @param money      提现金额
     * @param cashTypeId 银行卡id
     * @param targetType 提现目标类型
     * @param cashType   提现类型
     * @param invertId   投资id
     */
    public void showPayPopuwindow(final Context mContext, String money, String cashTypeId, String targetType, String cashType, String invertId) {
        this.mContext = mContext;
        this.money = money;
        this.cashTypeId = cashTypeId;
        this.targetType = targetType;
        this.cashType = cashType;
        this.invertId = invertId;
        passwordView = new PasswordView(mContext);
        passwordView.setOnFinishInput(this);
        final String serviceMoney;
        popupWindow = new PopupWindow(passwordView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Captures the window made by this call. Suppose popup A is replaced by popup B and A is
        // dismissed later: A's listener sees that popupWindow is B, not A, and leaves B's state
        // alone.
        final PopupWindow shownWindow = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗关闭后释放对页面的引用
                if (popupWindow == shownWindow) {
                    PopuWindowFactory.this.mContext = null;
                    passwordView = null;
                    popupWindow = null;
                }
            }
        });

        View view_popuwindow_bg = passwordView.findViewById(R.id.view_popuwindow_bg);
        TextView tv_forget_pay_password = (TextView) passwordView.findViewById(R.id.tv_forget_pay_password);
        ImageView iv_close = (ImageView) passwordView.findViewById(R.id.iv_close);
        TextView tv_cash_detail = (TextView) passwordView.findViewById(R.id.tv_cash_detail);

        // The "person" type and any non-"0" targetType charge 12% of the amount. For example,
        // money "100" gives 100 * 0.12 = 12.0, which is formatted for display. parseDouble throws
        // if money is not numeric. Investment withdrawals with targetType "0" show a fee of "0.00"
        // and the unformatted amount.
        if ("person".equals(cashType)) {
            //如果是通用提现

            serviceMoney = String.valueOf(Double.parseDouble(money) * 0.12);
            tv_cash_detail.setText(String.format("提现金额%s元，服务费%s元", StringUtils.strToDouble_new(money), StringUtils.strToDouble_new(serviceMoney)));
        } else {
            //如果是投资提现
            if ("0".equals(targetType)) {
                tv_cash_detail.setText(String.format("提现金额%s元，服务费%s元", money, "0.00"));
            } else {
                serviceMoney = String.valueOf(Double.parseDouble(money) * 0.12);
                tv_cash_detail.setText(String.format("提现金额%s元，服务费%s元", StringUtils.strToDouble_new(money), StringUtils.strToDouble_new(serviceMoney)));
            }
        }

        //点击叉叉关闭弹窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the popupWindow field at click time rather than the captured window, so
                // after cleanup it passes null, which closePopupWindow ignores.
                closePopupWindow(popupWindow);
            }
        });


        //点击忘记交易密码
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the final parameter, not the field, so this still works after the dismiss
                // listener has cleared mContext.
                Intent mIntent = new Intent(mContext, PayPasswordActivity.class);
                mIntent.putExtra("tag", "forgetPassword");
                mContext.startActivity(mIntent);
                closePopupWindow(popupWindow);
            }
        });


        //点击空白处关闭弹窗
        view_popuwindow_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow(popupWindow);
                // Returning false leaves the touch unconsumed; any touch event on the background,
                // including the first press, closes the popup.
                return false;
            }
        });


        // The view must be focusable to receive key events, otherwise the back-key listener below
        // never fires.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        //点击返回按钮，关闭弹窗
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow(popupWindow);
                }
                return false;
            }
        });

        // Called only after every listener is attached, so no input can reach a half-wired view.
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * 关闭Popuwindow
     *
     * @param popupWindow
     */
    private void closePopupWindow(PopupWindow popupWindow) {
        // Closing twice, for example a background touch followed by the back key, or closing after
        // cleanup has set the field to null, does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Called by the password view when input is complete. It chooses the endpoint with the same
     * "person" test used for the fee text.
     */
    @Override
    public void inputFinish(String passwordStr) {
        //通用提现
        if ("person".equals(cashType)) {
            cashMoneyForPerson(passwordStr);
        } else {
            //投资提现
            cashMoneyForInvest(passwordStr);
        }
    }


    /**
     * 通用提现
     *
     * @param password 密码
     */
    private void cashMoneyForPerson(final String password) {
        // A personal withdrawal sends only the amount, the hashed password and targetType as
        // "type"; the bank and investment ids are not sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("money", StringUtils.notNullStr(money));
        //加密成MD5
        params.put("paymentCode", Md5Utils.toHashString(password));
        params.put("type", StringUtils.notNullStr(targetType));
        // A local copy keeps the context for the callback even if dismissal clears the field
        // before the response arrives. The casts below require the caller to be a
        // CashApplyActivity.
        final Context context = mContext;
        VolleyUtils.with(context).postShowLoading("v1/member/deposit/apply1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("提现申请已提交，请等待处理！");
                //提现成功后更新钱数
                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent("action.UPDATE_MONEY"));
                // Closes whichever window is current when the response arrives, which may differ
                // from the one the request came from.
                closePopupWindow(popupWindow);
                ((CashApplyActivity) context).gotToCashHistory();
                ((CashApplyActivity) context).finish();
            }
        });
    }


    /**
     * 投资提现
     *
     * @param password 密码
     */
    private void cashMoneyForInvest(final String password) {
        // An investment withdrawal also sends the bank id and investment id stored by
        // showPayPopuwindow.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", StringUtils.notNullStr(targetType));
        params.put("bank_id", StringUtils.notNullStr(cashTypeId));
        params.put("investment_id", StringUtils.notNullStr(invertId));
        params.put("money", StringUtils.notNullStr(money));
        //加密成MD5
        params.put("paymentCode", Md5Utils.toHashString(password));

        final Context context = mContext;
        VolleyUtils.with(context).postShowLoading("v1/investment/withdrawals/with1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("提现申请已提交，请等待处理！");
                //提现成功后更新钱数
                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent("action.UPDATE_MONEY"));
                closePopupWindow(popupWindow);
                ((CashApplyActivity) context).gotToCashHistory();
                ((CashApplyActivity) context).finish();
            }
        });
    }


    /**
     * 显示密码错误信息
     */
    public void showPasswordWrongDialog() {

        // Returns without a dialog when no popup has been shown or the last one was already
        // dismissed and cleaned up.
        final Context context = mContext;
        if (context == null) {
            return;
        }
        DialogUtils.showAlert(context, "交易密码不正确", "重新输入", "忘记密码",
                new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        // Opens the same reset page as the popup's forget-password link, then
                        // closes the popup.
                        Intent mIntent = new Intent(context, PayPasswordActivity.class);
                        mIntent.putExtra("tag", "forgetPassword");
                        context.startActivity(mIntent);
                        closePopupWindow(popupWindow);
                    }


                    @Override
                    public void onNo() {
                        super.onNo();
                        // The view may already be null if the popup was dismissed while the dialog
                        // was open; otherwise the entered digits are cleared so the user can try
                        // again.
                        if (passwordView != null) {
                            passwordView.clearPassword();
                        }
                    }
                });

    }


}
