/*
 * Shows the car orders from the member-order endpoint in a vertical list, with an empty-list panel
 * and a no-network panel, and lets the user open a detail screen for an order or cancel it.
 * initData registers a broadcast receiver, sets up the RecyclerView and then fetches. Every later
 * reload goes through httpOrderData: the receiver, the retry button and a successful cancel all
 * call it. Each reply refills the shared mData list and attaches a fresh CarOrderAdapter whose
 * item click opens a screen chosen by status and purchase type. A cancel goes from the adapter
 * through refreshData to a confirmation dialog and then to cancleOrder.
 */
package com.garbezo.xiaoba.life.carmodule.garage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.carmodule.garage.activity.BuyCarDetailActivity;
import com.garbezo.xiaoba.life.carmodule.garage.activity.CloseOrderDetailActivity;
import com.garbezo.xiaoba.life.carmodule.garage.activity.FullPayDetailActivity;
import com.garbezo.xiaoba.life.carmodule.garage.activity.OrderApplyBuyDetailActivity;
import com.garbezo.xiaoba.life.carmodule.garage.activity.WaitPayDetailActivity;
import com.garbezo.xiaoba.life.carmodule.garage.adapter.CarOrderAdapter;
import com.garbezo.xiaoba.life.carmodule.garage.bean.CarOrderDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.StoreCarBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarOrderFragment extends BaseFragment implements CarOrderAdapter.ICancleStoreListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    /**
     * The receiver is registered on the host activity rather than on the fragment, so
     * onDestroyView must unregister it to stop reloads once the views are gone.
     */
    private RefreshCarOrderReceiver receiver;
    /**
     * The list is reused across reloads: each reply clears it and refills it in place, and the
     * same list is what setOrderData hands to the adapter and to the click listener.
     */
    private List<CarOrderDataBean.DataBean> mData;
    private CarOrderAdapter adapter;
    private boolean isFirstShow = true;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_car_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        IntentFilter localFilter = new IntentFilter();
        // RefreshCarOrderReceiver compares against this same literal, so senders must broadcast
        // exactly this action.
        localFilter.addAction("refresh_car_order");
        receiver = new RefreshCarOrderReceiver();
        //注册
        getActivity().registerReceiver(receiver, localFilter);
        // The layout manager and divider are set before the first fetch, so the adapter attached
        // in the reply can lay out its rows.
        setRecyclerView();
        httpOrderData();
    }

    private void httpOrderData() {
        // checkNet only switches between the list and the no-network panel. The request below is
        // sent whatever the result.
        checkNet();
        VolleyUtils.with(activity).postShowLoading("car/car-order/member-order", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // ButterKnife.unbind in onDestroyView nulls the bound views, so a reply that
                // arrives after the view is destroyed stops here instead of touching null views.
                if (mRecyclerView == null) {
                    return;
                }
                // The JSONObject is turned back into a string so that Gson can map it onto
                // CarOrderDataBean, and getData then supplies the order list.
                String orderData = jsonObject.toString();
                Gson gson = new Gson();
                CarOrderDataBean carOrderDataBean = gson.fromJson(orderData, CarOrderDataBean.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                mData.clear();
                mData.addAll(carOrderDataBean.getData());
                // If the data array is empty, the list is hidden and llNoData is shown. Any other
                // size reverses this.
                if (mData.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                setOrderData(mData);
            }
        });
    }

    /**
     * This method changes only rlNoNet and the list. llNoData is left for the reply handler to
     * decide.
     */
    private void checkNet() {
        if (NetworkUtils.isNetworkOk(activity)) {
            rlNoNet.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rlNoNet.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        }
    }

    private void setOrderData(final List<CarOrderDataBean.DataBean> data) {
        // Each reply builds a new adapter instead of updating the old one. This fragment is its
        // cancel listener, so refreshData receives the order id of the row.
        adapter = new CarOrderAdapter(activity, data);
        adapter.setICancleStoreListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CarOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String status = data.get(position).getStatus();//0:待付款  1：待认证  3:申购关闭  4：认证未购车 5：已购车（代办中）
                // Statuses 0 and 3 pass the id as carOrderId, while status 1 passes it as orderId.
                // A status other than 0, 1, 3, 4 or 5, or a null one, opens nothing.
                if ("0".equals(status)) {
                    Intent intent = new Intent(getActivity(), WaitPayDetailActivity.class);
                    intent.putExtra("carOrderId", data.get(position).getId());
                    startActivity(intent);
                } else if ("1".equals(status)) {
                    Intent intent = new Intent(getActivity(), OrderApplyBuyDetailActivity.class);
                    intent.putExtra("orderId", data.get(position).getId());
                    startActivity(intent);
                } else if ("3".equals(status)) {
                    Intent intent = new Intent(getActivity(), CloseOrderDetailActivity.class);
                    intent.putExtra("carOrderId", data.get(position).getId());
                    startActivity(intent);
                } else if ("4".equals(status) || "5".equals(status)) {
                    if ("1".equals(data.get(position).getPurchase_type())) {//分期购车
                        Intent intent = new Intent(getActivity(), BuyCarDetailActivity.class);
                        intent.putExtra("carOrderId", data.get(position).getId());
                        startActivity(intent);
                    } else {//全款购车
                        Intent intent = new Intent(getActivity(), FullPayDetailActivity.class);
                        intent.putExtra("carOrderId", data.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable
                .shape_recyclerview_divider_bg, 24));
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering on the activity mirrors the registration in initData. Without it the
        // activity keeps delivering broadcasts to a fragment whose views are null.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void refreshData(String orderId) {
        showDialog(orderId);
    }

    private class RefreshCarOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            if (action.equals("refresh_car_order")) {
                // This uses the same reload path as the retry button, so any sender of this
                // broadcast can make the list refresh.
                httpOrderData();
            }
        }
    }

    private void showDialog(final String orderId) {
        // Reuses the pay-confirmation dialog layout and replaces its message and button texts with
        // a cancel-order prompt. Confirm runs cancleOrder, which closes the dialog only on
        // success, and the other button just closes it.
        Window dialog = createDialog(R.layout.dialog_show_pay_confirm_message, getActivity(),
                0.8, 1);
        TextView tv_msg = ((TextView) dialog.findViewById(R.id.tv_msg));
        tv_msg.setText("您确定要取消该订单吗？");
        TextView tv_comfirm_pay = (TextView) dialog.findViewById(R.id.tv_comfirm_pay);
        tv_comfirm_pay.setText("确定");
        tv_comfirm_pay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancleOrder(orderId);
            }
        });
        TextView tv_cancle_pay = (TextView) dialog.findViewById(R.id.tv_cancle_pay);
        tv_cancle_pay.setText("取消");
        tv_cancle_pay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeDialog();
            }
        });
        ((ImageView) dialog.findViewById(R.id.iv_title_icon)).setBackgroundResource(R.drawable
                .shape_transparent_bg);
    }

    /**
     * 取消订单申请
     */
    private void cancleOrder(String orderIdVal) {
        // The id received from the adapter is posted unchanged under the key orderId.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderIdVal);
        VolleyUtils.with(getActivity()).postShowLoading("car/car-order/cancel", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // This is the same guard as in httpOrderData: if the view has been destroyed while
                // the cancel request was in flight, nothing is updated.
                if (mRecyclerView == null) {
                    return;
                }
                String cancleResultData = jsonObject.toString();
                Gson gson = new Gson();
                StoreCarBean storeCarBean = gson.fromJson(cancleResultData, StoreCarBean.class);
                // Only code 0 closes the dialog and reloads the list. Any other code leaves the
                // dialog open and the list unchanged.
                if (storeCarBean.getCode() == 0) {
                    closeDialog();
                    httpOrderData();
                }
            }
        });
    }

    @OnClick(R.id.errorButton)
    public void onClick(View view) {
        // Only errorButton is routed here. A retry reruns the whole fetch, connectivity check
        // included.
        switch (view.getId()) {
            case R.id.errorButton:
                httpOrderData();
                break;
        }
    }
}
