/*
 * Links a WeChat login to a phone number, using the openid, name and icon URL that arrive as
 * intent extras. The user first requests a verification code; a successful reply sets
 * hasVerifyCode, and its register flag decides whether the password fields are shown. On finish, a
 * hidden password section sends a bind request, while a visible one validates the passwords and
 * sends a register-and-login request. Both requests call LoginActivity.loginSuccess when they
 * succeed. A bind failure with code 2007 reveals the password section, so the next finish takes
 * the register path.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 微信用户绑定手机号码
 */
public class WeChatBindActivity extends BaseActivity {
    /**
     * These values come from getStringExtra and are null when an extra is missing. They are sent
     * unchanged as openid, nickname and avatar in both requests.
     */
    private String openid;
    private String name;
    private String iconurl;
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.bind_wechat_user_phone)
    EditText mEtUserPhone;
    @Bind(R.id.bind_wechat_user_code)
    EditText mEtUserCode;
    @Bind(R.id.bind_wechat_get_check_code)
    TextView mBtGetCheckCode;
    @Bind(R.id.bind_wechat_password_container)
    View passwordContainer;
    @Bind(R.id.bind_wechat_password)
    EditText mEtPassword;
    @Bind(R.id.bind_wechat_password_conform)
    EditText mEtPasswordConform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        name = intent.getStringExtra("name");
        iconurl = intent.getStringExtra("iconurl");
        setContentView(R.layout.activity_bind_wechat);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        mTvTitle.setText("绑定手机");
        // The password section starts hidden. Until a code reply or a 2007 bind failure shows it,
        // finish takes the bind path.
        passwordContainer.setVisibility(View.GONE);
    }


    @OnClick({R.id.bind_wechat_get_check_code, R.id.bind_wechat_finish, R.id.base_layout})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bind_wechat_get_check_code:
                final String etCode = mEtUserPhone.getText().toString().trim();
                // etCode holds the trimmed phone text. An invalid number returns here before any
                // request is sent.
                if (!StringUtils.isMobileNumber(etCode)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                fetchVerifyCodeAndCheckRegister(etCode);
                break;
            case R.id.bind_wechat_finish:
                final String mUserPhone = mEtUserPhone.getText().toString().trim();
                String mGetCode = mEtUserCode.getText().toString().trim();
                // An empty phone skips every check and falls through to the toast in the else
                // branch.
                if (!TextUtils.isEmpty(mUserPhone)) {
                    if (!StringUtils.isMobileNumber(mUserPhone)) {
                        ToastUtils.showToast(this, "请输入正确的手机号");
                        return;
                    }
                    // hasVerifyCode becomes true only after a successful code request. Only a
                    // later failed or erroring request resets it.
                    if (!hasVerifyCode) {
                        ToastUtils.showToast(this, "请先获取验证码");
                        return;
                    }
                    // This check only limits the length: after trimming, the code must be 1 to 6
                    // characters. So 1234567 is rejected, and any six characters pass.
                    if (TextUtils.isEmpty(mGetCode) || mGetCode.length() > 6) {
                        ToastUtils.showToast(this, "请输入正确的验证码");
                        return;
                    }

                    // isShown is true only when the container and all its ancestors are visible.
                    // The visibility set by the code reply or by a 2007 failure therefore picks
                    // binding or registering.
                    if(!passwordContainer.isShown()) {
                        bindPhoneForWeChat(mUserPhone, mGetCode);
                    } else {
                        String password = mEtPassword.getText().toString().trim();
                        String confirmPassword = mEtPasswordConform.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showToast(activity, "请先输入密码");
                            return;
                        }
                        if (!StringUtils.isPassword(password)) {
                            ToastUtils.showToastLong(this, "密码只能是6-32位");
                            return;
                        }
                        if (TextUtils.isEmpty(confirmPassword)) {
                            ToastUtils.showToast(activity, "请再次输入密码");
                            return;
                        }
                        if (!password.equals(confirmPassword)) {
                            ToastUtils.showToast(activity, "两次输入的密码不一致");
                            return;
                        }
                        registerForWeChat(mUserPhone, password, mGetCode);
                    }

                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                }

                break;
            case R.id.base_layout:
                closeKeyBoard(this);
                break;
            default:
                break;
        }

    }

    /**
     * Starts false and is written only by the code-request callbacks below.
     */
    private boolean hasVerifyCode = false;

    private void fetchVerifyCodeAndCheckRegister(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        VolleyUtils.with(this).postShowLoading("member/we-chat/verifycode", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("获取验证码成功");
                VerifyCodeUtils.countDownTimer(mBtGetCheckCode);

                hasVerifyCode = true;
                JSONObject data = jsonObject.optJSONObject("data");
                // A register value of 1 hides the password section. Any other value shows it,
                // including a register key missing from data, because optInt then yields 0.
                int register = data.optInt("register");
                if(register == 1) {
                    //已注册,隐藏密码输入
                    passwordContainer.setVisibility(View.GONE);
                } else {
                    //未注册,显示密码输入
                    passwordContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The flag is cleared after the base handling, so finish is blocked again until a
                // new code request succeeds.
                super.onFailure(code, msg);
                hasVerifyCode = false;
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                hasVerifyCode = false;
            }
        });
    }

    private void bindPhoneForWeChat(String mobile, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", name);
        params.put("avatar", iconurl);
        params.put("mobile", mobile);
        params.put("verifycode", verifyCode);
        VolleyUtils volleyUtils = VolleyUtils.with(activity);
        // This is called on the same instance before postShowLoading so that it applies to this
        // request. The register path does the same.
        volleyUtils.shouldSaveLoginCookie();
        volleyUtils.postShowLoading("member/we-chat/binding", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                LoginActivity.loginSuccess(activity, jsonObject, true);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                //手机号未注册,需要设置密码
                if(code == 2007) {
                    // Once the section is visible, the next finish click validates the passwords
                    // and calls registerForWeChat with the same number and code.
                    passwordContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        volleyUtils.setLoadingText("绑定中");
    }

    private void registerForWeChat(String mobile, String password, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", name);
        params.put("avatar", iconurl);
        params.put("mobile", mobile);
        // Only the password is hashed with Md5Utils. Unlike the plain registration screen, no
        // repassword field is sent.
        params.put("password", Md5Utils.toHashString(password.getBytes()));
        params.put("verifycode", verifyCode);
        VolleyUtils volleyUtils = VolleyUtils.with(activity);
        volleyUtils.shouldSaveLoginCookie();
        volleyUtils.postShowLoading("member/we-chat/register-login", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                LoginActivity.loginSuccess(activity, jsonObject, true);
            }
        });
        volleyUtils.setLoadingText("注册中");
    }
}
