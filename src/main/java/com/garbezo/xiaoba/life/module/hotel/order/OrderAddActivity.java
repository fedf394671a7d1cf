/*
 * Drives the hotel booking form: it reads the hotel, stay dates and chosen rate plan from the
 * launching intent, then lets the user pick a room count, a latest arrival time, the guests, a
 * contact and an optional invoice. onCreate builds the views and fills them from the intent, and
 * each onResume rebuilds the arrival-time options unless the hour is unchanged. Submitting runs
 * doSubmitCheck, then doCustomerCheck, then a confirm dialog, then doParamsCheck and
 * doOrderCreate, which opens the payment screen with the new order id. Several values are written
 * to views and read back from their text or tag at submit time, so the view formats and the
 * parsing must stay in step.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.dialog.MultiTextDialog;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderDeliveryBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.NightlyRatesBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RatePlansBean;
import com.garbezo.xiaoba.life.module.hotel.person.PersonInfoBean;
import com.garbezo.xiaoba.life.module.hotel.person.PersonListActivity;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BankCardEditText;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店预订填单界面
 */
public class OrderAddActivity extends BaseActivity
    implements View.OnClickListener,
               CompoundButton.OnCheckedChangeListener,
               RadioGroup.OnCheckedChangeListener {
    /**
     * Sent by showPersonPicker and matched in onActivityResult, so the guest names are only
     * applied for this request.
     */
    private static final int REQUEST_PICK_PERSON = 1;    //请求： 选择入住人
    /**
     * Guest names are joined with this character in onActivityResult and split on it again in
     * doCustomerCheck and doParamsCheck. A name that contains it would therefore be counted as two
     * guests.
     */
    private static final String PERSON_DIVIDER = "，";    //入住人分隔符 (全角逗号)

    private String hotelId;
    private String hotelName;
    private String hotelAddress;
    private String hotelPhone;
    /**
     * Both stay dates are parsed with the pattern yyyy-MM-dd in initTimeLimitData and
     * doSubmitCheck, so the intent must supply them in that form.
     */
    private String arrivalDate;         //入住日期：yyyy-MM-dd
    private String departureDate;
    private String roomName;
    private RatePlansBean ratePlans;
    private TextView hotelNameView;     //酒店名称
    private TextView tagsView;          //标签： 大床房\t现付\t保证\t即时确认\t今日特价
    private TextView roomNumberView;    //房间数： 2间
    private TextView timeLimitView;     //最晚到店时间： 23:26
    private TextView timeLimitStartView;//最早到店时间： 23:26
    private TextView personNameView;    //联系人姓名
    private TextView personPhoneView;   //联系人手机号
    private TextView personChooserView; //多个入住人，以全角逗号分隔
    private TextView dateStartView;     //入住日期： 05月08日
    private TextView dateEndView;       //离店日期： 05月09日
    private TextView dateTotalView;     //入住晚数： 共10晚
    private TextView priceSingleView;   //每晚价格： 365
    private TextView priceTotalView;    //总价格：   ¥ 1000
    /**
     * Holds the picker entries for the latest arrival time. initTimeLimitData clears and refills
     * it, and showTimeLimitPicker finds the current choice by matching the shown text against it.
     */
    private ArrayList<String> timeData = new ArrayList<>(); //最晚到店时间数组
    /**
     * The rate plan's bookable count. Zero from the intent is replaced by 1, and
     * showRoomNumberPicker offers at most 5 rooms even when this is larger.
     */
    private int amount = 1;             //商品的可定数量
    /**
     * A per-room figure: changePrice multiplies it by roomNumber and keeps the result as the tag
     * of priceTotalView, which doParamsCheck sends as TotalPrice.
     */
    private double totalPrice = 0;       //总价（非折扣价）
    /**
     * Multiplied by roomNumber in changePrice to give the shown total. That shown text is later
     * sent as realPrice.
     */
    private double realPrice = 0;        //每房间折扣价格
    /**
     * Set to the picker index plus one. doCustomerCheck requires it to equal the number of chosen
     * guests.
     */
    private int roomNumber = 1;          //预定房间数目：1间
    private CheckBox invoiceCheckBox;
    private PatternEditText personalNameView;
    /**
     * Zero means the arrival-time list was never built, so the first onResume always builds it.
     */
    private long currentTimeMillis = 0;  //时间戳，每次界面可见时检测是否是同一个小时

    /**
     * initViews must run before initData, because initData writes into the views that initViews
     * looks up.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order_add);
        initViews();
        initData();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.top_bar_title)).setText("酒店预订");
        hotelNameView = (TextView) findViewById(R.id.hotel_order_add_name);
        tagsView = (TextView) findViewById(R.id.hotel_order_add_tags);

            findViewById(R.id.hotel_order_add_room_number_container).setOnClickListener(this);
            findViewById(R.id.hotel_order_add_time_limit_container).setOnClickListener(this);
            findViewById(R.id.hotel_order_add_person_hint).setOnClickListener(this);
            findViewById(R.id.hotel_order_add_submit).setOnClickListener(this);

        roomNumberView = (TextView) findViewById(R.id.hotel_order_add_room_number);
        timeLimitView = (TextView) findViewById(R.id.hotel_order_add_time_limit);
        timeLimitStartView = (TextView) findViewById(R.id.hotel_order_add_time_limit_start);

        personNameView = (TextView) findViewById(R.id.hotel_order_add_person_name);
        personPhoneView = (TextView) findViewById(R.id.hotel_order_add_person_phone);
        personChooserView = (TextView) findViewById(R.id.hotel_order_add_person_chooser);
        personChooserView.setOnClickListener(this);

        dateStartView = (TextView) findViewById(R.id.hotel_order_add_date_start);
        dateEndView = (TextView) findViewById(R.id.hotel_order_add_date_end);
        dateTotalView = (TextView) findViewById(R.id.hotel_order_add_date_total);
        priceSingleView = (TextView) findViewById(R.id.hotel_order_add_price_single);
        priceTotalView = (TextView) findViewById(R.id.hotel_order_add_price_total);

        //invoice
        invoiceCheckBox = (CheckBox) findViewById(R.id.apply_invoice_check);
        // The checkbox and the radio group both report to this activity. Java picks between the
        // two onCheckedChanged overloads by parameter type.
        invoiceCheckBox.setOnCheckedChangeListener(this);
        RadioGroup invoiceTypeView = (RadioGroup) findViewById(R.id.apply_invoice_type_check);
        invoiceTypeView.setOnCheckedChangeListener(this);
        personalNameView = (PatternEditText) findViewById(R.id.apply_invoice_personal_name);
        // Limits the personal invoice name to Latin letters in either case, CJK ideographs in the
        // given range, and the two middle-dot characters.
        personalNameView.setRegex("[a-zA-Z\u4E00-\u9FA5•·]+");
    }

    /**
     * The caller must put "ratePlans" in the intent, because its getters are called at once.
     * Missing string extras stay null and are later sent as they are.
     */
    private void initData() {
        Intent intent = getIntent();
        hotelId = intent.getStringExtra("hotelId");
        hotelName = intent.getStringExtra("hotelName");
        hotelAddress = intent.getStringExtra("hotelAddress");
        hotelPhone = intent.getStringExtra("hotelPhone");
        arrivalDate = intent.getStringExtra("arrivalDate");
        departureDate = intent.getStringExtra("departureDate");

        roomName = intent.getStringExtra("roomName");
        ratePlans = (RatePlansBean) intent.getSerializableExtra("ratePlans");
        amount = intent.getIntExtra("amount", 1);
        // Normalizing zero to one means the room picker always has at least the entry for one
        // room.
        if (amount == 0) amount = 1;

        hotelNameView.setText(hotelName);
        // Both rates arrive as strings and are converted here, so changePrice can do arithmetic on
        // them.
        totalPrice = StringUtils.strToDouble(ratePlans.getTotalRate());
        realPrice = StringUtils.strToDouble(ratePlans.getRealPrice());

        priceSingleView.setText(StringUtils.formatBalanceKeep2(realPrice));
        String ratePlanName = ratePlans.getRatePlanName();

        //标签
        ArrayList<String> tags = new ArrayList<>();
        tags.add(roomName);
        tags.add(ratePlanName);
        if (ratePlans.isInstantConfirmation()) tags.add("即时确认");
        if (ratePlans.isIsLastMinuteSale()) tags.add("今日特价");
        tagsView.setText(StringUtils.implode(tags, "\t"));

        // Uses the same "N间" format as the room picker entries, so showRoomNumberPicker can find
        // the current choice with indexOf.
        roomNumberView.setText(String.format("%s间", roomNumber));

        // Besides clearing the guests, this fills the total price view, which changeInvoiceState
        // reads.
        changePersonInput();
        // The contact phone starts as the logged-in user's phone and can be edited before
        // submitting.
        personPhoneView.setText(Constants.getUserPhone());  //默认，使用登录手机号
    }

    @Override protected void onResume() {
        super.onResume();
        // Coming back from the guest list also triggers onResume. Within the same hour the method
        // returns early, which keeps the user's chosen arrival time.
        initTimeLimitData();
    }

    /**
     * Handles the invoice checkbox. When it is ticked, the radio handler is called directly with
     * the current type, so the matching sub-form shows even if the radio selection did not change.
     * If personal is not checked, company is assumed.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View invoiceContainer = findViewById(R.id.apply_invoice_container);
        if (isChecked) {
            invoiceContainer.setVisibility(View.VISIBLE);

            int checkId = R.id.apply_invoice_personal_check;
            if (!((RadioButton) findViewById(R.id.apply_invoice_personal_check)).isChecked()) {
                checkId = R.id.apply_invoice_company_check;
            }

            onCheckedChanged((RadioGroup) findViewById(R.id.apply_invoice_type_check), checkId);
        } else {
            invoiceContainer.setVisibility(View.GONE);
        }

        // Called in both branches, so the hint switches between the amount text and the plain "需要"
        // prompt.
        changeInvoiceState();
    }

    /**
     * Reads the price text already shown. That is why changePrice calls this after it sets
     * priceTotalView.
     */
    private void changeInvoiceState() {
        TextView invoiceCheckHintView = (TextView) findViewById(R.id.apply_invoice_check_hint);
        if (invoiceCheckBox.isChecked()) {
            String priceStr = priceTotalView.getText().toString();
            // Highlights the price part of "开票金额: ¥ …" in red, while the rest of the line turns
            // black.
            invoiceCheckHintView.setText(StringUtils.getHighLightText("开票金额: " + priceStr,
                priceStr, UIUtils.getColor(R.color.TextColorRed)));
            invoiceCheckHintView.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
        } else {
            invoiceCheckHintView.setText("需要");
            invoiceCheckHintView.setTextColor(
                UIUtils.getColor(R.color.TextColorRed));
        }
    }

    /**
     * Any id other than the company button shows the personal fields, so exactly one sub-form is
     * visible.
     */
    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        View personalContainer = findViewById(R.id.apply_invoice_personal_container);
        View companyContainer = findViewById(R.id.apply_invoice_company_container);
        if (checkedId == R.id.apply_invoice_company_check) {
            personalContainer.setVisibility(View.GONE);
            companyContainer.setVisibility(View.VISIBLE);
        } else {
            personalContainer.setVisibility(View.VISIBLE);
            companyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches clicks on the five views registered in initViews.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_order_add_room_number_container:    //请选择房间数
                showRoomNumberPicker();
                break;
            case R.id.hotel_order_add_time_limit_container:     //请选择最晚到店时间
                showTimeLimitPicker();
                break;
            case R.id.hotel_order_add_person_hint:
                MultiTextDialog.create(activity)
                        .setText("入住人填写说明", "1.预定国内酒店需要提供入住人姓名，改姓名需与入住人所持证件完全一致；\n2.中文姓名中不能包含英文字母。")
                        .show();
                break;
            case R.id.hotel_order_add_person_chooser:
                showPersonPicker();
                break;
            case R.id.hotel_order_add_submit:
                doSubmitCheck();
                break;
        }
    }

    //清空入住人 + 重置价格
    private void changePersonInput() {
        // Clearing the guests on a room count change keeps the one-guest-per-room rule from being
        // checked against a stale list.
        personChooserView.setText("");
        changePrice();
    }

    //更新价格
    private void changePrice() {
        // Example: realPrice 365 and roomNumber 2 show "¥ " followed by 730 formatted by
        // formatBalanceKeep2. The tag holds the non-discounted total from totalPrice, and
        // doParamsCheck reads both the tag and the text.
        String priceStr = String.format("¥ %s",
            StringUtils.formatBalanceKeep2(realPrice * roomNumber));
        priceTotalView.setTag(StringUtils.formatBalanceKeep2(totalPrice * roomNumber));
        priceTotalView.setText(priceStr);
        changeInvoiceState();
    }


    /**
     * The entries run from 1间 up to the smaller of amount and 5. For example, amount 3 gives 1间,
     * 2间, 3间, and amount 8 gives five entries.
     */
    private void showRoomNumberPicker() {   //请选择房间数  {}间
        final ArrayList<String> roomData = new ArrayList<>();
        int maxRoomNumber;
        if (amount > 5) {
            maxRoomNumber = 5;
        } else {
            maxRoomNumber = amount;
        }
        for (int i = 1; i <= maxRoomNumber; i++) {
            roomData.add(i + "间");
        }
        int index = roomData.indexOf(roomNumberView.getText().toString());
        DialogUtils.showOptionPicker(activity, roomData, index, new DialogUtils.OptionPickerCallback() {
            @Override public void onOptionSelect(int index) {
                roomNumberView.setText(roomData.get(index));
                // The list starts at one room, so position 0 means 1 room.
                roomNumber = index + 1;
                // Recomputes the price and clears the guests, because the required guest count has
                // changed.
                changePersonInput();
            }
        });
    }

    private void showTimeLimitPicker() {  //选择酒店最晚到达时间
        // The index is -1 when the shown text is not in timeData. It is passed to the picker as it
        // is.
        int index = timeData.indexOf(timeLimitView.getText().toString());
        ArriveTimePicker picker = new ArriveTimePicker(activity);
        picker.setData(timeData, index, new ArriveTimePicker.Callback() {
            @Override public void onChoice(int position) {
                timeLimitView.setText(timeData.get(position));
            }
        });
        picker.show();
    }

    /**
     * Only the hour of day of now is compared with the stored stamp. If it matches, the list, the
     * default choice and the dates are left as they were.
     */
    private void initTimeLimitData() {
        if (currentTimeMillis != 0) {
            Calendar tmpCalendar = Calendar.getInstance();
            tmpCalendar.setTimeInMillis(currentTimeMillis);
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                == tmpCalendar.get(Calendar.HOUR_OF_DAY)) {
                LogUtils.d("界面可见时，不是同一个小时才重新计算最早入住时间");
                return;
            }
        }
        currentTimeMillis = System.currentTimeMillis();

        // Same-day entries run from minHour to 23, then next-day entries run from 00 to maxHour.
        int minHour = 14;   //当天最早可选的小时（24小时制）
        int maxHour = 6;   //次日最晚可选的小时
        timeData.clear();

        // Uses the same MM月dd日 format as dateStartView, so the check below can compare the two
        // texts to tell whether check-in is today.
        String today = DateTimeUtils.stampToDate(currentTimeMillis, "MM月dd日");
        long startTimestamp = DateTimeUtils.dateToStamp(arrivalDate, "yyyy-MM-dd");
        long endTimestamp = DateTimeUtils.dateToStamp(departureDate, "yyyy-MM-dd");
        dateStartView.setText(DateTimeUtils.stampToDate(startTimestamp, "MM月dd日"));
        dateEndView.setText(DateTimeUtils.stampToDate(endTimestamp, "MM月dd日"));
        // The night count is shown as "共N晚". doSubmitCheck parses this text back, so the format
        // must stay compatible.
        int totalDay = DateTimeUtils.stampDiffDay(startTimestamp, endTimestamp);
        dateTotalView.setText(String.format("共%s晚", totalDay));

        String startTimeLimit = "入住当天14:00";
        String minute4minHour = "";             //第一个可选小时的分钟数
        String defaultTimeLimit;            //默认的最晚到店时间
        // Worked cases. Before 13:00 on check-in day: default 18:00, and the list starts at 14:00.
        // At 16:05: minHour 17, default 19:00, start "入住当天17:05", and the list is 17:05, 18:00 …
        // 23:00, then the next-day entries. At 23:xx: minHour 24, so no same-day entries, the
        // start becomes "次日凌晨00:xx" and the default is 次日02:00.
        if (dateStartView.getText().toString().equals(today)) {         //如果入住是今天
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Hour 13 falls into the else branch, giving minHour 14, default 16:00 and a start of
            // 14 with the current minutes.
            if (currentHour < 13) {
                defaultTimeLimit = "18:00";
            } else {
                minHour = currentHour + 1;              //掐头，比当前时间大1个小时开始

                switch (currentHour) {
                    case 21:
                        defaultTimeLimit = "次日00:00";
                        break;
                    case 22:
                        defaultTimeLimit = "次日01:00";
                        break;
                    case 23:
                        defaultTimeLimit = "次日02:00";
                        break;
                    default: //默认就是当前时间+3小时
                        defaultTimeLimit = (currentHour + 3) + ":00";
                        break;
                }

                // The minute is zero-padded, so 5 becomes "05". Only the first entry of the list
                // carries it.
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                if (minute < 10) minute4minHour = "0" + minute;
                else minute4minHour =  String.valueOf(minute);

                if (minHour == 24) {
                    startTimeLimit = "次日凌晨00:" + minute4minHour;
                } else {
                    startTimeLimit = "入住当天" + minHour + ":" + minute4minHour;
                }
            }
        } else {    //如果入住时间不是今天，则默认最晚时间都是18点
            defaultTimeLimit = "18:00";
        }

        // minHour is 14 or more here, since it is either 14 or the current hour plus one with that
        // hour at least 13.
        for (int i = minHour; i < 24; i++) {
            if (i == minHour && !TextUtils.isEmpty(minute4minHour)) {
                String s = i < 10 ? "0" + i : String.valueOf(i);
                //第一个小时带上当前的分钟数
                timeData.add(s + ":" + minute4minHour);
            } else {    //后面的小时，则是按xx:00格式
                if (i < 10) {
                    timeData.add("0" + i + ":00");
                } else {
                    timeData.add(String.valueOf(i) + ":00");
                }
            }
        }

        // Adds seven entries, 次日00:00 through 次日06:00. A single leading "0" is enough because
        // maxHour is below 10.
        for (int i = 0; i <= maxHour; i++) {
            timeData.add("次日0" + i + ":00");
        }

        // Each rebuild resets the choice to the computed default, which is always one of the
        // entries in timeData.
        timeLimitView.setText(defaultTimeLimit);
        timeLimitStartView.setText(startTimeLimit);
        // Refreshes the total price, and through it the invoice hint.
        changePrice();
    }

    /**
     * Requires login. The room count is passed to the guest list, and the chosen names come back
     * in onActivityResult.
     */
    private void showPersonPicker() {   //入住人选择
        if (MyApplication.isLogin()) {
            Intent intent = new Intent(activity, PersonListActivity.class);
            intent.putExtra("roomNumber", roomNumber);
            startActivityForResult(intent, REQUEST_PICK_PERSON);
        } else {
            UIUtils.goToLogin("hotel");
        }
    }

//----------------------------------------------------logic process---------------------
    //房间数、到店时间
    private void doSubmitCheck() { //参数检测
        //入住晚数
        String totalDay = dateTotalView.getText().toString()
            .replaceAll("共", "").replaceAll("晚|天", "");
        // The night count comes from the shown text: "共3晚" becomes "3" after the prefix and unit
        // are removed, then it is checked against the rate plan's minimum and maximum.
        int totalDayI = StringUtils.strToInt(totalDay);
        int minDays = ratePlans.getMinDays();
        int maxDays = ratePlans.getMaxDays();
        LogUtils.d("minDays=" + minDays + ",maxDays=" + maxDays);
        if (totalDayI < minDays) {
            ToastUtils.showToast("最少要入住" + minDays + "晚，当前为" + totalDayI + "晚");
            return;
        } else if (totalDayI > maxDays) {
            ToastUtils.showToast("最多可入住" + maxDays + "晚，当前为" + totalDayI + "晚");
            return;
        }

        //remove'间'，get '2'
        String roomNumber = roomNumberView.getText().toString();
        // This local string shadows the int field. For example, "2间" becomes "2", which is later
        // sent as NumberOfRooms, while doCustomerCheck uses the int field.
        roomNumber = roomNumber.replace("间", "");
        long arrivalDateStamp = DateTimeUtils.dateToStamp(arrivalDate, "yyyy-MM-dd");

        String timeLimitEnd = timeLimitView.getText().toString();
        String timeLimitStart;
        if (TextUtils.isEmpty(timeLimitEnd)) {
            ToastUtils.showToast("请先选择最晚到店时间");
            return;
        } else {
            // Adds seconds, so "18:00" becomes "18:00:00" and "次日01:00" becomes "次日01:00:00".
            timeLimitEnd += ":00";
        }

        //到店时间存在最早开始值
        if (timeLimitEnd.startsWith("0")) {
            // Entries that begin with "0" are dated one day before arrival. The start is formatted
            // from one hour before that day's stamp, with its minutes and seconds forced to zero.
            long stamp = arrivalDateStamp - 24 * 3600 * 1000L;
            timeLimitStart = DateTimeUtils.stampToDate(
                stamp - 3600 * 1000L, "yyyy-MM-dd HH") + ":00:00";
            timeLimitEnd = DateTimeUtils.stampToDate(stamp, "yyyy-MM-dd") + " " + timeLimitEnd;
        } else if (timeLimitEnd.contains("次日")) {    //次日
            // For a next-day choice on arrival day D, "次日01:00:00" gives an end of D+1 01:00:00
            // and a start of D+1 00:00:00.
            long stamp = arrivalDateStamp + 24 * 3600 * 1000L;
            timeLimitStart = DateTimeUtils.stampToDate(stamp, "yyyy-MM-dd") + " 00:00:00";

            timeLimitEnd = DateTimeUtils.stampToDate(stamp, "yyyy-MM-dd") + " " +
                timeLimitEnd.replace("次日", "");
        } else {  //入住当天
            long stampStart;
            // The end now begins with the arrival date in yyyy-MM-dd, which lets the check below
            // compare it with today's date in the same format.
            timeLimitEnd = DateTimeUtils.stampToDate(arrivalDateStamp, "yyyy-MM-dd") + " " +
                timeLimitEnd;
            String today = DateTimeUtils.stampToDate(System.currentTimeMillis(),
                "yyyy-MM-dd");

            // For a same-day check-in, the earliest time is the one shown on screen, e.g.
            // "入住当天16:10" gives 16:10:00 and "次日凌晨00:10" gives 00:10:00 on the next day.
            if (timeLimitEnd.startsWith(today)) {  //入住日期是今天
                //最早到店时间为界面显示的最早到店时间
                String shownStart = timeLimitStartView.getText().toString();
                stampStart = shownStart.startsWith("次日凌晨")
                    ? arrivalDateStamp + 24 * 3600 * 1000L : arrivalDateStamp;
                timeLimitStart = DateTimeUtils.stampToDate(stampStart, "yyyy-MM-dd") + " "
                    + shownStart.replace("次日凌晨", "").replace("入住当天", "") + ":00";
            } else {
                // For a later check-in day, the earliest time is the one shown on screen, e.g.
                // "入住当天14:00" gives 14:00:00.
                stampStart = arrivalDateStamp;
                timeLimitStart = DateTimeUtils.stampToDate(stampStart, "yyyy-MM-dd") + " "
                    + timeLimitStartView.getText().toString().replace("入住当天", "") + ":00";
            }
        }

        // Passes the room count as a string, plus full yyyy-MM-dd HH:mm:ss start and end times, to
        // the guest and invoice checks.
        doCustomerCheck(roomNumber, timeLimitStart, timeLimitEnd);

    }

    private void doCustomerCheck(String roomNumber, String timeLimitStart, String timeLimitEnd) {
        //入住人
        final String allPersons = personChooserView.getText().toString();
        if (TextUtils.isEmpty(allPersons)) {
            ToastUtils.showToast("请先选择所有入住人");
            return;
        } else {
            //房间数 == 入住人数
            if (this.roomNumber != allPersons.split(PERSON_DIVIDER).length) {
                ToastUtils.showToast("选择的入住人数与房间数不一致");
                return;
            }
        }

        //联系人
        final String personName = personNameView.getText().toString();
        if (TextUtils.isEmpty(personName)) {
            ToastUtils.showToast("请先输入酒店入住人姓名");
            return;
        } else if (!StringUtils.isChinese(personName)) {
            ToastUtils.showToast("联系人姓名只允许为中文");
            return;
        }

        //联系方式
        final String personPhone = personPhoneView.getText().toString();
        if (TextUtils.isEmpty(personPhone)) {
            ToastUtils.showToast("请先输入联系方式");
            return;
        } else if (!StringUtils.isMobileNumber(personPhone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        //发票
        final JPOrderDeliveryBean delivery; //发票物流信息
        // The invoice bean is built only when the box is ticked. Otherwise it is null, and
        // doParamsCheck then leaves out the "delivery" parameter.
        if (invoiceCheckBox.isChecked()) {
            delivery = new JPOrderDeliveryBean();
            boolean isPersonal = ((RadioButton) findViewById(
                R.id.apply_invoice_personal_check)).isChecked();
            // Type "1" marks a personal invoice and "2" a company one.
            delivery.setType(isPersonal ? "1" : "2");
            String invoiceName;
            if (isPersonal) {
                invoiceName = personalNameView.getText().toString();
            } else {
                invoiceName = ((TextView) findViewById(
                    R.id.apply_invoice_company_name)).getText().toString();
            }
            if (TextUtils.isEmpty(invoiceName)) {
                ToastUtils.showToast(isPersonal ? "请先输入报销人真实姓名" : "请先输入报销单位名称");
                return;
            } else {
                delivery.setName(invoiceName);
            }
            // Company invoices also need an address, bank, tax number, phone and bank account.
            // Each empty or invalid field stops the submit with its own toast.
            if (!isPersonal) {     //企业发票，另填地址、银行、纳税人、电话、银行账户
                String invoiceAddress = ((TextView) findViewById(
                    R.id.apply_invoice_company_address)).getText().toString();
                if (TextUtils.isEmpty(invoiceAddress)) {
                    ToastUtils.showToast("请先输入单位地址");
                    return;
                } else {
                    delivery.setAddress(invoiceAddress);
                }
                String invoiceBankName = ((TextView) findViewById(
                    R.id.apply_invoice_company_bank_name)).getText().toString();
                if (TextUtils.isEmpty(invoiceBankName)) {
                    ToastUtils.showToast("请先输入开户行");
                    return;
                } else {
                    delivery.setBankName(invoiceBankName);
                }
                String invoiceCode = ((TextView) findViewById(R.id.apply_invoice_company_no))
                    .getText().toString();
                if (TextUtils.isEmpty(invoiceCode)) {
                    ToastUtils.showToast("请先输入纳税人识别号");
                    return;
                } else {
                    // The tax number is stored in upper case.
                    delivery.setCode(invoiceCode.toUpperCase());
                }

                String invoiceMobile = ((TextView) findViewById(R.id.apply_invoice_company_phone))
                    .getText().toString();
                if (TextUtils.isEmpty(invoiceMobile)) {
                    ToastUtils.showToast("请先输入单位电话");
                    return;
                } else if (!StringUtils.isMobileNumber(invoiceMobile)
                    && !StringUtils.isTelNumber(invoiceMobile)) {
                    ToastUtils.showToast("请输入正确的单位电话");
                    return;
                } else {
                    delivery.setMobile(invoiceMobile);
                }

                String invoiceBankNumber = ((BankCardEditText) findViewById(
                    R.id.apply_invoice_company_bank_number)).getRealText();
                if (TextUtils.isEmpty(invoiceBankNumber)) {
                    ToastUtils.showToast("请先输入银行账户");
                    return;
                } else if (!StringUtils.isBankCardNumber(invoiceBankNumber)) {
                    ToastUtils.showToast("请输入正确的银行账户");
                    return;
                } else {
                    delivery.setNumber(invoiceBankNumber);
                }
            }
            //个人或企业的电子邮箱
            String invoiceEmail;
            // Both invoice types need an email address, read from the field of the chosen type.
            if (isPersonal) {
                invoiceEmail = ((TextView) findViewById(R.id.apply_invoice_personal_email))
                    .getText().toString();
            } else {
                invoiceEmail = ((TextView) findViewById(R.id.apply_invoice_company_email))
                    .getText().toString();
            }
            if (TextUtils.isEmpty(invoiceEmail)) {
                ToastUtils.showToast("请先输入电子邮箱");
                return;
            } else if (!StringUtils.isEmail(invoiceEmail)) {
                ToastUtils.showToast("请输入正确的电子邮箱");
                return;
            } else {
                delivery.setEmail(invoiceEmail);
            }
        } else {
            delivery = null;
        }

        //信息确认、提交
        StringBuilder tips = new StringBuilder();
        tips.append("1、最早到店时间: \n");
        tips.append(timeLimitStartView.getText());
        tips.append("\n");
        tips.append("2、入住时间: \n");
        tips.append(dateStartView.getText());
        tips.append("-");
        tips.append(dateEndView.getText());
        tips.append("(");
        tips.append(dateTotalView.getText());
        tips.append(")");
        tips.append(" ");
        tips.append("\n");
        tips.append("3、入住人: \n");
        tips.append(allPersons);

        final String finalTimeLimitStart = timeLimitStart;
        final String finalTimeLimitEnd = timeLimitEnd;
        final String finalRoomNumber = roomNumber;
        // Only onYes continues to doParamsCheck, so nothing is sent until the user confirms.
        DialogUtils.showAlert(this, "请确认以下信息", tips.toString(), new DialogUtils.AlertCallback() {
            @Override public void onYes() {
                doParamsCheck(finalRoomNumber, finalTimeLimitStart, finalTimeLimitEnd,
                    personName, personPhone, delivery);
            }
        }).setOkText("确定");
    }


    //第一步，组装参数并校验
    private void doParamsCheck(String roomNumber, String timeLimitStart, String timeLimitEnd,
                               String personName, String personPhone, JPOrderDeliveryBean delivery) {
        // Every value is sent as a string. Delivery and the person lists are serialized to JSON
        // text first.
        final HashMap<String, String> params = new HashMap<>();
        if (delivery != null) {
            params.put("delivery", delivery.toJsonString());
        }
        params.put("HotelId", hotelId);
        params.put("HotelCode", ratePlans.getHotelCode());

        params.put("HotelName", hotelName);
        params.put("address", hotelAddress);

        params.put("hotel_mobile", hotelPhone);

        params.put("RoomTypeId", ratePlans.getRoomTypeId());
        params.put("room_name", roomName);
        params.put("OrderType", ratePlans.getCustomerType());

        params.put("RatePlanId", String.valueOf(ratePlans.getRatePlanId()));
        params.put("ArrivalDate", arrivalDate);
        params.put("DepartureDate", departureDate);
        // Rooms and customers both get the room count, which matches the one-guest-per-room check
        // done earlier.
        params.put("NumberOfRooms", roomNumber);
        params.put("NumberOfCustomers", roomNumber);
        params.put("EarliestArrivalTime", timeLimitStart);
        params.put("LatestArrivalTime", timeLimitEnd);

        //price
        params.put("TotalPrice", priceTotalView.getTag().toString());
        // Removing the "¥ " prefix from the shown text leaves the discounted total that
        // changePrice formatted.
        params.put("realPrice", priceTotalView.getText().toString().replace("¥ ", ""));

        List<NightlyRatesBean> nightlyRates = ratePlans.getNightlyRates();
        if (nightlyRates != null && nightlyRates.size() > 0) {
            // Only the first night's cost is sent, and only when the plan lists any nightly rates.
            params.put("Cost", nightlyRates.get(0).getCost());
        }
        //联系人
        PersonInfoBean personInfoBean = new PersonInfoBean();
        personInfoBean.setName(personName);
        personInfoBean.setMobile(personPhone);

        //入住人信息：都要设置姓名，只有与联系人同名的设置手机号
        ArrayList<PersonInfoBean> allPersonInfo = new ArrayList<>();
        String[] allPersons = personChooserView.getText().toString().split(PERSON_DIVIDER);
        for (String name : allPersons) {
            PersonInfoBean oneInfoBean = new PersonInfoBean();
            oneInfoBean.setName(name);
            // Every guest gets a name, but only a guest whose name exactly matches the contact
            // gets the contact phone. The others get an empty string.
            if (name.equals(personName)) {
                oneInfoBean.setMobile(personPhone);
            } else {
                oneInfoBean.setMobile("");
            }
            allPersonInfo.add(oneInfoBean);
        }
        params.put("Contact_user", personInfoBean.toJsonString());
        // Gson turns the guest list into a JSON array string.
        params.put("OrderRoom", new Gson().toJson(allPersonInfo));

        //校验订单信息
        VolleyUtils.with(this).postShowLoading("hotel/index/validate", params,
            new VolleyUtils.Callback() {
                // After the server validates the order, the same map is posted to create it, with
                // no JSON body parameters.
                @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                    doOrderCreate(params, null);
                }

                // The server's message is shown as it is, and the form stays open for correction.
                @Override public void onFailure(int code, String msg) {
                    DialogUtils.showAlert(activity, msg);
                }
            });
    }

    //第二步，创建订单
    private void doOrderCreate(HashMap<String, String> params, HashMap<String, Object> jsonParams) {
        // Posts the checked parameters to the order endpoint. A loading indicator is shown while
        // the request runs.
        VolleyUtils.with(activity).postShowLoading("hotel/order", params, jsonParams,
            new VolleyUtils.Callback() {
                @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // The new order id is expected in "data". Anything that StringUtils.isNumber
                    // rejects counts as a failure.
                    String orderId = jsonObject.optString("data");
                    if (!StringUtils.isNumber(orderId)) {
                        ToastUtils.showToast("获取订单ID失败");
                    } else {
                        // Moves to payment with the new order id.
                        OrderPayActivity.confirmOrder(activity, orderId);
                    }
                }

                @Override public void onFailure(int code, String msg) {
                    DialogUtils.showAlert(activity, msg);
                }
            });
    }

    @SuppressWarnings("unchecked")
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes, so the guest field changes only after
        // a successful pick.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PERSON) {
            // The names are joined with the full-width comma and replace any earlier selection.
            // The room count check happens only at submit time.
            ArrayList<String> names = (ArrayList<String>) data.getSerializableExtra("names");
            LogUtils.d("choose names: " + names.toString());
            personChooserView.setText(StringUtils.implode(names, PERSON_DIVIDER));
        }
    }
}
