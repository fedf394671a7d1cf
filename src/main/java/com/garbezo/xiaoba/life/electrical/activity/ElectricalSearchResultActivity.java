/*
 * Shows a paged list of goods that match a keyword from the Intent, with sort tabs for default
 * order, sales and score, and a toggle between single-line and two-column layouts.
 * onCreateViewBefore injects the Intent fields before any view exists, and onViewCreated then
 * finds the views, registers the listeners and runs the first refresh. Every request goes through
 * getGoodsResultData. It shares currentPage, mGoodsList and the sort fields with the click
 * handlers: a refresh restarts at page 1, a load-more moves on one page, and the callbacks update
 * the list, the adapter and the state layout. Leaving the screen sets result code 20 with a
 * searchDataType extra.
 */
package com.garbezo.xiaoba.life.electrical.activity;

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
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.electrical.adapter.SearchResultGoodsAdapter;
import com.garbezo.xiaoba.life.electrical.api.ElectricalSearchGoodsApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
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

public class ElectricalSearchResultActivity extends BaseActivity implements MyMenuPopuUtils.popuUdeskChatListener {
    /**
     * Sent as pageSize on every request; the server's last_page reply decides when paging stops.
     */
    private final int PAGE_SIZE = 10;

    /**
     * These two fields are package-private so that the generated injector in this package can set
     * them from the "search_type" and "keyword" extras.
     */
    int search_type;
    String keywordStr;
    private ImageView iv_sort_score;
    private ImageView iv_sort_sales;
    private ImageView iv_change_item_style;
    private RecyclerView mRecyclerView;
    private SearchResultGoodsAdapter mGoodsAdapter;
    /**
     * Starts false, so initGoodsData builds the single-line layout first.
     */
    private boolean isGridStyle = false;
    private String sortNameStr = "";   //综合:"",  销量:sales , 评分:score
    private String sortMethodStr = ""; //排序方式
    private boolean isSaleDown = false;  //销量的排序是否按降序
    private boolean isScoreDown = false; //评分的排序是否按降序
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout mMultipleStateLayout;
    /**
     * The page last requested. A refresh sets it to 1, a load-more increments it before sending,
     * and a failed load-more decrements it again.
     */
    private int currentPage = 1;
    /**
     * Holds every item loaded since the last refresh. initGoodsData builds its adapter over this
     * same list, while the style toggle builds adapters over copies of it.
     */
    private List<GoodsSearchBean.GoodsSearchInfo> mGoodsList = new ArrayList<>();
    private TextView mGeneralTxt;
    private TextView mSalesNumberTxt;
    private TextView mScoreTxt;
    private int selectedColor;
    private int unSelectedColor;
    private LinearLayout ll_header;
    private RelativeLayout rl_change_item_style; // 切换样式
    private String searchTypeVal;
    private TextView et_search; //搜索编辑框

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.electrical_activity_search_result;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Keeps the soft keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initViews has to come first, because registerListener attaches to mSmartRefreshLayout
        // and initGoodsData creates the adapter that the request callbacks update.
        initViews();
        registerListener();
        initGoodsData();
    }

    private void initViews() {
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        // Pads the header by the status bar height, because adaptiveStatusBar makes the bar
        // transparent and content would otherwise draw under it.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        iv_change_item_style = (ImageView) findViewById(R.id.iv_change_item_style);
        rl_change_item_style = (RelativeLayout) findViewById(R.id.rl_change_item_style);
        iv_sort_sales = (ImageView) findViewById(R.id.iv_sort_sales);
        iv_sort_score = (ImageView) findViewById(R.id.iv_sort_score);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mGeneralTxt = ((TextView) findViewById(R.id.tv_general));
        mSalesNumberTxt = ((TextView) findViewById(R.id.tv_sales_number));
        mScoreTxt = ((TextView) findViewById(R.id.tv_sore));
        et_search = findViewById(R.id.tv_edit);
        et_search.setText(StringUtils.notNullStr(keywordStr));
        // The box only shows the keyword; tapping its container (rel_edit) goes back instead of
        // editing here.
        et_search.setCursorVisible(false);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }


    private void registerListener() {
        addClickListener(R.id.iv_back, R.id.iv_more, R.id.tv_general, R.id.ll_sales_number,
                R.id.ll_score, R.id.rl_change_item_style, R.id.rel_edit);
        // Pulling down reloads from page 1, and pulling up requests the next page with the same
        // keyword and sort.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsResultData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsResultData(true);
            }
        });
    }


    /**
     * isReFresh is unboxed, so it must not be null. A refresh clears the loaded items and
     * re-enables load-more before it asks for page 1.
     */
    private void getGoodsResultData(final Boolean isReFresh) {
        if (isReFresh) {
            mGoodsList.clear();
            currentPage = 1;
            // Clears any earlier no-more-data state, so paging can resume after a sort change or a
            // refresh.
            mSmartRefreshLayout.setNoMoreData(false);//恢复上拉状态
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            currentPage++;
        }
        Map<String, Object> map = new HashMap<>();
        // Example: after a refresh and two load-mores with sales descending, the request sends
        // page=3, pageSize=10, order_by=sales and sort=desc.
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        map.put("order_by", sortNameStr);
        map.put("sort", sortMethodStr);
        map.put("name", keywordStr);
        map.put("self_id", "2");
        // The loading view appears only on a refresh, so a load-more keeps the loaded items on
        // screen.
        if (isReFresh) {
            mMultipleStateLayout.showLoading();
        }
        ElectricalSearchGoodsApi mNearByHomePageApi = new ElectricalSearchGoodsApi(map);
        HttpUtils.doHttp(activity, mNearByHomePageApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsSearchBean goodsSearchBean = JsonUtils.fromJson(bean.getData(),
                        GoodsSearchBean.class);
                if (goodsSearchBean != null) {
                    // True only when the requested page is past the last one. Example: with
                    // last_page 3, page 3 is still added normally, and the next pull asks for page
                    // 4, which adds nothing and shows the no-more-data footer.
                    if (goodsSearchBean.getLast_page() < currentPage) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                        // Page 1 replaces the adapter data. Later pages are appended to both the
                        // adapter and mGoodsList, so mGoodsList holds every loaded page.
                        if (currentPage == 1) {
                            mGoodsList.clear();
                            mGoodsList.addAll(goodsSearchBean.getList());
                            mGoodsAdapter.setNewData(goodsSearchBean.getList());
                        } else {
                            mGoodsList.addAll(goodsSearchBean.getList());
                            mGoodsAdapter.addData(goodsSearchBean.getList());
                        }
                    }
                    // Checks mGoodsList rather than the reply. Example: a refresh that gets
                    // last_page 0 for page 1 skips the add, and because the refresh already
                    // cleared mGoodsList, the empty placeholder appears and load-more is turned
                    // off.
                    if (mGoodsList.size() > 0) {
                        mMultipleStateLayout.showSuccess();
                    } else {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品",
                                "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        activity.finish();
                                    }
                                });
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
                // Ends the refresh animation whether or not the reply parsed.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException error) {
                // Undoes the increment so that the next pull retries the same page; a refresh
                // stays on page 1.
                if (!isReFresh) currentPage--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The failure screen appears only for a refresh; a failed load-more leaves the
                // loaded items visible.
                if (null != mMultipleStateLayout && isReFresh) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败",
                            error.getDisplayMessage(), "重新搜索",
                            new MultipleStateLayout.OnRouterClickListener() {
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
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_more) {
            showMenu();
        } else if (viewId == R.id.tv_general) {
            // Default order sends an empty order_by and an empty sort.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            mGeneralTxt.setTextColor(selectedColor);
            getGoodsResultData(true);
        } else if (viewId == R.id.ll_sales_number) {
            sortNameStr = "sales";
            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);
            // Each tap flips the direction. After resetCondition or a score tap, isSaleDown is
            // true, so the first sales tap gives asc with the up arrow and the second gives desc.
            isScoreDown = true;
            if (isSaleDown) {
                isSaleDown = false;
                sortMethodStr = "asc";
                iv_sort_sales.setImageResource(R.mipmap.common_supermarket_up_sort_icon);
            } else {
                isSaleDown = true;
                sortMethodStr = "desc";
                iv_sort_sales.setImageResource(R.mipmap.common_supermarket_down_sort_icon);
            }
            // Every sort change reloads from page 1 through a refresh.
            getGoodsResultData(true);
        } else if (viewId == R.id.ll_score) {
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
            // Works the same way as sales: a sales tap sets isScoreDown true, so the next score
            // tap starts with asc.
            isSaleDown = true;
            if (isScoreDown) {
                isScoreDown = false;
                sortMethodStr = "asc";
                iv_sort_score.setImageResource(R.mipmap.common_supermarket_up_sort_icon);
            } else {
                isScoreDown = true;
                sortMethodStr = "desc";
                iv_sort_score.setImageResource(R.mipmap.common_supermarket_down_sort_icon);
            }
            getGoodsResultData(true);
        } else if (viewId == R.id.rl_change_item_style) {
            // A new adapter is built over a copy of mGoodsList, so the layout changes without a new
            // request.
            if (!isGridStyle) {//  切换为grid样式
                isGridStyle = true;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_grid_item_layout);
                // Two columns; the new adapter below receives the items already loaded.
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_grid_goods_search_result, new ArrayList<>(mGoodsList));
            } else {//                                切换为线性样式
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_single_item_layout);
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.common_item_single_line_goods_search_result, new ArrayList<>(mGoodsList));
            }
            // Replacing the adapter gives up the one over mGoodsList; later pages still reach both
            // the copy and mGoodsList through addData and addAll.
            mRecyclerView.setAdapter(mGoodsAdapter);
        }else if (viewId == R.id.rel_edit) {
            // Tapping the keyword box leaves the screen the same way as the back arrow, with the
            // same result.
            onBackPressed();
        }
    }

    private void showMenu() {
        MyMenuPopuUtils myMenuPopupUtil = new MyMenuPopuUtils(this);
        myMenuPopupUtil.setUdeskChatListener(this);
        myMenuPopupUtil.setWidth(AppUiUtils.dip2Px(activity, 129));
        myMenuPopupUtil.setAnimationStyle(R.style.PopupAnimation);
        int statusBarHeight = BarUtils.getStatusBarHeight(); //状态栏高度
        // Example: a 90 px title bar gives 60 px, and with a 60 px status bar the menu sits 120 px
        // below the top of ll_header.
        int actionBarHeight = (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5); //titleBar高度的2/3
        int yOffset = statusBarHeight + actionBarHeight; //y offset
        int xOffset = ConvertUtils.dp2px(7); //x offset
        AutoSize.autoConvertDensityOfGlobal(this);
        // Anchored at the top end of the header, so xOffset moves the menu in from the end edge
        // and yOffset moves it down.
        myMenuPopupUtil.showAtLocation(ll_header, Gravity.TOP | Gravity.END, xOffset, yOffset);
    }

    private void initGoodsData() {
        // Sets the default sort, its highlight and both direction flags to true before the first
        // request.
        resetCondition();//重置排序
        rl_change_item_style.setVisibility(View.VISIBLE);
        if (isGridStyle) {//是否是grid style
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
            // This adapter shares mGoodsList itself, unlike the copies the toggle in onClick
            // makes.
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.electrical_item_grid_goods_search_result, mGoodsList);
        } else {
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.electrical_item_single_line_goods_search_result, mGoodsList);
        }
        mRecyclerView.setAdapter(mGoodsAdapter);
        // The first load runs as a refresh, so the loading view shows and page 1 is requested.
        getGoodsResultData(true);
    }

    /**
     * Puts all three tabs and both arrows back to unselected; each caller then highlights its own
     * tab.
     */
    private void clearSelected() {
        mGeneralTxt.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);
        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
    }

    /**
     * Both flags start true, so the first tap on sales or score sorts ascending.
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
        // setResult must come before super.onBackPressed finishes the activity, or the caller does
        // not get code 20.
        setResult(20, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doUdeskListener(String flag) {
        showToast("数据待定");
    }
}
