/*
 * Second step of setting a payment password: the user re-enters six digits in the same layout and
 * popup keyboard, and a text watcher mirrors them into six boxes. Both the keyboard's submit
 * button and the commit view check that the entry has six characters and equals the password
 * carried over from the first screen. They then send both values to SetUpdatePayPasswordApi. On
 * success the screen stores the password in the cached user info, broadcasts a refresh event and
 * returns result code 100, so the first screen finishes as well.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.SetUpdatePayPasswordApi;
import com.garbezo.xiaoba.life.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class ModifyPayPasswordConfirmActivity extends AbstractTitleBarActivity {

    private TextView[] tvList;
    private Boolean isPwd = false;
    /**
     * Package-private so the injector class can fill it from the "title" extra. A null or empty
     * value selects the default title bar.
     */
    String mTitle;
    /**
     * The password chosen on the first screen, injected from the "password" extra. checkInputInfo
     * calls equals on it, so it must be non-null by then.
     */
    String password;

    private ImageView iv_show_password;
    private IconEditText et_password;
    private IconEditText et_confirm_password;
    /**
     * Read once in initView. The success handler updates this same object and saves it.
     */
    private UserInfoBean userData;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private TextView tv_title;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_pay_password;
    }

    @Override
    protected void initView() {
        super.initView();
        if (TextUtils.isEmpty(mTitle)) {
            showTitleBar("设置支付密码");
            showLeftIcon(R.mipmap.common_title_bar_back_icon1);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            showTitleBar(mTitle);
        }

        iv_show_password = (ImageView) findViewById(R.id.iv_show_password);
        et_password = (IconEditText) findViewById(R.id.et_password);
        et_confirm_password = (IconEditText) findViewById(R.id.et_confirm_password);

        tv_title = findViewById(R.id.tv_title);
        // Reuses the first screen's layout, so only this heading changes to ask for the password
        // again.
        tv_title.setText("再次输入新密码");
        tvList = new TextView[6];
        tvList[0] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box1);
        tvList[1] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box2);
        tvList[2] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box3);
        tvList[3] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box4);
        tvList[4] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box5);
        tvList[5] = findViewById(com.garbezo.xiaoba.life.common.R.id.pay_box6);

        userData = UserServiceUtils.obtainUserInfo();
        addClickListener(R.id.tv_commit_modify, R.id.iv_show_password);


        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_password, false, false);
        keyboardPopupWindow.setPointerLength(4);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                }

            }
        }, 500);

        // Here the keyboard's submit button and the commit view lead to the same validation and
        // update call.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                if (checkInputInfo()) {
                    modifyPayPassword();
                }
            }
        });
        keyboardPopupWindow.setSubmitText("完成");
        addTextChangedListener();
    }


    /**
     * The eye toggle flips isPwd and switches both fields between plain and masked numeric input,
     * as on the first screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_commit_modify) {
            if (checkInputInfo()) {
                modifyPayPassword();
            }
        } else if (id == R.id.iv_show_password) {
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
     * 修改支付密码
     */
    private void modifyPayPassword() {
        Map<String, String> data = new HashMap<>();

        // The first screen's value is sent as "password" and the current entry as
        // "password_confirmation". et_confirm_password is not read here.
        data.put("password", password);
        data.put("password_confirmation", StringUtils.getEditTextStr(et_password));


        SetUpdatePayPasswordApi api = new SetUpdatePayPasswordApi(data);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    // Keeps the cached user info in step with the server before saving it and
                    // broadcasting USER_INFO_REFRESH.
                    userData.setTraders_password(password);
                    UserServiceUtils.saveUserInfo(activity, userData, true);
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                    showToast("支付密码更新成功");
                    Intent intent = new Intent();
                    // Result code 100 is the value the first screen's onActivityResult watches
                    // for, so it closes too.
                    setResult(100, intent);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * 检查输入的信息是否填写齐全
     * 检查两个密码是否相同等等
     */
    private boolean checkInputInfo() {

        String confirmPassword = StringUtils.getEditTextStr(et_password);

        // For example, "12345" has length 5 and is rejected with the six-digit message.
        if (confirmPassword.length() != 6) {
            showToast("密码需为6位的数字");
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请再次输入您的新密码");
            return false;
        }

        // For example, first-screen "135790" and entry "135791" are rejected here, while an
        // identical entry passes.
        if (!password.equals(confirmPassword)) {
            showToast("两次输入的密码不一致");
            return false;
        }

        return true;
    }

    public void addTextChangedListener() {
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With all 6 digits entered, every box is filled and none is highlighted, because
                // mdata.length() is 6 and never equals an index from 0 to 5.
                if (s.length() <= 6) {
                    String mdata = s.toString().trim();
                    for (int i = 0; i < 6; i++) {
                        if (i <= mdata.length() - 1) {
                            tvList[i].setBackgroundResource(R.drawable.shape_bg_e5e5e5_stroke);
                            if (isPwd) {
                                tvList[i].setText(s.toString().charAt(i) + "");
                            } else {
                                tvList[i].setText("●");
                            }
                        } else {
                            if (mdata.length() == i) {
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

    private boolean isUiCreated = false;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read by the delayed runnable in initView, which acts only once the window has focus.
        isUiCreated = hasFocus;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the popup created in initView; the null check covers the case where it was
        // never built.
        if(keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }
}
