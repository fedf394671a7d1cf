/*
 * Runs the taxi-booking screen: a map plus one content fragment at a time for each booking and
 * trip stage, with timed polling while a driver-stage fragment is current. switchFragment adds a
 * fragment to fl_content, shows it and caches it in its typed field; showFragment re-shows a
 * cached one; hideFragment hides every cached field in one transaction. onResume arms two loops on
 * handlers, one for driver location and one for order details, and onPause and onDestroy cancel
 * both. A driver position goes from startGetLocal through DriverLocalModel to driverLocal, then
 * driverRouterSearch, which does a distance search and then a drive route search and draws through
 * DriverRouterUtils. mCurrentFragment, isDriverCall, isStartDriver, startLat and mEndLatLonPoint
 * are the shared state that decides which loops run and where routes end.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.bean.DriverLocalBean;
import com.garbezo.xiaoba.life.take.taxi.fragment.CancelOrderFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.CarTypeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.DriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TakeTaxiFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.BaseDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverCallFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverPaySuccessFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesAppointDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesArriveFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesComeDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesEndFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesFreeOfChargeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesStartDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesWaitFragment;
import com.garbezo.xiaoba.life.take.taxi.helper.BaseHelper;
import com.garbezo.xiaoba.life.take.taxi.model.DriverLocalModel;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.take.taxi.util.AMapUtil;
import com.garbezo.xiaoba.life.take.taxi.util.DriverRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountDownTimerHelperSecond;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 打车基类
 */

public class TakeTaxiBaseActivity extends BaseActivity implements DriverLocalModel.CallBack, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    /**
     * Message code for the driver-location loop; the handler built in onCreate acts only on this
     * code and reposts it to itself to keep the loop going.
     */
    public static final int DRIVER_LOCAL_MESSAGE = 30;

    /**
     * Message code that orderDetailRunnable sends to mOrderDetailHandler each time it runs.
     */
    public static final int ORDER_DETAIL_MESSAGE = 20;

    /**
     * Taken from mMapView in onCreate; every marker, circle, camera move and route drawn here goes
     * through this object.
     */
    public AMap aMap;
    public TextureMapView mMapView;


    /**
     * The fragment last passed to a show or switch method; both polling loops check its type
     * before they run.
     */
    public BaseFragment mCurrentFragment;
    public ImageView ivPerson, ivLocal;
    //是否定位到本地
    public boolean isLocalGetAddress;
    //本地起点名称
    public String StartLocalName;

    //定位 声明AMapLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //定位 声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    //显示车type页面
    public CarTypeFragment carTypeFragment;

    /**
     * Filled lazily by hideFragment or switchFragment, so any method that calls hideFragment first
     * can use it right after.
     */
    public FragmentManager fragmentManager;
    /**
     * Each of these fields caches the instance that switchFragment added, so hideFragment can hide
     * it later and showFragment can bring it back.
     */
    public TakeTaxiFragment takeTaxiFragment;
    public DriverFragment driverFragment;
    public DriverCallFragment driverCallFragment;
    public CancelOrderFragment cancelOrderFragment;
    public DriverStatuesArriveFragment driverStatuesArriveFragment;
    public DriverStatuesStartDriverFragment driverStatuesStartDriverFragment;
    public DriverStatuesWaitFragment driverStatuesWaitFragment;
    public DriverStatuesEndFragment driverStatuesEndFragment;
    public DriverStatuesComeDriverFragment driverStatuesComeDriverFragment;
    public DriverStatuesFreeOfChargeFragment driverStatuesFreeOfChargeFragment;
    public DriverStatuesAppointDriverFragment driverStatuesAppointDriverFragment;
    public DriverPaySuccessFragment driverPaySuccessFragment;

    public ImageView ivFresh;
    public ImageView ivBack;
    public TextView tvTips;


    //当前的fragment
    public Fragment fragment;
    /**
     * Only forwards ORDER_DETAIL_MESSAGE to mOrderDetailHandler; startOrderDetailHandler and
     * startOrderDetailHandlerForce schedule it TIME_SEND_DELAY ms ahead after removing any pending
     * copy.
     */
    public Runnable orderDetailRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = ORDER_DETAIL_MESSAGE;
            mOrderDetailHandler.sendMessage(message);
        }
    };

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    //当前UI fragmentTAG
    public String TAG = "";

    /**
     * Static, so the value is shared by every instance of this activity and its subclasses, and
     * outlives any one of them.
     */
    public static OrderDetailsBean.DataBean mContentList;
    public Handler mLifeHandler;
    public Handler mDriverLocalHandler;
    public Handler mOrderDetailHandler;
    public Boolean mLifeCycleResume;
    /**
     * Compared with 25 by getInfoWindow and getInfoContents to decide whether the wait-time window
     * is shown.
     */
    public int mLastOrderStatus;
    public boolean needFreshOrder = false;
    /**
     * Pick the route target in driverLocal: isDriverCall routes the driver to startLat,
     * isStartDriver routes to mEndLatLonPoint, and both run when both are true.
     */
    public boolean isDriverCall, isStartDriver;
    //司机在线局部刷新 最后请求时间
    public long mLastDriverRequestTime = 0;
    //附近司机 最后请求时间
    public long mLastNearbyRequestTime = 0;
    //实时刷新订单详情最新请求时间
    public long mLastOrderDetailRequestTime = 0;
    //司机请求定位接口间隔
    public static final int TIME_DELAY = 8000;
    //最新请求时间 和请求间隔时间
    public static final int TIME_SEND_DELAY = 500;

    //需要动态更新的订单id
    public String orderSing;
    /**
     * startLat is the start point used by routes, circles and the wait marker; markStartLat is
     * where showFragment(fragment, b) puts the pin back.
     */
    public LatLng startLat, markStartLat;
    /**
     * Last driver position built in driverLocal from the polled bean.
     */
    private LatLonPoint driverPoint;
    public LatLonPoint mEndLatLonPoint;
    /**
     * Created on first use in startGetLocal with this activity as its callback, then reused for
     * every poll.
     */
    private DriverLocalModel driverLocalModel;
    /**
     * Created on first use by driverComplete or driverRouterSearch and shared by both, so route
     * drawing state carries over between calls.
     */
    public DriverRouterUtils driverComingUtils;
    /**
     * The start pin from addMarkersToMap; that method removes the previous pin first, so it keeps
     * at most one such pin on the map.
     */
    public Marker localMarker;
    /**
     * Set true for 2000 ms each time showFragment shows TakeTaxiFragment, and set false again
     * after a successful reverse geocode in toSearchFromText.
     */
    public boolean isInitLayout;
    public String startCityName;
    public OrderDetailsModel mOrderDetailsModel;
    /**
     * Bound in getInfoWindow or getInfoContents and updated every second by the countdown from
     * addWaitTimeMark; null until an info window has been requested.
     */
    private TextView tvTime;
    /**
     * Stored by showMarkerWaiter and read in onMarkerClick when the pager is past its second page.
     */
    public String mOrderType;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (TextureMapView) this.findViewById(R.id.map_viewer_container);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        aMap = mMapView.getMap();
        // The handler is built once on the main looper, so its polling work and the UI updates
        // that follow run on the UI thread.
        if (mDriverLocalHandler == null) {
            mDriverLocalHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == DRIVER_LOCAL_MESSAGE) {
                        // Each guard returns without reposting, so the loop stops until
                        // startDriverLocalHandler arms it again: no order id, a fragment outside
                        // the driver stages, or the end or call fragment.
                        if (TextUtils.isEmpty(orderSing)) {
                            return;
                        }
                        if (!(mCurrentFragment instanceof BaseDriverFragment)) {
                            return;
                        }
                        if (mCurrentFragment instanceof DriverStatuesEndFragment || mCurrentFragment instanceof DriverCallFragment) {
                            return;
                        }
                        // Throttle: a message less than 500 ms after the last request is dropped.
                        // Example: last request at 10 000 ms and a message at 10 300 ms gives 300
                        // < 500, so nothing is sent and this message does not repost.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - mLastDriverRequestTime < TIME_SEND_DELAY) {
                            return;
                        }
                        mLastDriverRequestTime = currentTimeMillis;
                        // Send one location request, then schedule the next message 8000 ms later,
                        // so while the guards pass the loop polls about every 8 seconds.
                        startGetLocal(orderSing);
                        mDriverLocalHandler.sendEmptyMessageDelayed(DRIVER_LOCAL_MESSAGE, TIME_DELAY);
                    }
                }
            };
        }
    }

    //显示定位的markers
    public void addMarkersToMap(LatLng startLat) {

        // Remove the previous pin so repeated calls leave a single start pin.
        if (localMarker != null) {
            localMarker.remove();
        }

        // With no point given, the pin goes where the camera is centred now.
        if (startLat == null) {
            startLat = aMap.getCameraPosition().target;
        }
        // Screen point at the horizontal centre and 550 px from the top; on a 1080 px wide screen
        // this is (540, 550). setPositionByPixels pins the marker to that screen point, so it
        // stays there while the map pans under it.
        Point point = new Point(AppUiUtils.getScreenWidth(this) / 2, 550);

        localMarker = aMap.addMarker(new MarkerOptions()
                .position(startLat)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.take_taxi_purple_pin))
                .zIndex(100.0F)
                .draggable(true));
        localMarker.setPositionByPixels(point.x, point.y);
        // Centre on the start at zoom 18 with no tilt and no bearing, and animate to it.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(startLat, 18, 0, 0));
        aMap.animateCamera(cameraUpdate);

        aMap.getUiSettings().setRotateGesturesEnabled(false);

    }

    public void addLocalMarker() {

        // After 100 ms, fire a click on ivLocal so its own click listener runs as if the user had
        // tapped it.
        TakeTaxiUtils.timer(100, new TakeTaxiUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                ivLocal.performClick();
            }
        });
    }

    //文字 定位
    public void toSearchFromText() {
        // True while the reverse geocode runs; both the success path and the AMapException path
        // set it back to false.
        isLocalGetAddress = true;

        // The blocking getFromLocation call runs inside this TakeTaxiUtils.toThread callback.
        TakeTaxiUtils.toThread(new TakeTaxiUtils.IThread() {
            @Override
            public void onSuccess() {
                GeocodeSearch geocoderSearch = null;
                try {
                    geocoderSearch = new GeocodeSearch(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reads startLat at the time the callback runs, so startLat must be set before
                // this method is called.
                LatLonPoint latLonPoint = new LatLonPoint(startLat.latitude, startLat.longitude);
                // Reverse-geocode query with a 1000 m search radius in AMap coordinates.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);

                try {
                    RegeocodeAddress regeocodeAddress = geocoderSearch.getFromLocation(query);
                    // The start name is district, street and house number joined with no
                    // separator, and is kept in StartLocalName for later use.
                    String s = regeocodeAddress.getDistrict() + regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
                    StartLocalName = s;
                    // The name goes to the now, appointment and transfer pages only when
                    // nowFragment and appointmentFragment both exist; transferFragment also gets
                    // the point and the city.
                    if (takeTaxiFragment != null && takeTaxiFragment.nowFragment != null && takeTaxiFragment.appointmentFragment != null) {
                        takeTaxiFragment.nowFragment.setFrom(s);
                        takeTaxiFragment.appointmentFragment.setFrom(s);
                        takeTaxiFragment.transferFragment.setFrom(latLonPoint, s, regeocodeAddress.getCity());
                    }
                    isLocalGetAddress = false;

                    isInitLayout = false;

                } catch (AMapException e) {
                    isLocalGetAddress = false;
                    e.printStackTrace();
                }

            }
        });


    }

    //    签协议
    public void showLimit() {
        // Reads the stored agreement flag, false by default; the dialog is built only while it is
        // false.
        boolean freeDuty = (boolean) PreferencesUtil.getInstance().getParam(SharedPreParam.TAKE_TAXI_FREE_DUTY, false);
        if (!freeDuty) {
            Window dialog = DialogFactory.getInstance().createDialog(R.layout.take_taxi_limint, activity, 0.87, 1.1, false);
            TextView tv_confirm_pay = (TextView) dialog.findViewById(R.id.tv_confirm_pay);
            final ImageView iv_i_agree = (ImageView) dialog.findViewById(R.id.iv_i_agree);
            // A one-element array, so the anonymous listeners below can change the checkbox state.
            final boolean[] b = {false};
            // Each tap flips the state and its icon: unselected to selected and back.
            iv_i_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b[0]) {
                        iv_i_agree.setImageResource(R.drawable.take_taxi_icon_unselected);
                        b[0] = false;
                    } else {
                        iv_i_agree.setImageResource(R.mipmap.take_taxi_icon_selected);
                        b[0] = true;
                    }
                }
            });
            // Confirm closes the dialog and stores the current checkbox state; if it was left
            // unchecked, false is stored and the dialog appears again on the next call.
            tv_confirm_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.getInstance().dismissDialog();
                    PreferencesUtil.getInstance().saveParam(SharedPreParam.TAKE_TAXI_FREE_DUTY, b[0]);
                }
            });
        }

    }

    private int waitTime;
    private View waitView;

    /**
     * Parses the given time with TakeTaxiUtils.dateToStamp and casts it to int as the starting
     * wait value. If parsing fails, waitTime keeps whatever it held before.
     */
    public void addWaitTimeMark(final String time) {
        try {
            waitTime = (int) TakeTaxiUtils.dateToStamp(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The adapter must be set before showInfoWindow below, so that getInfoWindow supplies the
        // window view and binds tvTime.
        aMap.setInfoWindowAdapter(this);
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.take_taxi_icon_car))
                .position(startLat)
                .draggable(false);


        Marker marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();


        // A countdown ticking every 1000 ms; each tick adds one to waitTime and, once tvTime is
        // bound, shows it formatted by TakeTaxiUtils.switchWaitTime.
        CountDownTimerHelperSecond.getInstance().
                start(1000, new CountDownTimerHelperSecond.Callback() {

                    @Override
                    public void onTick(long surplusSeconds) {
                        waitTime++;

                        if (tvTime != null)
                            tvTime.setText(TakeTaxiUtils.switchWaitTime(waitTime));
                    }

                    @Override
                    public void onFinish() {


                    }
                });


    }

    /**
     * Clears the map and draws a from marker and a to marker from inflated views, then fits the
     * camera to both. The from marker gets period 1 and the to marker period 2, and onMarkerClick
     * uses these values to tell them apart.
     */
    public void showMarkerWaiter(LatLng latLngFrom, LatLng latLngTo, String startTime, String endTime, String addressFrom, String addressTo, final String orderType) {
        aMap.clear();
        mOrderType=orderType;
        View markerFrom = BaseHelper.getInstance().getBitmapView(this, R.layout.take_taxi_item_mark_from, startTime, endTime, addressFrom, addressTo);
        View markerTo = BaseHelper.getInstance().getBitmapView(this, R.layout.take_taxi_item_mark_end, startTime, endTime, addressFrom, addressTo);
        View ivArrowRight = markerFrom.findViewById(R.id.iv_arrow_right);
        View ivArrowTo = markerTo.findViewById(R.id.iv_arrow_right);
        // Arrow visibility is set only when the take-taxi pager exists: shown for order types "1"
        // and "2", hidden for other types. Otherwise the arrows keep their visibility from the
        // layout.
        if (takeTaxiFragment != null && takeTaxiFragment.vp_content != null) {
            if (orderType.equals("1")||orderType.equals("2")) {
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowTo.setVisibility(View.VISIBLE);
            } else {
                ivArrowRight.setVisibility(View.GONE);
                ivArrowTo.setVisibility(View.GONE);
            }

        }
        // This activity handles the marker clicks; see onMarkerClick for how the period values are
        // used.
        aMap.addOnMarkerClickListener(this);
        MarkerOptions markerFromoption = new MarkerOptions()
                .position(latLngFrom)
                .icon(BitmapDescriptorFactory.fromView(markerFrom)).
                        period(1)
                .draggable(false);


        aMap.addMarker(markerFromoption);


        MarkerOptions markerToOption = new MarkerOptions()
                .position(latLngTo)
                .icon(BitmapDescriptorFactory.fromView(markerTo)).
                        period(2)
                .draggable(false);
        aMap.addMarker(markerToOption);


        // Bounds covering both points; the camera fits them with 130 dp of padding converted to
        // pixels.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(latLngFrom)
                .include(latLngTo)
                .build();


        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ConvertUtils.dp2px(130)));

    }


    //直线距离
    public float driverRouter(LatLng latLngS, LatLng latLngE) {

        // Straight-line distance in metres between the two points, from AMapUtils.
        float distanceL = AMapUtils.calculateLineDistance(latLngS, latLngE);

        return distanceL;
    }


    //司机 完成路径
    public void driverComplete(final LatLonPoint latLonPointS, final LatLonPoint latLonPointE, final int statues, final OrderDetailsBean.DataBean contentList) {
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // A failed search, a null result or an empty path list leaves the map as it was.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {

                            final DrivePath drivePath = result.getPaths().get(0);
                            if (drivePath == null) {
                                return;
                            }

                            if (statues == 1) {
                                if (driverComingUtils == null) {
                                    driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                                }
                                driverComingUtils.setColor(false);
                                driverComingUtils.setIsFirst(-1);
                                driverComingUtils.addMap(drivePath, latLonPointS, latLonPointE);
                                driverComingUtils.setStartMark(AMapUtil.convertToLatLng(latLonPointS));
                                driverComingUtils.setEndMark(AMapUtil.convertToLatLng(latLonPointE));
                            } else if (statues == 2) {
                                if (driverComingUtils == null) {
                                    driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                                }
                                driverComingUtils.setIsFirst(-1);
                                driverComingUtils.setColor(false);
                                driverComingUtils.addMap(drivePath, latLonPointS, latLonPointE);
                                driverComingUtils.setStartMark(AMapUtil.convertToLatLng(latLonPointS));
                                driverComingUtils.setEndMark(AMapUtil.convertToLatLng(latLonPointE));
                            } else if (statues == 3) {
                                if (driverComingUtils == null) {
                                    driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                                }
                                driverComingUtils.setIsFirst(-1);
                                driverComingUtils.setColor(true);
                                driverComingUtils.addMap(drivePath, latLonPointS, latLonPointE);
                                driverComingUtils.setStartMark(AMapUtil.convertToLatLng(latLonPointS));
                                driverComingUtils.setEndMark(AMapUtil.convertToLatLng(latLonPointE));

                            }
                        }
                    }
                }
            }


            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });
        // Drive query with mode 2, no waypoints, no avoid areas and an empty avoid-road value, run
        // asynchronously; the listener above handles the result.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLonPointS, latLonPointE);
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 2, null,
                null, ""));

    }

    //司机 方向
    public void driverRouterSearch(final LatLonPoint latLonPointS, final LatLonPoint latLonPointE, final float direction) {
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        DistanceSearch distanceSearch = null;
        try {
            distanceSearch = new DistanceSearch(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<LatLonPoint> originList = new ArrayList<>();
        originList.add(latLonPointS);
        //设置起点
        distanceQuery.setOrigins(originList);
        //设置终点
        distanceQuery.setDestination(latLonPointE);
        //设置测量方式，支持直线和驾车
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);


        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(final DistanceResult distanceResult, int errorCode) {
                // A failed distance search or an empty result list stops here, so no route search
                // is made.
                if (errorCode != AMapException.CODE_AMAP_SUCCESS || distanceResult == null
                        || distanceResult.getDistanceResults() == null || distanceResult.getDistanceResults().isEmpty()) {
                    return;
                }


                RouteSearch routeSearch = null;
                try {
                    routeSearch = new RouteSearch(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

                    @Override
                    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                        // Distance in metres divided by 1000 through TakeTaxiUtils.div; 2500 m
                        // gives about 2.5 for the marker label.
                        String mDistance = String.valueOf(TakeTaxiUtils.div(Double.valueOf(distanceResult.getDistanceResults().get(0).getDistance()), Double.parseDouble(String.valueOf(1000))));
                        //            到达终点时间
                        int mDuration = (int) ((int) distanceResult.getDistanceResults().get(0).getDuration()) / 60;
                        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (result != null && result.getPaths() != null) {
                                if (result.getPaths().size() > 0) {

                                    final DrivePath drivePath = result.getPaths().get(0);
                                    if (drivePath == null) {
                                        return;
                                    }

                                    // Driver heading to pickup: route from the driver to the
                                    // start, with the driver marker at S and the start mark at E.
                                    if (isDriverCall) {

                                        if (driverComingUtils == null) {
                                            driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                                        }
                                        driverComingUtils.setDirection(direction);
                                        driverComingUtils.setColor(true);
                                        driverComingUtils.addMap(drivePath, latLonPointS, latLonPointE);
                                        driverComingUtils.setDriverMarker(AMapUtil.convertToLatLng(latLonPointS), mDistance, String.valueOf(mDuration));
                                        driverComingUtils.setStartMark(AMapUtil.convertToLatLng(latLonPointE));
                                    }
                                    // Trip under way: route from the driver to the destination,
                                    // with a car marker at S and the end mark at E. Both blocks
                                    // run when both flags are true.
                                    if (isStartDriver) {
                                        if (driverComingUtils == null) {
                                            driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                                        }
                                        driverComingUtils.setDirection(direction);
                                        driverComingUtils.setColor(true);
                                        driverComingUtils.setIsFirst(-1);
                                        driverComingUtils.addMap(drivePath, latLonPointS, latLonPointE);
                                        driverComingUtils.setCarDriverMarker(AMapUtil.convertToLatLng(latLonPointS), mDistance, String.valueOf(mDuration));
                                        driverComingUtils.setEndMark(AMapUtil.convertToLatLng(latLonPointE));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                    }
                });
                final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        latLonPointS, latLonPointE);
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null,
                        null, "");
                //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routeSearch.calculateDriveRouteAsyn(driveRouteQuery);//异步路径规划驾车模式查询

            }

        });

    }


    //司机 初始地点显示
    public void addCircle() {
        // Clears the map, centres it on startLat at zoom 16, and draws a 20 m circle there that
        // BaseHelper.scalecircle then animates.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLat, 16));
        Circle circle = aMap.addCircle(new CircleOptions().
                center(startLat).
                radius(20).
                fillColor(Color.parseColor("#BAE5FA")).
                strokeColor(Color.parseColor("#808080")).
                strokeWidth(1));


        BaseHelper.getInstance().scalecircle(circle);

    }


    /**
     * 获取司机定位
     */
    public void startGetLocal(final String order) {
        // With no order id there is nothing to poll, so no request is made.
        if (TextUtils.isEmpty(order)) {
            return;
        }
        if (driverLocalModel == null) {
            driverLocalModel = new DriverLocalModel(this);
        }
        driverLocalModel.getData(this, order);
    }

    @Override
    public void driverLocal(DriverLocalBean orderDetailsBean, final String order) {

        if (orderDetailsBean == null) {
            return;
        }

        driverPoint = new LatLonPoint(orderDetailsBean.getLatitude(), orderDetailsBean.getLongitude());

        if (isDriverCall) {
            driverRouter(AMapUtil.convertToLatLng(driverPoint), startLat);
            driverRouterSearch(driverPoint, AMapUtil.convertToLatLonPoint(startLat), orderDetailsBean.getDirection());
        }

        if (isStartDriver) {
            driverRouter(AMapUtil.convertToLatLng(driverPoint), AMapUtil.convertToLatLng(mEndLatLonPoint));
            driverRouterSearch(driverPoint, mEndLatLonPoint, orderDetailsBean.getDirection());
        }

    }


    /**
     * Hides every fragment field that is not null in one transaction, and sets fragmentManager if
     * it is still null.
     */
    private void hideFragment() {
        if (fragmentManager == null)
            fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (carTypeFragment != null) {
            fragmentTransaction.hide(carTypeFragment);
        }
        if (takeTaxiFragment != null) {
            fragmentTransaction.hide(takeTaxiFragment);
        }
        if (driverFragment != null) {
            fragmentTransaction.hide(driverFragment);
        }
        if (driverCallFragment != null) {
            fragmentTransaction.hide(driverCallFragment);
        }

        if (driverStatuesEndFragment != null) {
            fragmentTransaction.hide(driverStatuesEndFragment);
        }
        if (cancelOrderFragment != null) {
            fragmentTransaction.hide(cancelOrderFragment);
        }

        if (driverStatuesComeDriverFragment != null) {
            fragmentTransaction.hide(driverStatuesComeDriverFragment);
        }

        if (driverStatuesAppointDriverFragment != null) {
            fragmentTransaction.hide(driverStatuesAppointDriverFragment);
        }


        if (driverStatuesFreeOfChargeFragment != null) {
            fragmentTransaction.hide(driverStatuesFreeOfChargeFragment);
        }


        if (driverStatuesArriveFragment != null) {
            fragmentTransaction.hide(driverStatuesArriveFragment);
        }

        if (driverStatuesWaitFragment != null) {
            fragmentTransaction.hide(driverStatuesWaitFragment);
        }

        if (driverStatuesStartDriverFragment != null) {
            fragmentTransaction.hide(driverStatuesStartDriverFragment);
        }

        if (driverPaySuccessFragment != null) {
            fragmentTransaction.hide(driverPaySuccessFragment);
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity state is
        // saved, so the change can be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows an already added fragment. setIconLimit runs first, then the current TAG and fragment
     * are recorded, all cached fragments are hidden, and this one is shown in a second
     * transaction.
     */
    public void showFragment(BaseFragment fragment) {

        setIconLimit(fragment);
        TAG = fragment.getClass().getSimpleName();
        mCurrentFragment = fragment;
        hideFragment();
        // fragmentManager is not null here because hideFragment just set it.
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();


        // For the take-taxi page the person and locate icons come back, and isInitLayout stays
        // true for 2000 ms.
        if (fragment instanceof TakeTaxiFragment) {
            ivPerson.setVisibility(View.VISIBLE);
            ivLocal.setVisibility(View.VISIBLE);
            isInitLayout=true;
            TakeTaxiUtils.timer(2000, new TakeTaxiUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    isInitLayout=false;
                }
            });

        }

    }

    /**
     * Sets the top icons for the fragment about to show. Any fragment except CarTypeFragment
     * clears both stored end addresses. The person and locate icons are hidden. Driver-stage
     * fragments show the back icon; end and pay-success hide refresh; the rest show refresh, and
     * show the tips only when TakeTaxiUtils.isToday is true. The back icon is never hidden here.
     */
    public void setIconLimit(BaseFragment fragment) {
        if (!(fragment instanceof CarTypeFragment)) {
            TakeTaxiConstant.NOW_END_ADDRESS = "";
            TakeTaxiConstant.APPOINT_END_ADDRESS = "";
        }
        //对Icon管理
        ivPerson.setVisibility(View.GONE);
        ivLocal.setVisibility(View.GONE);

        if ((fragment instanceof DriverCallFragment) ||
                (fragment instanceof DriverStatuesComeDriverFragment) ||
                (fragment instanceof DriverStatuesArriveFragment) ||
                (fragment instanceof DriverStatuesWaitFragment) ||
                (fragment instanceof DriverStatuesStartDriverFragment) ||
                (fragment instanceof DriverStatuesEndFragment) ||
                (fragment instanceof DriverPaySuccessFragment) ||
                (fragment instanceof DriverStatuesAppointDriverFragment) ||
                (fragment instanceof DriverFragment)) {
            ivBack.setVisibility(View.VISIBLE);
            if ((fragment instanceof DriverStatuesEndFragment) || (fragment instanceof DriverPaySuccessFragment)) {
                ivFresh.setVisibility(View.GONE);
            } else {
                if (TakeTaxiUtils.isToday()) {
                    tvTips.setVisibility(View.VISIBLE);
                    TakeTaxiUtils.fadeOut(tvTips);
                } else {
                    TakeTaxiUtils.stopAnimal();
                    tvTips.setVisibility(View.GONE);
                }
                ivFresh.setVisibility(View.VISIBLE);
            }
        } else {
            tvTips.setVisibility(View.GONE);
            ivFresh.setVisibility(View.GONE);
        }

    }

    /**
     * Adds the fragment to fl_content, shows it and caches it in its typed field after hiding all
     * others. Each call adds the fragment; showFragment only shows one, without adding it.
     */
    public void switchFragment(BaseFragment fragment) {
        this.fragment = fragment;

        hideFragment();
        TakeTaxiUtils.cancel();
        if (fragmentManager == null)
            fragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        TAG = fragment.getClass().getSimpleName();

        mCurrentFragment = fragment;

        // setIconLimit hides the person and locate icons, so the TakeTaxiFragment branch turns
        // them on again afterwards.
        setIconLimit(fragment);
        // A fragment of a type not listed here is still recorded as current, but it is not added
        // or shown.
        if (fragment instanceof CarTypeFragment) {
            carTypeFragment = (CarTypeFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, carTypeFragment);
            fragmentTransaction.show(carTypeFragment);
        } else if (fragment instanceof TakeTaxiFragment) {
            ivPerson.setVisibility(View.VISIBLE);
            ivLocal.setVisibility(View.VISIBLE);

            takeTaxiFragment = (TakeTaxiFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, takeTaxiFragment);
            fragmentTransaction.show(takeTaxiFragment);

            // The take-taxi page is reset each time it is switched to.
            takeTaxiFragment.reset();

        } else if (fragment instanceof DriverFragment) {
            driverFragment = (DriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverFragment);
            fragmentTransaction.show(driverFragment);
        } else if (fragment instanceof DriverCallFragment) {
            driverCallFragment = (DriverCallFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverCallFragment);
            fragmentTransaction.show(driverCallFragment);
        } else if (fragment instanceof CancelOrderFragment) {
            cancelOrderFragment = (CancelOrderFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, cancelOrderFragment);
            fragmentTransaction.show(cancelOrderFragment);
        } else if (fragment instanceof DriverStatuesArriveFragment) {
            driverStatuesArriveFragment = (DriverStatuesArriveFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesArriveFragment);
            fragmentTransaction.show(driverStatuesArriveFragment);
        } else if (fragment instanceof DriverStatuesWaitFragment) {
            driverStatuesWaitFragment = (DriverStatuesWaitFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesWaitFragment);
            fragmentTransaction.show(driverStatuesWaitFragment);
        } else if (fragment instanceof DriverStatuesEndFragment) {

            driverStatuesEndFragment = (DriverStatuesEndFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesEndFragment);
            fragmentTransaction.show(driverStatuesEndFragment);
        } else if (fragment instanceof DriverStatuesComeDriverFragment) {
            driverStatuesComeDriverFragment = (DriverStatuesComeDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesComeDriverFragment);
            fragmentTransaction.show(driverStatuesComeDriverFragment);
        } else if (fragment instanceof DriverStatuesStartDriverFragment) {
            driverStatuesStartDriverFragment = (DriverStatuesStartDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesStartDriverFragment);
            fragmentTransaction.show(driverStatuesStartDriverFragment);
        } else if (fragment instanceof DriverPaySuccessFragment) {
            driverPaySuccessFragment = (DriverPaySuccessFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverPaySuccessFragment);
            fragmentTransaction.show(driverPaySuccessFragment);
        } else if (fragment instanceof DriverStatuesAppointDriverFragment) {
            driverStatuesAppointDriverFragment = (DriverStatuesAppointDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesAppointDriverFragment);
            fragmentTransaction.show(driverStatuesAppointDriverFragment);
        } else if (fragment instanceof DriverStatuesFreeOfChargeFragment) {

            driverStatuesFreeOfChargeFragment = (DriverStatuesFreeOfChargeFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesFreeOfChargeFragment);
            fragmentTransaction.show(driverStatuesFreeOfChargeFragment);
        }

        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Like showFragment(fragment) but without setIconLimit or the 2 s isInitLayout window. For the
     * take-taxi page it puts the start pin back at markStartLat, or at the camera centre when that
     * is null.
     */
    public void showFragment(BaseFragment fragment, boolean b) {

        TAG = fragment.getClass().getSimpleName();
        mCurrentFragment = fragment;
        hideFragment();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();

        if (fragment instanceof TakeTaxiFragment) {
            ivPerson.setVisibility(View.VISIBLE);
            ivLocal.setVisibility(View.VISIBLE);
            addMarkersToMap(markStartLat);

        }

    }

    /**
     * Returns early when the fragment's class simple name equals TAG, so switching again to the
     * class already showing does nothing; TAG starts empty, so the first call always goes through.
     * The icons are hidden directly instead of through setIconLimit, so the stored end addresses
     * are kept.
     */
    public void switchFragment(BaseFragment fragment, boolean b) {
        //判断是否同一fragment 再次跳转问题
        if (TAG.equals(fragment.getClass().getSimpleName())) {
            return;
        }
        tvTips.setVisibility(View.GONE);
        ivFresh.setVisibility(View.GONE);
        ivPerson.setVisibility(View.GONE);
        ivLocal.setVisibility(View.GONE);
        hideFragment();
        TakeTaxiUtils.cancel();
        if (fragmentManager == null)
            fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        TAG = fragment.getClass().getSimpleName();

        mCurrentFragment = fragment;
        // The same chain as switchFragment(fragment), except that it has no branch for
        // DriverStatuesFreeOfChargeFragment.
        if (fragment instanceof CarTypeFragment) {
            carTypeFragment = (CarTypeFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, carTypeFragment);
            fragmentTransaction.show(carTypeFragment);
        } else if (fragment instanceof TakeTaxiFragment) {
            ivPerson.setVisibility(View.VISIBLE);
            ivLocal.setVisibility(View.VISIBLE);

            takeTaxiFragment = (TakeTaxiFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, takeTaxiFragment);
            fragmentTransaction.show(takeTaxiFragment);

            takeTaxiFragment.reset();

        } else if (fragment instanceof DriverFragment) {
            driverFragment = (DriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverFragment);
            fragmentTransaction.show(driverFragment);
        } else if (fragment instanceof DriverCallFragment) {
            driverCallFragment = (DriverCallFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverCallFragment);
            fragmentTransaction.show(driverCallFragment);
        } else if (fragment instanceof CancelOrderFragment) {
            cancelOrderFragment = (CancelOrderFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, cancelOrderFragment);
            fragmentTransaction.show(cancelOrderFragment);
        } else if (fragment instanceof DriverStatuesArriveFragment) {
            driverStatuesArriveFragment = (DriverStatuesArriveFragment) fragment;

            fragmentTransaction.add(R.id.fl_content, driverStatuesArriveFragment);
            fragmentTransaction.show(driverStatuesArriveFragment);
        } else if (fragment instanceof DriverStatuesWaitFragment) {
            driverStatuesWaitFragment = (DriverStatuesWaitFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesWaitFragment);
            fragmentTransaction.show(driverStatuesWaitFragment);
        } else if (fragment instanceof DriverStatuesEndFragment) {
            driverStatuesEndFragment = (DriverStatuesEndFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesEndFragment);
            fragmentTransaction.show(driverStatuesEndFragment);
        } else if (fragment instanceof DriverStatuesComeDriverFragment) {
            driverStatuesComeDriverFragment = (DriverStatuesComeDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesComeDriverFragment);
            fragmentTransaction.show(driverStatuesComeDriverFragment);
        } else if (fragment instanceof DriverStatuesStartDriverFragment) {
            driverStatuesStartDriverFragment = (DriverStatuesStartDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesStartDriverFragment);
            fragmentTransaction.show(driverStatuesStartDriverFragment);
        } else if (fragment instanceof DriverPaySuccessFragment) {
            driverPaySuccessFragment = (DriverPaySuccessFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverPaySuccessFragment);
            fragmentTransaction.show(driverPaySuccessFragment);
        } else if (fragment instanceof DriverStatuesAppointDriverFragment) {

            driverStatuesAppointDriverFragment = (DriverStatuesAppointDriverFragment) fragment;
            fragmentTransaction.add(R.id.fl_content, driverStatuesAppointDriverFragment);
            fragmentTransaction.show(driverStatuesAppointDriverFragment);
        }

        fragmentTransaction.commitAllowingStateLoss();


    }

    /**
     * Arms both polling loops; each one starts only if the current fragment is of a driver-stage
     * type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startOrderDetailHandler(true);
        //启动获取司机定位
        startDriverLocalHandler(true);
    }

    /**
     * Removes the pending runnable and messages, so nothing polls while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        startOrderDetailHandler(false);
        startDriverLocalHandler(false);
    }

    /**
     * Cancels both loops again, so no delayed post outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消定时任务
        startOrderDetailHandler(false);
        startDriverLocalHandler(false);
    }

    @Override
    public View getInfoWindow(Marker marker) {

        if (waitView == null) {
            waitView = LayoutInflater.from(this).inflate(R.layout.take_taxi_wait_time_infowindow, null);
        }
        tvTime = (TextView) waitView.findViewById(R.id.tv_time);
        if (mLastOrderStatus == 25)
            return waitView;
        else
            return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        if (waitView == null) {
            waitView = LayoutInflater.from(this).inflate(R.layout.take_taxi_wait_time_infowindow, null);
        }
        tvTime = (TextView) waitView.findViewById(R.id.tv_time);
        if (mLastOrderStatus == 25)
            return waitView;
        else
            return null;
    }


    /**
     * Removing the runnable first keeps at most one pending; it is reposted after 500 ms only when
     * run is true and the current fragment is a BaseDriverFragment.
     */
    public void startOrderDetailHandler(boolean run) {
        if (mOrderDetailHandler != null) {
            mOrderDetailHandler.removeCallbacks(orderDetailRunnable);
            if (run && mCurrentFragment instanceof BaseDriverFragment) {
                mOrderDetailHandler.postDelayed(orderDetailRunnable, TIME_SEND_DELAY);
            }
        }
    }


    /**
     * Reposts the order-detail runnable after 500 ms whatever the current fragment, again removing
     * a pending one first.
     */
    public void startOrderDetailHandlerForce() {
        if (mOrderDetailHandler != null) {
            mOrderDetailHandler.removeCallbacks(orderDetailRunnable);
            mOrderDetailHandler.postDelayed(orderDetailRunnable, TIME_SEND_DELAY);
        }
    }

    /**
     * removeMessages first, so repeated calls never start a second loop. The message is armed only
     * for driver fragments other than the end and call fragments, the same set the handler itself
     * accepts.
     */
    public void startDriverLocalHandler(boolean run) {
        if (mDriverLocalHandler != null) {
            mDriverLocalHandler.removeMessages(DRIVER_LOCAL_MESSAGE);
            if (run && mCurrentFragment instanceof BaseDriverFragment && !(mCurrentFragment instanceof DriverStatuesEndFragment)
                    && !(mCurrentFragment instanceof DriverCallFragment)) {
                mDriverLocalHandler.sendEmptyMessageDelayed(DRIVER_LOCAL_MESSAGE, TIME_SEND_DELAY);
            }
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        //  根据Marker 判断是终点还是起点
        if (takeTaxiFragment == null || takeTaxiFragment.vp_content == null)
            return false;
        if (takeTaxiFragment.vp_content.getCurrentItem() == 0) {
            if (marker.getPeriod() == 1) {
                if (takeTaxiFragment.nowFragment != null)
                    takeTaxiFragment.nowFragment.toAddress(6);
            } else if (marker.getPeriod() == 2) {
                if (takeTaxiFragment.nowFragment != null)
                    takeTaxiFragment.nowFragment.toAddress(5);
            }

        } else if (takeTaxiFragment.vp_content.getCurrentItem() == 1) {
            if (marker.getPeriod() == 1) {
                if (takeTaxiFragment.appointmentFragment != null)
                    takeTaxiFragment.appointmentFragment.toAddress(6);
            } else if (marker.getPeriod() == 2) {
                if (takeTaxiFragment.appointmentFragment != null)

                    takeTaxiFragment.appointmentFragment.toAddress(5);
            }

        }else {
            if (mOrderType.equals("1")){
                takeTaxiFragment.vp_content.setCurrentItem(0);
                if (marker.getPeriod() == 1) {
                    if (takeTaxiFragment.nowFragment != null)
                        takeTaxiFragment.nowFragment.toAddress(6);
                } else if (marker.getPeriod() == 2) {
                    if (takeTaxiFragment.nowFragment != null)
                        takeTaxiFragment.nowFragment.toAddress(5);
                }
            }
        }
        return false;
    }

}
