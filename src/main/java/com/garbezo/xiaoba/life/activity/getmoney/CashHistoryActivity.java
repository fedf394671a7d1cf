/*
 * Shows a paged list of past withdrawals and their total, read from one of two server endpoints
 * chosen by the "from" extra. onCreate binds the views and calls initView, which reads the intent
 * extras and sets up the adapter, the load-more listener and a LoadingPager. initView then calls
 * fetchData for page 1. fetchData posts the page request and, on success, sets the total, works
 * out pageCount and either replaces or appends adapter rows. onLoadMore and onReload change the
 * shared pageIndex and isSwipeToRefresh fields before calling fetchData again, so those fields
 * decide which page is requested and whether the wait screen appears.
 */
package com.garbezo.xiaoba.life.activity.getmoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.CashHistoryAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.getmoney.CashHistoryBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史提现
 */
public class CashHistoryActivity extends BaseActivity implements LoadingPager.OnReloadListener, OnLoadMoreListener {

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.cash_history_total)
    TextView tvCashHistoryTotal;

    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;

    private LoadingPager pager;

    /**
     * When this is "invest", fetchData uses the investment withdrawal endpoint and adds
     * investment_id to the request.
     */
    private String from;
    private String storeid;
    /**
     * Sent as investment_id only when from is "invest"; storeid is read and logged but never sent.
     */
    private String investid;

    /**
     * pageSize and the 1-based pageIndex go into every request. pageCount is the last page,
     * recomputed after each successful load and checked by onLoadMore.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * True only for load-more requests, which skip the full-screen wait state.
     */
    private boolean isSwipeToRefresh = false;

    private CashHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_history);
        // Binding has to happen before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        from = intent.getStringExtra("from");//提现入口来源

        if (intent.hasExtra("storeid")) {
            storeid = intent.getStringExtra("storeid");
        }
        if (intent.hasExtra("investid")) {
            investid = intent.getStringExtra("investid");

        }

        LogUtils.d("from=" + from + ",storeid=" + storeid + ",investid=" + investid);

        adapter = new CashHistoryAdapter(from);

        mTvTitle.setText("历史提现");

        // Pull-to-refresh is off, so the layout is used only to load further pages.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //加载布局
        pager = new LoadingPager(swipeToLoadLayout);
        // The pager wraps the swipe layout and must exist before fetchData, which switches its
        // states.
        pager.setOnReloadListener(this);

        fetchData();

    }

    private void fetchData() {
        if (!isSwipeToRefresh) {//show loading screen
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }

        String url = "member/credit/credit";
        if ("invest".equals(from)) {
            url = "investment/withdrawals/with-log";
        }

        HashMap<String, String> params = new HashMap<>();
        if ("invest".equals(from)) {
            params.put("investment_id", investid);
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));

        VolleyUtils.with(swipeToLoadLayout)
                .postShowLoading(url, params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {

                        JSONObject jsonObjectData = response.getJSONObject("data");
                        // optString returns an empty string when withdrawaltotal is absent, and
                        // that case is shown as 0.00 instead of being formatted.
                        String withdrawaltotal = jsonObjectData.optString("withdrawaltotal");
                        if (TextUtils.isEmpty(withdrawaltotal)) {
                            tvCashHistoryTotal.setText("0.00");
                        } else {
                            tvCashHistoryTotal.setText(StringUtils.formatBalanceKeep2(withdrawaltotal));
                        }

                        int recordCount = jsonObjectData.getInt("recordCount");
                        if (recordCount == 0) {
                            pager.refreshViewByState(EnumValue.LoadingState_Empty);//空页面
                            pager.setEmptyIcon(R.drawable.xb_empty_money);
                            pager.setEmptyText("", "您还没有任何提现记录");
                        } else {
                            // Ceiling division: 25 records at pageSize 10 give 25 / 10 + 1 = 3
                            // pages, while 20 records give exactly 2.
                            pageCount = recordCount % pageSize == 0 ?
                                    recordCount / pageSize : recordCount / pageSize + 1;
                            pager.refreshViewByState(EnumValue.LoadingState_Success);//显示内容

                            String dataList = jsonObjectData.getJSONArray("dataList").toString();
                            Type type = new TypeToken<List<CashHistoryBean>>() {
                            }.getType();
                            List<CashHistoryBean> result = new Gson().fromJson(dataList, type);
                            // Page 1, whether the first load or a reload, replaces the list; later
                            // pages are appended to it.
                            if (pageIndex == 1) {
                                adapter.setData(result);
                            } else {
                                adapter.addData(result);//增量
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {//服务器返回错误时显示空页面及错误信息
                        pager.refreshViewByState(EnumValue.LoadingState_Empty);
                        pager.setEmptyText(msg);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {//网络错误时显示错误页面
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    @Override
    public void onReload() {//点击错误页面的重新加载后的处理
        // Starts over at page 1 with the wait screen and turns load-more back on.
        isSwipeToRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageIndex = 1;
        fetchData();
    }

    @Override
    public void onLoadMore() {
        isSwipeToRefresh = true;
        // pageIndex is advanced before the check. With pageCount 3, a fourth pull makes it 4, so a
        // toast is shown and the loading indicator stops without sending a request.
        pageIndex++;
        if (pageIndex > pageCount) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            fetchData();
        }
    }
}
