/*
 * Shows paged goods results for a category and keyword, sorted by default order, sales or score,
 * in either a list or a two-column staggered grid. Intent extras are injected first, then the
 * views are bound, listeners registered, the adapter built and page one requested. Every query
 * goes through getCategoryResultData, which builds the request map from the shared sort fields,
 * the search name and the category id, then appends the results to mGoodsList. That one list backs
 * whichever adapter is current, so a refresh clears it and load-more appends to it.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.router.facade.annotation.Autowired;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeCategorySearchResultAdapter;
import com.garbezo.xiaoba.life.home.api.HomeSubPageBottomGoodsApi;
import com.garbezo.xiaoba.life.home.bean.HomeSubpageGoodsBean;
import com.garbezo.xiaoba.life.home.widget.MyMenuPopu;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

//分类搜索结果
public class SearchCategoryResultActivity extends BaseActivity {
    /**
     * Both fields are package-private so the generated Autowired injector in this package can
     * assign them, and each is null when its extra was not passed.
     */
    @Autowired(name = "second_category")
    String mSecondCategoryId;
    @Autowired(name = "keyword")
    String keywordStr;
    private ImageView iv_sort_sales,iv_sort_score;
    private EditText et_search;
    private View condition_layout;
    private MultipleStateLayout mMultipleStateLayout;
    private LinearLayout ll_title;
    private TextView mGeneralTxt,mSalesNumberTxt,mScoreTxt;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private HomeCategorySearchResultAdapter mGoodsAdapter;
    /**
     * Items requested per page; currentPage starts at 1 and is sent as "page".
     */
    private final int PAGE_SIZE = 10;
    private boolean isGridStyle = false;//显示的样式  默认单行
    private RelativeLayout rl_change_item_style;
    private ImageView iv_change_item_style;
    private int selectedColor,unSelectedColor;
    /**
     * sortNameStr and sortMethodStr are sent as order_by and sort, and empty means default order.
     * name is set only by the Enter key, so until then requests filter by category alone, even
     * while the box shows the injected keyword.
     */
    private String sortNameStr = "",sortMethodStr = "",name;
    /**
     * Each flag records whether its column is sorted descending, and a tap on that column flips
     * it, so true means the next tap sorts ascending.
     */
    private boolean isSaleDown = false,isScoreDown = false;
    private int currentPage = 1;
    /**
     * True makes the next request show the full-screen loading state. Pull gestures clear it so
     * only their own indicator animates, and only a successful response sets it back.
     */
    private boolean showLoading = true;
    private List<HomeSubpageGoodsBean.GoodsBean.ListBean> mGoodsList = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        // Must run before initViews, which reads keywordStr to prefill the search box.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return  R.layout.home_activity_search_category_result;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Keeps the keyboard closed even though the screen opens with text in the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters: registerListener needs the views bound here, and initGoodsData creates
        // mGoodsAdapter before its first request calls notifyDataSetChanged on it.
        initViews();
        registerListener();
        initGoodsData();
    }

    private void initViews() {
        ll_title = findViewById(R.id.ll_title);
        iv_change_item_style = findViewById(R.id.iv_change_item_style);
        rl_change_item_style = findViewById(R.id.rl_change_item_style);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mGeneralTxt = findViewById(R.id.tv_general);
        mSalesNumberTxt = findViewById(R.id.tv_sales_number);
        mScoreTxt = findViewById(R.id.tv_score);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        iv_sort_score = findViewById(R.id.iv_sort_score);
        condition_layout = findViewById(R.id.condition_layout);
        // notNullStr covers a null keywordStr when no keyword extra was passed; setCursorAfter
        // then puts the cursor after the text.
        et_search.setText(StringUtils.notNullStr(keywordStr));
        StringUtils.setCursorAfter(et_search);

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }

    private void registerListener() {
        // Taps on all these ids are handled in onClick below.
        addClickListener(R.id.iv_back,R.id.iv_more,R.id.tv_general,R.id.ll_sales_number,R.id.ll_score,R.id.rl_change_item_style,
                R.id.tv_prepartion,R.id.et_search);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull gestures show their own indicator, so the full-screen loading view is
                // suppressed for them.
                showLoading = false;
                getCategoryResultData(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading = false;
                getCategoryResultData(true);
            }
        });

        //键盘回车事件
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one request, and
                // returning true consumes it. Empty trimmed text makes name empty, so no "name" is
                // sent and only the category id filters.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    name = et_search.getText().toString().trim();
                    getCategoryResultData(true);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * A refresh (isReFresh true) restarts at page 1 with an empty list and turns load-more back
     * on; otherwise the next page is requested. The sort, name and category values are read from
     * the fields at call time.
     */
    private void getCategoryResultData(Boolean isReFresh) {
        if (isReFresh) {
            // The adapter wraps this same list instance, so it is notified right after clearing.
            mGoodsList.clear();
            mGoodsAdapter.notifyDataSetChanged();
            this.currentPage = 1;
            // Clears any end-of-data state left by an earlier query so the new one can page again.
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            this.currentPage++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        // Empty sort strings are still sent; after a tap on the default tab, for example, order_by
        // and sort both go out as "".
        map.put("order_by", sortNameStr);
        map.put("sort", sortMethodStr);

        if (!TextUtils.isEmpty(name)){
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(mSecondCategoryId)){
            map.put("front_category", mSecondCategoryId);
        }

        if (mMultipleStateLayout!=null&& showLoading){
            mMultipleStateLayout.showLoading();
        }

        HomeSubPageBottomGoodsApi api = new HomeSubPageBottomGoodsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Restores the default so the next tap-triggered query shows loading again.
                showLoading = true;
                HomeSubpageGoodsBean.GoodsBean dataAsBean = bean.getDataAsBean(HomeSubpageGoodsBean.GoodsBean.class);
                // A page past the last one counts as the end of the data. With last_page 3, a
                // load-more that asks for page 4 stops paging and appends nothing.
                if (dataAsBean.getLast_page() < currentPage) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mGoodsList.addAll(dataAsBean.getList());
                    mGoodsAdapter.notifyDataSetChanged();
                }

                // Checks the whole list, not just this page, so an empty later page keeps the
                // earlier results on screen.
                if (mGoodsList.size()>0){
                    mMultipleStateLayout.showSuccess();
                    condition_layout.setVisibility(View.VISIBLE);
                } else{
                    // For an empty result, the placeholder's button closes the screen, the sort
                    // bar is hidden and load-more is turned off until the next refresh turns it
                    // back on.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品",
                  "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    activity.finish();
                                }
                            });
                    condition_layout.setVisibility(View.GONE);
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }

                // Ends the refresh indicator whether this call came from a refresh or a load-more.
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException error) {
                // Undoes the increment from a failed load-more so the next attempt asks for the
                // same page. If page 2 fails, currentPage goes back to 1 and the next load-more
                // asks for 2 again.
                if (!isReFresh) {
                    currentPage--;
                }
                // Both indicators are stopped because the failed request may have come from either
                // gesture.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品",
                        "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                activity.finish();
                            }
                        });
                condition_layout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick reports as too quick are ignored here, after the base class
        // has already handled them.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_more) {
            showMenu();
        } else if (id == R.id.tv_general) {
            // Default order empties both sort strings and clears both direction flags, so the next
            // sales or score tap starts descending.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            isSaleDown = false;
            isScoreDown = false;
            mGeneralTxt.setTextColor(selectedColor);
            getCategoryResultData(true);
        } else if (id == R.id.ll_sales_number) {
            // Choosing sales clears the score flag, so a later score tap starts descending.
            // Example: after resetCondition isSaleDown is true, so the first sales tap sorts
            // ascending and the second descending.
            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);
            isScoreDown = false;
            if (isSaleDown) {//已经为降序,需要变成升序
                isSaleDown = false;
                sortMethodStr = "asc";
                iv_sort_sales.setImageResource(R.mipmap.home_up_sort_icon);
            } else {//非降序,则降序
                isSaleDown = true;
                sortMethodStr = "desc";
                iv_sort_sales.setImageResource(R.mipmap.home_down_sort_icon);
            }
            sortNameStr = "sales";
            getCategoryResultData(true);
        } else if (id == R.id.ll_score) {
            // Mirrors the sales branch with the roles of the two flags swapped.
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
            isSaleDown = false;
            if (isScoreDown) {//已经为降序,需要变成升序
                isScoreDown = false;
                sortMethodStr = "asc";
                iv_sort_score.setImageResource(R.mipmap.home_up_sort_icon);
            } else {//非降序,则降序
                isScoreDown = true;
                sortMethodStr = "desc";
                iv_sort_score.setImageResource(R.mipmap.home_down_sort_icon);
            }
            getCategoryResultData(true);
        } else if (id == R.id.rl_change_item_style) {
            // The new adapter wraps the same mGoodsList, so items already loaded show in the new
            // layout without another request.
            if (!isGridStyle) {//选择网格类型
                isGridStyle = true;
                iv_change_item_style.setImageResource(R.mipmap.home_search_grid_item_layout);
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                mGoodsAdapter = new HomeCategorySearchResultAdapter(R.layout.home_item_grid_goods_search_result, mGoodsList);
            } else {//选择行布局
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.home_search_single_item_layout);
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                mGoodsAdapter = new HomeCategorySearchResultAdapter(R.layout.home_item_single_line_goods_search_result, mGoodsList);
            }
            // Later notifyDataSetChanged calls reach this replacement adapter because they read
            // the field.
            mRecyclerView.setAdapter(mGoodsAdapter);
        } else if (id == R.id.et_search) {
            StringUtils.setCursorAfter(et_search);
        }
    }

    private void showMenu() {
        MyMenuPopu menuPopWindow = new MyMenuPopu(this);
        menuPopWindow.setWidth(AppUiUtils.dip2Px(activity, 129));
        menuPopWindow.setAnimationStyle(R.style.PopupAnimation);
        // The popup's y offset is the status bar height plus two thirds of the title bar
        // dimension, truncated to int; a 72px status bar and a 132px title bar give 72 + 88 =
        // 160px.
        int HeightTitleBar = (int) (this.activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        int y = statusBarHeight + HeightTitleBar;
        // Inset of 7dp from the right edge, because with Gravity.END the x offset counts from the
        // end side.
        int dp2px = ConvertUtils.dp2px(7);
        AutoSize.autoConvertDensityOfGlobal(this);
        menuPopWindow.showAtLocation(ll_title, Gravity.END | Gravity.TOP, dp2px, y);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initGoodsData() {
        // resetCondition leaves both direction flags true, so the first sales or score tap sorts
        // ascending, unlike after the default tab.
        resetCondition();
        rl_change_item_style.setVisibility(View.VISIBLE);
        StringUtils.setEditTextHint(et_search,"请输入分类名称");
        if (isGridStyle) {//开始默认显示的是非网格布局
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
            mGoodsAdapter = new HomeCategorySearchResultAdapter(R.layout.home_item_grid_goods_search_result, mGoodsList);
        } else {
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
            mGoodsAdapter = new HomeCategorySearchResultAdapter(R.layout.home_item_single_line_goods_search_result, mGoodsList);
        }
        mRecyclerView.setAdapter(mGoodsAdapter);
        // First request, made with showLoading still true, so the full-screen loading state is
        // shown.
        getCategoryResultData(true);
    }

    private void clearSelected() {
        // Greys all three tabs and resets both arrows; each caller then highlights the tab it
        // chose.
        mGeneralTxt.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);
        iv_sort_sales.setImageResource(R.mipmap.home_default_sort_icon);
        iv_sort_score.setImageResource(R.mipmap.home_default_sort_icon);
    }

    private void resetCondition() {
        sortNameStr = "";
        sortMethodStr = "";
        isSaleDown = true;
        isScoreDown = true;
        clearSelected();
        mGeneralTxt.setTextColor(selectedColor);
    }

}
