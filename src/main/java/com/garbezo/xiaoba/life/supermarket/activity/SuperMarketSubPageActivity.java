/*
 * Shows one supermarket top category: a horizontal bar of top categories, an ad banner, a row of
 * sub-category tags and a two-column goods list with pull-to-refresh and load-more. On view
 * creation it starts three independent requests, for categories, sub-categories of cateId and
 * banner ads, which can complete in any order. Loading flows in a chain: tapping a top category
 * updates cateId and reloads sub-categories, and each sub-category load picks the first active tag
 * and fetches page 1 of goods. pageIndex, second_category_id and cateId are shared state that
 * every goods request reads.
 */
package com.garbezo.xiaoba.life.supermarket.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.supermarket.R;
import com.garbezo.xiaoba.life.supermarket.adapter.SuperMarketGoodsAdapter;
import com.garbezo.xiaoba.life.supermarket.adapter.SuperMarketTitleAdapter;
import com.garbezo.xiaoba.life.supermarket.api.MarketCategoryApi;
import com.garbezo.xiaoba.life.supermarket.api.MarketGoodsListApi;
import com.garbezo.xiaoba.life.supermarket.api.MarketSecondMainApi;
import com.garbezo.xiaoba.life.supermarket.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.supermarket.bean.SecondMainPageBean;
import com.garbezo.xiaoba.life.supermarket.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.TagAdapter;
import com.garbezo.xiaoba.life.widget.TagFlowLayout;
import com.garbezo.xiaoba.life.widget.ZhyFlowLayout;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.AutoSize;

public class SuperMarketSubPageActivity extends BaseActivity implements TagFlowLayout.OnSelectListener, MyMenuPopuUtils.popuUdeskChatListener {

    /**
     * Holds the top category id from the "category_id" intent extra, set by autowiring. It is
     * replaced by the id of any tapped title and sent as self_top_category in each goods request.
     */
    String cateId;
    private LinearLayout ll_header;
    private RecyclerView recyclerView_title;
    /**
     * Ad entries in banner order, so a banner click position indexes straight into this list.
     */
    private List<AdSpaceBean.AdSpaceInfo> dataBean;
    private TagFlowLayout small_title_tag;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView_goods;
    private SuperMarketTitleAdapter titleAdapter;
    private CommonBanner mBanner;
    private MultipleStateLayout multipleStateLayout;

    /**
     * pageIndex is 1-based. Refresh and sub-category changes reset it to 1, and load-more raises
     * it before requesting.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Only ever 0, 10 (refresh) or 20 (load-more), and passed unchanged to
     * SmartRefreshHelper.setRefreshLoadState after each successful goods load.
     */
    private int refreshFlag = 0;

    private List<TitleCategoryBean.ListBean> categoryList = new ArrayList<>();
    /**
     * Static map from title position to selected flag, recreated in initView and handed to
     * SuperMarketTitleAdapter through its static setIsChecked.
     */
    public static HashMap<Integer, Boolean> isChecked;
    /**
     * Active sub-category id. An empty value or "0" is turned into "1" by initGoodsList before
     * sending.
     */
    private String second_category_id;

    private SecondMainPageBean mainPageBean;

    private List<RecommendGoodsListBean.ListBean> goodsListBean = new ArrayList<>();
    private SuperMarketGoodsAdapter goodsAdapter;

    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated, because categoryData and indexData read cateId straight
        // away.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.supermarket_activity_sub_page;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView();
        initEvent();
        categoryData();
        indexData(cateId);
        getBannerData("1");
    }

    private void initView() {
        ll_header = findViewById(R.id.ll_header);
        // Pushes the header below the status bar, since adaptiveStatusBar makes the status bar
        // transparent and the content draws beneath it.
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        recyclerView_title = findViewById(R.id.title_RecyclerView);
        mBanner = findViewById(R.id.mBanner);
        small_title_tag = findViewById(R.id.small_title_tag);
        recyclerView_goods = findViewById(R.id.mRecyclerView);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multipleStateLayout = findViewById(R.id.multiple_state);

        recyclerView_goods.setFocusable(false);
        isChecked = new HashMap<>();

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner can be clicked before the ad request returns, when dataBean is still
                // null.
                if (dataBean == null) {
                    return;
                }
                UIRouterUtils.routerJump(activity, dataBean.get(position).getHref(), "", false, true);
            }
        });
    }

    private void initEvent() {
        addClickListener(R.id.iv_back, R.id.iv_more, R.id.rl_search);
        small_title_tag.setOnSelectListener(this);

        // 左边标题
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, recyclerView_title);

        // 商品
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView_goods, 2);
        goodsAdapter = new SuperMarketGoodsAdapter(this);
        recyclerView_goods.setAdapter(goodsAdapter);

        //商品加载更多
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError steps it back, so a failed
                // load-more retries the same page.
                pageIndex++;
                refreshFlag = 20;
                initGoodsList(false);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads page 1 of the current sub-category without showing the
                // loading dialog.
                pageIndex = 1;
                refreshFlag = 10;
                initGoodsList(false);
            }
        });
    }

    /**
     * 请求分类标题数据
     */
    private void categoryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("self_id", "1");
        map.put("parent_id", "0");
        MarketCategoryApi api = new MarketCategoryApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                TitleCategoryBean dataAsBean = bean.getDataAsBean(TitleCategoryBean.class);
                // Replacing categoryList keeps the click handler below and the adapter on the same
                // server list.
                categoryList = dataAsBean.getList();

                // Integer.valueOf needs cateId to be a numeric string; the adapter gets it as the
                // preselected id. The position callback scrolls the bar to that item, except at
                // position 0, which is already visible.
                titleAdapter = new SuperMarketTitleAdapter(activity, categoryList, Integer.valueOf(cateId), new SuperMarketTitleAdapter.obtainPositionListener() {
                    @Override
                    public void obtainPosition(int position) {
                        if (position == 0) return;
                        recyclerView_title.scrollToPosition(position);
                    }
                });

                recyclerView_title.setAdapter(titleAdapter);
                titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Writes an entry for every position, so exactly one title is marked true.
                        // For example, tapping 2 of 4 gives {0:false, 1:false, 2:true, 3:false}.
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == position) {
                                isChecked.put(i, true);
                            } else {
                                isChecked.put(i, false);
                            }
                        }
                        ViewUtils.clickToAdjustItemLocation(recyclerView_title, view, position);
                        recyclerView_goods.scrollToPosition(position);
                        SuperMarketTitleAdapter.setIsChecked(isChecked);
                        titleAdapter.notifyDataSetChanged();
                        // A new top category reloads sub-categories. Their success handler then
                        // resets paging and fetches goods, so the goods list follows the tap.
                        cateId = String.valueOf(categoryList.get(position).getId());
                        indexData(cateId);
                    }
                });
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 请求子分类数据
     */
    private void indexData(String topId) {
        Map<String, Object> map = new HashMap<>();
        map.put("self_id", "1");
        // topId becomes top_cate_id; the same value later goes into goods requests as
        // self_top_category through cateId.
        map.put("top_cate_id", topId);
        MarketSecondMainApi api = new MarketSecondMainApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mainPageBean = bean.getDataAsBean(SecondMainPageBean.class);
                // An empty or missing sub-category list returns early there, so no goods request
                // follows and the list keeps its previous content.
                initSmallTitleData(mainPageBean.getSecond_cate());
            }

            @Override
            public void onError(ApiException error) {
                // Shows the failure state in the goods area, since without sub-categories no goods
                // can load.
                ToastUtils.showShort(error.getDisplayMessage());
                if (multipleStateLayout != null)
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
            }
        });
    }

    /**
     * 获取广告数据
     *
     * @param shopId "1"超市，"2"装备，"5"服装,"6"首饰,"7"家居
     */
    private void getBannerData(String shopId) {
        Map<String, String> map = new HashMap<>();
        // An unmatched shopId leaves the label empty, so the request and the response lookup both
        // use an empty key.
        String label = "";
        if (shopId.equals("1")) {
            label = "garbeZo_supermarket_second_top";
        } else if (shopId.equals("2")) {
            label = "garbeZo_equipment_second_top";
        } else if (shopId.equals("5")) {
            label = "garbeZo_clothes_second_top";
        } else if (shopId.equals("6")) {
            label = "garbeZo_jewelry_second_top";
        } else if (shopId.equals("7")) {
            label = "garbeZo_furniture_second_top";
        }

        final String finalLabel = label;
        map.put("labels[0]", finalLabel);
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The response data is keyed by label, so the ads are taken from under the same
                // label sent in labels[0].
                String jsonObject = JsonUtils.getJsonObject(bean.getData(), finalLabel);
                // With no ads for the label, the banner and dataBean keep their previous state.
                if (TextUtils.isEmpty(jsonObject)) return;
                dataBean = JsonUtils.fromJsons(jsonObject, AdSpaceBean.AdSpaceInfo.class);
                List<String> list1 = new ArrayList<>();
                // Images are collected in the same order as dataBean, so click positions line up
                // with entries.
                if (dataBean.size() > 0) {
                    for (int i = 0; i < dataBean.size(); i++) {
                        list1.add(dataBean.get(i).getImg_url());
                    }
                }

                mBanner.setIndicatorGravity(7);
                mBanner.setIndicatorMargin(37);
                mBanner.setImages(list1).setImageLoader(new BannerImageLoader()).start();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 初始化子分类标签
     */
    public void initSmallTitleData(final List<SecondMainPageBean.SecondCateBean> cateBeans) {
        // Returning here skips the goods reload as well as the tag setup.
        if (cateBeans == null || cateBeans.size() == 0) return;
        final List<SecondMainPageBean.SecondCateBean> cateList = new ArrayList<>();
        for (int i = 0; i < cateBeans.size(); i++) {
            SecondMainPageBean.SecondCateBean cateBean = cateBeans.get(i);
            String status = cateBean.getStatus();
            // Only sub-categories whose status is "1" become tags. The adapter, the default
            // selection and the click handler all index this filtered list.
            if ("1".equals(status)) {
                cateList.add(cateBean);
            }
        }
        TagAdapter<SecondMainPageBean.SecondCateBean> tagAdapter = new TagAdapter<SecondMainPageBean.SecondCateBean>(cateList) {
            @Override
            public View getView(ZhyFlowLayout parent, int position, SecondMainPageBean.SecondCateBean o) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.supermarket_tag_text,
                        small_title_tag, false);
                tv.setText(o.getName());
                return tv;
            }
        };
        small_title_tag.setAdapter(tagAdapter);
        // Preselects the first tag to match second_category_id below. The tag and the loaded goods
        // stay in sync only while cateList is not empty.
        tagAdapter.setSelectedList(0);
        if (cateList.size() > 0) {
            second_category_id = String.valueOf(cateList.get(0).getId());
        } else {
            // An all-filtered list leaves an empty id, which initGoodsList turns into "1".
            second_category_id = "";
        }
        // Each new sub-category set restarts goods from page 1 without a dialog. refreshFlag keeps
        // whatever the last refresh or load-more set.
        pageIndex = 1;
        initGoodsList(false);

        // Set again on every sub-category load, so the handler always reads the current cateList.
        small_title_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, ZhyFlowLayout parent) {
                // Tag clicks load page 1 with the loading dialog. Returning true reports the click
                // as handled to TagFlowLayout.
                second_category_id = String.valueOf(cateList.get(position).getId());
                pageIndex = 1;
                initGoodsList(true);
                return true;
            }
        });
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
    }

    /**
     * 商品列表
     */
    private void initGoodsList(boolean isShowDialog) {
        // Example: a first sub-category with id 0 gives "0", which becomes "1" here. The field is
        // rewritten, so later requests keep "1".
        if (TextUtils.isEmpty(second_category_id) || second_category_id.equals("0")) {
            second_category_id = "1";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        map.put("self_id", "1");
        map.put("self_top_category", cateId);
        map.put("self_second_category", second_category_id);
        map.put("is_point_goods", "-1");
        // isShowDialog decides whether the API shows a loading dialog; only tag clicks pass true.
        MarketGoodsListApi api = new MarketGoodsListApi(map, isShowDialog);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both finish calls run on each success, since the same handler serves refresh,
                // load-more and plain loads.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (multipleStateLayout != null) multipleStateLayout.showSuccess();
                RecommendGoodsListBean dataAsBean = bean.getDataAsBean(RecommendGoodsListBean.class);
                // Later pages are appended. An empty page marks no more data, and the adapter
                // keeps earlier pages.
                if (pageIndex > 1) {
                    goodsListBean = dataAsBean.getList();
                    if (goodsListBean.size() > 0) {
                        goodsAdapter.addData(goodsListBean);
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Page 1 replaces the adapter's data. An empty result still clears the list,
                    // then shows the empty placeholder over it.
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
                // Gets the last response's list, which for load-more is only the newest page, not
                // the whole adapter content.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout, goodsListBean);
            }

            @Override
            public void onError(ApiException error) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the failed
                // page again; page 1 is never lowered.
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
        } else if (id == R.id.rl_search) {
            Bundle bundle = new Bundle();
            // search_type 8 is forwarded to the search route in the bundle.
            bundle.putInt("search_type", 8);
            UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
        }
    }

    /**
     * 显示右边菜单
     */
    private void showMenu() {
        MyMenuPopuUtils myMenuPopuUtils = new MyMenuPopuUtils(this);
        myMenuPopuUtils.setUdeskChatListener(this);
        myMenuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 129));
        myMenuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
        // The popup drops below the status bar by two thirds of the title bar height. For example,
        // 72 px status bar and 132 px title bar give 72 + 88 = 160 px.
        int yOffset = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
        final int dp15 = ConvertUtils.dp2px(7.0f);
        // Re-applies AutoSize's global density conversion just before the popup is measured and
        // shown.
        AutoSize.autoConvertDensityOfGlobal(this);
        myMenuPopuUtils.showAtLocation(ll_header, Gravity.END | Gravity.TOP, dp15, yOffset);
    }

    @Override
    public void doUdeskListener(String flag) {
        Bundle bundle = new Bundle();
        // The flag from the menu is ignored; every call opens the call-center route with the same
        // fixed id and mType.
        bundle.putInt("id", 12);
        bundle.putInt("mType", 2);
        UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
