/*
 * Shows the snapshot entries of one order as a list. After autowire fills orderId and goods_type,
 * initView shows the loading state and initData makes a single request. The success callback
 * builds a new adapter from the returned list and goods_type, or shows an empty message. An error
 * shows a load-failure message. There is no paging or refresh, so the screen keeps the result of
 * that one request.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.OrderQuickDetailsApi;
import com.garbezo.xiaoba.life.component.bean.MallOrderQuickDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MallOrderDetailQuickAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * des:交易快照
 */
public class MallOrderQuickActivity extends AbstractTitleBarActivity {

    private RecyclerView mRecyclerView;
    private MultipleStateLayout multiple_state;

    private MallOrderDetailQuickAdapter orderDetailAdapter;

    /**
     * Sent as "order_id"; notNullStr is applied to it when the request is built.
     */
    String orderId;
    /**
     * Handed to the adapter along with the rows.
     */
    String goods_type;
    /**
     * Kept from the last successful response.
     */
    private MallOrderQuickDetailBean.DataBean dataBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_mall_order_quick;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("交易快照");

        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        multiple_state = findViewById(R.id.multiple_state);

        // Keeps the RecyclerView from taking focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        // Replaced by the success or failure state once the request finishes.
        multiple_state.showLoading();
    }

    @Override
    protected void initData() {
        super.initData();

        httpOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 订单快照
     */
    private void httpOrderDetail() {
        // Asks for page 1 with up to 500 rows, so one request is meant to cover the whole
        // snapshot.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", StringUtils.notNullStr(orderId));
        params.put("page", "1");
        params.put("pageSize", "500");

        OrderQuickDetailsApi detailDetailApi = new OrderQuickDetailsApi(params);
        HttpUtils.doHttp(this, detailDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(MallOrderQuickDetailBean.DataBean.class);
                if (dataBean != null) {
                    // A response with data but an empty list shows a data-error message instead of
                    // an empty list.
                    if (dataBean.getList().size() > 0) {
                        multiple_state.showSuccess();
                        // A new adapter is built for each successful response, with goods_type
                        // passed along with the rows.
                        orderDetailAdapter = new MallOrderDetailQuickAdapter(dataBean.getList(), goods_type);
                        mRecyclerView.setAdapter(orderDetailAdapter);
                    }else {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "订单数据异常");
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Any request error replaces the loading state with the load-failure message.
                multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
