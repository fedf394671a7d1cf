/*
 * Shows one installment bill of a 36-period order and its payment log, using the order number and
 * optional stage taken from the intent. The fields are filled during onCreateViewBefore, before
 * initView runs. initView then makes a single detail request. The response fills the header texts
 * and replaces the shared log list, which the adapter displays. Pull-to-refresh and load-more are
 * both switched off, so the screen never pages.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.BaseThreeYearActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.RefundOfBillsSecondListAdapter3;
import com.garbezo.xiaoba.life.threeyear.api.RefundOfBillsDetailListApi;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsDetailBean3;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOfBillsSecondDetailsActivity extends BaseThreeYearActivity {
    private MultipleStateLayout375 mMultipleStateLayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RefundOfBillsSecondListAdapter3 mRefundOfBillsListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this same list instance, so clearing and refilling it and then notifying
     * redraws the rows without creating a new adapter.
     */
    private List<RefundOfBillsDetailBean3.DataBean.OrderBean.ThreeYearLogBean> mList = new ArrayList<>();
    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_time;
    private TextView paid;
    private TextView ordersn_tv;
    private TextView confirm_time;
    private final String PAGE_SIZE = "50";
    private View root_layout;

    @Override
    protected int getLayoutRes() {
        return R.layout.refund_bills_second_details_activity;
    }


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    // Filled from the intent extras "ordersn" and "stage" by the router's autowire step
    String ordersn;
    String stage;

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    private int mCurrentPage = 1;

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_money = findViewById(R.id.tv_money);
        tv_time = findViewById(R.id.tv_time);
        paid = findViewById(R.id.paid);
        ordersn_tv = findViewById(R.id.ordersn);
        confirm_time = findViewById(R.id.confirm_time);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        root_layout = findViewById(R.id.root_layout);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Both gestures are disabled, so the one request made in initView is the only load.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // String.valueOf turns a null order number into the text "null" rather than passing null
        // into the parameter map.
        getBalanceList(String.valueOf(ordersn));
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_time_choose, R.id.tv_type_choose);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v))
            return;

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    private void getBalanceList(String ordersn) {
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", ordersn);
        // The stage is sent only when present, so a launch without it requests the bill details by
        // order number alone.
        if (!TextUtils.isEmpty(stage)){
            params.put("stage", stage);
        }
        RefundOfBillsDetailListApi apiWithoutToken = new RefundOfBillsDetailListApi(params);
        HttpUtils.doHttp(activity, apiWithoutToken, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean responseData) {
                // This call is made even though load-more is disabled, so any pending footer state
                // is still closed.
                mSmartRefreshLayout.finishLoadMore();
                RefundOfBillsDetailBean3.DataBean dataBean = responseData.getDataAsBean(RefundOfBillsDetailBean3.DataBean.class);
                // Builds the title from the stage and the first goods entry; stage 5 gives
                // "【5/36期】" followed by that goods name.
                tv_title.setText("【" + dataBean.getStage() + "/36期】" +
                        dataBean.getOrder().getOrder_goods().get(0).getGoods_name());

                tv_time.setText(dataBean.getCreated_at());
                ordersn_tv.setText(dataBean.getOrdersn());
                confirm_time.setText(dataBean.getUpdated_at());

                paid.setText(StringUtils.formatBalance2(dataBean.getPaid()) + "");
                // The order amount arrives as a string and is parsed to a double before
                // formatting, while paid is formatted directly.
                tv_money.setText(StringUtils.formatBalance2(Double.parseDouble(dataBean.getOrder_amount())) + "");
                // A null or empty log list leads to the empty-state placeholder instead of the
                // list.
                if (dataBean.getOrder().getThree_year_log() !=null && dataBean.getOrder().getThree_year_log().size() > 0) {

                        mList.clear();
                        mList.addAll(dataBean.getOrder().getThree_year_log());
                        // The adapter is created on the first non-empty result; later results
                        // reuse it through notifyDataSetChanged.
                        if (mRefundOfBillsListAdapter == null) {
                            mRefundOfBillsListAdapter = new RefundOfBillsSecondListAdapter3(mList);
                            mRecyclerView.setAdapter(mRefundOfBillsListAdapter);
                        } else {
                            mRefundOfBillsListAdapter.notifyDataSetChanged();
                        }
                    mMultipleStateLayout.showSuccess();
                } else {
                    // mCurrentPage stays 1 here, so an empty log always shows the "no data"
                    // placeholder.
                    if (mCurrentPage == 1) {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        // 显示没有更多数据
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                mSmartRefreshLayout.finishLoadMore();
                // Any request failure shows the same empty placeholder as an empty result, so the
                // two cases look the same to the user.
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
