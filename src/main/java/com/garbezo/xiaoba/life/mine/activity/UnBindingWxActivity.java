/*
 * Shows the WeChat account bound to the current user and lets the user unbind it or change it,
 * depending on mEntrance, which UIRouterUtils.autowire sets in onCreateViewBefore. In mode 1 the
 * unbind button opens a confirmation dialog, and on confirm the unbind request runs; on success it
 * clears the stored user info and sends the user to login. In mode 2 the right title text opens a
 * pay-password popup, and once the server accepts the password the WeChat apply page opens in
 * change-binding mode. The bound account is first drawn from cached user info, and in mode 2 it is
 * then reloaded from the server, again on every FRESH_WEIXIN event. The CommonEvent subscription
 * made in initView is removed in onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.internal.LinkedTreeMap;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.DoCashWayApi;
import com.garbezo.xiaoba.life.mine.api.WxUnBindingApi;
import com.garbezo.xiaoba.life.mine.bean.BankCardListBean;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class UnBindingWxActivity extends AbstractTitleBarActivity
        implements PasswordView375.OnPasswordInputFinish, EventListener<CommonEvent> {
    /**
     * Package-private so the injector class in this package can assign it; 1 selects unbind mode
     * and 2 selects change-binding mode, while any other value leaves the views as the layout
     * defines them and makes the click handler do nothing.
     */
    int mEntrance;
    private CircleImageView iv_user_avatar;
    private TextView tv_wx_nickname;
    private TextView tv_wx_openid;
    private TextView tv_unbind_wx;
    private ImageView iv_view_logo;
    private TextView tv_top_title;
    private ImageView iv_bank_state;
    private TextView tv_audit_status;
    private TextView tv_title_bar_right_text_new;
    private PasswordView375 passwordView;
    /**
     * A new PopupWindow replaces this one on each showPayPupWindow call, so closePopupWindow can
     * only dismiss the most recent one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreateViewBefore() {
        // initView branches on mEntrance, so the value has to be injected from the intent here,
        // before the views are set up.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_wx_un_binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unsubscribe in onDestroy, so a FRESH_WEIXIN event reloads the bound
        // account only while this screen exists.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getTitleBarRightTextView().setTextColor(
                ContextCompat.getColor(this, R.color.text_666666));
        getTitleBarRightTextView().setTextSize(16);

        iv_user_avatar = (CircleImageView) findViewById(R.id.iv_user_avater);
        tv_wx_nickname = (TextView) findViewById(R.id.tv_wx_nickname);
        tv_wx_openid = (TextView) findViewById(R.id.tv_wx_openid);
        tv_unbind_wx = (TextView) findViewById(R.id.tv_unbind_wx);
        iv_view_logo = (ImageView) findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.weixin_logo);
        iv_bank_state = (ImageView) findViewById(R.id.iv_bank_state);
        iv_bank_state.setVisibility(View.VISIBLE);
        iv_bank_state.setImageResource(R.mipmap.weixin_logo_gou);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("微信已绑定");
        tv_audit_status = (TextView) findViewById(R.id.tv_audit_status);
        tv_audit_status.setText("个人信息加密保护中");
        tv_title_bar_right_text_new = (TextView) findViewById(R.id.tv_title_bar_right_text_new);
        tv_title_bar_right_text_new.setOnClickListener(this);

        // Mode 1 shows only the in-page unbind button, and both right-side title texts stay
        // hidden.
        if (mEntrance == 1) {
            tv_unbind_wx.setText("解绑微信");
            tv_unbind_wx.setVisibility(View.VISIBLE);
            tv_title_bar_right_text_new.setText("解绑微信");
            tv_title_bar_right_text_new.setVisibility(View.GONE);
            getTitleBarRightTextView().setText("解绑微信");
            getTitleBarRightTextView().setVisibility(View.GONE);
        } else if (mEntrance == 2) {
            getTitleBarRightTextView().setText("换绑");
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
            tv_title_bar_right_text_new.setText("换绑");
            tv_title_bar_right_text_new.setVisibility(View.VISIBLE);
            getWeiXinInfo();//拉取微信绑定信息
        }

        // Only the first third-party entry is read, and its wechat field is untyped: it is shown
        // only when Gson left it as a LinkedTreeMap, which convertType turns into a WechatBean. A
        // null user, an empty list, or a wechat value whose toString is empty leaves the layout's
        // default texts.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            List<UserInfoBean.ThirdpartyBean> list = userInfoBean.getThirdparty();
            if (list != null && list.size() > 0) {
                UserInfoBean.ThirdpartyBean thirdpartyBean = list.get(0);
                if (thirdpartyBean != null) {
                    if (thirdpartyBean.getWechat() != null && !TextUtils.isEmpty(thirdpartyBean.getWechat().toString())) {
                        if (thirdpartyBean.getWechat() instanceof LinkedTreeMap) {
                            UserInfoBean.ThirdpartyBean.WechatBean wechatBean = UserInfoBean.convertType((LinkedTreeMap) thirdpartyBean.getWechat());
                            StringUtils.setNotNullText(tv_wx_nickname, wechatBean.getNickname());
                            StringUtils.setNotNullText(tv_wx_openid, wechatBean.getOpenid());
                            NetImageUtils.display(iv_user_avatar, wechatBean.getHeadimgurl());
                        }
                    }
                }
            }
        }

        addClickListener(R.id.tv_unbind_wx);
        getTitleBarRightTextView().setOnClickListener(this);
    }

    /**
     * 获取 微信绑定信息
     */
    private void getWeiXinInfo() {
        // Requests the cash-way accounts for the "wx" channel, shows the first entry's name and
        // avatar, and stores its id under WX_PRE_ID. The openid text is not touched, so it keeps
        // the value taken from cached user info. An empty list or a failed request changes
        // nothing.
        Map<String, String> params = new HashMap<>();
        params.put("channel", "wx");
        DoCashWayApi api = new DoCashWayApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                BankCardListBean.DataBean dataBean = bean.getDataAsBean(BankCardListBean.DataBean.class);
                if (dataBean != null) {
                    List<BankCardListBean.DataBean.ListBean> list = dataBean.getList();
                    if (list != null && list.size() > 0) {
                        BankCardListBean.DataBean.ListBean listBean = list.get(0);
                        StringUtils.setNotNullText(tv_wx_nickname, listBean.getAccountName());
                        NetImageUtils.display(iv_user_avatar, listBean.getWxHead());
                        PreferencesUtil.getInstance().saveParam(SharedPreParam.WX_PRE_ID,listBean.getId());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first so it can handle its own views before the mode check
        // below.
        super.onClick(view);
        int id = view.getId();
        // The action depends only on mEntrance, not on which of the three views was tapped.
        if (id == R.id.tv_unbind_wx || id == R.id.tv_title_bar_right_text || id == R.id.tv_title_bar_right_text_new) {
            if (mEntrance == 1) {
                showUnBindWxDialog();
            } else if (mEntrance == 2) {
                showPayPupWindow();
            }
        }
    }

    /**
     * 显示解绑微信弹框
     */
    private void showUnBindWxDialog() {
        // On confirm, the dialog starts the unbind request and then dismisses itself at once
        // without waiting for the response; cancel only dismisses it.
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.common_dialog_factory_layout,
                this, 0.8, 1, true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("解绑微信");
        ((TextView) dialog.findViewById(R.id.tv_content)).setText("确定解除与该微信账号的绑定吗？");
        TextView ok = (TextView) dialog.findViewById(R.id.tv_confirm_button);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel_button);
        ok.setText("解除绑定");
        cancel.setText("暂不解绑");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doUnBinding();
                DialogFactory.getInstance().dismissDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 解绑
     */
    private void doUnBinding() {
        // Only a response code of 0 counts as success. The settings and account-security screens
        // are finished so they do not stay in the back stack, login is opened with the home uri as
        // its target, and a CHECK_TAB_HOME event is posted before this screen closes. Any other
        // code, or an error, leaves the screen as it is.
        WxUnBindingApi api = new WxUnBindingApi();
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    showToast("微信解绑成功");
                    UserServiceUtils.clearUserInfo();
                    ActivityStack.getInstance().finishActivity(SettingMainActivity.class);
                    ActivityStack.getInstance().finishActivity(AccountSecurityActivity.class);
                    MyRouterUtils.goToLogin(activity,"xblife://app/index");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }

    /**
     * Builds a full-screen, focusable popup around a new PasswordView375 and anchors it to the
     * bottom. Touching the background, tapping the close icon or pressing back all close it, and
     * the forgot-password link opens the change-login-password route without closing it.
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);

        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        View view = passwordView.findViewById(R.id.view_popuwindow_bg);

        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false lets the touch continue to other handlers after the popup has
                // been dismissed.
                return false;
            }
        });

        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });

        // The view must be focusable in touch mode, or the key listener below never receives the
        // back key.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                // False is returned for every key, back included, so the key events are still
                // passed on after closing.
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * popupWindow stays null until the first showPayPupWindow, so the null check covers a close
     * request that arrives before any popup exists.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String password) {
        modifyPayPasswordVerification(password);
    }

    /**
     * Sends the entered pay password for verification. With code 0 the popup closes and the apply
     * page opens with is_change_bind set to "2". An error clears the input so the user can type it
     * again, and a non-zero code leaves the popup and its input unchanged.
     */
    private void modifyPayPasswordVerification(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("traders_password", content);
        params.put("type", "6"); //6：更改微信
        VerificationPayPasswordApi api = new VerificationPayPasswordApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    closePopupWindow();
                    Bundle bundle = new Bundle();
                    bundle.putString("is_change_bind", "2");
                    UIRouterUtils.openRouterUri(UnBindingWxActivity.this,
                            "xblife://mine/setting/privacy/weixin/apply", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {
                passwordView.clearPassword();
            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Other CommonEvent types are ignored, and each FRESH_WEIXIN event starts a new server
        // request.
        if (EventType.FRESH_WEIXIN == event.getType()) {
            getWeiXinInfo();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the base teardown, so events posted after this screen is
        // destroyed no longer reach it.
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }
}
