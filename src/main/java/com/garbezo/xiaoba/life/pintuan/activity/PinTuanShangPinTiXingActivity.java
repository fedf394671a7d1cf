/*
 * Shows a paged list of goods reminders with pull-to-refresh and load-more. onCreate builds the
 * views, registers clicks and requests page 1. Each request is built from mCurrentPage, which the
 * refresh and load-more callbacks change first. The response either replaces the list (page 1) or
 * appends to it (later pages), and switches the state layout between content, empty and error.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanShangPinTiXingListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.GoodsReminderApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanShangPinTiXingBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class PinTuanShangPinTiXingActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private PinTuanShangPinTiXingListAdapter mAdapter;
    private MultipleStateLayout multiple_state;
    /**
     * Mirrors the rows loaded so far in page order; cleared when page 1 arrives and appended to
     * for later pages.
     */
    private List<PinTuanShangPinTiXingBean.DataBean.ListBean> PinTuanList = new ArrayList<>();
    /**
     * One-based page number sent with every request; refresh resets it, load-more raises it and a
     * failed request lowers it again.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_shangpin_tixing_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleBar("商品提醒");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // The order matters: initView must create the adapter and find the views before
        // getListData's callback touches them.
        initView();
        initListener();
        getListData();

    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        multiple_state = findViewById(R.id.multiple_state);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so getListData asks for the next page;
                // onError undoes this if the request fails.
                mCurrentPage++;
                getListData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, which replaces the list rather than appending to
                // it.
                refreshData();
            }


        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the shared PinTuanList; later pages reach it through setNewData
        // and addData.
        mAdapter = new PinTuanShangPinTiXingListAdapter(PinTuanList, activity);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshData() {
        mCurrentPage = 1;
        // Clears the no-more-data flag left by an empty later page, so load-more works again after
        // a refresh.
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }

    @Override
    protected void onCreateViewBefore() {
        // Autowires router parameters into this activity before the view is created.
        UIRouterUtils.autowire(this);
    }

    private void initListener() {
        // Registers the two tab layouts with the base click handling; onClick here only passes on
        // to super.
        addClickListener(R.id.tab_home_layout, R.id.tab_mine_layout);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    public void getListData() {
        Map<String, String> params = new HashMap<>();
        // Pages hold 10 rows each, so page n asks for rows 10*(n-1)+1 to 10*n.
        params.put("size", "10");
        params.put("page", String.valueOf(mCurrentPage));
        GoodsReminderApi api = new GoodsReminderApi(params);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both indicators are closed on every response, because the request may have come
                // from either gesture or from onCreate.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                // A null result means the JSON could not be parsed into the bean, and the
                // data-format error placeholder is shown.
                PinTuanShangPinTiXingBean storeCategoryBean = JsonUtils.fromJson(bean.getJson(), PinTuanShangPinTiXingBean.class);
                if (storeCategoryBean != null) {
                    if (storeCategoryBean.getData().getList().size() > 0) {
                        multiple_state.showSuccess();
                        // Page 1 replaces the rows; any later page appends its rows after the ones
                        // already shown.
                        if (mCurrentPage == 1) {
                            PinTuanList.clear();
                            PinTuanList.addAll(storeCategoryBean.getData().getList());
                            mAdapter.setNewData(storeCategoryBean.getData().getList());
                        } else {
                            PinTuanList.addAll(storeCategoryBean.getData().getList());
                            mAdapter.addData(storeCategoryBean.getData().getList());
                        }
                    } else {
                        // An empty page 1 means there is nothing at all to show. An empty later
                        // page only means the end was reached, so the rows already shown stay.
                        if (mCurrentPage == 1) {
                            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "数据格式错误");
                }


            }

            @Override
            public void onError(ApiException error) {
                // Passing false ends the indicators in their failed state.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Undoes onLoadMore's increment so the same page is asked for again. For example,
                // if page 3 fails, mCurrentPage falls back to 2 and the next load-more asks for 3
                // again. Page 1 is never lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this listener from the event manager when the screen is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {

    }
}
