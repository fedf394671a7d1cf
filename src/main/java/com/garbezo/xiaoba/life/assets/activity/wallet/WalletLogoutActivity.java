/*
 * Drives the wallet-cancellation screen, which shows the user's name, lets the user request a
 * verification code, and enables the logout button once a code is typed. Confirming the dialog
 * starts a chain: a server pre-check, then a random-key fetch that sets up the secure password
 * field, then a full-screen password popup over a secure keyboard. When the popup's password view
 * reports that input is finished, the encrypted password, the random key and the code go out in
 * one logout request. Errors and dismissals go through closePopupWindow, which resets the popup,
 * the keyboard and both password views together.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.CheckLogoutWalletApi;
import com.garbezo.xiaoba.life.assets.api.LogoutWalletApi;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;
import com.garbezo.xiaoba.life.widget.PasswordWalletView;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 描述: 注销钱包界面
 */
public class WalletLogoutActivity extends BaseAssetsActivity implements PasswordWalletView.OnPasswordInputFinish {

    private TextView tv_title;
    private TextView tv_mobile;
    private TextView tv_get_identify_code;
    private NoEmojiEditText et_identify_number;
    private TextView tv_log_out;
    /**
     * The popup and mPasswordWalletView are replaced by each showPayPupWindow call and stay null
     * until the first random-key fetch succeeds. closePopupWindow's null check relies on this.
     */
    private PopupWindow popupWindow;
    private PasswordWalletView mPasswordWalletView;
    private UserInfoBean mUserInfoBean;

    /**
     * Secure password field behind the popup; its ciphertext, not the string passed to
     * inputFinish, is what the logout request sends.
     */
    private PassGuardEdit et_wallet_pwd;
    /**
     * Supplies the key that is paired with randomKey to configure et_wallet_pwd.
     */
    private WalletRandomBean randomBean;
    //软键盘弹起的随机字符串
    private String randomKey;
    /**
     * Makes the full PassGuard setup with its callbacks run once per activity; later attempts only
     * re-key the field through initSetKey.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_logout;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("注销钱包");
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);
        et_identify_number = findViewById(R.id.et_identify_number);
        tv_log_out = findViewById(R.id.tv_log_out);
        et_wallet_pwd = findViewById(R.id.et_wallet_pwd);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_get_identify_code, R.id.tv_log_out);
        et_identify_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable
                                                 s) {
                // Button state follows the trimmed code, so whitespace-only input counts as empty
                // and leaves the button grey and disabled.
                if (!StringUtils.isEmpty(et_identify_number.getText().toString().trim())) {
                    tv_log_out.setTextColor(AppUiUtils.getResourceColor(activity, R.color.text_FFFFFFFF));
                    tv_log_out.setBackgroundResource(R.drawable.common_btn_round_large_orange_new);
                    tv_log_out.setEnabled(true);
                } else {
                    tv_log_out.setTextColor(AppUiUtils.getResourceColor(activity, R.color.tv_33000000));
                    tv_log_out.setBackgroundResource(R.drawable.common_bg_round_gray);
                    tv_log_out.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // May return null, in which case tv_mobile stays empty and that empty text is what the
        // send-code call receives.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean != null) {
            // The username is shown in tv_mobile and later passed to sendCode as the number to
            // receive the code.
            tv_mobile.setText(mUserInfoBean.getUsername());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick, so the base class still sees rapid repeat clicks while this
        // handler ignores them.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_get_identify_code) {
            // The countdown starts before the send request, whatever that request's outcome.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            SendCodeUtil.sendCode(activity, tv_mobile.getText().toString(), tv_get_identify_code, SendCodeApi.WALLET_LOGOUT);
        } else if (id == R.id.tv_log_out) {
            CommonTipsDialog.show(activity)
                    .setTitle("注销钱包")
                    .setDialogContent("您的银联钱包将被注销")
                    .setLeftButtonText("取消")
                    .setRightButtonText("注销")
                    .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {

                            // Confirming starts the chain checkLogout, getWalletRandom,
                            // showPayPupWindow, inputFinish, toLogout.
                            checkLogout();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open popup and stops the secure keyboard so neither outlives the activity.
        closePopupWindow();
    }

    @Override
    public void inputFinish(String passwordStr) {
        // passwordStr is not used; toLogout reads the encrypted value from et_wallet_pwd instead.
        toLogout();
    }


    private void checkLogout() {
        CheckLogoutWalletApi api = new CheckLogoutWalletApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                //显示键盘
                getWalletRandom();
            }

            @Override
            public void onError(ApiException e) {
                // Closes a popup left open by an earlier attempt; with none showing, nothing
                // happens.
                closePopupWindow();
            }
        });
    }

    private void toLogout() {
        // randomKey must be the key that et_wallet_pwd was configured with, so this only makes
        // sense after getWalletRandom has succeeded. password_type is a fixed value.
        Map<String, Object> map = new HashMap<>();
        map.put("password", et_wallet_pwd.getRSAAESCiphertext());
        map.put("random_key", randomKey);
        map.put("password_type", 2);
        map.put("code", et_identify_number.getText().toString().trim());
        LogoutWalletApi api = new LogoutWalletApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                closePopupWindow();
                // Both events are posted before finish so subscribed screens receive them while
                // this one closes.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CREATE_WALLET_REFRESH));
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_LOGOUT));
                finish();
                showToast("钱包注销成功");
            }

            @Override
            public void onError(ApiException e) {
                closePopupWindow();
            }
        });
    }

    private void closePopupWindow() {
        // Does nothing unless the popup is visible. Otherwise it stops the keyboard and clears the
        // field and the view, so the next attempt starts empty.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            mPasswordWalletView.clearPassword();
        }
    }

    //获取支付密码的随机字符串
    private void getWalletRandom() {
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String mRandomKey, WalletRandomBean walletRandomBean) {
                randomKey = mRandomKey;
                randomBean = walletRandomBean;
                if (isFirst) {
                    // On the first run this registers two callbacks. The keyboard-state action
                    // pads the password view above the keyboard, or closes the popup when the
                    // keyboard hides. The sync callback mirrors each keystroke into the password
                    // view.
                    WalletServiceUtils.initSetPassGuard(randomKey, randomBean.getData().getKey(), et_wallet_pwd, new doAction() {
                        @Override
                        public void doActionFunction() {
                            if (et_wallet_pwd.isKeyBoardShowing()) {
                                // mPasswordWalletView is read when the callback fires, so after
                                // several attempts it targets the newest view from
                                // showPayPupWindow.
                                mPasswordWalletView.setPadding(0, 0, 0, et_wallet_pwd.getKeyboardHeight());
                            } else {
                                closePopupWindow();
                            }
                        }
                    }, new SynKeyboardInput() {
                        @Override
                        public void synKeyboardInput(String s) {
                            // The "backspace" token removes one position. Any other key pushes the
                            // field's whole current text, so after three digits the view receives
                            // three characters.
                            if ("backspace".equals(s)) {
                                mPasswordWalletView.deleteInput();
                            } else {
                                mPasswordWalletView.getPass(et_wallet_pwd.getText().toString());
                            }
                        }
                    });
                    isFirst = false;
                } else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_wallet_pwd);
                }
                // The popup opens only after the field has been keyed for this randomKey.
                showPayPupWindow();
            }
        });
    }

    private void showPayPupWindow() {
        // A new view and popup are built on every call; the previous ones are simply replaced.
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);
        // The focusable flag lets the popup receive key events such as back.
        popupWindow = new PopupWindow(mPasswordWalletView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        View tv_forget_pay_password = mPasswordWalletView.findViewById(R.id.tv_forget_pay_password);
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletServiceUtils.getResetPasswordUrl(activity);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        View iv_close = mPasswordWalletView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        // 设置popupWindow可获得焦点
        mPasswordWalletView.setFocusable(true);
        mPasswordWalletView.setFocusableInTouchMode(true);
        // 为系统返回键设置监听
        mPasswordWalletView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();

                }
                // Returning false lets the back key continue to other handlers after the popup
                // closes.
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordWalletView, Gravity.BOTTOM, 0, 0);
        // The keyboard starts after the popup is shown; its show event triggers the padding
        // callback set up in getWalletRandom.
        et_wallet_pwd.StartPassGuardKeyBoard();
    }

}
