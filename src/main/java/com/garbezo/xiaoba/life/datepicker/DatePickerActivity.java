/*
 * Shows a vertical list of calendar months for picking either one departure date (the three ticket
 * types) or a check-in and check-out range (hotel, the default). initData reads the previous
 * choice and the date type from the launching Intent, builds the month list, and seeds the public
 * static DayTimeEntity fields myDay, startDay and stopDay. Those static fields are the state
 * shared with the calendar side. When a local broadcast with action "action.UPDATE_DATE_PICKER"
 * arrives, updateUI turns them into timestamps and toggles the hints and the confirm button.
 * Confirm returns the timestamps as the activity result; in hotel mode it also saves them through
 * DateRangeUtils.
 */
package com.garbezo.xiaoba.life.datepicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择入住离店日期
 */

public class DatePickerActivity extends Activity implements View.OnClickListener {

    /**
     * Values accepted under KEY_DATE_TYPE; the three ticket types pick a single date, anything
     * else is handled as a hotel range.
     */
    public static final String DATE_TICKET_DFYOO = "date_ticket_dfyoo";
    public static final String DATE_TICKET_GREENXIN = "date_ticket_greenxin";
    public static final String DATE_TICKET = "date_ticket";
    public static final String DATE_HOTEL = "date_hotel";
    public static final String KEY_DATE_TYPE = "date_type";
    public static final String KEY_DATE_START = "dateStart";
    public static final String KEY_DATE_END = "dateEnd";
    public static final String KEY_DATE_STAMP = "dateStamp";
    public static final String KEY_CITY_CODE_FROM = "cityLataCodeFrom";
    public static final String KEY_CITY_CODE_TO = "cityLataCodeTo";
    /**
     * Result extra keys; KEY_PICKED_DATE_STAMP holds the same "endDate" string as
     * KEY_PICKED_DATE_END, and ticket mode returns its single date under that key.
     */
    public static final String KEY_PICKED_DATE_START = "startDate";
    public static final String KEY_PICKED_DATE_END = "endDate";
    public static final String KEY_PICKED_DATE_STAMP = "endDate";

    /**
     * Number of months listed after the current one, so the calendar shows limit + 1 months in
     * all, e.g. 5 gives six.
     */
    private static final int MAX_LIMIT_HALF_YEAR = 5;
    private static final int MAX_LIMIT_ONE_QUARTER = 2;
    private static final int MAX_LIMIT_ONE_YEAR = 11;
    private MonthTimeAdapter adapter;
    private DatePickerUpdateReceiver receiver;
    private RecyclerView recyclerView;
    /**
     * Ticket-mode selection; a day of -1 means nothing is picked. The fourth constructor argument
     * is the month's index in the adapter list.
     */
    public static DayTimeEntity myDay;
    /**
     * Hotel-mode range ends; stopDay with day -1 means no check-out day has been picked yet.
     */
    public static DayTimeEntity startDay;
    public static DayTimeEntity stopDay;
    private String dateType = DATE_HOTEL;
    /**
     * 入住时间：long类型数据为选中入住时间的时间戳
     */
    private long startTimestamp = 0;
    /**
     * 离店时间：long类型数据为选中离店时间的时间戳
     */
    private long endTimestamp = 0;
    /**
     * Ticket departure timestamp; 0 means no date, which hides confirm and makes onClick refuse to
     * finish.
     */
    private long dateStamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        AppManager.getInstance().addActivity(this);
        initView();
        initData();
        // Registered only after initData, so the adapter and the static day fields exist before
        // any broadcast can reach updateUI.
        receiver = new DatePickerUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.UPDATE_DATE_PICKER");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver so a later broadcast can't call updateUI on this destroyed
        // activity.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        AppManager.getInstance().removeActivity(this);
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    private void initView() {
        findViewById(R.id.plan_time_confirm).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.plan_time_calender);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Tapping the background view closes the picker the same way the back key does, without
        // setting a result.
        findViewById(R.id.view_popuwindow_bg_color).setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        //日历日期类型（选机票和干嘛的）
        dateType = intent.getStringExtra(KEY_DATE_TYPE);
        // Falls back to hotel mode, which also keeps the string switch below from seeing a null.
        if (TextUtils.isEmpty(dateType)) {
            dateType = DATE_HOTEL;
        }
        //上一次选择的入住时间
        String dateStart = intent.getStringExtra(KEY_DATE_START);
        //上一次选择的离店时间
        String dateEnd = intent.getStringExtra(KEY_DATE_END);
        //上一次选择的出发时间
        dateStamp = intent.getLongExtra(KEY_DATE_STAMP, System.currentTimeMillis() + 60 * 60 * 1000);
        String cityCodeFrom = intent.getStringExtra(KEY_CITY_CODE_FROM);
        String cityCodeTo = intent.getStringExtra(KEY_CITY_CODE_TO);

        // 分配数据
        ArrayList<MonthTimeEntity> datas = new ArrayList<>();
        // 添加当月数据
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 gives 1 to 12, the form used by MonthTimeEntity
        // and by every month comparison below.
        int month = now.get(Calendar.MONTH) + 1;
        datas.add(new MonthTimeEntity(year, month));
        // 添加未来月数据
        int limitMonth = MAX_LIMIT_ONE_QUARTER;
        // Any type not listed keeps the default of two extra months.
        switch (dateType) {
            case DATE_HOTEL:
                limitMonth = MAX_LIMIT_HALF_YEAR;
                break;
            case DATE_TICKET:
                limitMonth = MAX_LIMIT_ONE_YEAR;
                break;
            case DATE_TICKET_DFYOO:// default 机票3个月
            case DATE_TICKET_GREENXIN:
                limitMonth = MAX_LIMIT_ONE_QUARTER;
                break;
        }
        // Each pass builds a fresh Calendar from now, so offsets don't pile up, and Calendar.add
        // rolls the year: from November, index 2 gives January of the next year.
        for (int index = 1; index <= limitMonth; index++) {
            Calendar future = Calendar.getInstance();
            future.add(Calendar.MONTH, index);
            int futureYear = future.get(Calendar.YEAR);
            int futureMonth = future.get(Calendar.MONTH) + 1;
            datas.add(new MonthTimeEntity(futureYear, futureMonth));
        }
        adapter = new MonthTimeAdapter(dateType, datas);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        if (dateType.equals(DATE_TICKET) || dateType.equals(DATE_TICKET_DFYOO)
                || dateType.equals(DATE_TICKET_GREENXIN)) {
            // Prices are fetched only for this ticket type and only when both city codes are
            // present.
            if (dateType.equals(DATE_TICKET_DFYOO) && !TextUtils.isEmpty(cityCodeFrom)
                    && !TextUtils.isEmpty(cityCodeTo)) {
                String strDateStart = DateTimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Asks for prices up to the same day three months ahead: if today is the 15th of
                // month M, the list shows M to M+2, and ending on the 15th of M+3 covers all of
                // M+2.
                calendar.add(Calendar.MONTH, MAX_LIMIT_ONE_QUARTER + 1);
                String strDateEnd = DateTimeUtils.stampToDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
                fetchPriceMap(strDateStart, strDateEnd, cityCodeFrom, cityCodeTo);
            }
            // No previous departure: every hint and confirm stay hidden, and myDay gets the -1
            // sentinel.
            if (dateStamp == 0) {
                findViewById(R.id.plan_time_start_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_end_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_confirm).setVisibility(View.GONE);
                myDay = new DayTimeEntity(-1, -1, -1, -1);
            } else {
                findViewById(R.id.plan_time_start_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_end_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_confirm).setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateStamp);
                int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
                int monthEnd = calendar.get(Calendar.MONTH) + 1;
                int yearEnd = calendar.get(Calendar.YEAR);
                // Finds the list index of the departure month; it stays -1 when that month lies
                // outside the listed months.
                int recMyDay = -1;
                int recCount = adapter.getItemCount();
                for (int index = 0; index < recCount; index++) {
                    MonthTimeEntity monthTimeData = adapter.getItem(index);
                    if (monthTimeData.getYear() == yearEnd && monthTimeData.getMonth() == monthEnd) {
                        recMyDay = index;
                    }
                }
                myDay = new DayTimeEntity(dayEnd, monthEnd, yearEnd, recMyDay);
                // Index 0 is already at the top, so it scrolls only for later months.
                if (recMyDay > 0) {
                    recyclerView.smoothScrollToPosition(recMyDay);
                }
            }
        } else {
            //入住
            if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(dateEnd)) {
                findViewById(R.id.plan_time_start_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_end_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_confirm).setVisibility(View.VISIBLE);
                // Both incoming strings are parsed with the same yyyy-MM-dd pattern used when they
                // are shown.
                startTimestamp = DateTimeUtils.dateToStamp(dateStart, "yyyy-MM-dd");
                endTimestamp = DateTimeUtils.dateToStamp(dateEnd, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTimestamp);
                int dayStart = calendar.get(Calendar.DAY_OF_MONTH);
                int monthStart = calendar.get(Calendar.MONTH) + 1;
                int yearStart = calendar.get(Calendar.YEAR);
                calendar.setTimeInMillis(endTimestamp);
                int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
                int monthEnd = calendar.get(Calendar.MONTH) + 1;
                int yearEnd = calendar.get(Calendar.YEAR);
                // If its month isn't in the list, the start index falls back to 0 and the stop
                // index to -1.
                int recStartDay = 0;
                int recStopDay = -1;
                int recCount = adapter.getItemCount();
                for (int index = 0; index < recCount; index++) {
                    MonthTimeEntity monthTimeData = adapter.getItem(index);
                    if (monthTimeData.getYear() == yearStart && monthTimeData.getMonth() == monthStart) {
                        recStartDay = index;
                    }
                    if (monthTimeData.getYear() == yearEnd && monthTimeData.getMonth() == monthEnd) {
                        recStopDay = index;
                    }
                }
                startDay = new DayTimeEntity(dayStart, monthStart, yearStart, recStartDay);
                stopDay = new DayTimeEntity(dayEnd, monthEnd, yearEnd, recStopDay);
                if (recStartDay > 0) {
                    recyclerView.smoothScrollToPosition(recStartDay);
                }
            } else {
                findViewById(R.id.plan_time_start_date_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.plan_time_end_date_hint).setVisibility(View.GONE);
                findViewById(R.id.plan_time_confirm).setVisibility(View.GONE);
                // All zeros for the start and -1s for the stop mean no range is chosen; only the
                // start hint is shown.
                startDay = new DayTimeEntity(0, 0, 0, 0);
                stopDay = new DayTimeEntity(-1, -1, -1, -1);
            }
        }
    }

    /**
     * Posts the date window and city codes to the calendar endpoint. On success it builds a
     * date-to-price map from the "data" array and hands it to the adapter, which shows prices from
     * then on.
     */
    private void fetchPriceMap(String dateStart, String dateEnd, String orgCity, String dstCity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("departureDate", dateStart);
        params.put("departureDate2", dateEnd);
        params.put("orgCityCode", orgCity);
        params.put("dstCityCode", dstCity);
        VolleyUtils.post("new_air/index/calendar", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                Map<String, String> priceMap = new HashMap<>();
                for (int index = 0, len = jsonArray.length(); index < len; index++) {
                    JSONObject array = jsonArray.getJSONObject(index);
                    String date = array.getString("date");
                    String price = array.getString("price");
                    // When the same date appears twice, the later entry wins.
                    priceMap.put(date, price);
                }
                adapter.setPriceMap(priceMap);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {

            }

            @Override
            public void onServerError() {

            }
        });
    }

    /**
     * Called from the broadcast receiver after a day is tapped: it refreshes the month list, then
     * derives timestamps from the static day fields and shows either the next hint or the confirm
     * button.
     */
    public void updateUI() {
        adapter.notifyDataSetChanged();
        findViewById(R.id.plan_time_start_date_hint).setVisibility(View.GONE);
        TextView dateHintView = (TextView) findViewById(R.id.plan_time_end_date_hint);
        if (dateType.equals(DATE_TICKET) || dateType.equals(DATE_TICKET_DFYOO)
                || dateType.equals(DATE_TICKET_GREENXIN)) {
            if (myDay.getDay() != -1) {
                dateHintView.setVisibility(View.GONE);
                dateHintView.setText("");
                findViewById(R.id.plan_time_confirm).setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day, so the stamp is the picked
                // date at the present hour and minute; the month is stored 1-12 and must be
                // shifted back to zero-based.
                calendar.set(Calendar.YEAR, myDay.getYear());
                calendar.set(Calendar.MONTH, myDay.getMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, myDay.getDay());
                dateStamp = calendar.getTimeInMillis();
            } else {
                // Clearing the stamp makes the confirm handler refuse until a new day is picked.
                dateStamp = 0;
                dateHintView.setVisibility(View.VISIBLE);
                dateHintView.setText("请选择出发日期");
                findViewById(R.id.plan_time_confirm).setVisibility(View.GONE);
            }
        } else {
            //起始日期
            Calendar calendar = Calendar.getInstance();
            // Start is always rebuilt here; only the stop day is checked for the -1 sentinel.
            calendar.set(Calendar.YEAR, startDay.getYear());
            calendar.set(Calendar.MONTH, startDay.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, startDay.getDay());
            startTimestamp = calendar.getTimeInMillis();
            //截止日期
            if (stopDay.getDay() != -1) {
                dateHintView.setVisibility(View.GONE);
                dateHintView.setText("");
                findViewById(R.id.plan_time_confirm).setVisibility(View.VISIBLE);
                calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, stopDay.getYear());
                calendar.set(Calendar.MONTH, stopDay.getMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, stopDay.getDay());
                endTimestamp = calendar.getTimeInMillis();
            } else {
                // A zero end timestamp makes confirm show the check-out toast instead of
                // finishing.
                endTimestamp = 0;
                dateHintView.setVisibility(View.VISIBLE);
                dateHintView.setText("请选择离店日期");
                findViewById(R.id.plan_time_confirm).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_time_confirm:
                if (dateType.equals(DATE_TICKET) || dateType.equals(DATE_TICKET_DFYOO)
                        || dateType.equals(DATE_TICKET_GREENXIN)) {
                    // Ticket modes need only dateStamp; hotel mode below needs both ends to be
                    // nonzero.
                    if (dateStamp == 0) {
                        ToastUtils.showToast(this, "请选择出发日期");
                        return;
                    }
                    Intent data = new Intent();
                    // The single ticket date goes back under the "endDate" key.
                    data.putExtra(KEY_PICKED_DATE_END, dateStamp);
                    setResult(RESULT_OK, data);
                    onBackPressed();
                } else {
                    if (startTimestamp == 0) {
                        ToastUtils.showToast(this, "请选择入住日期");
                        return;
                    }
                    if (endTimestamp == 0) {
                        ToastUtils.showToast(this, "请选择离店日期");
                        return;
                    }
                    // Saved so that DateRangeUtils returns this range on later reads.
                    DateRangeUtils.setTimeInMillisStart(startTimestamp);
                    DateRangeUtils.setTimeInMillisEnd(endTimestamp);
                    Intent data = new Intent();
                    data.putExtra(KEY_PICKED_DATE_START, startTimestamp);
                    data.putExtra(KEY_PICKED_DATE_END, endTimestamp);
                    setResult(RESULT_OK, data);
                    onBackPressed();
                }
                break;
            case R.id.view_popuwindow_bg_color:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The same transition is used for the close button, for the background tap and for the
        // back key.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    /**
     * Static nested class holding an explicit activity reference; LocalBroadcastManager delivers
     * on the main thread, so updateUI can touch views directly.
     */
    private static class DatePickerUpdateReceiver extends BroadcastReceiver {
        private DatePickerActivity activity;

        private DatePickerUpdateReceiver(DatePickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again, so only the update action triggers a redraw.
            if (action != null && action.equals("action.UPDATE_DATE_PICKER")) {
                activity.updateUI();
            }
        }
    }
}
