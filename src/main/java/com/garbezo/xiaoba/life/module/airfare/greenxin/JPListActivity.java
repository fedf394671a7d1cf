/*
 * Shows the flights found for one route and day, and lets the user move between days and change
 * the sort order. onCreate reads the cities, the date string and its timestamp from the launching
 * intent, builds the views, then calls onReload, which posts a query through initData. The
 * response either fills the ExpandableListView with one group per flight that has general seats,
 * or puts the LoadingPager into its empty or error state. The day buttons, the calendar result and
 * both sort pickers first change the shared timestamp, date, priceSort or timeSort fields and only
 * then reload, so each request is built from the latest values.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票-航班列表查询 Activity
 *
 */

public class JPListActivity extends BaseActivity implements LoadingPager.OnReloadListener,
        View.OnClickListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Request code for the date picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_PICK_DATE = 0;
    private TextView prevDayView;
    private TextView nextDayView;
    private TextView dateView;
    private TextView priceSortView;
    private TextView timeSortView;
    private ExpandableListView listView;
    private LoadingPager pager;
    /**
     * Guards the previous/next day buttons. It is cleared when a request starts and set again in
     * onResponse or onError, so taps during a load are ignored instead of shifting the day while
     * the old query is still running.
     */
    private boolean prevNextEnable = false;
    /**
     * 起点、目的地、搜索日期、时间戳
     */
    private String fromCityName, toCityName, fromCityCode, toCityCode, date;
    /**
     * Millisecond timestamp of the searched day, 0 if the intent has no extra. After any day
     * change, date is reformatted from it as yyyy-MM-dd.
     */
    private long timestamp;

    /**
     * 价格排序 ""，"sort"，"ksort" 分别对应为默认、升序、降序
     */
    private String priceSort;
    /**
     * 起飞时间排序 ""，"sort"，"ksort" 分别对应为默认、升序、降序
     */
    private String timeSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honorair_list);

        // Every route and date field must be read before initViews, since the title, the today
        // check and the date label use them there.
        Intent intent = getIntent();
        fromCityName = intent.getStringExtra("fromCityName");
        toCityName = intent.getStringExtra("toCityName");
        fromCityCode = intent.getStringExtra("fromCityCode");
        toCityCode = intent.getStringExtra("toCityCode");
        date = intent.getStringExtra("date");
        timestamp = intent.getLongExtra("timestamp", 0);
        initViews();
        // Starts the first search with the waiting view shown.
        onReload();
    }

    private void initViews() {
        TextView titleVIew = (TextView) findViewById(R.id.top_bar_title);
        titleVIew.setText(String.format("%s → %s", fromCityName, toCityName));

        listView = (ExpandableListView) findViewById(R.id.airlines_list);
        listView.setOnGroupExpandListener(this);

        // The pager wraps the list so it can be swapped for loading, empty and error views; this
        // activity is its reload listener.
        pager = new LoadingPager(listView);
        pager.setOnReloadListener(this);

        prevDayView = (TextView) findViewById(R.id.airlines_prev_day);
        prevDayView.setOnClickListener(this);
        // Runs right after prevDayView is assigned, because it greys out and disables that button
        // when the searched day is today.
        checkAndSetTodayState();

        nextDayView = (TextView) findViewById(R.id.airlines_next_day);
        (findViewById(R.id.airlines_calendar)).setOnClickListener(this);
        dateView = (TextView) findViewById(R.id.airlines_date);
        dateView.setText(getDateWeekFriendly());
        nextDayView.setOnClickListener(this);

        timeSortView = (TextView) findViewById(R.id.airlines_sort_by_time);
        timeSortView.setOnClickListener(this);
        priceSortView = (TextView) findViewById(R.id.airlines_sort_by_price);
        priceSortView.setOnClickListener(this);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds the date label as month-day plus weekday, with the 星期 prefix shortened to 周. When the
     * timestamp falls on the current day, the label becomes month-day plus 今天 instead.
     */
    private String getDateWeekFriendly() {
        String dateStr = DateTimeUtils.stampToDate(timestamp, "MM-dd EEEE").replace("星期", "周");
        String today = DateTimeUtils.stampToDate(System.currentTimeMillis(), "MM-dd");
        // The whole date is compared, so the year is part of the check.
        if (MyDateUtils.isSameDay(timestamp, System.currentTimeMillis())) {
            dateStr = today + " 今天";
        }
        return dateStr;
    }

    /**
     * Builds and posts the flight query. With silent set to true the waiting view is skipped, so
     * the current list stays on screen during the reload.
     */
    private void initData(boolean silent) {
        if (!silent) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        HashMap<String, String> params = new HashMap<>();
        // The server takes a full datetime, so the yyyy-MM-dd day string gets a midnight time
        // appended.
        params.put("departure_date", date + " 00:00:00");
        // City codes are always sent in upper case, whatever case the intent supplied.
        params.put("departure_city", fromCityCode.toUpperCase());
        params.put("arrive_city", toCityCode.toUpperCase());
        // A sort key is sent only when it is set. Each sort pick clears the other field, so after
        // a pick at most one of PriceSort and DateSort is sent.
        if (!TextUtils.isEmpty(priceSort)) {
            params.put("PriceSort", priceSort);
        }
        if (!TextUtils.isEmpty(timeSort)) {
            params.put("DateSort", timeSort);
        }
        // Cleared before posting and set back by both onResponse and onError below.
        prevNextEnable = false;
        VolleyUtils.post("honor_air/index/lines-policy", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws JSONException {
                super.onResponse(jsonStr);
                prevNextEnable = true;
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                prevNextEnable = true;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // An empty data array is treated as sold out and shown in the empty state, not as
                // an empty list.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray == null || jsonArray.length() == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Empty);
                    pager.setEmptyText("很抱歉，今日平台机票已售罄，请明日再来！");
                    pager.setEmptyIcon(R.drawable.xb_empty_search);
                    return;
                }
                pager.refreshViewByState(EnumValue.LoadingState_Success);

                // Each flight that passes the seat filter is parsed with Gson from its own JSON
                // text into a JPAirlineBean, keeping the server's order.
                List<JPAirlineBean> airlines = new ArrayList<>();
                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                    JSONObject flightInfo = jsonArray.optJSONObject(i);
                    JSONArray plyFlightInfo = flightInfo.optJSONArray("general_seats");
                    if (plyFlightInfo == null || plyFlightInfo.length() <= 0) {
                        // 过滤掉无普通舱位的航班
                        LogUtils.d("该航班无普通舱位: " + flightInfo.toString());
                        continue;
                    }
                    JPAirlineBean airline = new Gson().fromJson(flightInfo.toString(), JPAirlineBean.class);
                    airlines.add(airline);
                }
                // A new adapter replaces the old one on every load, so any sort or day change
                // redraws the whole list.
                listView.setAdapter(new JPAirlineAdapter(JPListActivity.this, airlines));
                for (int i = 0, childCount = listView.getChildCount(); i < childCount; i++) {
                    listView.collapseGroup(i);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A business failure shows the server's own message as the empty text.
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyText(msg);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
                // Network, server, timeout, JSON and other errors all use the error state; only
                // the server, timeout and JSON cases set a specific message.
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onServerError() {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(getString(R.string.tips_server_error));
            }

            @Override
            public void onTimeoutError() {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(getString(R.string.tips_timeout_error));
            }

            @Override
            public void onJsonError(Throwable e) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(getString(R.string.tips_json_parse_error));
            }

            @Override
            public void onOtherError(Throwable errorCause) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onUnlogin(boolean isTokenExpired) {
                // Not being logged in is shown as an empty state whose button opens login instead
                // of reloading.
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyText(getString(R.string.tips_no_login));
                pager.setEmptyIcon(R.drawable.xb_empty_search);
                pager.setEmptyRetry("立即登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.goToLogin();
                    }
                });
            }
        });
    }

    @Override
    public void onReload() {
        initData(false);
    }

    /**
     * Same query without the waiting view, for refreshes that should keep the current list
     * visible.
     */
    public void onReloadSilent() {
        initData(true);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Keeps at most one flight expanded: opening a group collapses every other index.
        LogUtils.d("groupExpand: " + listView.getExpandableListAdapter().getGroup(groupPosition).toString());
        for (int i = 0, count = listView.getCount(); i < count; i++) {
            if (i != groupPosition) {
                listView.collapseGroup(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airlines_prev_day:
            case R.id.airlines_next_day:
                // A tap while a request is running breaks out here, so the date does not change.
                if (!prevNextEnable) {
                    LogUtils.d("prevNextEnable=" + this.prevNextEnable);
                    break;
                }
                if (v.getId() == R.id.airlines_prev_day) {
                    // 86400000 ms is 24 × 60 × 60 × 1000, one day; for example, stepping back from
                    // a day's midnight lands on the previous midnight. The today check then runs
                    // again and may disable this button.
                    timestamp -= 86400000;
                    checkAndSetTodayState();
                } else {
                    timestamp += 86400000;
                    // Moving forward skips the today check and always re-enables the previous-day
                    // button.
                    prevDayView.setTextColor(Color.WHITE);
                    prevDayView.setClickable(true);
                }
                // The query string is rebuilt from the new timestamp before reloading, since
                // initData reads date, not timestamp.
                date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                dateView.setText(getDateWeekFriendly());
                onReload();
                break;
            case R.id.airlines_calendar: {
                // Opens the picker with the current day and both city codes; the chosen day comes
                // back in onActivityResult under endDate.
                Intent intent = new Intent(activity, DatePickerActivity.class);
                intent.putExtra("date_type", "date_ticket_greenxin");
                intent.putExtra("dateStamp", timestamp);
                intent.putExtra("cityLataCodeFrom", fromCityCode);
                intent.putExtra("cityLataCodeTo", toCityCode);
                startActivityForResult(intent, REQUEST_PICK_DATE);
                overridePendingTransition(R.anim.activity_open, 0);
            }
            break;

            case R.id.airlines_sort_by_time: {
                // When neither sort is set, a null value is passed as the empty string, so the
                // picker marks its default row.
                String tmpTimeSort = timeSort;
                if (TextUtils.isEmpty(priceSort) && TextUtils.isEmpty(timeSort)) {
                    tmpTimeSort = "";
                }
                JPSortPicker timePicker = new JPSortPicker(this, true, tmpTimeSort, new JPSortPicker.Callback() {
                    @Override
                    public void onPicked(String result) {
                        // Choosing a time order always resets the price sort and its label,
                        // keeping the two sorts exclusive. The result (sort, ksort or anything
                        // else as default) then sets the time label, arrow and red highlight.
                        priceSort = "";
                        priceSortView.setText("价格排序");
                        UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_down);
                        priceSortView.setTextColor(0xff141414);
                        switch (result) {
                            case "sort":
                                timeSort = result;
                                timeSortView.setText("从早到晚");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_up);
                                timeSortView.setTextColor(0xffec1f26);
                                break;
                            case "ksort":
                                timeSort = result;
                                timeSortView.setText("从晚到早");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.outline_down_triangle2);
                                timeSortView.setTextColor(0xffec1f26);
                                break;
                            default:
                                timeSort = "";
                                timeSortView.setText("时间排序");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_down);
                                timeSortView.setTextColor(0xff141414);
                                break;
                        }
                        // Reloads with the waiting view so the new order is fetched from the
                        // server.
                        onReload();
                    }
                });
                timePicker.show(v);
                break;
            }
            case R.id.airlines_sort_by_price: {
                String tmpPriceSort = priceSort;
                if (TextUtils.isEmpty(priceSort) && TextUtils.isEmpty(timeSort)) {
                    tmpPriceSort = "";
                }
                JPSortPicker pricePicker = new JPSortPicker(this, false, tmpPriceSort, new JPSortPicker.Callback() {
                    @Override
                    public void onPicked(String result) {
                        // Mirror of the time picker: a price choice clears the time sort first.
                        timeSort = "";
                        timeSortView.setText("时间排序");
                        UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_down);
                        timeSortView.setTextColor(0xff141414);
                        switch (result) {
                            case "sort":
                                priceSort = result;
                                priceSortView.setText("由低到高");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_up);
                                priceSortView.setTextColor(0xffec1f26);
                                break;
                            case "ksort":
                                priceSort = result;
                                priceSortView.setText("由高到低");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.outline_down_triangle2);
                                priceSortView.setTextColor(0xffec1f26);
                                break;
                            default:
                                priceSort = "";
                                priceSortView.setText("价格排序");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_down);
                                priceSortView.setTextColor(0xff141414);
                                break;
                        }
                        onReload();
                    }
                });
                pricePicker.show(v);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current day unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_DATE:
                    // A missing endDate yields 0, which is then formatted and searched like any
                    // other timestamp.
                    timestamp = data.getLongExtra("endDate", 0);
                    checkAndSetTodayState();
                    date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                    dateView.setText(getDateWeekFriendly());
                    onReload();
                    break;
            }
        }
    }

    /**
     * Compares both days as yyyy-MM-dd strings, so only the calendar day matters, not the time. On
     * today the button is greyed and made unclickable; on any other day it is white and clickable.
     */
    private void checkAndSetTodayState() {
        String today = DateTimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
        if (DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd").equals(today)) {
            prevDayView.setTextColor(Color.LTGRAY);
            prevDayView.setClickable(false);
        } else {
            prevDayView.setClickable(true);
            prevDayView.setTextColor(Color.WHITE);
        }
    }
}
