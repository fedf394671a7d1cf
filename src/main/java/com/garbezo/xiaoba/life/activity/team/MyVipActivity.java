/*
 * Base for the member-level list screens: it loads paged member records, turns each data.dataList
 * entry into a MyVipBean and shows them through one MyVipAdapter. Subclasses override only the
 * title and the endpoint, sharing the request parameters, record count, empty state and list
 * updates. It also overrides enableLoadMore to return true, which MyBusinessActivity does not.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.team.MyVipAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.team.MyVipBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的会员
 */
public abstract class MyVipActivity extends RefreshListActivity {

    /**
     * Kept across pages so that load-more results append to the list instead of replacing it.
     */
    private MyVipAdapter adapter;

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "会员列表";
    }

    @Override
    protected String getApiUrl() {
        // Default endpoint; the First, Second and Third subclasses each replace it with child1,
        // child2 or child3.
        return "member/team/child";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        // Example: pageSize 20 and page 3 become the strings "20" and "3".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        return params;
    }

    @Override
    protected int getRecordCount(JSONObject json) {
        // Returns 0 if recordCount is absent.
        return json.optJSONObject("data").optInt("recordCount");
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_default);
        pager.setEmptyText("您还没有任何会员");
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView, JSONObject json, boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);

        // Throws JSONException if data or dataList is missing.
        JSONArray jsonArray = json.getJSONObject("data").getJSONArray("dataList");
        ArrayList<MyVipBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            MyVipBean bean = new Gson().fromJson(jsonArray.getString(i), MyVipBean.class);
            list.add(bean);
        }

        // The first call sets the adapter; later calls append on load more or replace on refresh.
        if (adapter == null) {
            adapter = new MyVipAdapter(list);
            recyclerView.setAdapter(adapter);
        } else {
            if (isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setData(list);

            }
        }
    }



}
