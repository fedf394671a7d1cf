/*
 * Shows the user's feedback history as a paged list and opens one record's detail on tap. initView
 * shows a loading state and requests page 1. The pull listener sets currentPage and refreshFlag
 * before calling httpRecordList, whose callback appends each page to the shared mData list, binds
 * that list to the adapter and picks the success, empty or failure state. When a returned screen
 * reports result code 201 with non-null data, the list is cleared and reloaded from page 1.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.FeedBackRecordAdapter;
import com.garbezo.xiaoba.life.mine.api.FeedbackRecordListApi;
import com.garbezo.xiaoba.life.mine.bean.FeedbackRecordBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackRecordActivity extends AbstractTitleBarActivity {

    //加载整体控件
    private MultipleStateLayout multiple_state;
    /**
     * Holds every loaded page in order; the adapter is built on this same list and item clicks
     * index into it, so it must be emptied whenever paging restarts at page 1.
     */
    private List<FeedbackRecordBean.DataBeanX.ListBean.DataBean> mData;
    private FeedBackRecordAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 1-based page sent as "page": load-more increments it, refresh and reload reset it to 1, and
     * a failed load-more steps it back.
     */
    private int currentPage = 1;//第一页开始
    /**
     * Mode of the request in flight; onError reads 20 to decide on the page rollback, and the
     * success path passes it to SmartRefreshHelper.
     */
    private int refreshFlag = 0;//0首次加载    10 刷新    20 加载更多

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_feed_back_record;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("反馈记录");
        mData = new ArrayList<>();

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(10)));
        // The loading state stays until the first response switches it to success, empty or
        // failure.
        multiple_state.showLoading();

        httpRecordList();

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page advances before the request; if it fails, onError steps back, so the
                // next load-more asks for the same page again.
                currentPage++;
                refreshFlag = 20;
                httpRecordList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                currentPage = 1;
                refreshFlag = 10;

                // Emptying the list before page 1 is re-fetched keeps old rows from being shown
                // twice, because the response is appended, not swapped in.
                if (null != mData) {
                    mData.clear();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                httpRecordList();
            }
        });
    }


    /**
     * 请求反馈记录列表
     */
    private void httpRecordList() {

        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(currentPage));
        // Each page asks for 20 records.
        param.put("pageSize", "20");

        FeedbackRecordListApi api = new FeedbackRecordListApi(param);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean entryBean) {
                FeedbackRecordBean.DataBeanX beanX = entryBean.getDataAsBean(FeedbackRecordBean.DataBeanX.class);
                if (null != beanX) {
                    FeedbackRecordBean.DataBeanX.ListBean listBean = beanX.getList();
                    if (null != listBean) {

                        List<FeedbackRecordBean.DataBeanX.ListBean.DataBean> mResData = listBean.getData();
                        // A page is appended only while it lies within last_page; e.g. last_page 3
                        // and currentPage 4 appends nothing, so overshooting the end adds no rows.
                        if (null != mResData && currentPage <= listBean.getLast_page()) {
                            mData.addAll(mResData);
                        }

                        // The empty placeholder appears only when no page so far has produced any
                        // rows.
                        if (mData.size() > 0) {
                            multiple_state.showSuccess();

                            // The adapter is created once, on the first non-empty response; later
                            // pages hand it the same mData list.
                            if (null == mAdapter) {
                                mAdapter = new FeedBackRecordAdapter(activity, mData);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.setNewData(mData);
                            }

                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    Bundle bundle = new Bundle();
                                    // position maps straight into mData because the adapter shows
                                    // that list unchanged.
                                    bundle.putString("feedback_id", mData.get(position).getId());
                                    // Detail screen is opened with request code 109.
                                    UIRouterUtils.openRouterUri(activity, "xblife://mine/feedback/detail", bundle, 109);
                                }
                            });
                        } else {
                            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无反馈数据");
                        }

                        // Passes the mode, the page just loaded and last_page to the helper that
                        // settles the refresh layout after this response.
                        SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, currentPage, listBean.getLast_page());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Only a failed load-more rolls the page back; e.g. page 3 failing returns
                // currentPage to 2, and the > 1 guard keeps it from going below 1.
                if (20 == refreshFlag && currentPage > 1) {
                    currentPage--;
                }
                // Both indicators are finished because the error path does not know which one is
                // running.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Rows already loaded stay on screen after a failure; the failure placeholder
                // shows only when nothing has loaded.
                if (mData.isEmpty()) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                } else {
                    multiple_state.showSuccess();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips the reload even when resultCode is 201.
        if (null == data) return;

        if (201 == resultCode) {
            currentPage = 1;
            // refreshFlag 0 treats this reload as a first load, not a pull-to-refresh.
            refreshFlag = 0;

            if (null != mData) {
                mData.clear();
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            httpRecordList();
        }
    }
}
