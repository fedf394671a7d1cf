/*
 * Shows one paged list of team coin contribution entries for the level given as the index
 * argument. onCreateView subscribes to CommonEvent, finds the views and loads page one. Scrolling
 * to a fully visible last row requests the next page, and each successful page is appended to one
 * list that the adapter shares. Sort order comes from the order_by and sort arguments set through
 * updateData. A matching event, while the page is visible and idle, clears the list and reloads
 * page one. isLoading, isHaveMore and mCurrentPage keep the scroll path from starting overlapping
 * requests and stop paging after an empty page.
 */
package com.garbezo.xiaoba.life.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyTeamMemberAdapter;
import com.garbezo.xiaoba.life.mine.api.MemberCoinApi;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.mine.bean.TeamMemberSortBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TeamAwardListFragment extends MineBaseFragment implements EventListener<CommonEvent> {

    /**
     * Stays -1 until initData reads the index argument. It is then sent as the level parameter and
     * passed to the adapter.
     */
    private int mType = -1;
    private View tv_no_data_layout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<CoinTributaryBean.CoinTributaryInfo> mList;
    /**
     * One-based page number. initData and refreshData reset it to 1, and the scroll listener
     * advances it.
     */
    private int mCurrentPage = 1;
    private int PAGE_SIZE = 20;
    /**
     * Cleared only when a later page comes back empty. initData and refreshData set it back to
     * true.
     */
    private Boolean isHaveMore = true;
    /**
     * Set before each request and cleared in both callbacks. The scroll listener and onEvent start
     * nothing while it is true.
     */
    private Boolean isLoading = false;
    private MyTeamMemberAdapter mMyTeamMemberAdapter;
    /**
     * Null until setUserVisibleHint is first called. getPayTribute and onEvent unbox it, so that
     * call has to have happened before either runs.
     */
    private Boolean isVisibleToUser;
    private TextView tv_total_person;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_team_fragment_award_list;
    }

    /**
     * Stores index in the arguments, and initData reads it back into mType.
     */
    public static TeamAwardListFragment getInstance(int index) {
        TeamAwardListFragment fragment = new TeamAwardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view lookups use the view returned here. Views are found before the listener and
        // data setup use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_no_data_layout = view.findViewById(R.id.tv_no_data_layout);
        tv_total_person = view.findViewById(R.id.tv_total_person);

        initViewsOfRecyclerView();
    }

    private void initListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // The check runs only when scrolling settles, so one fling leads to at most one
                // page request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 20 rows at positions 0 to 19, a last fully visible position of
                    // 19 equals 20 - 1, so page 2 is requested if nothing is loading.
                    int totalItemCount = layoutManager.getItemCount();
                    System.out.println("---lastVisibleItem:" + lastVisibleItem + "   totalItemCount:" + totalItemCount);
                    //最后一条完整可见时加载下一页
                    if (lastVisibleItem == (totalItemCount - 1) && isHaveMore && !isLoading) {
                        // The page number is advanced before the request and set back if the
                        // request fails.
                        mCurrentPage++;
                        getPayTribute(true);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void initData() {
        // A missing key gives 0. updateData keeps the existing arguments, so index survives it.
        mType = getArguments().getInt("index");
        // A fresh list is made each time the view is created. The new RecyclerView has no adapter
        // yet, so the first successful page builds one around this list.
        mList = new ArrayList<>();
        mCurrentPage = 1;
        isHaveMore = true;

        // Not auto, so a visible fragment shows a progress indicator for this first load.
        getPayTribute(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    // 设置参数
    public void updateData(String order_by, String sort) {
        // Copies the current arguments and does not reload. The next getPayTribute call picks
        // up order_by and sort.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        bundle.putString("order_by", order_by);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    private void initViewsOfRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Pull-to-refresh is off and load-more is on. Both callbacks call finishLoadMore to close
        // the footer state.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    //获取贡献分账
    private void getPayTribute(Boolean isAuto) {
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        // Without an index argument, mType is 0 and level is sent as 0.
        map.put("level", String.valueOf(mType));

        if (getArguments() != null) {
            // The defaults apply when a key is absent or null, so without updateData the request
            // orders by total_coin desc. An empty string is left out of the map.
            String order_by = getArguments().getString("order_by", TeamMemberSortBean.ORDER_TYPE_TOTAL_COIN);
            String sort = getArguments().getString("sort", TeamMemberSortBean.SORT_TYPE_TOTAL_DESC);

            if (!TextUtils.isEmpty(order_by)) {
                map.put("orderBy", order_by);
            }
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
        }

        MemberCoinApi memberCoinApi = new MemberCoinApi(map);
        // Only a visible fragment's first-page or refresh load shows the progress style. Pages
        // fetched by scrolling pass isAuto true and load silently.
        if (isVisibleToUser && !isAuto) {
            memberCoinApi.setUseProgressWrapStyle(true);
            memberCoinApi.setShowProgress(true);
        }

        // The host activity is cast to BaseActivity, so it has to be one.
        HttpUtils.doHttp((BaseActivity) activity, memberCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                isLoading = false;
                mSmartRefreshLayout.finishLoadMore();

                CoinTributaryBean data = bean.getDataAsBean(CoinTributaryBean.class);
                // A null data object leaves every view unchanged. A null list shows the no-data
                // layout, and an empty page is handled below.
                if (data != null) {
                    CoinTributaryBean.CoinTributaryData list = data.getList();
                    if (list != null) {
                        List<CoinTributaryBean.CoinTributaryInfo> dataInner = list.getData();
                        if (dataInner != null && dataInner.size() > 0) {
                            // Each page is appended; the adapter is built once per view and then
                            // notified of the new rows.
                            int start = mList.size();
                            mList.addAll(dataInner);

                            if (mRecyclerView.getAdapter() == null) {
                                mMyTeamMemberAdapter = new MyTeamMemberAdapter(mList, mType);
                                mRecyclerView.setAdapter(mMyTeamMemberAdapter);
                            } else if (start == 0) {
                                mMyTeamMemberAdapter.notifyDataSetChanged();
                            } else {
                                mMyTeamMemberAdapter.notifyItemRangeInserted(start, dataInner.size());
                            }

                            showSuccess(true);
                        } else {
                            // An empty first page shows the no-data layout. An empty later page
                            // ends paging and leaves mCurrentPage on that page number.
                            if (mCurrentPage == 1) {
                                showSuccess(false);
                            } else {
                                isHaveMore = false;
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        showSuccess(false);
                    }

                    if (list != null && mList.size() > 0) {
                        // Shown only when rows exist. The total is formatted with %s, for example
                        // 共35人.
                        tv_total_person.setText(String.format("共%s人", list.getTotal()));
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                isLoading = false;
                // Only scroll-triggered failures step the page back, so the next scroll asks for
                // the same page again. For example, a failed page 3 sets mCurrentPage back to 2.
                if (isAuto && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishLoadMore();
                // An error hides the list and shows the no-data layout only when no rows are loaded.
                if (mList.isEmpty()) {
                    showSuccess(false);
                }
            }
        });
    }

    /**
     * Toggles the total count, the list and the no-data layout together, with the list and the
     * no-data layout always in opposite states.
     */
    private void showSuccess(boolean isSuccess) {
        if (isSuccess) {
            tv_total_person.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_no_data_layout.setVisibility(View.GONE);
        } else {
            tv_total_person.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            tv_no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData() {
        // Returns early if initData has not created the list yet.
        if (mList == null) {
            return;
        }
        // The adapter keeps this same list object. It is told about the change when the first page
        // arrives with start 0.
        mList.clear();
        mCurrentPage = 1;
        isHaveMore = true;
        getPayTribute(false);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // 事件类型 40：刷新列表
        if (EventType.MINE_TEAM_MEMBER_ORDER == event.getType()) {
            // Skips hidden pages and requests still in flight, so only the visible, idle page
            // reloads with the new order.
            if (isVisibleToUser && !isLoading) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreateView.
        EventManager.getInstance().unsubscribe(this);
    }
}
