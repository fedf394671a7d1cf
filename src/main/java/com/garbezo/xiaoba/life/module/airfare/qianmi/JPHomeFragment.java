/*
 * Fragment for the flight-ticket home screen. The user picks a departure city, an arrival city and
 * a date, and a search opens JPListActivity with them. Each city field keeps the city name as its
 * text and the city code in its view tag. The timestamp field holds the chosen date. City and date
 * picks come back through onActivityResult, matched by request code. A search that passes its
 * checks is saved as a SearchRecord of type 4 and the history list reloads; tapping a history
 * entry refills the cities and date. initData relies on the views and adapter that initView
 * creates.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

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
import com.garbezo.xiaoba.life.widget.ImageBanner;

/**
 * 飞机票 首页
 */
public class JPHomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    private ScrollView scrollView;
    private ImageBanner imageBanner;
    private TextView fromAddressView;
    private TextView toAddressView;
    private TextView dateView;
    private View historyContainerView;
    private JPHistoryAdapter historyAdapter;
    /**
     * Request codes let onActivityResult tell the three pickers apart; the two city codes share
     * one branch, which writes to the from or to field.
     */
    private static final int REQUEST_PICK_FROM_CITY = 0;
    private static final int REQUEST_PICK_TO_CITY = 1;
    private static final int REQUEST_PICK_DATE = 2;
    /**
     * Chosen flight time in epoch milliseconds; the date label, the date picker, the expiry check,
     * the search intent and saved history all read it.
     */
    private long timestamp;

    @Override
    public void onResume() {
        super.onResume();
        // Returns the page to the top on every resume, so the banner and city fields show first.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_ticket_home, null);
        // Makes the status bar translucent over the title bar root.
        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root));
        view.findViewById(R.id.top_bar_back_container).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.top_bar_title)).setText("易行机票");
        ((TextView) view.findViewById(R.id.top_bar_back_hint)).setText("首页");
        scrollView = (ScrollView) view.findViewById(R.id.ticket_home_scroll);
        imageBanner = (ImageBanner) view.findViewById(R.id.ticket_home_banner);
        fromAddressView = (TextView) view.findViewById(R.id.ticket_home_from_address);
        fromAddressView.setOnClickListener(this);
        toAddressView = (TextView) view.findViewById(R.id.ticket_home_to_address);
        toAddressView.setOnClickListener(this);
        view.findViewById(R.id.ticket_home_address_switch).setOnClickListener(this);
        dateView = (TextView) view.findViewById(R.id.ticket_home_date);
        dateView.setOnClickListener(this);
        view.findViewById(R.id.ticket_home_date_arrow).setOnClickListener(this);
        view.findViewById(R.id.ticket_home_search).setOnClickListener(this);
        historyContainerView = view.findViewById(R.id.ticket_home_airlines_history_container);
        // Stays hidden until initData finds history entries or a search is saved.
        historyContainerView.setVisibility(View.GONE);
        view.findViewById(R.id.ticket_home_airlines_history_clear).setOnClickListener(this);
        RecyclerView historyView = (RecyclerView) view.findViewById(R.id.ticket_home_airlines_history);
        historyView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The fragment is passed as the item click listener, so taps on history entries arrive in
        // onItemClick.
        historyAdapter = new JPHistoryAdapter(this);
        historyView.setAdapter(historyAdapter);
        return view;
    }

    @Override
    public void initData() {
        // If the adapter already holds entries, the first one prefills both cities, with codes in
        // the tags, so switch and search work at once.
        if (historyAdapter.getItemCount() > 0) {
            historyContainerView.setVisibility(View.VISIBLE);
            JPHistoryBean historyBean = historyAdapter.getItem(0);
            fromAddressView.setText(historyBean.getFromCityName());
            fromAddressView.setTag(historyBean.getFromCityCode());
            toAddressView.setText(historyBean.getToCityName());
            toAddressView.setTag(historyBean.getToCityCode());
        } else {
            historyContainerView.setVisibility(View.GONE);
        }
        // 下一个小时
        timestamp = System.currentTimeMillis() + 1000 * 60 * 60;
        dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));

        ApiRequestHelper.requestBanner(imageBanner, "air/index/adv");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Any of the back-bar ids closes the host activity.
            case R.id.top_bar_back:
            case R.id.top_bar_back_hint:
            case R.id.top_bar_back_container:
                getActivity().finish();
                break;
            case R.id.ticket_home_from_address:
                showAddressPicker(REQUEST_PICK_FROM_CITY);
                break;
            case R.id.ticket_home_address_switch:
                switchAddress();
                break;
            case R.id.ticket_home_to_address:
                showAddressPicker(REQUEST_PICK_TO_CITY);
                break;
            case R.id.ticket_home_date:
            case R.id.ticket_home_date_arrow:
                showDatePicker();
                break;
            case R.id.ticket_home_search:
                checkFrom();
                break;
            case R.id.ticket_home_airlines_history_clear:
                // 删除机票搜索历史
                clearAirlinesHistory();
                break;
        }
    }

    //显示城市列表界面
    private void showAddressPicker(int requestCode) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("city_type", "city_ticket");
        startActivityForResult(intent, requestCode);
    }

    //交换出发地目的地
    private void switchAddress() {
        // A swap needs a code in both tags; before any pick or history fill, the tags are null and
        // only a toast shows.
        if (fromAddressView.getTag() == null || toAddressView.getTag() == null) {
            ToastUtils.showToast("请先选择出发地或目的地");
            return;
        }
        String fromAddress = fromAddressView.getText().toString();
        String toAddress = toAddressView.getText().toString();

        String fromCode = fromAddressView.getTag().toString();
        String toCode = toAddressView.getTag().toString();

        // Text and tags are swapped together so each name stays paired with its code.
        fromAddressView.setText(toAddress);
        toAddressView.setText(fromAddress);

        fromAddressView.setTag(toCode);
        toAddressView.setTag(fromCode);
    }

    //显示时间选择器（日历）
    private void showDatePicker() {
        Intent intent = new Intent(activity, DatePickerActivity.class);
        intent.putExtra("date_type", "date_ticket");
        // Passes the current choice so the picker can open at it.
        intent.putExtra("dateStamp", timestamp);
        startActivityForResult(intent, REQUEST_PICK_DATE);
        // Called after starting the picker, so it applies the open animation to that transition
        // with no exit animation.
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    //检查出发地参数
    private void checkFrom() {
        // Checks run in this order, each stopping with a toast: empty names, equal names, empty
        // codes, empty date, past time.
        String fromCityName = fromAddressView.getText().toString();
        if (TextUtils.isEmpty(fromCityName)) {
            ToastUtils.showToast("请先选择出发地");
            return;
        }
        String toCityName = toAddressView.getText().toString();
        if (TextUtils.isEmpty(toCityName)) {
            ToastUtils.showToast("请先选择目的地");
            return;
        }
        // Names are compared, not codes, so the same city text on both sides is refused.
        if (fromCityName.equals(toCityName)) {
            ToastUtils.showToast("出发地与目的地不能相同");
            return;
        }
        String fromCityCode = fromAddressView.getTag().toString();
        if (TextUtils.isEmpty(fromCityCode)) {
            ToastUtils.showToast("出发地城市码无效");
            return;
        }
        String toCityCode = toAddressView.getTag().toString();
        if (TextUtils.isEmpty(toCityCode)) {
            ToastUtils.showToast("目的地城市码无效");
            return;
        }
        String date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showToast("请先选择航班时间");
            return;
        }
        // A time already passed fails the search. For example, if the stored time is 10:00 and it
        // is now 11:00, the old time is stale. Records with that exact timestamp are deleted, the
        // list reloads, and the date resets to one hour ahead.
        if (timestamp < System.currentTimeMillis()) {
            ToastUtils.showToast("航班时间已过期，请重新选择");
            // 删除过期的历史记录
            SearchRecordUtils.deleteByTimestamp(timestamp);
            historyAdapter.loadData();
            // 修改日期
            timestamp = System.currentTimeMillis() + 1000 * 60 * 60;
            dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
            return;
        }
        // 保存到历史记录里面
        saveHistory(fromCityName, toCityName, fromCityCode, toCityCode);
        // 跳转到列表页面
        Intent intent = new Intent(activity, JPListActivity.class);
        intent.putExtra("fromCityName", fromCityName);
        intent.putExtra("toCityName", toCityName);
        intent.putExtra("fromCityCode", fromCityCode);
        intent.putExtra("toCityCode", toCityCode);
        // The list page gets the date both as a yyyy-MM-dd string and as the raw timestamp.
        intent.putExtra("date", date);
        intent.putExtra("timestamp", timestamp);
        startActivity(intent);
    }

    // 保存到搜索历史
    private void saveHistory(String fromCityName, String toCityName, String fromCityCode, String toCityCode) {
        // The display text is the two names joined by a dash, then the MM/dd date with the weekday
        // in parentheses.
        String content = String.format("%s-%s %s(%s)", fromCityName, toCityName,
                DateTimeUtils.stampToDate(timestamp, "MM/dd"), DateTimeUtils.stampToWeek(timestamp));
        SearchRecord record = new SearchRecord();
        // Type 4 marks flight-ticket records; clearAirlinesHistory deletes by the same value, so
        // the two must match.
        record.setType(4);
        record.setName(content);
        // Packs the names and codes in the order fromName-toName-fromCode-toCode, joined by
        // dashes.
        record.setDescribe(String.format("%s-%s-%s-%s", fromCityName, toCityName, fromCityCode, toCityCode));
        record.setTimestamp(timestamp);
        SearchRecordUtils.save(record);
        // Shows the history row once a record exists, since it may still be hidden from initData.
        if (historyContainerView.getVisibility() != View.VISIBLE) {
            historyContainerView.setVisibility(View.VISIBLE);
        }
        // Reloads so the new record shows in the horizontal list.
        historyAdapter.loadData();
    }

    // 删除机票搜索历史
    private void clearAirlinesHistory() {
        // Same type value as saveHistory, so only flight-ticket records are removed.
        int type = 4;
        SearchRecordUtils.delete(type);
        historyAdapter.loadData();
        historyContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything; a cancelled picker leaves the fields as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_DATE:
                    // The date picker returns its choice under "endDate"; if the extra is missing,
                    // the timestamp becomes 0.
                    timestamp = data.getLongExtra("endDate", 0);
                    dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
                    break;
                case REQUEST_PICK_FROM_CITY:
                case REQUEST_PICK_TO_CITY:
                    // A city result with no data leaves both fields unchanged.
                    if (data == null) {
                        return;
                    }
                    String cityName = data.getStringExtra("picked_city_name");
                    // The picker can return this failure text as the name, and it is not put into
                    // a field.
                    if (cityName.equals("获取失败")) {
                        return;
                    }
                    String code = data.getStringExtra("picked_city_code");
                    if (requestCode == REQUEST_PICK_FROM_CITY) {
                        fromAddressView.setText(cityName);
                        fromAddressView.setTag(code);
                    } else {
                        toAddressView.setText(cityName);
                        toAddressView.setTag(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, so the bean matches the tapped entry.
        JPHistoryBean bean = historyAdapter.getItem(position);
        LogUtils.d("click item_hot_sale_car: " + bean.toJsonString());
        // 修改日期
        timestamp = bean.getTimestamp();
        dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
        // 修改城市
        fromAddressView.setText(bean.getFromCityName());
        fromAddressView.setTag(bean.getFromCityCode());
        toAddressView.setText(bean.getToCityName());
        toAddressView.setTag(bean.getToCityCode());
    }
}
