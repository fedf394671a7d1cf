/*
 * Shows the results of a keyword search as goods or as shops. A horizontal row of source labels
 * decides which backend search runs and how its reply is parsed. Startup finds the views and fills
 * the label list, then either runs a category query or selects label 0. After that, any change of
 * label, sort, price range or free-shipping flag resets paging and calls getGoodsResultData(true);
 * shops go through getShopResultData instead. Goods replies reach onDataSuccess, which turns both
 * reply shapes into one item type and fills the grid and list adapters together, so switching
 * layout needs no new request. The paging counter, loading flag and filter fields are shared
 * across all of these paths.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.SearchResultIndexJsonApi;
import com.garbezo.xiaoba.life.component.bean.AllPlateGoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.RequestBean;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailNewBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IThreeMallCallback;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IThreeMallService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeSearchResultGoodsAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeSearchResultPlatformAdapter;
import com.garbezo.xiaoba.life.home.adapter.SearchShopResultAdapter;
import com.garbezo.xiaoba.life.home.api.HomeSubPageBottomGoodsApiNew;
import com.garbezo.xiaoba.life.home.api.SearchGoodsBiJiaApi;
import com.garbezo.xiaoba.life.home.api.SearchGoodsXaoBaApi;
import com.garbezo.xiaoba.life.home.api.SearchShopApi;
import com.garbezo.xiaoba.life.home.bean.ShopSearchBean;
import com.garbezo.xiaoba.life.home.widget.MyMenuPopu;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.github.jimu.msg.EventManager;

/**
 * Screen state lives in fields rather than in parameters. The request builders read the current
 * sort, price range, free-shipping flag and selected label at the moment they run, so every
 * handler must update those fields before it calls a fetch method.
 */
@SuppressWarnings({"NullableProblems", "unchecked"})
public class SearchResultActivity extends BaseActivity {

    // keywordStr, mSecondCategoryId and backHome are only read in this class and never assigned
    // here. They must hold their values before onViewCreated reads them, and onCreateViewBefore
    // runs UIRouterUtils.autowire on this object ahead of that. A non-empty mSecondCategoryId
    // switches the whole goods request to the category API.
    String keywordStr;
    // 1 selects goods and 2 selects shops. The refresh and load-more listener does nothing for any
    // other value, so onItemclick, resetCondition or the type popup must set it before paging
    // works.
    int searchTypeVal;
    String mSecondCategoryId;
    // When equal to 1, onBackPressed posts a SEARCH_BACK_HOME event before the screen closes.
    int backHome;

    private ImageView iv_search_result_icon, iv_selection1, iv_selection2, iv_change_item_style, iv_sort_sales, iv_sort_price, iv_to_top;
    private View iv_search_view;
    private TextView tv_general, selection_txt, threemall_selection_txt, et_search, tv_price_text, mSalesNumberTxt, threemall_tv_general, threemall_free_Shipping;
    private RelativeLayout condition_layout;
    private LinearLayout ll_all_plate1, ll_all_plate2, ll_three_mall, ll_title;
    private RecyclerView mRecyclerView;
    /**
     * 网格布局列表
     */
    private RecyclerView mRecyclerViewGridlayout;
    // Single-column adapter; it is paired with the grid adapter, and onDataSuccess fills both from
    // the same reply, so isGridStyle only has to switch which RecyclerView is visible.
    private HomeSearchResultGoodsAdapter mGoodsAdapter;
    /**
     * 网格布局列表adapter
     */
    private HomeSearchResultGoodsAdapter mGoodsAdapter_Grid_layout;
    // Rebuilt on every call to showPopSelection; its own buttons dismiss it.
    private PopWindowUtil popWindowUtil;
    private MultipleStateLayout mMultipleStateLayout;

    // Drives both pull-to-refresh and load-more. Every response path must call finishRefresh or
    // finishLoadMore, otherwise the indicator keeps spinning.
    private SmartRefreshLayout mSmartRefreshLayout;
    private PopWindowUtil popType;
    private TextView tv_shop;
    private RecyclerView mRecyclerViewShop, mRecyclerViewHead;
    /**
     * 每页数量
     */
    private final int PAGE_SIZE = 20;
    /**
     * 两种布局样式
     */
    private boolean isGridStyle = true;
    /**
     * 选中状态颜色  未选中颜色
     */
    private int selectedColor, unSelectedColor;

    /**
     * activity_min_price 价格
     * sales 销量
     */
    private String sortNameStr = "", sort = "";
    /**
     * 价格、销量是否升序
     */
    private boolean isPriceDown = false, isSaleDown = false;
    /**
     * 当前页码
     */
    private int currentPage = 1;
    // The shop adapter is built on this same list object, so clearing or adding here and then
    // calling notifyDataSetChanged updates the shop results without setNewData.
    private List<ShopSearchBean.Shop> mShopList = new ArrayList<>();
    private SearchShopResultAdapter mShopAdapter;
    /**
     * 是否显示加载状态
     */
    private boolean showLoading = true;
    // Overwritten from each non-empty reply parsed as AllPlateGoodsSearchBean. The goods adapters
    // were constructed with the values these held when setAdapter ran.
    private String request_id = "", ops_request_misc = "";
    /**
     * 筛选价格区间
     */
    private String stMinPrice = "", stMaxPrice = "";

    /**
     * 平台列表
     */
    private List<String> platfromData = new ArrayList<>();

    /**
     * 平台radioButton
     */
    private HomeSearchResultPlatformAdapter mHomeSearchResultPlatformAdapter;

    // Index into platfromData, read by getGoodsResultData and onDataSuccess to pick the request
    // and the parser. Index 0 and 1 use their own form requests, 2 is the shop search, and 3 to 6
    // send a JSON body with a short platform code. The category path sets it to 1.
    private int selectPosition = 0;


    /**
     * 是否包邮
     */
    private int is_free_shipping = 0;
    /**
     * 请求类型
     * 1:普通请求  2:第三方平台JSON请求
     */
    private int head_content_type = 1;

    // Runs before the layout is inflated, so the fields filled by autowire are ready when
    // onViewCreated checks mSecondCategoryId.
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_search_result;
    }

    // The passed view is ignored; the status bar is made transparent with dark (light-mode) icons
    // for the whole window.
    @Override
    protected void adaptiveStatusBar(View viewById) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    // Order matters here. initViews fills platfromData through setAdapter, and onItemclick(0)
    // below reads it. registerListener must come after initViews because it uses
    // mSmartRefreshLayout.
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initViews();
        registerListener();
        // Initialises the trade SDK through the router service only when that service is
        // registered; if it is absent, the search still runs.
        IThreeMallService service = (IThreeMallService) Router.getInstance().getService(RouterService.THREE_MALL_SERVICE);
        if (service != null) {
            service.inItAlibcTradeSDK();
        }

        //二级分类
        if (!TextUtils.isEmpty(mSecondCategoryId)) {
            // Category mode hides the third-party filter row and the index-0 filter row and shows
            // the general sort row. The request goes out before selectPosition is set, but the
            // category check in getGoodsResultData is made first, so the label index does not
            // affect which API is built.
            ll_three_mall.setVisibility(View.GONE);
            ll_all_plate1.setVisibility(View.GONE);
            ll_all_plate2.setVisibility(View.VISIBLE);
            getGoodsResultData(true);
            selectPosition = 1;
        } else {
            // Without a category, the screen starts on label 0. onItemclick also sets
            // searchTypeVal and clears every filter before the first request.
            onItemclick(0);
        }
    }

    // Looks up every view this class touches and reads the two highlight colours. setAdapter runs
    // last because it needs the RecyclerViews found above.
    private void initViews() {
        ll_title = findViewById(R.id.ll_title);
        iv_change_item_style = findViewById(R.id.iv_change_item_style);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerViewGridlayout = findViewById(R.id.mRecyclerViewGridlayout);
        mRecyclerViewShop = findViewById(R.id.mRecyclerViewShop);
        mRecyclerViewHead = findViewById(R.id.mRecyclerViewHead);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        tv_general = findViewById(R.id.tv_general);
        mSalesNumberTxt = findViewById(R.id.tv_sales_number);
        tv_shop = findViewById(R.id.tv_shop);
        et_search = findViewById(R.id.et_search);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        iv_sort_price = findViewById(R.id.iv_sort_price);
        tv_price_text = findViewById(R.id.tv_price_text);
        condition_layout = findViewById(R.id.condition_layout);
        ll_three_mall = findViewById(R.id.ll_three_mall);
        ll_all_plate1 = findViewById(R.id.ll_all_plate1);
        ll_all_plate2 = findViewById(R.id.ll_all_plate2);
        threemall_tv_general = findViewById(R.id.threemall_tv_general);
        threemall_free_Shipping = findViewById(R.id.threemall_free_Shipping);
        threemall_selection_txt = findViewById(R.id.threemall_selection_txt);
        iv_selection1 = findViewById(R.id.iv_selection1);
        iv_selection2 = findViewById(R.id.iv_selection2);
        selection_txt = findViewById(R.id.selection_txt);
        iv_search_result_icon = findViewById(R.id.iv_search_result_icon);
        iv_search_view = findViewById(R.id.iv_search_view);
        tv_general = findViewById(R.id.tv_general);
        iv_to_top = findViewById(R.id.iv_to_top);

        // notNullStr keeps the search box from showing "null" when no keyword was passed in.
        et_search.setText(StringUtils.notNullStr(keywordStr));
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // selectedColor marks the active sort, filter or popup choice, and unSelectedColor
        // restores the others; clearSelected and clearSelected1 rely on these being set here.
        selectedColor = getResources().getColor(R.color.text_F9591B);
        unSelectedColor = getResources().getColor(R.color.text_333333);

        setAdapter();
    }


    // Both gestures set showLoading to false before fetching, so the shop path skips its
    // full-screen loading view while the pull indicator is visible. The success handlers set it
    // back to true.
    private void registerListener() {
        // The listed ids are routed to onClick below, which drops rapid repeated taps.
        addClickListener(R.id.iv_to_top, R.id.iv_back, R.id.threemall_free_Shipping, R.id.threemall_selection, R.id.threemall_tv_general, R.id.ll_selection, R.id.ll_price, R.id.tv_general, R.id.ll_sales_number, R.id.iv_change_item_style, R.id.et_search, R.id.tv_shop);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //设置关闭
                showLoading = false;
                // A pull always reloads page 1 for the current type. Load-more further down asks
                // for the next page of the same type.
                if (searchTypeVal == 1) {
                    getGoodsResultData(true);
                } else if (searchTypeVal == 2) {
                    getShopResultData(true);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //设置关闭
                showLoading = false;
                if (searchTypeVal == 1) {
                    getGoodsResultData(false);
                } else if (searchTypeVal == 2) {
                    getShopResultData(false);
                }
            }
        });
    }

    /**
     * 商品接口请求
     *
     * @param isReFresh
     */
    private void getGoodsResultData(Boolean isReFresh) {
        // A refresh restarts from page 1, clears any earlier no-more-data state, and empties both
        // goods adapters at once so stale items never show beside new ones.
        if (isReFresh) {
            currentPage = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
            if (mGoodsAdapter != null) {
                mGoodsAdapter.getData().clear();
                mGoodsAdapter.notifyDataSetChanged();
            }
            if (mGoodsAdapter_Grid_layout != null) {
                mGoodsAdapter_Grid_layout.getData().clear();
                mGoodsAdapter_Grid_layout.notifyDataSetChanged();
            }
        } else {
            // Load-more advances the page before the request; onError undoes this so a failed page
            // is retried. For example, a failed load of page 3 leaves currentPage at 2.
            currentPage++;
        }

        BaseApi api;
        // Reset to 1 on every call and raised to 2 only in the third-party JSON branch, so
        // switching back to a form request never keeps the JSON header type.
        head_content_type = 1;
        // pageSize and page are common to every branch; each branch then adds its own keys.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        //二级分类
        if (!TextUtils.isEmpty(mSecondCategoryId)) {
            // Category branch. The price list always starts with a minimum, "0" when none is set,
            // and a maximum is appended only if entered. Min blank and max "100" gives
            // ["0","100"]; min "50" and max blank gives ["50"].
            map.put("front_category", mSecondCategoryId);
            List<String> mList = new ArrayList<>();
            if (TextUtils.isEmpty(stMinPrice)) {
                mList.add("0");
            } else {
                mList.add(stMinPrice);
            }
            if (!TextUtils.isEmpty(stMaxPrice)) {
                mList.add(stMaxPrice);
            }
            api = new HomeSubPageBottomGoodsApiNew(mSecondCategoryId, PAGE_SIZE + "", currentPage + "", sortNameStr, sort, mList);
        } else if (platfromData.get(selectPosition).equals("全网比价")) {
            // Index-0 branch. Each price bound is sent only when non-empty, and the keyword goes
            // under key_word.
            if (!TextUtils.isEmpty(stMinPrice))
                map.put("low_price", String.valueOf(stMinPrice));

            if (!TextUtils.isEmpty(stMaxPrice))
                map.put("high_price", String.valueOf(stMaxPrice));

            map.put("key_word", keywordStr);
            // The free-shipping key is added only when the flag is 1, so an unset flag sends no
            // key at all rather than "0".
            if (is_free_shipping == 1) {
                map.put("is_free_shipping", String.valueOf(is_free_shipping));
            }
            // member_id is added only for a logged-in user, read from the cached user info.
            UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
            if (userInfoBean != null) {
                map.put("member_id", String.valueOf(userInfoBean.getInfos().getMember_id()));
            }
            api = new SearchGoodsBiJiaApi(map);
        } else if (platfromData.get(selectPosition).equals("销巴")) {
            // Index-1 branch. It sends the same price and keyword keys as index 0, plus order_by
            // and sort whenever a sort column is active.
            if (!TextUtils.isEmpty(stMinPrice))
                map.put("low_price", String.valueOf(stMinPrice));

            if (!TextUtils.isEmpty(stMaxPrice))
                map.put("high_price", String.valueOf(stMaxPrice));

            map.put("key_word", keywordStr);

            if (!TextUtils.isEmpty(sortNameStr))
                map.put("order_by", sortNameStr);

            if (!TextUtils.isEmpty(sort))
                map.put("sort", sort);

            api = new SearchGoodsXaoBaApi(map);
        } else {
            // Third-party branch. The request body is a RequestBean serialised to JSON, not a form
            // map.
            map.put("key_words", keywordStr);

            // Maps the label at selectPosition to the short platform code expected in the body.
            // Any label not listed leaves it null.
            String mPlatForm = null;
            if (platfromData.get(selectPosition).equals("淘宝")) {
                mPlatForm = "TaoBao";
            } else if (platfromData.get(selectPosition).equals("京东")) {
                mPlatForm = "JD";
            } else if (platfromData.get(selectPosition).equals("拼多多")) {
                mPlatForm = "PDD";
            } else if (platfromData.get(selectPosition).equals("唯品会")) {
                mPlatForm = "WeiPinHui";
            }

            RequestBean productBean = new RequestBean();
            productBean.setKey_words(keywordStr);
            productBean.setPage(currentPage);

            // The body holds a list with one platform entry, carrying the short code and the page
            // size.
            List<RequestBean.PlatformArrayBean> platformArray = new ArrayList<>();
            RequestBean.PlatformArrayBean platformArrayBean = new RequestBean.PlatformArrayBean();
            platformArrayBean.setShort_name(mPlatForm);
            platformArrayBean.setPageSize(PAGE_SIZE);
            platformArray.add(platformArrayBean);
            productBean.setPlatform_array(platformArray);
            UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
            if (userInfoBean != null) {
                productBean.setMember_id(userInfoBean.getInfos().getMember_id());
            }

            // The UI sort is turned into one combined token: column "sales" with "asc" becomes
            // total_sales_asc, and any other direction becomes total_sales_des. The price column
            // gives price_asc or price_des. With no sort column set, no sort is sent.
            if (!TextUtils.isEmpty(sortNameStr)) {
                if (sortNameStr.equals("sales")) {
                    if (sort.equals("asc")) {
                        map.put("sort", "total_sales_asc");
                        productBean.setSort("total_sales_asc");
                    } else {
                        map.put("sort", "total_sales_des");
                        productBean.setSort("total_sales_des");
                    }
                } else if (sortNameStr.equals("activity_min_price")) {
                    if (sort.equals("asc")) {
                        map.put("sort", "price_asc");
                        productBean.setSort("price_asc");
                    } else {
                        map.put("sort", "price_des");
                        productBean.setSort("price_des");
                    }
                }
            }
            // A range is sent only when both bounds exist, as "min-max". Min "10" and max "50"
            // gives "10-50"; a single bound is not sent in this branch.
            if (!TextUtils.isEmpty(stMinPrice) && !TextUtils.isEmpty(stMaxPrice)) {
                map.put("price", stMinPrice + "-" + stMaxPrice);
                productBean.setPrice(stMinPrice + "-" + stMaxPrice);
            }

            // Gson writes the bean's fields to the JSON body sent with a UTF-8 JSON media type.
            String requireJson = new Gson().toJson(productBean);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), requireJson);
            api = new SearchResultIndexJsonApi(requestBody);

            // Type 2 tells doJsonBodyHttp that this request carries the JSON body built above.
            head_content_type = 2;
        }

        // Only page-1 requests show the wrapped progress view; load-more relies on the footer of
        // the refresh layout.
        if (isReFresh) {
            api.setShowProgress(true);
            api.setUseProgressWrapStyle(true);
        } else {
            api.setShowProgress(false);
            api.setUseProgressWrapStyle(false);
        }
        // Both callbacks lead to UI updates on this screen. Success parses the raw JSON string in
        // onDataSuccess, whatever the branch.
        HttpUtils.doJsonBodyHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean body) {
                onDataSuccess(body.getJson());
            }

            @Override
            public void onError(ApiException error) {
                // A failed load-more rolls the page back and only closes the footer, keeping the
                // results already on screen. A failed refresh replaces the content with the error
                // state.
                if (!isReFresh) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                setDataError();
            }
        }, head_content_type);
    }

    // Shows the empty or failed state for goods. Its button closes the screen rather than
    // retrying.
    private void setDataError() {
        // Both are finished so no pull indicator is left running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
            @Override
            public void onRouterClick() {
                activity.finish();
            }
        });
    }

    /**
     * 数据请求结果 和 判断空数据显示
     *
     * @param json
     */
    private void onDataSuccess(String json) {
        // Both indicators are finished first, so even the early returns below leave no spinner
        // running.
        showLoading = true;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        List<AllPlateGoodsSearchBean.DataBean.ListBean> list = new ArrayList<>();
        List<AllPlateGoodsSearchBean.DataBean.ListBean> list1 = new ArrayList<>();

        //排除分类.销巴.全网比价 之外的平台数据解析
        if (TextUtils.isEmpty(mSecondCategoryId) && !platfromData.get(selectPosition).equals("全网比价") && !platfromData.get(selectPosition).equals("销巴")) {
            // Third-party replies use a different bean. Each entry is copied field by field into
            // the ListBean type that the goods adapters display.
            ThreeMallGoodsDetailNewBean body = JsonUtils.fromJson(json, ThreeMallGoodsDetailNewBean.class);
            // An unparsable reply returns without touching the adapters, the empty state or the
            // analytics events.
            if (body == null) {
                return;
            }
            List<ThreeMallGoodsDetailNewBean.DataBean> dataBeanList = body.getData();
            // An empty page ends paging. Nothing is added, and list stays empty for the checks
            // below.
            if (!(body.getData() != null && dataBeanList.size() > 0)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Each copied item goes into both lists. They are separate list objects, so
                // appending to one adapter's data cannot add the same items to the other adapter a
                // second time.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    AllPlateGoodsSearchBean.DataBean.ListBean listBean = new AllPlateGoodsSearchBean.DataBean.ListBean();
                    listBean.setName(dataBeanList.get(i).getGoods_title());
                    listBean.setThumb(dataBeanList.get(i).getGoods_img());
                    listBean.setShort_name(dataBeanList.get(i).getShort_name());
                    listBean.setReturn_credits(String.valueOf(dataBeanList.get(i).getReturn_credits()));
                    listBean.setActivity_min_price(dataBeanList.get(i).getGoods_money());
                    listBean.setSales_volume(dataBeanList.get(i).getVolume());
                    // The coupon text becomes the requirements line shown on the item.
                    listBean.setRequirements(dataBeanList.get(i).getCoupon().getCoupon_info());
                    listBean.setHas_buy(dataBeanList.get(i).getHas_buy());
                    listBean.setShop_name(dataBeanList.get(i).getShop_name());
                    listBean.setId(dataBeanList.get(i).getGoods_id());
                    listBean.setSearch_id(dataBeanList.get(i).getSearch_id());
                    list.add(listBean);
                    list1.add(listBean);
                }
            }
        } else {
            // Index-0, index-1 and category replies share one bean. A missing body or data object
            // returns early, the same as above.
            AllPlateGoodsSearchBean body = JsonUtils.fromJson(json, AllPlateGoodsSearchBean.class);
            AllPlateGoodsSearchBean.DataBean dataBean = body == null ? null : body.getData();
            if (dataBean == null) {
                return;
            }
            // An empty list marks no more data. A non-empty one also stores the request ids from
            // this reply.
            if (!(dataBean.getList() != null && dataBean.getList().size() > 0)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                try {
                    list.addAll(dataBean.getList());
                    list1.addAll(dataBean.getList());
                    request_id = dataBean.getRequest_id();
                    ops_request_misc = dataBean.getOps_request_misc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Both adapters get the current label so they can render items for that source.
        mGoodsAdapter.setItemType(platfromData.get(selectPosition));
        mGoodsAdapter_Grid_layout.setItemType(platfromData.get(selectPosition));
        // Page 1 replaces the data and scrolls both lists to the top. Later pages are appended.
        if (list.size() > 0) {
            mMultipleStateLayout.showSuccess();
            if (currentPage == 1) {
                mGoodsAdapter.setNewData(list);
                mGoodsAdapter_Grid_layout.setNewData(list1);

                mRecyclerViewGridlayout.smoothScrollToPosition(0);
                mRecyclerView.smoothScrollToPosition(0);

            } else {
                mGoodsAdapter.addData(list);
                mGoodsAdapter_Grid_layout.addData(list1);
            }


            // Logs a search event through MobclickAgent with the keyword. Success means the page
            // had items; the Search_fail event further down covers empty pages.
            Map mapData = new HashMap();
            mapData.put("Search_success", keywordStr);
            MobclickAgent.onEventObject(activity, "Search_success", mapData);

        } else {
            // The empty state is shown only for page 1. An empty later page just leaves the
            // existing results with load-more disabled.
            if (currentPage == 1) {
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该商品", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        activity.finish();
                    }
                });
            }
            Map mapData = new HashMap();
            mapData.put("Search_fail", keywordStr);
            MobclickAgent.onEventObject(activity, "Search_fail", mapData);
        }
    }


    /**
     * 设置adapter
     */
    private void setAdapter() {
        //=====  网格样式 列表样式 =========
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewGridlayout, 2);
        // The grid adapter uses style 2 on a two-column staggered grid. The list adapter below
        // uses style 1 with a vertical linear layout.
        mGoodsAdapter_Grid_layout = new HomeSearchResultGoodsAdapter(R.layout.home_item_grid_goods_search_result, new ArrayList<>(), request_id, ops_request_misc);
        mGoodsAdapter_Grid_layout.setStyle(2);
        mRecyclerViewGridlayout.setAdapter(mGoodsAdapter_Grid_layout);

        // The single-column list sits in its own RecyclerView; onItemclick and the layout toggle
        // show exactly one of the two goods lists.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mGoodsAdapter = new HomeSearchResultGoodsAdapter(R.layout.home_item_single_line_goods_search_result, new ArrayList<>(), request_id, ops_request_misc);
        mGoodsAdapter.setStyle(1);
        mRecyclerView.setAdapter(mGoodsAdapter);

        //门店
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerViewShop);
        // The shop adapter keeps mShopList as its data; getShopResultData edits that list in
        // place.
        mShopAdapter = new SearchShopResultAdapter(this, mShopList);
        mRecyclerViewShop.setAdapter(mShopAdapter);

        //平台
        platfromData.add("全网比价");
        // The order of these labels defines the indices used everywhere else: 0 and 1 are the form
        // searches, 2 is the shop search, and 3 to 6 are the third-party platforms.
        platfromData.add("销巴");
        platfromData.add("店铺");
        platfromData.add("淘宝");
        platfromData.add("京东");
        platfromData.add("拼多多");
        platfromData.add("唯品会");
        // The label row scrolls horizontally. Its adapter highlights the position passed to
        // setPostion.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mRecyclerViewHead);
        mHomeSearchResultPlatformAdapter = new HomeSearchResultPlatformAdapter(this, platfromData);
        // Tapping a label moves the highlight and reloads results. The label at index 5 first
        // needs a logged-in user and platform authorisation.
        mHomeSearchResultPlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //拼多多获取授权
                if (platfromData.get(position).equals("拼多多")) {
                    // A guest is sent to login. The highlight and selection stay on the previous
                    // label.
                    if (!UserServiceUtils.isLogin()) {
                        MyRouterUtils.goToLogin(activity, new Bundle());
                    } else {

                        IThreeMallService service = (IThreeMallService) Router.getInstance().getService(RouterService.THREE_MALL_SERVICE);
                        if (service != null) {
                            IThreeMallService invoiceService = service;

                            // Asks the service whether the user has authorised this platform. A
                            // value of 1 counts as authorised, and only then does the selection
                            // change.
                            invoiceService.getPlatformAuth(activity, "PDD", new IThreeMallCallback.IsAuthCallback() {
                                @Override
                                public void isAuthCallback(int authStata) {
                                    if (authStata == 1) {
                                        mHomeSearchResultPlatformAdapter.setPostion(position);
                                        onItemclick(position);
                                    } else {
                                        // Without authorisation, a dialog explains the step.
                                        // Confirming fetches an authorisation URL and opens it in
                                        // the in-app browser; cancelling does nothing.
                                        activity.showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单", new CommonTipsDialog.IDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                invoiceService.getAuthUrl(activity, new IThreeMallCallback.GetAuthUrlCallback() {
                                                    @Override
                                                    public void getAuthUrlCallback(String url) {
                                                        // An empty URL opens nothing, and the label stays
                                                        // unselected in either case.
                                                        if (!TextUtils.isEmpty(url)) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("url", url);
                                                            bundle.putString("title_text", "授权");
                                                            bundle.putBoolean("show_title", true);
                                                            bundle.putBoolean("change_title", true);
                                                            UIRouterUtils.openRouterUri(activity, "xblife://browser/pay/webView", bundle);
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }
                } else {
                    // Labels other than index 5 switch at once, with no login check.
                    mHomeSearchResultPlatformAdapter.setPostion(position);
                    onItemclick(position);
                }
            }
        });
        mRecyclerViewHead.setAdapter(mHomeSearchResultPlatformAdapter);


    }

    /**
     * @param position
     */
    private void onItemclick(int position) {
        // Applies the label at position to the whole screen, then issues a page-1 request of the
        // matching type.
        selectPosition = position;

        // The shop label shows the shop list, hides the sort bar and the layout toggle, sets
        // searchTypeVal to 2 and fetches shops. The filters stay as they were.
        if (platfromData.get(selectPosition).equals("店铺")) {//店铺
            et_search.setHint("请输入店铺名称");
            iv_change_item_style.setVisibility(View.GONE);
            mRecyclerViewShop.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            condition_layout.setVisibility(View.GONE);
            ll_three_mall.setVisibility(View.VISIBLE);
            mRecyclerViewGridlayout.setVisibility(View.GONE);
            iv_to_top.setVisibility(View.GONE);
            searchTypeVal = 2;
            getShopResultData(true);
        } else {
            et_search.setHint("请输入商品名称");
            iv_change_item_style.setVisibility(View.VISIBLE);
            condition_layout.setVisibility(View.VISIBLE);
            ll_three_mall.setVisibility(View.VISIBLE);
            iv_to_top.setVisibility(View.VISIBLE);
            //全网比价只显示第一个筛选条件
            if (platfromData.get(selectPosition).equals("全网比价")) {
                // Index 0 shows the third-party filter row (free shipping and price). The other
                // goods labels show the general sort row.
                ll_all_plate1.setVisibility(View.VISIBLE);
                ll_all_plate2.setVisibility(View.GONE);
            } else {
                ll_all_plate1.setVisibility(View.GONE);
                ll_all_plate2.setVisibility(View.VISIBLE);
            }
            if (platfromData.get(selectPosition).equals("销巴")) {//销巴
                tv_shop.setVisibility(View.GONE);
                iv_search_view.setVisibility(View.GONE);
                iv_search_result_icon.setVisibility(View.VISIBLE);
            } else {
                tv_shop.setVisibility(View.GONE);
                iv_search_view.setVisibility(View.GONE);
                iv_search_result_icon.setVisibility(View.VISIBLE);
            }

            // Only one goods list is visible at a time, chosen by isGridStyle. The shop list is
            // hidden.
            if (isGridStyle) {
                mRecyclerViewGridlayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerViewShop.setVisibility(View.GONE);
            } else {
                mRecyclerViewGridlayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewShop.setVisibility(View.GONE);
            }
            // Switching labels drops the sort, price range and free-shipping flag, and resets
            // searchTypeVal to 1, before the new request.
            resetCondition();
            stMinPrice = "";
            stMaxPrice = "";
            // The general tab is highlighted in both filter rows because all sorting has just been
            // cleared.
            tv_general.setTextColor(selectedColor);
            threemall_tv_general.setTextColor(selectedColor);
            getGoodsResultData(true);
        }
    }

    /**
     * 店铺接口请求
     *
     * @param refresh
     */
    private void getShopResultData(Boolean refresh) {
        // A refresh empties the shared shop list and resets paging. Load-more advances
        // currentPage, which is shared with the goods path.
        if (refresh) {
            mShopList.clear();
            currentPage = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            currentPage++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(currentPage));
        map.put("name", keywordStr);
        SearchShopApi api = new SearchShopApi(map);
        // The full-screen loading view appears only when the request did not come from a pull
        // gesture.
        if (mMultipleStateLayout != null && showLoading) {
            mMultipleStateLayout.showLoading();
        }
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean body) {
                showLoading = true;
                // Reads the page payload from body.getData(). When the reply's last page is below
                // the requested page, paging stops and nothing is added. For example, last_page 3
                // with currentPage 4 means no more data.
                ShopSearchBean shopSearchBean = JsonUtils.fromJson(body.getData(), ShopSearchBean.class);
                if (shopSearchBean.getLast_page() < currentPage) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mShopList.addAll(shopSearchBean.getList());
                    mShopAdapter.notifyDataSetChanged();
                }
                // The empty state depends on the whole accumulated list, so an empty later page
                // keeps the earlier shops on screen.
                if (mShopList.size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该店铺", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            activity.finish();
                        }
                    });
                    // With no shops at all, load-more is switched off so the footer cannot request
                    // page 2 of an empty result.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException error) {
                // The same rollback as the goods path: a failed load-more restores the page number
                // and keeps the current list.
                if (!refresh) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // A failed refresh closes both indicators and shows the shop empty state, whose
                // button closes the screen.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到该店铺", "换个关键词再试试吧", "重新搜索", new MultipleStateLayout.OnRouterClickListener() {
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
        // Taps that come too quickly on the same view are dropped after the superclass has handled
        // them.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_general) {
            // General sort clears every condition, including the price range and free shipping,
            // then reloads page 1.
            resetCondition();
            tv_general.setTextColor(selectedColor);
            getGoodsResultData(true);
        } else if (id == R.id.ll_sales_number) {
            // Clearing the price direction means the next price tap starts ascending again. The
            // sales toggle alternates, with the first tap giving ascending: isSaleDown false
            // becomes "asc" and true, and the next tap gives "desc".
            isPriceDown = false;
            clearSelected();
            if (isSaleDown) {
                isSaleDown = false;
                sort = "desc";
                iv_sort_sales.setImageResource(R.mipmap.home_sort_down);
            } else {
                isSaleDown = true;
                sort = "asc";
                iv_sort_sales.setImageResource(R.mipmap.home_sort_up);
            }
            mSalesNumberTxt.setTextColor(selectedColor);
            sortNameStr = "sales";
            getGoodsResultData(true);
        } else if (id == R.id.tv_shop) {
            showActPop(v);
        } else if (id == R.id.iv_change_item_style) {
            // Only flips which goods list is visible and updates the toggle icon. Both adapters
            // already hold the same data, so no request is made.
            if (!isGridStyle) {
                isGridStyle = true;
                mRecyclerViewGridlayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                iv_change_item_style.setImageResource(R.mipmap.home_sort_type_horizontal);
            } else {
                isGridStyle = false;
                mRecyclerViewGridlayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                iv_change_item_style.setImageResource(R.mipmap.home_sort_type_vertical);
            }
        } else if (id == R.id.et_search) {
            // Tapping the search box closes this screen with result code 20 and the current search
            // type, so the caller can reopen its input.
            Intent data = new Intent();
            data.putExtra("searchDataType", searchTypeVal);
            setResult(20, data);
            finish();
        } else if (id == R.id.ll_price) {
            // Price sort works like sales sort: the sales direction resets, and each tap
            // alternates between ascending and descending, starting with ascending.
            clearSelected();
            isSaleDown = false;
            tv_price_text.setTextColor(selectedColor);
            sortNameStr = "activity_min_price";
            if (isPriceDown) {
                isPriceDown = false;
                sort = "desc";
                iv_sort_price.setImageResource(R.mipmap.home_sort_down);
            } else {
                isPriceDown = true;
                sort = "asc";
                iv_sort_price.setImageResource(R.mipmap.home_sort_up);
            }
            getGoodsResultData(true);
        } else if (id == R.id.ll_selection) {
            showPopSelection();
        } else if (id == R.id.threemall_tv_general) {
            resetCondition();
            threemall_tv_general.setTextColor(selectedColor);
            getGoodsResultData(true);
        } else if (id == R.id.threemall_free_Shipping) {
            // The flag is read before clearSelected1, because that method sets it to 0. The saved
            // value decides the toggle: 0 becomes 1 and is highlighted, 1 becomes 0.
            int wasFreeShipping = is_free_shipping;
            clearSelected1();
            if (wasFreeShipping == 0) {
                is_free_shipping = 1;
                threemall_free_Shipping.setTextColor(selectedColor);
            } else {
                is_free_shipping = 0;
                threemall_free_Shipping.setTextColor(unSelectedColor);
            }
            getGoodsResultData(true);
        } else if (id == R.id.threemall_selection) {
            showPopSelection();
        } else if (id == R.id.iv_to_top) {

            // Both goods lists are scrolled to the top, so the hidden one is also at the top when
            // the layout is switched.
            mRecyclerViewGridlayout.smoothScrollToPosition(0);
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    // Shows the menu popup anchored to the top-right of the title bar.
    private void showMenu() {
        MyMenuPopu mPopup = new MyMenuPopu(this);
        mPopup.setWidth(AppUiUtils.dip2Px(activity, 129));
        mPopup.setAnimationStyle(R.style.PopupAnimation);
        // Y is the status bar height plus two thirds of the title bar height (dividing by 1.5). X
        // is a 7dp inset from the end edge.
        int Y = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        int X = ConvertUtils.dp2px(7);
        // Reapplies AutoSize's global density before the popup measures itself, so its dp-based
        // sizes match the rest of the screen.
        AutoSize.autoConvertDensityOfGlobal(this);
        mPopup.showAtLocation(ll_title, Gravity.END | Gravity.TOP, X, Y);
    }

    // Used by the goods/shop type popup. It rebuilds the view set for searchTypeVal and fetches
    // page 1, and it does nothing for any value other than 1 or 2.
    private void initStoreData() {
        if (searchTypeVal == 2) {
            et_search.setHint("请输入店铺名称");
            iv_change_item_style.setVisibility(View.GONE);
            tv_shop.setText("店铺");
            mRecyclerViewShop.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            condition_layout.setVisibility(View.GONE);
            // Unlike the shop label in onItemclick, this hides the third-party filter row as well
            // as the sort bar.
            ll_three_mall.setVisibility(View.GONE);
            mRecyclerViewGridlayout.setVisibility(View.GONE);
            iv_to_top.setVisibility(View.GONE);
            getShopResultData(true);
        } else if (searchTypeVal == 1) {
            tv_shop.setText("商品");
            et_search.setHint("请输入商品名称");
            iv_change_item_style.setVisibility(View.VISIBLE);
            condition_layout.setVisibility(View.VISIBLE);
            ll_three_mall.setVisibility(View.VISIBLE);
            iv_to_top.setVisibility(View.VISIBLE);
            if (isGridStyle) {
                mRecyclerViewGridlayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerViewShop.setVisibility(View.GONE);
            } else {
                mRecyclerViewGridlayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewShop.setVisibility(View.GONE);
            }
            getGoodsResultData(true);
        }
    }

    /**
     * 切换状态清楚选中状态
     */
    private void clearSelected() {
        // Resets the sort texts and arrows only. The price-filter icons and texts return to the
        // unselected look only when no price bound is set, so an active range stays highlighted
        // across sort changes.
        tv_general.setTextColor(unSelectedColor);
        mSalesNumberTxt.setTextColor(unSelectedColor);
        tv_price_text.setTextColor(unSelectedColor);
        iv_sort_sales.setImageResource(R.mipmap.home_sort_normal);
        iv_sort_price.setImageResource(R.mipmap.home_sort_normal);
        // The price indicator is reset only when both bounds are empty.
        if (TextUtils.isEmpty(stMinPrice) && TextUtils.isEmpty(stMaxPrice)) {
            iv_selection1.setImageResource(R.mipmap.business_selection);
            iv_selection2.setImageResource(R.mipmap.business_selection);
            selection_txt.setTextColor(unSelectedColor);
            threemall_selection_txt.setTextColor(unSelectedColor);
            selection_txt.setTextColor(unSelectedColor);
        }
    }

    /**
     * 全网比价重置
     */
    private void clearSelected1() {
        // Clears the free-shipping flag and its highlight, together with the third-party general
        // tab. The price indicators follow the same empty-range rule as clearSelected.
        is_free_shipping = 0;
        threemall_tv_general.setTextColor(unSelectedColor);
        threemall_free_Shipping.setTextColor(unSelectedColor);
        if (TextUtils.isEmpty(stMinPrice) && TextUtils.isEmpty(stMaxPrice)) {
            iv_selection1.setImageResource(R.mipmap.business_selection);
            iv_selection2.setImageResource(R.mipmap.business_selection);
            selection_txt.setTextColor(unSelectedColor);
            threemall_selection_txt.setTextColor(unSelectedColor);
            selection_txt.setTextColor(unSelectedColor);
        }
    }


    // Fields are cleared before clearSelected and clearSelected1 run. Because the price strings
    // are already empty, those methods also reset the price-filter indicators.
    private void resetCondition() {
        sortNameStr = "";
        sort = "";
        stMinPrice = "";
        stMaxPrice = "";
        isPriceDown = false;
        isSaleDown = false;
        // Any full reset puts the screen back into goods mode.
        searchTypeVal = 1;
        clearSelected();
        clearSelected1();
    }

    /**
     * 筛选价格
     */
    private void showPopSelection() {
        // A fresh popup is built on each call and opened as a drop-down under the sort bar.
        popWindowUtil = new PopWindowUtil(activity);
        popWindowUtil.setConView(R.layout.home_view_shaixuan_bottom_pop);
        EditText et_min_price = popWindowUtil.getView().findViewById(R.id.et_min_price);
        EditText et_max_price = popWindowUtil.getView().findViewById(R.id.et_max_price);
        // The inputs are pre-filled with the current range so the user edits rather than retypes
        // it.
        et_min_price.setText(stMinPrice);
        et_max_price.setText(stMaxPrice);
        // Clearing the filter empties the inputs, the fields and the indicators, then reloads page
        // 1 with no range.
        popWindowUtil.getView().findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_min_price.setText("");
                et_max_price.setText("");
                selection_txt.setTextColor(unSelectedColor);
                threemall_selection_txt.setTextColor(unSelectedColor);
                iv_selection1.setImageResource(R.mipmap.business_selection);
                iv_selection2.setImageResource(R.mipmap.business_selection);
                stMinPrice = "";
                stMaxPrice = "";
                getGoodsResultData(true);
                popWindowUtil.dismiss();
            }
        });
        popWindowUtil.getView().findViewById(R.id.tv_go_agreement).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The old bounds are saved so a rejected entry leaves the previous filter
                        // in force.
                        String oldMinPrice = stMinPrice, oldMaxPrice = stMaxPrice;
                        stMinPrice = et_min_price.getText().toString().trim();
                        stMaxPrice = et_max_price.getText().toString().trim();
                        if (!TextUtils.isEmpty(stMinPrice) && !TextUtils.isEmpty(stMaxPrice)) {
                            try {
                                // If both bounds are numbers and min is greater than max, the old
                                // values are restored, a toast is shown, and the popup stays open.
                                // For example, min "80" with max "50" is rejected.
                                if (Double.parseDouble(stMinPrice) > Double.parseDouble(stMaxPrice)) {
                                    stMinPrice = oldMinPrice;
                                    stMaxPrice = oldMaxPrice;
                                    ToastUtils.showToast("最低价格不能大于最高价格");
                                    return;
                                }
                            } catch (NumberFormatException e) {
                                // Text that does not parse as a number silently restores the old
                                // bounds and keeps the popup open.
                                stMinPrice = oldMinPrice;
                                stMaxPrice = oldMaxPrice;
                                return;
                            }
                            // Highlighting and a new request happen only when both bounds are
                            // given. A single bound is stored for the next request, and the popup
                            // just closes.
                            selection_txt.setTextColor(selectedColor);


                            threemall_selection_txt.setTextColor(selectedColor);
                            iv_selection1.setImageResource(R.mipmap.business_selection1);
                            iv_selection2.setImageResource(R.mipmap.business_selection1);
                            getGoodsResultData(true);
                        }
                        // Reached after a valid pair or when at least one bound is empty. Both
                        // cases close the popup.
                        popWindowUtil.dismiss();

                    }
                }
        );
        // Tapping the area below the panel closes the popup without changing the filter.
        popWindowUtil.getView().findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowUtil.dismiss();
            }
        });
        popWindowUtil.showDropDown(condition_layout);
    }

    /**
     * 切换商品和店铺
     */
    private void showActPop(View view) {
        // The content view is set through the chained setConView call. The listener registered
        // first then wires the two choices when that view is created.
        popType = new PopWindowUtil(this);
        popType.setOnViewClickListener(new PopWindowUtil.ContentView() {
                                           @Override
                                           public void getContentView(View contentView, PopWindowUtil popWindow) {
                                               popWindow.setFocusable(true);
                                               TextView goods_text = contentView.findViewById(R.id.tv_goods_name);
                                               TextView shop_text = contentView.findViewById(R.id.tv_shop_name);

                                               // The choice that matches the current searchTypeVal
                                               // is highlighted in the popup.
                                               if (searchTypeVal == 1) {
                                                   goods_text.setTextColor(selectedColor);
                                                   shop_text.setTextColor(unSelectedColor);
                                               } else {
                                                   goods_text.setTextColor(unSelectedColor);
                                                   shop_text.setTextColor(selectedColor);
                                               }
                                               goods_text.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       popType.dismiss();
                                                       // Sets the type before calling initStoreData,
                                                       // because that method branches on searchTypeVal.
                                                       searchTypeVal = 1;
                                                       tv_shop.setText("商品");
                                                       initStoreData();
                                                   }
                                               });
                                               shop_text.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       popType.dismiss();
                                                       searchTypeVal = 2;
                                                       tv_shop.setText("店铺");
                                                       initStoreData();
                                                   }
                                               });
                                           }
                                       }
        ).setConView(R.layout.home_search_type_select).showDropDown(view);
    }


    @Override
    public void onBackPressed() {
        // Every back navigation returns result code 20 with the current search type, the same as
        // tapping the search box.
        Intent data = new Intent();
        data.putExtra("searchDataType", searchTypeVal);
        SearchResultActivity.this.setResult(20, data);

        // The event is posted before super.onBackPressed finishes the screen.
        if (backHome == 1) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SEARCH_BACK_HOME));
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
