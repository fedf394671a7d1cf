/*
 * Shows one paged list of orders, either the user's own or a store's, filtered by an optional
 * status. createInstance stores status, order type and store id as arguments; handleArguments
 * reads them back and builds the adapter, which must happen before handleJsonData uses it. The
 * list reloads whenever a local action.UPDATE_ORDER_LIST broadcast arrives; the receiver lives
 * from onCreate to onDestroy. onResume sends that broadcast, along with an order-number broadcast,
 * when a stored preference flag is true.
 */
package com.garbezo.xiaoba.life.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.order.MyOrderAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.order.MyOderResponse;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表界面
 */
public class MyOrderFragment extends RefreshListFragment {
    /**
     * Values for orderType; any other value loads order/list like ORDER_PERSON but never sends
     * storeid.
     */
    public static int ORDER_PERSON = 1;
    public static int ORDER_STORE = 2;

    private MyOrderAdapter adapter;
    private int orderType = ORDER_PERSON;
    private String status;// 订单状态
    /**
     * Overwritten from the arguments, and sent only for store orders.
     */
    private String storeId = "";
    private OrderListUpdateReceiver orderListUpdateReceiver;

    /**
     * For example createInstance(null, ORDER_PERSON, "") loads order/list with no status
     * parameter, while a store type with a store id loads shop/store/s-order with storeid set.
     */
    public static MyOrderFragment createInstance(String status, int orderType, String storeId) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putInt("orderType", orderType);
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // Reads getArguments rather than the bundle parameter; Bundle.getInt returns 0 when
        // orderType is absent, which falls into the order/list branch.
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        orderType = arguments.getInt("orderType");
        storeId = arguments.getString("storeId");

        adapter = new MyOrderAdapter(this, orderType);
    }

    @Override
    protected String getApiUrl() {
        // ORDER_PERSON and any unknown type map to order/list; only ORDER_STORE maps to
        // shop/store/s-order.
        return orderType == ORDER_PERSON ? "order/list"
                : (orderType == ORDER_STORE ? "shop/store/s-order" : "order/list");
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        // The page size key here is lowercase pagesize; for example page 2 of 20 store orders with
        // an empty status give pagesize=20, page=2 and storeid, with no status key.
        params.put("pagesize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (orderType == ORDER_STORE) {
            params.put("storeid", storeId);
        }
        return params;
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, final RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_default);
        pager.setEmptyText("您还没有相关订单", getString(R.string.tips_no_order_for_default));
        // The empty page's button switches the main tab pager to index 1.
        pager.setEmptyRetry("随便逛下", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.switchTabPager(activity, 1);
            }
        });
    }

    @Override
    protected void handleJsonData(final LoadingPager pager, final RecyclerView recyclerView, JSONObject response,
                                  boolean isLoadMore) throws JSONException {
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // The whole response is parsed into MyOderResponse, and the rows come from data.dataList.
        MyOderResponse myOrderResponse = new Gson().fromJson(response.toString(), MyOderResponse.class);
        ArrayList<MyOderResponse.MyOderListItem> dataList = myOrderResponse.getData().getDataList();
        // Attached only while the adapter has no rows; load-more then appends and a refresh
        // replaces.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        if (isLoadMore) {
            adapter.addData(dataList);
        } else {
            adapter.setData(dataList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed only in onDestroy, so update broadcasts reload the
        // list even while the fragment is stopped.
        orderListUpdateReceiver = new OrderListUpdateReceiver(this);
        IntentFilter orderListFilter = new IntentFilter();
        orderListFilter.addAction("action.UPDATE_ORDER_LIST");
        LocalBroadcastManager.getInstance(activity).registerReceiver(orderListUpdateReceiver, orderListFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从订单支付页返回，订单失效则刷新订单列表
        boolean needUpdate = PrefUtils.getBoolean(activity, "pref_key_need_update_order_list", false);
        LogUtils.d("从订单支付页返回，订单失效需更新订单状态: " + needUpdate);
        if (needUpdate) {
            // Each order fragment with a registered receiver reloads on the list broadcast, this
            // one included; the flag is cleared so only the first resume after it was set sends
            // them.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
            PrefUtils.putBoolean(activity, "pref_key_need_update_order_list", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(orderListUpdateReceiver);
    }

    /**
     * Static nested class with an explicit fragment reference; it reloads only for the list-update
     * action and ignores a null or other action.
     */
    private static class OrderListUpdateReceiver extends BroadcastReceiver {
        private MyOrderFragment fragment;

        private OrderListUpdateReceiver(MyOrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("action.UPDATE_ORDER_LIST")) {
                fragment.onReload();
            }
        }

    }

}
