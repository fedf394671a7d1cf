/*
 * Screen for withdrawing a personal balance, a separate balance, or red-bag money. After
 * autowiring fills maxMoney and type, initData requests a tip text, the bound accounts (followed
 * by a wallet check) and the last-used withdrawal account. That last-account response, or a
 * channel later picked in the dialog (doCheck), sets channel and triggers getWithdrawConfig.
 * getWithdrawConfig fills the per-channel limits that checkMsg compares the typed amount against.
 * Submitting from the number keyboard runs the strict check, then opens a password popup. A
 * finished password posts the withdrawal; on success the code opens the result page, posts a
 * success event and finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AccountBindsApi;
import com.garbezo.xiaoba.life.assets.api.LastWithdrawAccountApi;
import com.garbezo.xiaoba.life.assets.api.RecordMemberWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.RecordShellBuyWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.WithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawCreateBean;
import com.garbezo.xiaoba.life.assets.bean.LastWithdrawAccountBean;
import com.garbezo.xiaoba.life.assets.bean.MemberWalletBean;
import com.garbezo.xiaoba.life.assets.bean.MoneyConfigBean;
import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.widget.WithdrawalWayDialog;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.CheckMemberWalletApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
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
 * 余额/红包提现
 */
public class RedBagWithdrawalActivity extends BaseAssetsActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish, WithdrawalWayDialog.DidCallback {
    /**
     * Available balance taken from the "total_balance" extra, 0 if absent. It is the upper bound
     * in both checkMsg modes and the value filled in by "withdraw all".
     */
    double maxMoney;
    private TextView tv_title;
    private MoneyEditText et_money;
    private boolean isUiCreated = false;
    private CircleImageView iv_bind_img;
    private TextView text_bind_account;
    private TextView text_type_str;
    private ImageView iv_agree_status_icon;
    private TextView tv_warm_prompt;
    private TextView tv_can_cash_total_money;
    private LinearLayout ll_privacy;
    private WithdrawalWayDialog mDialog;//选择提现方式弹框
    /**
     * Set by checkMemberWallet. It is handed to the dialog only when the dialog is first built.
     */
    private boolean hasWallet;
    /**
     * True when the wallet is bound or any bound account list is non-empty, as computed in
     * checkMemberWallet.
     */
    private boolean isBinding = false;
    private AccountBindsBean bindsBean;
    private int memberId;
    private int position;
    private MemberWalletBean walletBean;
    /**
     * Appended to each time getAccountBinds succeeds; never cleared here.
     */
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();
    /**
     * Key of the chosen withdrawal channel, such as "alipay" or "wx". Empty or null means none is
     * chosen, and both checkMsg modes then fail. It is set by getLastWithdrawAccount or doCheck,
     * and is read by getWithdrawConfig and transferMoney.
     */
    private String channel;
    private String channelName;
    private NumberKeyboardPopupWindow keyboardPopupWindow;//自定义数字键盘
    private PopupWindow popupWindow;
    private PasswordView375 mPasswordView375;//自定义密码键盘
    private boolean isAgreeProtocol = false;//是否同意提现协议,默认不同意
    private UserInfoBean userData;
    /**
     * Also picks the title, the tip key, whether the protocol row is shown, and which withdraw API
     * transferMoney uses.
     */
    int type;//1:个人余额 2:小巴余额 3:红包
    private RecordDetailBean.WithdrawAccount walletBankBean;
    /**
     * The limits stay 0 until getWithdrawConfig succeeds. With onceMaxAmount at 0, any positive
     * amount fails the single-withdrawal maximum check.
     */
    private double onceMinAmount;//最小金额
    private double onceMaxAmount;//最大金额
    private double dayTotalAmount;//当天剩余提现额度
    /**
     * Only read to show a toast when it is 0 or less; it never blocks submission.
     */
    private double dayWithdrawNum;//当天剩余提现次数
    private LastWithdrawAccountBean accountBean;
    private MoneyConfigBean mConfigBean;

    @Override
    public void onEvent(CommonEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Balances the subscribe done in onCreateViewBefore, so this listener is not kept after
        // the activity is destroyed.
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills maxMoney and type from the intent. initView and initData both read these fields,
        // so this must run before them.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_redbag_withdrawal;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        ll_privacy = findViewById(R.id.ll_privacy);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);
        tv_warm_prompt = findViewById(R.id.tv_warm_prompt);
        text_type_str = findViewById(R.id.text_type_str);
        iv_bind_img = findViewById(R.id.iv_bind_img);
        text_bind_account = findViewById(R.id.text_bind_account);
        et_money = findViewById(R.id.et_money);
        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        // checkMsg(true) restores this same text whenever the amount field is emptied.
        tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));//当前可提现余额

        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);

        // The Handler binds to the current thread's looper, so the body runs once on that thread
        // 500 ms later. The null check covers the keyboard field being cleared by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(false);//更新键盘的外部可点击状态

                    //获得焦点
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);
        // Matches the strict check in checkMsg: only types 1 and 3 require ticking the agreement,
        // so type 2 hides the row.
        if (type == 1 || type == 3) {//个人余额提现以及红包提现显示协议
            ll_privacy.setVisibility(View.VISIBLE);
        } else {
            ll_privacy.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // A type outside 1 to 3 keeps the layout's title and requests no tip.
        if (type == 1) {
            tv_title.setText("个人余额提现");
            getPlatformInfo("xbsh_yetx");//温馨提示
        } else if (type == 2) {
            tv_title.setText("小巴余额提现");
            getPlatformInfo("xbsh_xbyetx");//温馨提示
        } else if (type == 3) {
            tv_title.setText("红包提现");
            getPlatformInfo("xbsh_yetx");//温馨提示
        }
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            memberId = userData.getInfos().getMember_id();
        }
        // These two requests are independent. getAccountBinds chains into checkMemberWallet.
        // getLastWithdrawAccount may preselect a channel and fetch its limits.
        getAccountBinds();
        //获取最后一次提现记录
        getLastWithdrawAccount();
    }


    @Override
    public void initListener() {
        // Each of these ids is handled by a branch in onClick.
        addClickListener(R.id.iv_title_bar_left_icon, R.id.ll_bind, R.id.tv_all_money, R.id.iv_agree_status_icon, R.id.tv_privacy_agreement);
        // Submit uses the strict mode, which reports problems by toast. The password popup opens
        // only when every check passes.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                if (checkMsg(false)){
                    showPayPupWindow();
                }
            }
        });
        // Every edit reruns the lenient check. That only rewrites the balance line; its return
        // value is ignored here.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMsg(true);
            }
        });
    }

    @Override
    public void doCheck(Bundle data) {
        // Receives the channel chosen in the withdrawal-way dialog; a null bundle is ignored. An
        // unknown channel leaves the previous icon in place, but still shows the name and
        // refetches limits.
        if (data != null) {
            channel = data.getString("channel");//提现方式
            channelName = data.getString("channelName");//提现账户名称
            if ("yzt_customer".equals(channel)) {//银联钱包
                iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
            } else if ("alipay".equals(channel)) {//支付宝
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("wx".equals(channel)) {//微信
                iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
            } else if ("pub_account".equals(channel)) {//企业账户
                iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
            } else if ("yzt_business".equals(channel)) {//企业账户
                iv_bind_img.setImageResource(R.mipmap.assets_business);
            }
            iv_bind_img.setVisibility(View.VISIBLE);
            text_bind_account.setText(channelName);
            // The dialog is closed only if it has already been created.
            if (mDialog != null) {
                mDialog.close();
            }
            // Until this response arrives, the limits from the previous channel remain in the
            // fields.
            getWithdrawConfig();//获取提现配置
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This runs after super.onClick, so the base handling still happens for rapid repeated
        // taps; only the branches below are skipped.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.ll_bind) {
            if (mDialog == null) {
                // The dialog is built once, using hasWallet and isBinding as they are at that
                // moment. Later opens only pass a fresh bindsBean through setData.
                mDialog = new WithdrawalWayDialog(this, hasWallet, bindsBean, isBinding);
                mDialog.setIDidCallback(this);
            } else {
                mDialog.setData(bindsBean);
            }
            if (!isFinishing()) {
                // Uses AutoSize to recompute the global density before showing the dialog.
                AutoSize.autoConvertDensityOfGlobal(this);
                mDialog.show();
            }
        } else if (id == R.id.tv_all_money) {//全部提现
            // Setting the text fires the text watcher, so the lenient check immediately shows the
            // remaining balance.
            et_money.setText(StringUtils.formatBalance2(maxMoney));
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
                StringUtils.setCursorAfter(et_money);
            }
        } else if (id == R.id.iv_agree_status_icon) {
            // Toggles the flag that the strict check requires for types 1 and 3, and swaps the
            // icon to match.
            isAgreeProtocol = !isAgreeProtocol;
            iv_agree_status_icon.setImageResource(isAgreeProtocol ? R.mipmap.assets_protocol_selected : R.mipmap.assets_protocol_default);
        } else if (id == R.id.tv_privacy_agreement) {//协议
            Bundle extras = new Bundle();
            extras.putString("url", Html5Url.PERSONAL_AGREEMENT);
            extras.putBoolean("change_title", true);
            extras.putBoolean("show_title", false);
            extras.putString("title_text", "个税缴扣服务协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", extras);
        }
    }

    @Override
    public void inputFinish(String passWord) {
        // The password goes straight to the request. The popup stays open unless the request
        // succeeds.
        transferMoney(passWord);
    }

    /**
     * With showTxt true, only the balance line is updated: empty input returns true, and
     * agreement, zero and the daily total are not checked. With false, checks run in order and the
     * first failure shows a toast. Example: maxMoney 100, onceMinAmount 1, onceMaxAmount 50,
     * amount 60. It passes the minimum and balance checks, then fails the maximum with
     * "单笔提现金额最高为50.0", because string concatenation of a double gives 50.0.
     */
    public boolean checkMsg(boolean showTxt) {
        if (showTxt) {
            //如果是输入框变动的
            String editTextStr = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(editTextStr)) {
                double transferMoney = Double.parseDouble(editTextStr);// 转账金额
                if (StringUtils.isEmpty(channel)) {
                    tv_can_cash_total_money.setText("请选择提现方式");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else if (transferMoney < onceMinAmount) {
                    tv_can_cash_total_money.setText("单笔最少提现金额需大于" + onceMinAmount);
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else if ((transferMoney > maxMoney)) {
                    tv_can_cash_total_money.setText("提现金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else if (transferMoney > onceMaxAmount) {
                    tv_can_cash_total_money.setText("单笔提现金额最高为" + onceMaxAmount);
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                } else {
                    // Shows the balance left after this amount. For example, 100 and 30.5 display
                    // the formatted value of 69.5 in grey.
                    tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(maxMoney - transferMoney)));
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        } else {
            // Strict order: agreement for types 1 and 3, then channel, then an empty amount, then
            // the amount checks.
            if ((type == 1 || type == 3) && !isAgreeProtocol) {//个人余额提现以及红包提现需勾选协议
                showToast("请勾选同意后再进行提现");
                return false;
            }
            if (StringUtils.isEmpty(channel)) {
                showToast("请选择提现方式");
                return false;
            }
            String editTextStr = StringUtils.getEditTextStr(et_money);
            // Returns on empty text, so the block below is reached only with non-empty input.
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            }
            if (!TextUtils.isEmpty(editTextStr)) {
                double transferMoney = Double.parseDouble(editTextStr);// 转账金额
                // Zero is rejected explicitly, which matters while onceMinAmount is still 0 before
                // the config arrives.
                if (transferMoney == 0) {
                    showToast("提现金额不能为0");
                    return false;
                } else if (transferMoney < onceMinAmount) {
                    showToast("单笔最少提现金额需大于" + onceMinAmount);
                    return false;
                } else if ((transferMoney > maxMoney)) {
                    showToast("提现金额大于当前余额");
                    return false;
                } else if (transferMoney > onceMaxAmount) {
                    showToast("单笔提现金额最高为" + onceMaxAmount + "请修改后再试");
                    return false;
                } else if (transferMoney > dayTotalAmount) {
                    showToast("今日提现额度剩余" + dayTotalAmount + "，请修改后再试");
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * 显示密码输入框
     */
    private void showPayPupWindow() {
        // Every submit builds a new password view and popup and overwrites both fields, so
        // closePopupWindow only acts on the latest popup.
        mPasswordView375 = new PasswordView375(this);//获取自定义布局
        mPasswordView375.setOnFinishInput(this);
        // The final true makes the popup focusable, so it can receive the back key handled below.
        popupWindow = new PopupWindow(mPasswordView375, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        final View view = mPasswordView375.findViewById(R.id.view_popuwindow_bg);//获取view对象
        View tv_forget_pay_password = mPasswordView375.findViewById(R.id.tv_forget_pay_password);//忘记密码
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改密码
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        //设置点击布局外面的时候关闭密码框
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed after the popup is closed.
                closePopupWindow();
                return false;
            }
        });
        //设置关闭键
        mPasswordView375.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        mPasswordView375.setFocusable(true);
        mPasswordView375.setFocusableInTouchMode(true);
        mPasswordView375.setOnKeyListener(new View.OnKeyListener() {//监听返回键
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning false for every key means back is not consumed here either.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //按返回键关闭输入框
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordView375, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // Checking isShowing makes repeated calls harmless; the keyboard is hidden only when a
        // popup was actually dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses et_money's window token to hide the soft keyboard.
        imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }

    /**
     * 获取温馨提示
     */
    private void getPlatformInfo(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("serial_num", type);
        PlatformDetailApi api = new PlatformDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Empty or missing content keeps the layout's default tip text.
                String content = JsonUtils.getJsonObject(data.getData(), "content");
                if (!TextUtils.isEmpty(content)) {
                    tv_warm_prompt.setText(content);//提现提示
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 转账
     */
    private void transferMoney(String payPassword) {
        Map<String, Object> params = new HashMap<>();
        // Sends the raw field text rather than a formatted value; requireNonNull throws if getText
        // returns null.
        params.put("money", Objects.requireNonNull(et_money.getText()).toString());
        params.put("channel", channel);
        params.put("traders_password", payPassword);//支付密码
        BaseApi api;
        // Only type 1 goes to the member withdraw API; types 2 and 3 both use the other API.
        if (type == 1) {
            api = new RecordMemberWithdrawApi(params);
        } else {
            api = new RecordShellBuyWithdrawApi(params);
        }
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                BalanceWithdrawCreateBean createBean = data.getDataAsBean(BalanceWithdrawCreateBean.class);
                // If the response has no bean, nothing happens and the password popup stays open.
                if (createBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "申请结果");
                    bundle.putString("ordersn", createBean.getOrdersn());
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/new/balance/withdraw/result", bundle);//跳转提现申请结果页
                    //发送提现完成事件
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_WITHDRAW_SUCCESS));
                    closePopupWindow();
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 获取提现配置
     */
    private void getWithdrawConfig() {
        Map<String, Object> map = new HashMap<>();
        // Limits depend on both the channel and the balance type.
        map.put("channel", channel);
        map.put("type", type);
        WithdrawConfigApi api = new WithdrawConfigApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // If parsing fails, the exception is logged and the lines below read whatever
                // mConfigBean already held.
                try {
                    mConfigBean = data.getDataAsBean(MoneyConfigBean.class);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                // Each limit arrives as a string and is parsed to a double for the comparisons in
                // checkMsg.
                onceMinAmount = Double.parseDouble(mConfigBean.getOnceMinAmount());
                onceMaxAmount = Double.parseDouble(mConfigBean.getOnceMaxAmount());
                dayTotalAmount = Double.parseDouble(mConfigBean.getDayTotalAmount());
                dayWithdrawNum = Double.parseDouble(mConfigBean.getDayWithdrawNum());
                // The "count used up" toast is shown only for alipay and wx; other channels get no
                // message.
                if (dayWithdrawNum <= 0) {
                    if ("alipay".equals(channel)) {
                        showToast("今日支付宝提现次数已满");
                    } else if ("wx".equals(channel)) {
                        showToast("今日微信提现次数已满");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 获取收款方式列表
     */
    private void getAccountBinds() {
        AccountBindsApi api = new AccountBindsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // When data is null, bindsBean is left as it was and the wallet check is skipped.
                if (data.getData() != null) {
                    bindsBean = data.getDataAsBean(AccountBindsBean.class);
                    mYztCustomerList.addAll(bindsBean.getYztCustomer());
                    // Chained here so bindsBean is already set when checkMemberWallet computes
                    // isBinding from it.
                    checkMemberWallet();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 获取最后一次提现信息
     */
    private void getLastWithdrawAccount() {
        LastWithdrawAccountApi api = new LastWithdrawAccountApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                try {
                    // An empty response leaves channel unchanged, so no account is preselected.
                    if (StringUtils.isEmpty(data.getData())) {
                        return;
                    }
                    accountBean = data.getDataAsBean(LastWithdrawAccountBean.class);
                    // Overwrites any channel already set, and the later getWithdrawConfig uses
                    // this value.
                    channel = accountBean.getChannel();
                    String text = "";
                    if ("yzt_customer".equals(channel)) {
                        // An unbound wallet clears the preselection and skips the config fetch, so
                        // the user must pick a channel in the dialog.
                        if (!accountBean.getStatus()) { //钱包未绑定
                            channel = null;
                            return;
                        }
                        iv_bind_img.setImageResource(R.mipmap.assets_yzt_icon);
                        iv_bind_img.setVisibility(View.VISIBLE);
                        text = "银联钱包";
                    } else if ("alipay".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        text = accountBean.getWithdrawAccount().getAccountNo();
                    } else if ("wx".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_wx_logo);
                        text = accountBean.getWithdrawAccount().getAccountName();
                    } else if ("pub_account".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_alipay_logo);
                        text = accountBean.getWithdrawAccount().getAccountNo() + "(企业)";
                    } else if ("yzt_business".equals(channel)) {
                        iv_bind_img.setVisibility(View.VISIBLE);
                        iv_bind_img.setImageResource(R.mipmap.assets_business);
                        text = accountBean.getWithdrawAccount().getAccountNo();
                    }
                    // For a channel not listed above, text stays "" while the config is still
                    // fetched.
                    text_bind_account.setText(text);
                    //获取提现配置
                    getWithdrawConfig();
                } catch (Exception e) {
                    // Any exception is logged, and the remaining label and config steps are
                    // skipped.
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 校验钱包是否绑定
     */
    private void checkMemberWallet() {
        CheckMemberWalletApi api = new CheckMemberWalletApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                //------------------钱包数据start
                walletBean = data.getDataAsBean(MemberWalletBean.class);
                hasWallet = walletBean.getStatus();
                // The pubAccount and yztBusiness lists are null-checked before their size is read;
                // the alipay and wx lists are read directly.
                isBinding = hasWallet || bindsBean.getAlipay().size() != 0 || bindsBean.getWx().size() != 0 ||
                        (bindsBean.getPubAccount() != null && bindsBean.getPubAccount().size() != 0) ||
                        (bindsBean.getYztBusiness() != null && bindsBean.getYztBusiness().size() != 0);
                //------------------钱包数据end
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
