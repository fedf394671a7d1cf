/*
 * Shows a paged goods search for the keyword and self_id given at launch, as a single-line list or
 * a two-column staggered grid, sorted by default order, sales or score. Router autowiring fills
 * the launch fields before the layout exists; onViewCreated then binds views, registers listeners
 * and starts the first refresh, in that order because each step uses what the one before set.
 * getGoodsResultData is the one fetch path for refresh, load-more and every sort change, and it
 * shares mGoodsList, currentPage and requestSeq with its response callbacks. Both adapters wrap
 * the same mGoodsList, so switching layout keeps loaded items. Leaving returns result code 20 to
 * the caller.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.adapter.SearchResultGoodsAdapter;
import com.garbezo.xiaoba.life.business.api.BusinessSearchGoodsApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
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

public class BusinessThreeYearResultActivity extends BaseActivity implements
        MyMenuPopuUtils.popuUdeskChatListener {

    /**
     * Returned to the caller as the "searchDataType" extra by onBackPressed.
     */
    private String searchTypeVal;

    private LinearLayout ll_header;
    private TextView et_search;

    private TextView mGeneralTxt, mSalesNumberTxt, mScoreTxt;
    private RecyclerView mRecyclerView;
    private MultipleStateLayout mMultipleStateLayout;
    private ImageView iv_change_item_style, iv_sort_sales, iv_sort_score;
    private RelativeLayout rl_change_item_style;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Package-private so BusinessThreeYearResultActivity$$Router$$Autowired can assign them from
     * the "keyword", "search_type" and "self_id" extras.
     */
    String keywordStr;
    int search_type;
    int self_id;
    private SearchResultGoodsAdapter mGoodsAdapter;
    private final int PAGE_SIZE = 10;
    private boolean isGridStyle = false;
    private String sortNameStr = "";
    private String sortMethodStr = "";
    /**
     * Sort-direction flags: true means the next click on that header sorts ascending.
     * resetCondition sets both to true before any click, overriding these initializers.
     */
    private boolean isSaleDown = false;
    private boolean isScoreDown = false;
    /**
     * 1-based page last requested; a load-more raises it before sending and the error path lowers
     * it again.
     */
    private int currentPage = 1;
    /**
     * Raised on every request; a callback whose captured id no longer matches is stale and returns
     * at once, so a slow older response cannot touch a list that a newer refresh has cleared.
     */
    private int requestSeq = 0;
    private List<GoodsSearchBean.GoodsSearchInfo> mGoodsList = new ArrayList<>();
    private int selectedColor;
    private int unSelectedColor;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the layout is built so keywordStr is already set when initViews writes
        // it into the search box.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.business_activity_three_year_search_result;
    }


    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
        registerListener();
        initGoodsData();
    }

    private void initViews() {
        ll_header = findViewById(R.id.ll_header);
        // Top padding of the status bar height keeps the header below the transparent status bar
        // set in adaptiveStatusBar.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        iv_change_item_style = findViewById(R.id.iv_change_item_style);
        rl_change_item_style = findViewById(R.id.rl_change_item_style);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        iv_sort_score = findViewById(R.id.iv_sort_score);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);

        mGeneralTxt = (TextView) findViewById(R.id.tv_general);
        mSalesNumberTxt = (TextView) findViewById(R.id.tv_sales_number);
        mScoreTxt = (TextView) findViewById(R.id.tv_sore);
        et_search = (TextView) findViewById(R.id.tv_edit);
        // keywordStr is null when the "keyword" extra was absent, so it is passed through
        // notNullStr.
        et_search.setText(StringUtils.notNullStr(keywordStr));
        et_search.setCursorVisible(false);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);

        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }

    private void registerListener() {
        addClickListener(R.id.iv_back, R.id.iv_more, R.id.tv_general, R.id.ll_sales_number, R.id.ll_score, R.id.rl_change_item_style, R.id.rel_edit);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGoodsResultData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoodsResultData(true);
            }
        });
    }

    /**
     * Refresh clears the list and restarts at page 1; load-more asks for the next page. order_by
     * and sort are sent only when non-empty, so the default order sends neither. Example: after a
     * refresh and two load-mores currentPage is 3; a failed third load-more goes to 4 and back to
     * 3, so the next pull asks for page 4 again.
     */
    private void getGoodsResultData(Boolean isReFresh) {
        if (isReFresh) {
            mGoodsList.clear();
            currentPage = 1;
            // Load-more is switched back on here because both the empty-result path and
            // finishLoadMoreWithNoMoreData turn it off.
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            currentPage = currentPage + 1;
        }
        Map<String, Object> map = new HashMap<>();
        final int requestId = ++requestSeq;
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        if (!TextUtils.isEmpty(sortNameStr)) {
            map.put("order_by", sortNameStr);
        }
        if (!TextUtils.isEmpty(sortMethodStr)) {
            map.put("sort", sortMethodStr);
        }
        map.put("name", keywordStr);
        map.put("self_id", String.valueOf(self_id));
        // Only a refresh covers the screen with the loading state; a load-more relies on the
        // refresh layout's footer.
        if (isReFresh) mMultipleStateLayout.showLoading();
        BusinessSearchGoodsApi api = new BusinessSearchGoodsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (requestId != requestSeq) {
                    return;
                }
                GoodsSearchBean goodsSearchBean = JsonUtils.fromJson(bean.getData(), GoodsSearchBean.class);
                // A requested page beyond last_page means nothing is left, and its items are not
                // added. Example: last_page 3 with currentPage 4 ends with no-more-data; last_page
                // 0 on a refresh (page 1) does the same and leaves the list empty, leading to the
                // empty state below.
                if (goodsSearchBean.getLast_page() < currentPage) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mGoodsList.addAll(goodsSearchBean.getList());
                    // Notifies whichever adapter is current, since onClick may have swapped it
                    // while the request ran.
                    mGoodsAdapter.notifyDataSetChanged();
                }
                if (mGoodsList.size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    // Empty state appears only when nothing at all has been collected; its button
                    // finishes the activity to go back to the search input.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            //重新搜索
                            activity.finish();
                        }
                    });
                    // Stops paging on a result that has no items.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                mSmartRefreshLayout.finishRefresh();

            }

            @Override
            public void onError(ApiException error) {
                if (requestId != requestSeq) {
                    return;
                }
                // Undo the page advance so retrying the load-more requests the same page.
                if (!isReFresh) {
                    currentPage = currentPage - 1;
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Only a failed refresh replaces the content with the error view; a failed
                // load-more keeps the items already shown.
                if (mMultipleStateLayout != null && isReFresh) {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败"
                            , error.getDisplayMessage(), "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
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
        } else if (id == R.id.tv_general) {
            // Clearing both fields drops order_by and sort from the next request.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            mGeneralTxt.setTextColor(selectedColor);
            getGoodsResultData(true);
        } else if (id == R.id.ll_sales_number) {
            // After resetCondition isSaleDown is true, so the first sales click sends asc, the
            // next desc, alternating from there. Setting isScoreDown to true makes a later score
            // click start at asc again.
            sortNameStr = "sales";
            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);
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
            getGoodsResultData(true);
        } else if (id == R.id.ll_score) {
            // Mirrors the sales branch: first click asc, then desc, and isSaleDown is reset so the
            // sales header restarts at asc.
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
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
        } else if (id == R.id.rl_change_item_style) {
            //列表显示风格
            if (!isGridStyle) {
                isGridStyle = true;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_grid_item_layout);
                //列表显示格式为 一组两个瀑布流
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_grid_goods_search_result, mGoodsList);

            } else {
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_single_item_layout);
                //普通单条显示 显示格式为 一条一条显示
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_single_line_goods_search_result, mGoodsList);
            }
            mRecyclerView.setAdapter(mGoodsAdapter);
        } else if (id == R.id.rel_edit) {
            // Tapping the search box goes back to the previous screen, with the same result as the
            // back button.
            onBackPressed();
        }
    }

    private void showMenu() {
        MyMenuPopuUtils mPopuWindowPhoto = new MyMenuPopuUtils(this);
        mPopuWindowPhoto.setUdeskChatListener(this);
        // Popup is 129dp wide.
        mPopuWindowPhoto.setWidth(AppUiUtils.dip2Px(activity, 129));
        mPopuWindowPhoto.setAnimationStyle(R.style.PopupAnimation);
        int y;
        int x = ConvertUtils.dp2px(7);
        // Offset from the top-right corner of the header: 7dp from the end, and status bar height
        // plus two thirds of the title bar height down; e.g. 72px plus 132px / 1.5 gives y =
        // 160px.
        y = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);

        // Re-applies AutoSize density conversion to the whole app before the popup is shown.
        AutoSize.autoConvertDensityOfGlobal(this);
        mPopuWindowPhoto.showAtLocation(ll_header, Gravity.END | Gravity.TOP, x, y);

    }

    private void initGoodsData() {
        // Marks the default sort as active and sets both direction flags so the first sales or
        // score click sorts ascending.
        resetCondition();
        rl_change_item_style.setVisibility(View.VISIBLE);
        // isGridStyle is false when the activity is created, so the first layout is the
        // single-line list.
        if (isGridStyle) {
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_grid_goods_search_result, mGoodsList);
        } else {
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
            mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_single_line_goods_search_result, mGoodsList);
        }
        mRecyclerView.setAdapter(mGoodsAdapter);
        getGoodsResultData(true);
    }

    private void clearSelected() {
        mGeneralTxt.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);
        // Both arrows go back to the neutral icon; the click handler then sets the arrow of the
        // header just chosen.
        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
    }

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
        // Result code 20 with the "searchDataType" extra is set before super.onBackPressed
        // finishes the activity, so the caller receives it.
        setResult(20, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void doUdeskListener(String flag) {
        // Menu callback only shows the "数据待定" toast.
        showToast("数据待定");
    }

}
