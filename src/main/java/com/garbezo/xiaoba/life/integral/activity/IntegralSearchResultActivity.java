/*
 * Shows points-goods search results for a keyword that the router injects from the launching
 * Intent, with paging, sort headers and a list/grid layout toggle. onViewCreated runs initViews,
 * then initEvents, then initGoodsData, which resets the sort state and issues the first request.
 * getGoodsResultData is the only request path: pull-to-refresh, the sort headers and the first
 * load fetch page 1 again, while load-more fetches the next page and appends. listBeanList is
 * shared by the adapter constructors, the success callback and item clicks, so each of those paths
 * has to keep it in step with the rows on screen. Back and taps on the search box both finish the
 * screen with result code 20.
 */
package com.garbezo.xiaoba.life.integral.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.integral.adapter.IntegralSearchGoodsAdapter;
import com.garbezo.xiaoba.life.integral.api.IntegralSearchGoodsListApi;
import com.garbezo.xiaoba.life.integral.bean.IntegralSearchResultBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商品搜索结果
 *
 */
public class IntegralSearchResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    // 头布局
    private View viewTop;
    private LinearLayout ll_header;
    private ImageView iv_change_item_style;
    private RelativeLayout rl_change_item_style;

    private TextView mGeneralTxt; // 综合
    private TextView mSalesNumberTxt; // 销量
    private ImageView iv_sort_sales; // 销量排序图标
    private TextView mScoreTxt;  // 积分
    private ImageView iv_sort_score; // 积分排序图标
    private EditText et_search; // 搜索框

    private RecyclerView mRecyclerView; // 搜索结果
    private SmartRefreshLayout mSmartRefreshLayout; // 下拉刷新布局
    private MultipleStateLayout mMultipleStateLayout; // 状态控件

    // 由路由注入，对应 Intent 中的 "keyword"
    String keywordStr;
    private IntegralSearchGoodsAdapter searchGoodsAdapter;
    /**
     * Rows accumulated over all pages loaded since the last refresh; onItemClick indexes into it
     * by adapter position, so it has to mirror the adapter's rows.
     */
    private List<IntegralSearchResultBean.ListBean> listBeanList = new ArrayList<>();
    private boolean isGridStyle = false;
    /**
     * Page numbers start at 1; a refresh sets this back to 1 and each load-more adds one.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Both empty means the default "综合" order, which is the state that resetCondition and the
     * tv_general tap produce.
     */
    private String sortNameStr = "", sortMethodStr = "";
    private int selectedColor, unSelectedColor;
    /**
     * When true, the next tap on that header requests "asc" and flips the flag to false; a false
     * flag gives "desc". resetCondition sets both to true.
     */
    private boolean isSaleDown = false;
    private boolean isScoreDown = false;

    @Override
    protected void onCreateViewBefore() {
        // keywordStr is read in initViews and in every request, so this injection has to run
        // before them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.integral_activity_search_result;
    }

    @Override
    protected void adaptiveStatusBar(View rootView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The search box here only acts as a button (a tap goes back), so the keyboard is kept
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
        initEvents();
        initGoodsData();
    }

    protected void initViews() {
        viewTop = findViewById(R.id.view_top);
        ll_header = findViewById(R.id.ll_header);
        // The status bar is made transparent in adaptiveStatusBar, so the header is padded down by
        // its height to keep it clear of the bar.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        iv_change_item_style = findViewById(R.id.iv_change_item_style);
        rl_change_item_style = findViewById(R.id.rl_change_item_style);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = findViewById(R.id.multiple_state);

        mGeneralTxt = findViewById(R.id.tv_general);
        mSalesNumberTxt = findViewById(R.id.tv_sales_number);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        mScoreTxt = findViewById(R.id.tv_score);
        iv_sort_score = findViewById(R.id.iv_sort_score);
        et_search = findViewById(R.id.et_search);
        et_search.setText(StringUtils.notNullStr(keywordStr));
        // With the cursor hidden, the box shows the keyword without looking editable.
        et_search.setCursorVisible(false);
        StringUtils.setCursorAfter(et_search);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);

        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }

    protected void initEvents() {
        // Every listed id goes to onClick below.
        addClickListener(R.id.iv_back, R.id.tv_general, R.id.ll_sales_number,
                R.id.ll_score, R.id.rl_change_item_style, R.id.tv_prepartion, R.id.et_search);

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

    private void initGoodsData() {
        resetCondition();
        // The toggle is made visible here, before the layout branch below.
        rl_change_item_style.setVisibility(View.VISIBLE);
        // isGridStyle starts false, so the first load uses the single-column layout.
        if (isGridStyle) {
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
            searchGoodsAdapter = new IntegralSearchGoodsAdapter(R.layout.integral_item_integral_goods, listBeanList);
        } else {
            // 初始化单个样式数据
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
            searchGoodsAdapter = new IntegralSearchGoodsAdapter(R.layout.integral_item_single_goods_search_result, listBeanList);
        }
        mRecyclerView.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.setOnItemClickListener(this);
        getGoodsResultData(true);
    }

    private void getGoodsResultData(Boolean isReFresh) {
        // Refresh drops all rows and restarts at page 1. No-more-data is set to true here and is
        // cleared on success only when page 1 returns rows, so an empty result cannot trigger
        // load-more.
        if (isReFresh) {
            listBeanList.clear();
            currentPage = 1;
            mSmartRefreshLayout.setNoMoreData(true);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            // The page is advanced before the request; onError undoes this on failure.
            currentPage++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", currentPage);
        map.put("name", keywordStr);
        map.put("is_point_goods", "1");
        map.put("order_by", sortNameStr);
        map.put("sort", sortMethodStr);
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            // member_id is sent only when a user is logged in, since obtainUserInfo may return
            // null.
            map.put("member_id", userInfoBean.getInfos().getMember_id());
        }
        IntegralSearchGoodsListApi api = new IntegralSearchGoodsListApi(map);
        // Only a refresh shows the progress indicator; load-more relies on the refresh layout's
        // own footer.
        if (isReFresh) {
            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
        } else {
            api.setShowProgress(false);
            api.setUseProgressWrapStyle(false);
        }
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IntegralSearchResultBean searchResultBean = bean.getDataAsBean(IntegralSearchResultBean.class);
                // A page above 1 means this was a load-more. For example, if page 3 comes back
                // with an empty list, no rows are added and the footer switches to no-more-data.
                if (currentPage > 1) {
                    if (searchResultBean.getList().size() > 0) {
                        // After a refresh, setNewData leaves the adapter holding the response list
                        // rather than listBeanList. Appending only to the adapter would then leave
                        // listBeanList short, and item clicks would read the wrong rows, so both
                        // lists get the new page.
                        if (searchGoodsAdapter.getData() != listBeanList) {
                            listBeanList.addAll(searchResultBean.getList());
                        }
                        searchGoodsAdapter.addData(searchResultBean.getList());
                    } else {
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (searchResultBean.getList().size() > 0) {
                        listBeanList.addAll(searchResultBean.getList());
                        // The adapter receives the response list, while listBeanList gets its own
                        // copy of the rows. An empty first page changes neither list, and the
                        // empty state below is shown instead.
                        searchGoodsAdapter.setNewData(searchResultBean.getList());
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }
                // This decides on the accumulated total, not on the last page, so an empty
                // load-more after earlier rows still shows the success view.
                if (listBeanList.size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                            "没有找到相关商品",
                            "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    activity.finish();
                                }
                            });
                    // With no rows at all, load-more is disabled until the next refresh enables it
                    // again.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                // Both finish calls run on every success, because the same callback serves refresh
                // and load-more.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException exception) {
                // This undoes the increment from the start of the method. For example, if page 3
                // fails, currentPage goes back to 2, so the next load-more asks for page 3 again.
                if (!isReFresh) currentPage--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // A failed load-more keeps the rows already loaded.
                if (isReFresh) mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                        "没有找到相关商品",
                        "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                activity.finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();

        } else if (id == R.id.tv_general) {//综合
            // Clearing both sort fields requests the server's default order.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            mGeneralTxt.setTextColor(selectedColor);
            getGoodsResultData(true);
        } else if (id == R.id.ll_sales_number) {//销量
            sortNameStr = "sales";
            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);
            // Choosing sales re-arms the score header, so the next score tap starts again with
            // "asc".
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
        } else if (id == R.id.ll_score) {//积分
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
            // This mirrors the sales branch, re-arming the sales header for "asc".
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
        } else if (id == R.id.rl_change_item_style) { //切换展示列表样式
            if (!isGridStyle) {
                isGridStyle = true;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_grid_item_layout);
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                searchGoodsAdapter = new IntegralSearchGoodsAdapter(R.layout.integral_item_integral_goods, listBeanList);
            } else {
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_single_item_layout);
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                searchGoodsAdapter = new IntegralSearchGoodsAdapter(R.layout.integral_item_single_goods_search_result, listBeanList);
            }
            mRecyclerView.setAdapter(searchGoodsAdapter);
            searchGoodsAdapter.setOnItemClickListener(this);
        } else if (id == R.id.et_search) {
            onBackPressed();
        }

    }

    /**
     * Returns all three headers to the unselected colour and both arrows to the neutral icon;
     * callers then highlight the one header they chose.
     */
    private void clearSelected() {
        mGeneralTxt.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);

        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon);
    }

    /**
     * Used once before the first request: default order, both direction flags armed for "asc", and
     * "综合" highlighted.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is looked up in listBeanList rather than in the adapter's own data, which
        // relies on the two lists being kept in step during loading.
        if (adapter == null) return;
        IntegralSearchResultBean.ListBean bean = listBeanList.get(position);
        MyRouterUtils.openGoodsDetail(activity,"1",String.valueOf(bean.getId()));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("searchDataType", "");
        // The result carries code 20 and an empty "searchDataType" extra, whether the user leaves
        // through the back arrow, the system back key or the search box.
        setResult(20, intent);
        super.onBackPressed();
    }
}
