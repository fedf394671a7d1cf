/*
 * Builds a scrolling home screen of banners, a category grid, flash-sale, free-get, live-stream
 * and product-list sections, and keeps them in step with presenter responses. initView binds every
 * widget once. refreshAllData then fires a batch of presenter requests, and each
 * HomePageContract.View callback paints or hides its own section, so one failed or empty response
 * leaves the others intact. Shared fields link the steps: mCurrentPage, mChannelId and isLoading
 * drive bottom-list paging; executeAnimal marks a played sign-in animation until recoverAnimation
 * undoes it; the ad-space callback stores the URLs that onClick later opens. Login and other app
 * events arrive through EventManager subscriptions made in initView and dropped in onDestroy.
 */
package com.garbezo.xiaoba.life.home.fragment.homefragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.CommonFragmentPagerAdapter;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.api.CheckInPolicyApi;
import com.garbezo.xiaoba.life.component.api.IsShowAdVideoApi;
import com.garbezo.xiaoba.life.component.bean.CheckInPolicyBean;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.IsShowAdVideoBean;
import com.garbezo.xiaoba.life.component.bean.ShowRedPackageBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.LoginSuccessEvent;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.service.YLFaceService;
import com.garbezo.xiaoba.life.component.util.CommonAgreementDialogUtil;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.component.util.apng.ApngImageLoader;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.HomePageGuideDialog;
import com.garbezo.xiaoba.life.dialog.ImageGuideDialog;
import com.garbezo.xiaoba.life.dialog.RedPackageDialog;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HandPickGoodsAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeLiveAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeSeckillGoodsAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeTopSortAdapter;
import com.garbezo.xiaoba.life.home.adapter.LiveStreamAdapter;
import com.garbezo.xiaoba.life.home.bean.DLZDisplayConfig;
import com.garbezo.xiaoba.life.home.bean.DayGoodsLabelBean;
import com.garbezo.xiaoba.life.home.bean.FarmerHelpBean;
import com.garbezo.xiaoba.life.home.bean.HomeChannelNavListBean;
import com.garbezo.xiaoba.life.home.bean.HomeFreeGetBean;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.home.bean.LiveStreamListBean;
import com.garbezo.xiaoba.life.home.bean.TuanDisplayConfig;
import com.garbezo.xiaoba.life.home.fragment.HomeAppChildFragment;
import com.garbezo.xiaoba.life.home.util.HomeNavClickJumpUtil;
import com.garbezo.xiaoba.life.home.widget.DLZGoodsView;
import com.garbezo.xiaoba.life.home.widget.FarmerGoodsView;
import com.garbezo.xiaoba.life.home.widget.GoodAndHandpickView;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.MarqueeListBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mvp.MVPBaseFragment;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountdownTimerViewHome;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.MyGridView;
import com.garbezo.xiaoba.life.widget.MyHorizontalScrollView;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.CommonBanner;
import com.youth.banner.CommonBannerOutIndicator;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * <pre>
 *     desc   : 首页 ：生活-好物卖场
 * </pre>
 */
public class HomeAppFragment extends MVPBaseFragment<HomePageContract.View, HomePagePresenter> implements HomePageContract.View, EventListener<CommonEvent> {
    private MultipleStateLayout mMultipleStateLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private SimpleDraweeView title_bg;
    private ImageView iv_sign_in;
    private ImageView iv_scan;
    private View title_layout_left;
    private TextView tv_search_key;
    private CommonBanner commonBanner_top;
    private MyGridView category_gridView;
    private MyHorizontalScrollView horizontal_scrollview_top;
    private SeekBar seekBar_top;
    private CommonBannerOutIndicator commonBanner_middle;
    private View free_get_layout;
    private CountdownTimerViewHome countdownTimerView_seckill;
    private RecyclerView recyclerView_seckill;
    private RecyclerView recyclerView_live;
    private RecyclerView recyclerView_bottom;
    private RecyclerView live_stream_recyclerView;
    private WrapContentHeightViewPager viewPager;
    private TabLayout tab_layout;
    public AppCompatImageView iv_lottery;
    public AppCompatImageView iv_license;
    private GoodAndHandpickView mGoodAndHandpickView;
    private View seckill_layout;
    private TextView tv_seckill_title;
    private TextView tv_seckill_sub_title;
    private View free_get_layout1;
    private View free_get_layout2;
    private View free_get_layout3;
    private ImageView iv_free_get1;
    private ImageView iv_free_get2;
    private ImageView iv_free_get3;
    private TextView tv_money_free_get1;
    private TextView tv_money_free_get2;
    private TextView tv_money_free_get3;
    private DLZGoodsView mDLZGoodsView;
    private FarmerGoodsView mFarmerGoodsView;
    private ConstraintLayout cl_live_stream;
    private LottieAnimationView liveStreamlottieAnimationView;
    private AppBarLayout app_bar;
    private View root_layout;
    private HomePageGuideDialog mHomePageGuideDialog;
    private ImageView iv_group_buying;
    private MyViewSkeletonScreen skeletonScreen;

    /**
     * Cell width is the screen width divided by this count, so it is the number of category cells
     * visible at once. The grid scrolls sideways only when calculateNumColumns returns more than
     * this.
     */
    private int defaultColumns = 5; //默认就是5个
    /**
     * Row count used once the category list reaches 5 * defaultRows items. Below ten items
     * calculateNumColumns spreads the cells over at most two rows instead.
     */
    private int defaultRows = 3;//默认3行
    /**
     * Replaced, not copied, by each navigation list. The grid click handler, the column maths and
     * the scroll listener all read the current instance.
     */
    private List<IndexNavBean.IndexNavInfo> mTopSortData = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitlesArrays = new ArrayList<>();
    private List<View> tabViewList = new ArrayList<>();
    /**
     * Compared in onTabSelected to skip a redundant setCurrentItem, and read by initTabLayout to
     * style the matching tab as selected. Pull-to-refresh resets it to 0, so rebuilt tabs start on
     * the first page.
     */
    private int mCurrentIndex = 0;//当前TabLayout的某一项
    private HomeTopSortAdapter topSortAdapter = null;
    private CommonFragmentPagerAdapter pagerAdapter = null;
    private HomeSeckillGoodsAdapter homeSeckillGoodsAdapter = null;
    private LiveStreamAdapter mLiveStreamAdapter = null;
    /**
     * Per-event vertical scroll delta, in pixels, that must be exceeded before the floating
     * lottery and license icons move. Smaller deltas are ignored, so slow drags do not toggle them
     * back and forth.
     */
    public int mLotteryAnimalDistance = 10;
    /**
     * Records which side the floating icons are on. startLotteryAnimal then runs once per change
     * of scroll direction rather than on every scroll event.
     */
    public boolean isSideRight = false;
    private String[] COMMON_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<GoodsSearchBean.GoodsSearchInfo> mBottomGoodsList = new ArrayList<>();
    private HandPickGoodsAdapter mHandPickGoodsAdapter;
    private List<LiveStreamListBean.LiveStreamBean> mLiveList = new ArrayList<>();
    /**
     * Sent with every getBottomList call together with mCurrentPage and mChannelId.
     */
    private int PAGE_SIZE = 10;
    /**
     * Starts at 1, is increased before each next-page request and goes back to 1 on
     * pull-to-refresh.
     */
    private int mCurrentPage = 1;
    /**
     * Assigned only when the channel list has exactly one entry. Every later bottom-list page
     * request uses it.
     */
    private int mChannelId;
    private List<HomeFreeGetBean.HomeFreeGetInfo> mHomeFreeGetInfoList;
    /**
     * Set when the scroll listener asks for another page and cleared in onGetBottomListSuccess.
     * Repeated arrivals at the end of the list therefore issue at most one page request at a time.
     */
    private boolean isLoading = false;
    private RedPackageDialog mRedPackageDialog;
    /**
     * True after the sign-in animation has played. The next refresh, show or login calls
     * recoverAnimation and clears it, and while it is true a tap on iv_sign_in takes the scan
     * branch of onClick.
     */
    private boolean executeAnimal = false;
    /**
     * Reloaded from SPUtils in every onResume. If the box is ticked in showRemindPop, the reminder
     * stops appearing only after the next resume.
     */
    private boolean mIsShowRemindPopAgain = true;
    /**
     * Stored only when today is not yet signed in. Every sign-in dialog call checks it for null
     * first.
     */
    private SignInDaysBean mSignInDaysBean;
    /**
     * Kept, together with mIvLicenseUrl, so an APNG_LOAD_FAIL event can redisplay both images with
     * the plain network loader.
     */
    private String mTurnPlateUrl;
    private String mIvLicenseUrl;
    private boolean isHidden = false;
    private SpaceItemDecoration mLiveStreamSpaceItemDecoration;
    private TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener mTabSelectedListener;

    private Handler handler;
    private ImageGuideDialog mImageGuideDialog1;
    private ImageGuideDialog mImageGuideDialog2;
    private ImageGuideDialog mImageGuideDialog3;
    /**
     * licenseUrl, lotteryUrl, key and value are captured by onGetAdSpaceDataSuccess and read later
     * by onClick. Until ad data arrives they are null.
     */
    private String licenseUrl;
    private String lotteryUrl;
    private String key;
    private String value;
    /**
     * Backing field for newInstance. onDestroy clears it only when it still points at the instance
     * being destroyed.
     */
    private static HomeAppFragment mHomeAppFragment;
    private IAdvertiseService mIAdvertiseService;
    private ITakeTaxiService mITakeTaxiService;

    //登录成功后重新加载顶部导航
    private EventListener<LoginSuccessEvent> onIsWhiteListener = new EventListener<LoginSuccessEvent>() {
        @Override
        public void onEvent(LoginSuccessEvent event) {
            // Dropping the adapter makes the next setGridView build a new adapter and recompute
            // the grid width, column count and seek-bar range. Reusing the adapter would only swap
            // its data.
            topSortAdapter = null;
            mPresenter.getIndexNavList(activity);
        }
    };

    /**
     * Returns one shared instance held in a static field. onDestroy clears it, so callers get the
     * same fragment until it is destroyed.
     */
    public static HomeAppFragment newInstance() {
        if (mHomeAppFragment == null) {
            mHomeAppFragment = new HomeAppFragment();
        }
        return mHomeAppFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_entrance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment closes any DialogFactory dialog first, so a pop-up opened here does
        // not stay on screen while the fragment is hidden.
        if (hidden && DialogFactory.getInstance()!=null) {
            DialogFactory.getInstance().dismissDialog();
        }
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Each time the fragment becomes visible with a logged-in user, red-package state and
        // sign-in days are fetched again. A played sign-in animation is reversed first so the icon
        // is back in its resting place.
        if(!hidden ) {
            if(UserServiceUtils.isLogin()) {
                mPresenter.getRedPackageData(activity);
                if(executeAnimal) {
                    mPresenter.recoverAnimation(iv_sign_in,title_layout_left);
                    executeAnimal = false;
                }
                mPresenter.getSignInDays(activity);
            }
        }
    }

    @Override
    public void initView(View view) {
        // Both subscriptions are matched by unsubscribes in onDestroy. CommonEvent goes to onEvent
        // below; login success goes to onIsWhiteListener, which rebuilds the navigation grid.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        EventManager.getInstance().subscribe(LoginSuccessEvent.class, onIsWhiteListener);
        // These two router services are only handed on to the agreement dialog when a tap happens
        // before the first-launch agreement has been accepted.
        mIAdvertiseService = ((IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT));
        mITakeTaxiService = ((ITakeTaxiService) Router.getInstance().getService(RouterService.TAKE_TAXI));
        mMultipleStateLayout = view.findViewById(R.id.multipleStateLayout);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        title_bg = view.findViewById(R.id.title_bg);
        iv_sign_in = view.findViewById(R.id.iv_sign_in);
        iv_scan = view.findViewById(R.id.iv_scan);
        title_layout_left = view.findViewById(R.id.title_layout_left);
        tv_search_key = view.findViewById(R.id.tv_search_key);
        commonBanner_top = view.findViewById(R.id.commonBanner_top);
        category_gridView = view.findViewById(R.id.category_gridView);
        horizontal_scrollview_top = view.findViewById(R.id.horizontal_scrollview_top);
        // The scroll bar and focus are turned off because seekBar_top serves as the visible scroll
        // indicator for the category row.
        horizontal_scrollview_top.setHorizontalScrollBarEnabled(false);
        horizontal_scrollview_top.setFocusable(false);
        seekBar_top = view.findViewById(R.id.seekBar_top);
        // seekBar_top mirrors the horizontal scroll offset: setGridView sets its max and the
        // scroll listener in initListener sets its progress.
        seekBar_top.setProgress(0);
        commonBanner_middle = view.findViewById(R.id.commonBanner_middle);
        free_get_layout = view.findViewById(R.id.free_get_layout);
        countdownTimerView_seckill = view.findViewById(R.id.countdownTimerView_seckill);
        recyclerView_seckill = view.findViewById(R.id.recyclerView_seckill);
        recyclerView_live = view.findViewById(R.id.recyclerView_live);
        recyclerView_bottom = view.findViewById(R.id.recyclerView_bottom);
        live_stream_recyclerView = view.findViewById(R.id.live_stream_recyclerView);
        viewPager = view.findViewById(R.id.viewPager);
        tab_layout = view.findViewById(R.id.tab_layout);
        iv_lottery = view.findViewById(R.id.iv_lottery);
        iv_license = view.findViewById(R.id.iv_license);
        mGoodAndHandpickView = view.findViewById(R.id.goodAndHandpickView);
        seckill_layout = view.findViewById(R.id.seckill_layout);
        tv_seckill_title = view.findViewById(R.id.tv_seckill_title);
        tv_seckill_sub_title = view.findViewById(R.id.tv_seckill_sub_title);
        free_get_layout1 = view.findViewById(R.id.free_get_layout1);
        free_get_layout2 = view.findViewById(R.id.free_get_layout2);
        free_get_layout3 = view.findViewById(R.id.free_get_layout3);
        iv_free_get1 = view.findViewById(R.id.iv_free_get1);
        iv_free_get2 = view.findViewById(R.id.iv_free_get2);
        iv_free_get3 = view.findViewById(R.id.iv_free_get3);
        tv_money_free_get1 = view.findViewById(R.id.tv_money_free_get1);
        tv_money_free_get2 = view.findViewById(R.id.tv_money_free_get2);
        tv_money_free_get3 = view.findViewById(R.id.tv_money_free_get3);
        mDLZGoodsView = view.findViewById(R.id.mDLZGoodsView);
        mFarmerGoodsView = view.findViewById(R.id.mFarmerGoodsView);
        cl_live_stream = view.findViewById(R.id.cl_live_stream);
        liveStreamlottieAnimationView = view.findViewById(R.id.liveStreamlottieAnimationView);
        app_bar = view.findViewById(R.id.app_bar);
        root_layout = view.findViewById(R.id.root_layout);
        iv_group_buying = view.findViewById(R.id.iv_group_buying);


        // Flash-sale and live sections use three-column grids. The bottom product list uses a
        // two-span staggered grid, which onScrollStateChanged relies on when it casts the layout
        // manager.
        RecyclerViewHelper.getInstance().initGridLayout(activity, recyclerView_seckill, 3);
        RecyclerViewHelper.getInstance().initGridLayout(activity, recyclerView_live, 3);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView_bottom, 2);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, live_stream_recyclerView);
        // Nested scrolling is off so these small grids move with the enclosing scrolling layout
        // instead of scrolling on their own.
        recyclerView_seckill.setNestedScrollingEnabled(false);
        recyclerView_live.setNestedScrollingEnabled(false);





        // The top and middle banners are given different indicator positions.
        commonBanner_top.setIndicatorGravity(6);
        commonBanner_middle.setIndicatorGravity(8);

        // Load-more is switched off, so bottom-list paging comes from the scroll listener added in
        // onGetBottomListSuccess rather than from onLoadMore.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // Removing an item in the marquee view requests the marquee list again; the result arrives
        // in onGetMarqueeListBean.
        mGoodAndHandpickView.setOnDeleteItemClickListener(new GoodAndHandpickView.OnDeleteItemClickListener() {
            @Override
            public void onItemClick() {
                mPresenter.getMarqueeList(activity);
            }
        });
        // The face SDK is set up only when that router service is registered. The cast requires
        // the host activity to be a BaseActivity, as many other calls here do.
        Object yinLianFaceService = Router.getInstance().getService(RouterService.YINLIANFACE);
        if (yinLianFaceService!=null) {
            YLFaceService yingLianFaceService = (YLFaceService) yinLianFaceService;
            yingLianFaceService.initSdk((BaseActivity) activity);
        }
    }

    @Override
    public void initListener() {
        // All listed ids go to onClick below, which applies the double-click guard and the
        // agreement check before dispatching on the id.
        addClickListener(R.id.iv_scan, R.id.ll_search, R.id.tv_more_category, R.id.iv_sign_in, R.id.iv_lottery, R.id.free_get_layout, R.id.seckill_layout, R.id.iv_license, R.id.tv_shop_cart);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when no page request is pending.
                if (!isLoading) {
                    mCurrentPage += 1;
                    mPresenter.getBottomList(activity, mChannelId, PAGE_SIZE, mCurrentPage);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging state is reset before refreshAllData so the channel-list callback starts
                // again from page 1. The shared product list is emptied and the adapter notified,
                // so old items vanish before new pages are appended.
                mCurrentIndex = 0;
                mCurrentPage = 1;
                isLoading = false;
                mBottomGoodsList.clear();
                if (mHandPickGoodsAdapter != null) {
                    mHandPickGoodsAdapter.notifyDataSetChanged();
                }
                refreshAllData();
                // The refresh indicator is closed a fixed 1500 ms later; it does not wait for any
                // of the requests above to finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                    }
                }, 1500);
            }
        });

        //ScrollView滑动时，SeekBar需要跟着滑动
        handler = new Handler();
        horizontal_scrollview_top.setHandler(handler);
        horizontal_scrollview_top.setListener(new MyHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Progress follows the offset x only when the grid has more columns than fit on
                // screen. Example: with 6 columns of 213 px, setGridView sets the max to (6 - 5) *
                // 213 = 213, so x from 0 to 213 maps directly to progress.
                if (calculateNumColumns(mTopSortData) > defaultColumns) {//超过默认的个数才能滑动
                    seekBar_top.setProgress(x);
                }
            }

            @Override
            public void onScrollStopped(int progress) {

            }
        });
    }

    @Override
    public void initData() {
        // The skeleton is built once and shown again on later calls, including the retry from
        // onGetIndexNavListFailed. The navigation-list callbacks hide it on success or failure.
        if (skeletonScreen == null) {
            skeletonScreen = new MyViewSkeletonScreen.Builder(root_layout)
                    .load(R.layout.home_main_skeleton_layout)
                    .shimmer(false)
                    .angle(20)
                    .duration(1000)
                    .color(R.color.text_FFFFFFFF)
                    .show();
        } else {
            skeletonScreen.show();
        }
        // The location-map request is made only for a logged-in user. The login branch of onEvent
        // repeats it after login.
        if(UserServiceUtils.isLogin()) {
            mPresenter.httpLocationMap(activity);
        }
        refreshAllData();
    }

    /**
     * 设置 AppbarLayout 可以滚动
     */
    public void initAppbar(){
        // The cast assumes app_bar sits directly in a CoordinatorLayout. The method does nothing
        // when the params or their behavior are absent.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        if (layoutParams != null) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {

                // With canDrag returning true, the user can drag the app bar itself to collapse or
                // expand it, not only by scrolling the content below.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }
    }

    private void refreshAllData() {
        // Requests tied to the user's account run only when logged in. The login branch of onEvent
        // issues the same set after a later login.
        if(UserServiceUtils.isLogin()) {
            if(executeAnimal) {
                mPresenter.recoverAnimation(iv_sign_in,title_layout_left);
                executeAnimal = false;
            }
            mPresenter.getSignInDays(activity);
            mPresenter.getRedPackageData(activity);
            mPresenter.getMarqueeList(activity);
            CommonServiceUtils.getIncomeTaxState(activity);
        }
        // The free-get section is requested only for new users. For anyone else it is hidden
        // straight away, without waiting for a response.
        if (UserServiceUtils.isNewUser()) {
            mPresenter.getFreeGetData(activity);
        } else {
            free_get_layout.setVisibility(View.GONE);
        }
        mPresenter.getChannelNavList(activity);
        mPresenter.getDayGoodsInfo(activity);
        mPresenter.getIndexNavList(activity);
        mPresenter.getHotSearchKey(activity);
        mPresenter.getAdSpaceData(activity);
        mPresenter.getHomeSecKillData(activity);
        mPresenter.getVersionInfo(activity);
        mPresenter.getNoticePopup(activity);
        mPresenter.getDLZDisplayConfig(activity);
        mPresenter.getFirstHomePage(activity);
        // The live-stream list is requested only when logged in; a LIVE_ENDS event reloads it.
        if(UserServiceUtils.isLogin()) {
            mPresenter.getLiveStreamList(activity);
        }
    }

    private void initModuleTitle(List<HomeChannelNavListBean.ChannelNavListInfo> list) {
        // A null or empty channel list leaves the current tabs, pager and bottom list untouched.
        if (list != null && list.size() != 0) {
            mTitlesArrays.clear();
            tab_layout.removeAllTabs();
            mFragments.clear();
            // Because pagerAdapter is cleared here, the check below always finds it null, and each
            // call creates a new adapter and a new tab-selected listener.
            pagerAdapter = null;
            if (list.size() > 1) {
                tab_layout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                recyclerView_bottom.setVisibility(View.GONE);
                // The previous page listener is removed before adding a new one, so repeated
                // channel loads do not stack listeners on the same ViewPager.
                if (mPageChangeListener != null) {
                    viewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                // The empty onPageScrolled and onPageScrollStateChanged stop the base class from
                // moving the tab indicator during a drag. The tab changes only when a page is
                // actually selected.
                mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tab_layout) {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // mCurrentIndex is updated before the tab is selected, so the resulting
                        // onTabSelected call sees a matching index and returns early instead of
                        // setting the pager item again.
                        mCurrentIndex = i;
                        if (tab_layout.getTabAt(i) != null) {
                            tab_layout.getTabAt(i).select();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                };
                viewPager.addOnPageChangeListener(mPageChangeListener);
                // Titles, tab views and child fragments are added in the same order, so tab i,
                // page i and list entry i always refer to the same channel id.
                for (int i = 0; i < list.size(); i++) {
                    HomeChannelNavListBean.ChannelNavListInfo bean = list.get(i);
                    mTitlesArrays.add(bean.getTitle());
                    tab_layout.addTab(tab_layout.newTab().setCustomView(initTabLayout(bean.getTitle(), bean.getSub_title(), i)));
                    mFragments.add(HomeAppChildFragment.getInstance(bean.getId()));
                }
                if (pagerAdapter == null) {
                    // Child fragments are managed by the child fragment manager, so they follow
                    // this fragment's lifecycle.
                    pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, activity);
                    viewPager.setAdapter(pagerAdapter);
                    if (mTabSelectedListener != null) {
                        tab_layout.removeOnTabSelectedListener(mTabSelectedListener);
                    }
                    mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Every selection restyles the tab first. The pager is moved only when
                            // the tab differs from mCurrentIndex, which avoids a loop with
                            // onPageSelected.
                            int position = tab.getPosition();
                            setTabSelected(tab.getPosition());
                            if (mCurrentIndex == position) {
                                return;
                            }
                            mCurrentIndex = position;
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            setTabUnSelected(tab.getPosition());
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    };
                    tab_layout.addOnTabSelectedListener(mTabSelectedListener);
                } else {
                    pagerAdapter.setAdapterData(mFragments);
                }
            } else {
                // A single channel has no tabs: the pager is hidden and the channel's products are
                // paged into recyclerView_bottom instead.
                tab_layout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                recyclerView_bottom.setVisibility(View.VISIBLE);
                mChannelId = list.get(0).getId();
                // mCurrentPage is 1 on first load and after pull-to-refresh, so this call fetches
                // the first page.
                mPresenter.getBottomList(activity, mChannelId, PAGE_SIZE, mCurrentPage);
            }
        }
    }

    private void setTabSelected(int position) {
        // getCustomView is assumed non-null; every tab created in initModuleTitle is given a
        // custom view, so this holds for positions within the channel list.
        View customView = tab_layout.getTabAt(position).getCustomView();
        TextView tv_module_title = customView.findViewById(R.id.tv_module_title);
        TextView tv_module_subtitle = customView.findViewById(R.id.tv_module_subtitle);

        // These styles must match the selected branch of initTabLayout so that built and
        // reselected tabs look the same.
        tv_module_title.setBackgroundResource(R.drawable.common_gradual_orange_bg_radius13);
        tv_module_title.setTextColor(Color.parseColor("#FFFFFF"));
        tv_module_subtitle.setTextColor(Color.parseColor("#F9591B"));
        StringUtils.setTextStyle(tv_module_title, true);
    }

    private void setTabUnSelected(int position) {
        View customView = tab_layout.getTabAt(position).getCustomView();
        TextView tv_module_title = customView.findViewById(R.id.tv_module_title);
        TextView tv_module_subtitle = customView.findViewById(R.id.tv_module_subtitle);

        // Resource 0 removes the background. The colours here must match the unselected branch of
        // initTabLayout.
        tv_module_title.setBackgroundResource(0);
        tv_module_title.setTextColor(Color.parseColor("#333333"));
        tv_module_subtitle.setTextColor(Color.parseColor("#999999"));
        StringUtils.setTextStyle(tv_module_title, false);
    }

    private View initTabLayout(String title, String subTitle, int position) {
        // The list is cleared on each call, so after building the tabs tabViewList holds only the
        // most recent tab view.
        tabViewList.clear();
        // Inflated without a parent, so layout params come from the TabLayout when setCustomView
        // attaches the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.home_item_module_title, null);
        TextView tv_module_title = view.findViewById(R.id.tv_module_title);
        tv_module_title.setText(title);
        TextView tv_module_subtitle = view.findViewById(R.id.tv_module_subtitle);
        tv_module_subtitle.setText(subTitle);
        // The tab at mCurrentIndex is styled as selected when built, because adding tabs does not
        // by itself run the styling in onTabSelected.
        if (mCurrentIndex == position) {
            tv_module_title.setBackgroundResource(R.drawable.common_gradual_orange_bg_radius13);
            tv_module_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_module_subtitle.setTextColor(Color.parseColor("#F9591B"));
            StringUtils.setTextStyle(tv_module_title, true);
        } else {
            tv_module_title.setBackgroundResource(0);
            tv_module_title.setTextColor(Color.parseColor("#333333"));
            tv_module_subtitle.setTextColor(Color.parseColor("#999999"));
            StringUtils.setTextStyle(tv_module_title, false);
        }
        tabViewList.add(view);
        return view;
    }

    private void setGridView(List<IndexNavBean.IndexNavInfo> list) {
        // The previous list is emptied and then replaced by the new one. getSortData returns its
        // argument, so mTopSortData becomes the caller's list itself.
        mTopSortData.clear();
        mTopSortData = getSortData(list);

        // The scroll indicator appears only above 15 entries. At 15 or fewer, calculateNumColumns
        // gives at most 5 columns and nothing scrolls. INVISIBLE keeps the indicator's space in
        // the layout.
        if (mTopSortData.size() > 5 * defaultRows) {
            seekBar_top.setVisibility(View.VISIBLE);
        } else {
            seekBar_top.setVisibility(View.INVISIBLE);
        }
        // Width, column count and seek-bar range are set only when the adapter is created. The
        // else branch swaps data without recomputing them, which is why the login listener clears
        // topSortAdapter.
        if (topSortAdapter == null) {
            topSortAdapter = new HomeTopSortAdapter(activity, mTopSortData);
            category_gridView.setAdapter(topSortAdapter);
            category_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A quick second tap on the same cell is dropped.
                    if (MyCommonUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    // Before the first-launch agreement is accepted, a tap opens the agreement
                    // dialog and goes no further.
                    if (!FirstLaunchUtils.isNotFirstLaunch()) {
                        CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
                        return;
                    }
                    // Navigation is left to HomeNavClickJumpUtil. Its two callbacks route taxi-
                    // and hotel-order checks back through the presenter.
                    HomeNavClickJumpUtil.navGridViewClick((BaseActivity) activity, mTopSortData, position, new HomeNavClickJumpUtil.OnNavigationClickListener() {
                                @Override
                                public void checkTakeTaxiOrder() {
                                    mPresenter.checkTakeTaxiOrder(activity);
                                }
                            },
                            new HomeNavClickJumpUtil.OnHotelClickListener() {
                                @Override
                                public void checkHotelOrder(String proUrl) {
                                    mPresenter.checkHotelOrder(activity, proUrl);
                                }
                            });
                }
            });
            // Example: 17 entries give 6 columns. On a 1080 px screen where 4 dp is 12 px, each
            // cell is (1080 - 12) / 5 = 213 px, so the grid is 1278 px wide inside the horizontal
            // scroll view.
            int columnNum = calculateNumColumns(list);
            int singleWidth = (AppUiUtils.getScreenWidth(activity) - ConvertUtils.dp2px(4)) / defaultColumns;
            int totalWidth = singleWidth * columnNum;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = ConvertUtils.dp2px(8);
            params.leftMargin = ConvertUtils.dp2px(4);
            params.rightMargin = ConvertUtils.dp2px(4);
            category_gridView.setLayoutParams(params);
            category_gridView.setColumnWidth(singleWidth);
            // NO_STRETCH keeps every cell at singleWidth, so the fixed total width matches
            // columnNum cells exactly.
            category_gridView.setStretchMode(GridView.NO_STRETCH);
            category_gridView.setNumColumns(columnNum);
            category_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Range of the seek bar equals the hidden width: (columns - 5) * cell width. Five or
            // fewer columns give 0.
            int maxProgress = (columnNum - defaultColumns) * singleWidth;
            seekBar_top.setMax(maxProgress);
        } else {
            // Existing adapter, so only the data is replaced and the grid geometry stays as first
            // computed.
            topSortAdapter.setAdapterData(mTopSortData);
        }
    }

    /**
     * 导航数据排序，目前保持原顺序
     *
     * @param oldList
     * @return
     */
    private List<IndexNavBean.IndexNavInfo> getSortData(List<IndexNavBean.IndexNavInfo> oldList) {
        // Returns the same list instance unchanged, so callers share it with whoever supplied it.
        return oldList;
    }

    private int calculateNumColumns(List<IndexNavBean.IndexNavInfo> list) {
        // Example column counts: 17 entries give ceil(17 / 3) = 6; 15 give 5; 10 to 14 give 5; 7
        // give ceil(7 / 2) = 4, raised to the minimum 5; 0 gives 5.
        int size = list.size();
        int newSize = size;
        if (size >= 5 * defaultRows) {
            //分3行，向上取整
            int odd = size % defaultRows;
            newSize = size / defaultRows;
            if (odd != 0) newSize++;
        } else if (size >= 2 * defaultColumns) {
            newSize = 5;
        } else {
            //小于10，分两行，最少为默认列数
            int odd = size % 2;
            newSize = size / 2;
            if (odd != 0) newSize++;
            if (newSize < defaultColumns)
                newSize = defaultColumns;
        }
        return newSize;
    }


    private void setLiveData() {
        List<HomePageAddBean.MiaoshaDataBean.ListBean> mLiveList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HomePageAddBean.MiaoshaDataBean.ListBean bean = new HomePageAddBean.MiaoshaDataBean.ListBean();
            bean.setStrikeout_price("220.12");
            bean.setShow_min_price("120.12");
            mLiveList.add(bean);
        }
        HomeLiveAdapter homeLiveAdapter = new HomeLiveAdapter(activity, mLiveList);
        recyclerView_live.setAdapter(homeLiveAdapter);
    }

    //获取数组中的最大值
    private int getMaxElem(int[] arr) {
        // Returns Integer.MIN_VALUE for an empty array. The staggered layout always has at least
        // one span, so the scroll listener gets a real position or -1 when no item is visible.
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE; //获取int型最小值
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal)
                maxVal = arr[i];
        }
        return maxVal;
    }

    /**
     * 第一次打开首页
     */
    @Override
    public void onFirstOpenHomePage() {
        // Dialogs cannot be shown on a missing or finishing activity, so the guide chain is
        // skipped then.
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // Each guide dialog is created once and reused. Its background and listener are reset on
        // each run.
        if (mImageGuideDialog1 == null) {
            mImageGuideDialog1 = new ImageGuideDialog();
        }
        mImageGuideDialog1.setBackground(R.mipmap.life_circle_home_guide);
        // The three guides are chained: closing one opens the next, so at most one is shown at a
        // time.
        mImageGuideDialog1.setGetListener(() -> {
            mImageGuideDialog1.close();
            if (mImageGuideDialog2 == null) {
                mImageGuideDialog2 = new ImageGuideDialog();
            }
            mImageGuideDialog2.setBackground(R.mipmap.earning_guide);
            mImageGuideDialog2.setGetListener(() -> {
                mImageGuideDialog2.close();
                if (mImageGuideDialog3 == null) {
                    mImageGuideDialog3 = new ImageGuideDialog();
                }
                mImageGuideDialog3.setBackground(R.mipmap.shopping_guide);
                mImageGuideDialog3.setGetListener(() -> {
                    mImageGuideDialog3.close();
                    // The home-page flag is set only when the third guide is closed, not when the
                    // chain starts.
                    FirstLaunchUtils.asNotFirstHomePage();
                });
                mImageGuideDialog3.showDialog(activity);
            });
            mImageGuideDialog2.showDialog(activity);
        });
        mImageGuideDialog1.showDialog(activity);
    }

    /**
     * 获取热门搜索关键字
     *
     * @param keyword
     */

    @Override
    public void onGetSearchKey(String keyword) {
        // An empty keyword keeps the hint already in the search box.
        if (!TextUtils.isEmpty(keyword)) {
            tv_search_key.setText(keyword);
        }
    }

    /**
     * 获取顶部的导航栏
     *
     * @param list
     */
    @Override
    public void onGetIndexNavListSuccess(List<IndexNavBean.IndexNavInfo> list) {
        // The skeleton is hidden on both success and failure, so it never stays over the state
        // layout.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        mMultipleStateLayout.showSuccess();
        setGridView(list);
    }

    @Override
    public void onGetIndexNavListFailed() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // The retry button calls initData, which shows the skeleton again and repeats every
        // request in refreshAllData.
        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "数据加载失败", "可以尝试重新加载数据", "重新加载",
                new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        initData();
                    }
                });
    }

    /**
     * 获取广告位的数据
     *
     * @param titleBg
     * @param topBannerData
     * @param middleBannerData
     * @param lotteryData
     * @param licenseData
     * @param groupBuyingBean
     */
    @Override
    public void onGetAdSpaceDataSuccess(List<AdSpaceBean.AdSpaceInfo> titleBg, final List<AdSpaceBean.AdSpaceInfo> topBannerData, final List<AdSpaceBean.AdSpaceInfo> middleBannerData, final List<AdSpaceBean.AdSpaceInfo> lotteryData, final List<AdSpaceBean.AdSpaceInfo> licenseData, final List<AdSpaceBean.AdSpaceInfo> groupBuyingBean) {
        // With a non-empty list whose first image URL is empty, the title background keeps
        // whatever image it already had.
        if (titleBg != null && titleBg.size() > 0) {
            AdSpaceBean.AdSpaceInfo adSpaceInfo = titleBg.get(0);
            if (!TextUtils.isEmpty(adSpaceInfo.getImg_url())) {
                FrescoUtils.showBasicPic(adSpaceInfo.getImg_url(), title_bg);
            }
        } else {
            title_bg.setImageResource(R.mipmap.home_titlebar_default_bg);//沿用默认背景
        }

        // The banner shows only image URLs. Click handlers index back into topBannerData, so
        // positions line up one-to-one with the list built here.
        if (topBannerData != null && topBannerData.size() > 0) {
            commonBanner_top.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < topBannerData.size(); i++) {
                AdSpaceBean.AdSpaceInfo info = topBannerData.get(i);
                list.add(info.getImg_url());
            }

            commonBanner_top.setIndicatorMargin(ConvertUtils.dp2px(12));
            commonBanner_top.setCornerSize(8);
            commonBanner_top.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (MyCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!FirstLaunchUtils.isNotFirstLaunch()) {
                        CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
                        return;
                    }
                    // The href is passed to the generic router jump, and the click is then
                    // reported to analytics with the image URL.
                    UIRouterUtils.routerJump(activity, topBannerData.get(position).getHref(), "", false, true);
                    Map<String, Object> map = new HashMap<>();
                    map.put("img_url", topBannerData.get(position).getImg_url());
                    map.put("Home_banner1", "HomeAppFragment");
                    MobclickAgent.onEventObject(getContext(), "Home_banner1", map);
                }
            });
            // Auto-play is on only for more than one image; a single banner stays still.
            commonBanner_top.setImages(list).setImageLoader(new BannerImageLoader()).isAutoPlay(topBannerData.size() > 1).start();
        } else {
            commonBanner_top.setVisibility(View.GONE);
        }


        if (middleBannerData != null && middleBannerData.size() > 0) {
            commonBanner_middle.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < middleBannerData.size(); i++) {
                AdSpaceBean.AdSpaceInfo info = middleBannerData.get(i);
                list.add(info.getImg_url());
            }
            LinearLayout.LayoutParams paramsMiddleBannerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            commonBanner_middle.setIndicatorMargin(ConvertUtils.dp2px(12));
            commonBanner_middle.setCornerSize(8);
            commonBanner_middle.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (MyCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!FirstLaunchUtils.isNotFirstLaunch()) {
                        CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
                        return;
                    }
                    UIRouterUtils.routerJump(activity, middleBannerData.get(position).getHref(), "", false, true);
                }
            });
            commonBanner_middle.setImages(list).setImageLoader(new BannerImageLoader()).isAutoPlay(middleBannerData.size() > 1).start();
        } else {
            commonBanner_middle.setVisibility(View.GONE);
        }

        // Only the first lottery ad is used. Its href is kept for onClick and its image URL for
        // the APNG failure fallback.
        if (lotteryData != null && lotteryData.size() > 0) {
            iv_lottery.setVisibility(View.VISIBLE);
            AdSpaceBean.AdSpaceInfo adSpaceInfo = lotteryData.get(0);
            lotteryUrl = adSpaceInfo.getHref();
            mTurnPlateUrl = adSpaceInfo.getImg_url();
            iv_lottery.setVisibility(View.VISIBLE);
            // Assumes a non-null image URL. URLs ending in gif use the plain network loader;
            // anything else goes to the APNG loader, and an APNG_LOAD_FAIL event later falls back
            // to the plain loader.
            if(mTurnPlateUrl.endsWith("gif")){
                NetImageUtils.display(iv_lottery,mTurnPlateUrl);
            }else{
                ApngImageLoader.getInstance().displayApng(mTurnPlateUrl, iv_lottery, new ApngImageLoader.ApngConfig(-1, true));
            }
        } else {
            iv_lottery.setVisibility(View.GONE);
        }

        // Only the first group-buying ad image is used. Its click target is a fixed route, not the
        // ad's href.
        if(groupBuyingBean != null && groupBuyingBean.size() > 0) {
            iv_group_buying.setVisibility(View.VISIBLE);
            String img_url = groupBuyingBean.get(0).getImg_url();
            GlideImageUtils.getInstance().showRadiusImage(activity,iv_group_buying,img_url,10);
            iv_group_buying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FirstLaunchUtils.isNotFirstLaunch()) {
                        CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
                        return;
                    }
                    UserInfoBean mUserInfoBean = UserServiceUtils.obtainUserInfo();
                    // The user proceeds only with a bound phone or a numeric username. Example: no
                    // bound phone and username "abc" opens the rebind flow; username "12345" goes
                    // on to the group-buying page. obtainUserInfo is assumed non-null.
                    if (!UserServiceUtils.getBindPhone() && ( TextUtils.isEmpty(mUserInfoBean.getUsername ())||  ( !TextUtils.isEmpty(mUserInfoBean.getUsername ()) && !StringUtils.isNumber(mUserInfoBean.getUsername()) )) ) {
                        MyRouterUtils.againBindPhone(activity,mUserInfoBean);
                    } else {
                        Bundle bundle = new Bundle();
                        UIRouterUtils.openRouterUri(activity, "xblife://pintuan/main/home", bundle);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Home_Collage", "HomeAppFragment");
                        MobclickAgent.onEventObject(getContext(), "Home_Collage", map);
                    }
                }
            });
        } else {
            iv_group_buying.setVisibility(View.GONE);
        }

        //广告位 iv_license
        if (licenseData != null && licenseData.size() > 0) {
            // Only the first license ad is used. Its href, image URL and first parameter pair
            // drive both display and the click in onClick.
            iv_license.setVisibility(View.VISIBLE);
            AdSpaceBean.AdSpaceInfo adSpaceInfo = licenseData.get(0);
            List<AdSpaceBean.AdSpaceInfo.Param> ad_parameter = adSpaceInfo.getAd_parameter();
            // key and value are cleared first and assigned only when this ad has parameters.
            key = null;
            value = null;
            if(ad_parameter != null && ad_parameter.size() > 0) {
                key = adSpaceInfo.getAd_parameter().get(0).getKey();//广告参数key
                value = adSpaceInfo.getAd_parameter().get(0).getValue();
            }
            licenseUrl = adSpaceInfo.getHref();
            mIvLicenseUrl = adSpaceInfo.getImg_url();
            iv_license.setVisibility(View.VISIBLE);
            // Same gif-or-APNG rule as the lottery image, again assuming a non-null image URL.
            if(mIvLicenseUrl.endsWith("gif")){
                NetImageUtils.display(iv_license,mIvLicenseUrl);
            }else{
                ApngImageLoader.getInstance().displayApng(mIvLicenseUrl, iv_license, new ApngImageLoader.ApngConfig(-1, true));
            }

        } else {
            iv_license.setVisibility(View.GONE);
        }
    }

    /**
     * 获取首页今日是否已签到？
     *
     * @param signIn 是否已签到?
     */
    @Override
    public void onGetTodaySignInAlready(Boolean signIn, SignInDaysBean signInDaysBean) {
        // signIn is unboxed, so a null value would throw here. When already signed in, the
        // previously stored mSignInDaysBean is left as it was.
        if (signIn) {
            iv_sign_in.setVisibility(View.GONE);
        } else {
            iv_sign_in.setVisibility(View.VISIBLE);
            mSignInDaysBean = signInDaysBean;
        }
    }

    /**
     * 首页签到成功！
     */
    @Override
    public void onSignInSuccess() {
        // The flag is set before the animation so later refreshes know to call recoverAnimation.
        // The sign-in dialog appears only when sign-in data was stored earlier.
        executeAnimal = true;
        mPresenter.signInAnimation(iv_sign_in,title_layout_left);
        if(mSignInDaysBean != null) {
            mPresenter.showSignInDialog(activity,mSignInDaysBean);
        }
    }

    /**
     * 首页签到失败
     */
    @Override
    public void onSignInFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * 获取模块标签顶部标题
     *
     * @param list
     */
    @Override
    public void onGetChannelNavListSuccess(List<HomeChannelNavListBean.ChannelNavListInfo> list) {
        // The whole tab-versus-single-list decision is made in initModuleTitle.
        initModuleTitle(list);
    }

    /**
     * 获取底部精选商品列表
     *
     * @param list
     */
    @Override
    public void onGetBottomListSuccess(List<GoodsSearchBean.GoodsSearchInfo> list) {
        // Loading is closed and unlocked before the data check, so an empty or null page still
        // allows the next request.
        smartRefreshLayout.finishLoadMore();
        isLoading = false;
        if (list != null && list.size() != 0) {
            // Start position and count are taken before appending, so notifyItemRangeInserted
            // names exactly the new rows. Example: 10 items plus 10 new gives start 10 and count
            // 10.
            int positionStart = mBottomGoodsList.size();
            int itemCount = list.size();
            mBottomGoodsList.addAll(list);
            if (mHandPickGoodsAdapter == null) {
                // The adapter keeps the mBottomGoodsList instance. Pull-to-refresh clears that
                // same list in place, so the adapter is never replaced and the scroll listener is
                // added only once.
                mHandPickGoodsAdapter = new HandPickGoodsAdapter(activity, mBottomGoodsList);
                recyclerView_bottom.setAdapter(mHandPickGoodsAdapter);
                recyclerView_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The floating icons react only while the lottery icon is visible.
                        // Scrolling down past the threshold slides them once, and scrolling up
                        // past it slides them back. isSideRight is passed before it is flipped, so
                        // the presenter sees the old side.
                        if (iv_lottery.getVisibility() == View.VISIBLE) {
                            if (dy > mLotteryAnimalDistance) {
                                if (!isSideRight) {
                                    mPresenter.startLotteryAnimal(iv_license,iv_lottery, isSideRight);
                                    isSideRight = true;
                                }
                            } else if (dy < -mLotteryAnimalDistance) {
                                if (isSideRight) {
                                    mPresenter.startLotteryAnimal(iv_license,iv_lottery, isSideRight);
                                    isSideRight = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // Only a resting list is checked, not every scroll frame. The furthest
                        // last-visible position across both spans counts as the end of the visible
                        // content.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //查找最后一个可见的Item
                            int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                            int[] positions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                            int pos = getMaxElem(positions);
                            int itemCount = staggeredGridLayoutManager.getItemCount();
                            System.out.println("!!!!!!totalItemCount:" + itemCount + "    !!!!!!!lastVisiblePos:" + pos);
                            //判断是否已经接近最后
                            if (pos >= (itemCount - 3) && !isLoading) {
                                // Example: with 20 items and last visible position 17, 17 >= 20 -
                                // 3, so page 2 is requested and isLoading blocks further requests
                                // until the response arrives.
                                isLoading = true;
                                mCurrentPage += 1;
                                mPresenter.getBottomList(activity, mChannelId, PAGE_SIZE, mCurrentPage);
                            }
                        }
                    }
                });
            } else {
                // Later pages are announced as an inserted range, so existing rows are not
                // rebound.
                mHandPickGoodsAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    /**
     * 获取一天商品和爆款商品
     *
     * @param dayGoodsLabelBean 信息
     */
    @Override
    public void onGetDayGoodsInfoSuccess(DayGoodsLabelBean dayGoodsLabelBean) {
        // A null bean leaves the view's day-goods content as it was.
        if (dayGoodsLabelBean != null) {
            mGoodAndHandpickView.setDayGoodsLabelBean(dayGoodsLabelBean);
        }
        // The hand-pick request is chained here, so it runs after every day-goods response,
        // including a null one.
        mPresenter.getHandpickInfo(activity);
    }

    /**
     * 获取一天商品和爆款商品
     *
     * @param dayGoodsLabelBean 信息
     */
    @Override
    public void onGetHandpickInfoSuccess(DayGoodsLabelBean dayGoodsLabelBean) {
        if (dayGoodsLabelBean != null) {
            mGoodAndHandpickView.setHandpickLabelBean(dayGoodsLabelBean);
        }
    }

    /**
     * 获取秒杀商品
     *
     * @param homePageAddBean 信息
     */
    @Override
    public void onGetHomeSecKillDataSuccess(final HomePageAddBean homePageAddBean) {
        // homePageAddBean must be non-null, and getList is assumed non-null when miaosha_data is
        // present. When miaosha_data is null, the section's visibility is left unchanged.
        HomePageAddBean.MiaoshaDataBean miaosha_data = homePageAddBean.getMiaosha_data();
        if (miaosha_data != null) {
            List<HomePageAddBean.MiaoshaDataBean.ListBean> list = miaosha_data.getList();
            if (list.size() > 0) {
                seckill_layout.setVisibility(View.VISIBLE);
                List<HomePageAddBean.MiaoshaDataBean.ListBean> mCurrentList;
                // At most three items are shown. For longer lists subList returns a view over the
                // first three entries of the response list.
                if (list.size() < 3) {
                    mCurrentList = list;
                } else {
                    mCurrentList = list.subList(0, 3);
                }
                if (homeSeckillGoodsAdapter == null) {
                    homeSeckillGoodsAdapter = new HomeSeckillGoodsAdapter(activity, mCurrentList);
                    recyclerView_seckill.setAdapter(homeSeckillGoodsAdapter);
                    homeSeckillGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!FirstLaunchUtils.isNotFirstLaunch()) {
                                CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
                                return;
                            }
                            // Every item opens the same flash-sale page; the tapped position is
                            // not used.
                            UIRouterUtils.openRouterUri(activity, "xblife://home/goods_seconds_kill");
                        }
                    });
                } else {
                    homeSeckillGoodsAdapter.setNewData(mCurrentList);
                }
                HomePageAddBean.MiaoshaDataBean.OrtherConfigBeanX  mOrtherConfigBean = miaosha_data.getOrther_config();
                if (mOrtherConfigBean != null) {
                    StringUtils.setNotNullText(tv_seckill_title, mOrtherConfigBean.getFront_end_title());
                    HomePageAddBean.MiaoshaDataBean.OrtherConfigBeanX.TimeDataBean timeDataBean = mOrtherConfigBean.getTime_data();
                    if (timeDataBean != null) {
                        // The subtitle uses the session's begin value from the response.
                        tv_seckill_sub_title.setText(String.format("%s点场", timeDataBean.getBegin()));
                    }
                    HomePageAddBean.MiaoshaDataBean.OrtherConfigBeanX.TimeDataBean timeDataBean1 = mOrtherConfigBean.getTime_data();
                    if (timeDataBean1 != null) {
                        long curTime = System.currentTimeMillis();
                        // End time arrives in seconds and is converted to milliseconds for the
                        // comparison. Example: an end 3600 s after now gives setTotalTime(3600).
                        // An end time already past leaves the countdown unset.
                        long endTime = StringUtils.strToLong(timeDataBean1.getEnd_time()) * 1000;
                        if (endTime > curTime) {
                            countdownTimerView_seckill.setTotalTime((endTime - curTime) / 1000, new CountdownTimerViewHome.Callback() {
                                @Override
                                public void onFinish() {
                                    // When the countdown finishes, the flash-sale data is
                                    // reloaded, which may start a new countdown.
                                    mPresenter.getHomeSecKillData(activity);
                                }
                            });
                        }
                    }
                }
            } else {
                seckill_layout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取免费领取列表
     *
     * @param data
     */
    @Override
    public void onGetFreeGetDataSuccess(HomeFreeGetBean data) {
        if (data != null) {
            mHomeFreeGetInfoList = data.getList();
            if (mHomeFreeGetInfoList != null && mHomeFreeGetInfoList.size() > 0) {
                // Slots that have no item are INVISIBLE rather than GONE, so the filled slots keep
                // their positions. Three or more items show all three slots.
                if (mHomeFreeGetInfoList.size() == 1) {
                    free_get_layout1.setVisibility(View.VISIBLE);
                    free_get_layout2.setVisibility(View.INVISIBLE);
                    free_get_layout3.setVisibility(View.INVISIBLE);
                } else if (mHomeFreeGetInfoList.size() == 2) {
                    free_get_layout1.setVisibility(View.VISIBLE);
                    free_get_layout2.setVisibility(View.VISIBLE);
                    free_get_layout3.setVisibility(View.INVISIBLE);
                } else {
                    free_get_layout1.setVisibility(View.VISIBLE);
                    free_get_layout2.setVisibility(View.VISIBLE);
                    free_get_layout3.setVisibility(View.VISIBLE);
                }
                free_get_layout.setVisibility(View.VISIBLE);
                // Only indexes 0 to 2 are drawn; items beyond the third are ignored.
                for (int i = 0; i < mHomeFreeGetInfoList.size(); i++) {
                    HomeFreeGetBean.HomeFreeGetInfo freeGetInfo = mHomeFreeGetInfoList.get(i);
                    if (i == 0) {
                        GlideImageUtils.getInstance().showRadiusImage(activity, iv_free_get1, freeGetInfo.getGoods_thumb(), 4);
                        tv_money_free_get1.setText(String.format("￥%s", freeGetInfo.getGoods_price()));
                    } else if (i == 1) {
                        GlideImageUtils.getInstance().showRadiusImage(activity, iv_free_get2, freeGetInfo.getGoods_thumb(), 4);
                        tv_money_free_get2.setText(String.format("￥%s", freeGetInfo.getGoods_price()));
                    } else if (i == 2) {
                        GlideImageUtils.getInstance().showRadiusImage(activity, iv_free_get3, freeGetInfo.getGoods_thumb(), 4);
                        tv_money_free_get3.setText(String.format("￥%s", freeGetInfo.getGoods_price()));
                    }
                }
            } else {
                free_get_layout.setVisibility(View.GONE);
            }
        } else {
            free_get_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRedPackageDataSuccess(ShowRedPackageBean data) {
        // The red-package dialog appears only when the response says it is open and the activity
        // is still usable.
        if (data != null) {
            if(data.isOpen()) {
                if (null == activity || activity.isFinishing()) {
                    return;
                }
                // Failures while showing the dialog are caught and printed so they do not break
                // the response handling.
                try {
                    if (mRedPackageDialog == null) {
                        mRedPackageDialog = new RedPackageDialog();
                    }
                    mRedPackageDialog.showCentreDialog(activity);
                    // The listener is set after the dialog is shown, and each response replaces it
                    // on the same reused dialog.
                    mRedPackageDialog.setGetListener(new RedPackageDialog.GetListener() {
                        @Override
                        public void onGetClick() {
                            isShowAdVideo();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 接口判断全屏广告是否展示金币奖励
     */
    private void isShowAdVideo() {
        // The whole response JSON is parsed here, and the status is read under getData.
        IsShowAdVideoApi api = new IsShowAdVideoApi(true);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean proxy) {
                IsShowAdVideoBean bean = JsonUtils.fromJson(proxy.getJson(), IsShowAdVideoBean.class);
                if (null != bean) {
                    // Status 1 plays a rewarded ad video and claims only after the video reports
                    // success. Status -1 claims straight away. Any other value does nothing.
                    // getData is assumed non-null.
                    if (bean.getData().getCredits_status() == 1) {
                        IAdvertiseService iAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
                        iAdvertiseService.initAdVideoQuBian((BaseActivity) activity, new IQuBianAdCallBack() {
                            @Override
                            public void success() {
                                goAndGet();
                            }

                            @Override
                            public void onLoadingClose() {

                            }

                            @Override
                            public void startToNextActivity() {

                            }
                        });
                    } else if (bean.getData().getCredits_status() == -1) {
                        goAndGet();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void goAndGet(){
        // Claiming closes the red-package dialog, requests the coin award and stores a preference
        // flag. It then posts CHECK_TAB_MINE so other listeners can react.
        mRedPackageDialog.close();
        mPresenter.getMicroCoin(activity);
        SPUtils.getInstance().put("gold_animal_sign",true);
        EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_MINE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a change made in showRemindPop since the last resume.
        mIsShowRemindPopAgain = SPUtils.getInstance().getBoolean("after_click_sign_in_is_show_remind_pop_again", true);
        // Banner auto-play and the two goods views follow the fragment's resume and pause. The
        // null checks cover calls made before initView has bound the views.
        if (commonBanner_top != null) {
            commonBanner_top.startAutoPlay();
        }
        if (commonBanner_middle != null) {
            commonBanner_middle.startAutoPlay();
        }
        if(mDLZGoodsView != null) {
            mDLZGoodsView.onResume();
        }
        if(mFarmerGoodsView != null) {
            mFarmerGoodsView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commonBanner_top != null) {
            commonBanner_top.stopAutoPlay();
        }
        if (commonBanner_middle != null) {
            commonBanner_middle.stopAutoPlay();
        }
        if(mDLZGoodsView != null) {
            mDLZGoodsView.onPause();
        }
        if(mFarmerGoodsView != null) {
            mFarmerGoodsView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Banners, the countdown and the custom goods views are released here so none of their
        // timers keep running after destruction.
        super.onDestroy();
        if (commonBanner_top != null) {
            commonBanner_top.releaseBanner();
        }
        if (commonBanner_middle != null) {
            commonBanner_middle.releaseBanner();
        }
        if (countdownTimerView_seckill != null) {
            countdownTimerView_seckill.stop();
        }
        if(mGoodAndHandpickView != null) {
            mGoodAndHandpickView.stopChangeView();
        }
        if(mGoodAndHandpickView != null) {
            mGoodAndHandpickView.onDestroy();
        }
        if(mDLZGoodsView != null) {
            mDLZGoodsView.onDestroy();
        }
        if(mFarmerGoodsView != null) {
            mFarmerGoodsView.onDestroy();
        }
        // Both listeners subscribed in initView are removed, so no events reach a destroyed
        // fragment.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(onIsWhiteListener);
        // The static instance is cleared only if it is this one, so destroying an older fragment
        // does not drop a newer shared instance.
        if (mHomeAppFragment == this) {
            mHomeAppFragment = null;
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // When an APNG image fails, both floating images are redrawn with the plain loader from
        // their stored URLs; empty URLs are skipped.
        if(commonEvent.getType() == EventType.APNG_LOAD_FAIL) {
            if(iv_lottery != null && !TextUtils.isEmpty(mTurnPlateUrl)) {
                NetImageUtils.display(iv_lottery,mTurnPlateUrl);
            }
            if(iv_license != null && !TextUtils.isEmpty(mIvLicenseUrl)) {
                NetImageUtils.display(iv_license,mIvLicenseUrl);
            }
        }else if(EventType.DO_LOGIN_SUCCESS == commonEvent.getType()) {
            // After login, the same account-tied requests as refreshAllData are repeated, plus the
            // display config and location map.
            if(executeAnimal) {
                mPresenter.recoverAnimation(iv_sign_in,title_layout_left);
                executeAnimal = false;
            }
            mPresenter.getSignInDays(activity);
            mPresenter.getRedPackageData(activity);
            mPresenter.getMarqueeList(activity);
            mPresenter.getDLZDisplayConfig(activity);
            CommonServiceUtils.getIncomeTaxState(activity);
            // For a new user the free-get block is made visible before its data arrives; for
            // others it is hidden.
            if (UserServiceUtils.isNewUser()) {
                mPresenter.getFreeGetData(activity);
                free_get_layout.setVisibility(View.VISIBLE);
            } else {
                free_get_layout.setVisibility(View.GONE);
            }
            mPresenter.httpLocationMap(activity);
            // The notification request runs only when the cache entry is empty. The entry is
            // written first, with the given lifetime, so further logins skip the request until it
            // expires.
            if( TextUtils.isEmpty(CacheMangerUtils.getCache(activity, SharedPreParam.FIRST_OPENNOTIFICATION_TIME)) ){
                CacheMangerUtils.setCache(activity,SharedPreParam.FIRST_OPENNOTIFICATION_TIME,"content",172800);
                mPresenter.openNotification(activity, activity.getPackageName(), activity.getApplicationInfo().uid);
            }
        } else if(EventType.LIVE_ENDS == commonEvent.getType()) {
            mPresenter.getLiveStreamList(activity);
        }
    }

    @Override
    public void onClick(View view) {
        // The view's double-click guard comes before the agreement check, so a fast repeat tap
        // does nothing.
        if(MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // Before the first-launch agreement is accepted, every click here opens the agreement
        // dialog instead of its action.
        if (!FirstLaunchUtils.isNotFirstLaunch()) {
            CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
            return;
        }
        int id = view.getId();
        // Search opens the goods search route with search_type set to goods and logs an analytics
        // event.
        if (id == R.id.ll_search) {
            Bundle bundle = new Bundle();
            bundle.putString("search_type", "goods");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://home/search", bundle);
            Map<String, Object> map = new HashMap<>();
            map.put("Home_search", "HomeAppFragment");
            MobclickAgent.onEventObject(getContext(), "Home_search", map);
        } else if (id == R.id.iv_scan) {
            // Without camera permission, an explanation dialog appears first. Confirming starts
            // the permission request, and only the granted path continues to the scanner.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                List<PermissionBusinessBean> list = new ArrayList<>();
                list.add(new PermissionBusinessBean(10004, "“销巴生活”需要您允许开启摄像头权限，用于实名认证、扫码支付及扫码租借"));
                CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
                dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        //权限提示弹窗
                        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                            // Permission granted: go on to the login check and the scanner.
                            @Override
                            public void onHadPermission() {
                                judgeIsLoginAndSkip();
                            }

                            @Override
                            public void onSetPermissionBack() {

                            }

                            @Override
                            public void onCancelSet() {

                            }
                        }, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            } else {
                judgeIsLoginAndSkip();
            }
        } else if (id == R.id.tv_more_category) {
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://home/more_category_activity");
        } else if (id == R.id.iv_sign_in) {
            // Once the sign-in animation has played, the sign-in icon behaves as the scan button;
            // otherwise the check-in policy decides how to sign in.
            if(executeAnimal) {
                onClick(iv_scan);
            } else {
                checkInPolicy();
            }
        }  else if (id == R.id.iv_lottery) {
            // Logged-in users jump to the stored lottery href, others go to login. The analytics
            // event below is logged in both cases.
            if(UserServiceUtils.isLogin()) {
                UIRouterUtils.routerJump(activity, lotteryUrl, "", false, true);
            }else{
                MyRouterUtils.goToLogin(activity,"");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("Home_luck_draw", "HomeAppFragment");
            MobclickAgent.onEventObject(getContext(), "Home_luck_draw", map);
        } else if (id == R.id.free_get_layout) {
            UIRouterUtils.openRouterUri(activity, "xblife://integral/free/get");
        } else if (id == R.id.seckill_layout) {
            UIRouterUtils.openRouterUri(activity, "xblife://home/goods_seconds_kill");
            Map<String, Object> map = new HashMap<>();
            map.put("Home_seckill", "HomeAppFragment");
            MobclickAgent.onEventObject(getContext(), "Home_seckill", map);
        } else if (id == R.id.iv_license) {
            if(UserServiceUtils.isLogin()) {
                // An ad parameter key of use_app_title opens the href in the in-app browser with
                // value as its title; any other key, or none, uses the generic router jump.
                if("use_app_title".equals(key)){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", licenseUrl);
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text",value);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }else {
                    UIRouterUtils.routerJump(activity, licenseUrl, "", false, true);
                }
            }else{
                MyRouterUtils.goToLogin(activity,"");
            }
        } else if (id == R.id.tv_shop_cart) {
            // The shopping cart opens only for a logged-in user; others are sent to login.
            if(UserServiceUtils.isLogin()) {
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/shopping_cart");
            }else{
                MyRouterUtils.goToLogin(activity,"");
            }
        }
    }

    private void judgeIsLoginAndSkip() {
        // Shared by both scan paths: logged-in users open the QR scanner, others go to login.
        if (UserServiceUtils.isLogin()) {
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://qrcode/new/scan");
        } else {
            MyRouterUtils.goToLogin(activity, "");
        }
    }

    /**
     * 签到政策：根据返回的状态决定直接签到或先提示观看视频
     */
    public void checkInPolicy() {
        // The request shows a progress indicator while it runs.
        CheckInPolicyApi checkInPolicyApi = new CheckInPolicyApi();
        checkInPolicyApi.setShowProgress(true);
        checkInPolicyApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, checkInPolicyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean proxy) {
                // Unlike isShowAdVideo, this response is parsed from proxy.getData.
                CheckInPolicyBean checkInPolicyBean = JsonUtils.fromJson(proxy.getData(), CheckInPolicyBean.class);
                if(null != checkInPolicyBean){
                    int status = checkInPolicyBean.getStatus(); //-1时直接签到
                    String check_ad_type = checkInPolicyBean.getType();
                    int show_type = checkInPolicyBean.getShow_type(); //1看视频 2直接签到
                    // Status -1 signs in directly whatever the type. Otherwise only type 8 is
                    // handled: show type 1 asks the user to watch a video first and show type 2
                    // signs in directly. Any other combination does nothing.
                    if(status == -1){
                        mPresenter.signIn(activity,false,mSignInDaysBean);
                    }else if("8".equals(check_ad_type)){
                        if(show_type == 1){
                            // The reminder appears unless the user turned it off. Otherwise the
                            // sign-in dialog opens directly, but only when sign-in data is stored.
                            if (mIsShowRemindPopAgain) {
                                showRemindPop();
                            } else {
                                if(mSignInDaysBean != null) {
                                    mPresenter.showSignInDialog(activity,mSignInDaysBean);
                                }
                            }
                        }else  if(show_type == 2){
                            //type=8,直接签到
                            mPresenter.signIn(activity,false,mSignInDaysBean);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
    /**
     * 签到前提示弹窗
     */
    public void showRemindPop() {
        // The pop-up comes from DialogFactory, so the buttons below and onHiddenChanged close it
        // through the same dismissDialog.
        final Window timePickerView = DialogFactory.getInstance().createDialog(R.layout.home_activity_remind_pop, activity, 1.0, 1.0, false);
        TextView tv_sub_title = timePickerView.findViewById(R.id.tv_sub_title);
        TextView tv_cancel_button = timePickerView.findViewById(R.id.tv_cancel_button);
        TextView tv_confirm_button = timePickerView.findViewById(R.id.tv_confirm_button);
        CheckBox cb_is_show_remind_pop_again = timePickerView.findViewById(R.id.cb_is_show_remind_pop_again);
        String subTitle = "【需观看视频后，才可完成签到】";
        tv_sub_title.setText(subTitle);
        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the box stores false for the reminder preference; mIsShowRemindPopAgain
                // picks it up on the next onResume.
                if (cb_is_show_remind_pop_again.isChecked()) {
                    SPUtils.getInstance().put("after_click_sign_in_is_show_remind_pop_again", false);
                }
                DialogFactory.getInstance().dismissDialog();

                // Confirming leads on to the sign-in dialog, when sign-in data is stored.
                if(mSignInDaysBean != null) {
                    mPresenter.showSignInDialog(activity,mSignInDaysBean);
                }
            }
        });
    }

    /**
     * 广告视频观看完直接签到
     */
    @Override
    public void onFullScreenAdSignInSuccess() {
        //动画
        executeAnimal = true;
        // Sets the same flag as onSignInSuccess, but no sign-in dialog follows here.
        mPresenter.signInAnimation(iv_sign_in,title_layout_left);
    }

    /**
     * 获取跑马灯数据
     * @param mMarqueeListBean
     */
    @Override
    public void onGetMarqueeListBean(MarqueeListBean mMarqueeListBean) {
        // Called for both the initial load and the reload after an item is removed in the view.
        mGoodAndHandpickView.setTextList(mMarqueeListBean);
    }

    /**
     * DLZ 专区显示配置
     * @param mDLZDisplayConfig
     */
    @Override
    public void setDLZDisplayConfig(DLZDisplayConfig mDLZDisplayConfig) {
        // The config is passed through as received, null included; DLZGoodsView decides what to
        // show.
        mDLZGoodsView.setDLZDisplayConfig(mDLZDisplayConfig);
    }

    @Override
    public void setFarmerDisplayConfig(final FarmerHelpBean mFarmerDisplayConfig) {
        // A null config hides the farmer section; any config shows it.
        if(mFarmerDisplayConfig != null) {
            mFarmerGoodsView.setVisibility(View.VISIBLE);
            mFarmerGoodsView.setFarmerDisplayConfig(mFarmerDisplayConfig);
        } else {
            mFarmerGoodsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTuanDisplayConfig(TuanDisplayConfig mTuanDisplayConfig) {

    }

    /**
     * 首页直播展示
     * @param data
     */
    @Override
    public void onGetLiveStreamListDataSuccess(LiveStreamListBean data) {
        // mLiveList is the list held by the adapter. It is emptied and refilled in place, and data
        // must be non-null.
        mLiveList.clear();
        List<LiveStreamListBean.LiveStreamBean> mLiveStreamList = data.getList();
        if(mLiveStreamList != null) {
            if(mLiveStreamList.size() >= 1) {
                // Several streams are marked type 2 and a single stream type 1, which lets the
                // adapter lay out one stream differently from a list.
                if(mLiveStreamList.size() > 1) {
                    for (LiveStreamListBean.LiveStreamBean liveStreamBean : mLiveStreamList) {
                        liveStreamBean.setType(2);//直播列表
                    }
                } else {
                    for (LiveStreamListBean.LiveStreamBean liveStreamBean : mLiveStreamList) {
                        liveStreamBean.setType(1);//直播
                    }
                }
                mLiveList.addAll(mLiveStreamList);
                if (mLiveStreamAdapter == null) {
                    mLiveStreamAdapter = new LiveStreamAdapter(activity, mLiveList);

                    live_stream_recyclerView.setAdapter(mLiveStreamAdapter);
                    // Spacing between items is added only when there is more than one stream.
                    if(mLiveList.size() > 1) {
                        if (mLiveStreamSpaceItemDecoration == null) {
                            mLiveStreamSpaceItemDecoration = new SpaceItemDecoration(ConvertUtils.dp2px(8), 0);
                        }
                        live_stream_recyclerView.addItemDecoration(mLiveStreamSpaceItemDecoration);
                    }
                } else {
                    // On updates the decoration is added once when moving to several streams and
                    // removed again when one stream is left, so spacing is never applied twice.
                    if(mLiveList.size() > 1) {
                        if (mLiveStreamSpaceItemDecoration == null) {
                            mLiveStreamSpaceItemDecoration = new SpaceItemDecoration(ConvertUtils.dp2px(8), 0);
                            live_stream_recyclerView.addItemDecoration(mLiveStreamSpaceItemDecoration);
                        }
                    } else {
                        if(mLiveStreamSpaceItemDecoration != null) {
                            live_stream_recyclerView.removeItemDecoration(mLiveStreamSpaceItemDecoration);
                            mLiveStreamSpaceItemDecoration = null;
                        }
                    }
                    mLiveStreamAdapter.setNewData(mLiveList);
                }
                // The live section and its animation are shown only when at least one stream
                // exists; the other paths hide the section and stop the animation.
                cl_live_stream.setVisibility(View.VISIBLE);
                startLottieAnimation(liveStreamlottieAnimationView);
            } else {
                cl_live_stream.setVisibility(View.GONE);
                stopLottieAnimation(liveStreamlottieAnimationView);
            }
        } else {
            cl_live_stream.setVisibility(View.GONE);
            stopLottieAnimation(liveStreamlottieAnimationView);
        }
    }

    @Override
    public void onGetLiveStreamListDataFailed() {
        cl_live_stream.setVisibility(View.GONE);
        stopLottieAnimation(liveStreamlottieAnimationView);
    }

    public void startLottieAnimation(LottieAnimationView lottieAnimationView) {
        // An animation already running is left alone, so repeated list responses do not restart it
        // from frame zero.
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.setProgress(0f);
            lottieAnimationView.playAnimation();
        }
    }

    public void stopLottieAnimation(LottieAnimationView lottieAnimationView) {
        // Cancels only a running animation.
        if(lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    public void cancelLottieAnimation(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
    }
}
