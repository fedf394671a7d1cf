/*
 * Shows the signed-in user's profile and security settings in one of two modes, chosen by the
 * activity_type extra, and sends each row tap to its edit screen. initView fills the views from
 * the cached user record and queries the JD authorization state. initData then picks the mode and
 * sets up the title bar, and onResume recomputes the WeChat binding label each time the screen
 * returns. userData and showJdLogin are the shared state: userData is replaced when a
 * USER_INFO_REFRESH event arrives, and showJdLogin tells a tap whether to cancel or request JD
 * authorization.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.internal.LinkedTreeMap;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.LogoOffVerifyApi;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Des:我的--账户和安全
 */
public class AccountSecurityActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    /**
     * Package-private so the injector class in the same package can assign it from the
     * "activity_type" extra; "1" selects personal-data mode in initData, and any other value,
     * including null, selects account and security.
     */
    String activity_type;
    private TextView tv_nickname, tv_phone_number;
    private LinearLayout ll_account_safe, ll_personal_data;
    private CircleImageView iv_head_portrait;
    private ImageView iv_right_wx;
    private LinearLayout rl_jd_auth;
    private TextView tv_wx_bind_status, tv_id_number, tv_pay_password_modify;
    private ImageView ivJdAuth;
    /**
     * Mirrors the JD switch icon and is true when the last known state is authorized;
     * checkJdLoginState reads it to choose between cancelling and requesting authorization.
     */
    private boolean showJdLogin;
    /**
     * Cached user record read in initView and replaced by getUserInfo; it may be null, and every
     * reader checks for that before use.
     */
    private UserInfoBean userData;


    @Override
    protected void onCreateViewBefore() {
        // Called before the views are set up, because initData depends on activity_type, which the
        // router injector fills from the Intent.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_account_security;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with unsubscribe in onDestroy; while subscribed, onEvent can replace userData.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        ll_account_safe = findViewById(R.id.ll_account_safe);
        // Configures the image picker that the head-portrait tap in onClick opens.
        ImageServiceUtils.initPickerConfigure(true, 1, 1000, 1000);
        iv_head_portrait = findViewById(R.id.iv_head_portrait);
        RelativeLayout rl_tbk_auth = findViewById(R.id.rl_tbk_auth);
        rl_jd_auth = findViewById(R.id.rl_jd_auth);
        tv_wx_bind_status = findViewById(R.id.tv_wx_bind_status);
        iv_right_wx = findViewById(R.id.iv_right_wx);

        tv_id_number = findViewById(R.id.tv_id_number);
        tv_pay_password_modify = findViewById(R.id.tv_pay_password_modify);
        ivJdAuth = findViewById(R.id.iv_jd_auth_state);
        ll_personal_data = findViewById(R.id.ll_personal_data);

        // When no cached user exists, the texts keep their layout defaults and the pay-password
        // label is not set.
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            StringUtils.setNotNullText(tv_phone_number, userData.getUsername());
            StringUtils.setNotNullText(tv_nickname, userData.getNickname());
            UserInfoBean.Infos infos = userData.getInfos();
            // 设置头像
            NetImageUtils.display(iv_head_portrait, userData.getHead_pic(), R.mipmap.common_placeholder_avatar);
            if (infos != null) {
                // The member id is numeric, so it is turned into text before display.
                StringUtils.setNotNullText(tv_id_number, String.valueOf(infos.getMember_id()));
            }

            // A null or empty trade password means none is set yet, so the row offers to set one;
            // otherwise it offers to change it. Both lead to the same screen with type 0.
            if (TextUtils.isEmpty(userData.getTraders_password())) {
                tv_pay_password_modify.setText("设置支付密码");
            } else {
                tv_pay_password_modify.setText("修改支付密码");
            }
        }

        // The result arrives through the callback, which changes showJdLogin and the switch icon
        // together; any exception is only printed, so the click listeners below are still
        // registered.
        try {
            ShoppingServiceUtils.jdAuthLoginState(activity, new IJdLoginCallback() {
                @Override
                public void success() {
                    showJdLogin = true;
                    ivJdAuth.setImageResource(R.mipmap.mine_auth_on_button);
                }

                @Override
                public void failed(int code, String msg) {
                    showJdLogin = false;
                    ivJdAuth.setImageResource(R.mipmap.mine_auth_off_button);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title-bar right text is not in this list; initData attaches its listener separately.
        addClickListener(R.id.rl_head_portrait, R.id.rl_nick_name, R.id.tv_login_password_modify, R.id.tv_pay_password_modify, R.id.rl_wx_binding, R.id.rl_modify_phone, R.id.iv_jd_auth_state);
    }


    @Override
    protected void initData() {
        super.initData();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Only the exact string "1" picks personal-data mode, which hides the security block and
        // the JD row; otherwise the personal-data block is hidden and the right text offers
        // account cancellation.
        if ("1".equals(activity_type)) {
            ll_account_safe.setVisibility(View.GONE);
            rl_jd_auth.setVisibility(View.GONE);
            showTitleBar("个人资料");
        } else {
            showTitleBar("账户与安全");
            ll_personal_data.setVisibility(View.GONE);
            showRightText("注销账号");
        }
        // Styling and the click listener are applied in both modes, and onClick routes a tap on
        // this text to getHttpVerify.
        getTitleBarRightTextView().setTextColor(ContextCompat.getColor(this, R.color.text_666666));
        getTitleBarRightTextView().setTextSize(16);
        getTitleBarRightTextView().setOnClickListener(this);
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume because getUserInfo can replace userData between resumes;
        // onClick later reads this label text to choose between the modify screen and a new WeChat
        // login.
        if (wxIsBinding()) {
            tv_wx_bind_status.setText("已绑定");
        } else {
            tv_wx_bind_status.setText("未绑定");
        }
    }

    // 判断微信是否绑定
    private boolean wxIsBinding() {
        if (userData == null) {
            return false;
        }
        try {
            // Only the first third-party entry is examined; a null or empty list falls through to
            // the final return false.
            List<UserInfoBean.ThirdpartyBean> thirdpartyBeanList = userData.getThirdparty();
            if (thirdpartyBeanList != null && thirdpartyBeanList.size() > 0) {
                UserInfoBean.ThirdpartyBean thirdpartyBean = thirdpartyBeanList.get(0);
                if (thirdpartyBean != null && thirdpartyBean.getWechat() != null && !TextUtils.isEmpty(thirdpartyBean.getWechat().toString())) {
                    Log.e("thirdpartyBean", thirdpartyBean.getWechat().toString());
                    // The wechat value is cast to a Gson LinkedTreeMap and converted to a typed
                    // bean, and it counts as bound only if the resulting openid is non-null. A
                    // value of another type throws here and is caught, which gives false.
                    UserInfoBean.ThirdpartyBean.WechatBean wechatBean = UserInfoBean.convertType((LinkedTreeMap) thirdpartyBean.getWechat());
                    if (wechatBean != null && wechatBean.getOpenid() != null) {
                        return true;
                    } else {
                        return false;
                    }
                } else
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the double-click guard, so the base class sees every tap while
        // the rows below ignore rapid repeats.
        super.onClick(v);
        int id = v.getId();
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.rl_head_portrait) {
            // 修改头像
            ImageServiceUtils.showSelectImageDialog(this, 1, iv_head_portrait, "user", "-portrait", 5);
        } else if (id == R.id.rl_nick_name) {
            // 修改昵称
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/nickname", new Bundle(), 3);
        } else if (id == R.id.tv_login_password_modify) {
            // 修改登录密码
            Bundle bundle = new Bundle();
            // Login and pay password share one screen: type 1 here selects the login password, and
            // type 0 below selects the pay password.
            bundle.putInt("type", 1);
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/change_login_password", bundle);
        } else if (id == R.id.tv_pay_password_modify) {
            // 修改|设置支付密码
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/change_login_password", bundle);
        } else if (id == R.id.rl_wx_binding) {
            //微信登陆
            if ("已绑定".equals(tv_wx_bind_status.getText().toString().trim())) {
                Bundle bundle = new Bundle();
                bundle.putInt("entrance", 2);
                UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/modifywechat", bundle);
            } else {
                ShareStatisticsUtils.loginByWeChat(activity, 1);
            }
        } else if (id == R.id.rl_modify_phone) {
            // 修改手机号码
            if (checkInfoCompleteness()) {
                Bundle bundle = new Bundle();
                // Passes the number currently displayed, which initView filled from the cached
                // username.
                bundle.putString("current_phone", tv_phone_number.getText().toString().trim());
                UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/mobile", bundle);
            }
        } else if (id == R.id.iv_jd_auth_state) {
            //京东授权登录
            checkJdLoginState();
        } else if (id == R.id.tv_title_bar_right_text) {
            // 注销账号
            getHttpVerify();
        }
    }

    /**
     * With authorization on, a confirmation dialog comes before cancelling; with it off,
     * authorization is requested straight away and the callback sets the new state.
     */
    private void checkJdLoginState() {
        if (showJdLogin) {
            showAlert("温馨提示", "京东已授权，您确定要取消授权吗？", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // State and icon switch to off right after jdCancelLogin is called, without
                    // waiting for any result.
                    showJdLogin = false;
                    ShoppingServiceUtils.jdCancelLogin(activity);
                    ivJdAuth.setImageResource(R.mipmap.mine_auth_off_button);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ShoppingServiceUtils.jdAuthLogin(activity, new IJdLoginCallback() {
                @Override
                public void success() {
                    showJdLogin = true;
                    showToast("授权成功");
                    ivJdAuth.setImageResource(R.mipmap.mine_auth_on_button);
                }

                @Override
                public void failed(int code, String msg) {
                    // On failure the returned message is toasted and the switch stays off.
                    showJdLogin = false;
                    showToast(msg);
                    ivJdAuth.setImageResource(R.mipmap.mine_auth_off_button);
                }
            });
        }
    }

    /**
     * 检查修改手机时用户的信息完整度
     */
    private boolean checkInfoCompleteness() {
        // 是否实名认证
        if (userData == null || userData.getIs_auth() != 1) {
            // Only is_auth equal to 1 counts as verified. Any other value, or no cached user,
            // shows this dialog and blocks the phone change.
            String tips = "为确认用户账号为本人持有，请先进行实名认证";
            showAlert("实名认证", tips, "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // 实名认证
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                }

                @Override
                public void onCancel() {

                }
            });

            return false;
        }

        // Verified users pass without any dialog.
        return true;
    }

    // 查询用户信息
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Replaces the shared record and persists it. The views filled in initView are not
                // updated; only the WeChat label reads the new data, on the next onResume.
                userData = commonBean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, userData, true);
            }

            // On error the previous userData is kept.
            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded before the null-intent check so the image picker receives every result,
        // including results without data.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) return;
        // 202 marks a nickname change, and the new name is shown at once without refetching the
        // user record.
        if (202 == resultCode) {//修改昵称
            String nick_name = intent.getStringExtra("new_nick_name");
            StringUtils.setNotNullText(tv_nickname, nick_name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // Other event types are ignored.
        if (EventType.USER_INFO_REFRESH == commonEvent.getType()) {
            getUserInfo();
        }

    }

    // 注销账号之前的验证
    private void getHttpVerify() {
        // The verification request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        LogoOffVerifyApi httpApiOfLogin = new LogoOffVerifyApi(params);
        HttpUtils.doHttp(activity, httpApiOfLogin, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    // Only code 0 opens the cancellation screen; any other code, or an error,
                    // leaves the user here, and this callback does nothing more.
                    if (commonBean.getCode() == 0) {
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/logoff_user");
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取业务客服中心信息...", e.toString());
                }

            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }
}
