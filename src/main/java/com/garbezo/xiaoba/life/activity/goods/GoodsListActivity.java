/*
 * Shows a paged goods list that can be searched, re-sorted, refreshed, extended and switched
 * between grid and list layouts. In init, intent extras choose the request route, the type sent
 * with requests and the starting layout, and then page one is requested with order "10". Every
 * path that replaces the list sets pageIndex to 1 and a refreshType before calling reloadData,
 * which picks one of three POST requests. Each request's PageCallback hands the data object to
 * handleJsonData, which fills the adapter or appends to it and updates hasMoreData. pageIndex,
 * order, refreshType and hasMoreData are shared by all these paths, so they must be set before
 * reloadData reads them.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.goods.GoodsListAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.category.CategoryDetailResponse;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表页面
 */
public class GoodsListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnKeyListener {
    /**
     * Column count for both grid layout managers, the one made at startup and the one made on a
     * layout switch.
     */
    public static final int GRID_NUMBER = 2;

    @Bind(R.id.goods_list_sort_default)
    TextView tvSortDefault;
    @Bind(R.id.goods_list_sort_price)
    TextView tvSortPrice;
    @Bind(R.id.goods_list_sort_sales)
    TextView tvSortSales;
    @Bind(R.id.goods_list_switch_indicator)
    ImageView vCategorySwitch;
    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout mSwipe_refresh_widget;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.goods_list_search_input)
    EditText mSearchEtInput;
    @Bind(R.id.goods_list_back_top)
    View back_top;
    @Bind(R.id.goods_list_back_hint)
    TextView tvBackHint;

    private LoadingPager pager;
    private GoodsListAdapter mAdapter;
    /**
     * Passed to VolleyUtils.with on every request: -1 for the first load, 0 for sort, search and
     * layout switch, 1 for refresh and 2 for load-more.
     */
    private int refreshType = -1;
    /**
     * 1-based page. Every path that replaces the list resets it to 1 before requesting, only
     * onLoadMore increments it, and a failed load-more request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Sent as the type parameter by the category list and general search; init sets it to "2" when
     * the from extra is "jifen", and the supermarket search does not send it.
     */
    private String type = "1";
    /**
     * Current sort code, sent with every request and read by changeSortUI to color the tabs.
     */
    private String order = "10";
    /**
     * handleJsonData sets it from whether the latest page had items, and onLoadMore sends no
     * request while it is false.
     */
    private boolean hasMoreData = true;
    /**
     * categoryid, storeid and origin are read from intent extras in init and steer reloadData and
     * the request parameters.
     */
    private String categoryid;
    private String storeid;
    private String origin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetImageUtils.clearMemoryCache();
    }

    private void init() {
        // Both setup calls must come before the sortData call at the end, because the request
        // callbacks use pager and the swipe layout listeners.
        initPager();
        initView();

        Intent intent = getIntent();
        String jifenType = intent.getStringExtra("from");
        boolean isJiFen = "jifen".equals(jifenType);
        // Only the exact from value "jifen" changes type to "2"; any other or missing value keeps
        // "1".
        if (isJiFen) {
            type = "2";
        }

        categoryid = intent.getStringExtra("id");
        String keyword = intent.getStringExtra("keyword");
        storeid = intent.getStringExtra("storeid");
        origin = intent.getStringExtra("origin");
        // A missing origin becomes "" because a switch on a null String throws
        // NullPointerException; every value except "home" gets the same back text.
        if (origin == null) origin = "";
        switch (origin) {
            case "home":
                tvBackHint.setText("首页");
                break;
            case "category":
                tvBackHint.setText("返回");
                break;
            case "taskcenter":
                tvBackHint.setText("返回");
                break;
            default:
                tvBackHint.setText("返回");
                break;
        }

        // 两种网格模式
        boolean isGrid;
        // Grid is chosen when from is "jifen" or a non-empty storeid was passed; otherwise the
        // list starts as a vertical linear list.
        if (isJiFen || !TextUtils.isEmpty(storeid))
            isGrid = true;
        else
            isGrid = false;

        if (isGrid) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_NUMBER));
            // The grid mode gets xb_goods_switch_list and the list mode gets xb_goods_switch_grid,
            // the same pairing onClick uses when switching.
            vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_list);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_grid);
        }
        // The adapter is built for the chosen mode; onClick replaces the adapter and the layout
        // manager together when switching.
        mAdapter = new GoodsListAdapter(isGrid);
        recyclerView.setAdapter(mAdapter);

        // 搜索事件
        mSearchEtInput.setOnKeyListener(this);

        if (!TextUtils.isEmpty(keyword)) {
            // The keyword "xb-hot-goods" becomes a single space, which reloadData trims to "":
            // with a categoryid that loads the category list, and without one searchGoods runs
            // with an empty title.
            if ("xb-hot-goods".equals(keyword))
                keyword = " ";
            mSearchEtInput.setText(keyword);
        }

        // 默认排序
        sortData(true, "10");
    }

    private void initPager() {
        // handleJsonData and the request error callbacks switch this pager between its success,
        // empty and error states.
        pager = new LoadingPager(mSwipe_refresh_widget);
        // 加载重试
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                // Retry goes back to the default order "10", not the order that failed, and
                // restarts at page one through sortData.
                sortData("10");
            }
        });
    }

    /**
     * Routes by origin, categoryid and the trimmed search text. Origin "supermarket" always uses
     * the market search; a categoryid with empty text uses the category list; every other case
     * uses the goods search. For example, a categoryid with text "" gives getList, and the same
     * categoryid with text "tea" gives searchGoods.
     */
    private void reloadData() {
        String kwd = mSearchEtInput.getText().toString().trim();

        if ("supermarket".equals(origin)) {
            searchSuperMarketGoods(kwd);
            return;
        }

        // 如果不是从类别页面跳转，或从类别页面跳转但关键字不为空
        if (TextUtils.isEmpty(categoryid)) {
            searchGoods(kwd);
        } else if (TextUtils.isEmpty(kwd)) {
            getList();
        } else {
            // 从类别页面的搜索框中输入字搜索
            searchGoods(kwd);
        }
    }

    private void initView() {
        // Pull-down refresh is disabled and load-more stays enabled; both listeners are still
        // registered.
        mSwipe_refresh_widget.setRefreshEnabled(false);
        mSwipe_refresh_widget.setOnRefreshListener(this);
        mSwipe_refresh_widget.setOnLoadMoreListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        // The button starts GONE, and the scroll listener later switches it between INVISIBLE and
        // VISIBLE.
        back_top.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast holds in both modes because GridLayoutManager extends
                    // LinearLayoutManager. The check runs only when scrolling stops, and the
                    // button hides while item 0 is the first one visible.
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm.findFirstVisibleItemPosition() == 0)
                        back_top.setVisibility(View.INVISIBLE);
                    else
                        back_top.setVisibility(View.VISIBLE);
                }
            }
        });

        tvSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortData("10");
            }
        });
        tvSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between "20" and "21", and from any other order the first tap
                // gives "20": "10" becomes "20", then "21", then "20".
                if (order.equals("20"))
                    order = "21";
                else
                    order = "20";
                sortData(order);
            }
        });
        tvSortSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sales tab always sends "31".
                sortData("31");
            }
        });
    }

    /**
     * Category listing, reached only when a categoryid exists and the search text is empty; the
     * page comes from pageIndex as the caller set it.
     */
    private void getList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryid", categoryid);
        params.put("order", order);
        params.put("page", String.valueOf(pageIndex));
        params.put("type", type);

        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("shop/goods/list", params, new PageCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // getJSONObject throws JSONException when the response has no data object,
                        // and onSuccess declares that exception.
                        String jsonStr = jsonObject.getJSONObject("data").toString();

                        handleJsonData(jsonStr);
                    }

                    @Override
                    public void onServerError() {
                        // Server and network errors set the error state with a matching message;
                        // other errors set the state without changing the text.
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_server_error));
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_network_unavailable));
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    private void searchGoods(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", keyword);
        params.put("order", order);
        params.put("page", String.valueOf(pageIndex));
        params.put("type", type);
        // storeid is sent only when it is non-empty.
        if (!TextUtils.isEmpty(storeid))
            params.put("storeid", storeid);

        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("shop/goods/search", params, new PageCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        String jsonStr = jsonObject.getJSONObject("data").toString();

                        handleJsonData(jsonStr);
                    }

                    @Override
                    public void onServerError() {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_server_error));
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_network_unavailable));
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    /**
     * The supermarket search sends only title, order and page, with no type and no storeid.
     */
    private void searchSuperMarketGoods(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", keyword);
        params.put("order", order);
        params.put("page", String.valueOf(pageIndex));

        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("market/goods/search", params, new PageCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        String jsonStr = jsonObject.getJSONObject("data").toString();

                        handleJsonData(jsonStr);
                    }

                    @Override
                    public void onServerError() {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_server_error));
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_network_unavailable));
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    /**
     * Entry point for sorts started by the user, which gives refreshType 0.
     */
    public void sortData(String order) {
        sortData(false, order);
    }

    /**
     * Every sort restarts at page one and stores the order before reloadData reads it;
     * changeSortUI runs first, so the tabs change even if the request then fails.
     */
    public void sortData(boolean isInit, String order) {
        pageIndex = 1;
        refreshType = isInit ? -1 : 0;
        this.order = order;
        changeSortUI(order);
        reloadData();
    }

    /**
     * The goods list requests' callback: a failed request steps pageIndex back, so after a failed
     * load-more the next one asks for the same page instead of skipping it.
     */
    private abstract class PageCallback extends VolleyUtils.Callback {
        @Override
        public void onFailure(JSONObject jsonObject) {
            // The pageIndex > 1 guard keeps page one from dropping to 0. For example, a load-more
            // that raised pageIndex from 3 to 4 and then failed puts it back to 3.
            if (pageIndex > 1) pageIndex--;
            super.onFailure(jsonObject);
        }

        @Override
        public void onError(VolleyError error) {
            if (pageIndex > 1) pageIndex--;
            super.onError(error);
        }
    }

    private void changeSortUI(String order) {
        // Any order other than these five codes leaves the tab colors and the price icon
        // unchanged.
        switch (order) {
            case "10":
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                tvSortPrice.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                UIUtils.setRightDrawable(tvSortPrice, R.drawable.xb_sort_normal);
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                break;
            case "20":
            case "21":
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                tvSortPrice.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                // Within the price case the icon separates "20" (xb_sort_up) from "21"
                // (xb_sort_down).
                if (order.equals("20"))
                    UIUtils.setRightDrawable(tvSortPrice, R.drawable.xb_sort_up);
                else
                    UIUtils.setRightDrawable(tvSortPrice, R.drawable.xb_sort_down);
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                break;
            case "30":
            case "31":
                tvSortDefault.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                tvSortPrice.setTextColor(UIUtils.getColor(R.color.TextColorGray));
                UIUtils.setRightDrawable(tvSortPrice, R.drawable.xb_sort_normal);
                tvSortSales.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                break;
        }
    }

    private void handleJsonData(String jsonStr) {
        // All three requests feed this method, so their data objects are read as the same
        // CategoryData shape.
        CategoryDetailResponse.CategoryData data = new Gson().fromJson(jsonStr, CategoryDetailResponse.CategoryData.class);
        ArrayList<CategoryDetailResponse.CategoryDataItem> dataList = data.getDataList();

        // An empty page ends paging. On page one the empty state is shown and the method returns;
        // on a later page it goes on to show success and append the empty list.
        if (dataList.size() == 0) {
            hasMoreData = false;
            if (pageIndex == 1) {
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
                pager.setEmptyText("暂时没有相关商品", getString(R.string.tips_no_goods));
                return;
            }
        } else {
            hasMoreData = true;
        }

        pager.refreshViewByState(EnumValue.LoadingState_Success);

        // Page one replaces the adapter contents and toasts the total record count; later pages
        // append.
        if (pageIndex == 1) {
            mAdapter.setData(dataList);
            ToastUtils.showToastRecordCount(String.format("共有%s件商品供您选择", data.getRecordCount()));
        } else {
            mAdapter.addData(dataList);
        }
    }

    @Override
    @OnClick({R.id.goods_list_back_container, R.id.goods_list_back_hint, R.id.goods_list_switch_indicator, R.id.goods_list_back_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_list_back_container:
            case R.id.goods_list_back_hint:
                onBackPressed();
                break;

            case R.id.goods_list_switch_indicator:
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Manager, adapter and icon change together, and page one is then reloaded into
                // the new adapter with refreshType 0.
                if (manager instanceof GridLayoutManager) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    mAdapter = new GoodsListAdapter(false);
                    vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_grid);
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_NUMBER));
                    mAdapter = new GoodsListAdapter(true);
                    vCategorySwitch.setImageResource(R.drawable.xb_goods_switch_list);
                }
                recyclerView.setAdapter(mAdapter);
                pageIndex = 1;
                refreshType = 0;
                reloadData();
                break;

            case R.id.goods_list_back_top:
                recyclerView.smoothScrollToPosition(0);
                // The button is hidden at once instead of waiting for the scroll listener, which
                // checks only when scrolling settles.
                back_top.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 搜索框点击搜索事件
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 搜索框键盘搜索
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the ACTION_DOWN of Enter searches, so one key press sends one request; the key
            // counts as handled only when a search was sent.
            return doSearchGoods();
        }
        return false;
    }

    /**
     * Searches through reloadData, so the same routing as the later pages is applied here.
     */
    private boolean doSearchGoods() {
        boolean hasSearched = false;
        String kwd = mSearchEtInput.getText().toString().trim();
        // Empty or whitespace-only text shows a toast and leaves the list as it is, and onKey then
        // reports the key as not handled.
        if (TextUtils.isEmpty(kwd)) {
            ToastUtils.showToast(this, "请输入要搜索的商品");
        } else {
            KeyboardUtils.hideSoftInput(mSearchEtInput);
            pageIndex = 1;
            refreshType = 0;
            reloadData();
            hasSearched = true;
        }
        return hasSearched;
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Refresh keeps the current order and search text and restarts at page one with
        // refreshType 1.
        pageIndex = 1;
        refreshType = 1;
        reloadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Once a page has come back empty, load-more shows a toast and stops the loading indicator
        // without sending a request.
        if (!hasMoreData) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            mSwipe_refresh_widget.setLoadingMore(false);
        } else {
            refreshType = 2;
            // The increment comes before reloadData so the request asks for the next page;
            // PageCallback undoes it if that request fails.
            pageIndex++;
            reloadData();
        }
    }
}
