/*
 * Lists the user's saved shipping addresses and either edits them or hands the chosen one back,
 * depending on flags held in fields. fetchData requests one page of 40 addresses, optionally
 * filtered by skuId. It splits the result by getAreaStatus: true goes to an unavailable list and
 * false to an available list. The available list is a RecyclerView inside the header of the
 * unavailable adapter, so one scrolling list shows available entries, the unavailable notice and
 * the add button, then unavailable entries. Data reloads from page 1 on every onResume, on
 * pull-to-refresh and on a FRESH_ADDRESS event. Paging state lives in currentPage and refreshflag.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.event.AddressChooseEvent;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MineAddressAdapter;
import com.garbezo.xiaoba.life.mine.adapter.MineAddressAdapterFail;
import com.garbezo.xiaoba.life.mine.api.AddressListApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 地址管理
 */
public class SettingAddressListActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, EventListener<CommonEvent> {

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_address_list;
    }

    private MineAddressAdapter addressAdapter;
    private MineAddressAdapterFail addressAdapterFail;
    private LinearLayout ll_bottom;
    private TextView tv_shixiao;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewFail;

    @Override
    protected void initView() {
        super.initView();
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerViewFail = findViewById(R.id.rv_items_fail);
        // The outer list sits inside the refresh layout. Only this list carries the header, so it
        // is the single view that scrolls.
        mRecyclerViewFail.setNestedScrollingEnabled(false);
        mRecyclerViewFail.addItemDecoration(new RecyclerViewDivider(
                RecyclerView.VERTICAL, ConvertUtils.dp2px(0)));
        setHeaderView(mRecyclerViewFail);
    }

    /**
     * Both adapters are built here around the shared list fields. fetchData later refills those
     * same list objects in place and passes them back through setNewData. Only the available
     * adapter gets a whole-row click listener, so tapping an unavailable address neither selects
     * nor edits it. Both adapters get the child-click listener, which opens the edit screen.
     */
    private void setHeaderView(RecyclerView mRecyclerViewFail) {
        addressAdapter = new MineAddressAdapter(listBeans);
        addressAdapterFail = new MineAddressAdapterFail(listBeansFald);
        View mHeaderView = LayoutInflater.from(SettingAddressListActivity.this).inflate(R.layout.mine_activity_address_list_head, mRecyclerViewFail, false);
        mRecyclerView = mHeaderView.findViewById(R.id.rv_items);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                RecyclerView.VERTICAL, ConvertUtils.dp2px(0)));
        ll_bottom = mHeaderView.findViewById(R.id.ll_bottom);
        tv_shixiao = mHeaderView.findViewById(R.id.tv_shixiao);
        ll_bottom.setOnClickListener(this);
        addressAdapter.setOnItemClickListener(this);
        addressAdapter.setOnItemChildClickListener(this);
        addressAdapterFail.setOnItemChildClickListener(this);
        addressAdapterFail.setHeaderView(mHeaderView);
        mRecyclerView.setAdapter(addressAdapter);
        mRecyclerViewFail.setAdapter(addressAdapterFail);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // refreshflag 20 marks a load-more. The error handler then undoes the page
                // increment: if page 2 fails, currentPage drops back to 1 and the next load-more
                // asks for page 2 again.
                currentPage++;
                refreshflag = 20;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                refreshflag = 10;
                // Clearing before the request empties the available list on screen at once.
                // fetchData clears both lists again when page 1 comes back.
                if (listBeans != null) {
                    listBeans.clear();
                    if (addressAdapter != null) {
                        addressAdapter.notifyDataSetChanged();
                    }
                }
                fetchData();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("地址管理");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add or edit screen lands here, so edits show up without an explicit
        // event.
        currentPage = 1;
        refreshflag = 10;
        fetchData();
    }

    /**
     * choose, is_mall_order and H5 pick what a row tap does, checked in that order in onItemClick.
     * If none is set, the tap opens the edit screen.
     */
    boolean choose = false;
    boolean is_mall_order = false;
    /**
     * When this is 1 and the first load finds no addresses at all, the add screen opens
     * automatically.
     */
    int is_add_adress = 0;
    String skuId = "";
    boolean H5 = false;

    private List<AddressBean.ListBean> listBeans = new ArrayList<>();
    private List<AddressBean.ListBean> listBeansFald = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Values are 10 for pull-to-refresh or first page and 20 for load-more. The value 0 is only
     * the initial state, because every fetch path except the event handler sets 10 or 20 first.
     */
    private int refreshflag = 0;//0:正常、10:下拉刷新或第1页、20:加载更多

    private void fetchData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize", "40");
        // With a sku id set, the server is asked to judge the area status of each address against
        // those goods.
        if(!TextUtils.isEmpty(skuId)){
            params.put("goodSkuIds",skuId);
        }
        AddressListApi addressListApi = new AddressListApi(params);

        HttpUtils.doHttp(this, addressListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                AddressBean addressBean = result.getDataAsBean(AddressBean.class);
                if (addressBean != null) {
                    List<AddressBean.ListBean> beans = addressBean.getList();
                    if (beans != null) {
                        // Page 1 replaces both lists, while later pages append. So an
                        // event-triggered page-1 fetch also replaces old rows, even with a stale
                        // refreshflag.
                        if (currentPage == 1) {
                            listBeans.clear();
                            listBeansFald.clear();
                        }
                        for (int i=0;i<beans.size();i++) {
                            // getAreaStatus() true means unavailable here. For example, a batch of
                            // three with statuses true, false, false adds one row to the
                            // unavailable list and two to the available list.
                            if (beans.get(i).getAreaStatus()){//可用地址与不可用地址
                                listBeansFald.add(beans.get(i));
                            }else {
                                listBeans.add(beans.get(i));
                            }
                        }
                        addressAdapter.setNewData(listBeans);
                        addressAdapterFail.setNewData(listBeansFald);
                        if (listBeansFald.size()>0){//有不可用地址时显示其提示
                            tv_shixiao.setVisibility(View.VISIBLE);
                        }else{
                            tv_shixiao.setVisibility(View.GONE);
                        }
                        if(listBeans.size() == 0 && listBeansFald.size() == 0){
                            if (addressAdapter != null) {
                                addressAdapter.notifyDataSetChanged();
                            }
                            // The flag is reset after opening the add screen. The onResume fetch
                            // on return would otherwise reopen the add screen in a loop while the
                            // list stays empty.
                            if (is_add_adress == 1) {
                                toAddress_Add();
                                is_add_adress = 0;
                            }
                        }
                    }
                    // This is reached only when the response parsed to a bean, and beans may be
                    // null here. On a null bean the refresh indicators are left to the helper's
                    // earlier state.
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, beans);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Both finish calls run because the error handler does not know which gesture
                // started the request.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                if (refreshflag == 20 && currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }


    @Override
    public void onEvent(CommonEvent arg) {
        if (arg.getType() == EventType.FRESH_ADDRESS) {
            // This resets only the page and not refreshflag. The helper then sees whatever flag
            // the last gesture left.
            currentPage = 1;
            fetchData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_bottom) {
            toAddress_Add();
        }
    }

    private void toAddress_Add() {
        Bundle bundle = new Bundle();
        bundle.putString("mode", "add");
        UIRouterUtils.openRouterUri(this, "xblife://mine/address/update", bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressBean.ListBean listBean = (AddressBean.ListBean) adapter.getItem(position);
        if (listBean == null) return;
        if (listBean == null) return;
        String data;
        Log.e("tag","H5---->"+H5);
        // A mall order returns the address as JSON with result code 100 to the caller of
        // startActivityForResult. The choose and H5 modes instead broadcast through the event
        // manager and close.
        if (is_mall_order) {
            data = JsonUtils.toJson(listBean);
            Intent intent = new Intent();
            intent.putExtra("address_data", data);
            setResult(100, intent);
            finish();
        } else if (choose) {
            //发布事件,返回
            EventManager.getInstance().postEvent(new AddressChooseEvent(listBean));
            finish();
        }else if(H5){
            //H5 回调数据(address)
            String addressData = JsonUtils.toJson(listBean);
            // The H5 mode wraps the JSON in an ADDRESS_INFO CommonEvent, so web-page listeners get
            // a string rather than the AddressChooseEvent bean.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.ADDRESS_INFO,addressData));
            finish();
        } else {
            //到编辑地址界面
            Bundle bundle = new Bundle();
            bundle.putString("mode", "edit");
            bundle.putString("data", JsonUtils.toJson(listBean));
            UIRouterUtils.openRouterUri(this, "xblife://mine/address/update", bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from whichever adapter was clicked, available or unavailable. A null
        // item, such as a stale position, is ignored.
        Object object = adapter.getItem(position);
        if (object == null) return;
        AddressBean.ListBean listBean = (AddressBean.ListBean) object;
        // Only the edit button is handled. Other child views with click listeners do nothing here.
        if(view.getId() == R.id.tv_edit){
            //到编辑地址界面
            Bundle bundle = new Bundle();
            bundle.putString("mode", "edit");
            bundle.putString("data", JsonUtils.toJson(listBean));
            UIRouterUtils.openRouterUri(this, "xblife://mine/address/update", bundle);
        }
    }

}
