/*
 * Drives a category sub-page made of a horizontal strip of top categories, an ad banner, a row of
 * second-level tags and a paged two-column goods grid. On view creation it fires three independent
 * requests: the category strip, the page data for cateId, and the banner ads. The page-data
 * response builds the tag row, which preselects the first tag and loads page 1 of goods. Picking a
 * strip item changes cateId and repeats the page-data request, while picking a tag changes
 * second_category_id and reloads page 1. The fields pageIndex, refreshFlag, cateId and
 * second_category_id hold the paging and filter state that initGoodsList reads each time it builds
 * a goods request.
 */
package com.garbezo.xiaoba.life.electrical.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.electrical.adapter.ElectricalGoodsAdapter;
import com.garbezo.xiaoba.life.electrical.adapter.ElectricalTitleAdapter;
import com.garbezo.xiaoba.life.electrical.api.ElectricalCategoryApi;
import com.garbezo.xiaoba.life.electrical.api.ElectricalGoodsListApi;
import com.garbezo.xiaoba.life.electrical.api.ElectricalSecondMainApi;
import com.garbezo.xiaoba.life.electrical.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.electrical.bean.SecondMainPageBean;
import com.garbezo.xiaoba.life.electrical.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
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

/**
 * 功能：乐小巴 - 家电 - 二级页面
 */
public class ElectricalSubPageActivity extends BaseActivity implements TagFlowLayout.OnSelectListener, MyMenuPopuUtils.popuUdeskChatListener {

    /**
     * Set from the "category_id" intent extra by the router's inject call in onCreateViewBefore.
     * It may be null when the extra is missing, and it is replaced whenever a strip item is
     * clicked.
     */
    String cateId;
    /**
     * 1-based page number sent with the goods request. It is reset to 1 for every new filter and
     * for pull-to-refresh, incremented on load-more, and stepped back when a later page fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Passed to SmartRefreshHelper.setRefreshLoadState after each successful goods load. Tag loads
     * and first loads do not reset it, so they reuse the value set by the last gesture.
     */
    private int refreshFlag = 0;  //刷新类型（0普通刷   10下拉刷新   20上拉加载），默认普通刷

    private LinearLayout ll_header;
    private RecyclerView recyclerView_title, recyclerView_goods;
    private RelativeLayout rel_edit;
    private TagFlowLayout small_title_tag;
    private SmartRefreshLayout mSmartRefreshLayout;
    private CommonBanner mBanner;
    /**
     * Static selection map handed to ElectricalTitleAdapter through setIsChecked. initView
     * recreates it empty, and every strip click refills it with one entry per position.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private ElectricalTitleAdapter titleAdapter;
    private SecondMainPageBean mainPageBean;
    private ElectricalGoodsAdapter goodsAdapter;
    private MultipleStateLayout multipleStateLayout;
    private List<TitleCategoryBean.ListBean> categoryList = new ArrayList<>();
    /**
     * Banner ad entries in display order. The banner click handler indexes this list by position,
     * so it must line up with the image list built in getBannerData.
     */
    private List<AdSpaceBean.AdSpaceInfo> dataBean;
    private List<RecommendGoodsListBean.ListBean> goodsListBean = new ArrayList<>();
    /**
     * Second-level tag id sent as self_second_category. It becomes the first tag's id when tags
     * load, or "" when the tag list is empty.
     */
    private String second_category_id;

    @Override
    protected void onCreateViewBefore() {
        // Injects cateId from the intent. onViewCreated needs it for the page-data request, and
        // the category response parses it as an int.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.electrical_activity_sub_page;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        //显示状态栏，并设置状态栏内的 icon 为深色
        StatusBarUtil.setDarkMode(this);
        //透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // initView must run first, because initEvent and every request callback use the views and
        // the isChecked map it assigns.
        initView();

        // The listeners and adapters are wired up before the requests below start, since their
        // callbacks fill these adapters and refresh states.
        initEvent();

        //请求分类
        categoryData();

        //请求首页面数据
        indexData(cateId);
        //请求首页轮播广告图片
        getBannerData("2");
    }

    private void initView() {

        // The header is padded by the status bar height because adaptiveStatusBar makes the status
        // bar transparent and the content is drawn underneath it.
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        //设置头部占位
        ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        recyclerView_title = (RecyclerView) findViewById(R.id.title_RecyclerView);
        mBanner = findViewById(R.id.mBanner);
        small_title_tag = (TagFlowLayout) findViewById(R.id.small_title_tag);
        recyclerView_goods = (RecyclerView) findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        multipleStateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);

        recyclerView_goods.setFocusable(false);
        isChecked = new HashMap<>();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that arrive before the banner data has loaded are ignored. After that,
                // position indexes dataBean, whose order matches the image list passed to the
                // banner.
                if (dataBean == null) {
                    return;
                }
                //轮播点击后跳转方案
                UIRouterUtils.routerJump(activity, dataBean.get(position).getHref(), "",
                        false, true);
            }
        });
    }

    private void initEvent() {
        // Clicks on these three views are handled in onClick.
        addClickListener(R.id.iv_back, R.id.iv_more, R.id.rel_edit);
        small_title_tag.setOnSelectListener(this);
        // Sets up the category strip as a horizontal list and the goods as a two-column staggered
        // grid.
        RecyclerViewHelper.getInstance().initLinerLayout(ElectricalSubPageActivity.this, RecyclerViewHelper.HORIZONTAL, recyclerView_title);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView_goods, 2);
        goodsAdapter = new ElectricalGoodsAdapter(this);
        recyclerView_goods.setAdapter(goodsAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the paging state and reloads the first page.
                pageIndex = 1;
                // 10 marks a pull-down refresh. false is passed as isLoadingOnPost here, whereas
                // tag clicks pass true.
                refreshFlag = 10;
                initGoodsList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. initGoodsList's onError steps it back,
                // so the same page is retried on the next pull-up. For example, 3 becomes 4, and a
                // failure returns it to 3.
                pageIndex = pageIndex + 1;
                refreshFlag = 20;
                initGoodsList(false);
            }
        });
    }

    //请求二级分类
    private void categoryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("self_id", "2");
        map.put("parent_id", "0");
        final ElectricalCategoryApi mApi = new ElectricalCategoryApi(map);
        HttpUtils.doHttp(activity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The server list replaces categoryList. Click positions from the strip index into
                // this list.
                TitleCategoryBean mainPageBean = commonBean.getDataAsBean(TitleCategoryBean.class);
                categoryList = mainPageBean.getList();

                // The adapter receives cateId parsed as an int so it can mark the current
                // category. Its position callback scrolls the strip to the reported item.
                titleAdapter = new ElectricalTitleAdapter(activity, categoryList, Integer.valueOf(cateId), new ElectricalTitleAdapter.obtainPositionListener() {
                    @Override
                    public void obtainPosition(int position) {
                        // Position 0 is ignored, so the strip is not scrolled when the first item
                        // is reported.
                        if (position == 0) {
                            return;
                        }
                        //判断左右 拖动条动
                        recyclerView_title.scrollToPosition(position);
                    }
                });
                recyclerView_title.setAdapter(titleAdapter);
                titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pot) {

                        // Rebuilds the map so that only the clicked position is true. For example,
                        // clicking 2 in a 4-item strip gives {0:false, 1:false, 2:true, 3:false}.
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == pot) {
                                isChecked.put(i, true);
                            } else {
                                isChecked.put(i, false);
                            }
                        }

                        //recyclerView自动移到中间
                        ViewUtils.clickToAdjustItemLocation(recyclerView_title, view, pot);

                        // The adapter reads the static map, so it must be set before
                        // notifyDataSetChanged redraws the items.
                        ElectricalTitleAdapter.setIsChecked(isChecked);

                        titleAdapter.notifyDataSetChanged();


                        //刷新页面
                        cateId = String.valueOf(categoryList.get(pot).getId());
                        // Reloads the page data for the new category. Its response rebuilds the
                        // tags and then loads page 1 of goods.
                        indexData(cateId);
                    }
                });
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void indexData(String second_category_id) {
        // A null or blank id falls back to "0", so top_cate_id is always sent. A missing
        // category_id extra therefore requests top_cate_id "0".
        if (TextUtils.isEmpty(second_category_id)) {
            second_category_id = "0";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("self_id", "2");
        map.put("top_cate_id", second_category_id);
        final ElectricalSecondMainApi mApi = new ElectricalSecondMainApi(map);
        HttpUtils.doHttp(activity, mApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // The response is kept in mainPageBean. Only its second-level category list is
                // used to build the tag row.
                mainPageBean = commonBean.getDataAsBean(SecondMainPageBean.class);
                //二级分类标签
                initSmallTitleData(mainPageBean.getSecond_cate());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getDisplayMessage());
                // A failure replaces the page with the error placeholder, and the tag row is left
                // as it was.
                multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
            }
        });
    }

    //轮播
    private void getBannerData(String shopId) {
        Map<String, String> map = new HashMap<>();
        // The chosen label is both the request parameter and the key looked up in the response, so
        // the two must match. onViewCreated passes "2", which selects the equipment label.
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
            public void onSuccess(CommonBean commonBean) {
                String json = commonBean.getData();
                // Only the array under this label is parsed. An empty result leaves the banner and
                // dataBean untouched.
                json = JsonUtils.getJsonObject(json, finalLabel);
                if (!TextUtils.isEmpty(json)) {
                    dataBean = JsonUtils.fromJsons(json, AdSpaceBean.AdSpaceInfo.class);

                    List<String> list = new ArrayList<>();
                    if (dataBean.size() > 0) {
                        for (int i = 0; i < dataBean.size(); i++) {
                            list.add(dataBean.get(i).getImg_url());
                        }
                    }
                    mBanner.setIndicatorGravity(7);
                    mBanner.setIndicatorMargin(37);
                    // Images are added in dataBean order, which keeps banner positions aligned
                    // with the click handler's lookup.
                    mBanner.setImages(list).setImageLoader(new BannerImageLoader()).start();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Tag selection is handled by the OnTagClickListener set in initSmallTitleData, so this
     * callback does nothing.
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) { }

    public void initSmallTitleData(final List<SecondMainPageBean.SecondCateBean> cateBeans) {
        // A null list returns early, leaving the previous tags, filter and goods in place.
        if (cateBeans == null) {
            return;
        }
        // The adapter gets a copy in the same order as cateBeans, so tag positions still index
        // cateBeans in the click listener.
        List<SecondMainPageBean.SecondCateBean> list = new ArrayList<>();
        list.addAll(cateBeans);
        final TagAdapter<SecondMainPageBean.SecondCateBean> tagAdapter = new TagAdapter<SecondMainPageBean.SecondCateBean>(list) {
            @Override
            public View getView(ZhyFlowLayout parent, int position, SecondMainPageBean.SecondCateBean secondCateBean) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.electrical_tag_text,
                        small_title_tag, false);
                tv.setText(secondCateBean.getName());

                return tv;
            }
        };
        small_title_tag.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(0);  //默认选中第一个
        // Keeps second_category_id in step with the preselected first tag. With no tags it becomes
        // "", which is sent as an empty self_second_category.
        if (cateBeans.size() > 0) {
            second_category_id = String.valueOf(cateBeans.get(0).getId());
        } else {
            second_category_id = "";
        }
        //请求商品列表
        pageIndex = 1;
        // Loads page 1 for the new tag row. refreshFlag is not reset here.
        initGoodsList(false);

        small_title_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, ZhyFlowLayout parent) {
                // Each tag click restarts paging at page 1 for the clicked tag's id.
                second_category_id = String.valueOf(cateBeans.get(position).getId());
                pageIndex = 1;
                initGoodsList(true);

                // Returning true consumes the click.
                return true;
            }
        });
    }

    private void initGoodsList(boolean isLoadingOnPost) {
        // Converts a null id to "" before it is put in the request map.
        if (TextUtils.isEmpty(second_category_id)) {
            second_category_id = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        map.put("self_id", "2");
        // cateId is sent as-is, and it can be null when the intent had no category_id.
        map.put("self_top_category", cateId);
        map.put("self_second_category", second_category_id);  //二级分类id
        map.put("is_point_goods", "-1");
        final ElectricalGoodsListApi mApi = new ElectricalGoodsListApi(map, isLoadingOnPost);
        HttpUtils.doHttp(activity, mApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both finish calls run on every success, because the request may come from a
                // pull-down, a pull-up or neither.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                multipleStateLayout.showSuccess();

                RecommendGoodsListBean commitRecommendBean = commonBean.getDataAsBean(RecommendGoodsListBean.class);

                // Later pages are appended, and an empty later page turns off load-more. For
                // example, page 2 with 10 items grows the grid from 10 to 20, and an empty page 3
                // sets no-more-data.
                if (pageIndex > 1) {
                    goodsListBean = commitRecommendBean.getList();
                    if (goodsListBean.size() > 0) { //如果下一页还有数据，添加到集合里面，并通知适配器更新数据
                        goodsAdapter.addData(goodsListBean);
                    } else { //如果下一页没有数据，则标记没有更多数据
                        mSmartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // A first page replaces the adapter contents and clears no-more-data, so
                    // load-more works again after an earlier end. An empty first page clears the
                    // grid and shows the empty placeholder.
                    goodsListBean.clear();
                    goodsListBean = commitRecommendBean.getList();
                    if (goodsListBean.size() > 0) {
                        goodsAdapter.setNewData(goodsListBean);
                        mSmartRefreshLayout.setNoMoreData(false);
                    } else {
                        goodsAdapter.setNewData(goodsListBean);
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无相关商品");
                    }
                }

                // The last response's list and refreshFlag decide the final refresh and load-more
                // state.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, goodsListBean);
            }

            @Override
            public void onError(ApiException e) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the failed page is requested again
                // next time. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }

                ToastUtils.showShort(e.getDisplayMessage());
                if (multipleStateLayout != null) {
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the view id decides the action.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_more) {
            showMenu();
        } else if (id == R.id.rel_edit) {
            //搜索
            Bundle bundle = new Bundle();
            // Opens the search page through the router URI with a search_type extra in the bundle.
            bundle.putInt("search_type", 7);
            UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
        }
    }

    private void showMenu() {
        MyMenuPopuUtils utils = new MyMenuPopuUtils(this);
        utils.setUdeskChatListener(this);
        utils.setWidth(AppUiUtils.dip2Px(activity, 129));
        utils.setAnimationStyle(R.style.PopupAnimation);
        // The vertical offset is the status bar height plus two thirds of the title bar height.
        // For example, a 60px status bar and a 132px title bar give 60 + 88 = 148.
        int offsetY = BarUtils.getStatusBarHeight() + (int) ((activity.getResources().getDimension(R.dimen.HeightTitleBar)) / 1.5);
        int offsetX = ConvertUtils.dp2px(7);
        //打开自定义属性的支持
        AutoSize.autoConvertDensityOfGlobal(this);
        utils.showAtLocation(ll_header, Gravity.TOP | Gravity.END, offsetX, offsetY);
    }


    @Override
    public void doUdeskListener(String number) {
        showToast("数据待定");
    }
}
