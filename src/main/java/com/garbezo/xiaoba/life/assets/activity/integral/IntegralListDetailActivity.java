/*
 * Shows a paged list of integral records that can be narrowed by three tabs and a type filter
 * popup. The launch "type" is filled in before the views exist, then initView builds the views,
 * requests the filter types and clicks a tab in code to start the first load. Tab clicks, filter
 * choices and pull-to-refresh all go through refreshData into httpIntegralList. Load-more calls
 * httpIntegralList directly after moving to the next page. mCurrentPage, mList and mRequestSeq are
 * shared by these paths and by the reply callbacks.
 */
package com.garbezo.xiaoba.life.assets.activity.integral;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.MyIntegralListAdapter1;
import com.garbezo.xiaoba.life.assets.api.MyIntegralListApi;
import com.garbezo.xiaoba.life.assets.api.MyIntegralTypeApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsIntegralListBean;
import com.garbezo.xiaoba.life.assets.bean.IntegralDetailTypeBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.AssetsIntegralTypePopup;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralListDetailActivity extends AbstractTitleBarActivity {

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView, which reads type to choose the starting tab.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_integral_list;
    }

    private MultipleStateLayout mMultipleStateLayout;
    private RecyclerView mRecyclerView;
    /**
     * One-based page sent as pageNum. refreshData resets it, load-more raises it, and a failed
     * request lowers it again.
     */
    private int mCurrentPage = 1;
    // Counts list requests, so that only the reply to the latest one is applied.
    private int mRequestSeq = 0;
    // 10 = refresh, 20 = load more
    private int refreshFlag = 0;
    /**
     * The same list instance is handed to the adapter and passed back through setNewData, so
     * changes here are what the adapter shows.
     */
    private List<AssetsIntegralListBean.DataBean.ListBean> mList = new ArrayList<>();
    private SmartRefreshLayout mSmartRefreshLayout;
    private MyIntegralListAdapter1 mMyIntegralListAdapter1;

    /**
     * Index 0, 1 and 2 match tv_tab1, tv_tab2 and tv_tab3, which stand for all records, type "A"
     * and type "B".
     */
    private View[] veList = new View[3];
    private TextView[] tvList = new TextView[3];
    private TextView tv_type_choose;
    String type;

    private List<IntegralDetailTypeBean.DataBean> mTypeListBean;
    /**
     * Empty means no typeCode parameter is sent.
     */
    private String mSelectedId = "";
    private AssetsIntegralTypePopup mAssetsIntegralTypePopup;

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();

        initViews();
        getIntegralTypeList();

        // Any other value, including null, selects the first tab. For example, type "B" clicks
        // tvList[2], which sets type to "B" and loads page 1.
        if ("A".equals(type))
            onClick(tvList[1]);
        else if ("B".equals(type))
            onClick(tvList[2]);
        else
            onClick(tvList[0]);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onError rolls it back if the
                // request fails.
                mCurrentPage++;
                refreshFlag = 20;
                httpIntegralList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFlag = 10;
                // Empties the list before the request so that stale rows do not stay on screen
                // while page 1 loads.
                if (mList != null) {
                    mList.clear();
                    if (mMyIntegralListAdapter1 != null) {
                        mMyIntegralListAdapter1.notifyDataSetChanged();
                    }
                }
                refreshData();
            }
        });
    }

    private void initViews() {

        tvList[0] = findViewById(R.id.tv_tab1);
        tvList[1] = findViewById(R.id.tv_tab2);
        tvList[2] = findViewById(R.id.tv_tab3);
        veList[0] = findViewById(R.id.view1);
        veList[1] = findViewById(R.id.view2);
        veList[2] = findViewById(R.id.view3);

        tv_type_choose = findViewById(R.id.tv_type_choose);

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2, 0));

        // Stays in the loading state until the first reply calls showSuccess or showFailure.
        mMultipleStateLayout.showLoading();

        mMyIntegralListAdapter1 = new MyIntegralListAdapter1(activity, mList);
        mRecyclerView.setAdapter(mMyIntegralListAdapter1);
        addClickListener(R.id.iv_back, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.ll_type_choose);
    }

    private void httpIntegralList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", "20");
        // The first tab sets type to "", so no type parameter is sent for it.
        if (type.equals("A") || type.equals("B"))
            map.put("type", type);
        if (!TextUtils.isEmpty(mSelectedId))
            map.put("typeCode", mSelectedId);

        // Each request takes the next number, and a reply is applied only if no newer request has
        // started. For example, a tab click sends seq 3 and a quick refresh sends seq 4; the late
        // reply to 3 is then dropped.
        final int seq = ++mRequestSeq;
        HttpUtils.doHttp(this, new MyIntegralListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (seq != mRequestSeq)
                    return;
                // Ends the load-more spinner on every successful reply to the latest request,
                // whether or not rows arrived.
                mSmartRefreshLayout.finishLoadMore();
                AssetsIntegralListBean.DataBean data = commonBean.getDataAsBean(AssetsIntegralListBean.DataBean.class);
                if (data != null) {
                    List<AssetsIntegralListBean.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        ReorganizeDataUtil.reorganizeAssetsIntegralInfo(list);
                        // Page 1 replaces the rows; later pages append to them.
                        if (mCurrentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(list);
                        mMyIntegralListAdapter1.setNewData(mList);
                        mMyIntegralListAdapter1.notifyDataSetChanged();
                        mMultipleStateLayout.showSuccess();
                    } else if (mCurrentPage == 1) {
                        mList.clear();
                        mMyIntegralListAdapter1.setNewData(mList);
                        mMyIntegralListAdapter1.notifyDataSetChanged();
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A reply without data ends the refresh spinner and shows the placeholder,
                    // even if rows from earlier pages are present.
                    mSmartRefreshLayout.finishRefresh();
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
                if (data != null)
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, mCurrentPage, data.getLast_page());
            }

            @Override
            public void onError(ApiException e) {
                if (seq != mRequestSeq)
                    return;
                // Ends both spinners as failed, because the reply could belong to either gesture.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Rolls back the load-more increment so the next load-more asks for the same page.
                // For example, if page 3 fails, the page goes back to 2 and the next load-more
                // requests 3 again.
                if (mCurrentPage > 1)
                    mCurrentPage--;
                // Rows already shown are kept, and the placeholder appears only when the list is
                // empty.
                if (mList.isEmpty())
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The click that initView makes in code also passes through this check.
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_tab1 || id == R.id.tv_tab2 || id == R.id.tv_tab3) {
            setTabSelect(id);
            // tv_tab2 maps to "A", tv_tab3 to "B", and tv_tab1 to "", which httpIntegralList
            // treats as no type filter.
            if (id == R.id.tv_tab2)
                type = "A";
            else if (id == R.id.tv_tab3)
                type = "B";
            else
                type = "";

            refreshData();
        } else if (id == R.id.ll_type_choose) {
            showDetailTypePop(tv_type_choose);
        }
    }

    private void setTabSelect(int id) {
        // Relies on both arrays having been filled with three views by initViews.
        for (int i = 0; i < 3; i++) {
            if (tvList[i].getId() == id) {
                tvList[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                veList[i].setVisibility(View.VISIBLE);
            } else {
                tvList[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                veList[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showDetailTypePop(View v) {
        // The popup is reused across openings, so its listener is attached only once.
        if (mAssetsIntegralTypePopup == null) {
            // Built with the type list held at this opening; a type list that arrives later
            // drops the popup, so the next opening builds it again.
            mAssetsIntegralTypePopup = new AssetsIntegralTypePopup(this, false, mTypeListBean);
            mAssetsIntegralTypePopup.setListener(new AssetsIntegralTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    // The chosen id becomes the typeCode parameter. An empty id clears the filter
                    // and restores the "筛选" label.
                    mSelectedId = selectedId;
                    if (!TextUtils.isEmpty(selectedName))
                        tv_type_choose.setText(selectedName);
                    else
                        tv_type_choose.setText("筛选");

                    refreshData();
                }
            });
        }

        // Replaced on each opening with a listener that does nothing.
        mAssetsIntegralTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown below the "choose type" text, 35 pixels lower.
        mAssetsIntegralTypePopup.showAsDropDown(v, 0, 35);
    }

    private void getIntegralTypeList() {
        MyIntegralTypeApi api = new MyIntegralTypeApi();

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Only a reply with code 0 updates the type list. Any other code, like onError,
                // leaves the popup with the list it already had, or with null.
                if (response.getCode() == 0) {
                    IntegralDetailTypeBean bean = JsonUtils.fromJson(response.getJson(), IntegralDetailTypeBean.class);
                    mTypeListBean = bean.getData();
                    // Drops any popup built from the older list so that the next showDetailTypePop
                    // rebuilds it with the new types.
                    mAssetsIntegralTypePopup = null;
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void refreshData() {
        mCurrentPage = 1;
        // Clears the no-more-data mark so that load-more works again after a tab, filter or pull
        // change.
        mSmartRefreshLayout.resetNoMoreData();
        httpIntegralList();
    }
}
