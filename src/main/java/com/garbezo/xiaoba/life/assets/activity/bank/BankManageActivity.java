/*
 * Drives a screen that binds a bank card to the signed-in user's account. initData shows the
 * user's phone and, through getMemberInfo, loads the real name and ID number shown as cardholder.
 * Leaving the card field with 16 or more characters calls getBankInfo to show the bank name and
 * logo. Confirm runs check, whose local checks end in getBankInfo(true); a result that is not a
 * credit card goes on to gotoCheckInfo, which posts a binding-state event and closes the screen on
 * success. realName, idNumber, bankInfoBean and ysKey are shared fields filled by earlier steps
 * and read by the submit requests, while the wallet-password paths use randomKey from the wallet
 * random requests to set up the PassGuardEdit fields.
 */
package com.garbezo.xiaoba.life.assets.activity.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AuthInfoApi;
import com.garbezo.xiaoba.life.assets.api.BankInfoApi;
import com.garbezo.xiaoba.life.assets.api.BindWithdrawAccountApi;
import com.garbezo.xiaoba.life.assets.api.BindYSEBCardApi;
import com.garbezo.xiaoba.life.assets.api.CheckBindBankApi;
import com.garbezo.xiaoba.life.assets.bean.BankQueryInfoBean;
import com.garbezo.xiaoba.life.assets.bean.CheckBindBankBean;
import com.garbezo.xiaoba.life.assets.bean.CheckInfoYSEBean;
import com.garbezo.xiaoba.life.assets.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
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
import com.garbezo.xiaoba.life.widget.YSESmsView;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * Implements both popup input interfaces, so a finished entry in the wallet password view or the
 * SMS view is handled by inputFinish.
 */
public class BankManageActivity extends BaseAssetsActivity implements PasswordWalletView.OnPasswordInputFinish,  YSESmsView.OnPasswordInputFinish {

    /**
     * Filled from the intent extra "wallet_status" by the router injection and false when the
     * extra is absent. confirmBind reads it to choose between the wallet password field and the
     * new password field.
     */
    boolean walletStatus;//walletStatus true 已绑定 false 未绑定 需要设置key

    private TextView tv_title;
    private ImageView iv_first_pwd_hide;
    private ImageView iv_again_pwd_hide;
    private ImageView iv_agree_status_icon;
    private TextView tv_hint, tv_mobile;
    private NoEmojiEditText et_identify_number;
    private TextView tv_get_identify_code, tv_bank_service_agreement;
    private CircleImageView civ_log;
    private TextView tv_bank_open;
    private IconEditText et_bank_card_num,et_credit_card_CVV,et_reserved_phone_num,et_credit_card_endtime;
    private PassGuardEdit et_pwd, et_pwd_again;
    private PassGuardEdit et_wallet_pwd;
    private LinearLayout ll_wallet_pwd;
    private RelativeLayout ll_credit_card_CVV,ll_credit_card_endtime;

    private PasswordWalletView mPasswordWalletView;
    private PopupWindow popupWindow;

    private PopupWindow yseSMSPopupWindow;
    private YSESmsView yseSMSView;
    private WalletRandomBean randomBean;

    private TextView tv_cardholder;//持卡人
    private TextView tv_idcardholder;//持卡人证件号
    /**
     * Empty until getMemberInfo succeeds; gotoCheckInfo, gotoBindYSEBank and confirmBind send
     * whatever value it holds at that moment.
     */
    private String realName = "";
    private String idNumber = "";
    /**
     * Made once per activity instance: a random long printed as 16 zero-padded lowercase hex
     * digits. A negative long is printed as its unsigned two's-complement form, so the length is
     * always 16; for example 255 gives "00000000000000ff". The same value goes out as random_key
     * in gotoCheckInfo and as key in gotoBindYSEBank.
     */
    private String ysKey = String.format("%016x", new SecureRandom().nextLong());
    /**
     * Set only by the wallet random callbacks and sent as random_key by confirmBind, so one of
     * those requests must have succeeded before confirmBind builds its request.
     */
    private String randomKey;

    private UserInfoBean userBean;
    private int accountId;
    private String userPhone;
    /**
     * Each flag tracks whether its password field currently shows plain text; onClick flips it and
     * swaps the icon and the transformation method together.
     */
    private boolean isShowFirstPwd=false;
    private boolean isShowSecondPwd=false;

    private String bankLogo = "";//所属银行的logo
    private String bankName = "";//所属银行名称
    private ScrollView scrollView;
    /**
     * True until getPayWalletRandom has done the full PassGuard setup once; later calls only load
     * a new key into the same field.
     */
    private boolean isFirst = true;
    /**
     * Boxed Boolean that starts at false, so the user must tap the agreement icon before check
     * lets a submission through.
     */
    private Boolean isAgree = false;//是否同意协议
    private CheckInfoYSEBean checkInfoYSEBean;//银联信息
    /**
     * Set by getBankInfo on success and set to null on its error. gotoCheckInfo, gotoBindYSEBank
     * and confirmBind read it without a null check, so each of them needs a successful lookup
     * first.
     */
    private BankQueryInfoBean bankInfoBean;

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector before the views are built, which copies the wallet_status
        // intent extra into walletStatus.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_add_bank_car;
    }

    @Override
    public void initView() {

        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        // Only the title text is set here; the other labels come from the layout.
        tv_title.setText("绑定银行卡");
        tv_cardholder = (TextView) findViewById(R.id.tv_cardholder);
        tv_idcardholder = (TextView) findViewById(R.id.tv_idcardholder);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        civ_log = (CircleImageView) findViewById(R.id.civ_log);
        tv_bank_open = (TextView) findViewById(R.id.tv_bank_open);
        et_bank_card_num = (IconEditText) findViewById(R.id.et_bank_card_num);
        et_credit_card_CVV = (IconEditText) findViewById(R.id.et_credit_card_CVV);
        et_credit_card_endtime = (IconEditText) findViewById(R.id.et_credit_card_endtime);
        et_reserved_phone_num = (IconEditText) findViewById(R.id.et_reserved_phone_num);
        et_identify_number = (NoEmojiEditText) findViewById(R.id.et_identify_number);
        et_pwd = (PassGuardEdit) findViewById(R.id.et_pwd);
        et_pwd_again = (PassGuardEdit) findViewById(R.id.et_pwd_again);
        ll_wallet_pwd = (LinearLayout) findViewById(R.id.ll_wallet_pwd);
        ll_credit_card_CVV = (RelativeLayout) findViewById(R.id.ll_credit_card_CVV);
        ll_credit_card_endtime = (RelativeLayout) findViewById(R.id.ll_credit_card_endtime);
        et_wallet_pwd = (PassGuardEdit) findViewById(R.id.et_wallet_pwd);


        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        iv_first_pwd_hide = (ImageView) findViewById(R.id.iv_first_pwd_hide);
        iv_again_pwd_hide = (ImageView) findViewById(R.id.iv_again_pwd_hide);
        tv_get_identify_code = (TextView) findViewById(R.id.tv_get_identify_code);
        iv_agree_status_icon = (ImageView) findViewById(R.id.iv_agree_status_icon);
        tv_bank_service_agreement = (TextView) findViewById(R.id.tv_bank_service_agreement);

        // Both password fields start hidden, matching the false starting value of isShowFirstPwd
        // and isShowSecondPwd.
        iv_first_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        iv_again_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
        et_pwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Colours the first 7 characters of the agreement label grey and the rest red, so the
        // label text from the layout must have at least 7 characters. A 12-character label, for
        // example, gets indexes 0 to 6 grey and 7 to 11 red.
        SpannableString spanStr = new SpannableString(tv_bank_service_agreement.getText().toString());
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F02E1E")), 7, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bank_service_agreement.setText(spanStr);

    }

    @Override
    public void initListener() {
        // Every listed id is routed to onClick, which picks the branch by view id.
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_confirm,
                R.id.iv_agree_status_icon, R.id.tv_bank_service_agreement,
                R.id.tv_get_identify_code,R.id.iv_first_pwd_hide,R.id.iv_again_pwd_hide);
        //获取用户输入的银行卡号对应的银行名称及银行图标
        et_bank_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus leaves the card field and the trimmed text has
                // at least 16 characters. A 19-digit number triggers it; a 15-digit number does
                // not, and neither does typing while the field still has focus.
                if (!hasFocus && StringUtils.getEditTextStr(et_bank_card_num).length() >= 16) {
                    getBankInfo(false);
                }
            }
        });

    }

    @Override
    public void initData() {
        //获取用户个人账号信息
        userBean = UserServiceUtils.obtainUserInfo();
        if (userBean != null) {
            userPhone = StringUtils.notNullStr(userBean.getUsername());
            accountId = userBean.getAccount_id();
        }
        // tv_mobile, not userPhone, is what the verification-code request and confirmBind later
        // read as the account phone.
        tv_mobile.setText(userPhone);

        // The real-name lookup is started at once, so cardholder details are ready before the user
        // reaches confirm; a failed lookup closes the screen.
        getMemberInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The click has already gone to super.onClick, so only this screen's own branches are
        // skipped when the tap comes too soon after the previous one.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {//返回键
            finish();
        } else if (id == R.id.tv_confirm) {//确定提交
            // The boolean that check returns is not used here; any failure has already been shown
            // as a toast.
            check();
        } else if (id == R.id.tv_get_identify_code) {//获取验证码
            // The countdown on the button starts before the send request, so the button changes
            // state even if sending the code then fails.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            //发送验证码到手机
            SendCodeUtil.sendCode(activity, tv_mobile.getText().toString(), tv_get_identify_code, SendCodeApi.BIND_ACCOUNT_CODE);
        } else if (id == R.id.iv_first_pwd_hide) {//隐藏密码
            isShowFirstPwd =!isShowFirstPwd;
            if(isShowFirstPwd){
                iv_first_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                // HideReturnsTransformationMethod shows the typed characters as they are, while
                // PasswordTransformationMethod masks them.
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            }else {
                iv_first_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
        } else if (id == R.id.iv_again_pwd_hide) {//隐藏密码
            isShowSecondPwd =!isShowSecondPwd;
            if(isShowSecondPwd){
                iv_again_pwd_hide.setImageResource(R.mipmap.assets_show_pwd);
                et_pwd_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            }else {
                iv_again_pwd_hide.setImageResource(R.mipmap.assets_hide_pwd);
                et_pwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
        } else if (id == R.id.iv_agree_status_icon) {//是否同意
            // Toggles the consent flag and keeps the checkbox image in step with it.
            if (!isAgree) {
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.user_checked_icon);
            } else {
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon);
            }

        } else if (id == R.id.tv_bank_service_agreement) {//银联协议
            // Opens the in-app browser route on the agreement page, with a fixed title text and
            // flags that turn off the browser's title bar and title changes.
            Bundle mBundle = new Bundle();
            mBundle.putString("url", Html5Url.ADD_YSEBANK_AGREEMENT);
            mBundle.putBoolean("change_title", false);
            mBundle.putBoolean("show_title", false);
            mBundle.putString("title_text", "银联服务协议");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", mBundle);
        }
    }

    //显示银联支付弹框
    private void showYSESmsPupWindow() {
        // A new view and popup are built on each call, and the fields are replaced by the newest
        // ones. The popup fills the screen and is focusable, so it takes key events such as back.
        yseSMSView = new YSESmsView(this);
        yseSMSView.setOnFinishInput(this);
        yseSMSPopupWindow = new PopupWindow(yseSMSView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View view = yseSMSView.findViewById(R.id.view_popuwindow_bg);
        // Touching the dimmed background closes the popup; returning false leaves the touch
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        yseSMSView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        yseSMSView.setFocusable(true);
        yseSMSView.setFocusableInTouchMode(true);
        // The view must be focusable in touch mode to get the back key; the listener closes the
        // popup but returns false, so the key event is still passed on.
        yseSMSView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        yseSMSPopupWindow.showAtLocation(yseSMSView, Gravity.BOTTOM, 0, 0);
    }


    //获取用户输入的银行卡号对应的银行名称及银行图标
    private void getBankInfo(boolean isSure) {
        Map<String, String> param = new HashMap<>();
        param.put("bankcard", StringUtils.getEditTextStr(et_bank_card_num));
        HttpUtils.doHttp(this, new BankInfoApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                bankInfoBean = bean.getDataAsBean(BankQueryInfoBean.class);
                // A card type of "贷记卡" (credit card) is refused: the number is cleared, focus is
                // dropped and a toast is shown. The method then returns before isSure is read, so
                // a confirm with such a card never submits.
                if(bankInfoBean.getCardtype().equals("贷记卡")){
                    et_bank_card_num.setText("");
                    et_bank_card_num.clearFocus();
                    showToast("暂不支持信用卡");
                    return;
                }
                bankLogo = bankInfoBean.getBanklogo();
                // The second argument is the image address and the last is the fallback image,
                // shown here when the logo cannot be loaded.
                NetImageUtils.loadRoundImage(civ_log, bankLogo, 4, R.mipmap.assets_yzt_icon);
                bankName = bankInfoBean.getBankname();
                tv_bank_open.setText(bankName);
                if (isSure) {
                    gotoCheckInfo();
                }

            }

            //报错
            @Override
            public void onError(ApiException error) {
                // A failed lookup resets logo, bank name label and bankInfoBean and clears the
                // card number, so the user has to enter the card again before submitting.
                bankLogo = "";
                bankName = "开户行";
                bankInfoBean = null;
                et_bank_card_num.setText("");
                NetImageUtils.loadRoundImage(civ_log, bankLogo, 4, R.mipmap.assets_yzt_icon);
                tv_bank_open.setText(bankName);
            }
        });
    }

    //信息校验
    private boolean check() {
        if (!isAgree) {
            showToast("请先同意协议");
            return false;
        }
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_bank_card_num))) {
            showToast("请输入银行卡号");
            return false;
        }
        if (!StringUtils.isBankCardNumber(StringUtils.getEditTextStr(et_bank_card_num))) {
            showToast("银行卡号格式错误");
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
        //获取用户输入的银行卡号对应的银行名称及银行图标
        getBankInfo(true);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //获取个人中心实名认证信息
    private void getMemberInfo() {
        AuthInfoApi authInfoApi = new AuthInfoApi();
        HttpUtils.doHttp(activity, authInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    IdentifyInfoBean.DataBean data = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if(data!=null){
                        realName = StringUtils.notNullStr(data.getRealname());
                        tv_cardholder.setText(realName);
                        //证件号数字格式转换，隐藏证件号中间数字
                        String id_String= StringUtils.formatIdCardNumber4(data.getId_number());
                        if(id_String.isEmpty()){
                            tv_idcardholder.setText(data.getId_number());
                        }else{
                            tv_idcardholder.setText(id_String);
                        }
                        // The stored idNumber is always the full unmasked number, even though the
                        // label shows the masked form.
                        idNumber = StringUtils.notNullStr(data.getId_number());
                    }


                } catch (Exception e) {
                    MyLogUtils.e("异常信息", e.toString());
                    showToast("获取实名信息失败");
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                finish();
            }
        });
    }

    /**
     * Builds the full-screen wallet password popup. The forgot-password link opens the reset flow,
     * while the background touch, close icon and back key all go to closePopupWindow.
     */
    private void showPayPupWindow() {
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordWalletView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        mPasswordWalletView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletServiceUtils.getResetPasswordUrl(activity);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        mPasswordWalletView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
        popupWindow.showAtLocation(mPasswordWalletView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Acts only when the SMS popup exists and is showing. It dismisses that popup, stops the
     * PassGuard keyboard and clears et_wallet_pwd. Calling it twice is harmless because the second
     * call finds the popup not showing.
     */
    private void closePopupWindow() {
        if (yseSMSPopupWindow != null && yseSMSPopupWindow.isShowing()) {
            yseSMSPopupWindow.dismiss();
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            hideSoftInputFromWindow();
        }

    }

    private void hideSoftInputFromWindow() {
    }

    @Override
    public void inputFinish(String passwordStr) {
        gotoBindYSEBank(passwordStr);
        closePopupWindow();
    }

    //提交绑定银行卡信息
    private void gotoBindYSEBank(String msmStr){
        Map<String, Object> param = new HashMap<>();
        param.put("requestNo",checkInfoYSEBean.getRequestNo());
        param.put("smsCode",msmStr);
        param.put("cardnum",idNumber);
        param.put("accountName",realName);//户主姓名

        param.put("external_agreement_no",StringUtils.getEditTextStr(et_bank_card_num));//银行卡卡号
        param.put("mobile",StringUtils.getEditTextStr(et_reserved_phone_num));
        //银行加密随机密钥ysKey
        param.put("key",ysKey);
        //信用卡携带过期时间和cvv
        if(!bankInfoBean.getCardtype().equals("借记卡")){
            param.put("cvv",StringUtils.getEditTextStr(et_credit_card_CVV));//信用卡cvv号
            param.put("validTimeEnd",StringUtils.getEditTextStr(et_credit_card_endtime));//信用卡过期时间
        }

        BindYSEBCardApi api = new BindYSEBCardApi(param);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                //绑定成功直接关闭弹框
                closePopupWindow();
                // The sub-message is shown in every case; only sub-code "COM000" goes on to post
                // the binding-state event and close the screen, and any other code leaves the
                // screen open.
                CheckInfoYSEBean  canBean = bean.getDataAsBean(CheckInfoYSEBean.class);
                showToast(canBean.getSubMsg());
                if(!canBean.getSubCode().equals("COM000")){//不绑定成功
                    return;
                }
                EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));//刷新页面
                finish();
            }

            @Override
            public void onError(ApiException error) {
                //弹框
                closePopupWindow();
            }
        });
    }

    //提交银行卡信息
    private void gotoCheckInfo(){
        Map<String, Object> param = new HashMap<>();
        param.put("bankcard",StringUtils.getEditTextStr(et_bank_card_num));//银行卡卡号
        param.put("realname",realName);
        param.put("id_number",idNumber);
        param.put("bank_name",bankInfoBean.getBankname());
        param.put("bank_logo",bankInfoBean.getBanklogo());
        param.put("bank_address",bankInfoBean.getProvince());
        param.put("mobile",StringUtils.getEditTextStr(et_reserved_phone_num));
        //银行加密随机密钥ysKey
        param.put("random_key",ysKey);
        CheckBindBankApi api = new CheckBindBankApi(param);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                CheckBindBankBean  canBean = bean.getDataAsBean(CheckBindBankBean.class);
                // The server message is shown whatever the result; only code "0" posts the refresh
                // event and closes the screen, and any other code keeps the form for another try.
                showToast(bean.getMessage());
                if("0".equals(bean.getCodeStr())){//绑定成功
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));//刷新页面
                    closePopupWindow();
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                //弹框
                closePopupWindow();
                // Two error codes get their own alerts: 200091 lists the likely reasons for a
                // failed card check and its buttons do nothing, and 200092 says the bind limit is
                // reached and offers customer service. Other codes get no alert here.
                if(error.getCode() ==200091){//银行卡验证失败，可能有以下原因，请检查您的银行卡是否正常
                    activity.showAlert("","银行卡验证失败，可能有以下原因，请检查您的银行卡是否正常\n1、银行卡因长期不用被冻结\n2、身份证号与银行卡不匹配\n3、银行卡号输入错误\n4、证件年龄小于 14 周岁不支持绑定服务\n如无法解决，建议更换本人常用的银行卡进行绑定哦",
                            false,"确定", new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }else if(error.getCode() ==200092){
                    activity.showAlert("","您绑定银行卡的次数已达上限，暂不可绑定，请联系客服人员处理。",false,"联系客服", new CommonTipsDialog.IDialogClickListener() {

                        @Override
                        public void onConfirm() {
                            // Guards the customer-service button against a repeated tap opening
                            // the contact flow twice.
                            if (MyCommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            //联系客服
                            UserCallCenterUtil.getUserIdentifyStatus(activity);

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Binds the card as a withdrawal account. The password is sent only as ciphertext from a
     * PassGuardEdit field: et_wallet_pwd when walletStatus is true, otherwise et_pwd. randomKey
     * and bankInfoBean must already be set.
     */
    private void confirmBind() {
        Map<String, Object> param = new HashMap<>();
        // 渠道
        param.put("channel", "yzt_customer");
        // 渠道名字
        param.put("channel_name", bankName);
        // 账户id
        param.put("account_id", accountId);
        // 出款类型
        param.put("from_type", "ysePay");
        param.put("account_no", StringUtils.getEditTextStr(et_bank_card_num));
        param.put("account_name", realName);
        param.put("mobile", tv_mobile.getText().toString());
        // 验证码
        param.put("code", StringUtils.getEditTextStr(et_identify_number));
        param.put("bank_mobile", StringUtils.getEditTextStr(et_reserved_phone_num));
        // logo
        param.put("logo", bankLogo);
        // 银行卡号
        param.put("bank_number", StringUtils.notNullStr(bankInfoBean.getBankcard()));
        // 密码
        param.put("password", (walletStatus ? et_wallet_pwd : et_pwd).getRSAAESCiphertext());
        // key
        param.put("random_key", randomKey);
        BindWithdrawAccountApi add_bankcard = new BindWithdrawAccountApi(param);
        add_bankcard.setShowProgress(true);
        add_bankcard.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(this, add_bankcard, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                closePopupWindow();
                showToast("创建成功");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));//刷新页面
                finish();
            }

            @Override
            public void onError(ApiException error) {
                closePopupWindow();
                // With no wallet yet, a failed bind fetches a new random key and loads it into
                // both new-password fields, so the next attempt encrypts with a new key.
                if (!walletStatus) {//重新获取key
                    getWalletRandom(false);
                }
            }
        });
    }


    /**
     * Fetches a random key for the wallet password entry. The first call sets up et_wallet_pwd
     * with keyboard callbacks; later calls, with isFirst now false, only load the new key.
     */
    private void getPayWalletRandom() {
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (isFirst) {
                    WalletServiceUtils.initSetPassGuard(randomKey, randomBean.getData().getKey(), et_wallet_pwd, new doAction() {
                        @Override
                        public void doActionFunction() {
                            // While the secure keyboard is up, the popup's bottom padding is set
                            // to the keyboard height so the entry stays visible; when the keyboard
                            // goes away, closePopupWindow is called.
                            if (et_wallet_pwd.isKeyBoardShowing()) {
                                mPasswordWalletView.setPadding(0, 0, 0, et_wallet_pwd.getKeyboardHeight());
                            } else {
                                closePopupWindow();
                            }
                        }
                    }, new SynKeyboardInput() {
                        @Override
                        public void synKeyboardInput(String s) {
                            // Mirrors secure-keyboard input into the password view: "backspace"
                            // removes one digit, and any other input passes the field's whole
                            // current text.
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
                // The popup is built before the keyboard starts, so the keyboard callbacks that
                // use mPasswordWalletView find it already set.
                showPayPupWindow();
                et_wallet_pwd.StartPassGuardKeyBoard();
            }
        });
    }

    /**
     * Fetches a random key for the two new-password fields. With bindWalletFirst true it does the
     * full PassGuard setup and attaches scrollView to both fields; with false it only loads the
     * new key, as on the retry after a failed confirmBind.
     */
    private void getWalletRandom(final boolean bindWalletFirst) {
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (bindWalletFirst) {
                    WalletServiceUtils.initCommonPassGuard(randomKey, randomBean.getData().getKey(), et_pwd, et_pwd_again);
                    et_pwd.needScrollView(true);
                    et_pwd.setScrollView(scrollView);
                    et_pwd_again.needScrollView(true);
                    et_pwd_again.setScrollView(scrollView);
                } else {
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_pwd, et_pwd_again);
                }
            }
        });
    }
}
