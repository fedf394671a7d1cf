/*
 * Asks for a verification code sent to the account's bound number before the payment password
 * screen opens. initView fills that number from the stored user info and picks the title from
 * whether a trade password is already set. The displayed number is then read back as the phone for
 * both the send-code request and the check request. The send button needs checkInputInfo(1) to
 * pass and the submit button needs checkInputInfo(2). A successful check routes to the
 * password-change uri and closes this screen, and the countdown started on click is stopped in
 * onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.CheckAuthCodeApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

public class ModifyIdentityActivity extends AbstractTitleBarActivity {

    private TextView tv_bind_phone_num;
    private IconEditText et_code_number;
    private TextView mAreaPhoneCodeTxt;
    private TextView mSendCodeTxt;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_identity;
    }

    @Override
    protected void initView() {
        super.initView();
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        tv_bind_phone_num = (TextView) findViewById(R.id.tv_bind_phone_num);
        et_code_number = (IconEditText) findViewById(R.id.et_code_number);
        mSendCodeTxt = (TextView) findViewById(R.id.tv_get_identify_code);
        mAreaPhoneCodeTxt = (TextView) findViewById(R.id.tv_phone_area_code);

        // The username is shown as the bound number. With no stored info, the label keeps its
        // layout text and the title falls to the set-password variant.
        UserInfoBean infoBean = UserServiceUtils.obtainUserInfo();
        if (infoBean != null) {
            tv_bind_phone_num.setText(infoBean.getUsername());
        }
        // A null info or an empty trade password gives the "set" title, and any other value gives
        // the "change" title; the rest of the flow is the same either way.
        if (infoBean == null || TextUtils.isEmpty(infoBean.getTraders_password())) {
            showTitleBar("设置支付密码");
        } else {
            showTitleBar("修改支付密码");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resource ids in a library module are not constants, so no switch here
        int id = v.getId();
        if (id == R.id.tv_commit_modify) {
            if (checkInputInfo(2)) {
                modifyAuthCode();
            }
        } else if (id == R.id.tv_get_identify_code) {
            if (checkInputInfo(1)) {
                // The countdown starts only after the number passes the flag-1 check, so an
                // invalid number neither starts the timer nor sends a request.
                VerifyCodeUtils.startCountDownTimer(mSendCodeTxt);
                SendCodeUtil.sendCode(activity,
                        StringUtils.getTextViewStr(tv_bind_phone_num),
                        mSendCodeTxt, SendCodeApi.REGISTERED_MEMBERS_CODE);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_commit_modify,
                R.id.tv_get_identify_code,
                R.id.tv_phone_area_code);
    }

    private void modifyAuthCode() {
        Map<String, String> applyParams = new HashMap<>();
        applyParams.put("code", StringUtils.getEditTextStr(et_code_number));
        // The phone sent is the label text, the same value the code was requested for.
        applyParams.put("phone", StringUtils.getTextViewStr(tv_bind_phone_num));
        CheckAuthCodeApi api = new CheckAuthCodeApi(applyParams);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                // A null body is handled like a wrong code: both show the same toast and leave
                // this screen open.
                if (data == null || data.getCode() != 0) {
                    showToast("验证码错误");
                    return;
                }
                // Only a zero code opens the change screen; finish() keeps back navigation
                // from returning to this step.
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_trade_password");
                finish();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    // flag 1: before sending the code (phone only); flag 2: before submitting (phone and code)
    private boolean checkInputInfo(int flag) {
        // Both inputs are read up front even though flag 1 uses only the phone. For example, flag
        // 2 with a valid number and an empty code shows the code prompt and returns false. Any
        // flag other than 1 or 2 skips both checks and returns true.
        String phone = StringUtils.getTextViewStr(tv_bind_phone_num);
        String code = StringUtils.getEditTextStr(et_code_number);
        boolean validateSuccess;
        switch (flag) {
            case 1:
                validateSuccess = StringUtils.isMobileNumber(phone);
                if (!validateSuccess) {
                    showToast("请输入正确的手机号");
                }
                return validateSuccess;
            case 2:
                validateSuccess = StringUtils.isMobileNumber(phone);
                if (!validateSuccess) {
                    showToast("请输入正确的手机号");
                    return false;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that the send-code click started on the same label.
        VerifyCodeUtils.stopCountDownTimer(mSendCodeTxt);
    }
}
