/*
 * Shows a paged, searchable list of settlement records for the current agent, filtered by a
 * goods-name keyword and an optional date range. onCreate builds the views and then calls
 * initData, which registers pull-to-refresh and load-more and fetches page 1. Every fetch goes
 * through getBalanceList, which reads the shared state in mCurrentPage, keyword and the two
 * request times. The Enter key, pull-to-refresh and a completed date range all restart from page 1
 * through refreshData, while load-more advances the page. Picking dates is a two-step popup chain:
 * the start picker opens the end picker, and a choice in the end picker triggers the reload.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettledDetailsSearchResultListActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter in setAdapter. getBalanceList clears and appends to it in
     * step with the adapter's setNewData and addData calls, so the two hold the same rows.
     */
    private List<SettledListBean.DataBean.ListBean> mList = new ArrayList<>();

    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private SettledDetailsListAdapter mSettledDetailsListAdapter;

    private IconEditText et_search;

    /**
     * 1-based page index sent as "page". Load-more increments it before the request, refreshData
     * resets it to 1, and onError steps it back after a later page fails.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the "pageSize" parameter; it is kept as a string because the request map holds only
     * strings.
     */
    private final String PAGE_SIZE = "20";


    /*从上个页面传递过来*/
    String keyword;
    private TextView tv_time_choose;
    /**
     * Start and end dates in yyyy.MM.dd form. They are used for the label text, for the range
     * comparison and to set the end picker's default day.
     */
    private String mTimeStart;
    private String mTimeEnd;
    /**
     * The same dates in yyyy-MM-dd form, with 00:00:00 on the start and 23:59:59 on the end so the
     * whole end day is included. They are sent as start_time and end_time only when non-empty, and
     * cancelling the start picker clears both.
     */
    private String mTimeStartRequest;
    private String mTimeEndRequest;

    @Override
    protected int getLayoutRes() {
        return R.layout.settled_etails_list_search_result;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {

        // Makes the status bar transparent and switches it to dark icons to suit the light page.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onCreateViewBefore() {
        // Fills the routed keyword field from the intent. initView copies keyword into the search
        // box, so this must have run before initView.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData registers its listener on
        // mSmartRefreshLayout, which initView looks up.
        initView();
        initData();
    }

    private void initView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF5F6F7));
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        et_search = findViewById(R.id.et_search);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // Both gestures are enabled. Auto load-more lets the list ask for the next page as it
        // nears its end, which drives onLoadMore in initData.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        tv_time_choose = findViewById(R.id.tv_time_choose);
        setAdapter();
        addClickListener(R.id.tv_time_choose,
                R.id.iv_back,
                R.id.tv_ranking_list);
        // Prefills the search box with the keyword passed in from the previous screen.
        et_search.setText(keyword);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key's ACTION_DOWN, so one press starts one search. The
                // matching ACTION_UP and every other key return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = et_search.getText().toString().trim();
                    // A blank entry is not consumed and causes no reload. keyword has still been
                    // overwritten with the empty text, though, so the next refresh or page request
                    // drops the goods_name filter.
                    if (!TextUtils.isEmpty(keyword)) {
                        mCurrentPage = 1;
                        refreshData();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void setAdapter() {
        // The adapter receives mList itself, which getBalanceList keeps in step with the adapter's
        // own updates.
        mSettledDetailsListAdapter = new SettledDetailsListAdapter(activity, mList);
        mRecyclerView.setAdapter(mSettledDetailsListAdapter);
    }


    private void initData() {
        //上拉加载
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request. If the request fails, onError rolls it
                // back so a retry asks for the same page: with page 2 loaded, load-more requests
                // 3, and on failure mCurrentPage returns to 2.
                mCurrentPage++;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        /*加载数据*/
        getBalanceList();
    }


    private void refreshData() {
        mCurrentPage = 1;
        // Clearing mList and resetting the no-more-data flag let a new search or range load
        // further pages again after an earlier result had reached its end.
        mList.clear();
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }


    /* 分页查询结算明细 */
    private void getBalanceList() {
        // pageSize, page and the agent id are sent every time. goods_name, start_time and end_time
        // are added only when their value is non-empty, so an unused filter is left out rather
        // than sent empty.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("page", String.valueOf(mCurrentPage));
        map.put("agent_id", String.valueOf(UserServiceUtils.geteAgentId()));
        if (!TextUtils.isEmpty(keyword)) {
            map.put("goods_name", keyword);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            map.put("start_time", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("end_time", mTimeEndRequest);
        }
        SettleInfoApi settleInfoApi = new SettleInfoApi(map);
        HttpUtils.doHttp(activity, settleInfoApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {

                // Stops the load-more indicator at once, whichever branch below runs.
                mSmartRefreshLayout.finishLoadMore();
                SettledListBean.DataBean data = commonBean.getDataAsBean(SettledListBean.DataBean.class);
                if (data != null) {
                    List<SettledListBean.DataBean.ListBean> list = data.getList();
                    // A non-empty page replaces the rows when it is page 1 and is appended when it
                    // is a later page. For example, after pages 1 and 2 of 20 rows each, a page 3
                    // of 20 rows brings the list to 60.
                    if (list != null && list.size() > 0) {
                        if (mSettledDetailsListAdapter == null) {
                            mSettledDetailsListAdapter = new SettledDetailsListAdapter(activity, mList);
                            mRecyclerView.setAdapter(mSettledDetailsListAdapter);
                        } else {
                            if (mCurrentPage == 1) {
                                mList.clear();
                                mList.addAll(list);
                                mSettledDetailsListAdapter.setNewData(list);
                            } else {
                                mList.addAll(list);
                                mSettledDetailsListAdapter.addData(list);
                            }
                        }
                        mMultipleStateLayout.showSuccess();
                        mSmartRefreshLayout.finishRefresh();

                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        // An empty page 1 means the search matched nothing, so the empty
                        // placeholder is shown with a no-results message. An empty later page only
                        // marks the end of the data, which stops further load-more.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "抱歉，用尽全力也没有搜到相关结果");
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A missing data object is treated the same way as an empty first page.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "抱歉，用尽全力也没有搜到相关结果");
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Page 1 is never decremented, so the index stays at 1 or above.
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
    public void onClick(View v) {
        super.onClick(v);
        /*防止快速双击*/
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_ranking_list) {
            UIRouterUtils.openRouterUri(this, "xblife://threeyear/add/supplier");//商家代入
        } else if (id == R.id.tv_time_choose) {
            showTimeStartPop(tv_time_choose);
        }
    }


    /**
     * Opens the start-date picker under v with today as the default. Choosing a day stores it,
     * shows it as the open start of the label and goes straight on to the end picker. Cancelling
     * clears both request times and resets the label to "all time".
     */
    private void showTimeStartPop(final View v) {
        TimePickerStartThree timePickerStartThree = new TimePickerStartThree(this);
        timePickerStartThree.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        timePickerStartThree.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
            }
        });
        timePickerStartThree.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get a month from 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        timePickerStartThree.setDefaultValue(new DateEntity(year, month, day));
        timePickerStartThree.showAsDropDown(v, 0, 45);
        // Highlights the time box while the popup is open; the dismiss listener restores the
        // normal look.
        changeBoxStyle(tv_time_choose, true);
    }

    private void showTimeEndPop(View v) {
        TimePickerEndThree timePickerStartThree = new TimePickerEndThree(this);
        timePickerStartThree.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // If compareTwoTime returns false for the chosen pair, the end is set to the start
                // day. Its request form then becomes the start request with 00:00:00 replaced by
                // 23:59:59, so the range covers that single day.
                boolean b = StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd");
                if (!b) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd);
                // A completed range reloads from page 1 using the new start_time and end_time.
                refreshData();
            }
        });
        timePickerStartThree.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling the end picker returns to the start picker instead of clearing the
                // range.
                showTimeStartPop(tv_time_choose);
            }
        });
        timePickerStartThree.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar c = Calendar.getInstance();
        // Sets the end picker's default to the chosen start day when there is one, and to today
        // otherwise.
        if (!TextUtils.isEmpty(mTimeStart)) {
            Date date = MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd");
            c.setTime(date);
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        timePickerStartThree.setDefaultValue(new DateEntity(year, month, day));
        timePickerStartThree.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }


    /**
     * flag true gives the open look (orange text and box, up arrow); false gives the closed look
     * (dark text, white box, down arrow).
     */
    private void changeBoxStyle(TextView tv, boolean flag) {
        if (flag) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.three_year_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws with the drawable's own bounds, so these are first set to
            // its minimum size; without bounds the arrow would not appear.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
