/*
 * Shows one train-ticket order: it loads the order by the number passed in the Intent, then
 * renders a status-dependent header and price block, a payment countdown, the passenger list and a
 * stop-station timetable popup. It also offers copy, cancel, pay, feedback and refund actions.
 * Every load goes through initData, whose success callback stores the parsed response in
 * orderDetailBean and calls initView. The pay, timetable and refund triggers that read that bean
 * are wired only inside initView, after a load has succeeded. Pull-to-refresh, the countdown
 * ending, a refund reply and a refresh CommonEvent all rerun initData. A refund takes two steps:
 * the dialog stores the passenger id in ticketReturnID, then an ImagesUploadEvent carrying the
 * picked image path sends the request.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainOrderDetailPassengerListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainTimetableListAdapter;
import com.garbezo.xiaoba.life.train.api.CancelOrderApi;
import com.garbezo.xiaoba.life.train.api.OrderDetailApi;
import com.garbezo.xiaoba.life.train.api.QueryStopStationApi;
import com.garbezo.xiaoba.life.train.api.RefundTicketApi;
import com.garbezo.xiaoba.life.train.beans.OrderDetailBean;
import com.garbezo.xiaoba.life.train.beans.QueryStopStationBean;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderDetailsActivityBinding;
import com.garbezo.xiaoba.life.train.utils.Base64Convert;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.train.utils.DoubleNumericalCalculation;
import com.garbezo.xiaoba.life.train.utils.FileUtil;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainOrderDetailsActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Set by the generated autowire class from the "from_where" Intent extra; it is
     * package-private so that class can assign it directly.
     */
    String mFromWhere;
    /**
     * Set from the "order_sn" Intent extra by the autowire call in onCreateViewBefore; initData
     * sends it as "train_order_sn", so it has to be present before the first load.
     */
    String mOrderSn;
    private TrainOrderDetailsActivityBinding mTrainOrderDetailsActivityBinding;
    /**
     * Latest parsed order response, replaced on each successful initData; initView, onClick, the
     * refund dialog and queryStopStation all read it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Countdown for the pending-payment deadline; endTime cancels any earlier instance before
     * making a new one, and onDestroy cancels it so ticks stop writing to this screen's views.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Passenger id chosen in the refund dialog, held until uploadListener receives the picked
     * image and passes both to refundTicket.
     */
    private int ticketReturnID;
    /**
     * Parses train_date, which holds only a date, to midnight of that day; initView and the refund
     * dialog both use it.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats a date as month and day with Chinese markers for the departure and arrival labels.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
    /**
     * Parses full timestamps: depart_time, arrival_date and the not-pay-cancel deadline.
     */
    private SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Held in a field so the close button created inside the popup's own initView can reach the
     * popup and dismiss it.
     */
    private CommonPopupWindow window;
    /**
     * Order number that is shown, copied and sent when cancelling; initView takes it from
     * master_train_order_sn, so it stays null until the first load succeeds.
     */
    private String master_train_order_sn;

    @Override
    protected void onCreateViewBefore() {
        // Fills mFromWhere and mOrderSn from the Intent through the generated autowire class.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_order_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image-upload results drive the refund request; this listener is removed again in
        // onDestroy.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        // Sets up the image picker that execute later opens for the refund photo.
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Receives refresh and tab-home CommonEvents in onEvent; removed in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // The binding has to exist before initData and initListener run, because both write to its
        // views.
        mTrainOrderDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_order_details_activity);

        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this screen's lifecycle state through a static field on TrainMainActivity;
        // onDestroy sets it back to "not_exist".
        TrainMainActivity.trainOrderDetailsActivityStatus = "on_resume";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrainMainActivity.trainOrderDetailsActivityStatus = "not_exist";
        // Both event subscriptions are removed here, so events arriving after destruction no
        // longer reach this activity or its views.
        EventManager.getInstance().unsubscribe(uploadListener);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("lifecycle: " + resultCode);
        // With no data Intent nothing is forwarded, and the request-code branch below is skipped
        // as well.
        if (data == null) {
            return;
        }
        // Forwarded before any request-code check, so the image service sees every result that
        // carries data.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
        // For request code 100 with RESULT_OK, the returned Uri is decoded into a bitmap and
        // logged; an IOException is printed and leaves the bitmap null.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri imageUri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        LogUtils.d("lifecycle: " + bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // A refresh event reloads the order and a tab-home event closes this screen; any other
        // event type is ignored.
        if (event.getType() == EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY) {
            initData();
        } else if (EventType.TRAIN_CHECK_TAB_HOME == event.getType()) {
            finish();
        }
    }

    /**
     * Posts the order number with a wrapped progress indicator. On success the JSON is parsed into
     * orderDetailBean and the screen is redrawn; onError is empty, so a failed reload leaves the
     * last render on screen.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("train_order_sn", mOrderSn);
        OrderDetailApi orderDetailApi = new OrderDetailApi(map);
        orderDetailApi.setShowProgress(true);
        orderDetailApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, orderDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                orderDetailBean = JsonUtils.fromJson(t.getJson(), OrderDetailBean.class);
                initView();
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Redraws the whole screen from orderDetailBean in three stages. First it resets the shared
     * rows to defaults, then one status branch adjusts them, then it fills the trip, dates,
     * passengers and prices that every status shows. A null bean or null data returns at once and
     * keeps the previous render.
     */
    private void initView() {
        if (orderDetailBean == null) {
            return;
        }
        if (orderDetailBean.getData() == null) {
            return;
        }
        int status = orderDetailBean.getData().getStatus();
        int is_after_sales = orderDetailBean.getData().getIs_after_sales();
        master_train_order_sn = orderDetailBean.getData().getMaster_train_order_sn();
        // Both rows start hidden: only status 80 shows the failure reason again, and only statuses
        // 5, 40, 50 and 80 show the description row again.
        mTrainOrderDetailsActivityBinding.tvSeatOccupationFailureReason.setVisibility(View.GONE);
        mTrainOrderDetailsActivityBinding.rlDescribeChangedByOrderStatus.setVisibility(View.GONE);
        // The returned-balance row appears only for a positive refunded amount, which is printed
        // as its plain numeric string.
        if (orderDetailBean.getData().getRefunded_amount() > 0) {
            mTrainOrderDetailsActivityBinding.rlDeductBalanceReturned.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvDeductBalanceReturned.setText(String.valueOf(orderDetailBean.getData().getRefunded_amount()));
        }
        // The coin and balance deduction rows show only for values above zero; the refund branch
        // of status 90 hides both again.
        if (orderDetailBean.getData().getDeduct_coin() <= 0.0) {
            mTrainOrderDetailsActivityBinding.rlRedEnvelopeDeduction.setVisibility(View.GONE);
        } else {
            mTrainOrderDetailsActivityBinding.rlRedEnvelopeDeduction.setVisibility(View.VISIBLE);
        }
        if (orderDetailBean.getData().getDeduct_balance() <= 0.0) {
            mTrainOrderDetailsActivityBinding.rlDeductBalance.setVisibility(View.GONE);
        } else {
            mTrainOrderDetailsActivityBinding.rlDeductBalance.setVisibility(View.VISIBLE);
        }
        // The price block defaults to visible; statuses 5 and 80 hide it.
        mTrainOrderDetailsActivityBinding.llAboutPrice.setVisibility(View.VISIBLE);

        // 占座中
        if (status == 5) {
            // While the seat is being taken, the screen asks the user to pull down to refresh and
            // hides the price block.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("占座中");
            mTrainOrderDetailsActivityBinding.rlDescribeChangedByOrderStatus.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.llAboutPrice.setVisibility(View.GONE);
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setText("请下拉刷新订单状态");
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setTextColor(Color.parseColor("#B78100"));
        } else if (status == 10) { // 占座成功
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("占座成功");
        } else if (status == 15) { // 待支付
            // Pending payment shows the cancel button, pay bar and countdown, routes cancel and
            // pay clicks to onClick, shows the amount due and starts the timer to the
            // not-pay-cancel deadline.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("待支付");
            setToBePaidStatusView(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvCancelOrder.setOnClickListener(this);
            mTrainOrderDetailsActivityBinding.tvBottomShouldPayAmount.setText("¥" + orderDetailBean.getData().getPay_money());
            mTrainOrderDetailsActivityBinding.tvBottomPay.setOnClickListener(this);
            endTime(orderDetailBean.getData().getNot_pay_cancel_time());
        } else if (status == 20) { // 已支付
            // Paid, cancelled and closed statuses hide the pending-payment views, because a status
            // can change between reloads.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("已支付");
            setToBePaidStatusView(View.GONE);
        } else if (status == 30) { // 出票失败
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("出票失败");
            setToBePaidStatusView(View.GONE);
            // After a ticket failure, the actual payment and pay time are still shown.
            mTrainOrderDetailsActivityBinding.rlActualPayment.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvActualPayment.setText("¥" + orderDetailBean.getData().getPay_money());
            mTrainOrderDetailsActivityBinding.rlPayTime.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvPayTime.setText(orderDetailBean.getData().getPay_time());
        } else if (status == 40) { // 购票成功
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("购票成功");
            setToBePaidStatusView(View.GONE);
            mTrainOrderDetailsActivityBinding.rlDescribeChangedByOrderStatus.setVisibility(View.VISIBLE);
            // The return-credits time is shown first, then replaced by a red after-sales notice
            // when is_after_sales is 1.
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setText(orderDetailBean.getData().getReturn_credits_time());
            if (is_after_sales == 1) {
                mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setText("有退票");
                mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setTextColor(Color.parseColor("#FF5666"));
            }
            mTrainOrderDetailsActivityBinding.rlActualPayment.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvActualPayment.setText("¥" + orderDetailBean.getData().getPay_money());
            mTrainOrderDetailsActivityBinding.rlPayTime.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvPayTime.setText(orderDetailBean.getData().getPay_time());
        } else if (status == 50) { // 积分结算
            // Status 50 reuses the purchase-success headline and adds a green note that credits
            // have been settled.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("购票成功");
            setToBePaidStatusView(View.GONE);
            mTrainOrderDetailsActivityBinding.rlDescribeChangedByOrderStatus.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setText("积分已结算，请到积分明细查看详情。");
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setTextColor(Color.parseColor("#00CBA3"));
            mTrainOrderDetailsActivityBinding.rlActualPayment.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvActualPayment.setText("¥" + orderDetailBean.getData().getPay_money());
            mTrainOrderDetailsActivityBinding.rlPayTime.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvPayTime.setText(orderDetailBean.getData().getPay_time());
        } else if (status == 70) { // 订单取消
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("订单取消");
            setToBePaidStatusView(View.GONE);
        } else if (status == 80) { // 占座失败
            // Seat failure shows the server's fail_message in the description row, plus the
            // failure-reason label, and hides the price block.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("占座失败");
            mTrainOrderDetailsActivityBinding.tvSeatOccupationFailureReason.setVisibility(View.VISIBLE);
            setToBePaidStatusView(View.GONE);
            mTrainOrderDetailsActivityBinding.rlDescribeChangedByOrderStatus.setVisibility(View.VISIBLE);
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.
                    setText(orderDetailBean.getData().getFail_message());
            mTrainOrderDetailsActivityBinding.tvDescribeChangedByOrderStatus.setTextColor(Color.parseColor("#B78100"));
            mTrainOrderDetailsActivityBinding.llAboutPrice.setVisibility(View.GONE);
        } else if (status == 90) { // 订单关闭
            // A closed order branches on is_after_sales: -1 shows payment and pay time as for a
            // paid order; any other value turns the price block into a refund breakdown.
            mTrainOrderDetailsActivityBinding.tvOrderStatus.setText("已关闭");
            setToBePaidStatusView(View.GONE);
            // 正常取消  未退款
            if (is_after_sales == -1) {
                mTrainOrderDetailsActivityBinding.rlActualPayment.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.tvActualPayment.setText("¥" + orderDetailBean.getData().getPay_money());
                mTrainOrderDetailsActivityBinding.rlPayTime.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.tvPayTime.setText(orderDetailBean.getData().getPay_time());
            } else {
                // 退款详情
                mTrainOrderDetailsActivityBinding.tvPriceType.setText("退款详情");
                // In the refund breakdown both refund-instruction views open the instructions page
                // through onClick. The deduction rows give way to should-be-returned rows, and the
                // service-fee row gives way to the refundable-fee row.
                mTrainOrderDetailsActivityBinding.ivRefundInstructions.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.tvRefundInstructions.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.rlRedEnvelopeDeduction.setVisibility(View.GONE);
                mTrainOrderDetailsActivityBinding.rlDeductBalance.setVisibility(View.GONE);
                mTrainOrderDetailsActivityBinding.ivRefundInstructions.setOnClickListener(this);
                mTrainOrderDetailsActivityBinding.tvRefundInstructions.setOnClickListener(this);
                mTrainOrderDetailsActivityBinding.rlFeeForTechnicalServices.setVisibility(View.GONE);
                mTrainOrderDetailsActivityBinding.rlRefundableTechnicalServiceFee.setVisibility(View.VISIBLE);
                // The returned coin and balance rows appear only when the matching deduction was
                // above zero, but their texts are set either way.
                if (orderDetailBean.getData().getDeduct_coin() > 0) {
                    mTrainOrderDetailsActivityBinding.rlRedEnvelopesShouldBeReturned.setVisibility(View.VISIBLE);
                }
                if (orderDetailBean.getData().getDeduct_balance() > 0) {
                    mTrainOrderDetailsActivityBinding.rlDeductBalanceShouldBeReturned.setVisibility(View.VISIBLE);
                }
                mTrainOrderDetailsActivityBinding.rlTotalRefund.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.tvRefundableTechnicalServiceFee.setText("¥" + orderDetailBean.getData().getService_money());
                mTrainOrderDetailsActivityBinding.tvRedEnvelopesShouldBeReturned.setText("" + orderDetailBean.getData().getDeduct_coin());
                mTrainOrderDetailsActivityBinding.tvDeductBalanceShouldBeReturned.setText("¥" + orderDetailBean.getData().getDeduct_balance());
                List<OrderDetailBean.DataBean.RefundBean> refund = orderDetailBean.getData().getRefund();
                // Starts at 0.0 and adds each entry's refund_money with
                // DoubleNumericalCalculation.add; for example, entries 12.5 and 30.0 give "¥42.5",
                // and an empty list shows "¥0.0".
                double totalRefundMoney = 0.0d;
                for (int i = 0; i < refund.size(); i++) {
                    totalRefundMoney = DoubleNumericalCalculation.add(totalRefundMoney, refund.get(i).getRefund_money());
                }
                mTrainOrderDetailsActivityBinding.tvTotalRefund.setText("¥" + totalRefundMoney);

                mTrainOrderDetailsActivityBinding.rlPayTime.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.tvPayTime.setText(orderDetailBean.getData().getPay_time());
            }
        }
        // Shown for every status, using the master order number read at the top of this method.
        mTrainOrderDetailsActivityBinding.tvOrderNumber.setText("订单编号：" + master_train_order_sn);

        mTrainOrderDetailsActivityBinding.tvRecentTicketDepartureTime.setText(orderDetailBean.getData().getOrder_car().getStart_time());
        mTrainOrderDetailsActivityBinding.tvRecentTicketPointOfOrigin.setText(orderDetailBean.getData().getOrder_car().getFrom_station_name());
        mTrainOrderDetailsActivityBinding.tvRecentTicketTrainNumber.setText(orderDetailBean.getData().getOrder_car().getTrain_code());
        // A run_time that begins with "0" is shown as run_time_minutes plus the minutes suffix;
        // for example, 45 minutes reads "45分". Any other run_time is shown as it is.
        if (orderDetailBean.getData().getOrder_car().getRun_time().startsWith("0")) {
            mTrainOrderDetailsActivityBinding.tvRecentTicketElapsedTime.setText(orderDetailBean.getData().getOrder_car().getRun_time_minutes() + "分");
        } else {
            mTrainOrderDetailsActivityBinding.tvRecentTicketElapsedTime.setText(orderDetailBean.getData().getOrder_car().getRun_time());
        }
        mTrainOrderDetailsActivityBinding.tvRecentTicketTimeOfArrival.setText(orderDetailBean.getData().getOrder_car().getArrival_time());
        mTrainOrderDetailsActivityBinding.tvRecentTicketTerminalPoint.setText(orderDetailBean.getData().getOrder_car().getTo_station_name());

        // Any parse failure in this block is logged and skips the timetable link and both date
        // labels; the passenger and price sections below still render.
        try {
            // yyyy-MM-dd
            String train_date = orderDetailBean.getData().getOrder_car().getTrain_date();
            // yyyy-MM-dd HH:mm:ss
            String depart_time = orderDetailBean.getData().getDepart_time();
            // aTime is midnight of the train date, used for day labels; bTime is the exact
            // departure instant, used to decide whether the timetable opens.
            long aTime = sdf1.parse(train_date).getTime();
            long bTime = sdf3.parse(depart_time).getTime();
            long now = new Date().getTime();
            // The timetable arrow and its click are enabled only when departure is now or later.
            if (bTime > now || bTime == now) {
                mTrainOrderDetailsActivityBinding.rlArrow.setVisibility(View.VISIBLE);
                mTrainOrderDetailsActivityBinding.llTimetable.setOnClickListener(this);
            }
            // Day label relative to today for the departure date; judgeAndShow appends it only for
            // today, tomorrow or the day after.
            String resultA = JudgeWhatDayIsItToday.getResult(aTime);
            Date departureTime = new Date(aTime);
            String departTimeStr = sdf2.format(departureTime);
            // Arrival uses the same labelling, but its date is parsed with the full timestamp
            // format.
            String resultB = JudgeWhatDayIsItToday.getResult(sdf3.parse(orderDetailBean.getData().getOrder_car().getArrival_date()).getTime());
            String arrivalTimeStr = sdf2.format(new Date(sdf3.parse(orderDetailBean.getData().getOrder_car().getArrival_date()).getTime()));
            judgeAndShow(resultA, departTimeStr, mTrainOrderDetailsActivityBinding.tvDepartureTime);
            judgeAndShow(resultB, arrivalTimeStr, mTrainOrderDetailsActivityBinding.tvTimeOfArrival);

        } catch (Exception e) {
            Log.e("tustusr", "initView: " + e.toString() + "::" + e.getMessage());
        }

        // A new adapter is built on each render. It gets the status, the after-sales flag and the
        // departure time, and its item click opens the refund dialog with the clicked passenger
        // and the id the adapter reports.
        List<OrderDetailBean.DataBean.OrderPassengerBean> list = orderDetailBean.getData().getOrder_passenger();
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainOrderDetailsActivityBinding.rc);
        TrainOrderDetailPassengerListAdapter adapter = new TrainOrderDetailPassengerListAdapter(activity, list);
        adapter.setStatus(status, is_after_sales);
        adapter.setTrainDate(orderDetailBean.getData().getDepart_time());
        adapter.setListener(new TrainOrderDetailPassengerListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion, int id) {
                // list is the same list given to the adapter, so the reported position indexes it
                // directly.
                showRefundTicketDialog(list.get(postion), id);
            }
        });
        mTrainOrderDetailsActivityBinding.rc.setAdapter(adapter);
        // Any passenger of type 3 shows the student-notice row; the loop stops at the first match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPassenger_type() == 3) {
                mTrainOrderDetailsActivityBinding.rlAboutStudentNotice.setVisibility(View.VISIBLE);
                break;
            }
        }

        // These price texts are filled for every status, including those where the price block is
        // hidden.
        mTrainOrderDetailsActivityBinding.tvTotalTicketPrice.setText("¥" + orderDetailBean.getData().getTicket_money());
        mTrainOrderDetailsActivityBinding.tvFeeForTechnicalServices.setText("¥" + orderDetailBean.getData().getService_money());
        mTrainOrderDetailsActivityBinding.tvRedEnvelopeDeduction.setText("" + orderDetailBean.getData().getDeduct_coin());
        mTrainOrderDetailsActivityBinding.tvDeductBalance.setText("¥" + orderDetailBean.getData().getDeduct_balance());
    }

    /**
     * Shows or hides the cancel button, pay bar and countdown together; the argument is a View
     * visibility constant, not an order status.
     */
    private void setToBePaidStatusView(int status) {
        mTrainOrderDetailsActivityBinding.tvCancelOrder.setVisibility(status);
        mTrainOrderDetailsActivityBinding.rlBottomPay.setVisibility(status);
        mTrainOrderDetailsActivityBinding.rlCountDown.setVisibility(status);
    }

    /**
     * Counts down to a deadline parsed with sdf3. An empty string does nothing. An unparsable one
     * leaves endTime at 0, so allTime is negative and the label shows "00:00:00".
     */
    private void endTime(String countdown_expiry_time) {
        if (!TextUtils.isEmpty(countdown_expiry_time)) {
            long endTime = 0;
            try {
                endTime = sdf3.parse(countdown_expiry_time).getTime();
            } catch (Exception exception) {
            }
            long currentTime = System.currentTimeMillis();
            long allTime = endTime - currentTime;
            // Cancels any earlier timer first, so repeated renders, such as pull-to-refresh on a
            // pending order, never leave two timers writing the same label.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            if (allTime > 0) {
                // Ticks every 1000 ms until allTime has passed.
                myCountDownTimer = new MyCountDownTimer(allTime, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            // Example: 125000 ms left gives minute 125000 % 3600000 / 60000 = 2
                            // and second 125000 % 60000 / 1000 = 5; since the second is below 10,
                            // a 0 is inserted, giving "2分05秒".
                            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                            long hour = (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                            long minute = (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
                            long second = (millisUntilFinished % (60 * 1000) / 1000);
                            if (second < 10) {
                                mTrainOrderDetailsActivityBinding.tvCountDown.setText(minute + "分" + 0 + second + "秒");
                            } else {
                                mTrainOrderDetailsActivityBinding.tvCountDown.setText(minute + "分" + second + "秒");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the order is reloaded, so the server's new status replaces the
                        // pending-payment view.
                        mTrainOrderDetailsActivityBinding.tvCountDown.setText("00:00:00");
                        initData();
                    }
                });
                myCountDownTimer.start();
            } else {
                // Deadline already passed: zeros are shown and no timer is started.
                mTrainOrderDetailsActivityBinding.tvCountDown.setText("00:00:00");
            }
        }
    }

    /**
     * Sends a refund request for one passenger with the picked image encoded as Base64. Quick
     * repeated calls are dropped. The file at path is decoded, scaled by FileUtil.imageZoom and
     * encoded by Base64Convert. Code 0 shows a toast and reloads; any error also reloads the
     * order.
     */
    private void refundTicket(int ticketReturnID, String path) {
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        String base64 = Base64Convert.bitmapToBase64(FileUtil.imageZoom(BitmapFactory.decodeFile(path, getBitmapOption())), 100);
        Map<String, String> map = new HashMap<>();
        // The passenger id is sent as a string, together with the encoded photo.
        map.put("passenger_id", "" + ticketReturnID);
        map.put("photo", base64);
        RefundTicketApi refundTicketApi = new RefundTicketApi(map);
        refundTicketApi.setUseProgressWrapStyle(true);
        refundTicketApi.setShowProgress(true);
        HttpUtils.doHttp(activity, refundTicketApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                if (t.getCode() == 0) {
                    ToastUtils.showToast("退票申请已发出");
                    initData();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                initData();
            }
        });
    }

    /**
     * Decode options for the refund image: a fresh Options with inPurgeable set, built after a
     * System.gc request.
     */
    private BitmapFactory.Options getBitmapOption() {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        return options;
    }

    /**
     * Builds the refund confirmation dialog for one passenger: route and train code, train date
     * with a relative-day word only for today through the day after tomorrow, and the passenger
     * name. Confirming stores the id and opens the image picker; the request itself waits for the
     * upload event.
     */
    private void showRefundTicketDialog(OrderDetailBean.DataBean.OrderPassengerBean orderPassengerBean, int ticketReturnID) {
        Window dialog = DialogFactory.getInstance().createDialog(R.layout.train_popup_refund_ticket, activity, 0.9, 1.0, true);
        TextView tvRefundInstructions = dialog.findViewById(R.id.tv_refund_instructions);
        TextView tvTrainNumber = dialog.findViewById(R.id.tv_train_number);
        TextView tvDepartureTime = dialog.findViewById(R.id.tv_departure_time);
        TextView tvPersonName = dialog.findViewById(R.id.tv_person_name);
        TextView tvThinkAgain = dialog.findViewById(R.id.tv_think_again);
        TextView tvToFund = dialog.findViewById(R.id.tv_to_fund);

        tvTrainNumber.setText(
                orderDetailBean.getData().getOrder_car().getFrom_station_name() + "-" + orderDetailBean.getData().getOrder_car().getTo_station_name() +
                        " " + orderDetailBean.getData().getOrder_car().getTrain_code());
        String result = "";
        try {
            // A parse failure leaves result empty, so the date is shown without a day word.
            result = JudgeWhatDayIsItToday.getResult(sdf1.parse(orderDetailBean.getData().getOrder_car().getTrain_date()).getTime());
        } catch (Exception exception) {
        }
        if ("今天".equals(result) || "明天".equals(result) || "后天".equals(result)) {
            tvDepartureTime.setText(orderDetailBean.getData().getOrder_car().getTrain_date() + " " + result + " " + orderDetailBean.getData().getOrder_car().getStart_time() + "发车");
        } else {
            tvDepartureTime.setText(orderDetailBean.getData().getOrder_car().getTrain_date() + " " + orderDetailBean.getData().getOrder_car().getStart_time() + "发车");
        }
        tvPersonName.setText(orderPassengerBean.getPassenger_name());
        tvRefundInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRefundInstruction();
            }
        });
        tvThinkAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        tvToFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in the field because the refund is sent later from uploadListener, not from
                // this click.
                TrainOrderDetailsActivity.this.ticketReturnID = ticketReturnID;
                TrainOrderDetailsActivity.this.execute(v);
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Hides the soft keyboard and opens the image selection dialog with a new ImageView as its
     * target; the chosen image comes back as an ImagesUploadEvent.
     */
    private void execute(View view) {

        KeyboardUtils.hideSoftInput(this);
        ImageView iv = new ImageView(activity);
        ImageServiceUtils.showSelectImageDialog(activity, 1, iv, "user", "-train-tui-kuan", 5);

    }

    /**
     * Only upload events of type 142 start a refund; the event's url is passed to refundTicket as
     * the file path it decodes, together with the id stored earlier.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent imagesUploadEvent) {
            if (142 == imagesUploadEvent.getType()) {
                MyLogUtils.e("信息", imagesUploadEvent.getUrl());
                refundTicket(ticketReturnID, imagesUploadEvent.getUrl());
            }
        }
    };

    /**
     * Opens the refund-instructions page through the in-app browser route with a fixed title and a
     * visible title bar, without a token or title changes.
     */
    private void checkRefundInstruction() {
        Bundle bundle = new Bundle();
        bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=tpsm&isApp=3"));
        bundle.putBoolean("change_title", false);
        bundle.putString("title_text", "销巴协议");
        bundle.putBoolean("show_title", true);
        bundle.putBoolean("need_token", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
    }

    /**
     * Appends the day word only for today, tomorrow or the day after; any other result, including
     * an empty one, shows the date alone.
     */
    private void judgeAndShow(String result, String timeOrDate, TextView textView) {
        if ("今天".equals(result) || "明天".equals(result) || "后天".equals(result)) {
            textView.setText(timeOrDate + " " + result);
        } else {
            textView.setText(timeOrDate);
        }
    }

    /**
     * Wires the controls that work without order data; the pay, cancel, timetable and
     * refund-instruction clicks are wired in initView once the order is known.
     */
    private void initListener() {
        mTrainOrderDetailsActivityBinding.ivBack.setOnClickListener(this);
        mTrainOrderDetailsActivityBinding.tvCopy.setOnClickListener(this);
        mTrainOrderDetailsActivityBinding.smartRefreshLayout.setEnableLoadMore(false);
        mTrainOrderDetailsActivityBinding.smartRefreshLayout.setEnableRefresh(true);
        mTrainOrderDetailsActivityBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes at once, because initData shows its own progress
                // while it loads.
                mTrainOrderDetailsActivityBinding.smartRefreshLayout.finishRefresh();
                initData();
            }
        });
        mTrainOrderDetailsActivityBinding.tvFeedback.setOnClickListener(this);
    }

    /**
     * One dispatcher for every view that has this activity as its listener. The base class sees
     * each click first, then rapid repeat clicks on a view are ignored.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_copy) {
            // Copies the master order number, which is null until a load succeeds; the toast
            // reports whether ClipboardUtils managed the copy.
            boolean b = ClipboardUtils.copyText(activity, master_train_order_sn);
            if (b) {
                ToastUtils.showToast("复制成功");
            } else {
                ToastUtils.showToast("复制失败");
            }
        } else if (id == R.id.ll_timetable) {
            // The timetable uses the loaded trip's stations and train code.
            queryStopStation(orderDetailBean.getData().getOrder_car().getFrom_station_name(),
                    orderDetailBean.getData().getOrder_car().getTo_station_name(),
                    orderDetailBean.getData().getOrder_car().getTrain_code());
        } else if (id == R.id.iv_refund_instructions) {
            checkRefundInstruction();
        } else if (id == R.id.tv_refund_instructions) {
            checkRefundInstruction();
        } else if (id == R.id.tv_feedback) {
            Bundle bundle = new Bundle();
            bundle.putInt("module_type", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        } else if (id == R.id.tv_cancel_order) {
            showCancelDialog();
        } else if (id == R.id.tv_bottom_pay) {
            // Pay sends the amount due, the order amount and the order_sn to the shared payment
            // screen as strings, tagged with this screen as the origin.
            Bundle bundleRouter = new Bundle();
            bundleRouter.putString("orderType", "train_ticket");
            bundleRouter.putString("pay_money", String.valueOf(orderDetailBean.getData().getPay_money()));
            bundleRouter.putString("order_amount", String.valueOf(orderDetailBean.getData().getOrder_money()));
            bundleRouter.putString("order_sn", orderDetailBean.getData().getOrder_sn());
            bundleRouter.putString("where_from", "TRAIN_ORDER_DETAILS_ACTIVITY");
            UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundleRouter);
        }
    }

    /**
     * Asks the user to confirm cancelling. The dialog's onCancel callback posts the cancel request
     * by master order number and closes this screen when the server returns code 0; onConfirm does
     * nothing.
     */
    private void showCancelDialog() {
        CommonTipsDialog.show(activity)
                .setTitle("")
                .setLinearLayoutVisble()
                .setLeftButtonText("狠心取消")
                .setRightButtonText("我再想想")
                .setDialogContent("您确定要取消订单吗？")
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg, Color.parseColor("#00CBA3"))
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onCancel() {
                        Map<String, String> map = new HashMap<>();
                        map.put("train_order_sn", master_train_order_sn);
                        CancelOrderApi cancelOrderApi = new CancelOrderApi(map);
                        cancelOrderApi.setUseProgressWrapStyle(true);
                        cancelOrderApi.setShowProgress(true);
                        HttpUtils.doHttp(activity, cancelOrderApi, new HttpUtils.Callback() {
                            @Override
                            public void onSuccess(CommonBean t) {
                                if (t.getCode() == 0) {
                                    ToastUtils.showToast("订单取消成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {
                            }
                        });
                    }

                    @Override
                    public void onConfirm() {

                    }
                })
                .contentCenter();
    }

    /**
     * Looks up stop stations by train date and code. Non-empty data opens the popup, while a null
     * parse or empty data shows a toast; errors are silent. The station names are only passed
     * through to the popup.
     */
    private void queryStopStation(String fromStationName, String toStationName, String trainCode) {
        Map<String, String> map = new HashMap<>();
        map.put("date", orderDetailBean.getData().getOrder_car().getTrain_date());
        map.put("trainCode", trainCode);
        QueryStopStationApi queryStopStationApi = new QueryStopStationApi(map);
        queryStopStationApi.setUseProgressWrapStyle(true);
        queryStopStationApi.setShowProgress(true);
        HttpUtils.doHttp(activity, queryStopStationApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                QueryStopStationBean queryStopStationBean = JsonUtils.fromJson(t.getJson(), QueryStopStationBean.class);
                if (queryStopStationBean != null) {
                    if (queryStopStationBean.getData() != null && queryStopStationBean.getData().size() > 0) {
                        showPopWindow(fromStationName, toStationName, trainCode, queryStopStationBean.getData());
                    } else {
                        ToastUtils.showToast("未查询到相关数据");
                    }
                } else {
                    ToastUtils.showToast("查询失败");
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Shows the timetable popup at the bottom and dims the activity window to alpha 0.4; the
     * popup's dismiss listener sets alpha back to 1 and clears the dim.
     */
    private void showPopWindow(String fromStationName, String toStationName, String trainCode, List<QueryStopStationBean.DataBean> dataList) {


        window = new CommonPopupWindow(this, R.layout.train_popup_timetable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                // Finds the boarding and arrival rows by exact station name and passes both to the
                // adapter. A repeated name keeps its last match, and a name that is not found
                // leaves 0.
                int start = 0;
                int terminal = 0;
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getStationName().equals(fromStationName)) {
                        start = j;
                    }
                    if (dataList.get(j).getStationName().equals(toStationName)) {
                        terminal = j;
                    }
                }
                View view = getContentView();
                TextView tvTrainNumber = view.findViewById(R.id.tv_train_number);
                ImageView ivClose = view.findViewById(R.id.iv_close);
                tvTrainNumber.setText(trainCode + " 时刻表");
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.getPopupWindow().dismiss();
                    }
                });
                RecyclerView rc = view.findViewById(R.id.rc);
                RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, rc);
                TrainTimetableListAdapter adapter = new TrainTimetableListAdapter(activity, start, terminal, dataList);
                rc.setAdapter(adapter);
                // 获取要定位的位置
                int pos = 0;
                // Uses the last row matching the arrival station, or 0 if none matches; for
                // example, arrival at index 7 scrolls until row 7 is visible.
                for (int i = 0; i < dataList.size(); i++) {
                    if (toStationName.equals(dataList.get(i).getStationName())) {
                        pos = i;
                    }
                }
                if (pos != -1) {
                    // 跳转到指定位置，但不会对齐到顶部
                    rc.smoothScrollToPosition(pos);
                }
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dim applied after showAtLocation, however the popup is
                        // dismissed, including by the close button.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
        // The animation style is set before the popup is shown.
        window.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        window.showAtLocation(mTrainOrderDetailsActivityBinding.ll, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup; the dismiss listener in initWindow reverses both the
        // alpha and the flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
