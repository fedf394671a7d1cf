/*
 * Shows the wallet's transaction records as a paged list grouped into sticky section headers,
 * optionally filtered to one month. getWalletRecordList is the single request path.
 * Pull-to-refresh and a picker choice both reset page to 1, which clears the loaded records;
 * load-more increments page and appends. After each non-empty page the whole accumulated
 * recordList is regrouped by GroupModelUtil into groupEntities and handed to the adapter. A child
 * click reads groupEntities by position to get the record id and opens the transfer-info route.
 * The arrow icon and any group header both open the year/month picker.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.NoFooterAdapter;
import com.garbezo.xiaoba.life.assets.api.WalletRecordListApi;
import com.garbezo.xiaoba.life.assets.bean.ChildEntity;
import com.garbezo.xiaoba.life.assets.bean.GroupEntity;
import com.garbezo.xiaoba.life.assets.bean.WalletRecordListBean;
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

/**
 * @Describe 钱包明细
 */
public class WalletDetailsActivity extends BaseAssetsActivity {

    private TextView tv_title;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tv_roll_out, tv_received;
    private StickyHeaderLayout sticky_layout;
    private RecyclerView recyclerView;
    private ImageView iv_down;
    private NoFooterAdapter mAdapter;
    /**
     * mTimeYearMonth is sent as the month filter ("year-month"), and chooseSaveDate is the header
     * text used when nothing matches. Both are set only by the picker.
     */
    private String mTimeYearMonth, chooseSaveDate;
    /**
     * Holds the records of every page loaded so far; it is cleared when a page-1 request is built,
     * not when its response arrives.
     */
    private List<WalletRecordListBean.WalletRecordList> recordList = new ArrayList<>();
    private int page = 1;
    /**
     * Replaced on each non-empty response with the same list given to the adapter, so child-click
     * positions index the groups the adapter is showing.
     */
    private ArrayList<GroupEntity> groupEntities = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_wallet_details;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("钱包明细");

        tv_roll_out = findViewById(R.id.tv_roll_out);
        tv_received = findViewById(R.id.tv_received);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        sticky_layout = findViewById(R.id.sticky_layout);

        recyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, recyclerView);
        mAdapter = new NoFooterAdapter(activity, GroupModelUtil.getGroups(recordList));

        recyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon, R.id.iv_down);

        //设置刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重置
                page = 1;
                // Re-enabled because an empty later page turns load-more off.
                mSmartRefreshLayout.setEnableLoadMore(true);
                //刷新

                getWalletRecordList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //请求并加载下一页
                page++;
                getWalletRecordList();
            }
        });

        //添加头部点击事件
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Any header, whichever group it belongs to, opens the same month picker.
                showTimePicker();

            }
        });

        // 设置子项点击
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                ArrayList<ChildEntity> children = groupEntities.get(groupPosition).getChildren();
                Bundle bundle = new Bundle();
                bundle.putInt("id", children.get(childPosition).getId());
                // The clicked record's id is passed in a Bundle under "id" to the transfer-info
                // router URI.
                UIRouterUtils.openRouterUri(activity, "xblife://assets/wallet/transfer/info", bundle);

            }
        });
    }


    @Override
    public void initData() {
        getWalletRecordList();
    }

    /**
     * 钱包明细
     */
    private void getWalletRecordList() {
        //请求数据
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        // 10 records per page; page is 1-based.
        param.put("size", 10);

        // No month key is sent until a month has been picked, so the first load and refreshes
        // before that are unfiltered.
        if (!StringUtils.isEmpty(mTimeYearMonth)) {
            param.put("month", mTimeYearMonth);
        }
        WalletRecordListApi api = new WalletRecordListApi(param);

        // page==1  刷新loading
        if (page == 1) {
            // Clearing here makes a page-1 load replace the list instead of appending. The
            // progress wrapper is shown only for page 1; later pages rely on the refresh layout's
            // footer.
            recordList.clear();

            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
        }

        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonData) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();


                final WalletRecordListBean data = commonData.getDataAsBean(WalletRecordListBean.class);
                List<WalletRecordListBean.WalletRecordList> list = data.getRecordList();

                // Regrouping uses the whole accumulated list: after two full pages, the groups are
                // rebuilt from all 20 records, not just the newest 10.
                if (list != null && list.size() > 0) {

                    recordList.addAll(list);

                    mMultipleStateLayout.showSuccess();
                    mSmartRefreshLayout.finishRefresh();

                    groupEntities = GroupModelUtil.getGroups(recordList);


                    mAdapter.setGroups(groupEntities);

                } else {
                    // An empty page after earlier ones marks the end of the data, so load-more is
                    // switched off until a refresh or a new month re-enables it.
                    if (recordList.size() > 0) {

                        mMultipleStateLayout.showSuccess();

                        mSmartRefreshLayout.setEnableLoadMore(false);
                        mSmartRefreshLayout.setNoMoreData(false);

                    } else {

                        // No records at all: one placeholder group is shown with the chosen month
                        // as its header, "0.00" for both amounts and no children. Its header can
                        // still be tapped to pick another month.
                        ArrayList<ChildEntity> child = new ArrayList<>();

                        groupEntities.clear();

                        GroupEntity entity = new GroupEntity(chooseSaveDate, "0.00", "0.00", child);
                        groupEntities.add(entity);

                        mAdapter.setGroups(groupEntities);
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // A failed later page is undone so it is asked for again; a failed first page
                // switches the whole layout to the failure state.
                if (page > 1) {
                    page--;
                } else {
                    mMultipleStateLayout.showFailure("暂无相关数据");
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (id == R.id.iv_title_bar_left_icon) {
            //返回
            finish();
        } else if (id == R.id.iv_down) {
            //选择日期
            showTimePicker();
        }
    }


    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // A new picker is built on every call and defaults to today rather than to the month last
        // chosen.
        TimeYearMonthPicker timePicker = new TimeYearMonthPicker(this);

        timePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {

                // Both strings come from the same year and formatted month, so the filter sent and
                // the header shown for an empty result always describe the same month.
                mTimeYearMonth = String.format("%s-%s", year, StringUtils.formatTime(month));
                chooseSaveDate = String.format("%s年%s月", year, StringUtils.formatTime(month));

                // Resetting to page 1 makes the next request clear recordList and reload from the
                // start for the new month.
                page = 1;
                mSmartRefreshLayout.setEnableLoadMore(true);
                getWalletRecordList();


            }
        });

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January reads 0 and becomes 1, matching the 1–12 months
        // the picker reports back.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        DateEntity defaultVal1 = new DateEntity(year, month, day);
        timePicker.setDefaultValue(defaultVal1);

        timePicker.showAtBottom();
    }


}
