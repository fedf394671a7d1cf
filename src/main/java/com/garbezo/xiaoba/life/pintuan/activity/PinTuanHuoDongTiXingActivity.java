/*
 * Shows a paged list of reminders fetched through ReminderListApi, ten per page, with
 * SmartRefreshLayout providing pull-to-refresh and load-more and MultipleStateLayout showing empty
 * or error placeholders. mCurrentPage is the shared cursor: a refresh resets it to 1, load-more
 * raises it before the request, and a failed request lowers it again. The request callback decides
 * from mCurrentPage whether to replace or append the data. PinTuanList is handed to the adapter at
 * construction and is updated alongside it.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanHuoDongTiXingListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.ReminderListApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongTiXingBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * description:我的拼团提醒
 */
public class PinTuanHuoDongTiXingActivity extends BaseActivity implements EventListener<CommonEvent> {
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    private RecyclerView mRecyclerView;
    private PinTuanHuoDongTiXingListAdapter mAdapter;
    /**
     * Holds the same rows as the adapter: cleared and refilled on page 1, appended to on later
     * pages.
     */
    private List<PinTuanHuoDongTiXingBean.DataBean.ListBean> PinTuanList = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter must exist before initData, because the request callback touches
        // them.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request; if the request fails, onError lowers it so the next
                // load-more asks for the same page again.
                ++mCurrentPage;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PinTuanHuoDongTiXingListAdapter(PinTuanList, activity);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }


    private void initData() {
        getListData();
    }

    private void refreshData() {
        mCurrentPage = 1;
        // Clears the no-more-data state set when a later page came back empty, so load-more works
        // again after a refresh.
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }


    private void initListener() {
        addClickListener(R.id.iv_back);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_huodong_tixing_activity;
    }

    public void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("size", "10");
        map.put("page", String.valueOf(mCurrentPage));
        ReminderListApi ordersApi = new ReminderListApi(map);
        ordersApi.setShowProgress(true);
        ordersApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, ordersApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both finish calls run on every success because the callback cannot tell whether
                // a refresh or a load-more started the request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                PinTuanHuoDongTiXingBean pinTuanQuanListBean = JsonUtils.fromJson(bean.getJson(), PinTuanHuoDongTiXingBean.class);
                if (pinTuanQuanListBean != null) {
                    // A non-empty page 1 replaces the list, and any later non-empty page is
                    // appended.
                    if (pinTuanQuanListBean.getData().getList().size() > 0) {
                        multiple_state.showSuccess();
                        if (mCurrentPage == 1) {
                            PinTuanList.clear();
                            PinTuanList.addAll(pinTuanQuanListBean.getData().getList());
                            mAdapter.setNewData(pinTuanQuanListBean.getData().getList());
                        } else {
                            PinTuanList.addAll(pinTuanQuanListBean.getData().getList());
                            mAdapter.addData(pinTuanQuanListBean.getData().getList());
                        }

                    } else {
                        // An empty page 1 shows the empty placeholder, while an empty later page
                        // marks the end. For example, with 25 items, pages 1 to 3 return 10, 10
                        // and 5 rows, and only page 4, which is empty, ends loading.
                        if (mCurrentPage == 1) {
                            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A response that JsonUtils could not turn into the bean shows a format error.
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "数据格式错误");
                }


            }

            @Override
            public void onError(ApiException e) {
                // Passing false marks the refresh or load-more as failed in SmartRefreshLayout.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Page 1 is never lowered, so the cursor stays at 1 or above.
                if (mCurrentPage > 1) {
                    --mCurrentPage;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void onEvent(CommonEvent commonEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventManager when the screen is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }
}
