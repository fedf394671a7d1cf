/*
 * Shows a paged list of orders requested with a fixed status of "10" under the title 待结算明细, with
 * pull-to-refresh, load-more, an empty state and a help dialog. onCreate binds the layout, then
 * initView hands the shared mList to the adapter, initListener hooks up the title bar and refresh
 * layout, and initData asks for page 1. Every load goes through getPayOrderList, which reads
 * mCurrentPage as the page to fetch. On success it replaces mList for page 1 or appends to it for
 * later pages, then notifies the adapter. mList is only cleared and appended, never reassigned, so
 * the adapter built on it keeps seeing the current rows.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallForTheAccountOrderAdapter;
import com.garbezo.xiaoba.life.threemall.api.MyOrderListApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityForTheAccountDetailBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待结算明细
 */
public class ThreeMallForTheAccountDetailActivity extends BaseActivity {

    private ThreeMallActivityForTheAccountDetailBinding mThreeMallActivityForTheAccountDetailBinding;
    private ThreeMallForTheAccountOrderAdapter mThreeMallForTheAccountOrderAdapter;
    /**
     * Sent as page_size; load-more stops only when a later page comes back empty, not when a page
     * holds fewer than this many items.
     */
    private int PAGE_SIZE = 10;
    /**
     * One-based page number; load-more raises it before the request and onError lowers it again,
     * so after a failure it names the last page that loaded.
     */
    private int mCurrentPage = 1;
    private boolean isLoading = false;
    private List<ThreeMallOrderBean.ThreeMallOrderInfo> mList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreate sets the content view through DataBindingUtil instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding must exist before initView, initListener and initData run, since they all
        // reach the views through it.
        mThreeMallActivityForTheAccountDetailBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_for_the_account_detail);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.tvTitle.setText("待结算明细");
        mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        // The text is empty so only the help-icon drawable shows; a tap reaches the tv_operate
        // branch of onClick.
        mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.tvOperate.setText("");
        ViewUtils.setRightDrawable(mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.tvOperate, R.mipmap.three_mall_icon_help_tip);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityForTheAccountDetailBinding.recyclerview);
        // The adapter gets mList itself, so later clear/addAll calls followed by
        // notifyDataSetChanged update the list without building a new adapter.
        mThreeMallForTheAccountOrderAdapter = new ThreeMallForTheAccountOrderAdapter(activity, mList);
        mThreeMallActivityForTheAccountDetailBinding.recyclerview.setAdapter(mThreeMallForTheAccountOrderAdapter);
    }

    private void initListener() {
        mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityForTheAccountDetailBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.setEnableRefresh(true);
        mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.setEnableLoadMore(true);
        mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page first makes getPayOrderList fetch the next one: after page 1
                // the request asks for page 2, and onError sets it back to 1 if that fails.
                mCurrentPage++;
                getPayOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Clears the rows and notifies the adapter at once so old items vanish during the reload. It
     * also resets the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more works
     * again.
     */
    private void refreshData() {
        mCurrentPage = 1;
        mList.clear();
        mThreeMallForTheAccountOrderAdapter.notifyDataSetChanged();
        mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.resetNoMoreData();
        getPayOrderList();
    }

    /**
     * Unlike refreshData, this neither notifies the adapter nor resets the no-more-data state; the
     * old rows stay on screen until the page-1 response replaces them.
     */
    private void initData() {
        mCurrentPage = 1;
        if (mList != null) {
            mList.clear();
        }
        getPayOrderList();
    }

    public void getPayOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "10");
        map.put("page", String.valueOf(mCurrentPage));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        MyOrderListApi api = new MyOrderListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(final CommonBean data) {
                // The callback does not know whether it answers a refresh or a load-more, so it
                // stops both indicators.
                mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.finishRefresh();
                mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.finishLoadMore();
                ThreeMallOrderBean bean = data.getDataAsBean(ThreeMallOrderBean.class);
                if (bean != null) {
                    List<ThreeMallOrderBean.ThreeMallOrderInfo> list = bean.getList();
                    if (list != null && list.size() > 0) {
                        mThreeMallActivityForTheAccountDetailBinding.multipleState.showSuccess();
                        // Page 1 replaces the whole list rather than appending, so a reload never
                        // stacks new rows onto old ones.
                        if (mCurrentPage == 1) {
                            mList.clear();
                            mList.addAll(list);
                        } else {
                            mList.addAll(list);
                        }
                        mThreeMallForTheAccountOrderAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page 1 shows the empty-order state. An empty later page only
                        // marks the footer as having no more data, and mCurrentPage stays on that
                        // empty page number.
                        if (mCurrentPage == 1) {
                            mThreeMallActivityForTheAccountDetailBinding.multipleState.showFailure(R.mipmap.three_mall_no_order_icon, "暂时没有订单，快去逛逛吧～");
                        } else {
                            mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // When getDataAsBean yields null, a format-error state replaces the list.
                    mThreeMallActivityForTheAccountDetailBinding.multipleState.showFailure(R.mipmap.common_placeholder_empty_default, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException error) {
                // The page is rolled back so the next load-more asks for the same page again. For
                // example, if going from page 2 to 3 fails, the page returns to 2 and the next
                // attempt again asks for 3. Page 1 is never lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.finishRefresh();
                mThreeMallActivityForTheAccountDetailBinding.smartRefreshLayout.finishLoadMore();
                mThreeMallActivityForTheAccountDetailBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    /**
     * Builds the adapter only if none exists; otherwise it just notifies the existing one. The
     * scroll listener it adds asks for the next page when scrolling stops near the end of the
     * list.
     */
    private void initAdapter() {
        if (mThreeMallForTheAccountOrderAdapter == null) {
            mThreeMallForTheAccountOrderAdapter = new ThreeMallForTheAccountOrderAdapter(activity, mList);
            mThreeMallActivityForTheAccountDetailBinding.recyclerview.setAdapter(mThreeMallForTheAccountOrderAdapter);
            mThreeMallActivityForTheAccountDetailBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；由于用户的操作，屏幕产生惯性滑动时为2
                        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();
                        System.out.println("---lastVisibleItem:" + lastVisibleItem + "   totalItemCount:" + totalItemCount);
                        // With 10 items the threshold is 10 - 3 = 7, so once the item at position
                        // 7 or later is fully visible when scrolling stops, the next page is
                        // requested.
                        if (lastVisibleItem >= (totalItemCount - 3) && !isLoading) {
                            mCurrentPage++;
                            getPayOrderList();
                        }
                    }
                }
            });
        } else {
            mThreeMallForTheAccountOrderAdapter.notifyDataSetChanged();
        }
    }

    public void showHelpTipDialog() {
        // Skips the dialog when the activity is gone or destroyed, since a dialog cannot be
        // attached to it then.
        if (activity != null && !isDestroyed()) {
            DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_for_the_account_help_tip, activity, false)
                    .findViewById(R.id.find_layout).setOnClickListener(view12 -> DialogFactory.getInstance().dismissDialog());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A repeated tap inside the fast-double-click window returns here, after the base class
        // has already seen the click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == (R.id.iv_back)) {
            finish();
        } else if (id == (R.id.tv_operate)) {//帮助提示
            showHelpTipDialog();
        }
    }
}
