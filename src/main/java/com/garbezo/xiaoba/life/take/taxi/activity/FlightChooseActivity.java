/*
 * Lets the user enter a flight number and pick a date, then, if several flights match, pick one.
 * The chosen flight is posted through EventManager and the screen closes. onCreate runs initView,
 * initListener and initData in that order, because the listeners and switchLayout use the views
 * found first. switchLayout shows one of the step layouts, and the text watchers, history clicks
 * and flightNumComplete all write the shared mFlightNum that getHttpFight sends. A lookup starts
 * only from the date dialog's confirm, and its result either finishes the screen at once or opens
 * the city dialog.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.FlightInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.FlightNumHistoryAdapter;
import com.garbezo.xiaoba.life.take.taxi.api.GetFlightInfoApi;
import com.garbezo.xiaoba.life.take.taxi.dialog.FlightCityDialog;
import com.garbezo.xiaoba.life.take.taxi.dialog.FlightDateDialog;
import com.garbezo.xiaoba.life.take.taxi.util.FlightNumHistoryUtil;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventManager;

/***
 * 选择航班
 */
public class FlightChooseActivity extends BaseActivity {
    /**
     * The STATUS values choose which layouts switchLayout shows. The first three each have their
     * own branch there.
     */
    private final int STATUS_SHOW_HISTORY = 0;
    private final int STATUS_SHOW_TWO_ITEM = 1; //tv_flight_date1是可点的状态
    private final int STATUS_SHOW_THREE_ITEM = 2; //three_item_layout 选择的布局
    /**
     * Reaches switchLayout's final else, which also clears the first number field and both date
     * labels and resets the date dialog's selection.
     */
    private final int STATUS_SHOW_ONE_ITEM = 3;
    /**
     * Search positions tell flightNumComplete which of the three number fields to read and which
     * two to copy the number into.
     */
    private final int SEARCH_POSITION_ONE = 1;
    private final int SEARCH_POSITION_TWO = 2;
    private final int SEARCH_POSITION_THREE = 3;
    private View one_item_layout; //第一个item的布局
    private View history_layout; //历史航班记录布局
    private View two_item_layout; //第二个item的布局
    private View three_item_layout; //第三个item的布局
    private NoEmojiEditText et_flight_num1; //第一个item的航班号编辑框
    private NoEmojiEditText et_flight_num2; //第二个item的航班号编辑框
    private NoEmojiEditText et_flight_num3; //第三个item的航班号编辑框
    private TextView tv_flight_date1; //第一个航班时间
    private TextView tv_flight_date2; //第二个航班时间
    private RecyclerView recyclerView; //历史记录
    private TextView tv_search1;
    private TextView tv_search2;
    private TextView tv_search3;

    private FlightDateDialog mFlightDateDialog; //选择时间
    private FlightCityDialog mFlightCityDialog; //选择城市
    private List<String> mHistoryList; //历史记录
    /**
     * Replaced on each successful lookup. The city dialog's chosen position indexes into whatever
     * list is held here at that moment.
     */
    private List<FlightInfoBean.FlightInfo> mFlightInfoList; //返回的航班信息
    /**
     * Written by every text watcher, by a history click and by flightNumComplete, so the last
     * writer wins. getHttpFight reads it and needs it to be non-null.
     */
    private String mFlightNum; //航班编号
    /**
     * Set by the date dialog's confirm and sent as the request's date value.
     */
    private String mFlightTimeFormat; //选择日期的格式
    /**
     * The last arrival text built, which is also stored on the FlightInfo that gets posted.
     */
    private String mFlightInfoStr;
    /**
     * Stays null when there is no history, because it is created only in that branch of
     * getHistoryData.
     */
    private FlightNumHistoryAdapter mFlightNumHistoryAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_activity_flight_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before initListener attaches to them and before switchLayout changes
        // their visibility.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        one_item_layout = findViewById(R.id.one_item_layout);
        two_item_layout = findViewById(R.id.two_item_layout);
        three_item_layout = findViewById(R.id.three_item_layout);
        et_flight_num1 = findViewById(R.id.et_flight_num1);
        et_flight_num2 = findViewById(R.id.et_flight_num2);
        et_flight_num3 = findViewById(R.id.et_flight_num3);

        tv_flight_date1 = findViewById(R.id.tv_flight_date1);
        tv_flight_date2 = findViewById(R.id.tv_flight_date2);
        recyclerView = findViewById(R.id.recyclerView);
        history_layout = findViewById(R.id.history_layout);
        tv_search1 = findViewById(R.id.tv_search1);
        tv_search2 = findViewById(R.id.tv_search2);
        tv_search3 = findViewById(R.id.tv_search3);

        // Starts with the first number field and the history section visible.
        switchLayout(STATUS_SHOW_HISTORY);
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.one_item_layout, R.id.flight_num_layout1, R.id.flight_num_layout2,
                R.id.flight_date_layout1, R.id.flight_date_layout2, R.id.flight_city_layout,
                R.id.tv_clear, R.id.tv_search1, R.id.tv_search2, R.id.tv_search3);
        // Only afterTextChanged does work. It keeps mFlightNum equal to the field's raw, untrimmed
        // text and shows the search buttons only while that text is non-empty.
        et_flight_num1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mFlightNum = s.toString();
                showOrHideSearchBtn(mFlightNum);
            }
        });
        et_flight_num2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mFlightNum = s.toString();
                showOrHideSearchBtn(mFlightNum);
                // Emptying the second field returns to the first step. That state clears
                // et_flight_num1, whose own watcher then sets mFlightNum to empty and hides the
                // buttons.
                if (TextUtils.isEmpty(mFlightNum)) {
                    switchLayout(STATUS_SHOW_ONE_ITEM);
                }
            }
        });
        et_flight_num3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mFlightNum = s.toString();
                showOrHideSearchBtn(mFlightNum);
                // Same return to the first step as for the second field.
                if (TextUtils.isEmpty(mFlightNum)) {
                    switchLayout(STATUS_SHOW_ONE_ITEM);
                }
            }
        });
        // The keyboard's Next action works like the matching search button. Returning true
        // consumes it, and any other action falls through to the default handling.
        et_flight_num1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    flightNumComplete(SEARCH_POSITION_ONE);
                    return true;
                }
                return false;
            }
        });
        et_flight_num2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    flightNumComplete(SEARCH_POSITION_TWO);
                    return true;
                }
                return false;

            }
        });
        et_flight_num3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    flightNumComplete(SEARCH_POSITION_THREE);
                    return true;
                }
                return false;
            }
        });

        // Opening the keyboard on the first field is deferred through TakeTaxiUtils.timer with a
        // delay of 200, rather than done directly during onCreate.
        TakeTaxiUtils.timer(200, new TakeTaxiUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                MyCommonUtils.showKeyboard(FlightChooseActivity.this, et_flight_num1);
            }
        });

    }

    private void initData() {
        // getHistoryData may then hide the history layout again when there is no history.
        switchLayout(STATUS_SHOW_HISTORY);
        getHistoryData();
    }

    /***
     * 航班号有值的时候，底下的搜索按钮显示，否则消失
     * @param flightNum
     */
    private void showOrHideSearchBtn(String flightNum) {
        // All three buttons toggle together, and only the one inside the visible layout can be
        // seen.
        if (!TextUtils.isEmpty(flightNum)) {
            tv_search1.setVisibility(View.VISIBLE);
            tv_search2.setVisibility(View.VISIBLE);
            tv_search3.setVisibility(View.VISIBLE);
        } else {
            tv_search1.setVisibility(View.GONE);
            tv_search2.setVisibility(View.GONE);
            tv_search3.setVisibility(View.GONE);
        }
    }


    /***
     * 获取最近历史数据
     */
    private void getHistoryData() {
        // The returned list must be non-null, since its size is read at once.
        mHistoryList = FlightNumHistoryUtil.getHistory();
        if (mHistoryList.size() > 0) {
            history_layout.setVisibility(View.VISIBLE);
            mFlightNumHistoryAdapter = new FlightNumHistoryAdapter(mHistoryList);
            RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, recyclerView);
            recyclerView.setAdapter(mFlightNumHistoryAdapter);
            mFlightNumHistoryAdapter.setNewData(mHistoryList);
            mFlightNumHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A history entry fills all three fields, and their watchers reassign
                    // mFlightNum to the same text. The screen then moves to the date step and
                    // opens the date dialog.
                    mFlightNum = mHistoryList.get(position);
                    et_flight_num1.setText(mFlightNum);
                    et_flight_num2.setText(mFlightNum);
                    et_flight_num3.setText(mFlightNum);
                    switchLayout(STATUS_SHOW_TWO_ITEM);
                    showDateChooseDialog();
                }
            });
        } else {
            history_layout.setVisibility(View.GONE);
        }
    }


    private void switchLayout(int status) {
        // Each branch sets all four layouts, so the result does not depend on the previous state.
        if (status == STATUS_SHOW_HISTORY) {
            one_item_layout.setVisibility(View.VISIBLE);
            history_layout.setVisibility(View.VISIBLE);
            two_item_layout.setVisibility(View.GONE);
            three_item_layout.setVisibility(View.GONE);
        } else if (status == STATUS_SHOW_TWO_ITEM) {
            one_item_layout.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
            two_item_layout.setVisibility(View.VISIBLE);
            three_item_layout.setVisibility(View.GONE);
        } else if (status == STATUS_SHOW_THREE_ITEM) {
            one_item_layout.setVisibility(View.GONE);
            history_layout.setVisibility(View.GONE);
            two_item_layout.setVisibility(View.GONE);
            three_item_layout.setVisibility(View.VISIBLE);
        } else {
            // Any other status, in practice STATUS_SHOW_ONE_ITEM, also clears the inputs. setText
            // on et_flight_num1 fires its watcher, so mFlightNum becomes empty.
            one_item_layout.setVisibility(View.VISIBLE);
            history_layout.setVisibility(View.GONE);
            two_item_layout.setVisibility(View.GONE);
            three_item_layout.setVisibility(View.GONE);
            et_flight_num1.setText("");
            tv_flight_date1.setText("");
            tv_flight_date2.setText("");
            // The date dialog exists only after it has been shown once, hence the null check.
            if (mFlightDateDialog != null) {
                mFlightDateDialog.resetIndex();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the double-click guard, so it sees every click, including
        // those dropped here.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.one_item_layout || id == R.id.flight_num_layout1 || id == R.id.flight_num_layout2) {
            // Only flight_num_layout2 focuses the second field. The first-step layouts focus the
            // first field.
            MyCommonUtils.showKeyboard(this, id == R.id.flight_num_layout2 ? et_flight_num2 : et_flight_num1);
        } else if (id == R.id.flight_date_layout1 || id == R.id.flight_date_layout2) {
            showDateChooseDialog();
        } else if (id == R.id.flight_city_layout) {
            showCityChooseDialog();
        } else if (id == R.id.tv_clear) {
            // Clears the stored history and hides its section at once.
            FlightNumHistoryUtil.clearHistory();
            history_layout.setVisibility(View.GONE);
        } else if (id == R.id.tv_search1) {
            flightNumComplete(SEARCH_POSITION_ONE);
        } else if (id == R.id.tv_search2) {
            flightNumComplete(SEARCH_POSITION_TWO);
        } else if (id == R.id.tv_search3) {
            flightNumComplete(SEARCH_POSITION_THREE);
        }
    }

    private void showDateChooseDialog() {
        // The dialog is created once and reused, so its selection carries over between shows until
        // switchLayout resets it.
        if (mFlightDateDialog == null) {
            mFlightDateDialog = new FlightDateDialog(this);
            mFlightDateDialog.setOnItemChooseListener(new FlightDateDialog.OnItemChooseListener() {
                @Override
                public void onSureClick(String timeShow, String timeFormat) {
                    // Both date labels show the same text, the formatted value is kept for the
                    // request, and confirming starts the lookup at once.
                    tv_flight_date1.setText(timeShow);
                    tv_flight_date2.setText(timeShow);
                    mFlightTimeFormat = timeFormat;
                    getHttpFight();
                }
            });
        }
        mFlightDateDialog.show();
    }

    private void showCityChooseDialog() {
        if (mFlightCityDialog == null) {
            // The dialog is built with the list that exists when it is created; each lookup with
            // several flights rebuilds it.
            mFlightCityDialog = new FlightCityDialog(this, mFlightInfoList);
            mFlightCityDialog.setOnItemChooseListener(new FlightCityDialog.OnItemChooseListener() {
                @Override
                public void onSureClick(int position) {
                    // position indexes mFlightInfoList as it stands when the choice is made.
                    FlightInfoBean.FlightInfo flightInfo = mFlightInfoList.get(position);
                    String arrivalTime = flightInfo.getArrivalTime();
                    // With no arrival time, nothing is posted and the screen stays open.
                    if (!TextUtils.isEmpty(arrivalTime)) {
                        // The arrival time is parsed with the pattern yyyy-MM-dd HH:mm:ss and
                        // shown as month, day, hour and minute in Chinese units, followed by the
                        // airport.
                        long time = MyDateUtils.dateToStamp(arrivalTime, "yyyy-MM-dd HH:mm:ss");
                        String s = MyDateUtils.stampToDate(time, "MM月dd日 HH时mm分");
                        mFlightInfoStr = "预计" + s + " 到达 " + flightInfo.getAirport();
                        flightInfo.setFlightInfoStr(mFlightInfoStr);
                        // The chosen flight is sent as JSON, and the screen closes.
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKE_TAXI_FLIGHT_PICK_UP, JsonUtils.toJson(flightInfo)));
                        finish();
                    }
                }
            });
        }
        mFlightCityDialog.show();
    }

    /**
     * Called from the date dialog's confirm after mFlightTimeFormat is set. It sends flight_number
     * and date, and the reply is handled in the callbacks below.
     */
    public void getHttpFight() {
        HashMap<String, String> map = new HashMap<>();
        // The number is upper-cased both for the request and for history, so typing ab123 sends
        // and stores AB123.
        map.put("flight_number", mFlightNum.toUpperCase());
        map.put("date", mFlightTimeFormat);
        // History is written before the request, so a number whose lookup fails is still listed
        // next time.
        FlightNumHistoryUtil.addHistory(mFlightNum.toUpperCase());
        GetFlightInfoApi api = new GetFlightInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Empty JSON or a null parse result ends here with no message.
                if (!TextUtils.isEmpty(data.getJson())) {
                    FlightInfoBean flightInfoBean = JsonUtils.fromJson(data.getJson(), FlightInfoBean.class);
                    if (flightInfoBean != null) {
                        mFlightInfoList = flightInfoBean.getData();
                        if (mFlightInfoList != null && mFlightInfoList.size() > 0) {
                            // For several flights, show the third step and drop the old city
                            // dialog, so showCityChooseDialog builds a new one over this list.
                            if (mFlightInfoList.size() > 1) { //有多个航班的时候
                                switchLayout(STATUS_SHOW_THREE_ITEM);
                                mFlightCityDialog = null;
                                showCityChooseDialog();
                            } else { //只有一个航班时，直接选择
                                // A single flight is posted without asking, formatted the same way
                                // as a city-dialog choice.
                                FlightInfoBean.FlightInfo flightInfo = mFlightInfoList.get(0);
                                String arrivalTime = flightInfo.getArrivalTime();
                                if (!TextUtils.isEmpty(arrivalTime)) {
                                    long time = MyDateUtils.dateToStamp(arrivalTime, "yyyy-MM-dd HH:mm:ss");
                                    String s = MyDateUtils.stampToDate(time, "MM月dd日 HH时mm分");
                                    mFlightInfoStr = "预计" + s + " 到达 " + flightInfo.getAirport();
                                    flightInfo.setFlightInfoStr(mFlightInfoStr);
                                    EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKE_TAXI_FLIGHT_PICK_UP, JsonUtils.toJson(flightInfo)));
                                    finish();
                                }
                            }
                        } else {
                            // An empty or missing list gets the same toast as a request error.
                            showToast("未查到该天航班号信息");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Any API error is reported as no flight found for that day.
                showToast("未查到该天航班号信息");
            }
        });
    }

    /***
     * 航班号输入完成
     * @param searchPosition
     */
    private void flightNumComplete(int searchPosition) {
        // Only position one moves to the date step. Positions two and three already sit in later
        // steps and only copy the number into the other two fields.
        if (searchPosition == SEARCH_POSITION_ONE) {
            String s = et_flight_num1.getText().toString().trim();
            // Blank input keeps the previous mFlightNum; the date dialog below opens only when it is set.
            if (!TextUtils.isEmpty(s)) {
                mFlightNum = s;
                // setText fires the other fields' watchers, which set mFlightNum to this same
                // text.
                et_flight_num2.setText(mFlightNum);
                et_flight_num3.setText(mFlightNum);
                switchLayout(STATUS_SHOW_TWO_ITEM);
            }
        } else if (searchPosition == SEARCH_POSITION_TWO) {
            String s = et_flight_num2.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                mFlightNum = s;
                et_flight_num1.setText(mFlightNum);
                et_flight_num3.setText(mFlightNum);
            }
        } else {
            String s = et_flight_num3.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                mFlightNum = s;
                et_flight_num1.setText(mFlightNum);
                et_flight_num2.setText(mFlightNum);
            }
        }
        // The date dialog opens whenever mFlightNum is non-empty, including a value left over from
        // earlier input.
        if (!TextUtils.isEmpty(mFlightNum)) {
            showDateChooseDialog();
        }
    }
}
