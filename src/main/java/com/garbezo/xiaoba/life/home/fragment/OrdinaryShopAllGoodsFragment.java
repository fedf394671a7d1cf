/*
 * Shows one shop's storefront: a header with poster, logo, name and follower count, a follow
 * toggle, and a paged goods list that can be sorted and switched between grid and list layouts.
 * Each fragment start resets paging and calls getShopInfo, whose callback then starts getAllGoods
 * and, on success only, getFollowStatus, so goods always load after the header request ends. Sort
 * clicks and load-more share currentPage, refreshFlag, orderByStr and sortFlagStr, which
 * getAllGoods reads to build each request. A request sequence number lets only the latest goods
 * request touch the list, and follow events from elsewhere re-query the follow status.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShowMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.OrdinaryShopGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.OrdinaryShopInfoApi;
import com.garbezo.xiaoba.life.home.api.ShopCollectStatusApi;
import com.garbezo.xiaoba.life.home.api.ShopGoodsListApi;
import com.garbezo.xiaoba.life.home.bean.FollowStatusBean;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopInfoBean;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.home.util.CollectStateUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 类说明：普通形式的商品页面
 */
public class OrdinaryShopAllGoodsFragment extends BaseFragment implements EventListener<CommonEvent> {
    private LinearLayout llTop;
    private TextView tv_general_sort, tv_sales_sort, tv_evaluate_score;
    /**
     * Pull-to-refresh is turned off in initViews, so this layout is used only for its load-more
     * footer and no-more-data state.
     */
    private SmartRefreshLayout mSmartRefreshLayout;//全部的商品
    private MyRecyclerView mRecyclerView;
    private ImageView iv_item_style;
    /**
     * Accumulates every page fetched since the last reset; onFragmentStart and clearState empty
     * it, and each adapter built in this class is handed this same list.
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> goodsData;//所有的数据
    /**
     * Holds only the page from the latest accepted response; it is passed to SmartRefreshHelper to
     * settle the load-more state.
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> singlePageData;//单页的数据
    /**
     * Rebuilt on every accepted page and every layout switch instead of being notified of changes.
     */
    private OrdinaryShopGoodsAdapter goodsAdapter;

    private NestedScrollView mScrollView;
    /**
     * A second copy of the shop poster whose visibility the scroll listener toggles by scroll
     * direction.
     */
    private ImageView iv_shop_poster2;
    private ImageView iv_shop_poster;//店铺的图片
    private RelativeLayout rl_collect, rl_more;
    private RelativeLayout rl_top;
    private ImageView iv_add_icon;//店铺收藏的图标
    private TextView tv_collect_status;
    private ImageView iv_shop_logo;//店铺的logo
    private TextView tv_shop_name;//店铺名字
    private TextView tv_collect_number;//收藏人数
    private ImageView iv_sales_up, iv_sales_down, iv_score_up, iv_score_down;//销售+评分
    private ShowMenuPopuUtils menuPopup;//更多

    /**
     * Only read in onFragmentStart for the first collect-state render; the result of
     * getFollowStatus then sets the displayed state.
     */
    private boolean isCollect = false;//是否收藏
    /**
     * Picks both the layout manager (two-column staggered grid or vertical linear) and the item
     * layout whenever the adapter is rebuilt.
     */
    private boolean isGrid = true;//当前是否是九宫格的样式
    private String shopId;//接收由上一个页面传递进来的ID值
    private String shopName;//店铺名
    /**
     * 1-based page index sent as "page"; reset to 1 by onFragmentStart and clearState, raised by
     * one on each load-more.
     */
    private int currentPage = 1;//默认的页数
    /**
     * Passed to SmartRefreshHelper so it can tell a first-page load (0) from a load-more (20).
     */
    private int refreshFlag = 0;//是否是加载更多--置0 默认刷新 ， 20 加载更多
    /**
     * Raised before each goods request; a callback whose captured number differs from this value
     * belongs to an older request and skips the list update.
     */
    private int goodsRequestSeq = 0;//最近一次商品请求的序号
    /**
     * Both this and sortFlagStr are sent only when non-empty, so an empty value gives the server's
     * default order.
     */
    private String orderByStr = "";//排序字段
    private String sortFlagStr = "";//升序 降序 标识
    /**
     * Records whether the sales sort is currently descending; each click on the sales button flips
     * it, and the score button resets it to false.
     */
    private boolean isSalesDown = false;//销量按钮是否向下
    private boolean isScoreDown = false;//评分按钮是否向下
    private RelativeLayout rl_loading;
    private ImageView iv_loading;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_ordinary_all_goods;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subscribing here and unsubscribing in onDestroyView ties event delivery to the view's
        // lifetime, since onEvent touches views.
        super.onViewCreated(view, savedInstanceState);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        initViews();
        initListener();
    }

    private void initViews() {
        // Assumes the fragment was created with an arguments Bundle; a null Bundle would throw
        // here before any view is bound.
        shopId = getArguments().getString("shopId");
        goodsData = new ArrayList<>();
        llTop = findViewById(R.id.ll_top);//顶部
        tv_general_sort = findViewById(R.id.tv_general_sort);
        tv_sales_sort = findViewById(R.id.tv_sales_sort);
        tv_evaluate_score = findViewById(R.id.tv_evalute_score);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mSmartRefreshLayout.setEnableRefresh(false);
        iv_item_style = findViewById(R.id.iv_item_style);
        iv_shop_poster2 = findViewById(R.id.iv_shop_poster2);

        iv_shop_poster = findViewById(R.id.iv_shop_poster);//背景图
        mScrollView = findViewById(R.id.mScrollView);//滚动的布局
        rl_collect = findViewById(R.id.rl_collect);
        rl_top = findViewById(R.id.rl_top);//根布局
        rl_more = findViewById(R.id.rl_more);//更多
        rl_more.setVisibility(View.VISIBLE);//显示
        iv_add_icon = findViewById(R.id.iv_add_icon);
        tv_collect_status = findViewById(R.id.tv_collect_status);
        iv_shop_logo = findViewById(R.id.iv_shop_logo);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_collect_number = findViewById(R.id.tv_collect_number);
        iv_sales_up = findViewById(R.id.iv_sales_up);
        iv_sales_down = findViewById(R.id.iv_sales_down);
        iv_score_up = findViewById(R.id.iv_score_up);
        iv_score_down = findViewById(R.id.iv_score_down);

        // Pushes the header below the status bar so its contents are not drawn under it.
        llTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        rl_loading = findViewById(R.id.rl_loading);
        iv_loading = findViewById(R.id.iv_loading);
        LoadingHelper.getInstance().showLoading(iv_loading, rl_loading);//显示加载页

        // Draws the collect button from the local flag first, so it shows a state before the
        // server answer arrives.
        CollectStateUtils.getInstance().setCollectState(requireContext(), rl_collect, isCollect, iv_add_icon, tv_collect_status);
        //修改搜索框的颜色-自定义的形状
        RelativeLayout searchLayout = findViewById(R.id.rl_search);   //输入框
        ShapeHelper.getInstance().setRectRoundBg(searchLayout, Color.parseColor("#33FFFFFF"), ConvertUtils.dp2px(51));
        if (goodsData != null) goodsData.clear();
        currentPage = 1;
        refreshFlag = 0;
        // Without clearing the no-more-data flag, a list that had reached its end before would not
        // load more after the reload.
        mSmartRefreshLayout.setNoMoreData(false);
        getShopInfo();//获取顶部的数据
    }

    private void initListener() {
        addClickListener(
                R.id.iv_back, R.id.rl_collect, R.id.iv_item_style, R.id.rl_shop_info, R.id.tv_general_sort,
                R.id.rl_sales, R.id.rl_evalute, R.id.et_search, R.id.iv_search_icon, R.id.rl_more);
        // Shows the second poster while content moves up and at the bottom, and hides it while
        // moving down and at the top.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MyLogUtils.e("滚动的距离......", String.valueOf(oldScrollY));
                // scrollY rising above oldScrollY means the user is dragging content up, toward
                // the end of the page.
                if (scrollY > oldScrollY) {
                    MyLogUtils.e("=====", "下滑...scrollY...." + scrollY + "oldScrollY..." + oldScrollY);
                    iv_shop_poster2.setVisibility(View.VISIBLE);
                }
                if (scrollY < oldScrollY) {
                    iv_shop_poster2.setVisibility(View.GONE);
                    MyLogUtils.e("=====", "上滑...scrollY...." + scrollY + "oldScrollY..." + oldScrollY);
                }
                // Checked after the direction tests, so reaching the top hides the poster even if
                // an earlier branch showed it.
                if (scrollY == 0) {
                    MyLogUtils.e("=====", "滑倒顶部...." + oldScrollY);
                    iv_shop_poster2.setVisibility(View.GONE);
                }
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height; for example a 2400px child in a 1600px view is at the bottom when
                // scrollY is 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    MyLogUtils.e("=====", "滑倒底部...scrollY..." + scrollY + "oldScrollY..." + oldScrollY);
                    iv_shop_poster2.setVisibility(View.VISIBLE);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current sort fields, so the next page comes back in the same order as
                // the pages already shown.
                currentPage += 1;
                refreshFlag = 20;
                getAllGoods();
            }
        });
    }

    /**
     * 类说明：获取店铺的详情
     */
    private void getShopInfo() {
        // An absent shopId is sent as the result of notNullStr instead of null.
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.notNullStr(shopId));
        OrdinaryShopInfoApi api = new OrdinaryShopInfoApi(map);
        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A parse failure is only printed, so the goods request below still runs and the
                // header keeps its earlier content.
                try {
                    OrdinaryShopInfoBean.DataBean dataAsBean = bean.getDataAsBean(OrdinaryShopInfoBean.DataBean.class);
                    if (dataAsBean != null) {
                        setShopInfoData(dataAsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Goods are fetched only after shop info returns, on success and on error
                // alike; follow status is queried only on success.
                getAllGoods();
                getFollowStatus();
            }

            @Override
            public void onError(ApiException error) {
                // On error the header stays unfilled and follow status is not queried, but goods
                // still load so the list is not left empty.
                getAllGoods();
            }
        });
    }

    /**
     * 类说明：判断当前店铺的收藏状态
     */
    private void getFollowStatus() {
        // Sets the button to followed only when result equals 1, otherwise to not followed; a null
        // parsed body leaves the button as it was, and errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", StringUtils.notNullStr(shopId));
        ShopCollectStatusApi api = new ShopCollectStatusApi(map);
        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                FollowStatusBean followStatus = JsonUtils.fromJson(bean.getData(), FollowStatusBean.class);
                if (followStatus != null) {
                    if (followStatus.getResult() == 1) {//已收藏
                        CollectStateUtils.getInstance().setCollectState(obtainBaseActivity(), rl_collect, true, iv_add_icon, tv_collect_status);
                    } else {
                        CollectStateUtils.getInstance().setCollectState(obtainBaseActivity(), rl_collect, false, iv_add_icon, tv_collect_status);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 类说明：获取当前店铺的所有的商品
     */
    private void getAllGoods() {
        // Builds the request from shared fields: shop id, a fixed page size of 10, the current
        // page and the optional sort pair.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", StringUtils.notNullStr(shopId));
        map.put("pageSize", "10");
        map.put("page", String.valueOf(currentPage));
        map.put("is_point_goods", "-1");
        //排序 字段
        if (orderByStr != null && orderByStr.length() > 0) {
            map.put("order_by", orderByStr);
        }
        //升序 降序
        if (sortFlagStr != null && sortFlagStr.length() > 0) {
            map.put("sort", sortFlagStr);
        }
        ShopGoodsListApi api = new ShopGoodsListApi(map);
        // Captured by the callback; for example, a sales click during a load-more makes seq 5 the
        // load-more and seq 6 the sort, so when seq 5 returns late it only finishes the footer and
        // does not mix old rows into the newly sorted list.
        final int requestSeq = ++goodsRequestSeq;
        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Dismissed before the staleness check, so the loading page closes on the first
                // response of any kind.
                LoadingHelper.getInstance().dismissLoading(rl_loading);//关闭加载页
                if (requestSeq != goodsRequestSeq) {
                    // A stale reply still finishes the footer animation, so a load-more started
                    // before a reset does not leave the spinner running.
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                ShopAllGoodsBean.ListBean dataAsBean = bean.getDataAsBean(ShopAllGoodsBean.ListBean.class);
                // When the response has no data object, the loading page is closed and the
                // load-more state is finished as for an empty page.
                if (dataAsBean != null) {
                    singlePageData = dataAsBean.getData();//赋值
                    if (singlePageData != null) {
                        // Appends rather than replaces; earlier pages stay in the list until a
                        // reset clears it.
                        goodsData.addAll(singlePageData);
                        if (!isGrid) {//当前是list样式
                            // The layout manager and adapter are rebuilt for the full list on
                            // every page, matching the current isGrid setting.
                            RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
                            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
                        } else {
                            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                            goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
                        }
                        mRecyclerView.setAdapter(goodsAdapter);
                        // Given the page just received, so the helper can decide from its size and
                        // refreshFlag whether more data may follow.
                        SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, singlePageData);
                    } else {
                        // A missing list is handed on as an empty page, which settles the load
                        // state the same way as a page with no rows.
                        SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, new ArrayList());
                    }
                } else {
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, new ArrayList());
                }
            }

            @Override
            public void onError(ApiException error) {
                LoadingHelper.getInstance().dismissLoading(rl_loading);//关闭加载页
                if (requestSeq != goodsRequestSeq) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // Errors are treated as an empty page for the load state; rows already shown are
                // kept.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, new ArrayList());
            }
        });
    }

    /**
     * 类说明：填充店铺的信息
     */
    private void setShopInfoData(OrdinaryShopInfoBean.DataBean data) {
        if (data != null) {
            // Stored for showMenu, which hands it to the popup together with shopId.
            shopName = StringUtils.notNullStr(data.getShop_name());
            StringUtils.setNotNullText(tv_shop_name, data.getShop_name());//店铺名字
            NetImageUtils.loadRoundImage(iv_shop_logo, data.getLogo(), 8, R.mipmap.offline_placeholder_store_1);
            OrdinaryShopInfoBean.DataBean.StatsBean stats = data.getStats();
            if (stats != null) {
                // The follower count is shown through formatToWan; when stats are absent the
                // previous text is kept.
                StringUtils.setNotNullText(tv_collect_number, StringUtils.formatToWan(stats.getCollect_num()));
            }
            String posterUrl = StringUtils.notNullStr(data.getApp_shop_poster());
            // A poster value without "http" is treated as a relative path and formatted into a
            // fixed attachment base address before loading.
            if (!posterUrl.contains("http")) {//补全其uri
                posterUrl = String.format("http://cdn.mall.example/attachment/%s", posterUrl);
            }
            NetImageUtils.loadBannerImage(posterUrl, iv_shop_poster);
            // Both poster views load the same image so the scroll-toggled copy matches the header.
            NetImageUtils.loadBannerImage(posterUrl, iv_shop_poster2);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Runs after super.onClick, so the base class sees every click while repeated rapid clicks
        // stop here.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (viewId == R.id.iv_back) {
            getLifecycleActivity().finish();
        } else if (viewId == R.id.rl_more) {//显示菜单
            showMenu();
        } else if (viewId == R.id.rl_collect) {//收藏
            // The current state is read from the button's label text; true is passed when the shop
            // is shown as followed, false otherwise, and the utility gets the count view to update
            // it.
            if ("已关注".equals(tv_collect_status.getText().toString())) {
                CollectStateUtils.getInstance().doShopCollect(obtainBaseActivity(), true, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            } else {
                CollectStateUtils.getInstance().doShopCollect(obtainBaseActivity(), false, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            }
        } else if (viewId == R.id.iv_item_style) {//点击切换item样式
            // Switching layout rebuilds the adapter over the same goodsData, so rows already
            // loaded are kept and no request is sent.
            if (!isGrid) {
                isGrid = true;
                iv_item_style.setImageResource(R.mipmap.home_grid_item_icon);
                RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
                goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_grid_ordinary_shop_goods);
                mRecyclerView.setAdapter(goodsAdapter);
            } else {
                isGrid = false;
                iv_item_style.setImageResource(R.mipmap.home_single_item_icon);
                RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
                goodsAdapter = new OrdinaryShopGoodsAdapter(goodsData, R.layout.home_item_single_ordinary_shop_goods);
                mRecyclerView.setAdapter(goodsAdapter);
            }
        } else if (viewId == R.id.rl_shop_info) {//查看店铺详情
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", StringUtils.notNullStr(shopId));
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://home/normal_shop_detail_info", bundle);
        } else if (viewId == R.id.tv_general_sort) {//默认排序
            // clearState empties both sort fields, so this reload asks for page 1 in the default
            // order; both direction flags are reset so the next sort click starts at descending.
            isSalesDown = false;
            isScoreDown = false;
            clearState();
            tv_general_sort.setTextColor(getResources().getColor(R.color.text_F24724));
            getAllGoods();
        } else if (viewId == R.id.rl_sales) {//销量排序

            // clearState clears the list and sort fields first, then this branch sets the sales
            // order; the score flag is reset so a later score click starts at descending.
            clearState();//先清除上次的状态
            isScoreDown = false;
            orderByStr = "sales";//字段-销量
            tv_sales_sort.setTextColor(getResources().getColor(R.color.text_F24724));
            // The first click sends desc and marks it; the next sends asc. For example three
            // clicks give desc, asc, desc.
            if (!isSalesDown) {//当前是升序
                isSalesDown = true;
                sortFlagStr = "desc";
                iv_sales_down.setImageResource(R.mipmap.home_selected_down_icon);
                iv_sales_up.setImageResource(R.mipmap.home_default_up_icon);
            } else {//当前是降序
                isSalesDown = false;
                sortFlagStr = "asc";
                iv_sales_down.setImageResource(R.mipmap.home_default_down_icon);
                iv_sales_up.setImageResource(R.mipmap.home_selected_up_icon);
            }
            getAllGoods();
        } else if (viewId == R.id.rl_evalute) {//评分排序
            // Same flow as sales with the score field; the sales flag is cleared so switching
            // between sorts always starts at descending.
            clearState();//先清除上次的状态
            isSalesDown = false;
            orderByStr = "score";//字段-评分
            tv_evaluate_score.setTextColor(getResources().getColor(R.color.text_F24724));
            if (!isScoreDown) {//当前是升序
                isScoreDown = true;
                sortFlagStr = "desc";
                iv_score_down.setImageResource(R.mipmap.home_selected_down_icon);
                iv_score_up.setImageResource(R.mipmap.home_default_up_icon);
            } else {//当前是降序
                isScoreDown = false;
                sortFlagStr = "asc";
                iv_score_down.setImageResource(R.mipmap.home_default_down_icon);
                iv_score_up.setImageResource(R.mipmap.home_selected_up_icon);
            }
            getAllGoods();
        } else if (viewId == R.id.et_search || viewId == R.id.iv_search_icon) {//去搜索
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", shopId);
            UIRouterUtils.openRouterUri(requireActivity(), "xblife://home/shop_search", bundle);
        }
    }

    /**
     * Puts paging back to page 1, clears the sort fields and the accumulated list, and resets
     * every sort label color and arrow icon; each caller sets its own sort after calling this.
     */
    private void clearState() {
        currentPage = 1;
        refreshFlag = 0;
        // Needed so a list that hit its end under the old order can load more pages under the new
        // one.
        mSmartRefreshLayout.setNoMoreData(false);
        orderByStr = "";
        sortFlagStr = "";
        if (goodsData != null) goodsData.clear();
        tv_general_sort.setTextColor(getResources().getColor(R.color.text_333333));
        tv_sales_sort.setTextColor(getResources().getColor(R.color.text_333333));
        tv_evaluate_score.setTextColor(getResources().getColor(R.color.text_333333));

        iv_sales_down.setImageResource(R.mipmap.home_default_down_icon);
        iv_sales_up.setImageResource(R.mipmap.home_default_up_icon);
        iv_score_down.setImageResource(R.mipmap.home_default_down_icon);
        iv_score_up.setImageResource(R.mipmap.home_default_up_icon);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the subscribe in onViewCreated so no event reaches views that are gone.
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * 类说明：执行关注 取消关注 之后的事件监听
     */
    @Override
    public void onEvent(CommonEvent event) {
        // Only follow operations trigger a reload, and then only of the follow status, not the
        // header count or goods.
        if (event != null) {
            if (event.getType() == EventType.FOLLOW_SHOP_OPERATE) {//收藏状态
                getFollowStatus();
            }
        }
    }

    /**
     * 类说明：展示右上角的菜单
     */
    private void showMenu() {
        // A new popup is built on every click, so it always gets the latest shopName filled in by
        // setShopInfoData.
        menuPopup = new ShowMenuPopuUtils(obtainBaseActivity(), shopId, shopName);
        menuPopup.setWidth(AppUiUtils.dip2Px(activity, 129));
        menuPopup.setAnimationStyle(R.style.PopupAnimation);
        //顶部状态栏的高度 + 固定的偏移量
        int yOffset = BarUtils.getStatusBarHeight() + 108;
        int dp2px = ConvertUtils.dp2px(7);
        menuPopup.showAtLocation(rl_top, Gravity.END | Gravity.TOP, dp2px, yOffset);
    }
}
