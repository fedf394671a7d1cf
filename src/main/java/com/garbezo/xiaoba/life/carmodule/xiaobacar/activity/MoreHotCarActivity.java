/*
 * Shows a paged, sortable list of hot-sale cars fetched from the "car/car/hot-sale" endpoint.
 * onCreate binds the views, initView sets up the list and selects the default sort, and every
 * fetch then goes through httpData, which sets curretPage and posts page, pageSize, sortName and
 * sortMethod. The inner FetchNewGoodsCallback parses the reply with Gson, hands the page to the
 * shared adapter and switches between the list, no-data and progress views; on any error it
 * restores curretPage for load-more. The sort header clicks, pull-to-refresh and pull-up load-more
 * all share curretPage and the two sort strings, so a request always uses the last selected sort.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.MoreHotCarAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.HotSaleCarBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热销车源更多
 */
public class MoreHotCarActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled in by the binder when ButterKnife.bind runs in onCreate and cleared in onDestroy; the
     * ids listed in the OnClick annotation below also route their clicks to onClick.
     */
    @Bind(R.id.rl_back) RelativeLayout rlBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon) RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_zonghe) TextView tvZonghe;
    @Bind(R.id.rl_price) RelativeLayout rlPrice;
    @Bind(R.id.rl_sale_volume) RelativeLayout rlSaleVolume;
    @Bind(R.id.tv_price) TextView tvPrice;//价格：tv
    @Bind(R.id.iv_price_up) ImageView ivPriceUp;
    @Bind(R.id.iv_price_down) ImageView ivPriceDown;
    @Bind(R.id.tv_sale_volume) TextView tvSaleVolume;//销量：tv
    @Bind(R.id.iv_sale_up) ImageView ivSaleUp;
    @Bind(R.id.iv_sale_down) ImageView ivSaleDown;
    @Bind(R.id.rl_home_search) RelativeLayout rlHomeSearch;
    @Bind(R.id.et_home_search) EditText etHomeSearch;
    @Bind(R.id.mSwipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target) RecyclerView swipeTarget;
    @Bind(R.id.ll_paixu) LinearLayout llPaixu;
    @Bind(R.id.ll_no_data) LinearLayout llNoData;
    @Bind(R.id.iv_to_top) ImageView ivToTop;
    @Bind(R.id.mProgressBar) ProgressBar mProgressBar;
    @Bind(R.id.errorButton) TextView errorButton;
    @Bind(R.id.rl_no_net) RelativeLayout rlNoNet;

    /**
     * Both are resolved once in initView; clearSelected paints every sort header with
     * unSelectedColor and the chosen header is then set to selectedColor.
     */
    private int selectedColor;
    private int unSelectedColor;
    /**
     * true means the next price click sorts ascending. Trace: starting true, the first click takes
     * the else branch, shows the up arrow, sets false and sends "asc"; the second click sends
     * "desc" and sets it back to true.
     */
    private boolean isPriceDown = true;// 是否点击价格降序
    /**
     * true means the next sales click sorts descending. Trace: starting true, the first click
     * takes the else branch, sets false and sends "desc"; the second sends "asc" and sets it back
     * to true.
     */
    private boolean isSaleUp = true;// 是否点击销量升序
    private MoreHotCarAdapter adapter;
    private int pageSizeValue = 20;//每页显示20条数据，支持分页，默认每页20条
    /**
     * Reset to 1 for a first load or refresh and incremented before each load-more request, so the
     * second page is requested as 2. Every error path of a load-more request decrements it, so a
     * failed request for page 3 leaves it at 2 and the next pull asks for 3 again.
     */
    private int curretPage = 1;//当前页数，支持分页，默认1
    /**
     * Replaced with a new list holding only the page just received in each successful response,
     * and cleared before a sort change requests page one.
     */
    private List<HotSaleCarBean.DataBean.CarsBean> carsData;

    /**
     * Sent as-is on every request: both empty for the default order, sortNameStr "price" or
     * "sale_volume" with sortMethodStr "asc" or "desc" after a header click; refresh, load-more
     * and retry reuse whatever is stored here.
     */
    private String sortNameStr = "";
    private String sortMethodStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hot_car);
        // Must follow setContentView, because binding looks the views up in the layout just set
        // and fails on any missing id.
        ButterKnife.bind(this);
        initView();
        // initView has already requested page one through the tvZonghe click, so this call sends a
        // second page-one request with the same empty sort.
        getFirstPageData(false, sortNameStr, sortMethodStr);
    }

    private void initView() {
        tvTitle.setText("热销汽车");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
        //选中、未选中颜色
        selectedColor = getResources().getColor(R.color.text_2c2c2c);
        unSelectedColor = getResources().getColor(R.color.text_b3b3b3);

        // One adapter instance is created here and passed to every callback, so all pages land in
        // the same list.
        adapter = new MoreHotCarAdapter(this, new ArrayList<HotSaleCarBean.DataBean.CarsBean>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        //分隔线
        swipeTarget.addItemDecoration(
            new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_bg, 24));
        swipeTarget.setAdapter(adapter);

        // Hidden at start; only the scroll listener below shows it again.
        ivToTop.setVisibility(View.GONE);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the button changes only when scrolling stops:
                // at position 0 it is made invisible, at any other first visible position it is
                // shown.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager lm =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (lm.findFirstVisibleItemPosition() == 0) {
                            ivToTop.setVisibility(View.INVISIBLE);
                        } else if (ivToTop != null) {
                            ivToTop.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Pull-down calls onRefresh and pull-up calls onLoadMore on this activity.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // callOnClick runs the tvZonghe case of onClick: it resets all header highlights, marks
        // the default sort as selected, empties both sort strings and requests page one.
        tvZonghe.callOnClick();
    }

    /**
     * Passes no swipe layout, so httpData takes the plain post path, and isLoadMore is false, so
     * curretPage goes back to 1.
     */
    private void getFirstPageData(boolean isRefresh, String sortName, String sortMethod) {
        httpData(null, false, isRefresh, sortName, sortMethod);
    }

    /**
     * Load-more path: the swipe layout selects the loading variant of the request, and isLoadMore
     * makes httpData advance curretPage.
     */
    public void getNewGoodsMore(SwipeToLoadLayout swipeToLoadLayout, String sortName,
        String sortMethod) {
        httpData(swipeToLoadLayout, true, false, sortName, sortMethod);
    }

    /**
     * isLoadMore decides whether the page advances or resets, and the progress bar is shown only
     * when neither flag is set, since a refresh or load-more already shows the swipe layout's own
     * indicator.
     */
    private void httpData(SwipeToLoadLayout swipeToLoadLayout, boolean isLoadMore,
        boolean isRefresh, String sortNameVal, String sortMethodVal) {
        // Swaps between the list and the no-network view before sending, but the request is sent
        // whichever view is shown.
        checkNet();
        if (!isLoadMore && !isRefresh) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Built fresh for each request, so no parameter from an earlier sort carries over.
        HashMap<String, String> mMap = new HashMap<>();
        mMap.clear();
        if (isLoadMore) {
            curretPage++;
        } else {
            curretPage = 1;
        }
        mMap.put("page", curretPage + "");
        mMap.put("pageSize", pageSizeValue + "");
        mMap.put("sortName", sortNameVal);
        mMap.put("sortMethod", sortMethodVal);

        // A null layout, which only getFirstPageData passes, uses the plain post; otherwise the
        // request is tied to the given swipe layout through postShowLoading.
        if (swipeToLoadLayout == null) {
            VolleyUtils.post("car/car/hot-sale", mMap,
                new FetchNewGoodsCallback(this, adapter, isLoadMore, isRefresh));
        } else {
            VolleyUtils.with(swipeToLoadLayout)
                .postShowLoading("car/car/hot-sale", mMap,
                    new FetchNewGoodsCallback(this, adapter, isLoadMore, isRefresh));
        }
    }

    @Override
    public void onRefresh() {
        getFirstPageData(true, sortNameStr, sortMethodStr);
    }

    @Override
    public void onLoadMore() {
        getNewGoodsMore(mSwipeToLoadLayout, sortNameStr, sortMethodStr);
    }

    /**
     * 点击事件
     */
    @OnClick({
        R.id.rl_back, R.id.iv_to_top, R.id.rl_right_menu_icon, R.id.et_home_search,
        R.id.tv_zonghe, R.id.rl_price, R.id.rl_sale_volume, R.id.rl_home_search, R.id.errorButton
    }) public void onClick(View view) {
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
            // Default order: both sort strings are emptied so the server gets empty sortName and
            // sortMethod, and the list restarts at page one.
            case R.id.tv_zonghe:
                clearSelected();
                tvZonghe.setTextColor(selectedColor);
                sortNameStr = "";
                sortMethodStr = "";
                if (carsData != null) carsData.clear();
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            case R.id.rl_price:
                clearSelected();

                sortNameStr = "price";

                // Resetting the sales flag makes the next sales click start again at descending,
                // whatever order sales was in before.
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
                if (carsData != null) carsData.clear();
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            case R.id.rl_sale_volume:
                clearSelected();
                sortNameStr = "sale_volume";
                // Resetting the price flag makes the next price click start again at ascending.
                isPriceDown = true;
                tvSaleVolume.setTextColor(selectedColor);
                if (!isSaleUp) {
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
                if (carsData != null) carsData.clear();
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
            // Both search views open CarSearchActivity and close this screen, so going back does
            // not return here.
            case R.id.rl_home_search:
            case R.id.et_home_search:
                Intent intent = new Intent(this, CarSearchActivity.class);
                startActivity(intent);
                finish();
                break;
            // Retry keeps the current sort and starts from page one.
            case R.id.errorButton:
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break;
        }
    }

    /**
     * Returns all three headers and all four arrows to their unselected look; each caller then
     * highlights only its own header.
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

    private void checkNet() {
        if (NetworkUtils.isNetworkOk(this)) {
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
        } else {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the flags of the request that made it, so a reply is handled as the kind of request
     * it answers even if another one started meanwhile. Being an inner class, it updates the
     * activity's curretPage, carsData and views directly.
     */
    public class FetchNewGoodsCallback extends VolleyUtils.Callback {
        Context context;
        MoreHotCarAdapter adapter;
        boolean isLoadMore;
        boolean isRefresh;
        private int totalPage;

        FetchNewGoodsCallback(Context context, MoreHotCarAdapter adapter, boolean isLoadMore,
            boolean isRefresh) {
            this.context = context;
            this.adapter = adapter;
            this.isLoadMore = isLoadMore;
            this.isRefresh = isRefresh;
        }

        /**
         * Converts the JSONObject to a string and maps it onto HotSaleCarBean with Gson, then
         * reads the total page count and this page's cars.
         */
        @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
            String hotCarData = jsonObject.toString();
            Gson gson = new Gson();
            HotSaleCarBean hotSaleCarBean = gson.fromJson(hotCarData, HotSaleCarBean.class);
            HotSaleCarBean.DataBean data = hotSaleCarBean.getData();
            totalPage = data.getTotalPage();
            carsData = new ArrayList<>();
            carsData.addAll(data.getCars());
            // An empty load-more page only shows the no-more toast and stops the indicator,
            // returning before the adapter is touched. An empty first page or refresh hides the
            // list and shows the no-data view instead, then still passes the empty list to the
            // adapter.
            if (carsData.size() == 0) {
                if (isLoadMore) {
                    ToastUtils.showToast(MoreHotCarActivity.this,
                        getString(R.string.tips_pull_to_load_no_more));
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
            // The two setDatas overloads separate a load-more page from a first page or refresh;
            // the adapter decides what each does with its list.
            if (isLoadMore) {
                adapter.setDatas(carsData, isLoadMore);
            } else {
                adapter.setDatas(carsData);
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        /**
         * Each error handler undoes the load-more increment, stops the swipe indicator and hides
         * the progress bar; this one and onFailure also run the base class handling first, while
         * onOtherError does not.
         */
        @Override
        public void onNetworkError(boolean isNoConnection) {
            super.onNetworkError(isNoConnection);
            if (isLoadMore) curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override public void onOtherError(Throwable throwable) {
            if (isLoadMore) curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override public void onFailure(JSONObject jsonObject) {
            super.onFailure(jsonObject);
            if (isLoadMore) curretPage--;
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the bound view fields once the activity is destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
