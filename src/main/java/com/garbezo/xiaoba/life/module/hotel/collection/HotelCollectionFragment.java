/*
 * Shows the user's favourite hotels as a paged, refreshable list built on RefreshListFragment. The
 * fragment supplies the endpoint, the paging and date parameters, and the empty-state look.
 * handleJsonData parses each response page into beans. Page 1 replaces the adapter's data and
 * later pages append to it. Tapping a row opens the hotel detail for the same date range. If the
 * detail screen returns needRefresh, the list reloads. Users who are not logged in get
 * handleUnlogin instead of a request.
 */
package com.garbezo.xiaoba.life.module.hotel.collection;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.datepicker.DateRangeUtils;
import com.garbezo.xiaoba.life.module.hotel.detail.activity.HotelDetailActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店收藏页面
 */
public class HotelCollectionFragment extends RefreshListFragment implements
		View.OnClickListener,
		OnItemClickListener {

	/**
	 * A single adapter serves the fragment for its whole life, and the fragment itself receives
	 * row clicks through it.
	 */
	private HotelCollectionAdapter adapter = new HotelCollectionAdapter(this);

	@Override
	protected String getApiUrl() {
		return "hotel/index/collection-list";
	}

	@Override
	protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
		Map<String, String> params = new HashMap<>();
		params.put("pagesize", String.valueOf(pageSize));
		params.put("page", String.valueOf(pageIndex));
		// The arrival and departure dates come from DateRangeUtils, the same calls onItemClick
		// uses, so the list and the detail screen use the same stay.
		params.put("ArrivalDate", DateRangeUtils.getDateStart(false));
		params.put("DepartureDate", DateRangeUtils.getDateEnd(false));
		return params;
	}

	@Override
	protected int getRecordCount(JSONObject jsonObject) {
		// Only delegates to the base class.
		return super.getRecordCount(jsonObject);
	}

	@Override
	protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
		// The empty state is switched in first, then given its icon and text.
		pager.refreshViewByState(EnumValue.LoadingState_Empty);
		pager.setEmptyIcon(R.drawable.xb_empty_collect);
		pager.setEmptyText("您还没有任何收藏", getString(R.string.tips_no_collect_hotel));
	}

	@Override
	protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
			JSONObject jsonObject, boolean isLoadMore) throws JSONException {
		pager.refreshViewByState(EnumValue.LoadingState_Success);
		Type type = new TypeToken<List<HotelCollectionBean>>() {
		}.getType();
		// Items live under data.dataList. getJSONObject throws JSONException when "data" is
		// absent, and this method declares that exception.
		String jsonStr = jsonObject.getJSONObject("data").optJSONArray("dataList").toString();
		List<HotelCollectionBean> data = new Gson().fromJson(jsonStr, type);
		// The adapter is attached while it holds no items, such as on the first successful load,
		// and only then filled.
		if (adapter.getItemCount() == 0) {
			recyclerView.setAdapter(adapter);
		}
		// pageIndex is the base class's current page. Page 1 means a fresh load or a reload, so it
		// replaces the data; any other page is appended.
		if (pageIndex == 1) {
			adapter.setData(data);
		} else {
			adapter.addData(data);
		}
	}

	@Override
	protected String getTitleText() {
		return "收藏酒店";
	}

	@Override
	protected String getBackText() {
		return "返回";
	}

	@Override
	public View initView() {
		View view = super.initView();
		// Applies the translucent status bar styling to the title bar view from the inflated
		// layout.
		StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root));
		return view;
	}

	@Override
	public void initData() {
		// The login check comes before the base load, so no request is made for a user who is not
		// logged in.
		if (!MyApplication.isLogin()) {
			handleUnlogin(pager, recyclerView);
		} else {
			super.initData();
		}
	}

	/**
	 * @see com.garbezo.xiaoba.life.adapter.base.OnItemClickListener#onItemClick(View, int)
	 */
	@Override
	public void onItemClick(View view, int position) {
		Intent i = new Intent(activity, HotelDetailActivity.class);
		// position indexes the adapter's current data list.
		i.putExtra(HotelDetailActivity.GET_HOTEL_ID, adapter.getItem(position).getHotelid());
		i.putExtra(HotelDetailActivity.GET_ARRIVAL_DATE, DateRangeUtils.getDateStart(false));
		i.putExtra(HotelDetailActivity.GET_DEPARTURE_DATE, DateRangeUtils.getDateEnd(false));
		// The result is handled in onActivityResult, which does not check the request code. Any
		// returned Intent carrying needRefresh=true triggers a reload.
		startActivityForResult(i, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			//请求刷新
			boolean needRefresh = data.getBooleanExtra("needRefresh", false);
			if (needRefresh) {
				// Reloads through the base class's onReload.
				onReload();
			}
		}
	}

}
