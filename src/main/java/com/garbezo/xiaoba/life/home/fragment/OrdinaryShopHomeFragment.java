/*
 * Shows one shop's home page: a header with shop info and follow state, a slide banner, a notice
 * ticker, free-shipping and full-reduction activity rows with live countdowns, and a two-column
 * goods grid that loads more pages on demand. Loading runs as a chain of callbacks. The shop-info
 * request, on success, starts the follow-status request, and on either outcome it starts the
 * free-shipping request. That request on either outcome starts the full-reduction request, which
 * on either outcome loads the first goods page. reloadShopFromFirstPage resets the shared paging
 * state (currentPage, refreshFlag, mData) before restarting the chain, and when an activity
 * countdown ends it triggers the same reload.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShowMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.ShopFullFreePosterNewAdapter;
import com.garbezo.xiaoba.life.home.adapter.ShopFullReduceGoodsNewAdapter;
import com.garbezo.xiaoba.life.home.adapter.ShopMayLikeGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.FullReduceGoodsApi;
import com.garbezo.xiaoba.life.home.api.OrdinaryShopInfoApi;
import com.garbezo.xiaoba.life.home.api.ShopCollectStatusApi;
import com.garbezo.xiaoba.life.home.api.ShopFreePosterGoodsApi;
import com.garbezo.xiaoba.life.home.api.ShopNoticeApi;
import com.garbezo.xiaoba.life.home.api.ShopRecommendGoodsApi;
import com.garbezo.xiaoba.life.home.bean.FollowStatusBean;
import com.garbezo.xiaoba.life.home.bean.FreePosterGoodsBean;
import com.garbezo.xiaoba.life.home.bean.FullReduceGoodsBean;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopGoodsBean;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopInfoBean;
import com.garbezo.xiaoba.life.home.bean.ShopNoticeBean;
import com.garbezo.xiaoba.life.home.util.CollectStateUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.garbezo.xiaoba.life.widget.NoticeSwitcherView;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 普通商家首页
 */
public class OrdinaryShopHomeFragment extends BaseFragment
    implements GradationScrollView.ScrollViewListener, NoticeSwitcherView.OnItemClickListener, EventListener<CommonEvent> {

    /**
     * Read once from the "shopId" argument in onViewCreated and may stay null. Most requests and
     * bundles wrap it in StringUtils.notNullStr, but the search bundle and the adapters receive it
     * as is.
     */
    private String shopId;
    /**
     * Set only by setShopInfoData. showMenu passes it to the popup, so a menu opened before shop
     * info arrives gets the initial null.
     */
    private String shopName;
    private MyRecyclerView mayLikeRecyclerView;
    /**
     * One-based goods page index. It is incremented before each load-more request and rolled back
     * in onError when above 1. For example, a failed page 2 returns it to 1, so the next swipe
     * asks for page 2 again.
     */
    private int currentPage = 1;
    /**
     * Passed to SmartRefreshHelper.setRefreshLoadState with each goods page. It is 0 for loads
     * that start from page 1.
     */
    private int refreshFlag = 0;
    private ShopMayLikeGoodsAdapter mayLikeGoodsAdapter;
    /**
     * The same list instance is handed to the adapter in initViews. Each goods response appends to
     * it, and only reloadShopFromFirstPage empties it.
     */
    private List<OrdinaryShopGoodsBean.ListBean.DataBean> mData = new ArrayList<>();
    private MyRecyclerView freePosterRecyclerView, reduceRecyclerView;
    private CommonBanner mTopBanner;
    private LinearLayout ll_top;
    private GradationScrollView mScrollView;
    private ImageView iv_shop_logo, iv_add_icon, iv_up_to_top, iv_shop_poster,
        iv_shop_poster2;
    private TextView tv_shop_name, tv_collect_number, tv_full_reduce_money, tv_collect_status;
    private TextView tv_full_reduce_limit_money, tv_full_reduce_days, tv_full_reduce_hours,
        tv_full_reduce_minutes, tv_full_reduce_seconds, tv_full_free_poster_money;
    private TextView tv_free_poster_days, tv_free_poster_hours,
        tv_free_poster_minutes, tv_free_poster_seconds;
    private RelativeLayout rl_more, rl_top, rl_collect, rl_loading;
    private SmartRefreshLayout mSmartRefreshLayout;
    private NoticeSwitcherView shop_notice_switcherview;
    private View rl_notice_switcher, ll_reduce_activity, ll_free_poster_activity;
    /**
     * Holds at most one live timer of each kind. A new activity response cancels the previous
     * timer before replacing it, and onDestroy cancels both.
     */
    private MyCountDownTimer freePosterTimer, fullReduceTimer;
    /**
     * Rebuilt on every showMenu call; only the latest instance is kept.
     */
    private ShowMenuPopuUtils menuPopup;

    @Override
    protected int getLayoutRes() {
        // The layout must contain every id looked up in initViews and registered in
        // registerListener, or findViewById returns null and later calls fail.
        return R.layout.home_fragment_ordinary_shop;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces a shared no-more-data footer text through a static helper; onDestroy restores
        // it with resetNoMoreTips.
        SmartRefreshHelper.setLoadNoMoreTips("-------- 别拉了,小巴也是有底线的 --------");
        // Subscription paired with the unsubscribe in onDestroy. While subscribed, onEvent can
        // refetch the follow status at any time.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Without arguments shopId stays null, and the requests then send the value
        // StringUtils.notNullStr returns for null.
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        // 初始化view
        initViews();
        // 注册监听
        registerListener();
        // 获取商铺信息
        getShopInfo();
        // 获取商家公告
        getShopNotice();
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        // Every start resets paging and reruns the whole chain from shop info, so the goods grid
        // is refetched from page 1 in addition to the initial load from onViewCreated.
        reloadShopFromFirstPage();
    }

    /**
     * Clearing mData is required because httpGoodsData appends to it instead of replacing it.
     * Resetting refreshFlag to 0 marks the next goods load as a first-page load, and
     * setNoMoreData(false) lets load-more run again after an earlier no-more-data state.
     */
    private void reloadShopFromFirstPage() {
        if (mData != null) {
            mData.clear();
        }
        currentPage = 1;
        refreshFlag = 0;
        mSmartRefreshLayout.setNoMoreData(false);
        // Restarts the chain at shop info. The free-shipping, full-reduction and goods requests
        // follow from its callbacks, so one call here reloads everything except the notice.
        getShopInfo();
    }

    /**
     * Binds every view field and sets the initial looks. It must run before registerListener and
     * before any request callback, because those use the fields assigned here.
     */
    private void initViews() {
        rl_loading = findViewById(R.id.rl_loading);
        rl_top = findViewById(R.id.rl_top);
        rl_more = findViewById(R.id.rl_more);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        // The loading overlay shown here is dismissed only in httpGoodsData's callbacks, so it
        // stays up until the whole chain reaches the goods request.
        LoadingHelper.getInstance().showLoading(iv_loading, rl_loading);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        iv_shop_logo = findViewById(R.id.iv_shop_logo);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_collect_number = findViewById(R.id.tv_collect_number);
        tv_full_reduce_limit_money = findViewById(R.id.tv_full_reduce_limit_money);
        tv_full_reduce_days = findViewById(R.id.tv_full_reduce_days);
        tv_full_reduce_hours = findViewById(R.id.tv_full_reduce_hours);
        tv_full_reduce_minutes = findViewById(R.id.tv_full_reduce_minutes);
        tv_full_reduce_seconds = findViewById(R.id.tv_full_reduce_seconds);
        tv_full_reduce_money = findViewById(R.id.tv_full_reduce_money);
        tv_full_free_poster_money = findViewById(R.id.tv_full_free_poster_money);
        tv_free_poster_days = findViewById(R.id.tv_free_poster_days);
        tv_free_poster_hours = findViewById(R.id.tv_free_poster_hours);
        tv_free_poster_minutes = findViewById(R.id.tv_free_poster_minutes);
        tv_free_poster_seconds = findViewById(R.id.tv_free_poster_seconds);
        rl_notice_switcher = findViewById(R.id.rl_notice_switcher);
        ll_reduce_activity = findViewById(R.id.ll_reduce_activity);
        ll_free_poster_activity = findViewById(R.id.ll_free_poster_activity);
        // 搜索条圆角背景
        RelativeLayout rl_search = findViewById(R.id.rl_search);
        // Rounded background for the search bar with a 51 dp radius converted to pixels; on a
        // density-2 screen that is 102 px.
        ShapeHelper.getInstance().setRectRoundBg(
            rl_search, Color.parseColor("#33FFFFFF"), ConvertUtils.dp2px(51));
        // 顶部渐变色背景
        RelativeLayout rl_top_content = findViewById(R.id.rl_top_content);
        // Gradient background drawn top to bottom between the two given colors, with a corner
        // radius of 0.
        ShapeHelper.getInstance().setRectGradientRoundBg(
            rl_top_content, Color.parseColor("#1D1E1F"), Color.parseColor("#001D1E1F"),
            0, GradientDrawable.Orientation.TOP_BOTTOM);
        rl_collect = findViewById(R.id.rl_collect);
        iv_add_icon = findViewById(R.id.iv_add_icon);
        tv_collect_status = findViewById(R.id.tv_collect_status);
        // The follow button starts in the unfollowed state until getFollowStatus answers.
        CollectStateUtils.getInstance().setCollectState(requireContext(), rl_collect, false, iv_add_icon, tv_collect_status);
        mTopBanner = findViewById(R.id.mTopBanner);
        AppUiUtils.setBannerHeight(requireContext(), mTopBanner, 0.333);
        reduceRecyclerView = findViewById(R.id.reduce_recyclerview);
        freePosterRecyclerView = findViewById(R.id.free_poster_recyclerview);
        // Both activity lists scroll horizontally; their adapters are set later by the activity
        // request callbacks.
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.HORIZONTAL, reduceRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.HORIZONTAL, freePosterRecyclerView);
        mayLikeRecyclerView = findViewById(R.id.may_like_recyclerview);
        ll_top = findViewById(R.id.ll_top);
        rl_more.setVisibility(View.VISIBLE);
        iv_shop_poster = findViewById(R.id.iv_shop_poster);
        iv_shop_poster2 = findViewById(R.id.iv_shop_poster2);
        // Pushes the header content down by the status bar height so it sits below the status bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        AppUiUtils.setBannerImageHeight(requireActivity(), iv_shop_poster, 0.267);
        shop_notice_switcherview = findViewById(R.id.shop_notice_switcherview);
        // 取消recyclerview的焦点
        reduceRecyclerView.setFocusableInTouchMode(false);
        freePosterRecyclerView.setFocusableInTouchMode(false);
        mayLikeRecyclerView.setFocusableInTouchMode(false);
        iv_up_to_top = findViewById(R.id.iv_up_to_top);
        mScrollView = findViewById(R.id.mScrollView);
        // Scroll events from this view drive onScrollChanged, which toggles the second poster and
        // the back-to-top button.
        mScrollView.setScrollViewListener(this);
        // Two-column staggered grid for the goods pages.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mayLikeRecyclerView, 2);
        // The adapter is built over mData itself, so clearing mData in a reload also affects the
        // list this adapter was given.
        mayLikeGoodsAdapter = new ShopMayLikeGoodsAdapter(mData);
        mayLikeRecyclerView.setAdapter(mayLikeGoodsAdapter);
    }

    private void registerListener() {
        // Taps on these ids reach onClick, which compares the view id against each one.
        addClickListener(R.id.iv_back, R.id.rl_collect, R.id.iv_up_to_top,
            R.id.rl_shop_info, R.id.ll_reduce_activity, R.id.ll_free_poster_activity,
            R.id.et_search, R.id.iv_search_icon, R.id.rl_more);
        // Pull-to-refresh is turned off. Fresh data comes only through onFragmentStart or a
        // countdown finishing, and the footer only loads further pages.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes it if the request fails.
                currentPage++;
                // refreshFlag is set to 20 only here; a reload from page 1 sets it back to 0.
                refreshFlag = 20;
                httpGoodsData();
            }
        });
    }

    /**
     * 请求商品数据
     */
    private void httpGoodsData() {
        Map<String, String> params = new HashMap<>();
        // The shop id travels as "shop_id" here, while the shop-info request uses "id" and the
        // notice request uses "store_id".
        params.put("shop_id", StringUtils.notNullStr(shopId));
        // Fixed page size of 10. After the first page, the third load-more sends page 4.
        params.put("pageSize", "10");
        params.put("page", String.valueOf(currentPage));
        ShopRecommendGoodsApi shopRecommendGoodsApi = new ShopRecommendGoodsApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), shopRecommendGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The overlay is dismissed on both outcomes, since this request ends the loading
                // chain.
                LoadingHelper.getInstance().dismissLoading(rl_loading);
                try {
                    // A parse or runtime failure anywhere in this block goes to the catch below,
                    // which ends the load-more as failed.
                    OrdinaryShopGoodsBean.ListBean bean1 = bean.getDataAsBean(OrdinaryShopGoodsBean.ListBean.class);
                    if (bean1 != null) {
                        List<OrdinaryShopGoodsBean.ListBean.DataBean> nData = bean1.getList();
                        mData.addAll(nData);
                        // Creates the adapter over mData and attaches it if none exists yet.
                        if (mayLikeGoodsAdapter == null) {
                            mayLikeGoodsAdapter = new ShopMayLikeGoodsAdapter(mData);
                            mayLikeRecyclerView.setAdapter(mayLikeGoodsAdapter);
                        }
                        // The first page replaces the adapter's contents and later pages are
                        // appended; currentPage is what picks the branch.
                        if (currentPage == 1) {
                            mayLikeGoodsAdapter.setNewData(nData);
                        } else {
                            mayLikeGoodsAdapter.addData(nData);
                        }
                        // Passes refreshFlag and this page's items to the helper that settles the
                        // footer's loading state.
                        SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, nData);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息..", e.toString());
                    // Ends the load-more as unsuccessful; unlike onError, currentPage is not
                    // rolled back on this path.
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(ApiException error) {
                LoadingHelper.getInstance().dismissLoading(rl_loading);
                // Only pages after the first are rolled back, so the index never drops below 1 and
                // a retry asks for the same page again.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Stops the footer's loading spinner with a failed result.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 获取商铺信息
     */
    private void getShopInfo() {
        Map<String, String> params = new HashMap<>();
        // Requests the shop header data. The response callbacks also drive the next steps of the
        // loading chain.
        params.put("id", StringUtils.notNullStr(shopId));
        OrdinaryShopInfoApi ordinaryShopInfoApi = new OrdinaryShopInfoApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), ordinaryShopInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Parses the data payload and fills the header. Exceptions are logged and the
                    // chain still continues.
                    OrdinaryShopInfoBean.DataBean bean1 = bean.getDataAsBean(OrdinaryShopInfoBean.DataBean.class);
                    if (bean1 != null) {
                        setShopInfoData(bean1);
                    }
                } catch (Exception e) {
                    // A parse failure is logged only; the two requests below still run.
                    MyLogUtils.e("异常信息..", e.toString());
                }
                // 获取包邮和满减活动
                getShopFreePosterGoods();
                // 获取关注状态
                getFollowStatus();
            }

            // On failure only the activity chain continues; the follow status is not fetched on
            // this path.
            @Override
            public void onError(ApiException error) {
                // 获取包邮和满减活动
                getShopFreePosterGoods();
            }
        });
    }

    /**
     * 获取商家公告
     */
    private void getShopNotice() {
        Map<String, String> params = new HashMap<>();
        // Sends a fixed "type" value along with the shop id under the "store_id" key.
        params.put("type", "1");
        params.put("store_id", StringUtils.notNullStr(shopId));
        ShopNoticeApi shopNoticeApi = new ShopNoticeApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), shopNoticeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // When the payload parses to null, showNoticeContent is not called, so the ticker
                // gets no text list from this request.
                ShopNoticeBean bean1 = JsonUtils.fromJson(bean.getData(), ShopNoticeBean.class);
                if (bean1 != null) {
                    showNoticeContent(bean1.getContent());
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取收藏状态
     */
    private void getFollowStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", StringUtils.notNullStr(shopId));
        ShopCollectStatusApi shopCollectStatusApi = new ShopCollectStatusApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), shopCollectStatusApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                FollowStatusBean bean1 = JsonUtils.fromJson(bean.getData(), FollowStatusBean.class);
                if (bean1 != null) {
                    // A result of exactly 1 sets the followed look; any other value sets the
                    // unfollowed look.
                    if (bean1.getResult() == 1) {
                        CollectStateUtils.getInstance().setCollectState(obtainBaseActivity(),
                            rl_collect, true, iv_add_icon, tv_collect_status);
                    } else {
                        CollectStateUtils.getInstance().setCollectState(obtainBaseActivity(),
                            rl_collect, false, iv_add_icon, tv_collect_status);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取店铺免邮活动
     */
    private void getShopFreePosterGoods() {
        // Loads the free-shipping activity and its goods, then always continues to the
        // full-reduction request.
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", StringUtils.notNullStr(shopId));
        ShopFreePosterGoodsApi shopFreePosterGoodsApi = new ShopFreePosterGoodsApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), shopFreePosterGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Everything below runs inside the try, so a parse failure skips straight to
                    // the full-reduction request.
                    FreePosterGoodsBean.DataBean bean1 = bean.getDataAsBean(FreePosterGoodsBean.DataBean.class);
                    if (bean1 != null) {
                        FreePosterGoodsBean.DataBean.ActivityBean activityBean = bean1.getActivity();
                        if (activityBean != null) {
                            // The requirement amount is written before the expiry check, so the
                            // label is filled even when the row ends up hidden.
                            StringUtils.setNotNullText(tv_full_free_poster_money, activityBean.getAmount_requirements());
                            // Remaining milliseconds until the activity ends. If it ends one day
                            // and 30 seconds from now, this is 86,430,000, so the row is shown and
                            // the countdown starts from that value. An end time already past gives
                            // a value of 0 or less, and the row is hidden.
                            long endTimeMills = MyDateUtils.getTimeMills(activityBean.getEnd_time()) - System.currentTimeMillis();
                            MyLogUtils.e("活动差值毫秒值..." + endTimeMills);
                            if (endTimeMills > 0) {
                                ll_free_poster_activity.setVisibility(View.VISIBLE);
                                // Cancelling first keeps a reload from leaving two timers writing
                                // to the same four text views.
                                if (freePosterTimer != null) {
                                    freePosterTimer.cancel();
                                }
                                // Ticks every 1000 ms. Each tick's remaining value is split into
                                // the day, hour, minute and second views by MyDateUtils.
                                freePosterTimer = new MyCountDownTimer(endTimeMills, 1000,
                                    new MyCountDownTimer.Callback() {
                                        @Override
                                        public void onTick(long remainSeconds) {
                                            MyDateUtils.setDayHoursMinutesSeconds(
                                                remainSeconds, tv_free_poster_days, tv_free_poster_hours,
                                                tv_free_poster_minutes, tv_free_poster_seconds);
                                        }

                                        // When the activity expires, the whole chain reloads. The
                                        // refetched activity then has an end time already past,
                                        // which hides the row.
                                        @Override
                                        public void onFinish() {
                                            // 计时结束重新设置商铺信息
                                            reloadShopFromFirstPage();
                                        }
                                    });
                                freePosterTimer.start();
                            } else {
                                ll_free_poster_activity.setVisibility(View.GONE);
                            }
                        } else {
                            ll_free_poster_activity.setVisibility(View.GONE);
                        }
                        // The goods adapter is replaced on every successful parse, even when the
                        // activity row is hidden.
                        List<FreePosterGoodsBean.DataBean.GoodsBean> goodsBeans = bean1.getGoods();
                        ShopFullFreePosterNewAdapter freePosterNewAdapter =
                            new ShopFullFreePosterNewAdapter(requireContext(), goodsBeans);
                        // The adapter receives the raw shopId, not the notNullStr form.
                        freePosterNewAdapter.setmShopId(shopId);
                        freePosterRecyclerView.setAdapter(freePosterNewAdapter);
                    } else {
                        // A null payload hides the activity row and leaves the previous goods
                        // adapter in place.
                        ll_free_poster_activity.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("异常信息..", e.toString());
                }
                // 获取满减
                getShopFullReduceGoods();
            }

            // A failed request still moves the chain on, so the goods grid loads regardless of
            // this activity.
            @Override
            public void onError(ApiException error) {
                // 获取满减
                getShopFullReduceGoods();
            }
        });
    }

    /**
     * 获取店铺的满减商品
     */
    private void getShopFullReduceGoods() {
        // Loads the full-reduction activity, its goods and its first spending rule, then always
        // continues to the goods request.
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", StringUtils.notNullStr(shopId));
        FullReduceGoodsApi fullReduceGoodsApi = new FullReduceGoodsApi(params);
        HttpUtils.doHttp(obtainBaseActivity(), fullReduceGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    FullReduceGoodsBean.DataBean bean1 = bean.getDataAsBean(FullReduceGoodsBean.DataBean.class);
                    if (bean1 != null) {
                        FullReduceGoodsBean.DataBean.ActivityBean activityBean = bean1.getActivity();
                        if (activityBean != null) {
                            // Same remaining-time rule as the free-shipping activity: a positive
                            // value shows the row and starts a countdown, and anything else hides
                            // it.
                            long endTimeMills = MyDateUtils.getTimeMills(activityBean.getEnd_time()) - System.currentTimeMillis();
                            MyLogUtils.e("活动差值毫秒值..." + endTimeMills);
                            if (endTimeMills > 0) {
                                ll_reduce_activity.setVisibility(View.VISIBLE);
                                // Replaces any running full-reduction timer so only one updates
                                // these views.
                                if (fullReduceTimer != null) {
                                    fullReduceTimer.cancel();
                                }
                                fullReduceTimer = new MyCountDownTimer(endTimeMills, 1000,
                                    new MyCountDownTimer.Callback() {
                                        @Override
                                        public void onTick(long remainSeconds) {
                                            MyDateUtils.setDayHoursMinutesSeconds(
                                                remainSeconds, tv_full_reduce_days, tv_full_reduce_hours,
                                                tv_full_reduce_minutes, tv_full_reduce_seconds);
                                        }

                                        // Expiry triggers a full reload, which re-evaluates this
                                        // activity against the current time.
                                        @Override
                                        public void onFinish() {
                                            // 计时结束重新设置商铺信息
                                            reloadShopFromFirstPage();
                                        }
                                    });
                                fullReduceTimer.start();
                            } else {
                                ll_reduce_activity.setVisibility(View.GONE);
                            }
                            // Unlike the free-shipping request, the goods adapter here is set only
                            // when an activity object is present, whether or not it has expired.
                            List<FullReduceGoodsBean.DataBean.GoodsBean> goodsBeans = bean1.getGoods();
                            // 设置商品适配器
                            ShopFullReduceGoodsNewAdapter fullReduceGoodsAdapter =
                                new ShopFullReduceGoodsNewAdapter(requireContext(), goodsBeans);
                            fullReduceGoodsAdapter.setmShopId(shopId);
                            reduceRecyclerView.setAdapter(fullReduceGoodsAdapter);
                            List<FullReduceGoodsBean.DataBean.ActivityBean.RequirementsBean> requirements =
                                activityBean.getRequirements();
                            // Only the first rule is shown. With rules spend 100 save 10 and spend
                            // 200 save 30, the labels read 100 and 10.
                            if (requirements != null && requirements.size() > 0) {
                                // 获取一个规则，满多少减多少
                                FullReduceGoodsBean.DataBean.ActivityBean.RequirementsBean requirementsBean =
                                    requirements.get(0);
                                // A null first rule leaves both labels with their previous text.
                                if (requirementsBean != null) {
                                    StringUtils.setNotNullText(tv_full_reduce_limit_money,
                                        requirementsBean.getAmount_requirements());
                                    StringUtils.setNotNullText(tv_full_reduce_money,
                                        requirementsBean.getDiscount_amount());
                                }
                            }
                        } else {
                            ll_reduce_activity.setVisibility(View.GONE);
                        }
                    } else {
                        ll_reduce_activity.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure above is logged, and the goods request still follows.
                    MyLogUtils.e("异常信息..", e.toString());
                }
                // 获取商品数据
                httpGoodsData();
            }

            // The chain always ends at the goods request, so the loading overlay is dismissed even
            // when this request fails.
            @Override
            public void onError(ApiException error) {
                // 获取商品数据
                httpGoodsData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker and banner animate only while the fragment is resumed; onPause stops them.
        if (shop_notice_switcherview != null) {
            shop_notice_switcherview.startAutoScroll();
        }
        if (mTopBanner != null) {
            mTopBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both animations while the fragment is paused; onResume restarts them.
        if (shop_notice_switcherview != null) {
            shop_notice_switcherview.stopAutoScroll();
        }
        if (mTopBanner != null) {
            mTopBanner.stopAutoPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, before the fast-repeat check below.
        super.onClick(v);
        int viewId = v.getId();
        // Fast repeated taps on the same view are ignored after the super call.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (viewId == R.id.iv_back) {
            // The activity may be null once the fragment is detached, so finishing is skipped
            // then.
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().finish();
            }
        } else if (viewId == R.id.rl_collect) {
            // 收藏和取消收藏
            String state = tv_collect_status.getText().toString();
            // The displayed label is the only follow state consulted. When it equals this literal,
            // true is passed, otherwise false. The count view is passed too so doShopCollect can
            // update it.
            if ("已关注".equals(state)) {
                CollectStateUtils.getInstance().doShopCollect(obtainBaseActivity(),
                    true, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            } else {
                CollectStateUtils.getInstance().doShopCollect(obtainBaseActivity(),
                    false, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            }
        } else if (viewId == R.id.iv_up_to_top) {
            // 回到顶部
            if (mScrollView != null) {
                // Jumping to the top also fires onScrollChanged with y 0, which hides this button
                // and the second poster.
                mScrollView.scrollTo(0, 0);
            }
        } else if (viewId == R.id.rl_shop_info) {
            // 查看商铺详情
            Bundle bundle = new Bundle();
            // The detail, full-reduction and free-shipping routes all receive the shop id under
            // the "shop_id" key.
            bundle.putString("shop_id", StringUtils.notNullStr(shopId));
            UIRouterUtils.openRouterUri(obtainBaseActivity(),
                "xblife://home/normal_shop_detail_info", bundle);
        } else if (viewId == R.id.ll_reduce_activity) {
            // 查看商铺满减
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", StringUtils.notNullStr(shopId));
            UIRouterUtils.openRouterUri(obtainBaseActivity(),
                "xblife://home/full_reduce", bundle);
        } else if (viewId == R.id.ll_free_poster_activity) {
            // 查看店铺满足包邮
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", StringUtils.notNullStr(shopId));
            UIRouterUtils.openRouterUri(obtainBaseActivity(),
                "xblife://home/full_mail", bundle);
        } else if (viewId == R.id.et_search || viewId == R.id.iv_search_icon) {
            // 搜索
            Bundle bundle = new Bundle();
            // Unlike the other routes, the search bundle gets shopId without notNullStr and uses
            // requireActivity as the context.
            bundle.putString("shop_id", shopId);
            UIRouterUtils.openRouterUri(requireActivity(),
                "xblife://home/shop_search", bundle);
        } else if (viewId == R.id.rl_more) {
            // 弹出菜单
            showMenu();
        }
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView,
                                int x, int y, int oldx, int oldy) {
        // The threshold is 96 dp in pixels. On a density-3 screen it is 288 px, so scrolling to y
        // 300 shows the second poster and y 200 hides it.
        if (y >= ConvertUtils.dp2px(96)) {
            // 显示背景
            iv_shop_poster2.setVisibility(View.VISIBLE);
        } else {
            // 隐藏背景
            iv_shop_poster2.setVisibility(View.GONE);
        }
        // The back-to-top button appears only after scrolling at least one full screen height. On
        // a 2340 px screen it shows from y 2340.
        if (y >= AppUiUtils.getScreenHeight(requireContext())) {
            // 显示回到顶部
            iv_up_to_top.setVisibility(View.VISIBLE);
        } else {
            // 隐藏回到顶部
            iv_up_to_top.setVisibility(View.GONE);
        }
    }

    /**
     * 设置店铺数据
     */
    private void setShopInfoData(OrdinaryShopInfoBean.DataBean bean1) {
        if (bean1 != null) {
            // Stored for the menu popup; a missing name becomes the notNullStr result.
            shopName = StringUtils.notNullStr(bean1.getShop_name());
            StringUtils.setNotNullText(tv_shop_name, bean1.getShop_name());
            // 加载网络图片
            NetImageUtils.display(iv_shop_logo, bean1.getLogo(), R.mipmap.offline_placeholder_store_1);
            // 收藏人数
            OrdinaryShopInfoBean.DataBean.StatsBean statsBean = bean1.getStats();
            if (statsBean != null) {
                // The follow count is formatted by formatToWan before display; with no stats the
                // label keeps its previous text.
                StringUtils.setNotNullText(tv_collect_number,
                    StringUtils.formatToWan(statsBean.getCollect_num()));
            }
            // 加载背景图
            String app_shop_poster = StringUtils.notNullStr(bean1.getApp_shop_poster());
            // Any poster path without "http" gets a fixed CDN prefix, so a relative path like
            // "a/b.jpg" is turned into a full address under that prefix.
            if (!app_shop_poster.contains("http")) {
                app_shop_poster = String.format("http://cdn.mall.example/attachment/%s", app_shop_poster);
            }
            // The same poster loads into both views; the second one is shown only after scrolling
            // past the 96 dp threshold.
            NetImageUtils.loadBannerImage(app_shop_poster, iv_shop_poster);
            // 顶部背景图
            NetImageUtils.loadBannerImage(app_shop_poster, iv_shop_poster2);
            // 轮播图
            List<OrdinaryShopInfoBean.DataBean.SlideBean> slideData = bean1.getSlide();
            // Images are collected in slide order, so a banner position indexes slideData directly
            // in the click handler.
            if (slideData != null && slideData.size() > 0) {
                List<String> imageData = new ArrayList<>();
                imageData.clear();
                for (int i = 0; i < slideData.size(); i++) {
                    imageData.add(slideData.get(i).getImage());
                }
                // Visibility is set back to visible because an earlier response with no slides may
                // have hidden the banner.
                mTopBanner.setVisibility(View.VISIBLE);
                mTopBanner.setIndicatorGravity(8);
                mTopBanner.setIndicatorMargin(52);
                mTopBanner.setCornerSize(10);
                // 轮播图点击监听
                mTopBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes the slideData list captured when this listener was
                        // set.
                        OrdinaryShopInfoBean.DataBean.SlideBean slideBean = slideData.get(position);
                        if (slideBean != null) {
                            // 路由类型
                            int route_type = slideBean.getRoute_type();
                            // Only route types 1 to 4 open a page; any other value makes the tap
                            // do nothing.
                            if (route_type == 1) {
                                // 商品
                                MyRouterUtils.openGoodsDetail(requireContext(),
                                    "0", String.valueOf(slideBean.getGoods_id()));
                            } else if (route_type == 2) {
                                // 满减
                                Bundle bundle = new Bundle();
                                // Uses the slide's own shop id, not the fragment's shopId.
                                bundle.putString("shop_id", String.valueOf(slideBean.getShop_id()));
                                UIRouterUtils.openRouterUri(obtainBaseActivity(),
                                    "xblife://home/full_reduce", bundle);
                            } else if (route_type == 3) {
                                // 包邮
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_id", String.valueOf(slideBean.getShop_id()));
                                UIRouterUtils.openRouterUri(obtainBaseActivity(),
                                    "xblife://home/full_mail", bundle);
                            } else if (route_type == 4) {
                                // 商品分类
                                Bundle bundle = new Bundle();
                                // The category route needs both the category id and the shop id
                                // from the slide.
                                bundle.putString("category_id", String.valueOf(slideBean.getCustom_goods_category_id()));
                                bundle.putString("shop_id", String.valueOf(slideBean.getShop_id()));
                                // This route uses the inherited activity field as its context,
                                // while the others use obtainBaseActivity.
                                UIRouterUtils.openRouterUri(activity,
                                    "xblife://home/normal_shop_category_list", bundle);
                            }
                        }
                    }
                });
                // Starting the banner after setting the images and loader begins playback;
                // releaseBanner in onDestroy frees it.
                mTopBanner.setImages(imageData)
                    .setImageLoader(new BannerImageLoader())
                    .start();
            } else {
                // With no slides the banner is hidden and no click listener is set.
                mTopBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示滚动消息
     */
    private void showNoticeContent(String notice) {
        // 文字设置
        shop_notice_switcherview.setText(14, 0, Color.parseColor("#555555"));
        // 每条停留时长
        shop_notice_switcherview.setTextStillTime(6000);
        // 滚动动画时长
        shop_notice_switcherview.setAnimTime(100);
        // 点击监听
        shop_notice_switcherview.setOnItemClickListener(this);
        // The ticker always receives exactly one entry; a null or empty notice is replaced by the
        // placeholder literal.
        ArrayList<String> messageList = new ArrayList<>();
        messageList.clear();
        if (TextUtils.isEmpty(notice)) {
            messageList.add("暂无公告");
        } else {
            messageList.add(StringUtils.notNullStr(notice));
        }
        shop_notice_switcherview.setTextList(messageList);
        // Scrolling starts as soon as the text is set; onPause and onResume then stop and restart
        // it.
        shop_notice_switcherview.startAutoScroll();
    }

    @Override
    public void onItemClick(int position, String text) {
        // 轮询文字点击事件
        Bundle bundle = new Bundle();
        // The tapped text is the notice itself, or the placeholder when no notice was returned.
        bundle.putString("notice_content", StringUtils.notNullStr(text));
        UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://home/notice_detail", bundle);
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers keeps a pending onFinish from calling reloadShopFromFirstPage
        // after the views are gone.
        super.onDestroy();
        if (mTopBanner != null) {
            mTopBanner.releaseBanner();
        }
        if (freePosterTimer != null) {
            freePosterTimer.cancel();
        }
        if (fullReduceTimer != null) {
            fullReduceTimer.cancel();
        }
        // Pairs with the subscribe in onViewCreated so no further events reach this fragment.
        EventManager.getInstance().unsubscribe(this);
        // Restores the shared footer text replaced in onViewCreated.
        SmartRefreshHelper.resetNoMoreTips();
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if (commonEvent != null) {
            // Only follow-operation events are handled. They refetch the follow state so a follow
            // change reported through the event bus updates this header.
            if (commonEvent.getType() == EventType.FOLLOW_SHOP_OPERATE) {
                getFollowStatus();
            }
        }
    }

    /**
     * 弹出菜单
     */
    private void showMenu() {
        // A fresh popup is built on each tap and receives the current shopId and shopName.
        menuPopup = new ShowMenuPopuUtils(obtainBaseActivity(), shopId, shopName);
        menuPopup.setWidth(AppUiUtils.dip2Px(activity, 129));
        menuPopup.setAnimationStyle(R.style.PopupAnimation);
        // The vertical offset adds a raw 108 px to the status bar height without a dp conversion.
        // A 63 px status bar gives 171 px.
        int yoff = BarUtils.getStatusBarHeight() + 108;
        int xoff = ConvertUtils.dp2px(7);
        // Anchored to the top-end corner of rl_top, with a 7 dp horizontal offset converted to
        // pixels.
        menuPopup.showAtLocation(rl_top, Gravity.TOP | Gravity.END, xoff, yoff);
    }

}
