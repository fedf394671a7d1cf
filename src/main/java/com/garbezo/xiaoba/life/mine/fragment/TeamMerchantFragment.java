/*
 * Shows a paged list of merchant entries through MyTeamBusinessAdapter, loaded with FollowersApi.
 * onCreateView subscribes to the event bus, binds the views and requests page 1. Load-more raises
 * mCurrentPage and requests the next page, and a MINE_TEAM_SHOP_ORDER event resets to page 1. Sort
 * order is read from the fragment arguments written by updateData. mRequestSeq lets only the
 * newest request's callback update the views, and the page-1 total is passed to the hosting
 * MyTeamActivity instead of being shown here.
 */
package com.garbezo.xiaoba.life.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.activity.MyTeamActivity;
import com.garbezo.xiaoba.life.mine.adapter.MyTeamBusinessAdapter;
import com.garbezo.xiaoba.life.mine.api.FollowersApi;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean.CoinTributaryData;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean.CoinTributaryInfo;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TeamMerchantFragment extends MineBaseFragment implements EventListener<CommonEvent> {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView iv_view_state;
    private View tv_no_data_layout, content_layout;
    private MyTeamBusinessAdapter mMyTeamBusinessAdapter;
    /**
     * 1-based page sent with each request; page 1 replaces the rows and reports the total, and
     * later pages append.
     */
    private int mCurrentPage = 1;
    private int PAGE_SIZE = 10;
    private List<CoinTributaryInfo> mList = new ArrayList<>();
    /**
     * True from the start of a request until the newest request's callback runs; only load-more
     * checks it.
     */
    private Boolean isLoading = false;
    /**
     * Raised once per request, so callbacks of overtaken requests can tell they are stale and
     * return.
     */
    private int mRequestSeq = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_frament_merchant;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {
        content_layout = view.findViewById(R.id.content_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        tv_no_data_layout = view.findViewById(R.id.tv_no_data_layout);
        iv_view_state = (ImageView) view.findViewById(R.id.iv_view_state);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Pull-to-refresh is off, so the empty onRefresh below is never reached by a gesture and
        // only load-more drives paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

        mMyTeamBusinessAdapter = new MyTeamBusinessAdapter(mList);
        mRecyclerView.setAdapter(mMyTeamBusinessAdapter);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips the gesture while a request is pending, so one pending page is not counted
                // twice.
                if (isLoading) {
                    return;
                }
                mCurrentPage++;
                getPayTribute();
            }
        });
    }

    private void initData() {
        getPayTribute();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
    }

    /**
     * Only stores order and sort in a fresh arguments bundle; the next getPayTribute, such as the
     * one run after MINE_TEAM_SHOP_ORDER, sends them.
     */
    public void updateData(String order_by, String sort) {
        Bundle bundle = new Bundle();
        bundle.putString("order_by", order_by);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    /**
     * Sends page, page size and the optional sort parameters through FollowersApi via HttpUtils on
     * the hosting BaseActivity; no source filter is sent and no progress options are set.
     */
    private void getPayTribute() {
        isLoading = true;
        // Captured for the callbacks: a reply whose seq no longer equals mRequestSeq belongs to an
        // overtaken request and is dropped.
        final int seq = ++mRequestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        // With no arguments no ordering is sent; a missing or null key falls back to created_at /
        // desc, and an empty value leaves the parameter out.
        if (getArguments() != null) {
            String order_by = getArguments().getString("order_by", "created_at");
            String sort = getArguments().getString("sort", "desc");
            if (!TextUtils.isEmpty(order_by)) {
                map.put("orderBy", order_by);
            }
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
        }
        FollowersApi mFollowersApi = new FollowersApi(map);
        HttpUtils.doHttp((BaseActivity) activity, mFollowersApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (seq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mSmartRefreshLayout.finishLoadMore();
                // A null bean leaves the views unchanged; the loading state has already been
                // cleared above.
                CoinTributaryBean data = response.getDataAsBean(CoinTributaryBean.class);
                if (data == null) {
                    return;
                }
                CoinTributaryData list = data.getList();
                if (list == null) {
                    showSuccess(false);
                    return;
                }
                List<CoinTributaryInfo> data1 = list.getData();
                // An empty page 1 shows the empty layout; an empty later page ends paging through
                // finishLoadMoreWithNoMoreData.
                if (data1 == null || data1.size() <= 0) {//数据为空
                    if (mCurrentPage == 1) {
                        //失败
                        showSuccess(false);
                        return;
                    }
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (mMyTeamBusinessAdapter != null) {
                    // On page 1 the total goes to the hosting activity, which must be a
                    // MyTeamActivity or the cast throws.
                    if (mCurrentPage == 1) {
                        mMyTeamBusinessAdapter.setNewData(data1);
                        ((MyTeamActivity) getLifecycleActivity()).setTotal(list.getTotal());
                    } else {
                        mMyTeamBusinessAdapter.addData(data1);
                    }
                } else {
                    // Fallback when no adapter exists yet: the first non-empty page becomes its
                    // data.
                    mMyTeamBusinessAdapter = new MyTeamBusinessAdapter(data1);
                    mRecyclerView.setAdapter(mMyTeamBusinessAdapter);
                }
                showSuccess(true);
            }

            @Override
            public void onError(ApiException error) {
                if (seq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                // An error on page 1 hides the list and shows the empty layout. A failed later page
                // keeps the rows shown and is asked for again by the next load-more.
                if (mCurrentPage > 1) {
                    // For example, page 3 fails, the counter returns to 2, and the next load-more
                    // asks for page 3 again.
                    mCurrentPage--;
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    showSuccess(false);
                }
            }
        });
    }

    /**
     * Swaps the whole refresh layout, list included, with the empty-data layout and back.
     */
    private void showSuccess(boolean isShow) {
        if (isShow) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            tv_no_data_layout.setVisibility(View.GONE);
        } else {
            mSmartRefreshLayout.setVisibility(View.GONE);
            tv_no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Unlike load-more, this does not check isLoading; the reply of any pending request is
        // dropped by the sequence check. mList, the list the adapter was built with, is cleared,
        // and the shown rows change when the page-1 reply calls setNewData.
        if (EventType.MINE_TEAM_SHOP_ORDER == event.getType()) {
            mList.clear();
            mCurrentPage = 1;
            // Clears an earlier no-more-data state so load-more works again after the reset.
            mSmartRefreshLayout.setNoMoreData(false);
            getPayTribute();
        }
    }

    /**
     * Position 2 hides the state icon and every other value shows it; a call before initView lands
     * in the catch and is only printed.
     */
    public void setViewState(int position) {
        try {
            if (position == 1) {
                iv_view_state.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                iv_view_state.setVisibility(View.GONE);
            } else {
                iv_view_state.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the event subscription made in onCreateView, so onEvent is no longer called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }
}
