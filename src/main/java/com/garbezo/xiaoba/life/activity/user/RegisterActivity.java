/*
 * Registration screen driven by one click handler. onCreate inflates the layout, binds the views
 * through the generated binder and sets the title. onClick dispatches on the view id to hide the
 * keyboard, open the privacy or agreement page, request a verification code, or validate the form
 * and post it. The register button stays disabled while the request runs and is re-enabled on
 * either a response or an error. On success the screen calls UIUtils.goToLogin with RESULT_OK and
 * then LoginActivity.login.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.et_Number)
    EditText mEtNumber;     //手机号
    @Bind(R.id.et_check_code)
    EditText mEtCheckCode;  //验证码
    @Bind(R.id.bt_get_check_code)
    TextView mBtGetCheckCode; //获取验证码
    @Bind(R.id.et_password)
    EditText mEtPassword;   //密码
    @Bind(R.id.et_confirm_password)
    EditText mEtConfirmPassword;   //确认密码
    @Bind(R.id.rbn_yes)
    CheckBox rbnYes;
    @Bind(R.id.tv_Provision)
    TextView mTvProvision;
    @Bind(R.id.btn_register)
    TextView mBtnRegister;
    @Bind(R.id.base_layout)
    LinearLayout baseLayout;
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views cannot be found
        // and binding fails.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        mTvTitle.setText("注册");
    }

    /**
     * The id list matches the listeners in the generated binder. The four input fields are
     * included but fall through to the default branch and do nothing.
     */
    @OnClick({R.id.et_Number, R.id.et_check_code, R.id.bt_get_check_code, R.id.et_password, R.id.et_confirm_password, R.id.tv_Provision, R.id.btn_register, R.id.base_layout, R.id.tv_privacy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_layout://空白界面区域,按软键盘消失
                closeKeyBoard(this);
                break;
            case R.id.tv_privacy://查看隐私政策
                BrowserActivity.launchUrl(activity, Html5Url.PRIVACY_POLICY, "隐私政策");
                break;
            case R.id.tv_Provision://查看注册协议
                BrowserActivity.launchUrl(activity, Html5Url.USER_REGISTER, "注册协议");
                break;
            case R.id.btn_register://完成注册
                // Checks run in a fixed order, and the first failure shows a toast and returns.
                // For example, a valid number with an empty code stops at the code check before
                // any password is examined. Every value is trimmed first, so a password made only
                // of spaces counts as empty.
                final String mReg_Number = mEtNumber.getText().toString().trim();
                String mReg_Check_code = mEtCheckCode.getText().toString().trim();
                String mReg_Password = mEtPassword.getText().toString().trim();
                final String mReg_ConfirmPassword = mEtConfirmPassword.getText().toString().trim();
                if (TextUtils.isEmpty(mReg_Number)) {
                    ToastUtils.showToast(this, "请先输入手机号");
                    return;
                }
                if (!StringUtils.isMobileNumber(mReg_Number)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mReg_Check_code)) {
                    ToastUtils.showToast(this, "请先输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mReg_Password)) {
                    ToastUtils.showToast(this, "请先输入密码");
                    return;
                }
                if (!StringUtils.isPassword(mReg_Password)) {
                    ToastUtils.showToastLong(this, "密码只能是6-32位");
                    return;
                }
                if (TextUtils.isEmpty(mReg_ConfirmPassword)) {
                    ToastUtils.showToast(this, "请再次输入您的密码");
                    return;
                }
                if (!mReg_ConfirmPassword.equals(mReg_Password)) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                    return;
                }
                if (!rbnYes.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意销巴生活服务条款");
                    return;
                }
                //防注册按钮连点
                mBtnRegister.setEnabled(false);

                // The button was disabled just above. Only onResponse and onError below enable it
                // again.
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mReg_Number);
                // Both password fields carry the MD5 hash of the confirm entry, which equals the
                // password after the equality check above. The number and the verification code
                // are sent as plain text.
                params.put("password", Md5Utils.toHashString(mReg_ConfirmPassword.getBytes()));
                params.put("repassword", Md5Utils.toHashString(mReg_ConfirmPassword.getBytes()));
                params.put("verifycode", mReg_Check_code);
                params.put("invite", "");                  //注册码，先传空
                VolleyUtils.with(activity).postShowLoading("member/regist", params, new VolleyUtils.Callback() {

                    @Override
                    public void onResponse(String jsonStr) throws JSONException {
                        //收到响应，恢复按钮初始状态
                        mBtnRegister.setEnabled(true);
                        // The button is re-enabled before the base handling runs.
                        super.onResponse(jsonStr);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // LoginActivity.login receives the unhashed confirm password. mReg_Number
                        // and mReg_ConfirmPassword are final so that this callback can capture
                        // them.
                        UIUtils.goToLogin(Activity.RESULT_OK);
                        LoginActivity.login(activity, mReg_Number, mReg_ConfirmPassword);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        //有异常失败，恢复按钮初始状态
                        mBtnRegister.setEnabled(true);
                        super.onError(error);
                    }
                });
                break;
            case R.id.bt_get_check_code://获取验证码

                // Only the number format is checked here. The request does not disable this
                // button; VerifyCodeUtils.countDownTimer is applied to it only after a successful
                // reply.
                if(StringUtils.isMobileNumber(mEtNumber.getText().toString().trim())) {
                    getCode(mEtNumber.getText().toString().trim());
                }else {
                    ToastUtils.showToast(this,"请输入正确的手机号");
                }

                break;

            default:
                break;

        }
    }

    //获取验证码
    public void getCode(String phone) {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The wrapper reduces the server reply to a single boolean, and a false result does
        // nothing in this class.
        VolleyUtils.with(activity).postShowLoading("member/regist/verifycode", params, new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
            @Override
            public void onResult(boolean hasVerifyCode) {
                if (hasVerifyCode) {
                    ToastUtils.showToast("获取验证码成功");
                    VerifyCodeUtils.countDownTimer(mBtGetCheckCode);
                }
            }
        }));


    }
}
