/*
 * Shows the paged list of air-ticket orders under tabs, filtering by a status string sent with
 * each request. TabRefreshFragment drives loading: it asks this class for the URL and paging
 * parameters, then hands back either an empty result or the JSON response. Selecting a tab changes
 * the shared status field and reloads, so later requests, including the paging ones, use the new
 * filter. The adapter is both created and refreshed through this fragment: it receives row clicks
 * here and calls onRefresh after cancel or delete.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.TabRefreshFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.StatusBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPOrderListFragment extends TabRefreshFragment implements OnItemClickListener {

    /**
     * These strings are both the tab labels and the keys onTabSelected switches on, so a label
     * must match its case exactly.
     */
    private static final String 全部订单 = "全部订单";
    private static final String 待支付订单 = "待支付";
    private static final String 退签订单 = "退签订单";

    private JPOrderListAdapter adapter;
    /**
     * Server-side filter sent as the "status" parameter; "all" until a tab selects another value.
     */
    private String status = "all";

    /**
     * The adapter gets this fragment twice: as the owner it refreshes after cancel or delete, and
     * as the row click listener.
     */
    public JPOrderListFragment() {
        adapter = new JPOrderListAdapter(this, this);
    }

    @Override
    protected List<String> getTabNames() {
        ArrayList<String> tabNames = new ArrayList<>();
        tabNames.add(全部订单);
        tabNames.add(待支付订单);
        return tabNames;
    }

    @Override
    protected int getTopMargin() {
        return 10;
    }

    @Override
    protected int getIndicatorMargin() {
        return 20;
    }

    @Override
    protected String getTitleText() {
        return "机票订单";
    }

    @Override
    protected String getBackText() {
        return "返回";
    }

    @Override
    public View initView() {
        View rootView = super.initView();
        // Makes the title bar area work with a translucent status bar; it needs the root view
        // built by the base class first.
        StatusBar.setTranslucentForImageViewInFragment(activity, rootView.findViewById(R.id.title_root));
        return rootView;
    }

    @Override
    protected void onTabSelected(String tab) { // tab被选中
        switch (tab) {
            case 全部订单:
                status = "all";
                break;
            case 待支付订单:
                status = "pay";
                break;
            case 退签订单:
                status = "cancel";
                break;
        }
        onReload();
    }

    @Override
    protected String getApiUrl() {
        return "new_air/order/order-list";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        params.put("status", status);
        return params;
    }

    @Override
    protected void handleEmptyData(LoadingPager loadingPager, RecyclerView recyclerView) {
        loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
        loadingPager.setEmptyIcon(R.drawable.xb_empty_search);
        switch (status) {

            case "cancel":
                loadingPager.setEmptyText(getString(R.string.tips_no_order_for_airline));
                break;
            case "pay":
                loadingPager.setEmptyText(getString(R.string.tips_no_order_for_airline));
                break;
            default:
                loadingPager.setEmptyText(getString(R.string.tips_no_order_for_airline));
                break;
        }
    }

    @Override
    protected void handleJsonData(LoadingPager loadingPager, RecyclerView recyclerView, JSONObject responseJson, boolean isLoadMore) throws JSONException {
        loadingPager.refreshViewByState(EnumValue.LoadingState_Success);

        // Each element of data.dataList is read as a string and parsed by Gson into a
        // JPOrderListBean.
        JSONArray dataList = responseJson.getJSONObject("data").getJSONArray("dataList");
        System.out.println("机票订单数据" + dataList);
        ArrayList<JPOrderListBean> data = new ArrayList<>();
        for (int index = 0; index < dataList.length(); index++) {
            JPOrderListBean order = new Gson().fromJson(dataList.getString(index), JPOrderListBean.class);
            data.add(order);
        }

        // The adapter is attached to the RecyclerView only while it is empty, which happens before
        // the first data is set.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        // Load-more pages are appended; any other load replaces the list, as on a refresh or tab
        // change.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setData(data);
        }

    }

    @Override
    public void onItemClick(View v, int position) { // 跳转到详情页面
        Intent in = new Intent(activity, JPOrderDetailActivity.class);
        in.putExtra("id", adapter.getItem(position).getId());
        startActivityForResult(in, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Reloads only when the returning page put needRefresh=true in its result; a null result
        // intent is ignored.
        if (data.getBooleanExtra("needRefresh", false))
            onRefresh();
    }

}
