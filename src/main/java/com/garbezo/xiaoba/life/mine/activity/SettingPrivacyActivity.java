/*
 * Shows the personal account screen with the binding state of alipay, weixin, the wallet and bank
 * cards, and sends each row tap to a view page or a bind flow. initData starts network queries
 * whose callbacks fill the state labels and store the binding beans in fields. onClick later reads
 * those fields to choose between opening an existing binding and asking for the payment password.
 * The bind flows share verification_type: a tap or the type_string extra sets it, showPayPupWindow
 * opens the password popup, and the success callback of the password check branches on it to pick
 * the next page. Events from the shared bus re-run the binding query until onDestroy unsubscribes.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.BindingStateBean;
import com.garbezo.xiaoba.life.bean.YSEBindingStateBean;
import com.garbezo.xiaoba.life.component.api.CheckMemberWalletApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.BindingStateApi;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.api.YSEBindingStateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.MemberWalletBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 个人账户
 */
public class SettingPrivacyActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {

    /**
     * Created on first use in showDialogIdCard and reused on later taps.
     */
    private CommonTipsDialog mCallOnTipDialog;
    private UserInfoBean userData;
    /**
     * Set only by the wallet query and false until that query returns, so a bank card tap before
     * then takes the wallet manage route.
     */
    private boolean hasWallet = false;
    private boolean hasBank = false;
    /**
     * Holds the most recent popup, and each showPayPupWindow call replaces it. closePopupWindow
     * only dismisses the popup held here.
     */
    private PopupWindow popupWindow;
    private int status;
    private TextView tv_certification_status, tv_alipay_bing_state, tv_bankcard_bind_state, tv_weixin_bing_state, tv_ysbankcard_bind_state,tv_bank;
    private PasswordView375 passwordView;
    /**
     * This field and the two below are filled by getBindingState and stay null until it succeeds,
     * so onClick null-checks them and an early tap opens the password popup.
     */
    private BindingStateBean.DataBean.AlipayBean alipay;
    private BindingStateBean.DataBean.YztCustomerBean bankData;
    private BindingStateBean.DataBean.WxBean weixin;
    private YSEBindingStateBean.DataBean yseStatusBean;
    private MemberWalletBean walletBean;
    /**
     * 1 is alipay apply, 2 is weixin apply, 3 is new bank card bind and 4 is the yse manage page.
     * The default 0 matches no branch after the password check.
     */
    private int verification_type;//验证支付密码回调执行的Type
    /**
     * Package-private so the generated injector can assign it from the intent extra.
     */
    String type_string;


    @Override
    protected void onCreateViewBefore() {
        // Fills type_string from the intent extras through the generated injector, and initData
        // reads that field.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_privacy;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unsubscribe in onDestroy so the bus stops calling onEvent on this
        // activity.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        tv_certification_status = (TextView) findViewById(R.id.tv_certification_status);
        tv_alipay_bing_state = (TextView) findViewById(R.id.tv_alipay_bing_state);
        tv_bankcard_bind_state = (TextView) findViewById(R.id.tv_bankcard_bind_state);
        tv_weixin_bing_state = (TextView) findViewById(R.id.tv_weixin_bing_state);
        tv_ysbankcard_bind_state = (TextView) findViewById(R.id.tv_ysbankcard_bind_state);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        // Cached user snapshot whose trade password onClick checks. onEvent refreshes it.
        userData = UserServiceUtils.obtainUserInfo();
        // Taps on these rows reach onClick.
        addClickListener(R.id.rl_identify_certification_status, R.id.rl_alipay_bind_state, R.id.rl_bank_card_bind_state, R.id.rl_weixin_bind_state
                , R.id.rl_privacy_policy, R.id.rl_ysbank_card_bind_state);
    }


    @Override
    protected void initData() {
        super.initData();
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showTitleBar("个人账户");
        // The wallet query and the binding query run independently and write different labels, so
        // their callbacks may arrive in either order.
        checkMemberWallet();
        tv_bank.setText("钱包");
        getBindingState();
        // For example, "wx" sets verification_type to 2. An unmatched value such as "other" leaves
        // it at 0, yet the popup still opens after the delay, and a correct password then opens no
        // page.
        if (!TextUtils.isEmpty(type_string)) {
            if (type_string.equals("alipay")) {
                verification_type = 1;
            } else if (type_string.equals("wx")) {
                verification_type = 2;
            } else if (type_string.equals("yzt_customer")) {
                verification_type = 3;
            }
            // Waits 500 ms before showing the popup.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showPayPupWindow();
                }
            }, 500);
        }
    }


    // 查询钱包状态
    private void checkMemberWallet() {
        CheckMemberWalletApi api = new CheckMemberWalletApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                walletBean = bean.getDataAsBean(MemberWalletBean.class);
                hasWallet = walletBean.getStatus();
                // The wallet state drives tv_bankcard_bind_state, not the bankData bean.
                if (hasWallet) {
                    tv_bankcard_bind_state.setText("已绑定");
                } else {
                    tv_bankcard_bind_state.setText("未绑定");
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    // 查询银行卡绑定状态
    private void getYSEBindingState() {
        YSEBindingStateApi api = new YSEBindingStateApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    YSEBindingStateBean.DataBean dataAsBean = bean.getDataAsBean(YSEBindingStateBean.DataBean.class);
                    if (dataAsBean != null) {
                        yseStatusBean = dataAsBean;
                        // Counts as bound only when an id is present and status equals 1. For
                        // example, an id with status 0 shows unbound.
                        if (dataAsBean.getId() != null && dataAsBean.getStatus() == 1) {
                            tv_ysbankcard_bind_state.setText("已绑定");
                        } else {
                            tv_ysbankcard_bind_state.setText("未绑定");
                        }
                    } else {
                        tv_ysbankcard_bind_state.setText("未绑定");

                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    // 查询支付宝、微信及银行卡绑定状态
    private void getBindingState() {
        BindingStateApi api = new BindingStateApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Closes any open password popup on success here and on error below, including
                // when an event triggered the query.
                closePopupWindow();
                try {
                    BindingStateBean.DataBean dataAsBean = bean.getDataAsBean(BindingStateBean.DataBean.class);
                    if (dataAsBean != null) {
                        alipay = dataAsBean.getAlipay();
                        // alipay is dereferenced without a null check. A throw jumps to the catch
                        // and leaves the weixin and bank labels with their previous text.
                        if (alipay.getId() != null) {
                            tv_alipay_bing_state.setText("已绑定");
                        } else {
                            tv_alipay_bing_state.setText("未绑定");
                        }

                        // bankData shows no label here. onClick serializes it for the wallet
                        // manage page.
                        bankData = dataAsBean.getYzt_customer();

                        weixin = dataAsBean.getWx();
                        if (weixin.getId() != null) {
                            tv_weixin_bing_state.setText("已绑定");
                        } else {
                            tv_weixin_bing_state.setText("未绑定");
                        }
                        // A non-empty per_bank list shows bound, and a null or empty list shows
                        // unbound. This writes the same label as getYSEBindingState, so the last
                        // reply to arrive wins.
                        if (dataAsBean.getPer_bank() != null) {
                            if (dataAsBean.getPer_bank().size() > 0) {
                                tv_ysbankcard_bind_state.setText("已绑定");
                            } else {
                                tv_ysbankcard_bind_state.setText("未绑定");

                            }
                        } else {
                            tv_ysbankcard_bind_state.setText("未绑定");

                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onError(ApiException error) {
                closePopupWindow();
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Either event re-queries the bindings and re-reads the user info, so later taps see a
        // newly set trade password.
        if (EventType.BANK_ALIPAY_BINDING_STATE == event.getType() || EventType.USER_INFO_REFRESH == event.getType()) {
            getBindingState();
            userData = UserServiceUtils.obtainUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        // Without a trade password, every row except the back container and the certification row
        // shows the setup dialog. The certification row has no branch below, so its tap does
        // nothing more here.
        if (TextUtils.isEmpty(userData.getTraders_password()) && id != R.id.ll_title_bar_left_container && id != R.id.rl_identify_certification_status) {
            showDialogIdCard();
        } else {

            if (id == R.id.rl_alipay_bind_state) {
                verification_type = 1;
                // An existing alipay binding opens the info page without a password. Otherwise the
                // popup opens with type 1.
                if (alipay != null && alipay.getId() != null) {
                    UIRouterUtils.openRouterUri(this, "xblife://mine/setting/privacy/alipay/info");

                } else {
                    verification_type = 1;
                    showPayPupWindow();
                }
            } else if (id == R.id.rl_bank_card_bind_state) {
                Bundle bundle = new Bundle();
                // bankData may still be null if the binding query has not returned. The bundle is
                // passed only on the path where there is no wallet.
                bundle.putString("bankStatusJson", JsonUtils.toJson(bankData));
                if (!hasWallet) {
                    UIRouterUtils.openRouterUri(this, "xblife://assets/balance/wallet/manage", bundle);
                } else {
                    verification_type = 3;
                    // With a wallet, confirming the alert opens the popup with type 3. Cancel does
                    // nothing.
                    activity.showAlert("温馨提示", "为保证用户资金安全，使用银联钱包提现需解绑之前已绑定的银行卡，点击确定按钮去重新绑定银行卡", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            showPayPupWindow();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            } else if (id == R.id.rl_weixin_bind_state) {
                // An existing weixin binding opens the modify page with entrance 2 and no
                // password.
                if (weixin != null && weixin.getId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("entrance", 2);
                    UIRouterUtils.openRouterUri(this, "xblife://mine/setting/account/modifywechat", bundle);

                } else {
                    verification_type = 2;
                    showPayPupWindow();
                }
            } else if (id == R.id.rl_privacy_policy) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.USER_PRIVACY_POLICY);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", true);
                bundle.putString("title_text", "隐私政策协议");
                UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);
            } else if (id == R.id.rl_ysbank_card_bind_state) {
                System.out.println("银行卡");
                // This branch skips the password popup and runs the identity check directly. It
                // opens the yse manage page when the check succeeds.
                verification_type = 4;
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        Bundle bundle = new Bundle();
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/yse/manage", bundle);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            }
        }

    }

    /**
     * 提示去设置
     */
    private void showDialogIdCard() {
        // Built once, while the listener is set again on each call. Confirm leads to the
        // change_login_password route.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "您还未设置支付密码，为了您的账号安全，请先前往设置支付密码");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * 打开支付密码输入弹窗
     */
    private void showPayPupWindow() {
        // Each call builds a fresh password view and popup. The passwordView field is reassigned
        // so that onError clears the view currently shown.
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        //设置弹出窗口:宽高
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });

        // Touching the dimmed background closes the popup. Returning false leaves the touch
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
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
        //按返回键时关闭弹窗
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    private void closePopupWindow() {
        // The guard lets this run when no popup was ever opened, as the binding query callbacks
        // do.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        // Called by PasswordView375 once the full password has been entered.
        modifyPayPasswordVerification(passwordStr);
    }

    /**
     * 校验支付密码是否填写正确
     */
    private void modifyPayPasswordVerification(String passwordStr) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", passwordStr);
        // A fixed type value is sent together with the entered password.
        map.put("type", "6");
        VerificationPayPasswordApi api = new VerificationPayPasswordApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Any server reply closes the popup, but only code 0 continues. A non-zero code
                // just closes the popup without a message here.
                closePopupWindow();
                if (bean.getCode() == 0) {
                    showToast("支付密码验证成功");
                    // For example, type 2 from a weixin tap opens weixin apply with is_change_bind
                    // "1". Type 3 opens bank card binding with wallet_status false.
                    if (verification_type == 1) {
                        UIRouterUtils.openRouterUri(SettingPrivacyActivity.this, "xblife://mine/setting/privacy/alipay/apply");
                    } else if (verification_type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("is_change_bind", "1");
                        UIRouterUtils.openRouterUri(SettingPrivacyActivity.this, "xblife://mine/setting/privacy/weixin/apply", bundle);
                    } else if (verification_type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("wallet_status", false);
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/new/bind/bank_card", bundle);
                    } else if (verification_type == 4) {
                        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                            @Override
                            public boolean onSuccess() {
                                Bundle bundle = new Bundle();
                                UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/yse/manage", bundle);
                                return false;
                            }

                            @Override
                            public boolean onError() {
                                return false;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure the popup stays open and its input is cleared so the user can retry.
                passwordView.clearPassword();
            }
        });
    }

}
