/*
 * Screen for moving a business balance out, either as a withdrawal to a chosen channel (type 1) or
 * as a transfer (type 2). The autowire call in onCreateViewBefore fills type, maxMoney and
 * agent_id from the intent, and type then chooses the layout, titles and request fields. For
 * withdrawals it loads bound accounts, then wallet status, and separately the last-used account,
 * which may preset or clear the channel; doCheck also replaces the channel from a picker bundle.
 * Every edit of the amount re-runs the lenient form of checkMsg, which only updates the
 * remaining-balance label. Keyboard submit runs the strict form, opens the password popup, and a
 * finished password sends the request, finishing the screen on success.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AccountBindsApi;
import com.garbezo.xiaoba.life.assets.api.BusinessBalanceWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.LastWithdrawAccountApi;
import com.garbezo.xiaoba.life.assets.api.WithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.LastWithdrawAccountBean;
import com.garbezo.xiaoba.life.assets.bean.MemberWalletBean;
import com.garbezo.xiaoba.life.assets.bean.MoneyConfigBean;
import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.widget.BusinessWithdrawalWayDialog;
import com.garbezo.xiaoba.life.component.api.CheckMemberWalletApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @title: 企业付款<br/>
 * <br/>
 */
public class BusinessBalanceWithdrawalActivity extends BaseAssetsActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish, BusinessWithdrawalWayDialog.DidCallback {

    /**
     * Upper bound for any entered amount: checkMsg rejects larger values and shows maxMoney minus
     * the entered amount as the remainder.
     */
    double maxMoney;// 业务余额可提现金额
    /**
     * 1 selects the withdrawal flow. initView and transferMoney treat every other value as a
     * transfer, while initData sets titles only for 1 and 2.
     */
    int type;
    /**
     * Optional: transferMoney adds it to the request only when it is non-empty.
     */
    String agent_id;
    private TextView tv_top_content_txt;
    private LinearLayout ll_bottom_tishi, ll_top_content;
    private LinearLayout ll_privacy;
    private ImageView iv_agree_status_icon;
    private TextView text_type_str,text_bind_account;
    private TextView tv_title, tv_can_cash_total_money;
    private MoneyEditText et_money;
    private ImageView iv_bind_img;
    private LinearLayout ll_bind;
    private BusinessWithdrawalWayDialog mDialog;
    private MoneyConfigBean mConfigBean;
    /**
     * onceMinAmount through dayWithdrawNum are parsed from the config returned by
     * getWithdrawConfig.
     */
    private double onceMinAmount;//每次让提现最小金额
    private double onceMaxAmount;//每次最大提现金额
    private double dayTotalAmount;//每天最多提现金额
    private double dayWithdrawNum;//每天提现次数
    private RecordDetailBean.WithdrawAccount walletBankBean;

    private UserInfoBean userData;
    private int position;
    private int memberId;
    /**
     * hasWallet and isBinding are set only by the checkMemberWallet response.
     */
    private boolean hasWallet;
    private boolean isUiCreated = false;
    private boolean isBinding = false;
    /**
     * Appended to on each successful getAccountBinds response rather than replaced.
     */
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();

    private MemberWalletBean walletBean;
    private AccountBindsBean bindsBean;//已经绑定的银行卡和钱包
    private boolean isAgreeProtocol = false;//是否同意协议

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        ll_privacy = findViewById(R.id.ll_privacy);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);
        text_type_str = findViewById(R.id.text_type_str);
        iv_bind_img = findViewById(R.id.iv_bind_img);
        text_bind_account = findViewById(R.id.text_bind_account);
        et_money = findViewById(R.id.et_money);
        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        ll_bind = findViewById(R.id.ll_bind);
        ll_top_content = findViewById(R.id.ll_top_content);
        ll_bottom_tishi = findViewById(R.id.ll_bottom_tishi);
        tv_top_content_txt = findViewById(R.id.tv_top_content_txt);

        // The custom number keyboard writes into et_money, and its submit button is wired in
        // initListener.
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);
        keyboardPopupWindow.setButtonColor(R.drawable.assets_selector_ok_click_blue);//设置键盘样式
        // Focus is requested on et_money 500 ms after view setup, and only while the keyboard
        // object still exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(false);//解决个别情况键盘popuwindow不能隐藏的问题
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);
        // Withdrawal shows the agreement row and bottom hint and hides the top note and account
        // label. Transfer shows the top note instead.
        if (type == 1){
            ll_privacy.setVisibility(View.VISIBLE);
            ll_bottom_tishi.setVisibility(View.VISIBLE);
            ll_top_content.setVisibility(View.GONE);
            text_bind_account.setVisibility(View.GONE);
        } else {
            ll_privacy.setVisibility(View.GONE);
            ll_bottom_tishi.setVisibility(View.GONE);
            ll_top_content.setVisibility(View.VISIBLE);
            tv_top_content_txt.setText("转出后的余额可前往销巴生活app-个人主页-余额查看");
        }
    }

    /**
     * Payout channel for withdrawals. initData sets it, and it can later be replaced by the
     * last-account response or a doCheck bundle. checkMsg requires it only for type 1, and
     * transferMoney sends it only for type 1.
     */
    private String channel;
    private String channelName;
    private NumberKeyboardPopupWindow keyboardPopupWindow;

    @Override
    public void initData() {
        if (type == 1) {
            tv_title.setText("余额提现");
            text_type_str.setText("提现至：");
            tv_can_cash_total_money.setText(String.format("剩余：￥%s", StringUtils.formatBalance2(maxMoney)));
        } else if (type == 2) {
            tv_title.setText("余额转出");
            text_type_str.setText("转出至：");
            tv_can_cash_total_money.setText(String.format("剩余：￥%s", StringUtils.formatBalance2(maxMoney)));
        }

        // If no user info is available, memberId keeps its default of 0.
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null)
            memberId = userData.getInfos().getMember_id();

        // Withdrawal starts both account lookups and defaults the channel to "yzt_business". A
        // last-account response with data may later overwrite the channel and the label set here.
        if (type == 1) {
            getAccountBinds();
            getLastWithdrawAccount();
            ll_bind.setClickable(false);
            text_bind_account.setText("企业钱包");
            channel = "yzt_business";
            channelName = "企业钱包";
        }else {
            // Transfers have no selectable destination, so only a fixed label and icon are shown.
            ll_bind.setClickable(false);
            text_bind_account.setText("个人余额");
            iv_bind_img.setImageResource(R.mipmap.assets_business);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_business_withdrawal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreateViewBefore so the activity stops receiving
        // CommonEvent after it is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector so the intent extras populate the fields before the event
        // subscription starts.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initListener() {
        // Each id registered here is dispatched in onClick.
        addClickListener(R.id.iv_title_bar_left_icon, R.id.ll_bind, R.id.tv_all_money, R.id.iv_agree_status_icon, R.id.tv_privacy_agreement);
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Keyboard submit uses the strict, toast-showing validation, and the password
                // popup opens only if every check passes.
                if (checkMsg(false)) {
                    showPayPupWindow();
                }
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the one made by the "all" button, re-runs the lenient
                // check that refreshes the remaining-balance label.
                checkMsg(true);
            }
        });
    }

    @Override
    public void doCheck(Bundle bundle) {
        // A null bundle is ignored. An unrecognised channel keeps the previous icon but still sets
        // channel, shows the icon and sets the label to channelName.
        if (bundle != null) {
            channel = bundle.getString("channel");
            channelName = bundle.getString("channelName");
            //"yzt_customer"：银之堂钱包
            if ("yzt_customer".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
            } else if ("alipay".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("wx".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
            } else if ("pub_account".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("yzt_business".equals(channel)) {
                iv_bind_img.setImageResource(R.mipmap.assets_business);
            }
            iv_bind_img.setVisibility(View.VISIBLE);
            text_bind_account.setText(channelName);
            // Closes the picker dialog once a choice has been applied.
            if (mDialog != null)
                mDialog.close();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps in quick succession are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.ll_bind) {
            // The picker dialog is created once and reused, with this activity as its callback.
            if (this.mDialog == null) {
                this.mDialog = new BusinessWithdrawalWayDialog(this);
                this.mDialog.setIDidCallback(this);
            }
            if (!isFinishing()) {
                // Screen density is adjusted before the dialog is shown, and the dialog is skipped
                // if the activity is finishing.
                AutoSize.autoConvertDensityOfGlobal(this);
                mDialog.show();
            }
        } else if (id == R.id.tv_all_money) {
            // Fills the whole balance. The resulting text change triggers checkMsg(true), so the
            // label then shows a remainder of zero.
            et_money.setText(StringUtils.formatBalance2(maxMoney));
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
                StringUtils.setCursorAfter(et_money);
            }
        } else if (id == R.id.iv_agree_status_icon) {
            // Toggles the agreement flag and swaps the checkbox icon to match.
            isAgreeProtocol = !isAgreeProtocol;
            iv_agree_status_icon.setImageResource(isAgreeProtocol ? R.mipmap.assets_protocol_selected : R.mipmap.assets_protocol_default);
        } else if (id == R.id.tv_privacy_agreement) {
            Bundle b = new Bundle();
            b.putString("url", Html5Url.PERSONAL_AGREEMENT);
            b.putBoolean("change_title", true);
            b.putBoolean("show_title", false);
            b.putString("title_text", "个税缴扣服务协议");
            // Opens the agreement page in the in-app browser route, with the title text passed
            // along.
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", b);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {

    }

    @Override
    public void inputFinish(String str) {
        // Called by PasswordView375 when password entry completes, and the entered password is
        // sent with the request.
        transferMoney(str);
    }

    /******************************************************************************************
     * 以下为钱包逻辑
     ******************************************************************************************/

    /**
     * 支付密码输入弹窗
     */
    private PopupWindow popupWindow;
    private PasswordView375 mPasswordView375;

    private void showPayPupWindow() {
        // Each call builds a new password view and popup, replacing the previous references.
        mPasswordView375 = new PasswordView375(this);
        mPasswordView375.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordView375, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        View contentView = mPasswordView375.findViewById(R.id.view_popuwindow_bg);

        View tv_forget_pay_password = mPasswordView375.findViewById(R.id.tv_forget_pay_password);
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //忘记支付密码
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");   //找回支付密码-跳修改登录密码
            }
        });

        // Touching the background closes the popup. Returning false leaves the touch event
        // unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        mPasswordView375.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        // The view must be focusable in touch mode to receive the back key through its key
        // listener.
        mPasswordView375.setFocusable(true);
        mPasswordView375.setFocusableInTouchMode(true);
        mPasswordView375.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });

        // Focusable full-screen popup anchored at the bottom of the screen.
        popupWindow.showAtLocation(mPasswordView375, Gravity.BOTTOM, 0, 0);

    }

    private void closePopupWindow() {
        // Dismisses only a popup that is currently showing, then hides the soft keyboard using
        // et_money's window token.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }

    /**
     * 余额提现
     *
     * @param password 支付密码
     */
    private void transferMoney(String password) {
        Map<String, Object> map = new HashMap<>();
        // The amount is sent exactly as typed. requireNonNull throws if the field returns null
        // text.
        map.put("money", Objects.requireNonNull(et_money.getText()).toString());
        if (!TextUtils.isEmpty(agent_id))
            map.put("agent_id", agent_id);
        map.put("traders_password", password);

        // Withdrawal sends operation "withdrawal" plus the current channel, while every other type
        // sends "transfer" with no channel.
        if (type == 1) { //提现
            map.put("operation", "withdrawal");
            map.put("channel", channel);
        } else {
            map.put("operation", "transfer");
        }

        BaseApi api = new BusinessBalanceWithdrawApi(map);
        // A progress indicator is shown while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (type == 1){
                    ToastUtils.showToast("余额提现成功");
                }else if (type == 2){
                    ToastUtils.showToast("余额转出成功");
                }
                // On success the password popup is closed and the screen finishes. The error
                // callback does nothing, so the popup stays as it is.
                closePopupWindow();
                finish();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 检查提现信息（获取提现金额信息）
     */
    private void getWithdrawConfig() {
        Map<String, Object> map = new HashMap<>();
        // The config is requested per channel and type.
        map.put("channel", channel);
        map.put("type", type);

        WithdrawConfigApi api = new WithdrawConfigApi(map);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                try {
                    mConfigBean = response.getDataAsBean(MoneyConfigBean.class);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                // The four limits arrive as strings and are parsed with Double.parseDouble.
                onceMinAmount = Double.parseDouble(mConfigBean.getOnceMinAmount());
                onceMaxAmount = Double.parseDouble(mConfigBean.getOnceMaxAmount());
                dayTotalAmount = Double.parseDouble(mConfigBean.getDayTotalAmount());
                dayWithdrawNum = Double.parseDouble(mConfigBean.getDayWithdrawNum());
                // Zero or fewer remaining withdrawals today triggers a toast, but only for the
                // "alipay" and "wx" channels.
                if (dayWithdrawNum <= 0) {
                    if ("alipay".equals(channel)) {
                        showToast("今日支付宝提现次数已满");
                    } else if ("wx".equals(channel)) {
                        showToast("今日微信提现次数已满");
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    // 已经绑定的银行卡和钱包
    private void getAccountBinds() {
        AccountBindsApi api = new AccountBindsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // With null data, nothing is stored and the wallet check is not started.
                if (response.getData() != null) {
                    bindsBean = response.getDataAsBean(AccountBindsBean.class);
                    // 银之堂暂存
                    mYztCustomerList.addAll(bindsBean.getYztCustomer());
                    // 查询钱包
                    checkMemberWallet();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    // 获取上次提现账号信息
    private LastWithdrawAccountBean accountBean;
    private void getLastWithdrawAccount() {
        LastWithdrawAccountApi api = new LastWithdrawAccountApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                try {
                    // Empty data leaves the channel and label exactly as initData set them.
                    if (StringUtils.isEmpty(response.getData())) {
                        return;
                    }
                    accountBean = response.getDataAsBean(LastWithdrawAccountBean.class);
                    // The server's channel replaces the current one before it is examined.
                    channel = accountBean.getChannel();
                    String accountText = "";
                    if ("yzt_customer".equals(channel)) {
                        // An inactive "yzt_customer" account clears the channel to null, so
                        // checkMsg will then ask the user to choose a method. The label is left
                        // unchanged.
                        if (!accountBean.getStatus()) {
                            channel = null;
                            return;
                        }
                        iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
                        iv_bind_img.setVisibility(View.VISIBLE);
                        accountText = "银联钱包";
                    } else if ("alipay".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        accountText = accountBean.getWithdrawAccount().getAccountNo();
                    } else if ("wx".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
                        accountText = accountBean.getWithdrawAccount().getAccountName();
                    } else if ("pub_account".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        accountText = accountBean.getWithdrawAccount().getAccountNo() + "(企业)";
                    } else if ("yzt_business".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_business);
                        accountText = accountBean.getWithdrawAccount().getAccountNo();
                    }
                    // For a channel not matched above, the label becomes an empty string while the
                    // channel value is kept.
                    text_bind_account.setText(accountText);

                } catch (Exception e) {
                    // Any exception, such as a missing withdrawAccount, is logged. Changes applied
                    // before the failure remain in place.
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 校验钱包
     */
    private void checkMemberWallet() {
        CheckMemberWalletApi api = new CheckMemberWalletApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                walletBean = response.getDataAsBean(MemberWalletBean.class);
                hasWallet = walletBean.getStatus();
                // True if the wallet exists or any bound list is non-empty. For example, hasWallet
                // false with one alipay entry still gives true.
                isBinding = hasWallet
                        || bindsBean.getAlipay().size() != 0
                        || bindsBean.getWx().size() != 0
                        || bindsBean.getPubAccount().size() != 0
                        || bindsBean.getYztBusiness().size() != 0;
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * With s true (lenient mode, run on each edit), only the label changes, and false is returned
     * for a missing withdrawal channel or an amount above maxMoney. With s false (submit mode),
     * toasts report the first failed check.
     */
    public boolean checkMsg(boolean s) { // 用于判断提现的一些条件
        if (s) { //正常仅提现的文字
            String trim0 = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(trim0)) {
                // Example: maxMoney 100 and input 30 pass, and the label shows the remainder 70
                // formatted by formatBalance2 in grey.
                double money = Double.parseDouble(trim0);
                if (type == 1){
                    if (StringUtils.isEmpty(channel)) {
                        tv_can_cash_total_money.setText("请选择提现方式");
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                        return false;
                    }
                }

                // Example: maxMoney 100 and input 120 turn the label red with the over-balance
                // message and return false.
                if (money > maxMoney) {
                    tv_can_cash_total_money.setText("提现金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else {
                    tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(maxMoney - money)));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // An empty field restores the full-balance label in grey and counts as valid in
                // lenient mode.
                tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(maxMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        } else { // 提现点击的方式
            // Submit checks run in order: channel (withdrawal only), empty text, zero amount, then
            // balance. For example, "0.00" parses to 0 and is rejected as zero.
            if (type == 1){
                if (StringUtils.isEmpty(channel)) { //提现方式为空
                    showToast("请选择提现方式");
                    return false;
                }
            }
            String trim1 = StringUtils.getEditTextStr(et_money);
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            } else {
                if (!TextUtils.isEmpty(trim1)) {
                    double money = Double.parseDouble(trim1);
                    if (money == 0) {
                        showToast("提现金额不能为0");
                        return false;
                    }
                    if (money > maxMoney) {
                        showToast("提现金额大于当前余额");
                        return false;
                    }
                }
            }
        }

        // Reached after lenient mode's earlier return, or in submit mode once every check has
        // passed.
        return true;
    }

}
