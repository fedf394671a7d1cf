/*
 * Drives the flight search home screen: it gathers the departure and arrival cities, a flight date
 * and a cabin choice, checks them, and opens JPListActivity with the query. City names are kept as
 * view text, and their codes travel with them as the views' tags. The chosen date lives in the
 * timestamp field, and pickers are started for results that onActivityResult writes back into
 * these. Each accepted search is saved as a search record and the horizontal history list is
 * reloaded; tapping a history item refills the form, and checkExpire resets a date that has
 * passed. initView must run before initData, which reads the adapter and views that initView
 * creates.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.garbezo.xiaoba.life.dialog.MultiTextDialog;
import com.garbezo.xiaoba.life.module.airfare.history.JPHistoryAdapter;
import com.garbezo.xiaoba.life.module.airfare.history.JPHistoryBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.widget.ImageBanner;

import java.util.ArrayList;
import java.util.List;

public class JPHomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the two city
     * pickers apart, and both city codes share one branch there.
     */
    private static final int REQUEST_PICK_FROM_CITY = 0;
    private static final int REQUEST_PICK_TO_CITY = 1;
    private static final int REQUEST_PICK_DATE = 2;
    /**
     * Milliseconds since the epoch. initData and checkExpire set it to one hour past the current
     * time, and the date picker result and history taps overwrite it. It is passed to the date
     * picker, stored in history records and sent to the result list.
     */
    private long timestamp; //当前选择的航班日期，用来比较

    private ImageBanner imageBanner;
    private ScrollView scrollView;
    private TextView fromAddressView;
    private TextView toAddressView;
    private TextView dateView;
    private TextView seatTypeView;
    private ImageView seatTypeArrowView;
    private CheckBox hasChildView;
    private View historyContainerView;

    private JPHistoryAdapter historyAdapter;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_airfare_home, null);

        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root)); //将StatusBar设置为全透明
        view.findViewById(R.id.top_bar_back_container).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.top_bar_title)).setText("销巴机票");
        ((TextView) view.findViewById(R.id.top_bar_back_hint)).setText("返回");

        scrollView = (ScrollView) view.findViewById(R.id.airfare_home_scroll);
        imageBanner = (ImageBanner) view.findViewById(R.id.airfare_home_banner);
        fromAddressView = (TextView) view.findViewById(R.id.airfare_home_from_address);
        fromAddressView.setOnClickListener(this);
        toAddressView = (TextView) view.findViewById(R.id.airfare_home_to_address);
        toAddressView.setOnClickListener(this);
        view.findViewById(R.id.airfare_home_address_switch).setOnClickListener(this);

        dateView = (TextView) view.findViewById(R.id.airfare_home_date);
        dateView.setOnClickListener(this);
        view.findViewById(R.id.airfare_home_date_arrow).setOnClickListener(this);
        seatTypeView = (TextView) view.findViewById(R.id.airfare_home_seat_type);
        seatTypeView.setOnClickListener(this);
        seatTypeArrowView = (ImageView) view.findViewById(R.id.airfare_home_seat_type_arrow);
        seatTypeArrowView.setOnClickListener(this);

        hasChildView = (CheckBox) view.findViewById(R.id.airfare_home_has_child);
        hasChildView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tips row is visible only while the box is checked; checkFrom reads the same
                // box again to set childQuantity.
                view.findViewById(R.id.airfare_home_has_child_tips_container).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        view.findViewById(R.id.airfare_home_has_child_tips).setOnClickListener(this);
        view.findViewById(R.id.airfare_home_search).setOnClickListener(this);

        historyContainerView = view.findViewById(R.id.airfare_home_airlines_history_container);
        // Kept hidden until initData or saveHistory finds at least one record.
        historyContainerView.setVisibility(View.GONE);
        view.findViewById(R.id.airfare_home_airlines_history_clear).setOnClickListener(this); //清除历史记录
        RecyclerView historyView = (RecyclerView) view.findViewById(R.id.airfare_home_airlines_history);
        historyView.setFocusable(false); //默认scrollView至顶部，而不是显示RecyclerView
        historyView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The fragment itself receives row taps through onItemClick.
        historyAdapter = new JPHistoryAdapter(this);
        historyView.setAdapter(historyAdapter);

        AnalyticsUtils.onEvent(activity, "air");
        return view;
    }

    @Override
    public void initData() {
        //历史记录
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
        // The default flight time is one hour from now, so it does not already count as past when
        // checkExpire compares it with the clock.
        timestamp = System.currentTimeMillis() + 3600000L;
        dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
        // The banner images are requested for this key and shown in the banner view.
        ApiRequestHelper.requestBanner(imageBanner, "air/index/adv");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airfare_home_from_address:
                showAddressPicker(REQUEST_PICK_FROM_CITY);
                break;
            case R.id.airfare_home_address_switch:
                switchAddress();
                break;
            case R.id.airfare_home_to_address:
                showAddressPicker(REQUEST_PICK_TO_CITY);
                break;
            case R.id.airfare_home_date:
            case R.id.airfare_home_date_arrow:
                showDatePicker();
                break;
            case R.id.airfare_home_seat_type:
                showSeatTypePicker();
                break;
            case R.id.airfare_home_seat_type_arrow:
                // The arrow also works as a clear button. With a cabin chosen, it empties the
                // field and restores the down arrow, and checkFrom then treats the empty field
                // like no limit ("1,2,3"). With no cabin chosen, it opens the picker.
                String seatType = seatTypeView.getText().toString();
                if (TextUtils.isEmpty(seatType)) {
                    showSeatTypePicker();
                } else {
                    seatTypeView.setText("");
                    seatTypeArrowView.setImageResource(R.drawable.xb_arrow_down_gray);
                }
                break;
            case R.id.airfare_home_has_child_tips:
                showChildTips();
                break;
            case R.id.airfare_home_search:
                // Runs the chain of checks, which opens the result list only when every check
                // passes.
                checkFrom();
                break;
            case R.id.airfare_home_airlines_history_clear:
                clearAirlinesHistory();
                break;

            case R.id.top_bar_back_container:
                // Closes the host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    //---起  终---地址    REQUEST_PICK_FROM_CITY = 0  REQUEST_PICK_TO_CITY = 1
    private void showAddressPicker(int requestCode) {
        // The picked city comes back to onActivityResult under the request code given here.
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("city_type", "city_ticket_dfyoo"); //区分多样玩福建条类型
        startActivityForResult(intent, requestCode);
    }

    private void switchAddress() {

        // Both tags must be set before a swap. Text and tags are swapped together, so each city
        // name keeps its own code: from A (tag a) and to B (tag b) becomes from B (b) and to A
        // (a).
        if (fromAddressView.getTag() == null || toAddressView.getTag() == null) {
            ToastUtils.showToast("请先选择出发地或目的地");
        } else {
            String fromAddress = fromAddressView.getText().toString();
            String toAddress = toAddressView.getText().toString();

            String fromTag = fromAddressView.getTag().toString();
            String toTag = toAddressView.getTag().toString();

            fromAddressView.setText(toAddress);
            toAddressView.setText(fromAddress);
            fromAddressView.setTag(toTag);
            toAddressView.setTag(fromTag);
        }
    }

    private void showDatePicker() {
        //---出发地,目的地添加后才显示日期选择
        String fromCityCode, toCityCode;
        // The date picker is sent both city codes along with the current timestamp, so it opens
        // only once both cities carry tags.
        if (fromAddressView.getTag() == null || toAddressView.getTag() == null) {
            ToastUtils.showToast("请先选择出发地或目的地");
        } else {
            fromCityCode = fromAddressView.getTag().toString();
            toCityCode = toAddressView.getTag().toString();
            Intent intent = new Intent(activity, DatePickerActivity.class);
            intent.putExtra("date_type", "date_ticket_dfyoo"); //区分多样玩福建条类型
            intent.putExtra("dateStamp", timestamp);
            intent.putExtra("cityLataCodeFrom", fromCityCode);
            intent.putExtra("cityLataCodeTo", toCityCode);
            startActivityForResult(intent, REQUEST_PICK_DATE);
            // Applied right after the start call, so the new screen uses the open animation and
            // the current one has no exit animation.
            activity.overridePendingTransition(R.anim.activity_open, 0);
        }
    }

    //---SeatType,0表示不限，1表示经济舱，2表示商务舱，3表示头等舱，多个值时请使用英文逗号（,）分隔
    private void showSeatTypePicker() {
        String seatType = seatTypeView.getText().toString();
        // These labels must match the strings that checkFrom switches on to turn the choice into
        // cabin codes.
        final String arr[] = new String[]{"不限", "经济舱", "商务舱/头等舱"};
        List<String> data = new ArrayList<>();
        data.add(arr[0]);
        data.add(arr[1]);
        data.add(arr[2]);
        // indexOf returns -1 when the field is empty or holds any other text, and that -1 is
        // passed on as the preselected index.
        final int index = data.indexOf(seatType);
        DialogUtils.showOptionPicker(activity, data, index, new DialogUtils.OptionPickerCallback() {
            @Override
            public void onOptionSelect(int index) {
                // Shows the close icon to match the arrow click branch, which clears the field
                // once it holds text.
                seatTypeView.setText(arr[index]);
                seatTypeArrowView.setImageResource(R.drawable.xb_close_gray);
            }
        });
    }

    private void showChildTips() {
        MultiTextDialog.create(activity)
                .setText("儿童预订说明", "儿童票（2岁-12岁）\n" +
                        "1.儿童票价格: 不收机建费，燃油费按司收取。\n" +
                        "2.儿童乘机需成人陪同。儿童如单独乘机，需至航空公司售票处申请购买机票。\n" +
                        "3.儿童购票可用证件: 身份证、护照、户口薄等。\n" +
                        "4.成人儿童必须购买同一舱等的机票，儿童购票可同时购买1份航意险。\n" +
                        "5.部分成人价格允许儿童购买，根据航空公司公布的成人价格政策确定儿童是否允许购买成人票。")
                .show();
    }

    /**
     * The checks run in order and stop at the first failure with a toast: departure name, arrival
     * name, equal names, departure code, arrival code, then date. Only after all of them pass is
     * the cabin mapped and the date tested for expiry.
     */
    private void checkFrom() {

        //--获取出发地
        String fromCityName = fromAddressView.getText().toString();
        String toCityName = toAddressView.getText().toString();
        if (TextUtils.isEmpty(fromCityName)) {
            ToastUtils.showToast("请先选择出发地");
        }
        //--获取目的地
        else if (TextUtils.isEmpty(toCityName)) {
            ToastUtils.showToast("请先选择目的地");
        }
        //--出发的地如果和目的地一样，则不允许搜索
        else if (fromCityName.equals(toCityName)) {
            ToastUtils.showToast("出发地与目的地不能相同");
        } else {
            //--出发获取城市编码
            String fromCityCode = fromAddressView.getTag().toString();
            if (TextUtils.isEmpty(fromCityCode)) {
                ToastUtils.showToast("出发地城市码无效");
            } else {
                //--目的地获取城市编码
                String toCityCode = toAddressView.getTag().toString();
                if (TextUtils.isEmpty(toCityCode)) {
                    ToastUtils.showToast("目的地城市码无效");
                } else {
                    //日期
                    String date = DateTimeUtils.stampToDate(timestamp, "yyyy-MM-dd");
                    if (TextUtils.isEmpty(date)) {
                        ToastUtils.showToast("请先选择航班时间");
                    } else {
                        //0表示不限，1表示经济舱，2表示商务舱，3表示头等舱，多个值时请使用英文逗号（,）分隔
                        String seatType = seatTypeView.getText().toString();
                        String seatTypeValue;
                        // An empty field or the no-limit label gives all three codes "1,2,3".
                        // Economy gives "1", business/first gives "2,3", and any other text falls
                        // back to "1".
                        if (TextUtils.isEmpty(seatType)) {
                            seatTypeValue = "1,2,3";
                        } else {
                            switch (seatType) {
                                case "不限":
                                    seatTypeValue = "1,2,3";
                                    break;
                                case "经济舱":
                                    seatTypeValue = "1";
                                    break;
                                case "商务舱/头等舱":
                                    seatTypeValue = "2,3";
                                    break;
                                default:
                                    seatTypeValue = "1";
                                    break;
                            }
                        }

                        // Expiry is checked last. If the date has passed, the date is reset and
                        // the user must tap search again; otherwise the history is saved before
                        // the list opens.
                        if (!checkExpire()) {
                            saveHistory(fromCityName, toCityName, fromCityCode, toCityCode);
                            Intent intent = new Intent(activity, JPListActivity.class);
                            intent.putExtra("fromCityName", fromCityName);
                            intent.putExtra("toCityName", toCityName);
                            intent.putExtra("fromCityCode", fromCityCode);
                            intent.putExtra("toCityCode", toCityCode);
                            intent.putExtra("date", date);
                            intent.putExtra("timestamp", timestamp);
                            intent.putExtra("seatType", seatTypeValue);
                            // Sent as the string "1" when the child box is checked and "0"
                            // otherwise.
                            intent.putExtra("childQuantity",
                                    hasChildView.isChecked() ? "1" : "0");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    //---检查日期是否过期
    private boolean checkExpire() {
        // Returns true when the chosen time is already past. In that case it deletes the records
        // stored with exactly this timestamp, reloads the list, and moves the date to one hour
        // from now. For example, a history item saved for yesterday fails this check and
        // disappears from the list when tapped.
        boolean isExpire = false;
        if (timestamp < System.currentTimeMillis()) {
            ToastUtils.showToast("航班时间已过期，请重新选择");
            SearchRecordUtils.deleteByTimestamp(timestamp); //删除历史记录
            historyAdapter.loadData();
            timestamp = System.currentTimeMillis() + 3600000L;
            dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
            isExpire = true;
        }
        return isExpire;
    }

    //----------history begin----------
    private void saveHistory(String fromCityName, String toCityName, String fromCityCode, String toCityCode) {
        // The visible label has the form "from-to MM/dd(week)". The describe field packs names and
        // codes as "from-to-fromCode-toCode" with hyphens.
        String content = String.format("%s-%s %s(%s)", fromCityName, toCityName,
                DateTimeUtils.stampToDate(timestamp, "MM/dd"),
                DateTimeUtils.stampToWeek(timestamp));
        SearchRecord record = new SearchRecord();
        // Records are written with type 4, the same value that clearAirlinesHistory deletes by.
        record.setType(4);
        record.setName(content);
        record.setDescribe(String.format("%s-%s-%s-%s", fromCityName, toCityName, fromCityCode, toCityCode));
        record.setTimestamp(timestamp);
        SearchRecordUtils.save(record);

        // At least one record now exists, so the row is shown even if it started hidden.
        if (historyContainerView.getVisibility() != View.VISIBLE) {
            historyContainerView.setVisibility(View.VISIBLE);
        }
        historyAdapter.loadData();
    }

    //---清除所有历史
    private void clearAirlinesHistory() {
        // Deletes every record of the type that saveHistory writes, then hides the now empty
        // history row.
        int type = 4;
        SearchRecordUtils.delete(type);
        historyAdapter.loadData();
        historyContainerView.setVisibility(View.GONE);
    }

    //----------history end----------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_FROM_CITY:  //0--起点站点
                case REQUEST_PICK_TO_CITY: //1--终点站点
                    if (data != null) {
                        String cityName = data.getStringExtra("picked_city_name");
                        // If the picker returns its failure label, the field keeps its previous
                        // city and code.
                        if (!cityName.equals("获取失败")) {
                            String cityCode = data.getStringExtra("picked_city_code");
                            // Any other code reaching here is the destination.
                            if (requestCode == REQUEST_PICK_FROM_CITY) {
                                fromAddressView.setText(cityName);
                                fromAddressView.setTag(cityCode);
                            } else {
                                toAddressView.setText(cityName);
                                toAddressView.setTag(cityCode);
                            }
                        }
                    }
                    break;
                case REQUEST_PICK_DATE:
                    // The picker returns its choice under "endDate"; 0 is used when the extra is
                    // absent.
                    timestamp = data.getLongExtra("endDate", 0);
                    dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
                    break;

            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Loads a history row into the form. The timestamp is set first, then checkExpire either
        // shows the stored date or, if it has passed, removes that record and falls back to one
        // hour from now. The cities are filled in either case.
        JPHistoryBean bean = historyAdapter.getItem(position);
        LogUtils.d("click item_hot_sale_car: " + bean.toJsonString());

        timestamp = bean.getTimestamp();
        if (!checkExpire()) {
            dateView.setText(DateTimeUtils.stampToDateSpannable(timestamp));
        }
        fromAddressView.setText(bean.getFromCityName());
        fromAddressView.setTag(bean.getFromCityCode());
        toAddressView.setText(bean.getToCityName());
        toAddressView.setTag(bean.getToCityCode());
    }
}
