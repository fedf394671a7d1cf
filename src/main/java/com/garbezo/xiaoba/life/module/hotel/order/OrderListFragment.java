/*
 * Hotel order list screen with three tabs that filter orders by status. Choosing a tab sets the
 * status field and reloads. getApiParams then sends that status, with page size and index, to the
 * order list endpoint. handleJsonData parses the returned dataList into OrderListBean rows,
 * replacing the adapter's data on a fresh load and appending on load more. Tapping a row opens
 * OrderDetailActivity with request code 0, and a RESULT_OK return reloads the list.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.app.Activity;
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

public class OrderListFragment extends TabRefreshFragment implements OnItemClickListener {

    /**
     * This fragment is passed twice: as the owner the adapter reloads after a cancel or delete,
     * and as the row click listener.
     */
    private OrderListAdapter adapter = new OrderListAdapter(this, this);
    /**
     * Filter value sent to the server. It starts as "all" to match the first tab and is rewritten
     * by onTabSelected.
     */
    private String status = "all";

    /**
     * The same constants name the tabs and label the cases in onTabSelected, so each tab name
     * matches its case.
     */
    private static final String 全部订单 = "全部订单";
    private static final String 有效订单 = "有效订单";
    private static final String 取消订单 = "取消订单";

    @Override
    protected List<String> getTabNames() {
        List<String> list = new ArrayList<>();
        list.add(全部订单);
        list.add(有效订单);
        list.add(取消订单);
        return list;
    }

    @Override
    protected int getTopMargin() {
        return 0;
    }

    @Override
    protected int getIndicatorMargin() {
        return 20;
    }

    @Override
    protected String getTitleText() {
        return "酒店订单";
    }

    @Override
    protected String getBackText() {
        return "返回";
    }

    @Override
    public View initView() {
        View view = super.initView();
        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root));
        return view;
    }

    @Override
    protected void onTabSelected(String tabStr) {
        // Maps each tab to its server filter. A name outside the three cases leaves status
        // unchanged, but the list still reloads.
        switch (tabStr) {
            case 全部订单:
                status = "all";
                break;
            case 有效订单:
                status = "effective";
                break;
            case 取消订单:
                status = "cancel";
                break;
        }
        onReload();
    }

    @Override
    protected String getApiUrl() {
        return "hotel/order/orderlist";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        params.put("status", status);
        return params;
    }

    @Override
    protected void handleEmptyData(LoadingPager loadingPager, RecyclerView recyclerView) {
        loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
        loadingPager.setEmptyIcon(R.drawable.xb_empty_default);
        loadingPager.setEmptyText("您还没有任何订单", getString(R.string.tips_no_order_for_hotel));
    }

    @Override
    protected void handleJsonData(LoadingPager loadingPager, RecyclerView recyclerView, JSONObject jsonObject, boolean isLoadMore) throws JSONException {
        loadingPager.refreshViewByState(EnumValue.LoadingState_Success);
        JSONArray itemArray = jsonObject.getJSONObject("data").getJSONArray("dataList");
        List<OrderListBean> data = new ArrayList<>();
        for (int i = 0; i < itemArray.length(); i++) {
            // Each array element is read back as a JSON string and parsed by Gson into one row
            // bean.
            OrderListBean bean = new Gson().fromJson(itemArray.getString(i), OrderListBean.class);
            data.add(bean);
        }
        // The adapter is attached only while it is empty, which covers the first successful load.
        // Later loads reuse the adapter that is already attached.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        // Load-more pages are appended, and any other load replaces the rows.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setData(data);
        }
    }

    //----------------------------------------------------------------
    // 操作接口
    //----------------------------------------------------------------

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        // Request code 0 is the value onActivityResult checks before reloading.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            onReload();
        }
    }
}
