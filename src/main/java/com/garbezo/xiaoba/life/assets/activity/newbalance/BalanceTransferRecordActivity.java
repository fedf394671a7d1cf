/*
 * Shows a paged, month-grouped list of transfer records. getTransferRecord builds a
 * TransferRecordApi request from the current page, an optional month filter and the type taken
 * from the intent. On success it appends the results to mRecordLists and regroups the whole list
 * with GroupModelUtil for the BalanceRecordAdapter. Pull-to-refresh, the month picker opened from
 * a group header and load-more each reset or advance page before calling it. Tapping a child row
 * opens the detail screen with that record's id.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.BalanceRecordAdapter;
import com.garbezo.xiaoba.life.assets.api.TransferRecordApi;
import com.garbezo.xiaoba.life.assets.bean.GroupEntity;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.assets.popup.TimeYearMonthPicker;
import com.garbezo.xiaoba.life.assets.utils.GroupModelUtil;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceTransferRecordActivity extends BaseAssetsActivity {
    private TextView tv_title;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout375 mMultipleStateLayout;
    private RecyclerView recyclerView;
    private TransferRecordBean mRecordBean;
    /**
     * Holds every record loaded since the last page-1 request. The grouped view is rebuilt from
     * this full list whenever a page brings records.
     */
    private List<TransferRecordBean.RecordList> mRecordLists = new ArrayList<>();
    private BalanceRecordAdapter mAdapter;
    /**
     * Month filter sent as the month parameter. It is null until a month is picked, and no filter
     * is sent while it is unset.
     */
    private String mTimeYearMonth;
    /**
     * Label for the picked month, used only as the header of the placeholder group shown when no
     * records exist.
     */
    private String chooseSaveDate;
    /**
     * Groups last handed to the adapter. Child clicks index into it by group and child position,
     * so it must match what the adapter shows.
     */
    private ArrayList<GroupEntity> groupEntities = new ArrayList<>();
    /**
     * 1-based number of the page the next request asks for.
     */
    private int page = 1;
    int type;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_record;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("转账记录");
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, recyclerView);
        // The adapter starts from the grouping of the still-empty record list.
        mAdapter = new BalanceRecordAdapter(activity, GroupModelUtil.getRecordGroups(mRecordLists));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which an empty later page
                // may have switched off.
                page = 1;
                mSmartRefreshLayout.setEnableLoadMore(true);
                getTransferRecord();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, and onError steps it back if the request
                // fails.
                page++;
                getTransferRecord();
            }
        });

        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                showTimePicker();
            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                GroupEntity groupEntity = groupEntities.get(groupPosition);
                List<TransferRecordBean.RecordList> recordBeanList = groupEntity.getRecordChildren();
                TransferRecordBean.RecordList recordInfo = recordBeanList.get(childPosition);
                Bundle bundle = new Bundle();
                // The id goes under the key id, the same key BalanceTransferInfoActivity's
                // injector reads.
                bundle.putInt("id", recordInfo.getId());
                UIRouterUtils.openRouterUri(activity, "xblife://assets/balance/transfer/record/detail", bundle);
            }
        });

    }

    @Override
    public void initData() {
        getTransferRecord();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    private void showTimePicker() {
        TimeYearMonthPicker picker = new TimeYearMonthPicker(BalanceTransferRecordActivity.this);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // Both strings use the picked year and the month passed through
                // StringUtils.formatTime. One is the request parameter and the other is the
                // display label with the year and month characters.
                mTimeYearMonth = String.format("%s-%s", year, StringUtils.formatTime(month));
                chooseSaveDate = String.format("%s年%s月", year, StringUtils.formatTime(month));
                // A new month restarts paging at 1, so the list is cleared and refetched under the
                // new filter.
                page = 1;
                mSmartRefreshLayout.setEnableLoadMore(true);
                getTransferRecord();
            }
        });
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January gives 0 and the +1 yields a month from 1 to 12.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setDefaultValue(new DateEntity(mYear, mMonth, mDay));
        picker.showAtBottom();
    }

    private void getTransferRecord() {
        Map<String, Object> map = new HashMap<>();
        // The month is only sent once one has been picked, so the first load is unfiltered.
        if (!StringUtils.isEmpty(mTimeYearMonth))
            map.put("month", mTimeYearMonth);
        map.put("page", page);
        map.put("size", 10);
        map.put("type", type);
        TransferRecordApi transferRecordApi = new TransferRecordApi(map);
        // A page-1 request starts from an empty list and shows a progress indicator. Later pages
        // append without it.
        if (page == 1) {
            mRecordLists.clear();
            transferRecordApi.setShowProgress(true);
            transferRecordApi.setUseProgressWrapStyle(true);
        }
        HttpUtils.doHttp(this, transferRecordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both loading indicators are stopped on every success, whichever gesture started
                // the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                mRecordBean = bean.getDataAsBean(TransferRecordBean.class);
                if (mRecordBean != null) {
                    List<TransferRecordBean.RecordList> recordLists = mRecordBean.getList();
                    // The whole accumulated list is regrouped, not just the new page, and the
                    // result replaces groupEntities so click positions stay aligned.
                    if (recordLists != null && recordLists.size() > 0) {
                        mRecordLists.addAll(recordLists);
                        mMultipleStateLayout.showSuccess();
                        mSmartRefreshLayout.finishRefresh();
                        groupEntities = GroupModelUtil.getRecordGroups(mRecordLists);
                        mAdapter.setRecordData(groupEntities);
                    } else {
                        // An empty page after earlier data means the end was reached. Load-more
                        // stays off until the next refresh or month change.
                        if (mRecordLists.size() > 0) {
                            mMultipleStateLayout.showSuccess();
                            mSmartRefreshLayout.setEnableLoadMore(false);
                            mSmartRefreshLayout.setNoMoreData(false);
                        } else {
                            // With no records at all, a single placeholder group with the month
                            // label and two 0.00 values is shown in place of the list.
                            ArrayList<TransferRecordBean.RecordList> mlist = new ArrayList<>();
                            groupEntities.clear();
                            groupEntities.add(new GroupEntity(chooseSaveDate, "0.00", "0.00", mlist));
                            mAdapter.setRecordData(groupEntities);
                        }
                    }
                } else {
                    // A null parsed bean shows the failure layout with its message.
                    mMultipleStateLayout.showFailure("暂无相关数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh(false);
                // A failed later page steps page back. For example, if page 2 has loaded and
                // load-more fails at 3, page returns to 2 and the next load-more asks for 3 again.
                // A failed first page shows the failure state instead.
                if (page > 1) {
                    page--;
                } else {
                    mMultipleStateLayout.showFailure("加载失败");
                }
            }
        });
    }
}
