/*
 * Lets the user transfer an amount from one of two balances to a target user. Intent extras are
 * injected before the view is built: initView picks the title from them, and initData fills the
 * header from the target user JSON and requests account info, which sets mBalance. The amount is
 * typed on a custom numeric keyboard popup. Each text change refreshes the balance hint through
 * checkMsg(true), and keyboard submit runs checkMsg(false); if that passes, it opens a password
 * popup. A finished password is first checked by the server for simplicity, and only a non-simple
 * one reaches transferMoney, whose success broadcasts an event, opens the success page and
 * finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AccountInfoApi;
import com.garbezo.xiaoba.life.assets.api.AccountTransferApi;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.UserAccountInfoBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.TargetUserInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 转账金额页面
 */

public class TransferAmountActivity extends BaseAssetsActivity implements PasswordView375.OnPasswordInputFinish {
    //用户信息json
    String mUserInfoStr;
    /**
     * The same value is sent as both sender_type and receiver_type in transferMoney, and it
     * chooses which balance field of the account info fills mBalance.
     */
    int from;//1 个人余额，其他 小巴余额

    private TextView tv_user_name;
    private TextView tv_user_phone;
    private MoneyEditText et_money;
    private TextView tv_balance_money;
    private NoEmojiEditText et_remark;
    private TextView tv_title;
    private TextView tv_title_bar_right_text;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    /**
     * Mirrors window focus from onWindowFocusChanged; the delayed focus runnable and the focus
     * listener only touch the keyboard popup while it is true.
     */
    private boolean isUiCreated = false;
    private CircleImageView iv_user_pic;
    private PopupWindow popupWindow;
    private PasswordView375 passwordView;
    private CommonTipsDialog mCallOnTipDialog;//提示密码太简单
    /**
     * Sent as the code parameter when non-empty or when the isNeedSendCode extra is true; reset to
     * empty after a successful transfer.
     */
    private String smsCode = "";
    /**
     * Parsed as a double only in checkMsg(false): exactly 0 blocks every transfer, and a negative
     * value skips the daily-limit check.
     */
    String dayTotal;
    /**
     * Parsed in checkMsg(false); a value of 0 or below disables the minimum-amount check.
     */
    String onceMin;

    private UserInfoBean mUserInfoBean;

    private UserAccountInfoBean mAccountInfoBean;
    /**
     * Stays 0 until the account info request succeeds, so until then any positive amount counts as
     * more than the balance.
     */
    private double mBalance;
    private TargetUserInfoBean mTargetUserInfoBean;

    private ViewGroup container_layout;
    private View mChildOfContent;
    private int usableHeightPrevious;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the view is built, because initView reads from to choose the title.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_transfer_amount;
    }

    @Override
    public void initView() {
        container_layout=(ViewGroup) findViewById(R.id.container_layout);
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_title_bar_right_text = (TextView) findViewById(R.id.tv_title_bar_right_text);

        if (from==1)
        {
            tv_title.setText("个人余额转账");
        }else
        {
            tv_title.setText("小巴余额转账");
        }

        iv_user_pic = (CircleImageView) findViewById(R.id.iv_user_pic);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        et_money = (MoneyEditText) findViewById(R.id.et_money);
        tv_balance_money = (TextView) findViewById(R.id.tv_balance_money);
        et_remark = (NoEmojiEditText) findViewById(R.id.et_remark);

        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money,false,true);
        keyboardPopupWindow.setPointerLength(2);
        //延迟刷新键盘，并让金额输入框获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow!=null && isUiCreated) {
                    // Because this runs only when isUiCreated is true, the argument passed here is
                    // always false.
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                et_money.requestFocus();
                }
            }
        },500);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isUiCreated = hasFocus;
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Submit-mode validation shows a toast on failure, so the password popup opens
                // only for an amount that passes every limit.
                if (checkMsg(false))
                    showPayPupWindow();
            }
        });

        //点击输入框时显示键盘
        et_money.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();

                }
            }

        });

        et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null && isUiCreated) {
                    // The keyboard becomes touchable from outside only while the amount field has
                    // no focus.
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);

                }
                if (hasFocus) {
                    // Hides the system soft keyboard so that only the custom numeric keyboard is
                    // shown for the amount.
                    hideSoftInputFromWindow();
                }

            }
        });

        //金额输入变化时刷新余额提示
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The boolean result is ignored here; in hint mode the call only updates the
                // balance text and its colour.
                checkMsg(true);
            }
        });


        mChildOfContent=container_layout.getChildAt(0);

    }

    @Override
    public void initData() {
        // An empty or absent target user JSON closes the page.
        if (TextUtils.isEmpty(mUserInfoStr))
            finish();

        mUserInfoBean = UserServiceUtils.obtainUserInfo();

        // Parsing may yield null, in which case the avatar, name and phone are left unset.
        mTargetUserInfoBean = JsonUtils.fromJson(mUserInfoStr, TargetUserInfoBean.class);

        if (mTargetUserInfoBean != null) {
            TargetUserInfoBean.Infos infos = mTargetUserInfoBean.getInfos();
            if (infos != null) {
                //加载头像
                NetImageUtils.loadRoundImage(iv_user_pic, infos.getHead_pic(), 4, R.mipmap.common_placeholder_avatar);
            }

            tv_user_name.setText(mTargetUserInfoBean.getNickname());
            // The target's username is shown as a formatted phone number and is later passed to
            // the success page as mobile.
            tv_user_phone.setText(StringUtils.formatPhoneNumber(mTargetUserInfoBean.getUsername()));
        }
        // Fills mBalance asynchronously; until it returns, the hint and the checks use 0.
        getUserAccountInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Fast repeated clicks are dropped after the base class has handled the click.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (R.id.iv_title_bar_left_icon == viewId) {
            finish();
        }

    }


    private void hideSoftInputFromWindow() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//强制隐藏键盘
        //强制隐藏
        imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);

    }

    @Override
    public void inputFinish(String passwordStr) {
        // Called by PasswordView375 once the full password has been entered.
        isSimplePayPassword(passwordStr);

    }

    private void isSimplePayPassword(final String password) {
        Map<String, String> param = new HashMap<>();
        param.put("traders_password", password);
        param.put("type", "5");
        AssetsVerificationPayPasswordApi verificationPayPasswordApi
                = new AssetsVerificationPayPasswordApi(param);
        verificationPayPasswordApi.setShowProgress(true);
        verificationPayPasswordApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, verificationPayPasswordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 goes on: is_simple "1" opens the warning dialog, any other non-null
                // value starts the transfer, and missing data does nothing.
                if (bean.getCode() == 0) {
                    SimplePayPasswordBean.DataBean dataBean = bean.getDataAsBean(SimplePayPasswordBean.DataBean.class);

                    if (dataBean != null && dataBean.getIs_simple() != null) {
                        if (dataBean.getIs_simple().equals("1")) {
                            //弹框警告
                            showDialogPayPassword();
                        } else {
                            //转账
                            transferMoney(password);

                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
                // Clearing the entered digits lets the user retype after a failed check.
                passwordView.clearPassword();
            }
        });
    }

    /**
     * 提示支付密码过于简单
     */
    private void showDialogPayPassword() {
        // The dialog is built once and reused, and its click listener is set again on each show.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置",
                    "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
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

    /**
     * activity销毁，资源释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard popup holds resources of its own that are released with the page.
        if (keyboardPopupWindow != null)
            keyboardPopupWindow.releaseResources();
    }

    /**
     * @param isShowTxt true 为用户输入转账金额时刷新提示，false 为点击提交时校验
     */
    public boolean checkMsg(boolean isShowTxt) {
        //显示文本
        if (isShowTxt) {

            // Hint mode: an empty field shows the current balance, and an amount above mBalance
            // shows an orange warning and returns false. Otherwise the remainder is shown, e.g.
            // mBalance 100 and input 30.5 show the formatted 69.5.
            String money = StringUtils.getEditTextStr(et_money);

            if (!TextUtils.isEmpty(money)) {

                double dMoney = Double.parseDouble(money);
                if (dMoney>mBalance)
                {
                    tv_balance_money.setText("转出金额大于当前余额");
                    tv_balance_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;

                }else {
                    tv_balance_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(mBalance - dMoney)));
                    tv_balance_money.setTextColor(Color.parseColor("#999999"));
                }


            } else {
                tv_balance_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(mBalance)));
                tv_balance_money.setTextColor(Color.parseColor("#999999"));

            }
            return true;
        } else {
            //转帐步骤
            String money = StringUtils.getEditTextStr(et_money);
            // Submit mode checks in this order: empty, zero, daily quota used up, above balance,
            // below the minimum, above the quota. Example with dayTotal "500", onceMin "1" and
            // balance 200: 0.5 fails the minimum, 300 fails the balance check before the quota,
            // and 150 passes.
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            }
            if (!TextUtils.isEmpty(money) &&
                    Double.parseDouble(money) == 0) {
                showToast("提现金额不能为0");
                return false;
            }

            if (!TextUtils.isEmpty(money)) {
                double usedMoney = Double.parseDouble(money);

                // dayTotal and onceMin come straight from intent extras and are parsed only once
                // an amount has been entered.
                double enableMoney = Double.parseDouble(dayTotal);//可用最大额度
                double minMoney = Double.parseDouble(onceMin); //单笔最小额度
                //今日额度已用完
                if (enableMoney == 0) {
                    showToast("今日转账额度已用完");
                    return false;
                }

                if (usedMoney > mBalance) {
                    showToast("转出金额不能大于当前余额");
                    return false;
                }
                //转出的钱低于单笔最小限额
                if (minMoney > 0 && usedMoney < minMoney) {
                    showToast("转出金额不能低于" + minMoney);
                    return false;
                }

                //转出的钱超出可用最大限额
                if (enableMoney > 0 && usedMoney > enableMoney) {
                    showToast("今日转账额度还剩" + enableMoney);
                    return false;
                }

            }

            return true;
        }


    }

    /**
     * A new password view and popup are built on each call; the popup fills the screen and is
     * focusable so it can receive the back key.
     */
    private void showPayPupWindow() {

        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup's background area; touching it closes the popup.
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);

        //点击忘记支付密码，跳转到修改登录密码页面
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        //点击空白区域关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false leaves the touch unconsumed after the popup is closed.
                return false;
            }
        });
        //点击关闭
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });

        //点击返回键关闭
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        // The back key closes the popup, and the event is still not consumed.
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });

        // Anchored at the bottom of the screen with no offset.
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // The guard makes repeated closes after dismissal do nothing, so the soft keyboard is
        // hidden only once per close.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * Sends an empty parameter map; a failed request leaves mBalance at 0 and the hint unchanged.
     */
    private void getUserAccountInfo() {
        HashMap<String, Object> param = new HashMap<>();
        AccountInfoApi accountInfoApi = new AccountInfoApi(param);
        accountInfoApi.setShowProgress(true);
        HttpUtils.doHttp(activity, accountInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mAccountInfoBean = bean.getDataAsBean(UserAccountInfoBean.class);
                //from 为 1 时取个人余额，否则取小巴余额
                if (from ==1){
                    // from 1 reads the personal balance field, and any other value reads the sb
                    // balance field.
                    mBalance =Double.parseDouble(mAccountInfoBean.getBalance());
                }else{
                    mBalance =Double.parseDouble(mAccountInfoBean.getSbBalance());
                }
                tv_balance_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(mBalance)));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 转账
     */
    private void transferMoney(String password) {
        Map<String, Object> param = new HashMap<>();
        // Transfer parameters are added only when the local user info exists; otherwise the
        // request is sent with an empty map.
        if (mUserInfoBean != null) {

            param.put("sender_type", from);
            param.put("receiver_type", from);
            // The amount is sent as the raw text of the field, with no reformatting.
            param.put("balance", et_money.getText().toString());
            param.put("traders_password", password);
            param.put("receiver_member_id", String.valueOf(mTargetUserInfoBean.getId()));
            // The mobile and code parameters are added together, taking the mobile from freshly
            // obtained user info.
            if (!TextUtils.isEmpty(smsCode) || getIntent().getBooleanExtra("isNeedSendCode", false)) {
                param.put("mobile", UserServiceUtils.obtainUserInfo().getUsername());
                param.put("code", smsCode);
            }
            if (!TextUtils.isEmpty(et_remark.getText().toString()))
                param.put("remark", et_remark.getText().toString());
        }

        AccountTransferApi accountTransferApi = new AccountTransferApi(param);
        accountTransferApi.setShowProgress(true);
        accountTransferApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, accountTransferApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Cleared before the data check, so even a success with null data resets the code.
                smsCode = "";
                AssetsNumberBean.AssetsNumberInfo balanceInfo = bean.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                // With null data there is no event and no navigation, and the password popup stays
                // open.
                if (balanceInfo == null) return;

                // Posted before the success page opens, so other listeners learn of the balance
                // change.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_TRANSFER_SUCCESS));

                Bundle bundle = new Bundle();
                bundle.putString("money", et_money.getText().toString());
                bundle.putString("mobile", mTargetUserInfoBean.getUsername());
                bundle.putString("remark", et_remark.getText().toString());
                // The success page receives the amount text, the target's username and the remark;
                // the popup is then closed and this page finishes.
                UIRouterUtils.openRouterUri(TransferAmountActivity.this, "xblife://assets/balance/transfer/success", bundle);
                closePopupWindow();
                finish();

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

}
