/*
 * Drives a phone registration screen that collects an area code, phone number, SMS code, a
 * password entered twice and an agreement checkbox. Tapping the get-code button first checks the
 * phone with the server through CheckPhoneApi. Only when the server returns code 0 and the number
 * passes checkInfo(1) does the countdown start and the SMS code get sent. Tapping register runs
 * checkInfo(2) and then posts UserRegisterApi; on success it routes to login with the entered
 * credentials and closes this screen. The toggle flags and the two code-button colors are state
 * shared across clicks, and initView must run before any click because it assigns every view
 * field.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.SelectAreaCodeDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.CheckPhoneApi;
import com.garbezo.xiaoba.life.user.api.UserRegisterApi;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * Resolved in initView. The normal color is passed to the countdown, the send-code helper and
     * the stop call in onDestroy, while the process color is used only when the countdown starts.
     */
    private int mCodeNormalColor;
    private int mCodeProcessColor;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // initView assigns every view field that onClick, the network callbacks and onDestroy
        // read, so it has to run here before any interaction.
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_regiser_activity;
    }

    private TextView tv_area_code;
    private IconEditText et_phone;
    private ImageView iv_button_status;
    private IconEditText et_identify_code;
    private IconEditText et_password;
    private IconEditText et_password_confirm;
    private ImageView iv_check_icon;
    private TextView tv_get_identify_code;
    private TextView tv_do_register;

    /**
     * Starts unchecked, and the check icon toggles it; checkInfo(2) refuses to register while it
     * is false.
     */
    private boolean isAgree = false;
    /**
     * A single flag controls both password fields, so they are always shown or hidden together.
     */
    private boolean isShowPassword = false;

    protected void initView() {
        mCodeNormalColor = ContextCompat.getColor(this, R.color.text_FFF3816F);
        mCodeProcessColor = ContextCompat.getColor(this, R.color.text_C0C0C0);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_title.setText("注册");
        tv_sub_title.setText("帮助");
        et_phone = findViewById(R.id.et_phone);
        tv_area_code = findViewById(R.id.tv_area_code);
        iv_button_status = findViewById(R.id.iv_button_status);
        et_identify_code = findViewById(R.id.et_identify_code);
        et_password = findViewById(R.id.et_password);
        et_password_confirm = findViewById(R.id.et_password_confirm);
        iv_check_icon = findViewById(R.id.iv_check_icon);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);
        tv_do_register = findViewById(R.id.tv_do_register);
        // The register button starts with a grey rounded background of 69dp radius.
        ShapeHelper.getInstance().setRectRoundBg(tv_do_register, Color.parseColor("#FFE3E3E3"), ConvertUtils.dp2px(69f));

        // These four inputs are registered with EditTextHelper together with the register button,
        // and onDestroy cancels that registration.
        List<EditText> list = new ArrayList<>();
        list.add(et_password_confirm);
        list.add(et_password);
        list.add(et_phone);
        list.add(et_identify_code);
        EditTextHelper.getInstance().multiEditTextChange(tv_do_register, list);

        // Only views with these ids are routed to onClick, so a new clickable view has to be added
        // here as well as given a branch below.
        addClickListener(R.id.ll_back, R.id.tv_sub_title, R.id.tv_regiseter_protocol, R.id.tv_do_register, R.id.tv_get_identify_code, R.id.iv_check_icon, R.id.iv_button_status, R.id.ll_phone_area_code, R.id.tv_regiseter_privacy);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick has already run when a fast repeat click is dropped here.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();

        } else if (id == R.id.tv_sub_title) {
            // Both branches open the same call-center route, but a logged-in user gets an id and
            // type, while a guest gets a server type and a fixed question id.
            if (UserServiceUtils.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                bundle.putInt("mType", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("server_type", 2);
                bundle.putString("question_id", "163381");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }

        } else if (id == R.id.tv_regiseter_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_REGISTER);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "示例应用注册协议");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);

        } else if (id == R.id.tv_regiseter_privacy) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_PRIVACY_POLICY);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "隐私政策协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

        } else if (id == R.id.tv_get_identify_code) {
            // Only emptiness is checked here; format validation happens in the checkPhone callback
            // through checkInfo(1).
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_phone))) {
                showToast("请输入您的手机号");
            } else {
                checkPhone();
            }

        } else if (id == R.id.tv_do_register) {
            // Level 2 runs every check, and no request is made unless all of them pass.
            if (checkInfo(2)) {
                doRegister();
            }

        } else if (id == R.id.iv_check_icon) {
            if (!isAgree) {
                isAgree = true;
                iv_check_icon.setImageResource(R.mipmap.user_checked_icon);

            } else {
                isAgree = false;
                iv_check_icon.setImageResource(R.mipmap.user_unchecked_icon);
            }

        } else if (id == R.id.iv_button_status) {
            if (!isShowPassword) {
                isShowPassword = true;
                iv_button_status.setImageResource(R.mipmap.user_on_button_icon);
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                isShowPassword = false;
                iv_button_status.setImageResource(R.mipmap.user_off_button_icon);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Both fields are repositioned after the switch, whichever direction the toggle went.
            StringUtils.setCursorAfter(et_password);
            StringUtils.setCursorAfter(et_password_confirm);

        } else if (id == R.id.ll_phone_area_code) {
            // A new dialog is built on every click and receives the area-code label and the phone
            // field.
            SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(this, tv_area_code, et_phone);
            if (selectAreaCodeDialog.isShowing()) {
                selectAreaCodeDialog.dismiss();
            }

            selectAreaCodeDialog.show();
        }
    }

    /**
     * Level 1 checks only that the phone is non-empty and well formed. Any level above 1 also
     * requires, in order, a code, a password, a valid password, a confirmation, a match and
     * agreement. The first failure shows its toast and returns false. If getPhone yields an empty
     * string, the format check is skipped and the phone counts as valid.
     */
    private boolean checkInfo(int checkLevel) {
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_phone))) {
            showToast("请输入您的手机号");
            return false;
        }

        String phone = getPhone();
        if (phone.length() > 0 && !StringUtils.isMobileNumber(phone)) {
            showImageToast("手机号格式不正确", R.mipmap.common_tips_icon);
            return false;
        }

        if (checkLevel > 1) {

            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_code))) {
                showToast("请输入验证码");
                return false;
            }

            String password = StringUtils.getEditTextStr(et_password);
            String password_confirm = StringUtils.getEditTextStr(et_password_confirm);

            if (TextUtils.isEmpty(password)) {
                showImageToast("请输入您要设置的密码", R.mipmap.common_tips_icon);
                return false;
            }

            if (!StringUtils.isPassword(password)) {
                showImageToast("请输入6-20位字母和数字组合的密码", R.mipmap.common_tips_icon);
                return false;
            }

            if (TextUtils.isEmpty(password_confirm)) {
                showImageToast("请再次输入您设置的密码", R.mipmap.common_tips_icon);
                return false;
            }

            if (!password.equals(password_confirm)) {
                showImageToast("两次密码输入不一致", R.mipmap.common_tips_icon);
                return false;
            }

            if (!isAgree) {
                showImageToast("请您仔细阅读并同意《隐私政策》《用户服务协议》", R.mipmap.common_tips_icon);
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the number as sent to the server. With "+86" the raw input is used. Any longer code
     * loses its first character and becomes a prefix, so "+852" with "12345678" gives
     * "85212345678". Any other code of one character or less yields an empty string.
     */
    private String getPhone() {
        String areaCode = tv_area_code.getText().toString().trim();
        StringBuilder phoneBuilder = new StringBuilder();
        if ("+86".equals(areaCode)) {
            phoneBuilder.append(StringUtils.getEditTextStr(et_phone));
        } else if (areaCode.length() > 1) {
            phoneBuilder.append(areaCode.substring(1));
            phoneBuilder.append(StringUtils.getEditTextStr(et_phone));
        }

        return phoneBuilder.toString();
    }

    /**
     * Sends the same combined number that doRegister will use as the username.
     */
    private void checkPhone() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", getPhone());
        params.put("type", "0"); // 0: 注册
        HttpUtils.doHttp(this, new CheckPhoneApi(params), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // A non-zero server code does nothing, with no toast, so the user gets no feedback
                // in that case.
                if (bean.getCode() == 0) {
                    // The format check runs only after the server accepts the number, and the
                    // countdown starts only if it passes.
                    if (checkInfo(1)) {
                        VerifyCodeUtils.startCountDownTimerWithBg(tv_get_identify_code, mCodeNormalColor, mCodeProcessColor);
                        // getPhone is read again at response time, so it reflects the fields as
                        // they are then rather than when the request was sent.
                        SendCodeUtil.sendCode(activity, getPhone(), tv_get_identify_code, SendCodeApi.CHANGE_TRANSFER_CODE, mCodeNormalColor);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * Both password fields are sent as typed; checkInfo(2) has already ensured they match and that
     * the code is non-empty.
     */
    private void doRegister() {
        Map<String, String> params = new HashMap<>();
        params.put("username", getPhone());
        params.put("code", StringUtils.getEditTextStr(et_identify_code));
        params.put("password", StringUtils.getEditTextStr(et_password));
        params.put("password_confirmation", StringUtils.getEditTextStr(et_password_confirm));
        HttpUtils.doHttp(this, new UserRegisterApi(params), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // As in checkPhone, a non-zero code is ignored silently, and the user stays on
                // this screen.
                if (bean.getCode() == 0) {
                    showImageToast("注册成功", R.mipmap.common_warning_icon);
                    Bundle bundle = new Bundle();
                    // The login screen receives the raw phone field and the area code separately,
                    // not the combined number sent as the username.
                    bundle.putString("username", StringUtils.getEditTextStr(et_phone));
                    bundle.putString("password", StringUtils.getEditTextStr(et_password));
                    bundle.putString("area_code", tv_area_code.getText().toString());
                    MyRouterUtils.goToLogin(activity, bundle);
                    // This screen is finished after routing to login, so it is removed once
                    // registration succeeds.
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown and restores the normal color; it relies on the fields that
        // initView assigned.
        VerifyCodeUtils.stopCountDownTimerWithBg(tv_get_identify_code, mCodeNormalColor);
        // Undoes the multiEditTextChange registration made in initView.
        EditTextHelper.getInstance().cancelEditTextChange();
    }
}
