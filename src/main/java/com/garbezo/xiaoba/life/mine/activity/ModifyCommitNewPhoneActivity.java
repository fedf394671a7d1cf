/*
 * Binds a new phone number to the account. The user picks an area code, types the number, asks for
 * a verification code and then submits both. getPhone joins the area code and the typed number
 * into one string, and both the send-code request and the final update use it. Submitting runs
 * checkMessage first and calls the update API only if it passes. A zero result code clears the
 * stored user info and opens login, and the send-code countdown started on click is stopped in
 * onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.SelectAreaCodeDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.UpdateUserPhoneApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

public class ModifyCommitNewPhoneActivity extends AbstractTitleBarActivity {

    private IconEditText et_identify_number;
    private IconEditText et_new_phone;
    private TextView tv_phone_area_code;
    private TextView tv_get_identify_code;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_commit_new_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("绑定新手机号");
        et_identify_number = (IconEditText) findViewById(R.id.et_identify_number);
        et_new_phone = (IconEditText) findViewById(R.id.et_new_phone);
        tv_phone_area_code = (TextView) findViewById(R.id.tv_phone_area_code);
        tv_get_identify_code = (TextView) findViewById(R.id.tv_get_identify_code);
        addClickListener(R.id.tv_get_identify_code,
                R.id.ll_phone_area_code,
                R.id.tv_commit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resource ids in a library module are not constants, so no switch here
        int id = v.getId();
        if (id == R.id.tv_get_identify_code) {
            // The countdown starts before the request is made, and the number is sent exactly as
            // getPhone returns it; the format check runs only when committing.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            SendCodeUtil.sendCode(activity, getPhone(), tv_get_identify_code, SendCodeApi.CHANGE_MOBILE_CODE);
        } else if (id == R.id.ll_phone_area_code) {
            // A fresh dialog is built on every tap and is given both the area-code label and the
            // phone field.
            SelectAreaCodeDialog selectCityDialog = new SelectAreaCodeDialog(activity, tv_phone_area_code, et_new_phone);
            if (selectCityDialog.isShowing()) {
                selectCityDialog.dismiss();
            }
            selectCityDialog.show();
        } else if (id == R.id.tv_commit) {
            // A failed check shows its own toast inside checkMessage, and no request is made.
            if (checkMessage()) {
                updatePhone();
            }
        }
    }

    private void updatePhone() {
        Map<String, String> applyParams = new HashMap<>();
        // The composed number goes out here, so it matches the one the code was requested for as
        // long as neither field changed in between.
        applyParams.put("phone", getPhone());
        applyParams.put("code", StringUtils.getEditTextStr(et_identify_number));
        UpdateUserPhoneApi api = new UpdateUserPhoneApi(applyParams);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    activity.showToast("更换手机号成功");
                    // The stored user info is cleared before the login route opens, and this
                    // screen then finishes.
                    UserServiceUtils.clearUserInfo();
                    MyRouterUtils.goToLogin(activity, "xblife://app/index");
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private boolean checkMessage() {
        String phone = getPhone();
        // An empty phone is rejected, as is one that fails the format check; a non-empty
        // one is checked with its area digits prefixed, e.g. "85212345678".
        if (phone.length() == 0 || !StringUtils.isMobileNumber(phone)) {
            showImageToast("手机号格式不正确", R.mipmap.common_tips_icon);
            return false;
        }
        // For the code, only emptiness is checked.
        String identifyCode = StringUtils.getEditTextStr(et_identify_number);
        if (TextUtils.isEmpty(identifyCode)) {
            showImageToast("请输入验证码", R.mipmap.common_tips_icon);
            return false;
        }
        return true;
    }

    // Mainland numbers (+86) go without the area code; others get the code digits prefixed
    private String getPhone() {
        // For example, area "+86" with typed "13800000000" gives "13800000000". An area text of ""
        // or "+" matches neither branch and yields "", which checkMessage rejects through its
        // length check.
        String areaCode = tv_phone_area_code.getText().toString().trim();
        StringBuilder phone = new StringBuilder();
        if ("+86".equals(areaCode)) {
            phone.append(StringUtils.getEditTextStr(et_new_phone));
        } else if (areaCode.length() > 1) {
            phone.append(areaCode.substring(1));
            phone.append(StringUtils.getEditTextStr(et_new_phone));
        }
        return phone.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that the send-code click started on the same label.
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
    }
}
