/*
 * Shows the flight list for one route and day, and lets the user step the day, pick a date in a
 * calendar screen, or choose one sort order. The route codes, names, request date string and
 * departure timestamp arrive as intent extras. Each change of day, date or sort updates timestamp,
 * date and the labels, then calls onReload, which posts the route query through initData. The
 * request callbacks switch LoadingPager between its waiting, result, empty and error views.
 * prevNextEnable blocks day stepping while a request is pending, and checkAndSetTodayState greys
 * out the previous-day button when the shown day is today.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import android.app.Activity;
import android.content.Intent;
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

public class JPListActivity extends BaseActivity implements LoadingPager.OnReloadListener, View.OnClickListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Request code that onActivityResult matches to recognise the date picker's result.
     */
    private static final int REQUEST_PICK_DATE = 0;

    private LoadingPager pager;
    private ExpandableListView listView; // 航班列表展示的listview

    private String fromCityName; // 出发城市名称
    private String toCityName; // 到达城市名称
    private String fromCityCode; // 出发城市代码
    private String toCityCode; // 到达城市代码
    private String date; // 出发日期
    private TextView dateView; // 出发日期
    /**
     * Drives the shown day: day stepping adds or subtracts one day from it, and date is
     * reformatted from it before each reload. It is 0 when the intent has no timestamp extra.
     */
    public long timestamp; // 起飞时间距1970年1月1日的毫秒数
    private TextView prevDayView; // 向前一天
    private TextView nextDayView; // 向后一天
    /**
     * Starts false and is cleared again by every initData call, so the day buttons do nothing
     * until the first response or error arrives.
     */
    private boolean prevNextEnable = false; // 请求网络数据之后才允许点击前一天、后一天按钮

    private TextView timeSortView; // 排序条件
    /**
     * Holds a JPSortPicker value ("", "sort" or "ksort"). At most one of timeSort and priceSort is
     * non-empty, because picking either sort resets the other to "".
     */
    private String timeSort; // 排序条件
    private TextView priceSortView; // 排序条件
    private String priceSort; // 排序条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airticket_list);

        Intent intent = getIntent();
        fromCityName = intent.getStringExtra("fromCityName");
        toCityName = intent.getStringExtra("toCityName");
        fromCityCode = intent.getStringExtra("fromCityCode");
        toCityCode = intent.getStringExtra("toCityCode");
        date = intent.getStringExtra("date");
        timestamp = intent.getLongExtra("timestamp", 0);

        // The views must exist before onReload runs, since initData and its callbacks use pager
        // and listView.
        initViews();
        onReload();
    }

    private void initViews() {
        TextView titleVIew = (TextView) findViewById(R.id.top_bar_title);
        titleVIew.setText(String.format("%s → %s", fromCityName, toCityName));

        listView = (ExpandableListView) findViewById(R.id.airlines_list);
        listView.setOnGroupExpandListener(this);

        // The pager receives the list view and reports reload requests back to this activity's
        // onReload.
        pager = new LoadingPager(listView);
        pager.setOnReloadListener(this);


        /** 前一天 */
        prevDayView = (TextView) findViewById(R.id.airlines_prev_day);
        prevDayView.setOnClickListener(this);
        // This must follow setOnClickListener, because Android's setOnClickListener makes a view
        // clickable and would undo the setClickable(false) applied when the day is today.
        checkAndSetTodayState();

        /** 后一天 */
        nextDayView = (TextView) findViewById(R.id.airlines_next_day);

        /** 日历 */
        findViewById(R.id.airlines_calendar).setOnClickListener(this);

        /** 日期格式  */
        dateView = (TextView) findViewById(R.id.airlines_date);
        // timestamp was read in onCreate before initViews, so the first label shows the day passed
        // in.
        dateView.setText(getDateWeekFriendly());
        nextDayView.setOnClickListener(this);

        /** 排序 时间 */
        timeSortView = (TextView) findViewById(R.id.airlines_sort_by_time);
        timeSortView.setOnClickListener(this);
        /** 排序 价格 */
        priceSortView = (TextView) findViewById(R.id.airlines_sort_by_price);
        priceSortView.setOnClickListener(this);
    }

    /**
     * Builds the date label as "MM-dd EEEE", with 星期 shortened to 周; that replace only takes
     * effect when the locale writes weekdays that way. When the date is today's, it shows
     * "MM-dd 今天" instead. The whole date, year included, is compared.
     */
    private String getDateWeekFriendly() {
        String dateStr = DateTimeUtils.stampToDate(timestamp, "MM-dd EEEE").replace("星期", "周");
        String today = DateTimeUtils.stampToDate(System.currentTimeMillis(), "MM-dd");
        if (MyDateUtils.isSameDay(timestamp, System.currentTimeMillis())) {
            dateStr = today + " 今天";
        }
        return dateStr;
    }

    /**
     * 先显示开始加载的view，再向接口获取数据
     *
     * @param silent 是否静默加载
     */
    private void initData(boolean silent) {

        // A silent load keeps the current content on screen instead of showing the waiting state;
        // only onReloadSilent passes true.
        if (!silent) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("from", fromCityCode);
        params.put("to", toCityCode);
        params.put("date", date);
        // Null or empty sort values are left out, so a default query sends neither key, and
        // because the pickers reset each other at most one of PriceSort and DateSort is sent.
        if (!TextUtils.isEmpty(priceSort)) {
            params.put("PriceSort", priceSort);
        }
        if (!TextUtils.isEmpty(timeSort)) {
            params.put("DateSort", timeSort);
        }
        // Cleared before posting and set again in the onResponse and onError overrides, each after
        // its super call. This way a second day step cannot start while this request is running.
        prevNextEnable = false;
        VolleyUtils.post("air/index/lines", params, new VolleyUtils.Callback() {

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

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // An empty data array is shown as the empty state with a sold-out message rather
                // than as an empty list.
                if (jsonArray == null || jsonArray.length() == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Empty);
                    pager.setEmptyText("很抱歉，今日平台机票已售罄，请明日再来！");
                    pager.setEmptyIcon(R.drawable.xb_empty_search);
                } else {
                    pager.refreshViewByState(EnumValue.LoadingState_Success);

                    List<JPAirlineBean> airlines = new ArrayList<>();
                    // Each array element is turned back into JSON text and parsed by Gson into a
                    // JPAirlineBean, keeping the server's order.
                    for (int i = 0, count = jsonArray.length(); i < count; i++) {
                        String airlineJson = jsonArray.getJSONObject(i).toString();
                        airlines.add(new Gson().fromJson(airlineJson, JPAirlineBean.class));
                    }
                    // A new adapter replaces the previous one on every successful load, so earlier
                    // results and their expansion state are dropped.
                    listView.setAdapter(new JPAirlineAdapter(JPListActivity.this, airlines));

                    for (int i = 0, childCount = listView.getChildCount(); i < childCount; i++) {
                        listView.collapseGroup(i);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A business failure reuses the empty view and shows the message text from the
                // server.
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyText(msg);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
                // A network error shows the error state without custom text; the server, timeout
                // and JSON error callbacks each set their own message string.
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
            public void onJsonError(Throwable t) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(getString(R.string.tips_json_parse_error));
            }

            @Override
            public void onOtherError(Throwable t) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onUnlogin(boolean isTokenExpire) {
                // A missing or expired login is shown as an empty state whose button opens the
                // login screen instead of reloading.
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

    /**
     * Called on creation, after every day, date or sort change, and through the pager's reload
     * listener. It always shows the waiting state before requesting.
     */
    @Override
    public void onReload() {
        initData(false);
    }

    //静默加载数据
    public void onReloadSilent() {
        initData(true);
    }

    /**
     * Keeps at most one group expanded: expanding a group collapses every other index below
     * listView.getCount().
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int count = listView.getCount();
        for (int i = 0; i < count; i++) {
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
                // Taps made while a request is pending are logged and ignored, which stops
                // timestamp from running ahead of the data shown.
                if (!prevNextEnable) {
                    LogUtils.d("prevNextEnable=" + prevNextEnable);
                    return;
                }
                if (v.getId() == R.id.airlines_prev_day) {
                    // 86400000 ms is one day (24 × 60 × 60 × 1000), so a departure at 08:00 moves
                    // to 08:00 the day before. The today check then disables the button if that
                    // new day is today.
                    timestamp -= 86400000L;
                    checkAndSetTodayState();
                } else {
                    // Stepping forward re-enables the previous-day button directly, without
                    // running the today check.
                    timestamp += 86400000L;
                    prevDayView.setTextColor(0xFFffffff);
                    prevDayView.setClickable(true);
                }
                // The request sends date in yyyy-MM-dd form, so it is rebuilt from timestamp
                // before onReload.
                date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");

                dateView.setText(getDateWeekFriendly());
                onReload();
                break;
            case R.id.airlines_calendar:
                // The picker starts from the current timestamp and returns the chosen day as the
                // "endDate" extra, which onActivityResult reads.
                Intent intent = new Intent(activity, DatePickerActivity.class);
                intent.putExtra("date_type", "date_ticket");
                intent.putExtra("dateStamp", timestamp);
                startActivityForResult(intent, REQUEST_PICK_DATE);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.airlines_sort_by_time:
                // Choosing a time sort first resets the price sort and its label to the default.
                // The time label then shows the plain text for "", early-to-late in red with an up
                // arrow for "sort", and anything else is treated as descending.
                JPSortPicker timePicker = new JPSortPicker(this, true, timeSort, new JPSortPicker.Callback() {
                    @Override
                    public void onPicked(String result) {
                        priceSort = "";
                        priceSortView.setText("价格排序");
                        UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_down);
                        priceSortView.setTextColor(0xFF141414);
                        switch (result) {
                            case "":
                                timeSortView.setText("时间排序");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_down);
                                timeSortView.setTextColor(0xFF141414);
                                break;
                            case JPSortPicker.SortByAsc:
                                timeSortView.setText("从早到晚");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_up);
                                timeSortView.setTextColor(0xFFec1f26);
                                break;
                            default:
                                timeSortView.setText("从晚到早");
                                UIUtils.setRightDrawable(timeSortView, R.drawable.outline_down_triangle2);
                                timeSortView.setTextColor(0xFFec1f26);
                                break;
                        }
                        // Stored after the labels are updated and before onReload, so initData
                        // sends the new DateSort value.
                        timeSort = result;
                        onReload();
                    }
                });
                timePicker.show(v);
                break;
            case R.id.airlines_sort_by_price:
                // Mirrors the time picker: it resets the time sort, labels price as low-to-high
                // for "sort" and high-to-low for any other non-empty value, then reloads.
                JPSortPicker pricePicker = new JPSortPicker(this, false, priceSort, new JPSortPicker.Callback() {
                    @Override
                    public void onPicked(String result) {
                        timeSort = "";
                        timeSortView.setText("时间排序");
                        UIUtils.setRightDrawable(timeSortView, R.drawable.hotel_triangle_down);
                        timeSortView.setTextColor(0xFF141414);
                        switch (result) {
                            case "":
                                priceSortView.setText("价格排序");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_down);
                                priceSortView.setTextColor(0xFF141414);
                                break;
                            case JPSortPicker.SortByAsc:
                                priceSortView.setText("由低到高");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.hotel_triangle_up);
                                priceSortView.setTextColor(0xFFec1f26);
                                break;
                            default:
                                priceSortView.setText("由高到低");
                                UIUtils.setRightDrawable(priceSortView, R.drawable.outline_down_triangle2);
                                priceSortView.setTextColor(0xFFec1f26);
                                break;
                        }
                        priceSort = result;
                        onReload();
                    }
                });
                pricePicker.show(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_PICK_DATE:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra gives 0. Both date and the label are derived from the new
                    // timestamp, so they must be updated before reloading.
                    timestamp = data.getLongExtra("endDate", 0);
                    checkAndSetTodayState();
                    date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                    dateView.setText(getDateWeekFriendly());
                    onReload();
                }
                break;
        }
    }


    /**
     * Compares only the yyyy-MM-dd text of timestamp and of the current time, so any hour of today
     * counts as today. For today the previous-day button turns grey (0xFFcccccc) and stops
     * responding to clicks; for any other day it is white and clickable.
     */
    private void checkAndSetTodayState() {
        // 如果日期变成今天，要设置“昨天”为不可点
        String today = DateTimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
        if (DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd").equals(today)) {
            prevDayView.setTextColor(0xFFcccccc);
            prevDayView.setClickable(false);
        } else {
            prevDayView.setClickable(true);
            prevDayView.setTextColor(0xFFffffff);
        }
    }
}
