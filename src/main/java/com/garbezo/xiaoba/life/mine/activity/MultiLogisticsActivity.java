/*
 * Lists the logistics entries of a single order. The order arrives as a JSON string extra,
 * orderData, filled through the generated injector in onCreateViewBefore. initData parses it into
 * MallOrderDetailBean.DataBean and hands its order_logistics list, together with the phone extra,
 * to MultiLogisticsAdapter on a vertical RecyclerView. Without orderData, the screen closes right
 * away.
 */
package com.garbezo.xiaoba.life.mine.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.MallOrderDetailBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MultiLogisticsAdapter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.List;

/**
 * 多个物流详情页
 */
public class MultiLogisticsActivity extends AbstractTitleBarActivity {

    private MultipleStateLayout mMultipleStateLayout;
    private RecyclerView mRecyclerView;

    private MultiLogisticsAdapter mMultiLogisticsAdapter;

    /**
     * Package-private so the generated injector can assign it; holds JSON for
     * MallOrderDetailBean.DataBean.
     */
    String orderData;
    String phone;

    private MallOrderDetailBean.DataBean mDataBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_multi_logistics;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        showTitleBar("物流信息");
        mMultipleStateLayout = findViewById(R.id.multipleStateLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        // The vertical linear layout must be set here, before initData attaches the adapter.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
    }

    @Override
    protected void initData() {

        // A missing extra ends the screen before any parsing, so nothing past this point sees a
        // null string.
        if(orderData==null){
            finish();
            return;
        }
        mDataBean = JsonUtils.fromJson(orderData, MallOrderDetailBean.DataBean.class);
        List<MallOrderDetailBean.DataBean.OrderLogistics> order_logistics = mDataBean.getOrder_logistics();
        // The adapter receives the list as parsed, and phone may be null when that extra was not
        // passed.
        mMultiLogisticsAdapter = new MultiLogisticsAdapter(this, order_logistics, phone);
        mRecyclerView.setAdapter(mMultiLogisticsAdapter);

    }

    @Override
    protected void initEvent() {

    }
}
