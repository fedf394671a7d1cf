/*
 * Shows a passenger's taxi order on an AMap map and switches the fragment on screen to match the
 * order's numeric status. onCreate sets up the map, location and event subscription, then either
 * opens the cancel screen directly (is_cancel_order "1") or asks OrderDetailsModel for the order,
 * whose pushOnSuccess callback dispatches on the status. Each status sets orderSing,
 * needFreshOrder and driver-location tracking, and mLastOrderStatus keeps the previous status so
 * statuses 15, 20, 25 and 30 show their fragment only when the status changes. Order reloads run
 * through a main-looper Handler that re-posts orderDetailRunnable 8 seconds later, and
 * TakeTaxiEvent messages can finish screens, show the cancel screen or force a reload.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEventType;
import com.garbezo.xiaoba.life.take.taxi.fragment.CancelOrderFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TakeTaxiFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverCallFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverPaySuccessFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesAppointDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesComeDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesEndFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesFreeOfChargeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesStartDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesWaitFragment;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.take.taxi.util.DriverRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @Description 乘客订单详情
 */
public class TakeTaxiOrderDetailsActivity extends TakeTaxiBaseActivity implements EventListener<TakeTaxiEvent>, OrderDetailsModel.CallBack {
    //传递数据
    String taxis_order_sn;
    /**
     * Filled from the Intent extra of the same name; the value "1" makes onCreate skip loading and
     * go straight to the cancel screen.
     */
    String is_cancel_order;

    /**
     * True until the first non-null location fix arrives; that fix centres the camera at zoom 18
     * and adds a marker, and later fixes only update the location layer.
     */
    private boolean isFirstLocal = true;
    private TextView tvTips;
    private OrderDetailsModel mOrderDetailsModel;
    /**
     * Set by payLimit (status 40) and cleared by resetLimit; while set, a back press first calls
     * takeTaxiFragment.setData.
     */
    private boolean payLimit;
    /**
     * Listener given by the map in activate and cleared in deactivate; every location fix is
     * passed to it so the map can draw the position icon.
     */
    private LocationSource.OnLocationChangedListener mListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_activity_order_details;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills taxis_order_sn and is_cancel_order from the Intent; onCreate reads both.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // findViewId runs before initLocal; it clears aMap and subscribes this activity to
        // TakeTaxiEvent.
        findViewId();
        //初始化定位
        initLocal();
        // This activity implements OrderDetailsModel.CallBack; pushOnSuccess below handles each
        // loaded order.
        mOrderDetailsModel = new OrderDetailsModel(this);

        // With is_cancel_order "1" a minimal bean holding cancel status "2" and the order number
        // goes to the cancel screen without loading anything, and the reload handler is not
        // created on this path.
        if ("1".equals(is_cancel_order)) {
            OrderDetailsBean.DataBean dataBean = new OrderDetailsBean.DataBean();
            dataBean.setCancel_status("2");
            dataBean.setTaxis_order_sn(taxis_order_sn);
            switchFragment(CancelOrderFragment.newInstance(dataBean), true);
        } else {
            // First load of the order; its result reaches pushOnSuccess, which starts or stops the
            // reloads.
            mOrderDetailsModel.getData(this, taxis_order_sn, false);

            //获取订单等信息
            mOrderDetailHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    //刷新订单详情，之后每8秒再次触发
                    if (msg.what == 20) {
                        // Messages closer than 500 ms apart are dropped: a message at t=1000 after
                        // one handled at t=700 does nothing, not even re-posting, so duplicate
                        // what=20 messages cannot double the reload rate.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - mLastOrderDetailRequestTime >=  500) {
                            mLastOrderDetailRequestTime = currentTimeMillis;
                            // Reloads only while an order number exists and needFreshOrder is
                            // true; pushOnSuccess sets it false for statuses 40, 50, 60, 70, 80
                            // and 90.
                            if (mOrderDetailsModel != null && !TextUtils.isEmpty(taxis_order_sn) && needFreshOrder) {
                                mOrderDetailsModel.getData(TakeTaxiOrderDetailsActivity.this, taxis_order_sn, false);
                            }
                            // Re-posted even when the reload itself was skipped, so the 8 second
                            // cycle keeps going until something removes orderDetailRunnable.
                            mOrderDetailHandler.postDelayed(orderDetailRunnable, 8 * 1000);
                        }
                    }
                }
            };
        }
    }

    /**
     * Hides the tips, refresh, back and person views; resetLimit shows only back and person again,
     * so tips and refresh stay hidden afterwards.
     */
    public void payLimit() {
        payLimit = true;
        tvTips.setVisibility(View.GONE);
        ivFresh.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivPerson.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in findViewId.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onBackPressed() {
        // With payLimit set, takeTaxiFragment.setData runs first and the normal back handling
        // still follows.
        if (payLimit) {
            if (takeTaxiFragment != null) {
                takeTaxiFragment.setData();
            }
        }
        super.onBackPressed();
    }


    /**
     * 作用：初始化
     */
    private void initLocal() {

        // Reset so the next location fix recentres the map even if initLocal runs again.
        isFirstLocal = true;
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }



            //地图移动结束后调用，返回此时的地图的显示状态 “CameraPositoin” 对象。
            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // Only while TAG equals TakeTaxiFragment's simple name does the map centre at the
                // end of a camera move become the start point, stored in both markStartLat and
                // startLat.
                if ((TAG != null && TAG.equals(TakeTaxiFragment.class.getSimpleName()))) {
                    markStartLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    startLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    LogUtils.e("经度----》" + startLat.latitude + "纬度经度----》" + startLat.longitude);

                }


            }

        });
        //设置SDK 自带定位消息监听
        aMap.setLocationSource(new LocationSource() {//此处实现定位回调
            @Override//激活定位
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
                // The client is created once; a later activate while a client exists only replaces
                // the listener.
                if (mLocationClient == null) {
                    //初始化AMap索引
                    mLocationClient = new AMapLocationClient(getApplication());
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    //设置定位监听
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        //如果激活成功则mListener不为null
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // Every fix, null included, goes to the map listener first; only the
                            // first non-null fix after isFirstLocal is set moves the camera and
                            // adds the marker.
                            mListener.onLocationChanged(amapLocation);
                            if (amapLocation != null) {
                                if (isFirstLocal) {
                                    startLat = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                    isFirstLocal = false;
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLat, 18));
                                    addMarkersToMap(startLat);
                                }
                            }
                        }
                    });
                    //设置为高精度定位模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位间隔
                    mLocationOption.setInterval(3000);
                    // High-accuracy mode and a 3000 ms interval are set on the option object
                    // before it is applied and location starts.
                    mLocationClient.setLocationOption(mLocationOption);
                    //开始定位
                    mLocationClient.startLocation();
                }
            }

            @Override//停止定位
            public void deactivate() {
                mListener = null;
                if (mLocationClient != null) {
                    // Stops and releases the client; nulling it below lets a later activate build
                    // a new one.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
            }
        });

        //设置定位蓝点
        MyLocationStyle locationStyle = new MyLocationStyle();
        // The null icon is replaced below; stroke and fill with alpha 0 make the accuracy circle
        // invisible so only the custom icon is drawn.
        locationStyle.myLocationIcon(null);
        locationStyle.strokeColor(Color.argb(0, 255, 255, 255));
        locationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.take_taxi_local_icon
                )));
        // This type keeps locating and rotates the icon without moving the camera to each fix, so
        // the camera stays where the order code puts it.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // The built-in location button is off; iv_local is the view registered for clicks in its
        // place.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置定位蓝点的style
        aMap.setMyLocationStyle(locationStyle);
        //设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置默认缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置Logo边距
        aMap.getUiSettings().setLogoBottomMargin(60);

    }

    //查找页面中的view控件
    private void findViewId() {

        // Removes every marker and route left on the map before the views are bound.
        if (aMap != null) {
            aMap.clear();
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivPerson = (ImageView) findViewById(R.id.cv_person);
        ivLocal = (ImageView) findViewById(R.id.iv_local);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        ivFresh = (ImageView) findViewById(R.id.iv_fresh);

        //点击事件
        addClickListener(R.id.iv_local, R.id.cv_person, R.id.iv_back, R.id.iv_fresh);

        // Events can arrive from here on; onDestroy unsubscribes.
        EventManager.getInstance().subscribe(TakeTaxiEvent.class, this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick sees every click first; here only iv_back is acted on, routed through
        // onBackPressed so the payLimit step also applies to the button.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        }
    }


    /**
     * Clears payLimit before leaving or switching to the cancel screen so back presses stop
     * calling takeTaxiFragment.setData.
     */
    public void resetLimit() {
        payLimit = false;
        ivBack.setVisibility(View.VISIBLE);
        ivPerson.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvent(final TakeTaxiEvent event) {
        // Events of any type other than STATUES_ACTIVITY are ignored.
        if (!(event.getType() == TakeTaxiEventType.STATUES_ACTIVITY)) {
            return;
        }
        switch (event.getEvent()) {
            // Codes 10 and 45 finish the activity carried by the event, which need not be this
            // one; code 2 finishes this activity.
            case 10:
                event.getActivity().finish();
                break;
            case 45:
                event.getActivity().finish();
                break;
            case 2:
                resetLimit();
                finish();
                break;
            // Code 3 shows the cancel screen with the event's bean, through switchFragment without
            // the true flag.
            case 3:
                resetLimit();
                switchFragment(CancelOrderFragment.newInstance(event.getDataBean()));
                break;
            // Code 0 reloads the order named by the event, which may differ from taxis_order_sn.
            case 0:
                if (mOrderDetailsModel != null) {
                    mOrderDetailsModel.getData(this, event.getOrder(), false);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void pushOnSuccess(final OrderDetailsBean.DataBean bean) {

        // A null bean leaves the status and map untouched and only starts or stops reloads, using
        // the same rule as the end of this method.
        if (bean == null) {
            if (!isStartDriver && needFreshOrder) {
                startOrderDetailHandler(true);
            } else {
                startOrderDetailHandler(false);
            }
            return;
        }

        //限制在有订单的情况下
        if (mLastOrderStatus != bean.getStatus()) {
            aMap.clear();
            isDriverCall = false;
            isStartDriver = false;
        }
        switch (bean.getStatus()) {
            case 10:
                orderSing = bean.getTaxis_order_sn();
                needFreshOrder = true;
                // 开始司机定位，司机未到达
                startDriverLocalHandler(false);
                // Status 10 shows no fragment; on first entry it adds the breathe marker at the
                // expected start point after 500 ms, creating driverComingUtils if needed.
                if(mLastOrderStatus != 10) {
                    if(driverComingUtils == null) {
                        driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            driverComingUtils.addBreatheMarker(new LatLng(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()));
                        }
                    }, 500);
                }
                break;
            case 15:
                orderSing = bean.getTaxis_order_sn();
                needFreshOrder = true;
                // 开始司机定位，司机未到达
                if (mLastOrderStatus != 15) {
                    // A fragment kept from an earlier visit gets the new bean and is shown again;
                    // otherwise a new one is created.
                    if (driverStatuesAppointDriverFragment != null) {
                        driverStatuesAppointDriverFragment.setOrderDetailsBean(bean);
                        driverStatuesAppointDriverFragment.setData();
                        showFragment(driverStatuesAppointDriverFragment, true);
                    } else {
                        switchFragment(DriverStatuesAppointDriverFragment.newInstance(bean), true);
                    }
                }
                // Unlike the fragment, driverComplete with mode 3 runs on every status-15 update,
                // not only on a change.
                driverComplete(new LatLonPoint(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()), new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude()), 3, null);
                startDriverLocalHandler(true);
                break;
            case 20:
                orderSing = bean.getTaxis_order_sn();
                needFreshOrder = true;
                // Start and end points are stored on every status-20 update, whether or not the
                // status changed.
                startLat = new LatLng(bean.getExpect_start_latitude(), bean.getExpect_start_longitude());
                mEndLatLonPoint = new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude());
                // 司机已到达,改为服务中展示
                if (mLastOrderStatus != 20) {
                    if (driverStatuesComeDriverFragment != null) {
                        driverStatuesComeDriverFragment.setOrderDetailsBean(bean);
                        showFragment(driverStatuesComeDriverFragment, true);
                    } else {
                        switchFragment(DriverStatuesComeDriverFragment.newInstance(bean), true);
                    }
                }
                isDriverCall = true;
                startDriverLocalHandler(true);
                break;
            case 25:
                orderSing = bean.getTaxis_order_sn();
                needFreshOrder = true;
                // 待确认
                if (mLastOrderStatus != 25) {
                    if (driverStatuesWaitFragment != null) {
                        driverStatuesWaitFragment.setOrderDetailsBean(bean);
                        driverStatuesWaitFragment.setData();
                        showFragment(driverStatuesWaitFragment, true);
                    } else {
                        switchFragment(DriverStatuesWaitFragment.newInstance(bean), true);
                    }
                    // addWaitTimeMark uses the order's updated_at and runs only when entering 25.
                    addWaitTimeMark(bean.getUpdated_at());
                }
                isDriverCall = false;
                startDriverLocalHandler(true);
                break;
            case 30:
                orderSing = bean.getTaxis_order_sn();
                needFreshOrder = true;
                // 行程开始
                startLat = new LatLng(bean.getExpect_start_latitude(), bean.getExpect_start_longitude());
                mEndLatLonPoint = new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude());
                isStartDriver = true;
                isDriverCall = false;
                // The rules flag is set only when the trip starts straight from 20 or 25, not on
                // repeated 30 updates.
                if (mLastOrderStatus == 20 || mLastOrderStatus == 25) {
                    bean.setNeedShowYangGuangRules(true);
                }
                if (mLastOrderStatus != 30) {
                    if (driverStatuesStartDriverFragment != null) {
                        driverStatuesStartDriverFragment.setOrderDetailsBean(bean);
                        driverStatuesStartDriverFragment.setData();
                        showFragment(driverStatuesStartDriverFragment, true);
                    } else {
                        switchFragment(DriverStatuesStartDriverFragment.newInstance(bean), true);
                    }
                }
                startDriverLocalHandler(true);
                break;
            case 40:
                orderSing = bean.getTaxis_order_sn();
                // Status 40 turns reloads off and drops every pending driver-location message
                // before showing the end fragment.
                needFreshOrder = false;

                payLimit();
                if (mDriverLocalHandler != null) {
                    mDriverLocalHandler.removeMessages(0);
                    mDriverLocalHandler.removeCallbacksAndMessages(null);
                }

                // From here on the status fragments are shown on every update, not only when the
                // status changes.
                if (driverStatuesEndFragment != null) {
                    driverStatuesEndFragment.setOrderDetailsBean(bean);
                    driverStatuesEndFragment.setData();
                    showFragment(driverStatuesEndFragment, true);
                } else {
                    // 行程结束
                    switchFragment(DriverStatuesEndFragment.newInstance(bean), true);
                }
                // The 500 ms timer delays the mode-2 route drawing.
                TakeTaxiUtils.timer(500, new TakeTaxiUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        //重新规划路线
                        driverComplete(new LatLonPoint(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()), new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude()), 2, null);
                    }
                });

                startDriverLocalHandler(false);
                break;
            case 50:
                orderSing = "";
                needFreshOrder = false;
                if (driverPaySuccessFragment != null) {
                    driverPaySuccessFragment.setOrderDetailsBean(bean);
                    driverPaySuccessFragment.setData();
                    showFragment(driverPaySuccessFragment, true);
                } else {
                    switchFragment(DriverPaySuccessFragment.newInstance(bean), true);
                }
                // 生成路线缩放图
                driverComplete(new LatLonPoint(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()), new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude()), 1, bean);

                startDriverLocalHandler(false);
                break;
            case 60:
                // Status 60 zeroes the cancel fee and uses cancel status "-1" before showing the
                // cancel screen.
                bean.setCancel_money(0);
                bean.setCancel_status("-1");
                switchFragment(CancelOrderFragment.newInstance(bean), true);
                if (driverComingUtils == null) {
                    driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                }
                // Start and end markers and the zoom are applied after 200 ms on
                // driverComingUtils.
                TakeTaxiUtils.timer(200, new TakeTaxiUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        driverComingUtils.setStartMark(new LatLng(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()));
                        driverComingUtils.setEndMark(new LatLng(bean.getExpect_end_latitude(), bean.getExpect_end_longitude()));
                        driverComingUtils.zoom(new LatLonPoint(bean.getExpect_start_latitude(), bean.getExpect_start_longitude()), new LatLonPoint(bean.getExpect_end_latitude(), bean.getExpect_end_longitude()));
                    }
                });
                orderSing = "";
                needFreshOrder = false;
                // 删除状态gps
                startDriverLocalHandler(false);
                // 继续执行下一个状态的处理
            case 70:
                   //司机已取消，取消阶段
                if (TAG != null && TAG.equals(DriverCallFragment.class.getSimpleName())) {
                    // With TAG equal to DriverCallFragment's simple name, that fragment is
                    // cancelled instead of switching screens.
                    if (driverCallFragment != null) {
                        driverCallFragment.cancel();
                    }
                } else {
                    // A status-60 update arrives here too, so with is_read "-1" the cancel screen
                    // is switched in a second time.
                    if (bean.getIs_read().equals("-1")) {
                        switchFragment(CancelOrderFragment.newInstance(bean), true);
                    }

                }
                orderSing = "";
                needFreshOrder = false;
                startDriverLocalHandler(false);
                break;
            case 90:
                // Status 90 uses switchFragment without the true flag.
                switchFragment(DriverStatuesFreeOfChargeFragment.newInstance(bean));
                orderSing = "";
                needFreshOrder = false;
                startDriverLocalHandler(false);
                break;
            case 80:

                switchFragment(CancelOrderFragment.newInstance(bean), true);
                // 删除状态gps
                orderSing = "";
                needFreshOrder = false;
                startDriverLocalHandler(false);
                break;
            default:
                break;
        }
        // Saved only after the switch, so every branch above compares against the previous
        // update's status.
        mLastOrderStatus = bean.getStatus();
        // Reloads continue only while the order is live and the trip has not started: 25 keeps
        // them going, 30 sets isStartDriver and stops them, 40 and later stop them through
        // needFreshOrder.
        if (!isStartDriver && needFreshOrder) {
            startOrderDetailHandler(true);
        } else {
            startOrderDetailHandler(false);
        }
    }
}
