/*
 * Screen for WeChat binding: it shows the signed-in user's phone number, sends a verification code
 * to that number, and submits the phone number plus the typed code through
 * ShareStatisticsUtils.loginByWeChatNew. The router-injected is_change_bind string decides which
 * kind of code is requested. Clicks on both buttons arrive in onClick, and the code button starts
 * a countdown on its own label that onDestroy stops.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

public class WXBindingActivity extends AbstractTitleBarActivity {

    private IconEditText et_identify_number;
    private TextView tv_get_identify_code;// 获取验证码
    private TextView tv_phone_num;   // 手机号码
    private TextView tv_bind_alipay;   // 绑定按钮
    private String mPhoneNum;

    /**
     * Package-private because the generated injector class in this package assigns it directly; it
     * stays null if no extra was passed.
     */
    String is_change_bind;     // 是否更换绑定，由路由注入

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_weixin_binding;
    }

    protected void initView() {
        super.initView();
        et_identify_number = this.findViewById(R.id.et_identify_number);
        tv_get_identify_code = this.findViewById(R.id.tv_get_identify_code);
        tv_phone_num = this.findViewById(R.id.tv_phone_num);
        tv_bind_alipay = this.findViewById(R.id.tv_bind_alipay);
        UserInfoBean bean = UserServiceUtils.obtainUserInfo();
        // Without user info, mPhoneNum stays null and the label keeps its layout text, and both
        // buttons still pass that null number on.
        if (bean != null) {
            mPhoneNum = bean.getUsername();
            tv_phone_num.setText(mPhoneNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("微信绑定");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only these two ids are routed to onClick.
        addClickListener(
                R.id.tv_bind_alipay
                , R.id.tv_get_identify_code
        );
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_bind_alipay) {
            // Flag 2 makes checkMsg reject an empty or whitespace-only code with a toast, so no
            // bind request is sent.
            if (checkMsg(2)) {
                if (is_change_bind.equals("1")) {
                    ShareStatisticsUtils.loginByWeChatNew(activity, mPhoneNum, et_identify_number.getString().toString().trim());
                } else {
                    ShareStatisticsUtils.loginByWeChatNew(activity, mPhoneNum, et_identify_number.getString().toString().trim());
                }
            }

        } else if (id == R.id.tv_get_identify_code) {
            // The countdown starts on the code label before the request goes out, and it uses the
            // same TextView that onDestroy later stops.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            // An is_change_bind of "1" requests BIND_ACCOUNT_CODE; any other value, for example
            // "0", requests CHANGE_ACCOUNT_CODE.
            SendCodeUtil.sendCode(activity, mPhoneNum, tv_get_identify_code, is_change_bind.equals("1") ? SendCodeApi.BIND_ACCOUNT_CODE : SendCodeApi.CHANGE_ACCOUNT_CODE);
        }
    }

    /**
     * Only flag 2 is checked, and every other flag returns true. Example: a field holding "  "
     * trims to "" and fails the check.
     */
    private boolean checkMsg(int flag) {
        if (flag == 2) {
            if (TextUtils.isEmpty(et_identify_number.getText().toString().trim())) {
                showToast("请输入验证码");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown that onClick started when this screen is destroyed.
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
    }
}
