/*
 * Changes either the login password (type 1) or the pay password, chosen by the routed type field.
 * initView sets the title, shows the phone number from the cached user info and, for type 0,
 * limits both password fields to six masked digits. onClick handles three things: it sends an SMS
 * code, toggles password visibility, and on commit runs checkInfo and then doModify. doModify
 * posts the code and passwords to an API chosen by type. On success the login flow clears the user
 * and opens the login page, and the pay flow stores the new password in the cached user info. A
 * "too simple" error on the pay password opens an explanatory dialog.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.SetUpdatePayPasswordApi;
import com.garbezo.xiaoba.life.mine.api.UpdatePasswordApi;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 功能: 修改密码页面
 */
public class MineModifyPasswordActivity extends AbstractTitleBarActivity {
    /**
     * A value of 1 means the login password. The 6-digit restriction applies only at 0, while
     * every value other than 1 gets the pay title, code type and API.
     */
    int type;

    private IconEditText et_identify_number;
    private IconEditText et_password;
    private IconEditText et_confirm_password;
    private ImageView iv_show_password;
    /**
     * Tracks whether both password fields currently show plain text; it starts false, so the first
     * tap reveals them.
     */
    private boolean isShowPassword = false;
    private TextView mPhoneTxt;
    private TextView mSendCodeTxt;
    /**
     * Cached user info, read for the phone number and updated with the new pay password after a
     * successful change.
     */
    private UserInfoBean dataBean;
    /**
     * Created on first use in showDialog and reused on later errors.
     */
    private CommonTipsDialog mCallOnTipDialog;
    private TextView tv_pwd_hint;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_password;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar(type == 1 ? "修改登录密码" : "修改支付密码");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        et_identify_number = (IconEditText) findViewById(R.id.et_identify_number);
        et_password = (IconEditText) findViewById(R.id.et_password);
        et_confirm_password = (IconEditText) findViewById(R.id.et_confirm_password);
        iv_show_password = (ImageView) findViewById(R.id.iv_show_password);
        mPhoneTxt = (TextView) findViewById(R.id.tv_user_phone);
        mSendCodeTxt = (TextView) findViewById(R.id.tv_get_identify_code);
        tv_pwd_hint = (TextView) findViewById(R.id.tv_pwd_hint);

        // The phone view's text is the number that onClick later sends the verification code to.
        dataBean = UserServiceUtils.obtainUserInfo();
        if (dataBean != null) {
            StringUtils.setNotNullText(mPhoneTxt,dataBean.getUsername());
        }
        if (type == 0) {  //支付密码只能为6位数字
            // Pay passwords accept only the digits 0 to 9, stay masked, and are capped at 6
            // characters; the login-password hint is hidden.
            et_password.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            et_password.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            et_confirm_password.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            et_confirm_password.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_password.setMaxLength(6);
            et_confirm_password.setMaxLength(6);
            tv_pwd_hint.setVisibility(View.GONE);
        }
        addClickListener(R.id.tv_get_identify_code , R.id.tv_commit_modify , R.id.iv_show_password);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_get_identify_code) {
            //验证码获取倒计时
            VerifyCodeUtils.startCountDownTimer(mSendCodeTxt);
            // Requests the login-change code type when type is 1, and REGISTERED_MEMBERS_CODE
            // otherwise.
            SendCodeUtil.sendCode(activity, StringUtils.getTextViewStr(mPhoneTxt), mSendCodeTxt, (type == 1) ?  SendCodeApi.CHANGE_LOGIN_CODE : SendCodeApi.REGISTERED_MEMBERS_CODE);
        }else if (id == R.id.tv_commit_modify) {
            if (checkInfo()) {
                doModify();
            }
        }else if (id == R.id.iv_show_password) {
            // Switches both password fields together between plain text and masked, and swaps the
            // toggle icon to match.
            if (!isShowPassword) {
                //当前是密文 可以显示  设置成明文
                isShowPassword = true;
                iv_show_password.setImageResource(R.mipmap.mine_auth_on_button);
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            }else {
                //当前是明文  设为密文
                isShowPassword = false;

                iv_show_password.setImageResource(R.mipmap.mine_auth_off_button);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置光标位置到文本末端
            StringUtils.setCursorAfter(et_password);
            StringUtils.setCursorAfter(et_confirm_password);
        }
    }

    private void doModify() {
        // Captured as final so that the success callback can store this exact value in the
        // pay-password branch.
        final String password = StringUtils.getEditTextStr(et_password);
        Map<String , String> map = new HashMap<>();
        map.put("code" , StringUtils.getEditTextStr(et_identify_number));
        map.put("password" , password);
        map.put("password_confirmation" , StringUtils.getEditTextStr(et_confirm_password));
        // Both APIs receive the same three keys (code, password, password_confirmation); only the
        // endpoint class differs by type.
        HttpUtils.doHttp(this,(type == 1) ? new UpdatePasswordApi(map): new SetUpdatePayPasswordApi(map),new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Only response code 0 counts as success; any other code leaves the page open with
                // no message from this callback.
                if (response.getCode() == 0) {
                    showToast("修改密码成功");
                    if (type == 1) {
                        // After a login-password change, clears the stored user, closes the
                        // settings and account-security pages, opens login with an in-app return
                        // route, and tells the tabs to switch to home.
                        UserServiceUtils.clearUserInfo(); // 退出
                        ActivityStack.getInstance().finishActivity(SettingMainActivity.class);
                        ActivityStack.getInstance().finishActivity(AccountSecurityActivity.class);
                        MyRouterUtils.goToLogin(activity, "xblife://app/index");
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
                    }else{
                        // After a pay-password change, saves the new password into the cached user
                        // info and posts USER_INFO_REFRESH so that other screens reload it.
                        dataBean.setTraders_password(password);
                        UserServiceUtils.saveUserInfo(activity ,dataBean , true);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                    }
                    finish();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Error code 200003 opens the explanatory dialog only in the pay flow (type 0);
                // other errors get no handling in this callback.
                if (type == 0 && apiException.getCode() == 200003) { //支付密码过于简单
                    showDialog();
                }
            }
        });
    }

    /**
     * Validates the fields in a fixed order, and the first failure shows its toast and returns
     * false. For example, with both the code and the password empty, only "请输入验证码" appears.
     */
    private boolean checkInfo() {
        boolean info = false;
        String password = StringUtils.getEditTextStr(et_password);
        String confirm_password = StringUtils.getEditTextStr(et_confirm_password);
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_number))) {
            showImageToast("请输入验证码" , R.mipmap.common_tips_icon);
        }else if (TextUtils.isEmpty(password)) {
            showImageToast("请输入您要设置的密码" , R.mipmap.common_tips_icon);
        }else if((type  == 1 )&& !StringUtils.isPassword(password)){
            showImageToast("密码格式错误" , R.mipmap.common_tips_icon);
        } else if (TextUtils.isEmpty(confirm_password)) {
            showImageToast("请再次输入您设置的密码" , R.mipmap.common_tips_icon);
        }else if (!password.equals(confirm_password)) {
            showImageToast("两次输入密码不一致" , R.mipmap.common_tips_icon);
        }else {
            info = true;
        }
        return info;
    }

    private void showDialog() {
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消" , "好的" ,
                    "你当前支付密码过于简单，为了保障您的资产安全，支付密码不能是重复、连续的数字，请重新输入支付密码。");
        }
        mCallOnTipDialog.show();
        // Hides the left button after showing the dialog, so only "好的" remains, and it just
        // dismisses the dialog.
        mCallOnTipDialog.hideLeftButton();

        // Sets the listener again on every call; both callbacks only close the dialog.
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
            }
            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that was attached to the send-code button in onClick.
        VerifyCodeUtils.stopCountDownTimer(mSendCodeTxt);
    }
}
