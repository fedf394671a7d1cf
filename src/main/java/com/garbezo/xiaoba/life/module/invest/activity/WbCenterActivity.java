/*
 * Shows a paged list of 微币 records for one investment, with one tab for income and one for
 * spending. Selecting a tab sets the mode and reloads from page 1. Pull-to-refresh also restarts
 * at page 1, and load-more moves to the next page until it passes a page count worked out from the
 * server's record total. Each fetch goes through fetchDataFromNetwork. It posts the page, page
 * size, type, mode and investment id, then shows the result by updating the adapter, building a
 * new adapter after a tab change, or switching the loading pager to an empty or error state.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.module.invest.adapter.WbCenterAdapter;
import com.garbezo.xiaoba.life.module.invest.bean.CreditHistoryBean;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WbCenterActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener, View.OnClickListener,
        LoadingPager.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    public static final String WEIBI_SHOURU = "微币收入";
    public static final String WEIBI_XIAOFEI = "微币消费";
    private RecyclerView recyclerView;
    private boolean isJifen = true;
    private boolean isShouRu = true;
    /**
     * True for swipe refresh and load-more, so the fetch does not put the full-page wait state
     * over the list. False for a tab change or reload.
     */
    private boolean isSwipeRefreshOrLoad = false;
    private WbCenterAdapter adapter;
    private String id, type;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LoadingPager pager;
    /**
     * pageCount starts at 1 and is recomputed from every response with records. pageIndex is the
     * page to request, counted from 1.
     */
    private int pageSize = 10;
    private int pageCount = 1;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_credit_history);
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) id = "0";
        type = getIntent().getStringExtra("type");
        // A missing type defaults to "0" and is sent unchanged as the type parameter.
        if (TextUtils.isEmpty(type)) type = "0";
        isJifen = type.equals("0");
        initViews();
    }

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_refresh_widget);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        pager = new LoadingPager(swipeToLoadLayout);
        pager.setOnReloadListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.invest_credit_history_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached before the tabs are added, so adding the first tab as selected
        // fires onTabSelected. That call starts the first load, since onCreate does not fetch on
        // its own.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.removeAllTabs();

        titleView.setText("微币中心");
        tabLayout.addTab(tabLayout.newTab().setText(WEIBI_SHOURU), true);
        tabLayout.addTab(tabLayout.newTab().setText(WEIBI_XIAOFEI));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    private void fetchDataFromNetwork() {
        // Swipe refresh and load-more skip the wait state so the list stays visible.
        if (!isSwipeRefreshOrLoad) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        params.put("type", type);
        // Mode "0" asks for income records and "1" for spending records.
        params.put("mode", isShouRu ? "0" : "1");
        params.put("investment_id", id);

        VolleyUtils.with(swipeToLoadLayout).postShowLoading("investment/my-income/invest-record", params,
                new VolleyUtils.Callback() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        int recordCount = jsonObject.optJSONObject("data").optInt("recordCount");
                        // A total of zero shows the empty state, with an icon and a message that
                        // depends on the current tab.
                        if (recordCount == 0) {
                            pager.refreshViewByState(EnumValue.LoadingState_Empty);
                            pager.setEmptyIcon(R.drawable.xb_empty_money);
                            pager.setEmptyText(isShouRu ? "您还没有任何收入记录" : "您还没有任何消费记录");
                        } else {
                            // Rounds up: 25 records at 10 per page gives 25 % 10 = 5, so 2 + 1 = 3
                            // pages, and 30 records gives exactly 3.
                            pageCount = (recordCount % pageSize == 0) ? recordCount / pageSize : (recordCount / pageSize + 1);
                            String jsonStr = jsonObject.optJSONObject("data").getJSONArray("dataList").toString();
                            Type collectionType = new TypeToken<List<CreditHistoryBean>>() {
                            }.getType();
                            List<CreditHistoryBean> data = new Gson().fromJson(jsonStr, collectionType);
                            // An empty list while the total is non-zero shows the empty state, but
                            // without setting an icon or text here.
                            if (data.size() == 0) {
                                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                            } else {
                                pager.refreshViewByState(EnumValue.LoadingState_Success);
                                // The adapter is reused only while it holds the same mode. Page 1
                                // replaces its rows and later pages append to them. After a tab
                                // change a new adapter is built and attached instead.
                                if (adapter != null && adapter.isShouRu() == isShouRu) {
                                    if (pageIndex == 1) {
                                        adapter.setData(data);
                                    } else {
                                        adapter.addData(data);
                                    }
                                } else {
                                    adapter = new WbCenterAdapter(isShouRu, data, WbCenterActivity.this);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A server failure shows its message in the empty state. A network error
                        // shows the error state, and this activity is registered as the pager's
                        // reload listener.
                        pager.refreshViewByState(EnumValue.LoadingState_Empty);
                        pager.setEmptyText(msg);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CharSequence text = tab.getText();
        // A tab with no text counts as the income tab. Otherwise the mode comes from the tab text:
        // "微币收入" contains "收入" so isShouRu becomes true, and "微币消费" does not, so it becomes false.
        if (TextUtils.isEmpty(text)) {
            isJifen = true;
            isShouRu = true;
        } else {
            isJifen = text.toString().contains("积分");
            isShouRu = text.toString().contains("收入");
        }
        onReload();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onReload() {
        // Reload and refresh both reset to page 1. They differ only in whether the wait state is
        // shown.
        isSwipeRefreshOrLoad = false;
        pageIndex = 1;
        fetchDataFromNetwork();
    }

    @Override
    public void onRefresh() {
        isSwipeRefreshOrLoad = true;
        pageIndex = 1;
        fetchDataFromNetwork();
    }

    @Override
    public void onLoadMore() {
        isSwipeRefreshOrLoad = true;
        // The page is advanced before the check. On page 3 of 3 it becomes 4, which is more than
        // 3, so the "no more" toast shows, the load-more spinner stops and nothing is fetched
        // until a refresh or reload resets the page.
        pageIndex++;
        if (pageIndex > pageCount) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            fetchDataFromNetwork();
        }
    }
}
