/*
 * Drives a shopping home screen made of a banner, a category strip and a paged goods list, and
 * sends taps on search, goods and entry items to router pages. initView wires the views and calls
 * switchOnlineShoppingType, which requests the banner. initData then calls fetchCategory, and its
 * success picks the first category and loads goods page 1. After that, pull-to-refresh, load-more,
 * category taps and the retry buttons all change the shared fields pageIndex, showLoading and
 * categoryId and then call fetchGoods, which reads them when it builds the request. Goods and
 * search taps first check the login state through ShoppingServiceUtils and try a login when that
 * check fails.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.CommonBannerApi;
import com.garbezo.xiaoba.life.component.bean.CommonBannerBean;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.adapter.CategoryAdapter;
import com.garbezo.xiaoba.life.onlineshopping.adapter.GoodsAdapter;
import com.garbezo.xiaoba.life.onlineshopping.adapter.WebMainAdapter;
import com.garbezo.xiaoba.life.onlineshopping.adapter.WebSubAdapter;
import com.garbezo.xiaoba.life.onlineshopping.annontation.OnlineShoppingType;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingCategoryApi;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingGoodsListApi;
import com.garbezo.xiaoba.life.onlineshopping.bean.CategoryBean;
import com.garbezo.xiaoba.life.onlineshopping.bean.GoodsBean;
import com.garbezo.xiaoba.life.onlineshopping.bean.WebEntranceBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener serves all four adapters, so onItemClick tells them apart by comparing the adapter
 * it receives with the adapter fields. View clicks come through the onClick override.
 */
public class MainActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener {

    private AppBarLayout appBarLayout;
    private View llTabSwitchContainer;
    //1:京东 2:淘宝
    private int type = OnlineShoppingType.JINGDONG;
    /**
     * When true, both show...Entrace methods return before making the banner visible; the lists
     * and load-more are still enabled.
     */
    private boolean tbNeedHide = false;

    private TextView tvTabSwitchTaobao;
    private TextView tvTabSwitchJingDong;

    private CommonBanner ivBanner;
    private EditText etKeyword;
    private TextView tvSearch;

    private RecyclerView rvCategory;
    private RecyclerView rvGoods;

    /**
     * These adapter instances last for the whole activity. onItemClick dispatches by calling
     * equals against these exact fields, so replacing a field after initEvent would break that
     * dispatch.
     */
    private WebMainAdapter webMainAdapter = new WebMainAdapter();
    private WebSubAdapter webSubAdapter = new WebSubAdapter();
    private CategoryAdapter categoryAdapter = new CategoryAdapter();
    private GoodsAdapter goodsAdapter = new GoodsAdapter();

    /**
     * Starts as an empty bean and is replaced by the first category once fetchCategory succeeds.
     */
    private CategoryBean listBean = new CategoryBean();
    private MultipleStateLayout multipleStateLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * A 1-based page number shared by refresh, load-more, category taps and both retry buttons.
     * fetchGoods treats any value above 1 as an append and 1 as a replacement.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int refreshFlag = 0;
    /**
     * Passed to ShoppingGoodsListApi when a request is built. Only a category tap sets it to true;
     * refresh, load-more and fetchCategory set it to false, and a successful goods response resets
     * it.
     */
    private boolean showLoading = false;
    /**
     * Stays empty until fetchCategory succeeds. fetchGoods sends it as eliteId through
     * StringUtils.isEmptyStr with an empty default.
     */
    private String categoryId = "";
    /**
     * A reused list of banner image addresses. Each banner success clears it first, so images from
     * an earlier response do not pile up.
     */
    private List<String> url = new ArrayList<>();
    /**
     * Holds the last banner response and stays null until a banner request succeeds. The click
     * listener reads it to map a banner position to a route.
     */
    private CommonBannerBean bannerBean = null;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_main;
    }

    @Override
    protected void initView() {
        appBarLayout = findViewById(R.id.app_bar);
        llTabSwitchContainer = findViewById(R.id.ll_tab_switch_container);
        tvTabSwitchTaobao = findViewById(R.id.tv_tab_switch_taobao);
        // Both tab labels send their clicks to this activity's onClick override.
        tvTabSwitchTaobao.setOnClickListener(this);
        tvTabSwitchJingDong = findViewById(R.id.tv_tab_switch_jingdong);
        tvTabSwitchJingDong.setOnClickListener(this);

        ivBanner = findViewById(R.id.iv_banner);

        etKeyword = findViewById(R.id.et_keyword);
        tvSearch = findViewById(R.id.tv_search);
        rvCategory = findViewById(R.id.rv_category);
        rvCategory.setNestedScrollingEnabled(false);//禁止滑动
        rvCategory.setAdapter(categoryAdapter);

        rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setNestedScrollingEnabled(false);//禁止滑动
        // Both spacing arguments are 10dp, converted to pixels by ConvertUtils.
        rvGoods.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        rvGoods.setAdapter(goodsAdapter);
        //共享池,增加缓存
        rvGoods.setItemViewCacheSize(20);
        rvGoods.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Pauses Glide loads while the goods list is dragging or settling and resumes them once it
        // is idle, so rows that only fly past do not start image loads.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(activity).resumeRequests();
                } else {
                    Glide.with(activity).pauseRequests();
                }
            }
        });

        multipleStateLayout = findViewById(R.id.multiple_state);
        refreshLayout = findViewById(R.id.smart_refresh);

        // Starts on the JINGDONG type, which also sends the first banner request. Goods are not
        // requested here; they come later, after fetchCategory succeeds.
        switchOnlineShoppingType(OnlineShoppingType.JINGDONG);
    }

    @Override
    protected void initEvent() {
        // Uses tvSearch, ivBanner and refreshLayout, which initView looks up, so initView must
        // have run before this.
        webMainAdapter.setOnItemClickListener(this);
        webSubAdapter.setOnItemClickListener(this);
        categoryAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemClickListener(this);

        tvSearch.setOnClickListener(this);

        ivBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores the click when no banner response has arrived yet or the position is
                // outside the ad list. The positions line up with the ad list because
                // setBannerData receives one URL per ad, in the same order.
                if (bannerBean != null && bannerBean.getAdData() != null
                        && position >= 0 && position < bannerBean.getAdData().size()) {
                    String routeUrl = bannerBean.getAdData().get(position).getRoute_url();
                    UIRouterUtils.routerJump(activity, routeUrl, "", false, true);
                }
            }
        });

        // Refresh restarts at page 1 and load-more moves forward one page. Both clear showLoading
        // so these requests are built with it off.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent; fetchGoods' onError lowers
                // it again if that page fails.
                pageIndex++;
                showLoading = false;
                fetchGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                showLoading = false;
                fetchGoods();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the title texts are set here; the goods list waits for the category response.
        showTitleBar("网上购物");
        showRightText("常见问题");
        //加载分组数据
        fetchCategory();
    }

    private void showTaobaoEntrace() {
        // Changes only the first child of the AppBarLayout, setting SCROLL_FLAG_SCROLL alone so
        // that child scrolls away with the content. The cast requires that child to carry
        // AppBarLayout.LayoutParams.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        rvCategory.setVisibility(View.VISIBLE);
        rvGoods.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        // The tbNeedHide check only decides the banner's visibility, and it runs after the lists
        // are shown.
        if (tbNeedHide) {
            return;
        }
        ivBanner.setVisibility(View.VISIBLE);
    }

    private void showJingDongEntrace() {
        // Runs the same steps as showTaobaoEntrace, in the same order.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        rvCategory.setVisibility(View.VISIBLE);
        rvGoods.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        if (tbNeedHide) {
            return;
        }
        ivBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Runs the base handler first, then matches on the clicked view id.
        super.onClick(v);
        int viewId = v.getId();

        // This tab only shows a toast. switchOnlineShoppingType is not called, so type and the
        // banner stay as they were.
        if (viewId == R.id.tv_tab_switch_taobao) {
            //待开发中
            showToast("待开发中");
        } else if (viewId == R.id.tv_tab_switch_jingdong) {
            // A fully opaque ARGB colour (alpha FF) marks this tab, then the type is applied
            // again, which sends a new banner request.
            tvTabSwitchJingDong.setTextColor(0xFFE6212F);
            switchOnlineShoppingType(OnlineShoppingType.JINGDONG);
       } else if (viewId == R.id.tv_search) {
            // Trimmed first, so input made only of spaces counts as empty and shows the prompt
            // instead of starting a search.
            CharSequence keyword = etKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入关键词");
                return;
            }
            doSearchGoods(keyword.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ivBanner is assigned in initView; the null checks keep these lifecycle callbacks from
        // failing if it has not been assigned. Autoplay runs only between onResume and onPause.
        if (ivBanner != null) {
            ivBanner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ivBanner != null) {
            ivBanner.stopAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ivBanner != null) {
            // The banner is released only here, after the base onDestroy.
            ivBanner.releaseBanner();
        }
    }

    /**
     * 分组数据
     * @param type 1:京东 2:淘宝
     */
    private void switchOnlineShoppingType(int type) {
        // Stores the type first because onItemClick reads it to choose link targets. Both branches
        // run the same show step and banner request and differ only in the entry labels. The four
        // shared order entries are appended after the branch, so each type's own order entry comes
        // first.
        this.type = type;
        List<WebEntranceBean> webEntrances = new ArrayList<>();
        List<WebEntranceBean> orderEntrances = new ArrayList<>();
        if (type == OnlineShoppingType.TAOBAO) {
            showTaobaoEntrace();
            // Sends the banner request for the type that was just stored.
            fetchImageBanner(type);
            webEntrances.add(new WebEntranceBean("淘宝", R.mipmap.onlineshopping_taobao_entrance));
            webEntrances.add(new WebEntranceBean("天猫", R.mipmap.onlineshopping_taobao_tmall));
            webEntrances.add(new WebEntranceBean("天猫超市", R.mipmap.onlineshopping_taobao_market));
            webEntrances.add(new WebEntranceBean("聚划算", R.mipmap.onlineshopping_taobao_jvhuasuan));
            webEntrances.add(new WebEntranceBean("我的淘宝", R.mipmap.onlineshopping_taobao_mine));

            orderEntrances.add(new WebEntranceBean("淘宝订单", R.mipmap.onlineshopping_order));
        } else {
            showJingDongEntrace();
            fetchImageBanner(type);
            webEntrances.add(new WebEntranceBean("京东", R.mipmap.onlineshopping_jingdong_entrance));
            webEntrances.add(new WebEntranceBean("京东超市", R.mipmap.onlineshopping_jingdong_market));
            webEntrances.add(new WebEntranceBean("京东生鲜", R.mipmap.onlineshopping_jingdong_fresh));
            webEntrances.add(new WebEntranceBean("京东秒杀", R.mipmap.onlineshopping_jingdong_timelimit));
            webEntrances.add(new WebEntranceBean("我的京东", R.mipmap.onlineshopping_jingdong_mine));

            orderEntrances.add(new WebEntranceBean("京东订单", R.mipmap.onlineshopping_order));
        }
        // These four labels are the same for both types; onItemClick picks their URL from the
        // current type.
        orderEntrances.add(new WebEntranceBean("购物车", R.mipmap.onlineshopping_cart));
        orderEntrances.add(new WebEntranceBean("收藏商品", R.mipmap.onlineshopping_collect_goods));
        orderEntrances.add(new WebEntranceBean("收藏店铺", R.mipmap.onlineshopping_collect_shop));
        orderEntrances.add(new WebEntranceBean("我的足迹", R.mipmap.onlineshopping_history));
    }

    /**
     * 获取轮播图
     */
    private void fetchImageBanner(int type) {
        // The label chooses which banner set the server returns: the _1 label for JINGDONG and the
        // _2 label for any other type.
        Map<String, Object> params = new HashMap<>();
        if(type == OnlineShoppingType.JINGDONG){
            params.put("label", "hi_buy_all_over_the_internet_1");//京东 type : 1
        }else{
            params.put("label", "hi_buy_all_over_the_internet_2");//淘宝 type : 2
        }

        params.put("is_filtration_time", "1");//1：过滤

        HttpUtils.doHttp(this, new CommonBannerApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Cleared before parsing, so a response with no ads also leaves the list empty.
                url.clear();
                bannerBean = result.getDataAsBean(CommonBannerBean.class);
                // With one or more ads, each entry's images value is added in order. For example,
                // three ads give three URLs, and banner position 2 maps back to
                // getAdData().get(2).
                if(bannerBean.getAdData().size() > 0){
                    for (int i=0;i<bannerBean.getAdData().size();i++){
                        url.add(bannerBean.getAdData().get(i).getImages());
                    }
                    setBannerData(url);
                }else{
                    // An empty ad list, like a failed request, sets one fixed image and does not
                    // call setBannerData, so the loader and start() call are not made on this
                    // path.
                    ivBanner.setImages(Arrays.asList("http://cdn.example/attachment/images/2/2018/02/w5G5zB24t5tLMtkJ4b0ptV0SSZGPPp.png"));
                }
            }

            @Override
            public void onError(ApiException apiException) {
                ivBanner.setImages(Arrays.asList("http://cdn.example/attachment/images/2/2018/02/w5G5zB24t5tLMtkJ4b0ptV0SSZGPPp.png"));
            }
        });

    }

    private void setBannerData(List<String> mImageUrl) {
        // The indicator gravity, indicator margin and corner size are fixed values passed straight
        // to CommonBanner.
        ivBanner.setIndicatorGravity(7);
        ivBanner.setIndicatorMargin(72);
        ivBanner.setCornerSize(12);

        // setImages returns the banner for chaining, and start() comes last, after the images and
        // loader are set.
        ivBanner.setImages(mImageUrl)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    /**
     * 请求商品分组
     */
    private void fetchCategory() {
        ShoppingCategoryApi cartService = new ShoppingCategoryApi(1);

        // Runs once, from initData. On success the first category is marked selected and its
        // eliteId becomes categoryId before the first goods request, so that request is filtered
        // by a real category.
        HttpUtils.doHttp(activity, cartService, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                List<CategoryBean> dataAsList = result.getDataAsList(CategoryBean.class);
                // A null or empty list returns early, so no goods request is sent and the goods
                // area keeps its first state.
                if (dataAsList == null || dataAsList.size() <= 0){
                    return;
                }

                listBean = dataAsList.get(0);
                // Set on the bean before setNewData, so the adapter receives the first category
                // already selected.
                listBean.setSelected(true);
                categoryId = listBean.getEliteId();
                categoryAdapter.setNewData(dataAsList);

                //预加载第一个
                pageIndex = 1;
                // The first load resets the page and turns the loading indicator off, the same way
                // a pull-to-refresh does.
                showLoading = false;

                fetchGoods();
            }

            @Override
            public void onError(ApiException apiException) {
                showToast(apiException.getDisplayMessage());
            }
        });
    }

    /**
     * 获取商品列表数据
     */
    private void fetchGoods() {

        Map<String, Object> params = new HashMap<>();
        // pageNum is the current 1-based pageIndex, pageSize is always 10, and eliteId falls back
        // to an empty string.
        params.put("pageNum", pageIndex);
        params.put("pageSize", pageSize);
        params.put("eliteId", StringUtils.isEmptyStr(categoryId, ""));

        // showLoading is read here, when the request is built, so callers must set it before
        // calling fetchGoods.
        ShoppingGoodsListApi api = new ShoppingGoodsListApi(params, showLoading);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The content view comes back first on every success, which clears an earlier
                // failure page; an empty result then replaces it with the empty page.
                if (null != multipleStateLayout) {
                    multipleStateLayout.showSuccess();
                }

                // Both finish calls run on every response because one method serves refresh,
                // load-more, category taps and retries.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showLoading = false;

                List<GoodsBean> dataAsList = result.getDataAsList(GoodsBean.class);
                // A null list shows the empty page whatever the page number.
                if (null == dataAsList) {
                    showEmptyPage();
                    return;
                }

                // Example: on page 3 an empty list keeps the existing rows and ends load-more with
                // setNoMoreData(true). On page 1, a list of 10 items replaces the rows and
                // setNoMoreData(false) turns load-more back on after an earlier end.
                if (pageIndex > 1) {
                    if (dataAsList.size() > 0) {
                        goodsAdapter.addData(dataAsList);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (dataAsList.size() > 0) {
                        goodsAdapter.setNewData(dataAsList);
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // An empty first page switches to the empty-state view, whose retry button
                        // asks for page 1 again.
                        showEmptyPage();
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // On failure the retry reuses the failed page, so a failed load-more tries
                // the same page again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Captured before the decrement. Example: load-more moves pageIndex from 2 to 3
                // and page 3 fails. pageIndex drops back to 2, so the next load-more asks for 3
                // again, and the retry button sets it back to 3 and requests that page directly.
                final int failedPage = pageIndex;
                if (pageIndex > 1) {
                    // Never goes below 1, so a failed first page leaves pageIndex at 1.
                    pageIndex--;
                }
                if (null != multipleStateLayout) {
                    // The failure view's retry keeps the current categoryId and showLoading
                    // values.
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon,
                            "数据加载失败", apiException.getDisplayMessage(), "重新加载",
                            new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    pageIndex = failedPage;
                                    fetchGoods();
                                }
                            });
                }
            }
        });
    }

    private void showEmptyPage() {
        if (null != multipleStateLayout) {
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                    "没有找到相关商品", "搜索关键词再试试吧~", "重新加载",
                    new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            // Retry from the empty state always restarts at page 1.
                            pageIndex = 1;
                            fetchGoods();
                        }
                    });
        }
    }

    /**
     * 搜索商品
     *
     * @param keyword 关键词
     */
    private void doSearchGoods(String keyword) {
            // Search needs a login. If jdAuthLoginState reports failure, jdAuthLogin is tried, and
            // success on either path opens the search route with the keyword in the bundle.
            ShoppingServiceUtils.jdAuthLoginState(activity, new IJdLoginCallback() {
                @Override
                public void success() {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    UIRouterUtils.openRouterUri(activity, "xblife://ol/jingdong/search/list", bundle);
                }

                @Override
                public void failed(int code, String msg) {
                    ShoppingServiceUtils.jdAuthLogin(activity, new IJdLoginCallback() {
                        @Override
                        public void success() {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyword", keyword);
                            UIRouterUtils.openRouterUri(activity, "xblife://ol/jingdong/search/list", bundle);
                        }

                        @Override
                        public void failed(int code, String msg) {
                            // The final failure toast is posted with runOnUiThread, so it runs on
                            // the main thread whichever thread the callback arrives on.
                            activity.runOnUiThread(() -> {
                                showToast(msg);
                            });
                        }
                    });
                }
            });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item returns here, before any of the casts below.
        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (adapter.equals(webMainAdapter)) {
            //顶部列表点击事件
            Bundle bundle = new Bundle();
            // Switches on the displayed name. The cases must match the labels added in
            // switchOnlineShoppingType exactly, and any other name falls to the default URL.
            switch (((WebEntranceBean) item).getName()) {
                case "京东":
                    bundle.putString("url", "https://m.jd.com");
                    break;
                case "京东超市":
                    bundle.putString("url", "https://h5.m.jd.com/babelDiy/Zeus/4JkCVz6z5RB4dBL7bZBwtGRiBLLw/index.html");
                    break;
                case "京东生鲜":
                    bundle.putString("url", "https://pro.m.jd.com/mall/active/4P9a2T9osR9JvtzHVaYTPvsecRtg/index.html");
                    break;
                case "京东秒杀":
                    bundle.putString("url", "https://ms.m.jd.com/seckill/seckillList");
                    break;
                case "淘宝":
                    bundle.putString("url", "https://h5.m.taobao.com");
                    break;
                case "天猫":
                    bundle.putString("url", "https://www.tmall.com");
                    break;
                case "天猫超市":
                    bundle.putString("url", "https://chaoshi.m.tmall.com");
                    break;
                case "聚划算":
                    bundle.putString("url", "https://jhs.m.taobao.com");
                    break;
                case "我的京东":
                    bundle.putString("url", "https://home.m.jd.com/myJd/home.action");
                    break;
                case "我的淘宝":
                    bundle.putString("url", "https://h5.m.taobao.com/mlapp/mytaobao.html");
                    break;
                default:
                    bundle.putString("url", "https://m.taobao.com");
                    break;
            }
            // The page opens only when type is JINGDONG. For any other type the bundle is built
            // and nothing is opened.
            if (type == OnlineShoppingType.JINGDONG) {
                UIRouterUtils.openRouterUri(this, "xblife://ol/jingdong", bundle);
            }
        } else if (adapter.equals(webSubAdapter)) {
            //订单列表点击事件
            Bundle bundle = new Bundle();
            switch (((WebEntranceBean) item).getName()) {
                case "京东订单":
                    bundle.putString("url", "https://wqs.jd.com/order/orderlist_merge.shtml");
                    break;
                case "淘宝订单":
                    bundle.putString("url", "https://h5.m.taobao.com/mlapp/olist.html");
                    break;
                case "购物车":
                    // The shared order entries choose their URL from the current type: one URL for
                    // JINGDONG and the other for any other type.
                    if (type == OnlineShoppingType.JINGDONG) {
                        bundle.putString("url", "https://p.m.jd.com/cart/cart.action");
                    } else {
                        bundle.putString("url", "https://h5.m.taobao.com/mlapp/cart.html");
                    }
                    break;
                case "收藏商品":
                    if (type == OnlineShoppingType.JINGDONG) {
                        bundle.putString("url", "https://home.m.jd.com/myJd/myFocus/newFocusWare.actionv2");
                    } else {
                        bundle.putString("url", "https://h5.m.taobao.com/fav/index.htm?#!goods/queryColGood-1");
                    }
                    break;
                case "收藏店铺":
                    if (type == OnlineShoppingType.JINGDONG) {
                        bundle.putString("url", "https://wqs.jd.com/my/fav/shop_fav.shtml");
                    } else {
                        bundle.putString("url", "https://h5.m.taobao.com/fav/index.htm?#!shop/queryColShop-1");
                    }
                    break;
                case "我的足迹":
                    if (type == OnlineShoppingType.JINGDONG) {
                        bundle.putString("url", "https://home.m.jd.com/myJd/history/wareHistory.action");
                    } else {
                        bundle.putString("url", "https://h5.m.taobao.com/footprint/waphome.html");
                    }
                    break;
                default:
                    bundle.putString("url", "https://m.taobao.com");
                    break;
            }
            // Uses the same rule as the top entries: the route opens only for the JINGDONG type.
            if (type == OnlineShoppingType.JINGDONG) {
                UIRouterUtils.openRouterUri(this, "xblife://ol/jingdong", bundle);
            }
        } else if (adapter.equals(categoryAdapter)) {
            //分类列表点击事件
            categoryAdapter.selectItem(position);
            CategoryBean categoryBean = (CategoryBean) item;
            categoryId = categoryBean.getEliteId();

            //调整位置
            pageIndex = 1;
            // A category tap is the only path that requests goods with showLoading set to true.
            // The page is reset to 1, so the new category replaces the old rows.
            showLoading = true;
            // Moves the tapped category within the strip before the goods request is sent.
            ViewUtils.clickToAdjustItemLocation(rvCategory, view, position);
            fetchGoods();
        } else if (adapter.equals(goodsAdapter)) {
            //商品列表点击事件
            final GoodsBean bean = (GoodsBean) item;
            // A goods item without a URL stops here with a toast, before any login check.
            if (TextUtils.isEmpty(bean.getItemUrl())) {
                showToast("未获取到商品地址");
                return;
            }
            // Uses the same login fallback as doSearchGoods: check the state, try a login on
            // failure, and open the item page after either success.
            ShoppingServiceUtils.jdAuthLoginState(activity, new IJdLoginCallback() {
                @Override
                public void success() {
                    openJdPage(activity, bean.getItemUrl(), true, bean.isRefund());
                }

                @Override
                public void failed(int code, String msg) {
                    ShoppingServiceUtils.jdAuthLogin(activity, new IJdLoginCallback() {
                        @Override
                        public void success() {
                            openJdPage(activity, bean.getItemUrl(), true, bean.isRefund());
                        }

                        @Override
                        public void failed(int code, String msg) {
                            showToast(msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * 跳转到京东商品页
     */
    public static void openJdPage(Activity activity, String url, boolean showTitle, boolean isRefund) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("show_title", showTitle);
        bundle.putBoolean("change_title", true);
        bundle.putBoolean("show_close", false);
        UIRouterUtils.openRouterUri(activity, "xblife://ol/jingdong", bundle);
    }

    @Override
    public void onMorePressed() {
        // Opens the help page built by ServerUrl.html5 in the browser route, with change_title on
        // and the page's own title hidden.
        Bundle bundle = new Bundle();
        bundle.putString("url", ServerUrl.html5("help"));
        bundle.putBoolean("change_title", true);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
    }

}
