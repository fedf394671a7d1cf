/*
 * Lists the member's offline merchants page by page from member/team/store. The methods are
 * overrides for RefreshListActivity: getApiParams turns page size and index into request
 * parameters, getRecordCount reads data.recordCount, handleEmptyData shows the empty state, and
 * handleJsonData turns each data.dataList entry into a MyBusinessBean for the adapter.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.team.MyBusinessAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.team.MyBusinessBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的商家
 */
public class MyBusinessActivity extends RefreshListActivity {

    /**
     * Created by the first handleJsonData call and reused by every later call.
     */
    private MyBusinessAdapter adapter;

    @Override
    protected String getTitleText() {
        return "我的商家";
    }

    @Override
    protected String getApiUrl() {
        return "member/team/store";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        // Example: page 2 with size 10 sends page=2 and pageSize=10, both as strings.
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    protected int getRecordCount(JSONObject json) {
        // optInt yields 0 when recordCount is missing or not a number.
        return json.optJSONObject("data").optInt("recordCount");
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_default);
        pager.setEmptyText("您还没有任何线下商家");
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView, JSONObject json, boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);

        // getJSONObject and getJSONArray throw JSONException if data or dataList is missing, which
        // this method declares rather than catches.
        JSONArray jsonArray = json.getJSONObject("data").getJSONArray("dataList");
        ArrayList<MyBusinessBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is read back as a JSON string and parsed by a new Gson instance.
            MyBusinessBean bean = new Gson().fromJson(jsonArray.getString(i), MyBusinessBean.class);
            list.add(bean);
        }

        // The first result attaches the adapter; afterwards a load-more page is appended and a
        // refresh replaces the whole list.
        if (adapter == null) {
            adapter = new MyBusinessAdapter(list);
            recyclerView.setAdapter(adapter);
        } else {
            if(isLoadMore){
                adapter.addData(list);
            }else{
                adapter.setData(list);

            }
        }
    }

}
