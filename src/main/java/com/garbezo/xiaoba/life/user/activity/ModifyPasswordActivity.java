/*
 * Screen where the user enters and confirms a new password and then submits it with the phone
 * number and code that came in as Intent extras. onCreateViewBefore injects those extras into the
 * fields. onViewCreated then binds both password fields, disables the commit button and hands it,
 * with both fields, to the singleton EditTextHelper, whose watching is cancelled in onDestroy. A
 * commit tap runs checkInfo and only sends a FindPasswordApi request when every check passes. A
 * response with code 0 shows a toast and routes to login, and the eye icon switches both fields
 * between plain and masked text together.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.user.api.FindPasswordApi;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入新密码然后修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {
    private IconEditText et_password;
    private IconEditText et_password_confirm;
    private ImageView iv_button_status;

    /**
     * False means masked; the first tap on the eye icon sets it to true and shows plain text in
     * both fields.
     */
    private boolean isShowPassword = false;
    /**
     * Assigned directly by the injector, which sits in the same package, so these fields stay
     * package-private.
     */
    String phone_number;
    String code;


    @Override
    protected void onCreateViewBefore() {
        // Fills phone_number and code from the Intent; doCommit reads them later.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_activity_modify_password;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initViews();
        addClickListener(R.id.ll_back, R.id.tv_commit, R.id.iv_button_status);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置新密码");
        ((TextView) findViewById(R.id.tv_sub_title)).setText("帮助");

        TextView tv_commit = findViewById(R.id.tv_commit);

        // The button starts disabled before the helper is attached to the two fields below.
        EditTextHelper.getInstance().setButtonEnable(tv_commit, false);
        et_password = findViewById(R.id.et_password);
        et_password_confirm = findViewById(R.id.et_password_confirm);
        List<EditText> et_list = new ArrayList<>();

        et_list.add(et_password_confirm);
        et_list.add(et_password);

        EditTextHelper.getInstance().multiEditTextChange(tv_commit, et_list);
        iv_button_status = findViewById(R.id.iv_button_status);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that MyCommonUtils reports as a fast double click are dropped, so a quick second
        // tap on commit sends no second request.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int i = v.getId();

        if (i == R.id.ll_back) {
            finish();

        } else if (i == R.id.tv_commit) {
            if (checkInfo()) {
                doCommit();
            }

        } else if (i == R.id.iv_button_status) { //显示明文和密文
            if (!isShowPassword) {
                isShowPassword = true;
                iv_button_status.setImageResource(R.mipmap.user_on_button_icon);
                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod masks it; both fields always get the same method.
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                isShowPassword = false;
                iv_button_status.setImageResource(R.mipmap.user_off_button_icon);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            // Swapping the transformation method moves the cursor, so both fields put it back
            // after their text.
            StringUtils.setCursorAfter(et_password);
            StringUtils.setCursorAfter(et_password_confirm);
        }
    }

    private void doCommit() {
        Map<String, String> params = new HashMap<>();
        // Only the phone goes through notNullStr; code is sent as received, which is null if the
        // extra was absent.
        params.put("phone", StringUtils.notNullStr(phone_number));
        params.put("code", code);
        params.put("password", StringUtils.getEditTextStr(et_password));
        params.put("password_confirmation", StringUtils.getEditTextStr(et_password_confirm));
        FindPasswordApi mApi = new FindPasswordApi(params);
        HttpUtils.doHttp(this, mApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // Only a code of 0 counts as success here; any other code delivered to onSuccess
                // leaves the user on this screen without a message.
                if (bean.getCode() == 0) {
                    showToast("密码修改成功");
                    MyRouterUtils.goToLogin(activity, "");
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty password,
     * format per StringUtils.isPassword, empty confirmation, then mismatch. For example, two
     * non-empty entries that pass the format check but differ reach the last check and show the
     * mismatch toast.
     */
    private boolean checkInfo() {
        String password = StringUtils.getEditTextStr(et_password);
        String passwordConfirm = StringUtils.getEditTextStr(et_password_confirm);

        if (TextUtils.isEmpty(password)) {
            showImageToast("请输入您要设置的密码", R.mipmap.common_tips_icon);
            return false;
        }

        // The confirmation is not format-checked on its own; requiring it to equal the first field
        // covers it.
        if (!StringUtils.isPassword(password)) {
            showImageToast("密码格式错误", R.mipmap.common_tips_icon);
            return false;
        }

        if (TextUtils.isEmpty(passwordConfirm)) {
            showImageToast("请再次输入您设置的密码", R.mipmap.common_tips_icon);
            return false;
        }

        if (!password.equals(passwordConfirm)) {
            showImageToast("两次输入密码不一致", R.mipmap.common_tips_icon);
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the field watching set up in initViews from the singleton helper.
        EditTextHelper.getInstance().cancelEditTextChange();
    }

}
