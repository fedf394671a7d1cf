/*
 * Shows a paged list of share-goods tasks with a banner image, pull to refresh, load more and a
 * no-data view. Every load goes through httpData, which posts page and pageSize. On success it
 * appends the returned tasks to mData, the list passed to the adapter. currentPage and
 * refreshFlagValue are set by the caller before the request; they decide which page is asked for
 * and which indicator the response stops. A full reload from page 1 comes from pull to refresh,
 * from the adapter's upShareGoodsList callback or from an "update_share_goods_list" broadcast, and
 * the last two also build a new adapter.
 */
package com.garbezo.xiaoba.life.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.home.ShareGoodsListAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.DividerGridItemDecoration;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.response.task.TaskShareGoodsBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareGoodsListActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, ShareGoodsListAdapter.IUpdateShareGoodsList{

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rl_back) RelativeLayout rlBack;
    @Bind(R.id.iv_top_bg_image) ImageView ivTopBgImage;
    @Bind(R.id.rl_no_data) RelativeLayout rlNoData;

    private ShareGoodsListAdapter mAdapter;
    /**
     * This is the list handed to each adapter. Callers clear it before a page-1 request because
     * responses only append to it.
     */
    List<TaskShareGoodsBean.DataBean.TasksBean> mData;
    /**
     * Every request sends pageSize. currentPage starts at 1 and holds the page the latest request
     * asked for, or the one before it once a load-more request has failed.
     */
    private int mPageSize = 10;
    private int currentPage = 1;
    // 10 = pull to refresh, 20 = load more, 0 = reload
    private int refreshFlagValue;

    private UpdateShareGoodsListReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_goods_list);
        ButterKnife.bind(this);

        // The receiver is registered here and unregistered in onDestroy; it answers only the
        // update_share_goods_list action.
        mReceiver = new UpdateShareGoodsListReceiver(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("update_share_goods_list");
        registerReceiver(mReceiver, mFilter);

        setRecyclerView();
        initAdapter();
        // The first request runs with refreshFlagValue still at its default 0, so its response
        // stops neither indicator.
        httpData(String.valueOf(currentPage));

        registerListener();
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparentForImageView(this, null);
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.addItemDecoration(new DividerGridItemDecoration(1,
                14, false));

        swipeTarget.setLayoutManager(manager);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
    }

    private void initAdapter() {
        // The same list object is reused and emptied; each call builds a new adapter over it and
        // attaches that adapter to the RecyclerView.
        if(mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();

        mAdapter = new ShareGoodsListAdapter(this, mData);
        // With isFirstOnly false, item animation is not limited to the first time a position is
        // shown.
        mAdapter.isFirstOnly(false);
        mAdapter.setIUpdateShareGoodsList(this);
        swipeTarget.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void httpData(String mPage) {
        HashMap<String, String> map = new HashMap<>();
        // page and pageSize are sent as strings; for page 3 with the default size, the map holds
        // page=3 and pageSize=10.
        map.put("page", StringUtils.notNullStr(mPage));
        map.put("pageSize", StringUtils.notNullStr(String.valueOf(mPageSize)));
        VolleyUtils.with(this).postShowLoading("credit_task/share-goods/index", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String jsonStr = jsonObject.toString();
                Gson mGson = new Gson();
                TaskShareGoodsBean taskShareGoodsBean = mGson.fromJson(jsonStr, TaskShareGoodsBean.class);
                TaskShareGoodsBean.DataBean data = taskShareGoodsBean.getData();

                // When data is null nothing changes except that the refresh or load-more indicator
                // is reset.
                if(data != null) {
                    NetImageUtils.loadTaskShareGoodsBannerImage(data.getBanner(), ivTopBgImage);

                    int totalPage = data.getTotalPage();
                    List<TaskShareGoodsBean.DataBean.TasksBean> tasksData = data.getTasks();

                    // Tasks are appended, never replaced, so page 2 lands after page 1. A refresh
                    // or reload works only because mData was cleared before the request.
                    mData.addAll(tasksData);
                    mAdapter.setNewData(mData);

                    // The empty view is chosen from the whole accumulated list, not this page, so
                    // a load-more page with no tasks keeps the list visible.
                    if(mData.size() > 0) {
                        rlNoData.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                    }

                    if(refreshFlagValue == 10) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    } else if(refreshFlagValue == 20) {
                        // For example, with totalPage 3, the load-more that sets currentPage to 3
                        // shows the no-more toast, as does any later one. A totalPage of 0 never
                        // shows it.
                        if(totalPage > 0 && currentPage >= totalPage) {
                            ToastUtils.showToast(ShareGoodsListActivity.this, getString(R.string.tips_pull_to_load_no_more));
                        }

                        mSwipeToLoadLayout.setLoadingMore(false);
                    }

                } else if(refreshFlagValue == 10) {
                    mSwipeToLoadLayout.setRefreshing(false);
                } else if(refreshFlagValue == 20) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);
                // Both a failure response and a network error end the same way; a reload with flag
                // 0 has no indicator to stop.
                finishFailedLoading();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                finishFailedLoading();
            }
        });
    }

    /**
     * A failed request stops the indicator its action started; a failed load-more also steps
     * currentPage back, so the next load-more asks for the same page again.
     */
    private void finishFailedLoading() {
        if(refreshFlagValue == 10) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else if(refreshFlagValue == 20) {
            currentPage--;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // currentPage is raised first, so httpData and the no-more check in onSuccess see the page
        // being requested.
        currentPage++;
        refreshFlagValue = 20;
        httpData(String.valueOf(currentPage));
    }

    @Override
    public void onRefresh() {
        // Refresh clears the list here but keeps the current adapter, unlike the reload paths that
        // call initAdapter.
        currentPage = 1;
        refreshFlagValue = 10;
        if(mData != null) {
            mData.clear();
        }

        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        httpData(String.valueOf(currentPage));
    }

    @Override
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Called back from ShareGoodsListAdapter through the listener set in initAdapter. It resets to
     * page 1 with a new adapter, and flag 0 means the response stops no indicator.
     */
    @Override
    public void upShareGoodsList() {
        if(mData != null) {
            mData.clear();
        }

        currentPage = 1;
        initAdapter();

        refreshFlagValue = 0;
        httpData(String.valueOf(currentPage));
    }

    /**
     * As an inner class, the receiver works on the activity's own list, page and flag fields, and
     * it does the same reset as upShareGoodsList.
     */
    private class UpdateShareGoodsListReceiver extends BroadcastReceiver {
        private Context mContext;

        public UpdateShareGoodsListReceiver(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("update_share_goods_list")) {
                if(mData != null) {
                    mData.clear();
                }

                currentPage = 1;
                refreshFlagValue = 0;

                initAdapter();
                httpData(String.valueOf(currentPage));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields. The receiver is unregistered only if onCreate got
        // far enough to create it.
        ButterKnife.unbind(this);
        if(mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
