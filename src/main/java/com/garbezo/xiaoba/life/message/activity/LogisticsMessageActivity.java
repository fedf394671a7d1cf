/*
 * Shows the logistics messages as a paged list with pull-to-refresh and load-more. The listener
 * sets the page and refreshFlag (10 for refresh, 20 for load-more) before each request, and the
 * request routine and its callback read them. A successful response appends the items, or shows an
 * empty-state view when nothing has been loaded at all. The indicators are then handed to
 * SmartRefreshHelper, or ended directly when the response has no data object. A failed load-more
 * moves the page back by one.
 */
package com.garbezo.xiaoba.life.message.activity;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.message.adapter.LogisticsMessageAdapter;
import com.garbezo.xiaoba.life.message.api.LogisticsListApi;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流消息
 */
public class LogisticsMessageActivity extends AbstractTitleBarActivity {

    //recyclerview数据相关
    private int mCurrentPage = 1;
    // 每页条数
    private final int PER_PAGE = 20;
    // 10: 刷新, 20: 加载更多
    private int refreshFlag = 10;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LogisticsMessageAdapter mAdapter;

    // 数据列表
    private List<LogisticsListBean.LogisticsData.LogisticsBean> mData = new ArrayList<>(); //物流总列表

    //多布局模块
    private MultipleStateLayout mMultipleStateLayout;


    @Override
    protected int getLayoutRes() {
        return R.layout.message_activity_logistics_message;
    }

    @Override
    protected void initView() {
        super.initView();

        showTitleBar("物流消息");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        mAdapter = new LogisticsMessageAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves up before the request is sent. If the request fails, onError
                // steps it back, because refreshFlag is 20.
                mCurrentPage ++;
                // The callback reads this flag to tell a load-more from a refresh, so it must be
                // set before getLogisticsList runs.
                refreshFlag = 20;
                getLogisticsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over: page 1, flag 10, and an emptied list, so the items of the
                // new response are not added to the old ones.
                mCurrentPage = 1;
                refreshFlag = 10;
                if (mData != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getLogisticsList();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the field defaults, page 1 and flag 10, and the list starts empty,
        // so no reset is needed.
        getLogisticsList();
    }

    //获取物流消息列表
    private void getLogisticsList() {
        //参数
        Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(mCurrentPage));
            map.put("per_page", String.valueOf(PER_PAGE));
        // Unlike the asset list, this request sets no progress indicator option.
        LogisticsListApi api = new LogisticsListApi(map);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The success state is shown first. The branches below switch to the empty state
                // only when nothing has been loaded.
                mMultipleStateLayout.showSuccess();
                LogisticsListBean.LogisticsData logisticsData = bean.getDataAsBean(LogisticsListBean.LogisticsData.class);
                // 返回数据是否为null
                if (logisticsData != null) {
                    // 判断是否加载到更多的数据
                    if (logisticsData.getList() != null && logisticsData.getList().size() > 0) {
                        // New items are appended to the list the adapter shares. A refresh has
                        // already emptied it, so for a refresh these items replace what was there.
                        mData.addAll(logisticsData.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 当数据为空，表示可能刚刷新没有数据
                        if (mData.size() == 0) {
                            // 添加没有数据的时候
                            mMultipleStateLayout.showFailure(R.mipmap.common_no_message, "暂无物流消息", "返回上一级去逛逛吧～", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    LogisticsMessageActivity.this.finish();
                                }
                            });
                        }
                    }
                } else {
                    // A missing data object counts as "no messages" only for a refresh. On a
                    // load-more the rows already shown stay as they are.
                    if (refreshFlag == 10) {
                        // 当更新数据为空，即重置为无数据状态
                        mMultipleStateLayout.showFailure(R.mipmap.common_no_message, "暂无物流消息", "返回上一级去逛逛吧～", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                LogisticsMessageActivity.this.finish();
                            }
                        });
                    }

                }
                if (logisticsData != null) {
                    // In this branch the indicators are left to SmartRefreshHelper, which receives
                    // the flag, the current page and the last page reported by the server.
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, mCurrentPage, logisticsData.getLast_page());
                } else {
                    // Without a data object there is no last page to compare against, so both
                    // indicators are simply stopped.
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(ApiException error) {
                // An error stops the indicators and, for a load-more, steps the page back so it is
                // requested again. The list and the state layout keep what they showed before.
                if (refreshFlag == 20) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        });

    }
}
