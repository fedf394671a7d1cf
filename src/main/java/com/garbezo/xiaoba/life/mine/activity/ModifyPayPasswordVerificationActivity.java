/*
 * Screen that asks for the six-digit pay password, checks it with the server, and on success opens
 * the Alipay apply route. The digits come from a number keyboard popup bound to et_password, and a
 * TextWatcher mirrors each keystroke into six display boxes. Both the popup's submit button and
 * the commit view take the same path: checkInputInfo, then modifyPayPasswordVerification. The
 * extras fields are filled in onCreateViewBefore, so initView can already read mTitle.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付宝支付密码
 */
public class ModifyPayPasswordVerificationActivity extends AbstractTitleBarActivity {

    /**
     * Package-private so the generated injector in this package can assign it; null when the extra
     * is absent.
     */
    String mTitle;

    String alipay_account;

    String alipay_name;


    String idStr;

    /**
     * True shows the digits as plain numbers; false masks them, both in the edit fields and in the
     * six boxes.
     */
    private Boolean isPwd=false;
    private String password;
    private ImageView iv_show_password;
    private IconEditText et_password;
    private IconEditText et_confirm_password;
    private TextView[] tvList;
    /**
     * Mirrors window focus; read by the delayed keyboard task in initView.
     */
    private boolean isUiCreated = false;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_pay_password;
    }
    private TextView tv_title;
    private TextView tv_pass_content;
    @Override
    protected void initView() {
        super.initView();
        // A null or empty title gives the default title with a back icon and a white window
        // background; a given title changes only the title text.
        if (TextUtils.isEmpty(mTitle)) {
            showTitleBar("支付宝绑定");
            showLeftIcon(R.mipmap.common_title_bar_back_icon1);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            showTitleBar(mTitle);
        }
        iv_show_password = findViewById(R.id.iv_show_password);
        et_password = findViewById(R.id.et_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        tv_title = findViewById(R.id.tv_title);
        tv_pass_content = findViewById(R.id.tv_pass_content);

        tv_title.setText("请输入支付密码");
        tv_pass_content.setText("个人信息加密保护中");
        // Six boxes, one per password digit, filled by the watcher in addTextChangedListener.
        tvList = new TextView[6];
        tvList[0] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box1);
        tvList[1] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box2);
        tvList[2] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box3);
        tvList[3] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box4);
        tvList[4] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box5);
        tvList[5] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box6);

        addClickListener(R.id.tv_commit_modify,R.id.iv_show_password);
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_password, false, false);
        keyboardPopupWindow.setPointerLength(4);

        // After 500 ms, the keyboard is refreshed only if the window has focus by then, so the
        // argument passed is always false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                }
            }
        }, 500);
        // Submitting from the popup keyboard runs the same check-then-verify path as the commit
        // view in onClick.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {

            @Override
            public void onSubmitClick() {
                if(checkInputInfo()){
                    modifyPayPasswordVerification();
                }
            }
        });
        keyboardPopupWindow.setSubmitText("下一步");
        addTextChangedListener();

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_commit_modify) {// 提交修改密码
            if(checkInputInfo()){
                modifyPayPasswordVerification();
            }

        } else if (id == R.id.iv_show_password) {// 显示密码
            // Each tap flips between plain number input and number-password input on both fields,
            // and sets the eye icon to match.
            isPwd = !isPwd;
            if (isPwd) {
                et_password.setInputType(InputType.TYPE_CLASS_NUMBER);
                iv_show_password.setImageResource(R.mipmap.mine_eye_display);

                et_confirm_password.setInputType(InputType.TYPE_CLASS_NUMBER);
                iv_show_password.setImageResource(R.mipmap.mine_eye_display);

            } else {
                et_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                iv_show_password.setImageResource(R.mipmap.mine_eye_closeed);

                et_confirm_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                iv_show_password.setImageResource(R.mipmap.mine_eye_closeed);
            }
            StringUtils.setCursorAfter(et_password);

            StringUtils.setCursorAfter(et_confirm_password);
        }
    }

    /**
     * Sends the text of et_password as traders_password, with type "2". On success, any response
     * code other than 0 leaves the screen open with no feedback.
     */
    private void modifyPayPasswordVerification(){

       Map<String, String> map = new HashMap<>();
        map.put("traders_password", StringUtils.getEditTextStr(et_password));
        map.put("type", "2");
        VerificationPayPasswordApi api= new VerificationPayPasswordApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    showToast("支付密码验证成功");
                    // With no account, the apply route opens without extras; otherwise it opens
                    // with the account, the name and, when present, idStr, using request code 21.
                    // Either way the screen then finishes.
                    if(TextUtils.isEmpty(alipay_account)){
                        UIRouterUtils.openRouterUri(ModifyPayPasswordVerificationActivity.this, "xblife://mine/setting/privacy/alipay/apply");

                    }else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("alipay_account", alipay_account);
                        bundle1.putString("alipay_name", alipay_name);
                        if(idStr!=null){
                            bundle1.putString("idStr",idStr);
                        }
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/alipay/apply", bundle1, 21);
                    }
                    finish();
                }

            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Stores et_password's text in password and accepts only exactly six characters. For example,
     * "12345" fails the length check with the six-digit toast, and empty input fails earlier with
     * its own toast.
     */
    private boolean checkInputInfo() {
         password = StringUtils.getEditTextStr(et_password);
        StringUtils.getEditTextStr(et_confirm_password);
        if (TextUtils.isEmpty(password)) {
            showToast("请输入您的新密码");
            return false;
        }

        if (password.length() != 6) {
            showToast("密码需为6位的数字");
            return false;
        }
        return true;
    }

    public void addTextChangedListener() {
        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than six characters leaves the boxes unchanged. For "123", boxes 0
                // to 2 get the e5e5e5 stroke and show the digit or a bullet, box 3 gets the f9591b
                // stroke, and boxes 4 and 5 are cleared with the e5e5e5 stroke.
                if (s.length() <= 6) {// 6位密码
                    String sequence = s.toString().trim();

                    for (int i = 0; i < 6; i++) {

                        if (i <= sequence.length() - 1) {
                            tvList[i].setBackgroundResource(R.drawable.shape_bg_e5e5e5_stroke);
                            if (isPwd)
                                tvList[i].setText("" + s.toString().charAt(i));
                            else
                                tvList[i].setText("●");
                        } else {

                            if (sequence.length() == i) {
                                tvList[i].setBackgroundResource(R.drawable.shape_bg_f9591b_stroke);
                            } else {
                                tvList[i].setBackgroundResource(R.drawable.shape_bg_e5e5e5_stroke);
                            }

                            tvList[i].setText("");
                        }

                    }

                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Drives the delayed check in initView, which only refreshes the keyboard while the window
        // is focused.
        isUiCreated = hasFocus;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has created the popup.
        if(keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }
}
