/*
 * Shows an online store: a header with store details and three goods tabs (all, recommended, new),
 * then a two-column paged grid of goods. The store id comes from the intent. onResume loads the
 * details, and initData loads the first goods page. The fields type, pageIndex, pageCount,
 * refreshType and searchKeyword are shared state. The tab clicks, pull-to-refresh, load-more,
 * reload and search all reset or advance them before calling getStoreGoods or searchGoods. Both
 * requests fill the same adapter: page 1 replaces its data and later pages append. A zero record
 * count shows the empty view and turns load-more off.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.store.ShopMainAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.ShareConst;
import com.garbezo.xiaoba.life.response.category.CategoryDetailResponse;
import com.garbezo.xiaoba.life.response.home.HomeNewShops;
import com.garbezo.xiaoba.life.response.offline.ShopMainResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.ShopMainImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面名称：线上店铺主页
 */
public class OnlineStoreMainActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnKeyListener, View.OnClickListener {
    /**
     * Column count passed to the GridLayoutManager in initData.
     */
    public static final int GRID_ITEM_NUMBER = 2;

    @Bind(R.id.online_store_main_search_input)
    EditText mSearchEtInput;         // 搜索输入框

    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout refreshLayout;


    /**
     * Not bound by ButterKnife. It and the other header views below live in the separately
     * inflated header layout and are looked up in initHeaderView.
     */
    ShopMainImageView mHeader;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    // -->空数据时显示
    @Bind(R.id.online_store_main_empty)
    View emptyView;

    // 列表数据-->let's shop
    private String type = "1"; // 1全部商品，2推荐商品，3新品上架


    View all_button_1; // let's shop-全部
    TextView all_button_1_1,btnAllTotal; //2-全部 btnAllTotal 商品数量

    View all_button_2;// let's shop-推荐
    TextView all_button_2_1,btnIsRecomTotal; //2-推荐

    View all_button_3; // let's shop-新品
    TextView all_button_3_1,btnIsNewTotal; //2-新品


    private ShopMainAdapter adapter;

    // 店铺详情
    ImageView mIvIcon;      // 网点图标
    TextView mTvAcount;     // 收藏数量
    TextView mTvName;       // 店铺名
    RatingBar mRbStar;      // 星星
    TextView tvCollect;             // 收藏按钮

    private LoadingPager pager;

    /**
     * Sent as the page size on every goods request and used to derive pageCount from the server's
     * record count.
     */
    private int pageSize = 10;           // 每页数据数
    /**
     * Recomputed on each non-empty response. onLoadMore compares pageIndex against it.
     */
    private int pageCount = 1;          // 总页数
    private int pageIndex = 1;          // 当前页前
    /**
     * Passed with refreshLayout to VolleyUtils.with on goods and search requests. It is set to -1
     * for the first load and for search, 0 for tab switches and reload, 1 for pull-to-refresh and
     * 2 for load-more.
     */
    private int refreshType = -1;

    // 当前搜索关键词，为空表示正在浏览店铺商品
    private String searchKeyword;


    /**
     * Latest store details from getStoreDetail. It stays null until the first successful response,
     * and doShare reads the logo from it.
     */
    private ShopMainResponse.ShopDetailSet set;
    /**
     * Read from the SHOP_ID extra. It falls back to "0" when missing or empty, so every request
     * still carries a storeid.
     */
    private String storeid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store_main);
        // Must run before initData, which immediately uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享回调，SSO授权
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with ShareAuthUtils.onActivityResult above for the share/SSO flow.
        ShareAuthUtils.release(this);
    }

    private void initData() {
        // Runs first because it builds the LoadingPager around refreshLayout, which ButterKnife
        // has already bound. The goods callbacks later drive this pager.
        initPager();
        storeid = getIntent().getStringExtra("SHOP_ID");
        if (TextUtils.isEmpty(storeid)) {
            LogUtils.w("获取店铺ID失败");
            storeid = "0";
        }

        // The header must exist before the adapter is created, so it can be installed as the
        // adapter's header.
        View headerView = initHeaderView();

        // 初始化搜索按钮事件
        mSearchEtInput.setOnKeyListener(this);

        // The pull-to-refresh gesture starts disabled. Load-more is switched on or off by each
        // goods response.
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        emptyView.setBackgroundColor(UIUtils.getColor(R.color.BgColorContainer));


        // 创建适配器并添加HeaderView
        adapter = new ShopMainAdapter(this, new ArrayList<HomeNewShops.DataBean.DataListBean>());
        // The header takes adapter position 0, which the back-to-top logic below relies on.
        adapter.setHeaderView(headerView);

        // 指定 GridLayout 列数
        recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_ITEM_NUMBER));

        // 禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        // 修复 notifyItemChanged 带来的Item闪烁问题
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 给RecyclerView添加适配器
        recyclerView.setAdapter(adapter);
        // The button starts hidden. Tapping it scrolls to the header and hides it again.
        final View backTopView = findViewById(R.id.back_top);
        backTopView.setVisibility(View.GONE);
        backTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);// 滑动到第一个位置
                backTopView.setVisibility(View.INVISIBLE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is only re-evaluated once scrolling stops. Position 0 is the header.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when scrolling settles. If the header is fully visible the
                    // button is hidden, otherwise it is shown.
                    GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        backTopView.setVisibility(View.INVISIBLE);
                    } else {
                        backTopView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Initial load: type "1", pageIndex 1, refreshType -1.
        getStoreGoods();
    }

    @NonNull
    private View initHeaderView() {
        // 初始化店铺详细
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_shop_main_top, null, false);

        all_button_1 = headerView.findViewById(R.id.all_button_1);
        // The three tabs and the collect button all route to this activity's onClick.
        all_button_1.setOnClickListener(this);

        all_button_1_1 = (TextView) headerView.findViewById(R.id.all_button_1_1);
        btnAllTotal = (TextView) headerView.findViewById(R.id.all_button_all_total);

        all_button_2 = headerView.findViewById(R.id.all_button_2);
        all_button_2.setOnClickListener(this);
        all_button_2_1 = (TextView) headerView.findViewById(R.id.all_button_2_1);
        btnIsRecomTotal = (TextView) headerView.findViewById(R.id.all_button_isrecom_total);

        all_button_3 = headerView.findViewById(R.id.all_button_3);
        all_button_3.setOnClickListener(this);
        all_button_3_1 = (TextView) headerView.findViewById(R.id.all_button_3_1);
        btnIsNewTotal = (TextView) headerView.findViewById(R.id.all_button_isnew_total);

        mIvIcon = (ImageView) headerView.findViewById(R.id.iv_store_icon); //  店铺logo
        mTvAcount = (TextView) headerView.findViewById(R.id.tv_collect_count);  // 收藏数量
        mTvName = (TextView) headerView.findViewById(R.id.tv_name); // 店铺名
        mRbStar = (RatingBar) headerView.findViewById(R.id.rb_star);// 店铺评星

        tvCollect = (TextView) headerView.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);

        mHeader = (ShopMainImageView) headerView.findViewById(R.id.iv_store_background); // 店铺介绍图
        return headerView;
    }

    private void initPager() {
        pager = new LoadingPager(refreshLayout);
        // A reload from the error state restarts the current tab at page 1 with refreshType 0.
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                // 重新加载数据
                refreshType = 0;
                pageIndex = 1;
                getStoreGoods();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, not just once, so the collect state and count shown in the
        // header are refreshed whenever the screen comes back.
        getStoreDetail();
    }

    /**
     * Posts the collection request for this store. On success it flags the stored preference for
     * the collected-store list and re-fetches the details, which redraws the collect button from
     * the server's favorite value.
     */
    private void getCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeid", storeid);

        VolleyUtils.with(this).postShowLoading("shop/store/collection", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // 标记收藏店铺列表需要刷新
                PrefUtils.putBoolean(activity, "pref_key_need_update_collect_store", true);
                getStoreDetail();
            }
        });
    }

    private void getStoreDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeid", storeid);

        // Unlike the other requests this one is not tied to the activity or refreshLayout, and it
        // has no error handlers here.
        VolleyUtils.post("shop/store", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String data = jsonObject.getJSONObject("data").toString();

                // 解析店铺详细信息
                ShopMainResponse.ShopMainData mainData = new Gson().fromJson(data, ShopMainResponse.ShopMainData.class);
                // Kept in a field so doShare can use the logo later.
                set = mainData.getSet();
                if (set != null) {

                    // 头部背景图
                    NetImageUtils.loadSimpleImage(set.getImg(), mHeader, R.drawable.xxdp_bjtp_pressed);

                    // 店铺图标
                    NetImageUtils.loadStoreImage(set.getLogo(), mIvIcon);
                    mTvAcount.setText(set.getCollection());

                    // A favorite value of "0" draws the red "collect" button. Any other value
                    // draws the white "collected" button with a transparent left icon.
                    if (set.getFavorite().equals("0")) { // 是否收藏 0,否 1,是
                        tvCollect.setText("收藏");
                        tvCollect.setBackgroundResource(R.drawable.red_small_btn_bg);
                        tvCollect.setTextColor(UIUtils.getColor(R.color.TextColorWhite));
                        UIUtils.setLeftDrawable(tvCollect, R.drawable.xb_store_collect);
                    } else {
                        tvCollect.setText("已收藏");
                        tvCollect.setBackgroundResource(R.drawable.white_small_btn_bg);
                        tvCollect.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                        UIUtils.setLeftDrawable(tvCollect, R.drawable.transparent);
                    }

                    mTvName.setText(set.getStorename());
                    // The rating arrives as a string and is converted before it goes to the
                    // RatingBar.
                    mRbStar.setRating(StringUtils.strToFloat(set.getStar()));
                }

                ShopMainResponse.GoodsTotal goodsTotal = mainData.getGoods_total();

                // The totals label the three tabs.
                if (goodsTotal != null) {

                    btnAllTotal.setText(goodsTotal.getAll_total());
                    btnIsRecomTotal.setText(goodsTotal.getIsrecom_total());
                    btnIsNewTotal.setText(goodsTotal.getIsnew_total());

                    // The logo opens the store detail screen only after a response that includes
                    // goods_total. The listener is replaced on each such response.
                    mIvIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, OnlineStoreDetailActivity.class);
                            intent.putExtra("storeid", storeid);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取店铺商品
     */
    public void getStoreGoods() {

        // Clearing the keyword makes later onLoadMore calls page store goods rather than search
        // results, so any tab switch, reload or refresh leaves search mode.
        searchKeyword = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("storeid", storeid);
        params.put("type", type);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));

        // The "type" value selects the tab's list, and "page" carries the current pageIndex.
        VolleyUtils.with(refreshLayout, refreshType).postShowLoading("shop/store/goods", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String dataJsonStr = jsonObject.getJSONObject("data").toString();
                HomeNewShops.DataBean shops = new Gson().fromJson(dataJsonStr, HomeNewShops.DataBean.class);

                int recordCount = shops.getRecordCount();
                // No goods: the pager still shows success, but the list is emptied, the empty view
                // shows the no-goods tip and load-more is disabled.
                if (recordCount == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Success);// --->success
                    adapter.clearData();
                    emptyView.setVisibility(View.VISIBLE);
                    TextView emptyDefaultTv = (TextView) emptyView.findViewById(R.id.emptyContent);
                    emptyDefaultTv.setText(getString(R.string.tips_no_goods));
                    refreshLayout.setLoadMoreEnabled(false);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Ceiling division. For example, 25 records at 10 per page gives 25 % 10 = 5,
                    // so 2 + 1 = 3 pages, while 20 records gives exactly 2.
                    pageCount = recordCount % pageSize == 0 ? recordCount / pageSize : recordCount / pageSize + 1;
                    pager.refreshViewByState(EnumValue.LoadingState_Success);// ---> success
                    refreshLayout.setLoadMoreEnabled(true);

                    List<HomeNewShops.DataBean.DataListBean> dataListBeen = shops.getDataList();

                    // The first page replaces the adapter data. Later pages from onLoadMore append
                    // to it.
                    if (pageIndex == 1) {
                        adapter.setData(dataListBeen);
                    } else {
                        adapter.addData(dataListBeen);
                    }

                }
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
                // Both failure paths switch the pager to its error state, whose reload listener
                // restarts at page 1.
                pager.refreshViewByState(EnumValue.LoadingState_Error);// --->fail
            }

            @Override
            public void onOtherError(Throwable throwable) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);// ---->fail
            }

        });
    }



    /**
     * 搜索商品
     */
    private void searchGoods(String keyword) {

        // This endpoint takes the keyword as "title" and the page size as "pagesize", plus a fixed
        // order of "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("title", keyword);
        params.put("order", "10"); // 默认10
        params.put("pagesize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        // Always searches all goods in this store, whatever tab was selected before.
        params.put("type", "1");// 所有商品
        params.put("storeid", storeid);


        VolleyUtils.with(refreshLayout, refreshType).postShowLoading("shop/goods/search", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String jsonStr = jsonObject.getJSONObject("data").toString();
                CategoryDetailResponse.CategoryData data = new Gson().fromJson(jsonStr, CategoryDetailResponse.CategoryData.class);
                // 商品为空时
                int recordCount = StringUtils.strToInt(data.getRecordCount());
                if (recordCount == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Success);// --->success
                    adapter.clearData();
                    emptyView.setVisibility(View.VISIBLE);
                    TextView emptyDefaultTv = (TextView) emptyView.findViewById(R.id.emptyContent);
                    emptyDefaultTv.setText(getString(R.string.tips_no_goods));
                    refreshLayout.setLoadMoreEnabled(false);
                } else {
                    emptyView.setVisibility(View.GONE);
                    pageCount = recordCount % pageSize == 0 ? recordCount / pageSize : (recordCount / pageSize + 1);
                    pager.refreshViewByState(EnumValue.LoadingState_Success);// ---> success
                    refreshLayout.setLoadMoreEnabled(true);

                    List<HomeNewShops.DataBean.DataListBean> dataListReal = new ArrayList<>();
                    ArrayList<CategoryDetailResponse.CategoryDataItem> dataList = data.getDataList();

                    // Each search result is copied field by field into the bean type that
                    // ShopMainAdapter displays, so search and store lists share one adapter.
                    for (CategoryDetailResponse.CategoryDataItem item : dataList) {
                        HomeNewShops.DataBean.DataListBean bean = new HomeNewShops.DataBean.DataListBean();
                        bean.setId(item.getId());
                        bean.setMarketprice(item.getMarketprice());
                        bean.setProductprice(item.getProductprice());
                        bean.setRebate(item.getRebate());

                        bean.setReturncredit1(item.getReturncredit1());
                        bean.setSales(item.getSales());
                        bean.setSalesreal(item.getSalesreal());
                        bean.setFree_mail(item.getFree_mail());
                        bean.setFull_reduce(item.getFull_reduce());
                        bean.setStoreid(item.getStoreid());
                        bean.setIs_self_support(item.getIs_self_support());
                        bean.setThumb(item.getThumb());
                        bean.setTitle(item.getTitle());

                        dataListReal.add(bean);
                    }

                    if (pageIndex == 1) {
                        adapter.setData(dataListReal);
                    } else {
                        adapter.addData(dataListReal);
                    }

                }
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
                // Unlike getStoreGoods, a network failure here only shows a toast and leaves the
                // pager state unchanged.
                ToastUtils.showToast(getString(R.string.tips_network_unavailable));
            }

            @Override
            public void onOtherError(Throwable throwable) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);// ---->fail
            }

        });
    }


    /**
     * The annotation covers the two activity-layout views bound in the ViewBinder. The header tabs
     * and collect button reach this method through setOnClickListener(this) in initHeaderView.
     */
    @OnClick({R.id.online_store_main_back_container, R.id.online_store_main_search_submit})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_collect:
                getCollect();
                break;
            case R.id.online_store_main_back_container:
                onBackPressed();
                break;
            case R.id.online_store_main_search_submit:
                // The search-submit view opens the share flow. Searching itself starts from the
                // Enter key in onKey.
                doShare();
                break;


            // Each tab case highlights its own label and total in red, turns the other two black,
            // then reloads from page 1 with its type: "1", "2" or "3".
            case R.id.all_button_1: // 所有商品

                all_button_1_1.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                btnAllTotal.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                // 其余颜色变为固定色
                all_button_2_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnIsRecomTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                all_button_3_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnIsNewTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                type = "1"; // 1全部商品，2推荐商品
                pageIndex = 1;
                refreshType = 0;

                getStoreGoods();
                break;


            case R.id.all_button_2: // 推荐商品
                all_button_2_1.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                btnIsRecomTotal.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                all_button_1_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnAllTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                all_button_3_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnIsNewTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                type = "2"; // 1全部商品，2推荐商品
                pageIndex = 1;
                refreshType = 0;

                getStoreGoods();
                break;

            case R.id.all_button_3: // 新品
                all_button_3_1.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                btnIsNewTotal.setTextColor(UIUtils.getColor(R.color.TextColorRed));

                all_button_2_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnIsRecomTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                all_button_1_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                btnAllTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

                type = "3";
                pageIndex = 1;
                refreshType = 0;

                getStoreGoods();
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // 点击搜索按钮
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The event is consumed only when a search actually starts. With an empty keyword
            // doSearch returns false, so the key event is passed on.
            return doSearch();
        }
        return false;
    }


    /**
     * Shows a toast for an empty keyword. Otherwise it hides the keyboard, clears all tab
     * highlights, searches from page 1 with refreshType -1, and records the keyword so onLoadMore
     * pages the search results.
     */
    private boolean doSearch() {
        boolean isSuccess = true;
        String keyword = mSearchEtInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入要搜索的关键词");
            isSuccess = false;
        } else {
            KeyboardUtils.hideSoftInput(mSearchEtInput);

            // 搜索时取消所有分类的选中颜色
            all_button_1_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
            btnAllTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

            all_button_2_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
            btnIsRecomTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));

            all_button_3_1.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
            btnIsNewTotal.setTextColor(UIUtils.getColor(R.color.TextColorBlack));


            pageIndex = 1;
            refreshType = -1;
            searchGoods(keyword);
            searchKeyword = keyword;
        }

        return isSuccess;
    }

    /**
     * 分享
     */
    private void doShare() {
        // Users who are not logged in are sent to login. Otherwise the server returns a share code
        // that is appended to the store share link.
        if (!MyApplication.isLogin()) {
            // 跳转到登录
            UIUtils.goToLogin(0);
        } else {
            VolleyUtils.with(activity).postShowLoading("member/share", new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    String sharecode = jsonObject.optJSONObject("data").optString("sharecode");
                    if (sharecode == null) {
                        sharecode = "";
                    }

                    String icon = "";
                    // The store logo is used as the share icon only when details have loaded and
                    // the logo is non-empty.
                    if (set != null && !TextUtils.isEmpty(set.getLogo())) {
                        icon = NetImageUtils.obtainRealUrl(set.getLogo());
                    }

                    // 显示默认图标
                    if (TextUtils.isEmpty(icon)) {
                        icon = "drawable://2130839113";
                    }
                    // 店铺商品，返利不花钱，小伙伴们快来围观吧！
                    // 销巴生活刚需返利，下载注册，一起成为消费商~
                    DialogUtils.showShare(activity,"店铺商品，返利不花钱，小伙伴们快来围观吧！", "销巴生活刚需返利，下载注册，一起成为消费商~", ShareConst.STORE_ONLINE_URL_DEFAULT + storeid + "&shareCode=" + sharecode, icon);

                }
            });
        }

    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh always reloads the current tab's store goods from page 1. Through
        // getStoreGoods this also clears any active search keyword.
        refreshType = 1;
        pageIndex = 1;
        getStoreGoods();


    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the check and is not rolled back. For example, with
        // pageCount 3, a load-more on page 3 moves pageIndex to 4 and shows the no-more toast. It
        // stays past the last page until a refresh, tab switch, reload or search resets it to 1.
        pageIndex++;
        if (pageIndex > pageCount) {

            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            refreshLayout.setLoadingMore(false);
        } else {

            refreshType = 2;
            // A non-null keyword means the list is showing search results, so the next page comes
            // from the search endpoint.
            if (searchKeyword != null) {
                searchGoods(searchKeyword);
            } else {
                getStoreGoods();
            }

        }
    }
}
