/*
 * Resets a forgotten password by phone number and SMS code. The user types a phone number, and
 * get-code validates it and posts it to the verify-code endpoint; the callback records
 * hasVerifyCode and starts the countdown. Finish validates the phone, the flag, the code text and
 * then the password pair, and only then calls changePassword, which posts both passwords
 * MD5-hashed. On success it switches the tab pager to index 0, calls goToLogin(3) and finishes.
 * Tapping the background layout closes the keyboard.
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
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassActivity extends BaseActivity {


    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.et_user_phone)
    EditText mEtUserPhone;
    @Bind(R.id.et_user_code)
    EditText mEtUserCode;
    @Bind(R.id.bt_get_check_code)
    TextView mBtGetCheckCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_password_conform)
    EditText mEtPasswordConform;
    /**
     * Set only by getCode's callback; finish refuses to submit until it is true.
     */
    private boolean hasVerifyCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText("找回密码");
        // Starts with an empty phone field, so the user must always type the number.
        mEtUserPhone.setText("");
    }

    @Override
    @OnClick({R.id.bt_get_check_code, R.id.finish, R.id.base_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_check_code:
                // The number is validated locally before any request; return leaves onClick
                // without sending.
                String etCode = mEtUserPhone.getText().toString().trim();
                if (!StringUtils.isMobileNumber(etCode)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                getCode(etCode);
                break;
            case R.id.finish:
                String mUserPhone = mEtUserPhone.getText().toString().trim();
                String mGetCode = mEtUserCode.getText().toString().trim();
                if (TextUtils.isEmpty(mUserPhone) || !StringUtils.isMobileNumber(mUserPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The flag is checked before the code text. A code is then accepted at 1 to 6
                // characters: "12345" passes, while "1234567" is rejected.
                if (!hasVerifyCode) {
                    ToastUtils.showToast(this,"请先获取验证码");
                } else if (TextUtils.isEmpty(mGetCode) || mGetCode.length() > 6) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                } else {

                    String password = mEtPassword.getText().toString().trim();
                    String passwordConform = mEtPasswordConform.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast(activity,"请先输入密码");
                    } else if (!StringUtils.isPassword(password)) {
                        ToastUtils.showToastLong(this,"密码只能是6-32位");
                    } else if (TextUtils.isEmpty(passwordConform)) {
                        ToastUtils.showToast(activity,"请再次输入密码");
                    } else if (!password.equals(passwordConform)) {
                        ToastUtils.showToast(activity,"两次输入的密码不一致");
                    } else {
                        // Trimmed values are passed, so surrounding spaces are never part of the
                        // password.
                        changePassword(mUserPhone, mGetCode, password, passwordConform);
                    }
                }
                break;

            case R.id.base_layout:
                // closeKeyBoard is not defined in this class and is reached through BaseActivity.
                closeKeyBoard(this);
                break;

        }
    }

    private void getCode(String number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", number);
        VolleyUtils.with(this).postShowLoading("member/password/verifycode", params, new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
            @Override
            public void onResult(boolean hasVerifyCode) {
                if (hasVerifyCode){
                    ToastUtils.showToast("获取验证码成功");
                    VerifyCodeUtils.countDownTimer(mBtGetCheckCode);
                }
                FindPassActivity.this.hasVerifyCode = hasVerifyCode;
            }
        }));
    }


    /**
     * 重置密码
     * 请求：http://ip:port/member/password
     * 请求方式：post
     */
    private void changePassword(String mUserPhone, String mGetCode, String password, String passwordConform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mUserPhone);
        // Each password is hashed from its default-charset bytes; the confirmation equals the
        // password, so both hashes match.
        params.put("password", Md5Utils.toHashString(password.getBytes()));
        params.put("repassword", Md5Utils.toHashString(passwordConform.getBytes()));
        params.put("verifycode", mGetCode);
        // No onFailure override, so errors get the callback's default handling and the screen
        // stays open.
        VolleyUtils.with(this).postShowLoading("member/password", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                UIUtils.switchTabPager(activity, 0);
                UIUtils.goToLogin(3);
                // Finishing last removes this screen after the tab switch and the login navigation
                // are issued.
                FindPassActivity.this.finish();
            }
        });
    }


}
