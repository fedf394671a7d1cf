/*
 * Shows the user's income entries as a pageable list. It fills the RefreshListFragment hooks with
 * the title, top margin and "investment/my-income" endpoint. It turns each response's
 * data.dataList into IncomeListBean rows held by one IncomeAdapter, and an empty result shows an
 * empty-money icon and text. Tapping a row opens IncomeDetailActivity for that row's id.
 */
package com.garbezo.xiaoba.life.module.invest.fragment;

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
import com.garbezo.xiaoba.life.module.invest.activity.IncomeDetailActivity;
import com.garbezo.xiaoba.life.module.invest.adapter.IncomeAdapter;
import com.garbezo.xiaoba.life.module.invest.bean.IncomeListBean;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeListFragment extends RefreshListFragment implements OnItemClickListener {
    private IncomeAdapter adapter;

    public IncomeListFragment() {
        // Built in the constructor with this fragment as its click listener. The adapter exists
        // before any data and is reused by every later response.
        adapter = new IncomeAdapter(this);
    }

    @Override
    protected int getTopMargin() {
        return 5;
    }

    @Override
    protected String getTitleText() {
        return "我的收益";
    }

    @Override
    protected String getApiUrl() {
        return "investment/my-income";
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        // 3: empty state
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_money);
        pager.setEmptyText("您还没有任何收益", getString(R.string.tips_no_income));
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
                                  JSONObject jsonObject, boolean isLoadMore) throws JSONException {
        // Expects a response shaped as {"data":{"dataList":[...]}}. If dataList is missing,
        // getJSONArray throws JSONException, which is passed up to the caller.
        JSONArray dataList = jsonObject.optJSONObject("data").getJSONArray("dataList");
        String jsonStr = dataList.toString();
        // The anonymous TypeToken subclass keeps the element type IncomeListBean, which Gson
        // needs. A plain List.class would not carry it.
        Type type = new TypeToken<List<IncomeListBean>>() {
        }.getType();
        List<IncomeListBean> data = new Gson().fromJson(jsonStr, type);
        // 2: success state
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // A load-more page is appended after the rows already shown. Any other response replaces
        // the whole list, so a reload drops earlier pages.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setData(data);
        }
        // Binds the adapter once; later responses update its data in place.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initData() {
        // The first load runs through onReload, inherited from RefreshListFragment.
        onReload();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, IncomeDetailActivity.class);
        // position indexes the adapter's current data, and the row id is sent under the "id" extra
        // key.
        intent.putExtra("id", adapter.getItem(position).getId());
        activity.startActivity(intent);
    }
}
