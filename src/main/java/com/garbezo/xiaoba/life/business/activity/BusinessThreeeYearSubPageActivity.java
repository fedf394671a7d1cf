/*
 * Shows a shop's sub-page: a row of top-level category tabs, an ad banner, a vertical list of
 * second-level categories and a paged, sortable goods list. On creation three requests start:
 * top-level categories, the second-level index for cateId, and banner ads for mShopId. The index
 * response fills the left list and then asks for the first goods page. Picking a tab re-runs the
 * index request. Picking a left entry, a sort header, refresh or load-more re-runs only the goods
 * request. Every goods request reads the shared fields cateId, second_category_id, pageIndex and
 * the two sort strings, so these must be set before initGoodsList is called.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.adapter.BusinessThreeYearGoodsAdapter;
import com.garbezo.xiaoba.life.business.adapter.BusinessThreeYearLeftTitleAdapter;
import com.garbezo.xiaoba.life.business.adapter.BusinessThreeYearTitleAdapter;
import com.garbezo.xiaoba.life.business.api.BusinessCategoryApi;
import com.garbezo.xiaoba.life.business.api.BusinessGoodsListApi;
import com.garbezo.xiaoba.life.business.api.BusinessSecondMainApi;
import com.garbezo.xiaoba.life.business.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.business.bean.SecondMainPageBean;
import com.garbezo.xiaoba.life.business.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

public class BusinessThreeeYearSubPageActivity extends BaseActivity implements MyMenuPopuUtils.popuUdeskChatListener {

    private LinearLayout ll_header;
    private CommonBanner mBanner;
    private RecyclerView left_RecyclerView;//左上分类

    private RelativeLayout rel_edit;
    private RecyclerView recyclerView_goods;

    /*********中间标题*******/
    private LinearLayout ll_select_bg;
    private TextView tv_title_name;
    private RecyclerView recyclerView_title;

    /**
     * Arrow icons of the two sort headers; clearSelected puts both back to the neutral icon before
     * one of them is set again.
     */
    private ImageView iv_sort_sales, iv_sort_score;

    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStateLayout multipleStateLayout;

    /******传值******/
    String cateId;//一级分类的ID
    /**
     * Package-private so the generated Autowired class in the same package can assign it directly;
     * sent as self_id with every request and also read by getBannerData and the search click.
     */
    String mShopId;//店铺id

    private BusinessThreeYearLeftTitleAdapter mBusinessThreeYearLeftTitleAdapter;
    /**
     * Latest index response, replaced each time indexData succeeds; only its second_cate list is
     * used.
     */
    private SecondMainPageBean mainPageBean;//二级首页数据 左边数据

    /**
     * 1-based page number sent with each goods request; reset to 1 whenever the filter or sort
     * changes, raised by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Load-more sets it to 20 and refresh sets it to 10, and it is passed unchanged to
     * SmartRefreshHelper.setRefreshLoadState; it is 0 until one of those gestures runs, and other
     * reloads keep the last value.
     */
    private int refreshFlag = 0;

    private BusinessThreeYearTitleAdapter titleAdapter;
    /**
     * The tab click reads ids from this list by position, so it must be the same list that
     * titleAdapter shows.
     */
    private List<TitleCategoryBean.ListBean> categoryList = new ArrayList<>();

    /**
     * Holds only the most recent page: load-more replaces it with the new page and then appends
     * that page to the adapter.
     */
    private List<RecommendGoodsListBean.ListBean> goodsListBean = new ArrayList<>(); //商品数据
    private BusinessThreeYearGoodsAdapter goodsAdapter;

    /**
     * Second-level filter for goods requests, set from the first index entry or from the left list
     * callback; empty when the index has no entries.
     */
    private String second_category_id;//二级id(左边)

    /**
     * Each flag remembers its header's last direction so the next click flips it; choosing one
     * header resets the other flag, so the other header starts at desc next time.
     */
    private boolean isPriceDown = false;//价格是否降序desc
    private boolean isSaleDown = false;
    /**
     * Both strings are empty when no sort is chosen and are sent as order_by and sort.
     */
    private String sortMethodStr = "";//排序方式（升序，降序）
    private String sortNameStr = "";//排序字段

    /**
     * Ad entries behind the banner, in the same order as its images, so a click position indexes
     * straight into this list; null until the ads arrive.
     */
    private List<AdSpaceBean.AdSpaceInfo> dataBean;


    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated, which reads cateId and mShopId at once.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.business_activity_three_year_sub_page;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);//设置状态栏黑色字体图标，
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // Views must be found and adapters created before the requests start, because the
        // callbacks write into titleAdapter, the left adapter and the goods adapter.
        initView();
        initEvent();
        // These requests are independent and may finish in any order; goods are not requested here
        // but after the index response arrives.
        categoryData();
        indexData(cateId);//一级菜单id
        getBannerData(mShopId);//广告
    }

    private void initView() {
        ll_header = findViewById(R.id.ll_header);
        // Pads the header by the status bar height, since adaptiveStatusBar lets content draw
        // behind the status bar.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        /***中间分类**/
        recyclerView_title = findViewById(R.id.title_RecyclerView);
        /****banner***/
        mBanner = findViewById(R.id.mBanner);
        /****左边****/
        left_RecyclerView = findViewById(R.id.left_RecyclerView);
        /*******商品列表********/
        recyclerView_goods = findViewById(R.id.mRecyclerView);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multipleStateLayout = findViewById(R.id.multiple_state);

        /********全部分类*********/
        ll_select_bg = findViewById(R.id.ll_select_bg);
        tv_title_name = findViewById(R.id.tv_title_name);
        iv_sort_sales = findViewById(R.id.iv_sort_sales);
        iv_sort_score = findViewById(R.id.iv_sort_score);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks made before the ad response arrives are ignored.
                if (dataBean == null) {
                    return;
                }
                String url = dataBean.get(position).getHref();
                UIRouterUtils.routerJump(activity, url, "", false, true);
            }

        });
    }

    private void initEvent() {
        // onClick handles each of these ids.
        addClickListener(R.id.tv_general, R.id.ll_sales_number, R.id.ll_score, R.id.ll_all_type,
                R.id.iv_back, R.id.iv_more, R.id.rel_edit);

        /*****头部分类*****/
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, recyclerView_title);
        titleAdapter = new BusinessThreeYearTitleAdapter(activity);
        recyclerView_title.setAdapter(titleAdapter);

        /******左边、二级分类****/
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, left_RecyclerView);
        mBusinessThreeYearLeftTitleAdapter = new BusinessThreeYearLeftTitleAdapter(this);
        mBusinessThreeYearLeftTitleAdapter.setOnDataChangedListener(new BusinessThreeYearLeftTitleAdapter.OnDataChangedListener() {
            @Override
            public void onChanged(int position) {
                // The int reported by the adapter is stored as the second-level filter, and the
                // goods list restarts at page 1 with true for isLoading.
                second_category_id = position + "";
                pageIndex = 1;
                initGoodsList(true);
            }
        });
        left_RecyclerView.setAdapter(mBusinessThreeYearLeftTitleAdapter);

        /********商品列表********/
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, recyclerView_goods);
        goodsAdapter = new BusinessThreeYearGoodsAdapter(this);
        recyclerView_goods.setAdapter(goodsAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, onError steps pageIndex back. Example: page 2 is shown,
                // load-more asks for page 3, the request fails, pageIndex returns to 2, and the
                // next load-more asks for page 3 again.
                pageIndex++;
                refreshFlag = 20;
                initGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters and sort.
                pageIndex = 1;
                refreshFlag = 10;
                initGoodsList(false);
            }

        });

    }

    /***************************标题分类一级菜单************************************/
    private void categoryData() {
        Map<String, Object> map = new HashMap<>();
        // parent_id "0" asks for the top level of this shop's categories.
        map.put("self_id", mShopId);
        map.put("parent_id", "0");
        BusinessCategoryApi api = new BusinessCategoryApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean success) {
                TitleCategoryBean dataAsBean = success.getDataAsBean(TitleCategoryBean.class);
                // Replaces the field so the click listener below indexes the same list the adapter
                // shows.
                categoryList = dataAsBean.getList();

                // This marks the tab whose id matches the incoming cateId before setNewData binds
                // the list, so the first draw already shows it. If no id matches, or the page was
                // opened with no category, no tab is selected.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (String.valueOf(categoryList.get(i).getId()).equals(cateId)) {
                        titleAdapter.setSelectPosition(i);
                        recyclerView_title.scrollToPosition(i);
                    }
                }

                titleAdapter.setNewData(categoryList);
                titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A new tab reloads its second-level list, and that reload in turn
                        // restarts the goods list at page 1, filtered by its first second-level
                        // entry.
                        titleAdapter.setSelectPosition(position);
                        titleAdapter.notifyDataSetChanged();

                        cateId = String.valueOf(categoryList.get(position).getId());

                        indexData(cateId);

                        // Puts the "all" header back in its unselected style, the reverse of the
                        // ll_all_type branch in onClick.
                        ll_select_bg.setBackgroundResource(R.drawable.business_three_year_item_yuan_head_unselect);
                        tv_title_name.setTextColor(AppUiUtils.getResourceColor(activity, R.color.text_333333));
                        tv_title_name.setBackgroundResource(R.drawable.business_three_year_unselect);
                    }
                });
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /***************************请求二级首页数据*********************************/
    private void indexData(String top_cate_id) {
        // An empty or null id falls back to "0", the same value categoryData sends as parent_id.
        if (TextUtils.isEmpty(top_cate_id)) {
            top_cate_id = "0";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("self_id", mShopId);
        map.put("top_cate_id", top_cate_id);
        BusinessSecondMainApi api = new BusinessSecondMainApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean success) {
                mainPageBean = success.getDataAsBean(SecondMainPageBean.class);

                // initSmallTitleData ignores a null second_cate, so the left list and goods stay
                // as they were.
                initSmallTitleData(mainPageBean.getSecond_cate());
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showShort(error.getDisplayMessage());
                if (multipleStateLayout != null)
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
            }
        });
    }

    /**************************Banner广告***********************************/
    private void getBannerData(String mShopId) {
        Map<String, String> map = new HashMap<>();
        String strType = "";
        // Each known shop id picks its ad label. Any other id leaves strType empty, and the
        // request is still sent with that empty label. equals is called on mShopId, so it must be
        // non-null here.
        if (mShopId.equals("1")) {
            strType = "garbeZo_supermarket_second_top";
        } else if (mShopId.equals("2")) {
            strType = "garbeZo_equipment_second_top";
        } else if (mShopId.equals("5")) {
            strType = "garbeZo_clothes_second_top";
        } else if (mShopId.equals("6")) {
            strType = "garbeZo_jewelry_second_top";
        } else if (mShopId.equals("7")) {
            strType = "garbeZo_furniture_second_top";
        } else if (mShopId.equals("8")) {
            strType = "garbeZo_typ_second_top";
        } else if (mShopId.equals("10")) {
            strType = "garbeZo_new_business_second_top";
        }
        map.put("labels[0]", strType);

        // Copied into a final local because strType is reassigned above, and the anonymous
        // callback needs it to pick its entry out of the response.
        final String finalType = strType;
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean success) {
                String jsonObject = JsonUtils.getJsonObject(success.getData(), finalType);
                // If the response has nothing under the label, the banner is left as it was.
                if (!TextUtils.isEmpty(jsonObject)) {
                    dataBean = JsonUtils.fromJsons(jsonObject, AdSpaceBean.AdSpaceInfo.class);

                    List<String> imageList = new ArrayList<>();
                    if (dataBean.size() > 0) {
                        for (int i = 0; i < dataBean.size(); i++) {
                            imageList.add(dataBean.get(i).getImg_url());
                        }
                    }
                    mBanner.setIndicatorGravity(6);
                    mBanner.setIndicatorMargin(156);
                    mBanner.setImages(imageList)
                            .setImageLoader(new BannerImageLoader()).start();

                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * Binds the second-level entries to the left list and restarts the goods list at page 1,
     * filtered by the first entry. Example: entries with ids 31 and 32 give second_category_id
     * "31"; an empty list gives "".
     */
    public void initSmallTitleData(final List<SecondMainPageBean.SecondCateBean> cateBeans) {//一级里面的二级

        if (cateBeans == null) return;

        // Binds a copy, so the left adapter never receives the list object taken from
        // mainPageBean.
        List<SecondMainPageBean.SecondCateBean> listBean = new ArrayList<>();
        listBean.addAll(cateBeans);
        mBusinessThreeYearLeftTitleAdapter.setNewData(listBean);

        if (cateBeans.size() > 0) {
            second_category_id = String.valueOf(cateBeans.get(0).getId());
        } else {
            second_category_id = "";
        }
        pageIndex = 1;
        initGoodsList(false);
    }


    /****************************请求商品数据******************************/
    private void initGoodsList(boolean isLoading) {
        // Null becomes "", so the request map carries an empty string instead of null.
        if (TextUtils.isEmpty(second_category_id)) {
            second_category_id = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        map.put("self_id", mShopId);
        map.put("self_top_category", cateId);
        map.put("self_second_category", second_category_id);
        map.put("is_point_goods", "-1");
        map.put("order_by", sortNameStr);//排序字段
        map.put("sort", sortMethodStr);//排序方式：asc(升序)，desc(降序)
        // isLoading goes to the API object: clicks on the left list and on the sort headers pass
        // true, while refresh, load-more and initSmallTitleData pass false.
        BusinessGoodsListApi api = new BusinessGoodsListApi(map, isLoading);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean success) {
                // Both finish calls run on every success, because one callback serves refresh,
                // load-more and first loads.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                multipleStateLayout.showSuccess();
                RecommendGoodsListBean dataAsBean = success.getDataAsBean(RecommendGoodsListBean.class);
                // A later page is appended; an empty later page marks the end with
                // setNoMoreData(true).
                if (pageIndex > 1) {//加载下一页
                    goodsListBean = dataAsBean.getList();
                    if (goodsListBean.size() > 0) {
                        goodsAdapter.addData(goodsListBean);
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Page 1 replaces the adapter contents. An empty page still clears the adapter
                    // and shows the empty placeholder, while a non-empty page turns load-more back
                    // on.
                    goodsListBean.clear();
                    goodsListBean = dataAsBean.getList();
                    if (goodsListBean.size() > 0) {
                        goodsAdapter.setNewData(goodsListBean);
                        smartRefreshLayout.setNoMoreData(false);
                    } else {
                        goodsAdapter.setNewData(goodsListBean);
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无相关商品");
                    }
                }
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout, goodsListBean);
            }

            @Override
            public void onError(ApiException error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only load-more pages are stepped back; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                ToastUtils.showShort(error.getDisplayMessage());
                if (multipleStateLayout != null)
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_more) {
            showMenu();
        } else if (id == R.id.rel_edit) {
            // mShopId must be numeric text here, or Integer.parseInt throws NumberFormatException.
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 10);
            bundle.putInt("self_id", Integer.parseInt(mShopId));
            UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
        } else if (id == R.id.ll_all_type) {
            // -1 clears the tab selection; this branch only restyles the header and sends no
            // request.
            titleAdapter.setSelectPosition(-1);
            titleAdapter.notifyDataSetChanged();

            ll_select_bg.setBackgroundResource(R.drawable.business_three_year_item_yuan_head_select);
            tv_title_name.setTextColor(AppUiUtils.getResourceColor(activity, R.color.text_FFFFFEFE));
            tv_title_name.setBackgroundResource(R.drawable.business_three_year_select);

        } else if (id == R.id.ll_sales_number) {
            // clearSelected wipes the sort, then this branch sets it again. Starting from
            // isPriceDown false, the first click sends desc, the second asc and the third desc.
            // isSaleDown is reset so the sales header starts at desc.
            clearSelected();
            sortNameStr = "activity_min_price";
            isSaleDown = false;
            if (isPriceDown) {
                isPriceDown = false;
                sortMethodStr = "asc";
                iv_sort_sales.setImageResource(R.mipmap.business_supermarket_up_sort_icon_new);
            } else {
                isPriceDown = true;
                sortMethodStr = "desc";
                iv_sort_sales.setImageResource(R.mipmap.business_supermarket_down_sort_icon_new);
            }
            pageIndex = 1;
            initGoodsList(true);
        } else if (id == R.id.ll_score) {
            // Same toggle on "sales", resetting the price flag so that header starts at desc next
            // time.
            clearSelected();
            isPriceDown = false;
            sortNameStr = "sales";
            if (isSaleDown) {
                isSaleDown = false;
                sortMethodStr = "asc";
                iv_sort_score.setImageResource(R.mipmap.business_supermarket_up_sort_icon_new);
            } else {
                isSaleDown = true;
                sortMethodStr = "desc";
                iv_sort_score.setImageResource(R.mipmap.business_supermarket_down_sort_icon_new);
            }
            pageIndex = 1;
            initGoodsList(true);
        } else if (id == R.id.tv_general) {
            // Default order: both flags and both sort strings are cleared, so order_by and sort go
            // out empty.
            isSaleDown = false;
            isPriceDown = false;
            clearSelected();
            pageIndex = 1;
            initGoodsList(true);
        }
    }

    /**
     * Clears only the strings and icons; callers reset the direction flags themselves.
     */
    private void clearSelected() {
        sortNameStr = "";
        sortMethodStr = "";
        iv_sort_sales.setImageResource(R.mipmap.common_supermarket_default_sort_icon_new);
        iv_sort_score.setImageResource(R.mipmap.common_supermarket_default_sort_icon_new);
    }

    /************************************显示顶部右边popMenu********************************************/
    private void showMenu() {
        MyMenuPopuUtils utils = new MyMenuPopuUtils(this);
        utils.setUdeskChatListener(this);
        utils.setWidth(AppUiUtils.dip2Px(activity, 129));
        utils.setAnimationStyle(R.style.PopupAnimation);
        //距离顶部
        int ys = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        int xs = ConvertUtils.dp2px(7);
        AutoSize.autoConvertDensityOfGlobal(this);

        utils.showAtLocation(ll_header, Gravity.TOP | Gravity.END, xs, ys);
    }

    @Override
    public void doUdeskListener(String flag) {
        // Every menu callback shows the same toast, whatever flag it passes.
        showToast("数据待定");
    }
}
