/*
 * Shows paged product search results for a keyword, either in a two-column grid or in a
 * single-column list, and fetches pages from a search API when the user searches, scrolls to load
 * more or switches layout. The keyword is injected by the router in onCreateViewBefore. initData
 * starts the first fetch only if that keyword is non-empty, and the search button replaces it with
 * the trimmed text of the input box. Every request goes through fetchData, which shares pageIndex,
 * pageSize, refreshFlag, showLoading and listBeans with its callback: a first-page call resets
 * paging and clears the shown list, while a load-more call advances pageIndex. Results are either
 * appended to the adapter or swapped into it, and the MultipleStateLayout switches between
 * content, empty and error states.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.adapter.SearchResultAdapter;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingJdSearchGoodsApi;
import com.garbezo.xiaoba.life.onlineshopping.bean.GoodsBean;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物搜索结果界面
 */
public class SearchListActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener {
    private EditText etKeyword;
    private TextView tvSearch;
    private ImageView iv_switch;
    private LinearLayout ll_top;
    private MultipleStateLayout multipleStateLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private SearchResultAdapter searchResultAdapter = null;
    private List<GoodsBean> listBeans = new ArrayList<>();
    private RecyclerView rvSearchResult;

    /**
     * Set to 10 in onRefresh and 20 in onLoadMore, then passed to SmartRefreshHelper after each
     * successful response; searches and layout switches keep whatever value was last set.
     */
    private int refreshFlag = 0;  //刷新tag,用于页面的下拉刷新/上拉加载数据
    private int pageIndex = 1;// 页数
    /**
     * Sent as pageSize; doSwitchLayout sets 8 for the list layout and 10 for the grid, so it
     * follows the current layout.
     */
    private int pageSize = 10;// 每页条数
    /**
     * Passed into ShoppingJdSearchGoodsApi: true for first-page fetches, false for load-more
     * fetches.
     */
    private boolean showLoading = true;
    private String clientType = "android";// 客户端类型
    // 由路由注入的搜索关键词
    String keyword;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_search;
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_title_bar_root).setVisibility(View.GONE);

        etKeyword = (EditText) findViewById(R.id.et_keyword);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        iv_switch = (ImageView) findViewById(R.id.iv_switch);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        multipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        // Pads the top bar down by the status bar height so its content sits below the status bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Pull-to-refresh is turned off, so from the layout itself only load-more is triggered.
        smartRefreshLayout.setEnableRefresh(false);
        // 处理一下搜索结果的展示
        rvSearchResult = (RecyclerView) findViewById(R.id.rv_search_result);
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
        // true selects the grid style to match the two-column GridLayoutManager; doSwitchLayout
        // passes false for the list style.
        searchResultAdapter = new SearchResultAdapter(true,listBeans,this);
        rvSearchResult.setAdapter(searchResultAdapter);
        rvSearchResult.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5), ConvertUtils.dp2px(4)));
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.iv_back, R.id.iv_switch);
        // The search button is handled by the activity's own onClick, which dispatches on the view
        // id.
        tvSearch.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshFlag = 20;
                fetchData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重置加载页数
                pageIndex = 1;
                refreshFlag = 10;
                fetchData(true);
            }
        });

    }

    @Override
    protected void initData() {
        // With no injected keyword, nothing is fetched until the user searches.
        if(!TextUtils.isEmpty(keyword)){
            etKeyword.setText(keyword);
            StringUtils.setCursorAfter(etKeyword);
            fetchData(true);
        }
    }

    /**
     * 请求数据，是否是第一页
     * @param isFirstPage
     */
    private void fetchData(boolean isFirstPage) {

        // A first-page request resets paging, empties the shown list and re-enables load-more; the
        // no-more-data flag set here is cleared only when the first page comes back non-empty.
        if (isFirstPage) {
            pageIndex = 1;
            listBeans.clear();
            searchResultAdapter.notifyDataSetChanged();
            showLoading = true;
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            // Load-more advances the page before the request is built, so after page 1 the next
            // request sends pageNum 2.
            pageIndex++;
            showLoading = false;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", pageSize);
        // Uses the shared keyword field, so the request carries the last searched or injected
        // value.
        map.put("keyWord", keyword);
        ShoppingJdSearchGoodsApi api = new ShoppingJdSearchGoodsApi(map,showLoading);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if(multipleStateLayout != null){
                    multipleStateLayout.showSuccess();
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // listBeans is replaced by this page's items only, not by the accumulated results.
                listBeans = bean.getDataAsList(GoodsBean.class);
                // A null list is treated as a failed response and shows the error state.
                if(listBeans == null){
                    listBeans = new ArrayList<>();
                    showError("接口出错了");
                    return;
                }
                // 如果是大于第一页，直接添加数据
                if (pageIndex > 1) {
                    // Later pages are appended; an empty later page marks the end of the results.
                    if (listBeans.size() > 0) {
                        searchResultAdapter.addData(listBeans);
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // On page one, a non-empty result replaces the adapter contents and allows
                    // further loading; an empty one shows the not-found page.
                    if(listBeans.size() >0){
                        searchResultAdapter.setNewData(listBeans);
                        smartRefreshLayout.setNoMoreData(false);
                    } else {
                        showEmptyPage();
                    }
                }
                // refreshFlag and this page's items go to SmartRefreshHelper to set the final
                // refresh and load-more state.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag,smartRefreshLayout,listBeans);
            }

            @Override
            public void onError(ApiException error) {
                showError(error.getDisplayMessage());
            }
        });
    }

    /**
     * Shows the failure state with the given message; its button closes the activity.
     */
    private void showError(String msg){
        if(multipleStateLayout != null){
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "数据加载失败", msg, "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                @Override
                public void onRouterClick() {
                    activity.finish();
                }
            });
        }
    }

    private void showEmptyPage(){
        if(multipleStateLayout != null){
            // The empty-result state has no button text and a click handler that does nothing.
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到相关商品", "搜索关键词再试试吧~", "", new MultipleStateLayout.OnRouterClickListener() {
                @Override
                public void onRouterClick() {
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions with no item, or items without a URL, are ignored; otherwise the item URL is
        // opened through MainActivity.openJdPage.
        Object object = adapter.getItem(position);
        if (object == null)
            return;
        GoodsBean goodsBean = (GoodsBean) object;
        if(TextUtils.isEmpty(goodsBean.getItemUrl()))
            return;

        MainActivity.openJdPage(activity, goodsBean.getItemUrl(), true, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // Trimming makes whitespace-only input count as empty, which triggers the prompt
            // toast.
            CharSequence tvKeyword = etKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(tvKeyword)) {
                showToast("请输入关键词");
            } else {
                keyword = tvKeyword.toString();
                fetchData(true);
            }
        } else if (id == R.id.iv_switch) {
            doSwitchLayout();
        }
    }

    /**
     * 列表的样式的切换,改变搜索结果列表的RecyclerView的LayoutManager，和Adapter的样式
     */
    private void doSwitchLayout(){
        // Switches on the current layout manager type. Each branch builds a new adapter over the
        // same listBeans and changes pageSize, and then paging restarts with a fresh first-page
        // fetch.
        if(rvSearchResult.getLayoutManager() instanceof GridLayoutManager) {
            pageSize = 8;
            iv_switch.setImageResource(R.mipmap.onlineshopping_title_bar_style_list_icon);
            rvSearchResult.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            searchResultAdapter = new SearchResultAdapter(false,listBeans,this);
        }else{
            pageSize = 10;
            iv_switch.setImageResource(R.mipmap.onlineshopping_title_bar_style_grid_icon);
            rvSearchResult.setLayoutManager(new GridLayoutManager(this,2));
            searchResultAdapter = new SearchResultAdapter(true,listBeans,this);
        }
        pageIndex = 1;
        rvSearchResult.setAdapter(searchResultAdapter);
        fetchData(true);
    }
}
