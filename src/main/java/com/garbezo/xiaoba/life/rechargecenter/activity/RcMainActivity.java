/*
 * Recharge-center home screen that lists the available recharge services. fetchData uses
 * stateLayout, so initView must have run before initData. The list comes from RcMainApi through
 * HttpUtils. Each item click asks BrowserServiceUtils.doCheckSwitch about its module before
 * routing to that module's screen by URI.
 */
package com.garbezo.xiaoba.life.rechargecenter.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.adapter.RcMainAdapter;
import com.garbezo.xiaoba.life.rechargecenter.annotation.RechargeModule;
import com.garbezo.xiaoba.life.rechargecenter.api.RcMainApi;
import com.garbezo.xiaoba.life.rechargecenter.bean.RcMainBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity.ExplainActivity;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.List;

public class RcMainActivity extends BaseRcActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Chooses between the bundled three-item list and the network request in initData. With false,
     * the request path is taken.
     */
    private static final boolean USE_LOCAL_DATA = false;
    private RcMainAdapter mainAdapter = new RcMainAdapter();
    private MultipleStateLayout stateLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_main;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_main);
        // Stops the RecyclerView from taking part in nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mainAdapter);
        // ConvertUtils.dp2px turns 15 dp into pixels for the screen density, for example 45 px at
        // density 3.0.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15), 0));
        stateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);
    }

    @Override
    protected void initEvent() {
        mainAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showTitleBar("充值中心");
        if (USE_LOCAL_DATA) {
            useLocalData();
        } else {
            fetchData();
        }
    }

    private void fetchData() {
        stateLayout.showLoading();
        HttpUtils.doHttp(this, new RcMainApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                List<RcMainBean> mainBeanList = commonBean.getDataAsList(RcMainBean.class);
                // An empty list shows the empty-state image and text instead of a blank list. It
                // is not reported as an error.
                if (mainBeanList.size() > 0) {
                    stateLayout.showSuccess();
                    mainAdapter.setNewData(mainBeanList);
                } else {
                    stateLayout.showFailure(R.mipmap.recharge_center_order_empty, "暂无充值服务");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // A failure shows the exception's display message in the state layout and leaves
                // the adapter's existing data untouched.
                stateLayout.showFailure(apiException.getDisplayMessage());
            }
        });
    }

    private void useLocalData() {
        List<RcMainBean> list = new ArrayList<>();
        // Module codes here must match the RechargeModule cases in onItemClick, or tapping the
        // item does nothing.
        list.add(new RcMainBean(RechargeModule.OIL, R.mipmap.rechargecenter_oil_card_icon, "油卡充值", "不下车 省时间"));
        list.add(new RcMainBean(RechargeModule.FARE, R.mipmap.rechargecenter_fare_icon, "话费充值", "不停机 放心用"));
        list.add(new RcMainBean(RechargeModule.FLOW, R.mipmap.rechargecenter_flow_icon, "流量充值", "不够用 加点量"));
        mainAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for an out-of-range position, and such clicks are ignored.
        RcMainBean item = mainAdapter.getItem(position);
        if (item == null) {
            return;
        }
        String module = item.getModule();
        // module must be non-null, because a switch on a null String throws NullPointerException.
        // A code that matches no case does nothing.
        switch (module) {
            case RechargeModule.FARE:
                // The route opens only inside the callback and only when isShowClose is false. The
                // code argument is not read.
                BrowserServiceUtils.doCheckSwitch(activity, RechargeModule.FARE, (isShowClose, code) -> {
                    if (isShowClose) {
                        return;
                    }
                    UIRouterUtils.openRouterUri(activity, "xblife://recharge_center/phone/fare");
                });
                break;
            case RechargeModule.FLOW:
                BrowserServiceUtils.doCheckSwitch(activity, RechargeModule.FLOW, (isShowClose, code) -> {
                    if (isShowClose) {
                        return;
                    }
                    UIRouterUtils.openRouterUri(activity, "xblife://recharge_center/phone/flow");
                });
                break;
            case RechargeModule.OIL:
                BrowserServiceUtils.doCheckSwitch(activity, RechargeModule.OIL, (isShowClose, code) -> {
                    if (isShowClose) {
                        return;
                    }
                    // Unlike the fare and flow routes, the oil route uses the login-requiring
                    // open.
                    UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://recharge_center/oil/explain");
                });
                break;
        }
    }

    private void showExplain() {
        // Opens ExplainActivity directly by class instead of by router URI.
        startActivity(new Intent(this, ExplainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
