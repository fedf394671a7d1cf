/*
 * Shows the user's bound Alipay account and puts changing it behind the pay password. initData
 * fetches the withdrawal accounts for channel alipay, displays the first and keeps it in listBean.
 * The edit link or the title-bar button opens a full-screen popup holding a PasswordView375. Once
 * input finishes, the password is verified; on success the popup closes and the binding page opens
 * under request code 21 with the shown account, name and id. Any result that comes back with data
 * reloads the account.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.DoCashWayApi;
import com.garbezo.xiaoba.life.mine.bean.BankCardListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 已绑定的支付宝账号信息
 */
public class AlipayBindingInfoActivity extends AbstractTitleBarActivity implements PasswordView375.OnPasswordInputFinish {

    private TextView tv_alipay_account;
    private TextView tv_real_name;
    private ImageView  iv_view_logo;
    private TextView  tv_title_bar_right_text_new  ;
    private TextView tv_top_title, tv_audit_status;
    private PasswordView375 passwordView;
    /**
     * Replaced each time the popup opens; closePopupWindow acts only on the latest instance.
     */
    private PopupWindow popupWindow;
    /**
     * First entry of the last successful load, null until one arrives; its id tells the binding
     * page that this is a change rather than a new binding.
     */
    private BankCardListBean.DataBean.ListBean  listBean;
    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_alipay_binding_info;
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
        tv_alipay_account = findViewById(R.id.tv_alipay_account);
        tv_title_bar_right_text_new = findViewById(R.id.tv_title_bar_right_text_new);
        // The right title text, labelled for rebinding, shares the click handling of
        // tv_edit_alipay.
        tv_title_bar_right_text_new.setVisibility(View.VISIBLE);
        tv_title_bar_right_text_new.setText("换绑");
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText("支付宝已认证");
        tv_audit_status = findViewById(R.id.tv_audit_status);
        tv_audit_status.setText("个人信息加密保护中");
        iv_view_logo = findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.logzhifubao_logo);
        tv_real_name = findViewById(R.id.tv_real_name);
        addClickListener(R.id.tv_edit_alipay,R.id.tv_title_bar_right_text_new);
    }

    @Override
    protected void initData() {
        super.initData();
        getAlipayInfo();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_edit_alipay || id == R.id.tv_title_bar_right_text_new) {//编辑当前支付宝账号
            showPayPupWindow();
        }
    }

    /**
     * 获取支付宝账户
     */
    private void getAlipayInfo() {
        Map<String, String> map = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        // With no stored user info the map stays empty and the request is still sent.
        if (userInfoBean != null) {
            map.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
            map.put("channel", "alipay");
        }
        DoCashWayApi api = new DoCashWayApi(map);
        HttpUtils.doHttp(activity, api , new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                BankCardListBean.DataBean data = commonBean.getDataAsBean(BankCardListBean.DataBean.class);
                if (data != null) {
                    List<BankCardListBean.DataBean.ListBean> list = data.getList();
                    // Only the first entry is shown; an empty or missing list leaves the layout's
                    // texts as they were and listBean null.
                    if (list != null && list.size() > 0) {
                        listBean = list.get(0);
                        StringUtils.setNotNullText(tv_alipay_account, listBean.getAccountNo());
                        StringUtils.setNotNullText(tv_real_name, listBean.getAccountName());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast("获取支付宝账户失败");
                // The page closes only when nothing has been loaded yet; a failed reload after an
                // earlier success keeps the old values on screen.
                if (listBean == null) {
                    finish();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Reloads for any result code as long as data is non-null, such as the 100 the binding
        // page sets with an empty Intent.
        getAlipayInfo();
    }

    /**
     * 换绑支付宝前验证支付密码
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // Full-screen in both directions and focusable, so the popup takes input focus away from
        // the activity.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view_popuwindow_bg = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        // Touching the dimmed area closes the popup; returning false leaves the touch unconsumed.
        view_popuwindow_bg.setOnTouchListener(new View.OnTouchListener() {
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
                // Back arrives as both a down and an up event; the isShowing check in
                // closePopupWindow turns the second call into a no-op.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }
    private void closePopupWindow() {
        // The null check covers calls made before any popup was built, and isShowing stops a
        // second dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    @Override
    public void inputFinish(String content) {
        // The finished password goes straight to server verification; nothing is checked locally.
        modifyPayPasswordVerification(content);
    }

    /**
     * 支付密码验证
     *
     * @param content
     */
    private void modifyPayPasswordVerification(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", content);
        map.put("type", "6");
        VerificationPayPasswordApi api = new VerificationPayPasswordApi(map);
        HttpUtils.doHttp(activity, api , new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The popup closes on every response that reaches onSuccess, but only code 0 moves
                // on to the binding page.
                closePopupWindow();
                if (commonBean.getCode() == 0) {
                    showToast("支付密码验证成功");
                    //支付宝账号和姓名传到编辑支付宝页面
                    Bundle bundle = new Bundle();
                    // Account and name are read back from the TextViews, so they carry whatever
                    // the last load displayed.
                    bundle.putString("alipay_account",tv_alipay_account.getText().toString().trim());
                    bundle.putString("alipay_name",tv_real_name.getText().toString().trim());
                    // Without a loaded listBean no idStr is sent, and the binding page then treats
                    // the submission as a new binding with BIND_ACCOUNT_CODE.
                    if (listBean != null) {
                        bundle.putString("idStr", String.valueOf(listBean.getId()));
                    }
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/alipay/apply", bundle, 21);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On a failed check the entered digits are cleared and the popup stays open for
                // another attempt.
                passwordView.clearPassword();//清除密码
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
