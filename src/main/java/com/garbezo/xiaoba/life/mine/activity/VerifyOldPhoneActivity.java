/*
 * Sends a verification code to current_phone and, on next step, posts the phone and entered code
 * to VerifyUserPhoneApi. The new-phone route opens only when the response code is 0. current_phone
 * is filled from route extras before the layout is built; it is formatted for display, and an
 * empty string is sent in its place when it is null. The code countdown started on send is stopped
 * in onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.VerifyUserPhoneApi;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号第一步：验证当前手机号的验证码，参数 current_phone 为当前手机号
 */
public class VerifyOldPhoneActivity extends AbstractTitleBarActivity {

    /**
     * Null when the route omits the extra; the label then relies on setNotNullText.
     */
    String current_phone;

    private TextView tv_old_phone;
    private IconEditText et_identify_number;
    private TextView tv_get_identify_code;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_verify_old_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("修改手机号码");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);

        // Forces a white window background behind this screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        tv_old_phone = findViewById(R.id.tv_old_phone);
        StringUtils.setNotNullText(tv_old_phone, StringUtils.formatPhoneNumber(current_phone));
        et_identify_number = findViewById(R.id.et_identify_number);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);
        addClickListener(R.id.tv_get_identify_code, R.id.ll_contact_customer_service,R.id.tv_next_step);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_get_identify_code) { //获取验证码
            // The countdown starts before the send request, using the change-mobile code type for
            // the current number.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            //旧手机验证码标记
            SendCodeUtil.sendCode(activity, current_phone, tv_get_identify_code, SendCodeApi.CHANGE_MOBILE_CODE);
        } else if (id == R.id.ll_contact_customer_service) { //遇到问题，拨打电话
            MyCommonUtils.callPhone(activity, "400-000-0000");
        } else if (id == R.id.tv_next_step) { //下一步
            // Blocks the network call when no code has been typed.
            if(TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_number))){
                showToast("请输入验证码");
                return;
            }
            doVerify();
        }
    }

    //验证验证码
    private void doVerify() {
        Map<String, String> params = new HashMap<>();
        // notNullStr keeps a null current_phone from being sent as null.
        params.put("phone", StringUtils.notNullStr(current_phone));
        params.put("code", StringUtils.getEditTextStr(et_identify_number));
        VerifyUserPhoneApi verifyUserPhoneApi = new VerifyUserPhoneApi(params);
        HttpUtils.doHttp(activity, verifyUserPhoneApi, new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A nonzero code shows the same generic failure text used when an error carries no
                // display message.
                if(commonBean.getCode() == 0){
                    UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/commit/new_phone");
                } else {
                    showToast("验证失败，请重试");
                }
            }
            @Override
            public void onError(ApiException e) {
                showToast(TextUtils.isEmpty(e.getDisplayMessage()) ? "验证失败，请重试" : e.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started from the send-code button.
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
    }
}
