/*
 * Lists nearby stores page by page, filtered by a radio group, and opens details or map navigation
 * for a tapped row. Every load goes through initData, which asks the presenter for the current
 * status, page and size with the user's coordinates. The presenter answers through
 * onNearbyListSuccess or onNearbyListFail. pageIndex, refreshFlag and showLoading are shared by
 * pull-to-refresh, load-more and filter changes, and the callbacks read them to choose between
 * replacing and appending rows and to roll back a failed page.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.NearbyListAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.NearbyListContract;
import com.garbezo.xiaoba.life.sharedpower.presenter.NearbyListPresenter;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class NearbyListActivity extends MVPBaseActivity<NearbyListContract.View, NearbyListPresenter>
        implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        NearbyListContract.View  {

    private TextView tvTitle;
    private LinearLayout llHeader;

    private RadioGroup nearbyGroup;
    private SpMultipleStateLayout stateLayout;

    private RecyclerView rvNearby;
    private SmartRefreshLayout refreshLayout;
    private String lat = "", lng = "";
    /**
     * Filter sent with every request: 1 for all stores, 2 for lendable, 3 for returnable. It also
     * picks the empty-page text.
     */
    private int status = 1;

    /**
     * Filled from intent extras by autowire and stay 0 if not passed; they go out with each
     * request and with the details and navigation bundles.
     */
    double longitude = 0;
    double latitude = 0;
    String memberId;

    /**
     * 1-based page number, raised before each load-more and lowered again if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int refreshFlag = 0; //10-刷新，20-加载更多，0-默认
    /**
     * Passed to the presenter as its loading flag. It is false only for a load-more request.
     */
    private boolean showLoading = true;

    private NearbyListAdapter nearbyListAdapter = new NearbyListAdapter();
    private List<NearbyStoreListBean.DataBean> dataBeanList = new ArrayList<>();
    private List<String> nearbyList = new ArrayList<>();
    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_nearby_list;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF3F6FD));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("附近门店");
        llHeader = findViewById(R.id.ll_header_all);
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        nearbyGroup = findViewById(R.id.rg_order_type);
        rvNearby = findViewById(R.id.rv_nearby_list);
        refreshLayout = findViewById(R.id.smart_refresh);
        stateLayout = findViewById(R.id.multiple_state);

        rvNearby.setNestedScrollingEnabled(false);
        rvNearby.setAdapter(nearbyListAdapter);
        rvNearby.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(12)));
    }

    @Override
    public void initListener() {
        addClickListener( R.id.iv_back);
        nearbyGroup.setOnCheckedChangeListener(this);
        nearbyListAdapter.setOnItemClickListener(this);
        nearbyListAdapter.setOnItemChildClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page without the loading flag and marks the request
                // as paging (20), so the callbacks append rows and can roll back.
                showLoading = false;
                ++pageIndex;
                refreshFlag = 20;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Coordinates go out as strings, so missing extras send "0.0".
        mPresenter.getNearbyList(String.valueOf(latitude), String.valueOf(longitude), status, pageIndex, pageSize, memberId, showLoading);
    }

    private void refreshData() {
        // Pull-to-refresh goes back to page 1 with the loading flag and flag 10, so the success
        // callback replaces the whole list.
        showLoading = true;
        nearbyList.clear();
        pageIndex = 1;
        refreshFlag = 10;
        initData();
    }

    @Override
    public void onNearbyListSuccess(NearbyStoreListBean bean) {
        // Re-arms the loading flag so only the next explicit load-more runs without it.
        showLoading = true;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        stateLayout.showSuccess();
        // Page 2 and later append, and an empty page marks no more data instead of clearing rows.
        // Page 1 replaces the adapter contents and re-enables load-more, or shows an empty page
        // whose text follows status; status 2, for example, gives the no-lendable-store message.
        if (pageIndex > 1) {
            this.dataBeanList = bean.getData();
            if (dataBeanList.size() > 0) {
                nearbyListAdapter.addData(dataBeanList);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            this.dataBeanList = bean.getData();
            if (dataBeanList.size() > 0) {
                nearbyListAdapter.setNewData(dataBeanList);
                refreshLayout.setNoMoreData(false);
            } else {
                if (stateLayout != null) {
                    stateLayout.showFailure(R.mipmap.shared_power_nearby_empty_page, status == 1 ?"附近暂无门店":
                            status == 2 ? "附近没有可借门店":"附近没有可还门店");
                }
            }
        }
        // Gets the kind of the last refresh or load-more request together with the latest page's
        // rows; nothing here resets refreshFlag.
        SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, dataBeanList);
    }

    @Override
    public void onNearbyListFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
        // A failed load-more undoes its increment. Failing while fetching page 3 returns pageIndex
        // to 2, so the next load-more asks for page 3 again.
        if (refreshFlag == 20 && pageIndex > 1) {
            --pageIndex;
        }
        // A message containing "网络不给力" shows the network page without a toast; any other message
        // is toasted and shows the generic error page.
        if (msg.contains("网络不给力") && stateLayout != null) {
            stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, "网络异常，请检查后重试");
            return;
        }
        showToast(msg);
        if (stateLayout != null) {
            stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_error_pager));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Fast repeat taps are ignored before the back check.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A filter change restarts at page 1 and reloads with the new status; an unknown id
        // changes only pageIndex.
        pageIndex = 1;
        if (checkedId == R.id.rb_order_all) {
            status = 1;
            initData();
        } else if (checkedId == R.id.rb_nearby_can_lend) {
            status = 2;
            initData();
        } else if (checkedId == R.id.rb_nearby_can_return) {
            status = 3;
            initData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //门店详情
        NearbyStoreListBean.DataBean dataBean = nearbyListAdapter.getItem(position);
        // The bundle keys match the extras the details injector reads, and the row's numeric id is
        // sent as a string.
        if (dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("store_number", dataBean.getStore_number());
            bundle.putDouble("longitude", longitude);
            bundle.putDouble("latitude", latitude);
            bundle.putString("id",String.valueOf(dataBean.getId()));
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores/details", bundle);
        } else {
            // A position with no item shows the delay toast instead of opening details.
            showToast("网络或服务器延迟，请稍后再试");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NearbyStoreListBean.DataBean dataBean = nearbyListAdapter.getItem(position);
        if (dataBean == null) return;
        // Only the navigation child view reacts. Its bundle carries this screen's coordinates
        // together with the store's address and name.
        if (view.getId() == R.id.ll_nearby_store_navigation) {
            Bundle endBundle = new Bundle();
            endBundle.putDouble("longitude", longitude);
            endBundle.putDouble("latitude", latitude);
            endBundle.putString("store_address", dataBean.getAddress());
            endBundle.putString("store_title", dataBean.getStore_shop_name());
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/navigation", endBundle);
        }
    }

}
