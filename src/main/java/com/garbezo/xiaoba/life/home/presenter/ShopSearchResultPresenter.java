/*
 * Runs the goods search inside one shop. It builds a paged query from the view's shop id, keyword
 * and chosen sort, asks ShopSearchResultModel for it, and shows the results in an
 * OrdinaryShopGoodsAdapter laid out as a two-column staggered grid or a vertical list. The refresh
 * and load-more callbacks set currentPage and refreshFlag before calling httpGoodsData, which
 * reads both. Each sort method first calls clearState, which resets the page, sort parameters,
 * loaded items and header styling, then sets its own field and direction and fetches again.
 * goodsData keeps the loaded items so changeItemStyle can rebuild the adapter without a new
 * request.
 */
package com.garbezo.xiaoba.life.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.OrdinaryShopGoodsAdapter;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.home.contract.ShopSearchResultContract;
import com.garbezo.xiaoba.life.home.model.ShopSearchResultModel;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSearchResultPresenter implements ShopSearchResultContract.Presenter {

    /**
     * Chooses the item layout both when the first non-empty page creates the adapter and when
     * changeItemStyle swaps it, so the grid is used until the user toggles.
     */
    private boolean isGrid = true;
    /**
     * Starts at 1 and goes back to 1 on pull-to-refresh and in clearState; load-more raises it
     * before the request, and a response for page 1 replaces the list instead of appending.
     */
    private int currentPage = 1; //当前页
    /**
     * Only the value 0 makes httpGoodsData show the full-screen loading state; 10 marks a
     * pull-to-refresh and 20 a load-more, and the value is passed on to SmartRefreshHelper when a
     * page arrives.
     */
    private int refreshFlag =0; //刷新标志位
    private Context mContext;
    private OrdinaryShopGoodsAdapter goodsAdapter;
    private ShopSearchResultContract.View mView;
    private final ShopSearchResultModel mModel;
    /**
     * Shared list handed to every adapter that changeItemStyle builds, so the items already loaded
     * stay visible after switching between grid and list.
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> goodsData;


    /**
     * goodsAdapter stays null here; it is created by the first non-empty response or by the first
     * layout toggle.
     */
    public ShopSearchResultPresenter(Context context, ShopSearchResultContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mModel = new ShopSearchResultModel();
        this.goodsData = new ArrayList<>();
    }

    @Override
    public void initLoadMoreListener() {
        // 上拉加载监听 请求下一页数据
        mView.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that httpGoodsData asks for the next
                // page, for example page 2 after the first page is shown.
                currentPage++;
                refreshFlag = 20;
                httpGoodsData();
            }
        });
        //下拉刷新监听和上拉加载监听
        mView.getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success handler clear goodsData and replace the
                // adapter contents instead of appending.
                currentPage = 1;
                refreshFlag = 10;
                httpGoodsData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage++;
                refreshFlag = 20;
                httpGoodsData();
            }
        });
    }

    /**
     * Each call flips isGrid, swaps the toggle icon and layout manager, and builds a new adapter
     * over goodsData; later pages are then added to this new adapter, because the field is
     * replaced.
     */
    @Override
    public void changeItemStyle() {
        RecyclerView recyclerView = mView.getRecyclerView();
        ImageView itemStyleImage = mView.getItemStyleImage();
        if (!isGrid) { //默认网格 true
            isGrid = true;
            itemStyleImage.setImageResource(R.mipmap.home_grid_item_icon);
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView, 2);
            // Grid mode uses the grid item layout with two staggered columns; the list branch
            // below uses the single-row layout with a vertical linear manager.
            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
            recyclerView.setAdapter(goodsAdapter);
        } else {
            isGrid = false;
            itemStyleImage.setImageResource(R.mipmap.home_single_item_icon);
            RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, recyclerView);
            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
            recyclerView.setAdapter(goodsAdapter);
        }
    }

    /**
     * 搜索结果列表请求商品列表
     */
    @Override
    public void httpGoodsData() {
        MultipleStateLayout sateLayout = mView.getSateLayout();
        // Pull-to-refresh and load-more have their own indicators, so the full loading state is
        // shown only while refreshFlag is still 0.
        if (refreshFlag == 0) {
            sateLayout.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", StringUtils.notNullStr(mView.getShopId()));
        map.put("name", StringUtils.notNullStr(mView.getSearchKey()));
        // Pages are fixed at 10 items, and is_point_goods is always sent as -1.
        map.put("pageSize", "10");
        map.put("page", String.valueOf(currentPage));
        map.put("is_point_goods", "-1");
        // order_by and sort are sent only when non-empty; after generalSort both are empty, so the
        // request carries no ordering, while a first tap on sales sends order_by=sales and
        // sort=desc.
        if (orderByStr != null && orderByStr.length() > 0) {
            map.put("order_by", orderByStr);
        }
        if (sortFlagStr != null && sortFlagStr.length() > 0) {
            map.put("sort", sortFlagStr);
        }

        mModel.getGoodsList(mContext, map, new IHttpResultCallBack<List<ShopAllGoodsBean.ListBean.DataBean>>() {
            @Override
            public void onSuccess(List<ShopAllGoodsBean.ListBean.DataBean> singlePageData) {
                // The success state is shown before the page is checked, so an empty page 1 is
                // switched afterwards to the empty-result view below.
                sateLayout.showSuccess();
                if (singlePageData.size() > 0) {
                    // The adapter is built on the first non-empty page, using the layout that
                    // isGrid selects at that moment.
                    if (goodsAdapter == null) {
                        RecyclerView recyclerView = mView.getRecyclerView();
                        if (!isGrid) {
                            RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, recyclerView);
                            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
                        } else {
                            RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView, 2);
                            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
                        }
                        recyclerView.setAdapter(goodsAdapter);
                    }
                    // Page 1 replaces the adapter contents; later pages are appended. goodsData
                    // keeps every loaded page for the grid/list toggle; after a toggle the adapter
                    // holds goodsData itself, so addData has already appended the page to it.
                    if (currentPage == 1) {
                        goodsData.clear();
                        goodsAdapter.setNewData(singlePageData);
                    } else {
                        goodsAdapter.addData(singlePageData);
                    }
                    if (goodsAdapter.getData() != goodsData) {
                        goodsData.addAll(singlePageData);
                    }
                } else {
                    // An empty later page leaves the current list untouched; only an empty first
                    // page shows the empty state, whose button finishes the screen, which requires
                    // mContext to be an Activity.
                    if (currentPage == 1) {
                        sateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                ((Activity) mContext).finish();
                            }
                        });
                    }
                }
                // Runs for empty and non-empty pages alike, passing the current refreshFlag and
                // this page's data to SmartRefreshHelper.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mView.getRefreshLayout(), singlePageData);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Direction toggles for the sales and score columns. clearState leaves these alone, so
     * repeated taps on one column alternate between desc and asc, and tapping another column
     * resets the other flag.
     */
    private boolean isSalesDown = false;
    private boolean isScoreDown = false;
    /**
     * Empty strings mean no ordering parameter is sent; httpGoodsData above reads these two
     * fields.
     */
    private String orderByStr = "";
    private String sortFlagStr = "";

    @Override
    public void generalSort() {
        // Both toggles are reset so that the next tap on sales or score starts again with
        // descending order.
        isSalesDown = false;
        isScoreDown = false;
        clearState();
        mView.getGeneralSortTextView().setTextColor(mContext.getResources().getColor(R.color.text_F24724));
        httpGoodsData();
    }

    @Override
    public void salesSort() {
        ImageView salesDownIcon = mView.getSalesDownIcon();
        ImageView salesUpIcon = mView.getSalesUpIcon();
        // clearState runs first because it empties orderByStr and sortFlagStr and restores the
        // default icons and colours; the values set after it would otherwise be wiped.
        clearState();
        isScoreDown = false;
        orderByStr = "sales";
        mView.getSalesSortTextView().setTextColor(mContext.getResources().getColor(R.color.text_F24724));
        // First tap sorts descending, the second ascending, the third descending again, with the
        // matching arrow highlighted.
        if (!isSalesDown) {
            isSalesDown = true;
            sortFlagStr = "desc";
            salesDownIcon.setImageResource(R.mipmap.home_selected_down_icon);
            salesUpIcon.setImageResource(R.mipmap.home_default_up_icon);
        } else {
            isSalesDown = false;
            sortFlagStr = "asc";
            salesDownIcon.setImageResource(R.mipmap.home_default_down_icon);
            salesUpIcon.setImageResource(R.mipmap.home_selected_up_icon);
        }
        httpGoodsData();
    }

    @Override
    public void scoreSort() {
        TextView scoreSortTextView = mView.getScoreSortTextView();
        ImageView scoreDownIcon = mView.getScoreDownIcon();
        ImageView scoreUpIcon = mView.getScoreUpIcon();
        // Like salesSort: reset everything, then set score ordering and flip isScoreDown, with the
        // first tap descending.
        clearState();
        isSalesDown = false;
        orderByStr = "score";
        scoreSortTextView.setTextColor(AppUiUtils.getResources().getColor(R.color.text_F24724));
        if (!isScoreDown) {
            isScoreDown = true;
            sortFlagStr = "desc";
            scoreDownIcon.setImageResource(R.mipmap.home_selected_down_icon);
            scoreUpIcon.setImageResource(R.mipmap.home_default_up_icon);
        } else {
            isScoreDown = false;
            sortFlagStr = "asc";
            scoreDownIcon.setImageResource(R.mipmap.home_default_down_icon);
            scoreUpIcon.setImageResource(R.mipmap.home_selected_up_icon);
        }
        httpGoodsData();
    }

    /**
     * Puts the list back to a fresh first page before a new sorted request: page 1, no sort
     * parameters, no loaded items, load-more enabled again even if the last query had reached its
     * end, and every sort label and arrow in its default look.
     */
    public void clearState() {
        currentPage = 1;
        orderByStr = "";
        sortFlagStr = "";
        if (goodsData != null) {
            goodsData.clear();
        }
        if (goodsAdapter != null) {
            // The adapter is notified so the old results disappear while the new request is
            // running.
            goodsAdapter.notifyDataSetChanged();
        }
        mView.getRefreshLayout().setNoMoreData(false);
        mView.getRefreshLayout().setEnableLoadMore(true);
        mView.getGeneralSortTextView().setTextColor(mContext.getResources().getColor(R.color.text_333333));
        mView.getSalesSortTextView().setTextColor(mContext.getResources().getColor(R.color.text_333333));
        mView.getScoreSortTextView().setTextColor(mContext.getResources().getColor(R.color.text_333333));
        mView.getSalesDownIcon().setImageResource(R.mipmap.home_default_down_icon);
        mView.getSalesUpIcon().setImageResource(R.mipmap.home_default_up_icon);
        mView.getScoreDownIcon().setImageResource(R.mipmap.home_default_down_icon);
        mView.getScoreUpIcon().setImageResource(R.mipmap.home_default_up_icon);
    }
}
