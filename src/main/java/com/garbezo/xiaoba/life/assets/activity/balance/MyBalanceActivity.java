/*
 * Shows the user's balance account: the current balance, total income and total expense, and a
 * paged list of balance records that can be filtered by type and date range, with buttons that
 * lead to transfer and withdraw. On start it uses the cached user info or fetches it, then loads
 * the totals, the first list page and the type list for the filter popup. The list request is
 * built from shared state: page number, selected type id and the two request timestamps.
 * refreshData resets that paging state and reloads, and filter changes, the refresh handler and
 * transfer or withdraw success events all go through it. It subscribes to CommonEvent before the
 * view is created and unsubscribes in onDestroy.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.MyBalanceListAdapter;
import com.garbezo.xiaoba.life.assets.api.MyBalanceListApi;
import com.garbezo.xiaoba.life.assets.api.MyBalanceTypeApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.AssetsTypePopup;
import com.garbezo.xiaoba.life.assets.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.assets.popup.TimePickerStart;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.GetUserBalanceApi;
import com.garbezo.xiaoba.life.component.bean.BalanceInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {
    /**
     * Set from the user info and sent as "id" for the totals request and as "accountId" for the
     * list request; it stays 0 until user info is available.
     */
    private int mAccountId;//账户id
    /**
     * Last nowBalance from the totals request; zero hides the operate area, and the value is
     * passed to the withdraw page.
     */
    private double mBalance;//账户余额
    private UserInfoBean mUserInfoBean;
    /**
     * Type id picked in the popup; while empty, the list request carries no "type" parameter.
     */
    private String mSelectedId = "";

    private View operate_layout;//操作区域
    private TextView tv_current_balance;//当前可用余额
    private TextView tv_income;//收入（正向）
    private TextView tv_expend;//支出（负向）
    private TextView tv_transfer;//转账
    private TextView tv_withdraw;//提现
    private TextView tv_time_choose;//时间选择
    private TextView tv_type_choose;//类型选择

    private View root_layout;//根布局
    private MultipleStateLayout375 mMultipleStateLayout;
    private MyViewSkeletonScreen skeletonScreen;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MyBalanceListAdapter mMyBalanceListAdapter;
    /**
     * Holds the records of every page loaded so far. The adapter is given this list object on the
     * first non-empty page, and later changes are announced with notifyDataSetChanged.
     */
    private List<AssetsNumberBean.AssetsNumberInfo> mList = new ArrayList<>();
    /**
     * Kept as a String because it goes straight into the String request map.
     */
    private final String PAGE_SIZE = "50";
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int mCurrentPage = 1;
    /**
     * mTimeStart and mTimeEnd are the "yyyy.MM.dd" forms used in the label and in the range check.
     * The *Request fields are the "yyyy-MM-dd HH:mm:ss" forms sent to the server, and an empty
     * value means that bound is left out.
     */
    private String mTimeStart;
    private String mTimeEnd;
    private String mTimeStartRequest;
    private String mTimeEndRequest;
    private AssetsTypePopup mAssetsTypePopup;//类型选择弹窗
    /**
     * Stays null until the type list request succeeds with code 0; the type popup cannot be built
     * without it.
     */
    private DetailTypeBean detailTypeBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_my_balance;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy, so events reach this page only while it
        // exists.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    /**
     * 自适应状态栏
     */
    @Override
    protected void adaptiveStatusBar(View rootView) {
        // Makes the status bar transparent over the page's own header and switches it to dark
        // mode.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }
    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        operate_layout = findViewById(R.id.operate_layout);
        tv_current_balance = findViewById(R.id.tv_current_balance);
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        tv_transfer = findViewById(R.id.tv_transfer);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_time_choose = findViewById(R.id.tv_time_choose);
        tv_type_choose = findViewById(R.id.tv_type_choose);

        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        root_layout = findViewById(R.id.root_layout);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //初始化刷新组件
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so the user gesture only loads further pages; onRefresh below is
        // still wired but is not triggered by a pull.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    /**
     * 初始化点击监听
     */
    @Override
    public void initListener() {
        // Each of these ids is dispatched to onClick.
        addClickListener(R.id.iv_back, R.id.tv_transfer, R.id.tv_withdraw, R.id.tv_time_choose, R.id.tv_type_choose);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getBalanceList sends the next page number;
                // onError rolls it back.
                mCurrentPage++;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both the list from page 1 and the balance totals.
                refreshData();
                getUserBalance();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // Without cached user info there is no account id yet, so totals and the list are loaded
        // from getUserInfo's success instead of here.
        if (mUserInfoBean == null) {
            getUserInfo();
        } else {
            mAccountId = mUserInfoBean.getAccount_id();
            getUserBalance();
            getBalanceList();
        }
        // The type list does not depend on the account, so it is requested in both cases.
        getBalanceTypeList();
    }

    //获取用户信息
    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp(activity, userInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The fetched user is cached locally, and the list is reloaded through refreshData
                // rather than getBalanceList. This matters when the user info is re-fetched after
                // an event while records are already shown, because it clears the old page state
                // first.
                mUserInfoBean = commonBean.getDataAsBean(UserInfoBean.class);
                mAccountId = mUserInfoBean.getAccount_id();
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);//保存用户信息到本地
                refreshData();
                getUserBalance();
            }

            @Override
            public void onError(ApiException e) {
                // The empty state is shown only when no user info was ever obtained. A failed
                // re-fetch keeps the content that is already shown.
                if (mUserInfoBean == null) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    //查询账户余额，总收入、总支出
    private void getUserBalance(){
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mAccountId));
        GetUserBalanceApi getUserBalanceApi = new GetUserBalanceApi(map);
        HttpUtils.doHttp(activity, getUserBalanceApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                BalanceInfoBean.DataBean balanceInfoBean = commonBean.getDataAsBean(BalanceInfoBean.DataBean.class);
                // A null body leaves the previous figures and visibility as they were.
                if (balanceInfoBean != null) {
                    mBalance = balanceInfoBean.getNowBalance();
                    StringUtils.setNotNullText(tv_current_balance,StringUtils.formatBalanceKeep2(mBalance));
                    StringUtils.setNotNullText(tv_income,StringUtils.formatBalanceKeep2(balanceInfoBean.getIncome()));
                    StringUtils.setNotNullText(tv_expend,StringUtils.formatBalanceKeep2(balanceInfoBean.getExpend()));
                    // The operate area is hidden only when the balance is exactly 0, so transfer
                    // and withdraw cannot be opened with nothing to move.
                    if (mBalance == 0) {
                        operate_layout.setVisibility(View.GONE);
                    } else {
                        operate_layout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    //查询类型列表
    private void getBalanceTypeList() {
        MyBalanceTypeApi myBalanceTypeApi = new MyBalanceTypeApi();
        HttpUtils.doHttp(activity, myBalanceTypeApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // The type data is stored only on code 0 with a non-null body. Otherwise the
                // previous value is kept, and a later tap on the type box requests it again.
                if (commonBean.getCode() == 0) {
                    DetailTypeBean dataBean = commonBean.getDataAsBean(DetailTypeBean.class);
                    if (dataBean != null) {
                        detailTypeBean = dataBean;
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    //查询余额列表
    private void getBalanceList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("accountId", String.valueOf(mAccountId));//账户id
        // Optional filters are added only when set. For example, page 2 with no filters sends just
        // pageSize=50, pageNum=2 and accountId.
        if (!TextUtils.isEmpty(mSelectedId)) {
            map.put("type", mSelectedId);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            map.put("startTime", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("endTime", mTimeEndRequest);
        }
        MyBalanceListApi myAssetsDetailApi = new MyBalanceListApi(map);
        HttpUtils.doHttp(activity, myAssetsDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Stops the load-more footer first, whichever branch follows.
                mSmartRefreshLayout.finishLoadMore();
                AssetsNumberBean beanData = commonBean.getDataAsBean(AssetsNumberBean.class);
                if (beanData != null) {
                    List<AssetsNumberBean.AssetsNumberInfo> datas = beanData.getList();
                    if (datas != null && datas.size() > 0) {
                        // New records are appended, and then the reorganize step runs over the
                        // whole accumulated list, not only over the new page.
                        mList.addAll(datas);
                        ReorganizeDataUtil.reorganizeAssetsNumberInfo(mList);
                        // The adapter is created lazily on the first non-empty result.
                        if (mMyBalanceListAdapter == null) {
                            mMyBalanceListAdapter = new MyBalanceListAdapter(mList);
                            mRecyclerView.setAdapter(mMyBalanceListAdapter);
                        } else {
                            mMyBalanceListAdapter.notifyDataSetChanged();
                        }

                        mMultipleStateLayout.showSuccess();
                    } else {
                        // An empty first page means there is no data at all, so the empty
                        // placeholder is shown. An empty later page only marks the footer as
                        // having no more data, and the page counter is not rolled back.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A null body shows the empty state on any page.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                mSmartRefreshLayout.finishLoadMore();
                // A failed later page lowers the counter, so the next load-more asks for the same
                // page again. A failed first page shows the empty placeholder instead.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    //刷新数据
    private void refreshData() {
        // Order matters: the page goes back to 1 and the old records are dropped before the
        // request. resetNoMoreData re-enables load-more after an earlier no-more-data state.
        mCurrentPage = 1;
        mList.clear();
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }

    //展示明细类型
    private void showDetailTypePop(View clickView) {
        // With no popup and no type data there is nothing to show, so the types are requested and
        // the tap ends. The user has to tap again once they arrive.
        if (mAssetsTypePopup == null && detailTypeBean == null) {
            getBalanceTypeList();
            return;
        }
        // The popup is built once with the type data present at that moment. Later type requests
        // do not rebuild it.
        if (mAssetsTypePopup == null) {
            mAssetsTypePopup = new AssetsTypePopup(this, false, detailTypeBean);
            mAssetsTypePopup.setListener(new AssetsTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String typeId, String typeStr) {
                    // The new type id replaces the filter, an empty label falls back to the
                    // default text, and the list reloads from page 1.
                    mSelectedId = typeId;
                    if (!TextUtils.isEmpty(typeStr)) {
                        tv_type_choose.setText(typeStr);
                    } else {
                        tv_type_choose.setText("类型");
                    }
                    refreshData();
                }
            });
        }
        // Set again on every show, so dismissing the popup always returns the box to its closed
        // style.
        mAssetsTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        mAssetsTypePopup.showAsDropDown(clickView, 0, 45);
        changeBoxStyle(tv_type_choose, true);
    }

    /**
     * 时间起始弹窗
     */
    private void showTimeStartPop(View clickView) {
        TimePickerStart datePicker = new TimePickerStart(this);
        datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The same picked day is kept in two forms: a dotted display string, and a request
                // string at the start of the day.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The label shows the start date with a trailing dash until an end date is picked.
                // The end picker opens right away, so a range is always chosen as a start-then-end
                // pair.
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(clickView);
            }
        });
        datePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling clears only the request bounds. mTimeStart and mTimeEnd keep their
                // old values, and the list is reloaded without the date bounds.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();
            }
        });
        datePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        // The start picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//月份从0开始计数
        int day = calendar.get(Calendar.DATE);
        datePicker.setDefaultValue(new DateEntity(year, month, day));
        datePicker.showAsDropDown(clickView, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * 时间结束弹窗
     */
    private void showTimeEndPop(View clickView) {
        TimePickerEnd datePicker = new TimePickerEnd(this);
        datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The request end is set to the last second of the picked day, so records from
                // that whole day are included.
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                //若结束时间小于开始时间，则结束时间=开始时间
                boolean aFlag = StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd");
                // When compareTwoTime returns false, the request end is also derived from the
                // start request by swapping its time part. The range then covers the whole start
                // day.
                if (!aFlag) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd);
                // Only after the end date is settled is the list reloaded with both bounds.
                refreshData();
            }
        });
        datePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling the end picker goes back to the start picker instead of clearing the
                // filter.
                showTimeStartPop(tv_time_choose);
            }
        });
        datePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The end picker opens on the chosen start date if there is one, otherwise on today.
        if (!TextUtils.isEmpty(mTimeStart)) {
            Date date = MyDateUtils.parseDate(mTimeStart,"yyyy.MM.dd");
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//月份从0开始计数
        int day = calendar.get(Calendar.DATE);
        datePicker.setDefaultValue(new DateEntity(year, month, day));
        datePicker.showAsDropDown(clickView, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * A true state gives the open look (orange text, orange box, up arrow), and false restores the
     * closed look. Bounds must be set on each drawable because setCompoundDrawables draws it at
     * its own bounds.
     */
    private void changeBoxStyle(TextView textView, boolean state) {
        if (state) {
            textView.setTextColor(Color.parseColor("#F9591B"));
            textView.setBackgroundResource(R.drawable.assets_bg_choose_box_orange);
            Drawable drawableRight = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.assets_bg_choose_box_white);
            Drawable drawableRight = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    /**
     * 按钮被点击了时候回调
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Repeated fast taps on the same view are ignored, so two popups or two navigations cannot
        // start.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_transfer) {//转账
            // Transfer opens only after the identity check succeeds and
            // AuthenticationUtils.isSetPassword passes for the current user.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/transfer");
                    }
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (id == R.id.tv_withdraw) {//提现
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {
                        Bundle bundle = new Bundle();
                        // The withdraw page gets the account id and the last loaded balance. If
                        // the totals have not loaded yet, the balance sent is 0.
                        bundle.putInt("account_id", mAccountId);
                        bundle.putDouble("total_balance", mBalance);
                        UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/withdraw", bundle);
                    }
                    return false;
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        } else if (id == R.id.tv_time_choose) {//时间选择
            showTimeStartPop(tv_time_choose);
        } else if (id == R.id.tv_type_choose) {//类型选择
            showDetailTypePop(tv_type_choose);
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // A close event finishes the page. A withdraw or transfer success reloads the list and the
        // totals. A user info refresh re-fetches the user, and that fetch reloads the list and
        // totals itself on success.
        if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == commonEvent.getType()) {
            finish();
        } else if (EventType.BALANCE_WITHDRAW_SUCCESS == commonEvent.getType()
                || EventType.BALANCE_TRANSFER_SUCCESS == commonEvent.getType()) {
            refreshData();
            getUserBalance();
        } else if (EventType.USER_INFO_REFRESH == commonEvent.getType()) {
            getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the type box was opened with type data available.
        if (mAssetsTypePopup != null) {
            mAssetsTypePopup.destroy();
        }
        EventManager.getInstance().unsubscribe(this);
    }
}
