/*
 * Shows the user's bound bank cards with the wallet balance, and lets them set a default card,
 * remove a card, withdraw, and open wallet pages. The card list comes from getAccountBinds, which
 * runs on start, after a default-card change, and whenever a wallet-refresh or binding-state event
 * arrives. Removing a card is a chain: deleted records the position and opens a PIN popup,
 * inputFinish sends the PIN for verification, and on success unbindYSECard posts a binding-state
 * event that reloads the list. A manage toggle switches the adapter between swipe mode and manage
 * mode. One shared popupWindow field holds whichever password popup was opened last.
 */
package com.garbezo.xiaoba.life.assets.activity.ysemanage;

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
import com.garbezo.xiaoba.life.assets.adapter.SwipeYseBankCardAdapter;
import com.garbezo.xiaoba.life.assets.api.BankQueryApi;
import com.garbezo.xiaoba.life.assets.api.BindBankApi;
import com.garbezo.xiaoba.life.assets.api.BindBankListApi;
import com.garbezo.xiaoba.life.assets.api.DefaultYseBankCardApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.AccountYseBindsBean;
import com.garbezo.xiaoba.life.assets.bean.BankBindsListBean;
import com.garbezo.xiaoba.life.assets.bean.BankQueryInfoBean;
import com.garbezo.xiaoba.life.assets.bean.UnbindBankCardBean;
import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;
import com.garbezo.xiaoba.life.assets.helper.WeSwipe;
import com.garbezo.xiaoba.life.assets.service.IWalletRandomService;
import com.garbezo.xiaoba.life.assets.utils.WalletServiceUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.CancleYSEBindApi;
import com.garbezo.xiaoba.life.component.api.WalletInfoApi;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.http.api.VerificationPayPasswordApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.PasswordView375;
import com.garbezo.xiaoba.life.widget.PasswordWalletView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Implements the OnPasswordInputFinish interfaces of both password views with a single inputFinish
 * method, so a finished PIN from either popup goes to the same verification request.
 */
public class YseManageActivity extends BaseAssetsActivity implements SwipeYseBankCardAdapter.BankCardItemListener, PasswordView375.OnPasswordInputFinish, PasswordWalletView.OnPasswordInputFinish, EventListener<CommonEvent> {
    private RecyclerView recyclerView;
    private TextView tv_title;
    private TextView tv_title_right;
    private TextView tv_manage;
    private SwipeYseBankCardAdapter mCardAdapter;
    private PassGuardEdit et_wallet_pwd;
    private WeSwipe attach;
    private boolean isCheckManage = false;//是否是管理
    private TextView tv_current_balance;
    /**
     * Balance as the raw string from the wallet info response. It stays null until getWalletMoney
     * succeeds, and the withdraw button treats null as not loaded.
     */
    private String walletBalance;
    /**
     * Shared by the PasswordView375 popup and the PasswordWalletView popup; closePopupWindow
     * dismisses whichever was assigned last.
     */
    private PopupWindow popupWindow;
    private PasswordView375 passwordView;
    private PasswordWalletView mPasswordWalletView;
    private AccountBindsBean bindsBean;
    //密钥索引
    private String randomKey;
    //密钥key
    private WalletRandomBean randomBean;
    /**
     * 绑定银行卡列表
     */
    private List<BankBindsListBean.BankBindsBean> mYztCustomerList = new ArrayList<>();
    /**
     * True until the PassGuard field has been fully set up once; later key fetches only swap the
     * key.
     */
    private boolean isFirst = true;

    /**
     * Adapter position of the card chosen for removal. unbindYSECard reads it after the PIN check,
     * so it must still index the same card in mYztCustomerList.
     */
    private int deletedPosition;
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // Subscribes before the views exist so refresh and logout events reach onEvent; onDestroy
        // removes this subscription.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_yse_manage;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title_right = findViewById(R.id.tv_title_bar_right_text);
        et_wallet_pwd = findViewById(R.id.et_wallet_pwd);
        tv_title.setText("银行卡");
        tv_title_right.setText("设置");
        tv_manage = findViewById(R.id.tv_manage);
        tv_current_balance = findViewById(R.id.tv_current_balance);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mCardAdapter = new SwipeYseBankCardAdapter(this);
        // The adapter reports delete and set-default taps back through deleted and setDefault,
        // passing the item position.
        mCardAdapter.setDeletedItemListener(this);
        recyclerView.setAdapter(mCardAdapter);

        // WeSwipe adds swipe-to-reveal behaviour to the list; the same instance is handed to the
        // adapter and is enabled or disabled as manage mode changes.
        attach = WeSwipe.attach(recyclerView);
        mCardAdapter.setWeSwipe(attach);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_title_bar_right_text, R.id.rl_add_card
                , R.id.tv_wallet_detail, R.id.tv_manage, R.id.tv_btn_withdrawal, R.id.iv_rules);
    }

    @Override
    public void initData() {
        // Only the card list is loaded at start; the balance is fetched later, on the first
        // withdraw tap.
        getAccountBinds();
    }


    //删除银行卡
    @Override
    public void deleted(int position) {
        deletedPosition = position;
        showYsePayPupWindow();
    }

    private void showYsePayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // The popup fills the screen and is focusable, so taps on the dimmed background and the
        // back key both reach this view.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        //忘记支付密码：打开修改登录密码页
        passwordView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri(activity,"xblife://mine/setting/account/change_login_password");
            }
        });
        //如果点击交易密码输入框旁边空白区域，则关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning false leaves the touch unconsumed after the popup has been closed.
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        passwordView.setFocusable(true);
        // The view must be focusable in touch mode to receive the back key through its key
        // listener.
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

    //设置默认卡
    @Override
    public void setDefault(int position) {
        setDefaultBankCard(position);
    }

    /**
     * Sends a removal request (type 3) built from the card id, the PassGuard field's encrypted PIN
     * and randomKey, so randomKey must already have been fetched by getWalletRandomOld. On success
     * it reloads the list and leaves manage mode; on either outcome it closes the popup.
     */
    private void doRemoveBind(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mYztCustomerList.get(position).getId());
        map.put("password", et_wallet_pwd.getRSAAESCiphertext());
        map.put("random_key", randomKey);
        map.put("type", 3);
        BindBankApi api = new BindBankApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                getAccountBinds();
                setSlideLeft();
                closePopupWindow();
            }

            @Override
            public void onError(ApiException error) {
                closePopupWindow();
            }
        });
    }

    //设置默认卡
    private void setDefaultBankCard(int position) {
        Map<String, String> map = new HashMap<>();
        // The default-card request identifies the card by its account number, sent as
        // external_agreement_no. On failure nothing in the UI changes.
        map.put("external_agreement_no", mYztCustomerList.get(position).getAccount_no());
        DefaultYseBankCardApi api = new DefaultYseBankCardApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                getAccountBinds();
                setSlideLeft();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Returns the screen to swipe mode: clears the manage flag, restores the button text,
     * re-enables swiping and passes both states to the adapter, matching the off branch of the
     * manage toggle in onClick.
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
        // The fast double-click check runs after super.onClick, so only the branches below are
        // guarded against repeated taps.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_title_bar_right_text) {
            UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/setting");
        } else if (id == R.id.rl_add_card) {
            Bundle bundle = new Bundle();
            // The add-card page is opened with wallet_status set to false.
            bundle.putBoolean("wallet_status", false);
            UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/add/bank", bundle);
        } else if (id == R.id.tv_wallet_detail) {
            UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/details");
        } else if (id == R.id.tv_btn_withdrawal) {
            // Withdrawal needs at least one bound card and a loaded balance.
            if (mYztCustomerList.size() == 0) {
                showToast("请添加银行卡");
                return;
            }
            if (walletBalance == null) {
                // The balance is not loaded yet, so it is requested now; the next tap goes on.
                getWalletMoney();
                return;
            }
            Bundle bundle = new Bundle();
            // The balance string is parsed to a double for the withdraw page; for example "12.50"
            // arrives as 12.5.
            bundle.putDouble("total_balance", Double.parseDouble(walletBalance));
            UIRouterUtils.openRouterUri(this, "xblife://assets/wallet/to/bank", bundle);
        } else if (id == R.id.tv_manage) {
            // Entering manage mode turns swiping off, and tapping again returns to swipe mode;
            // either way the adapter receives both the flag and the swipe helper.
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
        } else if (id == R.id.iv_rules) {
            Bundle bundle = new Bundle();
            // The help page URL is the wallet web base plus wallet/help, opened through the in-app
            // browser route.
            bundle.putString("url", BaseUrlType.getWalletHtml5() + "wallet/help");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }

    }

    private void getWalletRandom() {
    }

    /**
     * Fetches a key index and key for the PassGuard field, then opens the wallet PIN popup.
     */
    private void getWalletRandomOld() {
        //钱包密钥
        WalletServiceUtils.getWalletRandom(this, new IWalletRandomService() {
            @Override
            public void onSuccess(String randomStrKey, WalletRandomBean walletRandomBean) {
                randomKey = randomStrKey;
                randomBean = walletRandomBean;
                if (isFirst) {
                    // First-time setup wires the PassGuard field with keyboard and input
                    // callbacks. Those callbacks use mPasswordWalletView, which showPayPupWindow
                    // creates just after, before any key can be typed.
                    WalletServiceUtils.initSetPassGuard(randomKey, randomBean.getData().getKey(), et_wallet_pwd, new doAction() {
                        @Override
                        public void doActionFunction() {
                            // When the keyboard is shown, the wallet view's bottom is padded by
                            // the keyboard height so the PIN boxes stay above it; when it is
                            // hidden, the popup closes.
                            if (et_wallet_pwd.isKeyBoardShowing()) {
                                mPasswordWalletView.setPadding(0, 0, 0, et_wallet_pwd.getKeyboardHeight());
                            } else {
                                closePopupWindow();
                            }
                        }
                    }, new SynKeyboardInput() {
                        @Override
                        public void synKeyboardInput(String s) {
                            // Mirrors PassGuard input into the visible PIN boxes: a backspace
                            // removes one box, and any other key passes the field's whole current
                            // text.
                            if ("backspace".equals(s)) {
                                mPasswordWalletView.deleteInput();
                            } else {
                                mPasswordWalletView.getPass(et_wallet_pwd.getText().toString());
                            }
                        }
                    });
                    isFirst = false;
                } else {
                    // Later fetches only load the new key into the already configured field.
                    WalletServiceUtils.initSetKey(randomKey, randomBean.getData().getKey(), et_wallet_pwd);
                }
                showPayPupWindow();
            }
        });
    }

    private void getWalletMoney() {
        WalletInfoApi api = new WalletInfoApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Reads balance from the response data and formats it for display; a parse
                    // failure is only logged and leaves the previous value in place.
                    walletBalance = JsonUtils.getJsonObject(bean.getData(), "balance");
                    StringUtils.setNotNullText(tv_current_balance, StringUtils.formatBalanceKeep2(walletBalance));
                } catch (Exception e) {
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the last loaded balance, possibly null, is shown again.
                StringUtils.setNotNullText(tv_current_balance, StringUtils.formatBalanceKeep2(walletBalance));
            }
        });
    }

    /**
     * 钱包支付密码输入框
     */
    private void showPayPupWindow() {
        // Same layout pattern as the PasswordView375 popup, but the forgot-password link goes
        // through WalletServiceUtils instead of a router link.
        mPasswordWalletView = new PasswordWalletView(this);
        mPasswordWalletView.setOnFinishInput(this);
        popupWindow = new PopupWindow(mPasswordWalletView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = mPasswordWalletView.findViewById(R.id.view_popuwindow_bg);
        //修改支付密码
        mPasswordWalletView.findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletServiceUtils.getResetPasswordUrl(activity);
            }
        });
        //如果点击交易密码输入框旁边空白区域，则关闭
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

    private void closePopupWindow() {
        // Acts only when a popup is showing, so repeated calls from the touch, close and back
        // handlers do nothing extra. Besides dismissing, it stops the PassGuard keyboard and
        // clears both the encrypted field and the wallet PIN boxes.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            et_wallet_pwd.StopPassGuardKeyBoard();
            et_wallet_pwd.clear();
            if (mPasswordWalletView != null) {
                mPasswordWalletView.clearPassword();
            }

        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        modifyPayPasswordVerification(passwordStr);
    }

    /**
     * 校验支付密码
     */
    private void modifyPayPasswordVerification(String passwordStr) {
        Map<String, String> map = new HashMap<>();
        // The PIN is sent as traders_password with type 6. The popup closes on any success
        // response, but only a response code of 0 counts as verified.
        map.put("traders_password", passwordStr);
        map.put("type", "6");
        VerificationPayPasswordApi api = new VerificationPayPasswordApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                closePopupWindow();
                if (bean.getCode() == 0) {
                    showToast("支付密码验证成功");
                    // Removal starts only after verification, using the position saved in deleted.
                    unbindYSECard();
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure the PasswordView375 boxes are cleared, the popup stays open, and the
                // PIN can be typed again.
                passwordView.clearPassword();
            }
        });
    }

    private void unbindYSECard() {
        Map<String, String> map = new HashMap<>();
        // The card id is sent as a string, read from the list at deletedPosition.
        map.put("id", String.valueOf(mYztCustomerList.get(deletedPosition).getId()));
        CancleYSEBindApi api = new CancleYSEBindApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                UnbindBankCardBean unbindBean = bean.getDataAsBean(UnbindBankCardBean.class);
                // A result of 1 means removed. The posted event comes back to this screen's
                // onEvent and reloads the list.
                if (unbindBean.getResult() == 1) {
                    showToast("解绑成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));
                } else {
                    showToast("解绑失败");
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast("解绑失败");
            }
        });

    }

    //获取所有绑卡的信息
    private void getAccountBinds() {
        // With an empty parameter map, the request asks for every bound card.
        HashMap<String, Object> map = new HashMap<>();
        BindBankListApi api=new BindBankListApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // When data is null, the current list and adapter are left as they are.
                if (bean.getData() != null) {
                    mYztCustomerList.clear();
                    BankBindsListBean bankBindsListBean = bean.getDataAsBean(BankBindsListBean.class);
                    List<BankBindsListBean.BankBindsBean> per_bank = bankBindsListBean.getPer_bank();
                    if (per_bank != null) {
                        System.out.println(mYztCustomerList);
                        // The field now points at the server's list and the adapter gets the same
                        // reference, so positions reported by the adapter index this list. With no
                        // per_bank, the adapter gets the just-emptied list.
                        mYztCustomerList = per_bank;
                        mCardAdapter.setList(mYztCustomerList);
                    } else {
                        mCardAdapter.setList(mYztCustomerList);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });

    }
    //获取银行信息
    private void getBankInfo(final AccountYseBindsBean tempBean) {
        // Queries bank information by the card's external agreement number. For each card in the
        // list with the same id, the list is set on the adapter again.
        Map<String, String> map = new HashMap<>();
        map.put("bank_number", tempBean.getExternalAgreementNo());
        HttpUtils.doHttp(this, new BankQueryApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                BankQueryInfoBean bankQueryInfoBean = bean.getDataAsBean(BankQueryInfoBean.class);
                for (int i = 0; i < mYztCustomerList.size(); i++) {
                    if (mYztCustomerList.get(i).getId()== (tempBean.getId())) {
                        mCardAdapter.setList(mYztCustomerList);
                    }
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
        // Balances the subscription made in onCreateViewBefore so events stop reaching a destroyed
        // screen.
        EventManager.getInstance().unsubscribe(this);
    }


    @Override
    public void onEvent(CommonEvent event) {
        // Wallet-refresh and binding-state events reload the card list, and a logout event closes
        // the screen.
        if (EventType.WALLET_REFRESH == event.getType() || EventType.BANK_ALIPAY_BINDING_STATE == event.getType()) {
            getAccountBinds();
        } else if (EventType.FINISH_LOGOUT == event.getType()) {
            finish();
        }
    }

}
