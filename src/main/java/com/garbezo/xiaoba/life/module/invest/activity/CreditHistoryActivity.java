/*
 * Shows a paged, tabbed list of records fetched from "investment/my-income/invest-record" for one
 * investment id. Tab selection sets the isJifen and isShouRu flags. The reload, pull-to-refresh
 * and load-more callbacks set pageIndex and isSwipeRefreshOrLoad before calling
 * fetchDataFromNetwork, which reads those fields to build the request. Each response with records
 * sets pageCount, which onLoadMore uses to stop paging, and fills the adapter, which is rebuilt
 * whenever the flags no longer match it.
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
import com.garbezo.xiaoba.life.module.invest.adapter.CreditHistoryAdapter;
import com.garbezo.xiaoba.life.module.invest.bean.CreditHistoryBean;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分记录界面
 */
public class CreditHistoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View
		.OnClickListener, LoadingPager.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
	public static final String JIFEN_SHOURU = "积分收入";
	public static final String JIFEN_XIAOFEI = "积分消费";
	private boolean isJifen = true;
	private boolean isShouRu = true;
	private RecyclerView recyclerView;
	private CreditHistoryAdapter adapter;
	private SwipeToLoadLayout swipeToLoadLayout;
	private LoadingPager pager;
	private boolean isSwipeRefreshOrLoad = false;
	private String type;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_credit_history);
		// Missing or empty extras fall back to "0", so id and type always hold a string when sent
		// as request parameters.
		id = getIntent().getStringExtra("id");
		if (TextUtils.isEmpty(id)) {
			id = "0";
		}
		type = getIntent().getStringExtra("type");
		if (TextUtils.isEmpty(type)) {
			type = "0";
		}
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
		recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager
				.VERTICAL, false));

		pager = new LoadingPager(swipeToLoadLayout);
		pager.setOnReloadListener(this);

		final TabLayout tabLayout = (TabLayout) findViewById(R.id.invest_credit_history_tab);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// The listener is registered before the tabs are added, so adding the first tab with
		// selected set to true fires onTabSelected and starts the first load.
		tabLayout.clearOnTabSelectedListeners();
		tabLayout.addOnTabSelectedListener(this);

		// 默认选中第一个
		tabLayout.removeAllTabs();
		if (isJifen) {
			titleView.setText("积分中心");
			tabLayout.addTab(tabLayout.newTab().setText(JIFEN_SHOURU), true);
			tabLayout.addTab(tabLayout.newTab().setText(JIFEN_XIAOFEI));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		}
	}

	private void fetchDataFromNetwork() {
		// Only a tab change or reload shows the pager's waiting state; pull-to-refresh and
		// load-more set isSwipeRefreshOrLoad so the list stays shown.
		if (!isSwipeRefreshOrLoad) {
			pager.refreshViewByState(EnumValue.LoadingState_Wait);
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("pageSize", String.valueOf(pageSize));
		params.put("page", String.valueOf(pageIndex));
		params.put("type", type);
		// mode is "0" when isShouRu is set and "1" otherwise; page is 1-based, as onReload and
		// onRefresh set it.
		params.put("mode", isShouRu ? "0" : "1");
		params.put("investment_id", id);

		VolleyUtils.with(swipeToLoadLayout).postShowLoading("investment/my-income/invest-record",
				params,
				new VolleyUtils.Callback() {
					@Override
					public void onSuccess(JSONObject jsonObject) throws JSONException {
						int recordCount = jsonObject.optJSONObject("data").optInt("recordCount");
						if (recordCount == 0) {
							pager.refreshViewByState(EnumValue.LoadingState_Empty);
							pager.setEmptyIcon(R.drawable.xb_empty_money);
							pager.setEmptyText(isShouRu ? "您还没有任何收入记录" : "您还没有任何消费记录");
						} else {
							// Ceiling division of the total by the page size, e.g. 25 records with
							// pageSize 10 give 25 / 10 + 1 = 3 pages.
							pageCount = recordCount % pageSize == 0 ? recordCount / pageSize : recordCount / pageSize + 1;
							String jsonStr = jsonObject.optJSONObject("data").getJSONArray("dataList").toString();
							System.out.println("微币中心数据" + jsonStr);
							// TypeToken keeps the generic List<CreditHistoryBean> type for Gson;
							// this local type shadows the type field.
							Type type = new TypeToken<List<CreditHistoryBean>>() {
							}.getType();
							List<CreditHistoryBean> data = new Gson().fromJson(jsonStr, type);
							if (data.size() == 0) {
								pager.refreshViewByState(EnumValue.LoadingState_Empty);
							} else {
								pager.refreshViewByState(EnumValue.LoadingState_Success);
								// A new adapter is built for the first data or when its flags
								// differ from the current tab's, so rows from another tab are not
								// mixed in; otherwise page 1 replaces the rows and later pages
								// append.
								if (adapter == null || adapter.isJifen() != isJifen || adapter.isShouRu() != isShouRu) {
									adapter = new CreditHistoryAdapter(isJifen, isShouRu, data, CreditHistoryActivity
											.this);
									recyclerView.setAdapter(adapter);
								} else {
									if (pageIndex == 1) {
										adapter.setData(data);
									} else {
										adapter.addData(data);
									}
								}
							}
						}
					}

					@Override
					public void onFailure(int code, String msg) {
						// Server failures show their message in the empty state, while network and
						// other errors show the error state, from which the pager can call
						// onReload.
						pager.refreshViewByState(EnumValue.LoadingState_Empty);
						pager.setEmptyText(msg);
					}

					@Override
					public void onNetworkError(boolean isNoConnection) {
						pager.refreshViewByState(EnumValue.LoadingState_Error);
					}

					@Override
					public void onOtherError(Throwable throwable) {
						pager.refreshViewByState(EnumValue.LoadingState_Error);
					}
				});
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		CharSequence text = tab.getText();
		// Flags come from the tab label: JIFEN_XIAOFEI contains "积分" but not "收入", giving isJifen
		// true and isShouRu false; a label-less tab counts as the first tab.
		if (TextUtils.isEmpty(text)) {
			this.isJifen = true;
			this.isShouRu = true;
		} else {
			this.isJifen = text.toString().contains("积分");
			this.isShouRu = text.toString().contains("收入");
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
		// The index is advanced before the check, e.g. with pageCount 3, loading past page 3 gives
		// 4 > 3, so a toast shows, the spinner stops and no request is sent; onRefresh or onReload
		// set it back to 1.
		pageIndex++;
		if (pageIndex > pageCount) {
			ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
			swipeToLoadLayout.setLoadingMore(false);
		} else {
			fetchDataFromNetwork();
		}
	}

	private int pageSize = 10;
	private int pageCount = 1;
	private int pageIndex = 1;
}
