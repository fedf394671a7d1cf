/*
 * Shows a two-column staggered grid of goods fetched page by page from RecommendOrHotApi, titled
 * by mType. UIRouterUtils.autowire fills mType, mKeyWords and mShortName from the intent in
 * onCreateViewBefore. initData resets paging and asks for page 1. Each successful page is appended
 * to mList, and initAdapter either creates the adapter or announces the inserted range. The scroll
 * listener requests the next page near the end of the list. Pull-to-refresh reruns initData, and
 * mRefreshCount lets callbacks from earlier requests be dropped. isLoading keeps a second request
 * from starting while one is pending.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallRecommendAdapter;
import com.garbezo.xiaoba.life.threemall.api.RecommendOrHotApi;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityRecommendBinding;
import com.garbezo.xiaoba.life.toolkit.AutoLoadMoreUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainThreeRecommendActivity extends BaseActivity {

    private ThreeMallActivityRecommendBinding mThreeMallActivityRecommendBinding;
    private ThreeMallRecommendAdapter mThreeMallRecommendAdapter;
    private List<ThreeMallGoodsDetailBean> mList = new ArrayList<>();
    /**
     * Sent as "pageSize" with every request.
     */
    private int PAGE_SIZE = 10;
    /**
     * 1-based. An empty or failed result shows a failure state only while this is 1.
     */
    private int mCurrentPage = 1;
    private boolean isLoading = false;
    /**
     * Set true after any non-empty page. If the last page is exactly full, one more request is
     * made, and it returns empty.
     */
    private boolean haveMoreData = false;
    /**
     * Generation counter bumped by each initData. Callbacks carrying an older value are ignored.
     */
    private int mRefreshCount = 0;

    /**
     * 1 - 小巴推荐  其他 - 热销排行榜
     */
    int mType;

    String mKeyWords;

    String mShortName;

    @Override
    protected int getLayoutRes() {
        // The layout is inflated through DataBindingUtil in onCreate instead.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must fill mType before initView reads it to choose the title.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivityRecommendBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_recommend);
        initView();
        initListener();
        initData();
    }

    private void initView() {

        if (mType == 1) {
            mThreeMallActivityRecommendBinding.titleBar.tvTitle.setText("小巴推荐");
        } else {
            mThreeMallActivityRecommendBinding.titleBar.tvTitle.setText("热销排行榜");
        }

        // Two spans. The scroll listener later casts the layout manager to
        // StaggeredGridLayoutManager and reads this span count.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallActivityRecommendBinding.recyclerView, 2);
        mThreeMallActivityRecommendBinding.smartRefreshLayout.setEnableRefresh(true);
        // Paging is driven by the scroll listener added in initAdapter, not by the refresh
        // layout's load-more.
        mThreeMallActivityRecommendBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallActivityRecommendBinding.multipleStateLayout.showLoading();

    }

    private void initListener() {
        mThreeMallActivityRecommendBinding.titleBar.ivBack.setOnClickListener(this);
        mThreeMallActivityRecommendBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                initData();

            }
        });
    }

    private void initData() {
        mCurrentPage = 1;
        // Cleared so the page 1 request can start even while an older request is still pending.
        // That older request's result is then discarded by the generation check.
        isLoading = false;
        haveMoreData = false;
        // Example: a refresh during the page 2 load moves the counter from 1 to 2. The page 2
        // response still holds 1, so it is dropped.
        mRefreshCount++;

        if (null != mThreeMallRecommendAdapter) {
            // Read before clear so the removal notification covers the old item count.
            int size = mList.size();
            mList.clear();
            mThreeMallRecommendAdapter.notifyItemRangeRemoved(0, size);
        }

        getRecommendOrHotList();
    }

    public void getRecommendOrHotList() {
        // Blocks overlapping requests, for example repeated scroll-idle events while a page is
        // loading.
        if (isLoading) return;

        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(mType));
        map.put("key_words", mKeyWords);
        map.put("short_name", mShortName);
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        RecommendOrHotApi api = new RecommendOrHotApi(map);
        // Snapshot of the generation this request belongs to, compared in both callbacks.
        final int refreshCount = mRefreshCount;
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (refreshCount != mRefreshCount) return;
                mThreeMallActivityRecommendBinding.multipleStateLayout.showSuccess();
                mThreeMallActivityRecommendBinding.smartRefreshLayout.finishRefresh();
                isLoading = false;
                List<ThreeMallGoodsDetailBean> list = JsonUtils.fromJsons(bean.getData(), ThreeMallGoodsDetailBean.class);
                if (null != list && list.size() > 0) {
                    haveMoreData = true;
                    // Example: with 10 items shown and 10 new ones, insertStart is 10 and the
                    // inserted count is 10.
                    int insertStart = mList.size();
                    mList.addAll(list);
                    initAdapter(insertStart, list.size());
                } else {
                    // An empty later page just stops paging and keeps the items already shown.
                    if (mCurrentPage == 1) {
                        mThreeMallActivityRecommendBinding.multipleStateLayout.showFailure("无数据");
                    }
                    haveMoreData = false;
                }
            }

            @Override
            public void onError(ApiException error) {
                if (refreshCount != mRefreshCount) return;
                mThreeMallActivityRecommendBinding.smartRefreshLayout.finishRefresh();
                isLoading = false;
                haveMoreData = false;
                // A failed later page leaves the shown items in place. It also stops further
                // paging until a refresh.
                if (mCurrentPage == 1) {
                    mThreeMallActivityRecommendBinding.multipleStateLayout.showFailure("数据加载失败");
                }
            }
        });
    }

    private void initAdapter(int insertStart, int insertCount) {
        // The first non-empty page creates the adapter over mList, which already holds the items,
        // so no insert notification is needed then.
        if (mThreeMallRecommendAdapter == null) {
            // The adapter is built over mList itself, so later appends plus
            // notifyItemRangeInserted show up without a new adapter.
            mThreeMallRecommendAdapter = new ThreeMallRecommendAdapter(activity, mList);
            mThreeMallActivityRecommendBinding.recyclerView.setAdapter(mThreeMallRecommendAdapter);
            mThreeMallActivityRecommendBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && haveMoreData
                            && !isLoading) {
                        // One slot per column. findLastVisibleItemPositions fills the last visible
                        // position of each column, and getMaxElem picks the largest.
                        int[] list = new int[layoutManager.getSpanCount()];
                        int maxElem = AutoLoadMoreUtil.getMaxElem(layoutManager.findLastVisibleItemPositions(list));
                        // Example: with 20 items the threshold is 17, so the next page is
                        // requested once position 17 or later is visible.
                        if (maxElem >= layoutManager.getItemCount() - 3) { // 当显示到最后三个item时 自动进行下一页数据的请求
                            mCurrentPage += 1;
                            getRecommendOrHotList();
                        }
                    }
                }
            });
        } else {
            mThreeMallRecommendAdapter.notifyItemRangeInserted(insertStart, insertCount);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps that isFastDoubleClick reports as too quick are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
