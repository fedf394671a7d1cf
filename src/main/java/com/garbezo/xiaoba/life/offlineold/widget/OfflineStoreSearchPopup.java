/*
 * Shows a drop-down filter popup for offline stores: a left list with a distance entry and a
 * category entry, and a right side that switches between a flat distance list and an expandable
 * category list. show() clicks the first left entry so the distance list appears first. Category
 * data is read from a preference cache when present, otherwise fetched over the network and then
 * cached. Picking a distance, a childless category or a child category dismisses the popup and
 * reports ids through the callbacks, while picking a category that has children keeps the popup
 * open and lets that group expand.
 */
package com.garbezo.xiaoba.life.offlineold.widget;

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

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OfflineCategoryListAdapter;
import com.garbezo.xiaoba.life.offlineold.adapter.SearchFilterAdapter;
import com.garbezo.xiaoba.life.offlineold.api.OffineCategoryApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCategoryBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineSearchDisBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class OfflineStoreSearchPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {

    /**
     * The switch in onItemClick matches the left list's items against these two labels, so the
     * strings given to that list's adapter must equal them exactly.
     */
    public static final String DISTANCE = "距离我";
    public static final String CATEGORY = "分类";
    private PopupWindow popupWindow;
    private ListView listView1, listView2;
    private ExpandableListView listView3;
    /**
     * Id of the currently chosen distance, compared against each distance option's id to pick the
     * highlighted row.
     */
    private String distance;
    /**
     * Parent and child category ids of the current selection, handed to the category adapter so it
     * can mark the chosen group and child.
     */
    private int pcate;
    private String ccate;
    private Activity activity;
    private CategoryCallback categoryCallback;

    public OfflineStoreSearchPopup(Activity activity, String distance, int pcate, String ccate, final DistanceCallback distanceCallback, CategoryCallback categoryCallback) {
        this.activity = activity;
        this.distance = distance;
        this.pcate = pcate;
        // An empty or null child id becomes "0" so the adapter always receives a non-empty value.
        this.ccate = TextUtils.isEmpty(ccate) ? "0" : ccate;
        this.categoryCallback = categoryCallback;
        View contentView = View.inflate(activity, R.layout.offline_pop_condition_search, null);
        // Any touch that reaches the content view itself dismisses the popup; returning false lets
        // the touch continue to be handled normally.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        listView1 = contentView.findViewById(R.id.offline_store_search_list1);
        listView1.setOnItemClickListener(this);
        listView1.setAdapter(new SearchFilterAdapter(activity, true, new String[]{DISTANCE, CATEGORY}));

        listView2 = contentView.findViewById(R.id.offline_store_search_list2);
        // Distance rows dismiss first and then report the chosen option's id: "" for the no-limit
        // row, or "10" to "40".
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                OfflineSearchDisBean item = (OfflineSearchDisBean) parent.getAdapter().getItem(position);
                distanceCallback.onItemClick(item.getId());
            }
        });

        listView3 = contentView.findViewById(R.id.offline_store_search_list3);
        listView3.setOnGroupClickListener(this);
        listView3.setOnChildClickListener(this);
        listView3.setOnGroupExpandListener(this);

        // Full width and a fixed 320dp height; the final true makes the popup focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, AppUiUtils.dip2Px(activity, 320), true);
        // A transparent background is set so the popup has a background drawable while showing no
        // colour of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(this);
    }

    public void show(View v) {
        popupWindow.showAsDropDown(v);
        // Simulates a click on the first left row so onItemClick fills the right side with the
        // distance list; that handler reads only the position, not the passed view.
        listView1.performItemClick(listView1.getChildAt(0), 0, listView1.getItemIdAtPosition(0));
    }

    /**
     * Replaces the listener set in the constructor, but the wrapper still runs this class's
     * onDismiss before the caller's listener.
     */
    public void setOnDismissListener(final PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                OfflineStoreSearchPopup.this.onDismiss();
                onDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only listView1 uses this handler, so its adapter is always a SearchFilterAdapter.
        SearchFilterAdapter adapter = (SearchFilterAdapter) parent.getAdapter();
        Object item = adapter.getItem(position);
        if (item==null)return;
        adapter.setChoosePosition(position);
        switch (item.toString()) {
            case DISTANCE:
                listView2.setVisibility(View.VISIBLE);
                listView3.setVisibility(View.GONE);
                // Five options, the first with an empty id meaning no limit, then 10 to 40.
                LinkedList<OfflineSearchDisBean> list2 = new LinkedList<>();
                list2.addFirst(new OfflineSearchDisBean("", "不限"));
                list2.add(new OfflineSearchDisBean("10", "10KM"));
                list2.add(new OfflineSearchDisBean("20", "20KM"));
                list2.add(new OfflineSearchDisBean("30", "30KM"));
                list2.add(new OfflineSearchDisBean("40", "40KM"));
                SearchFilterAdapter<OfflineSearchDisBean> adapter2 = new SearchFilterAdapter(activity, false, list2, true);
                listView2.setAdapter(adapter2);
                int position2 = 0;
                // Marks the option whose id equals the current distance; with distance "20" the
                // row at index 2 is chosen and scrolled to. If nothing matches, including a null
                // distance, position2 stays 0 and no row is marked.
                for (int i = 0, count = adapter2.getCount(); i < count; i++) {
                    OfflineSearchDisBean disBean = adapter2.getItem(i);
                    if (disBean != null && disBean.getId().equals(distance)) {
                        adapter2.setChoosePosition(i);
                        position2 = i;
                    }
                }
                listView2.setSelection(position2);
                break;
            case CATEGORY:
                listView2.setVisibility(View.GONE);
                listView3.setVisibility(View.VISIBLE);
                // Any non-empty cached string is used as is; only an absent or empty cache
                // triggers the request below.
                String cache_data = SPUtils.getInstance().getString(CacheKey.OFFLINE_CATEGORY);
                if (!TextUtils.isEmpty(cache_data)) {
                    OfflineCategoryBean categoryBean = JsonUtils.fromJson(cache_data, OfflineCategoryBean.class);
                    ArrayList<OfflineCategoryBean.ListBean> listBeans = new ArrayList<>();
                    // A synthetic group with id 0 is prepended before the real categories, so
                    // every real group's position is shifted by one.
                    OfflineCategoryBean.ListBean allShopBean = new OfflineCategoryBean.ListBean();
                    allShopBean.setId(0);
                    allShopBean.setName("全部商家");
                    listBeans.add(allShopBean);
                    listBeans.addAll(categoryBean.getList());
                    OfflineCategoryListAdapter categoryListAdapter = new OfflineCategoryListAdapter(listBeans, pcate, ccate);
                    listView3.setAdapter(categoryListAdapter);
                    listView3.setSelectedGroup(categoryListAdapter.getSelectedGroupPosition());
                    MyLogUtils.d("线下店铺分类数据缓存未过期，不从网络获取");
                    // Returns instead of breaking so the network request below is skipped.
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "1");
                OffineCategoryApi corporationListApi = new OffineCategoryApi(false);
                // The activity must be a BaseActivity, since it is cast both for the request and
                // for showing the error toast.
                HttpUtils.doHttp((BaseActivity) activity, corporationListApi, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        String cache_data = result.getData();
                        // The raw response data is stored before parsing, so the next category
                        // click reads it from the cache.
                        SPUtils.getInstance().put(CacheKey.OFFLINE_CATEGORY, cache_data);
                        OfflineCategoryBean categoryBean = result.getDataAsBean(OfflineCategoryBean.class);
                        List<OfflineCategoryBean.ListBean> listBeans = new ArrayList<>();
                        OfflineCategoryBean.ListBean allShopBean = new OfflineCategoryBean.ListBean();
                        allShopBean.setId(0);
                        allShopBean.setName("不限");
                        listBeans.add(allShopBean);
                        listBeans.addAll(categoryBean.getList());
                        OfflineCategoryListAdapter categoryListAdapter = new OfflineCategoryListAdapter(listBeans, pcate, ccate);
                        listView3.setAdapter(categoryListAdapter);
                        listView3.setSelectedGroup(categoryListAdapter.getSelectedGroupPosition());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ((BaseActivity) activity).showToast(e.getDisplayMessage());
                    }
                });
                break;
        }
    }

    @Override
    public void onGroupExpand(int expandGroupPosition) {
        // Walks row indices up to the list's current row count and collapses every index other
        // than the expanded group, so only one group stays open at a time.
        int count = listView3.getCount();
        for (int i = 0; i < count; i++) {
            if (i != expandGroupPosition)
                listView3.collapseGroup(i);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // A child pick is final, so the popup closes before the adapter and the callback are
        // updated.
        dismiss();
        OfflineCategoryListAdapter adapter = (OfflineCategoryListAdapter) parent.getExpandableListAdapter();
        int groupId = adapter.getGroup(groupPosition).getId();
        OfflineCategoryBean.ListBean.CategoryChildren child = adapter.getChild(groupPosition, childPosition);
        String childId = child.getId();
        // Stores the new parent and child ids in the adapter, and the first callback argument is
        // always false for a child pick.
        adapter.setCate(groupId, childId);
        if (categoryCallback != null)
            categoryCallback.onItemClick(false, String.valueOf(groupId), childId);
        // Returning true consumes the click so the list does no further handling of it.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        OfflineCategoryListAdapter adapter = (OfflineCategoryListAdapter) parent.getExpandableListAdapter();
        OfflineCategoryBean.ListBean group = adapter.getGroup(groupPosition);
        ArrayList<OfflineCategoryBean.ListBean.CategoryChildren> childList = group.getChildren();
        // A group whose child list is null or empty is a final choice and closes the popup; a
        // group with children leaves it open.
        boolean noChild = (childList == null || childList.size() == 0);
        if (noChild)
            dismiss();
        int groupId = group.getId();
        // A group-level pick sends an empty child id.
        String childId = "";
        adapter.setCate(groupId, childId);
        if (categoryCallback != null) {
            // The first argument is true exactly when the group has children.
            categoryCallback.onItemClick(!noChild, String.valueOf(groupId), childId);
        }
        // Returning false lets the list do its own expand or collapse toggle, which in turn
        // reaches onGroupExpand.
        return false;
    }

    public interface DistanceCallback {
        void onItemClick(String id);
    }

    public interface CategoryCallback {
        /**
         * The first argument is true when a group with children was clicked, and false for a
         * childless group or a child pick.
         */
        void onItemClick(boolean noChild, String parentId, String childId);

    }
}
