/*
 * Lists the user's train tickets that are waiting to travel. onCreate prepares the data list and
 * binding, then sets up the views, the listeners and the first load in that order. requestList is
 * used by both the first load and pull-to-refresh. It replaces the list's contents, installs a
 * fresh adapter, and switches the multiple-state view between success, empty and error. Load-more
 * is switched off, so the list is always fetched in one piece.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainTicketForTravelAdapter;
import com.garbezo.xiaoba.life.train.api.WaitingToTravelListApi;
import com.garbezo.xiaoba.life.train.beans.WaitingToTravelListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 车票待出行
 */
public class TrainTicketForTravelActivity extends BaseActivity {

    /**
     * Set in onCreate before initView, so every init method and the request callbacks can use it.
     */
    private TrainTicketForTravelActivityBinding mTrainTicketForTravelActivityBinding;

    // 数据
    private List<WaitingToTravelListBean.DataBean> mDataOriginalList;

    @Override
    protected int getLayoutRes() {
        return R.layout.train_ticket_for_travel_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Created before initData, so the first response can clear and fill it.
        mDataOriginalList = new ArrayList<>();

        mTrainTicketForTravelActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_ticket_for_travel_activity);

        initView();
        initListener();
        initData();

    }

    private void initView() {
        // An eight-digit colour string is read as #AARRGGBB, so "ff" makes the background fully
        // opaque, with f9f9f9 as its colour.
        mTrainTicketForTravelActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.parseColor("#fff9f9f9"));
        mTrainTicketForTravelActivityBinding.titleBarLayout.tvTitle.setText("待出行车票");

        //取消加载更多功能
        mTrainTicketForTravelActivityBinding.smartRefreshLayout.setEnableRefresh(true);
        // With load-more off, the empty onLoadMore below never fires; only pull-down refresh
        // reaches requestList.
        mTrainTicketForTravelActivityBinding.smartRefreshLayout.setEnableLoadMore(false);

        // Gives the RecyclerView its vertical linear layout before any adapter is set.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainTicketForTravelActivityBinding.recyclerview);
    }

    private void initListener() {
        mTrainTicketForTravelActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        // The combined listener needs both methods; only onRefresh does work.
        mTrainTicketForTravelActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
                // finishRefresh runs right after requestList returns, not from its callback, so
                // the pull indicator closes without waiting for the response. The request's own
                // progress display covers the wait.
                mTrainTicketForTravelActivityBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The first load uses the same path as a pull-to-refresh.
     */
    private void initData() {
        requestList();
    }

    /**
     * 获取待出行车票数据
     */
    private void requestList() {

        // The request takes no parameters and shows its progress in the wrapped style.
        WaitingToTravelListApi waitingToTravelListApi = new WaitingToTravelListApi();
        waitingToTravelListApi.setUseProgressWrapStyle(true);
        waitingToTravelListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, waitingToTravelListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                WaitingToTravelListBean waitingToTravelListBean = JsonUtils.fromJson(bean.getJson(), WaitingToTravelListBean.class);
                if (waitingToTravelListBean != null) {
                    // There are three outcomes. A null bean means the JSON could not be parsed,
                    // and shows "数据格式错误". A null or empty list, such as data [], shows the empty
                    // image with "您还没有相关订单". One or more items are listed.
                    if (waitingToTravelListBean.getData() != null && waitingToTravelListBean.getData().size() > 0) {
                        //加载数据
                        mDataOriginalList.clear();
                        // Clearing before addAll replaces the list, so a refresh that returns 3
                        // tickets shows 3 rather than adding to the earlier ones.
                        mDataOriginalList.addAll(waitingToTravelListBean.getData());

                        // A new adapter over the shared list is set on every successful load,
                        // instead of notifying the old one.
                        TrainTicketForTravelAdapter orderListAdapter = new TrainTicketForTravelAdapter(activity, mDataOriginalList);
                        mTrainTicketForTravelActivityBinding.recyclerview.setAdapter(orderListAdapter);
                        //显示加载完成
                        mTrainTicketForTravelActivityBinding.multipleState.showSuccess();
                    } else {
                        // Both failure states reuse the train empty image and differ only in their
                        // message.
                        mTrainTicketForTravelActivityBinding.multipleState.showFailure(R.mipmap.train_empty_view, "您还没有相关订单");
                    }
                } else {
                    mTrainTicketForTravelActivityBinding.multipleState.showFailure(R.mipmap.train_empty_view, "数据格式错误");
                }

            }

            @Override
            public void onError(ApiException error) {
                // Request failures show a text-only failure state with no image.
                mTrainTicketForTravelActivityBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick always runs; only a tap that isn't a fast repeat can reach finish.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
