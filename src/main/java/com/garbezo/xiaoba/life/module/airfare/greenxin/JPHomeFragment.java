/*
 * Drives a flight-search home screen: the user picks departure and arrival cities and a date, and
 * a search opens a result list. Each city view keeps the city name as its text and the city code
 * as its tag. The date lives in the timestamp field, which picker results, history taps and the
 * expiry check overwrite and then redisplay. City and date pickers are launched for a result, and
 * onActivityResult uses the request code to route each reply to the right view or to the
 * timestamp. A search must pass a chain of checks, including rejection of a past timestamp, before
 * it saves a search record, reloads the history strip and opens the list. initView binds every
 * view field and creates the adapter, so it must run before initData or any handler.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.citypicker.CityPickerActivity;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.module.airfare.history.JPHistoryAdapter;
import com.garbezo.xiaoba.life.module.airfare.history.JPHistoryBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.ImageBanner;

/**
 * 绿信机票首页
 */

public class JPHomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Both city request codes open the same picker, and onActivityResult tells them apart only by
     * this value to decide which view gets the chosen city.
     */
    private static final int REQUEST_PICK_FROM_CITY = 0; //请求码，指定出发城市时使用
    private static final int REQUEST_PICK_TO_CITY = 1; //请求码，指定目的城市时使用
    private static final int REQUEST_PICK_DATE = 2; //请求码，指定日期时使用
    /**
     * Stored on every saved search record, and clearAirlinesHistory uses it to delete all of them
     * at once.
     */
    private static final int SEARCH_TYPE_TICKET = 4; //搜索记录类型：机票

    /**
     * The chosen flight date, which is the value used for searches, saved records and the date
     * picker's start; dateView only shows a formatted copy.
     */
    private long timestamp; //指定日期，毫秒时间戳
    private TextView dateView; //指定日期
    /**
     * The text holds the city name and the tag holds the city code; switchAddress, showDatePicker
     * and checkFrom read both.
     */
    private TextView fromAddressView; //指定出发城市
    private TextView toAddressView; //指定到达城市

    private ImageBanner imageBanner;
    private ScrollView scrollView;
    private JPHistoryAdapter historyAdapter; //机票信息
    private View historyContainerView; //历史容器

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the top each time the fragment resumes, for example after coming back from
        // the result list.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 初始化布局
     */
    @Override
    public View initView() {
        View root = View.inflate(activity, R.layout.fragment_ticket_home, null);

        //沉浸式状态栏下，调整高度
        View topLayout = root.findViewById(R.id.title_root);
        // Adjusts the title area for the translucent status bar so the title is not drawn
        // underneath it.
        StatusBar.setTranslucentForImageViewInFragment(activity, topLayout);
        //顶部标题栏
        root.findViewById(R.id.top_bar_back_container).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.top_bar_title)).setText("销巴机票");
        ((TextView) root.findViewById(R.id.top_bar_back_hint)).setText("首页");

        scrollView = (ScrollView) root.findViewById(R.id.ticket_home_scroll); //滚动条
        imageBanner = (ImageBanner) root.findViewById(R.id.ticket_home_banner); //轮播图

        fromAddressView = (TextView) root.findViewById(R.id.ticket_home_from_address); //指定出发城市
        fromAddressView.setOnClickListener(this);
        toAddressView = (TextView) root.findViewById(R.id.ticket_home_to_address); //指定到达城市
        toAddressView.setOnClickListener(this);
        root.findViewById(R.id.ticket_home_address_switch).setOnClickListener(this); //切换出发地与目的地
        dateView = (TextView) root.findViewById(R.id.ticket_home_date); //指定日期
        dateView.setOnClickListener(this);
        root.findViewById(R.id.ticket_home_date_arrow).setOnClickListener(this);
        root.findViewById(R.id.ticket_home_search).setOnClickListener(this); //搜索

        historyContainerView = root.findViewById(R.id.ticket_home_airlines_history_container); //历史容器
        // Hidden at first; initData shows it only if the adapter already has items.
        historyContainerView.setVisibility(View.GONE);
        root.findViewById(R.id.ticket_home_airlines_history_clear).setOnClickListener(this); //删除
        RecyclerView airlinesHistoryView = (RecyclerView) root.findViewById(R.id.ticket_home_airlines_history); //历史
        //由于是水平显示，所以创建一个默认的LinearLayoutManger作为布局管理器，且水平布局
        airlinesHistoryView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The fragment passes itself in as listener, so a tap on a history item arrives in
        // onItemClick.
        historyAdapter = new JPHistoryAdapter(this); //适配器
        airlinesHistoryView.setAdapter(historyAdapter);

        return root;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //历史记录
        if (historyAdapter.getItemCount() > 0) { //有数据
            // Item 0 is taken as the latest search, and its cities prefill both views so the user
            // can search again straight away.
            historyContainerView.setVisibility(View.VISIBLE);
            //设置最新的一条
            JPHistoryBean historyBean = historyAdapter.getItem(0);
            fromAddressView.setText(historyBean.getFromCityName());
            fromAddressView.setTag(historyBean.getFromCityCode());
            toAddressView.setText(historyBean.getToCityName());
            toAddressView.setTag(historyBean.getToCityCode());
        } else { //无数据
            historyContainerView.setVisibility(View.GONE);
        }

        //时间
        timestamp = System.currentTimeMillis() + 60 * 60 * 1000; //timestamp = 当前时间戳 + 1小时
        // The default is one hour from now: at 10:00 it becomes 11:00, and at 23:30 it becomes
        // 00:30 the next day, so it passes checkExpire at once.
        dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));

        //请求轮播图数据
        imageBanner.setPointsBottomMargin(UIUtils.dip2Px(18));
        ApiRequestHelper.requestBanner(imageBanner, "air/index/adv");
    }

    /**
     * 点击事件处理
     *
     * @param view 点击的视图
     */
    @Override
    public void onClick(View view) {
        // The date text and its arrow both open the date picker, and the back ids all share one
        // branch.
        switch (view.getId()) {
            case R.id.top_bar_back: //上一页
            case R.id.top_bar_back_hint:
            case R.id.top_bar_back_container:
                // Finishes the host activity, which also closes this fragment.
                getActivity().finish();
                break;
            case R.id.ticket_home_from_address: //指定出发城市
                showAddressPicker(REQUEST_PICK_FROM_CITY);
                break;
            case R.id.ticket_home_address_switch: //切换出发地与目的地
                switchAddress();
                break;
            case R.id.ticket_home_to_address: //指定到达城市
                showAddressPicker(REQUEST_PICK_TO_CITY);
                break;
            case R.id.ticket_home_date: //指定时间
            case R.id.ticket_home_date_arrow:
                showDatePicker();
                break;
            case R.id.ticket_home_search: //搜索
                checkFrom();
                break;
            case R.id.ticket_home_airlines_history_clear: //清除搜索记录
                clearAirlinesHistory();
                break;
        }
    }

    /**
     * 指定城市
     */
    private void showAddressPicker(int requestCode) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("city_type", "city_ticket_greenxin"); //机票类型标识
        // The request code passes through unchanged, so the reply can be matched to the side being
        // picked.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 切换出发地和目的地
     */
    private void switchAddress() {
        // Swaps only when both sides have a code tag, and names and tags swap together so each
        // name stays paired with its own code.
        if (fromAddressView.getTag() != null && toAddressView.getTag() != null) {
            String fromAddress = fromAddressView.getText().toString();
            String toAddress = toAddressView.getText().toString();
            String tagFrom = fromAddressView.getTag().toString();
            String tagTo = toAddressView.getTag().toString();
            fromAddressView.setText(toAddress);
            toAddressView.setText(fromAddress);
            fromAddressView.setTag(tagTo);
            toAddressView.setTag(tagFrom);
        } else {
            ToastUtils.showToast("请先选择出发地或目的地");
        }
    }

    /**
     * 指定日期
     */
    private void showDatePicker() {
        // The date picker receives both city codes and the current timestamp, so both cities must
        // be chosen first.
        if ((fromAddressView.getTag() != null && toAddressView.getTag() != null)) {
            String fromCityCode = fromAddressView.getTag().toString();
            String toCityCode = toAddressView.getTag().toString();
            Intent intent = new Intent(activity, DatePickerActivity.class);
            intent.putExtra("date_type", "date_ticket_greenxin"); //机票类型标识
            intent.putExtra("dateStamp", timestamp); //当前日期
            intent.putExtra("cityLataCodeFrom", fromCityCode);
            intent.putExtra("cityLataCodeTo", toCityCode);
            startActivityForResult(intent, REQUEST_PICK_DATE);
        } else {
            ToastUtils.showToast("请先选择出发地或目的地");
        }
    }

    /**
     * 发起搜索请求前进行字段检查
     */
    private void checkFrom() {
        //出发地
        String cityFrom = fromAddressView.getText().toString();
        // The checks run in a fixed order and stop at the first failure with a toast, so only one
        // problem is reported per tap.
        if (TextUtils.isEmpty(cityFrom)) {
            ToastUtils.showToast("请先选择出发地");
            return;
        }

        //目的地
        String cityTo = toAddressView.getText().toString();
        if (TextUtils.isEmpty(cityTo)) {
            ToastUtils.showToast("请先选择目的地");
            return;
        }

        //出发地与目的地相同
        if (cityFrom.equals(cityTo)) {
            ToastUtils.showToast("出发地与目的地不能相同");
            return;
        }

        //出发地城市码
        String cityCodeFrom = fromAddressView.getTag().toString();
        // The codes come from the view tags, which are set by the city picker, a history item or
        // initData.
        if (TextUtils.isEmpty(cityCodeFrom)) {
            ToastUtils.showToast("出发地城市码无效");
            return;
        }

        //目的地城市码
        final String cityCodeTo = toAddressView.getTag().toString();
        if (TextUtils.isEmpty(cityCodeTo)) {
            ToastUtils.showToast("目的地城市码无效");
            return;
        }

        //日期
        String date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
        // Formats the date as yyyy-MM-dd for the result list.
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showToast("请先选择航班时间");
            return;
        }

        // When it returns true, checkExpire has already shown a toast and moved the date forward,
        // so the search stops and the user must tap search again.
        if (checkExpire()) { //航班时间过期
            return;
        }

        //保存历史记录
        saveHistory(cityFrom, cityTo, cityCodeFrom, cityCodeTo);

        //跳转
        Intent intent = new Intent(activity, JPListActivity.class);
        // The list receives both the formatted date and the raw timestamp.
        intent.putExtra("fromCityName", cityFrom);
        intent.putExtra("toCityName", cityTo);
        intent.putExtra("fromCityCode", cityCodeFrom);
        intent.putExtra("toCityCode", cityCodeTo);
        intent.putExtra("date", date);
        intent.putExtra("timestamp", timestamp);
        startActivity(intent);
    }

    /**
     * 检查当前航班时间是否过期
     *
     * @return true on 已过期，false on 未过期
     */
    private boolean checkExpire() {
        // Any time earlier than now counts as expired: a record saved for 09:00 is already expired
        // at 09:01 the same day.
        if (timestamp < System.currentTimeMillis()) { //航班时间已过期
            ToastUtils.showToast("航班时间已过期，请重新选择");
            // Deletes saved records with exactly this timestamp, then reloads the strip so they
            // disappear from it.
            SearchRecordUtils.deleteByTimestamp(timestamp); //删除过期记录
            historyAdapter.loadData();

            //时间已经过期，转为当前时间后一小时
            timestamp = System.currentTimeMillis() + 60 * 60 * 1000;
            // After an expiry the date is reset to now plus one hour, as in initData.
            dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp)); //设置新日期
            return true;
        }
        return false;
    }

    /**
     * 保存搜索记录到数据库
     */
    private void saveHistory(String cityFrom, String cityTo, String cityCodeFrom, String cityCodeTo) {
        // With cities A and B the name reads "A-B " followed by the month/day and, in parentheses,
        // the weekday from stampToWeek.
        String name = String.format("%s-%s %s(%s)", cityFrom, cityTo,
                DateTimeUtils.stampToDate(timestamp, "MM/dd"), DateTimeUtils.stampToWeek(timestamp));
        SearchRecord record = new SearchRecord();
        record.setType(SEARCH_TYPE_TICKET);
        record.setName(name); //机票信息
        // Joins the names and codes with '-' in a fixed order: from name, to name, from code, to
        // code.
        record.setDescribe(String.format("%s-%s-%s-%s", cityFrom, cityTo, cityCodeFrom, cityCodeTo));
        record.setTimestamp(timestamp); //指定的航班时间
        SearchRecordUtils.save(record);
        // A record now exists, so the strip is shown even if it was hidden before.
        if (historyContainerView.getVisibility() != View.VISIBLE) {
            historyContainerView.setVisibility(View.VISIBLE);
        }
        historyAdapter.loadData();
    }

    /**
     * 清空历史记录
     */
    private void clearAirlinesHistory() {
        // Removes every ticket record, reloads the empty adapter and hides the strip.
        SearchRecordUtils.delete(SEARCH_TYPE_TICKET);
        historyAdapter.loadData();
        historyContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a picker is cancelled, the current cities and date stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_FROM_CITY || requestCode == REQUEST_PICK_TO_CITY) { //指定城市
                if (data != null) {
                    String name = data.getStringExtra("picked_city_name"); //输入的城市名
                    // A reply whose name is "获取失败" is ignored, so the city already chosen stays in
                    // place.
                    if (!name.equals("获取失败")) {
                        String code = data.getStringExtra("picked_city_code"); //输入的城市码
                        if (requestCode == REQUEST_PICK_FROM_CITY) {
                            fromAddressView.setText(name);
                            fromAddressView.setTag(code);
                        } else {
                            toAddressView.setText(name);
                            toAddressView.setTag(code);
                        }
                    }
                }
            } else if (requestCode == REQUEST_PICK_DATE) { //指定日期
                // Reads the picked date from "endDate", which defaults to 0 if missing; a search
                // would then treat that as expired and reset it.
                timestamp = data.getLongExtra("endDate", 0);
                dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
            }
        }
    }

    /**
     * RecyclerView各item点击时响应
     *
     * @param view     点击的视图
     * @param position item索引
     */
    @Override
    public void onItemClick(View view, int position) {
        // The click position maps straight to the adapter item.
        JPHistoryBean bean = historyAdapter.getItem(position);
        LogUtils.d("click item: " + bean.toJsonString());
        timestamp = bean.getTimestamp(); //当前日期
        // If the record's date is past, checkExpire swaps it for now plus one hour, deletes the
        // records with that old timestamp and reloads the list; the cities below are restored
        // either way.
        if (!checkExpire()) { //未过期
            dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
        }
        fromAddressView.setText(bean.getFromCityName());
        fromAddressView.setTag(bean.getFromCityCode());
        toAddressView.setText(bean.getToCityName());
        toAddressView.setTag(bean.getToCityCode());
    }

}
