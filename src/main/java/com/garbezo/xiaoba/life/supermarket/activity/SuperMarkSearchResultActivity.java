/*
 * Shows a paged list of supermarket goods matching a keyword, with sort controls and a switch
 * between a one-column list and a two-column staggered grid. onViewCreated binds the views,
 * registers click and refresh listeners, then calls initGoodsData, which resets sorting, builds
 * the adapter and requests page 1. Every query goes through getGoodsResultData, which builds its
 * request from the shared fields keywordStr, sortNameStr, sortMethodStr and currentPage and
 * appends the results to mGoodsList, the list every adapter is built from. Sort taps and
 * pull-to-refresh restart at page 1; load-more advances the page and rolls it back on error.
 */
package com.garbezo.xiaoba.life.supermarket.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.supermarket.R;
import com.garbezo.xiaoba.life.supermarket.adapter.SearchResultGoodsAdapter;
import com.garbezo.xiaoba.life.supermarket.api.MarketSearchGoodsApi;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

/**
 * 超市中搜索产品后的商品列表页
 *
 */
public class SuperMarkSearchResultActivity extends BaseActivity implements MyMenuPopuUtils.popuUdeskChatListener {

    private RecyclerView mRecyclerView;
    private ImageView iv_sort_sales;
    private ImageView iv_sort_score;
    private TextView mGeneralTxt;
    private TextView mSalesNumberTxt;
    private TextView mScoreTxt;
    private TextView et_search;
    /**
     * Assigned from the "keyword" Intent extra by
     * SuperMarkSearchResultActivity$$Router$$Autowired.inject; it is sent as the "name" parameter
     * of each search and shown in the search box.
     */
    String keywordStr;
    private SearchResultGoodsAdapter mGoodsAdapter;
    /**
     * Sent as pageSize with every request; pages are numbered from 1.
     */
    private final int PAGE_SIZE = 10;

    private int selectedColor;
    private int unSelectedColor;
    private MultipleStateLayout mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;

    private LinearLayout ll_header;

    private ImageView iv_change_item_style;
    private RelativeLayout rl_change_item_style;
    /**
     * Starts false, so the first layout is the single-line list; each tap on rl_change_item_style
     * flips it.
     */
    private boolean isGridStyle = false;

    private String sortNameStr = "";   //排序名关键字 销量/评分
    private String sortMethodStr = ""; //排序方式 升序/降序
    private boolean isSaleDown = false; //销量是否降序
    private boolean isScoreDown = false; //评分是否降序

    private String searchTypeVal ;
    /**
     * Filled from the "search_type" extra; without that extra it stays at the int default of 0.
     */
    int search_type;

    /**
     * The page most recently requested: set to 1 on refresh, incremented before a load-more, and
     * decremented again if that load-more fails.
     */
    private int currentPage = 1;
    private String selfId = "";
    /**
     * Accumulates the results of every page since the last refresh; each adapter is constructed
     * over this same list.
     */
    private List<GoodsSearchBean.GoodsSearchInfo> mGoodsList = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        // Fills keywordStr and search_type from the Intent; initViews and every request read
        // keywordStr, so this must happen before they run.
        UIRouterUtils.autowire(this);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.supermarket_activity_search_result;
    }

    @Override
    protected void adaptiveStatusBar(View rootView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters: registerListener and initGoodsData use the views that initViews looks up,
        // and initGoodsData sends the first request.
        initViews();
        registerListener();
        initGoodsData();
    }

    private void initViews() {

        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        // Top padding equal to the status bar height keeps the header below the status bar, which
        // adaptiveStatusBar makes transparent.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);


        iv_change_item_style = (ImageView) findViewById(R.id.iv_change_item_style);
        rl_change_item_style = (RelativeLayout) findViewById(R.id.rl_change_item_style);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);
        iv_sort_sales = (ImageView) findViewById(R.id.iv_sort_sales);
        iv_sort_score = (ImageView) findViewById(R.id.iv_sort_score);
        mGeneralTxt = (TextView) findViewById(R.id.tv_general);
        mSalesNumberTxt = (TextView) findViewById(R.id.tv_sales_number);
        mScoreTxt = (TextView) findViewById(R.id.tv_sore);
        //搜索框
        et_search = (TextView) findViewById(R.id.tv_edit);
        et_search.setText(StringUtils.notNullStr(keywordStr));
        // With the cursor hidden, the box acts only as a button; tapping rel_edit goes back
        // instead of editing here.
        et_search.setCursorVisible(false);

        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);

        // selectedColor marks the active sort label and unSelectedColor the others; clearSelected
        // and resetCondition apply them.
        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }

    private void registerListener() {
        // Each of these ids is handled in onClick.
        addClickListener(R.id.iv_back, R.id.iv_more, R.id.tv_general,
                R.id.ll_sales_number, R.id.ll_score, R.id.rl_change_item_style,
                R.id.rel_edit);

        // Pulling down restarts from page 1; pulling up requests the next page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                getGoodsResultData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsResultData(true);
            }
        });

    }

    /**
     * With isReFresh true, the method empties the list, returns to page 1 and re-enables load-more
     * before requesting; with false, it requests the next page and appends to it.
     */
    private void getGoodsResultData(Boolean isReFresh) {
        if (isReFresh) {
            mGoodsList.clear();
            currentPage = 1;
            mSmartRefreshLayout.setNoMoreData(false); //重置没有更多数据的状态
            mSmartRefreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能
        } else {
            // The page advances before the request; onError undoes this, so a failed load-more
            // retries the same page.
            currentPage++;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        // Empty strings for order_by and sort request the unsorted default used by the general
        // tab.
        map.put("order_by", sortNameStr);
        map.put("sort", sortMethodStr);
        map.put("name", keywordStr);
        map.put("self_id", "1");  //写死
        // The full-screen loading state appears only on refresh; load-more relies on the refresh
        // layout's own footer.
        if (isReFresh) {
            mMultipleStateLayout.showLoading();
        }

        final MarketSearchGoodsApi api = new MarketSearchGoodsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean serviceModel) {
                GoodsSearchBean goodsSearchList = JsonUtils.fromJson(serviceModel.getData(), GoodsSearchBean.class);
                if (goodsSearchList != null) {

                    // A page past the end appends nothing. For example, with last_page 3,
                    // requesting page 3 appends its items and leaves load-more open; the next pull
                    // asks for page 4, and since 3 < 4 it is marked as having no more data.
                    if (goodsSearchList.getLast_page() < currentPage) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                        mGoodsList.addAll(goodsSearchList.getList());
                        mGoodsAdapter.notifyDataSetChanged();
                    }

                    // An empty result after a refresh shows the placeholder and turns load-more
                    // off; the next refresh turns it back on.
                    if (mGoodsList.size() > 0) {
                        mMultipleStateLayout.showSuccess();
                    } else {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                // finish() skips onBackPressed, so leaving this way sets no result
                                // intent.
                                activity.finish();
                            }
                        });
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
                // Called on every successful response, including when the data fails to parse into
                // a GoodsSearchBean.
                mSmartRefreshLayout.finishRefresh();

            }

            @Override
            public void onError(final ApiException exception) {
                // On refresh, currentPage is already 1 and is left unchanged.
                if (!isReFresh) currentPage--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The failure screen replaces content only on refresh; a failed load-more keeps
                // the list that is already shown.
                if (mMultipleStateLayout != null && isReFresh) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败",
                            exception.getDisplayMessage(),
                            "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    activity.finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_more) {
            showMenu();
        } else if (id == R.id.tv_general) {   //综合
            // Clearing both sort fields returns to the default order; the request restarts at page
            // 1.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            mGeneralTxt.setTextColor(selectedColor);

            getGoodsResultData(true);

        } else if (id == R.id.ll_sales_number) {   //销量切换
            sortNameStr = "sales";

            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);

            // Setting the other flag to true makes the next score tap start at ascending. Sales
            // taps alternate: after resetCondition, the first tap sorts ascending, the second
            // descending, and the third ascending again.
            isScoreDown = true;
            if (isSaleDown) {
                isSaleDown = false;
                sortMethodStr = "asc";
                //升序
                iv_sort_sales.setImageResource(R.mipmap.common_supermarket_up_sort_icon);

            } else {
                isSaleDown = true;
                sortMethodStr = "desc";
                //降序
                iv_sort_sales.setImageResource(R.mipmap.common_supermarket_down_sort_icon);

            }

            getGoodsResultData(true);

        } else if (id == R.id.ll_score) {         //评分切换
            sortNameStr = "score";

            clearSelected();
            mScoreTxt.setTextColor(selectedColor);

            // Mirrors the sales branch: setting isSaleDown to true makes the next sales tap start
            // at ascending, and score taps alternate ascending and descending.
            isSaleDown = true;
            if (isScoreDown) {
                isScoreDown = false;
                sortMethodStr = "asc";
                //升序
                iv_sort_score.setImageResource(R.mipmap.common_supermarket_up_sort_icon);

            } else {
                isScoreDown = true;
                sortMethodStr = "desc";

                iv_sort_score.setImageResource(R.mipmap.common_supermarket_down_sort_icon);
            }

            getGoodsResultData(true);

        } else if (id == R.id.rl_change_item_style) {

            if (!isGridStyle) {
                isGridStyle = true;
                //网格布局
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_grid_item_layout);
                // Switching layout builds a new adapter over the same mGoodsList, so the items
                // already loaded stay visible and no new request is sent.
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_grid_goods_search_result, mGoodsList);
            } else {
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_single_item_layout);
                RecyclerViewHelper.getInstance().initLinerLayout(SuperMarkSearchResultActivity.this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_single_line_goods_search_result, mGoodsList);
            }
            mRecyclerView.setAdapter(mGoodsAdapter);

        } else if (id == R.id.rel_edit) {
            //搜索框
            onBackPressed();
        }
    }

    //弹出右上角的菜单
    private void showMenu() {
        MyMenuPopuUtils mMyMenuPopuUtils = new MyMenuPopuUtils(this);
        mMyMenuPopuUtils.setUdeskChatListener(this);

        mMyMenuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 129));
        mMyMenuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
        // Vertical offset from the top: status bar height plus two thirds of the title bar
        // dimension. For example, a 60 px status bar and a 150 px title bar give 60 + 100 = 160
        // px.
        int titleHeight = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        int toopRightPadding = ConvertUtils.dp2px(7f);
        AutoSize.autoConvertDensityOfGlobal(this);
        //设置菜单显示的位置
        mMyMenuPopuUtils.showAtLocation(ll_header, Gravity.END | Gravity.TOP, toopRightPadding, titleHeight);

    }

    /**
     * Runs once from onViewCreated: it restores default sorting, builds the layout and adapter for
     * the current isGridStyle, and loads page 1.
     */
    private void initGoodsData() {
        resetCondition();

        rl_change_item_style.setVisibility(View.VISIBLE);

        if (isGridStyle) {
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_grid_goods_search_result, mGoodsList);
        } else {
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_single_line_goods_search_result, mGoodsList);
        }
        mRecyclerView.setAdapter(mGoodsAdapter);

        getGoodsResultData(true);
    }

    /**
     * Only resets the labels and arrow icons; the sort fields and direction flags are left for the
     * caller to set.
     */
    private void clearSelected() {
        mGeneralTxt.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);
        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
    }

    /**
     * Clears the sort fields and sets both direction flags to true, so the first tap on sales or
     * on score sorts ascending.
     */
    private void resetCondition() {
        sortNameStr = "";
        sortMethodStr = "";
        isSaleDown = true;
        isScoreDown = true;

        clearSelected();
        mGeneralTxt.setTextColor(selectedColor);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("searchDataType", searchTypeVal);
        // Sets result code 20 with the searchDataType extra before the default back handling
        // finishes the activity; iv_back and rel_edit also come through here.
        setResult(20, intent);

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doUdeskListener(String name) {
        // The menu's chat entry only shows a toast; name is ignored.
        showToast("数据待定");
    }
}
