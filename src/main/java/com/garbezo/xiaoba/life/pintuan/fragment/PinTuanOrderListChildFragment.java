/*
 * Shows one tab of the user's group-buying orders as a paged list, filtered by the groupType and
 * status that getInstance stores in the fragment arguments. onCreateView reads those arguments,
 * binds the views, installs the refresh and load-more listener, then requests page 1. Every
 * request goes through getListData, which reads the shared mCurrentPage counter: refresh resets it
 * to 1, load-more raises it first, and a failed request lowers it again. Each response either
 * replaces or extends PinTuanList and the adapter, switches the empty state, and updates the
 * notice banner from the remaining count sent with each page.
 */
package com.garbezo.xiaoba.life.pintuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanOrderListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.MyGroupBuyingListApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanMyOrderListBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinTuanOrderListChildFragment extends BaseFragment {

    private TextView tv_title1, tv_title2;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private boolean isHidden = false;

    private PinTuanOrderListAdapter orderListAdapter;
    /**
     * List handed to the adapter at construction; getListData clears it on page 1 and appends to
     * it on later pages, matching the adapter calls.
     */
    private List<PinTuanMyOrderListBean.DataBean.ListBean> PinTuanList = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; refresh puts it back to 1 and only load-more raises it.
     */
    private int mCurrentPage = 1;

    /**
     * Order status tab from the "status" argument, sent as the request's "type" and also checked
     * by setNoticeNumber.
     */
    private int status = 0;
    private MultipleStateLayout multiple_state;
    private LinearLayout linearLayoutNotice;
    private TextView tvNoticeNumber;
    private int groupType = 0;
    /**
     * Remaining count parsed from surplus_nums on every successful response.
     */
    private int noticeNumber = 0;

    /**
     * Both filters go into the arguments bundle so initView can read them back, also after the
     * system recreates the fragment.
     */
    public static PinTuanOrderListChildFragment getInstance(int groupType, int status) {
        PinTuanOrderListChildFragment pintuanListFragment = new PinTuanOrderListChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_type", groupType);
        bundle.putInt("status", status);
        pintuanListFragment.setArguments(bundle);
        return pintuanListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView has to run first, because the listener and the first request use the refresh
        // layout, list and filters it sets up.
        initView(view);
        initListener();
        initData();
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_order_list_child;
    }

    private void initView(View view) {
        // Expects the bundle built by getInstance; a key missing from it reads as 0.
        groupType = getArguments().getInt("group_type");
        status = getArguments().getInt("status");
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        linearLayoutNotice = (LinearLayout) findViewById(R.id.ll_panic_notice);
        tvNoticeNumber = (TextView) findViewById(R.id.tv_panic_notice_number);

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter starts from the still-empty PinTuanList, and later pages reach it through
        // setNewData and addData.
        orderListAdapter = new PinTuanOrderListAdapter(activity, PinTuanList);
        mRecyclerView.setAdapter(orderListAdapter);
    }


    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes this on failure so the
                // same page is asked for again.
                mCurrentPage++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /*****
     * 获取数据
     */

    private void initData() {
        getListData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }

    private void refreshData() {
        mCurrentPage = 1;
        // Clears the no-more-data state set when an earlier later page came back empty, so
        // load-more works again after a refresh.
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }


    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupType", groupType);
        map.put("type", String.valueOf(status));
        // Fixed page size of 10; paging only stops when a later page returns zero items, not when
        // it returns fewer than 10.
        map.put("size", "10");
        map.put("page", String.valueOf(mCurrentPage));
        MyGroupBuyingListApi goodsListApi = new MyGroupBuyingListApi(map);
        goodsListApi.setShowProgress(true);
        goodsListApi.setUseProgressWrapStyle(true);

        // The host activity is cast to BaseActivity, so this fragment must live inside one.
        HttpUtils.doHttp((com.garbezo.xiaoba.life.activity.BaseActivity) activity, goodsListApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both finish calls run on every success, since either gesture may have started
                // this request.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                PinTuanMyOrderListBean pinTuanMyOrderListBean = JsonUtils.fromJson(commonBean.getJson(), PinTuanMyOrderListBean.class);
                if (pinTuanMyOrderListBean != null) {
                    PinTuanMyOrderListBean.DataBean data = pinTuanMyOrderListBean.getData();
                    // surplus_nums arrives as text and is parsed as a decimal integer; the banner
                    // updates even when the page has no items.
                    noticeNumber = Integer.parseInt(data.getSurplus_nums());
                    setNoticeNumber();

                    if (data.getList().size() > 0) {
                        multiple_state.showSuccess();
                        // Page 1 replaces the content, as after a refresh; later pages append, so
                        // page 3 with 4 items grows a 20-item list to 24.
                        if (mCurrentPage == 1) {
                            PinTuanList.clear();
                            PinTuanList.addAll(data.getList());
                            orderListAdapter.setNewData(data.getList());
                        } else {
                            PinTuanList.addAll(data.getList());
                            orderListAdapter.addData(data.getList());
                        }
                    } else {
                        // An empty first page shows the empty placeholder, while an empty later
                        // page only stops further load-more.
                        if (mCurrentPage == 1) {
                            multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "您还没有相关数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A response that does not parse shows the same empty placeholder, whatever
                    // page was requested.
                    multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "您还没有相关数据");
                }

            }

            @Override
            public void onError(ApiException e) {
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Rolls back the load-more increment: page 3 failing returns the counter to 2, so
                // the next load-more asks for 3 again. Page 1 is never lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });
    }

    private void setNoticeNumber() {
        // The banner shows only for groupType 1 on status tabs 0 and 3; every other combination
        // hides it.
        if (groupType == 1 && (status == 0 || status == 3)) {
            linearLayoutNotice.setVisibility(View.VISIBLE);
            // A count of zero shows the message that the temporary partner status is already
            // obtained; otherwise the count is put into the prompt, so 2 asks for two more
            // successful grabs.
            if (noticeNumber == 0) {
                tvNoticeNumber.setText("已获得免费临时合伙人身份！下单获取更多额度吧！");
            } else {
                tvNoticeNumber.setText(String.format("再抢中%s次商品，即可免费获得临时合伙人身份！", noticeNumber));
            }
        } else {
            linearLayoutNotice.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated taps are dropped before any id is checked.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // Only the back button is handled here, and it closes the host activity.
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
