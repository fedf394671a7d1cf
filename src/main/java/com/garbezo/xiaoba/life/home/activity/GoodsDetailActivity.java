/*
 * Shows one product's detail page and lets the user buy, collect, share, chat about it or join a
 * group purchase for it. onViewCreated runs three steps in order: initViews shapes the layout from
 * goods_type, httpGoodsData fetches the goods, and initListener wires clicks and layout
 * measurement. The goods callback starts the evaluation, recommendation and share requests, then
 * httpShopStatusData checks the shop and passes both results to setDetailData, which fills prices,
 * postage, shop, banner, promotions and platform-activity sections. Fields such as dataBean,
 * shopId, activity_status and the postage and promotion builders are written by these callbacks
 * and read later by onClick and the dialogs. Scrolling drives the title bar's fade and which title
 * tab is highlighted, and every countdown timer is cancelled in onDestroy.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.bean.ShareInfoBean;
import com.garbezo.xiaoba.life.bean.SupplierInfosBean;
import com.garbezo.xiaoba.life.component.api.CancelGoodsReminderApi;
import com.garbezo.xiaoba.life.component.api.CommonShareGoodsSuccessApi;
import com.garbezo.xiaoba.life.component.api.CreateGoodsReminderApi;
import com.garbezo.xiaoba.life.component.api.GetSupplierInfosApi;
import com.garbezo.xiaoba.life.component.api.GoodsDetailApi;
import com.garbezo.xiaoba.life.component.api.GoodsDetailRecommendedApi;
import com.garbezo.xiaoba.life.component.api.GroupDetailApi;
import com.garbezo.xiaoba.life.component.api.UngroupListApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.util.CommonAgreementDialogUtil;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.TextLabelUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.DetailReduceInfoAdapter;
import com.garbezo.xiaoba.life.home.adapter.GoodsEvaluateImageAdapter;
import com.garbezo.xiaoba.life.home.adapter.GoodsHotAdapter;
import com.garbezo.xiaoba.life.home.adapter.GoodsJiFengTuiJianAdapter;
import com.garbezo.xiaoba.life.home.adapter.PinTuanActionAdapter;
import com.garbezo.xiaoba.life.home.adapter.PinTuanActionDialogAdapter;
import com.garbezo.xiaoba.life.home.api.AllEvaluateListApi;
import com.garbezo.xiaoba.life.home.api.CancelGoodsCollectApi;
import com.garbezo.xiaoba.life.home.api.DoGoodsCollectApi;
import com.garbezo.xiaoba.life.home.api.GoodsCollectStatusApi;
import com.garbezo.xiaoba.life.home.api.ShareContentApi;
import com.garbezo.xiaoba.life.home.api.ShopStatusApi;
import com.garbezo.xiaoba.life.home.bean.EvaluteListBean;
import com.garbezo.xiaoba.life.home.bean.GoodsCollectStatusBean;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailRecommendedBean;
import com.garbezo.xiaoba.life.home.bean.ShopperStatusBean;
import com.garbezo.xiaoba.life.home.fragment.AllGoodsEvaluateFragment;
import com.garbezo.xiaoba.life.home.sku.SkuDialogHelper;
import com.garbezo.xiaoba.life.home.util.EvaluateDataUtil;
import com.garbezo.xiaoba.life.home.widget.CustomScrollview;
import com.garbezo.xiaoba.life.home.widget.DiscountInfoDialog;
import com.garbezo.xiaoba.life.home.widget.GoodsParamDialog;
import com.garbezo.xiaoba.life.home.widget.GoodsServiceDialog;
import com.garbezo.xiaoba.life.home.widget.PosterInfoDialog;
import com.garbezo.xiaoba.life.home.widget.SevenDayNoReasonDialog;
import com.garbezo.xiaoba.life.home.widget.ThearYearInfoDialog;
import com.garbezo.xiaoba.life.home.widget.ThearYearInfoDialogGuiZhe;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.UngroupDetailBean;
import com.garbezo.xiaoba.life.http.bean.UngroupListBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountDownTimerHelper;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.MyWebView;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Implements the scroll callback that fades the title bar, the menu popup's chat callback, the
 * event-bus listener subscribed in onViewCreated, and long-click handling for the goods name.
 */
public class GoodsDetailActivity extends BaseActivity implements GradationScrollView.ScrollViewListener, MyMenuPopuUtils.popuUdeskChatListener, EventListener<CommonEvent>, View.OnLongClickListener {

    /**
     * Drives the group-buy start or end countdown on the page. setDetailData cancels any previous
     * timer at the start of each load so a refresh never leaves two timers writing the same text,
     * and onDestroy cancels the last one.
     */
    private MyCountDownTimer myCountDownTimer;   //倒计时
    /**
     * showPinTuanDialog2 cancels the old instance before creating a new one, so only one dialog
     * countdown ticks at a time; the dialog's close button and onDestroy also cancel it.
     */
    private MyCountDownTimer myCountDownTimerDialog;   //弹框中拼团人的倒计时
    /**
     * Recreated on every tap of the more button in showMenu; this activity is set as its chat
     * listener so the menu's chat entry reaches doUdeskListener.
     */
    private MyMenuPopuUtils menuPopup;
    /**
     * Last title-bar alpha from onScrollChanged, in the range 0 to 255. clearTextCheck, the tab
     * clicks and the scroll highlighting reuse it as the alpha of the tab text colours, so the
     * tabs fade in together with the bar.
     */
    private int currentAlpha;
    private ImageView iv_back_to_top;
    private LinearLayout ll_title;
    private CommonBanner mImageBanner;
    private CustomScrollview custom_scrollview;
    private RelativeLayout rlPrice;
    private LinearLayout rlIntegralPrice;
    private TextView tvIntegralPrice, tv_activity_before_points_money, tv_activity_after_points_money, tv_good_goods_price, tv_countdown_text, tv_countdown_time;
    private ImageView iv_self_support_icon;
    private FrameLayout fl_ordinary_bottom, fl_activity_bottom;
    private FrameLayout fl_evaluate_content;
    private LinearLayout ll_reduction, ll_out_of_stock;
    private LinearLayout ll_more_goods;
    private LinearLayout ll_shop_info;
    private TextView tv_buy_now2;
    private TextView tv_buy_now;
    private TextView tv_add_to_cart;
    private TextView tv_express_money, tv_group_type;
    private TextView tv_goods_detail;
    private RelativeLayout bottom_share_layout;
    private RelativeLayout rl_activity_area, rl_select_spec;
    private RelativeLayout rl_share_price, rl_activity_pintuan, rl_activity_three_year;
    private View rl_select_parameter;

    private RelativeLayout rl_service;
    private LinearLayout ll_bonus_jifeng;   //赠积分布局
    private View ll_all_evaluate;

    /**
     * Scroll distance over which the title bar fades in, set in the first global-layout callback
     * as screen width minus 172dp. For a 1080px-wide screen at density 3 that is 1080 − 516 =
     * 564px; it is also the base offset for the evaluation and detail scroll targets.
     */
    private int mHeight;
    /**
     * Used to make the banner square: initViews sets both its width and height to this value.
     */
    private int screenWidth;
    private int titleBgValue = 242;
    /**
     * Captured once, at the first layout pass in initListener; adding it to mHeight gives the
     * scroll offset where the evaluation section starts.
     */
    private int belowBannerHeight; //Banner以下非Html区域的高度
    /**
     * Captured once, at the first layout pass; mHeight + belowBannerHeight + this value gives the
     * scroll offset where the embedded web detail starts.
     */
    private int belowBannerAboveWebViewHeight; //Banner以下非Html区域且非webView区域下的高度
    private TextView tv_goods;
    private TextView tv_evaluate;
    private GradationScrollView mScrollView;
    private TextView tv_store_name;
    private ImageView iv_store_logo;
    private TextView tv_collect_status, tv_collect_status2;
    private ViewGroup webView_layout;
    private View iv_arrow_freight;
    private View view_back_bg;
    private View view_more_bg;
    private RecyclerView evaluate_image_recyclerview;
    private RecyclerView hot_goods_recyclerview;
    private GoodsEvaluateImageAdapter mAdapter;
    private View view_share;
    private ImageView iv_back;
    private ImageView iv_share;
    private ImageView iv_more;
    private ImageView iv_collect_state;
    private ImageView iv_collect_state2;
    private RelativeLayout rl_content;
    private TextView tv_goods_name;
    private TextView tv_sales_number;
    private TextView tv_address;
    private TextView tv_before_points_money, tv_activity_before_points_money_original, tv_jifeng_number;
    private TextView tv_after_points_money;
    private ImageView iv_user_icon;
    private TextView tv_user_name;
    private TextView tv_spec;
    private TextView tv_evaluate_time;
    private View evaluate_layout;
    private TextView tv_evaluate_number, tv_evaluate_content;
    private LinearLayout ll_above_webView;
    private View activity_more_layout;
    private LinearLayout ll_below_big_image;
    private TextView tv_origin_price;
    private TextView tv_jifeng_differencePoint, tv_jifeng_hava_huo;
    private TextView tv_countdown_pintuan_text, tv_countdown_pintuan_time, tv_pintuan_tatol_num, tv_pintuan_faqi; //拼团倒计时
    private TextView tv_money_pintuan, tv_pintuan_number, tv_before_pintuan_money, tv_money_bottom_pintuan_origina2, tv_renqizhi;  //拼团
    private TextView tv_chegntuan_num, tv_pintuan_money_unit_original;    //今日参团的团数  //拼团原始金额
    private LinearLayout ll_jifeng_tuijian;
    private LinearLayout ll_jifeng_bg;
    private LinearLayout ll_normal;
    private RelativeLayout rl_do_share, rl_store, rl_store_jfieng;
    private RelativeLayout rl_goods_fee, rl_goods_send;
    private MyWebView webView;

    private RelativeLayout rel_group_rule;
    private LinearLayout ll_tuan_qingggou, ll_tuan_qingggou_enroll, ll_pin_tuan,
            ll_pintuan_group_info, ll_popularity, ll_three_year_guize;
    private TextView tv_tuan_qianggou_money_unit_original, tv_tuan_qianggou_order_num, tv_before_tuan_qianggou_money;
    private TextView tv_tuan_qingggou_enroll_txt, tv_money_before_tuan_qianggou;
    private TextView tv_money_three_year, tv_before_three_year_money;
    private TextView tv_money_three_year_issue, tv_before_three_year_money_issue;
    private ImageView iv_group_type;

    /**
     * Recreated on each long press of the goods name; the inner click handlers dismiss the popup
     * through this field before acting.
     */
    private PopWindowUtil pop;
    private PopWindowUtil pop_jifeng;

    private ShareInfoBean mShareInfoBean;

    private RecyclerView recyclerView_jifeng_tuijian;
    private GoodsJiFengTuiJianAdapter mGoodsJiFengTuiJianAdapter;

    /**
     * Tab state for the title bar: clearTextCheck sets all three false, and each caller then sets
     * exactly one back to true. The goods tab is selected before any scrolling.
     */
    private boolean checkedGoods = true, checkedEvaluate = false, checkedDetail = false;

    /**
     * True while the full-evaluation fragment container is shown; the back button and the title
     * tabs use it to close that overlay first through onBackPressed.
     */
    private boolean isShowAllEvaluate = false;

    /**
     * One chip per promotion, such as "满99包邮" or "满100减10", rebuilt in setDetailData and shown in
     * the horizontal reduce-info list.
     */
    private List<String> reduceInfoData;

    private RecyclerView reduce_info_recyclerview;

    private RecyclerView rv_pintuan;
    private PinTuanActionAdapter mPinTuanAdapter;
    private PinTuanActionDialogAdapter mPinTuanUnGropAdapter;

    private GoodsDetailBean.DataBean.ShopActivitiesBean shop_activities;
    private GoodsDetailBean.DataBean.GoodsBean.PostageTemplateBean postage_template;
    /**
     * These builders are recreated in setDetailData on each load and read only when the user opens
     * a promotion, postage or rule dialog, so a dialog always shows the data of the most recently
     * loaded goods.
     */
    private StringBuilder mReduceInfoDetailSB = new StringBuilder();
    private StringBuilder mPostLimitSB = new StringBuilder();
    private StringBuilder mPostInfoDetailSB = new StringBuilder();
    /**
     * Shipping summary shown in the express row and passed to the postage dialogs, for example
     * "12元", or "按件计费,部分地区不配送" when some areas are excluded.
     */
    private StringBuilder mPostStateInfoSB = new StringBuilder();
    /**
     * Joined names of areas that are not delivered to, such as "A、B、C。"; empty when the postage
     * template lists none.
     */
    private StringBuilder nonDeliveryArea = new StringBuilder();
    /**
     * Goods parameters from the last load; the parameter row is shown only when this list has
     * entries, and the parameter dialog receives this list.
     */
    private List<GoodsDetailBean.DataBean.GoodsBean.GoodsParams> mGoodsParams;
    /**
     * Backing list for the points-mall recommendation adapter; the data is replaced through
     * setNewData once httpRecommendedData succeeds.
     */
    private List<GoodsDetailRecommendedBean.DataBean.RecommendedBean> JiFengTuiJian = new ArrayList<>();

    private int isFreeReceive = 0; //是否是集福定制_是否免费领取 0不是，1免费领取
    /**
     * shopId and shopTitle come from the shop bean and are needed by the store buttons, which show
     * a toast instead of navigating while shopId is empty. currentCollectStatus holds the server's
     * collect result, where "1" means collected.
     */
    private String shopId, shopTitle, currentCollectStatus;

    /**
     * Null until the first setDetailData call; onClick, doShare, doOpenRcloudChat and the group
     * dialogs all read the goods, shop and activity data from here.
     */
    private GoodsDetailBean.DataBean dataBean;  //商品详情信息

    private UserInfoBean mUserInfoBean;

    /**
     * Holds the request chosen by collectStatus's flag: query, collect or cancel collect.
     */
    private BaseApi statusApi;

    private IAdvertiseService mIAdvertiseService;
    private ITakeTaxiService mITakeTaxiService;

    /**
     * Read again from the "goods_id" intent extra in onNewIntent; used as the id for the detail,
     * evaluation, recommendation, web page and group-list requests.
     */
    String goods_id;
    /**
     * Compared with "0" (ordinary), "1" (points mall) and "2" (activity goods) to choose the
     * layout in initViews and to decide whether recommendations are fetched.
     */
    String goods_type;
    /**
     * Replaced by the server's group list in setDetailData while a group purchase is running; the
     * page adapter receives the same list through setNewData.
     */
    private List<GoodsDetailBean.DataBean.PlatformActivityBean.GroupInfoBean.ListBean> PinTuanActionList = new ArrayList<>();
    private String self_id;  //店铺分类id   //5是服装定制，6是珠宝定制
    private String platform_activity_id, group_activity_id, activity_goods_id;    //拼团商品id // 拼团id // 活动商品id
    private int activity_status = 0;   //拼团状态 // 1即将开始，2拼团中 ，3已结束
    /**
     * Remaining activity stock; when it is zero or less during a running group purchase, the join
     * button shows "已拼完" and a click shows a sold-out toast instead of the SKU dialog.
     */
    private int total_inventory;    //库存
    /**
     * Page number for the group-list dialog, starting at 1. Load-more increments it before
     * requesting, refresh resets it, and a failed request steps it back.
     */
    private int mDialogCurrentPage = 1;
    /**
     * Initial backing list for the dialog adapter; later pages replace or extend the adapter's
     * data through setNewData and addData.
     */
    private List<UngroupListBean.DataBean.ListBean> mUngroupListBean = new ArrayList<>();
    /**
     * Taken from the group-list dialog each time showPinTuanDialog1 runs; groupBuyingList ends its
     * refresh and load-more states through this reference.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private String goodsDetailMethod;

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Makes the status bar transparent so the banner image shows behind it, and switches the
        // status-bar icons to their light-mode (dark) style.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the router's field injection before the content view is built, ahead of initViews
        // reading the injected fields.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_goods_activity_detail;
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Re-applies AutoSize's global density adaptation before each view is inflated, so layout
        // dimensions resolve against the adapted density even if another screen changed it.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Subscribes to CommonEvent broadcasts; onDestroy unsubscribes so the event manager does
        // not keep this activity after it closes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mIAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        mITakeTaxiService = (ITakeTaxiService) Router.getInstance().getService(RouterService.TAKE_TAXI);

        // initViews must run first because it looks up every view the request callbacks write to
        // and embeds the web page; the detail request then runs, and initListener finally wires
        // clicks and layout measurements.
        initViews();
        httpGoodsData();
        initListener();

        Log.e("tag", "gooType-detail-->" + goods_type);
        Log.e("tag", "goodsId-detail-->" + goods_id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this activity for another product: scrolls back to the top, replaces the id and
        // type from the new intent and reloads the detail. The layout branches chosen by initViews
        // for the first goods_type are not rerun here.
        super.onNewIntent(intent);
        if (mScrollView != null) {
            mScrollView.scrollTo(0, 0);
        }
        goods_type = intent.getStringExtra("goods_type");
        goods_id = intent.getStringExtra("goods_id");
        httpGoodsData();
    }


    private void initViews() {

        // Looks up every view used later; the fields must be set before any request callback runs,
        // since the callbacks write to them without null checks.
        rl_activity_area = findViewById(R.id.rl_activity_area);
        rlPrice = findViewById(R.id.rl_price);
        rlIntegralPrice = findViewById(R.id.rl_integral_price);
        tvIntegralPrice = findViewById(R.id.tv_integral_price);
        tv_activity_before_points_money = findViewById(R.id.tv_activity_before_points_money);
        tv_activity_after_points_money = findViewById(R.id.tv_activity_after_points_money);

        tv_good_goods_price = findViewById(R.id.tv_good_goods_price);
        tv_countdown_text = findViewById(R.id.tv_countdown_text);
        tv_countdown_time = findViewById(R.id.tv_countdown_time);

        iv_self_support_icon = findViewById(R.id.iv_self_support_icon);
        fl_ordinary_bottom = findViewById(R.id.fl_ordinary_bottom);
        fl_activity_bottom = findViewById(R.id.fl_activity_bottom);
        ll_reduction = findViewById(R.id.ll_reduction);
        ll_more_goods = findViewById(R.id.ll_more_goods);
        ll_shop_info = findViewById(R.id.ll_shop_info);
        // Both buy buttons are looked up inside their own bottom bar, so each bar's button is
        // found in its own container.
        tv_buy_now2 = fl_activity_bottom.findViewById(R.id.tv_buy_now2);
        tv_buy_now = fl_ordinary_bottom.findViewById(R.id.tv_buy_now);
        fl_evaluate_content = findViewById(R.id.fl_evalute_content);
        rl_goods_fee = findViewById(R.id.rl_goods_fee);
        rl_goods_send = findViewById(R.id.rl_goods_send);
        webView_layout = findViewById(R.id.webView_layout);
        ll_all_evaluate = findViewById(R.id.ll_all_evaluate);
        activity_more_layout = findViewById(R.id.activity_more_layout);
        tv_origin_price = findViewById(R.id.tv_origin_price);
        iv_arrow_freight = findViewById(R.id.iv_arrow_freight);
        rl_select_parameter = findViewById(R.id.rl_select_parameter);
        rl_service = findViewById(R.id.rl_service);
        ll_jifeng_tuijian = findViewById(R.id.ll_jifeng_tuijian);
        rl_share_price = findViewById(R.id.rl_share_price);
        recyclerView_jifeng_tuijian = findViewById(R.id.recyclerView_jifeng_tuijian);
        custom_scrollview = findViewById(R.id.custom_scrollview);
        tv_activity_before_points_money_original = findViewById(R.id.tv_activity_before_points_money_original);
        tv_jifeng_number = findViewById(R.id.tv_jifeng_number);
        ll_bonus_jifeng = findViewById(R.id.ll_bonus_jifeng);
        tv_jifeng_hava_huo = findViewById(R.id.tv_jifeng_hava_huo);
        rl_store_jfieng = findViewById(R.id.rl_store_jfieng);
        rl_store = findViewById(R.id.rl_store);
        rl_activity_pintuan = findViewById(R.id.rl_activity_pintuan);
        ll_pin_tuan = findViewById(R.id.ll_pin_tuan);
        tv_money_pintuan = findViewById(R.id.tv_money_pintuan);
        tv_pintuan_number = findViewById(R.id.tv_pintuan_number);
        ll_jifeng_bg = findViewById(R.id.ll_jifeng_bg);
        tv_before_pintuan_money = findViewById(R.id.tv_before_pintuan_money);
        tv_countdown_pintuan_text = findViewById(R.id.tv_countdown_pintuan_text);
        tv_countdown_pintuan_time = findViewById(R.id.tv_countdown_pintuan_time);
        tv_chegntuan_num = findViewById(R.id.tv_chegntuan_num);
        ll_normal = findViewById(R.id.ll_normal);
        tv_pintuan_money_unit_original = findViewById(R.id.tv_pintuan_money_unit_original);
        rl_select_spec = findViewById(R.id.rl_select_spec);
        tv_pintuan_faqi = findViewById(R.id.tv_pintuan_faqi);
        ll_popularity = findViewById(R.id.ll_popularity);
        tv_renqizhi = findViewById(R.id.tv_renqizhi);
        tv_pintuan_tatol_num = findViewById(R.id.tv_pintuan_tatol_num);
        ll_pintuan_group_info = findViewById(R.id.ll_pintuan_group_info);
        rel_group_rule = findViewById(R.id.rel_group_rule);  //拼团_查看规则
        tv_group_type = findViewById(R.id.tv_group_type);
        iv_group_type = findViewById(R.id.iv_group_type);


        ll_tuan_qingggou = findViewById(R.id.ll_tuan_qingggou);
        ll_tuan_qingggou_enroll = findViewById(R.id.ll_tuan_qingggou_enroll);
        tv_tuan_qingggou_enroll_txt = findViewById(R.id.tv_tuan_qingggou_enroll_txt);
        tv_money_bottom_pintuan_origina2 = findViewById(R.id.tv_money_bottom_pintuan_origina2);
        tv_money_before_tuan_qianggou = findViewById(R.id.tv_money_before_tuan_qianggou);
        tv_before_tuan_qianggou_money = findViewById(R.id.tv_before_tuan_qianggou_money);
        tv_tuan_qianggou_money_unit_original = findViewById(R.id.tv_tuan_qianggou_money_unit_original);
        tv_tuan_qianggou_order_num = findViewById(R.id.tv_tuan_qianggou_order_num);


        tv_money_three_year = findViewById(R.id.tv_money_three_year);  //三年保金
        tv_before_three_year_money = findViewById(R.id.tv_before_three_year_money); //原价
        rl_activity_three_year = findViewById(R.id.rl_activity_three_year);
        ll_three_year_guize = findViewById(R.id.ll_three_year_guize);

        tv_money_three_year_issue = findViewById(R.id.tv_money_three_year_issue);  // 回购估价
        tv_before_three_year_money_issue = findViewById(R.id.tv_before_three_year_money_issue); // 原价

        StringUtils.setTextLine(tv_origin_price);

        // Chooses the initial layout from goods_type: "0" shows the ordinary bottom bar, promotion
        // row and shop info; "2" shows the activity bottom bar and hides them; "1" shows the
        // points price block and sets up the recommendation list. Any other value leaves the
        // layout's default visibility.
        if ("0".equals(goods_type)) { // 普通商品
            fl_ordinary_bottom.setVisibility(View.VISIBLE);
            fl_activity_bottom.setVisibility(View.GONE);
            ll_reduction.setVisibility(View.VISIBLE);
            ll_more_goods.setVisibility(View.GONE);
            ll_shop_info.setVisibility(View.VISIBLE);

            rlPrice.setVisibility(View.VISIBLE);
            rlIntegralPrice.setVisibility(View.GONE);
        } else if ("2".equals(goods_type)) { // 活动商品
            fl_ordinary_bottom.setVisibility(View.GONE);
            fl_activity_bottom.setVisibility(View.VISIBLE);
            ll_reduction.setVisibility(View.GONE);
            ll_more_goods.setVisibility(View.GONE);
            ll_shop_info.setVisibility(View.GONE);

            rlPrice.setVisibility(View.VISIBLE);
            rlIntegralPrice.setVisibility(View.GONE);
        } else if ("1".equals(goods_type)) { //积分商城
            fl_ordinary_bottom.setVisibility(View.GONE);
            ll_reduction.setVisibility(View.GONE);
            ll_more_goods.setVisibility(View.GONE);
            ll_shop_info.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
            ll_bonus_jifeng.setVisibility(View.GONE);
            rlIntegralPrice.setVisibility(View.VISIBLE);

            // The recommendation list scrolls horizontally; its adapter is created only for
            // points-mall goods, which is also the only case in which httpRecommendedData runs and
            // fills it.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView_jifeng_tuijian.setLayoutManager(manager);
            mGoodsJiFengTuiJianAdapter = new GoodsJiFengTuiJianAdapter(activity, JiFengTuiJian);
            mGoodsJiFengTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter == null) {
                        return;
                    }
                    GoodsDetailRecommendedBean.DataBean.RecommendedBean item = (GoodsDetailRecommendedBean.DataBean.RecommendedBean) adapter.getItem(position);
                    // A tapped recommendation always opens as an ordinary goods page (type "0")
                    // with the item's id converted to a string.
                    MyRouterUtils.openGoodsDetail(activity, "0", item.getId() + "");
                }
            });
            recyclerView_jifeng_tuijian.setAdapter(mGoodsJiFengTuiJianAdapter);
        }

        iv_back_to_top = findViewById(R.id.iv_back_to_top);

        mImageBanner = findViewById(R.id.mImageBanner);
        // Forces a square banner as wide as the screen, for example 1080 × 1080 pixels on a
        // 1080px-wide display.
        ViewGroup.LayoutParams layoutParams = mImageBanner.getLayoutParams();
        screenWidth = AppUiUtils.getScreenWidth(this);
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        mImageBanner.setLayoutParams(layoutParams);

        webView = findViewById(R.id.wv_browser);
        // Embeds the web detail page now, using the goods_id available at creation time.
        handleHtml();

        rl_do_share = findViewById(R.id.rl_do_share);

        tv_goods = findViewById(R.id.tv_goods);
        tv_evaluate = findViewById(R.id.tv_evaluate);
        tv_goods_detail = findViewById(R.id.tv_goods_detail);

        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);
        iv_more = findViewById(R.id.iv_more);
        ll_title = findViewById(R.id.ll_title);
        // The title bar gets a solid background whose alpha starts at 0, so it is invisible over
        // the banner until onScrollChanged raises the alpha.
        ll_title.setBackgroundColor(AppUiUtils.getResourceColor(activity, R.color.bg_fafafa));
        ll_title.getBackground().setAlpha(0);
        mScrollView = findViewById(R.id.mScrollView);
        tv_store_name = findViewById(R.id.tv_store_name);
        iv_store_logo = findViewById(R.id.iv_store_logo);
        tv_collect_status = findViewById(R.id.tv_collect_status);
        tv_collect_status2 = findViewById(R.id.tv_collect_status2);
        view_back_bg = findViewById(R.id.view_back_bg);
        view_more_bg = findViewById(R.id.view_more_bg);

        evaluate_image_recyclerview = findViewById(R.id.evaluate_image_recyclerview);
        // Four columns, matching the cap of four evaluation images that httpEvaluateData shows on
        // this page.
        RecyclerViewHelper.getInstance().initGridLayout(this, evaluate_image_recyclerview, 4);

        hot_goods_recyclerview = findViewById(R.id.hot_goods_recyclerview);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, hot_goods_recyclerview);

        ll_below_big_image = findViewById(R.id.ll_below_big_image);

        ll_above_webView = findViewById(R.id.ll_above_webview);

        view_share = findViewById(R.id.view_share);
        iv_collect_state = findViewById(R.id.iv_collect_state);
        iv_collect_state2 = findViewById(R.id.iv_collect_state2);
        rl_content = findViewById(R.id.rl_content);

        tv_goods_name = findViewById(R.id.tv_goods_name);

        tv_express_money = findViewById(R.id.tv_express_money);
        tv_sales_number = findViewById(R.id.tv_sales_number);
        tv_address = findViewById(R.id.tv_address);

        tv_before_points_money = findViewById(R.id.tv_before_points_money);
        tv_after_points_money = findViewById(R.id.tv_after_points_money);

        iv_user_icon = findViewById(R.id.iv_user_icon);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_spec = findViewById(R.id.tv_spec);
        tv_evaluate_time = findViewById(R.id.tv_evaluate_time);
        evaluate_layout = findViewById(R.id.evaluate_layout);
        tv_evaluate_content = findViewById(R.id.tv_evaluate_default);  //评论内容
        tv_evaluate_number = findViewById(R.id.tv_evaluate_number);

        reduce_info_recyclerview = findViewById(R.id.reduceinfo_recyclerview);

        rv_pintuan = findViewById(R.id.rv_pintuan); //拼团详情列表

        tv_add_to_cart = findViewById(R.id.tv_add_to_cart);    //加入购物车

        tv_jifeng_differencePoint = findViewById(R.id.tv_jifeng_differencePoint);
        ll_out_of_stock = findViewById(R.id.ll_out_of_stock);

        bottom_share_layout = findViewById(R.id.bottom_share_layout);


        // The manager is created vertical, then switched to horizontal while canScrollHorizontally
        // returns false, so the promotion chips lie in one row that the user cannot scroll.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.HORIZONTAL);
        reduce_info_recyclerview.setLayoutManager(manager);

        // A long press on the goods name opens the copy/share popup in showActPop.
        tv_goods_name.setOnLongClickListener(this);

        rv_pintuan.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        mPinTuanAdapter = new PinTuanActionAdapter(PinTuanActionList, activity);
        // Tapping a group in the page list loads that group with groupDetail, which then opens the
        // join dialog.
        mPinTuanAdapter.setItemClickListener(new PinTuanActionAdapter.ItemClickListener() {
            @Override
            public void onGoodsPinTuanClick(int mId) {
                groupDetail(mId);
            }
        });
        rv_pintuan.setAdapter(mPinTuanAdapter);

        // Points-mall only: raises the banner's number indicator to 82dp, and a swipe reported by
        // the custom scroll view slides the recommendation panel up by its own height over 500ms
        // and then hides it.
        if ("1".equals(goods_type)) {
            mImageBanner.setNumIndicatorHeight(AppUiUtils.dip2Px(this, 82));
            custom_scrollview.setOnTouchHuaDong(new CustomScrollview.setOnTouchHuaDong() {
                @Override
                public void setOnTouchHuaDong1() {
                    TranslateAnimation translate = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                    translate.setDuration(500);
                    ll_jifeng_tuijian.startAnimation(translate);
                    ll_jifeng_tuijian.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the collect state on every resume, so returning from login or from another page
        // updates the star and its label.
        if (UserServiceUtils.isLogin()) {  //登录后判断是否收藏商品
            collectStatus(1);
        }
        if (mImageBanner != null) {
            // Banner autoplay runs only while the activity is in the foreground; onPause stops it.
            mImageBanner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImageBanner != null) {
            mImageBanner.stopAutoPlay();
        }
    }

    /**
     * 获取收藏状态
     */
    private void collectStatus(final int flagValue) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", StringUtils.notNullStr(goods_id));
        if (flagValue == 1) {
            statusApi = new GoodsCollectStatusApi(map);
        } else if (flagValue == 2) {
            statusApi = new DoGoodsCollectApi(map);
        } else if (flagValue == 3) {
            statusApi = new CancelGoodsCollectApi(map);
        }
        HttpUtils.doHttp(this, statusApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsCollectStatusBean.DataBean dataAsBean = bean.getDataAsBean(GoodsCollectStatusBean.DataBean.class);
                if (dataAsBean != null) {
                    // For a cancel request the result means success or failure rather than the
                    // state: "1" means the collection was removed, so the state becomes "0" and
                    // the plain star is shown; any other result keeps it marked as collected.
                    if (flagValue == 3) {
                        if ("1".equals(dataAsBean.getResult())) {
                            currentCollectStatus = "0";
                            iv_collect_state.setImageResource(R.mipmap.goods_sc);
                            iv_collect_state2.setImageResource(R.mipmap.goods_sc);
                            tv_collect_status.setText("收藏");
                            tv_collect_status2.setText("收藏");
                        } else {
                            iv_collect_state.setImageResource(R.mipmap.goods_sc_select);
                            iv_collect_state2.setImageResource(R.mipmap.goods_sc_select);
                            currentCollectStatus = "1";
                            tv_collect_status.setText("已收藏");
                            tv_collect_status2.setText("已收藏");
                        }
                    } else {
                        // For query and collect, the result is the new state itself, and "1" shows
                        // the selected star with "已收藏" on both the top and bottom collect buttons.
                        currentCollectStatus = dataAsBean.getResult();
                        if ("1".equals(currentCollectStatus)) {
                            iv_collect_state.setImageResource(R.mipmap.goods_sc_select);
                            iv_collect_state2.setImageResource(R.mipmap.goods_sc_select);
                            tv_collect_status.setText("已收藏");
                            tv_collect_status2.setText("已收藏");
                        } else {
                            iv_collect_state.setImageResource(R.mipmap.goods_sc);
                            iv_collect_state2.setImageResource(R.mipmap.goods_sc);
                            tv_collect_status.setText("收藏");
                            tv_collect_status2.setText("收藏");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                MyLogUtils.e("收藏状态失败..");
            }
        });
    }

    /**
     * 请求商品详情接口
     */
    private void httpGoodsData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.notNullStr(goods_id));
        map.put("view_count", "1");
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean != null) {
            map.put("member_id", String.valueOf(mUserInfoBean.getInfos().getMember_id()));
        } else {
            map.put("member_id", "");
        }
        GoodsDetailApi api = new GoodsDetailApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsDetailBean.DataBean dataAsBean = bean.getDataAsBean(GoodsDetailBean.DataBean.class);
                // Evaluations are requested on every successful detail response, even when the
                // data body is empty.
                httpEvaluateData();
                if ("1".equals(goods_type)) {
                    // 积分商城-商品详情推荐列表
                    httpRecommendedData();
                }
                if (dataAsBean != null) {
                    GoodsDetailBean.DataBean.GoodsBean dataAsBeanGoods = dataAsBean.getGoods();
                    if (dataAsBeanGoods != null) {
                        // Free-receive goods switch to the activity bottom bar with "立即领取" and
                        // hide the store, bonus-points and more-goods rows; other goods show
                        // "立即兑换" on that button and hide the struck-out original price.
                        isFreeReceive = dataAsBeanGoods.getIs_free_receive();
                        if (isFreeReceive == 1) { // 集福定制商品-免费领取
                            tv_buy_now2.setText("立即领取");
                            fl_ordinary_bottom.setVisibility(View.GONE);
                            fl_activity_bottom.setVisibility(View.VISIBLE);
                            ll_reduction.setVisibility(View.GONE);
                            ll_more_goods.setVisibility(View.GONE);
                            ll_shop_info.setVisibility(View.GONE);
                            tv_origin_price.setVisibility(View.VISIBLE);
                            ll_bonus_jifeng.setVisibility(View.GONE);

                            rl_store_jfieng.setVisibility(View.GONE);
                            rl_store.setVisibility(View.GONE);
                        } else { // 集福定制商品-积分兑换
                            tv_buy_now2.setText("立即兑换");
                            tv_origin_price.setVisibility(View.GONE);
                        }
                        // Share data is fetched with this goods' id, thumbnail and name, which
                        // getShareInfo stores on the share bean for doShare.
                        getShareInfo(dataAsBeanGoods.getId(), dataAsBeanGoods.getThumb(), dataAsBeanGoods.getName());
                    }
                    //三年
                    if (dataAsBeanGoods.getIs_typ_goods() == 1) {
                        StringUtils.setDoubleValue(dataAsBean.getGoods().getMin_price(), tv_money_three_year, tv_before_three_year_money, false);
                        StringUtils.setDoubleValue(dataAsBean.getGoods().getReback_price(), tv_money_three_year_issue, tv_before_three_year_money_issue, false);
                        ll_three_year_guize.setVisibility(View.VISIBLE);
                        rl_activity_three_year.setVisibility(View.VISIBLE);
                        rl_share_price.setVisibility(View.GONE);
                        tv_buy_now.setText("立即缴纳消费金");
                        tv_add_to_cart.setVisibility(View.GONE);
                        ll_jifeng_bg.setVisibility(View.GONE);
                        mImageBanner.setNumIndicatorHeight(AppUiUtils.dip2Px(activity, 82));
                    }
                    //园丁
                    if (dataAsBeanGoods.getIs_equipment_goods() == 1) {
                        tv_buy_now.setText("立即缴纳认领金");
                        tv_add_to_cart.setVisibility(View.GONE);
                        bottom_share_layout.setVisibility(View.GONE);
                        rl_do_share.setVisibility(View.GONE);
                    }
                    // The page is filled only after the shop status is known, because
                    // setDetailData needs to know whether to grey the shop logo.
                    httpShopStatusData(dataAsBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                finish();
            }
        });
    }

    /**
     * 请求商品详情推荐列表 Start
     */
    private void httpRecommendedData() {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", StringUtils.notNullStr(goods_id));
        HttpUtils.doHttp(this, new GoodsDetailRecommendedApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                GoodsDetailRecommendedBean.DataBean dataAsBean = bean.getDataAsBean(GoodsDetailRecommendedBean.DataBean.class);
                if (dataAsBean != null) {

                    if (dataAsBean.getRecommended() != null && dataAsBean.getRecommended().size() > 0) {
                        ll_jifeng_tuijian.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ll_jifeng_tuijian.setVisibility(View.VISIBLE);
                            }
                        }, 3000);
                    }


                    // Code 1 means not enough points, and the difference is shown, e.g. 200 yields
                    // "还差200积分…"; code 2 means sold out. Both disable and dim the button to 0.6
                    // alpha and show the out-of-stock notice; any other code restores it.
                    if (dataAsBean.getButtonStatusCode() == 1) {
                        tv_buy_now2.setText("积分不足");
                        tv_buy_now2.setClickable(false);
                        ll_out_of_stock.setVisibility(View.VISIBLE);
                        tv_jifeng_differencePoint.setText("还差" + dataAsBean.getDifferencePoint() + "积分才可兑换该商品，快去下单赚积分吧");
                        tv_buy_now2.setAlpha(0.6f);
                        tv_jifeng_hava_huo.setText("当前会员积分不足购买(采购积分暂不可使用)");
                    } else if (dataAsBean.getButtonStatusCode() == 2) {
                        tv_buy_now2.setText("已兑完");
                        tv_buy_now2.setClickable(false);
                        ll_out_of_stock.setVisibility(View.VISIBLE);
                        tv_jifeng_differencePoint.setText("该商品已兑完，看看同类型商品吧");
                        tv_buy_now2.setAlpha(0.6f);
                    } else {
                        ll_out_of_stock.setVisibility(View.GONE);
                        tv_buy_now2.setClickable(true);
                        tv_buy_now2.setAlpha(1f);
                    }
                    fl_activity_bottom.setVisibility(View.VISIBLE);
                    // 推荐商品列表数据
                    mGoodsJiFengTuiJianAdapter.setNewData(dataAsBean.getRecommended());
                }
            }

            @Override
            public void onError(ApiException error) {
                finish();
            }
        });
    }

    /**
     * 获取店铺状态， 判断这个店铺是否注销
     */
    private void httpShopStatusData(GoodsDetailBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", StringUtils.notNullStr(dataBean.getShop().getId()));
        HttpUtils.doHttp(this, new ShopStatusApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ShopperStatusBean.DataBean dataAsBean = bean.getDataAsBean(ShopperStatusBean.DataBean.class);
                if (dataAsBean != null) {
                    setDetailData(dataBean, dataAsBean.getCount() == 0);
                } else {
                    setDetailData(dataBean, false);
                }
            }

            @Override
            public void onError(ApiException error) {
                setDetailData(dataBean, false);
            }
        });
    }

    /**
     * 获取分享的详情数据
     */
    private void getShareInfo(final String goodId, final String icon, final String title) {
        HttpUtils.doHttp(this, new ShareContentApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    mShareInfoBean = bean.getDataAsBean(ShareInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    mShareInfoBean = null;
                }
                if (mShareInfoBean != null) {
                    mShareInfoBean.setTitle(title);
                    ShareInfoBean.ShareValue value = mShareInfoBean.getValue();
                    if (value != null) {
                        ShareInfoBean.ShareGoods share_goods = value.getShare_goods();
                        if (share_goods != null) {
                            if (!TextUtils.isEmpty(share_goods.getDescription())) {
                                mShareInfoBean.setContent(share_goods.getDescription());
                            }
                        }
                    }
                    mShareInfoBean.setGoodId(goodId);
                    mShareInfoBean.setIcon(icon);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取评论列表信息
     */
    private void httpEvaluateData() {
        Map<String, String> map = new HashMap<>();
        map.put("real_goods_id", StringUtils.notNullStr(goods_id));
        map.put("per_page", "10");
        map.put("page", String.valueOf(1));
        map.put("status", "-1");
        HttpUtils.doHttp(this, new AllEvaluateListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                EvaluteListBean.DataBean dataAsBean = null;
                try {
                    dataAsBean = bean.getDataAsBean(EvaluteListBean.DataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataAsBean != null) {
                    List<EvaluteListBean.DataBean.ListBean> list = dataAsBean.getList();
                    List<EvaluteListBean.DataBean.ListBean> filtrationList = EvaluateDataUtil.filtrationData(list);
                    if (filtrationList != null && filtrationList.size() > 0) {
                        // The header shows the server total, not the filtered count, for example
                        // "宝贝评价·37".
                        String format = String.format("宝贝评价·%s", dataAsBean.getTotal());
                        StringUtils.setNotNullText(tv_evaluate_number, format);
                        evaluate_layout.setVisibility(View.VISIBLE);
                        ll_all_evaluate.setVisibility(View.VISIBLE);
                        // The "more" row becomes clickable only once there is something to show.
                        addClickListener(R.id.more_evaluate_layout);

                        EvaluteListBean.DataBean.ListBean listBean = filtrationList.get(0);
                        if (listBean != null) {
                            NetImageUtils.display(iv_user_icon, listBean.getUser_head(), R.mipmap.common_user_default_icon);
                            StringUtils.setNotNullText(tv_user_name, listBean.getUser_name());
                            String specification_name = String.format("商品规格：%s", listBean.getSpecification_name());
                            StringUtils.setNotNullText(tv_spec, specification_name);
                            EvaluteListBean.DataBean.ListBean.FirstCommentBean firstCommentBean = listBean.getFirst_comment();
                            if (firstCommentBean != null) {
                                String mTime = firstCommentBean.getCreated_at();
                                StringUtils.setYYMMDDTime(tv_evaluate_time, mTime);
                                StringUtils.setNotNullText(tv_evaluate_content, firstCommentBean.getContent());
                                List<String> first_comment_images = firstCommentBean.getImages();
                                if (first_comment_images != null && first_comment_images.size() > 0) {
                                    evaluate_image_recyclerview.setVisibility(View.VISIBLE);
                                    //详情页最多显示4张
                                    if (first_comment_images.size() > 4) {
                                        List<String> mSeeRecyclerList = new ArrayList<>();
                                        for (int i = 0; i < first_comment_images.size(); i++) {
                                            if (i <= 3) {
                                                mSeeRecyclerList.add(first_comment_images.get(i));
                                            }
                                        }
                                        mAdapter = new GoodsEvaluateImageAdapter(activity, mSeeRecyclerList, true);
                                    } else {
                                        mAdapter = new GoodsEvaluateImageAdapter(activity, first_comment_images, true);
                                    }
                                    evaluate_image_recyclerview.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        }
                                    });
                                } else {
                                    evaluate_image_recyclerview.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        StringUtils.setNotNullText(tv_evaluate_number, "暂无评论");
                        evaluate_layout.setVisibility(View.GONE);
                        ll_all_evaluate.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                StringUtils.setNotNullText(tv_evaluate_number, "暂无评论");
                evaluate_layout.setVisibility(View.GONE);
                ll_all_evaluate.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no normal click follows it.
        showActPop(v);
        return true;
    }

    /**
     * 获取HTML文件内容
     */
    private void handleHtml() {
        Object browserService = Router.getInstance().getService(RouterService.BROWSER);
        if (browserService != null) {
            final IBrowserService.Business business = ((IBrowserService) browserService).attachWebPage(activity, webView_layout);
            business.setHeightListener(new IBrowserService.HeightListener() {
                @Override
                public void onMeasureHeight(final int height) {
                    // The height may be reported off the main thread, so the container resize is
                    // posted to the main looper; setting the container height lets the outer
                    // scroll view scroll through the whole web page.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView_layout.getLayoutParams();
                            layoutParams.height = height;
                            webView_layout.setLayoutParams(layoutParams);
                            Log.e("onMeasureHeight", String.valueOf(height));
                        }
                    });
                }
            });
            IBrowserService.Configure configure = new IBrowserService.Configure();
            configure.setWebViewClient(new CustomWebViewClient());
            configure.setWebChromeClient(new WebChromeClient());
            business.setConfigure(configure);
            business.readyGo(ServerUrl.html5("goods/detail?id=") + goods_id + "&token=" + TokenUtils.obtainAuthorization(), 0, false);
        }
    }

    /**
     * Web client for the embedded detail page.
     */
    private class CustomWebViewClient extends WebViewClient {

        public CustomWebViewClient() {
        }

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

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load rather than continuing with the page.
            handler.cancel();  //证书无效时不加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the embedded page from navigating to any link the user taps
            // inside it.
            return true;
        }

    }

    @Override
    public boolean enableRepeat() {
        return false;
    }

    private void initListener() {
        // One registration for every clickable id; onClick dispatches on the view id.
        // rl_select_freight and more_evaluate_layout are registered later, only once their data
        // exists.
        addClickListener(R.id.ll_tuan_qingggou_enroll, R.id.ll_three_year_guize,
                R.id.tv_three_year, R.id.group_buying_list_dialog,
                R.id.ll_pintuan, R.id.tv_add_to_cart, R.id.rl_collect_state, R.id.rl_collect_carshop,
                R.id.rl_contract_business, R.id.tv_buy_now, R.id.rl_back, R.id.tv_goods,
                R.id.tv_evaluate, R.id.tv_goods_detail, R.id.rl_do_share, R.id.bottom_share_layout,
                R.id.rl_more, R.id.rl_select_spec, R.id.ll_all_evaluate,
                R.id.evaluate_layout, R.id.tv_go_shop, R.id.iv_back_to_top, R.id.rl_store,
                R.id.activity_more_layout, R.id.tv_buy_now2, R.id.rl_collect_state2, R.id.tv_group_rule,
                R.id.rl_contract_business2, R.id.rl_select_parameter, R.id.rl_service,
                R.id.tv_cancel, R.id.rl_store_jfieng, R.id.ll_to_home, R.id.tv_shop_cart, R.id.rl_goods_send,
                R.id.rl_goods_fee
        );

        // 根据View布局变化来获取Scrollview的悬停位置
        mImageBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // mHeight is computed once the banner has been laid out, and only then is this
                // activity attached as the scroll listener, so scroll callbacks start with the
                // fade distance known.
                mHeight = (AppUiUtils.getScreenWidth(activity) - AppUiUtils.dip2Px(activity, 172));
                mScrollView.setScrollViewListener(GoodsDetailActivity.this);
            }
        });
        // 获取Banner以下非Html区域的高度
        ll_below_big_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each height is read once, on the first layout pass, and then the listener is
                // removed; the tab scroll targets use these values.
                ll_below_big_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                belowBannerHeight = ll_below_big_image.getHeight();
            }
        });
        // 获取Banner以下非Html区域且非webView区域下的高度
        ll_above_webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_above_webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                belowBannerAboveWebViewHeight = ll_above_webView.getHeight();
            }
        });

    }

    /**
     * This holds the videos and then the carousel images for the banner and its preview.
     */
    final List<String> mBannerList = new ArrayList<>();

    /**
     * 设置顶部清单图片
     */
    private void setTopBanner(final List<String> mUrls) {
        if (mImageBanner == null) {
            return;
        }
        if (dataBean.getGoods().getGoods_type() == 4) {
            // Goods type 4 switches the banner to its type-4 mode.
            mImageBanner.setGoodsType(4);
        }

        if (mUrls != null && mUrls.size() > 1) {
            mImageBanner.isAutoPlay(true);
        } else {
            mImageBanner.isAutoPlay(false);
        }

        mBannerList.clear();
        //视频
        if (dataBean.getGoods().getVideo() != null && dataBean.getGoods().getVideo().size() > 0) {
            mBannerList.addAll(dataBean.getGoods().getVideo());
        }

        mBannerList.addAll(mUrls);


        mImageBanner.updateBannerStyle(2);
        mImageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Opens the preview at the tapped position over the combined video-and-image list.
                UIRouterUtils.goToPreviewPic(activity, (ArrayList) mBannerList, position, "");
            }
        });
        mImageBanner.setImages(mBannerList).setImageLoader(new BannerImageLoader())
                .isAutoPlay(false).start();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Ignores a second tap arriving too quickly on the same view.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        // Until the first-launch agreement has been accepted, every tap opens the agreement check
        // instead of performing its action.
        if (!FirstLaunchUtils.isNotFirstLaunch()) {
            CommonAgreementDialogUtil.initCheckAgreement(activity, mIAdvertiseService, mITakeTaxiService, false);
            return;
        }

        int id = v.getId();
        // Adds to cart through the SKU dialog with mode 2 and false.
        if (id == R.id.tv_add_to_cart) {
            SkuDialogHelper.getInstance().showDialog(this, dataBean, 2, false);

        } else if (id == R.id.tv_buy_now || id == R.id.tv_buy_now2) {
            // Both buy buttons open the SKU dialog with true; free-receive goods use mode 3 and
            // all others mode 2.
            if (isFreeReceive == 1) {
                SkuDialogHelper.getInstance().showDialog(this, dataBean, 3, true);
            } else {
                SkuDialogHelper.getInstance().showDialog(this, dataBean, 2, true);
            }

        } else if (id == R.id.rl_contract_business || id == R.id.rl_contract_business2) {
            // Chats about the goods through the IM route; goods with the flag set to 1 go through
            // the supplier lookup in doOpenRcloudChat instead of the shop chat.
            if (dataBean == null || dataBean.getGoods() == null) {
                return;
            }
            if (dataBean.getGoods().getIs_typ_goods() == 1) {
                doOpenRcloudChat(1);
            } else {
                doOpenRcloudChat(0);
            }

        } else if (id == R.id.rl_collect_state2 || id == R.id.rl_collect_state) {
            // Toggles the collection: if the current state is "1", the cancel request is sent,
            // otherwise the collect request. Logged-out users get a toast and the login page.
            if (UserServiceUtils.isLogin()) {
                if ("1".equals(currentCollectStatus)) {
                    collectStatus(3);
                } else {
                    collectStatus(2);
                }
            } else {
                showToast(" 抱歉,登录后才能进行此操作");
                MyRouterUtils.goToLogin(this, new Bundle());
            }

        } else if (id == R.id.rl_back) {
            // While the full evaluation overlay is open, back closes the overlay through
            // onBackPressed instead of leaving the page.
            if (isShowAllEvaluate) {
                onBackPressed();
            } else {
                finish();
            }

        } else if (id == R.id.rl_collect_carshop) {
            if (UserServiceUtils.isLogin()) {
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/shopping_cart");
            } else {
                MyRouterUtils.goToLogin(activity, "");
            }

        } else if (id == R.id.rl_more) {
            showMenu();

        } else if (id == R.id.tv_goods) {
            // Closes the evaluation overlay if it is open, highlights the goods tab and scrolls to
            // the top.
            if (isShowAllEvaluate) {
                onBackPressed();
            }
            clearTextCheck();
            checkedGoods = true;
            tv_goods.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
            AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_selected_line);
            backToTop();

        } else if (id == R.id.tv_evaluate) {
            if (isShowAllEvaluate) {
                onBackPressed();
            }
            clearTextCheck();
            checkedEvaluate = true;
            tv_evaluate.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
            AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_selected_line);
            // Scrolls to the evaluation section, for example 564 + 900 = 1464px when mHeight is
            // 564 and the area below the banner is 900px tall.
            int height = mHeight + belowBannerHeight; //Banner以下非Html区域的高度
            //跳转到评价
            if (mScrollView != null) {
                mScrollView.scrollTo(0, height);
            }

        } else if (id == R.id.tv_goods_detail) {
            if (isShowAllEvaluate) {
                onBackPressed();
            }
            checkedDetail = true;
            //跳转到详情
            int mDetailHeigth = mHeight + belowBannerHeight + belowBannerAboveWebViewHeight
                    + AppUiUtils.dip2Px(activity, 90);
            if (mScrollView != null) {
                mScrollView.scrollTo(0, mDetailHeigth);
            }
            clearTextCheck();
            tv_goods_detail.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
            AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_selected_line);

        } else if (id == R.id.rl_select_spec) {
            if (dataBean == null || dataBean.getGoods() == null) {
                return;
            }
            // Points-mall goods, type-4 goods and goods with either flag set open the SKU dialog
            // in mode 2 with true; otherwise free-receive goods use mode 3 and the rest mode 1,
            // both with false.
            if ("1".equals(goods_type) || dataBean.getGoods().getGoods_type() == 4 || dataBean.getGoods().getIs_equipment_goods() == 1 || dataBean.getGoods().getIs_typ_goods() == 1) {
                //如果是积分商城的商品，则弹出库存弹窗
                SkuDialogHelper.getInstance().showDialog(this, dataBean, 2, true);
            } else {
                if (isFreeReceive == 1) {
                    SkuDialogHelper.getInstance().showDialog(this, dataBean, 3, false);
                } else {
                    SkuDialogHelper.getInstance().showDialog(this, dataBean, 1, false);
                }
            }

        } else if (id == R.id.ll_all_evaluate || id == R.id.more_evaluate_layout || id == R.id.evaluate_layout) {
            // Toggles the full evaluation fragment in its container; opening loads a new fragment
            // for this goods_id.
            if (!isShowAllEvaluate) {
                isShowAllEvaluate = true;
                fl_evaluate_content.setVisibility(View.VISIBLE);
                switchFragment(R.id.fl_evalute_content, AllGoodsEvaluateFragment.newInstance(goods_id), true);
            } else {
                isShowAllEvaluate = false;
                fl_evaluate_content.setVisibility(View.GONE);
            }

        } else if (id == R.id.rl_store_jfieng || id == R.id.tv_go_shop || id == R.id.rl_store) {
            // Store entries need the shop id from setDetailData; until it is set, a toast is shown
            // instead of navigating.
            if (TextUtils.isEmpty(shopId)) {
                showToast("进入店铺失败");
                return;
            }
            MyRouterUtils.goToShopHome(this, shopId, shopTitle, self_id);

        } else if (id == R.id.iv_back_to_top) {
            backToTop();

        } else if (id == R.id.bottom_share_layout || id == R.id.rl_do_share) {
            //分享
            if (UserServiceUtils.isLogin()) {
                doShare();
            } else {
                showToast("抱歉,登录之后才能进行分享");
                MyRouterUtils.goToLogin(this, new Bundle());
            }

        } else if (id == R.id.activity_more_layout) { // 显示活动
            // Shows the discount summary and, below it, the postage limit and the excluded-area
            // details, joined by a line break.
            DiscountInfoDialog discountInfoDialog = new DiscountInfoDialog(this, mReduceInfoDetailSB.toString(), mPostLimitSB.toString() + "\n" + mPostInfoDetailSB.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                discountInfoDialog.show();
            }

        } else if (id == R.id.rl_select_freight) { // 配送
            // Reachable only after setDetailData has registered the freight row, which happens
            // when some areas are not delivered to or are exclusive.
            PosterInfoDialog posterInfoDialog = new PosterInfoDialog(this, mPostStateInfoSB.toString(), nonDeliveryArea.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                posterInfoDialog.show();
            }

        } else if (id == R.id.rl_select_parameter) { //选择参数
            GoodsParamDialog goodsParamDialog = new GoodsParamDialog(this, mGoodsParams);
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                goodsParamDialog.show();
            }

        } else if (id == R.id.rl_service) {   //服务
            GoodsServiceDialog goodsServiceDialog = new GoodsServiceDialog(this);
            if (!isFinishing()) {
                goodsServiceDialog.show();
            }

        } else if (id == R.id.tv_cancel) {
            ll_jifeng_tuijian.setVisibility(View.GONE);

        } else if (id == R.id.group_buying_list_dialog) {  // 参与拼团键,activity_status == 2
            // The group list dialog opens only while the group purchase is running (status 2).
            if (activity_status == 2) {
                showPinTuanDialog1();
            }

        } else if (id == R.id.tv_shop_cart) {
            if (UserServiceUtils.isLogin()) {
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/shopping_cart");
            } else {
                MyRouterUtils.goToLogin(activity, "");
            }

        } else if (id == R.id.rl_goods_send) { //包邮
            SevenDayNoReasonDialog sevenDayNoReasonDialogBY = new SevenDayNoReasonDialog(this, mPostStateInfoSB.toString(), nonDeliveryArea.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                sevenDayNoReasonDialogBY.show();
            }

        } else if (id == R.id.rl_goods_fee) { //运费
            SevenDayNoReasonDialog sevenDayNoReasonDialogYF = new SevenDayNoReasonDialog(this, mPostStateInfoSB.toString(), nonDeliveryArea.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                sevenDayNoReasonDialogYF.show();
            }

        } else if (id == R.id.ll_pintuan) {
            // Status 1 toggles the start reminder based on the local reminder flag, which the
            // reminder requests update on success; status 2 opens a new group purchase with group
            // id 0 unless stock is gone; status 3 only shows a toast.
            if (activity_status == 1) {
                if (dataBean.getPlatform_activity().getData().getReminder() == 0) {
                    getCreateGoodsReminder();
                } else {
                    getCancelGoodsReminder();
                }

            } else if (activity_status == 2) {
                if (total_inventory <= 0 && activity_status == 2) {
                    ToastUtils.showToast("该商品已拼完,请按售价单独购买");
                    return;
                }
                //拼团进入商品详情来一次新的拼团
                SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, 0);

            } else if (activity_status == 3) {
                ToastUtils.showToast("该商品已结束,请按售价单独购买");
            }

            // An analytics event is recorded for every tap on this button, whatever the activity
            // status.
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("Activity_participate", "GoodsDetailActivity");//参与活动（埋点）
            MobclickAgent.onEventObject(activity, "Activity_participate", objectMap);

        } else if (id == R.id.tv_group_rule) {  //规则
            //拼团说明
            Bundle bundle0 = new Bundle();
            bundle0.putBoolean("show_title", false);
            bundle0.putBoolean("change_title", true);
            bundle0.putString("title_text", "拼团说明");
            // Opens the rule page in the in-app browser, filling the group activity id into the
            // URL template or "0" when none is known yet.
            bundle0.putString("url", String.format(Html5Url.EQUIPMENT_EXPLAInN, TextUtils.isEmpty(group_activity_id) ? "0" : group_activity_id));
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle0);

        } else if (id == R.id.tv_three_year) {  //三年保金
            ThearYearInfoDialog threeYearInfoDialog = new ThearYearInfoDialog(this, mPostStateInfoSB.toString(), nonDeliveryArea.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                threeYearInfoDialog.show();
            }

        } else if (id == R.id.ll_three_year_guize) {  //规则
            ThearYearInfoDialogGuiZhe threeYearInfoDialogGuiZhe = new ThearYearInfoDialogGuiZhe(this, mPostStateInfoSB.toString(), nonDeliveryArea.toString());
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                threeYearInfoDialogGuiZhe.show();
            }

        } else if (id == R.id.ll_tuan_qingggou_enroll) {  //团抢购_报名
            // Registration for the panic-buy group passes -1 as the group id to the group SKU
            // dialog.
            SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, -1);
        }
    }


    private void showCostTipDialog() {
        if (SPUtils.getInstance().getBoolean("isShowCostTip", true)) {
            Window dialog = DialogFactory.getInstance().createDialog(R.layout.home_dialog_cost, activity, 0.82, 1, false);
            CheckBox checkbox = dialog.findViewById(R.id.checkbox);
            TextView btnConfirm = dialog.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(view -> {
                if (checkbox.isChecked()) {
                    SPUtils.getInstance().put("isShowCostTip", false);
                }
                DialogFactory.getInstance().dismissDialog();
                SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, 0);
            });
        } else {
            SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, 0);
        }
    }


    /**
     * Builds the goods card and message body for the chat from dataBean. A flag of 0 opens the
     * shop's own conversation; any other value first looks up the supplier's member id with
     * getSupplierInfos and opens the conversation with that member.
     */
    private void doOpenRcloudChat(int isThreeYearKefu) {
        if (dataBean == null) {
            return;
        }
        RcloudStoreGoodsBean storeGoodsBean = new RcloudStoreGoodsBean();
        storeGoodsBean.setGoods_id(dataBean.getGoods().getId());
        storeGoodsBean.setTitle(dataBean.getGoods().getName());
        storeGoodsBean.setAvatar(dataBean.getGoods().getThumb());
        storeGoodsBean.setPrice(dataBean.getGoods().getMin_price());
        storeGoodsBean.setShop_id(dataBean.getShop().getId());
        storeGoodsBean.setShop_name(dataBean.getShop().getShop_name());
        storeGoodsBean.setShop_logo(dataBean.getShop().getLogo());
        storeGoodsBean.setIs_typ_goods(isThreeYearKefu);  //提交一个是否是三年保金联系客服

        RyMessageBodyBean messageBodyBean = new RyMessageBodyBean();
        messageBodyBean.setFlagValue("1");
        messageBodyBean.setProductId(goods_id);
        messageBodyBean.setStoreId(dataBean.getShop().getId());
        messageBodyBean.setGoodsType(goods_type);
        messageBodyBean.setMsgType(0);
        if (isThreeYearKefu == 0) {
            IMIntegrateUtils.routeOnlineM2bPreConversation(activity, dataBean.getShop().getId(), storeGoodsBean, messageBodyBean, false);
        } else {
            //三年保金联系商家客服
            getSupplierInfos(
                    dataBean.getShop().getId(),
                    dataBean.getGoods().getSupplier_number(),
                    dataBean.getShop() == null ? "" : dataBean.getShop().getSupplier_shop_id(),
                    storeGoodsBean,
                    messageBodyBean);
        }
    }

    @Override
    public void doUdeskListener(String flag) {
        // Only the "udesk" flag from the menu popup opens the call-center page, passing id 1 and
        // mType 2.
        if ("udesk".equals(flag)) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 1);
            bundle.putInt("mType", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the overlay state before the default back handling, so the flag and the
        // container's visibility stay in step however the overlay is closed.
        isShowAllEvaluate = false;
        if (fl_evaluate_content != null) {
            fl_evaluate_content.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    private void backToTop() {
        if (mScrollView != null) {
            // Jumping to the top also hides the back-to-top button immediately, before any scroll
            // callback arrives.
            mScrollView.scrollTo(0, 0);
            if (iv_back_to_top != null) {
                iv_back_to_top.setVisibility(View.GONE);
            }
        }
    }

    private void showMenu() {
        menuPopup = new MyMenuPopuUtils(this);
        menuPopup.setWidth(AppUiUtils.dip2Px(activity, 129));
        menuPopup.setAnimationStyle(R.style.PopupAnimation);
        menuPopup.setUdeskChatListener(this);
        // The popup is anchored to the top-right of the title bar, 7dp from the right edge and
        // 108px below the status bar.
        int toY = BarUtils.getStatusBarHeight() + 108;
        int toX = ConvertUtils.dp2px(7);
        AutoSize.autoConvertDensityOfGlobal(this);
        menuPopup.showAtLocation(ll_title, Gravity.TOP | Gravity.END, toX, toY);
    }

    /**
     * 根据滚动距离透明改变颜色
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // At the top the title bar is transparent and the round button backgrounds are opaque.
        // Between 0 and mHeight the two cross-fade linearly; e.g. y 282 with mHeight 564 gives
        // scale 0.5, alpha 127.5, so the bar gets 127 and the buttons 127. Past mHeight the bar is
        // opaque and the buttons are clear.
        if (y <= 0) {
            titleChangeByScroll(false, 0);
            ll_title.getBackground().setAlpha(0);
            view_back_bg.getBackground().setAlpha(255);
            view_more_bg.getBackground().setAlpha(255);
            view_share.getBackground().setAlpha(255);
        } else if (y > 0 && y <= mHeight) {
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            currentAlpha = (int) alpha;
            titleChangeByScroll(false, currentAlpha);
            ll_title.getBackground().setAlpha((int) alpha);
            view_back_bg.getBackground().setAlpha((int) (255 - alpha));
            view_more_bg.getBackground().setAlpha((int) (255 - alpha));
            view_share.getBackground().setAlpha((int) (255 - alpha));
        } else {
            ll_title.getBackground().setAlpha(255);
            titleChangeByScroll(true, 255);
            view_back_bg.getBackground().setAlpha(0);
            view_more_bg.getBackground().setAlpha(0);
            view_share.getBackground().setAlpha(0);
        }
        // The back-to-top button appears once the page has scrolled at least one screen height.
        if (y > 0 && y >= AppUiUtils.getScreenHeight(activity)) {
            iv_back_to_top.setVisibility(View.VISIBLE);
        } else {
            iv_back_to_top.setVisibility(View.GONE);
        }

        // Picks the highlighted tab from the scroll offset; e.g. with mHeight 564, 900 below the
        // banner and 1200 above the web view, offsets 1464 to 2663 select evaluations, 2664 and
        // more select the detail, and anything lower selects goods.
        final int evaluateBottomStartHeight = mHeight + belowBannerHeight; //评价区域起始高度
        final int detailBottomStartHeight = mHeight + belowBannerHeight + belowBannerAboveWebViewHeight; //商品详情起始高度
        if (y > 0) {

            clearTextCheck();
            if (y >= evaluateBottomStartHeight && y < detailBottomStartHeight) {
                checkedEvaluate = true;
                tv_evaluate.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
                AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_selected_line);
                tv_evaluate.getPaint().setFakeBoldText(true);
            } else if (y >= detailBottomStartHeight) {
                checkedDetail = true;
                tv_goods_detail.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
                AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_selected_line);
                tv_goods_detail.getPaint().setFakeBoldText(true);
            } else {
                checkedGoods = true;
                tv_goods.setTextColor(Color.argb(currentAlpha, 249, 89, 27));
                AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_selected_line);
                tv_goods.getPaint().setFakeBoldText(true);
            }

        }
    }

    /**
     * 不同状态下标题栏颜色修改
     */
    private void titleChangeByScroll(boolean isScrollTo, int alphaVal) {
        if (checkedGoods) {
            tv_goods.setTextColor(Color.argb(alphaVal, 249, 89, 27));
            if (alphaVal > 200) {
                AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_selected_line);
            } else {
                AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_unselected_line);
            }
            tv_goods.getPaint().setFakeBoldText(true);
        } else {
            tv_goods.setTextColor(Color.argb(alphaVal, 85, 85, 85));
            AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_unselected_line);
            tv_goods.getPaint().setFakeBoldText(false);
        }

        if (checkedEvaluate) {
            tv_evaluate.setTextColor(Color.argb(alphaVal, 249, 89, 27));
            if (alphaVal > 200) {
                AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_selected_line);
            } else {
                AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_unselected_line);
            }
            tv_evaluate.getPaint().setFakeBoldText(true);
        } else {
            tv_evaluate.setTextColor(Color.argb(alphaVal, 85, 85, 85));
            AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_unselected_line);
            tv_evaluate.getPaint().setFakeBoldText(false);
        }

        if (checkedDetail) {
            tv_goods_detail.setTextColor(Color.argb(alphaVal, 249, 89, 27));
            if (alphaVal > 200) {
                AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_selected_line);
            } else {
                AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_unselected_line);
            }
            tv_goods_detail.getPaint().setFakeBoldText(true);
        } else {
            tv_goods_detail.setTextColor(Color.argb(alphaVal, 85, 85, 85));
            AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_unselected_line);
            tv_goods_detail.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 清除所有textView的选中
     */
    private void clearTextCheck() {
        tv_goods.setTextColor(Color.argb(currentAlpha, 85, 85, 85));
        tv_goods_detail.setTextColor(Color.argb(currentAlpha, 85, 85, 85));
        tv_evaluate.setTextColor(Color.argb(currentAlpha, 85, 85, 85));
        checkedGoods = false;
        checkedEvaluate = false;
        checkedDetail = false;
        AppUiUtils.setBottomDrawable(tv_goods, R.drawable.home_gradual_bg_goods_unselected_line);
        AppUiUtils.setBottomDrawable(tv_goods_detail, R.drawable.home_gradual_bg_goods_unselected_line);
        AppUiUtils.setBottomDrawable(tv_evaluate, R.drawable.home_gradual_bg_goods_unselected_line);
        tv_goods.getPaint().setFakeBoldText(false);
        tv_goods_detail.getPaint().setFakeBoldText(false);
        tv_evaluate.getPaint().setFakeBoldText(false);
    }

    /**
     * 开始分享
     */
    private void doShare() {
        if (mShareInfoBean != null) {
            ShareInfoBean.ShareValue value = mShareInfoBean.getValue();
            if (value == null) {
                return;
            }
            if (value.getShare_app() == null) {
                return;
            }
            UserInfoBean bean = UserServiceUtils.obtainUserInfo();
            String shareCode = bean != null ? bean.getInfos().getShare_code() : "";  //获取分享码用于分享
            String shareUrl = "";
            if (bean != null) {
                shareUrl = String.format(Html5Url.GOODS_SHARE_URL, shareCode, mShareInfoBean.getGoodId(), StringUtils.formatPhoneNumber(bean.getUsername()));
            }
            String imageUrl = mShareInfoBean.getIcon();
            String content = mShareInfoBean.getContent();
            String title = mShareInfoBean.getTitle();
            String goodId = mShareInfoBean.getGoodId();
            ShareCircleBean shareCircleBean = new ShareCircleBean();
            shareCircleBean.setGoods_type(goods_type);
            shareCircleBean.setImageUrl(imageUrl);
            shareCircleBean.setGoodsName(title);
            shareCircleBean.setIs_typ_goods(dataBean.getGoods().getIs_typ_goods());
            shareCircleBean.setPrice(dataBean.getGoods().getMin_price());
            shareCircleBean.setGoodId(String.valueOf(dataBean.getGoods().getId()));

            // Mini-program path carrying the goods id and the sharer's code; the same path is used
            // for both share variants.
            String wechatUrl = String.format("pages/goods/detail/index?id=%s&shareCode=%s", goodId, shareCode);
            // Activity type 2 shares the link built from the share code; all other types share the
            // link made from the goods id alone.
            if (dataBean.getPlatform_activity().getData().getActivity_type() == 2) {
                ShareStatisticsUtils.showShareDialog(this, title, content, shareUrl, wechatUrl, imageUrl, false, null, shareCircleBean, false);
            } else {
                ShareStatisticsUtils.showShareDialog(this, title, content,
                        String.format(Html5Url.GOODS_SHARE_GZH_URL, goodId),
                        wechatUrl, imageUrl, false, null, shareCircleBean, false);
            }
            // The share is reported to the server as soon as the dialog is shown, and no result of
            // the report is used.
            shareSuccess(goodId);
        }
    }

    private void shareSuccess(String goodId) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodId);
        CommonShareGoodsSuccessApi successApi = new CommonShareGoodsSuccessApi(map);
        HttpUtils.doHttp(this, successApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 设置界面的详情数据
     */
    private void setDetailData(GoodsDetailBean.DataBean dataBean, boolean isShopperGrey) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            GoodsDetailBean.DataBean.GoodsBean goodsBean = dataBean.getGoods();

            this.shop_activities = dataBean.getShop_activities();
            this.postage_template = dataBean.getGoods().getPostage_template();

            if (goodsBean != null) {
                int activity_goods_id = dataBean.getPlatform_activity().getData().getActivity_goods_id();

                // Goods outside an activity (activity goods id 0) or in a finished activity show
                // the original price; all others show the minimum price.
                if (activity_goods_id == 0 || dataBean.getPlatform_activity().getData().getActivity_status() == 3) {
                    //非活动商品或活动已结束则显示原价
                    StringUtils.setDoubleValue(goodsBean.getOrigin_price(), tv_before_points_money, tv_after_points_money, false);

                }else {
                    StringUtils.setDoubleValue(goodsBean.getMin_price(), tv_before_points_money, tv_after_points_money, false);
                }

                // Points bonus is price × the shop's rebate rate, formatted by formatBalanceKeep2;
                // e.g. 99.00 × 0.05 gives "赠4.95积分起". The same rule as above decides whether the
                // minimum or the original price is used.
                if (dataBean.getShop().getMember_rebate_rate() != null) {
                    String mPrice = StringUtils.formatBalanceKeep2(Double.valueOf(goodsBean.getMin_price()) * dataBean.getShop().getMember_rebate_rate());
                    if (activity_goods_id == 0 || dataBean.getPlatform_activity().getData().getActivity_status() == 3) {
                        mPrice = StringUtils.formatBalanceKeep2(Double.valueOf(goodsBean.getOrigin_price()) * dataBean.getShop().getMember_rebate_rate());
                    }
                    tv_jifeng_number.setText("赠" + mPrice + "积分起");
                }
                if (!TextUtils.isEmpty(goodsBean.getMin_price())) {
                    Double minPriceStr = Double.valueOf(goodsBean.getMin_price());
                    StringUtils.setNotNullText(tvIntegralPrice, StringUtils.formatBalanceNone(minPriceStr));
                }

                StringUtils.setNotNullText(tv_origin_price, String.format("￥%s", goodsBean.getStrikeout_price()));
                setTopBanner(goodsBean.getCarousel()); // 设置大banner以及顶部视频
                GoodsDetailBean.DataBean.GoodsBean.StatsBean statsBean = goodsBean.getStats();
                if (statsBean != null) {
                    // Free-receive goods show how many were received, other goods their sales
                    // count.
                    if (isFreeReceive == 1) {  //免费领取
                        StringUtils.setNotNullText(tv_sales_number, String.format("已领取%s", statsBean.getHas_received()));
                    } else {
                        String sales_volume = statsBean.getSales_volume();
                        StringUtils.setNotNullText(tv_sales_number, String.format("销量%s", sales_volume));
                    }
                }

                String mProvince = goodsBean.getShip_province();
                String mCity = StringUtils.notNullStr(goodsBean.getShip_city());

                StringUtils.setNotNullText(tv_address, mProvince + mCity);  //设置发货地址

                String postage_mode = goodsBean.getPostage_mode();  //快递方式 1=固定邮费 2=模板计费
                mPostStateInfoSB = new StringBuilder();
                nonDeliveryArea = new StringBuilder();

                // Mode "1" shows the fixed postage as "N元"; mode "2" names the template's charging
                // type: by item, weight or volume. Any other mode leaves the summary empty at this
                // point.
                if ("1".equals(postage_mode)) {
                    mPostStateInfoSB.append(String.format("%s元", goodsBean.getPostage()));
                } else if ("2".equals(postage_mode)) {
                    //postage_template_type  //模板类型 1=按件计费 2=按重量计费 3=按体积计费
                    String postageTemplateType = goodsBean.getPostage_template_type();
                    if ("1".equals(postageTemplateType)) {
                        mPostStateInfoSB.append("按件计费");
                    } else if ("2".equals(postageTemplateType)) {
                        mPostStateInfoSB.append("按重计费");

                    } else if ("3".equals(postageTemplateType)) {
                        mPostStateInfoSB.append("按体积计费");
                    }
                }
                // 非配送区域, non_distribution_areas  不配送地区
                if (postage_template != null) {
                    GoodsDetailBean.DataBean.GoodsBean.PostageTemplateBean.NonDistributionAreasBean ndb = postage_template.getNon_distribution_areas();
                    if (ndb != null) {
                        List<String> ndArray = ndb.getName();
                        // Listed non-delivery areas add a suffix to the summary, make the freight
                        // row clickable with an arrow, and are joined with "、" and closed with
                        // "。"; e.g. ["A","B"] becomes "A、B。".
                        if (ndArray != null && ndArray.size() > 0) {
                            mPostStateInfoSB.append(",部分地区不配送");
                            addClickListener(R.id.rl_select_freight);
                            iv_arrow_freight.setVisibility(View.VISIBLE);
                            StringBuilder areaSB = new StringBuilder();
                            for (int i = 0; i < ndArray.size(); i++) {
                                areaSB.append(ndArray.get(i));
                                if (i < ndArray.size() - 1) {
                                    areaSB.append("、");
                                } else {
                                    areaSB.append("。");
                                }
                            }
                            nonDeliveryArea.append(areaSB.toString());
                        }
                    }
                }
                //shop_activities
                if (shop_activities != null) {
                    //postage 包邮信息
                    GoodsDetailBean.DataBean.ShopActivitiesBean.PostageBean postage_ = shop_activities.getPostage();
                    if (postage_ != null) {
                        //专享地区
                        GoodsDetailBean.DataBean.ShopActivitiesBean.PostageBean.ExclusiveAreas areas = postage_.getExclusive_areas();
                        if (areas != null) {
                            List<String> names = areas.getName();
                            if (names != null && names.size() > 0) {
                                // Exclusive free-shipping areas add the same suffix unless it is
                                // already there, so it never appears twice.
                                if (!mPostStateInfoSB.toString().contains("部分地区不配送")) {
                                    mPostStateInfoSB.append(",部分地区不配送");
                                }
                                addClickListener(R.id.rl_select_freight);
                                iv_arrow_freight.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Only the exact text "0元" becomes "包邮"; "0元,部分地区不配送" is shown as it stands.
                if (mPostStateInfoSB.toString().equals("0元")) {  // 如果0元显示包邮
                    tv_express_money.setText("包邮");
                } else {
                    StringUtils.setNotNullText(tv_express_money, mPostStateInfoSB.toString());
                }

                //goods_params
                mGoodsParams = goodsBean.getGoods_params();
                if (mGoodsParams != null && mGoodsParams.size() > 0) {  // 选择参数
                    rl_select_parameter.setVisibility(View.VISIBLE);
                } else {
                    rl_select_parameter.setVisibility(View.GONE);
                }
            }

            GoodsDetailBean.DataBean.ShopBean shopBean = dataBean.getShop();
            GoodsDetailBean.DataBean.PlatformActivityBean platform_activities_ = dataBean.getPlatform_activity();
            if (shopBean != null) {
                shopId = shopBean.getId();  //店铺id
                shopTitle = shopBean.getShop_name(); //店铺名称
                self_id = shopBean.getSelf_id(); //平台自营店铺类型，0为商家
                if (platform_activities_ != null) {
                    GoodsDetailBean.DataBean.ActivityData data = platform_activities_.getData();
                    if (data != null) {
                        data.getTag_icon();
                    }
                }

                // An empty or "0" id is treated as a merchant shop and uses the shop's own logo
                // and name. Other ids choose a built-in badge and use the business name and
                // business logo; id "8" also hides the points bonus row.
                if (TextUtils.isEmpty(self_id) || self_id.equals("0")) {
                    if (goodsBean.getLabels().size() > 0) {
                        TextLabelUtil.showThreeLabel(this, goodsBean.getLabels(), tv_goods_name, goodsBean.getName(), 12);
                    } else {
                        tv_goods_name.setText(goodsBean.getName());
                    }
                    // The logo is loaded into the view returned by setShopperHeaderGrey, which
                    // first applies the grey filter when the shop check asked for it.
                    NetImageUtils.loadRoundImage(setShopperHeaderGrey(iv_store_logo, isShopperGrey), shopBean.getLogo(), 5, R.mipmap.offline_placeholder_store_1);
                    StringUtils.setNotNullText(tv_store_name, shopBean.getShop_name());
                } else {
                    int logoId;
                    if (self_id.equals("1")) {
                        logoId = R.mipmap.goods_logo_supermarket;//超市
                    } else if (self_id.equals("2")) {
                        logoId = R.mipmap.goods_logo_electrical;//电器
                    } else if (self_id.equals("5")) {
                        logoId = R.mipmap.goods_logo_costume;//服装定制
                    } else if (self_id.equals("6")) {
                        logoId = R.mipmap.goods_logo_jewel;//珠宝
                    } else if (self_id.equals("8")) {
                        logoId = R.mipmap.common_three_year_icon1;//三年保金
                        ll_bonus_jifeng.setVisibility(View.GONE);
                    } else if (self_id.equals("10")) {
                        logoId = R.mipmap.goods_logo_official_supermarket;//官方直营
                    } else {
                        logoId = R.mipmap.goods_logo_optimization;//自营
                    }
                    StringUtils.setNotNullText(tv_store_name, shopBean.getBusname());
                    new VerticalCenterImageSpan(this, logoId);
                    if (goodsBean.getLabels().size() > 0) {
                        //现将标签集合传入工具类  进行文件拼接
                        TextLabelUtil.showThreeLabel(this, goodsBean.getLabels(), tv_goods_name, goodsBean.getName(), 12);
                    } else {
                        tv_goods_name.setText(goodsBean.getName());
                    }
                    NetImageUtils.loadRoundImage(setShopperHeaderGrey(iv_store_logo, isShopperGrey), shopBean.getBuslogo(), 5, R.mipmap.offline_placeholder_store_1);  //设置 店铺 商标
                }
            }

            List<GoodsDetailBean.DataBean.TopThreeBean> top_three = dataBean.getTop_three();
            if (top_three != null) {
                GoodsHotAdapter hotAdapter = new GoodsHotAdapter(this, top_three);  //热销商品
                hot_goods_recyclerview.setAdapter(hotAdapter);
            }

            // Rebuilds the promotion chips and dialog texts from the shop activities. A postage
            // promotion adds "满X包邮", and each discount tier adds "满X减Y"; tiers are joined with " |
            // ", e.g. "满100减10 | 满200减30".
            if (shop_activities != null) {
                reduceInfoData = new ArrayList<>();
                mReduceInfoDetailSB = new StringBuilder();
                mPostLimitSB = new StringBuilder();
                mPostInfoDetailSB = new StringBuilder();

                GoodsDetailBean.DataBean.ShopActivitiesBean.PostageBean pbs = shop_activities.getPostage();
                if (pbs != null) {
                    String master_upState_amount = pbs.getAmount_requirements();
                    String reduceItemData = String.format("满%s包邮", master_upState_amount);
                    reduceInfoData.add(reduceItemData);
                }


                GoodsDetailBean.DataBean.ShopActivitiesBean.DiscountBean discount = shop_activities.getDiscount();
                if (discount != null) {
                    List<GoodsDetailBean.DataBean.ShopActivitiesBean.DiscountBean.RequirementsBean> requirements = discount.getRequirements();
                    if (requirements != null && requirements.size() > 0) {
                        StringBuilder contentDetailsSB = new StringBuilder();
                        for (int i = 0; i < requirements.size(); i++) {
                            GoodsDetailBean.DataBean.ShopActivitiesBean.DiscountBean.RequirementsBean requiredBean = requirements.get(i);
                            String amount_requirements = requiredBean.getAmount_requirements();
                            String discount_amount = requiredBean.getDiscount_amount();
                            String reduceItemData = String.format("满%s减%s", amount_requirements, discount_amount);
                            reduceInfoData.add(reduceItemData);
                            contentDetailsSB.append(String.format("满%s减%s", amount_requirements, discount_amount));
                            if (i < requirements.size() - 1) {
                                contentDetailsSB.append(" | ");
                            }
                        }
                        mReduceInfoDetailSB.append(contentDetailsSB.toString());
                    }
                }
                // With exclusive areas, the limit reads "满X元享部分地区包邮" and the detail lists the
                // excluded areas; otherwise it reads "满X元全国包邮".
                if (pbs != null) {
                    GoodsDetailBean.DataBean.ShopActivitiesBean.PostageBean.ExclusiveAreas exclusive_areas = pbs.getExclusive_areas();
                    if (exclusive_areas != null) {
                        List<String> names = exclusive_areas.getName();
                        if (names != null && names.size() > 0) {
                            StringBuilder contentDetailsSB = new StringBuilder();
                            mPostInfoDetailSB = new StringBuilder();
                            mPostLimitSB.append(String.format("满%s元享部分地区包邮", pbs.getAmount_requirements()));
                            contentDetailsSB.append("不包邮地区：");
                            for (int i = 0; i < names.size(); i++) {
                                contentDetailsSB.append(names.get(i));
                                if (i < names.size() - 1) {
                                    contentDetailsSB.append("、");
                                } else {
                                    contentDetailsSB.append("。");
                                }
                            }
                            mPostInfoDetailSB.append(contentDetailsSB.toString());
                        } else {
                            mPostLimitSB.append(String.format("满%s元全国包邮", pbs.getAmount_requirements()));
                        }
                    } else {
                        mPostLimitSB.append(String.format("满%s元全国包邮", pbs.getAmount_requirements()));
                    }
                }

                DetailReduceInfoAdapter adapter = new DetailReduceInfoAdapter(reduceInfoData);
                reduce_info_recyclerview.setAdapter(adapter);

                // The promotion row and its list are shown only when at least one chip was
                // produced; for points-mall goods the share-price row is then hidden.
                if (reduceInfoData.size() > 0) {
                    ll_reduction.setVisibility(View.VISIBLE);
                    activity_more_layout.setVisibility(View.VISIBLE);
                    reduce_info_recyclerview.setVisibility(View.VISIBLE);
                    if ("1".equals(goods_type)) {
                        rl_share_price.setVisibility(View.GONE);
                    }
                } else {
                    ll_reduction.setVisibility(View.GONE);
                    activity_more_layout.setVisibility(View.GONE);
                    reduce_info_recyclerview.setVisibility(View.GONE);
                }
            }
            /**
             * 平台活动
             */
            rl_activity_area.setVisibility(View.GONE);


            GoodsDetailBean.DataBean.PlatformActivityBean platform_activitieb = platform_activities_;


            if (platform_activitieb != null) {
                GoodsDetailBean.DataBean.ActivityData mActivityData = platform_activitieb.getData();

                int status = platform_activitieb.getStatus();

                int platformActivityId = mActivityData.getPlatform_activity_id();
                int activityStatus = mActivityData.getActivity_status();
                // The page-level status is stored before the ended check, so the click handlers
                // know when an activity has finished even though the rest of this section is
                // skipped.
                activity_status = activityStatus;

                if (mActivityData != null) {

                    // A finished activity returns here, which also skips the type-4 service
                    // handling at the end of the method.
                    if (activityStatus == 3) {//活动已结束，返回
                        return;
                    }

                    int activityType = mActivityData.getActivity_type();
                    // Types 1 and 3 are group purchases: the group bar, price and rules replace
                    // the regular price area, and the spec, share-price and three-year rows are
                    // hidden.
                    if (activityType == 1 || activityType == 3) {//拼团
                        //平台活动 拼团 Start

                        ll_pin_tuan.setVisibility(View.VISIBLE);   //拼团按钮显示
                        fl_activity_bottom.setVisibility(View.GONE);   //底部按钮隐藏
                        rl_activity_pintuan.setVisibility(View.VISIBLE);  //拼团信息显示
                        fl_ordinary_bottom.setVisibility(View.VISIBLE);  //底部按钮显示
                        ll_normal.setVisibility(View.GONE);    //正价信息隐藏
                        rl_activity_area.setVisibility(View.GONE);  //积分以及人气值隐藏
                        rl_share_price.setVisibility(View.GONE);   //分享赚隐藏
                        rl_select_spec.setVisibility(View.GONE);

                        String mGroup_activity_id = String.valueOf(mActivityData.getPlatform_activity_id()); //拼团方活动
                        group_activity_id = mGroup_activity_id;
                        String group_activity_img = mActivityData.getActivity_collage_play_img();
                        rel_group_rule.setVisibility(View.VISIBLE);   //规则

                        // Group type 1 is labelled "普通团" and every other type "抢购团"; a server
                        // image, when present, replaces the built-in type badge.
                        tv_group_type.setText(mActivityData.getGroup_type() == 1 ? "普通团" : "抢购团");

                        if (!TextUtils.isEmpty(group_activity_img)) {
                            NetImageUtils.display(iv_group_type, group_activity_img);
                        } else {
                            iv_group_type.setImageResource(mActivityData.getGroup_type() == 1 ? R.mipmap.goods_group_common_type : R.mipmap.goods_group_panic_type);
                        }

                        rl_activity_three_year.setVisibility(View.GONE);//隐藏三年保金
                        ll_three_year_guize.setVisibility(View.GONE);

                        if (dataBean.getPlatform_activity().getData().getActivity_goods_id() != 0) {
                            StringUtils.setDoubleValue(mActivityData.getActivity_min_price(), tv_money_pintuan, tv_before_pintuan_money, false);  //拼团
                        }

                        tv_money_bottom_pintuan_origina2.setText("¥" + mActivityData.getActivity_min_price());
                        tv_pintuan_money_unit_original.setText("¥" + goodsBean.getPinTuanMin_price());  //原始价格

                        StringUtils.setTextLine(tv_pintuan_money_unit_original);
                        //会员折扣
                        if (dataBean.getShop().getMember_rebate_rate() != null) {
                            String mActivityMinPrice = mActivityData.getActivity_min_price();
                            String mPrice = StringUtils.formatBalanceKeep2(Double.valueOf(mActivityMinPrice) * dataBean.getShop().getMember_rebate_rate());
                            tv_pintuan_number.setText("赠" + mPrice + "积分起");
                        }

                        total_inventory = mActivityData.getTotal_inventory();   //产品总数  拼中的时候用作判断

                        activity_goods_id = String.valueOf(mActivityData.getActivity_goods_id());  //商品活动id
                        platform_activity_id = String.valueOf(mActivityData.getPlatform_activity_id());

                        tv_chegntuan_num.setText(mActivityData.getGroup_size() + "人团");

                        // Status 1 shows the start date and time and the reminder toggle text.
                        // When the start is still in the future, a countdown runs to it and
                        // reloads the detail when it ends, so the page switches itself to the
                        // running state.
                        if (activity_status == 1 && mActivityData.getActivity_goods_id() != 0) { //拼团即将开始
                            rl_activity_pintuan.setBackgroundResource(R.mipmap.home_activity_pintuan_goods_info_bg1);

                            tv_countdown_pintuan_text.setText("距开始仅剩");
                            tv_pintuan_number.setTextColor(Color.parseColor("#03A96F"));
                            ll_jifeng_bg.setBackgroundResource(R.drawable.common_bg_good_jifeng_send1);
                            ll_pin_tuan.setBackgroundResource(R.mipmap.goods_pin_tuan_bt_bg1);
                            if (mActivityData.getReminder() == 0) {
                                tv_pintuan_faqi.setText("设置开团提醒");
                            } else {
                                tv_pintuan_faqi.setText("取消开团提醒");
                            }
                            tv_money_bottom_pintuan_origina2.setVisibility(View.GONE);
                            ll_popularity.setVisibility(View.GONE);

                            String begin_time = mActivityData.getBegin_time();  //活动开始时间
                            if (begin_time != null && begin_time.length() > 0) {
                                long timeMills = MyDateUtils.getTimeMills(begin_time);  //开始时间戳
                                String mTimeY = MyDateUtils.stampToDate(timeMills, "MM月dd日");
                                String mTimeS = MyDateUtils.stampToDate(timeMills, "HH:mm");
                                StringUtils.setNotNullText(tv_countdown_pintuan_text, mTimeY);
                                StringUtils.setNotNullText(tv_countdown_pintuan_time, mTimeS + "开始");
                            }

                            //活动开始时间  拼团提醒Start
                            if (!TextUtils.isEmpty(mActivityData.getBegin_time())) {
                                long beginEndStamp = MyDateUtils.dateToStamp(mActivityData.getBegin_time(), "yyyy-MM-dd HH:mm:ss");
                                long currentStamp = System.currentTimeMillis();
                                long cutStamp = beginEndStamp - currentStamp;
                                if (cutStamp > 0) {
                                    myCountDownTimer = new MyCountDownTimer(cutStamp, 1000, new MyCountDownTimer.Callback() {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            long currentStampLeft = millisUntilFinished;
                                            if (currentStampLeft > 0) {
                                                // Splits the remaining time: day holds whole days,
                                                // hour the hours left in the day, second the minutes
                                                // left in the hour and minter the seconds left in
                                                // the minute. For 93,784,000ms that is 1, 2, 3 and
                                                // 4.
                                                long day = currentStampLeft / (24 * 60 * 60 * 1000);
                                                long hour = currentStampLeft % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                                                long second = currentStampLeft % (60 * 60 * 1000) / (60 * 1000);
                                                long minter = currentStampLeft % (60 * 1000) / (1000);
                                                StringUtils.setNotNullText(tv_countdown_pintuan_time, String.format("%s天%s:%s:%s", MyDateUtils.fillZero(day), MyDateUtils.fillZero(hour), MyDateUtils.fillZero(second), MyDateUtils.fillZero(minter)));
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            System.out.println("倒计时结束");
                                            //刷新当前商品详情
                                            httpGoodsData();
                                        }
                                    });
                                    myCountDownTimer.start();
                                }
                            }
                            //活动开始时间  拼团提醒End

                        } else if (activity_status == 2 || activity_status == 3) { //拼团中
                            // For a running group, popularity is views × 3 plus the activity's
                            // increase; e.g. "120" views and an increase of 50 give "人气值410". An
                            // end countdown runs and reloads the detail when it finishes.
                            if (mActivityData.getActivity_goods_id() != 0) {
                                rl_activity_pintuan.setBackgroundResource(R.mipmap.home_activity_pintuan_goods_info_bg);

                                tv_countdown_pintuan_text.setText("距离结束仅剩");
                                if (goodsBean.getStats().getViews_count() != null) {
                                    int renqizhi = (Integer.valueOf(goodsBean.getStats().getViews_count()) * 3) + mActivityData.getIncrease_popularity();
                                    tv_renqizhi.setText("人气值" + renqizhi);
                                }

                                //活动剩余时间 倒计时Start
                                if (!TextUtils.isEmpty(mActivityData.getEnd_time())) {
                                    long endStamp = MyDateUtils.dateToStamp(mActivityData.getEnd_time(), "yyyy-MM-dd HH:mm:ss");
                                    long currentStamp = System.currentTimeMillis();
                                    long cutStamp = endStamp - currentStamp;
                                    if (cutStamp > 0) {
                                        myCountDownTimer = new MyCountDownTimer(cutStamp, 1000, new MyCountDownTimer.Callback() {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                long currentStampLeft = millisUntilFinished;
                                                if (currentStampLeft > 0) {
                                                    long day = currentStampLeft / (24 * 60 * 60 * 1000);
                                                    long hour = currentStampLeft % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                                                    long second = currentStampLeft % (60 * 60 * 1000) / (60 * 1000);
                                                    long minter = currentStampLeft % (60 * 1000) / (1000);
                                                    StringUtils.setNotNullText(tv_countdown_pintuan_time, String.format("%s天%s:%s:%s", MyDateUtils.fillZero(day), MyDateUtils.fillZero(hour), MyDateUtils.fillZero(second), MyDateUtils.fillZero(minter)));

                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                System.out.println("倒计时结束");
                                                //刷新当前商品详情
                                                httpGoodsData();
                                            }
                                        });
                                        myCountDownTimer.start();
                                    }
                                }
                                //活动剩余时间 倒计时End

                                tv_pintuan_tatol_num.setText(platform_activitieb.getGroup_info().getGroup_num() + "人已参与拼团");
                                //Group info
                                List<GoodsDetailBean.DataBean.PlatformActivityBean.GroupInfoBean.ListBean> mGroupInfoList = platform_activitieb.getGroup_info().getList();
                                PinTuanActionList = mGroupInfoList;
                                if (mGroupInfoList != null && mGroupInfoList.size() > 0) {
                                    ll_pintuan_group_info.setVisibility(View.VISIBLE);
                                    mPinTuanAdapter.setNewData(platform_activitieb.getGroup_info().getList());
                                }

                                // Zero or negative stock during a running group greys the button
                                // and labels it "已拼完".
                                if (total_inventory <= 0 && activity_status == 2) {
                                    ll_pin_tuan.setBackgroundResource(R.mipmap.goods_pin_tuan_bt_bg2);
                                    tv_pintuan_faqi.setText("已拼完");
                                    tv_pintuan_faqi.setTextColor(Color.parseColor("#666666"));
                                    tv_money_bottom_pintuan_origina2.setVisibility(View.GONE);
                                }
                                if (activity_status == 3) {
                                    ll_pin_tuan.setBackgroundResource(R.mipmap.goods_pin_tuan_bt_bg2);
                                    tv_pintuan_faqi.setText("已结束");
                                    tv_pintuan_faqi.setTextColor(Color.parseColor("#666666"));
                                    tv_money_bottom_pintuan_origina2.setVisibility(View.GONE);
                                }
                            }
                        }
                        //平台活动 拼团 End
                    } else if (activityType == 2) {

                        //抢购团
                        ll_tuan_qingggou.setVisibility(View.VISIBLE);
                        ll_tuan_qingggou_enroll.setVisibility(View.VISIBLE);
                        rl_store.setVisibility(View.GONE);
                        rl_share_price.setVisibility(View.GONE);
                        ll_normal.setVisibility(View.GONE);
                        ll_shop_info.setVisibility(View.GONE);
                        rl_select_spec.setVisibility(View.GONE);
                        tv_sales_number.setVisibility(View.GONE);

                        if (dataBean.getPlatform_activity().getData().getActivity_goods_id() != 0) {
                            StringUtils.setDoubleValue(mActivityData.getActivity_min_price(), tv_money_before_tuan_qianggou, tv_before_tuan_qianggou_money, false);  //拼团
                        }
                        tv_tuan_qianggou_money_unit_original.setText("¥" + goodsBean.getStrikeout_price());
                        tv_tuan_qianggou_order_num.setText(dataBean.getPlatform_activity().getOrder_num() + "人");

                        StringUtils.setTextLine(tv_tuan_qianggou_money_unit_original);

                        mImageBanner.setNumIndicatorHeight(AppUiUtils.dip2Px(activity, 52));

                        // Registration stays clickable only while the activity status is 1; every
                        // other status shows "报名已结束" and disables the button.
                        if (dataBean.getPlatform_activity().getData().getActivity_status() == 1) {
                            tv_tuan_qingggou_enroll_txt.setBackgroundResource(R.drawable.common_shape_tuan_qianggou_bt1);
                            ll_tuan_qingggou_enroll.setClickable(true);
                            tv_tuan_qingggou_enroll_txt.setText("立即报名");
                        } else {
                            tv_tuan_qingggou_enroll_txt.setBackgroundResource(R.drawable.common_shape_tuan_qianggou_bt2);
                            ll_tuan_qingggou_enroll.setClickable(false);
                            tv_tuan_qingggou_enroll_txt.setText("报名已结束");
                        }

                    } else if (platformActivityId == 2) {
                        //积分活动
                        if (status == 1) {
                            //积分活动 Start
                            rl_activity_area.setVisibility(View.VISIBLE);
                            ll_bonus_jifeng.setVisibility(View.GONE);
                            //积分

                            String mActivityMinPrice = mActivityData.getActivity_min_price();
                            String mActivityMaxPrice = mActivityData.getStrikeout_price();

                            //商品详情
                            if (TextUtils.isEmpty(mActivityMaxPrice)) {
                                tv_good_goods_price.setText("￥" + mActivityData.getActivity_max_price());
                            } else {
                                tv_good_goods_price.setText("￥" + mActivityMaxPrice);
                            }

                            StringUtils.setTextLine(tv_activity_before_points_money_original);
                            if (!TextUtils.isEmpty(mActivityData.getStrikeout_price())) {
                                tv_activity_before_points_money_original.setText("¥" + mActivityData.getStrikeout_price());
                            } else {
                                tv_activity_before_points_money_original.setText("¥0.00");
                            }

                            rlPrice.setVisibility(View.INVISIBLE);

                            StringUtils.setDoubleValue(mActivityMinPrice, tv_activity_before_points_money, tv_activity_after_points_money, false);  //积分活动

                            //活动结束时间 Start
                            long endStamp = MyDateUtils.dateToStamp(mActivityData.getEnd_time(), "yyyy-MM-dd HH:mm:ss");
                            long currentStamp = System.currentTimeMillis();
                            if (endStamp > currentStamp) {
                                tv_countdown_text.setVisibility(View.VISIBLE);
                                tv_countdown_time.setVisibility(View.VISIBLE);
                                long second = (endStamp - currentStamp) / 1000;
                                CountDownTimerHelper.getInstance().start(second, new CountDownTimerHelper.Callback() {
                                    @Override
                                    public void onTick(long surplusSeconds) {
                                        tv_countdown_time.setText(MyDateUtils.secondToLeftTimeStr(surplusSeconds));
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
                            } else {
                                tv_countdown_text.setVisibility(View.GONE);
                                tv_countdown_time.setVisibility(View.GONE);
                            }
                            //活动结束时间 End
                            //积分活动 End
                        } else {
                            rl_activity_area.setVisibility(View.GONE);
                        }

                    }

                } else {
                    rl_activity_area.setVisibility(View.GONE);
                }
            }

        }

        //服务处理
        if (dataBean.getGoods().getGoods_type() == 4) { // 服务
            tv_add_to_cart.setVisibility(View.GONE);
            StringUtils.setNotNullText(tv_address, dataBean.getGoods().getWarehouse());
            StringUtils.setNotNullText(tv_sales_number, String.format("仅剩%s", dataBean.getGoods().getInventory() + "件"));
            tv_express_money.setText("包邮");
        } else {
            rl_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(CommonEvent msg) {
        msg.getType();
    }

    /**
     * Sets the logo's saturation to 0 for grey rendering when asked, and returns the same view so
     * the call can wrap the image-loading call.
     */
    ImageView setShopperHeaderGrey(ImageView iv_store_logo, boolean isGrey) {
        if (isGrey) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            iv_store_logo.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        return iv_store_logo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share utility, since share flows report back through
        // this callback.
        ShareStatisticsUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Undoes the event subscription and releases the share utility, banner, SKU dialog data,
        // the points-activity countdown, both countdown timers and the page list's per-row timers.
        // A failure while releasing the share utility is only logged, so the later releases still
        // run.
        EventManager.getInstance().unsubscribe(this);
        try {
            ShareStatisticsUtils.release(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mImageBanner != null) {
            mImageBanner.releaseBanner();
        }
        SkuDialogHelper.getInstance().clearUiData();
        CountDownTimerHelper.getInstance().stop();

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();//释放拼团商品详情倒计时
        }
        if (null != myCountDownTimerDialog) {
            myCountDownTimerDialog.cancel();//释放弹框列表倒计时
        }

        mPinTuanAdapter.cancelAllTimers();//释放拼团列表中的倒计时
    }

    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, contentLength);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Shows the long-press popup above the goods name with copy and share entries; each entry
     * dismisses the popup first.
     */
    private void showActPop(View v) {
        pop = new PopWindowUtil(this);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                view.findViewById(R.id.tv_copy_txt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                        // Copies the name as currently displayed, trimmed, and reports success or
                        // failure with a toast.
                        String copyContent = tv_goods_name.getText().toString().trim();
                        if (ClipboardUtils.copyText(GoodsDetailActivity.this, copyContent)) {
                            showToast("复制成功");
                        } else {
                            showToast("复制失败");
                        }
                    }
                });

                view.findViewById(R.id.tv_share_cicire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                        // Share goes through onClick as if the share button were tapped, so the
                        // fast-click, agreement and login checks apply.
                        GoodsDetailActivity.this.onClick(rl_do_share);
                    }
                });
            }

        }).setConView(R.layout.home_goods_long_onclick).showUp(v);
    }

    /*
     * 客服列表
     * */
    private void getSupplierInfos(final String storeId, String supplier_number, final String supplierShopId, final RcloudStoreGoodsBean storeGoodsBean, final RyMessageBodyBean messageBodyBean) {
        Map<String, String> map = new HashMap<>();
        map.put("supplier_number", supplier_number);

        HttpUtils.doHttp(this, new GetSupplierInfosApi(map), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                SupplierInfosBean.DataBean dataBean = bean.getDataAsBean(SupplierInfosBean.DataBean.class);
                if (dataBean != null) {
                    IMIntegrateUtils.routeThreeYearM2bPreConversation(activity, storeId, null, String.valueOf(dataBean.getMember_id()), supplierShopId, storeGoodsBean, messageBodyBean, false);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Set by showPinTuanDialog1; groupBuyingList returns without requesting while it is still
     * null.
     */
    Window pintuanListDialog;

    /**
     * Opens the list of open groups from page 1. Pull-to-refresh resets to page 1 and clears the
     * no-more-data state, load-more requests the next page, a row tap opens that group's join
     * dialog, and closing cancels the per-row timers.
     */
    private void showPinTuanDialog1() {
        mDialogCurrentPage = 1;
        pintuanListDialog = DialogFactory.getInstance().createDialog(R.layout.home_pintuan_list_dialog1, activity, 1, 1, true);
        ImageView cancelImageDialog = pintuanListDialog.findViewById(R.id.tv_pintuan_delect_dialog);
        mSmartRefreshLayout = pintuanListDialog.findViewById(R.id.smartRefreshLayout);
        RecyclerView rv_pintuan_dialog_list = pintuanListDialog.findViewById(R.id.rv_pintuan_dialog_list);
        rv_pintuan_dialog_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mPinTuanUnGropAdapter = new PinTuanActionDialogAdapter(mUngroupListBean, activity);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mDialogCurrentPage++;
                groupBuyingList(mPinTuanUnGropAdapter);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDialogCurrentPage = 1;
                mSmartRefreshLayout.resetNoMoreData();
                groupBuyingList(mPinTuanUnGropAdapter);
            }
        });

        mPinTuanUnGropAdapter.setItemClickListener(new PinTuanActionDialogAdapter.ItemClickListener() {
            @Override
            public void onGoodsDetailClick(int mid) {
                groupDetail(mid);
            }
        });
        rv_pintuan_dialog_list.setAdapter(mPinTuanUnGropAdapter);

        cancelImageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
                if (null != mPinTuanUnGropAdapter) {
                    mPinTuanUnGropAdapter.cancelAllTimers();
                }
            }
        });
        groupBuyingList(mPinTuanUnGropAdapter);
    }

    /**
     * Shows one open group with its remaining places, the organiser's masked phone number, up to
     * five member avatars and a countdown to the group's end. The user can join this group by its
     * id or start a new group with id 0.
     */
    private void showPinTuanDialog2(UngroupDetailBean mUngroupDetailBean, int group_id) {
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.home_pintuan_list_dialog2, activity, 1, 1, true);
        ImageView cancelImageDialog = dialog.findViewById(R.id.tv_pintuan_delect_dialog);
        TextView tv_surplus_num = dialog.findViewById(R.id.tv_surplus_num);
        TextView member_phone = dialog.findViewById(R.id.member_phone);
        TextView tv_group_end_at = dialog.findViewById(R.id.tv_group_end_at);
        TextView tv_join_the_delegation = dialog.findViewById(R.id.tv_join_the_delegation);//参与开团
        TextView tv_create_new_group = dialog.findViewById(R.id.tv_create_new_group);//发起新团
        if (!TextUtils.isEmpty(mUngroupDetailBean.getData().getGroup_end_at())) {
            long beginEndStamp = MyDateUtils.dateToStamp(mUngroupDetailBean.getData().getGroup_end_at(), "yyyy-MM-dd HH:mm:ss");
            long currentStamp = System.currentTimeMillis();
            long cutStamp = beginEndStamp - currentStamp;
            if (cutStamp > 0) {
                if (null != myCountDownTimerDialog) {
                    myCountDownTimerDialog.cancel();
                }
                myCountDownTimerDialog = new MyCountDownTimer(cutStamp, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long currentStampLeft = millisUntilFinished;
                        if (currentStampLeft > 0) {
                            long day = currentStampLeft / (24 * 60 * 60 * 1000);
                            // Days are folded into the hour count, so 1 day 2 hours 3 minutes 4
                            // seconds shows as 26:03:04 before fillZero padding.
                            long hour = currentStampLeft % (24 * 60 * 60 * 1000) / (60 * 60 * 1000) + day * 24;
                            long second = currentStampLeft % (60 * 60 * 1000) / (60 * 1000);
                            long minter = currentStampLeft % (60 * 1000) / (1000);
                            StringUtils.setNotNullText(tv_group_end_at, String.format("个名额，%s:%s:%s后结束", MyDateUtils.fillZero(hour), MyDateUtils.fillZero(second), MyDateUtils.fillZero(minter)));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                myCountDownTimerDialog.start();
            }

        }
        // Remaining places are shown as plain text; the countdown text that follows starts with
        // "个名额".
        tv_surplus_num.setText("" + mUngroupDetailBean.getData().getLast_count());
        member_phone.setText("参与" + StringUtils.formatPhoneNumber1(mUngroupDetailBean.getData().getMember_phone()) + "的拼团");

        ImageView iv_image1 = dialog.findViewById(R.id.iv_image1);
        ImageView iv_image2 = dialog.findViewById(R.id.iv_image2);
        ImageView iv_image3 = dialog.findViewById(R.id.iv_image3);
        ImageView iv_image4 = dialog.findViewById(R.id.iv_image4);
        ImageView iv_image5 = dialog.findViewById(R.id.iv_image5);
        LinearLayout ll_image1 = dialog.findViewById(R.id.ll_image1);
        LinearLayout ll_image2 = dialog.findViewById(R.id.ll_image2);
        LinearLayout ll_image3 = dialog.findViewById(R.id.ll_image3);
        LinearLayout ll_image4 = dialog.findViewById(R.id.ll_image4);
        LinearLayout ll_image5 = dialog.findViewById(R.id.ll_image5);
        // Shows the first min(n, 5) avatars for n members; rows for missing members stay as the
        // layout leaves them, and an empty list shows none.
        if (mUngroupDetailBean.getData().getMember_head().size() == 1) {
            ll_image1.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, mUngroupDetailBean.getData().getMember_head().get(0).getHead_pic());
        } else if (mUngroupDetailBean.getData().getMember_head().size() == 2) {
            ll_image1.setVisibility(View.VISIBLE);
            ll_image2.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, mUngroupDetailBean.getData().getMember_head().get(0).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, mUngroupDetailBean.getData().getMember_head().get(1).getHead_pic());
        } else if (mUngroupDetailBean.getData().getMember_head().size() == 3) {
            ll_image1.setVisibility(View.VISIBLE);
            ll_image2.setVisibility(View.VISIBLE);
            ll_image3.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, mUngroupDetailBean.getData().getMember_head().get(0).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, mUngroupDetailBean.getData().getMember_head().get(1).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3, mUngroupDetailBean.getData().getMember_head().get(2).getHead_pic());
        } else if (mUngroupDetailBean.getData().getMember_head().size() == 4) {
            ll_image1.setVisibility(View.VISIBLE);
            ll_image2.setVisibility(View.VISIBLE);
            ll_image3.setVisibility(View.VISIBLE);
            ll_image4.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, mUngroupDetailBean.getData().getMember_head().get(0).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, mUngroupDetailBean.getData().getMember_head().get(1).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3, mUngroupDetailBean.getData().getMember_head().get(2).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image4, mUngroupDetailBean.getData().getMember_head().get(3).getHead_pic());
        } else if (mUngroupDetailBean.getData().getMember_head().size() >= 5) {
            ll_image1.setVisibility(View.VISIBLE);
            ll_image2.setVisibility(View.VISIBLE);
            ll_image3.setVisibility(View.VISIBLE);
            ll_image4.setVisibility(View.VISIBLE);
            ll_image5.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, mUngroupDetailBean.getData().getMember_head().get(0).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, mUngroupDetailBean.getData().getMember_head().get(1).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3, mUngroupDetailBean.getData().getMember_head().get(2).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image4, mUngroupDetailBean.getData().getMember_head().get(3).getHead_pic());
            GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image5, mUngroupDetailBean.getData().getMember_head().get(4).getHead_pic());
        }

        tv_join_the_delegation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining passes this group's id to the SKU dialog, while starting a new group
                // passes 0.
                SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, group_id);
            }
        });

        tv_create_new_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkuDialogHelper.getInstance().showDialogPinTuanGoods(activity, dataBean, 2, true, 0);
            }
        });

        cancelImageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
                if (null != myCountDownTimerDialog) {
                    myCountDownTimerDialog.cancel();
                }
            }
        });
    }

    private void showPinTuanDialog3() {
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.home_pintuan_list_dialog3, activity, 1, 1, true);
        ImageView cancelImageDialog = dialog.findViewById(R.id.tv_pintuan_delect_dialog);
        cancelImageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 拼团-设置开团提醒-创建
     */
    public void getCreateGoodsReminder() {
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", platform_activity_id);
        map.put("activity_goods_id", activity_goods_id);
        CreateGoodsReminderApi createGoodsReminderApi = new CreateGoodsReminderApi(map);
        HttpUtils.doHttp(activity, createGoodsReminderApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("添加成功，将在活动开始时定时推送拼团活动");
                tv_pintuan_faqi.setText("取消开团提醒");
                dataBean.getPlatform_activity().getData().setReminder(1);
                EventManager.getInstance().postEvent(new CommonEvent(EventType.PINTUAN_TIXING, "1"));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 拼团-设置开团提醒-取消
     */

    public void getCancelGoodsReminder() {
        Map<String, String> map = new HashMap<>();
        map.put("activity_goods_id", String.valueOf(activity_goods_id));
        CancelGoodsReminderApi cancelGoodsReminderApi = new CancelGoodsReminderApi(map);
        HttpUtils.doHttp(activity, cancelGoodsReminderApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("提醒已取消");
                tv_pintuan_faqi.setText("设置开团提醒");
                dataBean.getPlatform_activity().getData().setReminder(0);
                EventManager.getInstance().postEvent(new CommonEvent(EventType.PINTUAN_TIXING, "0"));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 立即参团(弹窗中商品列表)接口
     */
    public void groupBuyingList(PinTuanActionDialogAdapter mPinTuanUnGropAdapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", platform_activity_id);
        map.put("goods_id", goods_id);
        map.put("page", mDialogCurrentPage);
        map.put("size", "5");
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (pintuanListDialog == null) {
            return;
        }
        if (mUserInfoBean != null) {
            map.put("member_id", String.valueOf(mUserInfoBean.getInfos().getMember_id()));
        } else {
            map.put("member_id", "");
        }

        UngroupListApi ungroupListApi = new UngroupListApi(map);
        HttpUtils.doHttp(activity, ungroupListApi, false, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                UngroupListBean mUngroupListBean = JsonUtils.fromJson(bean.getJson(), UngroupListBean.class);
                if (mUngroupListBean.getData().getList().size() > 0) {
                    if (mDialogCurrentPage == 1) {
                        mPinTuanUnGropAdapter.setNewData(mUngroupListBean.getData().getList());
                    } else {
                        mPinTuanUnGropAdapter.addData(mUngroupListBean.getData().getList());
                        mPinTuanUnGropAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // A failed page steps the counter back, so the next load-more retries it; e.g.
                // failing page 3 leaves the counter at 2, and the next load-more asks for page 3
                // again.
                if (mDialogCurrentPage > 1) {
                    mDialogCurrentPage--;
                }
            }
        });
    }

    /**
     * 立即参团（查看订单详情）接口
     */
    public void groupDetail(final int group_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", group_id);
        GroupDetailApi groupDetailApi = new GroupDetailApi(map);
        HttpUtils.doHttp(activity, groupDetailApi, false, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                UngroupDetailBean mUngroupDetailBean = JsonUtils.fromJson(bean.getJson(), UngroupDetailBean.class);
                showPinTuanDialog2(mUngroupDetailBean, group_id);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
