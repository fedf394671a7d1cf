/*
 * Shows one attraction-ticket order, looked up by its order number, and lets the user cancel,
 * refund, pay, copy codes, open the map or read explanation pages. getOrderDetail is the hub. It
 * runs on first load, on pull-to-refresh, on a refresh event, when the payment countdown ends, and
 * after a refund or cancel request. Each run first resets the status-dependent sections, then
 * fills them from status and after_sales_status. The after-sales block runs last, so its choices
 * win. The response is kept in mOrderDetailsBean and the chosen action in rlChangeClickType, and
 * later clicks and dialogs read both. Each successful fetch then chains a nearby-spots search that
 * fills the list at the bottom.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsNearbyScenicSpotsAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsVoucherCodeRcAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderCancelApi;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderDetailApi;
import com.garbezo.xiaoba.life.attractionstickets.api.RefundTicketApi;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchForScenicSpotsInASpecificCityApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderDetailsBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderDetailsActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.component.annotation.EventType;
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
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsOrderDetailsActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Order number sent by the detail, refund and cancel requests, shown and copied on screen, and
     * appended to the explanation page URLs. The companion ISyringe class fills it from the intent
     * extra of the same name.
     */
    String order_sn;

    private AttractionsticketsOrderDetailsActivityBinding mAttractionsticketsOrderDetailsActivityBinding;
    /**
     * Both statuses are copied from the latest detail response. showRefunDetailPop reads
     * after_sales_status again to decide whether the refund-time row is shown.
     */
    private int status;
    private int after_sales_status;
    /**
     * Starts at -1, which onClick and showPop both ignore, so tapping rlChange does nothing until
     * a response sets a type. It is not cleared between refreshes, but rlChange itself is hidden
     * at the start of each successful fetch.
     */
    private int rlChangeClickType = -1;  //通过rlChange进行不同的操作时的值，0：取消订单  1：退票  2：查看明细
    /**
     * Latest parsed detail response, null until the first successful fetch. The address, pay,
     * refund-detail and QR click handlers dereference it without a null check.
     */
    private OrderDetailsBean mOrderDetailsBean;
    /**
     * Tracks whether the inline expense panel rlPop is open. ll_detailed toggles it; the back key
     * and a tap on the panel clear it.
     */
    private boolean isClickLlDetailed;
    private boolean isHasUsefulDescription = false;
    /**
     * Cancelled before each refill in getOrderDetail and again in onDestroy. This stops an old
     * countdown from updating the label or triggering another fetch.
     */
    private MyCountDownTimer myCountDownTimer; //待支付倒计时
    /**
     * Set by judgeWhetherItIsInvalid before any status branch runs. When true, the refund button
     * is hidden, the QR image is replaced by the invalid marker, and the voucher adapter is told
     * the codes are expired.
     */
    private boolean isExpired = false;
    /**
     * Today's date as epoch ms after the time of day is dropped by the date format. It is compared
     * against departTimeLong.
     */
    private long current;
    private long departTimeLong;//游览日期时间戳
    /**
     * Each list is cleared and refilled in place on every response. The adapters are built over
     * these same list instances.
     */
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> mData = new ArrayList<>();
    private List<OrderDetailsBean.DataBean.OrderTicketBean.TouristsBean> touristsList = new ArrayList<>();
    private List<OrderDetailsBean.DataBean.OrderTicketBean.UseDescriptionBean> useDescriptionList = new ArrayList<>();
    private List<String> voucherUrlList = new ArrayList<>();
    private List<String> voucherCodeList = new ArrayList<>();
    /**
     * Parses the unpaid-order cancel deadline in endTime, for example "2024-01-01 12:00:00" style
     * strings. The pattern has no time zone, so the device default zone applies.
     */
    private SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreateViewBefore() {
        // Lets the router inject order_sn from the intent through the companion ISyringe class.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_order_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Subscribes to CommonEvent so other screens can ask this one to refresh or close;
        // onDestroy unsubscribes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsOrderDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_order_details_activity);
        // initData touches the binding, so it must run after setContentView has created it.
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes this screen's lifecycle state into a static field of
        // AttractionsTicketsMainActivity. onDestroy sets that field to "not_exist".
        AttractionsTicketsMainActivity.attractionsTicketsOrderDetailsActivityStatus = "on_resume";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AttractionsTicketsMainActivity.attractionsTicketsOrderDetailsActivityStatus = "not_exist";
        // Stops the payment countdown so its callbacks cannot touch views or start a fetch after
        // the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // A refresh event re-runs the full fetch and rebuild. A close event finishes the screen.
        // Other event types are ignored.
        if (event.getType() == EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_DETAILS_ACTIVITY) {
            getOrderDetail();
        } else if (event.getType() == EventType.ATTRACTIONS_TICKETS_CLOSE_ORDER_DETAILS_ACTIVITY) {
            finish();
        }
    }

    /**
     * 判断游览时间是否已过期
     */
    private void judgeWhetherItIsInvalid() {
        // Formatting now with MNConst.sdf_yyy_MM_dd and parsing it back drops whatever that format
        // leaves out. Both sides then compare at the same precision. With a date-only format, a
        // visit dated today compares equal and is not expired; only earlier dates are.
        String dateYyyyMmDd = MNConst.sdf_yyy_MM_dd.format(new Date()); //当前年月日
        try {
            current = MNConst.sdf_yyy_MM_dd.parse(dateYyyyMmDd).getTime();
            departTimeLong = MNConst.sdf_yyy_MM_dd.parse((mOrderDetailsBean.getData().getDepart_time())).getTime();
        } catch (Exception e) {
        }
        // Strictly greater, so the day of the visit itself still counts as valid.
        if (current > departTimeLong) {
            isExpired = true;
        } else {
            isExpired = false;
        }
    }

    private void initView() {
        // The nearby-spots title and list start hidden. findNearbyScenicSpots shows them only when
        // its search returns at least one spot.
        mAttractionsticketsOrderDetailsActivityBinding.tvTitle.setVisibility(View.GONE);   //附近景点标题先默认是隐藏的
        mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
        // Tourists are laid out in a four-column grid. The two decorations add a 9dp gap both
        // between rows and between columns.
        RecyclerViewHelper.getInstance().initGridLayout(activity, mAttractionsticketsOrderDetailsActivityBinding.rcTouristMessage, 4);
        mAttractionsticketsOrderDetailsActivityBinding.rcTouristMessage.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(9f)));
        mAttractionsticketsOrderDetailsActivityBinding.rcTouristMessage.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(9f)));
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots);

    }

    private void initListener() {
        // All these views route to this activity's onClick, which dispatches on the view id.
        mAttractionsticketsOrderDetailsActivityBinding.ivBack.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.ivFeedback.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.ivQuestion.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.rlChange.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.rlAddress.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.llInstructions.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.rlDescriptionOfWithdrawalAndModification.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.tvCopy.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.llDetailed.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.rlBottomPay.setOnClickListener(this);
        mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setOnClickListener(this);

        // Only pull-to-refresh is enabled; there is nothing to page.
        mAttractionsticketsOrderDetailsActivityBinding.smartRefreshLayout.setEnableLoadMore(false);
        mAttractionsticketsOrderDetailsActivityBinding.smartRefreshLayout.setEnableRefresh(true);
        mAttractionsticketsOrderDetailsActivityBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is dismissed immediately. The request's own progress
                // indicator covers the wait instead.
                mAttractionsticketsOrderDetailsActivityBinding.smartRefreshLayout.finishRefresh();
                getOrderDetail();
            }
        });
    }

    private void initData() {
        initView();
        getOrderDetail();
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_sn", order_sn);
        // setShowProgress and the wrap style make HttpUtils show a progress indicator for the
        // duration of the request.
        OrderDetailApi orderDetailApi = new OrderDetailApi(paramsMap);
        orderDetailApi.setShowProgress(true);
        orderDetailApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, orderDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // If parsing yields null, the screen keeps whatever it showed before. onError also
                // leaves it untouched.
                mOrderDetailsBean = JsonUtils.fromJson(bean.getJson(), OrderDetailsBean.class);
                if (mOrderDetailsBean != null) {
                    // Resets the pieces that only some statuses show, so a status change between
                    // refreshes does not leave a stale button, description or countdown. The
                    // payment rows are re-shown here because setOrderMsg can only hide them.
                    mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.GONE);
                    mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.GONE);
                    mAttractionsticketsOrderDetailsActivityBinding.ivQuestion.setVisibility(View.GONE);
                    mAttractionsticketsOrderDetailsActivityBinding.rlBottom.setVisibility(View.GONE);
                    mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setVisibility(View.GONE);
                    // Any countdown from a previous response is stopped before a new one may be
                    // started below.
                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();
                    }
                    mAttractionsticketsOrderDetailsActivityBinding.llOrderStatus.setVisibility(View.VISIBLE);
                    setOrderMsgVisibility(View.VISIBLE);
                    mAttractionsticketsOrderDetailsActivityBinding.tvOrderNumber.setText(order_sn);
                    status = mOrderDetailsBean.getData().getStatus();
                    after_sales_status = mOrderDetailsBean.getData().getAfter_sales_status();

                    // Must run before the branches below. The status 40 branch, after-sales status
                    // 5 and setTicketCollectionInformation all read isExpired.
                    judgeWhetherItIsInvalid();

                    // Status 10 shows the cancel action, the payment countdown and the bottom pay
                    // bar with the amount and bonus points. It hides the payment summary rows and
                    // the status row in favour of the countdown.
                    if (status == 10) {
                        rlChangeClickType = 0;
                        mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.tvChange.setText("取消订单");
                        mAttractionsticketsOrderDetailsActivityBinding.llOrderStatus.setVisibility(View.GONE);
                        mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.rlBottom.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.tvBottomShouldPayAmount.setText(mOrderDetailsBean.getData().getPay_money());
                        mAttractionsticketsOrderDetailsActivityBinding.tvExpectedBonusPoints.setText("预计赠送" + mOrderDetailsBean.getData().getReturn_credits() + "积分");
                        setOrderMsgVisibility(View.GONE);
                        // endTime starts the countdown toward the unpaid-cancel deadline. When
                        // that countdown ends, this method runs again.
                        endTime(mOrderDetailsBean.getData().getNot_pay_cancel_time());
                    } else if (status == 20) {
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("出票中");
                        setOrderMsg(mOrderDetailsBean);
                    } else if (status == 25 || status == 30) {
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("出票失败");
                        setOrderMsg(mOrderDetailsBean);
                    } else if (status == 40) {
                        mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.VISIBLE);
                        rlChangeClickType = 1;
                        if (!isExpired) {
                            mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvChange.setText("退票");
                        }
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("已出票");
                        setOrderMsg(mOrderDetailsBean);
                        setTicketCollectionInformation();
                        mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
                        // The description line shows the server's return_credits_time text as
                        // given.
                        mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setText(mOrderDetailsBean.getData().getReturn_credits_time());
                    } else if (status == 50) {
                        mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("已完成");
                        setOrderMsg(mOrderDetailsBean);
                        setTicketCollectionInformation();
                    } else if (status == 60) {
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("已取消");
                        setOrderMsgVisibility(View.GONE);
                    } else if (status == 80) {
                        mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("已关闭");
                        setOrderMsg(mOrderDetailsBean);
                    }

                    // Any non-zero after-sales status overrides the button, status text and
                    // description set above. Example: status 40 with after_sales_status 1 first
                    // shows the refund button, and then this block hides it and shows the
                    // refunding text. Values not listed below change nothing.
                    if (after_sales_status != 0) {
                        if (after_sales_status == 1) {
                            mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.GONE);
                            // A refund in progress still shows the ticket-collection sections,
                            // because the tickets remain valid until the refund completes.
                            mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("退票中");
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setText("预计72小时内为您退票，请耐心等待");
                            setTicketCollectionInformation();
                        } else if (after_sales_status == 5) {
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.VISIBLE);
                            rlChangeClickType = 1;
                            if (!isExpired) {
                                mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.VISIBLE);
                                mAttractionsticketsOrderDetailsActivityBinding.tvChange.setText("退票");
                            }
                            mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("退票失败");
                            mAttractionsticketsOrderDetailsActivityBinding.ivQuestion.setVisibility(View.VISIBLE);
                            setTicketCollectionInformation();
                        } else if (after_sales_status == 10 || after_sales_status == 15 || after_sales_status == 20 || after_sales_status == 30 || after_sales_status == -10) {
                            rlChangeClickType = 2;
                            mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvChange.setText("查看明细");
                            mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("退款中");
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setText("退款金额将退还到您的支付账户或小巴余额");
                            mAttractionsticketsOrderDetailsActivityBinding.rlQrCodeWhole.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.llVoucherCodeInformation.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.llEntryNo.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.GONE);
                        } else if (after_sales_status == 40) {
                            rlChangeClickType = 2;
                            mAttractionsticketsOrderDetailsActivityBinding.rlChange.setVisibility(View.VISIBLE);
                            mAttractionsticketsOrderDetailsActivityBinding.tvChange.setText("查看明细");
                            mAttractionsticketsOrderDetailsActivityBinding.tvOrderStatus.setText("退款成功");
                            mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
                            // refund_way 5 selects the balance message; any other value selects
                            // the payment-account message. getRefund is dereferenced here without
                            // a null check.
                            if (mOrderDetailsBean.getData().getRefund().getRefund_way() == 5) {
                                mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setText("订单已退款到小巴余额");
                            } else {
                                mAttractionsticketsOrderDetailsActivityBinding.tvDescribe.setText("订单已退款到您的支付账户");
                            }
                            mAttractionsticketsOrderDetailsActivityBinding.rlQrCodeWhole.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.llVoucherCodeInformation.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.llEntryNo.setVisibility(View.GONE);
                            mAttractionsticketsOrderDetailsActivityBinding.rlMoreTicketCollectionInformation.setVisibility(View.GONE);
                        }
                    }

                    mAttractionsticketsOrderDetailsActivityBinding.tvScenicSpotName.setText(mOrderDetailsBean.getData().getOrder_ticket().getScenic_name());
                    mAttractionsticketsOrderDetailsActivityBinding.tvTicketName.setText(mOrderDetailsBean.getData().getOrder_ticket().getTicket_name());
                    mAttractionsticketsOrderDetailsActivityBinding.tvAdress.setText(mOrderDetailsBean.getData().getOrder_ticket().getAddress());

                    // The admission-mode row stays visible only if some use_description entry has
                    // the key "使用方法" (usage method). The value of the first such entry is shown.
                    // An empty list or a list with no match hides the row.
                    useDescriptionList.clear();
                    isHasUsefulDescription = false;
                    mAttractionsticketsOrderDetailsActivityBinding.rlAdmissionMode.setVisibility(View.VISIBLE);
                    useDescriptionList.addAll(mOrderDetailsBean.getData().getOrder_ticket().getUse_description());
                    if (useDescriptionList.size() > 0) {
                        for (int i = 0; i < useDescriptionList.size(); i++) {
                            if ("使用方法".equals(useDescriptionList.get(i).getKey())) {
                                isHasUsefulDescription = true;
                                mAttractionsticketsOrderDetailsActivityBinding.tvAdmissionMode.setText(useDescriptionList.get(i).getValue());
                                break;
                            }
                        }
                    } else {
                        mAttractionsticketsOrderDetailsActivityBinding.rlAdmissionMode.setVisibility(View.GONE);
                    }
                    if (!isHasUsefulDescription) {
                        mAttractionsticketsOrderDetailsActivityBinding.rlAdmissionMode.setVisibility(View.GONE);
                    }
                    // Example: num 3 displays as "共3张" (3 tickets in total).
                    mAttractionsticketsOrderDetailsActivityBinding.tvNumberOfTickets.setText("共" + mOrderDetailsBean.getData().getOrder_ticket().getNum() + "张");
                    mAttractionsticketsOrderDetailsActivityBinding.tvAdmissionTime.setText(mOrderDetailsBean.getData().getDepart_time());
                    // The contact section needs both a contact name and a phone. If either is
                    // empty, the whole section is hidden.
                    if (!TextUtils.isEmpty(mOrderDetailsBean.getData().getContact()) && !TextUtils.isEmpty(mOrderDetailsBean.getData().getPhone())) {
                        mAttractionsticketsOrderDetailsActivityBinding.llContactInformation.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.tvPersonToContact.setText(mOrderDetailsBean.getData().getContact());
                        mAttractionsticketsOrderDetailsActivityBinding.tvPhoneNumber.setText(mOrderDetailsBean.getData().getPhone());
                    } else {
                        mAttractionsticketsOrderDetailsActivityBinding.llContactInformation.setVisibility(View.GONE);
                    }

                    // When there are tourists, a fresh adapter is set over the shared list. When
                    // there are none, the whole tourist section is hidden.
                    touristsList.clear();
                    touristsList.addAll(mOrderDetailsBean.getData().getOrder_ticket().getTourists());
                    if (touristsList.size() > 0) {
                        AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter horizontalRcAdapter = new AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter(activity, touristsList);
                        mAttractionsticketsOrderDetailsActivityBinding.rcTouristMessage.setAdapter(horizontalRcAdapter);
                    } else {
                        mAttractionsticketsOrderDetailsActivityBinding.llTouristMessage.setVisibility(View.GONE);
                    }
                    // The split line shows only if at least one of the QR, voucher-code or
                    // entry-number sections is visible. It must come after the status and
                    // after-sales blocks that set those visibilities.
                    if (mAttractionsticketsOrderDetailsActivityBinding.rlQrCodeWhole.getVisibility() != View.VISIBLE &&
                            mAttractionsticketsOrderDetailsActivityBinding.llVoucherCodeInformation.getVisibility() != View.VISIBLE &&
                            mAttractionsticketsOrderDetailsActivityBinding.llEntryNo.getVisibility() != View.VISIBLE) {
                        mAttractionsticketsOrderDetailsActivityBinding.rlSpiltLineQrCode.setVisibility(View.GONE);
                    } else {
                        mAttractionsticketsOrderDetailsActivityBinding.rlSpiltLineQrCode.setVisibility(View.VISIBLE);
                    }

                    // Chained after every successful detail fetch, using the coordinates and
                    // scenic_id from this response.
                    findNearbyScenicSpots(mOrderDetailsBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 设置出票信息（二维码，凭证码，入园号等）
     */
    private void setTicketCollectionInformation() {
        // Each of the three sections is made visible only when its data is present. A section with
        // no data keeps whatever visibility it already had.
        voucherUrlList.clear();
        voucherUrlList.addAll(mOrderDetailsBean.getData().getOrder_ticket().getVoucher_url());
        if (voucherUrlList.size() > 0) {
            mAttractionsticketsOrderDetailsActivityBinding.rlQrCodeWhole.setVisibility(View.VISIBLE);
            // An expired visit shows the invalid-QR marker and a contact-support message instead
            // of the code. No click listener is attached in that case.
            if (isExpired) {
                mAttractionsticketsOrderDetailsActivityBinding.ivQrCode.setVisibility(View.GONE);
                mAttractionsticketsOrderDetailsActivityBinding.ivInvalidQrcode.setVisibility(View.VISIBLE);
                mAttractionsticketsOrderDetailsActivityBinding.tvRemindMsg.setText("超出所选入园时间，如有疑问联系客服。");
            } else {
                mAttractionsticketsOrderDetailsActivityBinding.ivQrCode.setVisibility(View.VISIBLE);
                mAttractionsticketsOrderDetailsActivityBinding.ivInvalidQrcode.setVisibility(View.GONE);
                // Example: three URLs give "共3张" (3 in total) plus the tap-for-more hint. A single
                // URL gives only the hint.
                if (voucherUrlList.size() > 1) {
                    mAttractionsticketsOrderDetailsActivityBinding.tvRemindMsg.setText("共" + voucherUrlList.size() + "张\n点击二维码可查看更多");
                } else {
                    mAttractionsticketsOrderDetailsActivityBinding.tvRemindMsg.setText("点击二维码可查看更多");
                }
                // Only the first voucher image is shown inline. The full set is passed to the QR
                // viewer on tap.
                FrescoUtils.showRadiusPic(voucherUrlList.get(0), mAttractionsticketsOrderDetailsActivityBinding.ivQrCode, 0f);
                mAttractionsticketsOrderDetailsActivityBinding.ivQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole detail bean is serialized as JSON under the key "Voucher_urls"
                        // for the QR viewer route.
                        bundle.putString("Voucher_urls", JsonUtils.toJson(mOrderDetailsBean));
                        UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/check/qrcode", bundle);
                    }
                });
            }
        }

        voucherCodeList.clear();
        voucherCodeList.addAll(mOrderDetailsBean.getData().getOrder_ticket().getVoucher_code());

        if (voucherCodeList.size() > 0) {
            mAttractionsticketsOrderDetailsActivityBinding.llVoucherCodeInformation.setVisibility(View.VISIBLE);
            mAttractionsticketsOrderDetailsActivityBinding.tvVoucherCodeInformation.setText("凭证码信息" + "（共" + voucherCodeList.size() + "张）");
            // The layout manager is set again on every fill, together with a new adapter over the
            // reused list.
            RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsOrderDetailsActivityBinding.rcVoucherCodeInformation);
            AttractionsTicketsVoucherCodeRcAdapter adapter = new AttractionsTicketsVoucherCodeRcAdapter(activity, voucherCodeList);
            // The adapter receives the same expiry flag used for the QR section.
            adapter.setExpired(isExpired);
            adapter.setListener(new AttractionsTicketsVoucherCodeRcAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int postion) {
                    // Tapping a voucher-code row copies that row's code.
                    copyText(voucherCodeList.get(postion));
                }
            });
            mAttractionsticketsOrderDetailsActivityBinding.rcVoucherCodeInformation.setAdapter(adapter);
        }

        // The entry-number section appears only when confirm_order_id is non-empty. Its copy
        // button copies the same value.
        if (!TextUtils.isEmpty(mOrderDetailsBean.getData().getOrder_ticket().getConfirm_order_id())) {
            mAttractionsticketsOrderDetailsActivityBinding.llEntryNo.setVisibility(View.VISIBLE);
            mAttractionsticketsOrderDetailsActivityBinding.tvEntryNo.setText(mOrderDetailsBean.getData().getOrder_ticket().getConfirm_order_id());
            mAttractionsticketsOrderDetailsActivityBinding.tvCopyEntryNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(mOrderDetailsBean.getData().getOrder_ticket().getConfirm_order_id());
                }
            });
        }
    }

    private void copyText(String text) {
        // ClipboardUtils reports whether the copy succeeded, and the toast shows success or
        // failure to match.
        boolean isCopy = ClipboardUtils.copyText(activity, text);
        if (isCopy) {
            ToastUtils.showToast("复制成功");
        } else {
            ToastUtils.showToast("复制失败");
        }
    }

    /**
     * 待支付倒计时
     */
    private void endTime(String countdown_expiry_time) {
        // An empty deadline starts no timer and leaves tvCountDown with its previous text.
        if (!TextUtils.isEmpty(countdown_expiry_time)) {
            long millisRemaining = 0;
            try {
                // Remaining ms is the deadline parsed with sdf3 minus the current time. A parse
                // failure leaves 0, which falls through to the timed-out text.
                millisRemaining = sdf3.parse(countdown_expiry_time).getTime() - System.currentTimeMillis();
            } catch (Exception e) {
            }
            if (millisRemaining > 0) {
                // Ticks once per second for the remaining time.
                myCountDownTimer = new MyCountDownTimer(millisRemaining, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long timeLeft) {
                        if (timeLeft > 0) {
                            // Example: timeLeft 125,000 ms gives minutes 2 and seconds 5, which
                            // displays as "2:05". Only minutes and seconds reach the label, and
                            // minutes are taken modulo one hour.
                            long days = timeLeft / (1000 * 60 * 60 * 24);
                            long hours = (timeLeft % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                            long minutes = (timeLeft % (1000 * 60 * 60)) / (1000 * 60);
                            long seconds = (timeLeft % (1000 * 60)) / 1000;
                            // Pads single-digit seconds with a leading zero so the label always
                            // has two second digits.
                            if (seconds < 10) {
                                mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setText("等待支付，剩余" + minutes + ":0" + seconds);
                            } else {
                                mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setText("等待支付，剩余" + minutes + ":" + seconds);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Shows the timeout text, then refetches so the screen reflects whatever
                        // status the server now reports for the order.
                        mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setText("支付失败，超时支付");

                        getOrderDetail();
                    }
                });

                myCountDownTimer.start();
            } else {
                mAttractionsticketsOrderDetailsActivityBinding.tvCountDown.setText("支付失败，超时支付");
            }
        }
    }

    private void setOrderMsg(OrderDetailsBean orderDetailsBean) {
        // Zero checks compare the exact strings "0.0" and "0.00". Any other form, such as "0" or
        // null, counts as non-zero and is displayed. Example: a discounts_price of "5.00" shows
        // "¥5.00".
        mAttractionsticketsOrderDetailsActivityBinding.tvTotalTicketPrice.setText("¥" + orderDetailsBean.getData().getOrder_money());
        if (!"0.0".equals(orderDetailsBean.getData().getDiscounts_price()) && !"0.00".equals(orderDetailsBean.getData().getDiscounts_price())) {
            mAttractionsticketsOrderDetailsActivityBinding.tvPlatformDiscount.setText("¥" + orderDetailsBean.getData().getDiscounts_price());
        } else {
            // Having no discount also hides the reminder message row beneath it.
            mAttractionsticketsOrderDetailsActivityBinding.llPlatformDiscount.setVisibility(View.GONE);
            mAttractionsticketsOrderDetailsActivityBinding.rlRemindMsg.setVisibility(View.GONE);
        }
        if (!"0.0".equals(orderDetailsBean.getData().getDeduct_coin()) && !"0.00".equals(orderDetailsBean.getData().getDeduct_coin())) {
            // The red-envelope deduction is shown without the ¥ prefix, unlike the money rows.
            mAttractionsticketsOrderDetailsActivityBinding.tvRedEnvelopeDeduction.setText(orderDetailsBean.getData().getDeduct_coin());
        } else {
            mAttractionsticketsOrderDetailsActivityBinding.llRedEnvelopeDeduction.setVisibility(View.GONE);
        }
        if (!"0.0".equals(orderDetailsBean.getData().getDeduct_balance()) && !"0.00".equals(orderDetailsBean.getData().getDeduct_balance())) {
            mAttractionsticketsOrderDetailsActivityBinding.tvDeductBalance.setText("¥" + orderDetailsBean.getData().getDeduct_balance());
        } else {
            mAttractionsticketsOrderDetailsActivityBinding.llDeductBalance.setVisibility(View.GONE);
        }
        mAttractionsticketsOrderDetailsActivityBinding.tvTechnicalService.setText("¥" + orderDetailsBean.getData().getService_money());
        mAttractionsticketsOrderDetailsActivityBinding.tvActualPayment.setText("¥" + orderDetailsBean.getData().getPay_money());
        mAttractionsticketsOrderDetailsActivityBinding.tvBonusPoints.setText(orderDetailsBean.getData().getReturn_credits());
        mAttractionsticketsOrderDetailsActivityBinding.tvPaymentTime.setText(orderDetailsBean.getData().getPay_time());
    }

    private void setOrderMsgVisibility(int visibility) {
        // Shows or hides every payment-summary row at once. getOrderDetail uses it to reset these
        // rows before setOrderMsg hides the zero-valued ones.
        mAttractionsticketsOrderDetailsActivityBinding.llTotalTicketPrice.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llPlatformDiscount.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llRedEnvelopeDeduction.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llDeductBalance.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llActualPayment.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llBonusPoints.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llPaymentTime.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.rlRemindMsg.setVisibility(visibility);
        mAttractionsticketsOrderDetailsActivityBinding.llTechnicalService.setVisibility(visibility);
    }

    /**
     * 附近景点
     */
    private void findNearbyScenicSpots(OrderDetailsBean orderDetailsBean) {
        // Searches within the distance "10" around the ordered spot's coordinates. The order's own
        // scenic_id is sent as scenic_ids[0].
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("longitude", orderDetailsBean.getData().getOrder_ticket().getLongitude());
        paramsMap.put("latitude", orderDetailsBean.getData().getOrder_ticket().getLatitude());
        paramsMap.put("distance", "10");
        paramsMap.put("scenic_ids[0]", orderDetailsBean.getData().getOrder_ticket().getScenic_id());
        SearchForScenicSpotsInASpecificCityApi api = new SearchForScenicSpotsInASpecificCityApi(paramsMap);
        // Like the detail request, this shows its own progress indicator while it runs.
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                SearchForScenicSpotsInASpecificCityBean scenicSpotsInASpecificCityBean = JsonUtils.fromJson(bean.getJson(), SearchForScenicSpotsInASpecificCityBean.class);
                // A null response, null data, empty data or an error all hide the nearby-spots
                // title and list.
                if (scenicSpotsInASpecificCityBean != null && scenicSpotsInASpecificCityBean.getData() != null) {
                    if (scenicSpotsInASpecificCityBean.getData().size() > 0) {
                        mAttractionsticketsOrderDetailsActivityBinding.tvTitle.setVisibility(View.VISIBLE);
                        mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(scenicSpotsInASpecificCityBean.getData());
                        AttractionsTicketsNearbyScenicSpotsAdapter adapter = new AttractionsTicketsNearbyScenicSpotsAdapter(activity, mData);
                        // The adapter gets the order spot's coordinates, presumably to work out
                        // each item's distance from it.
                        adapter.setLongitudeAndLatitude(orderDetailsBean.getData().getOrder_ticket().getLongitude(), orderDetailsBean.getData().getOrder_ticket().getLatitude());
                        adapter.setListener(new AttractionsTicketsNearbyScenicSpotsAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                // Caches the spot's image in SPUtils under its scenic_id before
                                // opening the details route with that id.
                                SPUtils.getInstance().put(mData.get(postion).getScenic_id(), mData.get(postion).getImg());
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", mData.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setAdapter(adapter);
                    } else {
                        mAttractionsticketsOrderDetailsActivityBinding.tvTitle.setVisibility(View.GONE);
                        mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                    }
                } else {
                    mAttractionsticketsOrderDetailsActivityBinding.tvTitle.setVisibility(View.GONE);
                    mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                mAttractionsticketsOrderDetailsActivityBinding.tvTitle.setVisibility(View.GONE);
                mAttractionsticketsOrderDetailsActivityBinding.rcNearbyScenicSpots.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 取消订单或退票的确认弹窗
     */
    private void showPop(String content) {
        // Confirm reads rlChangeClickType when the button is pressed: 0 cancels the order, 1
        // requests a refund. Type 2 opens a different popup and never reaches this dialog.
        CommonTipsDialog.show(activity).setTitle("温馨提示").setLeftButtonText("我再想想").setRightButtonText("确定")
                .setDialogContent(content).setDialogBackground(R.drawable.attractionstickets_entire_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_cancel_bg_shape, Color.parseColor("#333333"))
                .setRightButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_confirm_bg_shape, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        if (rlChangeClickType == 0) {
                            cancelOrder();
                        } else if (rlChangeClickType == 1) {
                            refundTicket();
                        }
                    }
                }).contentCenter();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. isFastDoubleClick then drops rapid repeat taps,
        // so a double tap cannot open two dialogs or send two requests.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_feedback) {
            Bundle bundle = new Bundle();
            // module_type 3 is passed unchanged to the feedback route.
            bundle.putInt("module_type", 3);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        } else if (id == R.id.rl_change) {
            if (rlChangeClickType == 0) {
                showPop("确认要取消订单吗？");
            } else if (rlChangeClickType == 1) {
                showPop("确认要退票吗？");
            } else if (rlChangeClickType == 2) {
                showRefunDetailPop();
            }
        } else if (id == R.id.rl_address) {
            Bundle bundle1 = new Bundle();
            // Double.parseDouble throws on a null or non-numeric coordinate string.
            bundle1.putDouble("longitude", Double.parseDouble(mOrderDetailsBean.getData().getOrder_ticket().getLongitude()));
            bundle1.putDouble("latitude", Double.parseDouble(mOrderDetailsBean.getData().getOrder_ticket().getLatitude()));
            bundle1.putString("address", mOrderDetailsBean.getData().getOrder_ticket().getScenic_name());
            bundle1.putString("fromWhere", "attractions_tickets");
            UIRouterUtils.openRouterUri(this, "xblife://map/viewer", bundle1);
        } else if (id == R.id.ll_instructions) {
            showExplainPop("使用说明");
        } else if (id == R.id.rl_description_of_withdrawal_and_modification) {
            showExplainPop("退改说明");
        } else if (id == R.id.tv_copy) {
            copyText(order_sn);
        } else if (id == R.id.ll_detailed) {
            // Toggles the inline expense panel and flips the arrow icon to match the panel's
            // state.
            if (!isClickLlDetailed) {
                isClickLlDetailed = true;
                mAttractionsticketsOrderDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_down_arrow);
                showExpenseDetailsPop();
            } else {
                isClickLlDetailed = false;
                mAttractionsticketsOrderDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
                mAttractionsticketsOrderDetailsActivityBinding.rlPop.setVisibility(View.GONE);
            }
        } else if (id == R.id.rl_bottom_pay) {
            // Records this screen as the payment origin in SPUtils and in the bundle. The route
            // then gets the payable and order amounts from the latest response.
            SPUtils.getInstance().put("from_where_flag", "Attractions_Tickets_Order_Details_Activity");
            Bundle bundleRlPay = new Bundle();
            bundleRlPay.putString("orderType", "attractions_ticket");
            bundleRlPay.putString("pay_money", mOrderDetailsBean.getData().getPay_money());
            bundleRlPay.putString("order_amount", mOrderDetailsBean.getData().getOrder_money());
            bundleRlPay.putString("order_sn", order_sn);
            bundleRlPay.putString("where_from", "Attractions_Tickets_Order_Details_Activity");
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundleRlPay);
        } else if (id == R.id.rl_more_ticket_collection_information) {
            // Opens the explanation dialog titled "取票信息" (ticket collection info). showExplainPop
            // maps this title to the ticket-collection page.
            showExplainPop("取票信息");
        } else if (id == R.id.iv_question) {
            // A focusable, outside-touchable popup anchored below the question icon shows the
            // refund-failure reason layout.
            View contentView = getLayoutInflater().inflate(R.layout.attractionstickets_order_details_popup_check_fail_reason, null);
            PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setContentView(contentView);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(mAttractionsticketsOrderDetailsActivityBinding.ivQuestion);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the inline expense panel is open, a first back press closes it instead of leaving
        // the screen. Auto-repeated presses have a repeat count above 0 and go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mAttractionsticketsOrderDetailsActivityBinding.rlPop.getVisibility() == View.VISIBLE) {
                isClickLlDetailed = false;
                mAttractionsticketsOrderDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
                mAttractionsticketsOrderDetailsActivityBinding.rlPop.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退款明细的popup
     */
    private void showRefunDetailPop() {
        // Builds the refund-detail dialog from the latest response. Each optional row is hidden
        // when its value is zero.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.attractionstickets_popoup_refund_details, activity, true, false);

        ImageView ivClose = window.findViewById(R.id.iv_close_pop);
        TextView tvTotalPrice = window.findViewById(R.id.tv_total_price);
        TextView tvRefundFee = window.findViewById(R.id.tv_refund_fee);
        TextView tvRedEnvelopes = window.findViewById(R.id.tv_red_envelopes_should_be_returned);
        TextView tvDeductBalance = window.findViewById(R.id.tv_deduct_balance_should_be_returned);
        TextView tvRefundAmount = window.findViewById(R.id.tv_refund_amount);
        TextView tvApplicationTime = window.findViewById(R.id.tv_application_time);
        TextView tvRefundTime = window.findViewById(R.id.tv_refund_time);

        RelativeLayout rlRefundFee = window.findViewById(R.id.rl_refund_fee);
        RelativeLayout rlRedEnvelopes = window.findViewById(R.id.rl_red_envelopes_should_be_returned);
        RelativeLayout rlDeductBalance = window.findViewById(R.id.rl_deduct_balance_should_be_returned);
        RelativeLayout rlRefundTime = window.findViewById(R.id.rl_refund_time);

        tvTotalPrice.setText("¥" + mOrderDetailsBean.getData().getOrder_money());
        // The refund fee uses the same "0.0"/"0.00" string test as the payment rows. getRefund is
        // dereferenced here before the null check below.
        if (!"0.0".equals(mOrderDetailsBean.getData().getRefund().getRatio()) && !"0.00".equals(mOrderDetailsBean.getData().getRefund().getRatio())) {
            tvRefundFee.setText("¥" + mOrderDetailsBean.getData().getRefund().getRatio());
        } else {
            rlRefundFee.setVisibility(View.GONE);
        }

        if (mOrderDetailsBean.getData().getRefund() != null) {
            // Refund coin and balance are numbers, so a value of 0 hides its row. Otherwise the
            // value is shown, with ¥ prefixed only for the balance.
            if (mOrderDetailsBean.getData().getRefund().getRefund_coin() == 0) {
                rlRedEnvelopes.setVisibility(View.GONE);
            } else {
                tvRedEnvelopes.setText("" + mOrderDetailsBean.getData().getRefund().getRefund_coin());
            }
            if (mOrderDetailsBean.getData().getRefund().getRefund_balance() == 0) {
                rlDeductBalance.setVisibility(View.GONE);
            } else {
                tvDeductBalance.setText("¥" + mOrderDetailsBean.getData().getRefund().getRefund_balance());
            }
            tvRefundAmount.setText("¥" + mOrderDetailsBean.getData().getRefund().getRefund_money());
            tvApplicationTime.setText(mOrderDetailsBean.getData().getRefund().getCreated_at());
        }

        // The refund-time row is hidden for 10, 15 and 20, and filled from updated_at for 40. For
        // 30 and -10 the row keeps its layout default.
        if (after_sales_status == 10 || after_sales_status == 15 || after_sales_status == 20) {
            rlRefundTime.setVisibility(View.GONE);
        } else if (after_sales_status == 40) {
            tvRefundTime.setText(mOrderDetailsBean.getData().getRefund().getUpdated_at());
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 展示费用明细的popup
     */
    private void showExpenseDetailsPop() {
        // The panel opens even when no response has arrived yet; only the value fields are
        // skipped.
        mAttractionsticketsOrderDetailsActivityBinding.rlPop.setVisibility(View.VISIBLE);

        if (mOrderDetailsBean != null) {
            mAttractionsticketsOrderDetailsActivityBinding.tvTotalPrice.setText("¥" + mOrderDetailsBean.getData().getOrder_money());

            // Both the shown and hidden cases set visibility for the coin and balance rows, so
            // reopening the panel reflects the current data. The discount row is only ever hidden.
            if (!"0.0".equals(mOrderDetailsBean.getData().getDiscounts_price()) && !"0.00".equals(mOrderDetailsBean.getData().getDiscounts_price())) {
                mAttractionsticketsOrderDetailsActivityBinding.tvDiscountPrice.setText("¥" + mOrderDetailsBean.getData().getDiscounts_price());
            } else {
                mAttractionsticketsOrderDetailsActivityBinding.rlDiscountPrice.setVisibility(View.GONE);
                mAttractionsticketsOrderDetailsActivityBinding.tvGrayRemindMsg.setVisibility(View.GONE);
            }

            if (!"0.0".equals(mOrderDetailsBean.getData().getDeduct_coin()) && !"0.00".equals(mOrderDetailsBean.getData().getDeduct_coin())) {
                mAttractionsticketsOrderDetailsActivityBinding.rlRedEnvelopeDeductionAmount.setVisibility(View.VISIBLE);
                mAttractionsticketsOrderDetailsActivityBinding.tvPopRedEnvelopeDeductionAmount.setText(mOrderDetailsBean.getData().getDeduct_coin());
            } else {
                mAttractionsticketsOrderDetailsActivityBinding.rlRedEnvelopeDeductionAmount.setVisibility(View.GONE);
            }

            if (!"0.0".equals(mOrderDetailsBean.getData().getDeduct_balance()) && !"0.00".equals(mOrderDetailsBean.getData().getDeduct_balance())) {
                mAttractionsticketsOrderDetailsActivityBinding.rlDeductBalanceAmount.setVisibility(View.VISIBLE);
                mAttractionsticketsOrderDetailsActivityBinding.tvDeductBalanceAmount.setText("¥" + mOrderDetailsBean.getData().getDeduct_balance());
            } else {
                mAttractionsticketsOrderDetailsActivityBinding.rlDeductBalanceAmount.setVisibility(View.GONE);
            }
        }

        // Tapping the panel closes it and resets the arrow and flag, in the same way as the back
        // key.
        mAttractionsticketsOrderDetailsActivityBinding.rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAttractionsticketsOrderDetailsActivityBinding.rlPop.getVisibility() == View.VISIBLE) {
                    isClickLlDetailed = false;
                    mAttractionsticketsOrderDetailsActivityBinding.ivArrow.setBackgroundResource(R.mipmap.attractionstickets_gray_up_arrow);
                    mAttractionsticketsOrderDetailsActivityBinding.rlPop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 使用说明、退改说明等的弹窗
     */
    private void showExplainPop(String typeFlag) {
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.attractionstickets_popoup_explain, activity, true, false);
        FrameLayout flWebView = (FrameLayout) window.findViewById(R.id.webView_layout);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvSure = window.findViewById(R.id.tv_sure);
        ImageView ivClose = window.findViewById(R.id.iv_close_pop);
        tvTitle.setText(typeFlag);
        // The dialog title selects the page. Any title other than the two checked here goes to the
        // ticket-collection page. The order number and the current auth token are appended as
        // query parameters.
        if ("使用说明".equals(typeFlag)) {
            handleHtml(flWebView, ServerUrl.html5("tickets/OrderDescription?order_sn=") + order_sn + "&token=" + TokenUtils.obtainAuthorization());
        } else if ("退改说明".equals(typeFlag)) {
            handleHtml(flWebView, ServerUrl.html5("tickets/addChangeAlert?order_sn=") + order_sn + "&token=" + TokenUtils.obtainAuthorization());
        } else {
            handleHtml(flWebView, ServerUrl.html5("tickets/ticketCollectionInformation?order_sn=") + order_sn + "&token=" + TokenUtils.obtainAuthorization());
        }
        // Both the close icon and the confirm button dismiss the dialog through the same
        // DialogFactory instance that created it.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void handleHtml(final FrameLayout container, String url) {
        //生成业务
        Object object = Router.getInstance().getService(RouterService.BROWSER);
        // Without a registered browser service, nothing is attached and the dialog's web area
        // stays empty.
        if (object == null) {
            return;
        }
        // Attaches a web page inside the given container and gets back a handle used to configure
        // and start it.
        IBrowserService.Business business = ((IBrowserService) object).attachWebPage(activity, container);
        business.setHeightListener(new IBrowserService.HeightListener() {
            @Override
            public void onMeasureHeight(final int height) {
                // The height callback is posted to the main looper, so the container is resized on
                // the UI thread whichever thread reports the measured height.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        layoutParams.height = height;
                        container.setLayoutParams(layoutParams);
                    }
                });
            }
        });
        IBrowserService.Configure configure = new IBrowserService.Configure();
        // The custom client stops link navigation and SSL-error loads inside the embedded page.
        configure.setWebViewClient(new CustomWebViewClient());
        configure.setWebChromeClient(new WebChromeClient());
        business.setConfigure(configure);
        //最后触发跳转业务
        business.readyGo(url, 0, false);
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from following links, so the
     * loaded explanation page stays in place.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            //6.0以上执行
        }

        //处理ssl请求
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding, leaving that page blank.
            handler.cancel();
        }
    }

    /**
     * 退票
     */
    private void refundTicket() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_sn", order_sn);
        RefundTicketApi api = new RefundTicketApi(paramsMap);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Code 0 tells the order list to refresh and shows a "refund in progress" toast.
                // The detail refetch runs whether or not the request succeeded, so the screen
                // always shows the server's current state.
                if (bean.getCode() == 0) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_LIST));
                    ToastUtils.showToast("正在为您退票中，请耐心等待");
                }
                getOrderDetail();
            }

            @Override
            public void onError(ApiException error) {
                getOrderDetail();
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ordersn", order_sn);
        OrderCancelApi api = new OrderCancelApi(paramsMap);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only a code-0 success posts the list refresh, shows the toast and refetches the
                // details. Any other code or an error leaves the screen unchanged.
                if (bean.getCode() == 0) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_LIST));
                    ToastUtils.showToast("取消订单成功");
                    getOrderDetail();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void requestList() {

    }

}
