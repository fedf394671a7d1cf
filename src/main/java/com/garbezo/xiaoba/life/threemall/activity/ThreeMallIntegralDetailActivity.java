/*
 * Shows a paged list of points records fetched from the server with a fixed status filter,
 * appending each page to one list that backs the adapter. onCreate binds the layout, sets up the
 * vertical list and the back button, then requests page 1. Each non-empty page is appended to
 * mList; the first one creates the adapter and installs the scroll listener, and later ones only
 * refresh it. When scrolling stops near the end, the listener advances mCurrentPage and requests
 * the next page, isLoading blocks overlapping requests, and an empty or failed later page rolls
 * the counter back.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallIntegralDetailAdapter;
import com.garbezo.xiaoba.life.threemall.api.MyIntegralListApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallIntegralListBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityIntegralDetailBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 积分明细
public class ThreeMallIntegralDetailActivity extends BaseActivity {

    private ThreeMallActivityIntegralDetailBinding mThreeMallActivityIntegralDetailBinding;
    /**
     * Number of records asked for per request, sent as page_size.
     */
    private int PAGE_SIZE = 10;
    /**
     * 1-based page number of the most recent request; moved forward before a request and moved
     * back when that page turns out empty or fails.
     */
    private int mCurrentPage = 1;
    /**
     * True from the moment the scroll listener starts a request until its callback runs, so idle
     * scroll events cannot fire a second request for the same page.
     */
    private boolean isLoading = false;
    /**
     * Accumulates every page received so far; the adapter is built on this list and refreshed as
     * it grows.
     */
    private List<ThreeMallIntegralListBean.ThreeMallIntegralListInfo> mList = new ArrayList<>();
    private ThreeMallIntegralDetailAdapter mThreeMallIntegralDetailAdapter;

    @Override
    protected int getLayoutRes() {
        // Content is inflated through DataBindingUtil in onCreate rather than through this
        // resource id.
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivityIntegralDetailBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_integral_detail);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.tvTitle.setText("积分明细");

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityIntegralDetailBinding.recyclerview);
    }

    private void initListener() {
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
    }

    private void initData() {
        getPayOrderList();
    }

    /**
     * Builds the query from mCurrentPage and PAGE_SIZE and posts it; the callback both fills the
     * list and repairs the paging state, so callers must set mCurrentPage before calling.
     */
    public void getPayOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "10");
        map.put("page", String.valueOf(mCurrentPage));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        MyIntegralListApi api = new MyIntegralListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Cleared before any parsing so the next scroll can load again even if the body
                // yields no bean.
                isLoading = false;
                ThreeMallIntegralListBean combinerOrderTabListBean = commonBean.getDataAsBean(ThreeMallIntegralListBean.class);
                if (combinerOrderTabListBean != null) {
                    List<ThreeMallIntegralListBean.ThreeMallIntegralListInfo> order_list = combinerOrderTabListBean.getList();
                    if (order_list != null && order_list.size() > 0) {
                        mThreeMallActivityIntegralDetailBinding.recyclerview.setVisibility(View.VISIBLE);
                        mThreeMallActivityIntegralDetailBinding.noDataLayout.contentLayout.setVisibility(View.GONE);
                        mList.addAll(order_list);
                        initAdapter();
                    } else {
                        // Only page 1 coming back empty means there is nothing at all, so the list
                        // is hidden and the empty-state text is shown.
                        if (mCurrentPage == 1) {
                            mThreeMallActivityIntegralDetailBinding.recyclerview.setVisibility(View.GONE);
                            mThreeMallActivityIntegralDetailBinding.noDataLayout.contentLayout.setVisibility(View.VISIBLE);
                            mThreeMallActivityIntegralDetailBinding.noDataLayout.tvNoData.setText("暂时没有数据，快去逛逛吧～");
                        } else {
                            // A later empty page means the end was reached; stepping back (for
                            // example from 3 to 2) makes the next scroll request page 3 again
                            // instead of skipping ahead.
                            mCurrentPage--;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException exception) {
                isLoading = false;
                // A failed page 1 stays at 1, while a failed later page steps back so it is
                // retried on the next scroll.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter and scroll listener are created only once, on the first non-empty page;
        // after that mList has already grown and only a redraw is needed.
        if (mThreeMallIntegralDetailAdapter==null) {
            mThreeMallIntegralDetailAdapter = new ThreeMallIntegralDetailAdapter(activity, mList);
            mThreeMallActivityIntegralDetailBinding.recyclerview.setAdapter(mThreeMallIntegralDetailAdapter);
            mThreeMallActivityIntegralDetailBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Relies on the list having been given a linear layout manager in initView.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取最后一个完全显示的ItemPosition
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        // Loads more when the last fully visible position is within three of the
                        // end: with 10 items, index 7 or higher gives 7 >= 10 - 3 and triggers the
                        // next page.
                        int totalItemCount = layoutManager.getItemCount();

                        System.out.println("---lastVisibleItem:" + lastVisibleItem + "   totalItemCount:" + totalItemCount);
                        // 判断是否滚动到底部
                        if (lastVisibleItem >= (totalItemCount - 3)) {
                            // 加载更多功能的代码
                            if (!isLoading) {
                                // Set before the request starts so further idle events are ignored
                                // until a callback clears it.
                                isLoading = true;
                                mCurrentPage++;
                                getPayOrderList();
                            }
                        }
                    }
                }
            });
        }else {
            mThreeMallIntegralDetailAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeat taps so the back button cannot fire finish twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

}
