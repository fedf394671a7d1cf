/*
 * Screen for setting, changing or recovering the payment password, titled from the "tag" extra and
 * showing the user's stored phone number. Both buttons first run checkMsg: the code button then
 * asks the server to send a verification code, and the save button posts the code with an MD5 hash
 * of the password. If saving succeeds, the screen closes. If the server answers with code 2019, it
 * opens the ID card authentication screen instead.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.idcard.IdcardAuthActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
    设置、修改交易密码
        1、进入该页面时，需要根据不同的不同情况设置页面的对应内容，确保手机号码是用户当前的手机号码，顶部的标题需要跟进情况设置对应文字
        2、设置密码成功后，修改constants类中的dealPassword值为1

 */
public class PayPasswordActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.tv_Number)
    TextView tvNumber;
    @Bind(R.id.et_password)
    CleanEditText etPassword;
    @Bind(R.id.et_confirm_password)
    CleanEditText etConfirmPassword;
    @Bind(R.id.et_check_code)
    CleanEditText etCheckCode;
    @Bind(R.id.bt_get_check_code)
    TextView btGetCheckCode;
    @Bind(R.id.bt_save)
    TextView btSave;
    /**
     * Records whether the last code request reported that a code was sent. It is written by the
     * GetCode callback.
     */
    private boolean hasVerifyCode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        initSth();
    }

    private void initSth() {
        // A tag of "modify" or "forgetPassword" picks those titles. Any other value, including
        // null or the empty string SafeSettingActivity passes, falls through to the "set password"
        // title.
        String tag = getIntent().getStringExtra("tag");
        if("modify".equals(tag)){
            topBarTitle.setText("修改交易密码");
        }else if("forgetPassword".equals(tag)){
            topBarTitle.setText("找回交易密码");
        }else {
            topBarTitle.setText("设置交易密码");
        }
        // The phone shown here is what checkMsg validates, so an invalid stored number blocks both
        // buttons.
        tvNumber.setText(Constants.getUserPhone());

    }

    @Override
    @OnClick({R.id.bt_get_check_code, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_check_code:
                // Requesting a code also requires both password fields to be valid and matching;
                // only the code field is skipped (flag 1).
                if (checkMsg(1)) {
                    GetCode();
                }
                break;
            case R.id.bt_save:
                if (checkMsg(2)) {
                    savePassword();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast. For example, "12345"
     * passes the empty check but fails the length check. Passwords are compared after trimming, so
     * " 123456" and "123456" match.
     */
    private boolean checkMsg(int flagValue) {
        if (!StringUtils.isMobileNumber(getPhone())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(getPassword())) {
            ToastUtils.showToast(this, "请输入您要设置的密码");
            return false;
        } else if (getPassword().length()<6) {
            ToastUtils.showToast(this, "请输入正确的密码");
            return false;
        } else if (TextUtils.isEmpty(getConfirmPassword())) {
            ToastUtils.showToast(this, "请再次输入您设置的密码");
            return false;
        }else if (!getPassword().equals(getConfirmPassword())) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
            return false;
        }else if(flagValue == 2 && TextUtils.isEmpty(getIdentifyCode())){
            ToastUtils.showToast(this, "请输入验证码");
            return false;
        }
        return true;
    }


    private void GetCode() {
        // No parameters are sent; the server is expected to know the recipient from the session.
        // The wrapper turns the response into a single boolean for the callback.
        VolleyUtils.with(this).postShowLoading("member/info/payment-code-verify", new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
            @Override
            public void onResult(boolean hasVerifyCode) {
                if (hasVerifyCode) {
                    ToastUtils.showToast("获取验证码成功");
                    // The countdown starts only when a code was actually sent, so a failed request
                    // leaves the button usable.
                    VerifyCodeUtils.countDownTimer(btGetCheckCode);
                }
                PayPasswordActivity.this.hasVerifyCode = hasVerifyCode;
            }
        }));
    }

    private void savePassword(){
        HashMap<String, String> params = new HashMap<>();
        params.put("code", StringUtils.notNullStr(getIdentifyCode()));
        // The confirm field is hashed, which equals the password field because checkMsg already
        // required them to match. The bytes use the platform default charset.
        params.put("password", Md5Utils.toHashString(getConfirmPassword().getBytes()));
        VolleyUtils.with(this).postShowLoading("member/info/set-payment-code", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("交易密码设置成功");
                Constants.setDealPassword("1");
                finish();
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                // The shared failure handling runs first. After it, 2019 is the only code given
                // special treatment here.
                super.onFailure(jsonObject);
                int code = jsonObject.optInt("code");
                if(code == 2019){
                    Intent intent = new Intent(activity, IdcardAuthActivity.class);
                    intent.putExtra("from", "setDealPassword");
                    startActivity(intent);
                }
            }
        });
    }

    private String getPhone() {
        return tvNumber.getText().toString().trim();
    }

    private String getPassword() {
        return etPassword.getText().toString().trim();
    }

    private String getConfirmPassword() {
        return etConfirmPassword.getText().toString().trim();
    }

    private String getIdentifyCode() {
        return etCheckCode.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
