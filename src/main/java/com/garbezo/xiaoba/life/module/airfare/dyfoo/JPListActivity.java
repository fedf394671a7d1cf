/*
 * Shows the flights for one route and day, with time and price sort headers and a scrollable strip
 * of nearby dates above the list. Extras from the starting intent fill the route, date and
 * passenger fields. initViews builds the views and requests the date-strip prices, and onReload
 * then posts the flight inquiry, whose result fills the list or sets a LoadingPager state.
 * timestamp holds the selected day. The prev and next buttons, the date picker result and taps in
 * the strip all change it, then rebuild date, the header label and the prev-day state before
 * reloading. prevNextEnable is cleared while an inquiry runs, so the date controls ignore taps
 * until a response or error comes back.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.LQRRecyclerView;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.response.JpListTimeSectionBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its LoadingPager's reload listener and handles the back, sort, prev, next, calendar
 * and more-dates views through one onClick switch.
 */
public class JPListActivity extends BaseActivity implements LoadingPager.OnReloadListener, View.OnClickListener {


    /**
     * Direction codes sent as sortPrice or sortDepartureTime: "1" for ascending and "2" for
     * descending.
     */
    private static final String SortByAsc = "1";
    private static final String SortByDesc = "2";

    /**
     * After any sort click at most one of these is non-empty, because choosing one sort clears the
     * other to "". Null or empty values are left out of the request.
     */
    private String timeSort;
    private String priceSort;
    private ListView listView;
    private LoadingPager pager;

    private TextView prevDayView, nextDayView;
    private TextView tv_from_time;
    private TextView timeSortView, priceSortView;

    /**
     * Selected departure day in milliseconds. Each change made in this class also rebuilds date
     * from it as yyyy-MM-dd for the inquiry.
     */
    private long timestamp;
    private String childQuantity;
    private String date;
    private String seatType;
    private String fromCityName, toCityName;
    private String fromCityCode, toCityCode;

    /**
     * Data array from the latest successful inquiry. List positions index straight into it,
     * because the adapter list is built from it in the same order.
     */
    private JSONArray jsonArray;

    //控制上一天下一天的开关
    private boolean prevNextEnable = false;

    private JpListTimeSectionAdapter adapter;

    @Bind(R.id.rl_time_sort)
    RelativeLayout rlTimeSort;
    @Bind(R.id.rl_price_sort)
    RelativeLayout rlPriceSort;
    @Bind(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @Bind(R.id.iv_time_up_sort)
    ImageView ivTimeUpSort;
    @Bind(R.id.iv_time_down_sort)
    ImageView ivTimeDownSort;
    @Bind(R.id.tv_time_sort_text)
    TextView tvTimeSortText;

    @Bind(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @Bind(R.id.iv_price_up_sort)
    ImageView ivPriceUpSort;
    @Bind(R.id.iv_price_down_sort)
    ImageView ivPriceDownSort;
    @Bind(R.id.tv_price_text)
    TextView tvPriceText;

    @Bind(R.id.rl_more_date)
    RelativeLayout rlMoreDate;

    @Bind(R.id.mLQRRecyclerView)
    LQRRecyclerView mLQRRecyclerView;

    /**
     * Resolved once in initViews. The first highlights the active sort label, and the second
     * resets both labels.
     */
    private int checkedTextColor;
    private int unCheckedTextColor;

    /**
     * Direction the next click on each header will pick, where true means ascending. Each click
     * flips its own flag, and a click on the other header resets it to true.
     */
    private boolean isTimeSortUp = true;
    private boolean isPriceUp = true;

    //当前选择的状态
    private static SparseBooleanArray isChecked;
    /**
     * Selection maps for the priced and unpriced date strips, keyed by cell position. They are
     * recreated in initViews and handed to the adapters' static setIsChecked after each tap.
     */
    private static SparseBooleanArray isFailedChecked;


    /**
     * Order matters here. ButterKnife.bind must run before registerListener touches the bound
     * headers. The extras must be read before initViews uses the city names and timestamp.
     * initViews must assign listView and pager before onReload and registerListener use them. A
     * missing timestamp extra becomes 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airfare_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        fromCityName = intent.getStringExtra("fromCityName");
        toCityName = intent.getStringExtra("toCityName");
        fromCityCode = intent.getStringExtra("fromCityCode");
        toCityCode = intent.getStringExtra("toCityCode");
        date = intent.getStringExtra("date");
        timestamp = intent.getLongExtra("timestamp", 0);
        seatType = intent.getStringExtra("seatType");
        childQuantity = intent.getStringExtra("childQuantity");
        initViews();
        onReload();
        registerListener();

    }

    private void registerListener() {
        rlTimeSort.setOnClickListener(this);
        rlPriceSort.setOnClickListener(this);
        rlMoreDate.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the lookup throws, the detail screen still opens, with TicketData as an empty
                // string. The position is passed as text under clickPos.
                String json = "";
                try {
                    json = jsonArray.getJSONObject(position).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent i = new Intent(JPListActivity.this, SelectTicketActivity.class);
                i.putExtra("TicketData", json);
                i.putExtra("clickPos", String.valueOf(position));
                startActivity(i);
            }
        });
    }

    /**
     * checkAndSetTodayState is called as soon as prevDayView is assigned, since that is the only
     * view it reads. The final getFifteenDaysTime call starts the date-strip price request
     * separately from the flight inquiry.
     */
    private void initViews() {
        isChecked = new SparseBooleanArray();
        isFailedChecked = new SparseBooleanArray();
        checkedTextColor = getResources().getColor(R.color.ec1f26);
        unCheckedTextColor = getResources().getColor(R.color.text_666666);

        TextView tv_from_ctiy_title = (TextView) findViewById(R.id.tv_from_ctiy_title);
        tv_from_ctiy_title.setText(fromCityName);


        TextView tv_to_city_title = (TextView) findViewById(R.id.tv_to_city_title);
        tv_to_city_title.setText(toCityName);

        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.airlines_list);
        // The pager wraps the list, and this activity is registered as its reload listener.
        pager = new LoadingPager(listView);
        pager.setOnReloadListener(this);


        prevDayView = (TextView) findViewById(R.id.airlines_prev_day);
        prevDayView.setOnClickListener(this);
        checkAndSetTodayState();
        nextDayView = (TextView) findViewById(R.id.airlines_next_day);


        findViewById(R.id.airlines_calendar).setOnClickListener(this);

        tv_from_time = (TextView) findViewById(R.id.tv_from_time);
        dateView = (TextView) findViewById(R.id.airlines_date);
        tv_from_time.setText(getDateWeekFriendly());
        nextDayView.setOnClickListener(this);
        timeSortView = (TextView) findViewById(R.id.airlines_sort_by_time);
        timeSortView.setOnClickListener(this);
        priceSortView = (TextView) findViewById(R.id.airlines_sort_by_price);
        priceSortView.setOnClickListener(this);


        getFifteenDaysTime();
    }


    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Picks a date window for the strip around timestamp and requests its prices. If timestamp has
     * today's month and day (the year is not compared), the window runs from today to today+14.
     * Otherwise days is the whole days from now to timestamp, rounded toward zero. When days is 6
     * or more, the window is timestamp -7 to +7. When it is smaller, the offsets are -(days+1) and
     * 13-days, so days 3 gives -4 and +10. In every branch the two ends are 14 days apart.
     */
    private void getFifteenDaysTime() {
        String date;
        String fifteenDate;
        String dCurr = DateTimeUtils.stampToDate(System.currentTimeMillis(), "MM-dd");
        String d = DateTimeUtils.stampToDate(timestamp, "MM-dd");

        long timeIn = timestamp - System.currentTimeMillis();
        // 1000*60*60*24 = 86,400,000, which fits in an int, so the product is exact before it
        // widens to long.
        long onDay = 1000 * 60 * 60 * 24;

        if (d.equals(dCurr)) {
            date = DateTimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
            fifteenDate = DateTimeUtils.getFixedDate(new Date(), +14);
        } else if ((timeIn / onDay) >= 6) {
            int days = (int) (timeIn / onDay);
            //得到前七天
            date = DateTimeUtils.getFixedDate(timestamp, -7);
            //得到后七天
            fifteenDate = DateTimeUtils.getFixedDate(timestamp, +7);
        } else {
            int days = (int) (timeIn / onDay);
            date = DateTimeUtils.getFixedDate(timestamp, (days + 1) * -1);
            fifteenDate = DateTimeUtils.getFixedDate(timestamp, 13 - days);

        }
        fetchPriceMap(date, fifteenDate, fromCityCode, toCityCode);
    }


    //获取日期时间（12-04 周二）
    private String getDateWeekFriendly() {
        // "MM-dd EEEE" gives the month-day and the locale's full weekday name. Replacing 星期 with 周
        // turns a name such as 星期二 into 周二, and text without 星期 passes through unchanged.
        String dateWeek = DateTimeUtils.stampToDate(timestamp, "MM-dd EEEE");
        dateWeek = dateWeek.replace("星期", "周");

        final String from = DateTimeUtils.stampToDate(System.currentTimeMillis(), "MM-dd");

        // The whole date, year included, is compared, and today replaces the weekday with 今天.
        if (MyDateUtils.isSameDay(timestamp, System.currentTimeMillis())) {
            dateWeek = from + " 今天";
        }
        return dateWeek;
    }


    /**
     * Builds and posts the flight inquiry for date and the two city codes. With isSilent set, the
     * pager is not switched to its wait state during the request. The result states are set the
     * same way in both cases.
     */
    private void initData(boolean isSilent) {
        if (!isSilent) {
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }

        HashMap<String, String> params = new HashMap<>();
        // The adult count is fixed at one, and the child count is passed on from the intent extra
        // unchanged.
        params.put("adultQuantity", "1");
        params.put("childQuantity", childQuantity);
        // seatType is comma-separated, so "a,b" becomes the JSON text ["a","b"] under setClasses.
        List<String> stringList = Arrays.asList(seatType.split(","));
        JSONArray seatArray = new JSONArray(stringList);
        params.put("setClasses", seatArray.toString());
        if (!TextUtils.isEmpty(this.priceSort))
            params.put("sortPrice", this.priceSort);
        if (!TextUtils.isEmpty(this.timeSort))
            params.put("sortDepartureTime", this.timeSort);

        // The segment list is a one-element JSON array holding one object with departDate and the
        // upper-cased city codes. It is sent as the string value of segmentList.
        JSONObject req = new JSONObject();
        try {
            req.put("departDate", date);
            req.put("departCityCode", fromCityCode.toUpperCase());
            req.put("arriveCityCode", toCityCode.toUpperCase());
        } catch (JSONException e) {
            LogUtils.w(e);
        }

        ArrayList<JSONObject> objects = new ArrayList<>();
        objects.add(req);

        JSONArray array = new JSONArray(objects);
        String json = array.toString();
        params.put("segmentList", json);

        // Cleared before the post and set again in onResponse or onError, so date changes are
        // refused while this request is in flight.
        prevNextEnable = false;

        VolleyUtils.post("new_air/index/inquiry", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String result) throws JSONException {
                super.onResponse(result);
                prevNextEnable = true;
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                prevNextEnable = true;
            }

            @Override
            public void onSuccess(JSONObject jo) throws JSONException {
                // An empty data array shows the empty state with the sold-out text. The list's
                // adapter is not replaced in that case.
                jsonArray = jo.getJSONArray("data");
                if (jsonArray == null || jsonArray.length() == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Empty);
                    pager.setEmptyText("很抱歉，今日平台机票已售罄，请明日再来！");
                    pager.setEmptyIcon(R.drawable.xb_empty_search);
                    return;
                }
                pager.refreshViewByState(EnumValue.LoadingState_Success);

                List<JPAirlineBean> airlineList = new ArrayList<>();
                int len = jsonArray.length();
                // Each element is serialised again and parsed with Gson into JPAirlineBean. The
                // order of jsonArray is kept, so list positions line up with it for the item-click
                // handler.
                for (int i = 0; i < len; i++) {
                    JSONObject ot = jsonArray.getJSONObject(i);
                    String json = ot.toString();
                    airlineList.add(new Gson().fromJson(json, JPAirlineBean.class));
                }

                listView.setAdapter(new AirlineTicketAdapter(JPListActivity.this, airlineList));
            }

            @Override
            public void onFailure(int status, String msg) {
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                // Status 1011, or a message equal to "unknown error" in any letter case, shows the
                // generic no-flights text. Any other failure shows the server's message as is.
                if (status == 1011 || msg.equalsIgnoreCase("unknown error")) {
                    pager.setEmptyText("当前不存在航班信息，请重新选择！");
                } else {
                    pager.setEmptyText(msg);
                }
                pager.setEmptyIcon(R.drawable.xb_empty_search);
            }

            @Override
            public void onNetworkError(boolean noConnect) {
                // Only the error state is set, with no text of its own, unlike the server, timeout
                // and parse cases below.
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
            public void onOtherError(Throwable e) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onUnlogin(boolean isUpdating) {
                // Shows the empty state with a login prompt and a retry button that calls
                // UIUtils.goToLogin.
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
     * Runs the same inquiry as onReload but without switching the pager to its wait state.
     */
    public void onReloadSilent() {
        initData(true);
    }

    private TextView dateView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more_date:
                // Passes the current day and both city codes to the picker. The chosen day returns
                // through onActivityResult under REQUEST_PICK_DATE.
                Intent intent = new Intent(activity, DatePickerActivity.class);
                intent.putExtra("date_type", "date_ticket_dfyoo");
                intent.putExtra("dateStamp", timestamp);
                intent.putExtra("cityLataCodeFrom", fromCityCode);
                intent.putExtra("cityLataCodeTo", toCityCode);
                startActivityForResult(intent, REQUEST_PICK_DATE);
                // Plays the open animation for the picker and uses 0 for the outgoing animation.
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.airlines_prev_day:
            case R.id.airlines_next_day:
                // Ignored while an inquiry is running, so rapid taps cannot stack day shifts on
                // top of a pending load.
                if (!prevNextEnable) {
                    LogUtils.d("prevNextEnable=" + prevNextEnable);
                    break;
                }
                // Each step moves by 86,400,000 ms. Prev then rechecks whether the new day is
                // today and disables itself if so. Next re-enables prev without any check.
                if (id == R.id.airlines_prev_day) {
                    timestamp -= 24 * 3600 * 1000;
                    checkAndSetTodayState();
                } else {
                    timestamp += 24 * 3600 * 1000;
                    prevDayView.setTextColor(Color.WHITE);
                    prevDayView.setClickable(true);
                }
                // Rebuilds the request date and the header, then reruns the inquiry. The date
                // strip is not fetched again on this path.
                date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                tv_from_time.setText(getDateWeekFriendly());
                onReload();
                break;
            case R.id.rl_time_sort:
                // Both headers are greyed first. The price sort is then dropped and its direction
                // reset, so the next price click starts ascending.
                clearCheckedState();
                priceSort = "";
                isPriceUp = true;
                // The first click sorts ascending with "1" and flips the flag, the next click
                // sorts descending with "2", and later clicks keep alternating.
                if (isTimeSortUp) {
                    tvTimeSortText.setTextColor(checkedTextColor);
                    tvTimeSortText.setText("出发从早到晚");
                    ivTimeUpSort.setImageResource(R.mipmap.sort_red_up_icon);
                    ivTimeSort.setImageResource(R.mipmap.time_sort_checked_icon);
                    isTimeSortUp = false;
                    timeSort = SortByAsc;
                    onReload();
                } else {
                    tvTimeSortText.setTextColor(checkedTextColor);
                    tvTimeSortText.setText("出发从晚到早");
                    ivTimeDownSort.setImageResource(R.mipmap.sort_red_down_icon);
                    ivTimeSort.setImageResource(R.mipmap.time_sort_checked_icon);
                    isTimeSortUp = true;
                    timeSort = SortByDesc;
                    onReload();
                }
                break;
            case R.id.rl_price_sort:
                // Mirrors the time header: the time sort is cleared and reset, and price clicks
                // alternate between "1" and "2" starting with ascending.
                clearCheckedState();
                timeSort = "";
                isTimeSortUp = true;
                if (isPriceUp) {
                    tvPriceText.setTextColor(checkedTextColor);
                    tvPriceText.setText("价格从低到高");
                    ivPriceUpSort.setImageResource(R.mipmap.sort_red_up_icon);
                    ivPriceSort.setImageResource(R.mipmap.price_sort_checked_icon);
                    isPriceUp = false;
                    priceSort = SortByAsc;
                    onReload();
                } else {
                    tvPriceText.setTextColor(checkedTextColor);
                    tvPriceText.setText("价格从高到低");
                    ivPriceDownSort.setImageResource(R.mipmap.sort_red_down_icon);
                    ivPriceSort.setImageResource(R.mipmap.price_sort_checked_icon);
                    isPriceUp = true;
                    priceSort = SortByDesc;
                    onReload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns both headers to grey icons, plain labels and the unchecked colour before one of them
     * is highlighted again.
     */
    private void clearCheckedState() {
        ivPriceDownSort.setImageResource(R.mipmap.sort_gray_down_icon);
        ivPriceUpSort.setImageResource(R.mipmap.sort_gray_up_icon);
        ivTimeDownSort.setImageResource(R.mipmap.sort_gray_down_icon);
        ivTimeUpSort.setImageResource(R.mipmap.sort_gray_up_icon);
        ivTimeSort.setImageResource(R.mipmap.time_sort_unchecked_icon);
        ivPriceSort.setImageResource(R.mipmap.price_sort_unchecked_icon);
        tvPriceText.setText("价格");
        tvTimeSortText.setText("时间");
        tvPriceText.setTextColor(unCheckedTextColor);
        tvTimeSortText.setTextColor(unCheckedTextColor);
    }

    /**
     * Request code for the date picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_DATE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful pick, endDate becomes the new timestamp, or 0 if it is absent. Unlike
        // prev and next, this path also fetches the date strip again around the new day.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_DATE) {
                long timeMillis = data.getLongExtra("endDate", 0);
                timestamp = timeMillis;
                checkAndSetTodayState();
                date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                tv_from_time.setText(getDateWeekFriendly());
                getFifteenDaysTime();
                onReload();
            }
        }
    }

    //选中日期为今天时禁用“前一天”
    private void checkAndSetTodayState() {
        // Like the label helper, this compares the full year-month-day.
        String dateFrom = DateTimeUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
        String dateTo = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
        // Only exact equality with today disables prev. Any other day, past days included, leaves
        // it enabled.
        if (dateTo.equals(dateFrom)) {
            prevDayView.setTextColor(Color.LTGRAY);
            prevDayView.setClickable(false);
        } else {
            prevDayView.setClickable(true);
            prevDayView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Requests prices from dateStart to dateEnd with type fixed to "1" and fills the date strip.
     * Both success and failure build one cell per day in that range, priced or not. Taps on either
     * strip run the same refresh chain as the other date controls.
     */
    private void fetchPriceMap(final String dateStart, final String dateEnd, String orgCity, String dstCity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("departureDate", dateStart);
        params.put("departureDate2", dateEnd);
        params.put("orgCityCode", orgCity);
        params.put("dstCityCode", dstCity);
        VolleyUtils.post("new_air/index/calendar", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

                JpListTimeSectionBean jpListTimeSectionBean = new Gson().fromJson(jsonObject.toString(), JpListTimeSectionBean.class);
                List<JpListTimeSectionBean.DataBean> priceData = jpListTimeSectionBean.getData();
                // Maps each date to its price. If a date appears twice, the later price wins.
                final Map<String, String> priceMap = new HashMap<>();
                for (JpListTimeSectionBean.DataBean priBean : priceData) {
                    priceMap.put(priBean.getDate(), priBean.getPrice());
                }
                //根据开始结束时间获取所有时间
                final List<Date> allTimeDays = DateTimeUtils.getSectionDaysTime(dateStart, dateEnd);
                final List<JpListTimeSectionBean.DataBean> allData = new ArrayList<>();
                // Days missing from the response get an empty price, so the strip has a cell for
                // every day from start to end.
                for (Date date : allTimeDays) {
                    String date1 = DateTimeUtils.format(date, "yyyy-MM-dd");
                    String price = priceMap.get(date1);
                    if (price == null) {
                        price = "";
                    }
                    JpListTimeSectionBean.DataBean dataBean = new JpListTimeSectionBean.DataBean();
                    dataBean.setDate(date1);
                    dataBean.setPrice(price);
                    allData.add(dataBean);
                }
                // A new adapter is built on each fetch and given timestamp. The strip then scrolls
                // to the position saved under checkTimeId, which is 0 when unset.
                adapter = new JpListTimeSectionAdapter(JPListActivity.this, allData, timestamp);
                mLQRRecyclerView.setAdapter(adapter);
                recyclerViewMoveTo(PrefUtils.getInt(JPListActivity.this, "checkTimeId", 0));

                adapter.setOnItemClickListener(new JpListTimeSectionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Ignored while an inquiry runs. Otherwise only the tapped position is
                        // marked true. timestamp is then taken from that cell's date, and
                        // getFifteenDaysTime re-centres the strip, which replaces this adapter
                        // once its request returns.
                        if (prevNextEnable) {
                            for (int i = 0; i < allData.size(); i++) {
                                if (i == position)
                                    isChecked.put(i, true);
                                else
                                    isChecked.put(i, false);
                            }
                            JpListTimeSectionAdapter.setIsChecked(isChecked);
                            adapter.notifyDataSetChanged();
                            recyclerViewMoveTo(position);
                            timestamp = DateTimeUtils.getTimeMills(allData.get(position).getDate());
                            checkAndSetTodayState();
                            date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                            tv_from_time.setText(getDateWeekFriendly());
                            getFifteenDaysTime();
                            onReload();
                        }
                    }
                });
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                //根据开始结束时间获取所有时间
                final List<Date> failTimeDays = DateTimeUtils.getSectionDaysTime(dateStart, dateEnd);

                final JpListTimeSectionFailedAdapter failedAdapter = new JpListTimeSectionFailedAdapter(activity, failTimeDays, timestamp);
                mLQRRecyclerView.setAdapter(failedAdapter);
                recyclerViewMoveTo(PrefUtils.getInt(JPListActivity.this, "checkFailTimeId", 0));

                failedAdapter.setOnItemClickListener(new JpListTimeSectionFailedAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (prevNextEnable) {
                            for (int i = 0; i < failTimeDays.size(); i++) {
                                if (i == position)
                                    isFailedChecked.put(i, true);
                                else
                                    isFailedChecked.put(i, false);
                            }
                            JpListTimeSectionFailedAdapter.setIsChecked(isFailedChecked);
                            failedAdapter.notifyDataSetChanged();
                            recyclerViewMoveTo(position);
                            // The cell's Date goes through formatDate and back to milliseconds, in
                            // the same way the priced strip parses its date string.
                            timestamp = DateTimeUtils.getTimeMills(DateTimeUtils.formatDate(failTimeDays.get(position)));
                            checkAndSetTodayState();
                            date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                            tv_from_time.setText(getDateWeekFriendly());
                            getFifteenDaysTime();
                            onReload();
                        }
                    }
                });
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Transport errors reuse the failure path. onFailure never reads its argument, so
                // the null passed here is not dereferenced.
                onFailure(null);
            }
        });
    }


    private void recyclerViewMoveTo(int position) {
        // Reapplies the strip's layout settings and redraws it on every call, which also happens
        // when no scroll follows.
        mLQRRecyclerView.setType(0);
        mLQRRecyclerView.setColumn(1);
        mLQRRecyclerView.setOrientation(1);
        mLQRRecyclerView.notifyViewChanged();
        // Asks the view to move to position minus two, so position 5 moves to 3. Positions 0 to 2
        // do not scroll.
        if (position > 2) {
            mLQRRecyclerView.moveToPosition(position - 2);
        }
    }


}
