/*
 * Shows a paged list of past group-buy activities for one shop. onCreate builds the views first
 * and then requests page 1. Pull-to-refresh restarts at page 1, and scrolling to the end asks for
 * the next page. Every request goes through getListData, whose callback does one of three things:
 * it replaces the list for page 1, appends rows for later pages, or shows a placeholder or the
 * end-of-data state. mCurrentPage is state shared by the listener, refreshData and both callbacks.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanPreviousPeriodListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.BuyingListApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 往期购买
 */
public class PreviousPeriodActivity extends BaseActivity {


    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    /**
     * A 1-based page number sent as "page". onLoadMore raises it, refreshData resets it to 1, and
     * onError steps it back after a failed later page.
     */
    private int mCurrentPage = 1;
    /**
     * The adapter is built on this list, and onSuccess clears it or appends to it in step with the
     * adapter's own data.
     */
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> PinTuanList = new ArrayList<>();
    private PinTuanPreviousPeriodListAdapter mAdapter;

    /**
     * This field is package-private so the generated injector can assign it. If it is null or
     * empty, getListData replaces it with "0".
     */
    String shopId;
    /**
     * Read again on every request, so a login or logout between pages changes the member_id that
     * is sent.
     */
    private UserInfoBean mUserInfoBean;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_previous_period;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the request callbacks use
        // mSmartRefreshLayout, multiple_state and mAdapter.
        initView();
        initData();
    }

    private void initView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        // With auto load-more on, reaching the bottom of the list fires onLoadMore without an
        // extra pull gesture.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The list starts empty, so the first rows appear only when the page-1 response arrives.
        mAdapter = new PinTuanPreviousPeriodListAdapter(PinTuanList, activity);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If page 2 fails, onError sets it
                // back to 1, so the next load-more asks for page 2 again.
                mCurrentPage = mCurrentPage + 1;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        addClickListener(R.id.iv_back);
    }

    private void refreshData() {
        mCurrentPage = 1;
        // This clears the no-more-data state that an empty later page set through
        // finishLoadMoreWithNoMoreData. Without it, load-more would stay stopped after a refresh.
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }

    private void initData() {
        getListData();
    }


    /**
     * Builds the query and sends it. For example, with no shopId, page 2 and no logged-in user,
     * the query is type=1, status=3, self_id=0, size=10, page=2, member_id="". The fixed type and
     * status values are sent on every call.
     */
    public void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("status", "3");
        if (TextUtils.isEmpty(shopId)) {
            // The "0" is written back to the field, so later pages reuse it without checking
            // again.
            shopId = "0";
        }
        map.put("self_id", shopId);
        map.put("size", "10");//每页显示条数
        map.put("page", String.valueOf(mCurrentPage));//第几页
        mUserInfoBean = UserServiceUtils.obtainUserInfo();

        if (mUserInfoBean != null) {
            map.put("member_id", String.valueOf(mUserInfoBean.getInfos().getMember_id()));
        } else {
            // An empty member_id is sent rather than leaving the key out, so the query always has
            // the same keys.
            map.put("member_id", "");

        }
        BuyingListApi buyingListApi = new BuyingListApi(map);
        buyingListApi.setShowProgress(true);
        buyingListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity,
                buyingListApi
                , false, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // Both finish calls run on every response, because the callback cannot
                        // tell whether a refresh or a load-more started the request. Whichever
                        // indicator is running stops.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        PinTuanHuoDongListBean pinTuanHuoDongListBean = bean.getDataAsBean(PinTuanHuoDongListBean.class);
                        if (pinTuanHuoDongListBean != null) {
                            PinTuanHuoDongListBean.ActivitiesBean activitiesBean = pinTuanHuoDongListBean.getActivities();
                            if (activitiesBean.getData().size() > 0) {
                                multiple_state.showSuccess();
                                // On page 1 the rows replace the list, so stale rows from before a
                                // refresh are dropped. Later pages are appended.
                                if (mCurrentPage == 1) {
                                    PinTuanList.clear();
                                    PinTuanList.addAll(activitiesBean.getData());
                                    mAdapter.setNewData(activitiesBean.getData());
                                } else {
                                    PinTuanList.addAll(activitiesBean.getData());
                                    mAdapter.addData(activitiesBean.getData());
                                }
                            } else {
                                // An empty first page shows the empty-state placeholder. An empty
                                // later page only marks the end of the data, so the rows already
                                // loaded stay visible.
                                if (mCurrentPage == 1)
                                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                                else {
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A response whose data cannot be parsed into the bean shows the
                            // format-error placeholder, whatever the page.
                            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "数据格式错误");
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore so that a failed page is requested
                        // again. The guard keeps the page at 1 or above when a refresh fails.
                        if (mCurrentPage > 1) {
                            mCurrentPage = mCurrentPage - 1;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A second tap that follows quickly is ignored before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
