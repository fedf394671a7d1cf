/*
 * Runs a balance withdrawal screen: the user types an amount on a custom number keyboard, picks a
 * payout channel, confirms with a payment password, and the amount is sent to the server. initData
 * starts separate requests for user info, the channel list, the real name, the rule text and
 * per-channel minimum and maximum limits. None of them waits for another, so validation uses
 * whatever values have arrived so far. checkMsg tests the amount against the limits of curChannel
 * and the maxMoney balance; it runs live on every text change and strictly on keyboard submit.
 * Submit then passes an identity check, the password popup and a server simple-password check
 * before doBalanceCash posts the withdrawal. The selected channel is held in channel_id and
 * curChannel, which setWithdrawType sets as a default and doCheck overwrites when the user picks
 * from the dialog.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.api.AuthInfoApi;
import com.garbezo.xiaoba.life.assets.api.BalanceWithdrawConfigApi;
import com.garbezo.xiaoba.life.assets.api.DoBalanceCashApi;
import com.garbezo.xiaoba.life.assets.api.DoBalanceWayApi;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawConfigBean;
import com.garbezo.xiaoba.life.assets.bean.BalanceWithdrawCreateBean;
import com.garbezo.xiaoba.life.assets.bean.DoCashWayBean;
import com.garbezo.xiaoba.life.assets.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.assets.common.WithdrawWayUtil;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.utils.WithdrawChannelUtil;
import com.garbezo.xiaoba.life.assets.widget.SelectCashWayDialog;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BalanceWithdrawActivity extends BaseAssetsActivity implements SelectCashWayDialog.ICallback, EventListener<CommonEvent>,
        PasswordView375.OnPasswordInputFinish {
    /**
     * Parallel arrays: channel code i pairs with display name i. Their order is the order in which
     * getCashWay builds channelData.
     */
    private String[] mWithdrawChannelStr = {"yzt_customer", "alipay", "wx"};
    private String[] mWithdrawNameStr = {"银行卡", "支付宝", "微信"};
    private TextView tv_title;
    /**
     * Balance available for withdrawal, written by the generated ISyringe inject from the intent
     * extra. It is package-private so that class, in the same package, can assign it.
     */
    double maxMoney;
    private TextView tv_cash_way;
    private MoneyEditText et_cash_money;
    private TextView tv_rule_tip;
    private TextView tv_can_cash_total_money;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private SelectCashWayDialog mDialog;
    /**
     * Built by getCashWay with one entry per known channel, marked open only when the server
     * returned that channel. Null until that request succeeds.
     */
    private List<DoCashWayBean.DataBean.ChannelBean> channelData;
    private int mAccountId;
    private String mWithdrawName;
    private PasswordView375 passwordView;
    private PopupWindow popupWindow;
    private UserInfoBean mUserInfoBean;
    private BalanceWithdrawConfigBean mBalanceWithdrawConfigBean;
    /**
     * Server id of the chosen account, sent as "id" in doBalanceCash. Set by setWithdrawType or
     * doCheck.
     */
    private String channel_id;
    /**
     * Per-channel limits filled by getWithdrawConfig. They stay 0 until the config arrives, so
     * until then a non-negative amount passes the minimum test but any positive amount fails the
     * maximum test for that channel.
     */
    private double mBankMin;
    private double mBankMax;
    private double mAlipayMin;
    private double mAlipayMax;
    private CommonTipsDialog mCallOnTipDialog;

    /**
     * Mirrors window focus through onWindowFocusChanged. The delayed focus runnable and the
     * "withdraw all" click skip the keyboard while it is false.
     */
    private boolean isUiCreated = false;
    /**
     * Code of the selected channel. An empty string means none is selected, and checkMsg then
     * applies only the balance limit.
     */
    private String curChannel="";
    @Override
    protected void onCreateViewBefore() {
        // Fills maxMoney from the intent extras, which initView and checkMsg read. The event
        // subscription is removed in onDestroy.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_cash;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title_bar_title_text);
        tv_cash_way = (TextView) findViewById(R.id.tv_cash_way);
        et_cash_money = (MoneyEditText) findViewById(R.id.et_cash_money);
        tv_rule_tip = (TextView) findViewById(R.id.tv_rule_tip);
        tv_can_cash_total_money = (TextView) findViewById(R.id.tv_can_cash_total_money);

        tv_title.setText("余额提现");
        // Initial balance line. checkMsg later overwrites this same view with error text or the
        // remaining balance.
        tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
        // 构造自定义键盘
        keyboardPopupWindow = new NumberKeyboardPopupWindow(BalanceWithdrawActivity.this,
                getWindow().getDecorView(),
                et_cash_money, false,true);
        keyboardPopupWindow.setPointerLength(2);
        // Half a second later the amount field is focused, but only if the window already has
        // focus. Because isUiCreated is true at that point, refreshKeyboardOutSideTouchable
        // receives false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    if (!isUiCreated)
                        return;
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_cash_money.setFocusable(true);
                    et_cash_money.setFocusableInTouchMode(true);
                    et_cash_money.requestFocus();
                }
            }
        }, 500);
    }

    @Override
    public void initData() {
        // Cached user info is used when present; otherwise it is fetched. getUserInfo does not set
        // mAccountId, so that field stays unset on the fetch path.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        mUserInfoBean = userInfoBean;
        if (userInfoBean == null) {
            getUserInfo();
        } else {
            mAccountId = mUserInfoBean.getAccount_id();
        }
        // Each request fills its own fields in its callback, and none waits for another.
        getCashWay();
        getMemberInfo();
        getPlatformInfo();

        // 获取提现配置
        getWithdrawConfig();

    }

    @Override
    public void initListener() {
        // Back, the channel picker and "withdraw all" are handled in onClick below.
        addClickListener(R.id.iv_title_bar_left_icon, R.id.transfer_type_layout, R.id.tv_all_money);
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // Strict validation with toasts comes first. The password popup opens only after
                // identity succeeds and isSetPassword returns true.
                if (checkMsg(false)) {
                    UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                        @Override
                        public boolean onSuccess() {
                            if (AuthenticationUtils.isSetPassword(BalanceWithdrawActivity.this, mUserInfoBean))
                                showPayPupWindow();
                            return false;
                        }

                        @Override
                        public boolean onError() {
                            return false;
                        }
                    });
                }
            }
        });
        et_cash_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        });
        et_cash_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the field has focus the keyboard window gets false for outside-touchable,
                // and true once focus leaves.
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }
                if (hasFocus) {
                    // Hides the system keyboard so the amount is entered only through the custom
                    // number keyboard.
                    hideSoftInputFromWindow();
                }
            }
        });

        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live validation on each edit updates the line under the field and shows no
                // toast.
                checkMsg(true);
            }
        });

    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_cash_money.getWindowToken(),0); //隐藏键盘
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.isUiCreated = hasFocus;
    }

    private void getUserInfo() {
        UserInfoApi mInfoApi = new UserInfoApi();
        HttpUtils.doHttp(activity, mInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Replaces only the cached user; mAccountId and the channel label are not
                // refreshed here.
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getPlatformInfo() {
        Map<String, String> map = new HashMap<>();
        // Requests this screen's rule text by a fixed serial number. On an empty content or a
        // failed request, the layout's existing tip stays.
        map.put("serial_num", "xbsh_yetx");
        PlatformDetailApi api = new PlatformDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String content = JsonUtils.getJsonObject(bean.getData(), "content");
                if (!TextUtils.isEmpty(content)) {
                    tv_rule_tip.setText(content);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getWithdrawConfig() {
        BalanceWithdrawConfigApi api = new BalanceWithdrawConfigApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mBalanceWithdrawConfigBean = bean.getDataAsBean(BalanceWithdrawConfigBean.class);
                // A null config leaves all four limits at their previous values, which are 0 on
                // first load.
                if (mBalanceWithdrawConfigBean != null) {
                    mBankMin = mBalanceWithdrawConfigBean.getBank_min();
                    mBankMax = mBalanceWithdrawConfigBean.getBank_max();
                    mAlipayMin = mBalanceWithdrawConfigBean.getAlipay_min();
                    mAlipayMax = mBalanceWithdrawConfigBean.getAlipay_max();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getCashWay() {
        HashMap<String, String> map = new HashMap<>();
        DoBalanceWayApi api = new DoBalanceWayApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DoCashWayBean.DataBean dataBean = bean.getDataAsBean(DoCashWayBean.DataBean.class);
                if (dataBean != null) {
                    // Rebuilt on each successful response, so a reload replaces the earlier list.
                    channelData = new ArrayList<>();
                    // No server channels: every known channel is listed, each marked closed.
                    if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                        for (int i = 0; i < mWithdrawChannelStr.length; i++) {
                            DoCashWayBean.DataBean.ChannelBean channelBean = new DoCashWayBean.DataBean.ChannelBean();
                            channelBean.setChannelName(mWithdrawNameStr[i]);
                            channelBean.setChannel(mWithdrawChannelStr[i]);
                            channelBean.setOpen(false);
                            channelData.add(channelBean);
                        }
                    } else {
                        // For each known channel in fixed order, the server entry with the same
                        // code is marked open and added. If the inner loop reaches the last server
                        // entry without a match, a closed placeholder is added instead. Example:
                        // the server returns only alipay, giving yzt_customer (closed
                        // placeholder), alipay (open, server data), wx (closed placeholder).
                        // Server entries with other codes are not added.
                        for (int i = 0; i < mWithdrawChannelStr.length; i++) {
                            String channel = mWithdrawChannelStr[i];
                            for (int j = 0; j < dataBean.getList().size(); j++) {
                                DoCashWayBean.DataBean.ChannelBean bean1 = dataBean.getList().get(j);
                                if (channel.equals(bean1.getChannel())) {
                                    bean1.setOpen(true);
                                    channelData.add(bean1);
                                    break;
                                }
                                if (j == dataBean.getList().size() - 1) {
                                    DoCashWayBean.DataBean.ChannelBean channelBean = new DoCashWayBean.DataBean.ChannelBean();
                                    channelBean.setChannelName(mWithdrawNameStr[i]);
                                    channelBean.setChannel(channel);
                                    channelBean.setOpen(false);
                                    channelData.add(channelBean);
                                }
                            }
                        }
                        // Final order comes from WithdrawChannelUtil; the all-placeholder list in
                        // the empty branch is not passed through it.
                        channelData = WithdrawChannelUtil.reorgnizeChannelList(channelData);
                    }
                }
                // Runs even when dataBean is null, in which case channelData keeps its previous
                // value.
                setWithdrawType();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Takes, as the default, the first entry in list order that has an account number: alipay and
     * wx are taken directly, a bank card only when getDeleted() is 0. A pick sets the icon, label,
     * channel_id and curChannel, then returns. The hint is set only when the list is empty or its
     * last entry has no account number. If the last entry has one but is skipped, such as a
     * deleted bank card, the label is left as it was.
     */
    private void setWithdrawType() {
        if (channelData != null && channelData.size() > 0) {
            for (int i = 0; i < channelData.size();i++) {
                DoCashWayBean.DataBean.ChannelBean channelBean = channelData.get(i);
                if (!TextUtils.isEmpty(channelBean.getAccountNo())) {
                    if ("alipay".equals(channelBean.getChannel())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.assets_alipay_icon);
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is applied first.
                        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_cash_way.setCompoundDrawables(drawable, null,null,null);
                        String cashWayStr = WithdrawWayUtil.getCashWayStr(mUserInfoBean, channelBean);
                        tv_cash_way.setText(cashWayStr);
                        channel_id = String.valueOf(channelBean.getId());
                        curChannel=channelBean.getChannel();
                        return;
                    } else if ("wx".equals(channelBean.getChannel())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.assets_weixin_logo);
                        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_cash_way.setCompoundDrawables(drawable, null,null,null);
                        String cashWayStr = WithdrawWayUtil.getCashWayStr(mUserInfoBean, channelBean);
                        tv_cash_way.setText(cashWayStr);
                        channel_id = String.valueOf(channelBean.getId());
                        curChannel=channelBean.getChannel();
                        return;
                    } else if ("yzt_customer".equals(channelBean.getChannel())) {
                        if (channelBean.getDeleted() == 0) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.assets_yzt_icon);
                            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_cash_way.setCompoundDrawables(drawable, null,null,null);
                            String cashWayStr = WithdrawWayUtil.getCashWayStr(mUserInfoBean, channelBean);
                            tv_cash_way.setText(cashWayStr);
                            channel_id = String.valueOf(channelBean.getId());
                            curChannel=channelBean.getChannel();
                            return;
                        }
                    }
                } else {
                    if (i == channelData.size() -1 ) {
                        tv_cash_way.setHint("选择提现方式");
                    }
                }
            }
        } else {
            tv_cash_way.setHint("选择提现方式");
        }
    }

    private void getMemberInfo() {
        AuthInfoApi api = new AuthInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    IdentifyInfoBean.DataBean dataBean = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (dataBean != null) {
                        // Real name sent as withdrawName in doBalanceCash. It stays null if this
                        // request fails or returns no data.
                        mWithdrawName = dataBean.getRealname();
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


    /**
     * isAuto true is the live check: it writes the result into tv_can_cash_total_money, orange for
     * errors and grey for the remaining balance, and returns true on empty input. isAuto false is
     * the submit check: it toasts and returns false on empty, zero, out-of-limit or over-balance
     * input, or when the channel label is empty. Example: balance 100, alipay limits 1 to 50.
     * Input 60 shows the maximum message and returns false; input 30 shows a remaining 70 and
     * returns true.
     */
    public boolean checkMsg(boolean isAuto) {
        if (isAuto) {
            String withdrawAmountStr = StringUtils.getEditTextStr(et_cash_money);
            if (!TextUtils.isEmpty(withdrawAmountStr)) {
                // Double.parseDouble throws NumberFormatException for text that is not a number.
                double withdrawAmount = Double.parseDouble(withdrawAmountStr);
                // Channel limits are tested before the balance, so an amount that breaks both
                // shows the channel message.
                if (curChannel.equals("yzt_customer")) {
                    if (withdrawAmount < mBankMin) {
                        tv_can_cash_total_money.setText("单笔最少提现金额需大于" + mBankMin);
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                        return false;
                    }else if (withdrawAmount > mBankMax) {
                        tv_can_cash_total_money.setText( "当日提现金额最高为" + mBankMax);
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                        return false;
                    }
                } else if (curChannel.equals("alipay")) {
                    if (withdrawAmount < mAlipayMin) {
                        tv_can_cash_total_money.setText("单笔最少提现金额需大于" + mAlipayMin);
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                        return false;
                    } else if (withdrawAmount > mAlipayMax) {
                        tv_can_cash_total_money.setText("当日提现金额最高为" + mAlipayMax);
                        tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                        return false;
                    }
                }
                // The balance test applies for every channel, including when none is selected.
                if (withdrawAmount > maxMoney) {
                    tv_can_cash_total_money.setText("提现金额大于当前余额");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }
                double surplusBalance = maxMoney - withdrawAmount;
                tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(surplusBalance)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_can_cash_total_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }
            return true;
        } else {
            String withdrawAmountStr = StringUtils.getEditTextStr(et_cash_money);
            if (TextUtils.isEmpty(withdrawAmountStr)) {
                showToast("请输入提现金额");
                return false;
            }
            if (!TextUtils.isEmpty(withdrawAmountStr)) {
                double withdrawAmount = Double.parseDouble(withdrawAmountStr);
                if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_cash_money))) {
                    showToast("请输入提现金额");
                    return false;
                }
                // Zero is rejected only in submit mode; the live path treats it like any other
                // amount.
                if (withdrawAmount == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
                if (curChannel.equals("yzt_customer")) {
                    if (withdrawAmount < mBankMin) {
                        showToast("银行卡单笔最少提现金额需大于" + mBankMin);
                        return false;
                    }else if (withdrawAmount > mBankMax) {
                        showToast("银行卡单笔最大可提现金额最高为" + mBankMax + "请修改后再试");
                        return false;
                    }
                } else if (curChannel.equals("alipay")) {
                    if (withdrawAmount < mAlipayMin) {
                        showToast("支付宝单单笔最少提现金额需大于" + mAlipayMin);
                        return false;
                    } else if (withdrawAmount > mAlipayMax) {
                        showToast("支付宝单笔最大可提现金额最高为" + mAlipayMax + "请修改后再试");
                        return false;
                    }
                }
                if( withdrawAmount > maxMoney) {
                    showToast("提现金额大于当前余额");
                    return false;
                }
                // The label text, not curChannel, decides whether a channel counts as chosen here.
                if (TextUtils.isEmpty(StringUtils.getTextViewStr(tv_cash_way))) {
                    showToast("请选择提现方式");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated rapid clicks on the same view are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (v.getId() == R.id.transfer_type_layout) {
            // The dialog is created once and then reused with the latest channelData, which is
            // still null if getCashWay has not returned.
            if (mDialog == null) {
                mDialog = new SelectCashWayDialog(this, channelData, tv_cash_way, SelectCashWayDialog.TYPE_BALANCE);
                mDialog.setICallback(this);
            } else {
                mDialog.setmData(channelData);
            }
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                mDialog.show();
            }
        } else if (v.getId() == R.id.tv_all_money) {
            // Fills in the full balance. setText fires the TextWatcher, so the live check runs on
            // this value.
            et_cash_money.setText(StringUtils.formatBalance2(maxMoney));
            if (keyboardPopupWindow != null) {
                // The keyboard is shown only while the window has focus; the amount is filled in
                // either way.
                if (!isUiCreated)
                    return;
                keyboardPopupWindow.show();
                StringUtils.setCursorAfter(et_cash_money);
            }
        }
    }

    /**
     * Sends the entered amount, chosen account id, real name and popup password. On code 0 with
     * order data, it opens the result page with the order number, posts BALANCE_WITHDRAW_SUCCESS
     * to subscribers and closes this screen. Other codes in the success callback do nothing here,
     * and request errors are shown as a toast.
     */
    private void doBalanceCash(String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("money", StringUtils.getEditTextStr(et_cash_money));
        map.put("id", channel_id);
        map.put("withdrawName", mWithdrawName);
        map.put("tradersPassword", pwd);
        DoBalanceCashApi api = new DoBalanceCashApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    BalanceWithdrawCreateBean withdrawCreateBean = bean.getDataAsBean(BalanceWithdrawCreateBean.class);
                    if (withdrawCreateBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "申请结果");
                        bundle.putString("ordersn", withdrawCreateBean.getOrdersn());
                        UIRouterUtils.openRouterUri(BalanceWithdrawActivity.this,
                                "xblife://assets/balance/withdraw/result", bundle);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_WITHDRAW_SUCCESS));
                        finish();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * Creates a new full-screen, focusable password popup on each call; a completed entry arrives
     * in inputFinish. Touching the background, the close icon or Back dismisses it, and the
     * forget-password link opens the change-password route.
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        popupWindow = new PopupWindow(passwordView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        TextView tvForgetPwd = passwordView.findViewById(R.id.tv_forget_pay_password);
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(activity,
                        "xblife://mine/setting/account/change_login_password");
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false lets the touch continue to other handlers after the popup is
                // dismissed.
                return false;
            }
        });
        ImageView iv_close = passwordView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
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
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when no popup was created or it is already hidden.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Callback from SelectCashWayDialog: stores the chosen account id and reads the channel code
     * from mDialog, so later checks use that channel's limits.
     */
    @Override
    public void doCheck(String id) {
        channel_id = id;
        curChannel = mDialog.getChannel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the subscribe in onCreateViewBefore, so bus events no longer reach this screen.
        EventManager.getInstance().unsubscribe(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // On user-info or binding changes, a new dialog replaces the old one and all data is
        // reloaded. getUserInfo then runs again even when initData found cached info.
        if (EventType.USER_INFO_REFRESH == event.getType() ||
                EventType.BANK_ALIPAY_BINDING_STATE == event.getType()) {
            mDialog = new SelectCashWayDialog(this, channelData, tv_cash_way, SelectCashWayDialog.TYPE_BALANCE);
            mDialog.setICallback(this);
            initData();
            getUserInfo();
        }
    }

    @Override
    public void inputFinish(String PwdStr) {
        // The password is checked for simplicity before any withdrawal request is made.
        isSimplePayPassword(PwdStr);
    }

    /**
     * The server decides whether PwdStr is simple: "1" shows the reset prompt and stops, any other
     * value submits the withdrawal with the same password. A non-zero code or missing data does
     * nothing, and the popup is not closed here. A request error closes the wait indicator and
     * clears the entered digits.
     */
    private void isSimplePayPassword(final String PwdStr) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", PwdStr);
        map.put("type", "2");
        AssetsVerificationPayPasswordApi api = new AssetsVerificationPayPasswordApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    SimplePayPasswordBean.DataBean dataAsBean = bean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (dataAsBean != null && dataAsBean.getIs_simple() != null) {
                        if (dataAsBean.getIs_simple().equals("1")) {
                            // 简单密码
                            showDialogPayPassword();
                            return;
                        } else {
                            doBalanceCash(PwdStr);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                closeWait();
                passwordView.clearPassword();
            }
        });
    }

    private void showDialogPayPassword() {
        // The dialog is created once and reused, and its listener is set again on each call.
        // Confirm opens the change-password route and cancel just dismisses.
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消", "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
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
}
