/*
 * Lists the cars returned by the car-collect endpoint in a vertical RecyclerView, with a
 * no-network panel and an empty-list panel. getStoreData is the single load path. initData, the
 * retry button and refreshData all call it, and refreshData is the callback CarStoreAdapter
 * reaches through ICancleStoreListener. Connectivity is checked first, and the request is sent
 * only when online. Each reply attaches a new adapter.
 */
package com.garbezo.xiaoba.life.carmodule.garage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.carmodule.garage.adapter.CarStoreAdapter;
import com.garbezo.xiaoba.life.carmodule.garage.bean.CarStoreDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarStoreFragment extends BaseFragment implements CarStoreAdapter.ICancleStoreListener {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_car_store, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout manager is set before the first fetch, so the adapter attached in the reply
        // has one to lay out with.
        setRecyclerView();
        getStoreData();
    }

    private void getStoreData() {
        // When offline, no request is sent: the list is hidden and rlNoNet is shown until the
        // retry button calls this again.
        if (NetworkUtils.isNetworkOk(activity)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
            VolleyUtils.with(activity).postShowLoading("car/car-collect/cars", new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // ButterKnife.unbind nulls the views once the view is destroyed, so replies
                    // that arrive late stop here.
                    if (mRecyclerView == null) {
                        return;
                    }
                    String storeData = jsonObject.toString();
                    Gson gson = new Gson();
                    CarStoreDataBean carStoreDataBean = gson.fromJson(storeData, CarStoreDataBean.class);
                    List<CarStoreDataBean.DataBean> data = carStoreDataBean.getData();
                    // An empty data array swaps the list for llNoData, and a non-empty one
                    // reverses that. rlNoNet was already hidden before the request.
                    if (data.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }

                    // A new adapter is built for every reply, with this fragment as its listener,
                    // so the adapter's refreshData callback can run getStoreData again.
                    CarStoreAdapter adapter = new CarStoreAdapter(activity, data);
                    adapter.setICancleStoreListener(CarStoreFragment.this);
                    mRecyclerView.setAdapter(adapter);
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        }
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
    }

    @Override
    public void refreshData() {
        getStoreData();
    }

    @OnClick(R.id.errorButton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.errorButton:
                getStoreData();
                break;
        }
    }
}
