/*
 * Shows a balance screen with two tabs, personal and Xiaoba, picked by chooseTag. Each tab has its
 * totals, a transfer/withdraw bar and a paged record list that can be filtered by type and time.
 * initData picks the starting tab from redpacketType, then requests the account totals, the tab's
 * transaction types and the first page of records. Tab switches, filter changes and
 * withdraw/transfer success events restart the list through refreshData. Pages pile up in
 * mDataList, and mCurrentPage, mSelectedId and the start/end request strings supply each request's
 * parameters. Withdraw and transfer first pass password and identity checks, then open their route
 * with the current tab's balance parsed to a double.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.MyNewBalanceListAdapter;
import com.garbezo.xiaoba.life.assets.api.AccountInfoApi;
import com.garbezo.xiaoba.life.assets.api.AuthInfoApi;
import com.garbezo.xiaoba.life.assets.api.CheckWithDrawApi;
import com.garbezo.xiaoba.life.assets.api.FinanceTypeApi;
import com.garbezo.xiaoba.life.assets.api.RecordListApi;
import com.garbezo.xiaoba.life.assets.bean.AccountBindsBean;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.assets.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.assets.bean.RecordListBean;
import com.garbezo.xiaoba.life.assets.bean.RedPacketType;
import com.garbezo.xiaoba.life.assets.bean.UserAccountInfoBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.AssetsTypePopup;
import com.garbezo.xiaoba.life.assets.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.assets.popup.TimePickerStart;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.bean.YinLianFaceTokenBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.api.YinLianFaceTokenApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * All screen state lives in fields that the HTTP callbacks share. Callbacks such as those in
 * getUserAccountInfo and gotoCheckAgreement read chooseTag when the response arrives.
 * getBalanceTypeList instead captures the value at send time.
 */
public class MyNewBalanceActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {
    /**
     * Sent as the "size" parameter of every record request, as a string like the page number.
     */
    private final String PAGE_SIZE = "50";
    /**
     * Last response of the withdrawal-binding check, replaced on each withdraw tap.
     */
    private AccountBindsBean mAccountBindsBean;
    /**
     * Account id sent as "account_id" with each record request. It stays 0 until user info is
     * known.
     */
    private int mAccountId;
    private UserAccountInfoBean mAccountInfoBean;
    /**
     * Type filter popup. It is built lazily from mDetailTypeBean and destroyed whenever a newer
     * type list for the current tab arrives.
     */
    private AssetsTypePopup mAssetsTypePopup;
    /**
     * Transaction types for the current tab. While null, tapping the type box only asks for the
     * list again.
     */
    private DetailTypeBean mDetailTypeBean;
    private LinearLayoutManager mLlinearLayoutManager;
    private MyNewBalanceListAdapter mOrderListAdapter;
    private MultipleStateLayout375 mPlaceholderView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTimeChoose;
    /**
     * Display form of the chosen end day, "yyyy.MM.dd". It is shown in the time box and compared
     * against mTimeStart.
     */
    private String mTimeEnd;
    /**
     * Request form of the end day, ending in 23:59:59. Null or empty means the request carries no
     * end_time.
     */
    private String mTimeEndRequest;
    /**
     * Display form of the chosen start day. showTimeEndPop parses it to set its default date.
     */
    private String mTimeStart;
    /**
     * Request form of the start day, ending in 00:00:00. Null or empty means the request carries
     * no start_time.
     */
    private String mTimeStartRequest;
    private TextView mTypeChoose;
    private UserInfoBean userInfoBean;
    private MyViewSkeletonScreen viewSkeletonScreen;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private CommonSpTipsDialog idcardOverdateTipsDialog = null;
    /**
     * Selected transaction type id. Empty means the record request has no transaction_type filter.
     */
    private String mSelectedId = "";
    /**
     * Records of every page loaded so far for the current tab and filters. Each page is appended
     * here, and refreshData clears the list.
     */
    private List<RecordListBean.RecordList> mDataList = new ArrayList<>();
    /**
     * 1-based number of the last requested page.
     */
    private int mCurrentPage = 1;
    private LinearLayout llLeftButton = null;
    private LinearLayout llRightButton = null;
    /**
     * Bar holding the transfer and withdraw buttons. setButtonVisible hides it when the shown
     * balance is zero.
     */
    private View llOpreLayout = null;
    private TextView txCurrentBalance = null;
    private TextView txIncome = null;
    private TextView txExpend = null;
    private TextView txTransfer = null;
    private TextView txWithdraw = null;
    /**
     * Totals for both tabs start at "0.00". With that default the bar stays hidden until
     * getUserAccountInfo replaces them.
     */
    private String mBalance = "0.00";
    private String personIncome = "0.00";
    private String personExpend = "0.00";
    private String xiaobaBalance = "0.00";
    private String xiaobaIncome = "0.00";
    private String xiaobaExpend = "0.00";
    // 1: personal balance, 2: Xiaoba balance
    private int chooseTag = 1;

    /**
     * Route parameter filled by the autowiring in onCreateViewBefore. Null selects the personal
     * tab in initData.
     */
    String redpacketType;

    @Override
    protected void onCreateViewBefore() {
        // Fills redpacketType from the launching intent; initData reads it to choose the starting
        // tab.
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy, so onEvent only runs while the activity
        // exists.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_my_balance_new;
    }

    @Override
    protected void adaptiveStatusBar(View statusBar) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        this.llLeftButton = (LinearLayout) findViewById(R.id.ll_left_button);
        this.llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        this.llOpreLayout = findViewById(R.id.operate_layout);
        this.txCurrentBalance = (TextView) findViewById(R.id.tv_current_balance);
        this.txIncome = (TextView) findViewById(R.id.tv_income);
        this.txExpend = (TextView) findViewById(R.id.tv_expend);
        this.txTransfer = (TextView) findViewById(R.id.tv_transfer);
        this.txWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        this.mTimeChoose = (TextView) findViewById(R.id.tv_time_choose);
        this.mTypeChoose = (TextView) findViewById(R.id.tv_type_choose);
        this.mPlaceholderView = (MultipleStateLayout375) findViewById(R.id.multiple_state);
        this.mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Vertical list; the adapter is attached later, by the first non-empty page in
        // getBalanceList.
        this.mLlinearLayoutManager = new LinearLayoutManager(this);
        this.mLlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(this.mLlinearLayoutManager);
        // Paging is driven by the load-more gesture, and pull-to-refresh is switched off.
        this.mSmartRefreshLayout.setEnableLoadMore(true);
        this.mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initListener() {
        // Every id listed here is dispatched by id in onClick.
        addClickListener(R.id.iv_back, R.id.tv_transfer, R.id.tv_withdraw, R.id.tv_time_choose, R.id.tv_type_choose, R.id.iv_left_describe, R.id.iv_right_describe, R.id.ll_left_button, R.id.ll_right_button, R.id.tv_right);
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it. getBalanceList's error path steps it
                // back if that page fails.
                MyNewBalanceActivity.this.mCurrentPage++;
                MyNewBalanceActivity.this.getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts the list from page 1 and reloads the tab totals.
                MyNewBalanceActivity.this.refreshData();
                MyNewBalanceActivity.this.getUserAccountInfo();
            }
        });
    }

    @Override
    public void initData() {
        // Without cached user info the fetch is asynchronous. mAccountId stays 0 until it answers,
        // so the first record request then waits for getUserInfo to load the list.
        this.userInfoBean = UserServiceUtils.obtainUserInfo();
        if (this.userInfoBean == null) {
            getUserInfo();
        } else {
            // With cached user info, the account id is known at once, so initData can load page 1
            // directly.
            this.mAccountId = this.userInfoBean.getAccount_id();
        }
        Log.e("tag", "redpacketType--->" + this.redpacketType);
        if (this.redpacketType == null || this.redpacketType.equals(RedPacketType.PersonRedPacket.getValue())) {
            this.chooseTag = 1;
            this.llLeftButton.setBackgroundResource(R.drawable.assets_balance_selected);
            this.llRightButton.setBackgroundResource(R.drawable.assets_balance_right_normal);
        } else {
            this.chooseTag = 2;
            this.llRightButton.setBackgroundResource(R.drawable.assets_balance_selected);
            this.llLeftButton.setBackgroundResource(R.drawable.assets_balance_left_normal);
        }
        // chooseTag must be set first, because all three requests read it. The type list is
        // fetched here for the starting tab.
        getUserAccountInfo();
        getBalanceTypeList();
        if (this.userInfoBean != null) {
            getBalanceList();
        }
    }

    /**
     * Hides the transfer/withdraw bar when the balance is exactly zero.
     * For example, "0.00" hides it and "0.01" shows it. A null balance leaves the bar as it is,
     * and a non-numeric string throws NumberFormatException.
     */
    private void setButtonVisible(String balance) {
        if (balance == null) {
            return;
        }
        if (Double.parseDouble(balance) == 0.0d) {
            this.llOpreLayout.setVisibility(View.GONE);
        } else {
            this.llOpreLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the Xiaoba tab's totals into the shared balance, income and expend labels, each
     * passed through formatBalanceKeep2. If any value is null, all three labels keep their
     * previous text.
     */
    private void setRightAmount(String balance, String income, String expend) {
        if (balance == null || income == null || expend == null) {
            return;
        }
        StringUtils.setNotNullText(this.txCurrentBalance, StringUtils.formatBalanceKeep2(balance));
        StringUtils.setNotNullText(this.txIncome, StringUtils.formatBalanceKeep2(income));
        StringUtils.setNotNullText(this.txExpend, StringUtils.formatBalanceKeep2(expend));
    }

    /**
     * Same labels as setRightAmount, filled with the personal tab's totals and with the same
     * all-or-nothing null check.
     */
    private void setLeftAmount(String balance, String income, String expend) {
        if (balance == null || income == null || expend == null) {
            return;
        }
        StringUtils.setNotNullText(this.txCurrentBalance, StringUtils.formatBalanceKeep2(balance));
        StringUtils.setNotNullText(this.txIncome, StringUtils.formatBalanceKeep2(income));
        StringUtils.setNotNullText(this.txExpend, StringUtils.formatBalanceKeep2(expend));
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        // Drops taps that MyCommonUtils reports as a rapid repeat, so one tap cannot start two
        // requests or screens.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_transfer) {
            // Transfer requires a payment password. When isSetPassword returns false, nothing more
            // happens here.
            if (!AuthenticationUtils.isSetPassword(this, this.userInfoBean)) {
                return;
            }
            // Only a successful identity check opens the transfer screen. An error does nothing
            // further.
            UserIdentityUtil.getUserIdentifyStatus(this.activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    MyNewBalanceActivity.this.gotoZhuanZhang();
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (id == R.id.tv_withdraw) {
            gotoCheckAgreement();
        } else if (id == R.id.tv_time_choose) {
            showTimeStartPop(this.mTimeChoose);
        } else if (id == R.id.tv_type_choose) {
            showDetailTypePop(this.mTypeChoose);
        } else if (id == R.id.iv_left_describe) {
            Bundle bundle = new Bundle();
            // The two rules pages differ only in the type query: 1 for the left icon, 2 for the
            // right.
            bundle.putString("url", BaseUrlType.getRulesHtml5() + "life/rules?type=1");
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "规则介绍");
            UIRouterUtils.openRouterUri(this.activity, "xblife://browser/index", bundle);
        } else if (id == R.id.iv_right_describe) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", BaseUrlType.getRulesHtml5() + "life/rules?type=2");
            bundle2.putBoolean("show_title", true);
            bundle2.putString("title_text", "规则介绍");
            UIRouterUtils.openRouterUri(this.activity, "xblife://browser/index", bundle2);
        } else if (id == R.id.ll_left_button) {
            personalBalanceOpr();
        } else if (id == R.id.ll_right_button) {
            xiaobaBalanceOpr();
        } else if (id == R.id.tv_right) {
            // Opens the wallet page at the tax-deduction path, without the title flags the rules
            // pages pass.
            Bundle bundle3 = new Bundle();
            bundle3.putString("url", BaseUrlType.getWalletHtml5() + "tax-deduction");
            UIRouterUtils.openRouterUri(this.activity, "xblife://browser/index", bundle3);
        }
    }

    /**
     * Asks which withdrawal accounts are bound for the current tab, under a progress indicator.
     * The type sent is "1" on the personal tab and "18" on the other.
     */
    private void gotoCheckAgreement() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", this.chooseTag == 1 ? "1" : "18");
        CheckWithDrawApi checkWithDrawApi = new CheckWithDrawApi(params);
        checkWithDrawApi.setShowProgress(true);
        checkWithDrawApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this.activity, checkWithDrawApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                MyNewBalanceActivity.this.mAccountBindsBean = bean.getDataAsBean(AccountBindsBean.class);
                // When getWx, getAlipay and getPerBank all return null, withdrawal stops. The
                // personal tab then shows the notice dialog from initCheckAgreement, and the other
                // tab only a toast.
                if (MyNewBalanceActivity.this.mAccountBindsBean.getWx() == null && MyNewBalanceActivity.this.mAccountBindsBean.getAlipay() == null && MyNewBalanceActivity.this.mAccountBindsBean.getPerBank() == null) {
                    if (MyNewBalanceActivity.this.chooseTag == 1) {
                        MyNewBalanceActivity.this.initCheckAgreement(MyNewBalanceActivity.this.activity);
                        return;
                    } else {
                        ToastUtils.showToast("提现维护中");
                        return;
                    }
                }
                // With at least one bound account, the password check and then the identity check
                // must both pass before gotoTiXian runs.
                if (AuthenticationUtils.isSetPassword(MyNewBalanceActivity.this.activity, MyNewBalanceActivity.this.userInfoBean)) {
                    UserIdentityUtil.getUserIdentifyStatus(MyNewBalanceActivity.this.activity, new UserIdentityUtil.IdentifyCallback() {
                        @Override
                        public boolean onSuccess() {
                            MyNewBalanceActivity.this.gotoTiXian();
                            return false;
                        }

                        @Override
                        public boolean onError() {
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request is handled like having no bound account, split by tab in the
                // same way.
                if (MyNewBalanceActivity.this.chooseTag == 1) {
                    MyNewBalanceActivity.this.initCheckAgreement(MyNewBalanceActivity.this.activity);
                } else {
                    ToastUtils.showToast("提现维护中");
                }
            }
        });
    }

    /**
     * Shows a notice dialog with two buttons. The copy button puts the trimmed text of tv_net_url
     * on the clipboard and toasts whether that worked. The other button only dismisses the dialog.
     */
    private void initCheckAgreement(final Context context) {
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.transfer_notice_popup, context, false);
        // Clears the decor view's padding so the layout reaches the window edges.
        dialog.getDecorView().setPadding(0, 0, 0, 0);
        final TextView tv_net_url = (TextView) dialog.findViewById(R.id.tv_net_url);
        dialog.findViewById(R.id.tv_click_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClipboardUtils.copyText(context, tv_net_url.getText().toString().trim())) {
                    MyNewBalanceActivity.this.showToast("复制成功");
                } else {
                    MyNewBalanceActivity.this.showToast("复制失败");
                }
            }
        });
        dialog.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Switches to the Xiaoba tab. It moves the highlight, shows the cached Xiaoba totals and bar
     * state at once, then restarts the record list and reloads the type list for type 2. A tap on
     * the tab already shown returns early, so nothing reloads.
     */
    private void xiaobaBalanceOpr() {
        if (this.chooseTag == 2) {
            return;
        }
        this.chooseTag = 2;
        this.llRightButton.setBackgroundResource(R.drawable.assets_balance_selected);
        this.llLeftButton.setBackgroundResource(R.drawable.assets_balance_left_normal);
        setRightAmount(this.xiaobaBalance, this.xiaobaIncome, this.xiaobaExpend);
        setButtonVisible(this.xiaobaBalance);
        refreshData();
        getBalanceTypeList();
        // Totals are fetched again only if a cached balance is null. Otherwise the values from the
        // last getUserAccountInfo stay in use.
        if (this.mBalance == null || this.xiaobaBalance == null) {
            getUserAccountInfo();
        }
    }

    /**
     * Mirror of xiaobaBalanceOpr for the personal tab. A repeat tap does nothing, and a switch
     * shows the cached personal totals and restarts the list for type 1.
     */
    private void personalBalanceOpr() {
        if (this.chooseTag == 1) {
            return;
        }
        this.chooseTag = 1;
        this.llLeftButton.setBackgroundResource(R.drawable.assets_balance_selected);
        this.llRightButton.setBackgroundResource(R.drawable.assets_balance_right_normal);
        setLeftAmount(this.mBalance, this.personIncome, this.personExpend);
        setButtonVisible(this.mBalance);
        refreshData();
        getBalanceTypeList();
        if (this.mBalance == null || this.xiaobaBalance == null) {
            getUserAccountInfo();
        }
    }

    /**
     * Requests a face token for queryId. It dismisses the current dialog on either outcome. On
     * success it opens the withdraw screen for flag "tixian" or the transfer screen for
     * "zhuanzhang"; any other flag does nothing more.
     */
    private void sendTo(final String queryId, final String flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryId", queryId);
        YinLianFaceTokenApi yinLianFaceTokenApi = new YinLianFaceTokenApi(params);
        HttpUtils.doHttp(this.activity, yinLianFaceTokenApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                YinLianFaceTokenBean tokenBean = bean.getDataAsBean(YinLianFaceTokenBean.class);
                if (flag.equals("tixian")) {
                    MyNewBalanceActivity.this.gotoTiXian();
                } else if (flag.equals("zhuanzhang")) {
                    MyNewBalanceActivity.this.gotoZhuanZhang();
                }
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Opens the transfer route with the current tab's balance as a double and chooseTag (1 or 2)
     * as type. The balance string must be numeric, because Double.parseDouble throws on null or on
     * text such as "". The default "0.00" parses to 0.0.
     */
    private void gotoZhuanZhang() {
        Bundle bundle = new Bundle();
        bundle.putDouble("total_balance", Double.parseDouble(this.chooseTag == 1 ? this.mBalance : this.xiaobaBalance));
        bundle.putInt("type", this.chooseTag);
        UIRouterUtils.openRouterUri(this, "xblife://assets/new/balance/transfer", bundle);
    }

    /**
     * Builds the same bundle as gotoZhuanZhang, with type written as a literal 1 or 2, and opens
     * the withdrawal route. It has the same numeric-balance requirement.
     */
    private void gotoTiXian() {
        Bundle bundle = new Bundle();
        if (this.chooseTag == 1) {
            bundle.putInt("type", 1);
            bundle.putDouble("total_balance", Double.parseDouble(this.mBalance));
        } else {
            bundle.putInt("type", 2);
            bundle.putDouble("total_balance", Double.parseDouble(this.xiaobaBalance));
        }
        UIRouterUtils.openRouterUri(this.activity, "xblife://assets/balance/new/withdrawal", bundle);
    }

    /**
     * Fetches user info, stores it through UserServiceUtils and updates mAccountId. Failures are
     * ignored, so the previous id stays in use.
     */
    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp(this.activity, userInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Compares ids so the list reloads only when the account changed. On a first load,
                // 0 becomes the real id and refreshData fetches page 1. A USER_INFO_REFRESH for
                // the same account keeps the loaded pages.
                int oldAccountId = MyNewBalanceActivity.this.mAccountId;
                MyNewBalanceActivity.this.userInfoBean = bean.getDataAsBean(UserInfoBean.class);
                MyNewBalanceActivity.this.mAccountId = MyNewBalanceActivity.this.userInfoBean.getAccount_id();
                UserServiceUtils.saveUserInfo(MyNewBalanceActivity.this.activity, MyNewBalanceActivity.this.userInfoBean, true);
                if (oldAccountId != MyNewBalanceActivity.this.mAccountId) {
                    MyNewBalanceActivity.this.refreshData();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Replaces any open dialog with a waiting dialog and fetches the real-name status. By auth
     * type, status and is_invalid, it then shows a prompt or continues to the screen named by
     * flag.
     */
    private void getMemberInfo(final String flag) {
        DialogFactory.getInstance().dismissDialog();
        DialogFactory.getInstance().showWaitUseWrapStyle(this.activity, "正在加载中,请稍候...", true, true);
        AuthInfoApi authInfoApi = new AuthInfoApi();
        HttpUtils.doHttp(this.activity, authInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                try {
                    IdentifyInfoBean.DataBean mainInfoBean = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (mainInfoBean != null) {
                        // Auth types 1 and 5 also check is_invalid. is_invalid 1 with status 2
                        // gives the expiry dialog. is_invalid 1 with a status other than 1 or -1
                        // gives the real-name prompt. Example: auth type 5, status 2, is_invalid 0
                        // with flag "tixian" passes every test and reaches gotoTiXian.
                        if (mainInfoBean.getAuth_type() == 1 || mainInfoBean.getAuth_type() == 5) {
                            if (mainInfoBean.getIs_invalid() == 1 && mainInfoBean.getStatus() == 2) {
                                MyNewBalanceActivity.this.idcardOverdate(flag);
                            } else if (mainInfoBean.getStatus() == 1) {
                                MyNewBalanceActivity.this.activity.showAlert("实名认证中", "亲爱的销巴会员，您的实名认证信息不完整", Boolean.FALSE, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        UIRouterUtils.openRouterUri(MyNewBalanceActivity.this.activity, "xblife://mine/setting/privacy/id_auth/apply");
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else if (mainInfoBean.getStatus() == -1) {
                                if (flag.equals("tixian")) {
                                    MyNewBalanceActivity.this.idcardNotPass(flag);
                                } else if (flag.equals("zhuanzhang")) {
                                    MyNewBalanceActivity.this.idcardNotPass(flag);
                                }
                            } else if (mainInfoBean.getStatus() != 2 || mainInfoBean.getIs_invalid() == 1) {
                                AuthenticationUtils.isRealNameAuthenticationNew(MyNewBalanceActivity.this.activity, MyNewBalanceActivity.this.userInfoBean, "根据监管机构要求需要您先实名认证，才可进行提现");
                            } else if (flag.equals("tixian")) {
                                MyNewBalanceActivity.this.gotoTiXian();
                            } else if (flag.equals("zhuanzhang")) {
                                MyNewBalanceActivity.this.gotoZhuanZhang();
                            }
                        } else if (mainInfoBean.getStatus() == 1) {
                            MyNewBalanceActivity.this.activity.showAlert("实名认证中", "亲爱的销巴会员，您的实名认证信息不完整", Boolean.FALSE, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    UIRouterUtils.openRouterUri(MyNewBalanceActivity.this.activity, "xblife://mine/setting/privacy/id_auth/apply");
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else if (mainInfoBean.getStatus() == -1) {
                            if (flag.equals("tixian")) {
                                MyNewBalanceActivity.this.idcardNotPass(flag);
                            } else if (flag.equals("zhuanzhang")) {
                                MyNewBalanceActivity.this.idcardNotPass(flag);
                            }
                        } else if (mainInfoBean.getStatus() != 2) {
                            AuthenticationUtils.isRealNameAuthenticationNew(MyNewBalanceActivity.this.activity, MyNewBalanceActivity.this.userInfoBean, "根据监管机构要求需要您先实名认证，才可进行提现");
                        } else if (flag.equals("tixian")) {
                            MyNewBalanceActivity.this.gotoTiXian();
                        } else if (flag.equals("zhuanzhang")) {
                            MyNewBalanceActivity.this.gotoZhuanZhang();
                        }
                    } else {
                        AuthenticationUtils.isRealNameAuthenticationNew(MyNewBalanceActivity.this.activity, MyNewBalanceActivity.this.userInfoBean, "根据监管机构要求需要您先实名认证，才可进行提现");
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息", e.toString());
                    DialogFactory.getInstance().dismissDialog();
                }
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Alert whose confirm opens the identity application route; cancel only closes it.
     */
    void idcardNotPass(final String flag) {
        this.activity.showAlert("温馨提示", "亲爱的销巴会员，您的实名认证没有通过", Boolean.FALSE, "继续实名认证", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                UIRouterUtils.openRouterUri(MyNewBalanceActivity.this.activity, "xblife://mine/setting/privacy/id_auth/apply");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds its dialog with setCommonCancelable(false) and setCommonTouchOutside(false). Confirm
     * dismisses it and opens re-authentication. Cancel dismisses it and still continues to the
     * withdraw or transfer screen named by flag, so an expired document does not block the action.
     */
    void idcardOverdate(final String flag) {
        this.idcardOverdateTipsDialog = CommonSpTipsDialog.showNotDismiss(this.activity).setTitle("温馨提示").setDialogContent("您的证件已过期，请重新认证").setCommonCancelable(false).setCommonTouchOutside(false).setRightButtonText("重新认证").setLeftButtonText("稍后认证").hideViewLine().setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                MyNewBalanceActivity.this.idcardOverdateTipsDialog.dismiss();
                UIRouterUtils.openRouterUri(MyNewBalanceActivity.this.activity, "xblife://mine/setting/privacy/id_auth/apply");
            }

            @Override
            public void onCancel() {
                MyNewBalanceActivity.this.idcardOverdateTipsDialog.dismiss();
                if (flag.equals("tixian")) {
                    MyNewBalanceActivity.this.gotoTiXian();
                } else if (flag.equals("zhuanzhang")) {
                    MyNewBalanceActivity.this.gotoZhuanZhang();
                }
            }
        });
    }

    /**
     * Fetches totals for both tabs in one request, with an empty parameter map and a progress
     * indicator. It replaces all six cached strings, then renders only the tab selected when the
     * response arrives. The other tab's values appear on the next switch. Errors leave the cache
     * unchanged.
     */
    private void getUserAccountInfo() {
        HashMap<String, Object> params = new HashMap<>();
        AccountInfoApi accountInfoApi = new AccountInfoApi(params);
        accountInfoApi.setShowProgress(true);
        accountInfoApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this.activity, accountInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                MyNewBalanceActivity.this.mAccountInfoBean = bean.getDataAsBean(UserAccountInfoBean.class);
                MyNewBalanceActivity.this.mBalance = MyNewBalanceActivity.this.mAccountInfoBean.getBalance();
                MyNewBalanceActivity.this.personIncome = MyNewBalanceActivity.this.mAccountInfoBean.getPersonalIncome();
                MyNewBalanceActivity.this.personExpend = MyNewBalanceActivity.this.mAccountInfoBean.getPersonalExpend();
                MyNewBalanceActivity.this.xiaobaBalance = MyNewBalanceActivity.this.mAccountInfoBean.getSbBalance();
                MyNewBalanceActivity.this.xiaobaIncome = MyNewBalanceActivity.this.mAccountInfoBean.getSbIncome();
                MyNewBalanceActivity.this.xiaobaExpend = MyNewBalanceActivity.this.mAccountInfoBean.getSbExpend();
                // Early return keeps the personal and Xiaoba label updates apart.
                if (MyNewBalanceActivity.this.chooseTag == 1) {
                    MyNewBalanceActivity.this.setLeftAmount(MyNewBalanceActivity.this.mBalance, MyNewBalanceActivity.this.personIncome, MyNewBalanceActivity.this.personExpend);
                    MyNewBalanceActivity.this.setButtonVisible(MyNewBalanceActivity.this.mBalance);
                    return;
                }
                MyNewBalanceActivity.this.setRightAmount(MyNewBalanceActivity.this.xiaobaBalance, MyNewBalanceActivity.this.xiaobaIncome, MyNewBalanceActivity.this.xiaobaExpend);
                MyNewBalanceActivity.this.setButtonVisible(MyNewBalanceActivity.this.xiaobaBalance);
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Loads the transaction types for the current tab, sent as type 1 or 2.
     */
    private void getBalanceTypeList() {
        Map<String, Object> parameter = new HashMap<>();
        // Captured at send time so a response for a tab the user has already left is dropped. For
        // example, after a quick switch from 1 to 2, the late type-1 list does not replace the
        // type-2 one.
        final int tag = this.chooseTag;
        parameter.put("type", this.chooseTag);
        FinanceTypeApi financeTypeApi = new FinanceTypeApi(parameter);
        HttpUtils.doHttp(this.activity, financeTypeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    DetailTypeBean typeBean = bean.getDataAsBean(DetailTypeBean.class);
                    if (typeBean != null && tag == MyNewBalanceActivity.this.chooseTag) {
                        MyNewBalanceActivity.this.mDetailTypeBean = typeBean;
                        // Destroys the popup built from the old list; showDetailTypePop builds a
                        // fresh one on the next open.
                        if (MyNewBalanceActivity.this.mAssetsTypePopup != null) {
                            MyNewBalanceActivity.this.mAssetsTypePopup.destroy();
                            MyNewBalanceActivity.this.mAssetsTypePopup = null;
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the previous list stays in use.
                    MyLogUtils.e(e);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Requests page mCurrentPage of records for the account and tab, under a progress indicator.
     * It adds transaction_type, start_time and end_time only when they are set, and appends the
     * result to mDataList.
     */
    private void getBalanceList() {
        Map<String, Object> params = new HashMap<>();
        params.put("size", PAGE_SIZE);
        params.put("page", String.valueOf(this.mCurrentPage));
        params.put("account_id", String.valueOf(this.mAccountId));
        params.put("type", this.chooseTag);
        if (!TextUtils.isEmpty(this.mSelectedId)) {
            params.put("transaction_type", this.mSelectedId);
        }
        if (!TextUtils.isEmpty(this.mTimeStartRequest)) {
            params.put("start_time", this.mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(this.mTimeEndRequest)) {
            params.put("end_time", this.mTimeEndRequest);
        }
        RecordListApi recordListApi = new RecordListApi(params);
        recordListApi.setShowProgress(true);
        recordListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this.activity, recordListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Stops the load-more indicator before parsing, so it stops even if parsing
                // throws.
                MyNewBalanceActivity.this.mSmartRefreshLayout.finishLoadMore();
                try {
                    RecordListBean customerList = bean.getDataAsBean(RecordListBean.class);
                    if (customerList != null) {
                        List<RecordListBean.RecordList> balanceRecordList = customerList.getList();
                        // An empty page 1 shows the empty placeholder. An empty later page marks
                        // the layout as having no more data, and refreshData resets that mark.
                        if (balanceRecordList == null || balanceRecordList.size() <= 0) {
                            if (MyNewBalanceActivity.this.mCurrentPage == 1) {
                                MyNewBalanceActivity.this.mPlaceholderView.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                                return;
                            } else {
                                MyNewBalanceActivity.this.mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        // Appends the page and passes the whole accumulated list, not only the new
                        // page, to ReorganizeDataUtil.
                        MyNewBalanceActivity.this.mDataList.addAll(balanceRecordList);
                        ReorganizeDataUtil.reorganizeRecordNumberInfo(MyNewBalanceActivity.this.mDataList);
                        // The adapter is created with the first non-empty page and afterwards
                        // handed mDataList again through notifyAdapterData.
                        if (MyNewBalanceActivity.this.mOrderListAdapter == null) {
                            MyNewBalanceActivity.this.mOrderListAdapter = new MyNewBalanceListAdapter(MyNewBalanceActivity.this.mDataList);
                            MyNewBalanceActivity.this.mRecyclerView.setAdapter(MyNewBalanceActivity.this.mOrderListAdapter);
                        } else {
                            MyNewBalanceActivity.this.mOrderListAdapter.notifyAdapterData(MyNewBalanceActivity.this.mDataList);
                        }
                        MyNewBalanceActivity.this.mPlaceholderView.showSuccess();
                        return;
                    }
                    // A response without a data body shows the same empty placeholder.
                    MyNewBalanceActivity.this.mPlaceholderView.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                } catch (Exception e) {
                    Log.e(MyNewBalanceActivity.this.getPackageName(), "Error: ", e);
                }
            }

            @Override
            public void onError(ApiException error) {
                MyNewBalanceActivity.this.mSmartRefreshLayout.finishLoadMore();
                // A failed later page steps mCurrentPage back so the next load-more asks for the
                // same page again. For example, page 3 fails, the counter returns to 2, and the
                // next load-more asks for 3. A failed page 1 shows the placeholder instead.
                if (MyNewBalanceActivity.this.mCurrentPage > 1) {
                    MyNewBalanceActivity.this.mCurrentPage--;
                    return;
                }
                MyNewBalanceActivity.this.mPlaceholderView.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }

    /**
     * Restarts the list for the current tab and filters. Any tab or filter change needs this,
     * because pages pile up in mDataList. resetNoMoreData re-enables load-more after an earlier
     * end-of-data mark.
     */
    private void refreshData() {
        this.mCurrentPage = 1;
        this.mDataList.clear();
        this.mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }

    /**
     * The popup is built on open from the current mDetailTypeBean, and built again after a new
     * type list arrives. Before any has arrived, a tap asks for the list again.
     */
    private void showDetailTypePop(final View view) {
        if (this.mDetailTypeBean == null) {
            getBalanceTypeList();
            return;
        }
        if (this.mAssetsTypePopup == null) {
            this.mAssetsTypePopup = new AssetsTypePopup(this, false, this.mDetailTypeBean);
            this.mAssetsTypePopup.setListener(new AssetsTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String id, String str) {
                    // The chosen id replaces the filter, and an empty id removes it. The box shows
                    // the chosen name, or its default label when the popup passes none.
                    MyNewBalanceActivity.this.mSelectedId = id;
                    if (!TextUtils.isEmpty(str)) {
                        MyNewBalanceActivity.this.mTypeChoose.setText(str);
                    } else {
                        MyNewBalanceActivity.this.mTypeChoose.setText("类型");
                    }
                    MyNewBalanceActivity.this.refreshData();
                }
            });
        }
        // Set on every open so closing the popup always restores the closed box style.
        this.mAssetsTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyNewBalanceActivity.this.changeBoxStyle(MyNewBalanceActivity.this.mTypeChoose, false);
            }
        });
        // Shown below the type box with a vertical offset of 45. The box keeps its opened style
        // until the dismiss listener runs.
        this.mAssetsTypePopup.showAsDropDown(view, 0, 45);
        changeBoxStyle(this.mTypeChoose, true);
    }

    /**
     * First of two pickers. Choosing a start day stores it, shows "start-" in the box and opens
     * the end picker. The list reloads only after an end day is chosen or the start picker is
     * cancelled.
     */
    private void showTimeStartPop(final View view) {
        TimePickerStart timePicker = new TimePickerStart(this);
        timePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // Builds two forms of the day: a dotted one for display and comparison, and a
                // dashed one with 00:00:00 for start_time.
                MyNewBalanceActivity.this.mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                MyNewBalanceActivity.this.mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                MyNewBalanceActivity.this.mTimeChoose.setText(MyNewBalanceActivity.this.mTimeStart + "-");
                MyNewBalanceActivity.this.showTimeEndPop(view);
            }
        });
        timePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling clears both request strings, so the next request has no time filter,
                // and reloads the list.
                MyNewBalanceActivity.this.mTimeStartRequest = null;
                MyNewBalanceActivity.this.mTimeEndRequest = null;
                MyNewBalanceActivity.this.mTimeChoose.setText("全部时间");
                MyNewBalanceActivity.this.refreshData();
            }
        });
        timePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyNewBalanceActivity.this.changeBoxStyle(MyNewBalanceActivity.this.mTimeChoose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1 for the picker.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The start picker opens at today's date.
        timePicker.setDefaultValue(new DateEntity(year, month, day));
        timePicker.showAsDropDown(view, 0, 45);
        changeBoxStyle(this.mTimeChoose, true);
    }

    /**
     * Second picker, opened by the start picker's selection. Choosing a day completes the range
     * and reloads; cancelling goes back to the start picker.
     */
    private void showTimeEndPop(View view) {
        TimePickerEnd timePicker = new TimePickerEnd(this);
        timePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                MyNewBalanceActivity.this.mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The end request ends in 23:59:59 so records from the whole end day are included.
                MyNewBalanceActivity.this.mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // If compareTwoTime rejects the pair under "yyyy.MM.dd", the end becomes the start
                // day. Its request value becomes the start request with 00:00:00 replaced by
                // 23:59:59, so the range covers that single day.
                if (!StringUtils.compareTwoTime(MyNewBalanceActivity.this.mTimeStart, MyNewBalanceActivity.this.mTimeEnd, "yyyy.MM.dd")) {
                    MyNewBalanceActivity.this.mTimeEnd = MyNewBalanceActivity.this.mTimeStart;
                    MyNewBalanceActivity.this.mTimeEndRequest = MyNewBalanceActivity.this.mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                MyNewBalanceActivity.this.mTimeChoose.setText(MyNewBalanceActivity.this.mTimeStart + "-" + MyNewBalanceActivity.this.mTimeEnd);
                MyNewBalanceActivity.this.refreshData();
            }
        });
        timePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Returns to the start picker instead of clearing the filter.
                MyNewBalanceActivity.this.showTimeStartPop(MyNewBalanceActivity.this.mTimeChoose);
            }
        });
        timePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyNewBalanceActivity.this.changeBoxStyle(MyNewBalanceActivity.this.mTimeChoose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // Opens at the chosen start day, or at today when none is set.
        if (!TextUtils.isEmpty(this.mTimeStart)) {
            calendar.setTime(MyDateUtils.parseDate(this.mTimeStart, "yyyy.MM.dd"));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        timePicker.setDefaultValue(new DateEntity(year, month, day));
        timePicker.showAsDropDown(view, 0, 45);
        changeBoxStyle(this.mTimeChoose, true);
    }

    /**
     * Styles a filter box as open (orange text, orange box, up arrow) or closed (dark text, white
     * box, down arrow).
     */
    private void changeBoxStyle(TextView textView, boolean isPulled) {
        if (isPulled) {
            textView.setTextColor(Color.parseColor("#F9591B"));
            textView.setBackgroundResource(R.drawable.assets_bg_choose_box_orange);
            Drawable upDrawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, upDrawable, null);
            return;
        }
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.assets_bg_choose_box_white);
        Drawable downDrawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, downDrawable, null);
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            // This event closes the page when it is raised anywhere.
            finish();
        } else if (EventType.BALANCE_WITHDRAW_SUCCESS == event.getType() || EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            // A finished withdrawal or transfer changes both the records and the totals, so both
            // reload.
            refreshData();
            getUserAccountInfo();
        } else if (EventType.USER_INFO_REFRESH == event.getType()) {
            // Reloads user info; getUserInfo restarts the list only if the account id changed.
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the type box was opened since the last type list arrived, hence
        // the null check.
        if (this.mAssetsTypePopup != null) {
            this.mAssetsTypePopup.destroy();
        }
        EventManager.getInstance().unsubscribe(this);
    }
}
