/*
 * Shows a dialog listing invoice titles fetched page by page, 20 per request, with pull-to-refresh
 * and load-more. show builds the dialog and triggers the first request. The refresh listener, the
 * load-more listener and the adapter's reset callback all steer one shared page counter and one
 * growing list that every response appends to. Picking a row turns that title into JSON, posts it
 * as an INVOICE_TITLE_INFO event and closes the dialog; the add button opens the invoice-title web
 * page instead. The context must be a BaseActivity, since the request helper casts it.
 */
package com.garbezo.xiaoba.life.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.adapter.InvoiceTitleListAdapter;
import com.garbezo.xiaoba.life.browser.bean.InvoiceTitleListBean;
import com.garbezo.xiaoba.life.browser.net.api.InvoiceTitleListApi;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class ShowInvoiceTitleUtils implements InvoiceTitleListAdapter.IResetListData {

    private Context mContext;
    private static ShowInvoiceTitleUtils showInvoiceTitleUtils;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MultipleStateLayout multiple_state;

    private List<InvoiceTitleListBean.DataBean.ListBean> mInvoiceTitleListData; //发票抬头列表数据
    /**
     * Request mode handed to SmartRefreshHelper and read in onError: 0 for the initial load, 10
     * for refresh, 20 for load-more.
     */
    private int refreshflag = 0;
    /**
     * 1-based page sent as current_page: advanced on load-more, set back to 1 on refresh, reset or
     * dialog close, and stepped back when a load-more fails.
     */
    private int currentPage = 1;  //检索页数
    /**
     * Nulled when the dialog closes or resets, so the next successful response builds a fresh
     * adapter rather than notifying the old one.
     */
    private InvoiceTitleListAdapter invoiceTitleListAdapter;


    private ShowInvoiceTitleUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the held static instance when one is set, otherwise a new object bound to the given
     * context.
     */
    public static ShowInvoiceTitleUtils getInstance(Context mContext) {
        if (showInvoiceTitleUtils != null) {
            return showInvoiceTitleUtils;
        } else {
            return new ShowInvoiceTitleUtils(mContext);
        }

    }


    public void show() {
        // The buttons below close this dialog through DialogFactory's dismissDialog, not through
        // this window.
        final Window dialogWindow = DialogFactory.getInstance().createDialog(R.layout.browser_setting_view_invoice_title, mContext, false);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        mSmartRefreshLayout = dialogWindow.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = dialogWindow.findViewById(R.id.mRecyclerView);
        multiple_state = dialogWindow.findViewById(R.id.multiple_state);

        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, mRecyclerView);

        // Views must be bound before the first request, since its callbacks touch multiple_state,
        // the refresh layout and the list.
        multiple_state.showLoading();
        httpInvoiceTitleList();

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError steps it back if this load fails.
                currentPage++;
                refreshflag = 20;
                httpInvoiceTitleList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshflag = 10;
                // Empties the visible list before page 1 arrives; httpInvoiceTitleList also clears
                // when the page is 1.
                clearData();
                httpInvoiceTitleList();
            }
        });


        dialogWindow.findViewById(R.id.invoice_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.INVOICE_TITLE + "?&from=app");
                // The cast requires the context to be an Activity.
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
                // Paging and adapter are reset before dismissing, so the next listing starts again
                // from page 1.
                currentPage = 1;
                invoiceTitleListAdapter = null;
                DialogFactory.getInstance().dismissDialog();
            }
        });


        dialogWindow.findViewById(R.id.invoice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                invoiceTitleListAdapter = null;
                DialogFactory.getInstance().dismissDialog();
            }
        });


    }





    //发票抬头列表请求
    private void httpInvoiceTitleList(){

        // Request body: 20 rows per page and the current 1-based page, e.g. after two load-mores
        // current_page is "3".
        Map<String, String> map = new HashMap<>();
        map.put("per_page","20");
        map.put("current_page", String.valueOf(currentPage));
        final InvoiceTitleListApi invoiceTitleListApi = new InvoiceTitleListApi(map);
        // The list is created once and reused across requests; page 1 empties it so a new first
        // page does not append to old rows.
        if (mInvoiceTitleListData == null){
            mInvoiceTitleListData = new ArrayList<>();
        } else {
            if (currentPage == 1){
                clearData();
            }
        }
        // The cast requires the context to be a BaseActivity.
        HttpUtils.doHttp((BaseActivity) mContext, invoiceTitleListApi, new HttpUtils.Callback() {
            // Each request makes a new callback, so this field only ever holds this response's
            // page.
            private List<InvoiceTitleListBean.DataBean.ListBean> invoiceTitleListBeanList;

            @Override
            public void onSuccess(CommonBean commonBean) {
                // Any response first switches the state layout to content; the empty case below
                // swaps it to the placeholder.
                multiple_state.showSuccess();
                InvoiceTitleListBean.DataBean dataBean = commonBean.getDataAsBean(InvoiceTitleListBean.DataBean.class);
                // A null page list stops here without touching the list or adapter;
                // invoiceTitleListBeanList is still null at this point.
                if (dataBean.getList() == null){
                    SmartRefreshHelper.setRefreshLoadState(refreshflag,mSmartRefreshLayout, invoiceTitleListBeanList);
                    return;
                }
                invoiceTitleListBeanList = dataBean.getList();
                mInvoiceTitleListData.addAll(invoiceTitleListBeanList);
                if (mInvoiceTitleListData.size() > 0){
                    // Later pages reuse the adapter and notify it. Page 1, or a missing adapter
                    // after a reset, builds a new one over the gathered list, with this object as
                    // its reset listener.
                    if (invoiceTitleListAdapter != null && currentPage != 1){
                        invoiceTitleListAdapter.notifyDataSetChanged();
                    } else {
                        invoiceTitleListAdapter = new InvoiceTitleListAdapter(mContext, mInvoiceTitleListData);
                        invoiceTitleListAdapter.setIResetListData(ShowInvoiceTitleUtils.this);
                        mRecyclerView.setAdapter(invoiceTitleListAdapter);
                    }

                    // The listener is set again on each response; position indexes the gathered
                    // list, so row 25 is the 5th item of page 2.
                    invoiceTitleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String title_id;
                            title_id = JsonUtils.toJson(mInvoiceTitleListData.get(position));

                            // Posts the whole title as JSON, not just an id, then resets paging
                            // before closing.
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.INVOICE_TITLE_INFO, title_id));
                            resetListData();
                            DialogFactory.getInstance().dismissDialog();
                        }
                    });


                } else {
                    // Shown only when nothing has been gathered across all pages.
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default,"暂无此发票抬头数据");
                }
                // Hands the mode and this page's rows to the helper after every non-null response.
                SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, invoiceTitleListBeanList);
            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more undoes its page step: if page 3 fails, currentPage returns to
                // 2 and the next load-more asks for 3 again. The initial load (mode 0) ends no
                // indicator.
                if (refreshflag == 20) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else if (refreshflag == 10) {
                    mSmartRefreshLayout.finishRefresh(false);
                }
                // Rows already shown stay visible after a failed request; the placeholder appears
                // only when there are none.
                if (mInvoiceTitleListData == null || mInvoiceTitleListData.isEmpty()) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default,"暂无此发票抬头数据");
                }
            }
        });
    }

    /**
     * Empties the list in place and refreshes any adapter; before the first request the list is
     * null and this does nothing.
     */
    private void clearData(){
        if (mInvoiceTitleListData != null){
            mInvoiceTitleListData.clear();
            if (invoiceTitleListAdapter != null){
                invoiceTitleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void resetListData() {
        currentPage = 1;
        if (invoiceTitleListAdapter != null) {
            invoiceTitleListAdapter = null;
        }
    }
}
