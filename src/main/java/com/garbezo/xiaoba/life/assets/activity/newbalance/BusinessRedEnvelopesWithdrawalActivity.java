/*
 * Screen that withdraws or transfers out a business balance, with the mode chosen by the injected
 * type: 1 withdraws red envelopes, 2 transfers red envelopes out, and 3 transfers points out.
 * onCreateViewBefore fills the extras and subscribes to events, initView binds views and builds a
 * numeric keypad popup over et_money, and initData sets the labels for the mode and, for type 1,
 * requests the fee config. Every edit runs checkMsg, which checks the amount against maxMoney and
 * rewrites the hint line under the input. On keypad submit, types 1 and 2 open a pay-password
 * popup whose completion calls transferMoney, while type 3 calls it directly. A successful request
 * shows a toast, closes the popup and finishes the activity.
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
import com.garbezo.xiaoba.life.assets.api.BusinessIntegralWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.BusinessRedBalanceWithdrawApi;
import com.garbezo.xiaoba.life.assets.api.BusinessRedBalanceWithdrawOutApi;
import com.garbezo.xiaoba.life.assets.api.BusinessWithdrawRedConfigApi;
import com.garbezo.xiaoba.life.assets.bean.MoneyConfigBusinessBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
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
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BusinessRedEnvelopesWithdrawalActivity extends BaseAssetsActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {

    private boolean isUiCreated = false;
    /**
     * Set from the "maxMoney" extra; it is the upper bound in checkMsg, the base of the fee and
     * remaining previews, and the value the "all" button fills in.
     */
    double maxMoney;

    /**
     * Mode selector; in transferMoney any value other than 1 or 2 takes the points branch, but
     * only 1, 2 and 3 get labels in initData.
     */
    int type;

    /**
     * transferMoney adds this only when it is non-empty, whereas getWithdrawConfig always puts it,
     * even when it is null.
     */
    String agent_id;


    /**
     * Stays 0 when no user info is available.
     */
    private int memberId;
    private TextView tv_title;
    private LinearLayout ll_privacy;
    private ImageView iv_agree_status_icon;
    /**
     * Toggling this only swaps the icon; the privacy row holding it is hidden in initView.
     */
    private boolean isAgreeProtocol = false;
    private TextView text_type_str;
    private ImageView iv_bind_img;
    private TextView text_bind_account;
    private MoneyEditText et_money;
    private TextView tv_can_cash_total_money;
    private TextView tv_top_content_txt;
    private LinearLayout ll_bottom_tishi;
    private TextView tv_all_money;
    private TextView tv_tixian_name;
    private LinearLayout ll_top_content;
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    /**
     * Null until the config request succeeds; checkMsg skips the fee preview while it is null.
     */
    private MoneyConfigBusinessBean mConfigBean; //钱包配置
    private PasswordView375 mPasswordView375;
    private UserInfoBean userData;
    private PopupWindow popupWindow;

    @Override
    protected void onCreateViewBefore() {
        // Fills maxMoney, type and agent_id through the generated injector, so these fields hold
        // intent values before initData reads them.
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy, so the event manager stops holding this
        // activity once it is destroyed.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_business_withdrawal;
    }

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
        ll_bottom_tishi = findViewById(R.id.ll_bottom_tishi);


        tv_tixian_name = findViewById(R.id.tv_tixian_name);
        tv_top_content_txt = findViewById(R.id.tv_top_content_txt);
        ll_top_content = findViewById(R.id.ll_top_content);
        tv_all_money = findViewById(R.id.tv_all_money);


        //初始化键盘弹出框
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(),
                et_money, false, true);
        keyboardPopupWindow.setPointerLength(2);
        keyboardPopupWindow.setButtonColor(R.drawable.assets_selector_ok_click_blue);

        //Activity加载完后不会弹起软件盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(false);

                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);

        //是否需要同意协议
        ll_privacy.setVisibility(View.GONE);
        ll_bottom_tishi.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // Type 1 leaves the hint line for the config callback to fill, while types 2 and 3 show
        // maxMoney in it at once.
        if (type == 1) {
            tv_title.setText("红包提现");
            text_type_str.setText("提现至：");
            tv_tixian_name.setText("提现红包数");
            tv_all_money.setText("全部提现");
            ll_top_content.setVisibility(View.GONE);
            et_money.setHint("请输入提现红包");
            text_bind_account.setText("个人红包");

            getWithdrawConfig();
        } else if (type == 2) {
            tv_title.setText("红包转出");
            text_type_str.setText("转出至：");
            tv_tixian_name.setText("转出红包数");
            tv_all_money.setText("全部转出");
            tv_top_content_txt.setText("转出后的红包可前往销巴生活app-个人主页-红包查看");
            ll_top_content.setVisibility(View.VISIBLE);
            et_money.setHint("请输入转出红包");
            text_bind_account.setText("个人红包");

            tv_can_cash_total_money.setText(String.format("剩余：￥%s", StringUtils.formatBalance2(maxMoney)));
        } else if (type == 3) {
            tv_top_content_txt.setText("转出后的积分可前往销巴生活app-个人主页-积分查看");
            text_type_str.setText("转出至：");
            tv_tixian_name.setText("转出积分数");
            tv_all_money.setText("全部转出");
            tv_title.setText("积分转出");
            text_bind_account.setText("个人积分");
            et_money.setHint("请输入转出积分");
            tv_can_cash_total_money.setText(String.format("当前积分：￥%s", StringUtils.formatBalance2(maxMoney)));


        }


        // When user info is null, memberId keeps its default.
        userData = UserServiceUtils.obtainUserInfo();
        if (userData != null) {
            memberId = userData.getInfos().getMember_id();
        }
    }

    @Override
    public void initListener() {

        addClickListener(R.id.iv_title_bar_left_icon, R.id.ll_bind, R.id.tv_all_money,
                R.id.iv_agree_status_icon, R.id.tv_privacy_agreement);



        // Submission goes ahead only when checkMsg passes; type 3 sends an empty traderCode
        // because it asks for no password.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                if (checkMsg()) {
                    if (type == 1 || type == 2) {
                        showPayPupWindow();
                    } else {
                        transferMoney("");
                    }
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
            public void afterTextChanged(Editable editable) {
                // Refreshes the hint line after each change; the boolean result is ignored here.
                checkMsg();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops rapid repeated clicks before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();

        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_all_money) { //全部提现按钮
            // Fills the whole balance with two-decimal formatting, which also triggers checkMsg
            // through the watcher, then shows the keypad and moves the cursor to the end.
            et_money.setText(StringUtils.formatBalance2(maxMoney));
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.show();
                StringUtils.setCursorAfter(et_money);
            }
        } else if (id == R.id.iv_agree_status_icon) {
            isAgreeProtocol = !isAgreeProtocol;
            iv_agree_status_icon.setImageResource(
                    isAgreeProtocol ? R.mipmap.assets_protocol_selected : R.mipmap.assets_protocol_default);
        } else if (id == R.id.tv_privacy_agreement) {//查看协议
            Bundle bd = new Bundle();
            bd.putString("url", Html5Url.PERSONAL_AGREEMENT);
            bd.putBoolean("change_title", true);
            bd.putBoolean("show_title", false);
            bd.putString("title_text", "个税缴扣服务协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bd);
        }


    }

    @Override
    public void inputFinish(String passwordStr) {
        transferMoney(passwordStr);
    }


    /**
     * 校验金额
     */
    public boolean checkMsg() {
        // Empty input returns false and leaves the hint line as it is. Input above maxMoney turns
        // the hint orange and returns false. Otherwise it shows a preview in grey and returns
        // true.
        String money = StringUtils.getEditTextStr(et_money);
        if (!TextUtils.isEmpty(money)) {
            double num = Double.parseDouble(money);
            if (num > maxMoney) {
                if (type == 1) {
                    tv_can_cash_total_money.setText("提现红包大于当前红包");
                } else if (type == 2) {
                    tv_can_cash_total_money.setText("转出红包大于当前红包");
                } else if (type == 3) {
                    tv_can_cash_total_money.setText("转出积分大于当前积分");
                }
                tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                return false;
            }
            if (type == 1 && mConfigBean != null) {
                // Amount after the fee rate, e.g. num 100 and rate 0.02 give 100 - 2 = 98.
                double getMoney = num - mConfigBean.getWithdraw_rate().doubleValue() * num;
                tv_can_cash_total_money.setText(String.format("扣除手续费后到账：￥%s", StringUtils.formatBalance2(getMoney)));
            } else if (type == 2) {
                // Balance left after this amount, e.g. maxMoney 50 and num 20 give 30.
                double syMoney = maxMoney - num;
                tv_can_cash_total_money.setText(String.format("剩余 ￥%s", StringUtils.formatBalance2(syMoney)));

            } else if (type == 3) {
                // Here maxMoney is inserted unformatted, unlike the formatted value initData
                // shows.
                tv_can_cash_total_money.setText(String.format("当前积分：￥%s", maxMoney));
            }
            tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));        //恢复颜色
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹出密码框
     */
    private void showPayPupWindow() {
        // A new password view and full-screen focusable popup are built on every call and shown
        // anchored at the bottom.
        mPasswordView375 = new PasswordView375(this);
        mPasswordView375.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordView375, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View vPopuwindowBg = mPasswordView375.findViewById(R.id.view_popuwindow_bg);
        mPasswordView375.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        // Any touch on the background closes the popup; returning false lets the touch go on being
        // dispatched.
        vPopuwindowBg.setOnTouchListener(new View.OnTouchListener() {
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
        mPasswordView375.setFocusable(true);
        mPasswordView375.setFocusableInTouchMode(true);
        // Focus is requested above so that this listener receives the back key, which closes the
        // popup.
        mPasswordView375.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(mPasswordView375, Gravity.BOTTOM, 0, 0);
    }

    private void closePopupWindow() {
        // Does nothing when no popup exists or it is already dismissed, so the success callback
        // can call this for type 3 as well.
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
     * 提交提现
     */
    private void transferMoney(String traderCode) {
        Map<String, Object> params = new HashMap<>();

        BaseApi api = null;
        //api对象初始化
        if (type == 1 || type == 2) { //个人提现&&个人转出
            //提现
            params.put("money", Objects.requireNonNull(et_money.getText()).toString());
            if (!TextUtils.isEmpty(agent_id)) {
                params.put("agent_id", agent_id);
            }
            params.put("traderCode", traderCode);
            if (type == 1) {//个人红包提现
                api = new BusinessRedBalanceWithdrawApi(params);
            } else {//个人红包转出
                api = new BusinessRedBalanceWithdrawOutApi(params);
            }

        } else {//个人积分转出
            // The points branch sends the amount under "credits" and carries no traderCode.
            params.put("credits", Objects.requireNonNull(et_money.getText()).toString());
            if (!TextUtils.isEmpty(agent_id)) {
                params.put("agent_id", agent_id);
            }

            api = new BusinessIntegralWithdrawApi(params);
        }


        // Shows a wrapped progress indicator while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (type == 1) {
                    ToastUtils.showToast("红包提现成功");
                } else if (type == 2) {
                    ToastUtils.showToast("红包转出成功");
                } else if (type == 3) {
                    ToastUtils.showToast("积分转出成功");
                }

                // Closes the password popup before finishing the activity.
                closePopupWindow();
                finish();
            }


            @Override
            public void onError(ApiException exception) {

            }
        });

    }

    //获取提现配置
    private void getWithdrawConfig() {
        Map<String, Object> params = new HashMap<>();
        // Called only from the type 1 branch of initData, so "type" is always 1 in this request.
        params.put("agent_id", agent_id);
        if (type == 1) {
            params.put("type", 1);
        }

        BusinessWithdrawRedConfigApi api = new BusinessWithdrawRedConfigApi(params);
        HttpUtils.doHttp(this.activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    mConfigBean = bean.getDataAsBean(MoneyConfigBusinessBean.class);

                    // Preview for withdrawing the full balance, e.g. maxMoney 200 and rate 0.05
                    // give 200 - 10 = 190.
                    double getMoney = maxMoney - maxMoney * mConfigBean.getWithdraw_rate().doubleValue();
                    tv_can_cash_total_money.setText(String.format("扣除手续费后到账：￥%s", StringUtils.formatBalance2(getMoney)));

                    // When the server's withdraw_max is 0 or less, a toast says today's withdrawal
                    // count is used up.
                    double maxMon = Double.parseDouble(mConfigBean.getWithdraw_max());

                    if (maxMon <= 0) {
                        showToast("今日提现次数已满");
                    }


                } catch (Exception e) {
                    // Any failure in parsing or display is logged here; mConfigBean may already
                    // have been set by then.
                    LogUtils.e(e);
                }
            }


            @Override
            public void onError(ApiException exception) {

            }
        });
    }


    @Override
    public void onEvent(CommonEvent event) {

    }

}
