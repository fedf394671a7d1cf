/*
 * Shows a paged list of team members in a RecyclerView, loaded through MemberCoinApiNew and
 * filtered by a source code and an optional sort order. onCreateView subscribes to the event bus,
 * binds the views and requests page 1. Each later page comes from the load-more callback, which
 * raises mCurrentPage before calling getPayTribute. Sort order reaches requests only through the
 * fragment arguments written by updateData. A MINE_TEAM_MEMBER_ORDER event or setSelect resets to
 * page 1 and fetches again, and mRequestSeq lets only the newest request's callback change the
 * views.
 */
package com.garbezo.xiaoba.life.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyTeamMemberAdapter;
import com.garbezo.xiaoba.life.mine.api.MemberCoinApiNew;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean.CoinTributaryData;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean.CoinTributaryInfo;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TeamMemberFragment extends MineBaseFragment implements EventListener<CommonEvent> {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView tv_total_person, tv_class_one, tv_class_two, tv_class_three, tv_class_wechant, tv_class_alipay;
    private ImageView iv_view_state;
    private View tv_no_data_layout, content_layout;
    private MyTeamMemberAdapter mMyTeamMemberAdapter;

    /**
     * Sent as the "source" query parameter; setSelect maps tab labels onto 0, 1, 4, 2 or 3, and
     * the adapter also receives it when it is built.
     */
    private int mType = 0;
    /**
     * 1-based page sent with each request; page 1 replaces the adapter rows and sets the total,
     * and higher pages append.
     */
    private int mCurrentPage = 1;
    private int PAGE_SIZE = 10;
    private List<CoinTributaryInfo> mList = new ArrayList<>();
    /**
     * Set true when a request starts and set back to false only by the callback of the newest
     * request.
     */
    private Boolean isLoading = false;
    /**
     * Raised once per request; a callback whose captured number differs was overtaken by a newer
     * request and returns without touching any state.
     */
    private int mRequestSeq = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_frament_member;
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
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_no_data_layout = view.findViewById(R.id.tv_no_data_layout);
        tv_total_person = (TextView) view.findViewById(R.id.tv_total_person);
        iv_view_state = (ImageView) view.findViewById(R.id.iv_view_state);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,
                false));
        // Only load-more is enabled, so page 1 is fetched only from initData, refreshData or
        // setSelect.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

        // The adapter starts on the empty mList; responses fill it through setNewData or addData.
        mMyTeamMemberAdapter = new MyTeamMemberAdapter(mList, mType);
        mRecyclerView.setAdapter(mMyTeamMemberAdapter);
    }

    private void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignores the gesture while a request is pending, so one pending page is not
                // counted twice.
                if (isLoading) {
                    return;
                }
                mCurrentPage++;
                // true marks a load-more: no progress indicator, and a failure steps the page back
                // but keeps the rows already shown.
                getPayTribute(true);
            }
        });
    }

    private void initData() {
        getPayTribute(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Stores order and sort for the next request only and fetches nothing itself; setArguments
     * replaces the whole arguments bundle.
     */
    public void updateData(String order_by, String sort) {
        if (mMyTeamMemberAdapter != null) {
            mMyTeamMemberAdapter.updateOrderType(order_by);
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_by", order_by);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    /**
     * Builds the query from the paging state and the stored arguments, then runs MemberCoinApiNew
     * through HttpUtils on the hosting BaseActivity; isAuto false (first load or reset) turns on
     * the progress indicator.
     */
    private void getPayTribute(Boolean isAuto) {
        isLoading = true;
        // Captured for the callbacks: if page 2 is pending as request 4 and a reset sends page 1
        // as request 5, the late page-2 reply still carries 4 and is dropped.
        final int requestSeq = ++mRequestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        map.put("source", String.valueOf(mType));
        String order_by = null;
        // Without arguments no orderBy or sort is sent; with arguments, a missing or null key
        // falls back to created_at / desc, while an empty string leaves that parameter out.
        if (getArguments() != null) {
            order_by = getArguments().getString("order_by", "created_at");
            String sort = getArguments().getString("sort", "desc");
            if (!TextUtils.isEmpty(order_by)) {
                map.put("orderBy", order_by);
            }
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
        }
        MemberCoinApiNew memberApi = new MemberCoinApiNew(map);
        if (!isAuto) {
            memberApi.setUseProgressWrapStyle(true);
            memberApi.setShowProgress(true);
        }
        // Effectively final copy so the callback can pass the sort field to a newly built adapter.
        String finalOrder_by = order_by;
        HttpUtils.doHttp((BaseActivity) activity, memberApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                mSmartRefreshLayout.finishLoadMore();
                // If parsing gives null the views stay as they are; only the loading state has
                // been cleared.
                CoinTributaryBean coinTributary = JsonUtils.fromJson(response.getData(), CoinTributaryBean.class);
                if (coinTributary == null) {
                    return;
                }
                CoinTributaryData list = coinTributary.getList();
                if (list == null) {
                    showSuccess(false);
                    return;
                }
                List<CoinTributaryInfo> data = list.getData();
                // An empty page 1 means there are no members at all and shows the empty layout; an
                // empty later page marks the end of the list so load-more stops.
                if (data == null || data.size() <= 0) {//数据为空
                    if (mCurrentPage == 1) {
                        showSuccess(false);
                        return;
                    }
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    iv_view_state.setVisibility(View.GONE);
                    return;
                }
                if (mMyTeamMemberAdapter != null) {
                    if (mCurrentPage == 1) {
                        mMyTeamMemberAdapter.setNewData(data);
                        // The total comes from the response rather than from the row count and is
                        // refreshed only on page 1.
                        tv_total_person.setText(String.format("共%s人", list.getTotal()));
                    } else {
                        mMyTeamMemberAdapter.addData(data);
                    }
                } else {
                    // Fallback when no adapter exists yet: the first non-empty page becomes its
                    // data, and the current sort field is passed on.
                    mMyTeamMemberAdapter = new MyTeamMemberAdapter(data, mType);
                    mMyTeamMemberAdapter.updateOrderType(finalOrder_by);
                    mRecyclerView.setAdapter(mMyTeamMemberAdapter);
                }
                showSuccess(true);
            }

            @Override
            public void onError(ApiException error) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                // Only a failed load-more rolls the page back: page 3 fails, mCurrentPage returns
                // to 2, and the next gesture asks for page 3 again.
                if (isAuto && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishLoadMore();
                // An error on page 1 hides the list and shows the empty layout; a failed later
                // page keeps the rows already shown.
                if (!isAuto) {
                    showSuccess(false);
                }
            }
        });
    }

    /**
     * Toggles between the list with its total count and the empty-data layout, so the two are
     * never shown together.
     */
    private void showSuccess(boolean isShow) {
        if (isShow) {
            tv_total_person.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_no_data_layout.setVisibility(View.GONE);
        } else {
            tv_total_person.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            tv_no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging to page 1 and clears the no-more-data flag so load-more works again after the
     * list had ended; the page-1 reply then replaces the rows.
     */
    private void refreshData() {
        if (mList == null) {
            return;
        }
        mCurrentPage = 1;
        mSmartRefreshLayout.setNoMoreData(false);
        getPayTribute(false);
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.MINE_TEAM_MEMBER_ORDER == event.getType()) {
            // An order change that arrives while a request is pending is dropped rather than
            // queued.
            if (isLoading) {
                return;
            }
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Maps a tab label to the source code sent to the server and reloads page 1 at once; an
     * unknown label keeps the previous mType but still reloads, and the sequence check discards
     * any reply still pending.
     */
    public void setSelect(String mType_Str) {
        if ("全 部".equals(mType_Str)) {
            mType = 0;
        } else if ("会 员".equals(mType_Str)) {
            mType = 1;
        } else if ("商 家".equals(mType_Str)) {
            mType = 4;
        } else if ("支付宝".equals(mType_Str)) {
            mType = 2;
        } else if ("微 信".equals(mType_Str)) {
            mType = 3;
        }
        refreshData();
    }

    /**
     * Position 1 shows the state icon and removes the side margins of the total text, position 2
     * hides the icon and uses 12dp margins, and any other value shows the icon with 12dp margins.
     */
    public void setViewState(int position) {
        // A ClassCastException when the parent is not a LinearLayout, or a NullPointerException
        // before initView, is printed and ignored.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_total_person.getLayoutParams();
            if (position == 1) {
                iv_view_state.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);
                tv_total_person.setLayoutParams(layoutParams);
            } else if (position == 2) {
                iv_view_state.setVisibility(View.GONE);
                layoutParams.setMargins(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                tv_total_person.setLayoutParams(layoutParams);
            } else {
                iv_view_state.setVisibility(View.VISIBLE);
                layoutParams.setMargins(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                tv_total_person.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
