/*
 * Shows the trains between two stations for a chosen day, with a strip of selectable dates, two
 * mutually exclusive sort toggles, a grouping by ticket availability, and popups for a train's
 * stops, changing a station, a short-notice departure reminder and regional travel prompts. The
 * intent-filled fields feed requestList, which keeps rows of status 0 or -2 in mDataOriginalList;
 * sort and group choices then build mSortList or mDividedList from it and hand that to the list
 * adapter. New dates come from the date strip or the calendar screen's result. New stations come
 * from the swap button or from the stop popup, through getCityList and matchTheCorrespondingCode.
 * calculationInterval reads mIntervalDays and initView reads the station names, so the extras must
 * be applied before onCreate calls them, and initView must build the list adapter before
 * initData's first request.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainScheduleDateListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainScheduleListAdapter;
import com.garbezo.xiaoba.life.train.adapter.TrainTimetableListAdapter;
import com.garbezo.xiaoba.life.train.api.CityListApi;
import com.garbezo.xiaoba.life.train.api.EpidemicPromptInformationApi;
import com.garbezo.xiaoba.life.train.api.QueryStopStationApi;
import com.garbezo.xiaoba.life.train.api.ScheduleListApi;
import com.garbezo.xiaoba.life.train.beans.CityAddressListBean;
import com.garbezo.xiaoba.life.train.beans.EpidemicPromptInformationBean;
import com.garbezo.xiaoba.life.train.beans.QueryStopStationBean;
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityBinding;
import com.garbezo.xiaoba.life.train.fragment.TrainMainFragment;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;
import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 车次列表
 */
public class TrainScheduleListActivity extends BaseActivity  implements EventListener<CommonEvent> {

    /**
     * Set in onCreate; every view, including the anchor that all popups are shown against, is
     * reached through this binding.
     */
    private TrainScheduleListActivityBinding mTrainScheduleListActivityBinding;
    private TrainScheduleDateListAdapter trainScheduleDateListAdapter;

    /**
     * Station codes and names start from intent extras; codes are what requestList sends, names
     * are what the labels and the prompt request use, so the two can drift apart until getCityList
     * remaps the codes.
     */
    String mFromStationCode;
    String mPointOfOrigin;

    String mToStationCode;
    String mTerminalPoint;

    /**
     * Holds a date string in yyyy-MM-dd form: it is parsed with sdf, matched against
     * mDataList-style entries from sdf, and sent as the request date.
     */
    String mSelectedDateLong;
    String mRequestType;
    /**
     * Number of days after today offered in the date strip; also passed on to the calendar screen.
     */
    int mIntervalDays;

    /**
     * Filled by each getCityList success and scanned by matchTheCorrespondingCode to turn station
     * names into codes.
     */
    public List<CityBean> mCityList;
    /**
     * Preference key under which every date change is stored, alongside the static copy in
     * TrainMainFragment.
     */
    private String TRAIN_SELECTED_DATE = "train_selected_date";

    /**
     * onActivityResult reacts only when this request code arrives together with result code 1010.
     */
    private int REQUEST_CODE_CHOOSE_DATE = 1011;
    private TrainScheduleListAdapter mTrainScheduleListAdapter;

    /**
     * Each status is 0 (off) or 1 (on); onClick keeps the two sort flags from being 1 at once, and
     * the checkbox alone drives the balance flag.
     */
    private int mTvTheShortestTimeStatus = 0;
    private int mTvPriceFromLowToHighStatus = 0;
    private int mCbPriorityBalanceStatus = 0;

    /**
     * Executor used once by calculationInterval and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    /**
     * Date strings in yyyy-MM-dd form, today first, then the next mIntervalDays days; shared by
     * reference with the date strip adapter.
     */
    private List mDateList = new ArrayList<String>();

    private CommonPopupWindow rideReminderWindow;
    private CommonPopupWindow window;
    private CommonPopupWindow changeStationWindow;

    /**
     * Rows kept from the last non-empty response; it is the base for every sort and grouping, and
     * it is also the list the adapter is built with.
     */
    private List<ScheduleListBean.DataBean> mDataOriginalList = new ArrayList<>();
    /**
     * Sorted copy, so mDataOriginalList keeps server order and the sort can be turned off again.
     */
    private List<ScheduleListBean.DataBean> mSortList = new ArrayList<>();

    /**
     * Grouping output: rows with any seats first, then rows without.
     */
    private List<ScheduleListBean.DataBean> mDividedList = new ArrayList<>();

    /**
     * Temporaries used only while the swap button exchanges the two station codes.
     */
    private String mToStationCacheCode;
    private String mFromStationCacheCode;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf1;
    /**
     * Parses departure times as time of day only, for getGapMinutes.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    private CommonPopupWindow epidemicPromptInformationWindow;

    /**
     * When true, the next successful requestList also asks for the travel prompt; set before the
     * first load and after station remapping, cleared only once a prompt is shown, so a response
     * without text leaves it set and a later reload asks again.
     */
    private boolean isShowEpidemicPromptInformation = false;

    @Override
    protected void onCreateViewBefore() {
        // Applies the intent extras to the station, date, request type and interval fields.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_schedule_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // Subscription is paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class,this);

        mTrainScheduleListActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_schedule_list_activity);
        // Dates must exist before initData builds the date strip, and the list adapter from
        // initView must exist before initData's first request fills it.
        calculationInterval();
        initView();
        initListener();
        initData();
    }

    /**
     * Only TRAIN_CHECK_TAB_HOME is handled, and it closes this screen. Other event types are ignored.
     */
    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.TRAIN_CHECK_TAB_HOME == event.getType()) {
            finish();
        }
    }

    /**
     * Builds mDataList: today, then each of the next mIntervalDays days. The one Callable runs on
     * a single-thread executor, but invokeAll blocks until it finishes, so the list is complete
     * when the method returns. Example: mIntervalDays 3 gives four entries, today to today+3; 0 or
     * a negative value gives today alone.
     */
    private void calculationInterval() {
        mExecutorService = Executors.newSingleThreadExecutor();
        Set<Callable<List>> mDateSet = new HashSet<Callable<List>>();
        mDateSet.add(new Callable<List>() {
            @Override
            public List call() throws Exception {
                List mDateMonthList = new ArrayList<String>();
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                for (int i = 1; i <= mIntervalDays; i++) {
                    // Resetting to now each pass makes add(i) an offset from today rather than a
                    // running total.
                    calendar.setTime(new Date());
                    calendar.add(Calendar.DATE, i);
                    mDateMonthList.add(sdf.format(calendar.getTime()));
                }
                return mDateMonthList;
            }
        });
        try {
            // Today is added before the task runs, so it stays first and survives if the task
            // throws; such exceptions are swallowed and leave only today.
            mDateList.add(sdf.format(new Date()));
            List<Future<List>> dateResult = mExecutorService.invokeAll(mDateSet);
            // Index 0 is the only future, since the set holds a single Callable.
            mDateList.addAll(dateResult.get(0).get());
        } catch (Exception e) {
        }
        Log.e("dfasdfaf", "calculationInterval: " + mDateList.toString());
    }

    private void initView() {
        // Pull-to-refresh reloads the list; paging is off because each response is the full day's
        // list.
        mTrainScheduleListActivityBinding.smartRefreshLayout.setEnableRefresh(true);
        mTrainScheduleListActivityBinding.smartRefreshLayout.setEnableLoadMore(false);

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mTrainScheduleListActivityBinding.rcDate);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTrainScheduleListActivityBinding.recyclerview);

        mTrainScheduleListActivityBinding.tvPointOfOrigin.setText(mPointOfOrigin);
        mTrainScheduleListActivityBinding.tvTerminalPoint.setText(mTerminalPoint);

        mTrainScheduleListAdapter = new TrainScheduleListAdapter(activity, mDataOriginalList);
        mTrainScheduleListAdapter.setListener(new TrainScheduleListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion, ScheduleListBean.DataBean dataBean) {
                // Tapping the stops area looks up this train's stops on the selected date.
                if (mDataOriginalList.size() > postion) {
                    queryStopStation(dataBean.getFrom_station_name(), dataBean.getTo_station_name(), dataBean.getTrainCode());
                }
            }
        });
        mTrainScheduleListAdapter.setClickListener(new TrainScheduleListAdapter.onWholeItemClickListener() {
            @Override
            public void onWholeItemClick(int postion, boolean isHaveTickets, ScheduleListBean.DataBean dataBean) {
                // Status -2 rows stay in the list but cannot be booked; the toast says sales have
                // not opened.
                if (dataBean.getTrainStatus() == -2) {
                    ToastUtils.showToast("暂未开售");
                    return;
                }
                if (isHaveTickets) {
                    try {
                        // Only for today's date is the time to departure checked. Example: now
                        // 14:00 and start 16:30 gives 150 minutes, so the reminder is shown first;
                        // start 18:00 gives 240, which goes straight to details. Parse failures
                        // are swallowed, so the tap then does nothing.
                        String result = JudgeWhatDayIsItToday.getResult(sdf.parse(mSelectedDateLong).getTime());
                        if (("今天").equals(result)) {
                            int gapMinutes = getGapMinutes(dataBean.getStartTime());
                            if (gapMinutes > 180) {
                                jumpToTrainNumberDetails(dataBean);
                            } else {
                                showRideReminder(dataBean);
                            }
                        } else {
                            jumpToTrainNumberDetails(dataBean);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtils.showToast("余票不足");
                }
            }
        });
        mTrainScheduleListActivityBinding.recyclerview.setAdapter(mTrainScheduleListAdapter);
    }

    /**
     * Opens the details screen with the row serialized as JSON plus the selected date.
     */
    private void jumpToTrainNumberDetails(ScheduleListBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putString("train_details", JsonUtils.toJson(dataBean));
        bundle.putString("selected_date", mSelectedDateLong);
        UIRouterUtils.openRouterUri(activity,
                "xblife://train/number/details",
                bundle);
    }

    /**
     * Warns that departure is close. The left button continues to details and the right one only
     * closes; either dismissal restores the window through the listener set in initWindow.
     */
    private void showRideReminder(ScheduleListBean.DataBean dataBean) {
        rideReminderWindow = new CommonPopupWindow(TrainScheduleListActivity.this, R.layout.train_popup_common, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();

                TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
                TextView tvWrapContent = ((TextView) view.findViewById(R.id.tv_wrap_content));
                RelativeLayout rlTwoButton = ((RelativeLayout) view.findViewById(R.id.rl_two_button));
                TextView tvRight = ((TextView) view.findViewById(R.id.tv_right));
                TextView tvLeft = ((TextView) view.findViewById(R.id.tv_left));

                tvTitle.setVisibility(View.VISIBLE);
                tvWrapContent.setVisibility(View.VISIBLE);
                rlTwoButton.setVisibility(View.VISIBLE);

                tvTitle.setText("温馨提示");
                tvWrapContent.setText("小巴提醒距离您发车时间较近，请确保有充足的时间进站安检、实名制验证及检票，以免耽误您的行程。");
                tvLeft.setText("确定");


                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rideReminderWindow.getPopupWindow().dismiss();
                    }
                });
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToTrainNumberDetails(dataBean);
                        rideReminderWindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }

        };
        rideReminderWindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        rideReminderWindow.showAtLocation(mTrainScheduleListActivityBinding.rl, Gravity.CENTER, 0, 0);

        // The dim is applied after the popup is shown and is undone only by that popup's dismiss
        // listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Both times pass through the HH:mm pattern, so only time of day is compared and both fall on
     * the same base day. The result is whole minutes until start, or -1 once the start is past.
     * Example: now 09:15 and start 10:45 gives 90; a start of 00:30 checked at 23:50 gives -1. If
     * parsing throws, the side not yet parsed stays 0.
     */
    private int getGapMinutes(String startTime) {
        long currentTimeMillis = 0l;
        long startTimeMillis = 0l;
        long nd = 1000 * 60;
        try {
            Date after = sdf2.parse(sdf2.format(new Date()));
            currentTimeMillis = after.getTime();
            Date before = sdf2.parse(startTime);
            startTimeMillis = before.getTime();
        } catch (Exception e) {

        }
        if (currentTimeMillis > startTimeMillis) {
            return -1;
        }
        return (int) ((startTimeMillis - currentTimeMillis) / nd);
    }

    /**
     * A progress indicator is shown while loading; the stops popup opens only when at least one
     * stop comes back, otherwise a toast reports no data or a failed parse.
     */
    private void queryStopStation(String from_station_name, String to_station_name, String trainCode) {
        Map<String, String> map = new HashMap<>();
        map.put("date", mSelectedDateLong);
        map.put("trainCode", trainCode);

        QueryStopStationApi scheduleListApi = new QueryStopStationApi(map);
        scheduleListApi.setUseProgressWrapStyle(true);
        scheduleListApi.setShowProgress(true);

        HttpUtils.doHttp(activity, scheduleListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                QueryStopStationBean data = JsonUtils.fromJson(result.getJson(), QueryStopStationBean.class);
                if (data != null) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        showPopWindow(from_station_name, to_station_name, trainCode, data.getData());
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
     * Shows the stop list from the bottom of the screen. The departure and arrival rows are found
     * by name, with the last match winning and 0 used when there is no match, and tapping any
     * other row offers to make it the new departure or arrival station.
     */
    private void showPopWindow(String from_station_name, String to_station_name, String trainCode, List<QueryStopStationBean.DataBean> data) {
        window = new CommonPopupWindow(this, R.layout.train_popup_timetable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                int startStationIndex = 0;
                int endStationIndex = 0;
                int currentStationIndex = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getStationName().equals(from_station_name)) {
                        startStationIndex = i;
                    }
                    if (data.get(i).getStationName().equals(to_station_name)) {
                        endStationIndex = i;
                    }
                }

                View view = getContentView();
                TextView tvTrainNumber = ((TextView) view.findViewById(R.id.tv_train_number));
                ImageView IvClose = ((ImageView) view.findViewById(R.id.iv_close));
                tvTrainNumber.setText(trainCode + " 时刻表");
                IvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.getPopupWindow().dismiss();
                    }
                });
                RecyclerView rc = (RecyclerView) view.findViewById(R.id.rc);
                RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, rc);
                TrainTimetableListAdapter hlAdapter = new TrainTimetableListAdapter(activity, startStationIndex, endStationIndex, data);
                // Copies of the final indexes, because the anonymous listener can only capture
                // effectively final locals.
                int finalStartStation = startStationIndex;
                int finalEndStation = endStationIndex;
                hlAdapter.setListener(new TrainTimetableListAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        if (finalStartStation == postion || finalEndStation == postion) {

                        } else {
                            changeStation(data.get(postion).getStationName());
                        }
                    }
                });
                rc.setAdapter(hlAdapter);

                // Scrolls to the last row named as the arrival station, or to row 0 when none
                // matches.
                for (int i = 0; i < data.size(); i++) {
                    if (to_station_name.equals(data.get(i).getStationName())) {
                        currentStationIndex = i;
                    }
                }
                if (currentStationIndex != -1) {
                    rc.smoothScrollToPosition(currentStationIndex);
                }

            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }
        };
        window.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        window.showAtLocation(mTrainScheduleListActivityBinding.rl, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp2);
    }

    /**
     * Asks whether the tapped stop should replace the departure or arrival station. Either choice
     * sets the name and label at once, but the code used by requests changes only after
     * getCityList finishes, and it also closes the stop popup beneath. Cancel closes only this
     * dialog.
     */
    private void changeStation(String stationName) {
        changeStationWindow = new CommonPopupWindow(this, R.layout.train_popup_change_departure_and_arrival_station, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                TextView tvMsgContent = (TextView) view.findViewById(R.id.tv_msg_content);
                TextView tvChangeArrivalStation = ((TextView) view.findViewById(R.id.tv_change_arrival_station));
                TextView tvChangeDepartureStation = ((TextView) view.findViewById(R.id.tv_change_departure_station));
                TextView tvCancel = ((TextView) view.findViewById(R.id.tv_cancel));

                String tvMsgContentText = "<font color='#333333'>您是否要将</font>" +
                        "<font color='#0087FF'>" + stationName + "</font>" + "<font color='#333333'>更换为出发站/到达站?</font>";
                tvMsgContent.setText(Html.fromHtml(tvMsgContentText));

                tvChangeArrivalStation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTerminalPoint = stationName;
                        mTrainScheduleListActivityBinding.tvTerminalPoint.setText(mTerminalPoint);
                        getCityList(mPointOfOrigin, mTerminalPoint);

                        changeStationWindow.getPopupWindow().dismiss();
                        window.getPopupWindow().dismiss();
                    }
                });
                tvChangeDepartureStation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPointOfOrigin = stationName;
                        mTrainScheduleListActivityBinding.tvPointOfOrigin.setText(mPointOfOrigin);
                        getCityList(mPointOfOrigin, mTerminalPoint);

                        changeStationWindow.getPopupWindow().dismiss();
                        window.getPopupWindow().dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeStationWindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
        changeStationWindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        changeStationWindow.showAtLocation(mTrainScheduleListActivityBinding.rl, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Fetches the whole city list on each call. Empty data gives a parse-error toast; a null list
     * posts TRAIN_CORRESPONDING_CODE_FAILED and shows a failure toast; otherwise the names are
     * turned into codes and the list is reloaded.
     */
    public void getCityList(String pointOfOrigin, String terminalPoint) {
        CityListApi cityListApi = new CityListApi();
        cityListApi.setUseProgressWrapStyle(true);
        cityListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, cityListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                if (TextUtils.isEmpty(result.getData())) {
                    ToastUtils.showToast("解析出错了");
                    return;
                }
                CityAddressListBean data = result.getDataAsBean(CityAddressListBean.class);
                mCityList = data.getList();
                if (mCityList != null) {
                    matchTheCorrespondingCode(pointOfOrigin, terminalPoint);
                } else {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_CORRESPONDING_CODE_FAILED));
                    ToastUtils.showToast("查询失败");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Maps the two station names to city codes by exact name match, scanning mCityList from the
     * start and stopping at the first match. A name that is not found leaves its code field as it
     * was, so the reload then uses the old code. Afterwards the prompt flag is set and requestList
     * runs.
     */
    private void matchTheCorrespondingCode(String pointOfOrigin, String terminalPoint) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // A LinkedHashSet keeps insertion order, and invokeAll returns futures in that order, so
        // result 0 is the departure code and result 1 is the arrival code.
        Set<Callable<String>> mDateSet = new LinkedHashSet<Callable<String>>();
        mDateSet.add(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for (int i = 0; i < mCityList.size(); i++) {
                    String cityName = mCityList.get(i).getCityName();
                    if (pointOfOrigin.equals(cityName)) {
                        mFromStationCode = mCityList.get(i).getCityCode();
                        break;
                    }
                }
                return mFromStationCode;
            }
        });
        mDateSet.add(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for (int i = 0; i < mCityList.size(); i++) {
                    String cityName = mCityList.get(i).getCityName();
                    if (terminalPoint.equals(cityName)) {
                        mToStationCode = mCityList.get(i).getCityCode();
                        break;
                    }
                }
                return mToStationCode;
            }
        });
        try {
            // On a single-thread executor the two tasks run one after the other, and invokeAll
            // blocks this thread until both finish; any exception is swallowed and keeps whatever
            // codes the tasks had already written.
            List<Future<String>> allResult = executorService.invokeAll(mDateSet);
            for (int i = 0; i < allResult.size(); i++) {
                Future<String> stringFuture = allResult.get(i);
                if (i == 0) {
                    mFromStationCode = stringFuture.get();
                } else if (i == 1) {
                    mToStationCode = stringFuture.get();
                }
            }
        } catch (Exception e) {
        }
        executorService.shutdown();

        isShowEpidemicPromptInformation = true;
        requestList();
    }


    private void initListener() {
        // These clicks are handled in onClick; the checkboxes and the refresh layout get listeners
        // of their own.
        mTrainScheduleListActivityBinding.ivBack.setOnClickListener(this);
        mTrainScheduleListActivityBinding.ivCalendarExpansion.setOnClickListener(this);
        mTrainScheduleListActivityBinding.ivGoThereAndBack.setOnClickListener(this);
        mTrainScheduleListActivityBinding.tvTheShortestTime.setOnClickListener(this);
        mTrainScheduleListActivityBinding.tvPriceFromLowToHigh.setOnClickListener(this);
        // Price display only changes how the adapter shows rows; the data is not reloaded.
        mTrainScheduleListActivityBinding.cbTapePrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTrainScheduleListAdapter != null) {
                    if (isChecked) {
                        mTrainScheduleListAdapter.setIsShowPrice(true);
                    } else {
                        mTrainScheduleListAdapter.setIsShowPrice(false);
                    }
                }
            }
        });
        // Turning grouping on or off re-applies sort and grouping to the rows already loaded.
        mTrainScheduleListActivityBinding.cbPriorityBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbPriorityBalanceStatus = 1;
                    judgeFilterCriteria();
                } else {
                    mCbPriorityBalanceStatus = 0;
                    judgeFilterCriteria();
                }
            }
        });
        mTrainScheduleListActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner ends at once instead of waiting for the response; the
                // progress indicator from requestList covers the wait.
                requestList();
                mTrainScheduleListActivityBinding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Builds the date strip. A tapped date becomes the selected date, is copied to
     * TrainMainFragment's static field and to preferences, and triggers a reload that leaves the
     * prompt flag as it is. The first load then highlights the injected date and sets the prompt
     * flag.
     */
    private void initData() {
        trainScheduleDateListAdapter = new TrainScheduleDateListAdapter(activity, mDateList);
        trainScheduleDateListAdapter.setListener(new TrainScheduleDateListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                Log.e("TAG", "onItemClick: " + postion);
                try {
                    mSelectedDateLong = (String) mDateList.get(postion);
                    TrainMainFragment.mSelectedDateLong = mSelectedDateLong;
                    SPUtils.getInstance().put(TRAIN_SELECTED_DATE, mSelectedDateLong);
                    requestList();
                }catch(Exception e) {

                }
            }
        });
        mTrainScheduleListActivityBinding.rcDate.setAdapter(trainScheduleDateListAdapter);
        slideToASpecificPosition(mSelectedDateLong);

        isShowEpidemicPromptInformation = true;
        requestList();
    }

    /**
     * Asks for travel prompts for the current station names, not codes. The popup opens when at
     * least one of the two descriptions is non-null, and the flag is cleared only in that case.
     */
    private void requestPromptInformation() {
        Map<String, String> map = new HashMap<>();
        map.put("from_station_name", mPointOfOrigin);
        map.put("to_station_name", mTerminalPoint);

        EpidemicPromptInformationApi epidemicPromptInformationApi = new EpidemicPromptInformationApi(map);
        epidemicPromptInformationApi.setUseProgressWrapStyle(true);
        epidemicPromptInformationApi.setShowProgress(true);
        HttpUtils.doHttp(activity, epidemicPromptInformationApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                EpidemicPromptInformationBean data = JsonUtils.fromJson(result.getJson(), EpidemicPromptInformationBean.class);
                if (data != null) {
                    if (data.getData() != null) {
                        if (data.getData().getLow_in_desc() != null || data.getData().getOut_desc() != null) {
                            showEpidemicPopup(data.getData());
                            isShowEpidemicPromptInformation = false;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void showEpidemicPopup(EpidemicPromptInformationBean.DataBean data) {
        epidemicPromptInformationWindow = new CommonPopupWindow(this, R.layout.train_popup_epidemic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();

                TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
                TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
                TextView tvEntire = ((TextView) view.findViewById(R.id.tv_entire));

                tvTitle.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvEntire.setVisibility(View.VISIBLE);

                tvTitle.setText("小巴提示");

                // Lets long policy text scroll inside the fixed-size text view.
                tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

                // A missing description or one equal to a bare newline means no policy for that
                // side and is replaced by the standard "no special measures" text. If both sides
                // have none, no branch sets the content.
                String outDesc = data.getOut_desc() == null ? "\n" : data.getOut_desc();
                String lowInDesc = data.getLow_in_desc() == null ? "\n" : data.getLow_in_desc();
                if ("\n".equals(outDesc) && !"\n".equals(lowInDesc)) {
                    tvContent.setText("出发地政策：\n" +
                            "此地区暂无特殊疫情防控政策措施。\n\n" +
                            "目的地政策：\n" +
                            lowInDesc);
                } else if (!"\n".equals(outDesc) && "\n".equals(lowInDesc)) {
                    tvContent.setText("出发地政策：\n" +
                            outDesc + "\n\n" +
                            "目的地政策：\n" +
                            "此地区暂无特殊疫情防控政策措施。");
                } else if (!"\n".equals(outDesc) && !"\n".equals(lowInDesc)) {
                    tvContent.setText("出发地政策：\n" +
                            outDesc + "\n\n" +
                            "目的地政策：\n" +
                            lowInDesc);
                }

                // The only way out of the dialog; dismissing it restores the window dim.
                tvEntire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        epidemicPromptInformationWindow.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }

        };
        epidemicPromptInformationWindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        epidemicPromptInformationWindow.showAtLocation(mTrainScheduleListActivityBinding.rl, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Loads trains for the current codes, date and request type. Rows with status 0 or -2 are kept
     * and all others are dropped. An active sort or grouping is re-applied to the new rows, and
     * the prompt is requested only when its flag is set. An empty response shows the empty state
     * but leaves the previously kept rows in memory.
     */
    private void requestList() {
        Map<String, String> map = new HashMap<>();
        map.put("from_station_code", mFromStationCode);
        map.put("to_station_code", mToStationCode);
        map.put("date", mSelectedDateLong);
        map.put("request_type", mRequestType);

        ScheduleListApi scheduleListApi = new ScheduleListApi(map);
        scheduleListApi.setUseProgressWrapStyle(true);
        scheduleListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, scheduleListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                ScheduleListBean data = JsonUtils.fromJson(result.getJson(), ScheduleListBean.class);
                if (data != null) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        mDataOriginalList.clear();

                        for (int i = 0; i < data.getData().size(); i++) {
                            // Status 0 rows are bookable and -2 rows are not yet on sale; both
                            // stay visible.
                            if (data.getData().get(i).getTrainStatus() == 0 ||
                                    data.getData().get(i).getTrainStatus() == -2) {
                                mDataOriginalList.add(data.getData().get(i));
                            }
                        }

                        // Returns before the prompt request, so no prompt appears for a day that
                        // has no listed trains.
                        if (mDataOriginalList.size() == 0) {
                            mTrainScheduleListActivityBinding.multipleState.showFailure(R.mipmap.train_empty_view, "暂无车次");
                            return;
                        }
                        // With every status at 0 the server order is shown; otherwise
                        // judgeFilterCriteria rebuilds the order shown.
                        if (mTrainScheduleListAdapter != null) {
                            if (mTvTheShortestTimeStatus == 0 &&
                                    mTvPriceFromLowToHighStatus == 0 &&
                                    mCbPriorityBalanceStatus == 0) {
                                mTrainScheduleListAdapter.setList(mDataOriginalList);
                            } else {
                                judgeFilterCriteria();
                            }
                        }
                        if (isShowEpidemicPromptInformation) {
                            requestPromptInformation();
                        }
                        mTrainScheduleListActivityBinding.multipleState.showSuccess();
                    } else {
                        mTrainScheduleListActivityBinding.multipleState.showFailure(R.mipmap.train_empty_view, "暂无车次");
                    }
                } else {
                    mTrainScheduleListActivityBinding.multipleState.showFailure(R.mipmap.train_empty_view, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException e) {
                mTrainScheduleListActivityBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    /**
     * Highlights and scrolls to a date only when it is one of the strip's entries; otherwise the
     * strip is left as it is.
     */
    private void slideToASpecificPosition(String selectedDate) {
        int indexGoulist = mDateList.indexOf(selectedDate);
        if (indexGoulist != -1) {
            trainScheduleDateListAdapter.setPosition(indexGoulist);
            trainScheduleDateListAdapter.notifyDataSetChanged();
            mTrainScheduleListActivityBinding.rcDate.smoothScrollToPosition(indexGoulist);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated fast taps on the same view are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_calendar_expansion) {
            Bundle bundle = new Bundle();
            bundle.putInt("interval_days", mIntervalDays);
            bundle.putString("selected_date", mSelectedDateLong);
            UIRouterUtils.openRouterUri(activity,
                    "xblife://train/choose/date",
                    bundle,REQUEST_CODE_CHOOSE_DATE);
        } else if (id == R.id.iv_go_there_and_back) {
            // The cache fields let the two codes swap without losing one of them.
            mFromStationCacheCode = mToStationCode;
            mToStationCacheCode = mFromStationCode;

            mFromStationCode = mFromStationCacheCode;
            mToStationCode = mToStationCacheCode;

            // Names are read back from the labels, then written to the opposite labels, and read
            // again, so the fields end up swapped and trimmed.
            mPointOfOrigin = mTrainScheduleListActivityBinding.tvPointOfOrigin.getText().toString().trim();
            mTerminalPoint = mTrainScheduleListActivityBinding.tvTerminalPoint.getText().toString().trim();

            mTrainScheduleListActivityBinding.tvPointOfOrigin.setText(mTerminalPoint);
            mTrainScheduleListActivityBinding.tvTerminalPoint.setText(mPointOfOrigin);

            mPointOfOrigin = mTrainScheduleListActivityBinding.tvPointOfOrigin.getText().toString().trim();
            mTerminalPoint = mTrainScheduleListActivityBinding.tvTerminalPoint.getText().toString().trim();

            // Reloads with the swapped codes; the prompt flag is left as it is, so a swap alone
            // does not ask for a new prompt.
            requestList();
        } else if (id == R.id.tv_the_shortest_time) {
            // Turning on the shortest-time sort turns off the price sort first, so at most one
            // sort is ever active; tapping an active sort again turns it off. Blue marks the
            // active sort and grey an inactive one.
            if (mTvPriceFromLowToHighStatus == 1) {
                mTvPriceFromLowToHighStatus = 0;
                mTrainScheduleListActivityBinding.tvPriceFromLowToHigh.setTextColor(Color.parseColor("#999999"));
            }
            if (mTvTheShortestTimeStatus == 0) {
                mTvTheShortestTimeStatus = 1;
                mTrainScheduleListActivityBinding.tvTheShortestTime.setTextColor(Color.parseColor("#0087FF"));
                judgeFilterCriteria();
            } else {
                mTvTheShortestTimeStatus = 0;
                mTrainScheduleListActivityBinding.tvTheShortestTime.setTextColor(Color.parseColor("#999999"));
                judgeFilterCriteria();
            }
        } else if (id == R.id.tv_price_from_low_to_high) {
            if (mTvTheShortestTimeStatus == 1) {
                mTvTheShortestTimeStatus = 0;
                mTrainScheduleListActivityBinding.tvTheShortestTime.setTextColor(Color.parseColor("#999999"));
            }
            if (mTvPriceFromLowToHighStatus == 0) {
                mTvPriceFromLowToHighStatus = 1;
                mTrainScheduleListActivityBinding.tvPriceFromLowToHigh.setTextColor(Color.parseColor("#0087FF"));
                judgeFilterCriteria();
            } else {
                mTvPriceFromLowToHighStatus = 0;
                mTrainScheduleListActivityBinding.tvPriceFromLowToHigh.setTextColor(Color.parseColor("#999999"));
                judgeFilterCriteria();
            }
        }
    }


    /**
     * Picks how mDataOriginalList is shown: grouping when the balance flag is 1, otherwise the
     * active sort or server order. With no rows it returns before the wait dialog opens, and each
     * other branch ends by closing that dialog.
     */
    private void judgeFilterCriteria() {
        if (mDataOriginalList.size() == 0) {
            return;
        }
        showShadowWait("正在为您查询余票...");
        if (mCbPriorityBalanceStatus == 0) {
            if (mTvTheShortestTimeStatus == 1) {
                executeSort("tvTheShortestTime", mDataOriginalList);
            } else if (mTvPriceFromLowToHighStatus == 1) {
                executeSort("tvPriceFromLowToHigh", mDataOriginalList);
            } else {
                if (mTrainScheduleListAdapter != null) {
                    mTrainScheduleListAdapter.setList(mDataOriginalList);
                }
                closeWait();
            }
        } else {
            divideIntoGroups();
        }

    }

    /**
     * A row counts as having tickets when any seat class's count parses to a non-zero integer.
     * Example: counts "0", "0", "5" put the row in the first group, and all zeros or no seat
     * classes put it in the second. Each group is then sorted by the active sort, or the two are
     * joined as they are.
     */
    private void divideIntoGroups() {
        List<ScheduleListBean.DataBean> hasList = new ArrayList<>();
        List<ScheduleListBean.DataBean> noList = new ArrayList<>();
        for (int i = 0; i < mDataOriginalList.size(); i++) {
            boolean isHave = false;
            List<ScheduleListBean.DataBean.ZwDataBean> zw_data = mDataOriginalList.get(i).getZw_data();
            for (int j = 0; j < zw_data.size(); j++) {
                if (Integer.parseInt(zw_data.get(j).getNum()) != 0) {
                    isHave = true;
                }
            }
            if (isHave) {
                hasList.add(mDataOriginalList.get(i));
            } else {
                noList.add(mDataOriginalList.get(i));
            }
        }
        if (mTvTheShortestTimeStatus == 1) {
            executeDividedListSort("tvTheShortestTime", hasList, noList);
        } else if (mTvPriceFromLowToHighStatus == 1) {
            executeDividedListSort("tvPriceFromLowToHigh", hasList, noList);
        } else {
            mDividedList.clear();
            mDividedList.addAll(hasList);
            mDividedList.addAll(noList);
            if (mTrainScheduleListAdapter != null) {
                mTrainScheduleListAdapter.setList(mDividedList);
            }
            closeWait();
        }
    }

    /**
     * Sorts the two groups in place, one after the other on a single-thread executor, while
     * invokeAll blocks. Results are appended in insertion order, so rows with tickets always
     * precede rows without. Exceptions are swallowed, which can leave mDividedList partly filled.
     */
    private void executeDividedListSort(String judgeType, List<ScheduleListBean.DataBean> hasList, List<ScheduleListBean.DataBean> noList) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Set<Callable<List<ScheduleListBean.DataBean>>> mDateSet = new LinkedHashSet<Callable<List<ScheduleListBean.DataBean>>>();
        mDateSet.add(new Callable<List<ScheduleListBean.DataBean>>() {
            @Override
            public List<ScheduleListBean.DataBean> call() throws Exception {
                // Ascending run time or ascending lowest price parsed as a double; equal keys
                // return 0 and keep their order, because Collections.sort is stable. Example:
                // prices "120.5" and "98" put 98 first.
                Collections.sort(hasList, new Comparator<ScheduleListBean.DataBean>() {
                    public int compare(ScheduleListBean.DataBean arg0, ScheduleListBean.DataBean arg1) {
                        if ("tvTheShortestTime".equals(judgeType)) {
                            if (arg0.getRunTimeMinute() > arg1.getRunTimeMinute()) {
                                return 1;
                            } else if (arg0.getRunTimeMinute() < arg1.getRunTimeMinute()) {
                                return -1;
                            }
                        } else if ("tvPriceFromLowToHigh".equals(judgeType)) {
                            if (Double.parseDouble(arg0.getMin_price()) > Double.parseDouble(arg1.getMin_price())) {
                                return 1;
                            } else if (Double.parseDouble(arg0.getMin_price()) < Double.parseDouble(arg1.getMin_price())) {
                                return -1;
                            }
                        }
                        return 0;
                    }
                });
                return hasList;
            }
        });
        mDateSet.add(new Callable<List<ScheduleListBean.DataBean>>() {
            @Override
            public List<ScheduleListBean.DataBean> call() throws Exception {
                Collections.sort(noList, new Comparator<ScheduleListBean.DataBean>() {
                    public int compare(ScheduleListBean.DataBean arg0, ScheduleListBean.DataBean arg1) {
                        if ("tvTheShortestTime".equals(judgeType)) {
                            if (arg0.getRunTimeMinute() > arg1.getRunTimeMinute()) {
                                return 1;
                            } else if (arg0.getRunTimeMinute() < arg1.getRunTimeMinute()) {
                                return -1;
                            }
                        } else if ("tvPriceFromLowToHigh".equals(judgeType)) {
                            if (Double.parseDouble(arg0.getMin_price()) > Double.parseDouble(arg1.getMin_price())) {
                                return 1;
                            } else if (Double.parseDouble(arg0.getMin_price()) < Double.parseDouble(arg1.getMin_price())) {
                                return -1;
                            }
                        }
                        return 0;
                    }
                });
                return noList;
            }
        });
        mDividedList.clear();
        try {
            List<Future<List<ScheduleListBean.DataBean>>> dateResult = executorService.invokeAll(mDateSet);
            for (int i = 0; i < dateResult.size(); i++) {
                Future<List<ScheduleListBean.DataBean>> listFuture = dateResult.get(i);
                mDividedList.addAll(listFuture.get());
            }
        } catch (Exception e) {
        }
        executorService.shutdown();

        if (mTrainScheduleListAdapter != null) {
            mTrainScheduleListAdapter.setList(mDividedList);
        }
        closeWait();
    }


    /**
     * Sorts a copy in mSortList so the original server order is still there when the sort is
     * turned off; same ordering rules as the grouped sort.
     */
    private void executeSort(String judgeType, List<ScheduleListBean.DataBean> mSortList2) {
        mSortList.clear();
        mSortList.addAll(mSortList2);
        Collections.sort(mSortList, new Comparator<ScheduleListBean.DataBean>() {
            public int compare(ScheduleListBean.DataBean arg0, ScheduleListBean.DataBean arg1) {
                if ("tvTheShortestTime".equals(judgeType)) {
                    if (arg0.getRunTimeMinute() > arg1.getRunTimeMinute()) {
                        return 1;
                    } else if (arg0.getRunTimeMinute() < arg1.getRunTimeMinute()) {
                        return -1;
                    }
                } else if ("tvPriceFromLowToHigh".equals(judgeType)) {
                    if (Double.parseDouble(arg0.getMin_price()) > Double.parseDouble(arg1.getMin_price())) {
                        return 1;
                    } else if (Double.parseDouble(arg0.getMin_price()) < Double.parseDouble(arg1.getMin_price())) {
                        return -1;
                    }
                }
                return 0;
            }
        });
        if (mTrainScheduleListAdapter != null) {
            mTrainScheduleListAdapter.setList(mSortList);
        }
        closeWait();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the result code that marks a date chosen on the calendar screen; the date
        // arrives as epoch milliseconds under "date" and is turned into the same yyyy-MM-dd string
        // the strip uses.
        if (resultCode == 1010) {
            if (requestCode == REQUEST_CODE_CHOOSE_DATE) {
                if (data != null) {
                    sdf1 = new SimpleDateFormat("MM月dd日");
                    Date date = new Date(data.getExtras().getLong("date"));
                    String format = sdf.format(date);

                    // The strip is highlighted before the field is updated; a date outside the
                    // strip is still selected and loaded, just without a highlight.
                    slideToASpecificPosition(format);

                    mSelectedDateLong = format;
                    TrainMainFragment.mSelectedDateLong = mSelectedDateLong;
                    SPUtils.getInstance().put(TRAIN_SELECTED_DATE, mSelectedDateLong);
                    requestList();
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow stops any date task still running; the unsubscribe matches the subscribe in
        // onCreate.
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        EventManager.getInstance().unsubscribe(this);
    }
}
