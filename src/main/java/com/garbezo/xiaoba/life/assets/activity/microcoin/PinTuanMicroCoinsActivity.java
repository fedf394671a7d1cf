/*
 * Shows the user's micro-coin account: the current balance, frozen amount, income and expenditure,
 * and a paged ledger list that can be filtered by detail type and by date range. initData starts
 * several independent requests. The coin-info requests need a coin id taken from the cached or
 * freshly fetched user. The credits-limit response requests the coin info and reserve amounts
 * again. The type popup and the two chained date pickers write the shared filter fields and then
 * call refreshData, which restarts paging from page one. Scrolling to the end loads the next page
 * into the same list. The withdraw button routes by the fetched credits limit, and events from
 * EventManager reload the account figures or close the page.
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
import com.garbezo.xiaoba.life.assets.adapter.PinTuanMicroCoinListAdapter;
import com.garbezo.xiaoba.life.assets.api.CreditsLimitApi;
import com.garbezo.xiaoba.life.assets.api.MyMemberReserveCoinAmountApi;
import com.garbezo.xiaoba.life.assets.api.OrderExistBillApi;
import com.garbezo.xiaoba.life.assets.api.PTCoinInfoApi;
import com.garbezo.xiaoba.life.assets.api.PTCoinListApi;
import com.garbezo.xiaoba.life.assets.api.PTDJCoinInfoApi;
import com.garbezo.xiaoba.life.assets.api.PinTuanCoinTypeApi;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.assets.bean.MyMemberReserveCoinAmountBean;
import com.garbezo.xiaoba.life.assets.bean.PTAssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.PTCoinInfoBean;
import com.garbezo.xiaoba.life.assets.bean.PTDJCoinInfoBean;
import com.garbezo.xiaoba.life.assets.bean.PTDetailTypeBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives CommonEvent broadcasts through onEvent. The subscription made in onCreateViewBefore is
 * paired with the unsubscribe in onDestroy.
 */
public class PinTuanMicroCoinsActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {

    private TextView tv_current_balance;
    private TextView tv_with_dongjie;
    private TextView tv_withdraw;
    private TextView tv_income;
    private TextView tv_expend;
    private TextView tv_time_choose;
    private TextView tv_type_choose;
    private View operate_layout;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_three_bill;
    private LinearLayout llWithDrawAndreserve;
    private LinearLayout llWithDongJie;

    /**
     * Holds the detail types converted by getCoinTypeList. It stays null until that response
     * arrives, and AssetsTypePopup is built from whatever it holds at the time.
     */
    private DetailTypeBean ptDetailTypeBean;
    private UserInfoBean mUserInfoBean;
    /**
     * Created lazily on the first open. getCoinTypeList destroys it and sets it to null, so a
     * newer type list is used.
     */
    private AssetsTypePopup mAssetsTypePopup;//类型弹窗
    /**
     * mTimeStart and mTimeEnd hold the chosen days in the "yyyy.MM.dd" display form. That form is
     * also the pattern used for comparing and parsing them.
     */
    private String mTimeStart;
    /**
     * Request bounds in "yyyy-MM-dd HH:mm:ss" form, starting at 00:00:00. Only the first 10
     * characters, the date part, are sent as startTime or endTime.
     */
    private String mTimeStartRequest;
    private String mTimeEnd;
    /**
     * The end bound is written with 23:59:59, so the range includes the whole end day.
     */
    private String mTimeEndRequest;
    /**
     * The child_type key chosen in the type popup. An empty value sends no type filter.
     */
    private String mSelectedId = "";
    private double mTotalMoney;
    /**
     * Stays null until getCoinInfo succeeds. withdrawToBalance treats null as "not loaded yet" and
     * requests it instead of continuing.
     */
    private PTCoinInfoBean ptCoinInfoBean;
    private PTDJCoinInfoBean ptdjCoinInfoBean;
    /**
     * Backing list passed to the adapter. Each page is appended to it, and refreshData empties it.
     */
    private List<PTAssetsNumberBean.PTAssetsNumberInfoBean> mList = new ArrayList<>();
    /**
     * Built on the first non-empty page. Later pages only notify it, because it reads mList
     * directly.
     */
    private PinTuanMicroCoinListAdapter mPinTuanMicroCoinListAdapter;
    /**
     * Server message shown in the alert when creditsLimit equals 2.
     */
    private String creditsLimitText;
    /**
     * Kept as a String because the request parameter map holds only strings.
     */
    private final String PAGE_SIZE = "50";
    /**
     * Zero until a user's coin id has been read, either from the cache or from getUserInfo.
     */
    private int mCoinId;
    /**
     * One-based page number. It is raised before each load-more and lowered again when a later
     * page fails.
     */
    private int mCurrentPage = 1;
    /**
     * Bumped by refreshData so that list responses sent for an earlier filter are dropped.
     */
    private int mListRequestSeq;
    /**
     * Stays -1 until getCreditsLimit parses a value. withdrawToBalance takes the identity path for
     * any value other than 2, including -1.
     */
    private int creditsLimit = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_pt_micro_coins;
    }

    @Override
    protected void onCreateViewBefore() {
        // Autowiring and the event subscription run before the views exist. Events that arrive
        // early therefore reach onEvent, whose handlers use those views.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Makes the status bar transparent over the header image and switches it to dark icons.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_current_balance = findViewById(R.id.tv_current_balance);
        tv_with_dongjie = findViewById(R.id.tv_with_dongjie);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        tv_time_choose = findViewById(R.id.tv_time_choose);
        tv_type_choose = findViewById(R.id.tv_type_choose);
        operate_layout = findViewById(R.id.operate_layout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        ll_three_bill = findViewById(R.id.ll_three_bill);
        llWithDrawAndreserve = findViewById(R.id.llWithDrawAndreserve);
        llWithDongJie = findViewById(R.id.llWithDongJie);

        // Gives the list a vertical linear layout manager. Without one the RecyclerView would show
        // no rows.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        // Only load-more is enabled. Pull-to-refresh is off, so new data comes only from
        // refreshData and the calls that follow events.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Auto load-more fires onLoadMore when the list is scrolled to its end, without the user
        // dragging the footer.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

    }

    @Override
    public void initListener() {
        // Each of these ids is routed to onClick through the base activity.
        addClickListener(R.id.iv_back, R.id.tv_withdraw, R.id.tv_time_choose, R.id.tv_type_choose, R.id.tv_go_watch, R.id.iv_rules);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased first so the request asks for the next page. If that
                // request fails, onError lowers it back.
                mCurrentPage++;
                getMicroCoinList();
            }
        });
    }

    @Override
    public void initData() {
        // The coin requests use the cached user's coin id. Without a cached user they are sent
        // once the asynchronous getUserInfo result arrives.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (null == mUserInfoBean) {
            getUserInfo();
        } else {
            mCoinId = mUserInfoBean.getCoin_id();
            getCoinInfo();
            getPinTuanDongJieCoinInfo();
        }
        // These three requests do not depend on the coin id. They start right away, whether or not
        // the user info is still loading.
        getCoinTypeList();
        getMicroCoinList();
        getBalanceInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated fast taps on the same view are ignored, so a route or popup cannot be opened
        // twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_withdraw) {
            withdrawToBalance("2");
        } else if (id == R.id.tv_time_choose) {
            showTimeStartPop(tv_time_choose);
        } else if (id == R.id.tv_type_choose) {
            showDetailTypePop(tv_type_choose);
        } else if (id == R.id.iv_rules) {
            // Opens the rules page in the in-app browser with a fixed title. Setting change_title
            // to false keeps the web page from replacing that title.
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.ENVELOPE);
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "红包使用规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.tv_go_watch) {
            // Opens the bills page through the router with no extras.
            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/refund/bills");
        }
    }

    private void getBalanceInfo() {
        // Only forwards to getCreditsLimit. The coin info and reserve amounts follow from that
        // response.
        getCreditsLimit();
    }

    private void getMemberReserveCoinAmount() {
        MyMemberReserveCoinAmountApi api = new MyMemberReserveCoinAmountApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Success here is a numeric code of 0. getCoinInfo checks the code string
                // "SUCCESS" instead, and the frozen-coin request checks the string "0".
                if (bean.getCode() == 0) {
                    MyMemberReserveCoinAmountBean myMemberReserveCoinAmountBean = bean.getDataAsBean(MyMemberReserveCoinAmountBean.class);
                    if (null != myMemberReserveCoinAmountBean) {
                        // strToDouble converts the withdrawable and reserved amounts returned as
                        // text.
                        double withdrawCoin = StringUtils.strToDouble(myMemberReserveCoinAmountBean.getWithdrawCoin());
                        double reserveCoin = StringUtils.strToDouble(myMemberReserveCoinAmountBean.getReserveCoin());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void getCoinInfo() {
        Map<String, String> map = new HashMap<>();
        // The coin id is sent as text. Until a user has been loaded it is "0".
        map.put("coinId", String.valueOf(mCoinId));
        PTCoinInfoApi api = new PTCoinInfoApi(map);
        // Shows a wrapped progress indicator while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if ("SUCCESS".equals(bean.getCodeStr())) {
                    ptCoinInfoBean = bean.getDataAsBean(PTCoinInfoBean.class);
                    if (null != ptCoinInfoBean) {
                        // The balance text is later parsed with Double.valueOf in
                        // withdrawToBalance, so it has to hold a number.
                        tv_current_balance.setText(ptCoinInfoBean.getNow_coin());
                        tv_income.setText(ptCoinInfoBean.getIncome());
                        tv_expend.setText(String.valueOf(ptCoinInfoBean.getExpenditure()));
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }

    private void getPinTuanDongJieCoinInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("coinId", String.valueOf(mCoinId));
        PTDJCoinInfoApi api = new PTDJCoinInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // This endpoint reports success with the code string "0", not "SUCCESS".
                if ("0".equals(bean.getCodeStr())) {
                    ptdjCoinInfoBean = bean.getDataAsBean(PTDJCoinInfoBean.class);
                    if (null != ptdjCoinInfoBean) {
                        // The frozen row is shown only for a positive amount. A zero or negative
                        // amount hides it.
                        if (ptdjCoinInfoBean.getFreeze_coin() > 0) {
                            tv_with_dongjie.setText(String.valueOf(ptdjCoinInfoBean.getFreeze_coin()));
                            llWithDongJie.setVisibility(View.VISIBLE);
                        } else {
                            llWithDongJie.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    //获取明细类型列表
    private void getCoinTypeList() {
        PinTuanCoinTypeApi api = new PinTuanCoinTypeApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    PTDetailTypeBean ptDetailTypeBean1 = bean.getDataAsBean(PTDetailTypeBean.class);
                    if (null != ptDetailTypeBean1) {
                        // Converts the server's type lists into the DetailTypeBean form the popup
                        // expects. Each child_type becomes a key that is later sent back as the
                        // child_type filter.
                        DetailTypeBean detailTypeBean = new DetailTypeBean();
                        // The income side comes from a single object, so the income group always
                        // has exactly one entry.
                        DetailTypeBean.DetailTypeInfo incomeItem = new DetailTypeBean.DetailTypeInfo();
                        incomeItem.setName(ptDetailTypeBean1.getIncome().getName());
                        incomeItem.setKey(ptDetailTypeBean1.getIncome().getChild_type());
                        List<DetailTypeBean.DetailTypeInfo> incomeItems = new ArrayList<>();
                        incomeItems.add(incomeItem);
                        detailTypeBean.setIncome(incomeItems);

                        List<DetailTypeBean.DetailTypeInfo> expendItems = new ArrayList<>();
                        // The expenditure side gets one popup entry for each server item, kept in
                        // server order.
                        for (int i = 0; i < ptDetailTypeBean1.getExpenditure().size(); i++) {
                            PTDetailTypeBean.PTInfoTypeBean ptInfoTypeBean = ptDetailTypeBean1.getExpenditure().get(i);
                            DetailTypeBean.DetailTypeInfo expendItem = new DetailTypeBean.DetailTypeInfo();
                            expendItem.setName(ptInfoTypeBean.getName());
                            expendItem.setKey(ptInfoTypeBean.getChild_type());
                            expendItems.add(expendItem);
                        }
                        detailTypeBean.setExpend(expendItems);
                        ptDetailTypeBean = detailTypeBean;
                        // Discards an already built popup, because it still holds the previous
                        // type list.
                        if (mAssetsTypePopup != null) {
                            mAssetsTypePopup.destroy();
                            mAssetsTypePopup = null;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void getMicroCoinList() {
        Map<String, String> map = new HashMap<>();
        // pageSize and pageNum are always sent. The type and date filters are added only when set.
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", String.valueOf(mCurrentPage));
        if (!TextUtils.isEmpty(mSelectedId)) {
            map.put("child_type", mSelectedId);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            // For a request bound of "yyyy-MM-dd 00:00:00" (19 characters), substring(0, 10) keeps
            // just "yyyy-MM-dd".
            map.put("startTime", mTimeStartRequest.substring(0, 10));
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("endTime", mTimeEndRequest.substring(0, 10));
        }
        PTCoinListApi api = new PTCoinListApi(map);
        // Stores the current sequence so the callbacks can tell whether refreshData ran while this
        // request was pending.
        final int requestSeq = mListRequestSeq;
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The load-more footer is stopped before the staleness check, so even a dropped
                // response ends the loading state.
                mSmartRefreshLayout.finishLoadMore();
                if (requestSeq != mListRequestSeq) {
                    return;
                }
                PTAssetsNumberBean ptAssetsNumberBean = bean.getDataAsBean(PTAssetsNumberBean.class);
                if (null != ptAssetsNumberBean) {
                    List<PTAssetsNumberBean.PTAssetsNumberInfoBean> ptAssetsNumberBeanList = ptAssetsNumberBean.getList();
                    if (null != ptAssetsNumberBeanList && ptAssetsNumberBeanList.size() > 0) {
                        // Results are appended. Only refreshData clears the list, so a new filter
                        // never mixes with old rows.
                        mList.addAll(ptAssetsNumberBeanList);
                        if (mPinTuanMicroCoinListAdapter == null) {
                            mPinTuanMicroCoinListAdapter = new PinTuanMicroCoinListAdapter(mList);
                            mRecyclerView.setAdapter(mPinTuanMicroCoinListAdapter);
                        } else {
                            mPinTuanMicroCoinListAdapter.notifyDataSetChanged();
                        }
                        mMultipleStateLayout.showSuccess();
                    } else {
                        // An empty first page shows the empty placeholder. An empty later page
                        // marks the end, which stops auto load-more until resetNoMoreData is
                        // called.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A response with no data object also shows the empty placeholder, whatever
                    // the page number.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore();
                if (requestSeq != mListRequestSeq) {
                    return;
                }
                // Lowering the page makes the next load-more ask for the failed page again. A
                // failure on the first page shows the empty placeholder.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    /**
     * 获取账号提现限制
     */
    private void getCreditsLimit() {

        Map<String, Object> map = new HashMap<>();
        // Asks for the withdraw limits of account type 1.
        map.put("accountType", 1);
        CreditsLimitApi api = new CreditsLimitApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Both credits_limit and credits_limit_text must be present. If either is
                    // missing, the JSONException is caught and the follow-up requests are not
                    // sent.
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    creditsLimit = jsonObject.getInt("credits_limit");
                    creditsLimitText = jsonObject.getString("credits_limit_text");
                    // The coin info and reserve amounts are requested only after the limit has
                    // been stored.
                    getCoinInfo();
                    getMemberReserveCoinAmount();
                    LogUtils.i("-------" + creditsLimit + "----------" + creditsLimitText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed limit request shows a toast and leaves creditsLimit at its previous
                // value.
                ToastUtils.showToast("请求失败");
            }
        });

    }

    /**
     * 提现到余额
     */
    private void withdrawToBalance(final String redpacketOprType) {
        // If the balance has not loaded, the tap only starts getCoinInfo, and the user has to tap
        // again once it arrives.
        if (null == ptCoinInfoBean) {
            getCoinInfo();
            return;
        }
        int limit = creditsLimit;
        // A limit of 2 shows the server's limit message. Every other value goes through identity
        // verification.
        if (limit != 2) {
            // The withdraw page opens only when identity verification succeeds and a trade
            // password is set.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    // 判断是否设置了交易密码
                    boolean isSetPassword = AuthenticationUtils.isSetPassword(activity, mUserInfoBean);
                    if (isSetPassword) {
                        Bundle bundle = new Bundle();
                        // Passes the current balance as a double, plus fixed extras that the
                        // withdraw page reads.
                        bundle.putDouble("account_coin", Double.valueOf(ptCoinInfoBean.getNow_coin()));
                        bundle.putString("withdraw_type", "member");
                        bundle.putInt("credits_limit", 1);
                        bundle.putString("redpacketType", "2");
                        bundle.putString("redpacketOprType", "1");
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/ptwithdraw", bundle);
                    }
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else {
            // A zero balance stops here with a toast, before the limit alert is shown.
            if ((Double.valueOf(ptCoinInfoBean.getNow_coin())) == 0) {
                showToast("当前红包为0不可转账");
                return;
            }
            // Shows the server's credits_limit_text. The confirm callback opens the rules page in
            // the browser without the title extras.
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
    }

    /**
     * 微币转账
     */
    private void microCoinTransfer() {
        // Transfers need at least 100. Anything lower only shows a toast.
        if (mTotalMoney < 100) {
            showToast("不足100不可转出");
        } else {
            // As with withdrawing, the transfer page opens only after identity verification and a
            // trade password check.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    // 判断是否设置了交易密码
                    boolean isSetPassword = AuthenticationUtils.isSetPassword(activity, mUserInfoBean);
                    if (isSetPassword) {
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
    }

    //重置
    private void refreshData() {
        // Resets to the first page before requesting, so the new filter starts from its first
        // page.
        mCurrentPage = 1;
        // Raising the sequence makes responses still in flight for the old filter get dropped,
        // instead of being appended to the list that is cleared next.
        mListRequestSeq++;
        mList.clear();
        if (mPinTuanMicroCoinListAdapter != null) {
            // The adapter is told about the clear, so old rows disappear before the new page
            // arrives.
            mPinTuanMicroCoinListAdapter.notifyDataSetChanged();
        }
        // Turns loading back on after an earlier "no more data" state, so the new filter can page
        // again.
        mSmartRefreshLayout.resetNoMoreData();
        getMicroCoinList();
    }

    //选择明细类型
    private void showDetailTypePop(final View v) {
        if (mAssetsTypePopup == null) {
            // The popup is built with whatever ptDetailTypeBean holds when opened. A type list
            // that arrives later drops the existing popup, so the next open builds it again.
            mAssetsTypePopup = new AssetsTypePopup(this, false, ptDetailTypeBean);
            mAssetsTypePopup.setListener(new AssetsTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    // Stores the chosen key. An empty name puts the label back to the default
                    // "类型".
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
        // Set again on every open, so closing the popup in any way restores the unselected box
        // style.
        mAssetsTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        // Opens below the box with a vertical offset of 45, then shows the box as selected.
        mAssetsTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_type_choose, true);
    }

    //开始时间
    private void showTimeStartPop(final View v) {
        TimePickerStart timePickerStart = new TimePickerStart(this);
        timePickerStart.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The same year, month and day are formatted twice: once for display and
                // comparison, and once as the request bound starting at 00:00:00.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                tv_time_choose.setText(mTimeStart + "-");
                // Choosing a start date opens the end picker right away, so a range is always
                // completed in two steps.
                showTimeEndPop(v);
            }
        });
        timePickerStart.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling clears both request bounds, so later list requests carry no dates.
                // The list is reloaded at once without them.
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
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added for the picker. The start picker always
        // opens on today's date.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerStart.setDefaultValue(new DateEntity(currentYear, currentMonth, currentDate));

        timePickerStart.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    //结束时间
    private void showTimeEndPop(View v) {
        TimePickerEnd timePickerEnd = new TimePickerEnd(this);
        timePickerEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The end bound uses 23:59:59, so records from the whole end day are included.
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // compareTwoTime checks both display strings with the "yyyy.MM.dd" pattern. A
                // false result is treated as the end date being earlier than the start.
                boolean flag = StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd");
                if (!flag) {//选择的结束时间小于开始时间
                    // An earlier end is replaced by the start day. Its bound becomes the start
                    // bound with 00:00:00 changed to 23:59:59, which gives a one-day range.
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
                // Cancelling the end picker reopens the start picker. The start values already
                // chosen stay stored until a new start is picked.
                showTimeStartPop(tv_time_choose);
            }
        });
        timePickerEnd.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        //设置日历起始时间
        Calendar calendar = Calendar.getInstance();
        // The end picker opens on the chosen start date when there is one, and on today otherwise.
        if (!TextUtils.isEmpty(mTimeStart)) {
            calendar.setTime(MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd"));
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);

        timePickerEnd.setDefaultValue(new DateEntity(currentYear, currentMonth, currentDate));
        timePickerEnd.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    private void changeBoxStyle(TextView tv, boolean select) {
        if (select) {
            // The selected style uses orange text, an orange box and an up arrow. The unselected
            // branch restores dark text, a white box and a down arrow.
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

    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The fetched user is cached through saveUserInfo, and its coin id reloads the
                // coin info.
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                // Coin requests are sent only when the response contained a user.
                if (null != mUserInfoBean) {
                    mCoinId = mUserInfoBean.getCoin_id();
                    getCoinInfo();
                    getPinTuanDongJieCoinInfo();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // A user refresh event reloads the user, and through it both coin-info requests.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        } else if (EventType.COIN_WITHDRAW_SUCCESS == event.getType() || EventType.BALANCE_TRANSFER_SUCCESS == event.getType()) {
            getCoinInfo();
            getMemberReserveCoinAmount();
            refreshData();
        }
    }

    private void getRefundOf() {
        HashMap<String, String> map = new HashMap<>();
        OrderExistBillApi api = new OrderExistBillApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    // The value under "list" is parsed as an integer. -1 hides the bill row, and
                    // any other number shows it.
                    String isExist = JsonUtils.getJsonObject(bean.getData(), "list");
                    if (Integer.parseInt(isExist) == -1) {
                        ll_three_bill.setVisibility(View.GONE);
                    } else {
                        ll_three_bill.setVisibility(View.VISIBLE);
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
        // Removes this listener from EventManager, matching the subscribe in onCreateViewBefore,
        // and then destroys the type popup if one was built.
        EventManager.getInstance().unsubscribe(this);
        if (mAssetsTypePopup != null) {
            mAssetsTypePopup.destroy();
        }
    }
}
