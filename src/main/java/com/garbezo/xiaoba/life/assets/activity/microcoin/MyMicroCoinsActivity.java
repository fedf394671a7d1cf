/*
 * Shows a member's micro-coin account on two tabs: a summary of balance, today's increase, income
 * and expense, and above it a paged, filterable list of records, with routes to the withdraw,
 * transfer, rules and bill pages. The tab state lives only in the selected flag of the left and
 * right buttons. getcoinType turns it into "1" or "2", and the summary and list code read it when
 * they run or when their responses arrive. On the left tab the credit limit is fetched first, and
 * its success handler then fetches the coin summary and reserve amounts; the right tab fetches
 * those two directly. The list is paged by mCurrentPage and tagged by mListRequestSeq, so
 * refreshData, called after every tab, type, date or event change, makes responses from an earlier
 * query be ignored.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.MyMicroCoinListAdapter;
import com.garbezo.xiaoba.life.assets.api.CreditsLimitApi;
import com.garbezo.xiaoba.life.assets.api.MyCoinInfoApi;
import com.garbezo.xiaoba.life.assets.api.MyCoinListApi;
import com.garbezo.xiaoba.life.assets.api.MyCoinTypeApi;
import com.garbezo.xiaoba.life.assets.api.MyMemberReserveCoinAmountApi;
import com.garbezo.xiaoba.life.assets.api.OrderExistBillApi;
import com.garbezo.xiaoba.life.assets.api.PowerValueInfoApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.assets.bean.MyCoinInfoBean;
import com.garbezo.xiaoba.life.assets.bean.MyMemberReserveCoinAmountBean;
import com.garbezo.xiaoba.life.assets.bean.PowerValueInfoBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.AssetsTypePopup;
import com.garbezo.xiaoba.life.assets.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.assets.popup.TimePickerStart;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMicroCoinsActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {
    /**
     * Coin account id sent as coinId by the summary and list requests; it stays 0 until a user is
     * known.
     */
    private int mCoinId;
    /**
     * Left-tab balance taken from nowBalance. microCoinTransfer checks it against 100, and the
     * withdraw route receives it while the left tab is selected.
     */
    private double mTotalMoney;
    /**
     * Right-tab balance parsed from sbCoin, passed to the withdraw route while the right tab is
     * selected.
     */
    private double mSbCoin;
    /**
     * Generation number of the list query. Each list request captures it and refreshData
     * increments it, so a response whose captured value no longer matches belongs to an abandoned
     * query and is ignored, apart from stopping the load-more indicator.
     */
    private int mListRequestSeq;
    /**
     * Dates as shown in the filter label, in yyyy.MM.dd form; the end picker compares and parses
     * these strings.
     */
    private String mTimeStart, mTimeEnd;
    /**
     * Dates as sent to the list request: the start at 00:00:00 and the end at 23:59:59 of the
     * chosen day. Null or empty means that bound is not sent.
     */
    private String mTimeStartRequest, mTimeEndRequest;
    /**
     * Type filter chosen in the type popup; when empty, no type parameter is sent.
     */
    private String mSelectedId = "";

    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyMicroCoinListAdapter mMyMicroCoinListAdapter;
    /**
     * Accumulated records of every loaded page. After the adapter is built from this list, later
     * pages are added to it and only notifyDataSetChanged is called, so updates go through this
     * same object.
     */
    private List<AssetsNumberBean.AssetsNumberInfo> mList = new ArrayList<>();
    private UserInfoBean mUserInfoBean;
    private TextView tv_current_balance, tv_today_increase, tv_income, tv_expend;
    private TextView tv_time_choose, tv_type_choose,tv_power_value;
    private View operate_layout;
    private TextView unOperate_layout,tv_withdraw_coin,tv_reserve_coin;
    private TextView tv_letf_button,tv_right_button;
    private LinearLayout ll_three_bill,ll_power,llWithDrawAndreserve;

    private final String PAGE_SIZE = "50";
    /**
     * One-based number of the last requested page; onLoadMore advances it and refreshData resets
     * it to 1.
     */
    private int mCurrentPage = 1;

    /**
     * Type options from getCoinTypeList, null until that response arrives; the type popup is built
     * from whatever this holds at that moment.
     */
    private DetailTypeBean detailTypeBean;
    private CommonSpTipsDialog idcardOverdateTipsDialog;
    private AssetsTypePopup mAssetsTypePopup;
    /**
     * True when the cached type popup was built while detailTypeBean was still null, which tells
     * showDetailTypePop to rebuild it.
     */
    private boolean mAssetsTypePopupBuiltEmpty;

    /**
     * Credit-limit state from getCreditsLimit, -1 until that request succeeds. getCoinInfo shows
     * the operate layout for 0, 1 or 2, and withdrawToBalance shows the creditsLimitText alert
     * only for 2.
     */
    private int creditsLimit = -1;
    private String creditsLimitText;

    /**
     * Last power-value response. A tap on the left tab button reads its switch to decide whether
     * the power row is shown.
     */
    private PowerValueInfoBean dataBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_my_micro_coins;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // Pairs with the unsubscribe in onDestroy; events delivered in between go to onEvent.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_current_balance = (TextView) findViewById(R.id.tv_current_balance);
        tv_today_increase = (TextView) findViewById(R.id.tv_today_increase);
        tv_income = (TextView) findViewById(R.id.tv_income);
        tv_expend = (TextView) findViewById(R.id.tv_expend);
        tv_time_choose = (TextView) findViewById(R.id.tv_time_choose);
        tv_type_choose = (TextView) findViewById(R.id.tv_type_choose);
        tv_withdraw_coin = (TextView) findViewById(R.id.tv_withdraw_coin);
        tv_reserve_coin = (TextView) findViewById(R.id.tv_reserve_coin);
        unOperate_layout = (TextView) findViewById(R.id.unOperate_layout);
        operate_layout = (View) findViewById(R.id.operate_layout);
        mMultipleStateLayout = (MultipleStateLayout375) findViewById(R.id.multiple_state);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ll_three_bill = (LinearLayout) findViewById(R.id.ll_three_bill);
        ll_power = (LinearLayout) findViewById(R.id.ll_power);
        tv_power_value = (TextView) findViewById(R.id.tv_power_value);
        tv_letf_button = (TextView) findViewById(R.id.tv_letf_button);
        tv_right_button = (TextView) findViewById(R.id.tv_right_button);
        llWithDrawAndreserve = (LinearLayout) findViewById(R.id.llWithDrawAndreserve);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, which is why onRefresh is empty; paging happens only through
        // load more, and auto load more is on.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        // The left tab starts selected, so the first getBalanceInfo and getMicroCoinList from
        // initData take the left-tab path and send coin type "1".
        tv_letf_button.setSelected(true);
        tv_right_button.setSelected(false);
        llWithDrawAndreserveIsvisib();
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_withdraw, R.id.tv_transfer, R.id.tv_time_choose, R.id.tv_type_choose, R.id.tv_go_watch, R.id.iv_rules, R.id.tv_letf_button,R.id.tv_right_button,R.id.ll_power);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request and stepped back if the request
                // fails. refreshData resets it to 1.
                mCurrentPage++;
                getMicroCoinList();
            }
        });
    }


    @Override
    public void initData() {
        // 获取用户信息
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // With no cached user, mCoinId stays 0 for the requests below. getUserInfo stores the
        // fetched user, sets mCoinId and reloads the summary and the list.
        if (null == mUserInfoBean) {
            getUserInfo();
        } else {
            mCoinId = mUserInfoBean.getCoin_id();
        }
        // 获取类型
        getCoinTypeList();
        // 获取微币列表
        getMicroCoinList();
        // 获取余额信息
        getBalanceInfo();
    }

    /**
     * Picks the summary requests for the selected tab. On the left tab getCreditsLimit goes first,
     * and its success handler calls getCoinInfo and getMemberReserveCoinAmount, so creditsLimit is
     * known when the operate layout is chosen. The right tab calls those two directly and does not
     * request power-value info.
     */
    private void getBalanceInfo() {
        if(tv_letf_button.isSelected()) {
            getCreditsLimit();
            getvPoweralueInfo();
        } else {
            getCoinInfo();
            getMemberReserveCoinAmount();
        }
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A tap that MyCommonUtils.isFastDoubleClick reports as a fast repeat is dropped before
        // any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        // 库模块中的 R.id 不是常量，不能用 switch
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_transfer) {
            // On the left tab, coin type "1", transfer only shows a maintenance toast. On the
            // right tab it runs the identity check and then calls withdrawToBalance with operation
            // type "1".
            if (getcoinType().equals("1")) {
                ToastUtils.showToast("该功能正在维护中");
            } else {
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {

                         withdrawToBalance("1");
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        return false;
                    }
                });
            }
        } else if (id == R.id.tv_withdraw) {
            // Withdraw works on both tabs: once the identity check passes, withdrawToBalance runs
            // with "2", and the balance it passes depends on the tab selected at that moment.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {

                    withdrawToBalance("2");
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (id == R.id.tv_time_choose) {
            // The date filter starts with the start picker; picking a start date opens the end
            // picker.
            showTimeStartPop(tv_time_choose);
        } else if (id == R.id.tv_type_choose) {
            showDetailTypePop(tv_type_choose);
        } else if (id == R.id.iv_rules) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.ENVELOPE);
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "红包使用规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.tv_go_watch) {
            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/refund/bills");
        } else if (id == R.id.tv_letf_button) {
            // The power row is set on every tap, even when the left tab is already selected, from
            // the last power-value response.
            if(dataBean != null && dataBean.isOn_off()) {
                ll_power.setVisibility(View.VISIBLE);
            }else{
                ll_power.setVisibility(View.GONE);
            }
            // Only a real tab change reloads. The flags flip first so that getBalanceInfo,
            // refreshData and getcoinType see the new tab, then the summary and page 1 of the list
            // are fetched. Type and date filters are kept.
            if (!tv_letf_button.isSelected()) {
                tv_letf_button.setSelected(true);
                tv_right_button.setSelected(false);
                llWithDrawAndreserveIsvisib();
                getBalanceInfo();
                refreshData();
            }
        } else if (id == R.id.tv_right_button) {
            // The power row belongs to the left tab only, so it is hidden before the switch.
            ll_power.setVisibility(View.GONE);
            if (!tv_right_button.isSelected()) {
                tv_letf_button.setSelected(false);
                tv_right_button.setSelected(true);
                llWithDrawAndreserveIsvisib();
                getBalanceInfo();
                refreshData();
            }
        } else if (id == R.id.ll_power) {
            //去权益值页面
            UIRouterUtils.openRouterUri(activity, "xblife://assets/mine/powervalue");
        }
    }

    //提现
    private void gotoTiXian() {
        // Same call as the withdraw click, without the identity check in front.
        withdrawToBalance("2");
    }

    //转账
    private void gotoZhuanZhang() {
        // Same call as the right-tab transfer click, without the identity check and the left-tab
        // maintenance toast.
        withdrawToBalance("1");
    }


    /**
     * Fetches the withdrawable and reserve amounts. Both string fields go through
     * StringUtils.strToDouble before formatting. On a nonzero code, null data or an error the
     * views keep their earlier values.
     */
    private void getMemberReserveCoinAmount() {
        MyMemberReserveCoinAmountApi api = new MyMemberReserveCoinAmountApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    MyMemberReserveCoinAmountBean dataAsBean = bean.getDataAsBean(MyMemberReserveCoinAmountBean.class);
                    if(dataAsBean != null) {
                        // 提现金额
                        double withdrawCoin  = StringUtils.strToDouble(dataAsBean.getWithdrawCoin());
                        tv_withdraw_coin.setText(StringUtils.formatBalance4(withdrawCoin));
                        // 准备金额
                        double reserveCoin  = StringUtils.strToDouble(dataAsBean.getReserveCoin());
                        tv_reserve_coin.setText(StringUtils.formatBalance4(reserveCoin));
                    }
                }
            }
            @Override
            public void onError(ApiException error) {

            }
        });

    }

    //获取权益值信息
    private void getvPoweralueInfo() {
        HashMap<String, Object> map = new HashMap<>();
        PowerValueInfoApi api = new PowerValueInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(PowerValueInfoBean.class);
                if(dataBean != null){
                    if(dataBean.isOn_off() && tv_letf_button.isSelected()) {
                        ll_power.setVisibility(View.VISIBLE);
                        tv_power_value.setText(dataBean.getPower_value());
                    } else {
                        ll_power.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * The branch is chosen by the tab selected when the response arrives, not when the request was
     * sent. The left branch reads numeric fields, stores mTotalMoney and picks the operate or
     * unOperate layout from creditsLimit; for example, -1 before the limit is loaded shows
     * unOperate. The right branch parses string fields, stores mSbCoin and leaves those two
     * layouts as they were.
     */
    private void getCoinInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("coinId", String.valueOf(mCoinId));

        MyCoinInfoApi api = new MyCoinInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    MyCoinInfoBean dataAsBean = bean.getDataAsBean(MyCoinInfoBean.class);
                    if (null != dataAsBean) {
                        // 当前金额
                        if(tv_letf_button.isSelected()) {
                            mTotalMoney = dataAsBean.getNowBalance();
                            if(creditsLimit == 0 || creditsLimit == 2 || creditsLimit == 1) {
                                operate_layout.setVisibility(View.VISIBLE);
                                unOperate_layout.setVisibility(View.GONE);
                            } else{
                                operate_layout.setVisibility(View.GONE);
                                unOperate_layout.setVisibility(View.VISIBLE);
                            }
                            tv_current_balance.setText(String.format("%s", StringUtils.formatBalance4(mTotalMoney)));
                            // 今日增加
                            tv_today_increase.setText(StringUtils.formatBalance4(dataAsBean.getTodayIncrease()));
                            // 收入
                            tv_income.setText(StringUtils.formatBalance4(dataAsBean.getIncome()));
                            // 支出
                            tv_expend.setText(StringUtils.formatBalance4(dataAsBean.getExpend()));

                        } else{
                            // 余额
                            double sbCoin = StringUtils.strToDouble(dataAsBean.getSbCoin());
                            mSbCoin = sbCoin;
                            tv_current_balance.setText(String.format("%s", StringUtils.formatBalance4(sbCoin)));
                            // 今日增加
                            double sbCoinTodayIncrease  = StringUtils.strToDouble(dataAsBean.getSbCoinTodayIncrease()) ;
                            tv_today_increase.setText(String.format("%s", StringUtils.formatBalance4(sbCoinTodayIncrease)));
                            // 收入
                            double sbCoinIncome  = StringUtils.strToDouble(dataAsBean.getSbCoinIncome());
                            tv_income.setText(String.format("%s", StringUtils.formatBalance4(sbCoinIncome)));
                            // 支出
                            double sbCoinExpend  = StringUtils.strToDouble(dataAsBean.getSbCoinExpend());
                            tv_expend.setText(String.format("%s", StringUtils.formatBalance4(sbCoinExpend)));
                        }
                    }
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Caches the type options for the popup. A failed request or nonzero code leaves
     * detailTypeBean unchanged, so a popup opened before success is built without them.
     */
    private void getCoinTypeList() {
        MyCoinTypeApi api = new MyCoinTypeApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    DetailTypeBean dataAsBean = bean.getDataAsBean(DetailTypeBean.class);
                    if (null != dataAsBean) {
                        detailTypeBean = dataAsBean;
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Requests page mCurrentPage with the current filters and coin type and, on success, appends
     * it to mList. Empty filters are left out of the map instead of being sent blank.
     */
    private void getMicroCoinList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("coinId", String.valueOf(mCoinId));
        if (!TextUtils.isEmpty(mSelectedId)) {
            map.put("type", mSelectedId);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            map.put("startTime", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("endTime", mTimeEndRequest);
        }
        map.put("coinType", getcoinType());

        // Captured before the request so both callbacks can tell whether refreshData ran in the
        // meantime.
        final int requestSeq = mListRequestSeq;
        MyCoinListApi api = new MyCoinListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Runs before the staleness check so the load-more indicator stops even for a
                // dropped response.
                mSmartRefreshLayout.finishLoadMore();
                if (requestSeq != mListRequestSeq) {
                    return;
                }
                AssetsNumberBean dataAsBean = bean.getDataAsBean(AssetsNumberBean.class);
                if (null != dataAsBean) {
                    List<AssetsNumberBean.AssetsNumberInfo> list = dataAsBean.getList();
                    if(null != list && list.size() > 0) {
                        mList.addAll(list);
                        // The whole accumulated list is passed after each append, not just the new
                        // page.
                        ReorganizeDataUtil.reorganizeAssetsNumberInfo(mList);

                        // The adapter is built on the first non-empty page and reused; refreshData
                        // clears mList and notifies it instead of rebuilding.
                        if (null == mMyMicroCoinListAdapter) {
                            mMyMicroCoinListAdapter = new MyMicroCoinListAdapter(mList);
                            mRecyclerView.setAdapter(mMyMicroCoinListAdapter);
                        } else {
                            mMyMicroCoinListAdapter.notifyDataSetChanged();
                        }
                        mMultipleStateLayout.showSuccess();
                    } else {
                        // An empty page 1 shows the empty state. An empty later page marks the end
                        // so load more stops, and mCurrentPage keeps that page number.
                        if (1 == mCurrentPage) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore();
                if (requestSeq != mListRequestSeq) {
                    return;
                }
                // Example: loading page 3 fails, so mCurrentPage goes back from 3 to 2 and the
                // next load more asks for page 3 again. A failed page 1 shows the empty state
                // instead.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    /**
     * Asks for the limit of accountType 1 and reads credits_limit and credits_limit_text from the
     * raw data JSON without checking the response code. Coin info and reserve amounts are
     * requested only after both fields parse. A JSON error or a failed request leaves creditsLimit
     * unchanged and fetches neither; the failure case also shows a toast.
     */
    private void getCreditsLimit() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountType", 1);
        CreditsLimitApi api = new CreditsLimitApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject object = new JSONObject(bean.getData());
                    creditsLimit = object.getInt("credits_limit");
                    creditsLimitText = object.getString("credits_limit_text");
                    getCoinInfo();
                    getMemberReserveCoinAmount();
                    LogUtils.i("-------"+creditsLimit+"----------"+creditsLimitText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showToast("请求失败");
            }
        });
    }

    /**
     * Any creditsLimit other than 2, including -1 before the limit is loaded, leads to the
     * withdraw route, which opens only if AuthenticationUtils.isSetPassword returns true. With 2,
     * the alert shows creditsLimitText and its confirm callback opens the rules page. The bundle
     * also carries the limit and the coin type of the selected tab.
     */
    private void withdrawToBalance(String redpacketOprType) {
         if(creditsLimit == 1 || creditsLimit != 2) {
            if (AuthenticationUtils.isSetPassword(this, mUserInfoBean)) {
                Bundle bundle = new Bundle();
                // This carries the balance of the selected tab: mTotalMoney for the left tab and
                // mSbCoin for the right tab.
                bundle.putDouble("account_coin", tv_letf_button.isSelected() ? mTotalMoney : mSbCoin);
                bundle.putString("withdraw_type", "member");
                bundle.putInt("credits_limit", creditsLimit);
                bundle.putString("redpacketType", getcoinType());
                bundle.putString("redpacketOprType", redpacketOprType); //1转账、2提现
                UIRouterUtils.openRouterUri(this, "xblife://assets/microcoin/withdraw", bundle);
            }
            return;
        }

        activity.showAlert("提示", creditsLimitText, "确定", "了解详情", new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.ENVELOPE);
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Checks the left-tab balance before anything else: 99.99 is rejected with a toast and 100
     * passes. The identity check and then the password check must both pass before the transfer
     * route opens.
     */
    private void microCoinTransfer() {

        if (mTotalMoney < 100.0) {
            showToast("不足100不可转出");
            return;
        }

        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
            @Override
            public boolean onSuccess() {
                if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {

                    UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer");
                }
                return false;
            }

            @Override
            public boolean onError() {
                return false;
            }
        });
    }

    /**
     * Order matters. The page reset and sequence bump come before the request, so it carries page
     * 1 and the new sequence, and any older in-flight response fails the sequence check. Clearing
     * mList and notifying the adapter empties the screen at once, and resetNoMoreData lets load
     * more run again after an earlier end of data.
     */
    private void refreshData() {
        mCurrentPage = 1;
        mListRequestSeq++;
        mList.clear();
        if (null != mMyMicroCoinListAdapter) {
            mMyMicroCoinListAdapter.notifyDataSetChanged();
        }
        mSmartRefreshLayout.resetNoMoreData();
        getMicroCoinList();
    }

    private void showDetailTypePop(final View v) {
        // The popup is built with whatever detailTypeBean holds and is reused after that. If it
        // was built before the type list arrived, it is built again once the types are known.
        if (null != mAssetsTypePopup && mAssetsTypePopupBuiltEmpty && null != detailTypeBean) {
            mAssetsTypePopup.destroy();
            mAssetsTypePopup = null;
        }
        if (null == mAssetsTypePopup) {
            mAssetsTypePopupBuiltEmpty = null == detailTypeBean;
            mAssetsTypePopup = new AssetsTypePopup(this, false, detailTypeBean);
            mAssetsTypePopup.setListener(new AssetsTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    mSelectedId = selectedId;
                    if (!TextUtils.isEmpty(selectedName)) {
                        tv_type_choose.setText(selectedName);
                    } else {
                        tv_type_choose.setText("类型");
                    }
                    refreshData();
                }
            });
        }
        // Set on every show, cached popup included, so closing it always restores the unselected
        // style of the type box.
        mAssetsTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        mAssetsTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_type_choose, true);
    }

    /**
     * A new picker is built on each open and defaults to today; the month is Calendar.MONTH plus 1
     * because Calendar counts months from zero.
     */
    private void showTimeStartPop(final View v) {
        TimePickerStart timePickerStart = new TimePickerStart(this);
        timePickerStart.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The display form uses dots and the request form uses dashes with the start of
                // the day. The label ends with a dash until an end date is picked.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        timePickerStart.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancel clears only the request bounds and the label. mTimeStart and mTimeEnd
                // keep their text, and the list reloads without a date range.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();
            }
        });
        timePickerStart.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerStart.setDefaultValue(new DateEntity(year, month, day));
        timePickerStart.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * Defaults to the start date when one is set, otherwise to today. Cancel returns to the start
     * picker instead of clearing the filter.
     */
    private void showTimeEndPop(View v) {
        TimePickerEnd timePickerEnd = new TimePickerEnd(this);
        timePickerEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // If compareTwoTime returns false for the pair, the range collapses to the start
                // day. The end label takes the start date, and the request end becomes that day at
                // 23:59:59 by replacing the time in mTimeStartRequest.
                if (!StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd")) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd);
                refreshData();
            }
        });
        timePickerEnd.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                showTimeStartPop(tv_time_choose);
            }
        });
        timePickerEnd.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTimeStart)) {
            // Parses the display form, so mTimeStart has to stay in yyyy.MM.dd.
            Date date = MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd");
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerEnd.setDefaultValue(new DateEntity(year, month, day));
        timePickerEnd.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * Orange box with an up arrow while a popup is open, dark grey box with a down arrow once it
     * closes.
     */
    private void changeBoxStyle(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.assets_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.assets_bg_choose_box_white);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * The fetched user is saved whether or not anything reloads. The summary and list reload only
     * when the coin id differs from mCoinId. With a cached user, a refresh that returns the same
     * id only updates mUserInfoBean. With no cached user mCoinId is 0, so any nonzero id triggers
     * the reload.
     */
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                // 保存用户信息
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                if (null != mUserInfoBean && mCoinId != mUserInfoBean.getCoin_id()) {
                    mCoinId = mUserInfoBean.getCoin_id();
                    getBalanceInfo();
                    refreshData();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Withdraw and transfer success call getCoinInfo directly rather than getBalanceInfo. On the
     * left tab the credit limit is therefore not fetched again, and the operate layout uses the
     * last known value.
     */
    @Override
    public void onEvent(CommonEvent event) {

        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        } else if (EventType.COIN_WITHDRAW_SUCCESS == event.getType()) {
            getCoinInfo();
            getMemberReserveCoinAmount();
            refreshData();
        } else if (EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            getCoinInfo();
            getMemberReserveCoinAmount();
            refreshData();
        }
    }

    /**
     * Reads the "list" field of the response data as an integer: -1 hides the bill row and any
     * other number shows it. Nonzero codes and errors leave the row as it is.
     */
    private void getRefundOf() {

        HashMap<String, String> map = new HashMap<>();
        OrderExistBillApi api = new OrderExistBillApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    if (Integer.parseInt(JsonUtils.getJsonObject(bean.getData(), "list")) == -1) {
                        ll_three_bill.setVisibility(View.GONE);
                    } else {
                        ll_three_bill.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }

        });
    }

    /**
     * Undoes the subscription from onCreateViewBefore so events stop reaching this activity, and
     * releases the cached type popup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);

        if (null != mAssetsTypePopup) {
            mAssetsTypePopup.destroy();
        }
    }

    /**
     * Gives "1" for the left tab and "2" for the right, read from the button's selected flag on
     * each call. The value is sent as coinType in list requests and as redpacketType to the
     * withdraw route, and it decides the transfer click.
     */
    private String getcoinType() {
        String type;
        if(this.tv_letf_button.isSelected() ) {
            type = "1";
        }else{
            type = "2";
        }
        return type;
    }
    private void llWithDrawAndreserveIsvisib(){
    }

}
