/*
 * Lets the user book tickets on one train for a chosen date: it shows the train's times and seat
 * types, collects passengers and a contact, prices the order and submits it. The train JSON and
 * the date arrive as intent extras; initData parses the train and starts the rate, notice and coin
 * requests, and initView fills the header and grids. Passenger choices arrive as CommonEvent
 * messages into mCheckedList. Each change to passengers, seat type, rate or the red-envelope box
 * recomputes the shared totalTicketPrice, feeForTechnicalServices and mOrderTatolAmount. Paying
 * goes through judgeIsCanPayNow, a reminder popup and createOrder, which opens the payment page.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.api.GetReserveCoinAmountApi;
import com.garbezo.xiaoba.life.component.api.HomeAssetsInfoApi;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.ReserveCoinAmountBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainNumberDetailsCheckedPassengerListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainNumberDetailsSeatTypeAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainOrderListInnerAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainRateListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainSeatTypeNameChooseListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainTimetableListAdapter;
import com.garbezo.xiaoba.life.train.api.CreateOrderApi;
import com.garbezo.xiaoba.life.train.api.HomeBottomNoticeApi;
import com.garbezo.xiaoba.life.train.api.QueryStopStationApi;
import com.garbezo.xiaoba.life.train.api.RateListApi;
import com.garbezo.xiaoba.life.train.beans.ActualPassengerBean;
import com.garbezo.xiaoba.life.train.beans.HomeBottomNoticeBean;
import com.garbezo.xiaoba.life.train.beans.OrderDetailBean;
import com.garbezo.xiaoba.life.train.beans.OrderListBean;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.beans.QueryStopStationBean;
import com.garbezo.xiaoba.life.train.beans.RateListBean;
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsActivityBinding;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainNumberDetailsActivity extends BaseActivity implements EventListener<CommonEvent> {
    /**
     * Set in onCreate by DataBindingUtil, before the subscription and requests are started. Every
     * event handler and request callback below writes to views through it, so it must exist before
     * any of them can run.
     */
    private TrainNumberDetailsActivityBinding mTrainNumberDetailsActivityBinding;
    /**
     * Parsed from mTrainDetails in initData. initView, createOrder, the timetable query and the
     * holding-seat popup all read train fields from it, so initData must run before any of them.
     */
    private ScheduleListBean.DataBean dataBean;
    /**
     * Parses mSelectedDate for the date labels. A date not in this pattern throws inside
     * initView's try block, which leaves the departure and arrival date labels unset.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); // 2019-10-13 形式
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日"); // 10月13日 10月14日 形式

    //------------- arguments
    String mTrainDetails;
    /**
     * mTrainDetails and mSelectedDate are filled from intent extras by the router injector during
     * autowire, which must have run before initData reads them. mSelectedDate is also sent
     * unchanged as the order date and as the timetable query date.
     */
    String mSelectedDate;
    //------------- arguments

    private int mSelectPosition = 0;
    /**
     * Every seat type of the train, sold-out ones included, taken from dataBean.getZw_data().
     * mSelectPosition indexes it and marks the seat type that the grid applies to all passengers
     * by default.
     */
    private List<ScheduleListBean.DataBean.ZwDataBean> seatTypelist;
    /**
     * Service-fee rates from getRateList. The list stays null until that response is parsed, which
     * is why feeOnTotalTicketPrice, getCoinMoney and createOrder check it for null or empty before
     * indexing.
     */
    private List<RateListBean.DataBean> rateList;
    /**
     * Index into rateList of the rate tapped in the technical-service grid. It starts at 0, so the
     * first rate applies until the user taps another one.
     */
    private int mRateListSelectedPosition = 0;
    /**
     * Row in mCheckedList whose seat-type name was tapped. The per-passenger seat popup writes its
     * choice into this row only.
     */
    private int mChangSeatTypePassengerIndex;
    /**
     * mNewSeatTypeName, mNewZwPrice and mNewZwCode hold the name, price string and code picked in
     * the per-passenger popup, and are copied onto a single passenger.
     */
    private String mNewSeatTypeName;
    private String mNewZwPrice;
    private String mNewZwCode;
    private String deduct_content;//抵扣列表底部文字描述
    /**
     * mSeatType, zwPrice and zwCode hold the name, price string and code of the seat type at
     * mSelectPosition. They are stamped onto every passenger when a picker result arrives or when
     * the grid selection changes.
     */
    private String mSeatType;
    private String zwPrice;
    private String zwCode;
    /**
     * Counts set by calculateAccompanyingChildrenAndAdultAmount from the current passengers.
     * Children are priced at half, and onClick refuses to pay when there are children but no
     * adult.
     */
    private int mAdultAmount = 0;
    private int mAccompanyingChildrenAmount = 0;

    /**
     * Shows mCheckedList and is created in initView. setRcPassenger skips the update if an event
     * arrives before the adapter exists.
     */
    private TrainNumberDetailsCheckedPassengerListAdapter mTrainNumberDetailsCheckedPassengerListAdapter;
    /**
     * SPUtils key under which mDataOriginalList is saved as JSON before the passenger picker
     * opens. onEvent reads it back when the picker's result event arrives.
     */
    private String TRAIN_DATA_ORIGINAL_LIST = "train_data_original_list";
    /**
     * Only the seat types whose num is not "0", offered in the per-passenger popup. It is filled
     * once in initView, so its positions can differ from those in seatTypelist.
     */
    private List<ScheduleListBean.DataBean.ZwDataBean> seatTypelistInChooseList = new ArrayList<>();
    /**
     * Passengers on the order, each with its own seat name, price and code. It backs the passenger
     * adapter and is the source for the ticket count, the totals, the pay check and createOrder.
     */
    private List<PassengerListBean.DataBean> mCheckedList = new ArrayList<>();
    /**
     * Replaced from preferences on every picker result and saved back before the next picker
     * launch. Deleting a passenger also removes that passenger's child entries here.
     */
    private List<PassengerListBean.DataBean> mDataOriginalList = new ArrayList<>();



    @Override
    protected int getLayoutRes() {
        return R.layout.train_number_details_activity;
    }

    @Override
    protected  void onCreateViewBefore(){
        // Fills mTrainDetails and mSelectedDate from the intent extras through the router's
        // injector for this class.
        UIRouterUtils.autowire(this);
    }

    /**
     * Handles the CommonEvent messages this activity subscribed to in onCreate. Each event type
     * has its own branch, and any other type is ignored.
     */
    @Override
    public void onEvent(CommonEvent event) {
        // The message is one passenger as JSON, and only its name and phone are used. Setting them
        // fires the contact text watchers, which in turn call judgeIsCanPayNow.
        if (event.getType() == EventType.TRAIN_CHOSSE_CONTACT_INFORMATION) { // 选择联系人
            PassengerListBean.DataBean chooseBean = JsonUtils.fromJson(event.getMessage(), PassengerListBean.DataBean.class);
            mTrainNumberDetailsActivityBinding.etPersonToContact.setText(chooseBean.getName());
            mTrainNumberDetailsActivityBinding.etContactNumber.setText(chooseBean.getPhone());
        } else if (event.getType() == EventType.TRAIN_CHOSSE_PASSENGERS) { // 选择乘车人结果
            // Reads back the list that onClick saved under TRAIN_DATA_ORIGINAL_LIST before the
            // picker opened. It replaces mDataOriginalList further down.
            List<PassengerListBean.DataBean> dataBy_TRAIN_DATA_ORIGINAL_LIST = JsonUtils.fromJsons(SPUtils.getInstance().getString(TRAIN_DATA_ORIGINAL_LIST), PassengerListBean.DataBean.class);
            // The message holds the whole new selection as a JSON list. It replaces mCheckedList
            // rather than adding to it.
            List<PassengerListBean.DataBean> resultList = JsonUtils.fromJsons(event.getMessage(), PassengerListBean.DataBean.class);
            if (resultList.size() > 0) {
                mTrainNumberDetailsActivityBinding.tvChoosePassenger.setText("添加/编辑乘车人");
                mTrainNumberDetailsActivityBinding.tvTicketNumber.setText("共" + resultList.size() + "张");
                calculateAccompanyingChildrenAndAdultAmount(resultList);
                // Everyone is priced at the grid seat type, and children at half. With a price of
                // 100, two adults and one child give 100*2 + 100/2*1 = 250.
                totalTicketPrice = Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) * mAdultAmount
                        + Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) / 2 * mAccompanyingChildrenAmount;
                mTrainNumberDetailsActivityBinding.tvTotalTicketPrice.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(totalTicketPrice));
                // getRate is a percentage: 250 at rate 5 gives a fee of 12.5 and an order total of
                // 262.5. Until the rate list response has arrived the fee is 0.
                feeForTechnicalServices = feeOnTotalTicketPrice();
                mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(feeForTechnicalServices));
                mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                // Every returned passenger gets the grid seat type, which overrides any seat
                // chosen per passenger before the picker was opened.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setSeat_type_name(mSeatType);
                    resultList.get(i).setPrice(zwPrice);
                    resultList.get(i).setZwCode(zwCode);
                }
                // The first passenger in the selection fills the contact name and phone, replacing
                // whatever was typed before.
                PassengerListBean.DataBean dataBean = resultList.get(0);
                mTrainNumberDetailsActivityBinding.etPersonToContact.setText(dataBean.getName());
                mTrainNumberDetailsActivityBinding.etContactNumber.setText(dataBean.getPhone());
            } else {
                // An empty selection zeroes every amount and resets the labels.
                setEmptyStatus();
            }
            // mCheckedList is swapped only after the totals above have been computed from
            // resultList, which holds the same entries.
            mCheckedList.clear();
            mCheckedList.addAll(resultList);
            mDataOriginalList.clear();
            mDataOriginalList.addAll(dataBy_TRAIN_DATA_ORIGINAL_LIST);
            setRcPassenger(resultList);
            // Recomputes the amount due, which may start a red-envelope request, and then rechecks
            // whether paying is allowed for the new passenger count.
            setTvBottomShouldPayAmount();
            judgeIsCanPayNow();
            Log.e("TAG", "onEvent: ");
        } else if (event.getType() == EventType.TRAIN_REFRESH_NUMBER_DETAILS_CHECKED_PASSENGER_LIST) { // 删除乘车人
            // Delete event: the message is the row index in mCheckedList as decimal text, read
            // before anything is removed.
            int chooseIndex = Integer.valueOf(event.getMessage());
            int id = mCheckedList.get(chooseIndex).getId();
            boolean isAccompanyingChildren = mCheckedList.get(chooseIndex).isAccompanyingChildren();
            // A child row removes only that row, plus the first child entry with the same id in
            // mDataOriginalList. An adult row removes every row with that id from mCheckedList,
            // including children added under it, and every child entry with that id from
            // mDataOriginalList.
            if (isAccompanyingChildren) {
                mCheckedList.remove(chooseIndex);
                Iterator<PassengerListBean.DataBean> iterator = mDataOriginalList.iterator();
                while (iterator.hasNext()) {
                    PassengerListBean.DataBean dataBean = iterator.next();
                    if (id == dataBean.getId() && dataBean.isAccompanyingChildren()) {
                        iterator.remove();
                        break;
                    }
                }
            } else {
                Iterator<PassengerListBean.DataBean> iterator = mCheckedList.iterator();
                while (iterator.hasNext()) {
                    int resultId = iterator.next().getId();
                    if (resultId == id) {
                        iterator.remove();
                    }
                }
                Iterator<PassengerListBean.DataBean> iterator1 = mDataOriginalList.iterator();
                while (iterator1.hasNext()) {
                    PassengerListBean.DataBean dataBean = iterator1.next();
                    if (id == dataBean.getId() && dataBean.isAccompanyingChildren()) {
                        iterator1.remove();
                    }
                }
            }
            // The list view is refreshed first. The totals are then either zeroed or repriced at
            // the grid seat type, in the same way as the selection branch.
            setRcPassenger(mCheckedList);
            if (mCheckedList.size() == 0) {
                setEmptyStatus();
            } else {
                calculateAccompanyingChildrenAndAdultAmount(mCheckedList);
                totalTicketPrice = Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) * mAdultAmount
                        + Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) / 2 * mAccompanyingChildrenAmount;
                mTrainNumberDetailsActivityBinding.tvTicketNumber.setText("共" + mCheckedList.size() + "张");
                mTrainNumberDetailsActivityBinding.tvTotalTicketPrice.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(totalTicketPrice));
                feeForTechnicalServices = feeOnTotalTicketPrice();
                mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(feeForTechnicalServices));
                mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                setTvBottomShouldPayAmount();
            }
            judgeIsCanPayNow();
        }else if(event.getType() == EventType.TRAIN_REFRESH_ORDER_DETAILS_ACTIVITY){ // 打开订单详情
            // Opens order details for train_order_sn. That field is only set by a successful
            // createOrder, so before an order exists it is null.
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", train_order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://train/order/details",bundle);
        } else if (EventType.TRAIN_CHECK_TAB_HOME == event.getType()) { // 关闭页面
           finish();
        }
    }

    /**
     * Resets all amounts and the summary labels to zero for an empty passenger list. The deduction
     * label is cleared only while the red-envelope box is checked, and the pay button is left to
     * judgeIsCanPayNow.
     */
    private void setEmptyStatus() {
        totalTicketPrice = 0.00;
        feeForTechnicalServices = 0.00;
        mRedEnvelopeDeductionAmount = 0.00;
        mOrderTatolAmount = 0.00;
        mTrainNumberDetailsActivityBinding.tvChoosePassenger.setText("选择乘车人");
        mTrainNumberDetailsActivityBinding.tvTicketNumber.setText("共0张");
        mTrainNumberDetailsActivityBinding.tvTotalTicketPrice.setText("\u00A50.00");
        mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A50.00");
        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A50");
        if (mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.isChecked()) {
            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
        }
    }

    /**
     * Counts passengers whose passenger_type is 2 as accompanying children and every other type as
     * an adult; types [1, 2, 1] give two adults and one child. Both counts are reset first, so
     * repeated calls don't accumulate.
     */
    private void calculateAccompanyingChildrenAndAdultAmount(List<PassengerListBean.DataBean> resultList) {
        mAccompanyingChildrenAmount = 0;
        mAdultAmount = 0;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getPassenger_type() == 2) {
                mAccompanyingChildrenAmount++;
            } else {
                mAdultAmount++;
            }
        }
    }

    /**
     * Pushes a passenger list to the adapter, doing nothing if initView has not created the
     * adapter yet.
     */
    private void setRcPassenger(List<PassengerListBean.DataBean> resultList) {
        if (mTrainNumberDetailsCheckedPassengerListAdapter != null) {
            mTrainNumberDetailsCheckedPassengerListAdapter.setList(resultList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * The order of these steps matters. The binding must exist before the subscription and the
     * requests started in initData can call back into views, and initData must set dataBean before
     * initView reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and switches it to dark mode.
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mTrainNumberDetailsActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_number_details_activity);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // 软键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        initView();
        initListener();
    }

    /**
     * Parses the train and fires three independent requests. Their callbacks can land in any
     * order; getRateList and getCoinMoney both set the red-envelope views, and whichever arrives
     * last decides what is shown.
     */
    private void initData() {
        dataBean = JsonUtils.fromJson(mTrainDetails, ScheduleListBean.DataBean.class);
        getRateList();
        getDeductContent();
        getCoinMoney();
    }

    /**
     * Fetches a notice and shows its deduct_content in tvDescribe when that text is non-empty. The
     * request is cached, with a cookie network time of 10*60 in the unit HttpUtils uses.
     */
    public void getDeductContent() {
        HomeBottomNoticeApi api = new HomeBottomNoticeApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        api.setCache(true);
        api.setCookieNetWorkTime(10 * 60);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // An empty data field only raises a toast, and tvDescribe keeps its visibility
                // from the layout.
                if (TextUtils.isEmpty(bean.getData())) {
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                HomeBottomNoticeBean homeBean = JsonUtils.fromJson(bean.getJson(), HomeBottomNoticeBean.class);
                if (null != homeBean.getData()) {
                    deduct_content = homeBean.getData().getDeduct_content();
                    if (!TextUtils.isEmpty(deduct_content)) {
                        mTrainNumberDetailsActivityBinding.tvDescribe.setVisibility(View.VISIBLE);
                        mTrainNumberDetailsActivityBinding.tvDescribe.setText(deduct_content);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Loads the balance for account type "1". It stores credits and coin, shows the coin that is
     * left, and turns red-envelope deduction off when the coin is 0 or less.
     */
    public void getCoinMoney() {
        Map<String, String> params = new HashMap<>();
        params.put("accountType", "1");
        HomeAssetsInfoApi api = new HomeAssetsInfoApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                MineAssetsInfoBean.DataBean data = bean.getDataAsBean(MineAssetsInfoBean.DataBean.class);
                mNowCredits = data.getNowCredits();
                mTrainNumberDetailsActivityBinding.tvRedEnvelopeSurplus.setText("(" + "红包剩余" + StringUtils.keepTwoDecimalPlaces(data.getNowCoin()) + ")");
                // The coin is rounded to two places through its text form before parsing. The
                // check below and setTvBottomShouldPayAmount therefore work on the rounded value.
                mAccountCoin = Double.parseDouble(StringUtils.keepTwoDecimalPlaces(data.getNowCoin()));
                if (mAccountCoin <= 0.00) {
                    isCanUseRedEnvelope = false;
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#666666"));
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("不可使用红包抵扣");
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.GONE);
                    mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.GONE);
                } else if (rateList == null || rateList.isEmpty() || rateList.get(mRateListSelectedPosition).getIs_deduct_coin() != -1) {
                    isCanUseRedEnvelope = true;
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#333333"));
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("红包抵扣");
                    mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.VISIBLE);
                    mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Fills the header from dataBean, picks the default seat type, and wires the passenger list
     * and seat-type grid. The seat types at mSelectPosition are read without checks, so zw_data
     * must hold at least one entry.
     */
    private void initView() {
        mTrainNumberDetailsActivityBinding.tvChoosePassenger.setText("选择乘车人");
        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
        // Pay starts with the unchecked background. judgeIsCanPayNow switches it once all of its
        // conditions hold.
        mTrainNumberDetailsActivityBinding.tvBottomPay.setBackgroundResource(R.drawable.train_tv_to_uncheck_order_bg);

        mTrainNumberDetailsActivityBinding.tvRecentTicketDepartureTime.setText(dataBean.getStartTime());
        mTrainNumberDetailsActivityBinding.tvRecentTicketPointOfOrigin.setText(dataBean.getFrom_station_name());
        mTrainNumberDetailsActivityBinding.tvRecentTicketTrainNumber.setText(dataBean.getTrainCode());
        // A run time starting with "0" is replaced by getRunTimeMinute plus the minutes suffix.
        // Any other run time text is shown as it is.
        if (dataBean.getRunTime().startsWith("0")) {
            mTrainNumberDetailsActivityBinding.tvRecentTicketElapsedTime.setText(dataBean.getRunTimeMinute() + "分");
        } else {
            mTrainNumberDetailsActivityBinding.tvRecentTicketElapsedTime.setText(dataBean.getRunTime());
        }
        mTrainNumberDetailsActivityBinding.tvRecentTicketTimeOfArrival.setText(dataBean.getArriveTime());
        mTrainNumberDetailsActivityBinding.tvRecentTicketTerminalPoint.setText(dataBean.getTo_station_name());
        // The departure label uses the selected date. The arrival label adds getArriveDays days to
        // it, so a date with 1 arrive day shows the next day's month and day. Any exception is
        // swallowed, and the labels stay unset.
        try {
            String day = JudgeWhatDayIsItToday.getResult(sdf1.parse(mSelectedDate).getTime());
            Date date = new Date(sdf1.parse(mSelectedDate).getTime());
            String downFormatDate = sdf2.format(date);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, dataBean.getArriveDays());
            String upDay = JudgeWhatDayIsItToday.getResult(calendar.getTime().getTime());
            String upFormatDate = sdf2.format(new Date(calendar.getTime().getTime()));
            judgeAndShow(day, downFormatDate, mTrainNumberDetailsActivityBinding.tvDepartureTime);
            judgeAndShow(upDay, upFormatDate, mTrainNumberDetailsActivityBinding.tvTimeOfArrival);
        } catch (Exception e) {
        }
        // The default is the first seat type whose num isn't "0". If every num is "0",
        // mSelectPosition stays 0, which is the first seat type.
        seatTypelist = dataBean.getZw_data();
        for (int i = 0; i < seatTypelist.size(); i++) {
            if(!"0".equals(seatTypelist.get(i).getNum())){
                mSelectPosition = i;
                break;
            }
        }

        // The popup list keeps only seat types whose num isn't "0", in their original order.
        for (int i = 0; i < seatTypelist.size(); i++) {
            if(!"0".equals(seatTypelist.get(i).getNum())){
                seatTypelistInChooseList.add(seatTypelist.get(i));
            }
        }


        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainNumberDetailsActivityBinding.rcPassenger);
        // Seat types go in a 4-column grid, and two 8dp dividers are added with the different
        // first arguments RecyclerViewDivider takes.
        RecyclerViewHelper.getInstance().initGridLayout(activity, mTrainNumberDetailsActivityBinding.rcSeatType, 4);
        mTrainNumberDetailsActivityBinding.rcSeatType.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(8f)));
        mTrainNumberDetailsActivityBinding.rcSeatType.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(8f)));

        mTrainNumberDetailsCheckedPassengerListAdapter = new TrainNumberDetailsCheckedPassengerListAdapter(activity, mCheckedList);
        // The default seat fields come from mSelectPosition. They are stamped onto passengers when
        // the picker result arrives.
        mSeatType = seatTypelist.get(mSelectPosition).getName();
        zwPrice = seatTypelist.get(mSelectPosition).getPrice();
        zwCode = seatTypelist.get(mSelectPosition).getZwCode();
        // Tapping a passenger's seat name remembers that row and opens the per-passenger seat
        // popup.
        mTrainNumberDetailsCheckedPassengerListAdapter.setClickListener(new TrainNumberDetailsCheckedPassengerListAdapter.onSeatTypeNameClickListener() {
            @Override
            public void onSeatTypeNameClick(int postion) {
                mChangSeatTypePassengerIndex = postion;
                showSeatTypeNameChoosePopWindow();
            }
        });
        mTrainNumberDetailsActivityBinding.rcPassenger.setAdapter(mTrainNumberDetailsCheckedPassengerListAdapter);
        // The grid shows every seat type, sold-out ones included, and starts with mSelectPosition
        // highlighted.
        TrainNumberDetailsSeatTypeAdapter trainNumberDetailsSeatTypeAdapter = new TrainNumberDetailsSeatTypeAdapter(activity, seatTypelist);
        trainNumberDetailsSeatTypeAdapter.setPosition(mSelectPosition);
        trainNumberDetailsSeatTypeAdapter.setListener(new TrainNumberDetailsSeatTypeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // A grid pick resets every passenger to that seat type, discarding per-passenger
                // choices. It reprices using the adult and child counts from the last calculation.
                mSelectPosition = postion;
                mSeatType = seatTypelist.get(mSelectPosition).getName();
                zwPrice = seatTypelist.get(mSelectPosition).getPrice();
                zwCode = seatTypelist.get(mSelectPosition).getZwCode();
                for (int i = 0; i < mCheckedList.size(); i++) {
                    mCheckedList.get(i).setSeat_type_name(mSeatType);
                    mCheckedList.get(i).setPrice(zwPrice);
                    mCheckedList.get(i).setZwCode(zwCode);
                }
                mTrainNumberDetailsCheckedPassengerListAdapter.notifyDataSetChanged();
                if (mCheckedList.size() > 0) {
                    // 随行儿童按半价计算
                    totalTicketPrice = Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) * mAdultAmount
                            + Double.parseDouble(seatTypelist.get(mSelectPosition).getPrice()) / 2 * mAccompanyingChildrenAmount;
                    mTrainNumberDetailsActivityBinding.tvTicketNumber.setText("共" + mCheckedList.size() + "张");
                    mTrainNumberDetailsActivityBinding.tvTotalTicketPrice.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(totalTicketPrice));
                    feeForTechnicalServices = feeOnTotalTicketPrice();
                    mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(feeForTechnicalServices));
                    mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                    setTvBottomShouldPayAmount();
                }
            }
        });
        mTrainNumberDetailsActivityBinding.rcSeatType.setAdapter(trainNumberDetailsSeatTypeAdapter);
        // The rate grid has two columns, and its adapter is set only when getRateList's response
        // arrives.
        RecyclerViewHelper.getInstance().initGridLayout(activity, mTrainNumberDetailsActivityBinding.rcTechnicalService, 2);
        mTrainNumberDetailsActivityBinding.rcTechnicalService.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(12f)));
        mTrainNumberDetailsActivityBinding.rcTechnicalService.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(12f)));

        // Both labels get a red asterisk. judgeIsCanPayNow requires the contact and the phone to
        // be non-blank.
        mTrainNumberDetailsActivityBinding.tv5.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>联系人</font>"));
        mTrainNumberDetailsActivityBinding.tv6.setText(Html.fromHtml("<font color='#FF5666'>*</font><font color='#333333'>联系号码</font>"));
    }

    /**
     * The seat popup currently open. The listeners inside it dismiss through this field, so it is
     * reassigned each time the popup opens.
     */
    private CommonPopupWindow seatTypeNameChoosewindow;

    /**
     * Shows a bottom popup listing seatTypelistInChooseList. A pick changes only the passenger at
     * mChangSeatTypePassengerIndex and then reprices the order from each passenger's own price.
     * The activity window is dimmed to alpha 0.4 while the popup shows.
     */
    private void showSeatTypeNameChoosePopWindow() {
        seatTypeNameChoosewindow = new CommonPopupWindow(this, R.layout.train_seat_type_name_choose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View inflate = getContentView();
                RecyclerView rc = inflate.findViewById(R.id.rc);
                TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
                RecyclerViewHelper.getInstance().initLinerLayout(TrainNumberDetailsActivity.this.activity, RecyclerViewHelper.VERTICAL, rc);
                TrainSeatTypeNameChooseListAdapter trainSeatTypeNameChooseListAdapter = new TrainSeatTypeNameChooseListAdapter(TrainNumberDetailsActivity.this.activity, seatTypelistInChooseList);
                trainSeatTypeNameChooseListAdapter.setListener(new TrainSeatTypeNameChooseListAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // The index comes from the filtered list, so the seat data is read from
                        // seatTypelistInChooseList and not from seatTypelist.
                        mNewSeatTypeName = seatTypelistInChooseList.get(postion).getName();
                        mNewZwPrice = seatTypelistInChooseList.get(postion).getPrice();
                        mNewZwCode = seatTypelistInChooseList.get(postion).getZwCode();
                        mCheckedList.get(mChangSeatTypePassengerIndex).setSeat_type_name(mNewSeatTypeName);
                        mCheckedList.get(mChangSeatTypePassengerIndex).setPrice(mNewZwPrice);
                        mCheckedList.get(mChangSeatTypePassengerIndex).setZwCode(mNewZwCode);
                        mTrainNumberDetailsCheckedPassengerListAdapter.notifyDataSetChanged();
                        // Sums each passenger's own price, with children at half: an adult at 100
                        // and a child at 80 give 100 + 40 = 140. The grid and picker branches
                        // instead price everyone at one seat type.
                        totalTicketPrice = 0.00;
                        for (PassengerListBean.DataBean passenger : mCheckedList) {
                            double price = Double.parseDouble(passenger.getPrice());
                            totalTicketPrice += passenger.getPassenger_type() == 2 ? price / 2 : price;
                        }
                        mTrainNumberDetailsActivityBinding.tvTotalTicketPrice.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(totalTicketPrice));
                        feeForTechnicalServices = feeOnTotalTicketPrice();
                        mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(feeForTechnicalServices));
                        mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                        setTvBottomShouldPayAmount();
                        seatTypeNameChoosewindow.getPopupWindow().dismiss();
                    }
                });
                rc.setAdapter(trainSeatTypeNameChooseListAdapter);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seatTypeNameChoosewindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Any dismissal, whether by cancel or by a pick, restores full alpha and clears
                // the dim flag set when the popup was shown.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = TrainNumberDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        TrainNumberDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        TrainNumberDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
        PopupWindow popupWindow = seatTypeNameChoosewindow.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.train_animAlpha);
        seatTypeNameChoosewindow.showAtLocation(mTrainNumberDetailsActivityBinding.rl, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup; the dismiss listener undoes this.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Appends the relative-day word that JudgeWhatDayIsItToday returns, but only for today,
     * tomorrow or the day after. Any other result shows just the formatted date.
     */
    private void judgeAndShow(String day, String downData, TextView textView) {
        if ("今天".equals(day) || "明天".equals(day) || "后天".equals(day)) {
            textView.setText(downData + " " + day);
        } else {
            textView.setText(downData);
        }
    }

    /**
     * Sends clicks on these views to onClick. tvBottomPay is not registered here; judgeIsCanPayNow
     * registers it once paying is allowed.
     */
    private void initListener() {
        mTrainNumberDetailsActivityBinding.ivBack.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.llTimetable.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.tvChoosePassenger.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.ivContactInformation.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.llInstructions.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.llRefundInstructions.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.tvAgreement.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.ivClearPersonToContact.setOnClickListener(this);
        mTrainNumberDetailsActivityBinding.ivClearContactNumber.setOnClickListener(this);


        // Toggling the box recomputes the amount due, and checking it with passengers present may
        // start a reserve-coin request.
        mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseRedEnvelope = isChecked;
                setTvBottomShouldPayAmount();
            }
        });
        // Each change to the agreement box rechecks the pay button, since agreement is one of its
        // conditions.
        mTrainNumberDetailsActivityBinding.cbIsAgreeToTheAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAgreeToTheAgreement = true;
                } else {
                    isAgreeToTheAgreement = false;
                }
                judgeIsCanPayNow();
            }
        });
        mTrainNumberDetailsActivityBinding.etPersonToContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty: it clears the flag and hides the
                // clear button.
                if (TextUtils.isEmpty(mTrainNumberDetailsActivityBinding.etPersonToContact.getText().toString().trim())) {
                    isEtPersonToContactSetText = false;
                    mTrainNumberDetailsActivityBinding.ivClearPersonToContact.setVisibility(View.GONE);
                } else {
                    isEtPersonToContactSetText = true;
                    mTrainNumberDetailsActivityBinding.ivClearPersonToContact.setVisibility(View.VISIBLE);
                }
                judgeIsCanPayNow();
            }
        });
        mTrainNumberDetailsActivityBinding.etContactNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone field uses the same rule: trimmed empty text clears
                // isEtContactNumberSetText and hides its clear button.
                if (TextUtils.isEmpty(mTrainNumberDetailsActivityBinding.etContactNumber.getText().toString().trim())) {
                    isEtContactNumberSetText = false;
                    mTrainNumberDetailsActivityBinding.ivClearContactNumber.setVisibility(View.GONE);
                } else {
                    isEtContactNumberSetText = true;
                    mTrainNumberDetailsActivityBinding.ivClearContactNumber.setVisibility(View.VISIBLE);
                }
                judgeIsCanPayNow();
            }
        });
    }

    /**
     * Enables pay only when there is at least one passenger, both contact fields hold non-blank
     * text and the agreement is checked. Otherwise pay is made unclickable, while the listener set
     * earlier stays attached.
     */
    private void judgeIsCanPayNow() {
        if (mCheckedList.size() > 0 && isEtContactNumberSetText && isEtPersonToContactSetText && isAgreeToTheAgreement) {
            mTrainNumberDetailsActivityBinding.tvBottomPay.setBackgroundResource(R.drawable.train_tv_to_check_order_bg);
            mTrainNumberDetailsActivityBinding.tvBottomPay.setClickable(true);
            mTrainNumberDetailsActivityBinding.tvBottomPay.setOnClickListener(this);
        } else {
            mTrainNumberDetailsActivityBinding.tvBottomPay.setBackgroundResource(R.drawable.train_tv_to_uncheck_order_bg);
            mTrainNumberDetailsActivityBinding.tvBottomPay.setClickable(false);
        }
    }

    /**
     * Loads the service-fee rates, sets the red-envelope views from the first rate, and attaches
     * the rate grid adapter with its click handling. A null parsed bean leaves rateList null and
     * the grid empty.
     */
    private void getRateList() {
        RateListApi api = new RateListApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                RateListBean rateListBean = JsonUtils.fromJson(bean.getJson(), RateListBean.class);
                if (rateListBean != null) {
                    rateList = rateListBean.getData();
                    // The first rate is the one selected by default, so its is_deduct_coin decides
                    // whether deduction is offered at first.
                    if (rateList.size() > 0) {
                        if (rateList.get(0).getIs_deduct_coin() == -1) {
                            isCanUseRedEnvelope = false;
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#666666"));
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("不可使用红包抵扣");
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.GONE);
                            mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.GONE);
                        } else {
                            isCanUseRedEnvelope = true;
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#333333"));
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("红包抵扣");
                            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.VISIBLE);
                            mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.VISIBLE);
                        }
                    }
                    TrainRateListAdapter trainRateListAdapter = new TrainRateListAdapter(activity, rateList);
                    trainRateListAdapter.setListener(new TrainRateListAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // A tap updates whether deduction is offered for that rate, and
                            // recomputes the fee when passengers exist: 400 at rate 3 gives 12.
                            // Unchecking the box fires its listener, which recomputes the amount
                            // due.
                            mRateListSelectedPosition = postion;
                            if (rateList.get(mRateListSelectedPosition).getIs_deduct_coin() == -1) {
                                isCanUseRedEnvelope = false;
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#666666"));
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("不可使用红包抵扣");
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.GONE);
                                mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setChecked(false);
                                mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.GONE);
                            } else {
                                isCanUseRedEnvelope = true;
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setTextColor(Color.parseColor("#333333"));
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeductionHead.setText("红包抵扣");
                                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setVisibility(View.VISIBLE);
                                mTrainNumberDetailsActivityBinding.cbIsUseRedEnvelope.setVisibility(View.VISIBLE);
                            }
                            if (mCheckedList.size() > 0) {
                                feeForTechnicalServices = totalTicketPrice * rateList.get(mRateListSelectedPosition).getRate() / 100;
                                mTrainNumberDetailsActivityBinding.tvFeeForTechnicalServices.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(feeForTechnicalServices));
                                mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                                setTvBottomShouldPayAmount();
                            }
                        }
                    });
                    mTrainNumberDetailsActivityBinding.rcTechnicalService.setAdapter(trainRateListAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The fee on totalTicketPrice at the rate selected in the grid, 0 until the rate list has
     * arrived.
     */
    private double feeOnTotalTicketPrice() {
        return rateList == null || rateList.isEmpty() ? 0.00
                : totalTicketPrice * rateList.get(mRateListSelectedPosition).getRate() / 100;
    }

    /**
     * Shows the amount due. Without the box or without passengers, it is ticket price plus fee,
     * shown grey when zero. Otherwise the server is asked for a deduction, except when credits
     * exceed 5000 and coin is below 100: credits 6000 with coin 50 gives 0, and credits 6000 with
     * coin 150 sends a request.
     */
    private void setTvBottomShouldPayAmount() {
         if (isUseRedEnvelope) {
            if (mCheckedList.size() > 0) {
                if (mNowCredits > 5000) {
                    if (mAccountCoin >= 100) {
                        getReserveCoinAmount();
                    } else {
                        mRedEnvelopeDeductionAmount = 0.00;
                        mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText(StringUtils.keepTwoDecimalPlaces(mRedEnvelopeDeductionAmount));
                        mOrderTatolAmount = mOrderTatolAmount - mRedEnvelopeDeductionAmount;
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#FF5666"));
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                    }
                } else {
                    getReserveCoinAmount();
                }
            } else {
                // With the box checked but no passengers, the total falls back to ticket price
                // plus fee, with no deduction and grey text.
                mRedEnvelopeDeductionAmount = 0.00;
                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
                mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
            }
        } else {
            mRedEnvelopeDeductionAmount = 0.00;
            mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
            mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
            // A zero total is shown grey, and any other total in the highlight colour.
            if (mOrderTatolAmount == 0) {
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
            } else {
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#FF5666"));
            }
            mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
        }
    }

    /**
     * Asks the server how much coin can be deducted from mOrderTatolAmount for a train order, then
     * shows that amount and subtracts it: 262.5 with a 10 deduction shows 252.50. An error or a
     * null bean resets to ticket price plus fee with no deduction.
     */
    private void getReserveCoinAmount() {
        HashMap<String, String> params = new HashMap<>();
        // The order amount is sent as the raw double text, such as 262.5, not as the two-place
        // text shown on screen.
        params.put("orderAmount", "" + mOrderTatolAmount);
        params.put("orderType", "third-train");
        GetReserveCoinAmountApi api = new GetReserveCoinAmountApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ReserveCoinAmountBean reserveCoinAmountBean = JsonUtils.fromJson(bean.getJson(), ReserveCoinAmountBean.class);
                // Only response code 0 is applied; any other code leaves the labels and amounts as
                // they were.
                if (bean.getCode() == 0) {
                    if (reserveCoinAmountBean != null) {
                        mRedEnvelopeDeductionAmount = reserveCoinAmountBean.getData().getReserveCoinAmount();
                        mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText(StringUtils.keepTwoDecimalPlaces(mRedEnvelopeDeductionAmount));
                        mOrderTatolAmount = mOrderTatolAmount - mRedEnvelopeDeductionAmount;
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#FF5666"));
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                    } else {
                        mRedEnvelopeDeductionAmount = 0.00;
                        mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
                        mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
                        mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mRedEnvelopeDeductionAmount = 0.00;
                mTrainNumberDetailsActivityBinding.tvRedEnvelopeDeduction.setText("0.00");
                mOrderTatolAmount = totalTicketPrice + feeForTechnicalServices;
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setTextColor(Color.parseColor("#999999"));
                mTrainNumberDetailsActivityBinding.tvBottomShouldPayAmount.setText("\u00A5" + StringUtils.keepTwoDecimalPlaces(mOrderTatolAmount));
            }
        });
    }

    /**
     * Handles the clicks registered in initListener and judgeIsCanPayNow. isFastDoubleClick drops
     * rapid repeat taps before any branch runs.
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
        } else if (id == R.id.ll_timetable) {
            // Asks for this train's stops on the selected date, and shows them in the timetable
            // popup.
            queryStopStation(dataBean.getFrom_station_name(), dataBean.getTo_station_name(), dataBean.getTrainCode());
        } else if (id == R.id.tv_choose_passenger) {
            // Saves mDataOriginalList for onEvent to restore, and hands the current selection to
            // the picker as JSON. The result comes back as a passenger-selection event.
            SPUtils.getInstance().put(TRAIN_DATA_ORIGINAL_LIST, JsonUtils.toJson(mDataOriginalList));
            Bundle bundleTrain = new Bundle();
            bundleTrain.putString("checked_passengers", JsonUtils.toJson(mCheckedList));
            UIRouterUtils.openRouterUri(activity, "xblife://train/choose/passenger/list", bundleTrain);
        } else if (id == R.id.iv_contact_information) {
            Bundle bundleTrainPassenger = new Bundle();
            // The flag marks for the passenger list that it was opened from this page.
            bundleTrainPassenger.putBoolean("is_from_train_number_details",true);
            UIRouterUtils.openRouterUri(activity, "xblife://train/passenger/list", bundleTrainPassenger);
        } else if (id == R.id.tv_bottom_pay) {
            // Children without any adult are refused; this is the only passenger-mix check made here.
            if (mAccompanyingChildrenAmount > 0 && mAdultAmount == 0) {
                ToastUtils.showToast("必须选择一位成人才可添加儿童");
            } else {
                // With the passenger mix accepted, the reminder popup must be confirmed before
                // createOrder runs.
                showReminder();
            }
        } else if (id == R.id.ll_instructions) {
            showInstructioDialog();
        } else if (id == R.id.ll_refund_instructions) {
            Bundle bundleTuiPiao = new Bundle();
            // The refund notes and the service agreement open in the in-app browser with the same
            // options; their page paths differ only in the number parameter.
            bundleTuiPiao.putString("url", ServerUrl.html5("cms-agreement/detail?number=tpsm&isApp=3"));
            bundleTuiPiao.putBoolean("change_title", false);
            bundleTuiPiao.putString("title_text", "销巴协议");
            bundleTuiPiao.putBoolean("show_title", true);
            bundleTuiPiao.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundleTuiPiao);
        } else if (id == R.id.tv_agreement) {
            Bundle bundleAgreement = new Bundle();
            bundleAgreement.putString("url", ServerUrl.html5("cms-agreement/detail?number=fwxy&isApp=3"));
            bundleAgreement.putBoolean("change_title", false);
            bundleAgreement.putString("title_text", "销巴协议");
            bundleAgreement.putBoolean("show_title", true);
            bundleAgreement.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundleAgreement);
        } else if (id == R.id.iv_clear_person_to_contact) {
            // Clearing the text also fires the text watcher, which clears the flag and rechecks
            // the pay button.
            mTrainNumberDetailsActivityBinding.etPersonToContact.setText("");
            mTrainNumberDetailsActivityBinding.ivClearPersonToContact.setVisibility(View.GONE);
        } else if (id == R.id.iv_clear_contact_number) {
            mTrainNumberDetailsActivityBinding.etContactNumber.setText("");
            mTrainNumberDetailsActivityBinding.ivClearContactNumber.setVisibility(View.GONE);
        }
    }

    /**
     * The reminder popup currently open; its close and confirm handlers dismiss through this
     * field.
     */
    private CommonPopupWindow reminderWindow;

    /**
     * A full-screen, centred popup showing two notices. Its confirm button starts createOrder and
     * dismisses right after the request starts; the close icon only dismisses.
     */
    private void showReminder() {
        reminderWindow = new CommonPopupWindow(this, R.layout.train_popup_common, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View inflate = getContentView();
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_wrap_content = inflate.findViewById(R.id.tv_wrap_content);
                TextView tv_entire = inflate.findViewById(R.id.tv_entire);
                ImageView iv_close = inflate.findViewById(R.id.iv_close);
                iv_close.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                tv_wrap_content.setVisibility(View.VISIBLE);
                tv_entire.setVisibility(View.VISIBLE);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reminderWindow.getPopupWindow().dismiss();
                    }
                });
                tv_title.setText("小巴提示");
                tv_wrap_content.setText("1、本平台暂不支持改签，如您有改签需求，可以退票后重新下单。\n" +
                        "2、若您在线下窗口或12306APP操作退票，将导致该笔订单无法赠送积分。");
                tv_entire.setText("我已知晓");
                tv_entire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createOrder();
                        reminderWindow.getPopupWindow().dismiss();
                    }
                });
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
                        WindowManager.LayoutParams lp = TrainNumberDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        TrainNumberDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        TrainNumberDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
        PopupWindow popupWindow = reminderWindow.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.train_animAlpha);
        reminderWindow.showAtLocation(mTrainNumberDetailsActivityBinding.rl, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Set from a successful createOrder response. It is read by the order-details event and by the
     * holding-seat popup.
     */
    private String train_order_sn;

    /**
     * Builds the order form from dataBean's train fields, the typed contact and phone, the
     * selected rate id, and one indexed group per row in mCheckedList. On success with data it
     * opens the payment page with the returned amounts; errors are ignored.
     */
    private void createOrder() {
        List<ActualPassengerBean> resultList = new ArrayList<>();
        // is_follow_child is 1 for passenger_type 2 and -1 for every other type. Each passenger
        // keeps its own price and seat code.
        for (int i = 0; i < mCheckedList.size(); i++) {
            //乘车人id 是否随行儿童 价格 座位类型code
            resultList.add(new ActualPassengerBean(
                    mCheckedList.get(i).getId(),
                    mCheckedList.get(i).getPassenger_type() == 2 ? 1 : -1,
                    mCheckedList.get(i).getPrice(),
                    mCheckedList.get(i).getZwCode())
            );
        }
        Map<String, String> params = new HashMap<>();
        params.put("trainCode", dataBean.getTrainCode()); //车次
        params.put("trainNumber", dataBean.getTrainNumber()); //车次号
        params.put("from_station_code", dataBean.getFrom_station_code());//出发站code
        params.put("from_station_name", dataBean.getFrom_station_name());//出发站名称
        params.put("to_station_code", dataBean.getTo_station_code());//到达站code
        params.put("to_station_name", dataBean.getTo_station_name());//到达站名称
        params.put("date", mSelectedDate);//出发日期
        params.put("contact", mTrainNumberDetailsActivityBinding.etPersonToContact.getText().toString().trim());
        params.put("phone", mTrainNumberDetailsActivityBinding.etContactNumber.getText().toString().trim());
        params.put("deduct_coin", "0");//消耗的红包
        params.put("deduct_balance", "0");
        // The id sent is that of the rate currently selected in the grid, empty until the rate list
        // has arrived.
        params.put("rate_id", rateList == null || rateList.isEmpty() ? "" : "" + rateList.get(mRateListSelectedPosition).getId());//手续费比率的id
        params.put("startTime", dataBean.getStartTime());//出发时间
        params.put("arriveTime", dataBean.getArriveTime());//结束时间
        params.put("runTime", dataBean.getRunTime());//途经时间
        params.put("runTimeMinute", "" + dataBean.getRunTimeMinute());//途经时间分钟
        params.put("client", "10"); // 写死10
        params.put("arriveDays", "" + dataBean.getArriveDays());//到达日期天数
        // Keys use bracket indexes; the second passenger's seat code goes under
        // passenger[1][zwCode].
        for (int i = 0; i < resultList.size(); i++) {
            params.put("passenger[" + i + "][id]", "" + resultList.get(i).getId());
            params.put("passenger[" + i + "][is_follow_child]", "" + resultList.get(i).getIs_follow_child());
            params.put("passenger[" + i + "][price]", resultList.get(i).getPrice());
            params.put("passenger[" + i + "][zwCode]", resultList.get(i).getZwCode());
        }
        CreateOrderApi api = new CreateOrderApi(params);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OrderDetailBean orderDetailBean = JsonUtils.fromJson(bean.getJson(), OrderDetailBean.class);
                if (orderDetailBean != null && orderDetailBean.getData() != null) {
                    // The train order number is kept for the later order-details event. The
                    // payment page gets the separate order_sn field from the same response.
                    isCloseKeyBack = true;
                    train_order_sn = orderDetailBean.getData().getTrain_order_sn();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderType", "train_ticket");
                    mBundle.putString("pay_money", String.valueOf(orderDetailBean.getData().getPay_money()));
                    mBundle.putString("order_amount", String.valueOf(orderDetailBean.getData().getOrder_money()));
                    mBundle.putString("order_sn", orderDetailBean.getData().getOrder_sn());
                    mBundle.putString("where_from", "TRAIN_ORDER_DETAILS_ACTIVITY");
                    UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", mBundle);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Amounts shown with the ¥ sign, kept as boxed Doubles that start at 0 and are rewritten by
     * each repricing path.
     */
    private Double totalTicketPrice = 0.000;//总票价
    private Double feeForTechnicalServices = 0.000;//服务费
    private Double mAccountCoin = 0.000;//剩余红包
    private Double mNowCredits = 0.000;//剩余积分
    private Double mRedEnvelopeDeductionAmount = 0.000;//红包抵扣的金额
    private Double mOrderTatolAmount = 0.000;//(服务费+总票价)减去抵扣的金额
    /**
     * isUseRedEnvelope mirrors the checkbox. The agreement flag and the two contact flags feed
     * judgeIsCanPayNow.
     */
    private boolean isUseRedEnvelope = false;//是否使用红包抵扣
    private boolean isCanUseRedEnvelope = true;//是否可以使用红包抵扣
    private boolean isAgreeToTheAgreement = false;//是否同意协议
    private boolean isEtPersonToContactSetText = false;//联系人edittext是否输入了文字
    private boolean isEtContactNumberSetText = false;//联系号码edittext是否输入了文字
    private boolean isCloseKeyBack = false;//是否关闭

    /**
     * Shows a dialog with the route, the departure text and the passenger names, then fills a
     * progress bar over 5 seconds in 1-second ticks. When the timer finishes, it opens order
     * details for train_order_sn, dismisses the dialog and finishes the activity.
     */
    private void showOccupiedSeatPopWindow() {
        Window window = DialogFactory.getInstance().createDialog(R.layout.train_popup_holding_seat,
                activity, 0.9, 1.0, false);
        TextView tv_confirm = window.findViewById(R.id.tv_confirm);
        RecyclerView rc_person_name = window.findViewById(R.id.rc_person_name);
        TextView tv_train_number = window.findViewById(R.id.tv_train_number);
        TextView tv_departure_time = window.findViewById(R.id.tv_departure_time);
        TextView tv_progress = window.findViewById(R.id.tv_progress);
        ProgressBar progressbar = window.findViewById(R.id.progressbar);

        tv_train_number.setText(dataBean.getFrom_station_name() + "-" + dataBean.getTo_station_name() + " " + dataBean.getTrainCode());
        // If the date fails to parse, day stays empty and the label shows no relative-day word.
        String day = "";
        try {
            day = JudgeWhatDayIsItToday.getResult(sdf1.parse(mSelectedDate).getTime());
        } catch (Exception e) {

        }
        // Same relative-day rule as judgeAndShow, but applied to the raw selected date plus the
        // start time.
        if ("今天".equals(day) || "明天".equals(day) || "后天".equals(day)) {
            tv_departure_time.setText(mSelectedDate + " " + day + " " + dataBean.getStartTime() + "发车");
        } else {
            tv_departure_time.setText(mSelectedDate + " " + dataBean.getStartTime() + "发车");
        }

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, rc_person_name);
        List<OrderListBean.DataBean.ListBean.OrderPassengerBean> list = new ArrayList<>();
        for (int i = 0; i < mCheckedList.size(); i++) {
            list.add(new OrderListBean.DataBean.ListBean.OrderPassengerBean(mCheckedList.get(i).getName()));
        }
        TrainOrderListInnerAdapter trainOrderListInnerAdapter = new TrainOrderListInnerAdapter(activity, list);
        trainOrderListInnerAdapter.setFromTrainNumberDetail(true);
        rc_person_name.setAdapter(trainOrderListInnerAdapter);
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the elapsed share of 5000 ms: with 3000 ms left it shows (int)(100 -
                // 60) = 40%.
                tv_progress.setText((int) (100 - millisUntilFinished / (float) 5000 * 100) + "%");
                progressbar.setProgress((int) (100 - millisUntilFinished / (float) 5000 * 100), true);
            }

            @Override
            public void onFinish() {
                tv_progress.setText("100%");
                progressbar.setProgress(100);
                Bundle bundle1 = new Bundle();
                bundle1.putString("order_sn", train_order_sn);
                UIRouterUtils.openRouterUri(activity, "xblife://train/order/details", bundle1);
                DialogFactory.getInstance().dismissDialog();
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the instruction dialog; its confirm button closes it through DialogFactory.
     */
    private void showInstructioDialog() {
        Window window = DialogFactory.getInstance().createDialog(R.layout.train_instruction_dialog, activity, 0.9, 1.0, true);
        TextView tv_confirm = window.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Requests the stop list for trainCode on mSelectedDate, and passes the station names through
     * to the popup for highlighting. A null bean toasts a query failure, an empty list toasts no
     * data, and errors are ignored.
     */
    private void queryStopStation(String from_station_name, String to_station_name, String trainCode) {
        Map<String, String> params = new HashMap<>();
        params.put("date", mSelectedDate);
        params.put("trainCode", trainCode);
        QueryStopStationApi api = new QueryStopStationApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                QueryStopStationBean stopStationBean = JsonUtils.fromJson(bean.getJson(), QueryStopStationBean.class);
                if (stopStationBean != null) {
                    if (stopStationBean.getData() != null && stopStationBean.getData().size() > 0) {
                        showPopWindow(from_station_name, to_station_name, trainCode, stopStationBean.getData());
                    } else {
                        ToastUtils.showToast("未查询到相关数据");
                    }
                } else {
                    ToastUtils.showToast("查询失败");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The timetable popup currently open; its close icon dismisses through this field.
     */
    private CommonPopupWindow window;

    /**
     * Bottom popup listing every stop of the train, dimming the activity until it is dismissed.
     */
    private void showPopWindow(String from_station_name, String to_station_name, String trainCode,
                               List<QueryStopStationBean.DataBean> dataList) {
        window = new CommonPopupWindow(this, R.layout.train_popup_timetable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {

                // fromIndex and toIndex are the last stops whose names match the trip's origin and
                // destination, or 0 when none matches. Stops A, B, C, D on a trip from B to D give
                // 1 and 3.
                int fromIndex = 0;
                int toIndex = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getStationName().equals(from_station_name)) {
                        fromIndex = i;
                    }
                    if (dataList.get(i).getStationName().equals(to_station_name)) {
                        toIndex = i;
                    }
                }
                View inflate = getContentView();
                TextView tv_train_number = inflate.findViewById(R.id.tv_train_number);
                tv_train_number.setText(trainCode + " 时刻表");
                ImageView iv_close = inflate.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrainNumberDetailsActivity.this.window.getPopupWindow().dismiss();
                    }
                });
                RecyclerView rc = inflate.findViewById(R.id.rc);
                RecyclerViewHelper.getInstance().initLinerLayout(TrainNumberDetailsActivity.this.activity, RecyclerViewHelper.VERTICAL, rc);
                TrainTimetableListAdapter trainTimetableListAdapter = new TrainTimetableListAdapter(TrainNumberDetailsActivity.this.activity, fromIndex, toIndex, dataList);
                rc.setAdapter(trainTimetableListAdapter);
                // Finds the destination's index the same way as toIndex, so the list scrolls near
                // the arrival stop.
                int willScrollTo = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (to_station_name.equals(dataList.get(i).getStationName())) {
                        willScrollTo = i;
                    }
                }
                if (willScrollTo != -1) {
                    rc.smoothScrollToPosition(willScrollTo);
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
                        WindowManager.LayoutParams lp = TrainNumberDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        TrainNumberDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        TrainNumberDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
        PopupWindow popupWindow = window.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.train_animAlpha);
        window.showAtLocation(mTrainNumberDetailsActivityBinding.rl, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the timetable; the dismiss listener restores alpha 1 and clears
        // the flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
