/*
 * Shows the member's activity messages as a paged list with pull-to-refresh and pull-to-load-more.
 * initView builds the list and initData loads page 1. Each listener callback sets mCurrentPage and
 * refreshFlag before calling getActivityList, and the request callback reads both fields to decide
 * whether to replace or append rows and how to finish the indicators. Tapping a row opens the
 * activity's H5 detail page in the in-app browser route. When no rows are shown, the empty state
 * offers a button that closes this screen.
 */
package com.garbezo.xiaoba.life.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.message.adapter.XbActivitiesAdapter;
import com.garbezo.xiaoba.life.message.api.XbActivityContentApi;
import com.garbezo.xiaoba.life.message.bean.XbActivityBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

/**
 * 销巴活动
 */
public class XbActivitiesActivity extends AbstractTitleBarActivity {

    // 当前页码
    private int mCurrentPage = 1;
    // 每页条数
    private final int PER_PAGE = 20;
    // 10: 刷新, 20: 加载更多
    private int refreshFlag = SmartRefreshHelper.PULL_REFRESH_FLAG;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MultipleStateLayout mMultipleStateLayout;
    private XbActivitiesAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.message_activity_xb_activities;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("销巴活动");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        // Gives the window an opaque background colour, which shows behind and between the list
        // rows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);

        // Sets a vertical linear layout on the list before the adapter is attached below.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mAdapter = new XbActivitiesAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError steps it back, so a failed
                // load-more asks for the same page again next time.
                mCurrentPage++;
                refreshFlag = SmartRefreshHelper.PULL_LOAD_MORE_FLAG;
                getActivityList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and sets the flag so the result replaces the whole
                // list instead of being appended.
                mCurrentPage = 1;
                refreshFlag = SmartRefreshHelper.PULL_REFRESH_FLAG;
                getActivityList();
            }
        });
        // 活动详情是H5页面，与消息中心网页里的活动详情同一地址
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the adapter's data, so the tap is
                // ignored then.
                XbActivityBean.ListBean item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail address is the fixed base with the item id appended, e.g. id 57 gives
                // the base followed by "57".
                bundle.putString("url", Html5Url.SYSTEM_ACTIVITY_NOTICE_DETAIL + item.getId());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "活动详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the field defaults (page 1, refresh flag), so the result replaces
        // the list and the progress indicator is shown.
        getActivityList();
    }

    private void getActivityList() {
        XbActivityContentApi api = new XbActivityContentApi(mCurrentPage, PER_PAGE);
        // Only the first page shows progress; later pages rely on the pull-to-load indicator.
        api.setShowProgress(mCurrentPage == 1);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                XbActivityBean bean = commonBean.getDataAsBean(XbActivityBean.class);
                if (refreshFlag == SmartRefreshHelper.PULL_REFRESH_FLAG) {
                    // On refresh the list is replaced even when the reply had no body or no list,
                    // so stale rows from an earlier load disappear.
                    mAdapter.setNewData(bean == null ? null : bean.getList());
                } else if (bean != null && bean.getList() != null) {
                    // On load-more, a page without a list leaves the rows already shown unchanged.
                    mAdapter.addData(bean.getList());
                }
                // The state is judged on all rows the adapter now holds, not on this page. An
                // empty page 3 after 40 rows still shows the list.
                if (mAdapter.getData().size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    showEmpty();
                }
                // Passes the requested page and the reply's last_page, or 0 when there is no body,
                // so the helper can compare the two when it finishes the refresh or load-more
                // indicator.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, mCurrentPage,
                        bean == null ? 0 : bean.getLast_page());
            }

            @Override
            public void onError(ApiException error) {
                // Undoes the increment from onLoadMore: a failed load of page 3 sets the page back
                // to 2. The check keeps the page at 1 or more.
                if (refreshFlag == SmartRefreshHelper.PULL_LOAD_MORE_FLAG && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                // Both indicators are finished because the failed request may have come from
                // either gesture.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // Rows already shown stay on screen after a failure. The empty state appears only
                // when the list holds nothing.
                if (mAdapter.getData().size() == 0) {
                    showEmpty();
                }
            }
        });
    }

    private void showEmpty() {
        // Used both for an empty reply and for a failure with no rows. The button finishes this
        // activity and returns to the previous screen.
        mMultipleStateLayout.showFailure(R.mipmap.common_no_message, "暂无活动消息", "去其他地方逛逛吧~", "上一级",
                new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        XbActivitiesActivity.this.finish();
                    }
                });
    }
}
