/*
 * Shows the user's favourite goods as a paged, refreshable list. RefreshListFragment drives each
 * request and calls the hooks here: getApiUrl and getApiParams build the page request,
 * getRecordCount reads the total, and handleJsonData or handleEmptyData render the result. One
 * adapter instance is shared by page loading and by doNotCollect, which deletes rows locally once
 * the server accepts the un-favourite request. onResume reads a stored preference flag and, when
 * it is true, clears it and reloads the whole list.
 */
package com.garbezo.xiaoba.life.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.CollectGoodsAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.more.CollectGoodsBean;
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

public class CollectGoodsFragment extends RefreshListFragment {
    /**
     * Created with the fragment and kept for its lifetime, so refresh, load-more and local
     * removals all act on the same adapter.
     */
    private CollectGoodsAdapter adapter = new CollectGoodsAdapter(this);

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected String getApiUrl() {
        return "member/favorite/favorite-goods";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        // Page index and size go out as strings under the keys page and pageSize; for example
        // pageIndex 3 with pageSize 10 gives page=3, pageSize=10.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    protected int getRecordCount(JSONObject jsonResponse) {
        // optInt returns 0 when recordCount is missing or not a number.
        return jsonResponse.optJSONObject("data").optInt("recordCount");
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, final RecyclerView recyclerView) {
        // Also called from doNotCollect once the last row is removed, so an emptied list shows the
        // same empty page as an empty first load.
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_collect);
        pager.setEmptyText("您还没有任何收藏", getString(R.string.tips_no_collect_goods));
    }

    @Override
    protected void handleJsonData(LoadingPager pager, final RecyclerView recyclerView, JSONObject response,
                                  boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // The anonymous TypeToken subclass keeps the full List<CollectGoodsBean> type, which Gson
        // needs to build typed beans from the data.dataList array.
        Type type = new TypeToken<List<CollectGoodsBean>>() {
        }.getType();
        String jsonArr = response.getJSONObject("data").optJSONArray("dataList").toString();
        List<CollectGoodsBean> dataList = new Gson().fromJson(jsonArr, type);
        // The adapter is attached only while it holds no rows, so later pages reuse the attached
        // adapter instead of setting it again.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        // Load-more appends the new page to the current rows; a first load or refresh replaces
        // them.
        if (isLoadMore) {
            adapter.addData(dataList);
        } else {
            adapter.setData(dataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to false, so a reload happens only when the key was stored as true; it
        // is reset before onReload so the next resume does not reload again.
        boolean needUpdate = PrefUtils.getBoolean(activity, "pref_key_need_update_collect_goods", false);
        LogUtils.d("从商品详情页取消了收藏，返回需更新收藏状态: " + needUpdate);
        if (needUpdate) {
            PrefUtils.putBoolean(activity, "pref_key_need_update_collect_goods", false);
            onReload();
        }
    }

    public void doNotCollect(final String goodsid) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        VolleyUtils.with(activity).postShowLoading("member/favorite", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Iterator.remove lets the list shrink during the scan without a
                // ConcurrentModificationException; every row whose goods id equals the argument is
                // removed, and the empty state is shown when the count reaches zero.
                Iterator<CollectGoodsBean> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    CollectGoodsBean goods = iterator.next();
                    if (goods.getGoodsid().equals(goodsid)) {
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
