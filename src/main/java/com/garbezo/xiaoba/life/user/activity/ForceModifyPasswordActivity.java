/*
 * Makes the user set a new password: the back control is hidden, both password fields must pass
 * checkInfo, and the exits offered are help and switching account back to login. tv_commit starts
 * disabled and is registered with EditTextHelper against the two fields; the eye icon toggles both
 * fields between plain and masked text together.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.user.R;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.List;

public class ForceModifyPasswordActivity extends BaseActivity {
    /**
     * Both fields share one visibility state; onClick always changes their transformation methods
     * together.
     */
    private IconEditText et_password;
    private IconEditText et_password_confirm;
    private ImageView iv_button_status;
    /**
     * False means both fields are masked; each tap on iv_button_status flips it along with the
     * icon.
     */
    private boolean isShowPassword = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_activity_force_modify_password;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // INVISIBLE hides the back control while keeping its space in the layout.
        findViewById(R.id.ll_back).setVisibility(View.INVISIBLE);
        TextView tv_sub_title = findViewById(R.id.tv_sub_title);
        tv_sub_title.setText("帮助");
        et_password = findViewById(R.id.et_password);
        et_password_confirm = findViewById(R.id.et_password_confirm);
        TextView tv_commit = findViewById(R.id.tv_commit);
        iv_button_status = findViewById(R.id.iv_button_status);
        EditTextHelper.getInstance().setButtonEnable(tv_commit, false);
        List<EditText> mData = new ArrayList<>();
        mData.add(et_password_confirm);
        mData.add(et_password);
        EditTextHelper.getInstance().multiEditTextChange(tv_commit, mData);
        addClickListener(R.id.tv_sub_title, R.id.iv_button_status, R.id.tv_commit, R.id.tv_switch_account);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_sub_title) {
            // Help opens the call-center route with id 1 and mType 2, the same extras a logged-in
            // user gets on the recovery screen.
            Bundle bundle = new Bundle();
            bundle.putInt("id", 1);
            bundle.putInt("mType", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        }
        else if (id == R.id.iv_button_status) {
            if (!isShowPassword) {
                isShowPassword = true;
                iv_button_status.setImageResource(R.mipmap.user_on_button_icon);
                // HideReturnsTransformationMethod shows the typed characters;
                // PasswordTransformationMethod in the other branch masks them.
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isShowPassword = false;
                iv_button_status.setImageResource(R.mipmap.user_off_button_icon);
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_password_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Both fields get StringUtils.setCursorAfter after each switch of display mode.
            StringUtils.setCursorAfter(et_password);
            StringUtils.setCursorAfter(et_password_confirm);
        }
        else if (id == R.id.tv_commit) {
            checkInfo();
        }
        else if (id == R.id.tv_switch_account) {
            // Login is opened first, then this screen finishes so it is not left behind the login
            // page.
            MyRouterUtils.goToLogin(this,"");
            finish();
        }
    }

    /**
     * Stops at the first failure with a toast: empty password, format rejected by
     * StringUtils.isPassword, empty confirmation, then mismatch.
     */
    private boolean checkInfo() {
        String password = StringUtils.getEditTextStr(et_password);
        String passwordConfirm = StringUtils.getEditTextStr(et_password_confirm);
        if (TextUtils.isEmpty(password)) {
            showImageToast("请输入您要设置的密码", R.mipmap.common_tips_icon);
            return false;
        }
        boolean isPassword = StringUtils.isPassword(password);
        if (!isPassword) {
            showImageToast("密码格式错误", R.mipmap.common_tips_icon);
            return false;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
            showImageToast("请再次输入您设置的密码", R.mipmap.common_tips_icon);
            return false;
        }
        // String.equals is case-sensitive: "Abc12345" and "abc12345" count as different and fail
        // here.
        if (!password.equals(passwordConfirm)) {
            showImageToast("两次输入密码不一致", R.mipmap.common_tips_icon);
            return false;
        }
        return true;
    }
}
