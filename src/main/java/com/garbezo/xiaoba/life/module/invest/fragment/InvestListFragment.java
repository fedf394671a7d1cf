/*
 * Lists one tab of the user's investment orders. The tab index comes from the "index" argument and
 * picks the status parameter sent to "investment/order". Each response's data.dataList becomes
 * InvolveListBean rows. Tapping a row opens OrderDetailActivity for a result. On RESULT_OK the
 * fragment sends a local ".action.REFRESH" broadcast. Every instance registers for it between
 * onCreate and onDestroy, so each open tab, this one included, calls onReload.
 */
package com.garbezo.xiaoba.life.module.invest.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.module.invest.activity.OrderDetailActivity;
import com.garbezo.xiaoba.life.module.invest.adapter.InvolveAdapter;
import com.garbezo.xiaoba.life.module.invest.bean.InvolveListBean;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestListFragment extends RefreshListFragment implements OnItemClickListener {
    /**
     * Request code for OrderDetailActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 0;
    private InvolveAdapter adapter;
    /**
     * InvestTabFragment uses 0, 1 and 2 for its 全部, 正参与 and 待参与 tabs.
     */
    private int selectTabIndex;
    private RefreshBroadcastReceiver receiver;

    public InvestListFragment() {
        // A fragment built without launch acts as tab 0.
        selectTabIndex = 0;
    }

    /**
     * Stores the index under "index", which handleArguments reads back into selectTabIndex.
     */
    public static InvestListFragment launch(int selectTabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", selectTabIndex);
        InvestListFragment fragment = new InvestListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // With no "index" key the tab falls back to 0.
        selectTabIndex = bundle.getInt("index", 0);
    }

    @Override
    protected String getApiUrl() {
        return "investment/order";
    }

    @Override
    protected Map<String, String> getApiParams(int pageSize, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Tab 1 sends status "1" and tab 2 sends "0". Any other index, including 0, sends "2", so
        // an unexpected index is treated like the first tab.
        if (selectTabIndex == 1) {
            params.put("status", "1");
        } else if (selectTabIndex == 2) {
            params.put("status", "0");
        } else {
            params.put("status", "2");
        }
        return params;
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        // 3: empty state
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_search);
        pager.setEmptyText("您还没有投资项目", getString(R.string.tips_no_invest_has_involved));
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
                                  JSONObject jsonObject, boolean isLoadMore) throws JSONException {
        JSONArray dataList = jsonObject.optJSONObject("data").getJSONArray("dataList");
        String jsonStr = dataList.toString();
        Type type = new TypeToken<List<InvolveListBean>>() {
        }.getType();
        List<InvolveListBean> data = new Gson().fromJson(jsonStr, type);
        // An empty first page switches the pager to state 3 here. The adapter is left untouched
        // and no empty text is set. An empty load-more page keeps the items already shown.
        if (data.size() == 0 && !isLoadMore) {
            pager.refreshViewByState(EnumValue.LoadingState_Empty);
            pager.setEmptyIcon(R.drawable.xb_empty_search);
        } else {
            // 2: success state
            pager.refreshViewByState(EnumValue.LoadingState_Success);
            // The adapter is reused only when it exists and its involved flag matches whether this
            // is tab 1. Otherwise a new one is bound. For example, the first response on tab 2
            // finds adapter null and builds InvolveAdapter with involved false and that page's
            // data. A new adapter holds only the current page.
            if (adapter != null && adapter.isInvolved() == (selectTabIndex == 1)) {
                if (isLoadMore) {
                    adapter.addData(data);
                } else {
                    adapter.setData(data);
                }
            } else {
                adapter = new InvolveAdapter(this, selectTabIndex == 1, data, this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        LogUtils.d("click item: selectTabIndex=" + selectTabIndex + ",position=" + position);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // adapter is set here because rows only reach the screen after handleJsonData has created
        // it.
        intent.putExtra("id", adapter.getItem(position).getId());
        // Started from the fragment, not the activity, so the result is delivered to this
        // fragment's onActivityResult under REQUEST_DETAIL.
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    // Uses a broadcast rather than calling onReload directly, so every registered
                    // InvestListFragment, and therefore every tab, reloads.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(".action.REFRESH"));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy. Until then the receiver holds a strong
        // reference to this fragment and can call onReload on it.
        receiver = new RefreshBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(".action.REFRESH"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    /**
     * Static, with an explicit fragment field, so the receiver's reference to the fragment is
     * exactly the one passed in.
     */
    static class RefreshBroadcastReceiver extends BroadcastReceiver {
        private InvestListFragment fragment;

        RefreshBroadcastReceiver(InvestListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, so only this exact action string triggers a reload.
            if (".action.REFRESH".equals(intent.getAction())) {
                LogUtils.d("receive refresh broadcast: selectTabIndex=" + fragment.selectTabIndex);
                fragment.onReload();
            }
        }
    }
}
