/*
 * Runs the ride-hailing map screen: one activity swaps fragments for booking and for each order
 * status, while the map view, the location client and two main-looper polling handlers live here.
 * onCreateViewBefore fills the package fields from router extras. onCreate then binds views, picks
 * the opening fragment from TakeTaxiConstant.dataBean, installs the location source and subscribes
 * five EventManager listeners, which onDestroy removes again. One handler polls nearby cars every
 * 8 seconds while a booking fragment is current, and the other polls order details every 8
 * seconds. Order data from the OrderDetailsModel built with this activity as its callback, and
 * from status event 15, reaches pushOnSuccess, which compares the status with mLastOrderStatus to
 * decide when to clear the map, swap fragments and start or stop the loops.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.api.CheckTokenApi;
import com.garbezo.xiaoba.life.take.taxi.api.FaceVerifyApi;
import com.garbezo.xiaoba.life.take.taxi.api.NearbyCarsApi;
import com.garbezo.xiaoba.life.take.taxi.bean.CheckTokenBean;
import com.garbezo.xiaoba.life.take.taxi.bean.EventBean;
import com.garbezo.xiaoba.life.take.taxi.bean.NearbyCarsBean;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.event.CancelOrderEvent;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.event.NearbyTimerStopEvent;
import com.garbezo.xiaoba.life.take.taxi.event.QuickEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEventType;
import com.garbezo.xiaoba.life.take.taxi.fragment.AppointmentFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.CancelOrderFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.CarTypeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.DriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.TakeTaxiFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverCallFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverPaySuccessFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesAppointDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesComeDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesEndFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesFreeOfChargeFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesStartDriverFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.driver.DriverStatuesWaitFragment;
import com.garbezo.xiaoba.life.take.taxi.model.OrderCancelModel;
import com.garbezo.xiaoba.life.take.taxi.model.OrderDetailsModel;
import com.garbezo.xiaoba.life.take.taxi.util.DriverRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Receives TakeTaxiEvent status events itself and order details as the OrderDetailsModel callback;
 * the other event types go to the listener fields declared below.
 */
public class TakeTaxiActivity extends TakeTaxiBaseActivity implements EventListener<TakeTaxiEvent>, OrderDetailsModel.CallBack {

    /**
     * Filled from the router extras "city" and "address", and forwarded by toHotelTaxi.
     * getStringExtra returns null when an extra is absent, so after injection these may be null
     * rather than empty.
     */
    String city = "";
    String address = "";
    /**
     * Destination coordinates from the router; injection keeps the current value, 0.0 by default,
     * when an extra is missing.
     */
    double endLatitude;
    double endLongitude;
    boolean isHotel = false;

    /**
     * isFirstLocal makes the next good location fix animate the camera to the user at zoom 18.
     * isFirstMove makes the next finished camera move on the booking fragment drop the start
     * marker. checkPermission sets both again so the locate button recentres and redraws.
     */
    public boolean isFirstLocal = true;
    public boolean isFirstMove = true;

    /**
     * Set by every STATUES_ACTIVITY event. While it is true, getNearbyCars returns early, and the
     * next camera stop skips its nearby query and clears the flag. startNearbyHandler(true) and
     * startNearbyHandlerForce also reset it.
     */
    private Boolean isReceivedEvent = false;
    private Handler mNearbyDriversHandler;

    /**
     * Message code of the nearby-cars poll, and the period between queries in milliseconds while
     * the loop runs.
     */
    private static final int NEARBY_MESSAGE = 0x000a;
    private static final int NEARBY_MESSAGE_DELAY = 8000;
    /**
     * Set by a failed fix; the next successful fix clears it and reruns toSearchFromText once.
     */
    private boolean isLocalFailed;
    /**
     * Listener the map passes to activate. Good fixes are forwarded to it to move the location
     * dot, and deactivate sets it to null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * True between payLimit() and resetLimit(); while it is set, onBackPressed first calls
     * takeTaxiFragment.setData().
     */
    private boolean payLimit;

    /**
     * GPS prompt banner: onResume shows it when location services are off, and a good fix hides it
     * once they are on.
     */
    private RelativeLayout relOpenGps;

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_activity_main;
    }

    @Override
    protected void onCreateViewBefore() {
        // Injects the router extras into city, address, the end coordinates and isHotel.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent keeps returning the first intent, so the new one is passed explicitly for
        // re-injection. resetLimit then brings back the back and person icons.
        UIRouterUtils.autowireOnNewIntent(this,intent);
        resetLimit();
    }

    /**
     * On CANCEL_ORDER, parses the JSON content into an EventBean and asks OrderCancelModel to
     * cancel with its order number, cancel code and reason. On success, the map is cleared, the
     * activity carried by the event is finished and CancelOrderFragment shows the returned order.
     */
    private EventListener<CancelOrderEvent> cancelOrderEventEventListener = new EventListener<CancelOrderEvent>() {
        @Override
        public void onEvent(final CancelOrderEvent event) {
            if (event.getType() == TakeTaxiEventType.CANCEL_ORDER) {
                EventBean bean = JsonUtils.fromJson(event.getContent(), EventBean.class);
                OrderCancelModel cancelModel = new OrderCancelModel();
                cancelModel.cancel(activity, bean.getTaxis_order_sn(), String.valueOf(bean.getCancel_code()), bean.getCancel_reason(), new OrderCancelModel.CancelCallBack() {
                    @Override
                    public void onCancel(OrderDetailsBean.DataBean dataBean) {
                        if (aMap != null) {
                            aMap.clear();
                        }
                        event.getActivity().finish();
                        switchFragment(CancelOrderFragment.newInstance(dataBean));
                    }
                });
            }


        }
    };
    /**
     * Lets other screens stop the nearby-cars loop by posting this event; stopping also clears the
     * nearby cars already drawn.
     */
    private EventListener<NearbyTimerStopEvent> nearbyTimerStopEvent = new EventListener<NearbyTimerStopEvent>() {
        @Override
        public void onEvent(NearbyTimerStopEvent event) {
            startNearbyHandler(false);
        }
    };

    /**
     * Enters the pay-limited mode. resetLimit restores only the back and person icons, so tips and
     * refresh stay hidden until something else shows them.
     */
    public void payLimit() {
        payLimit = true;
        tvTips.setVisibility(View.GONE);
        ivFresh.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivPerson.setVisibility(View.GONE);
    }

    public void resetLimit() {
        payLimit = false;
        ivBack.setVisibility(View.VISIBLE);
        ivPerson.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the header views and registers their ids with addClickListener, which leads to
     * onClick. aMap must already be set, since clear is called on it directly.
     */
    private void findViewId() {
        ivBack = findViewById(R.id.iv_back);
        ivPerson = findViewById(R.id.cv_person);
        tvTips = findViewById(R.id.tv_tips);
        ivFresh = findViewById(R.id.iv_fresh);
        ivLocal = findViewById(R.id.iv_local);
        relOpenGps = findViewById(R.id.rel_open_gps);
        aMap.clear();
        addClickListener(R.id.iv_local, R.id.cv_person, R.id.iv_back, R.id.iv_fresh,R.id.tv_open_gps);
    }

    /**
     * Chooses the first fragment from the order cached in TakeTaxiConstant.dataBean. Status 10
     * opens DriverCallFragment and starts order polling. Status 70 or 80 shows CancelOrderFragment
     * when is_read is "-1", and otherwise a fresh booking fragment. Any other status, or no cached
     * order, shows a new booking fragment and stores it in takeTaxiFragment. The cache is cleared
     * only in the status 10 branch and the is_read "-1" branch.
     */
    private void initView() {
        mOrderDetailsModel = new OrderDetailsModel(this);
        if (TakeTaxiConstant.dataBean != null && TakeTaxiConstant.dataBean.getStatus() == 10) {
            driverCallFragment = DriverCallFragment.newInstance(TakeTaxiConstant.dataBean);
            orderSing = TakeTaxiConstant.dataBean.getTaxis_order_sn();
            switchFragment(driverCallFragment);
            TakeTaxiConstant.dataBean = null;
            // Set before polling starts because the order-detail handler fetches only while
            // needFreshOrder is true.
            needFreshOrder = true;
            startOrderDetailHandlerForce();
        } else if (TakeTaxiConstant.dataBean != null && (TakeTaxiConstant.dataBean.getStatus() == 70 || TakeTaxiConstant.dataBean.getStatus() == 80)) {
            if (TakeTaxiConstant.dataBean.getIs_read().equals("-1")) {
                cancelOrderFragment = CancelOrderFragment.newInstance(TakeTaxiConstant.dataBean);
                switchFragment(cancelOrderFragment);
                TakeTaxiConstant.dataBean = null;
            } else {
                // This instance is not stored in takeTaxiFragment, so the city and quick
                // listeners, which require that field, ignore their events while it shows.
                switchFragment(TakeTaxiFragment.newInstance());
            }
        } else {
            takeTaxiFragment = TakeTaxiFragment.newInstance();
            switchFragment(takeTaxiFragment);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView needs every lifecycle call forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        // Runs the nearby-cars loop. On NEARBY_MESSAGE it queries and reposts nearbyRunnable 8000
        // ms later, but only while TakeTaxiFragment or AppointmentFragment is current. The loop
        // therefore ends by itself once another fragment takes over.
        mNearbyDriversHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == NEARBY_MESSAGE && (mCurrentFragment instanceof TakeTaxiFragment || mCurrentFragment instanceof AppointmentFragment)) {
                    long currentTime = System.currentTimeMillis();
                    // Debounce: a tick within 500 ms of the last query is dropped without
                    // reposting, so duplicate runnables collapse into one loop. For example, a
                    // query at t=10000 followed by a stray tick at t=10300 gives 300 < 500, and
                    // that tick is ignored.
                    if (currentTime - mLastNearbyRequestTime >= 500L) {
                        mLastNearbyRequestTime = currentTime;
                        getNearbyCars();
                        mNearbyDriversHandler.postDelayed(nearbyRunnable, NEARBY_MESSAGE_DELAY);
                    }

                }
            }
        };
        // The first round runs 8 seconds after creation; startNearbyHandler and
        // startNearbyHandlerForce restart it with a 500 ms delay instead.
        mNearbyDriversHandler.postDelayed(nearbyRunnable, NEARBY_MESSAGE_DELAY);


        // Order-detail loop: on message 20 it refetches the stored order and reposts
        // orderDetailRunnable after 8000 ms. It does nothing while the appointed-driver, cancel or
        // car-type fragment is current, and that ends the loop.
        mOrderDetailHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 20 && !(mCurrentFragment instanceof DriverStatuesAppointDriverFragment) && !(mCurrentFragment instanceof CancelOrderFragment) && !(mCurrentFragment instanceof CarTypeFragment)) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastOrderDetailRequestTime >= 500L) {
                        mLastOrderDetailRequestTime = currentTime;
                        // The repost below happens even when this fetch is skipped because the
                        // order number is empty or needFreshOrder is false, so the loop keeps
                        // ticking until an excluded fragment is current.
                        if (mOrderDetailsModel != null && !TextUtils.isEmpty(orderSing) && needFreshOrder) {
                            mOrderDetailsModel.getData(TakeTaxiActivity.this, orderSing, false);
                        }
                        mOrderDetailHandler.postDelayed(orderDetailRunnable, 8000L);

                    }

                }
            }
        };

        // A restored instance is finished at once instead of rebuilt. onSaveInstanceState always
        // writes an entry, so any recreation after a save arrives here with a non-null bundle.
        if (savedInstanceState != null) {
            finish();
        } else {
            // Views are bound, which also clears the map, before initView shows the first fragment
            // and before initLocal installs the map listeners.
            findViewId();
            initView();
            initLocal();
            EventManager.getInstance().subscribe(CancelOrderEvent.class, cancelOrderEventEventListener);
            EventManager.getInstance().subscribe(TakeTaxiEvent.class, this);
            EventManager.getInstance().subscribe(CityEvent.class, cityListener);
            EventManager.getInstance().subscribe(QuickEvent.class, eventListener);
            EventManager.getInstance().subscribe(NearbyTimerStopEvent.class, nearbyTimerStopEvent);


            showLimit();
        }
    }

    /**
     * Shows the location rationale dialog at most once per cache lifetime. Either button stores an
     * entry lasting 2*24*60*60 = 172800 seconds, which is two days, and while it exists the dialog
     * is skipped. Confirm also requests ACCESS_FINE_LOCATION at runtime.
     */
    private void requestPermissions() {
        String limitTime = CacheMangerUtils.getCache(activity, "take_taxi_home_limit_time");
        if (TextUtils.isEmpty(limitTime)) {
            if (!AndPermission.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
                List<PermissionBusinessBean> listPermission = new ArrayList<>();
                PermissionBusinessBean permissionBusinessBean =
                        new PermissionBusinessBean(10002, "“销巴生活”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航");
                listPermission.add(permissionBusinessBean);
                CommonPermissionTipsDialog   permissionTipsDialog = new CommonPermissionTipsDialog(activity, listPermission)
                        .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                CacheMangerUtils.setCache(activity, "take_taxi_home_limit_time", "content", 2 * 24 * 60 * 60);
                                AndPermission.with(activity)
                                        .runtime()
                                        .permission("android.permission.ACCESS_FINE_LOCATION")
                                        .start();
                            }

                            @Override
                            public void onCancel() {
                                CacheMangerUtils.setCache(activity, "take_taxi_home_limit_time", "content", 2 * 24 * 60 * 60);
                            }
                        });
                permissionTipsDialog.show();
            }
        }

    }


    /**
     * Locate button handler. Without fine location it shows the rationale and, on confirm, hands
     * the request to CommonPermissionUtils with empty callbacks. With permission it resets both
     * first-flags and restarts the location client, so the next fix recentres the camera and the
     * next camera stop redraws the start marker.
     */
    private void checkPermission() {
        if (!AndPermission.hasPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            List<PermissionBusinessBean> listPermission = new ArrayList<>();
            PermissionBusinessBean permissionBusinessBean =
                    new PermissionBusinessBean(10002, "“销巴生活”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航");
            listPermission.add(permissionBusinessBean);
            CommonPermissionTipsDialog    permissionTipsDialog = new CommonPermissionTipsDialog(activity, listPermission)
                    .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                }

                                @Override
                                public void onSetPermissionBack() {
                                }

                                @Override
                                public void onCancelSet() {
                                }
                            }, "android.permission.ACCESS_FINE_LOCATION");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            permissionTipsDialog.show();
        } else {
            isFirstLocal = true;
            isFirstMove = true;
            // The client exists only between the map's activate and deactivate calls; outside that
            // window this branch only resets the flags.
            if (null != mLocationClient) {
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Posts a SELECT_CITY CityEvent carrying the injected city, address and destination with
     * toAdress set, so it reaches cityListener like a user's pick.
     */
    private void toHotelTaxi() {
        CityEvent event = new CityEvent();
        event.setType(TakeTaxiEventType.SELECT_CITY);
        event.setCity(city);
        event.setAddress(address);
        event.setEndLatitude(endLatitude);
        event.setEndLongitude(endLongitude);
        event.setToAdress(true);
        EventManager.getInstance().postEvent(event);
    }


    /**
     * Wires the map: a camera listener that treats the screen-centre target as the start point, a
     * LocationSource backed by an AMapLocationClient, and the style of the location dot.
     */
    private void initLocal() {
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

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Acts only while TAG names the booking fragment. The camera target becomes both
                // markStartLat and startLat. The nearby query is skipped once after a status
                // event, the start marker is added only on the first move, and toSearchFromText
                // runs on every stop.
                if (TAG != null && TAG.equals(TakeTaxiFragment.class.getSimpleName())) {
                    markStartLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    startLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);


                    if (!isReceivedEvent) {
                        getNearbyCars();
                    } else {
                        isReceivedEvent = false;
                    }

                    if (isFirstMove) {
                        isFirstMove = false;
                        addMarkersToMap(markStartLat);
                    }
                    toSearchFromText();

                }

            }
        });
        // activate is the map asking for fixes. The client is created once and reused until
        // deactivate stops it, destroys it and sets the field to null.
        aMap.setLocationSource(new LocationSource() {
            @Override

            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
                if (mLocationClient == null) {
                    mLocationClient = new AMapLocationClient(getApplication());
                    mLocationOption = new AMapLocationClientOption();
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Error code 0 marks a valid fix; a null location or any other code
                            // takes the failure branch.
                            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                if (!TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                    relOpenGps.setVisibility(View.GONE);
                                }


                                startCityName = aMapLocation.getCity();
                                // Fixes do not move the map dot while the trip-started or car-type
                                // fragment is current, or while TAG is null.
                                if (TAG != null && !TAG.equals(DriverStatuesStartDriverFragment.class.getSimpleName()) && !TAG.equals(CarTypeFragment.class.getSimpleName())) {
                                    mListener.onLocationChanged(aMapLocation);

                                }
                                // Only the first fix after isFirstLocal is set moves the camera,
                                // to zoom 18 with no tilt or bearing, so later fixes every 3
                                // seconds leave the user's panning alone.
                                if (isFirstLocal) {
                                    startLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                    isFirstLocal = false;
                                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                                            new CameraPosition(startLat, 18, 0, 0));
                                    aMap.animateCamera(update);
                                }

                                if (isLocalFailed) {
                                    isLocalFailed = false;
                                    toSearchFromText();
                                }

                            } else {
                                // On failure, tells the booking page currently shown in the pager
                                // (item 0 is the now page, item 1 the appointment page) to show
                                // its failure state. Other pages and fragments are left unchanged.
                                isLocalFailed = true;
                                if (takeTaxiFragment != null && TAG.equals(TakeTaxiFragment.class.getSimpleName())) {
                                    if (takeTaxiFragment.vp_content.getCurrentItem() == 0) {
                                        if (takeTaxiFragment.nowFragment != null) {
                                            takeTaxiFragment.nowFragment.fail();
                                        }
                                    } else if (takeTaxiFragment.vp_content.getCurrentItem() == 1) {
                                        if (takeTaxiFragment.appointmentFragment != null) {
                                            takeTaxiFragment.appointmentFragment.fail();
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // High-accuracy mode with one fix every 3000 ms; the options are applied
                    // before startLocation.
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mLocationOption.setInterval(3000);
                    mLocationClient.setLocationOption(mLocationOption);
                    mLocationClient.startLocation();
                }
            }


            @Override
            public void deactivate() {
                mListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
            }
        });
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.take_taxi_local_icon)));
        // Alpha 0 stroke and fill hide the accuracy circle. The map's own locate button is turned
        // off, and the iv_local click runs checkPermission instead.
        myLocationStyle.strokeColor(Color.argb(0, 255, 255, 255));
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        myLocationStyle.myLocationType(5);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(60);

    }


    /**
     * Queries cars around markStartLat, the last camera centre on the booking fragment. It is
     * skipped until the camera has settled once, and while a status event is pending. A non-empty
     * response is parsed into NearbyCarsInfo items and handed to DriverRouterUtils, which is
     * created on the first result. Errors are ignored, and the next tick retries.
     */
    private void getNearbyCars() {
        if (markStartLat == null || isReceivedEvent) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Coordinates are sent as decimal strings, so 31.23 becomes "31.23".
        map.put("latitude", String.valueOf(markStartLat.latitude));
        map.put("longitude", String.valueOf(markStartLat.longitude));
        NearbyCarsApi api = new NearbyCarsApi(map);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    List<NearbyCarsBean.NearbyCarsInfo> infoList = JsonUtils.fromJsons(bean.getData(), NearbyCarsBean.NearbyCarsInfo.class);
                    if (driverComingUtils == null) {
                        driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                    }
                    driverComingUtils.setNearbyCars(infoList);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Turns each delayed tick into a message so the handler's fragment check and debounce apply
     * every time. Stopping the loop therefore needs both removeCallbacks and removeMessages.
     */
    private Runnable nearbyRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = NEARBY_MESSAGE;
            mNearbyDriversHandler.sendMessage(message);
        }
    };

    /**
     * Routes SELECT_CITY picks to the booking pages, and only while takeTaxiFragment exists. Home
     * ("1") and company ("2") settings update both the now and appointment pages, with the from
     * flag passed through. A plain start pick without a mark sets the start on both pages and
     * updates startCityName. Anything else goes to the page currently shown in the pager (0 now, 1
     * appointment, 2 transfer).
     */
    private EventListener<CityEvent> cityListener = new EventListener<CityEvent>() {
        @Override
        public void onEvent(CityEvent event) {
            if (event.getType() == TakeTaxiEventType.SELECT_CITY && takeTaxiFragment != null) {
                if (event.isSettingHome()) {
                    if (takeTaxiFragment != null) {

                        if (event.isFromAddress()) {
                            takeTaxiFragment.appointmentFragment.setComAndHome("1", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), true);
                            takeTaxiFragment.nowFragment.setComAndHome("1", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), true);
                        } else {
                            takeTaxiFragment.nowFragment.setComAndHome("1", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), false);
                            takeTaxiFragment.appointmentFragment.setComAndHome("1", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), false);
                        }
                    }
                    return;
                } else if (event.isSettingCompany()) {
                    if (takeTaxiFragment != null) {

                        if (event.isFromAddress()) {
                            takeTaxiFragment.nowFragment.setComAndHome("2", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), true);
                            takeTaxiFragment.appointmentFragment.setComAndHome("2", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), true);
                        } else {
                            takeTaxiFragment.appointmentFragment.setComAndHome("2", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), false);
                            takeTaxiFragment.nowFragment.setComAndHome("2", event.getEndLongitude(), event.getEndLatitude(), event.getAddress(), false);
                        }
                    }
                    return;
                } else if (event.isFromAddress() && !event.isMark()) {
                    // Both pages must exist for the start to change; if either is missing the pick
                    // is dropped, because the return runs anyway.
                    if (takeTaxiFragment.nowFragment != null && takeTaxiFragment.appointmentFragment != null) {
                        takeTaxiFragment.nowFragment.setStartFrom(event.getCity(), event.getAddress(), event.getEndLongitude(), event.getEndLatitude());

                        takeTaxiFragment.appointmentFragment.setStartFrom(event.getCity(), event.getAddress(), event.getEndLongitude(), event.getEndLatitude());
                        startCityName = event.getCity();
                    }
                    return;
                }

                // The pager has one current item, so at most one of these three pages receives the
                // event.
                if (takeTaxiFragment.nowFragment != null && takeTaxiFragment.vp_content.getCurrentItem() == 0) {
                    takeTaxiFragment.nowFragment.onEvent(event);
                }
                if (takeTaxiFragment.appointmentFragment != null && takeTaxiFragment.vp_content.getCurrentItem() == 1) {
                    takeTaxiFragment.appointmentFragment.onEvent(event);
                }

                if (takeTaxiFragment.transferFragment != null && takeTaxiFragment.vp_content.getCurrentItem() == 2) {
                    takeTaxiFragment.transferFragment.onEvent(event);
                }
            }
        }
    };

    /**
     * Handles QUICK_CITY shortcuts. A from-address shortcut sets the start to company "2" or home
     * "1" on all three pages and records the city. A to-address shortcut sets the end only on the
     * page currently shown. Both branches are checked independently, so an event flagged both ways
     * sets the start and the end.
     */
    private EventListener eventListener = new EventListener<QuickEvent>() {
        @Override
        public void onEvent(QuickEvent event) {

            if (event.getType() == TakeTaxiEventType.QUICK_CITY && takeTaxiFragment != null) {
                if (event.isFromAddress() && takeTaxiFragment.nowFragment != null && takeTaxiFragment.appointmentFragment != null) {
                    if (event.isCompany()) {
                        takeTaxiFragment.nowFragment.quickFrom("2");
                        takeTaxiFragment.appointmentFragment.quickFrom("2");
                        takeTaxiFragment.transferFragment.quickFrom("2");
                    }
                    if (event.isHome()) {
                        takeTaxiFragment.appointmentFragment.quickFrom("1");
                        takeTaxiFragment.nowFragment.quickFrom("1");
                        takeTaxiFragment.transferFragment.quickFrom("1");
                    }
                    startCityName = event.getCity();
                }

                if (event.isToAdress()) {
                    if (event.isCompany() && takeTaxiFragment.nowFragment != null && takeTaxiFragment.appointmentFragment != null) {
                        if (takeTaxiFragment.vp_content.getCurrentItem() == 0) {
                            takeTaxiFragment.nowFragment.quickEnd("2");
                        } else if (takeTaxiFragment.vp_content.getCurrentItem() == 1) {
                            takeTaxiFragment.appointmentFragment.quickEnd("2");
                        } else if (takeTaxiFragment.vp_content.getCurrentItem() == 2) {
                            takeTaxiFragment.transferFragment.quickEnd("2");
                        }
                    }
                    if (event.isHome() && takeTaxiFragment.nowFragment != null && takeTaxiFragment.appointmentFragment != null) {
                        if (takeTaxiFragment.vp_content.getCurrentItem() == 0) {
                            takeTaxiFragment.nowFragment.quickEnd("1");
                        } else if (takeTaxiFragment.vp_content.getCurrentItem() == 1) {
                            takeTaxiFragment.appointmentFragment.quickEnd("1");
                        } else if (takeTaxiFragment.vp_content.getCurrentItem() == 2) {
                            takeTaxiFragment.transferFragment.quickEnd("1");
                        }
                    }

                }

            }


        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_local) {
            checkPermission();
        } else if (id == R.id.cv_person) {
            startNearbyHandler(false);
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("change_title", false);
            bundle2.putBoolean("show_title", false);
            bundle2.putString("url", Html5Url.TAKINGCAR_ORDERLIST);
            bundle2.putString("title_text", "个人订单");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/taxi", bundle2);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_fresh) {
            if (mOrderDetailsModel != null) {
                mOrderDetailsModel.getData(this, orderSing, true);
            }
        } else if (id == R.id.tv_open_gps) {
            checkGpsPermission();
        }
    }

    /**
     * 检测gps权限
     */
    private void checkGpsPermission(){
        // Without location permission, shows the rationale; once permission is granted it opens
        // the GPS prompt if location services are off. With permission it goes straight to the
        // system location settings screen.
        if (!AndPermission.hasPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            List<PermissionBusinessBean> listPermission = new ArrayList<>();
            PermissionBusinessBean permissionBusinessBean =
                    new PermissionBusinessBean(10002, "“销巴生活”需要您允许开启定位权限，向您展示附近门店信息及获取位置导航");
            listPermission.add(permissionBusinessBean);
            CommonPermissionTipsDialog  permissionTipsDialog = new CommonPermissionTipsDialog(activity, listPermission)
                    .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                                @Override
                                public void onHadPermission() {
                                    if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                        TakeTaxiServiceUtils.openCommonGpsOperation(activity, "GPS定位未开启，为了更好地提供出行服务，请开启GPS定位");
                                    }
                                }

                                @Override
                                public void onSetPermissionBack() {
                                }

                                @Override
                                public void onCancelSet() {
                                }
                            }, "android.permission.ACCESS_FINE_LOCATION");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            permissionTipsDialog.show();
        }else{
            Intent openGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            openGPS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openGPS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        startNearbyHandler(false);

        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(cancelOrderEventEventListener);
        EventManager.getInstance().unsubscribe(cityListener);
        EventManager.getInstance().unsubscribe(eventListener);
        EventManager.getInstance().unsubscribe(nearbyTimerStopEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        mLifeCycleResume = true;

        if (!isReceivedEvent) {
            startNearbyHandler(true);
        } else {
            startNearbyHandler(false);
        }
        if (TakeTaxiServiceUtils.isLocationDisable(activity)){
            relOpenGps.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mLifeCycleResume = false;
        startNearbyHandler(false);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This entry guarantees a non-null bundle on recreation, which onCreate takes as the
        // signal to finish instead of restoring.
        outState.putString("init", "init");
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onEvent(final TakeTaxiEvent event) {
        if (event.getType() == TakeTaxiEventType.STATUES_ACTIVITY) {
            isReceivedEvent = true;
            aMap.clear();
            switch (event.getEvent()) {

                // Code 0 refetches the order named in the event, and the model hands the result to
                // pushOnSuccess.
                case 0:
                    if (mOrderDetailsModel != null) {
                        mOrderDetailsModel.getData(this, event.getOrder(), false);
                    }
                    break;

                // Code 10 closes the sending activity and returns to booking, reusing the stored
                // fragment when there is one.
                case 10:
                    event.getActivity().finish();
                    if (takeTaxiFragment != null) {
                        takeTaxiFragment.setStatues();
                        showFragment(takeTaxiFragment);
                    } else {
                        takeTaxiFragment = TakeTaxiFragment.newInstance();
                        switchFragment(takeTaxiFragment);
                    }
                    addLocalMarker();
                    break;
                case 45:
                    // On the car-type page, code 45 returns early, leaving the map cleared without
                    // redrawing the local marker.
                    if (TAG != null && TAG.equals(CarTypeFragment.class.getSimpleName())) {
                        return;
                    }
                    addLocalMarker();
                    break;
                case 15:
                    // Code 15: cancel_status "2" goes straight to the cancel page. Otherwise fresh
                    // details are fetched, statuses 70 and 80 also go to the cancel page, and any
                    // other status flows into pushOnSuccess. The person and refresh icons are
                    // hidden on both paths.
                    OrderDetailsBean.DataBean dataBean = JsonUtils.fromJson(event.getOrder(), OrderDetailsBean.DataBean.class);
                    orderSing = dataBean.getTaxis_order_sn();
                    if ("2".equals(dataBean.getCancel_status())) {
                        startOrderDetailHandler(false);
                        switchFragment(CancelOrderFragment.newInstance(dataBean));
                    } else {
                        OrderDetailsModel.getData(this, dataBean.getTaxis_order_sn(), new OrderDetailsModel.CallBack() {
                            @Override
                            public void pushOnSuccess(OrderDetailsBean.DataBean dataBean) {
                                if (dataBean.getStatus() == 70 || dataBean.getStatus() == 80) {
                                    startOrderDetailHandler(false);
                                    switchFragment(CancelOrderFragment.newInstance(dataBean));
                                } else {
                                    TakeTaxiActivity.this.pushOnSuccess(dataBean);
                                }

                            }
                        });
                    }

                    ivPerson.setVisibility(View.GONE);
                    ivFresh.setVisibility(View.GONE);
                    break;
                case 35:

                    // Code 35 calls getIntegralApi with the parsed order number and finishes the
                    // sending activity only on success.
                    OrderDetailsModel.getIntegralApi(this, JsonUtils.fromJson(event.getOrder(), OrderDetailsBean.DataBean.class).getTaxis_order_sn(), new ResultCallBack() {
                        @Override
                        public void onSuccess() {
                            event.getActivity().finish();
                        }
                    });
                    break;
                case 2:
                    // Code 2 with no order in the event returns to booking with the local marker.
                    // With an order, it refetches the stored orderSing, not the event's order.
                    resetLimit();
                    if (TextUtils.isEmpty(event.getOrder())) {
                        if (takeTaxiFragment != null) {
                            takeTaxiFragment.setStatues();
                            showFragment(takeTaxiFragment);
                        } else {
                            switchFragment(TakeTaxiFragment.newInstance());

                        }
                        addLocalMarker();
                    } else {
                        if (mOrderDetailsModel != null) {
                            mOrderDetailsModel.getData(this, orderSing, false);
                        }
                    }
                    break;
                case 3:
                    resetLimit();
                    switchFragment(CancelOrderFragment.newInstance(event.getDataBean()));
                    break;
            }
        }

    }

    @Override
    public void pushOnSuccess(final OrderDetailsBean.DataBean dataBean) {

        if (dataBean != null) {
            if (mLastOrderStatus != dataBean.getStatus()) {
                aMap.clear();
                isDriverCall = false;
                isStartDriver = false;
            }
            Log.e("---status:", "---status:" + dataBean.getStatus());
            switch (dataBean.getStatus()) {

                case 10://司机呼叫中
                    orderSing = dataBean.getTaxis_order_sn();
                    needFreshOrder = true;
                    startDriverLocalHandler(false);
                    // On first entry into status 10 only: a breathing marker is added at the
                    // expected start after TakeTaxiUtils.timer(300), the order poll starts and the
                    // camera centres there at zoom 18.
                    if (mLastOrderStatus != 10) {
                        if (driverComingUtils == null) {
                            driverComingUtils = new DriverRouterUtils(aMap, BaseApplication.getApplication());
                        }
                        TakeTaxiUtils.timer(300, new TakeTaxiUtils.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                driverComingUtils.addBreatheMarker(new LatLng(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()));
                            }
                        });
                        startOrderDetailHandler(true);

                        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(new LatLng(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()), 18, 0, 0));
                        ((TakeTaxiActivity) activity).aMap.animateCamera(update);
                    }

                    break;
                case 15://指派司机中
                    orderSing = dataBean.getTaxis_order_sn();
                    needFreshOrder = true;
                    if (mLastOrderStatus != 15) {
                        if (driverStatuesAppointDriverFragment != null) {
                            driverStatuesAppointDriverFragment.setOrderDetailsBean(dataBean);
                            driverStatuesAppointDriverFragment.setData();
                            showFragment(driverStatuesAppointDriverFragment);
                        } else {
                            switchFragment(DriverStatuesAppointDriverFragment.newInstance(dataBean));
                        }


                    }
                    // Unlike the fragment swap, the route is redrawn through driverComplete with 3
                    // on every poll that reports this status.
                    driverComplete(new LatLonPoint(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()), new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude()), 3, null);
                    startDriverLocalHandler(true);
                    startNearbyHandler(false);
                    break;
                case 20://司机迎接乘客
                    orderSing = dataBean.getTaxis_order_sn();
                    needFreshOrder = true;
                    startLat = new LatLng(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude());
                    mEndLatLonPoint = new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude());
                    if (mLastOrderStatus != 20) {
                        if (driverStatuesComeDriverFragment != null) {
                            // The safety tip shows unless the last status is 0, which
                            // onBackPressed sets.
                            driverStatuesComeDriverFragment.setShowSafetyTip(mLastOrderStatus != 0);
                            driverStatuesComeDriverFragment.setOrderDetailsBean(dataBean);
                            showFragment(driverStatuesComeDriverFragment);
                        } else {
                            switchFragment(DriverStatuesComeDriverFragment.newInstance(dataBean));
                        }
                    }
                    isDriverCall = true;
                    startDriverLocalHandler(true);
                    startNearbyHandler(false);
                    break;
                case 25://司机等候乘客中
                    orderSing = dataBean.getTaxis_order_sn();
                    needFreshOrder = true;
                    if (mLastOrderStatus != 25) {
                        if (driverStatuesWaitFragment != null) {
                            driverStatuesWaitFragment.setOrderDetailsBean(dataBean);
                            driverStatuesWaitFragment.setData();
                            showFragment(driverStatuesWaitFragment);
                        } else {
                            switchFragment(DriverStatuesWaitFragment.newInstance(dataBean));
                        }

                        // The wait-time mark, based on updated_at, is added only when the order
                        // enters this status.
                        addWaitTimeMark(dataBean.getUpdated_at());
                    }
                    isDriverCall = false;
                    startDriverLocalHandler(true);
                    startNearbyHandler(false);
                    break;
                case 30://行程开始
                    orderSing = dataBean.getTaxis_order_sn();
                    // needFreshOrder false and isStartDriver true make the block after the switch
                    // stop the order poll. Coming from status 20 or 25 flags the bean to show the
                    // rules.
                    needFreshOrder = false;
                    startLat = new LatLng(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude());
                    mEndLatLonPoint = new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude());
                    isStartDriver = true;
                    isDriverCall = false;
                    if (mLastOrderStatus == 20 || mLastOrderStatus == 25) {
                        dataBean.setNeedShowYangGuangRules(true);
                    }
                    if (mLastOrderStatus != 30) {
                        if (driverStatuesStartDriverFragment != null) {
                            driverStatuesStartDriverFragment.setOrderDetailsBean(dataBean);
                            driverStatuesStartDriverFragment.setData();
                            showFragment(driverStatuesStartDriverFragment);
                        } else {
                            switchFragment(DriverStatuesStartDriverFragment.newInstance(dataBean));
                        }


                    }
                    startDriverLocalHandler(true);
                    startNearbyHandler(false);
                    break;
                case 40://行程结束
                    orderSing = dataBean.getTaxis_order_sn();
                    needFreshOrder = false;
                    // This fragment is refreshed on every poll, not only on entry; driverComplete
                    // runs with 2.
                    if (driverStatuesEndFragment != null) {
                        driverStatuesEndFragment.setOrderDetailsBean(dataBean);
                        driverStatuesEndFragment.setData();
                        showFragment(driverStatuesEndFragment);
                    } else {
                        switchFragment(DriverStatuesEndFragment.newInstance(dataBean));
                    }

                    driverComplete(new LatLonPoint(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()), new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude()), 2, null);
                    startDriverLocalHandler(false);
                    startNearbyHandler(false);
                    break;
                case 50://支付成功
                    // Clearing the order number means later poll ticks fetch nothing;
                    // driverComplete receives the bean here as well.
                    orderSing = "";
                    needFreshOrder = false;
                    if (driverPaySuccessFragment != null) {
                        driverPaySuccessFragment.setOrderDetailsBean(dataBean);
                        driverPaySuccessFragment.setData();
                        showFragment(driverPaySuccessFragment);
                    } else {
                        switchFragment(DriverPaySuccessFragment.newInstance(dataBean));
                    }

                    driverComplete(new LatLonPoint(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()), new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude()), 1, dataBean);
                    startDriverLocalHandler(false);
                    startNearbyHandler(false);
                    break;
                case 60:
                    // Cancel money 0 and cancel status "-1" are written into the bean before the
                    // cancel page is built. The start and end marks and the zoom are redrawn after
                    // timer(200), but only if driverComingUtils already exists.
                    dataBean.setCancel_money(0);
                    dataBean.setCancel_status("-1");
                    switchFragment(CancelOrderFragment.newInstance(dataBean));
                    orderSing = "";
                    needFreshOrder = false;
                    if (driverComingUtils != null) {
                        TakeTaxiUtils.timer(200, new TakeTaxiUtils.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                driverComingUtils.setStartMark(new LatLng(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()));
                                driverComingUtils.setEndMark(new LatLng(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude()));
                                driverComingUtils.zoom(new LatLonPoint(dataBean.getExpect_start_latitude(), dataBean.getExpect_start_longitude()), new LatLonPoint(dataBean.getExpect_end_latitude(), dataBean.getExpect_end_longitude()));
                            }
                        });
                    }
                    startNearbyHandler(false);
                    startDriverLocalHandler(false);
                    break;
                case 70:
                    // If the call page is showing, it is told to cancel. Otherwise the cancel page
                    // shows only when is_read is "-1".
                    if (TAG != null && TAG.equals(DriverCallFragment.class.getSimpleName())) {
                        if (driverCallFragment != null) {
                            driverCallFragment.cancel();
                        }
                    } else {
                        if (dataBean.getIs_read().equals("-1")) {
                            switchFragment(CancelOrderFragment.newInstance(dataBean));
                        }
                    }

                    orderSing = "";
                    needFreshOrder = false;
                    startDriverLocalHandler(false);
                    startNearbyHandler(false);
                    break;

                case 80:
                    switchFragment(CancelOrderFragment.newInstance(dataBean));
                    orderSing = "";
                    needFreshOrder = false;
                    startDriverLocalHandler(false);
                    startNearbyHandler(false);
                    break;
                case 90://行程结束超时免计价
                    switchFragment(DriverStatuesFreeOfChargeFragment.newInstance(dataBean));
                    orderSing = "";
                    needFreshOrder = false;
                    startDriverLocalHandler(false);
                    startNearbyHandler(false);
                    break;
            }


            // Runs after the switch so every case compares against the old mLastOrderStatus;
            // updating it earlier would make each first-entry check false. For example, going from
            // 20 to 30 sets isStartDriver, so the poll stops and mLastOrderStatus becomes 30.
            if (mLastOrderStatus != dataBean.getStatus()) {
                if (!isStartDriver && needFreshOrder) {
                    startOrderDetailHandler(true);
                } else {
                    startOrderDetailHandler(false);
                }
                mLastOrderStatus = dataBean.getStatus();
            }

        }

    }


    @Override
    public void onBackPressed() {
        if (payLimit && takeTaxiFragment != null) {
            takeTaxiFragment.setData();
        }
        isDriverCall = false;
        isStartDriver = false;
        aMap.clear();
        mLastOrderStatus = 0;
        startDriverLocalHandler(false);
        // The force variant is used because the booking fragment is switched in only after this
        // call, so the fragment-checking variant would not schedule a tick.
        startNearbyHandlerForce();
        startOrderDetailHandler(false);
        if (cancelOrderFragment != null && takeTaxiFragment == null) {
            takeTaxiFragment = TakeTaxiFragment.newInstance();
            switchFragment(takeTaxiFragment);
        } else if (driverCallFragment != null && takeTaxiFragment == null) {
            super.onBackPressed();
        } else if (TAG == null) {
            super.onBackPressed();
        } else if (!TAG.equals(TakeTaxiFragment.class.getSimpleName())) {
            if (TAG.equals(DriverFragment.class.getSimpleName())) {
                if (carTypeFragment != null) {
                    switchFragment(carTypeFragment);
                } else {
                    if (takeTaxiFragment != null) {
                        takeTaxiFragment.setStatues();
                        showFragment(takeTaxiFragment);
                    } else {
                        takeTaxiFragment = TakeTaxiFragment.newInstance();
                        switchFragment(takeTaxiFragment);

                    }
                    addLocalMarker();
                }

            } else {
                if (takeTaxiFragment != null) {
                    takeTaxiFragment.setStatues();
                    showFragment(takeTaxiFragment);
                } else {
                    takeTaxiFragment = TakeTaxiFragment.newInstance();
                    switchFragment(takeTaxiFragment);

                }
                addLocalMarker();
            }
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Every call cancels the pending tick and clears the drawn nearby cars. With true it also
     * clears isReceivedEvent and schedules a tick in 500 ms, but only while a booking fragment is
     * current, so false simply stops the loop.
     */
    public void startNearbyHandler(boolean isStart) {
        if (mNearbyDriversHandler != null) {
            mNearbyDriversHandler.removeCallbacks(nearbyRunnable);
            mNearbyDriversHandler.removeMessages(NEARBY_MESSAGE);
            if (driverComingUtils != null) {
                driverComingUtils.clearNearbyCars();
            }
            if (isStart) {
                isReceivedEvent = false;
            }

            if (isStart && (mCurrentFragment instanceof TakeTaxiFragment || mCurrentFragment instanceof AppointmentFragment)) {

                mNearbyDriversHandler.postDelayed(nearbyRunnable, 500);
            }

        }
    }

    /**
     * Same reset, but it always schedules a tick; the handler's own fragment check still decides
     * whether that tick queries and keeps the loop going.
     */
    public void startNearbyHandlerForce() {
        if (mNearbyDriversHandler != null) {
            mNearbyDriversHandler.removeCallbacks(nearbyRunnable);
            mNearbyDriversHandler.removeMessages(NEARBY_MESSAGE);
            if (driverComingUtils != null) {
                driverComingUtils.clearNearbyCars();
            }
            isReceivedEvent = false;
            mNearbyDriversHandler.postDelayed(nearbyRunnable, 500);
        }
    }

    /**
     * Face verification: fetches a token, shows a wait shade and runs RPVerify.startByNative. When
     * it finishes, checkFaceForm sends the token to FaceVerifyApi whatever result the SDK reports.
     * A null token bean ends the flow with nothing shown. Error code 247908 opens the limit
     * dialog, which finishes the activity; other errors open the retry dialog.
     */
    public void LivingCertification() {

        CheckTokenApi api = new CheckTokenApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final CheckTokenBean checkTokenBean = JsonUtils.fromJson(bean.getData(), CheckTokenBean.class);
                if (checkTokenBean != null) {
                    final String token = checkTokenBean.getToken();
                    activity.showShadowWait("");
                    RPVerify.startByNative(activity, token, new RPEventListener() {
                        @Override
                        public void onFinish(RPResult auditResult, String code, String reason) {
                            checkFaceForm(token);
                        }
                    });

                }


            }

            @Override
            public void onError(ApiException error) {
                if (error.getCode() == 247908) {
                    showFaceVerifyToLimitDialog();
                } else {
                    showFaceVerifyFailedDialog(error.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Both outcomes close the wait shade first. Success shows a toast, and errors use the same
     * 247908 split as LivingCertification.
     */
    public void checkFaceForm(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        FaceVerifyApi api = new FaceVerifyApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                activity.closeWait();
                showToast("认证成功");
            }

            @Override
            public void onError(ApiException error) {
                activity.closeWait();
                if (error.getCode() == 247908) {
                    showFaceVerifyToLimitDialog();
                } else {
                    showFaceVerifyFailedDialog(error.getDisplayMessage());
                }
            }
        });
    }

    /**
     * The content replaces the layout's default text only when it is non-empty. Confirm dismisses
     * the dialog and starts LivingCertification again, so repeated failures keep offering a retry
     * until the user cancels or the limit code arrives.
     */
    public void showFaceVerifyFailedDialog(String content) {

        Window window = DialogFactory.getInstance().createDialog(R.layout.take_taxi_dialog_verify_failed, activity, false);
        TextView tv_content = window.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content) && tv_content != null) {
            tv_content.setText(content);
        }
        window.findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
                LivingCertification();
            }
        });
        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Its only button dismisses the dialog and finishes the activity.
     */
    public void showFaceVerifyToLimitDialog() {
        Window window = DialogFactory.getInstance().createDialog(R.layout.take_taxi_dialog_verify_to_limit, activity, false);
        window.findViewById(R.id.tv_i_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            switch (requestCode) {
                case 6:
                    if (takeTaxiFragment != null && takeTaxiFragment.transferFragment != null) {
                        takeTaxiFragment.transferFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }

        }
    }


}
