/*
 * Shows one shop's goods in one category as a paged list that can switch between a two-column
 * staggered grid and a single column, and can be sorted by sales or score in either direction. The
 * router fills category_id, category_name and shopId before the views exist. onViewCreated then
 * finds the views, sends the first request and registers the listeners. httpData builds the query
 * from currentPage, orderByStr and sortFlagStr, and its callback appends results to goodsData,
 * which every adapter built here wraps. refreshFlag tells the callback whether a request is a
 * first load or sort (0) or a load-more (20). clearState resets paging, sort and the list before
 * every sort request.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.OrdinaryShopGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.ShopGoodsListApi;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：分类列表
 */
public class ShopGoodsCateListActivity extends BaseActivity {

    String category_id;//分类id
    String category_name;//分类名称
    String shopId;

    /**
     * Switches the screen between the loading state, the list and a failure placeholder.
     */
    private MultipleStateLayout multiple_state;
    private TextView tv_general_sort, tv_sales_sort, tv_evaluate_score;
    private RecyclerView mRecyclerView;
    private OrdinaryShopGoodsAdapter goodsAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * This is the one list shared by every adapter created here. clearState empties it in place
     * rather than replacing it, so whichever adapter holds it sees the change.
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> goodsData;//商品数据

    private ImageView iv_item_style;//item样式
    private ImageView iv_sales_up,iv_sales_down,iv_score_up,iv_score_down;//排序
    /**
     * Starts true, so the first results appear in the grid; both httpData and the style toggle
     * read it to pick the layout manager and item layout.
     */
    private boolean isGrid = true;
    /**
     * The 1-based page number sent as "page"; clearState returns it to 1.
     */
    private int currentPage = 1;
    /**
     * When empty, httpData leaves the orderBy key out of the request; sortFlagStr works the same
     * way for sort.
     */
    private String orderByStr = "";//排序字段
    private String sortFlagStr = "";//排序方法
    // 0: first load / refresh, 20: load more
    private int refreshFlag = 0;
    /**
     * True after a descending sales click, so the next click on the same header switches to
     * ascending.
     */
    private boolean isSalesDown = false;//销量是否是降序
    private boolean isScoreDown = false;//评分是否是降序

    @Override
    protected void onCreateViewBefore() {
        // Fills the routed fields from the Intent; this has to happen before onViewCreated reads
        // category_name, category_id and shopId.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_shop_goods_cate_list;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this,null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onViewCreated(View contentView ) {
        super.onViewCreated(contentView);
        // Order matters: initViews creates goodsData and finds multiple_state, and httpData uses
        // both.
        initViews();
        httpData();
        registerListener();
    }

    private void initViews() {
        goodsData = new ArrayList<>();
        tv_general_sort = findViewById(R.id.tv_general_sort);
        tv_sales_sort = findViewById(R.id.tv_sales_sort);
        tv_evaluate_score = findViewById(R.id.tv_evalute_score);
        iv_sales_up = findViewById(R.id.iv_sales_up);
        iv_sales_down = findViewById(R.id.iv_sales_down);
        iv_score_up = findViewById(R.id.iv_score_up);
        iv_score_down = findViewById(R.id.iv_score_down);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        iv_item_style = findViewById(R.id.iv_item_style);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(StringUtils.notNullStr(category_name));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        multiple_state = findViewById(R.id.multiple_state);

    }

    private void registerListener() {
        addClickListener(R.id.rl_back,R.id.iv_item_style,R.id.tv_general_sort,R.id.rl_sales,R.id.rl_evalute);
        // Pull-to-refresh is off, so only the load-more gesture at the bottom starts requests from
        // this layout.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes it on failure, so if
                // page 3 fails, currentPage goes back to 2 and the next load-more asks for 3
                // again.
                currentPage++;
                refreshFlag = 20;
                httpData();
            }
        });
    }

    private void httpData() {
        // Only first loads and sorts show the full-screen loading state, so a load-more keeps the
        // current rows visible.
        if (refreshFlag == 0){
            multiple_state.showLoading();
        }
        // For example, a first sales-descending request sends shop_id, custom_category, pageSize
        // 10, page 1, orderBy sales and sort desc, while the general sort sends neither orderBy
        // nor sort.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id",StringUtils.notNullStr(shopId));
        map.put("custom_category", StringUtils.notNullStr(category_id));
        map.put("pageSize", "10");
        map.put("page", String.valueOf(currentPage));
        if (orderByStr != null && orderByStr.length() > 0){
            map.put("orderBy", orderByStr);
        }
        if (sortFlagStr != null && sortFlagStr.length() > 0){
            map.put("sort", sortFlagStr);
        }
        HttpUtils.doHttp(this, new ShopGoodsListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                ShopAllGoodsBean.ListBean searchBean = result.getDataAsBean(ShopAllGoodsBean.ListBean.class);
                // The insert position is taken before addAll; with 10 rows shown and 10 received,
                // the notify below inserts 10 rows starting at index 10.
                final int insertStart = goodsData.size();
                if (searchBean != null){
                    List<ShopAllGoodsBean.ListBean.DataBean> list = searchBean.getData();
                    goodsData.addAll(list);
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, list);
                }
                // A first load or sort rebuilds the layout manager and adapter for the current
                // isGrid; a load-more only announces the appended rows. With no items at all, the
                // empty placeholder is shown instead.
                if (goodsData.size() > 0) {
                    multiple_state.showSuccess();
                    // The null check covers a load-more that arrives before any adapter exists;
                    // that case falls through to a full rebuild for the current isGrid.
                    if (refreshFlag == 20 && goodsAdapter != null) {
                        goodsAdapter.notifyItemRangeInserted(insertStart, goodsData.size() - insertStart);
                    } else if (!isGrid) {
                        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);
                        goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
                        mRecyclerView.setAdapter(goodsAdapter);
                    } else {
                        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                        goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
                        mRecyclerView.setAdapter(goodsAdapter);
                    }
                } else {
                    // This is reached only while goodsData is still empty, that is, when a first
                    // load or sort returned no items or no body.
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无相关商品");
                }

            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more rolls back the page and keeps the rows already shown, while a
                // failed first load or sort replaces the screen with the failure placeholder.
                if (refreshFlag == 20) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.iv_item_style) {
            // Switching style rebuilds the layout manager and adapter over the same goodsData, so
            // no request is sent.
            if (!isGrid) {
                isGrid = true;
                iv_item_style.setImageResource(R.mipmap.home_grid_item_icon);
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
                mRecyclerView.setAdapter(goodsAdapter);
            } else {
                isGrid = false;
                iv_item_style.setImageResource(R.mipmap.home_single_item_icon);
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
                mRecyclerView.setAdapter(goodsAdapter);
            }
        } else if (viewId == R.id.tv_general_sort){//综合
            // Both direction flags are reset so the next sales or score click starts at
            // descending; clearState blanks orderBy and sort, so this request carries neither key.
            isSalesDown = false;
            isScoreDown = false;
            clearState();
            tv_general_sort.setTextColor(getResources().getColor(R.color.text_F24724));
            httpData();
        } else if (viewId == R.id.rl_sales){//销量
            // clearState must run first because it blanks orderByStr and sortFlagStr and resets
            // every header colour and arrow; calling it later would wipe the values set below.
            clearState();
            // Clearing the other header's flag makes a later score click start at descending
            // again.
            isScoreDown = false;
            orderByStr = "sales";
            tv_sales_sort.setTextColor(getResources().getColor(R.color.text_F24724));
            // The direction alternates on repeated clicks: the first click, or the first after
            // another sort, sends desc, the next sends asc, then desc again.
            if (!isSalesDown){
                isSalesDown = true;
                sortFlagStr = "desc";
                iv_sales_down.setImageResource(R.mipmap.home_selected_down_icon);
                iv_sales_up.setImageResource(R.mipmap.home_default_up_icon);
            }else{
                isSalesDown = false;
                sortFlagStr = "asc";
                iv_sales_down.setImageResource(R.mipmap.home_default_down_icon);
                iv_sales_up.setImageResource(R.mipmap.home_selected_up_icon);
            }
            httpData();
        } else if (viewId == R.id.rl_evalute){//评价
            // This mirrors the sales branch for the score field, with isSalesDown cleared so sales
            // restarts at descending.
            clearState();
            isSalesDown = false;
            orderByStr = "score";
            tv_evaluate_score.setTextColor(getResources().getColor(R.color.text_F24724));
            if (!isScoreDown){
                isScoreDown = true;
                sortFlagStr = "desc";
                iv_score_down.setImageResource(R.mipmap.home_selected_down_icon);
                iv_score_up.setImageResource(R.mipmap.home_default_up_icon);
            }else{
                isScoreDown = false;
                sortFlagStr = "asc";
                iv_score_down.setImageResource(R.mipmap.home_default_down_icon);
                iv_score_up.setImageResource(R.mipmap.home_selected_up_icon);
            }
            httpData();
        }
    }

    /**
     * Returns paging and sort to the unsorted first-page state and empties the shared list in
     * place. The adapter is notified so the old rows vanish before new results arrive. isSalesDown
     * and isScoreDown are left alone, so callers set those themselves.
     */
    private void clearState() {
        currentPage = 1;
        refreshFlag = 0;
        orderByStr = "";
        sortFlagStr = "";
        if (goodsData != null){
            goodsData.clear();
        }
        if (goodsAdapter != null){
            goodsAdapter.notifyDataSetChanged();
        }
        tv_general_sort.setTextColor(getResources().getColor(R.color.text_333333));
        tv_sales_sort.setTextColor(getResources().getColor(R.color.text_333333));
        tv_evaluate_score.setTextColor(getResources().getColor(R.color.text_333333));
        iv_sales_down.setImageResource(R.mipmap.home_default_down_icon);
        iv_sales_up.setImageResource(R.mipmap.home_default_up_icon);
        iv_score_down.setImageResource(R.mipmap.home_default_down_icon);
        iv_score_up.setImageResource(R.mipmap.home_default_up_icon);

    }
}
