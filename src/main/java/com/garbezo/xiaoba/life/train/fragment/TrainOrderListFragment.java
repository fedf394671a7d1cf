/*
 * Loads and shows one list of train orders filtered by a status code, which arrives in its
 * arguments from getInstance. On view creation it reads the filter, sets up a vertical
 * RecyclerView, subscribes to CommonEvent broadcasts, wires pull-to-refresh and then fetches.
 * Every path (initial load, pull-to-refresh and the refresh event) ends in getOrderList, which
 * replaces the whole list and attaches a fresh adapter rather than paging. A multiple-state view
 * switches between the list, an empty message and an error message.
 */
package com.garbezo.xiaoba.life.train.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainOrderListAdapter;
import com.garbezo.xiaoba.life.train.api.OrderListApi;
import com.garbezo.xiaoba.life.train.beans.OrderListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentOrderListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 火车票订单列表
 */
public class TrainOrderListFragment extends BaseFragment implements EventListener<CommonEvent> {

    private TrainFragmentOrderListBinding mTrainFragmentOrderListBinding;
    /**
     * Status filter as a string, for example "40"; it is sent unchanged as the status request
     * parameter.
     */
    private String mOrderStatus;
    /**
     * Holds only the latest non-empty response; it is cleared and refilled on each successful
     * load.
     */
    private List<OrderListBean.DataBean.ListBean> mData = new ArrayList<>();

    public static TrainOrderListFragment getInstance(String orderStatus, BaseActivity activity) {
        TrainOrderListFragment fragment = new TrainOrderListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initView.
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mTrainFragmentOrderListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.train_fragment_order_list, null, false);
        View view = mTrainFragmentOrderListBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here pairs with the subscribe in initListener, which runs on every
        // onViewCreated, so a recreated view does not leave an old subscription active. onDestroy
        // unsubscribes again when the fragment itself goes away.
        EventManager.getInstance().unsubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only this event type triggers a reload; every other CommonEvent is ignored.
        if (event.getType() == EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY) {
            initData();
        }
    }

    private void initView(View view) {
        // Arguments are set only when the fragment is built through getInstance.
        mOrderStatus = getArguments().getString("orderStatus");
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainFragmentOrderListBinding.recyclerview);
    }

    private void initListener() {
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mTrainFragmentOrderListBinding.smartRefreshLayout.setEnableRefresh(true);
        // Load-more is off, and each request fetches the full list for this status with no page
        // parameter.
        mTrainFragmentOrderListBinding.smartRefreshLayout.setEnableLoadMore(false);
        mTrainFragmentOrderListBinding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            initData();
        });
        // Set after the refresh-only listener. SmartRefreshLayout keeps a single refresh listener,
        // so this listener's onRefresh is the one that handles a pull.
        mTrainFragmentOrderListBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
                // finishRefresh runs right after the request starts, so the header closes before
                // the response arrives; onSuccess calls it again.
                mTrainFragmentOrderListBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void initData() {
        getOrderList();
    }

    public void getOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", mOrderStatus);
        OrderListApi orderListApi = new OrderListApi(params);
        orderListApi.setShowProgress(true);
        orderListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, orderListApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
                // Stops the refresh header as soon as any successful response arrives.
                mTrainFragmentOrderListBinding.smartRefreshLayout.finishRefresh();
                OrderListBean orderListBean = JsonUtils.fromJson(result.getJson(), OrderListBean.class);
                // An empty list or an unparsable body shows the empty state, and mData keeps its
                // previous contents in that case.
                if (orderListBean != null && orderListBean.getData() != null && orderListBean.getData().getList() != null && orderListBean.getData().getList().size() > 0) {
                    mData.clear();
                    mData.addAll(orderListBean.getData().getList());
                    // A new adapter built over mData is attached on every success, instead of the
                    // existing one being notified.
                    TrainOrderListAdapter adapter = new TrainOrderListAdapter((BaseActivity) activity, mData);
                    mTrainFragmentOrderListBinding.recyclerview.setAdapter(adapter);
                    mTrainFragmentOrderListBinding.multipleState.showSuccess();
                } else {
                    mTrainFragmentOrderListBinding.multipleState.showFailure(R.mipmap.train_empty_view, "您还没有相关的订单");
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the load-more footer is closed and a failure message replaces the
                // list.
                mTrainFragmentOrderListBinding.smartRefreshLayout.finishLoadMore();
                mTrainFragmentOrderListBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }
}
