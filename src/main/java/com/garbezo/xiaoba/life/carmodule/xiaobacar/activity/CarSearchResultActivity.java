/*
 * Shows paged car search results for a keyword passed in the intent: a horizontal strip of series
 * names, a sort bar (综合, price, sales volume) and a vertical list with pull to refresh and load
 * more. Every request goes through httpData, which resets or advances curretPage and posts
 * keyword, page size, page, sort name and sort method to car/car/search-car. FetchNewGoodsCallback
 * parses the reply, rebuilds the series strip, fills the list or passes it a further page, and
 * undoes the page increment when a load-more fails. The sort state in sortNameStr and
 * sortMethodStr is shared, so refresh, load more and retry repeat the current order. Views must be
 * bound before initView runs, because initView sends the first request.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.CarSearchResultDataAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.SearchResultTitleAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.CarSearchResultBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.SearchResultTypeBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.SeeCarTypeBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.LQRRecyclerView;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：搜索结果
 */
public class CarSearchResultActivity extends BaseActivity implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * The generated binder assigns these fields directly, so they must not be private.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.rl_sale_volume)
    RelativeLayout rlSaleVolume;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price_up)
    ImageView ivPriceUp;
    @Bind(R.id.iv_price_down)
    ImageView ivPriceDown;
    @Bind(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @Bind(R.id.iv_sale_up)
    ImageView ivSaleUp;
    @Bind(R.id.iv_sale_down)
    ImageView ivSaleDown;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.mHorizontalListview)
    LQRRecyclerView mHorizontalListview;
    @Bind(R.id.ll_paixu)
    LinearLayout llPaixu;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.iv_to_top)
    ImageView ivToTop;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.errorButton)
    TextView errorButton;
    /**
     * Replaced on every initAdapter call together with the adapter.
     */
    private LinearLayoutManager manager;
    //bean
    private CarSearchResultBean.DataBean data;
    //数据源
    private List<SearchResultTypeBean> searchTypeData;
    private List<SeeCarTypeBean> searchResultData;
    /**
     * Car rows of the last page received.
     */
    private List<CarSearchResultBean.DataBean.CarBean> carData;
    /**
     * Series of the last response; seriesNameData holds their names with "全部" added at index 0, so
     * strip position 0 means every series.
     */
    private List<CarSearchResultBean.DataBean.SeriesBean> seriesData;
    private List<String> seriesNameData;
    //adapter
    private SearchResultTitleAdapter titleAdapter;
    /**
     * Replaced by initAdapter; each callback keeps the adapter that was current when its request
     * was sent.
     */
    private CarSearchResultDataAdapter adapter;
    //变量
    private int curretPage;
    private int clickedPos;
    private int pos;
    private String searchCarKey;
    /**
     * Text colours for the active and inactive sort labels, read in initView.
     */
    private int selectedColor;
    private int unSelectedColor;
    /**
     * Strip position read from preferences under "checkedId", default 0, and scrolled to on each
     * rebuild.
     */
    private int checkedId;
    /**
     * Brand name from the last response; choosing "全部" searches by it again.
     */
    private String brand_name;
    /**
     * Price toggle: it starts true, so the first price tap sorts ascending and sets it to false,
     * and the next tap sorts descending. A sales tap sets it back to true.
     */
    private boolean isPriceDown = true;
    /**
     * Sales toggle: it starts true, so the first sales tap sorts descending and sets it to false,
     * and the next tap sorts ascending. A price tap sets it back to true.
     */
    private boolean isSaleUp = true;
    /**
     * Page size sent with every request.
     */
    private int pageSizeValue = 20;
    /**
     * Empty sort strings mean the default 综合 order.
     */
    private String sortMethodStr = "";
    private String sortNameStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search_result);
        // Must come after setContentView, because the binder finds views in the inflated layout,
        // and before initView, which uses those fields.
        ButterKnife.bind(this);
        searchCarKey = getIntent().getStringExtra("searchCarKey");
        initView();
    }

    /**
     * 获取首页数据
     *
     * @param isRefresh 是否刷新
     */
    private void getFirstPageData(boolean isRefresh, String sortName, String sortMethod) {
        // Passes no SwipeToLoadLayout, so httpData takes the plain VolleyUtils.post branch.
        httpData(null, false, isRefresh, sortName, sortMethod);
    }

    /* 上拉加载更多的时候请求数据 */
    public void getNewGoodsMore(SwipeToLoadLayout swipeToLoadLayout, String sortName, String sortMethod) {
        // Passing the layout makes httpData send through VolleyUtils.with(layout).postShowLoading
        // instead.
        httpData(swipeToLoadLayout, true, false, sortName, sortMethod);
    }

    /**
     * 根据车系名查询车信息
     */
    private void httpData(SwipeToLoadLayout swipeToLoadLayout, final boolean isLoadMore, final boolean isRefresh, String
            sortNameVal, String
                                  sortMethodVal) {
        // Only switches between the list and the no-network panel; the request below is sent
        // either way.
        checkNet();
        // The centre progress bar is shown only for tab, sort and retry requests, since refresh
        // and load more have the layout's own indicators.
        if (!isLoadMore && !isRefresh)
            mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> mMap = new HashMap<>();
        mMap.clear();
        // Example: the first page sets the page to 1, two load-mores make it 3, and if the third
        // request fails the callback sets it back to 2.
        if (isLoadMore) {
            curretPage++;
        } else {
            curretPage = 1;// 初始页码：1
        }
        mMap.put("keyword", searchCarKey);
        mMap.put("pageSize", String.valueOf(pageSizeValue));
        mMap.put("page", String.valueOf(curretPage));
        mMap.put("sortName", sortNameVal);
        mMap.put("sortMethod", sortMethodVal);
        if (swipeToLoadLayout == null)
            VolleyUtils.post("car/car/search-car",
                    mMap, new CarSearchResultActivity.FetchNewGoodsCallback(this, adapter, isLoadMore, isRefresh));
        else
            VolleyUtils.with(swipeToLoadLayout)
                    .postShowLoading("car/car/search-car",
                            mMap, new CarSearchResultActivity.FetchNewGoodsCallback(this, adapter, isLoadMore, isRefresh));
    }

    private void checkNet() {
        if (NetworkUtils.isNetworkOk(this)) {
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
            llCarSeries.setVisibility(View.VISIBLE);
        } else {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            llCarSeries.setVisibility(View.GONE);
        }
    }

    /**
     * 品牌，及品牌下的车系
     *
     * @param carSeriesNameData 车系
     */
    private void setMySearchResultData(final List<String> carSeriesNameData, String bName) {
        // Called after every successful response, so the strip adapter and its click listener are
        // rebuilt each time, load-more pages included.
        titleAdapter = new SearchResultTitleAdapter(this, carSeriesNameData, searchCarKey, bName);
        mHorizontalListview.setAdapter(titleAdapter);
        checkedId = PrefUtils.getInt(this, "checkedId", 0);
        mHorizontalListview.setType(0);
        mHorizontalListview.setColumn(1);
        mHorizontalListview.setOrientation(1);
        mHorizontalListview.notifyViewChanged();
        // Keeps the strip scrolled to the stored position after the rebuild.
        mHorizontalListview.moveToPosition(checkedId);
        titleAdapter.setOnItemClickListener(new SearchResultTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Puts an empty adapter in place before the request, so the previous series' rows
                // are gone while the new ones load.
                initAdapter();
                // Index 0 is the "全部" entry the callback inserts, so this case searches by the
                // brand name again instead of a series.
                if (position == 0) {//0表示全部
                    sortNameStr = "";// 排序字段为空
                    sortMethodStr = "";// 排序字段为空
                    searchCarKey = brand_name;
                    getFirstPageData(false, sortNameStr, sortMethodStr);
                } else {
                    sortNameStr = "";// 排序字段为空
                    sortMethodStr = "";// 排序字段为空
                    // Positions from 1 on index straight into carSeriesNameData, because "全部" sits
                    // at 0; for example, position 2 gives the second series.
                    String seriesName = carSeriesNameData.get(position);
                    searchCarKey = seriesName;
                    getFirstPageData(false, sortNameStr, sortMethodStr);
                }
            }
        });
    }

    private void initView() {
        setActivityTitle();
        // Clears the stored "brand" preference each time this screen opens.
        PrefUtils.putString(this, "brand", "");
        selectedColor = getResources().getColor(R.color.text_2c2c2c);
        unSelectedColor = getResources().getColor(R.color.text_b3b3b3);
        // 设置适配器
        initAdapter();
        // 为控件设置监听事件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Fires the 综合 case of onClick, which highlights it and loads page 1; this is the first
        // request. It comes after initAdapter and the listeners, because the callback fills the
        // adapter.
        tvZonghe.callOnClick();
    }

    /**
     * Runs on every series change; isFirstInit makes the divider and the scroll listener be added
     * only once, since adding them on each call would stack extra dividers and listeners on the
     * same RecyclerView.
     */
    private void initAdapter() {
        boolean isFirstInit = adapter == null;
        adapter = new CarSearchResultDataAdapter(this, new ArrayList<CarSearchResultBean.DataBean.CarBean>());
        manager = new LinearLayoutManager(this);
        if (isFirstInit)
            swipeTarget.addItemDecoration(new CustomRecyclerViewDivider(
                    this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_bg, 0));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
        ivToTop.setVisibility(View.GONE);
        if (isFirstInit)
            swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 停止滚动时，列表在顶部则隐藏回到顶部按钮
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // This is actually the first visible position; 0 means the list is at the
                        // top.
                        int lastItemPosition = lm.findFirstVisibleItemPosition();
                        if (lastItemPosition == 0)
                            ivToTop.setVisibility(View.INVISIBLE);
                        else
                            if (ivToTop != null)
                                ivToTop.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    private void setActivityTitle() {
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Single handler for every bound clickable view; the binder passes the tapped view, and the
     * switch picks the action by its id.
     */
    @OnClick({R.id.rl_back, R.id.iv_to_top, R.id.rl_right_menu_icon,
            R.id.tv_zonghe, R.id.rl_price, R.id.rl_sale_volume, R.id.errorButton})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_to_top:
                swipeTarget.smoothScrollToPosition(0);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
            // Resets to the default order and reloads from page 1.
            case R.id.tv_zonghe:
                clearSelected();
                tvZonghe.setTextColor(selectedColor);
                sortNameStr = "";// 排序字段为空
                sortMethodStr = "";// 排序字段为空
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            case R.id.rl_price:
                clearSelected();
                // 先将其他字段不升降序置为默认
                sortNameStr = "price";
                // Resets the sales toggle so the next sales tap starts again from descending.
                isSaleUp = true;
                tvPrice.setTextColor(selectedColor);

                if (!isPriceDown) {
                    ivPriceDown.setImageResource(R.mipmap.down_selected_icon);
                    ivPriceUp.setImageResource(R.mipmap.up_unselected_icon);
                    isPriceDown = true;
                    sortMethodStr = "desc";
                } else {
                    ivPriceDown.setImageResource(R.mipmap.down_unselected_icon);
                    ivPriceUp.setImageResource(R.mipmap.up_selected_icon);
                    isPriceDown = false;
                    sortMethodStr = "asc";
                }
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            case R.id.rl_sale_volume:
                clearSelected();
                // Resets the price toggle so the next price tap starts again from ascending.
                isPriceDown = true;
                sortNameStr = "sale_volume";
                tvSaleVolume.setTextColor(selectedColor);
                // Trace: with isSaleUp true the else branch sets "desc" and false; the next tap
                // sets "asc" and true.
                if (!isSaleUp) {// 已经不升序了
                    ivSaleDown.setImageResource(R.mipmap.down_unselected_icon);
                    ivSaleUp.setImageResource(R.mipmap.up_selected_icon);
                    isSaleUp = true;
                    sortMethodStr = "asc";
                } else {
                    ivSaleDown.setImageResource(R.mipmap.down_selected_icon);
                    ivSaleUp.setImageResource(R.mipmap.up_unselected_icon);
                    isSaleUp = false;
                    sortMethodStr = "desc";
                }
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            case R.id.errorButton:
                //重新获取数据
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            default:
                break;
        }
    }

    /**
     * 全部，价格，销量背景、图标颜色
     */
    private void clearSelected() {
        tvZonghe.setTextColor(unSelectedColor);
        tvPrice.setTextColor(unSelectedColor);
        tvSaleVolume.setTextColor(unSelectedColor);
        ivPriceUp.setImageResource(R.mipmap.up_unselected_icon);
        ivPriceDown.setImageResource(R.mipmap.down_unselected_icon);
        ivSaleUp.setImageResource(R.mipmap.up_unselected_icon);
        ivSaleDown.setImageResource(R.mipmap.down_unselected_icon);
    }

    @Override
    public void onRefresh() {
        // isRefresh keeps the centre progress bar hidden, and httpData sets the page back to 1.
        getFirstPageData(true, sortNameStr, sortMethodStr);
    }

    /**
     * Inner, not static, so it can update the activity's fields and views; each instance carries
     * the flags of the one request it answers.
     */
    public class FetchNewGoodsCallback extends VolleyUtils.Callback {
        boolean isLoadMore, isRefresh;
        Context context;
        CarSearchResultDataAdapter adapter;
        private int totalPage;

        FetchNewGoodsCallback(Context context, CarSearchResultDataAdapter adapter,
                              boolean isLoadMore, boolean isRefresh) {
            this.context = context;
            this.adapter = adapter;
            this.isLoadMore = isLoadMore;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            String searchResultData = jsonObject.toString();
            Gson gson = new Gson();
            CarSearchResultBean carSearchResultBean = gson.fromJson(searchResultData, CarSearchResultBean.class);
            // Parsed with Gson into CarSearchResultBean; only its data part is used.
            data = carSearchResultBean.getData();

            brand_name = data.getBrandName();
            // The title changes only when the response has a non-empty brand name.
            if (brand_name != null && brand_name.length() > 0) {
                tvTitle.setText(brand_name);
            }
            if (seriesData == null) {
                seriesData = new ArrayList<>();
            }
            if (seriesNameData == null) {
                seriesNameData = new ArrayList<>();
            }
            // The name list is rebuilt from the response's series and "全部" is put first; for
            // example, series A and B give ["全部", A, B].
            seriesNameData.clear();
            seriesData.clear();
            seriesData = data.getSeries();
            for (int i = 0; i < seriesData.size(); i++) {
                String series_name = seriesData.get(i).getSeries_name();
                seriesNameData.add(series_name);
            }
            seriesNameData.add(0, "全部");

            carData = new ArrayList<>();
            carData = data.getCar();
            setMySearchResultData(seriesNameData, StringUtils.notNullStr(brand_name));
            // An empty page during load more shows a "no more" toast and returns, leaving the list
            // as it is; an empty first page hides the list and shows the no-data view.
            if (carData.size() == 0) {
                if (isLoadMore) {
                    ToastUtils.showToast(CarSearchResultActivity.this, getString(R.string.tips_pull_to_load_no_more));//提示没有更多数据了
                    mSwipeToLoadLayout.setRefreshing(false);
                    return;
                } else {
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            } else {
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
            // The two-argument setDatas with the load-more flag is used only for later pages;
            // first pages use the one-argument form.
            if (isLoadMore)
                adapter.setDatas(carData, isLoadMore);
            else
                adapter.setDatas(carData);
            // Stops the pull indicator and the centre progress bar once the page is shown.
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onNetworkError(boolean isNoConnection) {
            super.onNetworkError(isNoConnection);
            // Undoes the load-more increment so the next load more asks for the same page again;
            // first-page requests set the page to 1 anyway, so there is nothing to undo.
            if (isLoadMore)
                curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onOtherError(Throwable throwable) {
            // Same cleanup as the network error case, but without calling the superclass method.
            if (isLoadMore)
                curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(JSONObject jsonObject) {
            super.onFailure(jsonObject);
            // A failure reply also undoes the load-more increment and hides both indicators.
            if (isLoadMore)
                curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Loads the next page in the current sort order.
        getNewGoodsMore(mSwipeToLoadLayout, sortNameStr, sortMethodStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound field through the generated binder.
        ButterKnife.unbind(this);
    }

    /**
     * Declared here at the end of the class but bound like the fields above; checkNet switches
     * between these two views.
     */
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    @Bind(R.id.ll_car_series)
    LinearLayout llCarSeries;
}
