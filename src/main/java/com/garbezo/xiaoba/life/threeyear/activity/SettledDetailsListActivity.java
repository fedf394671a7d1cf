/*
 * Lists the current agent's settled records in pages of 20, with pull-to-refresh, auto load-more
 * and an optional date-range filter. onCreate builds the views and then registers the refresh and
 * load-more listeners before the first fetch. Every fetch goes through getBalanceList, which reads
 * the shared page counter and the request-format range bounds. Choosing a range is a chain of two
 * popups, start then end, that ends in refreshData. refreshData resets paging and reloads.
 * Cancelling the start popup clears the bounds and reloads all records.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.SettledDetailsListAdapter;
import com.garbezo.xiaoba.life.threeyear.api.SettleInfoApi;
import com.garbezo.xiaoba.life.threeyear.bean.SettledListBean;
import com.garbezo.xiaoba.life.threeyear.popup.TimePickerEndThree;
import com.garbezo.xiaoba.life.threeyear.popup.TimePickerStartThree;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettledDetailsListActivity extends BaseActivity {
    private MultipleStateLayout375 mMultipleStateLayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SettledDetailsListAdapter mSettledDetailsListAdapter;
    /**
     * The adapter is built with this same list instance, so its contents and the adapter's data
     * move together.
     */
    private List<SettledListBean.DataBean.ListBean> mList = new ArrayList<>();
    private TextView tv_time_choose;
    /**
     * The page number is 1-based. It is raised before each load-more request, reset to 1 by
     * refreshData, and lowered again when a later page fails.
     */
    private int mCurrentPage = 1;
    private final String PAGE_SIZE = "20";

    @Override
    protected int getLayoutRes() {
        return R.layout.settled_etails_list;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * This two-argument overload only forwards to the superclass; the view and data setup happens
     * in the single-argument onCreate below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    // Display text (yyyy.MM.dd) and request values (yyyy-MM-dd HH:mm:ss) of the chosen range
    private String mTimeStart;
    private String mTimeEnd;
    private String mTimeStartRequest;
    private String mTimeEndRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter must exist before initData, because initData registers listeners
        // on the refresh layout and starts the first fetch.
        initView();
        initData();
    }

    private void initView() {
        mMultipleStateLayout = (MultipleStateLayout375) findViewById(R.id.multiple_state);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        tv_time_choose = (TextView) findViewById(R.id.tv_time_choose);
        addClickListener(R.id.tv_time_choose, R.id.iv_back, R.id.tv_ranking_list);

        mSettledDetailsListAdapter = new SettledDetailsListAdapter(activity, mList);
        mRecyclerView.setAdapter(mSettledDetailsListAdapter);
    }

    private void initData() {
        // Load-more requests the next page while keeping the current rows, and refresh starts over
        // from page 1.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request. getBalanceList reads it to choose
                // between replacing and appending rows.
                mCurrentPage++;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        getBalanceList();
    }

    /**
     * Resets the page, clears the rows and clears the layout's no-more-data state so load-more
     * works again after a new filter or pull.
     */
    private void refreshData() {
        mCurrentPage = 1;
        mList.clear();
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v))
            return;

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_ranking_list) {
            // Opens the search screen through the router with an empty bundle, so no current
            // filter is passed along.
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/settled/details/search", new Bundle());
        }
        else if (v.getId() == R.id.tv_time_choose) {
            showTimeStartPop(tv_time_choose);
        }
    }


    /**
     * Opens the start-date picker under the given view. A selection stores the start date and then
     * opens the end-date picker, so a range is always picked start first.
     */
    private void showTimeStartPop(final View v) {
        TimePickerStartThree timePickerStart = new TimePickerStartThree(this);
        timePickerStart.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The request form covers the whole start day by fixing the time at 00:00:00,
                // while the display form uses dots.
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The trailing dash shows a half-chosen range until the end date is picked.
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        timePickerStart.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {

                // Only the request bounds are cleared, so the next fetch sends no start_time or
                // end_time and returns all dates; the display fields keep their old values.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();

            }
        });
        // Dismissing the popup restores the normal look of the filter box that was set when it
        // opened.
        timePickerStart.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the picker's 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerStart.setDefaultValue(new DateEntity(year, month, day));
        // The popup drops down below the anchor with a vertical offset of 45.
        timePickerStart.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }


    /**
     * Opens the end-date picker. A selection completes the range and reloads from page 1, while
     * cancelling returns to the start picker.
     */
    private void showTimeEndPop(View v) {
        TimePickerEndThree timePickerEnd = new TimePickerEndThree(this);
        timePickerEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The request end is fixed at 23:59:59, so a one-day range covers that whole day.
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // When compareTwoTime returns false for the two dotted dates, the end is replaced
                // by the start day, and its request value becomes the start value with the time
                // changed to 23:59:59.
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
                // Cancelling here reopens the start picker instead of clearing the filter, so the
                // user goes back one step in the chain.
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
        // The end picker opens on the chosen start date; with no start date it falls back to
        // today.
        if (!TextUtils.isEmpty(mTimeStart)) {
            calendar.setTime(MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd"));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerEnd.setDefaultValue(new DateEntity(year, month, day));
        timePickerEnd.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * Switches the filter box between its open look (orange text and frame, up arrow) and its
     * closed look (dark text, white frame, down arrow).
     */
    private void changeBoxStyle(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.three_year_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.three_year_bg_choose_box_white);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

        }
    }

    /**
     * Fetches one page for the current agent, adding start_time and end_time only when a range is
     * set.
     */
    private void getBalanceList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", PAGE_SIZE);
        params.put("page", String.valueOf(mCurrentPage));
        params.put("agent_id", String.valueOf(UserServiceUtils.geteAgentId()));

        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            params.put("start_time", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            params.put("end_time", mTimeEndRequest);
        }
        SettleInfoApi apiWithoutToken = new SettleInfoApi(params);
        HttpUtils.doHttp(activity, apiWithoutToken, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean responseData) {
                SettledListBean.DataBean dataBean = responseData.getDataAsBean(SettledListBean.DataBean.class);
                if (dataBean != null) {
                    List<SettledListBean.DataBean.ListBean> list = dataBean.getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the rows, as after refreshData; later pages append to
                        // what is already shown.
                        if (mCurrentPage == 1) {
                            mList.clear();
                            mList.addAll(list);
                            mSettledDetailsListAdapter.setNewData(list);
                        } else {
                            mList.addAll(list);
                            mSettledDetailsListAdapter.addData(list);
                        }
                        mMultipleStateLayout.showSuccess();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty first page shows the placeholder. An empty later page only
                        // marks the end of the list, so rows already shown stay visible.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            // 显示没有更多数据
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A response with no data object is treated like an empty first page.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(ApiException exception) {
                // The counter is stepped back so the next load-more asks for the failed page
                // again. For example, if page 3 fails the counter returns to 2, and the next
                // load-more requests 3 again.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
