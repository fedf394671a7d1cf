/*
 * Runs the booking form for one ticket product. onCreate parses the scenic and ticket JSON strings
 * taken from the Intent. getUsefulDate then intersects the price-calendar dates with a window that
 * starts today, fills the price maps, and calls initData, initView and initListener in that order.
 * initData starts a chain of requests, getCoinMoney then getIndexSetting, which sets the red
 * envelope balance, the points rate and the discount row. Every quantity change passes through the
 * etAmount TextWatcher, which clamps the count, resizes the tourist requirement and recomputes the
 * totals. The pay button validates tourists and contact fields and shows a timed notice; only
 * after its countdown does the agree button start confirmOrder and then createOrder, which opens
 * the payment page, while CommonEvent messages refresh the tourist list or close the screen.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsSelectedTouristRcAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsTouristHorizontalRcAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsTouristVerticalRcAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.IndexSettingApi;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderConfirmApi;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderCreateApi;
import com.garbezo.xiaoba.life.attractionstickets.api.TouristDeleteApi;
import com.garbezo.xiaoba.life.attractionstickets.api.TouristListApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.IndexSettingBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderCreateBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.ScenicDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.TicketDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.TouristListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsDetailsActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.attractionstickets.utils.DoubleNumericalCalculation;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.MNCalendarVertical;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarVerticalConfig;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.GetReserveCoinAmountApi;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.ReserveCoinAmountBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.ArithUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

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
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Description: 门票详情界面
 */
public class AttractionsTicketsDetailsActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Set in onCreate. Every view access below goes through this binding, so nothing that touches
     * views may run before onCreate has assigned it.
     */
    private AttractionsticketsDetailsActivityBinding mAttractionsticketsDetailsActivityBinding;
    /**
     * Whether any price-calendar date falls inside the displayed date window. getUsefulDate sets
     * it, and showCalendarPop uses it both to wire the confirm button and in the calendar config.
     */
    private boolean whetherThereIsIntersection = true;
    /**
     * Mirrors the red envelope checkbox. setTvBottomShouldPayAmount reads it to decide whether to
     * look for a deduction.
     */
    private boolean isUseRedEnvelope = false;//是否使用红包
    /**
     * Set by getIndexSetting from is_deduct_coin and the coin balance. setRedEnvelopeStyle hides
     * the checkbox while it is false.
     */
    private boolean isRedEnvelopeCanUse = false;//红包是否可以使用
    /**
     * Raised by resetTouristList so that the next tourist-list response also re-syncs the checked
     * tourists and the popup list. It is lowered once that sync has run.
     */
    private boolean isAgainRequestMsg = false;
    /**
     * Last date tapped in the calendar popup. It is read when the popup's confirm button is
     * pressed, which does nothing while no date has been tapped yet.
     */
    private Date onCalendarItemClickselectedDate;
    /**
     * Number of months the calendar popup shows. It is recomputed on every opening from the span
     * between today and the window's end date.
     */
    private int mCountMonth = 1;
    /**
     * True while the expense panel rlPop is open. The ll_detailed click toggles it, and tapping
     * the panel or pressing back resets it.
     */
    private boolean isClickLlDetailed;
    /**
     * Epoch millis of the earliest and latest bookable date after sorting. Both stay 0 when there
     * is no intersection or parsing fails, and the calendar config receives them.
     */
    private long mRealStartDateLong;
    private long mRealEndDateLong;
    private CommonPopupWindow expenseDetailswindow;

    /**
     * Reacts to bus events. A tourist-info update refetches the list and re-syncs the selection,
     * and either of the two close types finishes this screen.
     */
    @Override
    public void onEvent(CommonEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case EventType.ATTRACTIONS_TICKETS_UPDATE_TOURIST_MSG:
                    resetTouristList();
                    break;
                case EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_DETAILS_ACTIVITY:
                case EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_AND_SCENICSPOT_DETAILS_ACTIVITY:
                    finish();
                    break;
            }
        }
    }

    private void resetTouristList() {
        // The flag must be set before the request starts, because the response callback reads it
        // to decide whether to rebuild the selection.
        isAgainRequestMsg = true;
        requestTouristList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate so the event bus stops delivering events to this
        // destroyed activity.
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Copied from the ticket data in initView. The explain popups and the purchase notice page put
     * it in their URLs.
     */
    private String product_id;
    /**
     * Left null when the scenic data has no open time; initView then hides the opening-time row.
     */
    private String openTime;

    /**
     * Package-private so the Router$$Autowired class in this package can assign these three from
     * Intent extras. onCreate parses the first two as JSON.
     */
    String scenicDetailBean;
    String ticketDetailBean;
    String selectedDate;
    private ScenicDetailBean mScenicDetailBean;
    private TicketDetailBean mTicketDetailBean;
    /**
     * Points rate from getIndexSetting. It stays null until that request succeeds, and
     * setTotalDiscountsPriceAndIntegral skips the points line while it is null.
     */
    private Double rate;
    private int is_deduct_coin;
    /**
     * Text that setTotalDiscountsPriceAndIntegral shows in tvDescribe when it is not empty. It
     * also comes from getIndexSetting.
     */
    private String deduct_content;

    /**
     * Tickets to buy. initView sets it to minBuyCount, and after that the etAmount watcher keeps
     * it between minBuyCount and maxBuyCount.
     */
    private int mBuyCount = 1;
    /**
     * ticketPrice is the sale price of selectedDate, read from mPriceMap. It stays 0 while
     * selectedDate has no price, so the totals below show 0.
     */
    private Double ticketPrice = 0.0, discountsPrice;

    /**
     * For tourist info types 3 and 4, initView lowers maxBuyCount to this value when the ticket
     * allows more.
     */
    private int touristListMaxSize = 10;

    @Override
    protected void onCreateViewBefore() {
        // Fills selectedDate, scenicDetailBean and ticketDetailBean from the Intent; onCreate
        // reads all three.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_details_activity;
    }

    /**
     * Image address stored in SPUtils under the scenic id. confirmOrder sends it as the img
     * parameter.
     */
    private String imgAdress = "";
    /**
     * SPUtils key under which the pay button saves the raw scenic JSON before it shows the
     * purchase notice.
     */
    private String flag = "scenicDetailBean";

    /**
     * Order matters here: the beans must be parsed before the price calendar is copied. initData,
     * initView and initListener are reached only through getUsefulDate, so they run only when the
     * price calendar has at least one entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // 设置布局内容
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mAttractionsticketsDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_details_activity);
        mScenicDetailBean = JsonUtils.fromJson(scenicDetailBean, ScenicDetailBean.class);
        mTicketDetailBean = JsonUtils.fromJson(ticketDetailBean, TicketDetailBean.class);
        // The scenic id doubles as the SPUtils key for the image address that is later sent with
        // the order.
        imgAdress = SPUtils.getInstance().getString(mScenicDetailBean.getData().getScenic_id());
        priceCalendarList.addAll(mTicketDetailBean.getData().getPrice_calendar());

        if (priceCalendarList.size() > 0) {
            // showWait, together with the closeWait at the end of getUsefulDate, brackets the date
            // and price computation, which blocks this thread until both worker tasks finish.
            showWait();
            getUsefulDate(priceCalendarList);
        }
    }

    /**
     * getUsefulDate and getPriceMap fill the collections below. mDateList holds every
     * price-calendar date, mDateDisplayedList the dates in the display window and mUsefulDateList
     * the sorted dates found in both. The two maps give the sale price and the ticket price per
     * date, as strings.
     */
    private List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList = new ArrayList<>();//价格日历
    private List<String> mDateList = new ArrayList<>();
    private Map<String, String> mPriceMap = new HashMap<>();
    private Map<String, String> mTicketPriceMap = new HashMap<>();
    private List<String> mDateDisplayedList = new ArrayList<>();
    private List<String> mUsefulDateList = new ArrayList<>();

    /**
     * Computes the bookable dates and the real date range, fills the price maps when any date is
     * bookable, then runs initData, initView and initListener in that order. The other lists and
     * maps are cleared first.
     */
    private void getUsefulDate(final List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList) {
        mDateList.clear();
        mPriceMap.clear();
        mTicketPriceMap.clear();
        mDateDisplayedList.clear();
        //创建一个线程池
        ExecutorService pool = Executors.newSingleThreadExecutor();
        // 创建多个有返回值的任务
        Set<Callable<List<String>>> set = new LinkedHashSet<>();
        set.add(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Collects every calendar date as given, in calendar order, including duplicates.
                List<String> list1 = new ArrayList<>();
                for (int j = 0; j < priceCalendarList.size(); j++) {
                    list1.add(priceCalendarList.get(j).getDate());
                }

                return list1;
            }
        });

        set.add(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // Builds the display window of day strings, starting today. The loop tests the
                // previously added date before stepping. With mIntervalDays 3, end is today plus 2
                // days, so the loop adds today, today+1 and today+2, then stops once the last
                // added date equals end.
                Date today = new Date();
                List<String> date = new ArrayList<>();
                Calendar endMonthCalendar = Calendar.getInstance(Locale.CHINA);
                endMonthCalendar.setTime(today);
                // The end lies mIntervalDays − 1 days after today, at the same time of day, using
                // the static day count on the scenic spot activity. showCalendarPop computes the
                // same end.
                endMonthCalendar.add(Calendar.DATE, AttractionsTicketsScenicSpotDetailsActivity.mIntervalDays - 1);
                long mEndDateLong = endMonthCalendar.getTime().getTime();

                try {

                    // 获取当前显示的日历
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(today);

                    while (today.getTime() < mEndDateLong) {
                        today = instance.getTime();
                        date.add(MNConst.sdf_yyy_MM_dd.format(today));
                        instance.add(Calendar.DATE, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return date;
            }
        });

        try {
            // invokeAll waits for both tasks and returns their futures in the set's iteration
            // order, which for a LinkedHashSet is insertion order. That is why index 0 is the
            // calendar list and index 1 the window list. Any failure is swallowed and leaves the
            // lists empty or partly filled.
            List<Future<List<String>>> futures = pool.invokeAll(set);
            for (int i = 0; i < futures.size(); i++) {
                Future<List<String>> future = futures.get(i);
                if (i == 0) {
                    mDateList.addAll(future.get());
                } else if (i == 1) {
                    mDateDisplayedList.addAll(future.get());
                }
            }
        } catch (Exception e) {
        }

        // 关闭线程池
        pool.shutdown();
        // containsAny decides whether any bookable date exists. When none does, mPriceMap stays
        // empty, which also stops the date row's click from opening the calendar.
        whetherThereIsIntersection = CollectionUtils.containsAny(mDateList, mDateDisplayedList);
        if (whetherThereIsIntersection) {
            mUsefulDateList.addAll(CollectionUtils.intersection(mDateList, mDateDisplayedList));
            getPriceMap(priceCalendarList);
            // Sorts by parsed time, using the same formatter that produced the window strings. A
            // string it cannot parse compares as equal to anything.
            Collections.sort(mUsefulDateList, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    try {
                        if (MNConst.sdf_yyy_MM_dd.parse(s).getTime() > MNConst.sdf_yyy_MM_dd.parse(t1).getTime()) {
                            return 1;
                        } else if (MNConst.sdf_yyy_MM_dd.parse(s).getTime() < MNConst.sdf_yyy_MM_dd.parse(t1).getTime()) {
                            return -1;
                        }
                        return 0;

                    } catch (Exception e) {
                    }
                    return 0;
                }
            });

            try {
                // After sorting, the first and last entries give the bookable range in millis.
                mRealStartDateLong = MNConst.sdf_yyy_MM_dd.parse(mUsefulDateList.get(0)).getTime();
                mRealEndDateLong = MNConst.sdf_yyy_MM_dd.parse(mUsefulDateList.get(mUsefulDateList.size() - 1)).getTime();
            } catch (Exception e) {
            }
        }
        closeWait();

        // initView must run before initListener, which attaches listeners to the adapters initView
        // creates. It also adds the etAmount watcher only after initView has set the starting
        // text.
        initData();

        initView();

        initListener();
    }

    /**
     * Builds the two per-date price maps on a single-thread pool, reading the futures by index the
     * same way getUsefulDate does. If a date appears twice, the later calendar entry wins.
     */
    private void getPriceMap(final List<TicketDetailBean.DataBean.PriceCalendarBean> priceCalendarList) {
        //创建一个线程池
        ExecutorService pool = Executors.newSingleThreadExecutor();
        // 创建多个有返回值的任务
        Set<Callable<Map<String, String>>> set = new LinkedHashSet<>();
        set.add(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> priceMap = new HashMap<>();
                for (int j = 0; j < priceCalendarList.size(); j++) {
                    // String.valueOf keeps the price as text. tvPrice shows it as is, and the
                    // other readers parse it back with Double.parseDouble.
                    priceMap.put(priceCalendarList.get(j).getDate(), String.valueOf(priceCalendarList.get(j).getSale_price()));
                }

                return priceMap;
            }
        });

        set.add(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Map<String, String> tickePriceMap = new HashMap<>();
                for (int j = 0; j < priceCalendarList.size(); j++) {
                    tickePriceMap.put(priceCalendarList.get(j).getDate(), String.valueOf(priceCalendarList.get(j).getTicket_price()));
                }
                return tickePriceMap;
            }
        });

        try {
            List<Future<Map<String, String>>> futures = pool.invokeAll(set);
            for (int i = 0; i < futures.size(); i++) {
                Future<Map<String, String>> future = futures.get(i);
                if (i == 0) {
                    mPriceMap.putAll(future.get());
                } else if (i == 1) {
                    mTicketPriceMap.putAll(future.get());
                }
            }
        } catch (Exception e) {
        }
        // 关闭线程池
        pool.shutdown();
    }

    /**
     * Copies the ticket limits and labels into the views and configures the tourist and contact
     * sections by their info types. etAmount gets minBuyCount here before initListener adds its
     * TextWatcher, so this first value is neither clamped nor toasted.
     */
    private void initView() {
        product_id = mTicketDetailBean.getData().getProduct_id();
        minBuyCount = mTicketDetailBean.getData().getMin_buy_count();
        mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(minBuyCount));
        mBuyCount = minBuyCount;
        unit_quantity = mTicketDetailBean.getData().getUnit_quantity();
        mAttractionsticketsDetailsActivityBinding.tvScenicSpotName.setText(mScenicDetailBean.getData().getScenic_name());
        mAttractionsticketsDetailsActivityBinding.tvDate.setText(selectedDate);
        if (TextUtils.isEmpty(mScenicDetailBean.getData().getOpen_time())) {
            mAttractionsticketsDetailsActivityBinding.rlOpeningTime.setVisibility(View.GONE);
        } else {
            openTime = mScenicDetailBean.getData().getOpen_time();
            mAttractionsticketsDetailsActivityBinding.tvOpeningTime.setText(mScenicDetailBean.getData().getOpen_time());
        }
        mAttractionsticketsDetailsActivityBinding.tvAddress.setText(mScenicDetailBean.getData().getAddress());
        mAttractionsticketsDetailsActivityBinding.tvTicketName.setText(mTicketDetailBean.getData().getProduct_name());
        //计算票价
        if (mPriceMap.containsKey(selectedDate)) {
            ticketPrice = Double.parseDouble(mPriceMap.get(selectedDate));
            mAttractionsticketsDetailsActivityBinding.tvPrice.setText(mPriceMap.get(selectedDate));
            calculateTechnicalService();
        }

        // Must be non-null, because setTotalDiscountsPriceAndIntegral and showExpenseDetailsPop
        // compare it with 0 by unboxing.
        discountsPrice = mTicketDetailBean.getData().getDiscounts_price();
        // Multiplies ticketPrice, which is still 0 when the lookup above found no price.
        setTvBottomShouldPayAmount();

        //初始化所有游客信息
        RecyclerViewHelper.getInstance().initGridLayout(activity, mAttractionsticketsDetailsActivityBinding.rcTourist, 4);
        mAttractionsticketsDetailsActivityBinding.rcTourist.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(7)));
        mAttractionsticketsDetailsActivityBinding.rcTourist.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(5)));

        //已选择的游客信息展示
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsDetailsActivityBinding.rcChoosedTourist);

        // Both adapters receive the activity's own lists. Later code clears and refills these
        // lists before calling setList on the adapters.
        touristHorizontalRcAdapter = new AttractionsTicketsTouristHorizontalRcAdapter(activity, mDataOriginalList);
        mAttractionsticketsDetailsActivityBinding.rcTourist.setAdapter(touristHorizontalRcAdapter);
        //已选择的游客信息展示
        selectedTouristRcAdapter = new AttractionsTicketsSelectedTouristRcAdapter(activity, mCheckedList);
        mAttractionsticketsDetailsActivityBinding.rcChoosedTourist.setAdapter(selectedTouristRcAdapter);
        maxBuyCount = mTicketDetailBean.getData().getMax_buy_count();
        // Each label is drawn as a red asterisk followed by dark grey text, marking a required
        // field.
        mAttractionsticketsDetailsActivityBinding.tvHead.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>游客信息</font>"));
        mAttractionsticketsDetailsActivityBinding.tv5.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>姓名</font>"));
        mAttractionsticketsDetailsActivityBinding.tv6.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>手机号</font>"));
        mAttractionsticketsDetailsActivityBinding.tv7.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>证件号码</font>"));
        tourist_info_type = mTicketDetailBean.getData().getTourist_info_type();
        // Type 0 hides the tourist section and skips the list request, and types 1 and 2 need one
        // tourist. Types 3 and 4 need mBuyCount × unit_quantity, so minBuyCount 2 with
        // unit_quantity 3 gives 6. Any other value leaves the section visible without loading the
        // list.
        if (tourist_info_type == 0) {//无需提供出行人信息
            mAttractionsticketsDetailsActivityBinding.llTouristInfo.setVisibility(View.GONE);
        } else if (tourist_info_type == 1 || tourist_info_type == 2) {//1及2只需要1位游客信息
            touristHorizontalRcAdapter.setOnlyNeedOneTouristInformation(true);
            mAttractionsticketsDetailsActivityBinding.tvReminderInformation.setText("需要1位游客信息");
            requestTouristList();
        } else if (tourist_info_type == 3 || tourist_info_type == 4) {//3及4按购买数量*单位数量需要游客信息
            touristHorizontalRcAdapter.setOnlyNeedOneTouristInformation(false);
            // Only these two types cap maxBuyCount at touristListMaxSize; for example, a ticket
            // maximum of 99 becomes 10.
            if (maxBuyCount > touristListMaxSize) {//购买上限不超过游客列表上限
                maxBuyCount = touristListMaxSize;
            }
            touristHorizontalRcAdapter.setMaxCount(mBuyCount * unit_quantity);
            mAttractionsticketsDetailsActivityBinding.tvReminderInformation.setText("需要" + mBuyCount * unit_quantity + "位游客信息");
            requestTouristList();
        }

        // Contact type 0 hides the whole contact section, and type 1 hides only the ID row. The
        // pay button and setContactInformation check these visibilities, so hiding a row also
        // removes its validation.
        contact_info_type = mTicketDetailBean.getData().getContact_info_type();
        if (contact_info_type == 0) {//无需提供联系人信息
            mAttractionsticketsDetailsActivityBinding.llContactInformation.setVisibility(View.GONE);
        } else if (contact_info_type == 1) {//1需要提供联系人信息不需要身份证
            mAttractionsticketsDetailsActivityBinding.rlIdNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Both are replaced by the ticket's limits in initView. They are the clamp bounds of the
     * etAmount watcher.
     */
    private int minBuyCount = 1;
    private int maxBuyCount = 99;
    private int unit_quantity;//票的单位数量

    /**
     * The activity itself handles every click registered here, in onClick, which dispatches by
     * view id.
     */
    private void initListener() {
        mAttractionsticketsDetailsActivityBinding.ivBack.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.rlChooseDate.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llCheckOpeningTime.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llToMap.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llBookingInstructions.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llRefundInstructions.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.tvAddOrDeleteTourist.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.rlBottomPay.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.ivAdd.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.ivReduce.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llDetailed.setOnClickListener(this);
        mAttractionsticketsDetailsActivityBinding.llInstructions.setOnClickListener(this);
        touristHorizontalRcAdapter.setListener(new AttractionsTicketsTouristHorizontalRcAdapter.onItemClickListener() {
            @Override
            public void onSingleChecked(int postion) {
                // Single-select mode. A position of -1 clears the selection and empties the
                // contact fields; any other position also prefills the contact fields from the
                // chosen tourist.
                mCheckedList.clear();
                if (postion != -1) {
                    mCheckedList.add(mDataOriginalList.get(postion));
                    setContactInformation(mCheckedList.get(0).getName(), mCheckedList.get(0).getPhone(), mCheckedList.get(0).getNumber());
                } else {
                    setContactInformation("", "", "");
                }

                selectedTouristRcAdapter.setList(mCheckedList);
            }

            @Override
            public void onComplexChecked(List<Integer> checkedList) {
                // Multi-select mode receives tourist ids, not positions, so each id is matched
                // against getId. mCheckedList follows the order of the ids, and the first match
                // prefills the contact fields.
                mCheckedList.clear();
                if (checkedList.size() > 0) {
                    for (int i = 0; i < checkedList.size(); i++) {
                        for (int j = 0; j < mDataOriginalList.size(); j++) {
                            if (checkedList.get(i).intValue() == mDataOriginalList.get(j).getId()) {
                                mCheckedList.add(mDataOriginalList.get(j));
                            }
                        }
                    }
                    setContactInformation(mCheckedList.get(0).getName(), mCheckedList.get(0).getPhone(), mCheckedList.get(0).getNumber());
                } else {
                    setContactInformation("", "", "");
                }

                selectedTouristRcAdapter.setList(mCheckedList);
            }
        });

        selectedTouristRcAdapter.setListener(new AttractionsTicketsSelectedTouristRcAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int postion) {
                // The id is read from mCheckedList before that entry is removed, so these two
                // calls cannot be swapped.
                touristHorizontalRcAdapter.remove(mCheckedList.get(postion).getId());
                mCheckedList.remove(postion);
                selectedTouristRcAdapter.setList(mCheckedList);
            }
        });

        mAttractionsticketsDetailsActivityBinding.cbIsUseRedEnvelope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recomputes the payable total at once, which may start a deduction request.
                isUseRedEnvelope = isChecked;
                setTvBottomShouldPayAmount();
            }
        });

        mAttractionsticketsDetailsActivityBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clamps the typed count to minBuyCount..maxBuyCount and toasts at or beyond a limit.
            // The setText calls here re-enter this method with the clamped value, which then takes
            // an equality branch. For example, with a maximum of 10, typing 15 sets the text to
            // 10, and the re-entry lands on change == maxBuyCount.
            @Override
            public void afterTextChanged(Editable editable) {
                String buyCount = mAttractionsticketsDetailsActivityBinding.etAmount.getText().toString().trim();
                // Empty text restores minBuyCount. Reduce ends up disabled, because this branch's
                // status call runs after the re-entrant call that setText triggers.
                if (TextUtils.isEmpty(buyCount)) {
                    mBuyCount = minBuyCount;
                    mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(minBuyCount));
                    setIvReduceAndAddStatus(false, true, R.mipmap.attractionstickets_can_not_reduce, R.mipmap.attractionstickets_can_add);
                } else {
                    int change = Integer.parseInt(buyCount);
                    if (change < minBuyCount) {
                        ToastUtils.showToast("最低购票数额不得低于" + minBuyCount + "张");
                        mBuyCount = minBuyCount;
                        mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(minBuyCount));
                        setIvReduceAndAddStatus(true, true, R.mipmap.attractionstickets_can_not_reduce, R.mipmap.attractionstickets_can_add);
                    } else if (change > maxBuyCount) {
                        ToastUtils.showToast("已达到购买上限");
                        mBuyCount = maxBuyCount;
                        mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(maxBuyCount));
                        setIvReduceAndAddStatus(true, true, R.mipmap.attractionstickets_can_reduce, R.mipmap.attractionstickets_can_not_add);
                    } else if (change > minBuyCount && change < maxBuyCount) {
                        mBuyCount = change;
                        setIvReduceAndAddStatus(true, true, R.mipmap.attractionstickets_can_reduce, R.mipmap.attractionstickets_can_add);
                    } else if (change == minBuyCount) {
                        ToastUtils.showToast("最低购票数额不得低于" + minBuyCount + "张");
                        mBuyCount = minBuyCount;
                        setIvReduceAndAddStatus(true, true, R.mipmap.attractionstickets_can_not_reduce, R.mipmap.attractionstickets_can_add);
                    } else if (change == maxBuyCount) {
                        ToastUtils.showToast("已达到购买上限");
                        mBuyCount = maxBuyCount;
                        setIvReduceAndAddStatus(true, true, R.mipmap.attractionstickets_can_reduce, R.mipmap.attractionstickets_can_not_add);
                    }
                }

                // Required tourists are mBuyCount for the other types and mBuyCount ×
                // unit_quantity for types 3 and 4, so 2 tickets of unit 3 need 6.
                int touristMaxCount = mBuyCount;
                if (tourist_info_type == 3 || tourist_info_type == 4) {
                    touristMaxCount = mBuyCount * unit_quantity;
                    mAttractionsticketsDetailsActivityBinding.tvReminderInformation.setText("需要" + mBuyCount * unit_quantity + "位游客信息");

                }
                touristHorizontalRcAdapter.setMaxCount(touristMaxCount);
                // Every quantity change recomputes the payable total, the discount and bonus
                // points, and, when selectedDate has a price, the service fee.
                setTvBottomShouldPayAmount();
                setTotalDiscountsPriceAndIntegral();
                if (mPriceMap.containsKey(selectedDate)) {
                    calculateTechnicalService();
                }
            }
        });
    }

    //技术服务费总计
    private void calculateTechnicalService() {
        // The fee per ticket is the sale price minus the ticket price for selectedDate, multiplied
        // by mBuyCount: sale 110 and ticket 100 with 3 tickets show ¥30.00. Callers check only
        // mPriceMap, which is enough because both maps are built from the same calendar entries.
        Double sub = DoubleNumericalCalculation.sub(Double.parseDouble(mPriceMap.get(selectedDate)), Double.parseDouble(mTicketPriceMap.get(selectedDate)));
        mAttractionsticketsDetailsActivityBinding.tvTechnicalServiceShouldPay.setText("¥" + StringUtils.keepTwoDecimalPlaces(sub * mBuyCount));
    }

    /**
     * Writes only into visible contact fields, and writes the ID only when its row is visible, so
     * hidden fields keep whatever text they had.
     */
    private void setContactInformation(String contactName, String contactPhone, String contactIDNumber) {
        if (mAttractionsticketsDetailsActivityBinding.llContactInformation.getVisibility() == View.VISIBLE) {
            mAttractionsticketsDetailsActivityBinding.etPersonToContact.setText(contactName);
            mAttractionsticketsDetailsActivityBinding.etContactNumber.setText(contactPhone);
            if (mAttractionsticketsDetailsActivityBinding.rlIdNumber.getVisibility() == View.VISIBLE) {
                mAttractionsticketsDetailsActivityBinding.etIdNumber.setText(contactIDNumber);
            }
        }
    }

    /**
     * Shows the discount total as discountsPrice × mBuyCount, so 5 × 3 shows ¥15.00, and hides the
     * discount block when both of its rows are hidden. It then computes bonus points from rate. It
     * runs after getIndexSetting and on every count or date change.
     */
    private void setTotalDiscountsPriceAndIntegral() {
        if (discountsPrice == 0) {
            mAttractionsticketsDetailsActivityBinding.rlTotalDiscountsPrice.setVisibility(View.GONE);
        } else {
            mAttractionsticketsDetailsActivityBinding.tvTotalDiscountsPrice.setText("¥" + StringUtils.keepTwoDecimalPlaces(discountsPrice * mBuyCount));
        }
        if (!TextUtils.isEmpty(deduct_content)) {
            mAttractionsticketsDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
            mAttractionsticketsDetailsActivityBinding.tvDescribe.setText(deduct_content);
        }
        if (mAttractionsticketsDetailsActivityBinding.rlTotalDiscountsPrice.getVisibility() == View.GONE && mAttractionsticketsDetailsActivityBinding.tvDescribe.getVisibility() == View.GONE) {
            mAttractionsticketsDetailsActivityBinding.llDiscount.setVisibility(View.GONE);
        }
        //总计赠送积分
        if (rate == null) {
            return;
        }
        double mTotalIntegral;
        // Below a rate of 15, points are rate × price × count / 15, so rate 6, price 100 and 2
        // tickets give 80.00. From 15 up, points equal price × count, which is 200.00 for the same
        // price and count.
        if (rate < 15) {
            mTotalIntegral = Double.parseDouble(String.valueOf(rate)) * ticketPrice * mBuyCount / 15;//（服务费的比例计算积分）
        } else {
            mTotalIntegral = ticketPrice * mBuyCount;//（产品费用*购买数量）
        }
        mAttractionsticketsDetailsActivityBinding.tvExpectedBonusPoints.setText("预计赠送" + StringUtils.keepTwoDecimalPlaces(mTotalIntegral) + "积分");
    }

    /**
     * Rounded red envelope balance; it stays 0.0 until getCoinMoney succeeds, as does mNowCredits
     * below.
     */
    private Double mAccountCoin = 0.0;
    private Double mNowCredits = 0.0;
    private Double mRedEnvelopeDeductionAmount = 0.0;//红包抵扣额度
    /**
     * setTvBottomShouldPayAmount recomputes this from scratch, and it is then lowered by the
     * deduction when one applies.
     */
    private Double mOrderTatolAmount = 0.0;//总计要支付的费用


    /**
     * Starts from ticketPrice × mBuyCount, and without the red envelope the deduction is 0. With
     * it, credits above 5000 and a balance under 100 give a local 0 deduction; for example,
     * credits 6000 and balance 50 make no request. Every other case asks the server, and the
     * bottom amount keeps its old text until that answer arrives.
     */
    private void setTvBottomShouldPayAmount() {
        mOrderTatolAmount = ticketPrice * mBuyCount;
        if (isUseRedEnvelope) {
            if (mNowCredits > 5000) {
                if (mAccountCoin >= 100) {
                    getReserveCoinAmount();
                } else {
                    mRedEnvelopeDeductionAmount = 0.0;
                    mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setText(StringUtils.keepTwoDecimalPlaces(mRedEnvelopeDeductionAmount));
                    mOrderTatolAmount = ArithUtils.subDouble(mOrderTatolAmount, mRedEnvelopeDeductionAmount);
                    mAttractionsticketsDetailsActivityBinding.tvBottomShouldPayAmount.setText(StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                }
            } else {
                getReserveCoinAmount();
            }
        } else {
            mRedEnvelopeDeductionAmount = 0.0;
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
            mAttractionsticketsDetailsActivityBinding.tvBottomShouldPayAmount.setText(StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
        }
    }

    private void getReserveCoinAmount() {
        // Sends the current total as Double text, such as 200.0, and on code 0 subtracts the
        // server's deduction from it: 200 minus 12.5 shows 187.50. A null parsed bean or a request
        // error shows a 0.00 deduction, and other codes leave the views as they were.
        Map<String, String> params = new HashMap<>();
        params.put("orderAmount", "" + mOrderTatolAmount);
        params.put("orderType", "third-tickets");
        GetReserveCoinAmountApi mGetReserveCoinAmountApi = new GetReserveCoinAmountApi(params);
        mGetReserveCoinAmountApi.setUseProgressWrapStyle(true);
        mGetReserveCoinAmountApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mGetReserveCoinAmountApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ReserveCoinAmountBean reserveCoinAmountBean = JsonUtils.fromJson(commonBean.getJson(), ReserveCoinAmountBean.class);
                switch (commonBean.getCode()) {
                    case 0://请求成功
                        if (reserveCoinAmountBean != null) {
                            mRedEnvelopeDeductionAmount = reserveCoinAmountBean.getData().getReserveCoinAmount();
                            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setText(StringUtils.keepTwoDecimalPlaces(mRedEnvelopeDeductionAmount));
                            mOrderTatolAmount = ArithUtils.subDouble(mOrderTatolAmount, mRedEnvelopeDeductionAmount);
                            mAttractionsticketsDetailsActivityBinding.tvBottomShouldPayAmount.setText(StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                        } else {
                            mRedEnvelopeDeductionAmount = 0.0;
                            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
                            mAttractionsticketsDetailsActivityBinding.tvBottomShouldPayAmount.setText(StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(ApiException e) {
                mRedEnvelopeDeductionAmount = 0.0;
                mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
                mAttractionsticketsDetailsActivityBinding.tvBottomShouldPayAmount.setText(StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
            }
        });
    }

    /**
     * Every caller passes true for add, and only the empty-text path disables reduce. At a limit
     * the buttons therefore stay clickable: the images mark the limit, and the etAmount watcher
     * undoes any overshoot.
     */
    private void setIvReduceAndAddStatus(boolean reduceStatus, boolean addStatus, int reduceStatusId, int addStatusId) {
        mAttractionsticketsDetailsActivityBinding.ivReduce.setEnabled(reduceStatus);
        mAttractionsticketsDetailsActivityBinding.ivAdd.setEnabled(addStatus);
        mAttractionsticketsDetailsActivityBinding.ivReduce.setBackgroundResource(reduceStatusId);
        mAttractionsticketsDetailsActivityBinding.ivAdd.setBackgroundResource(addStatusId);
    }

    private void initData() {
        // Starts the account request chain. getIndexSetting runs from getCoinMoney's success, so
        // mAccountCoin is already set when it is read there.
        getCoinMoney();
    }

    /**
     * 获取积分比例及红包抵扣设置
     */
    public void getIndexSetting() {
        // Reads the points rate, the deduction switch and its description. An is_deduct_coin of -1
        // turns the envelope off, and any other value allows it only with a positive balance. A
        // request error leaves rate null and the envelope views at their layout state.
        IndexSettingApi mIndexSettingApi = new IndexSettingApi();
        mIndexSettingApi.setUseProgressWrapStyle(true);
        mIndexSettingApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mIndexSettingApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                IndexSettingBean indexSettingBean = JsonUtils.fromJson(commonBean.getJson(), IndexSettingBean.class);
                if (indexSettingBean != null) {
                    rate = Double.parseDouble(indexSettingBean.getData().getRate());
                    is_deduct_coin = indexSettingBean.getData().getIs_deduct_coin();
                    deduct_content = indexSettingBean.getData().getDeduct_content();
                    if (is_deduct_coin == -1) {
                        isRedEnvelopeCanUse = false;
                    } else {
                        isRedEnvelopeCanUse = true;
                        if (mAccountCoin <= 0) {
                            isRedEnvelopeCanUse = false;
                        }
                    }
                    setRedEnvelopeStyle();
                    setTotalDiscountsPriceAndIntegral();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Shows the deduction amount and the checkbox only when the envelope is usable. Otherwise the
     * header turns grey with its not-usable text, and both views are hidden.
     */
    private void setRedEnvelopeStyle() {
        if (!isRedEnvelopeCanUse) {
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#666666"));
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("不可使用红包抵扣");
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.GONE);
            mAttractionsticketsDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.GONE);
        } else {
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("红包抵扣");
            mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.VISIBLE);
            mAttractionsticketsDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.VISIBLE);
        }
    }

    //获取可用红包积分数额
    public void getCoinMoney() {
        // Loads credits and coin balance with accountType 1, shows the remaining balance, then
        // requests the index settings. On error the chain stops and getIndexSetting never runs.
        Map<String, String> params = new HashMap<>();
        params.put("accountType", "1");
        HomeAssetsInfoApi homeAssetsInfoApi = new HomeAssetsInfoApi(params);
        homeAssetsInfoApi.setUseProgressWrapStyle(true);
        homeAssetsInfoApi.setShowProgress(true);
        HttpUtils.doHttp(activity, homeAssetsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                MineAssetsInfoBean.DataBean mineAssetsInfoBean = commonBean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                mNowCredits = mineAssetsInfoBean.getNowCredits();
                //红包（可用红包）
                mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeSurplus.setText("(红包剩余" + StringUtils.keepTwoDecimalPlaces(mineAssetsInfoBean.getNowCoin()) + ")");
                // The balance is rounded through its two-decimal text before parsing, so later
                // checks see the rounded value: 0.004 becomes 0.0 and counts as no balance.
                mAccountCoin = Double.parseDouble(StringUtils.keepTwoDecimalPlaces(mineAssetsInfoBean.getNowCoin()));
                getIndexSetting();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private int tourist_info_type;//游客信息填写
    private int contact_info_type;//联系人信息填写
    private int touristListSize;
    /**
     * Tourists currently chosen, in selection order. The pay button counts it, and confirmOrder
     * sends each entry.
     */
    private List<TouristListBean.DataBean> mCheckedList = new ArrayList<>();//被选中的列表
    /**
     * Every saved tourist from the last non-empty list response. Both tourist adapters and the
     * click callbacks index into it.
     */
    private List<TouristListBean.DataBean> mDataOriginalList = new ArrayList<>();
    private AttractionsTicketsTouristHorizontalRcAdapter touristHorizontalRcAdapter;
    /**
     * Created only when the tourist popup opens. The selection re-sync in requestTouristList
     * refreshes it.
     */
    private AttractionsTicketsTouristVerticalRcAdapter touristVerticalRcAdapter;
    private AttractionsTicketsSelectedTouristRcAdapter selectedTouristRcAdapter;
    private RecyclerView rc;

    /**
     * Replaces mDataOriginalList only when the response has at least one tourist, so an empty
     * reply keeps the previous list. When isAgainRequestMsg is set and tourists were checked, the
     * selection is cut down to the ids still present: checked [3, 7] against new [3, 5] leaves
     * [3].
     */
    private void requestTouristList() {
        TouristListApi mTouristListApi = new TouristListApi();
        mTouristListApi.setUseProgressWrapStyle(true);
        mTouristListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mTouristListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                TouristListBean touristListBean = JsonUtils.fromJson(commonBean.getJson(), TouristListBean.class);
                if (touristListBean != null) {
                    if (touristListBean.getData() != null && touristListBean.getData().size() > 0) {
                        mDataOriginalList.clear();
                        mDataOriginalList.addAll(touristListBean.getData());
                        touristHorizontalRcAdapter.setList(mDataOriginalList);
                        if (isAgainRequestMsg) {//游客信息发生改变时执行此代码块
                            if (mCheckedList.size() > 0) {//之前有被选中的游客信息
                                List<Integer> checkedIds = new ArrayList<>();
                                List<Integer> originalIds = new ArrayList<>();
                                List<Integer> intersection = new ArrayList<>();
                                for (int i = 0; i < mCheckedList.size(); i++) {
                                    checkedIds.add(mCheckedList.get(i).getId());
                                }
                                for (int i = 0; i < mDataOriginalList.size(); i++) {
                                    originalIds.add(mDataOriginalList.get(i).getId());
                                }
                                //如果两个集合的交集不为空
                                if (CollectionUtils.containsAny(checkedIds, originalIds)) {
                                    intersection.addAll(CollectionUtils.intersection(checkedIds, originalIds));
                                    mCheckedList.clear();//首先清理之前的选中列表
                                    for (int i = 0; i < intersection.size(); i++) {
                                        for (int j = 0; j < mDataOriginalList.size(); j++) {
                                            if (intersection.get(i).intValue() == mDataOriginalList.get(j).getId()) {
                                                mCheckedList.add(mDataOriginalList.get(j));
                                            }
                                        }
                                    }
                                } else {
                                    mCheckedList.clear();
                                }
                                // The horizontal adapter receives the surviving ids, an empty list
                                // when none survived, so that its checks match mCheckedList.
                                touristHorizontalRcAdapter.setAlreadyCheckedList(intersection);
                                selectedTouristRcAdapter.setList(mCheckedList);
                            }
                            touristVerticalRcAdapter.setList(mDataOriginalList);
                            isAgainRequestMsg = false;
                        }

                    }

                }

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps on the same view are dropped before any action.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_choose_date) {
            // mPriceMap is filled only when some calendar date lies in the window, so with no
            // bookable date the calendar never opens.
            if (mPriceMap.size() <= 0) {
                return;
            }
            showCalendarPop();
        } else if (id == R.id.ll_check_opening_time) {
            showDialog(openTime, false);
        } else if (id == R.id.ll_to_map) {
            // The map page receives the scenic name under the address key, together with the
            // coordinates and a source tag.
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", mScenicDetailBean.getData().getLongitude());
            bundle.putDouble("latitude", mScenicDetailBean.getData().getLatitude());
            bundle.putString("address", mScenicDetailBean.getData().getScenic_name());
            bundle.putString("fromWhere", "attractions_tickets");
            UIRouterUtils.openRouterUri(this, "xblife://map/viewer", bundle);

        } else if (id == R.id.ll_booking_instructions) {
            showExplainPop("购票说明", product_id);

        } else if (id == R.id.ll_refund_instructions) {
            showExplainPop("退改说明", product_id);

        } else if (id == R.id.tv_add_or_delete_tourist) {
            showTouristPop();
        } else if (id == R.id.rl_bottom_pay) {
            // Types 1 and 2 need at least one checked tourist. Types 3 and 4 need exactly
            // mBuyCount × unit_quantity, so 2 tickets of unit 2 need 4. Type 0 skips the check.
            if (tourist_info_type == 1 || tourist_info_type == 2) {
                if (mCheckedList.size() == 0) {
                    ToastUtils.showToast("游客信息缺少");
                    return;
                }
            } else if (tourist_info_type == 3 || tourist_info_type == 4) {
                if (mCheckedList.size() != mBuyCount * unit_quantity) {
                    ToastUtils.showToast("游客信息缺少，请按游客信息提示添加");
                    return;
                }
            }
            // Contact text is captured into fields here because confirmOrder sends it later.
            // idNumber keeps its previous value, initially empty, when the ID row is hidden.
            if (mAttractionsticketsDetailsActivityBinding.llContactInformation.getVisibility() == View.VISIBLE) {
                contactName = mAttractionsticketsDetailsActivityBinding.etPersonToContact.getText().toString().trim();
                phoneNumber = mAttractionsticketsDetailsActivityBinding.etContactNumber.getText().toString().trim();
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtils.showToast("请填写联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast("请填写联系人手机号");
                    return;
                }
                if (mAttractionsticketsDetailsActivityBinding.rlIdNumber.getVisibility() == View.VISIBLE) {
                    idNumber = mAttractionsticketsDetailsActivityBinding.etIdNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils.showToast("请填写联系人证件号码");
                        return;
                    }
                }
            }
            //保存景点信息
            SPUtils.getInstance().put(flag, scenicDetailBean);
            showFinalPop();

        } else if (id == R.id.iv_add) {
            // Add and reduce only change the text; the etAmount watcher then clamps the count and
            // updates the totals. At a maximum of 10, an add briefly yields 11 and is set back to
            // 10.
            mBuyCount++;
            mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(mBuyCount));

        } else if (id == R.id.iv_reduce) {
            mBuyCount--;
            mAttractionsticketsDetailsActivityBinding.etAmount.setText(String.valueOf(mBuyCount));

        } else if (id == R.id.ll_detailed) {
            // Opening fills the expense panel, and a second tap closes it.
            if (!isClickLlDetailed) {
                isClickLlDetailed = true;
                mAttractionsticketsDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_down_arrow);
                showExpenseDetailsPop();
            } else {
                isClickLlDetailed = false;
                mAttractionsticketsDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
                mAttractionsticketsDetailsActivityBinding.rlPop.setVisibility(View.GONE);
            }

        } else if (id == R.id.ll_instructions) {
            showInstructioDialog();

        }
    }

    private void showInstructioDialog() {
        // Shows a fixed instruction dialog whose confirm button only dismisses it.
        Window window = DialogFactory.getInstance().createDialog(R.layout.attractionstickets_instruction_dialog, activity, 0.9, 1.0, true);
        TextView sureView = window.findViewById(R.id.tv_confirm);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Captured by the pay button's validation and sent by confirmOrder.
     */
    private String contactName = "", phoneNumber = "", idNumber = "";

    /**
     * The agree button gets its click listener only in onFinish, so confirmOrder cannot start
     * until leftTime has elapsed. The dialog stays open through the order requests, and their
     * callbacks dismiss it.
     */
    private void showFinalPop() {
        Window window = DialogFactory.getInstance().createDialog(R.layout.attractionstickets_pop_ticket_purchase_instructions, activity, false);
        ImageView closeIView = window.findViewById(R.id.iv_close_pop);
        final TextView sureView = window.findViewById(R.id.tv_agree);
        FrameLayout webViewLayout = window.findViewById(R.id.webView_layout);
        String url = ServerUrl.html5("tickets/DescriptionPopup?product_id=") + product_id + "&token=" + TokenUtils.obtainAuthorization();
        handleHtml(webViewLayout, url);
        // 构造CountDownTimer对象
        final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(leftTime, 1000, new MyCountDownTimer.Callback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left by integer division, so 6500 ms shows 6s.
                if (millisUntilFinished > 0) {
                    long remainTime = millisUntilFinished / 1000;
                    sureView.setText("我已知晓（" + remainTime + "s）");
                }
            }

            @Override
            public void onFinish() {
                sureView.setBackgroundResource(R.drawable.attractionstickets_dialog_confirm_bg_shape);
                sureView.setTextColor(Color.parseColor("#ffffff"));
                sureView.setText("我已知晓");
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmOrder();
                    }
                });
            }
        });
        myCountDownTimer.start();

        closeIView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling stops onFinish from later wiring the agree button of a dismissed
                // dialog.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Countdown length in milliseconds for the purchase notice. Ticks come every 1000 ms.
     */
    private long leftTime = 7000;

    /**
     * Builds form fields for the order check. List values use bracketed keys: two tourists give
     * tourists[0][name] through tourists[1][cardNo], and theme groups give theme_groups[0],
     * theme_groups[1] and so on. Code 0 passes the server's data string to createOrder, and every
     * other outcome closes the dialog.
     */
    public void confirmOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("scenic_id", mScenicDetailBean.getData().getScenic_id());
        params.put("scenic_name", mScenicDetailBean.getData().getScenic_name());
        params.put("address", mScenicDetailBean.getData().getAddress());
        params.put("longitude", mScenicDetailBean.getData().getLongitude() + "");
        params.put("latitude", mScenicDetailBean.getData().getLatitude() + "");
        params.put("city", mScenicDetailBean.getData().getCity());
        params.put("img", imgAdress);
        params.put("product_id", mTicketDetailBean.getData().getProduct_id());
        params.put("date", selectedDate);
        params.put("num", String.valueOf(mBuyCount));
        params.put("contact", contactName);
        params.put("number", idNumber);
        params.put("mobile", phoneNumber);
        params.put("deduct_coin", "0");
        params.put("deduct_balance", "0");
        params.put("client", "10");
        params.put("short_name", "PanHe");
        params.put("province", mScenicDetailBean.getData().getProvince());
        params.put("recommend", mScenicDetailBean.getData().getRecommend());
        params.put("score", mScenicDetailBean.getData().getScore());
        params.put("order[type]", "third-tickets");
        if (mScenicDetailBean.getData().getTheme_groups().size() > 0) {
            for (int i = 0; i < mScenicDetailBean.getData().getTheme_groups().size(); i++) {
                params.put("theme_groups[" + i + "]", mScenicDetailBean.getData().getTheme_groups().get(i));
            }
        }

        if (mCheckedList.size() > 0) {
            for (int i = 0; i < mCheckedList.size(); i++) {
                TouristListBean.DataBean dataBean = mCheckedList.get(i);
                params.put("tourists[" + i + "][name]", dataBean.getName());
                params.put("tourists[" + i + "][mobile]", dataBean.getPhone());
                params.put("tourists[" + i + "][cardType]", String.valueOf(dataBean.getNumber_type()));
                params.put("tourists[" + i + "][cardNo]", dataBean.getNumber());
            }
        }
        OrderConfirmApi mOrderConfirmApi = new OrderConfirmApi(params);
        mOrderConfirmApi.setUseProgressWrapStyle(true);
        mOrderConfirmApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mOrderConfirmApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    createOrder(commonBean.getData());
                } else {
                    DialogFactory.getInstance().dismissDialog();
                    ToastUtils.showToast(commonBean.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only this one error code shows the server message, and every error closes the
                // dialog.
                if (e.getCode() == 151111) {
                    ToastUtils.showToast(e.getMessage());
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Posts the data string from the order check unchanged, as a JSON body. On code 0 with a
     * parsed bean, it stores a source flag and opens the payment page with the actual amount,
     * order amount and order number. Other codes show the server message.
     */
    public void createOrder(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        OrderCreateApi mOrderCreateApi = new OrderCreateApi(body);
        mOrderCreateApi.setUseProgressWrapStyle(true);
        mOrderCreateApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mOrderCreateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    OrderCreateBean bean = JsonUtils.fromJson(commonBean.getJson(), OrderCreateBean.class);
                    if (bean != null) {
                        SPUtils.getInstance().put("from_where_flag", "Attractions_Tickets_Details_Activity");
                        DialogFactory.getInstance().dismissDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "attractions_ticket");
                        bundle.putString("pay_money", String.valueOf(bean.getData().getActual_amount()));
                        bundle.putString("order_amount", String.valueOf(bean.getData().getOrder_amount()));
                        bundle.putString("order_sn", bean.getData().getOrdersn());
                        bundle.putString("where_from", "Attractions_Tickets_Details_Activity");
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                    }
                } else {
                    ToastUtils.showToast(commonBean.getMessage());
                }
                DialogFactory.getInstance().dismissDialog();
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 151111) {
                    ToastUtils.showToast(e.getMessage());
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Fills the expense panel. The total is ticketPrice × mBuyCount, and the discount line copies
     * whatever text setTotalDiscountsPriceAndIntegral last wrote. Tapping the panel closes it and
     * resets the arrow and flag, like a second ll_detailed tap.
     */
    private void showExpenseDetailsPop() {
        mAttractionsticketsDetailsActivityBinding.rlPop.setVisibility(View.VISIBLE);
        mAttractionsticketsDetailsActivityBinding.tvTotalPrice.setText("¥" + StringUtils.keepTwoDecimalPlaces(ticketPrice * mBuyCount));

        if (discountsPrice == 0) {
            mAttractionsticketsDetailsActivityBinding.rlDiscountPrice.setVisibility(View.GONE);
            mAttractionsticketsDetailsActivityBinding.tvGrayRemindMsg.setVisibility(View.GONE);
        } else {
            mAttractionsticketsDetailsActivityBinding.tvDiscountPrice.setText(mAttractionsticketsDetailsActivityBinding.tvTotalDiscountsPrice.getText().toString().trim());
        }

        String redEnvelopeDeduction = mAttractionsticketsDetailsActivityBinding.tvRedEnvelopeDeduction.getText().toString().trim();
        mAttractionsticketsDetailsActivityBinding.rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAttractionsticketsDetailsActivityBinding.rlPop.getVisibility() == View.VISIBLE) {
                    isClickLlDetailed = false;
                    mAttractionsticketsDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
                    mAttractionsticketsDetailsActivityBinding.rlPop.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open expense panel instead of leaving. The repeat-count check reacts only
        // to the first event of a held key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && mAttractionsticketsDetailsActivityBinding.rlPop.getVisibility() == View.VISIBLE) {
            isClickLlDetailed = false;
            mAttractionsticketsDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
            mAttractionsticketsDetailsActivityBinding.rlPop.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTouristPop() {
        // A new vertical adapter is made on every opening and kept in a field so that
        // requestTouristList can refresh it after changes.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.attractionstickets_popoup_tourist_msg_rc, activity, true, false);
        TextView touristView = window.findViewById(R.id.tv_add_tourist);
        ImageView closeImg = window.findViewById(R.id.iv_close_pop);
        rc = window.findViewById(R.id.rc);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, rc);
        touristVerticalRcAdapter = new AttractionsTicketsTouristVerticalRcAdapter(activity, mDataOriginalList);
        rc.setAdapter(touristVerticalRcAdapter);
        touristVerticalRcAdapter.setListener(new AttractionsTicketsTouristVerticalRcAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(final int postion) {
                CommonTipsDialog.show(activity)
                        .setTitle("温馨提示")
                        .setLeftButtonText("我再想想")
                        .setRightButtonText("确定")
                        .setDialogContent("确认要删除游客信息吗？")
                        .setDialogBackground(R.drawable.attractionstickets_entire_background)
                        .setLeftButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_cancel_bg_shape, Color.parseColor("#333333"))
                        .setRightButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_confirm_bg_shape, Color.parseColor("#FFFFFF"))
                        .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // The position is read at confirm time, so the id comes from the
                                // list as it stands when the user confirms.
                                deleteTouristMsg(String.valueOf(mDataOriginalList.get(postion).getId()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .contentCenter();

            }

            @Override
            public void onEditClick(int postion) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mDataOriginalList.get(postion).getId()));
                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/add/tourist/information", bundle);
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        //游客信息最多添加10个
        touristView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding stops at 10 saved tourists, the same number as touristListMaxSize.
                if (mDataOriginalList.size() == 10) {
                    ToastUtils.showToast("游客信息添加已达上限");
                    return;
                }
                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/add/tourist/information");
            }
        });
    }

    /**
     * On code 0 it refetches through resetTouristList, whose re-sync drops the deleted tourist
     * from the selection. Other codes and errors change nothing.
     */
    private void deleteTouristMsg(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        TouristDeleteApi mTouristDeleteApi = new TouristDeleteApi(params);
        mTouristDeleteApi.setUseProgressWrapStyle(true);
        mTouristDeleteApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mTouristDeleteApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    ToastUtils.showToast("删除游客信息成功");
                    resetTouristList();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The confirm button is wired only when some date is bookable. It needs a tapped date and
     * applies it as selectedDate, refreshing price, fee, total, discount and points only when that
     * date has a price. The dialog closes either way.
     */
    private void showCalendarPop() {
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.attractionstickets_popoup_choose_date, activity, true, false);
        MNCalendarVertical calendarVertical = window.findViewById(R.id.calendarVertical);
        ImageView closeImg = window.findViewById(R.id.iv_close_pop);
        TextView sureView = window.findViewById(R.id.tv_sure);
        sureView.setBackgroundResource(R.drawable.attractionstickets_dialog_confirm_bg_shape);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        if (whetherThereIsIntersection) {
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCalendarItemClickselectedDate == null) {
                        return;
                    }
                    selectedDate = MNConst.sdf_yyy_MM_dd.format(onCalendarItemClickselectedDate);
                    mAttractionsticketsDetailsActivityBinding.tvDate.setText(selectedDate);
                    //重新选择时间后
                    if (mPriceMap.containsKey(selectedDate)) {
                        ticketPrice = Double.parseDouble(mPriceMap.get(selectedDate));
                        mAttractionsticketsDetailsActivityBinding.tvPrice.setText(mPriceMap.get(selectedDate));
                        calculateTechnicalService();
                        setTvBottomShouldPayAmount();
                        setTotalDiscountsPriceAndIntegral();
                    }
                    DialogFactory.getInstance().dismissDialog();
                }
            });

        } else {
            ToastUtils.showToast("暂无可选日期");
            sureView.setBackgroundResource(R.drawable.attractionstickets_commit_bg_shape);
        }


        calendarVertical.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Only records the tap; nothing changes until confirm is pressed.
                onCalendarItemClickselectedDate = date;
            }

            @Override
            public void onLongClick(Date date) {

            }
        });

        //截止日期
        Date today = new Date();
        // Same window end as in getUsefulDate: today plus mIntervalDays − 1 days.
        Calendar endMonthCalendar = Calendar.getInstance(Locale.CHINA);
        endMonthCalendar.setTime(today);
        endMonthCalendar.add(Calendar.DATE, AttractionsTicketsScenicSpotDetailsActivity.mIntervalDays - 1);
        long mEndDateLong = endMonthCalendar.getTime().getTime();

        //init current start month date
        Calendar startMonthCalendar = Calendar.getInstance(Locale.CHINA);
        startMonthCalendar.setTime(today);

        //init current end month date
        Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar.setTime(endMonthCalendar.getTime());

        //设置日历显示多长时间
        int startYear = startMonthCalendar.get(Calendar.YEAR);
        int startMonth = startMonthCalendar.get(Calendar.MONTH);

        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        // Months shown: 1 within a single month, the month difference plus 1 within a year, and
        // (12 − startMonth + 1) + endMonth across a year boundary, with zero-based months. For
        // example, November (10) to January (0) gives 3.
        if (endYear == startYear) {
            if (endMonth == startMonth) {
                mCountMonth = 1;
            } else {
                mCountMonth = endMonth - startMonth + 1;
            }
        } else {
            mCountMonth = ((12 - startMonth + 1) + endMonth);
        }
        // The config gets both the display end and the real bookable range, plus selectedDate as
        // the date to preselect and the per-day price data.
        MNCalendarVerticalConfig mnCalendarConfig = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_countMonth(mCountMonth)//显示月份数
                .setMEndDateLong(mEndDateLong)//截止日期
                .setRealStartDateLong(mRealStartDateLong)//可去日期最开始
                .setRealEndDateLong(mRealEndDateLong)//可去日期最末尾
                .setWhetherThereIsIntersection(whetherThereIsIntersection)//是否有交集
                .setSelectedDateLong(selectedDate)//想要落的日期
                .setPriceMap(mPriceMap)
                .setDateList(mDateList)
                .build();
        calendarVertical.setConfig(mnCalendarConfig);

    }


    /**
     * The title text itself picks the page: the booking title loads the booking instructions, and
     * any other title loads the refund page. Both URLs append product_id and the auth token.
     */
    private void showExplainPop(String tittle, String product_id) {
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.attractionstickets_popoup_explain, activity, true, false);
        FrameLayout webViewLayout = window.findViewById(R.id.webView_layout);
        TextView tittleView = window.findViewById(R.id.tv_title);
        TextView sureView = window.findViewById(R.id.tv_sure);
        ImageView closeImg = window.findViewById(R.id.iv_close_pop);

        tittleView.setText(tittle);
        String url = "";
        if ("购票说明".equals(tittle)) {
            url = ServerUrl.html5("tickets/BookingInstructions?product_id=") + product_id + "&token=" + TokenUtils.obtainAuthorization();
        } else {
            url = ServerUrl.html5("tickets/binglePageDescription?product_id=") + product_id + "&token=" + TokenUtils.obtainAuthorization();
        }
        handleHtml(webViewLayout, url);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void handleHtml(final FrameLayout res, final String url) {
        IBrowserService service = (IBrowserService) Router.getInstance().getService(RouterService.BROWSER);
        // With no browser service registered, nothing is loaded and the frame stays empty.
        if (null != service) {
            IBrowserService.Business business = service.attachWebPage(activity, res);
            business.setHeightListener(new IBrowserService.HeightListener() {
                @Override
                public void onMeasureHeight(final int height) {

                     // The resize is posted to the main looper, so it runs on the UI thread
                     // whatever thread reports the height.
                     new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = res.getLayoutParams();
                            layoutParams.height = height;
                            res.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            IBrowserService.Configure config = new IBrowserService.Configure();
            config.setWebViewClient(new CustomWebViewClient());
            config.setWebChromeClient(new WebChromeClient());
            business.setConfigure(config);
            business.readyGo(url, 0, false);
        }
    }

    /**
     * Cancels loading on any SSL error and returns true from shouldOverrideUrlLoading, so link
     * navigations inside the page do not load. The other overrides only call super.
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

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不再继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    /**
     * With isTitle true it shows a titled, scrollable HTML notice; with false it shows plain text
     * alone. The only caller here passes false with openTime.
     */
    private void showDialog(String info, boolean isTitle) {
        Window window = DialogFactory.getInstance().createDialog(R.layout.attractionstickets_popoup_common, activity, true);
        RelativeLayout contentLayout = window.findViewById(R.id.rl_title);
        TextView simpleContentView = window.findViewById(R.id.tv_just_content);
        TextView title = window.findViewById(R.id.tv_title);
        TextView content = window.findViewById(R.id.tv_content);
        TextView confirm = window.findViewById(R.id.tv_entire);
        if (isTitle) {
            simpleContentView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            title.setText("时令公告");
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
            content.setText(Html.fromHtml(info));
        } else {
            simpleContentView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            simpleContentView.setText(info);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

}
