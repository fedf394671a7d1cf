/*
 * Shows a paged list of team reward records, loading either member or shop coin data depending on
 * the "type" intent extra that the router injects into mType before the views are built. initData
 * requests the first page, pull-to-refresh resets to page 1 and empties the list, and load-more
 * advances the page. Both gestures go through getHttpData. Its success handlers append each page
 * to the one list shared with the adapter. Its shared error handler rolls back the page and ends
 * the refresh or load-more animation according to refreshflag.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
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
import com.garbezo.xiaoba.life.mine.adapter.MyTeamDetailAdapter;
import com.garbezo.xiaoba.life.mine.api.MemberCoinApi;
import com.garbezo.xiaoba.life.mine.api.ShopCoinApi;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamDetailActivity extends AbstractTitleBarActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout mMultipleStateLayout;
    private RecyclerView mRecyclerView;
    /**
     * 1-based page number sent as "page". Load-more raises it before the request, and onPageError
     * lowers it again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Sent as the "pageSize" request value, so each request asks for ten records.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Marks which gesture started the pending request: 0 for the first load from initData, 10 for
     * pull-to-refresh and 20 for load-more. It is passed to SmartRefreshHelper and read by
     * onPageError to decide which animation to finish.
     */
    private int refreshflag = 0;
    /**
     * Backing list shared with the adapter. Pages are appended to it in place, so the adapter only
     * needs notifyDataSetChanged after each change.
     */
    private List<CoinTributaryBean.CoinTributaryInfo> mList = new ArrayList<>();
    /**
     * Created on the first successful response, so it stays null until then, and the refresh
     * listener and the success handlers check for that.
     */
    private MyTeamDetailAdapter mMyTeamDetailAdapter;

    /**
     * 团队类型（0会员团队，1商家团队）
     */
  String mType;

  @Override
  protected void onCreateViewBefore() {
    // Injects mType here, before views and data load, because getHttpData reads it on the very
    // first request.
    UIRouterUtils.autowire(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutRes() {
        return R.layout.mine_activity_my_team_detail;
    }

    @Override
    public void initView() {
        showTitleBar("奖励");
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multipleStateLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerView.VERTICAL, ConvertUtils.dp2px(12)));
        mMultipleStateLayout.showLoading();
    }

    @Override
    public void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, this asks for page 3; if that request fails,
                // onPageError sets the page back to 2.
                currentPage++;
                refreshflag = 20;
                getHttpData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshflag = 10;
                // The old rows are removed and the adapter is told at once, so the list shows
                // empty until page 1 arrives again.
                mList.clear();
                if (mMyTeamDetailAdapter != null) {
                    mMyTeamDetailAdapter.notifyDataSetChanged();
                }
                getHttpData();
            }
        });
    }

    @Override
    public void initData() {
        getHttpData();
    }

    private void getHttpData() {
        // Only "0" selects the member list; any other value, such as "1", loads the shop list.
        if (mType.equals("0")) {
            getMemberList();
        } else {
            getBusinessList();
        }
    }

    private void getMemberList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("page", String.valueOf(currentPage));
        MemberCoinApi memberCoinApi = new MemberCoinApi(map);
        HttpUtils.doHttp(activity, memberCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Three levels can be missing. A null bean shows the empty state, a null inner
                // list object leaves the state layout and refresh header untouched, and a null or
                // empty page adds nothing.
                CoinTributaryBean dataAsBean = commonBean.getDataAsBean(CoinTributaryBean.class);
                if (dataAsBean != null) {
                    CoinTributaryBean.CoinTributaryData coinTributaryData = dataAsBean.getList();
                    if (coinTributaryData != null) {
                        List<CoinTributaryBean.CoinTributaryInfo> data = coinTributaryData.getData();
                        if (data != null && data.size() > 0) {
                            mList.addAll(data);
                        }
                        // The empty state depends on all rows loaded so far, not on this page
                        // alone, so an empty later page keeps the earlier rows visible.
                        if (mList.size() > 0) {
                            mMultipleStateLayout.showSuccess();
                        } else {
                            mMultipleStateLayout.showFailure("暂无数据");
                        }
                        if (mMyTeamDetailAdapter == null) {
                            // The "0" tells the adapter these are member records; the shop branch
                            // passes "1".
                            mMyTeamDetailAdapter = new MyTeamDetailAdapter(mList, "0");
                            mRecyclerView.setAdapter(mMyTeamDetailAdapter);
                        } else {
                            mMyTeamDetailAdapter.notifyDataSetChanged();
                        }
                        // Receives the raw page, possibly null or empty, together with the gesture
                        // flag so the helper can end the matching animation.
                        SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, data);
                    }
                } else {
                    mMultipleStateLayout.showFailure("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                onPageError(error);
            }
        });
    }

    /**
     * Mirrors getMemberList step by step but calls ShopCoinApi and passes "1" to the adapter. A
     * change to how one branch handles empty pages or states needs the same change here.
     */
    private void getBusinessList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("page", String.valueOf(currentPage));
        ShopCoinApi shopCoinApi = new ShopCoinApi(map);
        HttpUtils.doHttp(activity, shopCoinApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                CoinTributaryBean dataAsBean = commonBean.getDataAsBean(CoinTributaryBean.class);
                if (dataAsBean != null) {
                    CoinTributaryBean.CoinTributaryData coinTributaryData = dataAsBean.getList();
                    if (coinTributaryData != null) {
                        List<CoinTributaryBean.CoinTributaryInfo> data = coinTributaryData.getData();
                        if (data != null && data.size() > 0) {
                            mList.addAll(data);
                        }
                        if (mList.size() > 0) {
                            mMultipleStateLayout.showSuccess();
                        } else {
                            mMultipleStateLayout.showFailure("暂无数据");
                        }
                        if (mMyTeamDetailAdapter == null) {
                            mMyTeamDetailAdapter = new MyTeamDetailAdapter(mList, "1");
                            mRecyclerView.setAdapter(mMyTeamDetailAdapter);
                        } else {
                            mMyTeamDetailAdapter.notifyDataSetChanged();
                        }
                        SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, data);
                    }
                } else {
                    mMultipleStateLayout.showFailure("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                onPageError(error);
            }
        });
    }

    /**
     * Shared onError of getMemberList and getBusinessList. Any request error replaces the list
     * with the empty state, even when earlier pages were loaded.
     */
    private void onPageError(ApiException error) {
        // Only a failed load-more undoes the page increment. A failed refresh stays on page 1, and
        // the first load (flag 0) finishes neither animation.
        if (refreshflag == 20) {
            currentPage--;
            mSmartRefreshLayout.finishLoadMore(false);
        } else if (refreshflag == 10) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        mMultipleStateLayout.showFailure("暂无数据");
        showToast(error.getDisplayMessage());
    }
}
