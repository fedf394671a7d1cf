/*
 * Lists the user's offline orders under two radio tabs: scan-code orders, which are the default,
 * and declaration orders. Each tab has its own RecyclerView and adapter. doOrderData shows the
 * list for the current tab and requests the current page. Refresh, load-more and tab switching all
 * share the fields pageIndex, refreshFlag and showLoading, and they must set them before calling
 * doOrderData. Success callbacks either append a page or replace the list. They then hand
 * refreshFlag to SmartRefreshHelper, which closes the matching refresh or load-more state. Tapping
 * a row opens a detail page through a router URI.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.OrderListApi;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OfflineDeclarationAdapter;
import com.garbezo.xiaoba.life.offlineold.adapter.OfflineScanAdapter;
import com.garbezo.xiaoba.life.offlineold.annotation.OfflineOrderType;
import com.garbezo.xiaoba.life.offlineold.api.OfflineDicalOrderListApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineDicarOrderListBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineScanOrderListBean;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 线下买单 订单列表
 */
public class OfflineOrderListActivity extends AbstractTitleBarActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * pageIndex is 1-based. refreshFlag is 10 after a pull-to-refresh and 20 after a load-more,
     * and it starts at 0 for the first load. Either callback passes it to SmartRefreshHelper.
     */
    private int pageIndex = 1,pageSize = 20,refreshFlag = 0;
    /**
     * The tab whose data doOrderData loads on refresh and load-more. It changes only in
     * onCheckedChanged.
     */
    private int orderType = OfflineOrderType.SCANORDER;

    private RadioGroup rgOrderList;
    private MultipleStateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerViewOffline,recyclerViewScan;
    private OfflineDeclarationAdapter declarationAdapter;
    private OfflineScanAdapter scanAdapter;

    /**
     * Passed to the request APIs. It is set false for load-more and true for refresh.
     */
    private boolean showLoading = true;
    private List<OfflineDicarOrderListBean.ListBean> listBeans = new ArrayList<>();
    private List<OfflineScanOrderListBean.ListBean> scanOrderList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("线下订单");

        // A non-empty "pay_state" extra triggers the lottery 200 ms after the view is set up,
        // posted on the main looper.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pay_state"))) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonServiceUtils.immediatelyLottery(activity);
                }
            }, 200);
        }

        showLeftIcon(R.mipmap.common_title_bar_back_icon);

        rgOrderList = findViewById(R.id.rg_order_type);
        refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        stateLayout = findViewById(R.id.mMultipleStateLayout);
        recyclerViewOffline = findViewById(R.id.mRecyclerViewOffline);
        recyclerViewScan = findViewById(R.id.mRecyclerViewScan);

        declarationAdapter = new OfflineDeclarationAdapter();
        scanAdapter = new OfflineScanAdapter();

        recyclerViewOffline.setAdapter(declarationAdapter);
        recyclerViewScan.setAdapter(scanAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        rgOrderList.setOnCheckedChangeListener(this);

        declarationAdapter.setOnItemClickListener(this);
        scanAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page-turn state is set before the request. If the request fails, onError undoes
                // the increment.
                showLoading = false;
                pageIndex++;
                refreshFlag = 20;
                doOrderData(orderType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the default scan tab at page 1, with refreshFlag still 0.
        doOrderData(orderType);
    }

    /**
     * Swaps which RecyclerView is visible before requesting, so the list for the chosen tab is on
     * screen while its data loads.
     */
    private void doOrderData(int orderType) {
        if (orderType == OfflineOrderType.SCANORDER) {
            recyclerViewOffline.setVisibility(View.GONE);
            recyclerViewScan.setVisibility(View.VISIBLE);
            doScanCodeList();
        }else {
            recyclerViewScan.setVisibility(View.GONE);
            recyclerViewOffline.setVisibility(View.VISIBLE);
            doDeclarationList();
        }
    }

    //线下订单请求
    private void doDeclarationList() {
        HttpUtils.doHttp(this, new OfflineDicalOrderListApi(pageIndex, pageSize, showLoading), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean pResult) {
                // Only this callback sets showLoading back to true after a load-more.
                showLoading = true;
                stateLayout.showSuccess();
                OfflineDicarOrderListBean dicarOrderListBean = pResult.getDataAsBean(OfflineDicarOrderListBean.class);
                // A page above 1 is appended, or marks no more data when it comes back empty. Page
                // 1 replaces the adapter data, or shows the empty-order placeholder.
                if (pageIndex > 1) {//加载更多
                    if (dicarOrderListBean.getList().size() > 0){
                        // listBeans then holds only this page's rows. That is what
                        // setRefreshLoadState receives below.
                        listBeans = dicarOrderListBean.getList();
                        declarationAdapter.addData(listBeans);
                    }else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {//刷新
                    listBeans.clear();
                    listBeans = dicarOrderListBean.getList();
                    if (listBeans.size() > 0) {
                        declarationAdapter.setNewData(listBeans);
                    }else {
                        stateLayout.showFailure(R.mipmap.common_placeholder_order_empty_default,"暂无相关订单");
                    }
                }
                // Runs on every success path, empty ones included, so the refresh or load-more
                // spinner is always closed here.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag,refreshLayout,listBeans);
            }

            @Override
            public void onError(ApiException pException) {
                // A load-more error steps back to the previous page and keeps the list. Any other
                // request error replaces the content with the exception's display message.
                if (pageIndex > 1) {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    stateLayout.showFailure(pException.getDisplayMessage());
                }
            }
        });
    }

    //扫码订单请求
    private void doScanCodeList(){
        // Scan orders go through the shared order list API with page, per_page and the fixed type
        // "scan_order" and status "0". Declaration orders use their own API.
        Map<String, Object> params = new HashMap<>();
        params.put("page",pageIndex);
        params.put("per_page",pageSize);
        params.put("type","scan_order");
        params.put("status","0");
        HttpUtils.doHttp(this, new OrderListApi(params,showLoading), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean pResult) {
                stateLayout.showSuccess();
                OfflineScanOrderListBean scanOrderListBean = pResult.getDataAsBean(OfflineScanOrderListBean.class);
                // Same append-or-replace rule as the declaration list. For example, a load-more on
                // page 3 with zero rows keeps the list and sets no-more-data.
                if (pageIndex > 1) {//加载更多
                    if (scanOrderListBean.getList().size() > 0){
                        scanOrderList = scanOrderListBean.getList();
                        scanAdapter.addData(scanOrderList);
                    }else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {//刷新
                    scanOrderList.clear();
                    scanOrderList = scanOrderListBean.getList();
                    if (scanOrderList.size() > 0) {
                        scanAdapter.setNewData(scanOrderList);
                    }else {
                        stateLayout.showFailure(R.mipmap.common_placeholder_order_empty_default,"暂无相关订单");
                    }
                }
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, scanOrderList);
            }

            @Override
            public void onError(ApiException pException) {
                // A failed load-more steps pageIndex back. For example, 3 returns to 2, so the
                // next load-more asks for page 3 again. A failed page-1 request shows the error
                // message in place of the list.
                if (pageIndex > 1) {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    stateLayout.showFailure(pException.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 with the loading indicator on. Flag 10 tells
     * SmartRefreshHelper to finish a refresh rather than a load-more.
     */
    private void reloadData() {
        this.showLoading = true;
        this.pageIndex = 1;
        this.refreshFlag = 10;
        doOrderData(orderType);
    }

    @Override
    public void onCheckedChanged(RadioGroup pGroup, int pCheckedId) {
        // Switching tabs resets pageIndex to 1, so the new tab's first page replaces its list. For
        // example, after two load-mores pageIndex is 3, and the switch requests page 1.
        // refreshFlag and showLoading keep their previous values.
        if (pCheckedId == R.id.rb_offline_order){
            orderType = OfflineOrderType.DICAARORDER;
            pageIndex = 1;
            doOrderData(OfflineOrderType.DICAARORDER);
        } else if (pCheckedId == R.id.rb_scan_order){
            orderType = OfflineOrderType.SCANORDER;
            pageIndex = 1;
            doOrderData(OfflineOrderType.SCANORDER);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter pAdapter, View pView, int pPosition) {
        // The adapter type picks the detail route. Declaration orders pass the integer "order_id",
        // and scan orders pass the "order_sn" string. A null item opens nothing.
        Bundle bundle = new Bundle();
        if (pAdapter instanceof OfflineDeclarationAdapter){
            OfflineDicarOrderListBean.ListBean listBean = declarationAdapter.getItem(pPosition);
            if (listBean!=null){
                bundle.putInt("order_id",listBean.getId());
                UIRouterUtils.openRouterUri(this,"xblife://offline/order_declaration_detail",bundle);
            }
        }else if (pAdapter instanceof OfflineScanAdapter){
            OfflineScanOrderListBean.ListBean listBean = scanAdapter.getItem(pPosition);
            if (listBean!=null){
                bundle.putString("order_sn",listBean.getOrdersn());
                UIRouterUtils.openRouterUri(this,"xblife://offline/order_scan_detail",bundle);
            }
        }
    }
}
