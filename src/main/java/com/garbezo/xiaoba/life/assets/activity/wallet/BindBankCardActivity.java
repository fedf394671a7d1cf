/*
 * Screen that binds a bank card as a withdrawal account. A lookup on the card number fills the
 * bank name and logo, and a member-info request fills the cardholder name. check() validates the
 * form before BindWithdrawAccountApi is sent. walletStatus (from the intent) picks the password
 * path. When false, new password fields et_pwd and et_pwd_again are encrypted and sent directly.
 * When true, a fresh random key is fetched, a popup with a secure keyboard collects the existing
 * wallet password into et_wallet_pwd, and inputFinish then submits. randomKey, bankInfoBean,
 * bankName and realName are shared state written by the async callbacks and read by check() and
 * confirmBind().
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AuthInfoApi;
import com.garbezo.xiaoba.life.assets.api.BankQueryApi;
import com.garbezo.xiaoba.life.assets.api.BindWithdrawAccountApi;
import com.garbezo.xiaoba.life.assets.bean.BankQueryInfoBean;
import com.garbezo.xiaoba.life.assets.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;
import com.garbezo.xiaoba.life.widget.PasswordWalletView;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class BindBankCardActivity extends BaseAssetsActivity
        implements PasswordWalletView.OnPasswordInputFinish {

    private TextView tv_title;
    private PassGuardEdit et_wallet_pwd;
    private LinearLayout ll_wallet_pwd;
    private PassGuardEdit et_pwd_again;
    private PassGuardEdit et_pwd;
    private NoEmojiEditText et_identify_number;
    private TextView tv_get_identify_code;
    private IconEditText et_reserved_phone_num;
    private IconEditText et_bank_card_num;
    private TextView tv_bank_open;
    private CircleImageView civ_log;
    private TextView tv_cardholder;
    private ScrollView scrollView;

    /**
     * Last successful bank lookup result. It is still null until a lookup succeeds.
     */
    private BankQueryInfoBean bankInfoBean;
    /**
     * Key from the most recent wallet-random fetch. It is sent as random_key next to the password
     * ciphertext, so it must belong to the key the password field was last set up with.
     */
    private String randomKey;
    private String realName = "";
    private PopupWindow popupWindow;
    private PasswordWalletView mPasswordWalletView;
    private TextView tv_mobile;

    /**
     * Injected by the generated Autowired class in onCreateViewBefore. True selects the
     * existing-wallet-password popup path, and false selects the set-new-password path.
     */
    boolean walletStatus;
    private boolean isShowFirstPwd = false;
    private boolean isShowSecondPwd = false;
    private ImageView iv_first_pwd_hide;
    private ImageView iv_again_pwd_hide;
    private String bankLogo = "";
    private String bankName = "";
    private String province = "";
    private String userPhone;
    private int accountId;
    private UserInfoBean userBean;
    private WalletRandomBean randomBean;
    private TextView tv_hint;
    /**
     * True until the secure keyboard on et_wallet_pwd has had its one full setup. Later confirm
     * attempts only swap in the new key.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreateViewBefore() {
        // Runs before the views exist, so walletStatus is already set when initView reads it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_bind_bank_car;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("绑定银行卡");

        tv_cardholder = findViewById(R.id.tv_cardholder);
        scrollView = findViewById(R.id.scrollView);
        civ_log = (CircleImageView) findViewById(R.id.civ_log);
        tv_bank_open = (TextView) findViewById(R.id.tv_bank_open);
        et_bank_card_num = (IconEditText) findViewById(R.id.et_bank_card_num);
        et_reserved_phone_num = (IconEditText) findViewById(R.id.et_reserved_phone_num);
        et_identify_number = (NoEmojiEditText) findViewById(R.id.et_identify_number);
        et_pwd = (PassGuardEdit) findViewById(R.id.et_pwd);
        et_pwd_again = (PassGuardEdit) findViewById(R.id.et_pwd_again);

        ll_wallet_pwd = (LinearLayout) findViewById(R.id.ll_wallet_pwd);
        et_wallet_pwd = (PassGuardEdit) findViewById(R.id.et_wallet_pwd);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        iv_first_pwd_hide = (ImageView) findViewById(R.id.iv_first_pwd_hide);
        iv_again_pwd_hide = (ImageView) findViewById(R.id.iv_again_pwd_hide);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);

        // The password container and hint appear only in the new-password case, the same case in
        // which check() requires et_pwd and et_pwd_again.
        if (!walletStatus) {
            ll_wallet_pwd.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
        }

        // Both password fields start masked with the hide icon, matching isShowFirstPwd and
        // isShowSecondPwd being false.
        iv_first_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_again_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_confirm, R.id.tv_get_identify_code,
                R.id.iv_first_pwd_hide, R.id.iv_again_pwd_hide);

        et_bank_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup fires only when the card field loses focus holding at least 16
                // characters. For example, 15 digits triggers nothing and bankName keeps whatever
                // it held before.
                if (!hasFocus && StringUtils.getEditTextStr(et_bank_card_num).length() >= 16) {
                    getBankInfo();
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no user info, userPhone stays null and accountId stays 0.
        userBean = UserServiceUtils.obtainUserInfo();
        if (userBean != null) {
            userPhone = StringUtils.notNullStr(userBean.getUsername());
            accountId = userBean.getAccount_id();
        }
        tv_mobile.setText(userPhone);
        // Both requests start together. getWalletRandom(true) sets up et_pwd and et_pwd_again
        // whatever walletStatus is.
        getMemberInfo();
        getWalletRandom(true);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeat taps so a double tap cannot send two bind requests or two codes.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            this.finish();
        } else if (id == R.id.tv_confirm) {
            // With walletStatus true, nothing is sent yet. getPayWalletRandom opens the password
            // popup, and confirmBind runs later from inputFinish.
            if (check()) {
                if (walletStatus) {
                    getPayWalletRandom();
                } else {
                    confirmBind();
                }
            }
        } else if (id == R.id.tv_get_identify_code) {
            // The code goes to the number shown in tv_mobile, which is the account username, not
            // the reserved bank phone entered in the form.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            SendCodeUtil.sendCode(activity, tv_mobile.getText().toString(),
                    tv_get_identify_code, SendCodeApi.BIND_ACCOUNT_CODE);
        } else if (id == R.id.iv_first_pwd_hide) {
            // Each tap flips the flag. True shows the text plainly through
            // HideReturnsTransformationMethod, and false masks it again.
            isShowFirstPwd = !isShowFirstPwd;
            if (isShowFirstPwd) {
                iv_first_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                et_pwd.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            } else {
                iv_first_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.iv_again_pwd_hide) {
            isShowSecondPwd = !isShowSecondPwd;
            if (isShowSecondPwd) {
                iv_again_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                et_pwd_again.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            } else {
                iv_again_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd_again.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            }
        }
    }

    //获取银行卡信息
    private void getBankInfo() {
        // The card number sent here is the raw field text, the same value confirmBind later sends
        // as account_no.
        Map<String, String> map = new HashMap<>();
        map.put("bank_number", StringUtils.getEditTextStr(et_bank_card_num));
        HttpUtils.doHttp(this, new BankQueryApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // bankInfoBean is kept because confirmBind reads getBankcard() from it. A failed
                // lookup clears the bank name and logo, so check() rejects confirmation.
                bankInfoBean = bean.getDataAsBean(BankQueryInfoBean.class);
                // The province is stored but is not sent by confirmBind.
                bankLogo = bankInfoBean.getBanklogo();
                province = bankInfoBean.getProvince();
                NetImageUtils.loadRoundImage(civ_log, bankLogo, 4,
                        R.mipmap.assets_unbounded_bank);
                bankName = bankInfoBean.getBankname();
                tv_bank_open.setText(bankName);
            }

            @Override
            public void onError(ApiException error) {
                bankName = "";
                bankLogo = "";
                province = "";
                tv_bank_open.setText("");
                civ_log.setImageResource(R.mipmap.assets_unbounded_bank);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: card number present and
     * well-formed, bank recognised, cardholder name loaded, reserved phone present and
     * well-formed, verification code present. Then, only when walletStatus is false, both new
     * passwords are required and must be equal.
     */
    private boolean check() {
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_bank_card_num))) {
            showToast("请输入银行卡号");
            return false;
        }

        if (!StringUtils.isBankCardNumber(StringUtils.getEditTextStr(et_bank_card_num))) {
            showToast("银行卡号格式错误");
            return false;
        }

        if (StringUtils.isEmpty(bankName)) {
            showToast("未识别到银行卡，请输入正确银行卡");
            return false;
        }

        if (StringUtils.isEmpty(realName)) {
            showToast("未获取到持卡人信息，请稍后重试");
            // A missing cardholder name triggers a fresh member-info request, so a later tap can
            // pass once it returns.
            getMemberInfo();
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_reserved_phone_num))) {
            showToast("请输入预留手机号");
            return false;
        }
        if (!StringUtils.isMobileNumber(StringUtils.getEditTextStr(et_reserved_phone_num))) {
            showToast("预留手机号格式错误");
            return false;
        }

        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_identify_number))) {
            showToast("请输入验证码");
            return false;
        }

        if (!walletStatus) {
            if (StringUtils.isEmpty(StringUtils.getEditTextStr(et_pwd))) {
                showToast("钱包密码不能为空");
                return false;
            }

            if (StringUtils.isEmpty(StringUtils.getEditTextStr(et_pwd_again))) {
                showToast("第二次钱包密码不能为空");
                return false;
            }

            // The two entries are compared through the same getEditTextStr read used for the empty
            // checks.
            if (!StringUtils.getEditTextStr(et_pwd)
                    .equals(StringUtils.getEditTextStr(et_pwd_again))) {
                showToast("两次密码输入不一致，请重新输入！");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取用户信息
     */
    private void getMemberInfo() {
        AuthInfoApi api = new AuthInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Any parse failure is logged and swallowed, leaving realName empty, so check()
                // keeps blocking confirmation. A request error likewise leaves realName unchanged.
                try {
                    IdentifyInfoBean.DataBean dataBean = bean.getDataAsBean(
                            IdentifyInfoBean.DataBean.class);
                    if (dataBean != null) {
                        realName = StringUtils.notNullStr(dataBean.getRealname());
                        tv_cardholder.setText(realName);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息", e.toString());
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void showPayPupWindow() {
        // A new view and popup are built on every call. closePopupWindow acts on whichever popup
        // was created last.
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);
        // The popup fills the screen and is focusable, so it receives the back key handled below.
        popupWindow = new PopupWindow(mPasswordWalletView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        // 跳转到忘记密码页面
        mPasswordWalletView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WalletServiceUtils.getResetPasswordUrl(activity);
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false leaves the touch unconsumed while still closing the popup.
                return false;
            }
        });
        mPasswordWalletView.findViewById(R.id.iv_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closePopupWindow();
                    }
                });
        mPasswordWalletView.setFocusable(true);
        mPasswordWalletView.setFocusableInTouchMode(true);
        mPasswordWalletView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        // The popup is anchored at the bottom. The keyboard callback set in getPayWalletRandom
        // pads it upward while the keyboard shows.
        popupWindow.showAtLocation(mPasswordWalletView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭pop
     */
    private void closePopupWindow() {
        // The guard makes repeat calls harmless, for example from both the keyboard callback and a
        // request callback.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Stopping the secure keyboard and clearing both the encrypted field and the dot view
            // means the next attempt starts from an empty password.
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            mPasswordWalletView.clearPassword();
        }
    }

    /**
     * Called by PasswordWalletView when the popup's password entry completes. The argument is
     * unused because the ciphertext is read from the secure field itself.
     */
    @Override
    public void inputFinish(String passwordStr) {
        confirmBind();
    }

    private void confirmBind() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel", "yzt_customer");
        map.put("channel_name", bankName);
        map.put("account_id", accountId);
        map.put("account_no", StringUtils.getEditTextStr(et_bank_card_num));
        map.put("account_name", realName);
        map.put("mobile", tv_mobile.getText().toString());
        map.put("code", StringUtils.getEditTextStr(et_identify_number));
        map.put("bank_mobile", StringUtils.getEditTextStr(et_reserved_phone_num));
        map.put("logo", bankLogo);
        // bank_number comes from the lookup result, not from the typed card number sent as
        // account_no.
        map.put("bank_number", StringUtils.notNullStr(bankInfoBean.getBankcard()));
        // Only the ciphertext from the field matching the current path is sent: the popup's
        // et_wallet_pwd when walletStatus is true, otherwise et_pwd.
        map.put("password", (walletStatus ? et_wallet_pwd : et_pwd).getRSAAESCiphertext());
        map.put("random_key", randomKey);

        BindWithdrawAccountApi api = new BindWithdrawAccountApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                closePopupWindow();
                showToast("创建成功");
                EventManager.getInstance().postEvent(
                        new CommonEvent(walletStatus ? 103 : 104));
                finish();
            }

            @Override
            public void onError(ApiException error) {
                closePopupWindow();
                // After a failed bind in the new-password path, a new random key is fetched and
                // the existing fields are re-keyed with it, so a retry encrypts under a fresh key.
                if (!walletStatus) {
                    getWalletRandom(false);
                }
            }
        });
    }

    /**
     * 获取钱包RandomKey和Key
     */
    private void getPayWalletRandom() {
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                // The fresh key overwrites the one from initData before the popup opens, so the
                // submitted random_key matches this setup.
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (isFirst) {
                    // Full setup binds two callbacks. The first reacts to the keyboard showing or
                    // hiding, and the second mirrors each keystroke into the popup's dot view.
                    WalletServiceUtils.initSetPassGuard(randomKey, randomBean.getData().getKey(),
                            et_wallet_pwd, new doAction() {
                                @Override
                                public void doActionFunction() {
                                    if (et_wallet_pwd.isKeyBoardShowing()) {
                                        // While the keyboard is up, the popup is padded by the
                                        // keyboard height so the password view stays visible above
                                        // it. Hiding the keyboard closes the popup.
                                        mPasswordWalletView.setPadding(0, 0, 0,
                                                et_wallet_pwd.getKeyboardHeight());
                                    } else {
                                        closePopupWindow();
                                    }
                                }
                            }, new SynKeyboardInput() {
                                @Override
                                public void synKeyboardInput(String s) {
                                    // Backspace removes one dot. Any other key redraws the view
                                    // from the field's current text.
                                    if ("backspace".equals(s)) {
                                        mPasswordWalletView.deleteInput();
                                    } else {
                                        mPasswordWalletView.getPass(
                                                et_wallet_pwd.getText().toString());
                                    }
                                }
                            });
                    isFirst = false;
                } else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(),
                            et_wallet_pwd);
                }
                // The popup is created before the keyboard starts, so mPasswordWalletView exists
                // when the keyboard callbacks first touch it.
                showPayPupWindow();
                et_wallet_pwd.StartPassGuardKeyBoard();
            }
        });
    }

    /**
     * 获取钱包RandomKey和Key
     *
     * @param bindWalletFirst 是否首次初始化密码输入框
     */
    private void getWalletRandom(boolean bindWalletFirst) {
        // Both fields are encrypted with the key from this fetch, and randomKey is replaced to
        // match.
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (bindWalletFirst) {
                    // The first call does the full setup of both new-password fields and links
                    // them to the scroll view. Later calls, after a failed bind, only install the
                    // new key.
                    WalletServiceUtils.initCommonPassGuard(randomKey, randomBean.getData().getKey(),
                            et_pwd, et_pwd_again);
                    et_pwd.needScrollView(true);
                    et_pwd.setScrollView(scrollView);
                    et_pwd_again.needScrollView(true);
                    et_pwd_again.setScrollView(scrollView);
                } else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_pwd,
                            et_pwd_again);
                }
            }
        });
    }

}
