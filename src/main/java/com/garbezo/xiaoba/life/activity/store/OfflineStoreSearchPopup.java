/*
 * A dropdown filter for offline stores: a left tab list switches the right side between a plain
 * list of distance options and an expandable list of category groups and their children. Picks go
 * back to the caller through DistanceCallback and CategoryCallback. The current distance and
 * category ids passed in are used to highlight the matching rows. Category data is read from a
 * cache; if the cache is empty it is fetched with a POST request and then cached. Nothing appears
 * until show is called, which also selects the first tab.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.store.OfflineCategoryListAdapter;
import com.garbezo.xiaoba.life.adapter.store.SearchFilterAdapter;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.response.offline.OutlineShopResponse;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineStoreSearchPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener,
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {

	/**
	 * These labels feed the tab adapter and are also the switch keys in onItemClick, so changing
	 * their text changes which branch runs.
	 */
	public static final String DISTANCE = "距离我";
	public static final String CATEGORY = "分类";

	/**
	 * Compared with each distance option id to pick the highlighted row; a null or unmatched value
	 * highlights nothing.
	 */
	private String distance;
	/**
	 * Parent and child category ids handed to OfflineCategoryListAdapter; the constructor turns
	 * empty values into "0", the id of the group prepended to the category list.
	 */
	private String pcate;
	private String ccate;
	private Activity activity;
	private PopupWindow popupWindow;
	private ListView listView1;
	private ListView listView2;
	private ExpandableListView listView3;

	private CategoryCallback categoryCallback;

	/**
	 * distanceCallback is not kept in a field; only the anonymous listener on listView2 holds it.
	 */
	public OfflineStoreSearchPopup(Activity activity, String distance,String pcate, String ccate, DistanceCallback distanceCallback, CategoryCallback categoryCallback) {
		this.activity = activity;
		this.distance = distance;
		this.pcate = TextUtils.isEmpty(pcate) ? "0" : pcate;
		this.ccate = TextUtils.isEmpty(ccate) ? "0" : ccate;
		this.categoryCallback = categoryCallback;
		View contentView = View.inflate(activity, R.layout.dialog_offline_store_search, null);
		// Any touch reaching the content view closes the popup; returning false leaves the event
		// unconsumed.
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});

		listView1 = (ListView) contentView.findViewById(R.id.offline_store_search_list1);
		listView1.setOnItemClickListener(this);
		listView1.setAdapter(new SearchFilterAdapter(activity, true, new String[]{DISTANCE, CATEGORY}));

		listView2 = (ListView) contentView.findViewById(R.id.offline_store_search_list2);
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup closes before the caller hears the chosen distance id, for example ""
				// for the first option or "20" for 20KM.
				dismiss();
				OfflineStoreSearchItem item = (OfflineStoreSearchItem) parent.getAdapter().getItem(position);
				distanceCallback.onItemClick(item.getId());
			}
		});

		listView3 = (ExpandableListView) contentView.findViewById(R.id.offline_store_search_list3);
		listView3.setOnGroupClickListener(this);
		listView3.setOnChildClickListener(this);
		listView3.setOnGroupExpandListener(this);

		// The third argument makes the window focusable; its height is 240dp converted to pixels.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(240), true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOnDismissListener(this);
	}

	public void show(View anchorView) {
		popupWindow.showAsDropDown(anchorView);
		// select the first filter tab right away so its options are shown
		listView1.performItemClick(listView1.getChildAt(0), 0, listView1.getItemIdAtPosition(0));
	}

	/**
	 * This replaces the listener set in the constructor, so the wrapper calls this class's
	 * onDismiss first and then the given listener, which must not be null.
	 */
	public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				OfflineStoreSearchPopup.this.onDismiss();
				listener.onDismiss();
			}
		});
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		SearchFilterAdapter adapter = (SearchFilterAdapter) parent.getAdapter();
		Object item = adapter.getItem(position);
		if (item == null) {
			return;
		}
		// Marks the clicked tab as chosen in its adapter before the right side is rebuilt.
		adapter.setChoosePosition(position);
		switch (item.toString()) {
			case DISTANCE:
				listView2.setVisibility(View.VISIBLE);
				listView3.setVisibility(View.GONE);
				LinkedList<OfflineStoreSearchItem> data = new LinkedList<OfflineStoreSearchItem>();
				// The first option has an empty id, so a caller whose distance is "" sees it
				// highlighted.
				data.addFirst(new OfflineStoreSearchItem("", "不限"));
				data.add(new OfflineStoreSearchItem("10", "10KM"));
				data.add(new OfflineStoreSearchItem("20", "20KM"));
				data.add(new OfflineStoreSearchItem("30", "30KM"));
				data.add(new OfflineStoreSearchItem("40", "40KM"));
				SearchFilterAdapter<OfflineStoreSearchItem> locAdapter = new SearchFilterAdapter<>(activity, false, data);
				listView2.setAdapter(locAdapter);
				int choosePosition = 0;
				// The loop does not stop at the first hit, so the last match wins; with no match
				// choosePosition stays 0 and the list scrolls to the top.
				for (int i = 0, count = locAdapter.getCount(); i < count; i++) {
					OfflineStoreSearchItem locItem = locAdapter.getItem(i);
					if (locItem != null && locItem.getId().equals(distance)) {
						locAdapter.setChoosePosition(i);
						choosePosition = i;
					}
				}
				listView2.setSelection(choosePosition);
				break;
			case CATEGORY:
				listView2.setVisibility(View.GONE);
				listView3.setVisibility(View.VISIBLE);
				String jsonStr = CacheUtils.getCache(activity, CacheKey.OFFLINE_CATEGORY);
				// A cached list is used as is; a group with id "0" is prepended so the default
				// pcate and ccate of "0" have a row to match.
				if (!TextUtils.isEmpty(jsonStr)) {
					ArrayList<OutlineShopResponse.CategoryGroup> groups = new Gson().fromJson(jsonStr, new TypeToken<List<OutlineShopResponse.CategoryGroup>>() {}.getType());
					ArrayList<OutlineShopResponse.CategoryGroup> groupsNew = new ArrayList<>();
					OutlineShopResponse.CategoryGroup group = new OutlineShopResponse.CategoryGroup();
					group.setId("0");
					group.setName("全部商家");
					groupsNew.add(group);
					groupsNew.addAll(groups);
					OfflineCategoryListAdapter categoryListAdapter = new OfflineCategoryListAdapter(groupsNew, pcate, ccate);
					listView3.setAdapter(categoryListAdapter);
					// Scrolls to the group the adapter reports as selected for the current pcate
					// and ccate.
					listView3.setSelectedGroup(categoryListAdapter.getSelectedGroupPosition());
					LogUtils.d("线下店铺分类数据缓存未过期，不从网络获取");
				} else {
					// With no cached data, categories are posted for with type 1. The success
					// handler stores the "data" array under the same cache key, so later tab
					// clicks take the cached branch, and then builds the adapter the same way.
					HashMap<String, String> params = new HashMap<>();
					params.put("type", "1");
					VolleyUtils.with(activity).postShowLoading("shop/category", params, new VolleyUtils.Callback() {
						@Override
						public void onSuccess(JSONObject jsonObject) throws JSONException {
							String jsonStr = jsonObject.getJSONArray("data").toString();
							CacheUtils.setCache(activity, CacheKey.OFFLINE_CATEGORY, jsonStr);
							ArrayList<OutlineShopResponse.CategoryGroup> groups = new Gson().fromJson(jsonStr, new TypeToken<List<OutlineShopResponse.CategoryGroup>>() {}.getType());
							ArrayList<OutlineShopResponse.CategoryGroup> groupsNew = new ArrayList<>();
							OutlineShopResponse.CategoryGroup group = new OutlineShopResponse.CategoryGroup();
							group.setId("0");
							group.setName("不限");
							groupsNew.add(group);
							groupsNew.addAll(groups);
							OfflineCategoryListAdapter categoryListAdapter = new OfflineCategoryListAdapter(groupsNew, pcate, ccate);
							listView3.setAdapter(categoryListAdapter);
							listView3.setSelectedGroup(categoryListAdapter.getSelectedGroupPosition());
						}
					});
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// keep only the just expanded group open
		int count = listView3.getCount();
		for (int i = 0; i < count; i++) {
			if (i != groupPosition) {
				listView3.collapseGroup(i);
			}
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		OfflineCategoryListAdapter expandableListAdapter = (OfflineCategoryListAdapter) parent.getExpandableListAdapter();
		OutlineShopResponse.CategoryGroup group = expandableListAdapter.getGroup(groupPosition);
		ArrayList<OutlineShopResponse.CategoryChildren> children = group.getChildren();
		// A group with no children is a final pick: the popup closes and the callback gets
		// isChecked false. A group with children keeps the popup open and reports true.
		boolean noChild = children == null || children.size() == 0;
		if (noChild) {
			dismiss();
		}
		String pcate = group.getId();
		// An empty child id clears any child highlight when a whole group is picked.
		expandableListAdapter.setCate(pcate, "");
		if (categoryCallback != null) {
			categoryCallback.onItemClick(!noChild, pcate, "");
		}
		// Returning false lets ExpandableListView go on to expand or collapse the group.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// A child click always ends the selection, so the popup closes first.
		dismiss();
		OfflineCategoryListAdapter expandableListAdapter = (OfflineCategoryListAdapter) parent.getExpandableListAdapter();
		String pcate = expandableListAdapter.getGroup(groupPosition).getId();
		String ccate = expandableListAdapter.getChild(groupPosition, childPosition).getId();
		expandableListAdapter.setCate(pcate, ccate);
		if (categoryCallback != null) {
			categoryCallback.onItemClick(false, pcate, ccate);
		}
		// Returning true tells the list the click is handled.
		return true;
	}

	public interface DistanceCallback {
		void onItemClick(String distance);
	}

	/**
	 * isChecked is true only when a group that has children was clicked; ccate is "" for any group
	 * click.
	 */
	public interface CategoryCallback {
		void onItemClick(boolean isChecked, String pcate, String ccate);
	}

}
