/*
 * Form for binding, or rebinding, the user's Alipay account used for withdrawals. Router extras
 * fill alipay_account, alipay_name and idStr before initView pre-fills the inputs. A non-empty
 * idStr marks an edit of an existing binding, which switches the verification-code type and adds
 * an id to the submission. The phone number from the stored user info is used both for sending the
 * code and as the submitted mobile. A successful bind sets result 100, posts
 * BANK_ALIPAY_BINDING_STATE on the event bus and closes the page.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.BindingBankCardApi;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AlipayBindingActivity extends AbstractTitleBarActivity implements EditTextHelper.EditTextListener {
    private TextView tv_bind_alipay;
    private ImageView  iv_view_logo;
    private TextView tv_audit_status,tv_phone_num;
    private IconEditText et_alipay_account, et_name,et_identify_number;
    private TextView tv_get_identify_code;
    private String mPhoneNum;//手机号码
    /**
     * Package-private so the generated Autowired class in this package can assign them from the
     * Intent extras.
     */
    String alipay_account,alipay_name,idStr;
    @Override
    protected void onCreateViewBefore() {
        // initView reads the autowired fields, so they have to be filled before it runs.
        UIRouterUtils.autowire(this);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_alipay_binding;
    }

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_alipay_account = findViewById(R.id.et_alipay_account);
        et_name = findViewById(R.id.et_name);
        tv_audit_status = findViewById(R.id.tv_audit_status);
        tv_audit_status.setText("请填写本人支付宝账号 仅用于提现");
        iv_view_logo = findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.logzhifubao_logo);
        et_identify_number = findViewById(R.id.et_identify_number);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        // A null or empty extra leaves the input blank, as for a first-time binding.
        if (alipay_account != null && alipay_account.length() > 0) {
            et_alipay_account.setText(alipay_account);
            StringUtils.setCursorAfter(et_alipay_account);
        }
        if (alipay_name != null && alipay_name.length() > 0) {
            et_name.setText(alipay_name);
            StringUtils.setCursorAfter(et_name);
        }
        // Without stored user info mPhoneNum stays null, and that null is what the code request
        // and the submission then use.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            mPhoneNum = userInfoBean.getUsername();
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
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_bind_alipay, R.id.tv_get_identify_code);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_bind_alipay) {//绑定支付宝账号
            // Binding is submitted only when the account and name inputs are non-blank after
            // trimming.
            if (checkMsg(2)) {
                doAlipayBinding();
            }
        } else if (id == R.id.tv_get_identify_code) {
            //开始验证码计时
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            doSendCodeAPI();
        }
    }
    /**
     * 发送验证码  需要区分修改 和新增
     */
    private void doSendCodeAPI() {
        // An idStr such as "12" passed from the info page selects CHANGE_ACCOUNT_CODE; null or
        // empty selects BIND_ACCOUNT_CODE.
        SendCodeUtil.sendCode(activity, mPhoneNum, tv_get_identify_code, idStr != null && idStr.length() > 0 ? SendCodeApi.CHANGE_ACCOUNT_CODE : SendCodeApi.BIND_ACCOUNT_CODE);
    }

    /**
     * 调接口提交账号、姓名和验证码，成功后关闭页面
     */
    private   void doAlipayBinding() {
        Map<String, String> map = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        // accountId is sent only when user info is stored; id is sent only for a rebind.
        if (userInfoBean != null) {
            map.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
        }
        if (idStr != null && idStr.length() > 0) {
            map.put("id", StringUtils.notNullStr(idStr));
        }
        map.put("accountNo", StringUtils.getEditTextStr(et_alipay_account));
        map.put("accountName", StringUtils.getEditTextStr(et_name));
        map.put("channel", "alipay");
        map.put("mobile", mPhoneNum);
        // Account, name and code are read from the inputs at submit time, so any edits made after
        // the pre-fill are what get sent.
        map.put("code", StringUtils.getEditTextStr(et_identify_number));
        BindingBankCardApi api = new BindingBankCardApi(map);
        HttpUtils.doHttp(activity, api , new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A response with a non-zero code takes no action here, so the form stays open for
                // another try.
                if (commonBean.getCode() == 0) {
                    activity.showToast("绑定成功");
                    // The empty Intent still matters: the info page's onActivityResult ignores any
                    // result whose data is null.
                    Intent intent = new Intent();
                    setResult(100, intent);
                    // Subscribers to BANK_ALIPAY_BINDING_STATE on the shared EventManager learn of
                    // the change without being in this activity's result chain.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 提交的数据校验
     */
    private boolean checkMsg(int type) {
        // Trimming makes whitespace-only input count as empty; the first missing field shows its
        // own prompt and stops the check.
        if (TextUtils.isEmpty(et_alipay_account.getText().toString().trim())) {
            showToast("请输入您的支付宝账号");
            return false;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showToast("请输入支付宝认证的真实姓名");
            return false;
        }
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止倒计时
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
        //清除输入框绑定状态
        EditTextHelper.getInstance().cancelEditTextChange();
    }
    @Override
    public void onComplete(boolean complete) {

    }
}
