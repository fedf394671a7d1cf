/*
 * Shows oil card orders one page at a time, filtered by a status, by filling RefreshListFragment's
 * hooks for the endpoint, the query parameters, the record count and how each response is applied.
 * Tapping an order opens its detail screen. A local ".action.REFRESH" broadcast reloads the list,
 * and onActivityResult sends that broadcast after a successful pay result.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.app.Activity;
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
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardOrderDetailActivity;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardOrderAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardOrderItemBean;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OilCardOrderFragment extends RefreshListFragment implements OnItemClickListener {

    /**
     * Request code checked in onActivityResult. Only a result for code 0 with RESULT_OK triggers
     * the refresh broadcast.
     */
    public static final int REQUEST_PAY = 0;
    private String status = "all";
    private RefreshBroadcastReceiver receiver;
    /**
     * Created once with the fragment and kept across reloads; handleJsonData attaches it to the
     * list view.
     */
    private OilCardOrderAdapter adapter = new OilCardOrderAdapter(this,this);

    /**
     * Stores status in the arguments under the key that handleArguments reads.
     */
    public static OilCardOrderFragment createInstance(String status){
        OilCardOrderFragment fragment = new OilCardOrderFragment();
        Bundle args = new Bundle();
        args.putString("status",status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // getString gives null when no status was passed. getApiParams then sends no status
        // filter, the same as for "all".
        status = bundle.getString("status");
    }

    @Override
    protected String getApiUrl() {
        return "oil_card/order/order-list";
    }

    @Override
    protected Map<String, String> getApiParams(int size, int pageIndex) {
        Map<String,String> map = new HashMap<>();
        // Example: status "ALL", size 20 and pageIndex 3 give {page=3, pageSize=20}, because "all"
        // matches regardless of case; a status of "1" would add status=1.
        if(!TextUtils.isEmpty(status) && !"all".equalsIgnoreCase(status))
            map.put("status",status);
        map.put("page",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(size));
        return map;
    }

    @Override
    protected int getRecordCount(JSONObject response) {
        // optInt yields 0 when recordCount is absent or not a number.
        return response.optJSONObject("data").optInt("recordCount");
    }

    @Override
    protected void handleEmptyData(LoadingPager mLoadingPager, RecyclerView view) {
        super.handleEmptyData(mLoadingPager, view);
        mLoadingPager.setEmptyText("暂时还没有任何充值订单！");
    }

    @Override
    protected void handleJsonData(LoadingPager mLoadingPager, RecyclerView view, JSONObject response, boolean isLoadMore) throws JSONException {
        mLoadingPager.refreshViewByState(EnumValue.LoadingState_Success);
        Type type = new TypeToken<List<OilCardOrderItemBean>>(){}.getType();
        String json = response.getJSONObject("data").optJSONArray("dataList").toString();
        List<OilCardOrderItemBean> list = new Gson().fromJson(json,type);
        // The adapter is created with the fragment. It is attached to the RecyclerView whenever
        // that view does not already hold it.
        if(view.getAdapter() != adapter){
            view.setAdapter(adapter);
        }
        // A load-more response is appended to the rows already shown; any other response replaces
        // them.
        if(isLoadMore)
            adapter.addData(list);
        else
            adapter.setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK){
            // The broadcast reaches this fragment's own receiver, which calls onReload, and any
            // other receiver registered for the action.
            Intent intent = new Intent(".action.REFRESH");
            intent.putExtra("oil_card_order_op","pay");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    public void onItemClick(View view, int position) {
        // The order's id is passed as the orderid extra. The detail screen is started from the
        // host activity without a request code.
        OilCardOrderItemBean orderBean = adapter.getItem(position);
        Intent intent = new Intent(activity, OilCardOrderDetailActivity.class);
        intent.putExtra("orderid",orderBean.getId());
        activity.startActivity(intent);
    }

    /**
     * Static nested class, so it holds no implicit reference to an enclosing fragment; the target
     * is passed in and is either a list fragment or a detail activity.
     */
    public static class RefreshBroadcastReceiver extends BroadcastReceiver {

        private Object activityOrFragment;

        public RefreshBroadcastReceiver(Object activityOrFragment) {
            this.activityOrFragment = activityOrFragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (".action.REFRESH".equals(intent.getAction())){
                String op = intent.getStringExtra("oil_card_order_op");
                LogUtils.d("receive refresh broadcast: " + op);
                // A fragment reloads for any op. A detail activity refetches unless op is "delete"
                // in any letter case. Any other target type is ignored, as is any other action.
                if(activityOrFragment instanceof OilCardOrderFragment)
                    ((OilCardOrderFragment) activityOrFragment).onReload();
                else if(activityOrFragment instanceof OilCardOrderDetailActivity){
                    if(!"delete".equalsIgnoreCase(op))
                        ((OilCardOrderDetailActivity)activityOrFragment).httpData();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new RefreshBroadcastReceiver(this);
        // Registering here ties the receiver to the fragment's lifetime rather than its view's,
        // and onDestroy removes the same instance.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver,new IntentFilter(".action.REFRESH"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }
}
