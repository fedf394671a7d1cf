/*
 * Shows the user's favourite stores as a paged, refreshable list, with RefreshListFragment calling
 * the hooks here to build each request, read the total count and render either the rows or an
 * empty page. The same adapter instance serves loading and doNotCollect, which removes rows
 * locally after the server accepts the un-favourite request for a store. onResume checks a stored
 * preference flag and, when it is true, clears it and reloads the list.
 */
package com.garbezo.xiaoba.life.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.CollectStoreAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.more.CollectStoreBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectStoreFragment extends RefreshListFragment {
    /**
     * One adapter for the fragment's lifetime; loading and local removal both change its rows.
     */
    private CollectStoreAdapter adapter = new CollectStoreAdapter(this);

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected String getApiUrl() {
        return "member/favorite/favorite-store";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        // For example pageIndex 2 with pageSize 20 produces page=2 and pageSize=20, both as
        // strings.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    protected int getRecordCount(JSONObject jsonResponse) {
        // Reads data.recordCount; optInt gives 0 when the key is absent or not numeric.
        return jsonResponse.optJSONObject("data").optInt("recordCount");
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, final RecyclerView recyclerView) {
        // Reused by doNotCollect after the last store row is deleted, so both routes end on the
        // same empty page.
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_collect);
        pager.setEmptyText("您还没有任何收藏", getString(R.string.tips_no_collect_store));
    }

    @Override
    protected void handleJsonData(LoadingPager pager, final RecyclerView recyclerView, JSONObject response,
                                  boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // Gson needs the TypeToken subclass to keep the List<CollectStoreBean> element type when
        // parsing data.dataList.
        Type type = new TypeToken<List<CollectStoreBean>>() {
        }.getType();
        String jsonArr = response.getJSONObject("data").optJSONArray("dataList").toString();
        List<CollectStoreBean> dataList = new Gson().fromJson(jsonArr, type);
        // Attaching only while the adapter is empty avoids setting the adapter on the view again
        // for each later page.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        // Load-more adds to the current rows; a refresh or first load swaps them for the new page.
        if (isLoadMore) {
            adapter.addData(dataList);
        } else {
            adapter.setData(dataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key reads as false; the flag is set back to false before onReload, so one
        // stored true causes one reload.
        boolean needUpdate = PrefUtils.getBoolean(activity, "pref_key_need_update_collect_store", false);
        LogUtils.d("从店铺详情页取消了收藏，返回需更新收藏状态: " + needUpdate);
        if (needUpdate) {
            PrefUtils.putBoolean(activity, "pref_key_need_update_collect_store", false);
            onReload();
        }
    }

    public void doNotCollect(final String storeid) {
        Map<String, String> params = new HashMap<>();
        params.put("storeid", storeid);
        // The un-favourite request carries only storeid; the list is not fetched again on success,
        // only edited locally.
        VolleyUtils.with(activity).postShowLoading("shop/store/collection", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Iterator.remove keeps the scan valid while rows are deleted; every store whose
                // getId equals storeid is removed, and the empty page replaces the list once none
                // remain.
                Iterator<CollectStoreBean> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    CollectStoreBean store = iterator.next();
                    if (store.getId().equals(storeid)) {
                        iterator.remove();
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() == 0) {
                            handleEmptyData(pager, recyclerView);
                        }
                    }
                }
            }
        });
    }

}
