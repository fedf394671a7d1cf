/*
 * Runs page-based pull-to-refresh and load-more for a RecyclerView adapter. Refresh and load-more
 * gestures ask the RefreshMoreImpl for a page, and the caller hands each result back through
 * setDate. setDate finishes both indicators, replaces the list on the first page and appends on
 * later ones, and advances page only when a full page arrived.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.RefreshMoreImpl;

import java.util.List;

public class SmartRefreshMoreController<T, K extends BaseViewHolder> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The first page number; a refresh restarts from it.
     */
    int defindPage = 1;
    /**
     * The next page to request; setDate increases it.
     */
    int page = 1;
    /**
     * A result shorter than this is taken to mean there is no more data.
     */
    int pageSize = 20;
    private BaseQuickAdapter adapter;
    private RefreshMoreImpl listener;
    private SmartRefreshLayout pullTo;

    public SmartRefreshMoreController(SmartRefreshLayout pullTo, RecyclerView recyclerView, BaseQuickAdapter<T, K> adapter, RefreshMoreImpl listener) {
        pullTo.setOnRefreshListener(this);
        pullTo.setEnableLoadMore(true);
        pullTo.setOnLoadMoreListener(this);
        this.adapter = adapter;
        this.listener = listener;
        this.pullTo = pullTo;
        recyclerView.setAdapter(adapter);

    }

    public BaseQuickAdapter<T, K> getAdapter() {
        return adapter;
    }

    /**
     * Sets up the paging and asks for the first page at once.
     */
    public void initPage(int page, int pageSize) {
        this.defindPage = page;
        this.pageSize = pageSize;
        this.page = page;
        listener.getData(page, pageSize);
    }

    /**
     * Resets the start page and the current page without fetching.
     */
    public void setDefindPage(int page) {
        this.defindPage = page;
        this.pageSize = pageSize;
        this.page = page;
    }

    public void autoRefresh() {
        pullTo.autoRefresh();
    }

    public void setDate(List<T> list) {
        pullTo.finishLoadMore();
        pullTo.finishRefresh();
        // Example with pageSize 20: the first page returns 20 items, so the list is replaced and
        // page goes to 2. Load-more then returns 5, which are appended; no-more-data is set and
        // page stays 2.
        if (page == defindPage) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }

        if (list != null && list.size() >= pageSize) {
            pullTo.setNoMoreData(false);
            page++;
        } else {
            pullTo.setNoMoreData(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listener.getData(page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = defindPage;
        listener.getData(page, pageSize);
    }
}
