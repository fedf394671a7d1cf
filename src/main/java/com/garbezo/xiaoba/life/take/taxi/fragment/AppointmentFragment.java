/*
 * Drives the scheduled-ride form of the taxi screen: it holds a departure label, a departure time,
 * saved home and company places and a destination, and turns them into a car-list request. Taps
 * arrive in onClick and pass the host-state guards (plus a location-permission check for the
 * locate controls) before opening the time picker or the address-selection route; results come
 * back through onEvent, onSuccess, setComAndHome and the quick* methods. Departure coordinates
 * live in the host TakeTaxiActivity's startLat, destination text in the static
 * TakeTaxiConstant.APPOINT_END_ADDRESS and its coordinates in toItemLatitude/toItemLongitude. Once
 * both ends are known, toCarChoose asks CarModel for cars and swaps in CarTypeFragment on success.
 * Until a time is chosen, any tap that passes the guards opens the time picker instead of its own
 * action.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.model.CarModel;
import com.garbezo.xiaoba.life.take.taxi.util.AMapUtil;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RepeatUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDataAllListener;
import com.garbezo.xiaoba.life.wheelpicker.taxi.TaxiPicker;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Must be hosted by TakeTaxiActivity: almost every method casts getLifecycleActivity() or activity
 * to it, so any other host throws ClassCastException on the first such call.
 */
public class AppointmentFragment extends BaseFragment {
    private TextView tvAddressFrom, tvAddressEnd;
    private TextView tv_company, tv_home;
    private ImageView ivCompany, ivHome;
    private ImageView ivHomeEdit, ivCompanyEdit;
    private TextView tvTime; //出发时间
    /**
     * Last CityEvent received; toCarChoose takes the order's city from it ahead of the activity's
     * start city and the city saved in SPUtils.
     */
    private CityEvent mCityEvent;
    private ConstraintLayout clCompany, clHome;
    /**
     * Set once a home or company place is known; a tap on that row then uses the stored place as
     * destination instead of opening the setting screen.
     */
    private boolean isSelectHome, isSelectCompany;
    /**
     * Chosen departure time as text; null or empty means no time yet, which makes every guarded
     * tap open the picker. clearTime empties it, reset leaves it.
     */
    private String time;
    private ImageView ivAppointTime;
    /**
     * Shown by fail() and hidden by loading() and setFrom(); tapping it retries location only
     * while the departure label shows the failure text.
     */
    private LinearLayout llLocalFail;
    private CarModel carModel;
    /**
     * Holds the CarTypeFragment built from the last successful car-list request.
     */
    private CarTypeFragment baseFragment;

    /**
     * No arguments are passed; all state arrives later through the public setters and event
     * methods.
     */
    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_appointment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAddressFrom = findViewById(R.id.tv_departure_address);
        tvAddressEnd = findViewById(R.id.tv_arrival_address);
        tv_company = findViewById(R.id.tv_company);
        tv_home = findViewById(R.id.tv_home);
        ivCompany = findViewById(R.id.iv_company);
        ivHome = findViewById(R.id.iv_home);
        ivCompanyEdit = findViewById(R.id.iv_company_edit);
        ivHomeEdit = findViewById(R.id.iv_home_edit);
        tvTime = findViewById(R.id.tv_time);
        clCompany = findViewById(R.id.cl_company);
        clHome = findViewById(R.id.cl_home);
        ivAppointTime = findViewById(R.id.iv_appoint_time);
        llLocalFail = findViewById(R.id.ll_local_fail);
        // Views are bound first because the click handlers read them as soon as a tap arrives.
        initListener();
        // The departure label prefers the activity's StartLocalName; if that is empty it falls
        // back to the POI name saved under location_city_poi_name, and if both are empty the
        // layout's own text stays.
        if (getLifecycleActivity() != null) {
            String startName = ((TakeTaxiActivity) getLifecycleActivity()).StartLocalName;
            if (!TextUtils.isEmpty(startName)) {
                setFrom(startName);
            } else {
                String poiName = SPUtils.getInstance().getString("location_city_poi_name");
                if (!TextUtils.isEmpty(poiName)) {
                    tvAddressFrom.setText(poiName);
                }
            }
        }
        carModel = new CarModel();
        // Clears the shared static destination each time the view is rebuilt, so a destination
        // from an earlier view never feeds a new request.
        reset();
    }

    private void initListener() {
        // Of these ids, cl_local and ll_local_fail are the two that onClick sends through the
        // location-permission check; the rest skip it.
        addClickListener(R.id.cl_local, R.id.ll_local_fail, R.id.tv_arrival_address, R.id.tv_departure_address, R.id.cl_time, R.id.cl_home, R.id.cl_company, R.id.iv_home_edit, R.id.iv_company_edit);
    }

    /**
     * Runs clickExecute only when ACCESS_FINE_LOCATION is already granted. Otherwise it shows an
     * explanation dialog whose confirm button hands the request to CommonPermissionUtils; the
     * callbacks there are empty, so a grant does not replay the tap and the user has to tap again.
     */
    private void checkPermission(View view) {
        if (!AndPermission.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //没有权限,请求权限
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "“销巴生活”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));
            CommonPermissionTipsDialog permissionTipsDialog = new CommonPermissionTipsDialog(activity, list);
            permissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {

                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionTipsDialog.show();
        } else {
            // Permission already granted: the tap is handled at once.
            clickExecute(view);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Time and address controls work without a device location, so they take the path with no
        // permission or start-point checks; the remaining ids need location.
        int vid = v.getId();
        if (vid == R.id.cl_time || vid == R.id.tv_departure_address || vid == R.id.tv_arrival_address
                || vid == R.id.cl_home || vid == R.id.cl_company || vid == R.id.iv_home_edit
                || vid == R.id.iv_company_edit) {
            clickExecuteNoLocation(v);
        } else {
            checkPermission(v);
        }
    }

    /**
     * Same flow as clickExecuteNoLocation, preceded by location guards that stop the tap with a
     * toast.
     */
    private void clickExecute(View v) {
        //如果没有获取到位置信息就点击任何按钮提示位置获取信息中
        if (tv_home.getText().equals("定位失败,请重新定位")
                || tv_home.getText().equals("正在定位")) {
            ToastUtils.showToast("请先选择出发地");
            return;
        } else if (((TakeTaxiActivity) getLifecycleActivity()).startLat == null) {
            ToastUtils.showToast("还在定位中...");
            return;
        }

        if (getLifecycleActivity() != null) {
            // A visible order panel on TakeTaxiFragment blocks scheduling a second ride; the check
            // is skipped while that fragment or its panel is not built.
            if (((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment != null && ((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment.cl_order != null) {
                if (((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment.cl_order.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast("有订单进行中");
                    return;
                }
            }

            // While the host is still laying out, taps are dropped silently; while
            // isLocalGetAddress is set an address lookup is pending and the tap gets a toast.
            if (((TakeTaxiActivity) getLifecycleActivity()).isInitLayout) {
                return;
            }

            if (((TakeTaxiActivity) getLifecycleActivity()).isLocalGetAddress) {
                ToastUtils.showToast("还在定位中噼里啪啦...");
                return;
            }
        }

        // No time yet: whatever was tapped, the picker opens first and the tapped action itself
        // does not run; it must be tapped again after a time is set.
        if (TextUtils.isEmpty(time)) {
            TaxiPicker picker = new TaxiPicker(getLifecycleActivity(), false);
            picker.showAtBottom();
            picker.setOnAllTimeSelectedListener(new OnDataAllListener() {
                @Override
                public void onItemSelected(int Year, int Month, int day, int hour, int min, int second) {
                    // The picker can return a day past the end of the current month; it is rolled
                    // into the next month using the current month's length. Example: in December
                    // (31 days), day 33 of month 12 of year Y becomes day 2 of month 1 of year
                    // Y+1.
                    int maxMonthDate = Calendar.getInstance().getActualMaximum(Calendar.DATE);
                    if (day > maxMonthDate) {
                        day -= maxMonthDate;
                        if (Month == 12) {
                            Year += 1;
                            Month = 1;
                        } else {
                            Month = Month + 1;
                        }
                    }

                    //转为时间
                    time = TakeTaxiUtils.switchYearMonthDayHourMinute(Year, Month, day, hour, min, second);
                    LogUtils.e("---->" + time);

                    // Labels by distance from today's day of month: equal is today; one more, or
                    // day 1 while today is the month's last day, is tomorrow; every other case
                    // uses the TakeTaxiUtils.switchTime() form. Example: today is the 31st of a
                    // 31-day month and day 32 was picked, normalized to 1, so the second test says
                    // tomorrow.
                    int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
                    if (day == dayOfMonth) {
                        tvTime.setText("今天 " + TakeTaxiUtils.switchHourMinute(hour, min));
                    } else if (day - 1 == dayOfMonth || (day == 1 && dayOfMonth == maxMonthDate)) {
                        tvTime.setText("明天" + TakeTaxiUtils.switchHourMinute(hour, min));
                    } else if (day - 2 == dayOfMonth) {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    } else if (day - 3 == dayOfMonth) {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    } else {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    }
                    // Hides the placeholder time icon; clearTime shows it again.
                    ivAppointTime.setVisibility(View.GONE);
                }
            });
        } else {
            // A time is set, so the tapped control now runs its own action.
            if (v.getId() == R.id.tv_departure_address) {//选择出发地址
                toAddress(1);
            } else if (v.getId() == R.id.tv_arrival_address) {//选择目的地址
                // Returns early when RepeatUtils reports a repeated quick action, so a double tap
                // opens the destination search once.
                if (RepeatUtils.isFastDoubleAction()) {
                    return;
                }
                toAddress(2);
            } else if (v.getId() == R.id.cl_to_send) {//前往寄送地址
            } else if (v.getId() == R.id.cl_home) {//目的地是家庭地址
                // With a saved home the tap makes it the destination; without one it opens the
                // home-setting screen. toCarChoose runs either way and makes no request while no
                // destination text is stored.
                if (isSelectHome) {
                    setAddress(1);
                } else {
                    toAddress(3);
                }
                toCarChoose();
            } else if (v.getId() == R.id.cl_company) {
                if (isSelectCompany) {
                    setAddress(2);
                } else {
                    toAddress(4);
                }
                toCarChoose();
            } else if (v.getId() == R.id.iv_home_edit) {
                // The edit icons open the setting screen even when a place is already saved.
                toAddress(3);
            } else if (v.getId() == R.id.iv_company_edit) {
                toAddress(4);
            } else if (v.getId() == R.id.cl_time) {//选择时间
                // Lets the user change an existing time with the same roll-over and label rules as
                // the first pick.
                TaxiPicker picker = new TaxiPicker(getLifecycleActivity(), false);
                picker.showAtBottom();
                picker.setOnAllTimeSelectedListener(new OnDataAllListener() {
                    @Override
                    public void onItemSelected(int Year, int Month, int day, int hour, int min, int second) {
                        int maxMonthDate = Calendar.getInstance().getActualMaximum(Calendar.DATE);
                        if (day > maxMonthDate) {
                            day -= maxMonthDate;
                            if (Month == 12) {
                                Year += 1;
                                Month = 1;
                            } else {
                                Month = Month + 1;
                            }
                        }
                        //转为时间
                        String timeSwitch = TakeTaxiUtils.switchYearMonthDayHourMinute(Year, Month, day, hour, min, second);
                        // Unlike the first-time picker, this path re-parses the built string with
                        // MyDateUtils and stores it as yyyy-MM-dd HH:mm:ss.
                        time = MyDateUtils.formatDate(MyDateUtils.parseDate(timeSwitch), "yyyy-MM-dd HH:mm:ss");
                        int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
                        if (day == dayOfMonth) {
                            tvTime.setText("今天 " + TakeTaxiUtils.switchHourMinute(hour, min));
                        } else if (day - 1 == dayOfMonth || (day == 1 && dayOfMonth == maxMonthDate)) {
                            tvTime.setText("明天" + TakeTaxiUtils.switchHourMinute(hour, min));
                        } else if (day - 2 == dayOfMonth) {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        } else if (day - 3 == dayOfMonth) {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        } else {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        }
                        ivAppointTime.setVisibility(View.GONE);
                    }
                });
            } else if (v.getId() == R.id.ll_local_fail) {
                // Retries only from the failure state; loading() swaps in the locating text and
                // hides the retry bar.
                if (tvAddressFrom.getText().equals("定位失败,请重新定位")) {
                    loading();
                }
            }

        }
    }

    /**
     * Handles time and address controls: applies the order-in-progress, layout and address-lookup
     * guards, then the same time-first dispatch as clickExecute, but does not require a located
     * start.
     */
    private void clickExecuteNoLocation(View v) {
        if (getLifecycleActivity() != null) {
            if (((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment != null && ((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment.cl_order != null) {
                if (((TakeTaxiActivity) getLifecycleActivity()).takeTaxiFragment.cl_order.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast("有订单进行中");
                    return;
                }
            }

            if (((TakeTaxiActivity) getLifecycleActivity()).isInitLayout) {
                return;
            }

            if (((TakeTaxiActivity) getLifecycleActivity()).isLocalGetAddress) {
                ToastUtils.showToast("还在定位中噼里啪啦...");
                return;
            }
        }

        // Same time-first rule as clickExecute: with no time set, any tap that got this far opens
        // the picker.
        if (TextUtils.isEmpty(time)) {
            TaxiPicker picker = new TaxiPicker(getLifecycleActivity(), false);
            picker.showAtBottom();
            picker.setOnAllTimeSelectedListener(new OnDataAllListener() {
                @Override
                public void onItemSelected(int Year, int Month, int day, int hour, int min, int second) {
                    // Same month roll-over as clickExecute, based on the current month's length.
                    int maxMonthDate = Calendar.getInstance().getActualMaximum(Calendar.DATE);
                    if (day > maxMonthDate) {
                        day -= maxMonthDate;
                        if (Month == 12) {
                            Year += 1;
                            Month = 1;
                        } else {
                            Month = Month + 1;
                        }
                    }

                    //转为时间
                    time = TakeTaxiUtils.switchYearMonthDayHourMinute(Year, Month, day, hour, min, second);
                    LogUtils.e("---->" + time);

                    // Same today/tomorrow labelling as clickExecute, compared against today's day
                    // of month.
                    int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
                    if (day == dayOfMonth) {
                        tvTime.setText("今天 " + TakeTaxiUtils.switchHourMinute(hour, min));
                    } else if (day - 1 == dayOfMonth || (day == 1 && dayOfMonth == maxMonthDate)) {
                        tvTime.setText("明天" + TakeTaxiUtils.switchHourMinute(hour, min));
                    } else if (day - 2 == dayOfMonth) {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    } else if (day - 3 == dayOfMonth) {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    } else {
                        tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                    }
                    ivAppointTime.setVisibility(View.GONE);
                }
            });
        } else {
            // With a time set, dispatch by id matches clickExecute.
            if (v.getId() == R.id.tv_departure_address) {//选择出发地址
                toAddress(1);
            } else if (v.getId() == R.id.tv_arrival_address) {//选择目的地址
                if (RepeatUtils.isFastDoubleAction()) {
                    return;
                }
                toAddress(2);
            } else if (v.getId() == R.id.cl_to_send) {//前往寄送地址
            } else if (v.getId() == R.id.cl_home) {//目的地是家庭地址
                if (isSelectHome) {
                    setAddress(1);
                } else {
                    toAddress(3);
                }
                toCarChoose();
            } else if (v.getId() == R.id.cl_company) {
                if (isSelectCompany) {
                    setAddress(2);
                } else {
                    toAddress(4);
                }
                toCarChoose();
            } else if (v.getId() == R.id.iv_home_edit) {
                toAddress(3);
            } else if (v.getId() == R.id.iv_company_edit) {
                toAddress(4);
            } else if (v.getId() == R.id.cl_time) {//选择时间
                TaxiPicker picker = new TaxiPicker(getLifecycleActivity(), false);
                picker.showAtBottom();
                picker.setOnAllTimeSelectedListener(new OnDataAllListener() {
                    @Override
                    public void onItemSelected(int Year, int Month, int day, int hour, int min, int second) {
                        int maxMonthDate = Calendar.getInstance().getActualMaximum(Calendar.DATE);
                        if (day > maxMonthDate) {
                            day -= maxMonthDate;
                            if (Month == 12) {
                                Year += 1;
                                Month = 1;
                            } else {
                                Month = Month + 1;
                            }
                        }
                        //转为时间
                        String timeSwitch = TakeTaxiUtils.switchYearMonthDayHourMinute(Year, Month, day, hour, min, second);
                        // Stored as yyyy-MM-dd HH:mm:ss, as in the cl_time branch of clickExecute.
                        time = MyDateUtils.formatDate(MyDateUtils.parseDate(timeSwitch), "yyyy-MM-dd HH:mm:ss");
                        int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
                        if (day == dayOfMonth) {
                            tvTime.setText("今天 " + TakeTaxiUtils.switchHourMinute(hour, min));
                        } else if (day - 1 == dayOfMonth || (day == 1 && dayOfMonth == maxMonthDate)) {
                            tvTime.setText("明天" + TakeTaxiUtils.switchHourMinute(hour, min));
                        } else if (day - 2 == dayOfMonth) {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        } else if (day - 3 == dayOfMonth) {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        } else {
                            tvTime.setText(TakeTaxiUtils.switchHourMinute(TakeTaxiUtils.switchTime(), hour, min));
                        }
                        ivAppointTime.setVisibility(View.GONE);
                    }
                });
            } else if (v.getId() == R.id.ll_local_fail) {
                if (tvAddressFrom.getText().equals("定位失败,请重新定位")) {
                    loading();
                }
            }

        }
    }

    /**
     * Packs a Bundle for the address-selection route; order_type 2 marks a scheduled order. pos
     * picks the mode: 1 departure search and 2 destination search, both offering saved home and
     * company labels as shortcuts (1 also passes homeCity); 3 and 4 open home or company setting;
     * 5 and 6 are destination and departure searches with the extra mark flag. Any other pos sends
     * only order type, coordinates and city.
     */
    public void toAddress(int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("order_type", "2");
        if (pos == 1) {
            bundle.putString("address_type", "1");
            // A label is offered as a shortcut only when its text is non-empty; homeCity may still
            // be null if onSuccess never saw a home entry.
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home", true);
                bundle.putString("address_home_content", tv_home.getText().toString());
                bundle.putString("address_home_city", homeCity);
            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {
                bundle.putBoolean("address_need_company", true);
                bundle.putString("address_company_content", tv_company.getText().toString());
            }

        } else if (pos == 2) {
            bundle.putString("address_type", "2"); //搜索的目的地
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home", true);
                bundle.putString("address_home_content", tv_home.getText().toString());
            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {
                bundle.putBoolean("address_need_company", true);
                bundle.putString("address_company_content", tv_company.getText().toString());
            }
        } else if (pos == 3) {
            bundle.putString("address_setting", "1"); //设置家庭地址
        } else if (pos == 4) {
            bundle.putString("address_setting", "2");//设置公司地址
        } else if (pos == 5) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home", true);
                bundle.putString("address_home_content", tv_home.getText().toString());
            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {
                bundle.putBoolean("address_need_company", true);
                bundle.putString("address_company_content", tv_company.getText().toString());
            }
            bundle.putString("address_type", "2"); //搜索的目的地
            bundle.putBoolean("mark", true);
        } else if (pos == 6) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText().toString())) {
                bundle.putBoolean("address_need_home", true);
                bundle.putString("address_home_content", tv_home.getText().toString());
            }
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText().toString())) {
                bundle.putBoolean("address_need_company", true);
                bundle.putString("address_company_content", tv_company.getText().toString());
            }
            bundle.putString("address_type", "1"); //搜索的出发地
            bundle.putBoolean("mark", true);
        }

        // Current start coordinates are sent only when known; city comes from the activity's
        // startCityName and may be null.
        if (((TakeTaxiActivity) getLifecycleActivity()).startLat != null) { //获取当前已定位好的地址信息
            bundle.putDouble("longitude", ((TakeTaxiActivity) getLifecycleActivity()).startLat.longitude);
            bundle.putDouble("latitude", ((TakeTaxiActivity) getLifecycleActivity()).startLat.latitude);
        }
        bundle.putString("city", ((TakeTaxiActivity) activity).startCityName);
        UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/address/select", bundle);
    }

    /**
     * Makes the saved home (1) or company (2) the destination: its label goes to the shared static
     * end address and its stored coordinates into toItemLatitude/toItemLongitude. An empty label
     * or any other type changes nothing. The name field is refreshed from the label so quickFrom
     * and quickEnd show the same text.
     */
    public void setAddress(int type) {
        if (type == 1) {
            if (tv_home != null && !TextUtils.isEmpty(tv_home.getText())) {
                TakeTaxiConstant.APPOINT_END_ADDRESS = tv_home.getText().toString();
                toItemLatitude = toHomeLatitude;
                toItemLongitude = toHomeLongitude;
                fromHomeName = tv_home.getText().toString();
            }
        } else if (type == 2) {
            if (tv_company != null && !TextUtils.isEmpty(tv_company.getText())) {
                TakeTaxiConstant.APPOINT_END_ADDRESS = tv_company.getText().toString();
                toItemLatitude = toCompanyLatitude;
                toItemLongitude = toCompanyLongitude;
                fromCompanyName = tv_company.getText().toString();
            }
        }
    }

    /**
     * Applies an address-screen result. Events before the view is bound are dropped. A non-empty
     * getFrom() only updates the departure label and stops, touching no coordinates and requesting
     * no cars. Otherwise the flags decide where the address and coordinates go: departure (also
     * moving the activity's startLat), destination, saved home or saved company, and more than one
     * may apply. toCarChoose runs at the end.
     */
    public void onEvent(CityEvent cityEvent) {
        if (tvAddressFrom == null)
            return;
        // Stored before the early return, so even a from-only event becomes the city source for
        // the next request.
        mCityEvent = cityEvent;
        if (!TextUtils.isEmpty(cityEvent.getFrom())) {
            tvAddressFrom.setText(cityEvent.getFrom());
            return;
        }
        String poiName = cityEvent.getAddress();
        // When isNeeDistinguish is set, home or company is filled here; the unconditional blocks
        // below apply the same update again and also record fromHomeName/fromCompanyName, so the
        // end state matches.
        if (cityEvent.isNeeDistinguish()) {
            if (cityEvent.isSettingHome()) {
                //改为家
                isSelectHome = true;
                tv_home.setText(poiName);
                tv_home.setTextColor(Color.parseColor("#333333"));
                NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
                toHomeLatitude = cityEvent.getEndLatitude();
                toHomeLongitude = cityEvent.getEndLongitude();
                ivHomeEdit.setVisibility(View.VISIBLE);
            } else if (cityEvent.isSettingCompany()) {
                //改为公司
                isSelectCompany = true;
                tv_company.setText(poiName);
                tv_company.setTextColor(Color.parseColor("#333333"));
                toCompanyLatitude = cityEvent.getEndLatitude();
                toCompanyLongitude = cityEvent.getEndLongitude();
                NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
                ivCompanyEdit.setVisibility(View.VISIBLE);

            }
        }

        // The event's End coordinates serve as the departure point in this case.
        if (cityEvent.isFromAddress()) {
            tvAddressFrom.setText(poiName);
            ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(cityEvent.getEndLatitude(), cityEvent.getEndLongitude());
        }
        // Destination text goes to the shared static, which toCarChoose and reset read.
        if (cityEvent.isToAdress()) {
            TakeTaxiConstant.APPOINT_END_ADDRESS = poiName;
            toItemLatitude = cityEvent.getEndLatitude();
            toItemLongitude = cityEvent.getEndLongitude();
        }
        if (cityEvent.isSettingHome()) {
            //改为家
            isSelectHome = true;
            tv_home.setText(poiName);
            tv_home.setTextColor(Color.parseColor("#333333"));
            toHomeLongitude = cityEvent.getEndLongitude();
            toHomeLatitude = cityEvent.getEndLatitude();
            fromHomeName = poiName;
            NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
            ivHomeEdit.setVisibility(View.VISIBLE);
        }

        if (cityEvent.isSettingCompany()) {
            //改为公司
            isSelectCompany = true;
            toCompanyLongitude = cityEvent.getEndLongitude();
            toCompanyLatitude = cityEvent.getEndLatitude();
            fromCompanyName = poiName;
            tv_company.setText(poiName);
            tv_company.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
            ivCompanyEdit.setVisibility(View.VISIBLE);
        }
        // Requests cars whenever both ends are now known; returns quietly if no destination is
        // stored.
        toCarChoose();
    }

    /**
     * Turns the current selection into a car-list request. It stops silently with no destination
     * or no host, and with a toast when the start is missing or at latitude 0. The bean carries
     * start coordinates from startLat, end coordinates from toItem*, order type 2, both labels,
     * the chosen time and a city. On success the host switches to a CarTypeFragment built from the
     * bean and result and clears orderSing; on failure it switches to a fresh TakeTaxiFragment.
     */
    public void toCarChoose() {
        if (TextUtils.isEmpty(TakeTaxiConstant.APPOINT_END_ADDRESS) || getLifecycleActivity() == null) return;
        // Latitude 0 is treated as an unset point, since LatLng built from default coordinate
        // fields is 0.
        if (((TakeTaxiActivity) getLifecycleActivity()).startLat == null || ((TakeTaxiActivity) getLifecycleActivity()).startLat.latitude == 0) {
            showToast("请先选择出发地");
            return;
        }
        final OrderDetailsBean.DataBean carBean = new OrderDetailsBean.DataBean();
        LatLng startLatItem = ((TakeTaxiActivity) getLifecycleActivity()).startLat;
        carBean.setExpect_start_latitude(startLatItem.latitude);
        carBean.setExpect_start_longitude(startLatItem.longitude);
        carBean.setExpect_end_latitude(toItemLatitude);
        carBean.setExpect_end_longitude(toItemLongitude);
        ((TakeTaxiActivity) getLifecycleActivity()).mEndLatLonPoint = new LatLonPoint(toItemLatitude, toItemLongitude);
        carBean.setOrderType("2");  //预约订单 (1：实时订 2:预约单)
        carBean.setStart_position(tvAddressFrom.getText().toString());
        carBean.setEnd_address(TakeTaxiConstant.APPOINT_END_ADDRESS);
        // time may be null or empty here; onEvent, quickFrom and quickEnd reach this method
        // without checking it.
        carBean.setStart_time(time);
        // City priority: last CityEvent, then the host's startCityName, then location_city_name
        // from SPUtils. Example: with no event yet and an empty startCityName, the saved location
        // city is used.
        if (mCityEvent != null) {
            carBean.setCity(mCityEvent.getCity());
        } else {
            if (!TextUtils.isEmpty(((TakeTaxiActivity) getLifecycleActivity()).startCityName)) {
                carBean.setCity(((TakeTaxiActivity) getLifecycleActivity()).startCityName);
            } else {
                carBean.setCity(SPUtils.getInstance().getString("location_city_name"));
            }
        }
        // 0.0 is the destination fields' default, so it stands for a destination without
        // coordinates and the user is asked to pick again.
        if (carBean.getExpect_end_latitude() == 0.0) {
            ToastUtils.showToast("获取到的目的地有问题~ 请重新选择");
            return;
        } else if (startLatItem.longitude == 0 || startLatItem.latitude == 0) {
            ToastUtils.showToast("获取到的出发地有问题~ 请重新选择");
            return;
        }
        if (getLifecycleActivity() == null && getLifecycleActivity().isFinishing()) {
            showToast("回收掉了");
        }
        // The bean is final because the callback hands it to CarTypeFragment.
        carModel.getCarList((BaseActivity) getLifecycleActivity(), carBean, new CarModel.CarListResult() {
            @Override
            public void onSuccess(CarAllListBean carAllListBean) {
                baseFragment = CarTypeFragment.newInstance(carBean, carAllListBean);
                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(baseFragment);
                ((TakeTaxiActivity) getLifecycleActivity()).orderSing = null;
            }

            @Override
            public void onFailed() {
                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(TakeTaxiFragment.newInstance());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Display names of the saved home and company, used by quickFrom and quickEnd as departure or
     * destination text; null until a place is loaded or set.
     */
    private String fromHomeName, fromCompanyName;
    /**
     * City of the saved home from onSuccess, sent with departure searches.
     */
    private String homeCity;

    /**
     * Loads saved places: is_home 1 is home, 2 is company, other values are skipped. Each match
     * fills the row label, icon, edit button, name and coordinates; if several entries share a
     * flag, the last one wins. A null or empty list changes nothing. Needs the views bound.
     */
    public void onSuccess(List<TakeTaxiCityBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getIs_home() == 1) {
                    isSelectHome = true;
                    tv_home.setText(dataBeans.get(i).getAddress_name());
                    homeCity = dataBeans.get(i).getCity();
                    ivHome.setImageResource(R.mipmap.taketaxi_setting_home);
                    tv_home.setTextColor(Color.parseColor("#333333"));
                    ivHomeEdit.setVisibility(View.VISIBLE);
                    fromHomeName = dataBeans.get(i).getAddress_name();
                    toHomeLatitude = dataBeans.get(i).getLatitude();
                    toHomeLongitude = dataBeans.get(i).getLongitude();
                } else if (dataBeans.get(i).getIs_home() == 2) {
                    isSelectCompany = true;
                    tv_company.setText(dataBeans.get(i).getAddress_name());
                    tv_company.setTextColor(Color.parseColor("#333333"));
                    ivCompany.setImageResource(R.mipmap.taketaxi_setting_company);
                    fromCompanyName = dataBeans.get(i).getAddress_name();
                    ivCompanyEdit.setVisibility(View.VISIBLE);
                    toCompanyLatitude = dataBeans.get(i).getLatitude();
                    toCompanyLongitude = dataBeans.get(i).getLongitude();
                }
            }
        }
    }

    /**
     * Uses the saved home ("1") or company ("2") as the departure, taking the label from the
     * stored name and startLat from stored coordinates, then tries a request. type must be
     * non-null. A place never loaded has coordinates 0, which toCarChoose rejects as a missing
     * start.
     */
    public void quickFrom(String type) {
        if (tvAddressFrom != null) {
            if (type.equals("1")) {
                tvAddressFrom.setText(fromHomeName);
                ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(toHomeLatitude, toHomeLongitude);
            } else if (type.equals("2")) {
                tvAddressFrom.setText(fromCompanyName);
                ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(toCompanyLatitude, toCompanyLongitude);
            }
        }
        // Runs even when the view is unbound, so the request uses whatever start and destination
        // are already stored.
        toCarChoose();
    }

    /**
     * Sets the departure from an outside result. startLat and startCityName change at once on the
     * calling thread; the label, start marker and stopping the location client are posted to the
     * UI thread. longitude and latitude are unboxed, so null values throw; LatLng takes latitude
     * first.
     */
    public void setStartFrom(String city, final String poi, final Double longitude, final Double latitude) {
        ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(latitude, longitude);
        ((TakeTaxiActivity) getLifecycleActivity()).startCityName = city;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvAddressFrom.setText(poi);
                LatLng latLng = new LatLng(latitude, longitude);
                ((TakeTaxiActivity) getLifecycleActivity()).markStartLat = latLng;
                ((TakeTaxiActivity) getLifecycleActivity()).addMarkersToMap(latLng);
                // mLocationClient may be null when no location request was started, so it is
                // stopped only when present.
                if (((TakeTaxiActivity) getLifecycleActivity()).mLocationClient != null) {
                    ((TakeTaxiActivity) getLifecycleActivity()).mLocationClient.stopLocation();
                }
            }
        });
    }

    /**
     * Uses the saved home or company as the destination: end text from the stored name, toItem*
     * and the host's end point from stored coordinates, then requests cars. Nothing happens while
     * the view is unbound; an unknown type still calls toCarChoose with the current destination.
     */
    public void quickEnd(String type) {
        if (tvAddressFrom != null) {
            if (type.equals("1")) {
                TakeTaxiConstant.APPOINT_END_ADDRESS = fromHomeName;
                toItemLongitude = toHomeLongitude;
                toItemLatitude = toHomeLatitude;
                ((TakeTaxiActivity) activity).mEndLatLonPoint = AMapUtil.convertToLatLonPoint(new LatLng(toHomeLatitude, toHomeLongitude));
            } else if (type.equals("2")) {
                TakeTaxiConstant.APPOINT_END_ADDRESS = fromCompanyName;
                toItemLongitude = toCompanyLongitude;
                toItemLatitude = toCompanyLatitude;
                ((TakeTaxiActivity) activity).mEndLatLonPoint = AMapUtil.convertToLatLonPoint(new LatLng(toCompanyLatitude, toCompanyLongitude));
            }
            toCarChoose();
        }
    }

    /**
     * Stored coordinates, all 0 until set. toItem* hold the destination read by toCarChoose; the
     * home and company pairs feed setAddress, quickFrom and quickEnd.
     */
    public double toHomeLongitude, toHomeLatitude, toCompanyLongitude, toCompanyLatitude, toItemLatitude, toItemLongitude;

    /**
     * Records a saved home ("1") or company ("2") with its coordinates and shows it in its row;
     * with isSetStart it also becomes the departure. It requests no cars. type must be non-null
     * and the Double arguments are unboxed, so null throws.
     */
    public void setComAndHome(String type, Double longitude, Double latitude, String name, boolean isSetStart) { //设置家和公司
        LogUtils.e("=======>" + type + "=====>" + longitude + "====>" + latitude + "====>" + name);
        if (type.equals("1")) {
            isSelectHome = true;
            fromHomeName = name;
            toHomeLongitude = longitude;
            toHomeLatitude = latitude;
            tv_home.setText(name);
            tv_home.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivHome, R.mipmap.taketaxi_setting_home);
            ivHomeEdit.setVisibility(View.VISIBLE);
            if (isSetStart) {
                ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(latitude, longitude);
                tvAddressFrom.setText(name);
            }
        } else if (type.equals("2")) {
            isSelectCompany = true;
            fromCompanyName = name;
            toCompanyLongitude = longitude;
            toCompanyLatitude = latitude;
            tv_company.setText(name);
            tv_company.setTextColor(Color.parseColor("#333333"));
            NetImageUtils.display(ivCompany, R.mipmap.taketaxi_setting_company);
            ivCompanyEdit.setVisibility(View.VISIBLE);
            if (isSetStart) {
                ((TakeTaxiActivity) getLifecycleActivity()).startLat = new LatLng(latitude, longitude);
                tvAddressFrom.setText(name);
            }
        }
    }

    /**
     * Shows a departure name on the UI thread and hides the retry bar; empty names and calls
     * before the view is bound are ignored. Coordinates are not touched.
     */
    public void setFrom(final String from) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvAddressFrom != null && !TextUtils.isEmpty(from)) {
                        llLocalFail.setVisibility(View.GONE);
                        tvAddressFrom.setText(from);
                    }
                }
            });
        }
    }

    /**
     * Clears the shared destination text and restores the placeholder labels. The time field
     * stays, so a time chosen earlier still counts for the next tap; clearTime empties it.
     */
    public void reset() {
        TakeTaxiConstant.APPOINT_END_ADDRESS = "";
        if (tvAddressEnd != null) {
            tvAddressEnd.setText("您想去哪儿");
            // tvTime is reset only together with the destination label; both are bound in
            // onViewCreated.
            tvTime.setText("选择出发时间");
        }
    }

    /**
     * Empties time so the next guarded tap opens the picker again. ivAppointTime has no null
     * check, so this must run after onViewCreated.
     */
    public void clearTime() {
        if (tvTime != null) {
            tvTime.setText("选择出发时间");
        }
        time = "";
        ivAppointTime.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the failure text that the retry branch compares against, plus the retry bar.
     */
    public void fail() {
        if (tvAddressFrom != null) {
            tvAddressFrom.setText("定位失败,请重新定位");
            llLocalFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the departure text with the locating text and hides the retry bar; the retry tap
     * calls this.
     */
    public void loading() {
        if (tvAddressFrom != null) {
            tvAddressFrom.setText("正在定位");
            llLocalFail.setVisibility(View.GONE);
        }
    }
}
