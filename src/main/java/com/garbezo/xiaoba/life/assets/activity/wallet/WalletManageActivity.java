/*
 * Runs the wallet management screen. On load it fetches the bound bank cards and the balance over
 * HTTP, shows the cards in a swipeable list, and sends clicks to other screens by router URI.
 * Removing a card is a chain of steps. The adapter's deleted callback stores the position and
 * requests a random key. A successful key opens a password popup backed by a secure keyboard
 * field. Finishing input sends the card id with the encrypted password, and success reloads the
 * list and leaves manage mode. Bus events reload the cards or the balance, or close the screen on
 * logout.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.SwipeBankCardAdapter;
import com.garbezo.xiaoba.life.assets.api.AccountBindsApi;
import com.garbezo.xiaoba.life.assets.api.BindBankApi;
import com.garbezo.xiaoba.life.assets.api.DefaultBankCardApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.helper.WeSwipe;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.WalletInfoApi;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.PasswordWalletView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Describe: 银联钱包管理
 */
public class WalletManageActivity extends BaseAssetsActivity implements SwipeBankCardAdapter.BankCardItemListener,
        PasswordWalletView.OnPasswordInputFinish, EventListener<CommonEvent> {


    private TextView tv_title;
    private TextView tv_title_right;
    private TextView tv_current_balance;
    private TextView tv_manage;

    private RecyclerView recyclerView;
    private SwipeBankCardAdapter mCardAdapter;
    /**
     * True while the list is in manage mode. Swipe is disabled in that mode, and the adapter is
     * told through setManage.
     */
    private boolean isCheckManage = false;
    /**
     * Positions reported by the adapter callbacks are used as indexes into this list. It is
     * cleared and refilled in place on each successful reload.
     */
    private List<AccountBindsBean.YztCustomer> mYztCustomerList = new ArrayList<>();
    /**
     * Raw balance string from the last successful balance response. It stays null until one
     * arrives, and the withdrawal click checks it to decide whether to fetch again.
     */
    private String walletBalance;
    /**
     * Secure input field. Its encrypted content, not the popup's typed string, is what gets sent
     * as the password.
     */
    private PassGuardEdit et_wallet_pwd;
    private PopupWindow popupWindow;
    private PasswordWalletView mPasswordWalletView;
    /**
     * Key from the latest random-key request. It is sent as random_key together with the
     * ciphertext when a card is removed.
     */
    private String randomKey;
    private WalletRandomBean randomBean;
    /**
     * Position captured when deletion starts and read back only after the password has been
     * entered.
     */
    private int deletedPosition;
    private AccountBindsBean bindsBean;
    /**
     * The first key fully sets up the secure keyboard and its callbacks. Later keys only reset the
     * key on the same field.
     */
    private boolean isFirst = true;
    /**
     * Swipe helper attached to the list. It is switched off in manage mode and on again when that
     * mode ends.
     */
    private WeSwipe attach;

    @Override
    protected void onCreateViewBefore() {
        // Injects routed parameters and subscribes to CommonEvent before the views are built.
        // onDestroy removes the subscription.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_manage;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title_right = findViewById(R.id.tv_title_bar_right_text);
        et_wallet_pwd = findViewById(R.id.et_wallet_pwd);
        tv_title.setText("银联钱包");
        tv_title_right.setText("设置");
        tv_manage = findViewById(R.id.tv_manage);
        tv_current_balance = findViewById(R.id.tv_current_balance);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mCardAdapter = new SwipeBankCardAdapter(this);
        // This activity receives the adapter's deleted and setDefault callbacks.
        mCardAdapter.setDeletedItemListener(this);
        recyclerView.setAdapter(mCardAdapter);

        attach = WeSwipe.attach(recyclerView);
        mCardAdapter.setWeSwipe(attach);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_title_bar_right_text, R.id.rl_add_card,
                R.id.tv_wallet_detail, R.id.tv_manage, R.id.tv_btn_withdrawal, R.id.iv_rules);

    }


    @Override
    public void initData() {
        // Both requests are started independently, and neither waits for the other.
        getAccountBinds();
        getWalletMoney();
    }

    @Override
    public void deleted(int position) {
        // The card is removed only after the payment password has been entered
        deletedPosition = position;
        getWalletRandom();
    }

    @Override
    public void setDefault(int position) {
        setDefaultBankCard(position);
    }

    /**
     * 删除银行卡
     */
    private void doRemoveBind(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mYztCustomerList.get(position).getId());
        // The password is the ciphertext taken from the secure field, paired with the randomKey
        // that was used to set it up.
        map.put("password", et_wallet_pwd.getRSAAESCiphertext());
        map.put("random_key", randomKey);
        map.put("type", 3);
        BindBankApi api = new BindBankApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // On success the list is reloaded from the server rather than edited locally.
                // Manage mode then ends and the popup closes, which also clears both password
                // inputs.
                getAccountBinds();
                setSlideLeft();
                closePopupWindow();
            }

            @Override
            public void onError(ApiException error) {
                // On failure only the popup is closed. The list and manage mode stay as they were.
                closePopupWindow();
            }
        });
    }

    /**
     * 设置默认的银行卡
     */
    private void setDefaultBankCard(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mYztCustomerList.get(position).getId());
        map.put("default_card", 1);
        DefaultBankCardApi api = new DefaultBankCardApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Same follow-up as a removal: reload the list from the server, then leave manage
                // mode.
                getAccountBinds();
                setSlideLeft();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Resets the screen to normal swipe mode, the same state that tapping the manage button while
     * managing produces.
     */
    private void setSlideLeft() {
        isCheckManage = false;
        tv_manage.setText("管理");
        attach.setEnable(true);
        mCardAdapter.setManage(isCheckManage);
        mCardAdapter.setWeSwipe(attach);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Runs after the base class handling, so fast repeated taps on the same view are dropped
        // here.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (id == R.id.iv_title_bar_left_icon) { // 关闭当前activity
            finish();
        } else if (id == R.id.tv_title_bar_right_text) { // 跳转到钱包设置页面
            UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/setting");
        } else if (id == R.id.rl_add_card) { // 跳转到绑定银行卡
            Bundle bundle = new Bundle();
            bundle.putBoolean("wallet_status", true);
            UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/new/bind/bank_card", bundle);
        } else if (id == R.id.tv_wallet_detail) { // 跳转到明细
            UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/details");
        } else if (id == R.id.tv_btn_withdrawal) {
            // Withdrawal needs at least one bound card and a loaded balance. If the balance is
            // missing, it is fetched again and the tap does nothing more.
            if (mYztCustomerList.size() == 0) {
                showToast("请添加银行卡");
                return;
            }
            if (walletBalance == null) {
                // The balance has not been loaded yet, so request it again.
                getWalletMoney();
                return;
            }
            Bundle bundle = new Bundle();
            // The balance string is passed on as a double, e.g. "12.50" becomes 12.5.
            bundle.putDouble("total_balance", Double.parseDouble(walletBalance));
            UIRouterUtils.openRouterUri(this, "xblife://assets/wallet/to/bank", bundle);
        }  else if (id == R.id.tv_manage) {
            // The button text names what the next tap will do: "完成" while managing, "管理"
            // otherwise.
            isCheckManage = !isCheckManage;
            if (isCheckManage) {
                tv_manage.setText("完成");
                attach.setEnable(false);
            } else {
                tv_manage.setText("管理");
                attach.setEnable(true);
            }
            mCardAdapter.setManage(isCheckManage);
            mCardAdapter.setWeSwipe(attach);
        } else if (id == R.id.iv_rules) { // 钱包介绍
            Bundle bundle = new Bundle();
            bundle.putString("url", BaseUrlType.getWalletHtml5() + "wallet/help");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }



    /**
     * 获取随机数
     */
    private void getWalletRandom() {
        // Only a success callback is supplied. Each success builds and shows a new password popup.
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (isFirst) {
                    // The action callback pads the password view above the keyboard height while
                    // the keyboard is up, and closes the popup when it hides. The input callback
                    // mirrors each key into the password view.
                    WalletServiceUtils.initSetPassGuard(randomKey,randomBean.getData().getKey(),et_wallet_pwd,
                            new doAction() {
                        @Override
                        public void doActionFunction() {
                            if (et_wallet_pwd.isKeyBoardShowing()) {
                                // mPasswordWalletView is the view from the latest showPayPupWindow
                                // call, which runs before the keyboard is started.
                                mPasswordWalletView.setPadding(0,0,0,et_wallet_pwd.getKeyboardHeight());
                            } else {
                                closePopupWindow();
                            }
                        }
                    }, new SynKeyboardInput() {
                        @Override
                        public void synKeyboardInput(String s) {
                            // A "backspace" token removes one digit. Any other key resends the
                            // field's whole current text to the view.
                            if ("backspace".equals(s)) {
                                mPasswordWalletView.deleteInput();
                            } else {
                                mPasswordWalletView.getPass(
                                        et_wallet_pwd.getText().toString());
                            }
                        }
                    });
                    isFirst = false;
                }else {
                    WalletServiceUtils.initSetKey(randomKey,randomBean.getData().getKey(),et_wallet_pwd);
                }
                showPayPupWindow();
            }
        });
    }

    /**
     * 获取钱包余额
     */
    private void getWalletMoney() {
        WalletInfoApi api = new WalletInfoApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // The balance is read as a string from the data JSON. A failure here is only
                    // logged, and the label is left as it was.
                    walletBalance = JsonUtils.getJsonObject(bean.getData(), "balance");
                    StringUtils.setNotNullText(tv_current_balance, StringUtils.formatBalanceKeep2(walletBalance));
                } catch (Exception e) {
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the label shows whatever walletBalance last held.
                StringUtils.setNotNullText(tv_current_balance, StringUtils.formatBalanceKeep2(walletBalance));
            }
        });
    }

    /**
     * 弹出密码输入框
     */
    private void showPayPupWindow() {
        // A fresh view and popup are created for every prompt, and the fields always point to the
        // newest ones.
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);

        // The final true makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(mPasswordWalletView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        mPasswordWalletView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletServiceUtils.getResetPasswordUrl(activity);
            }
        });
        // Any touch on the background closes the popup. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back closes the popup. Returning false leaves the event for other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });

        popupWindow.showAtLocation(mPasswordWalletView, Gravity.BOTTOM, 0, 0);
        // Opens the secure keyboard. The show/hide callback set in getWalletRandom then pads the
        // view or closes the popup.
        et_wallet_pwd.StartPassGuardKeyBoard();
    }

    /**
     * 关闭弹出的密码框
     */
    private void closePopupWindow() {
        // Only acts while the popup is showing. Once the first of the several closing paths has
        // run, later calls do nothing. Dismissing also stops the keyboard and empties both inputs,
        // so the next prompt starts blank.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            mPasswordWalletView.clearPassword();
        }
    }

    /**
     * 完成密码输入
     */
    @Override
    public void inputFinish(String passwordStr) {
        // The typed string is ignored. doRemoveBind reads the ciphertext from the secure field and
        // uses the position stored by deleted.
        doRemoveBind(deletedPosition);
    }

    /**
     * 获取绑定的银行卡信息
     */
    private void getAccountBinds() {
        AccountBindsApi api = new AccountBindsApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Null data keeps the current list. Otherwise the list is replaced with the cards
                // from the server.
                if (bean.getData() != null) {
                    mYztCustomerList.clear();
                    bindsBean = bean.getDataAsBean(AccountBindsBean.class);
                    mYztCustomerList.addAll(bindsBean.getYztCustomer());
                    mCardAdapter.setList(mYztCustomerList);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // WALLET_REFRESH reloads the cards, WALLET_TO_BANK reloads the balance, and FINISH_LOGOUT
        // closes this screen.
        if (EventType.WALLET_REFRESH == commonEvent.getType()) {
            getAccountBinds();
        } else if (EventType.WALLET_TO_BANK == commonEvent.getType()) {
            getWalletMoney();
        } else if (EventType.FINISH_LOGOUT == commonEvent.getType()) {
            finish();
        }
    }
}
