/*
 * Runs the airport send-off step of taxi booking: the user picks a departure time, a start place
 * and an airport, and the code then asks for the car types that fit. On creation it wires the
 * click rows and fetches the airport list as JSON. A destination click needs a chosen time first,
 * then finds a city, either cached or located, filters the airports for that city and shows a
 * chooser dialog. Confirming an airport fills the shared order bean and requests car types. The
 * time picker callbacks write the bean's order type and start time, which toCarChoose reads later.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.airport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.AirportBean;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiActivity;
import com.garbezo.xiaoba.life.take.taxi.api.GetAirportInfoApi;
import com.garbezo.xiaoba.life.take.taxi.dialog.AirportChooseDialog;
import com.garbezo.xiaoba.life.take.taxi.fragment.CarTypeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TakeTaxiFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TransferFragment;
import com.garbezo.xiaoba.life.take.taxi.model.CarModel;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDataAllListener;
import com.garbezo.xiaoba.life.wheelpicker.taxi.TaxiPicker;

import java.util.List;

/**
 * Also acts as the airport dialog's listener, so dialog confirm and change-city clicks come back
 * here.
 */
public class AirportSendOffFragment extends BaseFragment implements AirportChooseDialog.OnItemChooseListener {

    /* 起点地址 */
    private String mStartPlaceName;
    /* 起点城市 */
    private String mStartPlaceCity;
    /* 起点坐标 */
    private LatLonPoint mLatLonPoint;
    /* 终点城市 */
    private String mCity;
    /**
     * Null means "leave now"; otherwise it holds the picked time as "yyyy-MM-dd HH:mm:ss".
     */
    private String mUseCarTime;
    /**
     * Its text also serves as the flag for whether a departure time has been chosen; empty text
     * blocks the destination and flight rows.
     */
    private TextView tv_use_car_time;
    private TextView tv_start_place;
    private IMapService mIMapService;

    private CarModel carModel;
    /**
     * Order request bean built up step by step: the picker sets the order type and start time, and
     * toCarChoose sets coordinates and addresses.
     */
    private OrderDetailsBean.DataBean mCarBean;

    /**
     * Replaced with a new instance whenever showAirportChooseDialog finds a matching city.
     */
    private AirportChooseDialog mAirportChooseDialog;
    /**
     * Stays null until getAirportInfo succeeds with non-empty data.
     */
    private List<AirportBean.AirportData> mAirportList;
    /**
     * Raw JSON is kept so it can be handed unchanged to the city selection screen.
     */
    private String mAirportListJson; // 机场列表json

    /**
     * Request code that onActivityResult matches for the city selection result.
     */
    public static final int REQUEST_CODE_CHOOSE_CITY = 0x06;

    public AirportSendOffFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_airport_send_off;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }


    private void initView(View view) {
        tv_use_car_time = view.findViewById(R.id.tv_use_car_time);
        tv_start_place = view.findViewById(R.id.tv_start_place);

    }

    private void initListener() {
        addClickListener(R.id.flight_inform_layout, R.id.destination_layout, R.id.use_car_time_layout);
    }

    /**
     * The cached city comes from shared preferences and may be empty, which makes judge fall back
     * to locating.
     */
    private void initData() {
        carModel = new CarModel();
        mCarBean = new OrderDetailsBean.DataBean();
        mCity = SPUtils.getInstance().getString("location_city_name");
        // Created up front so showAirportChooseDialog has a dialog to show even when no airport
        // data matches.
        mAirportChooseDialog = new AirportChooseDialog(activity, mCity);
        mAirportChooseDialog.setOnItemChooseListener(this);
        // The request is asynchronous, so a destination click before it returns finds no airport
        // list.
        getAirportInfo();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops repeated taps on the same view that arrive within the throttle window.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        
        // All three rows are blocked while the ride page's order panel is visible, that is, while
        // an order is in progress.
        if (((TakeTaxiActivity) activity).takeTaxiFragment != null && ((TakeTaxiActivity) activity).takeTaxiFragment.cl_order != null && ((TakeTaxiActivity) activity).takeTaxiFragment.cl_order.getVisibility() == View.VISIBLE) {
            ToastUtils.showToast("有订单进行中");
        } else {
            int id = v.getId();
            if (id == R.id.flight_inform_layout) { // 航班信息
                // Without a chosen time the tap opens the time picker instead of the address
                // screen.
                if (TextUtils.isEmpty(tv_use_car_time.getText().toString())) {
                    showTimeChooseDialog();
                } else {
                    Bundle bundle = new Bundle();
                    // Options for the address selection screen. The home and company entries are
                    // read from the parent fragment, which must be a TransferFragment for these
                    // casts to work.
                    bundle.putString("address_type", "1");
                    bundle.putBoolean("address_need_home", true);
                    bundle.putBoolean("address_need_company", true);
                    bundle.putString("address_home_content", ((TransferFragment) getParentFragment()).mHomeName);
                    bundle.putString("address_home_city", ((TransferFragment) getParentFragment()).mHomeCity);
                    bundle.putString("address_company_content", ((TransferFragment) getParentFragment()).mCompanyName);
                    bundle.putString("address_company_city", ((TransferFragment) getParentFragment()).mCompanyCity);
                    bundle.putString("order_type", "4");
                    UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/address/select", bundle);
                }

            } else if (id == R.id.destination_layout) { // 目的地
                if (TextUtils.isEmpty(tv_use_car_time.getText().toString())) {
                    showTimeChooseDialog();
                } else {
                    judge();
                }

            } else if (id == R.id.use_car_time_layout) { // 用车时间
                showTimeChooseDialog();
            }
        }
    }


    /**
     * 判断是否有缓存城市
     */
    private void judge() {
        // An empty city goes to one-shot location; otherwise the chooser opens for the cached
        // city.
        String city = mCity;
        if (TextUtils.isEmpty(city)) {
            getCurrentCityName();
        } else {
            showAirportChooseDialog(mCity);
        }
    }


    /**
     * 定位获取当前城市
     */
    private void getCurrentCityName() {
        /* 初始化地图 */
        if (mIMapService == null) {
            // The map service is looked up once and cached. If the router has none, the method
            // returns and the user sees nothing happen.
            Object service = Router.getInstance().getService(RouterService.MAP_SERVICE);
            if (service != null) {
                mIMapService = (IMapService) service;
            }
        }
        if (mIMapService == null) {
            return;
        }

        // The callback stores the located city, opens the chooser and stops location, so each call
        // yields one fix.
        mIMapService.startLocation(activity, null, new ILocationCityCallback() {
            @Override
            public void doLocation(int locType, String cityName, String longitude, String latitude) {
                mCity = cityName;
                showAirportChooseDialog(mCity);
                mIMapService.stopLocation();
            }
        });
    }


    /**
     * 设置起点
     *
     * @param placeContent 起点内容
     */
    public void setStartPlace(LatLonPoint latLonPoint, final String placeContent, String cityName) {
        // Calls that arrive before the view exists are ignored, and the fields below are not
        // stored either.
        if (activity == null || tv_start_place == null) {
            return;
        }
        // The label is posted to the UI thread, while the fields below are set at once on the
        // calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_start_place.setText(placeContent);
            }
        });
        mLatLonPoint = latLonPoint;
        mStartPlaceName = placeContent;
        mStartPlaceCity = cityName;
    }


    /**
     * 跳转车型选择界面
     */
    public void toCarChoose(AirportBean.AirportData.AirportInfo airportInfo) {
        // A null airport from the dialog does nothing.
        if (airportInfo == null) {
            return;
        }

        // 经纬度
        if (mLatLonPoint != null) {
            mCarBean.setExpect_start_latitude(mLatLonPoint.getLatitude());
            mCarBean.setExpect_start_longitude(mLatLonPoint.getLongitude());
        }
        // Order type "1" comes from the picker's "leave now" choice. Only then are the end address
        // and coordinates also copied into the shared constant and the now-ride fragment.
        if (mCarBean.getOrderType().equals("1")) {

            TakeTaxiConstant.NOW_END_ADDRESS = airportInfo.getAirport_name();
            ((TakeTaxiActivity) activity).takeTaxiFragment.nowFragment.toItemLatitude = airportInfo.getLatitude();
            ((TakeTaxiActivity) activity).takeTaxiFragment.nowFragment.toItemLongitude = airportInfo.getLongitude();
        }
        mCarBean.setExpect_end_latitude(airportInfo.getLatitude());
        mCarBean.setExpect_end_longitude(airportInfo.getLongitude());
        ((TakeTaxiActivity) activity).mEndLatLonPoint = new LatLonPoint(airportInfo.getLatitude(), airportInfo.getLongitude());

        // 地址
        if (!TextUtils.isEmpty(mStartPlaceName)) {
            mCarBean.setStart_position(mStartPlaceName);
        }
        if (!TextUtils.isEmpty(mStartPlaceCity)) {
            mCarBean.setCity(mStartPlaceCity);
        }
        mCarBean.setEnd_address(airportInfo.getAirport_name());
        // 获取车型列表
        carModel.getCarList((BaseActivity) getLifecycleActivity(), mCarBean, new CarModel.CarListResult() {
            @Override
            public void onSuccess(CarAllListBean carAllListBean) {
                tv_use_car_time.setHint("选择出发时间");
                tv_use_car_time.setText("");
                CarTypeFragment carTypeFragment = CarTypeFragment.newInstance(mCarBean, carAllListBean);
                ((TakeTaxiActivity) activity).switchFragment(carTypeFragment);
                // 重置数据
                ((TakeTaxiActivity) activity).orderSing = null;
            }

            @Override
            public void onFailed() {
                ((TakeTaxiActivity) getLifecycleActivity()).switchFragment(TakeTaxiFragment.newInstance());
            }
        });
    }


    /**
     * 选择时间
     */
    private void showTimeChooseDialog() {
        // Built fresh on each call; the two listeners set below decide the order type.
        TaxiPicker picker = new TaxiPicker(activity, true);
        picker.showAtBottom();
        picker.setOnAdditionListener(new OnAdditionListener() {
            @Override
            public void onAddition() {
                tv_use_car_time.setHint("");
                tv_use_car_time.setText("现在出发");

                mUseCarTime = null;

                mCarBean.setOrderType("1");
                mCarBean.setStart_time(null);
            }
        });
        picker.setOnAllTimeSelectedListener(new OnDataAllListener() {
            @Override
            public void onItemSelected(int year, int month, int day, int hour, int minute, int second) {
                // The picked fields are joined into a date string, parsed once and formatted
                // twice: one form for the request and one readable "MM月dd日 HH:mm出发" form for the
                // label.
                String date = TakeTaxiUtils.switchYearMonthDayHourMinute(year, month, day, hour, minute, second);

                mUseCarTime = MyDateUtils.formatDate(MyDateUtils.parseDate(date), "yyyy-MM-dd HH:mm:ss");
                String time = MyDateUtils.formatDate(MyDateUtils.parseDate(date), "MM月dd日 HH:mm出发");

                tv_use_car_time.setHint("");
                tv_use_car_time.setText(time);

                // A scheduled time switches the order to type "4" with that start time.
                mCarBean.setOrderType("4");
                mCarBean.setStart_time(mUseCarTime);
            }
        });
    }


    /**
     * 显示机场选择Dialog
     */
    private void showAirportChooseDialog(String cityName) {
        // Any open chooser is dismissed first, because the loop below may replace the dialog
        // instance.
        if (mAirportChooseDialog != null) {
            if (mAirportChooseDialog.isShowing()) {
                mAirportChooseDialog.dismiss();
            }
        }
        // The first entry whose city contains cityName wins, matched by substring. For example,
        // with three entries and a match at index 1, the loop breaks and no toast appears. With no
        // match, the toast fires when i reaches 2. A null last entry is skipped by continue, so no
        // toast is shown then.
        if (mAirportList != null && mAirportList.size() > 0) {
            for (int i = 0; i < mAirportList.size(); i++) {
                AirportBean.AirportData data = mAirportList.get(i);
                if (data == null) {
                    continue;
                }
                String city = data.getCity();
                if (city.contains(cityName)) {
                    // The city is remembered only on a match, so later judge calls reuse it.
                    mCity = cityName;
                    List<AirportBean.AirportData.AirportInfo> airportInfoList = data.getAirport();
                    mAirportChooseDialog = new AirportChooseDialog(activity, mCity);
                    mAirportChooseDialog.setOnItemChooseListener(this);
                    mAirportChooseDialog.setAirportInfos(airportInfoList);
                    break;
                } else if (i == mAirportList.size() - 1) {
                    ToastUtils.showToast("当前城市暂无机场信息");
                }
            }
        }
        // Shows the newly built dialog on a match. Otherwise it shows the previous dialog,
        // including when the list is still null or empty.
        mAirportChooseDialog.show();
    }

    private void getAirportInfo() {
        GetAirportInfoApi api = new GetAirportInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Empty data leaves the list and JSON unset, and errors are ignored, so the
                // change-city action stays inactive.
                if (!TextUtils.isEmpty(commonBean.getData())) {
                    mAirportListJson = commonBean.getData();
                    mAirportList = JsonUtils.fromJsons(commonBean.getData(), AirportBean.AirportData.class);
                }
            }

            @Override
            public void onError(ApiException response) {
            }
        });
    }


    @Override
    public void onSureClick(AirportBean.AirportData.AirportInfo airportInfo) {
        // Confirming in the dialog goes straight to the car type request.
        toCarChoose(airportInfo);
    }


    @Override
    public void onChangCityClick() {
        // The city picker opens only after the airport JSON has loaded, since that screen gets the
        // list from this bundle.
        if (!TextUtils.isEmpty(mAirportListJson)) {
            Bundle bundle = new Bundle();
            bundle.putString("airport_list_json", mAirportListJson);
            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/city/select", bundle , REQUEST_CODE_CHOOSE_CITY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city request code is handled. The result code is not checked, so any returned
        // intent with data reopens the chooser for the returned city name.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_CITY:
                    showAirportChooseDialog(data.getStringExtra("city_name"));
                    break;
            }
        }
    }


}
