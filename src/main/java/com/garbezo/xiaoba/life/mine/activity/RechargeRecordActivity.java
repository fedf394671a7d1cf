/*
 * Lists the user's recharge records page by page, twenty at a time, with pull-to-refresh and
 * load-more. initView creates the adapter over mRechargeRecordList, and initData shows the loading
 * state and fetches page 1. Both gestures in initEvent change mCurrentPage and call
 * getRechargeRecordList again. The response handler clears the list only for page 1, appends any
 * returned rows, and chooses between the list, the empty placeholder and the no-more-data footer.
 * On error the page number is rolled back, so the same page is requested next time.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.RechargeRecordListApi;
import com.garbezo.xiaoba.life.component.bean.RechargeRecordBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.RechargeRecordAdapter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: <充值记录页面><br>
 */
public class RechargeRecordActivity extends AbstractTitleBarActivity {

    /**
     * Shared by reference with the adapter. Rows are added and cleared in place, and the adapter
     * is told after each change.
     */
    private List<RechargeRecordBean.RechargeRecordInfo> mRechargeRecordList = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private MultipleStateLayout mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;

    private RechargeRecordAdapter mRechargeRecordAdapter;

    /**
     * Sent as the "pageSize" request value.
     */
    private final String PAGE_SIZE = "20";
    /**
     * 1-based page of the pending or last request.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_recharge_record;
    }

    @Override
    protected void initView() {
        super.initView();
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multipleStateLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // The adapter exists before any data arrives, so the response handler can notify it
        // without a null check.
        mRechargeRecordAdapter = new RechargeRecordAdapter(mRechargeRecordList);
        mRecyclerView.setAdapter(mRechargeRecordAdapter);

        // Both gestures are switched on here; their listener is attached in initEvent.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("充值记录");
        mMultipleStateLayout.showLoading();
        getRechargeRecordList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rows already shown stay; the next page is appended by the response handler.
                mCurrentPage++;
                getRechargeRecordList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are kept until the page-1 response clears them, so a failed refresh
                // still shows them.
                mCurrentPage = 1;
                getRechargeRecordList();
            }
        });
    }

    /**
     * 获取充值记录列表
     */
    public void getRechargeRecordList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", PAGE_SIZE);
        RechargeRecordListApi rechargeRecordListApi = new RechargeRecordListApi(map);
        HttpUtils.doHttp(this, rechargeRecordListApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both animations are ended because the handler does not track which gesture
                // started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                RechargeRecordBean mRechargeRecordBean = JsonUtils.fromJson(commonBean.getData(), RechargeRecordBean.class);
                if (null != mRechargeRecordBean) {
                    // The first page replaces the old rows.
                    if (mCurrentPage == 1) {
                        mRechargeRecordList.clear();
                        mRechargeRecordAdapter.notifyDataSetChanged();
                    }
                    List<RechargeRecordBean.RechargeRecordInfo> list = mRechargeRecordBean.getList();

                    // Example: page 1 with 20 rows shows them. A later page with no rows keeps the
                    // earlier rows and shows the no-more-data footer. Page 1 with no rows shows
                    // the empty placeholder.
                    if (list != null && list.size() > 0) {
                        mRechargeRecordList.addAll(list);
                        mRechargeRecordAdapter.notifyDataSetChanged();
                        mMultipleStateLayout.showSuccess();
                    } else if (mCurrentPage == 1) {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A null bean shows the empty placeholder even if earlier pages are displayed.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment: if page 3 fails, mCurrentPage returns to 2 and
                // the next load-more asks for 3 again. A failed page 1 stays at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                // Rows from earlier pages stay visible; the placeholder appears only when nothing
                // is loaded.
                if (mRechargeRecordList.isEmpty()) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too quickly after the previous one are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

    }
}
