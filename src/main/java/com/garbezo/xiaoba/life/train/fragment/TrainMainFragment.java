/*
 * Runs the train ticket home screen, where the user picks departure and arrival cities, a travel
 * date and ticket filters, then starts a search. Lifecycle callbacks load notices, verification
 * status and the last order through the view model, and restore the saved date and search history
 * from SPUtils. A search first needs account status 1, then records the city pair in a history of
 * at most three entries, then asks the view model for station codes. That result comes back as a
 * CommonEvent, and onEvent then opens the schedule list with every query value packed in a Bundle.
 * Picker screens return through onActivityResult with result code 1010.
 */
package com.garbezo.xiaoba.life.train.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.toolkit.ColorUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.adapter.TrainSearchHistoryAdapter;
import com.garbezo.xiaoba.life.train.beans.TrainHomeNoticeBean;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentMainBinding;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;
import com.garbezo.xiaoba.life.train.vm.TrainMainFragmentViewModelImpl;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainMainFragment extends BaseFragment implements IBaseView, EventListener<CommonEvent> {

    /**
     * Inflated in onCreateView and used by every other method, so it must exist before
     * onViewCreated runs.
     */
    private TrainFragmentMainBinding mTrainFragmentMainBinding;

    /**
     * Owns the network calls and the loaded state read here: mQueryDays, mAccountStatus,
     * master_train_order_sn and mTrainHomeNoticeBean.
     */
    private TrainMainFragmentViewModelImpl mTrainMainFragmentViewModelImpl;

    /**
     * SPUtils key for the history, stored as a JSON list from oldest to newest.
     */
    private String TRAIN_SEARCH_HISTORY = "train_search_history";
    /**
     * SPUtils key for the chosen date, stored as a yyyy-MM-dd string.
     */
    private String TRAIN_SELECTED_DATE = "train_selected_date";
    /**
     * Request codes that tell apart the three picker screens in onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE_DATE = 1011;
    private int REQUEST_CODE_CHOOSE_DEPARTURE_CITY = 1012;
    private int REQUEST_CODE_CHOOSE_ARRIVAL_CITY = 1013;

    private TrainSearchHistoryAdapter mTrainSearchHistoryAdapter;

    /**
     * Holds a yyyy-MM-dd string, not a number. It is static, so every instance of this fragment
     * shares it.
     */
    public static String mSelectedDateLong;

    private String mPointOfOrigin; // 始发站
    private String mTerminalPoint; // 终点站
    private String mFromStationCode;
    private String mToStationCode;

    /**
     * Set in onClick just before a search, from the two checkbox states, and forwarded as
     * "request_type".
     */
    private String mRequestType = "0"; // 请求接口中车票的类型,默认 0全部、1学生票、2高铁票、3学生票和高铁票

    /**
     * sdf is the format that is stored and passed on; sdf1 is only for the date label on screen.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");

    /**
     * Shown newest first, which is the reverse of the stored order. The adapter holds this same
     * list instance, so it is changed in place and never replaced.
     */
    private List<String> msearchHistoryList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout comes from the data binding inflate in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root gets no layout params from the container.
        mTrainFragmentMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.train_fragment_main, null, false);
        // The view model gets the binding, so it can update the views itself once its requests
        // finish.
        mTrainMainFragmentViewModelImpl = new TrainMainFragmentViewModelImpl(activity,mTrainFragmentMainBinding);
        return mTrainFragmentMainBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes before initData starts requests, so station code events are not missed.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // initView runs first because it gives the RecyclerView its layout manager before
        // initializeAdapter may attach an adapter.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Saves the date one more time on teardown. setView has already saved it after each pick.
        SPUtils.getInstance().put(TRAIN_SELECTED_DATE, mSelectedDateLong);
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onEvent(CommonEvent event) {
        // The message is expected in the form "FROMCODE-TOCODE". For "AAA-BBB", index 0 gives AAA
        // and index 1 gives BBB.
        if (event.getType() == EventType.TRAIN_CORRESPONDING_CODE) {
            String mSelectedStationCode = event.getMessage();
            String array[] = mSelectedStationCode.split("-");
            mFromStationCode = array[0];
            mToStationCode = array[1];
            // Closes the waiting state before leaving for the schedule list.
            closeWait();
            Bundle mBundle = new Bundle();
            mBundle.putString("from_station_code", mFromStationCode);
            mBundle.putString("point_of_origin", mPointOfOrigin);
            mBundle.putString("to_station_code", mToStationCode);
            mBundle.putString("terminal_point", mTerminalPoint);
            mBundle.putString("date", mSelectedDateLong);
            mBundle.putString("request_type", mRequestType);
            // query_day is the bookable range from the view model, so the next screen uses the
            // same limit as the date picker.
            mBundle.putInt("query_day", mTrainMainFragmentViewModelImpl.mQueryDays);
            UIRouterUtils.openRouterUri(activity, "xblife://train/schedule/list", mBundle);
        } else if (event.getType() == EventType.TRAIN_CORRESPONDING_CODE_FAILED) {
            // On failure only the waiting state is closed and the user stays on this screen.
            closeWait();
        }
    }

    private void initView() {
        // Horizontal list, so history pairs show in one row.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mTrainFragmentMainBinding.rcSearchHistory);
        // Only pull to refresh is used; loading more is turned off.
        mTrainFragmentMainBinding.smartrefreshlayout.setEnableLoadMore(false); // 上拉加载
    }

    private void initListener() {
        mTrainFragmentMainBinding.ivBack.setOnClickListener(this);
        mTrainFragmentMainBinding.marqueeView.setOnClickListener(this);
        mTrainFragmentMainBinding.ivNoticeClose.setOnClickListener(this);
        mTrainFragmentMainBinding.pointOfOrigin.setOnClickListener(this);
        mTrainFragmentMainBinding.terminalPoint.setOnClickListener(this);
        mTrainFragmentMainBinding.ivExchangePoints.setOnClickListener(this);
        mTrainFragmentMainBinding.rlDate.setOnClickListener(this);
        mTrainFragmentMainBinding.tvSearch.setOnClickListener(this);
        mTrainFragmentMainBinding.clearSearchHistory.setOnClickListener(this);
        mTrainFragmentMainBinding.rlRecentTicket.setOnClickListener(this);
        mTrainFragmentMainBinding.tvStudentTicket.setOnClickListener(this);
        mTrainFragmentMainBinding.tvHighSpeedRailTicket.setOnClickListener(this);


        // 刷新
        mTrainFragmentMainBinding.smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //  刷新接口请求数据
                requstDatas();
                // Ends the refresh right after the requests are started, without waiting for them
                // to return.
                mTrainFragmentMainBinding.smartrefreshlayout.finishRefresh();
            }
        });

        // 学生票勾选按钮
        mTrainFragmentMainBinding.cbStudentTicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the flag the same as the checkbox when the box itself is tapped, so the
                // label toggles in onClick start from the right state.
                if (isChecked) {
                    isTvStudentTicketClick = true;
                } else {
                    isTvStudentTicketClick = false;
                }
            }
        });
        // 高铁票勾选按钮
        mTrainFragmentMainBinding.cbHighSpeedRailTicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isTvHighSpeedRailTicketClick = true;
                } else {
                    isTvHighSpeedRailTicketClick = false;
                }
            }
        });
    }
    /**
     * Starts four independent view model requests. It runs from initData, from onResume and from
     * pull to refresh, so opening the screen sends each request twice.
     */
    private void requstDatas(){
        // 请求列车公告
        mTrainMainFragmentViewModelImpl.getBottomNotice();

        // 在线实名认证
        mTrainMainFragmentViewModelImpl.queryOfficialDetail();

        // 请求注意事项
        mTrainMainFragmentViewModelImpl.getHomeNotice();

        // 请求最近一次订到的票
        mTrainMainFragmentViewModelImpl.getRecentTicket();
    }

    @Override
    public void onResume() {
        super.onResume();
        requstDatas();
        /*
        ##########  最近邻乘车日期   start  ###############
         */
        String mSelectedDate = SPUtils.getInstance().getString(TRAIN_SELECTED_DATE);
        // With no saved date, today is used, formatted as yyyy-MM-dd.
        if (TextUtils.isEmpty(mSelectedDate)) {
            Date date = new Date();
            mSelectedDateLong = sdf.format(date);
        } else {
            mSelectedDateLong = mSelectedDate;
        }
        // Parses the string back to build the display label and the day tag. A parse failure is
        // swallowed and leaves the labels as they were.
        try {
            Date date = sdf.parse(mSelectedDateLong);
            long day = date.getTime();
            Date date1 = new Date(day);
            mTrainFragmentMainBinding.tvDate.setText(sdf1.format(date1));
            mTrainFragmentMainBinding.tvIsToday.setText(JudgeWhatDayIsItToday.getResult(sdf.parse(mSelectedDateLong).getTime()));
        } catch (Exception e) {

        }
        /*
        ##########  最近邻乘车日期   end  ###############
         */
    }

    /**
     * Loads the saved history, then chooses the starting city pair: the newest history entry comes
     * first, and the located city is used only when there is no history and location permission is
     * granted.
     */
    private void initData() {
        // 请求首页数据
        requstDatas();
        /*
        ###########  请求历史搜索记录  start  ####################
         */
        String mHistory = SPUtils.getInstance().getString(TRAIN_SEARCH_HISTORY);
        if (TextUtils.isEmpty(mHistory)) {
            mTrainFragmentMainBinding.rlSearchHistory.setVisibility(View.GONE);
        } else {
            mTrainFragmentMainBinding.rlSearchHistory.setVisibility(View.VISIBLE);
            // The stored JSON is oldest first, so reversing puts the newest search at index 0 for
            // display.
            List<String> mSearchHistory = JsonUtils.getJsonList(mHistory);
            msearchHistoryList.clear();
            msearchHistoryList.addAll(mSearchHistory);
            Collections.reverse(msearchHistoryList);
            initializeAdapter();
        }
        /*
        ###########  请求历史搜索列表  end  ####################
         */

        if (!AndPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {  // 不给定位权限
            /*
            ##########  初始化城市信息 start #############
             */
            if (!TextUtils.isEmpty(mHistory)) { // 所有查询过历史城市，取第一个.TRAIN_SEARCH_HISTORY
                // Entries are "origin-terminal", so index 0 is the departure city and index 1 the
                // arrival city.
                String mHistoryCity[] = msearchHistoryList.get(0).split("-");
                mTrainFragmentMainBinding.pointOfOrigin.setText(mHistoryCity[0]);
                mTrainFragmentMainBinding.terminalPoint.setText(mHistoryCity[1]);
            }
        /*
        ##########  初始化城市信息 end #############
         */
        } else {
            if (TextUtils.isEmpty(mHistory)) {  // 以定位城市为主
                // Reads the located city name saved under "location_city_name"; nothing changes if
                // it is empty.
                String mLocationCityName = SPUtils.getInstance().getString("location_city_name");
                if (!TextUtils.isEmpty(mLocationCityName)) {
                    initializeCity(mLocationCityName);
                }
            } else {    // 所有查询过历史城市，取第一个.TRAIN_SEARCH_HISTORY
                String mHistoryCity[] = msearchHistoryList.get(0).split("-");
                mTrainFragmentMainBinding.pointOfOrigin.setText(mHistoryCity[0]);
                mTrainFragmentMainBinding.terminalPoint.setText(mHistoryCity[1]);
            }
        }
    }

    //  设置初始始发地和终点城市
    private void initializeCity(String mLocationCity) {
        // Drops the last character whenever 市 appears anywhere in the name, so "上海市" becomes "上海".
        if (mLocationCity.contains("市")) {
            mLocationCity = mLocationCity.substring(0, mLocationCity.length() - 1);
        }
        mTrainFragmentMainBinding.pointOfOrigin.setText(mLocationCity);
        // Only Shanghai gets a preset arrival city, Beijing; any other city leaves the terminal
        // field as it was.
        if ("上海".equals(mLocationCity)) {
            mTrainFragmentMainBinding.terminalPoint.setText("北京");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three pickers report success with 1010; any other result code, such as a cancel, is
        // ignored.
        if (resultCode == 1010) {
            if (requestCode == REQUEST_CODE_CHOOSE_DATE) {
                // The date path checks for data here, while the city path leaves the null check to
                // setTv.
                if (data != null) {
                    setView(data);
                }
            } else if (requestCode == REQUEST_CODE_CHOOSE_DEPARTURE_CITY) {
                setTv(data, mTrainFragmentMainBinding.pointOfOrigin);
            } else if (requestCode == REQUEST_CODE_CHOOSE_ARRIVAL_CITY) {
                setTv(data, mTrainFragmentMainBinding.terminalPoint);
            }
        }
    }


    private void setTv(Intent data, TextView view) {
        if (data != null) {
            // Reads the "city_name" extra and trims a final 市 in the same way as initializeCity.
            String name = data.getExtras().getString("city_name");
            if (name.contains("市")) {
                name = name.substring(0, name.length() - 1);
            }
            view.setText(name);
        }
    }

    private void setView(Intent data) {
        // The "date" extra is in epoch milliseconds. It is turned into the yyyy-MM-dd form, saved
        // at once, and shown with sdf1 and the day tag.
        long day = data.getExtras().getLong("date");
        Date date = new Date(day);
        mSelectedDateLong = sdf.format(date);
        SPUtils.getInstance().put(TRAIN_SELECTED_DATE, mSelectedDateLong);
        mTrainFragmentMainBinding.tvDate.setText(sdf1.format(date));
        mTrainFragmentMainBinding.tvIsToday.setText(JudgeWhatDayIsItToday.getResult(data.getExtras().getLong("date")));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too quickly after the last one are dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.notice_layout) {
            // 不处理
        } else if (id == R.id.point_of_origin) {  // 始发地
            Bundle mBundleOrigin = new Bundle();
            mBundleOrigin.putInt("from_where", 0);  // from_where  0:代表出发地，1：代表终点站
            UIRouterUtils.openRouterUri(activity, "xblife://train/city/picker", mBundleOrigin, REQUEST_CODE_CHOOSE_DEPARTURE_CITY);
        } else if (id == R.id.iv_exchange_points) { // 站点交换按钮.
            // Reads both fields into the member variables and then writes them back crossed over.
            // The members keep the values from before the swap until the next search reads them
            // again.
            mPointOfOrigin = mTrainFragmentMainBinding.pointOfOrigin.getText().toString().trim();
            mTerminalPoint = mTrainFragmentMainBinding.terminalPoint.getText().toString().trim();
            mTrainFragmentMainBinding.pointOfOrigin.setText(mTerminalPoint);
            mTrainFragmentMainBinding.terminalPoint.setText(mPointOfOrigin);
        } else if (id == R.id.terminal_point) {  // 终点站
            Bundle mBundleTerminal = new Bundle();
            mBundleTerminal.putInt("from_where", 1);  // from_where  0:代表出发地，1：代表终点站
            UIRouterUtils.openRouterUri(activity, "xblife://train/city/picker", mBundleTerminal, REQUEST_CODE_CHOOSE_ARRIVAL_CITY);
        } else if (id == R.id.rl_date) {   // 日期选择.
            Bundle bundle = new Bundle();
            // Passes the bookable range and the current date so the picker can limit its choices
            // and mark the current one.
            bundle.putInt("interval_days", mTrainMainFragmentViewModelImpl.mQueryDays);
            bundle.putString("selected_date", mSelectedDateLong);
            UIRouterUtils.openRouterUri(activity, "xblife://train/choose/date", bundle, REQUEST_CODE_CHOOSE_DATE);
        } else if (id == R.id.tv_search) { // 查询按钮.
            // Only status 1 may search; any other value, including before queryOfficialDetail
            // returns, opens the verification page.
            if (mTrainMainFragmentViewModelImpl.mAccountStatus == 1) { // 已实名认证
                mPointOfOrigin = mTrainFragmentMainBinding.pointOfOrigin.getText().toString().trim();
                mTerminalPoint = mTrainFragmentMainBinding.terminalPoint.getText().toString().trim();
                // Maps the two checkboxes to the type code: student only gives 1, high speed only
                // gives 2, both give 3, neither gives 0.
                if (mTrainFragmentMainBinding.cbStudentTicket.isChecked() && !mTrainFragmentMainBinding.cbHighSpeedRailTicket.isChecked()) { // 学生票
                    mRequestType = "1";
                } else if (!mTrainFragmentMainBinding.cbStudentTicket.isChecked() && mTrainFragmentMainBinding.cbHighSpeedRailTicket.isChecked()) { // 高铁票
                    mRequestType = "2";
                } else if (mTrainFragmentMainBinding.cbStudentTicket.isChecked() && mTrainFragmentMainBinding.cbHighSpeedRailTicket.isChecked()) { // 学生票和高铁票
                    mRequestType = "3";
                } else if (!mTrainFragmentMainBinding.cbStudentTicket.isChecked() && !mTrainFragmentMainBinding.cbHighSpeedRailTicket.isChecked()) { // 全部
                    mRequestType = "0";
                }
                onTvSearchClick();
            } else { // 引导实名认证
                UIRouterUtils.openRouterUri(activity, "xblife://train/authorize");
            }
        } else if (id == R.id.clear_search_history) { // 清空历史搜索。
            onClearSearchHistoryClick();
        } else if (id == R.id.rl_recent_ticket) { // 最近一次订单
            Bundle mBundleRecentTic = new Bundle();
            // Uses the order number from the last getRecentTicket result.
            mBundleRecentTic.putString("order_sn", mTrainMainFragmentViewModelImpl.master_train_order_sn);
            UIRouterUtils.openRouterUri(activity, "xblife://train/order/details", mBundleRecentTic);
        } else if (id == R.id.iv_notice_close) { // 公告关闭按钮
            mTrainFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
            // Saves the closed notice's id under TRAIN_HOME_LAST_NOTICE_ID, but only when a notice
            // has been loaded.
            if (mTrainMainFragmentViewModelImpl.mTrainHomeNoticeBean != null)
                PreferencesUtil.getInstance().saveParam(SharedPreParam.TRAIN_HOME_LAST_NOTICE_ID, mTrainMainFragmentViewModelImpl.mTrainHomeNoticeBean.getData().getId());
            mTrainFragmentMainBinding.marqueeView.stopScroll();
        } else if (id == R.id.marqueeView) { // 公告
            // The popup opens only once the notice data has been loaded.
            if (mTrainMainFragmentViewModelImpl.mTrainHomeNoticeBean != null)
                initCheckAgreement(activity, mTrainMainFragmentViewModelImpl.mTrainHomeNoticeBean);
        } else if (id == R.id.tv_student_ticket) { // 学生票
            // Tapping the label flips the flag and sets the checkbox. The checkbox listener then
            // writes the same value back, so both stay in step.
            if (isTvStudentTicketClick == true) {
                isTvStudentTicketClick = false;
            } else {
                isTvStudentTicketClick = true;
            }
            mTrainFragmentMainBinding.cbStudentTicket.setChecked(isTvStudentTicketClick);
        } else if (id == R.id.tv_high_speed_rail_ticket) { // 高铁票
            if (isTvHighSpeedRailTicketClick == true) {
                isTvHighSpeedRailTicketClick = false;
            } else {
                isTvHighSpeedRailTicketClick = true;
            }
            mTrainFragmentMainBinding.cbHighSpeedRailTicket.setChecked(isTvHighSpeedRailTicketClick);
        }
    }

    /**
     * These mirror the two checkboxes and are written by both the checkbox listeners and the label
     * clicks in onClick.
     */
    private boolean isTvStudentTicketClick = false;
    private boolean isTvHighSpeedRailTicketClick = false;

    /**
     * Builds the notice popup: HTML content in a WebView, a title, an optional gradient button and
     * background image from the notice template, and two buttons that close it.
     */
    private void initCheckAgreement(Context context, TrainHomeNoticeBean mTrainHomeNoticeBean) {
        Window alertDialog = DialogFactory.getInstance().createDialog(R.layout.train_main_view_notice_popup_payment, context, false);
        alertDialog.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_title = alertDialog.findViewById(R.id.tv_title);
        ImageView mPopupBg = alertDialog.findViewById(R.id.iv_notice_popup_bg);
        WebView mWebView = (WebView) alertDialog.findViewById(R.id.mWebView);
        TextView tvNoAgreement = (TextView) alertDialog.findViewById(R.id.tv_no_agreement);
        TextView tvGoAgreement = (TextView) alertDialog.findViewById(R.id.tv_go_agreement);
        RelativeLayout lLCommonDialogBgRadius = (RelativeLayout) alertDialog.findViewById(R.id.ll_common_dialog_bg_radius);
        // Sets JavaScript, viewport and zoom options for showing the notice HTML inside the
        // dialog.
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);   //  页面是否可缩放
        settings.setBuiltInZoomControls(false);// 页面是否带有缩放按钮
        settings.setAllowFileAccess(true);// 是否允许访问文件
        settings.setSaveFormData(false); // 不保存表单数据

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("show_title", true);
                mBundle.putString("title_text", "公告详情");
                mBundle.putBoolean("change_title", true);
                mBundle.putString("url", url);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", mBundle);

                return true;
            }
        });

        // Wraps the notice body in a page with a 52px font, images no wider than the view, and no
        // paragraph margins.
        String newContent = "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>" + mTrainHomeNoticeBean.getData().getContent() + "</body></html>";
        mWebView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);

        tv_title.setText(mTrainHomeNoticeBean.getData().getTitle());
        if (mTrainHomeNoticeBean.getData().getTemplate() != null) {
            // Both colors must pass colorCheck before Color.parseColor is called on them. If
            // either fails, the button keeps its layout style.
            if (ColorUtils.colorCheck(mTrainHomeNoticeBean.getData().getTemplate().getButton_view_start()) && ColorUtils.colorCheck(mTrainHomeNoticeBean.getData().getTemplate().getButton_view_end()))
                ShapeHelper.getInstance().setRectGradientRoundBg(tvGoAgreement, Color.parseColor(mTrainHomeNoticeBean.getData().getTemplate().getButton_view_start()), Color.parseColor(mTrainHomeNoticeBean.getData().getTemplate().getButton_view_end()), ConvertUtils.dp2px(21), GradientDrawable.Orientation.RIGHT_LEFT);
            // A popup image, when given, is loaded over the background; otherwise, or without a
            // template, a rounded default background is used.
            if (!TextUtils.isEmpty(mTrainHomeNoticeBean.getData().getTemplate().getPopup_image()))
                NetImageUtils.display(mPopupBg, mTrainHomeNoticeBean.getData().getTemplate().getPopup_image(), R.mipmap.common_placeholder_avatar);
            else
                lLCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        } else {
            lLCommonDialogBgRadius.setBackgroundResource(R.drawable.common_dialog_bg_radius25);
        }

        alertDialog.findViewById(R.id.tv_go_agreement).setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the double tap check, so a quick second tap still
                // closes it but opens nothing.
                DialogFactory.getInstance().dismissDialog();
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle mBundle = new Bundle();
                // The detail URL is the CMS notice base with the notice id added to the end,
                // opened without a token or title bar.
                mBundle.putString("url", Html5Url.CMS_NOTICE_DETAIL + mTrainHomeNoticeBean.getData().getId());
                mBundle.putBoolean("change_title", false);
                mBundle.putBoolean("show_title", false);
                mBundle.putBoolean("need_token", false);
                UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", mBundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        alertDialog.findViewById(R.id.tv_no_agreement).setOnClickListener(new View.OnClickListener() { // <暂时不了>
            @Override
            public void onClick(View v) { // 关闭弹框
                UserServiceUtils.isLogin();
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void onClearSearchHistoryClick() {
        // Stores an empty string, which initData treats as no history on the next start.
        mTrainFragmentMainBinding.rlSearchHistory.setVisibility(View.GONE);
        msearchHistoryList.clear();
        SPUtils.getInstance().put(TRAIN_SEARCH_HISTORY, "");
    }

    private void onTvSearchClick() {
        // A search with the same city at both ends stops here with a toast, before any history is
        // written.
        if (mPointOfOrigin.equals(mTerminalPoint)) {  // 始发地与终点站不可相互查询
            closeWait();
            ToastUtils.showToast("不可查询");
            return;
        }
        mTrainFragmentMainBinding.rlSearchHistory.setVisibility(View.VISIBLE);
        String mSearch = mPointOfOrigin + "-" + mTerminalPoint;
        // 恢复为从旧到新的顺序，新记录追加在末尾
        Collections.reverse(msearchHistoryList);
        // Example, with the list held oldest first: [A-B, B-C, C-D] and a new search B-C gives
        // [A-B, C-D, B-C], because a repeat moves to the end. A new pair E-F instead drops A-B,
        // because at most three entries are kept.
        if (msearchHistoryList.contains(mSearch)) {
            msearchHistoryList.remove(msearchHistoryList.indexOf(mSearch));
            msearchHistoryList.add(mSearch);
        } else {
            if (msearchHistoryList.size() < 3) {
                msearchHistoryList.add(mSearch);
            } else if (msearchHistoryList.size() == 3) {
                msearchHistoryList.remove(0);
                msearchHistoryList.add(mSearch);
            }
        }

        // Saves the list as JSON and reads it back, then reverses it so the shared list is newest
        // first again for the adapter.
        SPUtils.getInstance().put(TRAIN_SEARCH_HISTORY, JsonUtils.toJson(msearchHistoryList));
        msearchHistoryList.clear();
        String mHistory = SPUtils.getInstance().getString(TRAIN_SEARCH_HISTORY);
        msearchHistoryList.addAll(JsonUtils.getJsonList(mHistory));
        Collections.reverse(msearchHistoryList);

        // The adapter shares msearchHistoryList, so a notify is enough once it exists. It is
        // created only when the history was empty at start.
        if (mTrainSearchHistoryAdapter != null) {
            mTrainSearchHistoryAdapter.notifyDataSetChanged();
        } else {
            initializeAdapter();
        }

        // Asks for the station codes of the two city names; onEvent receives the result.
        mTrainMainFragmentViewModelImpl.getCityList(mPointOfOrigin, mTerminalPoint);

    }

    private void initializeAdapter() {
        // Passes the field list itself, so later in-place changes show after a notify.
        mTrainSearchHistoryAdapter = new TrainSearchHistoryAdapter(activity, msearchHistoryList);
        mTrainSearchHistoryAdapter.setListener(new TrainSearchHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Tapping a history entry only fills both city fields; it does not start a search.
                String mHistoryCity[] = msearchHistoryList.get(postion).split("-");
                mTrainFragmentMainBinding.pointOfOrigin.setText(mHistoryCity[0]);
                mTrainFragmentMainBinding.terminalPoint.setText(mHistoryCity[1]);
            }
        });
        mTrainFragmentMainBinding.rcSearchHistory.setAdapter(mTrainSearchHistoryAdapter);
    }
}
