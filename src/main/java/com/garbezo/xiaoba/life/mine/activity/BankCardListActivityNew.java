/*
 * Shows the user's bound bank card and lets them unbind it. initData requests the binding state.
 * When that record has an id and status 1, the card number is filled in and a second request loads
 * the bank name and logo. yseStatusBean is the state the two requests share: the first request
 * sets it, and both getBankInfo and unbindYSECard read it. Unbinding runs in a fixed order: a
 * bottom popup takes the pay password, inputFinish verifies it, and only a response with code 0
 * leads to the unbind call. A "COM000" result then posts a binding-state event and closes the
 * screen.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.YSBankQueryInfoBean;
import com.garbezo.xiaoba.life.bean.YSEBindingStateBean;
import com.garbezo.xiaoba.life.component.api.CancleYSEBindApi;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.api.YSBankQueryApi;
import com.garbezo.xiaoba.life.http.api.YSEBindingStateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.BankCardListAdapter;
import com.garbezo.xiaoba.life.mine.bean.CheckYSEBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class BankCardListActivityNew extends AbstractTitleBarActivity implements BankCardListAdapter.IRefreshCallback, PasswordView375.OnPasswordInputFinish {
    private TextView tv_fail_reason, tv_submit, tv_audit_status, tv_bank_name, tv_bank_number, tv_status, tv_change;
    private ImageView iv_bank_state;
    private CircleImageView iv_bank_logo;
    private ImageView iv_view_logo;
    private TextView tv_unbind_yse;
    /**
     * Set whenever the binding-state response has data, even when its status is not 1, so
     * unbinding can still use it.
     */
    private YSEBindingStateBean.DataBean yseStatusBean;
    private YSBankQueryInfoBean bankInfoBean;
    /**
     * passwordView and popupWindow are rebuilt on each showPayPupWindow call. The close and error
     * handlers act on the most recent pair.
     */
    private PasswordView375 passwordView;
    private PopupWindow popupWindow;

    // 银行卡数据，由路由注入
    String bankStatusJson;

    @Override
    protected void onCreateViewBefore() {
        // Injects bankStatusJson through BankCardListActivityNew$$Router$$Autowired.inject.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_bank_card_binding_info_new;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("");
        hideTitleBar();
        //标题栏返回
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_fail_reason = findViewById(R.id.tv_fail_reason);
        iv_bank_state = findViewById(R.id.iv_bank_state);
        iv_bank_state.setVisibility(View.VISIBLE);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_audit_status = findViewById(R.id.tv_audit_status);
        tv_bank_name = findViewById(R.id.tv_bank_name);
        tv_bank_number = findViewById(R.id.tv_bank_number);
        tv_status = findViewById(R.id.tv_status);//状态
        tv_change = findViewById(R.id.tv_change);
        iv_bank_logo = findViewById(R.id.iv_bank_logo);
        iv_view_logo = findViewById(R.id.iv_view_logo);
        tv_unbind_yse = findViewById(R.id.tv_unbind_yse);
        tv_unbind_yse.setOnClickListener(this);
        showRightText("换绑");
        getTitleBarRightTextView().setTextColor(ContextCompat.getColor(this, R.color.text_666666));
        getTitleBarRightTextView().setTextSize(16);
        // Fixed to the succeeded image here; nothing later in this class changes the state icon.
        iv_bank_state.setImageResource(R.mipmap.bank_state_succeeded);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected void initData() {
        super.initData();
        getYSEBindingState();
    }

    //获取平台绑定的银行卡
    private void getYSEBindingState() {
        YSEBindingStateApi api = new YSEBindingStateApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    YSEBindingStateBean.DataBean data = commonBean.getDataAsBean(YSEBindingStateBean.DataBean.class);
                    if (data == null) return;
                    yseStatusBean = data;
                    // Only a record with an id and status 1 counts as bound. Otherwise the number,
                    // name and logo stay empty.
                    if (data.getId() == null || data.getStatus() != 1) {
                        return;
                    }
                    // The agreement number is shown through formatIdCardNumber2. getBankInfo then
                    // reuses the raw value as bank_number for the bank lookup.
                    tv_bank_number.setText(StringUtils.formatIdCardNumber2(yseStatusBean.getExternal_agreement_no()));
                    //获取银行卡信息
                    getBankInfo();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getBankInfo() {
        Map<String, String> hashMap = new HashMap<>();
        // Runs only after yseStatusBean has been set by a bound status response, so the agreement
        // number is available.
        hashMap.put("bank_number", yseStatusBean.getExternal_agreement_no());
        HttpUtils.doHttp(this, new YSBankQueryApi(hashMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                bankInfoBean = commonBean.getDataAsBean(YSBankQueryInfoBean.class);
                if (bankInfoBean == null) return;
                // If the logo cannot be shown, the unbound-bank image is used as the placeholder.
                NetImageUtils.loadRoundImage(iv_bank_logo, bankInfoBean.getBank_logo(), 4, R.mipmap.assets_unbounded_bank);
                tv_bank_name.setText(bankInfoBean.getBank_name());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeated taps on the same view are ignored, so the update route or the popup is
        // not opened twice.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_submit) {//修改银行卡
            Bundle bundle = new Bundle();
            bundle.putString("bankInfo", bankStatusJson);
            // The injected JSON goes to the update screen under the key "bankInfo". This screen
            // then finishes, so going back does not return here.
            UIRouterUtils.openRouterUri(this, "xblife://mine/bank/update", bundle);
            finish();
        } else if (id == R.id.tv_unbind_yse) {
            showPayPupWindow();//解绑
        }
    }

    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // The popup is focusable and fills the whole window, so it takes touches and key events
        // until it is dismissed.
        popupWindow = new PopupWindow(passwordView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        View popView = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        // A touch on the dimmed background closes the popup. Returning false lets the touch event
        // carry on.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key closes the popup. The event is not consumed, because false is
                // returned.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听到退出键
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // Checking the popup first covers the case where it was never shown, and a second dismiss
        // call.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String inputPassword) {
        // Called by PasswordView375 once the password entry is complete.
        modifyPayPasswordVerification(inputPassword);
    }

    //支付密码验证
    private void modifyPayPasswordVerification(String libraryValue) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("traders_password", libraryValue);
        hashMap.put("type", "6");
        VerificationPayPasswordApi api = new VerificationPayPasswordApi(hashMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Any successful response closes the popup. Unbinding goes on only when the code
                // is 0; any other code just leaves the screen as it is.
                closePopupWindow();
                if (commonBean.getCode() == 0) {
                    showToast("支付密码验证成功");
                    unbindYSECard();//解绑银行卡
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the entered digits are cleared, and the popup stays open for another
                // try.
                passwordView.clearPassword();
            }
        });
    }

    private void unbindYSECard() {
        Map<String, String> hashMap = new HashMap<>();
        // Guards against unbinding before the binding-state request has returned any data.
        if (yseStatusBean == null) {
            showToast("解绑失败");
            return;
        }
        hashMap.put("external_agreement_no", yseStatusBean.getExternal_agreement_no());
        hashMap.put("mobile", yseStatusBean.getMobile());
        hashMap.put("key", "12345");
        CancleYSEBindApi api = new CancleYSEBindApi(hashMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                CheckYSEBean info = commonBean.getDataAsBean(CheckYSEBean.class);
                showToast(info.getSubMsg());
                // The server's sub-message is shown either way. Only the sub-code "COM000" is
                // treated as a successful unbind.
                if (!info.getSubCode().equals("COM000")) return;
                //发送信息更新列表
                CommonEvent event = new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE);
                EventManager.getInstance().postEvent(event);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                showToast("解绑失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
