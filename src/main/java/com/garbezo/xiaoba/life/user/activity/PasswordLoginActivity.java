/*
 * Login screen for a user whose info is already stored: that info supplies the avatar and
 * username, and the user types only a password. Submitting sends a TokenApi request with username
 * and password. If the server answers with error code 200383, the device-code row appears and
 * flagValue becomes 2, so the next submit sends an IdentifyTokenApi request with the phone, the
 * typed code and the app version instead. A successful response saves the token and hands off to
 * LoginHelper.doLogin, and a LoginSuccessEvent received while subscribed opens the index and
 * closes the screen. Other taps route to help, registration, password recovery, other login
 * methods or back to the index.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.LoginSuccessEvent;
import com.garbezo.xiaoba.life.component.service.IAlipayService;
import com.garbezo.xiaoba.life.component.util.GeTuiServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.IdentifyTokenApi;
import com.garbezo.xiaoba.life.user.api.TokenApi;
import com.garbezo.xiaoba.life.user.util.LoginHelper;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class PasswordLoginActivity extends BaseActivity implements EventListener<LoginSuccessEvent> {
    private TextView tv_title;
    private TextView tv_sub_title;
    private ImageView iv_user_avatar;
    private TextView tv_login_go;
    private IconEditText et_password;
    private ImageView iv_password_status;
    private TextView tv_username;
    private LinearLayout ll_get_identify_code;
    private IconEditText et_identify_code;
    private TextView mSendCodeTxt;
    private View view_get_code;

    /**
     * False means the password is masked; each tap on the status icon flips it and swaps the icon.
     */
    private boolean isShowPassword = false;
    private UserInfoBean userInfoBean;
    /**
     * 1 selects password login and 2 device-code login; only onError changes it, and checkInfo and
     * doAuth test it with > 1.
     */
    private int flagValue = 1;
    /**
     * Holds the last request built in doAuth, either a TokenApi or an IdentifyTokenApi.
     */
    private BaseApi mApi;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_activity_password_login;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Subscribed here and unsubscribed in onDestroy, so onEvent runs only while this screen
        // exists.
        EventManager.getInstance().subscribe(LoginSuccessEvent.class, this);
        // initView runs first because initListener and initData use the views it finds.
        initView();
        initListener();
        initData();
    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_title.setVisibility(View.INVISIBLE);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_sub_title.setText("帮助");

        iv_user_avatar = findViewById(R.id.iv_user_avatar);
        tv_login_go = findViewById(R.id.tv_login_go);
        et_password = findViewById(R.id.et_password);
        iv_password_status = findViewById(R.id.iv_password_status);
        tv_username = findViewById(R.id.tv_username);

        ll_get_identify_code = findViewById(R.id.ll_get_identify_code);
        et_identify_code = findViewById(R.id.et_identify_code);
        view_get_code = findViewById(R.id.view_get_code);
        mSendCodeTxt = findViewById(R.id.tv_get_identify_code);
    }

    public void initData() {
        UserInfoBean userInfo = UserServiceUtils.obtainUserInfo();
        this.userInfoBean = userInfo;
        // With no stored user info there is no username to log in with, so the user is sent to the
        // other login page; the return keeps the avatar and username from being filled.
        if (userInfo == null) {
            MyRouterUtils.goToLogin(this, "");
            finish();
            return;
        }
        NetImageUtils.display(iv_user_avatar, StringUtils.notNullStr(userInfo.getHead_pic()), R.mipmap.common_placeholder_avatar);
        // The stored username is shown through formatPhoneNumber, and the same raw value is later
        // sent as username or phone.
        tv_username.setText(StringUtils.formatPhoneNumber(userInfoBean.getUsername()));
    }

    public void initListener() {
        addClickListener(R.id.ll_back, R.id.tv_sub_title, R.id.iv_password_status, R.id.tv_login_go, R.id.tv_change_account_login, R.id.iv_wx_login, R.id.iv_alipay_login,
                R.id.tv_go_to_register, R.id.tv_forget_password, R.id.tv_get_identify_code);

        EditTextHelper.getInstance().setButtonEnable(tv_login_go, false);
        List<EditText> et_list = new ArrayList<>();

        et_list.add(et_password);
        // The list is built once here, so the code field is watched only if its row is already
        // visible at this moment.
        if (ll_get_identify_code.getVisibility() == View.VISIBLE) {
            et_list.add(et_identify_code);
        }

        EditTextHelper.getInstance().multiEditTextChange(tv_login_go, et_list);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int i = v.getId();
        if (i == R.id.ll_back) {
            cancelLogin();

        } else if (i == R.id.tv_sub_title) {
            // Opens the call-center route with id 1 and mType 2 as its parameters.
            Bundle bundle1 = new Bundle();
            bundle1.putInt("id", 1);
            bundle1.putInt("mType", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle1);

        } else if (i == R.id.iv_password_status) {    //显示明文和密文
            if (!isShowPassword) {
                isShowPassword = true;
                iv_password_status.setImageResource(R.mipmap.user_password_show_icon);
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                isShowPassword = false;
                iv_password_status.setImageResource(R.mipmap.user_password_hide_icon);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            StringUtils.setCursorAfter(et_password);
        } else if (i == R.id.tv_login_go) {
            if (checkInfo()) {
                doAuth();
            }

        } else if (i == R.id.tv_change_account_login) {     //切换手机号登录
            MyRouterUtils.goToLogin(this, "");
            finish();

        } else if (i == R.id.tv_go_to_register) {   //跳注册页面
            UIRouterUtils.openRouterUri(this, "xblife://user/register");
            finish();

        } else if (i == R.id.iv_wx_login) {  //微信登录
            ShareStatisticsUtils.loginByWeChat(activity, 0);

        } else if (i == R.id.iv_alipay_login) {  //支付宝授权登录
            // A null or empty user_id from the authorization counts as failure and only shows a
            // retry toast; any other value goes on to loginByAlipay.
            ShareStatisticsUtils.doAlipayAuth(activity, new IAlipayService() {
                @Override
                public void onAuthSuccess(String user_id) {
                    if (!TextUtils.isEmpty(user_id)) {
                        ShareStatisticsUtils.loginByAlipay(activity, user_id);

                    } else {
                        showToast("支付宝授权失败，请重试");
                    }
                }
            });
        } else if (i == R.id.tv_forget_password) {   //忘记密码

            // The recovery screen gets its title through the "titleStr" extra, and this screen
            // closes behind it.
            Bundle bundle = new Bundle();
            bundle.putString("titleStr", "找回密码");
            UIRouterUtils.openRouterUri(activity, "xblife://user/find/password", bundle);
            finish();

        } else if (i == R.id.tv_get_identify_code) {    //设备验证码的获取
            // The countdown starts on the send button before the request is made; onDestroy stops
            // it on the same view.
            VerifyCodeUtils.startCountDownTimer(mSendCodeTxt);
            // The code goes to the stored username with the SendCodeApi.IN_EQUIPMENT_CODE type.
            SendCodeUtil.sendCode(this, userInfoBean.getUsername(), mSendCodeTxt, SendCodeApi.IN_EQUIPMENT_CODE);

        }
    }

    /**
     * Leaving without logging in opens the index with select_index 0 and closes this screen,
     * rather than returning to whatever screen was below.
     */
    private void cancelLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt("select_index", 0);   //第一个切换
        UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelLogin();
    }

    /**
     * The password is required in both modes, even though device-code login does not send it; the
     * code is required only when flagValue is 2.
     */
    private boolean checkInfo() {
        String password = StringUtils.getEditTextStr(et_password);
        if (TextUtils.isEmpty(password)) {
            showImageToast("请输入您要设置的密码", R.mipmap.common_tips_icon);
            return false;
        }
        if (flagValue > 1 && TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_code))) {
            showImageToast("请输入验证码", R.mipmap.common_tips_icon);
            return false;
        }
        return true;
    }

    private void doAuth() {
        showWait();
        Map<String, String> params = new HashMap<>();
        String phoneNumber = userInfoBean.getUsername();
        // flagValue > 1：需要设备验证码登录
        if (flagValue > 1) {
            params.put("code", StringUtils.getEditTextStr(et_identify_code));
            params.put("phone", phoneNumber);
            params.put("android_version", MyCommonUtils.getVersionName(activity));
        } else {
            params.put("username", phoneNumber);
            params.put("password", StringUtils.getEditTextStr(et_password));
        }
        // client_id is added in both modes, after the mode-specific fields.
        params.put("client_id", GeTuiServiceUtils.getGeTuiClientId(this));
        try {
            Log.e("client_id", GeTuiServiceUtils.getGeTuiClientId(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (flagValue > 1) {
            mApi = new IdentifyTokenApi(params);
        } else {
            mApi = new TokenApi(params);
        }
        HttpUtils.doHttp(this, mApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // closeWait runs first in both callbacks to pair with the showWait call at the
                // start of doAuth.
                closeWait();
                // The token is stored before LoginHelper.doLogin is called.
                TokenUtils.saveAuthorization(bean.getDataAsBean(TokenBean.class));
                LoginHelper.doLogin(PasswordLoginActivity.this, false);
            }

            @Override
            public void onError(ApiException ex) {
                closeWait();
                // Error code 200383 is the only one that shows the code row and switches to
                // device-code mode; any other error hides the row again and returns to password
                // mode.
                if (ex.getCode() == 200383) {
                    ll_get_identify_code.setVisibility(View.VISIBLE);
                    view_get_code.setVisibility(View.VISIBLE);
                    flagValue = 2;
                } else {
                    ll_get_identify_code.setVisibility(View.GONE);
                    view_get_code.setVisibility(View.GONE);
                    flagValue = 1;
                }
                // The server's message is shown for every error, including the one that reveals
                // the code row.
                showImageToast(ex.getDisplayMessage(), R.mipmap.common_tips_icon);
            }
        });
    }

    @Override
    public void onEvent(LoginSuccessEvent event) {
        // A login reported by the event opens the index and closes this screen.
        UIRouterUtils.openRouterUri(this, "xblife://app/index");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations this screen made: the singleton field watching, the
        // countdown on the send button and the event subscription.
        EditTextHelper.getInstance().cancelEditTextChange();
        VerifyCodeUtils.stopCountDownTimer(mSendCodeTxt);
        EventManager.getInstance().unsubscribe(this);
    }
}
