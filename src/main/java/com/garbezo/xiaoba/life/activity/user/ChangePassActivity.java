/*
 * Changes a logged-in user's password with an SMS code. The phone shown comes from Constants; the
 * get-code button posts it to the verify-code endpoint, and the callback records hasVerifyCode and
 * starts the button countdown. Save runs checkMsg, which copies the four inputs into the mReg_
 * fields, and only if it passes does doChangePassword post those fields with both passwords
 * MD5-hashed. On success the user is logged out through MySettingActivity.LoginOut.
 * doChangePassword depends on checkMsg having just filled the mReg_ fields.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.setting.MySettingActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.EditTextWatcherUtils;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePassActivity extends BaseActivity {


    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.tv_Number)
    TextView mTvNumber;
    @Bind(R.id.et_check_code)
    EditText mEtCheckCode;
    @Bind(R.id.bt_get_check_code)
    TextView mBtGetCheckCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    /**
     * Written only by GetCode's callback: true once the server confirms a code was sent, and reset
     * by any later request that reports false.
     */
    private boolean hasVerifyCode = false;
    /**
     * Filled by checkMsg on each save and read by doChangePassword; they hold stale values until
     * checkMsg runs again.
     */
    private String mReg_Number;
    private String mReg_Password;
    private String mReg_Check_code;
    private String mReg_ConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        mTvTitle.setText("修改密码");
        // If the stored phone is empty or malformed, both buttons stop at the mobile-number check.
        mTvNumber.setText(Constants.getUserPhone());
        EditTextWatcherUtils.setPassWordWatcher(mEtPassword);
        EditTextWatcherUtils.setPassWordWatcher(mEtConfirmPassword);
    }

    @Override
    @OnClick({R.id.bt_get_check_code, R.id.bt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_check_code:
                // The number is read from the view on every click rather than cached.
                if (StringUtils.isMobileNumber(mTvNumber.getText().toString().trim())) {
                    GetCode(mTvNumber.getText().toString().trim());
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.bt_save:
                if (checkMsg()) {
                    doChangePassword();
                }
                break;
        }
    }

    /**
     * 验证
     */
    private boolean checkMsg() {
        // Checks run in order, and the first failure shows its toast and returns false. For
        // example, with a valid phone, a fetched code and the password "abc12", the length test
        // fails (5 < 6) before the code or the confirmation is examined.
        boolean isTrue = false;
        mReg_Number = mTvNumber.getText().toString().trim();
        mReg_Check_code = mEtCheckCode.getText().toString().trim();
        mReg_Password = mEtPassword.getText().toString().trim();
        mReg_ConfirmPassword = mEtConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(mReg_Number) || !StringUtils.isMobileNumber(mReg_Number)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (!hasVerifyCode) {
            ToastUtils.showToast(this, "请先获取验证码");
        } else if (TextUtils.isEmpty(mReg_Password)) {
            ToastUtils.showToast(this, "请先输入密码");
        } else if (mReg_Password.length() < 6) {
            // Only the lower bound is tested here; the upper bound in the message is not checked
            // in this method.
            ToastUtils.showToast("密码只能是6-32位");
        } else if (!StringUtils.isPasswordRight(mReg_Password)) {
            ToastUtils.showToast(this, "密码必须由数字、字母、符号中任意两种类型组合");
        } else if (TextUtils.isEmpty(mReg_Check_code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if ("".equals(mReg_ConfirmPassword)) {
            ToastUtils.showToast(this, "请再次输入您的密码");
        } else if (!mReg_ConfirmPassword.equals(mReg_Password)) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 执行数据提交
     * 请求：http://ip:port/member/password
     * 请求方式：post
     */
    private void doChangePassword() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mReg_Number);
        // Both strings are hashed separately from their default-charset bytes, so equal inputs
        // give equal hashes, as checkMsg ensured.
        params.put("password", Md5Utils.toHashString(mReg_Password.getBytes()));//密码
        params.put("repassword", Md5Utils.toHashString(mReg_ConfirmPassword.getBytes()));//确认密码
        params.put("verifycode", mReg_Check_code);
        VolleyUtils.with(this).postShowLoading("member/password", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // 3 is passed through to LoginOut unchanged; the user must sign in again with the
                // new password.
                MySettingActivity.LoginOut(activity,3);

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure falls back to the default handling in VolleyUtils.Callback.
                super.onFailure(code, msg);
            }
        });
    }


    private void GetCode(String number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", number);
        // CallbackWraper turns the server response into one boolean for onResult.
        VolleyUtils.with(this).postShowLoading("member/password/verifycode", params, new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
            @Override
            public void onResult(boolean hasVerifyCode) {
                if (hasVerifyCode){
                    ToastUtils.showToast("获取验证码成功");
                    // The countdown starts only after a confirmed send, while the flag below is
                    // written in both cases.
                    VerifyCodeUtils.countDownTimer(mBtGetCheckCode);
                }
                ChangePassActivity.this.hasVerifyCode = hasVerifyCode;
            }
        }));
    }

}
