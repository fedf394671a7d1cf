/*
 * Shows paged goods search results for a keyword and self_id that are injected from the launching
 * intent, with controls for sorting, a price-range filter and a choice of list or grid layout.
 * Each change of sort or filter updates the shared sort fields and calls getGoodsResultData(true),
 * which resets paging and increments requestSeq. Pulling up loads the next page. A callback whose
 * captured sequence no longer matches requestSeq is dropped, so only the latest refresh adds items
 * to mGoodsList, which every adapter instance displays. Leaving the screen returns result code 20
 * to the caller.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.garbezo.xiaoba.life.dialog.DialogFactory;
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

/**
 * Implements the menu popup's listener so the popup opened in showMenu can call back into
 * doUdeskListener.
 */
public class BusinessResultActivity extends BaseActivity implements MyMenuPopuUtils.popuUdeskChatListener {

    private RecyclerView mRecyclerView;
    private MultipleStateLayout mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mGeneralTxt, mScoreTxt, mSalesNumberTxt, et_search;
    private ImageView iv_sort_sales, iv_sort_score,iv_icon_general;
    private LinearLayout ll_header,ll_general_pop;
    private RelativeLayout rl_change_item_style;
    private ImageView iv_change_item_style;
    /**
     * These three fields are written by the generated router injector, which is why they are not
     * private.
     */
    String keywordStr;
    int search_type;
    int self_id;
    private SearchResultGoodsAdapter mGoodsAdapter;
    /**
     * Sent as the page size, so each request asks for 10 items.
     */
    private final int PAGE_SIZE = 10;
    private boolean isGridStyle = false;
    private String searchTypeVal;//搜索类型
    private String sortNameStr = ""; //排序字段
    private String sortMethodStr = ""; //排序方法
    /**
     * Each flag means the next tap on its tab sorts in ascending order. resetCondition sets both
     * flags to true, so the first tap on sales sends asc and clears isSaleDown, and the second tap
     * sends desc.
     */
    private boolean isSaleDown = false;
    private boolean isScoreDown = false;
    /**
     * Holds the 1-based page number of the most recent request. Load-more advances it before
     * sending, and a failed load-more moves it back.
     */
    private int currentPage = 1;
    /**
     * Incremented on every refresh. Each callback compares it with the value captured when its
     * request was made.
     */
    private int requestSeq = 0;
    private int selectedColor;
    private int unSelectedColor;
    /**
     * This list is shared with every adapter built here and is cleared at the start of each
     * refresh.
     */
    private List<GoodsSearchBean.GoodsSearchInfo> mGoodsList = new ArrayList<>();
    private TextView tv_sore_gao,tv_general_item;

    @Override
    protected void onCreateViewBefore() {
        // Runs before the views are created, so keywordStr is already set when initViews copies it
        // into the search box.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.business_activity_search_result;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The views must be bound first, because registerListener and initGoodsData both use
        // mSmartRefreshLayout and mRecyclerView.
        initViews();
        registerListener();
        initGoodsData();
    }

    private void initViews() {
        ll_header = findViewById(R.id.ll_header);
        // The status bar is made transparent in adaptiveStatusBar, so the header is padded by the
        // bar's height to keep its content below it.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        iv_change_item_style = findViewById(R.id.iv_change_item_style);
        rl_change_item_style = findViewById(R.id.rl_change_item_style);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        iv_sort_score = findViewById(R.id.iv_sort_score);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mGeneralTxt = findViewById(R.id.tv_general);
        mSalesNumberTxt = findViewById(R.id.tv_sales_number);
        mScoreTxt = findViewById(R.id.tv_sore);
        et_search = findViewById(R.id.tv_edit);
        tv_sore_gao = findViewById(R.id.tv_sore_gao);
        tv_general_item = findViewById(R.id.tv_general_item);
        ll_general_pop = findViewById(R.id.ll_general_pop);
        iv_icon_general = findViewById(R.id.iv_icon_general);

        // notNullStr covers a missing keyword extra, which leaves keywordStr null.
        et_search.setText(StringUtils.notNullStr(keywordStr));
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        selectedColor = getResources().getColor(R.color.text_FFE6212F);
        unSelectedColor = getResources().getColor(R.color.text_333333);
    }

    private void registerListener() {
        addClickListener(R.id.tv_sore_gao,R.id.ll_selection,R.id.ll_general_txt,R.id.iv_back, R.id.iv_more, R.id.ll_general, R.id.ll_sales_number, R.id.ll_score, R.id.rl_change_item_style, R.id.rel_edit);
        // Pulling down triggers a refresh starting at page 1, and pulling up loads the next page.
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
     * 获取搜索商品的数据
     */
    private void getGoodsResultData(Boolean isReFresh) {
        // A refresh invalidates older requests that are still running, empties the list, returns
        // to page 1, and turns load-more back on in case an earlier empty or final response
        // switched it off.
        if (isReFresh) {
            requestSeq++;
            mGoodsList.clear();
            currentPage = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            currentPage++;
        }
        // The sequence is captured here so the callbacks below can tell whether a newer refresh
        // has started since this request was made.
        final int seq = requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("page", String.valueOf(currentPage));
        if (!TextUtils.isEmpty(sortNameStr)) {
            params.put("order_by", sortNameStr);
        }
        if (!TextUtils.isEmpty(sortMethodStr)) {
            params.put("sort", sortMethodStr);
        }
        params.put("name", keywordStr);
        params.put("self_id", String.valueOf(self_id));
        // Only a refresh replaces the content with the loading view, so a load-more keeps the
        // current items on screen.
        if (isReFresh) {
            mMultipleStateLayout.showLoading();
        }
        // Builds the price range with one or two entries. The minimum defaults to "0", and the
        // maximum is added only when set. For example, a min of "" and a max of "50" give
        // ["0","50"], while a min of "10" and a max of "" give ["10"].
        List<String> stringArrayList=new ArrayList<>();
        if(TextUtils.isEmpty(stMinPrice)){
            stringArrayList.add("0");
        }else{
            stringArrayList.add(stMinPrice);
        }
        if(!TextUtils.isEmpty(stMaxPrice)){
            stringArrayList.add(stMaxPrice);
        }
        BusinessSearchGoodsApi api = new BusinessSearchGoodsApi(String.valueOf(PAGE_SIZE), String.valueOf(currentPage),
                String.valueOf(self_id), sortNameStr, sortMethodStr, stringArrayList, keywordStr);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Example: a page-2 load made with seq 3 finishes after a sort tap has raised
                // requestSeq to 4, so its result is dropped.
                if (seq != requestSeq) return;
                GoodsSearchBean goodsSearchBean = JsonUtils.fromJson(bean.getData(), GoodsSearchBean.class);
                // When the requested page is past the server's last page, nothing is appended and
                // load-more stops. For example, a last_page of 3 with currentPage at 4 ends
                // paging.
                if (goodsSearchBean.getLast_page() < currentPage) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mGoodsList.addAll(goodsSearchBean.getList());
                    mGoodsAdapter.notifyDataSetChanged();
                }
                // An empty list after the response shows the empty state, whose button closes the
                // screen. Load-more is switched off as well, so the user cannot pull for more.
                if (mGoodsList.size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            activity.finish();
                        }
                    });
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException error) {
                if (seq != requestSeq) return;
                // Rolls back a failed load-more so the next pull retries the same page. For
                // example, a failed page 3 returns currentPage to 2, and the next pull asks for 3
                // again.
                if (!isReFresh) currentPage--;
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The failure page appears only for a refresh. A failed load-more keeps the items
                // already shown.
                if (mMultipleStateLayout != null && isReFresh)
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败", error.getDisplayMessage(), "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            activity.finish();
                        }
                    });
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
        }else if(id==R.id.ll_general_txt){
            // With an empty sort name and method, the default recommended order is requested,
            // matching resetCondition.
            sortNameStr = "";
            sortMethodStr = "";
            clearSelected();
            mGeneralTxt.setTextColor(selectedColor);
            getGoodsResultData(true);

            tv_sore_gao.setTextColor(Color.parseColor("#FF999999"));
            tv_general_item.setTextColor(Color.parseColor("#FB7312"));
            mGeneralTxt.setText("综合推荐");
            iv_icon_general.setImageResource(R.mipmap.business_tuijian);
            ll_general_pop.setVisibility(View.GONE);

        } else if (id == R.id.ll_sales_number) {
            sortNameStr = "sales";
            clearSelected();
            mSalesNumberTxt.setTextColor(selectedColor);
            // Setting the score flag here means the next tap on the score tab starts in ascending
            // order.
            isScoreDown = true;
            if (isSaleDown) {
                isSaleDown = false;
                sortMethodStr = "asc";
                iv_sort_sales.setImageResource(R.mipmap.business_supermarket_up_sort_icon_new);
            } else {
                isSaleDown = true;
                sortMethodStr = "desc";
                iv_sort_sales.setImageResource(R.mipmap.business_supermarket_down_sort_icon_new);
            }
            getGoodsResultData(true);
        } else if (id == R.id.ll_score) {
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
            // Setting the sales flag here means the next tap on the sales tab starts in ascending
            // order.
            isSaleDown = true;
            if (isScoreDown) {
                isScoreDown = false;
                sortMethodStr = "asc";
                iv_sort_score.setImageResource(R.mipmap.business_supermarket_up_sort_icon_new);
            } else {
                isScoreDown = true;
                sortMethodStr = "desc";
                iv_sort_score.setImageResource(R.mipmap.business_supermarket_down_sort_icon_new);
            }
            getGoodsResultData(true);
        } else if (id == R.id.tv_sore_gao) {
            sortNameStr = "score";
            clearSelected();
            mScoreTxt.setTextColor(selectedColor);
            // This choice in the popup always sorts by score in descending order. Because it sets
            // isScoreDown, a later tap on the score tab switches to ascending.
            isSaleDown = true;

                isScoreDown = true;
                sortMethodStr = "desc";
                iv_sort_score.setImageResource(R.mipmap.business_supermarket_down_sort_icon_new);

            tv_sore_gao.setTextColor(Color.parseColor("#FB7312"));
            tv_general_item.setTextColor(Color.parseColor("#FF999999"));
            mGeneralTxt.setText("评分");
            iv_icon_general.setImageResource(R.mipmap.business_tuijian1);
            ll_general_pop.setVisibility(View.GONE);
            getGoodsResultData(true);
        } else if (id == R.id.rl_change_item_style) { //样式切换
            if (!isGridStyle) {
                isGridStyle = true;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_grid_item_layout);
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_grid_goods_search_result, mGoodsList);
            } else {
                isGridStyle = false;
                iv_change_item_style.setImageResource(R.mipmap.common_supermarket_search_single_item_layout);
                RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
                mGoodsAdapter = new SearchResultGoodsAdapter(R.layout.business_item_single_line_goods_search_result, mGoodsList);
            }
            mRecyclerView.setAdapter(mGoodsAdapter);
        }else if(id==R.id.rel_edit){
            // Goes through onBackPressed so the caller still receives result code 20.
            onBackPressed();
        } else if(id==R.id.ll_general){

            // Opens the popup row. Choosing either of its two options hides it again.
            ll_general_pop.setVisibility(View.VISIBLE);
        } else if(id==R.id.ll_selection){
            showPopSelection();
        }
    }

    /**
     * 右上角弹窗菜单
     */
    private void showMenu() {
        MyMenuPopuUtils menuPopupWindow = new MyMenuPopuUtils(this);
        menuPopupWindow.setUdeskChatListener(this);
        menuPopupWindow.setWidth(AppUiUtils.dip2Px(activity, 129));
        menuPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The vertical offset is the status bar height plus two-thirds of the title bar height.
        // For example, a 24px bar and a 48px title bar give 24 + 32 = 56px.
        int posY = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        // With END gravity, this x offset is measured in from the right edge of the header.
        int posX = ConvertUtils.dp2px(7f);
        AutoSize.autoConvertDensityOfGlobal(this);
        menuPopupWindow.showAtLocation(ll_header, Gravity.TOP | Gravity.END, posX, posY);
    }

    /**
     * 初始化商品数据
     */
    private void initGoodsData() {
        // Used on first display and whenever a price filter is applied or cleared, so the sort
        // always returns to the default order. isGridStyle is left unchanged, so the chosen layout
        // is kept.
        resetCondition();
        rl_change_item_style.setVisibility(View.VISIBLE);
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

    /**
     * 重置文字的选择状态
     */
    private void clearSelected() {
        // Only the sales and score tabs are reset here. Callers then highlight the tab that was
        // chosen.
        mSalesNumberTxt.setTextColor(unSelectedColor);
        mScoreTxt.setTextColor(unSelectedColor);
        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon_new);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon_new);
    }

    /**
     * 重置条件
     */
    private void resetCondition() {
        sortNameStr = "";
        sortMethodStr = "";
        // Both flags are set so that the first tap on either sort tab asks for ascending order.
        isSaleDown = true;
        isScoreDown = true;
        clearSelected();
        mGeneralTxt.setTextColor(selectedColor);
        tv_sore_gao.setTextColor(Color.parseColor("#FF999999"));
        tv_general_item.setTextColor(Color.parseColor("#FB7312"));
        mGeneralTxt.setText("综合推荐");
        iv_icon_general.setImageResource(R.mipmap.business_tuijian);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives code 20 with the searchDataType extra.
        Intent intent = new Intent();
        intent.putExtra("searchDataType", searchTypeVal);
        setResult(20, intent);
        super.onBackPressed();
    }
    /**
     * The price bounds are kept as trimmed text, where empty means no bound. They persist between
     * openings of the dialog, so its fields are prefilled.
     */
    private String stMinPrice="";
    private String stMaxPrice="";
    private void showPopSelection() {

        Window window = DialogFactory.getInstance().createDialog(R.layout.business_view_shaixuan_bottom_pop, activity, true, true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Clearing this flag lets the dialog's price fields bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText et_min_price=window.findViewById(R.id.et_min_price);
        EditText et_max_price=window.findViewById(R.id.et_max_price);
        et_min_price.setText(stMinPrice);
        et_max_price.setText(stMaxPrice);
        window.findViewById(R.id.iv_close_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
                int sdkInt = Build.VERSION.SDK_INT;
            }
        });
        // Tapping this area closes the dialog without applying the typed prices.
        window.findViewById(R.id.rl_contetn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        window.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the filter empties both fields and bounds, then reloads from page 1
                // with the default sort.
                et_min_price.setText("");
                et_max_price.setText("");
                stMinPrice="";
                stMaxPrice="";
                initGoodsData();
                DialogFactory.getInstance().dismissDialog();
            }
        });
        window.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed values are stored as trimmed text with no numeric parsing here.
                // initGoodsData then resets the sort and refreshes.
                stMinPrice=et_min_price.getText().toString().trim();
                stMaxPrice=et_max_price.getText().toString().trim();
                initGoodsData();
                DialogFactory.getInstance().dismissDialog();
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void doUdeskListener(String flag) {
// Shows the same toast whatever flag the menu passes.
showToast("数据待定");
    }
}
