/*
 * Shows a paged, sortable list of stores matching a keyword, which is typed into the search box or
 * passed in the launching intent's "keyword" extra. Every search ends in searchStore, which turns
 * the current order code into star and sales request flags, posts them with pageIndex, and passes
 * the response to handleJsonData. That method fills or appends to the adapter and switches the
 * LoadingPager between its empty, error and success states. The fields order, pageIndex,
 * refreshType and hasMoreData are shared state: sort taps, the Enter key, pull refresh and
 * load-more each set them before a request, so a change to one path needs checking against the
 * others.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.store.OnlineStoreSearchAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.store.OnlineStoreSearchBean;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStoreSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnKeyListener {

    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout mSwipe_refresh_widget;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.online_store_list_back_hint)
    TextView tvBackHint;
    @Bind(R.id.online_store_list_search_input)
    EditText mSearchEtInput;
    @Bind(R.id.online_store_list_sort_default)
    TextView tvSortDefault;
    @Bind(R.id.online_store_list_sort_star)
    TextView tvSortStar;
    @Bind(R.id.online_store_list_sort_sales)
    TextView tvSortSales;


    /**
     * Wraps the swipe layout to show loading, empty or error states in place of the list; its
     * reload action restarts with the default sort.
     */
    private LoadingPager pager;
    // -1 首次加载，0 重新加载，1 下拉刷新，2 上拉加载
    private int refreshType = -1;
    /**
     * One-based page for the next request; every fresh search resets it to 1, only onLoadMore
     * increments it, and handleJsonData reads it to choose between replacing and appending rows.
     */
    private int pageIndex = 1;
    private OnlineStoreSearchAdapter mAdapter;
    /**
     * Sort code: "10" is default, "20"/"21" are star order with the up/down arrow, and "30"/"31"
     * are sales; searchStore and changeSortUI both switch on it.
     */
    private String order = "10";
    /**
     * handleJsonData clears this when a page comes back empty, and onLoadMore refuses to request
     * another page while it is false.
     */
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store_search);
        // Binding must come before initPager and initView, because both read the bound swipe
        // layout, list and text views.
        ButterKnife.bind(this);
        initPager();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetImageUtils.clearMemoryCache();
    }

    /**
     * 根据关键字与商品排序方式刷新店铺数据列表
     */
    private void reloadData() {
        // An empty keyword only shows a toast, so no request is sent and the list keeps whatever
        // it showed.
        String kwd = mSearchEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(kwd)) {
            ToastUtils.showToast("请先输入关键词");
        } else {
            searchStore(kwd);
        }
    }

    private void initPager() {
        pager = new LoadingPager(mSwipe_refresh_widget);
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                // Reloading after an error starts again from page 1 with the default sort,
                // discarding any star or sales order that had been chosen.
                sortData("10");
            }
        });
    }

    private void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        // Prefilling the box lets the sortData call at the end of this method search at once;
        // without the extra, the first load only shows the keyword toast.
        if (!TextUtils.isEmpty(keyword)) mSearchEtInput.setText(keyword);
        //通过按键监听回车键
        mSearchEtInput.setOnKeyListener(this);

        // 设置加载列表样式，首先关闭顶部刷新功能
        mSwipe_refresh_widget.setRefreshEnabled(false);
        mSwipe_refresh_widget.setOnRefreshListener(this);
        mSwipe_refresh_widget.setOnLoadMoreListener(this);

        mAdapter = new OnlineStoreSearchAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //店铺列表排序方式点击监听
        tvSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortData("10");
            }
        });

        tvSortStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles between "21" and "20", and any other order gives "21" first.
                // Example: "10" gives "21", then "20", then "21".
                if (order.equals("21")) {
                    //升序
                    order = "20";
                } else {
                    //降序
                    order = "21";
                }
                sortData(order);
            }
        });

        tvSortSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sales has no toggle: a tap always sends "31", and searchStore sends the same
                // flags for "30" and "31".
                sortData("31");
            }
        });

        // isInit true leaves refreshType at -1, the first-load value, for this initial
        // default-sort request.
        sortData(true, "10");
    }

    /**
     * 搜索满足条件的店铺数据，根据不同的排序方式采用不同的排序参数
     */
    private void searchStore(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storename", keyword);
        // Example: order "21" posts star=2 and sales=0, "20" posts star=1, and "30"/"31" post
        // sales=1. Any unlisted code falls to the default case, which sends 0 for both flags.
        switch (order) {
            case "20":
                params.put("star", "1");
                params.put("sales", "0");
                break;
            case "21":
                params.put("star", "2");
                params.put("sales", "0");
                break;
            case "30":
            case "31":
                params.put("star", "0");
                params.put("sales", "1");
                break;
            case "10":
            default:
                params.put("star", "0");
                params.put("sales", "0");
                break;
        }

        // The params capture pageIndex here, so callers must set it before calling; refreshType
        // and the swipe layout go to VolleyUtils with the request.
        params.put("page", String.valueOf(pageIndex));
        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("shop/store/store-search", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                        JSONObject data = jsonObject.getJSONObject("data");
                        // optInt gives 0 when recordCount is missing, which only changes the
                        // number shown in the first-page toast.
                        handleJsonData(data.optJSONArray("dataList").toString(), data.optInt("recordCount"));

                    }

                    @Override
                    public void onServerError() {
                        // All three error callbacks switch the pager to its error view, but only a
                        // server error also replaces the error message.
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_server_error));
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    /**
     * User-triggered re-sort; refreshType 0 marks it as a reload rather than a first load.
     */
    public void sortData(String order) {
        sortData(false, order);
    }

    public void sortData(boolean isInit, String order) {
        // The paging and order fields are reset before reloadData because searchStore reads these
        // fields and takes neither as an argument.
        pageIndex = 1;
        refreshType = isInit ? -1 : 0;
        this.order = order;
        changeSortUI(order);
        reloadData();
    }

    /**
     * 切换排序条件UI显示
     *
     * @param order
     */
    private void changeSortUI(String order) {
        // Colours the active header red and the others grey. Only the star header has an arrow,
        // reset to the neutral icon when another order is chosen; an unknown code matches no case
        // and leaves the headers unchanged.
        switch (order) {
            case "10":
                //按默认排序
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                tvSortStar.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                UIUtils.setRightDrawable(tvSortStar, R.drawable.xb_sort_normal);
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                break;
            case "20":// 升序
            case "21":// 降序
                //按星级排序
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                tvSortStar.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                if (order.equals("20")) {
                    UIUtils.setRightDrawable(tvSortStar, R.drawable.xb_sort_up);
                } else {
                    UIUtils.setRightDrawable(tvSortStar, R.drawable.xb_sort_down);
                }
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                break;
            case "30":
            case "31":
                //按销量排序
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                tvSortStar.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                UIUtils.setRightDrawable(tvSortStar, R.drawable.xb_sort_normal);
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                break;

        }
    }

    private void handleJsonData(String data, int recordCount) {
        //JSON解析对象集合
        ArrayList<OnlineStoreSearchBean> dataList = new Gson().fromJson(data, new TypeToken<List<OnlineStoreSearchBean>>() {
        }.getType());
        //是否有更多数据
        if (dataList.size() == 0) {
            // An empty page means there is nothing further to load, whichever page was asked for.
            hasMoreData = false;
            // On page 1 nothing matched, so the empty view covers the list and the adapter keeps
            // its previous rows because of the early return.
            if (pageIndex == 1) {
                // 显示空页面，并设置显示内容
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
                pager.setEmptyText("暂时没有相关店铺", getString(R.string.tips_no_store));
                return;
            }
        } else {
            hasMoreData = true;
        }
        // An empty later page still reaches this point and appends nothing, so the rows already
        // loaded stay visible.
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        //添加到适配器
        if (pageIndex == 1) {
            mAdapter.setData(dataList);
            // The count toast appears only for a first page and uses recordCount from the
            // response, not the size of this page.
            ToastUtils.showToastRecordCount(String.format("共有%s个店铺供您选择", recordCount));
        } else {
            mAdapter.addData(dataList);
        }
    }

    @Override
    @OnClick(value = {R.id.online_store_list_back_container, R.id.online_store_list_back_hint})
    public void onClick(View v) {
        // The binder routes both back views here, and both simply go back.
        switch (v.getId()) {
            case R.id.online_store_list_back_container:
            case R.id.online_store_list_back_hint:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //如果是enter键,按下时
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the Enter press so the EditText does not handle it as well;
            // an empty box returns false and lets it through, as does key-up.
            return doSearchStore();
        }
        return false;
    }

    /**
     * 搜索店铺
     *
     * @return
     */
    private boolean doSearchStore() {
        String kwd = mSearchEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(kwd)) {
            ToastUtils.showToast(this, "请输入要搜索的店铺");
        } else {
            KeyboardUtils.hideSoftInput(mSearchEtInput);
            // Unlike sortData, this keeps the current order and skips changeSortUI, so the sort
            // headers stay as they are.
            pageIndex = 1;
            refreshType = 0;
            searchStore(kwd);
            return true;
        }
        return false;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refetches page 1 with refreshType 1, keeping the current order and keyword.
        pageIndex = 1;
        refreshType = 1;
        reloadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Each branch that sends no request stops the load-more spinner itself; the sending branch
        // instead hands the swipe layout to VolleyUtils with the request.
        if (!hasMoreData) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            mSwipe_refresh_widget.setLoadingMore(false);
        } else if (TextUtils.isEmpty(mSearchEtInput.getText().toString().trim())) {
            ToastUtils.showToast("请先输入关键词");
            mSwipe_refresh_widget.setLoadingMore(false);
        } else {
            refreshType = 2;
            // The page advances before the request, for example from 1 to 2, so handleJsonData
            // appends; a failed request leaves it advanced.
            ++pageIndex;
            reloadData();
        }
    }
}
