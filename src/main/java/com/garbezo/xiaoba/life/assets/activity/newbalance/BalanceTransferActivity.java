/*
 * Screen that moves money from one of the user's balances, either to their own other balance or to
 * another member found by phone number. initView reads the injected type (1 or 2) to pick titles
 * and labels and binds a custom number keyboard to the amount field. initData loads frequent
 * recipients, the quota and a tip text for type 1. Submitting the keyboard runs checkMsg(false),
 * shows a warning for type 2, then opens a password popup whose completion calls transferMoney.
 * Recipient lookups go through queryMemberInfo, which chains a phone check and a config request
 * before routing to an amount screen. A successful transfer posts a CommonEvent that this screen
 * also receives, and it then finishes.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wj.android.colorcardview.CardView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.BalanceTransferRecordAdapter;
import com.garbezo.xiaoba.life.assets.api.AccountTransferApi;
import com.garbezo.xiaoba.life.assets.api.CheckPhoneApi;
import com.garbezo.xiaoba.life.assets.api.MyselfToTransferApi;
import com.garbezo.xiaoba.life.assets.api.SoonListApi;
import com.garbezo.xiaoba.life.assets.api.TransferConfigApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.BalanceTransferConfigBean;
import com.garbezo.xiaoba.life.assets.bean.MyselfToTransferBean;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.assets.widget.ChooseAccountDialog;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.TargetUserInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 余额转账
 */
public class BalanceTransferActivity extends BaseAssetsActivity implements ChooseAccountDialog.ICallback,
        PasswordView375.OnPasswordInputFinish, EventListener<CommonEvent> {
    /**
     * Total balance of the source account, filled from the "total_balance" extra; checkMsg(true)
     * uses it as the ceiling for the typed amount.
     */
    double maxMoney;
    /**
     * Transferable quota. It starts from the "can_balance" extra, and for type 1
     * getMyselfToTransfer overwrites it with the server's day_total.
     */
    double canMoney;
    /**
     * Values other than 1 fall into the else branches of initView, checkMsg, doCheck and
     * transferMoney, while initData acts only on exactly 1 or 2.
     */
    int type;//1是个人余额id，2是小巴余额id

    /**
     * Mirrors window focus through onWindowFocusChanged, and doCheck forces it to true. The
     * delayed keyboard runnable and the amount focus listener touch the keyboard only while it is
     * true.
     */
    private boolean isUiCreated = false;
    private RelativeLayout rl_choose_tag;
    private TextView text_choose_account, tv_balance_money, tv_can_balance_money, tv_title, tv_title_bar_right_text, tv_deduction_tips, tv_zhuanzhang_tips;//转出账户
    private MoneyEditText et_money;//转账金额
    private ChooseAccountDialog mDialog;
    private PopupWindow popupWindow;
    private PasswordView375 mPasswordView375;
    private IconEditText et_phone_number;//手机号
    private LinearLayout ll_personal, ll_xiaoba;

    private RecyclerView recyclerView;
    private CardView card_view;
    private BalanceTransferRecordAdapter mRecordAdapter;
    /**
     * Frequent recipients from getSoonList. Each success replaces the list, and the item click
     * listener reads it by position.
     */
    private List<TransferRecordBean.RecordList> listBean = new ArrayList<>();
    /**
     * Smallest amount per transfer, taken from once_min. It stays 0.0 until getMyselfToTransfer
     * succeeds, so until then checkMsg(true) applies no minimum.
     */
    private double onceMinMoney;

    private int chooseTag = 1;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    private UserInfoBean mUserInfoBean;
    /**
     * Transfers left today, taken from day_max. While it is 0, checkMsg(true) returns false early
     * for type 1 and checkMsg(false) rejects type 1.
     */
    private int dayMax = 0;

    @Override
    protected void onCreateViewBefore() {
        // Fills type, maxMoney and canMoney from the intent extras. initView and initData read
        // these fields, so they depend on this having run first.
        UIRouterUtils.autowire(this);
        //注册监听事件
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_xiaoba_transfer;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title_bar_right_text = findViewById(R.id.tv_title_bar_right_text);
        tv_title_bar_right_text.setText("转账记录");
        rl_choose_tag = findViewById(R.id.rl_choose_tag);
        card_view = findViewById(R.id.card_view);
        text_choose_account = findViewById(R.id.text_choose_account);
        tv_balance_money = findViewById(R.id.tv_balance_money);
        tv_can_balance_money = findViewById(R.id.tv_can_balance_money);
        tv_deduction_tips = findViewById(R.id.tv_deduction_tips);
        tv_zhuanzhang_tips = findViewById(R.id.tv_zhuanzhang_tips);
        et_money = findViewById(R.id.et_money);
        ll_personal = findViewById(R.id.ll_personal);
        ll_xiaoba = findViewById(R.id.ll_xiaoba);
        recyclerView = findViewById(R.id.recyclerView);
        //页面类型
        if (type == 1) {//个人余额转账
            tv_title.setText("个人余额转账");
            text_choose_account.setText("我的小巴余额");
            tv_deduction_tips.setVisibility(View.GONE);
            tv_can_balance_money.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("小巴余额转账");
            text_choose_account.setText("我的个人余额");
            tv_can_balance_money.setVisibility(View.GONE);
            tv_deduction_tips.setVisibility(View.VISIBLE);
        }
        // The initial label shows the full balance; checkMsg(true) later rewrites it with the
        // remaining amount or an over-balance warning.
        tv_balance_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CustomRecyclerViewDivider(this,
                LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2,
                ConvertUtils.dp2px(15)));
        et_phone_number = findViewById(R.id.et_phone_number);
        //----------------键盘-----------------
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(), et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);
        // After 500 ms the amount field is focused only if the window already has focus. Because
        // isUiCreated is true at that point, refreshKeyboardOutSideTouchable receives false.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);//0.5秒后弹出自定义键盘
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus change is recorded, so losing focus (for example to a dialog) makes the
        // keyboard listeners below skip their work until focus returns.
        isUiCreated = hasFocus;
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_title_bar_right_text,
                R.id.text_choose_account, R.id.tv_btn_next);
        //键盘
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                // checkMsg(false) shows toasts for empty or zero input. Only type 2 gets a
                // confirmation dialog before the password popup; other types go straight to it,
                // and cancelling the dialog does nothing.
                if (checkMsg(false)) {
                    if (type == 2) {
                        //弹出提示
                        activity.showAlert("温馨提示", "资金转入个人余额后，提现将按比例扣除个税，请谨慎操作", "取消", "确定", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                showPayPupWindow();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        showPayPupWindow();
                    }
                }
            }
        });
        //禁止弹出系统键盘
        et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus passes false to refreshKeyboardOutSideTouchable and losing focus
                // passes true. The call is skipped while isUiCreated is false.
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }
                if (hasFocus) {
                    // Hides the system keyboard whenever the amount field gains focus, so only the
                    // custom keyboard shows.
                    hideSoftInputFromWindow();
                }
            }
        });
        //监听输入框
        et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-validates after every edit so the balance and quota labels update as the user
                // types; the boolean result is ignored here.
                checkMsg(true);
            }
        });
    }

    @Override
    public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // Only type 1 loads the recipient list, the quota and the tip text keyed "xbsh_grzz". Type
        // 2 hides the tip view, and any other type does neither.
        if (type == 1) {
            getSoonList();
            getMyselfToTransfer();//查询零钱可转余额
        }
        if (type == 1) {
            getPlatformInfo("xbsh_grzz");//个人余额转账 提示语
        } else if (type == 2) {
            tv_zhuanzhang_tips.setVisibility(View.GONE);
        }
    }

    private void getPlatformInfo(String searchKey) {
        Map<String, String> map = new HashMap<>();
        map.put("serial_num", searchKey);
        PlatformDetailApi api = new PlatformDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean o) {
                // Reads "content" from the response data. An empty or missing value leaves the tip
                // view as it was, and errors are ignored.
                String content = JsonUtils.getJsonObject(o.getData(), "content");
                if (!TextUtils.isEmpty(content)) {
                    tv_zhuanzhang_tips.setVisibility(View.VISIBLE);
                    tv_zhuanzhang_tips.setText(content);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that arrive too quickly after a previous one are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_title_bar_left_icon) {//返回
            finish();
        } else if (i == R.id.tv_title_bar_right_text) {//转账记录
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);//1是个人余额id，2是小巴余额id
            // The record screen receives the same type value this screen was opened with.
            UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/transfer/record", bundle);
        } else if (i == R.id.text_choose_account) {//选择转账类型
            // The dialog is created once with the page type and reused on later taps.
            if (mDialog == null) {
                mDialog = new ChooseAccountDialog(this, type);
                mDialog.setICallback(this);
            }
            // Skips showing the dialog once the activity is finishing. The global density is
            // re-applied just before show so the dialog lays out at the adapted scale.
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                mDialog.show();
            }
        } else if (i == R.id.tv_btn_next) {//下一步
            // Uses the typed phone number; this is the same lookup path as tapping a recipient in
            // the recent list.
            queryMemberInfo(et_phone_number.getText().toString());
        }
    }

    private void hideSoftInputFromWindow() {
        // Hides any soft keyboard attached to the amount field's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }

    /**
     * 弹窗点击
     **/
    @Override
    public void doCheck(int type, ChooseAccountDialog.ChooseTag chooseTag) {
        //1是个人余额id，2是小巴余额id
        if (type == 1) {//个人余额转账
            // Choosing MYSELF makes the amount field focusable again and shows the personal panel.
            // The other choice makes the amount field non-focusable, shows the recipient panel and
            // list card, and reloads the recent list. Every branch sets isUiCreated to true so the
            // focus listener acts at once.
            if (chooseTag == ChooseAccountDialog.ChooseTag.MYSELF) {//我的小巴余额
                isUiCreated = true;
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                et_money.requestFocus();
                text_choose_account.setText("我的小巴余额");
                ll_personal.setVisibility(View.VISIBLE);
                ll_xiaoba.setVisibility(View.GONE);
                card_view.setVisibility(View.GONE);
            } else {//对方个人余额
                isUiCreated = true;
                et_money.setFocusable(false);
                et_money.setFocusableInTouchMode(false);
                text_choose_account.setText("对方个人余额");
                ll_personal.setVisibility(View.GONE);
                ll_xiaoba.setVisibility(View.VISIBLE);
                card_view.setVisibility(View.VISIBLE);
                getSoonList();
            }
        } else {
            if (chooseTag == ChooseAccountDialog.ChooseTag.MYSELF) {//我的个人余额
                isUiCreated = true;
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                et_money.requestFocus();
                text_choose_account.setText("我的个人余额");
                ll_personal.setVisibility(View.VISIBLE);
                ll_xiaoba.setVisibility(View.GONE);
                card_view.setVisibility(View.GONE);
            } else {//对方小巴余额
                isUiCreated = true;
                et_money.setFocusable(false);
                et_money.setFocusableInTouchMode(false);
                text_choose_account.setText("对方小巴余额");
                ll_personal.setVisibility(View.GONE);
                ll_xiaoba.setVisibility(View.VISIBLE);
                card_view.setVisibility(View.VISIBLE);
                getSoonList();
            }
        }
    }

    /**
     * 资金密码
     */
    @Override
    public void inputFinish(String passwordStr) {
        // The password goes straight to transferMoney without any local check.
        transferMoney(passwordStr);
    }

    /**
     * boolean 验证提现金额
     */
    public boolean checkMsg(boolean isCanShowTxt) {
        // Called with true on the live-typing path, which recolors labels and returns a pass flag.
        // Called with false on the submit path, which shows toasts instead.
        if (isCanShowTxt) {
            boolean flag = true;
            String balance_str = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(balance_str)) {
                double balance = Double.parseDouble(balance_str);
                if (type == 1) {//个人余额转账
                    double personalBalance = maxMoney;
                    // Example: with maxMoney 100, typing 30 shows the remaining 70 in grey and
                    // continues to the quota checks. Typing 120 shows the red over-balance text,
                    // sets flag to false and skips the quota checks.
                    if (balance > personalBalance) {
                        flag = false;
                        tv_balance_money.setText("转出金额大于当前余额");
                        tv_balance_money.setTextColor(Color.parseColor("#F9591B"));
                    } else {
                        tv_balance_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(personalBalance - balance)));
                        tv_balance_money.setTextColor(Color.parseColor("#999999"));
                        // With no transfers left today, this returns false without touching
                        // tv_can_balance_money, which keeps the text set by getMyselfToTransfer.
                        if (dayMax <= 0) {
                            return false;
                        }
                        // Example: with onceMinMoney 1.0 and canMoney 3, typing 0.5 shows the red
                        // minimum message and typing 5 shows the red quota message. Typing 2
                        // restores the grey quota label and falls through to return flag as true.
                        if (balance < onceMinMoney){
                            tv_can_balance_money.setText(String.format("转账金额最小为%s", onceMinMoney));
                            tv_can_balance_money.setTextColor(Color.parseColor("#F9591B"));
                            return false;
                        } else {
                            if (balance > canMoney) {
                                tv_can_balance_money.setText("您转账额度不足");
                                tv_can_balance_money.setTextColor(Color.parseColor("#F9591B"));
                                return false;
                            }
                            tv_can_balance_money.setText(String.format("可转余额 ￥%s", StringUtils.formatBalance2(canMoney)));
                            tv_can_balance_money.setTextColor(getResources().getColor(R.color.text_ABABAB));
                        }
                    }
                } else {//小巴余额转账
                    // Type 2 checks only against the balance, with no minimum, quota or daily
                    // count.
                    double smallBalance = maxMoney;
                    if (balance > smallBalance) {
                        flag = false;
                        tv_balance_money.setText("转出金额大于当前余额");
                        tv_balance_money.setTextColor(Color.parseColor("#F9591B"));
                    } else {
                        tv_balance_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(smallBalance - balance)));
                        tv_balance_money.setTextColor(Color.parseColor("#999999"));
                    }
                }
            } else {
                // Empty input resets both labels to the full balance and quota, and flag stays
                // true.
                tv_balance_money.setText(String.format("当前余额 ￥%s", StringUtils.formatBalance2(maxMoney)));
                tv_balance_money.setTextColor(Color.parseColor("#999999"));
                tv_can_balance_money.setText(String.format("可转余额 ￥%s", StringUtils.formatBalance2(canMoney)));
                tv_can_balance_money.setTextColor(getResources().getColor(R.color.text_ABABAB));
            }
            return flag;
        } else {
            // Submit path: rejects empty input, then a zero amount, then type 1 when the daily
            // count or quota is used up.
            String balance_str = StringUtils.getEditTextStr(et_money);
            if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
                showToast("请输入提现金额");
                return false;
            }
            if (!TextUtils.isEmpty(balance_str)) {
                double balance = Double.parseDouble(balance_str);
                // Any text that parses to zero is rejected, so both "0" and "0.00" show the toast.
                if (balance == 0) {
                    showToast("提现金额不能为0");
                    return false;
                }
            }
            if (type == 1) {//个人余额转账
                // Type 1 is blocked when either the daily count or the quota is used up.
                if (dayMax == 0 || canMoney <= 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * boolean 验证提现金额
     */
    private boolean checkMsg() {
        String balance_str = StringUtils.getEditTextStr(et_money);
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_money))) {
            showToast("请输入提现金额");
            return false;
        }
        if (!TextUtils.isEmpty(balance_str)) {
            double balance = Double.parseDouble(balance_str);
            if (balance == 0) {
                showToast("提现金额不能为0");
                return false;
            }
        }
        return true;
    }

    /**
     * 释放键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription made in onCreateViewBefore, then releases the custom
        // keyboard.
        EventManager.getInstance().unsubscribe(this);
        if (keyboardPopupWindow != null) {
            keyboardPopupWindow.releaseResources();
        }
    }

    /**
     * 弹出密码键盘
     */
    private void showPayPupWindow() {
        // A new password view and popup are built on each call. The popup is created focusable, so
        // the view can receive key events.
        mPasswordView375 = new PasswordView375(this);
        mPasswordView375.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordView375, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view_popuwindow_bg = mPasswordView375.findViewById(R.id.view_popuwindow_bg);
        //忘记密码
        View tv_forget_password = mPasswordView375.findViewById(R.id.tv_forget_pay_password);
        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        //点击空白处 关闭弹窗
        view_popuwindow_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the background closes the popup. Returning false lets the touch
                // keep dispatching.
                closePopupWindow();
                return false;
            }
        });
        //点击关闭
        mPasswordView375.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        //PopupWindow监听返回事件
        mPasswordView375.setFocusable(true);
        mPasswordView375.setFocusableInTouchMode(true);
        mPasswordView375.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key closes the popup; the event is not marked as consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordView375, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 输入密码关闭弹窗
     **/
    private void closePopupWindow() {
        // Acts only while the popup is showing, so repeated calls are harmless. Each close also
        // hides the soft keyboard.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * 查询可转账金额   1218
     */
    private void getMyselfToTransfer() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The request is sent with "type" set to the string "1218".
        params.put("type", "1218");
        MyselfToTransferApi api = new MyselfToTransferApi(params);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean o) {
                if (null != o) {
                    MyselfToTransferBean bean = o.getDataAsBean(MyselfToTransferBean.class);
                    // The three values are parsed from strings in the response bean. Example:
                    // canMoney 50 with dayMax 3 shows the grey quota label. canMoney 0 shows the
                    // no-quota toast whatever dayMax is. canMoney 50 with dayMax 0 shows the count
                    // toast.
                    canMoney = Double.valueOf(bean.getDay_total());
                    dayMax = Integer.valueOf(bean.getDay_max());
                    onceMinMoney = Double.valueOf(bean.getOnce_min());
                    if (canMoney > 0 && dayMax > 0) {
                        tv_can_balance_money.setText(String.format("可转余额 ￥%s", StringUtils.formatBalance2(canMoney)));
                        tv_can_balance_money.setTextColor(getResources().getColor(R.color.text_ABABAB));
                    } else if (canMoney <= 0) {
                        showToast("您暂无转账额度");
                        tv_can_balance_money.setText("您暂无转账额度");
                        tv_can_balance_money.setTextColor(Color.parseColor("#F9591B"));
                    } else {
                        showToast("您转账次数不足");
                        tv_can_balance_money.setText("您转账次数不足");
                        tv_can_balance_money.setTextColor(Color.parseColor("#F9591B"));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
                // On error the quota drops to 0, and dayMax keeps its earlier value (0 before any
                // success). Either way, checkMsg(false) then rejects type 1.
                canMoney = Double.valueOf("0.0");
                tv_can_balance_money.setText(String.format("可转余额 ￥%s", StringUtils.formatBalance2(canMoney)));
            }
        });
    }

    /**
     * 常用转账列表
     */
    private void getSoonList() {
        SoonListApi mApi = new SoonListApi();
        // The request shows a progress indicator while it runs.
        mApi.setShowProgress(true);
        mApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean o) {
                // An empty list hides the card. A non-empty list gets a new adapter on each call,
                // and tapping a row runs queryMemberInfo with that row's mobile number.
                listBean = o.getDataAsList(TransferRecordBean.RecordList.class);
                if (listBean.size() == 0) {
                    card_view.setVisibility(View.GONE);
                } else {
                    mRecordAdapter = new BalanceTransferRecordAdapter(activity, listBean);
                    mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            queryMemberInfo(listBean.get(position).getMobile());
                        }
                    });
                    recyclerView.setAdapter(mRecordAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {
                // If loading fails, the card is hidden.
                card_view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 转账
     *
     * @param password 支付密码
     */
    private void transferMoney(String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The parameters are filled only when user info was loaded; otherwise the request is sent
        // with an empty map.
        if (mUserInfoBean != null) {
            if (type == 1) { // 1是个人余额id，2是小巴余额id
                // The type chooses the pair of sender_type and receiver_type values: (1, 18) for
                // type 1 and (2, 1) for any other type.
                params.put("sender_type", 1);
                params.put("receiver_type", 18);
            } else {
                params.put("sender_type", 2);
                params.put("receiver_type", 1);
            }
            // The amount is sent as the raw field text, not as a parsed number.
            params.put("balance", et_money.getText().toString());
            params.put("traders_password", password);
            params.put("receiver_member_id", String.valueOf(mUserInfoBean.getId()));
        }
        AccountTransferApi mApi = new AccountTransferApi(params);
        mApi.setShowProgress(true);
        mApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean o) {
                AssetsNumberBean.AssetsNumberInfo bean = o.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                // A null bean leaves the popup open and does nothing else. On success the popup
                // closes, the event is posted, the success screen opens with the amount, username
                // and remark, and this screen finishes.
                if (bean != null) {
                    closePopupWindow();
                    //通知转账完成
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_TRANSFER_SUCCESS));
                    Bundle bundle = new Bundle();
                    bundle.putString("money", et_money.getText().toString());
                    bundle.putString("mobile", mUserInfoBean.getUsername());
                    bundle.putString("remark", type == 1 ? "已转到小巴余额" : "已转到个人余额");
                    UIRouterUtils.openRouterUri(BalanceTransferActivity.this, "xblife://assets/balance/transfer/success", bundle);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the popup closes and the server message is shown, so the user must
                // submit again to retry.
                closePopupWindow();
                showToast(e.getDisplayMessage());
            }
        });
    }

    private void queryMemberInfo(final String phone) {
        // This is an exact string comparison with the user's username, so any extra characters let
        // the lookup proceed.
        if (phone.equals(mUserInfoBean.getUsername())) {
            showToast("不能给自己转账");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The "type" parameter is fixed at "1" whatever the page type is.
        params.put("type", "1");

        CheckPhoneApi api = new CheckPhoneApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                TargetUserInfoBean member = result.getDataAsBean(TargetUserInfoBean.class);
                // Two checks run in order: is_auth must be 1, then finance_account_status must be
                // 1. Only then is the raw response data passed on as "user_info".
                if (member.getIs_auth() != 1) {
                    ToastUtils.showToast("对方账户未实名，暂不可转账！");
                } else {
                    //账户状态
                    if (member.getFinance_account_status() != 1) {
                        ToastUtils.showToast("对方账户状态异常，暂不可转账！");
                    } else {
                        final Bundle bundle = new Bundle();
                        bundle.putString("user_info", result.getData());

                        Map<String, Object> params = new HashMap<>();
                        // The config request sends the page type as an int.
                        params.put("type", type);
                        TransferConfigApi api = new TransferConfigApi(params);
                        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                            @Override
                            public void onSuccess(CommonBean result) {
                                BalanceTransferConfigBean mBean = result.getDataAsBean(BalanceTransferConfigBean.class);
                                if (mBean != null) {
                                    // day_total and once_min are formatted to two decimals for the
                                    // amount screen. A day_max that parses to 0 blocks the route
                                    // and shows a toast instead.
                                    String day_total = StringUtils.formatBalanceKeep2(mBean.getDayTotal());
                                    String once_min = StringUtils.formatBalanceKeep2(mBean.getOnceMin());
                                    if (Integer.parseInt(mBean.getDayMax()) == 0) {
                                        //今日转账次数已超过最大限制
                                        ToastUtils.showToast("今日转账次数已超过最大限制！");
                                    } else {
                                        // "from" carries the page type to the amount screen.
                                        bundle.putInt("from", type);
                                        bundle.putString("day_total", day_total);
                                        bundle.putString("once_min", once_min);
                                        UIRouterUtils.openRouterUri(activity, "xblife://assets/transfer/amount", bundle);
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                showToast(e.getDisplayMessage());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Any error code other than this one shows the server's display message.
                if (e.getCode() == 200083) {//用户不存在
                    showToast("账户不存在");
                } else {
                    showToast(e.getDisplayMessage());
                }
            }
        });
    }


    /**
     * 转账完成后关闭页面
     **/
    @Override
    public void onEvent(CommonEvent event) {
        // Finishes on any transfer success event, including the one this screen posts from
        // transferMoney.
        if (EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            finish();
        }
    }
}
