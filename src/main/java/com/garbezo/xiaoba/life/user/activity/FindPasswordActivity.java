/*
 * Runs password recovery by phone: the user picks an area code, enters a number, asks for a
 * verification code, then sends number and code to FindPasswordVerifyApi, and on a zero response
 * code opens the password-change route. onViewCreated calls initView before initListener because
 * the listener setup uses the views initView looks up. checkInfo gates both actions: flag 1 checks
 * only the number, flag 2 also requires a code. For any area code other than "+86", the digits
 * after its first character are prefixed to the number before it is sent.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.SelectAreaCodeDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.FindPasswordVerifyApi;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找回密码（修改登录密码）
 *
 */
public class FindPasswordActivity extends BaseActivity {
    private TextView tv_area_code;
    private IconEditText et_phone;
    private IconEditText et_identify_code;
    private TextView tv_next_step;
    private TextView tv_get_identify_code;
    /**
     * Filled from the "titleStr" intent extra by the companion injector class; null or empty means
     * initView shows the default title.
     */
    String titleStr;
    /**
     * Number last sent for verification, including the area digits when the area code is not
     * "+86".
     */
    private String phoneStr;

    /**
     * Colors for the code button when idle and while counting down, read once in initView and
     * passed to VerifyCodeUtils and SendCodeUtil.
     */
    private int mCodeNormalColor;
    private int mCodeProcessColor;
    /**
     * The two inputs EditTextHelper watches for tv_next_step; built in initListener and handed
     * over again in onResume.
     */
    private List<EditText> mData;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_modify_login_password;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView();
        initListener();
    }

    protected void initView() {
        mCodeNormalColor = ContextCompat.getColor(this, R.color.text_FFF3816F);
        mCodeProcessColor = ContextCompat.getColor(this, R.color.text_C0C0C0);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_sub_title.setText("帮助");
        if (titleStr != null && titleStr.length() > 0) {
            tv_title.setText(titleStr);
        } else {
            tv_title.setText("找回密码");
        }
        tv_area_code = findViewById(R.id.tv_area_code);
        et_phone = findViewById(R.id.et_phone);
        et_identify_code = findViewById(R.id.et_identify_code);
        tv_next_step = findViewById(R.id.tv_next_step);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);
        // The next-step button starts disabled; initListener then ties it to the phone and code
        // fields.
        EditTextHelper.getInstance().setButtonEnable(tv_next_step, false);
    }

    private void initListener() {
        mData = new ArrayList<>();
        mData.add(et_phone);
        mData.add(et_identify_code);
        EditTextHelper.getInstance().multiEditTextChange(tv_next_step, mData);
        addClickListener(R.id.ll_phone_area_code, R.id.tv_get_identify_code, R.id.tv_sub_title, R.id.tv_next_step, R.id.ll_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated clicks that MyCommonUtils counts as too fast are dropped before any branch
        // runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_get_identify_code) {
            if (checkInfo(1)) {
                String code = tv_area_code.getText().toString().trim();
                String mobile = StringUtils.getEditTextStr(et_phone);
                if (!("+86").equals(code)) {
                    // Example: area "+852" and phone "91234567" give "85291234567"; with "+86" the
                    // bare number is sent.
                    mobile = String.format("%s%s", code.substring(1), mobile);
                }
                // The countdown starts as soon as the request is made, before its result is known.
                VerifyCodeUtils.startCountDownTimerWithBg(tv_get_identify_code, mCodeNormalColor, mCodeProcessColor);
                SendCodeUtil.sendCode(activity, mobile, tv_get_identify_code, SendCodeApi.PASSWORD_CODE, mCodeNormalColor);
            }
        } else if (id == R.id.tv_next_step) {
            if (checkInfo(2)) {
                verifyToNext();
            }
        } else if (id == R.id.tv_sub_title) {
            // Both branches open the same call-center route; logged-out users get server_type and
            // question_id extras, logged-in users get id and mType.
            if (!UserServiceUtils.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("server_type", 2);
                bundle.putString("question_id", "163381");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                bundle.putInt("mType", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }

        } else if (id == R.id.ll_phone_area_code) {
            // Built fresh on every click with the area-code label and the phone field.
            SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(this, tv_area_code, et_phone);
            if (selectAreaCodeDialog.isShowing()) {
                selectAreaCodeDialog.dismiss();
            }
            selectAreaCodeDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EditTextHelper.getInstance().multiEditTextChange(tv_next_step, mData);
    }

    private void verifyToNext() {
        Map<String, String> paramsMap = new HashMap<>();
        String code = tv_area_code.getText().toString().trim();
        phoneStr = StringUtils.getEditTextStr(et_phone);
        if (!("+86").equals(code)) {
            phoneStr = String.format("%s%s", code.substring(1), phoneStr);
        }
        paramsMap.put("phone", phoneStr);
        paramsMap.put("code", StringUtils.getEditTextStr(et_identify_code));
        FindPasswordVerifyApi findPasswordVerifyApi = new FindPasswordVerifyApi(paramsMap);
        HttpUtils.doHttp(this, findPasswordVerifyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Non-zero codes do nothing here; the route gets the phone field's text without
                // the area prefix that phoneStr carries.
                if (response.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone_number", StringUtils.getEditTextStr(et_phone));
                    bundle.putString("code", StringUtils.getEditTextStr(et_identify_code));
                    UIRouterUtils.openRouterUri(activity, "xblife://user/modify/password", bundle);
                }
            }

            @Override
            public void onError(ApiException e) {
                // closeWait runs only on error, then the exception's display message is shown.
                closeWait();
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: empty number, number format, then, only
     * when flag is above 1, an empty code.
     */
    private boolean checkInfo(int flag) {
        String phone = StringUtils.getEditTextStr(et_phone);
        String code = StringUtils.getEditTextStr(et_identify_code);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入要找回密码的手机号");
            return false;
        }
        String area = tv_area_code.getText().toString().trim();
        // An empty area label skips the format check; otherwise "+86" checks the number alone and
        // other codes check area digits plus number.
        if (area.length() > 0) {
            StringBuilder mobileNumber = new StringBuilder();
            if (("+86").equals(area)) {
                mobileNumber.append(phone);
            } else {
                mobileNumber.append(area.substring(1)).append(phone);
            }
            if (!StringUtils.isMobileNumber(mobileNumber.toString())) {
                showImageToast("手机号格式错误", R.mipmap.common_tips_icon);
                return false;
            }
        }
        if (flag > 1) {
            //验证验证码
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code button's countdown and cancels EditTextHelper's watchers when the screen
        // is destroyed.
        VerifyCodeUtils.stopCountDownTimerWithBg(tv_get_identify_code, mCodeNormalColor);
        EditTextHelper.getInstance().cancelEditTextChange();
    }
}
