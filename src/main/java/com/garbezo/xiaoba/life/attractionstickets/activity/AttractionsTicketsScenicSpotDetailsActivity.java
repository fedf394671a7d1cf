/*
 * Shows one scenic spot's detail page. The router injects the spot id in onCreateViewBefore, then
 * a settings request sets the bookable-day window and a detail request fills the banner, notices,
 * rating, address, ticket list and an embedded web introduction, after which nearby spots are
 * searched around the spot's coordinates. Scrolling fades in the title bar and highlights one of
 * three section tabs, using view offsets that global layout listeners capture; tapping a tab
 * scrolls to the same offsets. Buying a ticket fetches its price calendar, intersects the sale
 * dates with the next mIntervalDays days and opens a calendar dialog whose confirmation routes to
 * the booking page with both beans as JSON. The collect icon toggles a favorite through create and
 * delete requests chosen by mIsCollection, the share icon opens a dialog of recent and wanted
 * spots, and a close event from the event bus finishes the page.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsCheckMoreHistoryAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsCheckMoreWantToAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsNearbyScenicSpotsAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsProductsAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionCreateApi;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionDeleteApi;
import com.garbezo.xiaoba.life.attractionstickets.api.CollectionListApi;
import com.garbezo.xiaoba.life.attractionstickets.api.FootprintApi;
import com.garbezo.xiaoba.life.attractionstickets.api.IndexSettingApi;
import com.garbezo.xiaoba.life.attractionstickets.api.ScenicDetailApi;
import com.garbezo.xiaoba.life.attractionstickets.api.ScenicShareDetailApi;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchForScenicSpotsInASpecificCityApi;
import com.garbezo.xiaoba.life.attractionstickets.api.TicketDetailApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.CollectionListBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.FootprintBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.IndexSettingBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.ScenicDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.ScenicShareDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.TicketDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsScenicSpotDetailsActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.AttractionsTicketsBannerImageLoader;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.MNCalendarVertical;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarVerticalConfig;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

//景区详情
public class AttractionsTicketsScenicSpotDetailsActivity extends BaseActivity implements GradationScrollView.ScrollViewListener, EventListener<CommonEvent> {

    /**
     * Generated binding for the page layout; every view access below goes through it, so it has to
     * be assigned in onCreate before initListener and initData touch any view.
     */
    private AttractionsticketsScenicSpotDetailsActivityBinding mAttractionsticketsScenicSpotDetailsActivityBinding;
    /**
     * Image URL read from SPUtils under this spot's id. The nearby-spot click stores an image
     * there under the tapped id before opening a detail page, and collectionCreate sends this
     * value as the favorite's image; it stays null when nothing was stored for the id.
     */
    private String imgAdress;
    /**
     * Package-private so the generated injector can assign it from the "scenic_id" intent extra;
     * the detail request, the web introduction URL and the SPUtils image lookup all depend on it.
     */
    String scenic_id;
    private int mCommonBannerHeight;//轮播图的高度
    /**
     * These offsets are refreshed on every global layout pass, so they follow the page as the
     * embedded web view resizes; onScrollChanged reads them to pick the active tab and onClick
     * reads them as scroll targets.
     */
    private int mWebViewLayoutHeight;//景区介绍布局距离顶部的高度
    private int mNearbyScenicSpotsHeight;//附近景区标题布局距离顶部的高度
    private int mTitleSecondLineHeight;//二级菜单的高度
    private int mTicketTypeHeight;//门票类型距离顶部的高度
    private ScenicDetailBean scenicDetailBean;//景区实体类
    private String scenicName;//景区名称
    /**
     * 0 selects the recent-views tab in the more dialog and 1 the wanted tab; tab taps return
     * early when the value already matches, and onClick resets it to 0 before each showPop.
     */
    private int mCheckMoreRcType = 0;//点击查看更多按钮 弹出 最近浏览 and 我想去
    private TextView tv_empty_msg;//暂无浏览记录or暂无想去景点
    private RecyclerView rc;//我想去、最近浏览滚动条
    private LinearLayout ll_rc;
    private RelativeLayout rl_bottom;
    /**
     * Number of month pages handed to the calendar, recomputed in showCalendarPop from today and
     * the last displayable day.
     */
    private int mCountMonth = 1;//总月份数量

    /**
     * True while the ticket list shows every product and false while it shows only the first
     * three; only the check-more button flips it.
     */
    private boolean isCheckMore = false;
    /**
     * Full product list from the detail response; when there are more than three, the adapter is
     * given a three-item subList view of it while collapsed.
     */
    private List<ScenicDetailBean.DataBean.TicketProductsBean> ticketProducts;
    private AttractionsTicketsProductsAdapter attractionsTicketsProductsAdapter;//门票列表适配器
    /**
     * Set from the detail response and changed only after a successful create or delete, so it
     * alone decides which request the collect icon sends next.
     */
    private int mIsCollection;//景区是否被收藏  1收藏  0未被收藏
    /**
     * True when at least one server sale date falls inside the displayable window; it enables the
     * calendar's confirm button and is passed into the calendar config.
     */
    private boolean whetherThereIsIntersection = false;//是否存在交集
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> mData = new ArrayList<>();//附近景区数据源
    private List<FootprintBean.DataBean.ValueBean> mDataFootprint = new ArrayList<>();//最近浏览数据源
    private List<CollectionListBean.DataBean.ListBean> mDataCollectionList = new ArrayList<>();//我想去数据源
    private String openTime;//景区开放时间
    /**
     * Static, so one value is shared by every instance of this page; getIndexSetting overwrites it
     * with the server's can_buy_day, and it is read only when a price calendar is built or shown,
     * not when the detail loads.
     */
    public static int mIntervalDays = 30;//默认展示时间间隔
    private List<String> mDateList = new ArrayList<>();//门票可售日期
    /**
     * Keys are date strings exactly as the server sent them and values the sale price as text;
     * getPriceMap fills it only when the sale dates and the window intersect.
     */
    private Map<String, String> mPriceMap = new HashMap<>();//可售日期对应的售价
    private List<String> mDateDisplayedList = new ArrayList<>();//从今天起 mIntervalDays 天内可展示的日期
    /**
     * Dates are matched as plain strings, so a server date lands here only if it is written
     * exactly as MNConst.sdf_yyy_MM_dd formats the window dates; the list is sorted ascending
     * before use.
     */
    private List<String> mUsefulDateList = new ArrayList<>();//有效日期 （可售日期 和可展示日期 的交集）
    /**
     * Date string sent to the booking page; set to the first useful date when the calendar opens
     * and replaced on each calendar tap.
     */
    private String selectedDate;//选择的日期
    private TicketDetailBean ticketDetailBean;
    /**
     * Although named like a time value, it holds a date string, the same first useful date given
     * to selectedDate, passed to the calendar as the default selection.
     */
    private String mSelectedDateLong;//选择的日期
    /**
     * Both bounds are parsed from the first and last sorted useful dates and are assigned only
     * when an intersection exists.
     */
    private long mRealStartDateLong;//有效日期 的 第一天
    private long mRealEndDateLong;//有效日期 的 最后一天

    /**
     * Other components close this page by posting a CommonEvent of this type; null events and
     * other types are ignored.
     */
    @Override
    public void onEvent(CommonEvent event) {
        if (event != null && event.getType() == EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_scenic_spot_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before initListener, which attaches observers to bound views, and
        // imgAdress is looked up by scenic_id, so the router injection in onCreateViewBefore has
        // to have run before this body.
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        StatusBarUtil.setTransparentForImageView(activity, null);
        //设置状态栏黑色字体     android6.0以后可以对状态栏文字颜色和填充色进行修改，这里设置文字及图标为深色
        StatusBarUtil.setDarkMode(activity);

        // Pairs with the unsubscribe in onDestroy, so the close event can reach the page for its
        // whole life and not after.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsScenicSpotDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_scenic_spot_details_activity);
        imgAdress = SPUtils.getInstance().getString(scenic_id);
        initListener();
        initData();
    }

    //注入路由参数
    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector, which copies the "scenic_id" extra into scenic_id.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        // None of these global layout listeners is removed, so each fires after every layout pass
        // of the tree and keeps its offset current as the embedded web page changes its
        // container's height.
        mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCommonBannerHeight = mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.getHeight();
            }
        });
        //拿到景区介绍布局高度
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvTicketTypeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Although registered through the ticket title's observer, this listener records
                // the web view container's top.
                mWebViewLayoutHeight = mAttractionsticketsScenicSpotDetailsActivityBinding.webViewLayout.getTop();
            }
        });
        //拿到附近景区高度
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvNearbyScenicSpotsTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNearbyScenicSpotsHeight = mAttractionsticketsScenicSpotDetailsActivityBinding.tvNearbyScenicSpotsTitle.getTop();
            }
        });
        //门票高度
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvTicketTypeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTicketTypeHeight = mAttractionsticketsScenicSpotDetailsActivityBinding.tvTicketTypeTitle.getTop();
            }
        });
        //拿到二级菜单高度
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.titleBgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleSecondLineHeight = mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.titleBgLayout.getHeight();
            }
        });
        // This activity is both the scroll listener and the click handler for the title and body
        // controls below; every click is dispatched in onClick by view id.
        mAttractionsticketsScenicSpotDetailsActivityBinding.scrollView.setScrollViewListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivAttractionsticketsBlackArrow.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivShare.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvSchedule.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNoticeAndIntroduce.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNearby.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.llCheckOpeningTime.setOnClickListener(this);
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvToMap.setOnClickListener(this);
        //门票列表布局
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsScenicSpotDetailsActivityBinding.rcTicketType);
        //附近景区
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsScenicSpotDetailsActivityBinding.rcNearbyScenicSpots);

    }

    /**
     * 初始化数据
     */
    private void initData() {

       //发一个获取设置的API，存日历组件中的时间间隔。
        getIndexSetting();

        //网络数据请求
        requestDatas();
    }

    /**
     * 获取服务器设置中的时间间隔
     */
    public void getIndexSetting() {
        // The settings and detail requests are issued back to back without waiting on each other,
        // so mIntervalDays changes whenever this response lands; it affects only calendars built
        // afterwards.
        IndexSettingApi api = new IndexSettingApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                IndexSettingBean bean = JsonUtils.fromJson(commonBean.getJson(), IndexSettingBean.class);
                // A null bean or an error keeps the previous interval, 30 unless an earlier
                // response changed it.
                if (bean != null) {
                    mIntervalDays = bean.getData().getCan_buy_day();
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 网络数据请求
     */
    private void requestDatas() {
        // Loads the spot detail; if parsing yields null or the request fails the page stays empty,
        // because initView runs only on a non-null bean.
        Map<String, String> map = new HashMap<>();
        map.put("short_name", "PanHe");
        map.put("scenic_id", scenic_id);
        ScenicDetailApi api = new ScenicDetailApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Kept in a field because the collect, share, map and booking code read it later
                // without reloading.
                scenicDetailBean = JsonUtils.fromJson(commonBean.getJson(), ScenicDetailBean.class);
                if (scenicDetailBean != null) {
                    initView(scenicDetailBean);
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 滑动事件监听，根据滑动位置一系列操作
     *
     * @param scrollView 正在滑动的view
     * @param x          滑动的x距离
     * @param y          滑动的y距离
     * @param oldx       上一次滑动的x距离
     * @param oldy       上一次滑动的y距离
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Three bands: up to 50 px the title bar is transparent with its floating icons shown; up
        // to the banner height its alpha rises linearly, e.g. banner 600 and y 300 give 0.5; past
        // the banner the bar is opaque and one tab is highlighted by position.
        if (y <= 50) {
            //当滑动的y轴距离不超过50时 完全透明
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.titleBgLayout.setAlpha(0);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivBack.setVisibility(View.VISIBLE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setVisibility(View.VISIBLE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivShare.setVisibility(View.VISIBLE);
        } else if (y <= mCommonBannerHeight) {
            //当滑动的y轴距离 小于轮播图高度时  透明度线性变化
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.titleBgLayout.setAlpha((float) y / mCommonBannerHeight);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivBack.setVisibility(View.GONE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setVisibility(View.GONE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivShare.setVisibility(View.GONE);
            // The header name is set only in the fading band; scenicName stays null until the
            // detail response has been applied.
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvScenicSpotNameOnHead.setText(scenicName);
        } else {
            //当滑动的y轴距离 大于轮播图高度时  透明度为：1
            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.titleBgLayout.setAlpha(1);
            // Section bounds are moved up by the title bar height, so a section counts as reached
            // once its top slides under the bar, e.g. introduction top 1500 and bar 120 switch to
            // the introduction tab at y 1380.
            if (y < (mWebViewLayoutHeight - mTitleSecondLineHeight)) {
                //当顶部滑动距离 小于 景区介绍位置的时候 切换 门票 选中状态
                setTextCheck(R.drawable.attractionstickets_selected_line, R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_unselected_line, true, false, false);
            } else if (y >= (mWebViewLayoutHeight - mTitleSecondLineHeight) && y < (mNearbyScenicSpotsHeight - mTitleSecondLineHeight)) {
                //当顶部滑动距离 大于等于 景区介绍位置小于 附近位置 切换 景区介绍 选中状态
                setTextCheck(R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_selected_line, R.drawable.attractionstickets_unselected_line, false, true, false);
            } else {
                //附近位置选中状态
                setTextCheck(R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_selected_line, false, false, true);
            }
        }
    }

    /**
     * 二级菜单选中状态切换, 同时修改字体加粗处理
     *
     * @param res1              门票 下划线
     * @param res2              景区介绍 下划线
     * @param res3              附近 下划线
     * @param tp1FakeBoldStatus 门票是否加粗
     * @param tp2FakeBoldStatus 景区介绍是否加粗
     * @param tp3FakeBoldStatus 附近是否加粗
     */
    private void setTextCheck(int res1, int res2, int res3, boolean tp1FakeBoldStatus, boolean tp2FakeBoldStatus, boolean tp3FakeBoldStatus) {
        // Each caller passes one selected line and one true bold flag, in the same three patterns
        // used by onScrollChanged and onClick, so one tab at a time looks active.
        AppUiUtils.setBottomDrawable(mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvSchedule, res1);
        AppUiUtils.setBottomDrawable(mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNoticeAndIntroduce, res2);
        AppUiUtils.setBottomDrawable(mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNearby, res3);
        //加粗或者不加粗
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvSchedule.getPaint().setFakeBoldText(tp1FakeBoldStatus);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNoticeAndIntroduce.getPaint().setFakeBoldText(tp2FakeBoldStatus);
        mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.tvNearby.getPaint().setFakeBoldText(tp3FakeBoldStatus);

    }

    /**
     * 解析Html
     *
     * @param res FrameLayout
     * @param url
     */
    private void handleHtml(FrameLayout res, String url) {
        final FrameLayout finalRes = res;
        // Nothing loads when the router has no browser service. Otherwise the web page is attached
        // inside res, its measured content height is written back to res, and the custom client
        // blocks in-page navigation and certificate errors.
        final IBrowserService service = (IBrowserService) Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            IBrowserService.Business business = service.attachWebPage(activity, finalRes);
            business.setHeightListener(new IBrowserService.HeightListener() {
                @Override
                public void onMeasureHeight(final int i) {
                    //主线程中执行
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            //根据 h5 加载后的结果重新调整 包裹 webview 的 frameLayout 的高度
                            ViewGroup.LayoutParams layoutParams = finalRes.getLayoutParams();
                            layoutParams.height = i;
                            finalRes.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            IBrowserService.Configure configure = new IBrowserService.Configure();
            configure.setWebViewClient(new CustomWebViewClient());
            configure.setWebChromeClient(new WebChromeClient());
            business.setConfigure(configure);
            business.readyGo(url,0,false);
        }
    }

    /**
     * Only the SSL and URL-override callbacks change behaviour; the page-start, page-finish and
     * error callbacks defer to WebViewClient.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Cancelling makes a page with a certificate error stay blank and never load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书校验失败时取消加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true tells the WebView not to load the requested URL itself, so links
            // tapped inside embedded pages do not navigate.
            return true;
        }

    }

    /**
     * Fills every section from the detail bean in one pass, beginning with the introduction page
     * keyed by scenic_id and the current token. getData() is read without a null check, so the
     * response needs a data object; the nearby search is started last.
     */
    private void initView(ScenicDetailBean scenicDetailBean) {
        //======================解析Html=================================================
        handleHtml(mAttractionsticketsScenicSpotDetailsActivityBinding.webViewLayout, ServerUrl.html5("tickets/BookingDetails?scenic_id=") + scenic_id + "&token=" + TokenUtils.obtainAuthorization());
        //======================轮播图初始化==============================================
        final List<String> images = scenicDetailBean.getData().getImages();
        // The banner is configured only when images exist; a tap opens the picture preview at the
        // tapped position unless it is a fast repeat tap.
        if (images != null && images.size() > 0) {
            mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.setIndicatorMargin((int) ConvertUtils.dp2px(12));
            mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.updateBannerStyle(2);//数字指示器

            mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.setOnBannerListener(position -> {
                if (!MyCommonUtils.isFastDoubleClick()) {
                    UIRouterUtils.goToPreviewPic(activity, (ArrayList<String>) images, position, "");
                }
            });
            // Autoplay started here is stopped and restarted by onPause and onResume, and stopped
            // for good in onDestroy.
            mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.setImages(images).setImageLoader(new AttractionsTicketsBannerImageLoader()).isAutoPlay(true).start();
        }
        //判断是否弹窗，时令公告
        List<ScenicDetailBean.DataBean.BookNoticeBean> bookNotice = scenicDetailBean.getData().getBookNotice();
        // Each notice whose key equals the seasonal-notice title opens its own dialog, so two such
        // entries open two; notices with other keys are not shown here.
        if (bookNotice != null && bookNotice.size() > 0) {

            for (int i = 0; i < bookNotice.size(); i++) {
                if ("时令公告".equals(bookNotice.get(i).getKey())) {

                    showDialog(bookNotice.get(i).getValue(), true);

                }

            }

        }


        //是否收藏该景区
        mIsCollection = scenicDetailBean.getData().getIs_collection();
        // Only value 1 swaps in the collected icon; any other value keeps the layout's default
        // icon.
        if (mIsCollection == 1) {

            mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setBackgroundResource(R.mipmap.attractionstickets_scenic_spot_details_collected);

        }
        //景区名称
        scenicName = scenicDetailBean.getData().getScenic_name();
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvScenicSpotName.setText(scenicName);
        //景区评分
        String score = scenicDetailBean.getData().getScore();
        // An empty score or the literal "0" hides the badge; e.g. "4.6" is shown as 4.6 followed
        // by the points suffix.
        if (!TextUtils.isEmpty(score) && !"0".equals(score)) {
            //有评分
            mAttractionsticketsScenicSpotDetailsActivityBinding.tvFraction.setVisibility(View.VISIBLE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.tvFraction.setText(scenicDetailBean.getData().getScore() + "分");
        } else {
            //没有评分
            mAttractionsticketsScenicSpotDetailsActivityBinding.tvFraction.setVisibility(View.GONE);
        }
        //景区推荐语
        if (TextUtils.isEmpty(scenicDetailBean.getData().getRecommend())) {
            // With no recommendation the whole container is hidden rather than showing an empty
            // line.
            mAttractionsticketsScenicSpotDetailsActivityBinding.ll.setVisibility(View.GONE);
        } else {
            mAttractionsticketsScenicSpotDetailsActivityBinding.tvCommentOfScenicSpot.setText(scenicDetailBean.getData().getRecommend());
        }
        //景区开放时间
        if (TextUtils.isEmpty(scenicDetailBean.getData().getOpen_time())) {
            //没有数据隐藏
            mAttractionsticketsScenicSpotDetailsActivityBinding.rlOpeningTime.setVisibility(View.GONE);
            mAttractionsticketsScenicSpotDetailsActivityBinding.rlSpiltLineSecond.setVisibility(View.GONE);
        } else {
            // openTime is kept only when non-empty; the opening-time tap later shows this same
            // text in a plain dialog.
            openTime = scenicDetailBean.getData().getOpen_time();
            mAttractionsticketsScenicSpotDetailsActivityBinding.tvOpeningTime.setText(openTime);
        }
        //景区地址
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.setText(scenicDetailBean.getData().getAddress());
        // Runs once, before the first draw after layout, when getLineCount is reliable. Exactly
        // two lines keeps the two-line view; any other count, e.g. 1 or 3, shows the one-line view
        // filled with the same address.
        mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //在layout后，draw前 执行，在onCreate、onStart、onResume中得不到准确的行数和maxlines
                if (mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.getLineCount() == 2) {
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressOneLine.setVisibility(View.GONE);
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.setVisibility(View.VISIBLE);
                } else {
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressOneLine.setVisibility(View.VISIBLE);
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressOneLine.setText(scenicDetailBean.getData().getAddress());
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.setVisibility(View.GONE);
                }
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvAddressTwoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this draw pass, so the frame is drawn again with the new
                // visibility instead of showing the old layout once.
                return false;
            }
        });
        //设置门票列表
        ticketProducts = scenicDetailBean.getData().getTicketProducts();
        // A null list leaves both the list and its empty message untouched; an empty list shows
        // the empty message.
        if (ticketProducts != null) {
            if (ticketProducts.size() > 0) {
                //判断是否有展开更多按钮
                if (ticketProducts.size() > 3) {
                    // With more than three products, e.g. five, the adapter starts on a view of
                    // the first three and the check-more button becomes visible to switch between
                    // three and five.
                    mAttractionsticketsScenicSpotDetailsActivityBinding.rlCheckMore.setVisibility(View.VISIBLE);
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvCheckMore.setOnClickListener(this);
                    attractionsTicketsProductsAdapter = new AttractionsTicketsProductsAdapter(activity, ticketProducts.subList(0, 3));
                } else {
                    attractionsTicketsProductsAdapter = new AttractionsTicketsProductsAdapter(activity, ticketProducts);
                }
                // Buying fetches the product's price calendar, while the two notice taps open the
                // explanation dialog with the matching title, which also picks the page loaded.
                attractionsTicketsProductsAdapter.setListener(new AttractionsTicketsProductsAdapter.onItemClickListener() {
                    @Override
                    public void toBuy(String product_id) {
                        //去购票
                        requestTicketDetail(product_id);
                    }

                    @Override
                    public void onTicketNoticeClick(String productId) {
                        //购票说明弹窗
                        showExplainPop("购票说明", productId);
                    }

                    @Override
                    public void onDescriptionOfWithdrawalAndModificationClick(String productId) {
                        //退改说明弹窗
                        showExplainPop("退改说明", productId);
                    }
                });
                mAttractionsticketsScenicSpotDetailsActivityBinding.rcTicketType.setAdapter(attractionsTicketsProductsAdapter);
            } else {
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvEmptyMsg.setVisibility(View.VISIBLE);
            }
        }
        //查找附近景区
        findNearbyScenicSpots(scenicDetailBean);
    }


    /**
     * 获取票价详情
     *
     * @param product_id 门票ID
     */
    private void requestTicketDetail(String product_id) {

        // ticketDetailBean is kept in a field because the calendar's confirm button serialises it
        // for the booking page; the next product tap replaces it.
        Map<String, String> map = new HashMap<>();
        map.put("short_name", "PanHe");
        map.put("product_id", product_id);
        TicketDetailApi api = new TicketDetailApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ticketDetailBean = JsonUtils.fromJson(commonBean.getJson(), TicketDetailBean.class);
                if (ticketDetailBean != null && ticketDetailBean.getData() != null) {
                    List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList = ticketDetailBean.getData().getPrice_calendar();
                    // A missing or empty price calendar only shows a toast. Otherwise showWait
                    // covers the date work, and getUsefulDate calls closeWait before opening the
                    // calendar.
                    if (priceCalendarList != null && priceCalendarList.size() > 0) {
                        showWait();
                        getUsefulDate(priceCalendarList);
                    } else {
                        ToastUtils.showToast("暂无可售");
                    }


                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 开启线程池 然后在子线程中进行计算 有效可选日
     *
     * @param priceCalendarList
     */
    private void getUsefulDate(final List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList) {
        // All four collections are cleared first so a second purchase tap does not mix in dates or
        // prices from the previous product.
        mDateList.clear();
        mPriceMap.clear();
        mDateDisplayedList.clear();
        mUsefulDateList.clear();
        //拿到服务器返回的 可售日期
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // A LinkedHashSet keeps insertion order and invokeAll returns futures in that order, so
        // index 0 below holds the sale dates and index 1 the displayable window.
        LinkedHashSet<Callable<List<String>>> callables = new LinkedHashSet<>();
        callables.add(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Copies each price entry's date string in server order; duplicates are kept.
                List<String> dates = new ArrayList<>();
                for (int i = 0; i < priceCalendarList.size(); i++) {
                    dates.add(priceCalendarList.get(i).getDate());
                }
                return dates;
            }
        });
        //构造实时计算日期
        callables.add(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Builds mIntervalDays consecutive date strings starting today, e.g. 3 gives
                // today, tomorrow and the day after.
                Date date = new Date(); //今天
                List<String> dateDisplayedList = new ArrayList<>();
                Calendar temp1 = Calendar.getInstance(Locale.CHINA);
                temp1.setTime(date);//当前日期
                //加 mIntervalDays - 1 天后设置为最终日期
                temp1.add(Calendar.DATE, mIntervalDays-1);
                long endDateLong = temp1.getTime().getTime();
                //从今天 开始 自增 ， 最大限量日期为结束日期
                try {
                    Calendar temp2 = Calendar.getInstance();
                    temp2.setTime(date);//today
                    // The test looks at the day added last, so the day equal to endDateLong is
                    // still added before the loop stops; with 3 days the checks run on today,
                    // today, today+1, and today+2 ends it.
                    while (date.getTime() < endDateLong) {
                        date = temp2.getTime();
                        dateDisplayedList.add(MNConst.sdf_yyy_MM_dd.format(date));
                        temp2.add(Calendar.DATE, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return dateDisplayedList;
            }
        });
        // invokeAll waits for both tasks, so the worker thread does the work while the caller
        // still blocks. An exception in either task is swallowed here and leaves the lists empty
        // from that task on, which means no intersection.
        try {
            //invokeAll 会阻塞，直到所有任务完成
            List<Future<List<String>>> results = executorService.invokeAll(callables);
            for (int i = 0; i < results.size(); i++) {
                Future<List<String>> future = results.get(i);
                if (i == 0) {
                    mDateList.addAll(future.get());
                } else if (i == 1) {
                    mDateDisplayedList.addAll(future.get());
                }
            }
        } catch (Exception e) {

        }
        // Each call creates its own executor and shuts it down after the one batch. The
        // containsAny result below decides the rest: with no common date the useful list stays
        // empty, no price map is built and the calendar opens with confirmation disabled.
        executorService.shutdown();
        //判断有效日期是否存在
        whetherThereIsIntersection = CollectionUtils.containsAny(mDateList, mDateDisplayedList);
        //存在交集
        if (whetherThereIsIntersection) {
            //获取交集
            mUsefulDateList.addAll(CollectionUtils.intersection(mDateList, mDateDisplayedList));
            //设置价格映射表
            getPriceMap(priceCalendarList);
            //升序排序
            Collections.sort(mUsefulDateList, new Comparator<String>() {
                // Orders by parsed millisecond value, e.g. dates on the 9th, 2nd and 5th end as
                // 2nd, 5th, 9th; if either string fails to parse the pair counts as equal.
                @Override
                public int compare(String o1, String o2) {
                    try {
                        if (MNConst.sdf_yyy_MM_dd.parse(o1).getTime() >
                                MNConst.sdf_yyy_MM_dd.parse(o2).getTime()) {
                            return 1;
                        } else if (MNConst.sdf_yyy_MM_dd.parse(o1).getTime() <
                                MNConst.sdf_yyy_MM_dd.parse(o2).getTime()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    } catch (Exception e) {
                    }
                    return 0;
                }
            });

            // Start and end are the first and last sorted useful dates, e.g. useful dates on the
            // 2nd, 5th and 9th give the 2nd and the 9th; a parse failure leaves both fields as
            // they were.
            try {
                //拿到开始日期
                mRealStartDateLong = MNConst.sdf_yyy_MM_dd.parse(mUsefulDateList.get(0)).getTime();
                //拿到结束日期
                mRealEndDateLong = MNConst.sdf_yyy_MM_dd.
                        parse(mUsefulDateList.get(mUsefulDateList.size() - 1)).getTime();

            } catch (Exception e) {

            }
        }
        // closeWait pairs with the showWait called before this method, and the calendar opens even
        // with no useful date so that state is shown.
        closeWait();
        showCalendarPop();
    }


    /**
     * Runs one task on a new single-thread executor and waits for it, so the map is complete
     * before the calendar reads it. A date listed twice keeps the price of its last entry, because
     * put overwrites.
     */
    private void getPriceMap(final List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        LinkedHashSet<Callable<Map<String, String>>> callables = new LinkedHashSet<>();
        callables.add(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < priceCalendarList.size(); i++) {
                    // The sale price is stored as text through String.valueOf, keyed by the same
                    // date string used in mDateList.
                    map.put(priceCalendarList.get(i).getDate(), String.valueOf(priceCalendarList.get(i).getSale_price()));
                }
                return map;
            }
        });
        try {
            List<Future<Map<String, String>>> results = executorService.invokeAll(callables);
            for (int i = 0; i < results.size(); i++) {
                Future<Map<String, String>> result = results.get(i);
                if (i == 0) {
                    mPriceMap.putAll(result.get());
                }
            }
        } catch (Exception e) {
        }
        executorService.shutdown();
    }

    /**
     * 根据可售日期时间间隔构建日历
     */
    private void showCalendarPop() {
        // Builds the date dialog from the state getUsefulDate has just set: the intersection flag,
        // the sorted useful dates, the price map and the real start and end.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(
                R.layout.attractionstickets_popoup_choose_date, activity, true, false);
        MNCalendarVertical mnCalendarVertical = (MNCalendarVertical) window.findViewById(R.id.calendarVertical);
        ImageView ivClosePop = (ImageView) window.findViewById(R.id.iv_close_pop);
        TextView mTvSure = (TextView) window.findViewById(R.id.tv_sure);

        ivClosePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });


        // With an intersection the confirm button routes to the booking page; without one it only
        // gets the alternate background and no listener, so tapping it does nothing.
        if (whetherThereIsIntersection) {
            //存在通用日
            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against routing with no selected day.
                    if (TextUtils.isEmpty(selectedDate)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("selectedDate", selectedDate);
                    // Both beans travel as JSON strings in the bundle, so the booking page gets
                    // the full detail and ticket data, not just ids.
                    bundle.putString("scenicDetailBean", JsonUtils.toJson(scenicDetailBean));
                    bundle.putString("ticketDetailBean", JsonUtils.toJson(ticketDetailBean));
                    UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/details", bundle);
                    DialogFactory.getInstance().dismissDialog();
                }
            });
        } else {
            ToastUtils.showToast("暂无可选日期");
            mTvSure.setBackgroundResource(R.drawable.attractionstickets_commit_bg_shape);
        }

        mnCalendarVertical.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Each tap replaces selectedDate with the tapped day, formatted the same way as
                // the useful dates.
                selectedDate = MNConst.sdf_yyy_MM_dd.format(date);
            }

            @Override
            public void onLongClick(Date date) {

            }
        });
        //默认展示日期
        Date date = new Date();
        // endDateLong is recomputed from the current mIntervalDays as in getUsefulDate, so both
        // mark the same last day unless the interval changed in between.
        Calendar temp1 = Calendar.getInstance(Locale.CHINA);
        temp1.setTime(date);
        //加 mIntervalDays - 1 天后设置为最终可售日期
        temp1.add(Calendar.DATE, mIntervalDays - 1);
        long endDateLong = temp1.getTime().getTime();

//############################初始化日历开始############################
        //自动判断当前界面要展示的总日历个数
        Calendar tempStart = Calendar.getInstance(Locale.CHINA);
        tempStart.setTime(date);

        Calendar tempEnd = Calendar.getInstance(Locale.CHINA);
        tempEnd.setTime(temp1.getTime());

        // Calendar.MONTH is zero-based, January being 0, and the month-count formulas below rely
        // on that.
        int startYear = tempStart.get(Calendar.YEAR);
        int startMonth = tempStart.get(Calendar.MONTH);
        //获取结束的Year和结束的Month
        int endYear = tempEnd.get(Calendar.YEAR);
        int endMonth = tempEnd.get(Calendar.MONTH);

        // e.g. 20 January with 30 days ends 18 February, giving 1 - 0 + 1 = 2 pages; across a
        // year, 15 December ends 13 January, giving 0 + (12 - 11 + 1) = 2 pages.
        if (endYear == startYear) {
        //如果两个的年份相等，那么相减再加一,
            if (endMonth == startMonth) {
                //endMonth = startMonth
                mCountMonth = 1;
            } else {
                //总共日历的个数 = 结束月份数 - 开始月份数 + 1
                mCountMonth = (endMonth - startMonth + 1);
            }
        } else {
        //跨年时
            int month = (12 - startMonth + 1);
            //总共日历的个数 = 结束的月份数 + （12 - startMonth + 1）
            mCountMonth = ((endMonth + month));
        }
        //默认选中第一个可售日期
        if (mUsefulDateList.size() > 0) {
            // The earliest useful date becomes the default selection, so confirming without
            // tapping books that day.
            selectedDate = mUsefulDateList.get(0);
            mSelectedDateLong = mUsefulDateList.get(0);
        }

        // The calendar receives the window end, the real useful range, the intersection flag, the
        // default selection, the prices and the raw sale dates, and draws its months from them.
        mnCalendarVertical.setConfig(new MNCalendarVerticalConfig.Builder()
                //总共多少个月
                .setMnCalendar_countMonth(mCountMonth)
                //最后一天日期
                .setMEndDateLong(endDateLong)
                //有效日期的第一次日期
                .setRealStartDateLong(mRealStartDateLong)
                //有效日期的最后一天日期
                .setRealEndDateLong(mRealEndDateLong)
                //是否有交集
                .setWhetherThereIsIntersection(whetherThereIsIntersection)
                //默认选中的日期
                .setSelectedDateLong(mSelectedDateLong)
                //参与日历构建的Map映射表,价格为值，日期为键
                .setPriceMap(mPriceMap)
                //可售日期的集合
                .setDateList(mDateList)
                .build());
    }

    /**
     * 购票说明 / 退改说明弹窗
     *
     * @param title      弹窗标题
     * @param product_id 门票ID
     */
    private void showExplainPop(String title, String product_id) {
        // The title also chooses the page: the booking-instructions title loads the instructions
        // page, and any other title loads the refund-and-change page, both for the given product
        // with the current token.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(
                R.layout.attractionstickets_popoup_explain, activity, true, false);
        FrameLayout webViewLayout = (FrameLayout) window.findViewById(R.id.webView_layout);
        TextView titleTv = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        ImageView iv_close_pop = (ImageView) window.findViewById(R.id.iv_close_pop);

        titleTv.setText(title);

        if ("购票说明".equals(title)) {
            handleHtml(webViewLayout, ServerUrl.html5("tickets/BookingInstructions?product_id=") + product_id + "&token=" + TokenUtils.obtainAuthorization());
        } else {
            handleHtml(webViewLayout, ServerUrl.html5("tickets/binglePageDescription?product_id=") + product_id + "&token=" + TokenUtils.obtainAuthorization());
        }

        iv_close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });

        // Confirm and close both just dismiss; the dialog has no other outcome.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 公告弹窗
     *
     * @param text 公告内容
     * @param flag true 为时令公告
     *             false 为无标题的纯文本公告
     */
    private void showDialog(String text, boolean flag) {
        // flag true shows a titled, scrollable seasonal notice whose text is parsed as HTML; false
        // shows the plain text alone, which is how opening hours are shown.
        Window window = DialogFactory.getInstance().createDialog(
                R.layout.attractionstickets_popoup_common, activity, true);

        RelativeLayout titleLayout = (RelativeLayout) window.findViewById(R.id.rl_title);
        TextView tv_just_content = (TextView) window.findViewById(R.id.tv_just_content);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);

        TextView tv_entire = (TextView) window.findViewById(R.id.tv_entire);

        if (flag) {
            tv_just_content.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);

            tv_title.setText("时令公告");
            // Lets long HTML content scroll inside the text view instead of being cut off.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_content.setText(Html.fromHtml(text));

        } else {
            tv_just_content.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_just_content.setText(text);
        }
        tv_entire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 查找附近景区
     *
     * @param data
     */
    private void findNearbyScenicSpots(final ScenicDetailBean data) {
        // Searches with distance 10 around this spot's coordinates and sends the spot's own id in
        // scenic_ids[0]; an error, null data or an empty result hides both the nearby title and
        // the list.
        Map<String, String> map = new HashMap<>();

        map.put("longitude", "" + data.getData().getLongitude());   //景区经度
        map.put("latitude", "" + data.getData().getLatitude());  //景区纬度
        map.put("distance", "10");
        map.put("scenic_ids[0]", data.getData().getScenic_id());          //景区ID

        SearchForScenicSpotsInASpecificCityApi api = new SearchForScenicSpotsInASpecificCityApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                SearchForScenicSpotsInASpecificCityBean json = JsonUtils.fromJson(commonBean.getJson(), SearchForScenicSpotsInASpecificCityBean.class);
                if (json != null && json.getData() != null) {
                    if (json.getData().size() > 0) {
                        // mData is appended to, not cleared; within this class the search runs
                        // once per page, from initView.
                        mData.addAll(json.getData());
                        AttractionsTicketsNearbyScenicSpotsAdapter adapter = new AttractionsTicketsNearbyScenicSpotsAdapter(activity, mData);
                        adapter.setLongitudeAndLatitude("" + data.getData().getLongitude(), "" + data.getData().getLatitude());
                        //点击了附近的景点跳转到本类重新开始加载数据
                        adapter.setListener(new AttractionsTicketsNearbyScenicSpotsAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                // Stores the tapped spot's image under its id before routing,
                                // which is the key a detail page's onCreate reads imgAdress from;
                                // the route then opens the scenic detail page for that id.
                                SPUtils.getInstance().put(mData.get(postion).getScenic_id(),mData.get(postion).getImg());
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", mData.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        mAttractionsticketsScenicSpotDetailsActivityBinding.rcNearbyScenicSpots.setAdapter(adapter);
                    } else {
                        //隐藏布局
                        mAttractionsticketsScenicSpotDetailsActivityBinding.tvNearbyScenicSpotsTitle.setVisibility(View.GONE);
                        mAttractionsticketsScenicSpotDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                    }
                } else {
                    //隐藏布局
                    mAttractionsticketsScenicSpotDetailsActivityBinding.tvNearbyScenicSpotsTitle.setVisibility(View.GONE);
                    mAttractionsticketsScenicSpotDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException ex) {
                //隐藏布局
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvNearbyScenicSpotsTitle.setVisibility(View.GONE);
                mAttractionsticketsScenicSpotDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing first stops further close events reaching a destroyed page.
        EventManager.getInstance().unsubscribe(this);
        //停止轮播
        mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.stopAutoPlay();
        mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.releaseBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video playback and banner autoplay follow the page's visible life: both resume here and
        // pause in onPause.
        Jzvd.goOnPlayOnResume();
        mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.startAutoPlay();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        mAttractionsticketsScenicSpotDetailsActivityBinding.commonBanner.stopAutoPlay();
    }

    /**
     * 收藏景区删除
     */
    public void collectionDelete() {


        // Within this class it is reached only from the collect icon when mIsCollection is 1,
        // which is set only after a detail bean has loaded, so scenicDetailBean is present. Code 0
        // marks success; any other code or an error leaves the state and icon unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("short_name", "PanHe");
        map.put("scenic_id", scenicDetailBean.getData().getScenic_id());
        CollectionDeleteApi api = new CollectionDeleteApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {

                    mIsCollection = 0;
                    mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setBackgroundResource(R.mipmap.attractionstickets_scenic_spot_details_not_collected);
                    ToastUtils.showToast("取消收藏成功");

                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 收藏景区
     */
    public void collectionCreate() {
        // Before the detail has loaded a tap on the collect icon does nothing.
        if (scenicDetailBean == null) {
            return;
        }


        Map<String, String> map = new HashMap<>();

        map.put("short_name", "PanHe");
        // imgAdress is whatever SPUtils held for this id when the page was created and can be
        // null.
        map.put("img", imgAdress);   //景区图片
        map.put("scenic_name", scenicDetailBean.getData().getScenic_name());     //景区中文名称
        map.put("scenic_id", scenicDetailBean.getData().getScenic_id());       //景区Id
        map.put("recommend", scenicDetailBean.getData().getRecommend());        //景区评语
        map.put("city", scenicDetailBean.getData().getCity());            //城市
        map.put("score", scenicDetailBean.getData().getScore());           //评分

        // Prices go as indexed form fields, ticketProducts[i][line_price]. A null list sends
        // no prices.
        for (int i = 0; scenicDetailBean.getData().getTicketProducts() != null && i < scenicDetailBean.getData().getTicketProducts().size(); i++) {
            map.put("ticketProducts[" + i + "][line_price]", "" + scenicDetailBean.getData().getTicketProducts().get(i).getLine_price());
            map.put("ticketProducts[" + i + "][sale_price]", "" + scenicDetailBean.getData().getTicketProducts().get(i).getSale_price());
        }

        CollectionCreateApi api = new CollectionCreateApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 flips the state to collected, swaps the icon and shows the success
                // popup; otherwise nothing changes, so the next tap tries to create again.
                if (commonBean.getCode() == 0) {

                    mIsCollection = 1;
                    mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect.setBackgroundResource(R.mipmap.attractionstickets_scenic_spot_details_collected);
                    showCollectionSuccessDialog();

                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 弹出收藏成功弹窗。
     */

    private void showCollectionSuccessDialog() {

        // The success popup is anchored as a drop-down under the collect icon and made focusable.
        new PopWindowUtil(activity, ViewGroup.LayoutParams.WRAP_CONTENT).setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
            }
        }).setConView(R.layout.attractionstickets_collect_succeed).showDropDown(mAttractionsticketsScenicSpotDetailsActivityBinding.titleLayout.ivSelect);

    }

    //更多弹窗（最近浏览、我想去、分享、反馈）
    public void showPop() {
        // The list views are kept in fields because the footprint and collection callbacks update
        // them after this method returns; each call rebinds them to the new dialog, and the
        // recent-views list is loaded as it opens.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(
                R.layout.attractionstickets_popup_more, activity, true, true);
        //最上面的按键容器
        RelativeLayout rl_rc = (RelativeLayout) window.findViewById(R.id.rl_rc);
        //rc下面的那个按键
        rl_bottom = (RelativeLayout) window.findViewById(R.id.rl_bottom);
        //滚动条容器
        ll_rc = (LinearLayout) window.findViewById(R.id.ll_rc);
        //最近浏览
        TextView tv_history = (TextView) window.findViewById(R.id.tv_history);
        //我想去
        TextView tv_want_to = (TextView) window.findViewById(R.id.tv_want_to);
        //rc下面那表文字
        tv_empty_msg = (TextView) window.findViewById(R.id.tv_empty_msg);
        //分享
        ImageView iv_share = (ImageView) window.findViewById(R.id.iv_share);
        ImageView iv_feedback = (ImageView) window.findViewById(R.id.iv_feedback);
        ImageView iv_close_pop = (ImageView) window.findViewById(R.id.iv_close_pop);
        ImageView iv_check_more = (ImageView) window.findViewById(R.id.iv_check_more);
        rc = (RecyclerView) window.findViewById(R.id.rc);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, rc);

        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected tab does nothing; otherwise the list row is shown
                // again before the request, and an empty result swaps it back to the message row.
                if (mCheckMoreRcType == 0) {
                    return;
                }
                mCheckMoreRcType = 0;
                rl_bottom.setVisibility(View.GONE);
                ll_rc.setVisibility(View.VISIBLE);
                //切换按钮下面的横线
                AppUiUtils.setBottomDrawable(tv_history, R.drawable.attractionstickets_check_more_rc_selected_line);
                AppUiUtils.setBottomDrawable(tv_want_to, R.drawable.attractionstickets_check_more_rc_unselected_line);

                // Resets the horizontal list to its start so the new tab's items begin at the
                // first tile.
                rc.scrollTo(0, 0);
                //请求最近浏览数据
                checkFootprint();
            }
        });
        tv_want_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckMoreRcType == 1) {
                    return;
                }
                mCheckMoreRcType = 1;
                rl_bottom.setVisibility(View.GONE);
                ll_rc.setVisibility(View.VISIBLE);
                AppUiUtils.setBottomDrawable(tv_history, R.drawable.attractionstickets_check_more_rc_unselected_line);
                AppUiUtils.setBottomDrawable(tv_want_to, R.drawable.attractionstickets_check_more_rc_selected_line);

                rc.scrollTo(0, 0);
                //请求我想去数据
                checkCollectionList();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed at once; the share sheet appears later, only if the
                // share-detail request succeeds.
                getScenicShareDetail();
                DialogFactory.getInstance().dismissDialog();
            }
        });
        iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("module_type", 3);
                UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
        iv_close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        iv_check_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View all opens the full page of whichever tab is active, recent views for 0 and
                // wanted spots otherwise.
                if (mCheckMoreRcType == 0) {
                    //跳转
                    UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/footprint");
                } else {
                    UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/want/to");
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });

        //加载footprint数据
        checkFootprint();
    }

    /**
     * Reads scenicDetailBean directly, so the detail has to be loaded. The link's image is the URL
     * stored under this spot's id, URL-encoded as UTF-8; an encoding failure leaves it empty.
     */
    private void getScenicShareDetail() {
        ScenicShareDetailApi api = new ScenicShareDetailApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ScenicShareDetailBean shareDetailBean = JsonUtils.fromJson(commonBean.getJson(), ScenicShareDetailBean.class);
                if (shareDetailBean != null) {
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    String url = "";
                    String encodedImg = "";
                    try {
                        encodedImg = URLEncoder.encode(SPUtils.getInstance().getString(scenicDetailBean.getData().getScenic_id()),"UTF-8");
                    }catch (Exception e){

                    }
                    // Signed-out users get a link with only the spot fields; signed-in users also
                    // carry their share code and their username as mobile.
                    if (userInfoBean == null) {
                        url = Html5Url.ATTRACTIONS_TICKETS + "&scenic_id=" + scenicDetailBean.getData().getScenic_id() + "&short_name=PanHe&img=" + encodedImg;
                    } else {
                        url = Html5Url.ATTRACTIONS_TICKETS + "shareCode=" + userInfoBean.getInfos().getShare_code() + "&mobile=" +
                                userInfoBean.getUsername() + "&scenic_id=" + scenicDetailBean.getData().getScenic_id() + "&short_name=PanHe&img=" + encodedImg;
                    }
                    String img;
                    // Each field prefers one source and falls back to the other: the image from
                    // the share response, else the stored spot image; the title as share prefix
                    // plus spot name, else the name alone; the content from the spot's
                    // recommendation, else the share response.
                    if (TextUtils.isEmpty(shareDetailBean.getData().getImg())){
                        img = SPUtils.getInstance().getString(scenicDetailBean.getData().getScenic_id());
                    }else {
                        img = shareDetailBean.getData().getImg();
                    }
                    String title;
                    if (TextUtils.isEmpty(shareDetailBean.getData().getTitle())){
                        title = scenicDetailBean.getData().getScenic_name();
                    }else {
                        title = shareDetailBean.getData().getTitle() + scenicDetailBean.getData().getScenic_name();
                    }
                    String content;
                    if (TextUtils.isEmpty(scenicDetailBean.getData().getRecommend())){
                        content = shareDetailBean.getData().getContent();
                    }else {
                        content = scenicDetailBean.getData().getRecommend();
                    }
                    //分享
                    ShareStatisticsUtils.showShareDialog(activity, title, content, url, img, false, null, null);
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 查看最近浏览
     */
    public void checkFootprint() {

        // The response is a list of groups; each group's value list is flattened into
        // mDataFootprint in order and at most six are shown, e.g. groups of 4, 2 and 3 give nine
        // entries and six tiles.
        FootprintApi api = new FootprintApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        api.setCache(true);
        api.setCache(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                FootprintBean bean = JsonUtils.fromJson(commonBean.getJson(), FootprintBean.class);
                if (bean != null) {
                    //初始化最近浏览数据源
                    mDataFootprint.clear();
                    //判断是否有数据
                    if (bean.getData().size() > 0) {

                        for (int i = 0; i < bean.getData().size(); i++) {

                            mDataFootprint.addAll(bean.getData().get(i).getValue());

                        }
                        AttractionsTicketsCheckMoreHistoryAdapter adapter;
                        //判断是否有超过6条数据
                        if (mDataFootprint.size() > 6) {
                            adapter = new AttractionsTicketsCheckMoreHistoryAdapter(activity, mDataFootprint.subList(0, 6));
                        } else {
                            adapter = new AttractionsTicketsCheckMoreHistoryAdapter(activity, mDataFootprint);
                        }
                        adapter.setListener(new AttractionsTicketsCheckMoreHistoryAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                Bundle bundle = new Bundle();
                                // Positions come from the six-item view, whose entries are the
                                // first six of mDataFootprint, so indexing the full list gets the
                                // same spot.
                                bundle.putString("scenic_id", mDataFootprint.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        rc.setAdapter(adapter);

                    } else {
                        // An empty response swaps the list for the message row with the no-history
                        // text.
                        rl_bottom.setVisibility(View.VISIBLE);
                        ll_rc.setVisibility(View.GONE);
                        tv_empty_msg.setText("暂无浏览纪录，快去看看吧~");
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });

    }

    /**
     * 查看我想去
     */
    public void checkCollectionList() {
        // Same flow as checkFootprint but over a flat list: an empty parameter map is sent, the
        // list is replaced on success and at most six wanted spots are shown.
        HashMap<String, String> map = new HashMap<>();

        CollectionListApi api = new CollectionListApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                CollectionListBean collectionListBean = JsonUtils.fromJson(commonBean.getJson(), CollectionListBean.class);
                if (collectionListBean != null) {
                    mDataCollectionList.clear();
                    //有数据
                    if (collectionListBean.getData().getList().size() > 0) {

                        mDataCollectionList.addAll(collectionListBean.getData().getList());
                        AttractionsTicketsCheckMoreWantToAdapter adapter;
                        // e.g. ten wanted spots show the first six; clicks index the full list,
                        // whose first six match.
                        if (mDataCollectionList.size() > 6) {
                            adapter = new AttractionsTicketsCheckMoreWantToAdapter(activity, mDataCollectionList.subList(0, 6));
                        } else {
                            adapter = new AttractionsTicketsCheckMoreWantToAdapter(activity, mDataCollectionList);
                        }
                        adapter.setListener(new AttractionsTicketsCheckMoreWantToAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", mDataCollectionList.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        rc.setAdapter(adapter);
                    } else {
                        rl_bottom.setVisibility(View.VISIBLE);
                        ll_rc.setVisibility(View.GONE);
                        tv_empty_msg.setText("暂无想去景点，快去看看吧~");
                    }
                }

            }

            @Override
            public void onError(ApiException ex) {

            }


        });
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the fast double-tap guard, so the base class sees every click,
        // while the cases below run at most once per quick series.
        super.onClick(v);
        //屏蔽快速双击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int vID = v.getId();
        if (vID == R.id.iv_attractionstickets_black_arrow) {
            //关闭页面
            finish();
        } else if (vID == R.id.iv_select) {
            // The request sent follows mIsCollection, which changes only when the server reports
            // success.
            if (mIsCollection == 1) {
                //已经被收藏
                collectionDelete();
            } else {
                //未被收藏
                collectionCreate();
            }
        } else if (vID == R.id.iv_share) {
            //弹出更多弹窗
            mCheckMoreRcType = 0;
            // The type is reset to 0 just before, so the dialog opens on recent views, matching
            // the footprint load that showPop starts.
            showPop();
        } else if (vID == R.id.tv_schedule) {
            // Tab taps set the highlight directly and scroll so the section top sits just under
            // the title bar, e.g. ticket title top 900 and bar 120 scroll to 780.
            setTextCheck(R.drawable.attractionstickets_selected_line, R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_unselected_line, true, false, false);
            //滚动到门票ticketTypeTitle
            mAttractionsticketsScenicSpotDetailsActivityBinding.scrollView.scrollTo(0, mTicketTypeHeight - mTitleSecondLineHeight);
        } else if (vID == R.id.tv_Notice_and_introduce) {
            setTextCheck(R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_selected_line, R.drawable.attractionstickets_unselected_line, false, true, false);
            //滚动到 景区介绍
            mAttractionsticketsScenicSpotDetailsActivityBinding.scrollView.scrollTo(0, mWebViewLayoutHeight - mTitleSecondLineHeight);
        } else if (vID == R.id.tv_nearby) {
            setTextCheck(R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_unselected_line, R.drawable.attractionstickets_selected_line, false, false, true);
            //滚动到附近
            mAttractionsticketsScenicSpotDetailsActivityBinding.scrollView.scrollTo(0, mNearbyScenicSpotsHeight - mTitleSecondLineHeight);
        } else if (vID == R.id.ll_check_opening_time) {
            //展示开放时间公告弹窗
            showDialog(openTime, false);
        } else if (vID == R.id.tv_to_map) {
            // The map page gets the coordinates as doubles and the spot name as its address label.
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", scenicDetailBean.getData().getLongitude());
            bundle.putDouble("latitude", scenicDetailBean.getData().getLatitude());
            bundle.putString("address", scenicDetailBean.getData().getScenic_name());
            bundle.putString("fromWhere", "attractions_tickets");
            UIRouterUtils.openRouterUri(this, "xblife://map/viewer", bundle);
        } else if (vID == R.id.tv_check_more) {
            // Switches the adapter between the three-item view and the full list; the button is
            // shown only when there are more than three products, so subList(0, 3) always has
            // enough items.
            if (isCheckMore) {
                //目前是展开的 处理收起事件
                isCheckMore = false;
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvCheckMore.setText("查看更多");
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvCheckMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.attractionstickets_scenic_spot_details_check_more, 0);
                if (attractionsTicketsProductsAdapter != null) {
                    attractionsTicketsProductsAdapter.setList(ticketProducts.subList(0, 3));
                }
            } else {
                //目前是收起的 处理展开事件
                isCheckMore = true;
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvCheckMore.setText("收起");
                mAttractionsticketsScenicSpotDetailsActivityBinding.tvCheckMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.attractionstickets_scenic_spot_details_pack_up, 0);
                if (attractionsTicketsProductsAdapter != null) {
                    attractionsTicketsProductsAdapter.setList(ticketProducts);
                }
            }
        }
    }
}
