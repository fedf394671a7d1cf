/*
 * Runs the shared power-bank home screen: an AMap map whose blue dot comes from a location client,
 * purple and store markers on the map, and a banner that reflects the user's current order. The
 * first good fix animates the camera. Each finished camera move asks the presenter for stores near
 * the new centre. onMapInfoSuccess then draws one marker per store, titled with its list index so
 * onMarkerClick can find the matching bean. Order state arrives in onOrderSuccess, requested from
 * onResume or from a CommonEvent; showEventOrder stops onResume from starting a second fetch while
 * an event-driven one is pending. Taps open other screens through router URIs, some behind
 * location or camera permission checks.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeLatLngBean;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeOrderInfoBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreBean;
import com.garbezo.xiaoba.life.sharedpower.contract.MainContract;
import com.garbezo.xiaoba.life.sharedpower.popup.StoreMarkerInfoPopup;
import com.garbezo.xiaoba.life.sharedpower.presenter.MainPresenter;
import com.garbezo.xiaoba.life.sharedpower.toolkit.MySharedCommonUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 共享充电宝首页
 */
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter>
        implements AMap.OnMarkerClickListener, EventListener<CommonEvent>, MainContract.View {
    /**
     * Request code for the map search screen; onActivityResult reads search_lat and search_lng
     * back only when this code arrives with RESULT_OK.
     */
    public static final int REQUEST_CODE_SEARCH_RESULT = 1001;
    private LinearLayout llHeader;
    private ImageView ivCooperationHeader;
    private View viewUnderway, viewOrderOther;
    private TextView tvTitle;
    private TextView tvDesc, tvUsingTime;
    private TextView tvOtherTitle, tvOtherDesc, tvOtherHint;
    private GifImageView gifPoster;
    /**
     * Taken from gifPoster in giftStart and kept so giftStop can halt the animation in onDestroy.
     */
    private GifDrawable gifDrawable;
    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Set by the LocationSource in activate and cleared in deactivate; each successful fix is
     * passed to it so the map draws the location dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so it exists only while
     * the map's location layer is active; checkRefreshLocation restarts it only when it is
     * non-null.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    private RelativeLayout relOpenGps;
    /**
     * Overwritten with the city of every successful fix.
     */
    private String startCityName;
    /**
     * Both start coordinates follow the camera target after every finished move; markStartLat is
     * also set from a search result, startLat from the first fix or the fallback position.
     */
    public LatLng markStartLat;
    public LatLng startLat;
    /**
     * True until the first successful fix moves the camera; initLocationLing and
     * checkRefreshLocation set it back to true so the next fix recenters again.
     */
    private boolean isFirstLocal = true;
    /**
     * Lets only the first finished camera move on the successful-location path place the purple
     * marker; checkRefreshLocation resets it.
     */
    private boolean isFirstMove = true;
    /**
     * Makes the no-GPS fallback marker appear only on the first failed fix; it is never set back
     * to true.
     */
    private boolean isFirstLocalFailed = true;
    /**
     * True from a failed fix until the next successful one. While true, camera moves still fetch
     * stores but return before the marker step.
     */
    private boolean isLocalFailed = false;
    /**
     * Last successful fix, starting from these defaults. The first failed fix falls back to them,
     * and they are sent to the order, store and nearby screens, so those screens get the defaults
     * if no fix has arrived yet.
     */
    private double myLat = 30.25727;
    private double myLng = 120.20523;
    /**
     * The single purple marker; each method that places it removes the previous one first, so at
     * most one exists.
     */
    public Marker rockerMarker;
    /**
     * True for statuses 20, 40 and 50; while true, the scan buttons show a toast instead of
     * opening the scanner.
     */
    private boolean showOrdering = false;
    private boolean showEventOrder = false;
    /**
     * Set true in onResume and false in onStop; at the check in onResume it has just been set
     * true, so that fetch depends on showEventOrder alone.
     */
    private boolean isForeground = false;
    /**
     * Empty string when no login info was found; it is still sent to the presenter and the
     * nearby-stores screen.
     */
    private String memberId;
    /**
     * Stores from the latest map-info response; every store marker's title is an index into this
     * list.
     */
    private List<HomeLatLngBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Filled only by setMockNearbyPosition, which appends without clearing.
     */
    private List<NearbyStoreBean.NearbyStoresInfo> nearbyStoreBeanList = new ArrayList<>();
    /**
     * Markers currently drawn for stores. clearNearbyStores removes each one from the map without
     * emptying the list, and onMapInfoSuccess replaces the list with a new one.
     */
    private List<Marker> mNearbyCarsList;

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_index;
    }

    @Override
    protected void onCreateViewBefore() {
        // Router injection runs before any view exists; the window background colour shows behind
        // the layout while it inflates.
        UIRouterUtils.autowire(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF3F6FD));
    }

    @Override
    public void onEvent(CommonEvent event) {
        // SHARED_POWER_ORDER_REFRESH marks that an order fetch is already underway. onResume skips
        // its own fetch until onOrderSuccess or onMapInfoFail clears showEventOrder.
        if (null != event) {
            // Only SHARED_POWER_ORDER_REFRESH is handled; other event types leave all state
            // unchanged.
            switch (event.getType()) {
                case EventType.SHARED_POWER_ORDER_REFRESH:
                    showEventOrder = true;
                    mPresenter.getOrderStatus();
                    break;
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMapView = (TextureMapView) findViewById(R.id.map_viewer_container);
        // The map view must get onCreate with the saved state before getMap is called.
        // initLocationLing and initListener both use aMap, so they run after it is set.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initFindView();
        initLocationLing();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the map's own state so mMapView.onCreate in initView can restore it.
        mMapView.onSaveInstanceState(outState);
    }

    private void initFindView() {
        llHeader = findViewById(R.id.ll_main_header);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        relOpenGps = findViewById(R.id.rel_open_gps);
        ivCooperationHeader = findViewById(R.id.iv_main_cooperation_into);
        viewUnderway = findViewById(R.id.include_order_underway);
        viewOrderOther = findViewById(R.id.include_order_other);
        tvTitle = viewUnderway.findViewById(R.id.tv_order_title);
        tvDesc = viewUnderway.findViewById(R.id.tv_order_desc);
        tvUsingTime = viewUnderway.findViewById(R.id.tv_order_time);
        tvOtherTitle = viewOrderOther.findViewById(R.id.tv_order_other_title);
        tvOtherDesc = viewOrderOther.findViewById(R.id.tv_order_other_desc);
        tvOtherHint = viewOrderOther.findViewById(R.id.tv_pay_hint);
        gifPoster = findViewById(R.id.gif_cooperation_into);
        // Starting state: the GIF poster is shown, while the static cooperation header and the GPS
        // banner stay hidden until onOrderSuccess decides which to show.
        gifPoster.setVisibility(View.VISIBLE);
        ivCooperationHeader.setVisibility(View.GONE);
        relOpenGps.setVisibility(View.GONE);
        // Without user info or its infos, memberId becomes empty and a login toast is shown; the
        // screen still loads.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null && userInfoBean.getInfos() != null) {
            memberId = String.valueOf(userInfoBean.getInfos().getMember_id());
        } else {
            memberId = "";
            showToast("未获取登录信息，请先登录");
        }
    }

    private void initLocationLing() {
        // Clears everything drawn on the map and re-arms isFirstLocal so the next fix recenters
        // the camera.
        aMap.clear();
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
                // Fires after every pan, zoom or animation, including the ones this class starts,
                // so each camera move ends in a store request for the new centre.
                markStartLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                startLat = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                double latitude = cameraPosition.target.latitude;
                double longitude = cameraPosition.target.longitude;
                // After a failed fix, stores are still fetched for the centre, but the early
                // return skips the isFirstMove marker step, which then runs on the first move
                // after a successful fix.
                if (isLocalFailed) {
                    if (latitude > 0 && longitude > 0) {
                        mPresenter.getMapInfo(String.valueOf(longitude), String.valueOf(latitude), memberId);
                    }

                    return;
                }
                // Only strictly positive coordinates are sent. A target of (30.24, 120.21) is
                // requested; (0, 0), or any negative latitude or longitude, sends nothing.
                if (latitude > 0 && longitude > 0) {
                    mPresenter.getMapInfo(String.valueOf(longitude), String.valueOf(latitude), memberId);
                }

                // addMarkersToMap animates the camera again, which ends in another call here;
                // isFirstMove is already false by then, so no loop forms.
                if (isFirstMove) {
                    isFirstMove = false;
                    addMarkersToMap(markStartLat);
                }
            }
        });
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
                // The listener and option are built only together with the client, so each
                // activate after a deactivate rebuilds all three.
                if (mLocationClient == null) {//如果AMapLocationClient是null的话或exit()后再次进入该页面，则需要重新初始化AMapLocationClient
                    mLocationClient = new AMapLocationClient(getApplication());
                    mLocationOption = new AMapLocationClientOption();
                    // 设置定位监听
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // A fix counts only when it is non-null with error code 0; anything
                            // else takes the failure branch.
                            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                                startCityName = aMapLocation.getCity();
                                myLat = aMapLocation.getLatitude();
                                myLng = aMapLocation.getLongitude();
                                // Every successful fix overwrites these two preference entries,
                                // stored as decimal strings.
                                SPUtils.getInstance().put("city_longitude", String.valueOf(myLng));
                                SPUtils.getInstance().put("city_latitude", String.valueOf(myLat));
                                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                                // The first good fix animates to zoom 18 on the user; the finished
                                // animation reaches onCameraChangeFinish, which fetches stores and
                                // places the purple marker.
                                if (isFirstLocal) {
                                    startLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                    isFirstLocal = false;
                                    CameraPosition cameraPosition = new CameraPosition(startLat, 18, 0, 0);
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                                    aMap.animateCamera(cameraUpdate);
                                }

                                if (isLocalFailed) {
                                    isLocalFailed = false;
                                }
                            } else {
                                // On the first failure, startLat falls back to myLat and myLng
                                // (the defaults, or the last fix) and the marker is placed at the
                                // wider zoom 10; later failures only keep isLocalFailed set.
                                isLocalFailed = true;
                                if (isFirstLocalFailed) {
                                    startLat = new LatLng(myLat, myLng);
                                    isFirstLocalFailed = false;
                                    addMarkersToMapNoGps(startLat);
                                }
                            }
                        }
                    });
                    // 设置为高精度定位模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // 设置定位参数
                    mLocationOption.setInterval(1500);
                    mLocationClient.setLocationOption(mLocationOption);
                    // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
                    // 注意设置合适的定位时间的间隔，并且在合适时间调用stopLocation()方法来取消定位请求
                    // 在定位结束后，在合适的生命周期调用onDestroy()方法
                    mLocationClient.startLocation();//启动定位
                }
            }

            @Override
            public void deactivate() {
                // Stops and destroys the client and drops it and the listener, so the next
                // activate starts from scratch.
                mListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
            }
        });
        MyLocationStyle locationStyle = new MyLocationStyle();
        //设置定位蓝点的icon样式
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shared_power_map_navigation_icon));
        locationStyle.myLocationIcon(bitmapDescriptor);
        // Zero alpha on both stroke and fill hides the accuracy circle, leaving only the custom
        // icon.
        locationStyle.strokeColor(Color.argb(0, 255, 255, 255));
        locationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图缩放控件是否显示
        aMap.getUiSettings().setLogoBottomMargin(60);//默认logo放在左下角，可以设置位置
        // Starts the poster GIF once the map setup is done.
        giftStart();
    }

    @Override
    public void onMapInfoSuccess(HomeLatLngBean bean) {
        // Old store markers are removed before the new list is drawn. If the response has no list,
        // the map is left without store markers and listBeanList stays empty.
        listBeanList.clear();
        clearNearbyStores();
        if (bean.getList() != null) {
            listBeanList = bean.getList();
            mNearbyCarsList = new ArrayList<>();
            setMarkeToBubble(false, 0);
        }
    }

    /**
     * Draws one marker per store in listBeanList and titles it with its index as a string. When
     * isBubble is true, only the entry at position uses the zoom icon: position 2 with four stores
     * gives titles "0" to "3", with "2" enlarged. Latitude and longitude are parsed from strings,
     * so a non-numeric value throws NumberFormatException.
     */
    private void setMarkeToBubble(boolean isBubble, int position) {
        if (isBubble) {
            for (int i = 0; i < listBeanList.size(); i++) {
                if (i == position) {
                    HomeLatLngBean.ListBean listBean = listBeanList.get(i);
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(listBean.getLatitude()), Double.parseDouble(listBean.getLongitude())))
                            .zIndex(-10.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_ic_main_map_mark_zoom)));
                    // The title is the only link back to the bean; onMarkerClick parses it with
                    // Integer.valueOf.
                    marker.setTitle("" + i);
                    mNearbyCarsList.add(marker);
                } else {
                    HomeLatLngBean.ListBean listBean = listBeanList.get(i);
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(listBean.getLatitude()), Double.parseDouble(listBean.getLongitude())))
                            .zIndex(-10.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_ic_main_map_mark)));
                    marker.setTitle("" + i);
                    mNearbyCarsList.add(marker);
                }
            }
        } else {
            for (int i = 0; i < listBeanList.size(); i++) {
                HomeLatLngBean.ListBean listBean = listBeanList.get(i);
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(listBean.getLatitude()), Double.parseDouble(listBean.getLongitude())))
                        .zIndex(-10.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_ic_main_map_mark)));
                marker.setTitle("" + i);
                mNearbyCarsList.add(marker);
            }
        }
    }

    @Override
    public void onOrderSuccess(final HomeOrderInfoBean bean) {
        // Any order reply ends the pending event fetch, so the next onResume may fetch again.
        showEventOrder = false;
        switch (bean.getStatus()) {
            // Status 10 and unknown statuses are handled the same way: the GPS banner appears when
            // location is off, otherwise the cooperation header, and both order panels are hidden.
            case 10://显示开启GPS或合作引导
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    relOpenGps.setVisibility(View.VISIBLE);
                    ivCooperationHeader.setVisibility(View.GONE);
                } else {
                    relOpenGps.setVisibility(View.GONE);
                    ivCooperationHeader.setVisibility(View.VISIBLE);
                }
                showOrdering = false;
                viewUnderway.setVisibility(View.GONE);
                viewOrderOther.setVisibility(View.GONE);
                break;
            case 20://进行中
                showOrdering = true;
                ivCooperationHeader.setVisibility(View.GONE);
                viewUnderway.setVisibility(View.VISIBLE);
                viewOrderOther.setVisibility(View.GONE);
                // Empty server text falls back to the built-in wording; the same pattern is used
                // for every status.
                tvTitle.setText(TextUtils.isEmpty(bean.getStatusDsc()) ? "您有进行中的订单" : bean.getStatusDsc());
                tvDesc.setText(TextUtils.isEmpty(bean.getResonDes()) ? "一个账号限借一个充电宝哦~" : bean.getResonDes());
                MySharedCommonUtils.setLendTimeOther(bean.getUsing_time(), tvUsingTime, false, 24,
                        "已使用：", "");
                // A new listener is set on every update, so a tap uses the latest bean's order
                // number and the coordinates as they are at tap time.
                viewUnderway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundleUrl = new Bundle();
                        mBundleUrl.putString("ordersn", bean.getOrdersn());
                        mBundleUrl.putString("latitude", String.valueOf(myLat));
                        mBundleUrl.putString("longitude", String.valueOf(myLng));
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/lend", mBundleUrl);
                    }
                });
                break;
            case 40://申诉中
                showOrdering = true;
                ivCooperationHeader.setVisibility(View.GONE);
                viewUnderway.setVisibility(View.GONE);
                viewOrderOther.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hint's space in the layout; status 50 makes it visible with
                // its pay label.
                tvOtherHint.setVisibility(View.INVISIBLE);
                tvOtherTitle.setText(TextUtils.isEmpty(bean.getStatusDsc()) ? "您有申诉中的订单" : bean.getStatusDsc());
                tvOtherDesc.setText(TextUtils.isEmpty(bean.getResonDes()) ? "请耐心等待申诉结果" : bean.getResonDes());
                viewOrderOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty order number shows a toast instead of opening order details.
                        if (!TextUtils.isEmpty(bean.getOrdersn())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ordersn", bean.getOrdersn());
                            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
                        } else {
                            showToast("抱歉，检测到无效订单");
                        }
                    }
                });
                break;
            case 50://待支付
                showOrdering = true;
                ivCooperationHeader.setVisibility(View.GONE);
                viewUnderway.setVisibility(View.GONE);
                viewOrderOther.setVisibility(View.VISIBLE);
                tvOtherHint.setVisibility(View.VISIBLE);
                tvOtherTitle.setText(TextUtils.isEmpty(bean.getStatusDsc()) ? "您有待支付订单" : bean.getStatusDsc());
                tvOtherDesc.setText(TextUtils.isEmpty(bean.getResonDes()) ? "请尽快去支付" : bean.getResonDes());
                tvOtherHint.setText("去支付");
                viewOrderOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.getOrdersn())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ordersn", bean.getOrdersn());
                            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
                        } else {
                            showToast("抱歉，检测到无效订单");
                        }
                    }
                });
                break;
            default:
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    relOpenGps.setVisibility(View.VISIBLE);
                    ivCooperationHeader.setVisibility(View.GONE);
                } else {
                    relOpenGps.setVisibility(View.GONE);
                    ivCooperationHeader.setVisibility(View.VISIBLE);
                }
                showOrdering = false;
                viewUnderway.setVisibility(View.GONE);
                viewOrderOther.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onMapInfoFail(String msg) {
        // Only clears the pending-event flag; markers from the last success stay on the map.
        showEventOrder = false;
    }

    /**
     * Draws markers at fixed coordinates. It sets no titles, so onMarkerClick ignores these
     * markers, and it replaces mNearbyCarsList without removing markers drawn before.
     */
    private void setMockNearbyPosition() {
        // 模拟返回数据
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.241552, 120.210093));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.241156, 120.210193));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.241855, 120.210393));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.241362, 120.210595));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.241657, 120.210893));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.242752, 120.210999));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.242452, 120.210199));
        nearbyStoreBeanList.add(new NearbyStoreBean.NearbyStoresInfo("", 30.242252, 120.210199));

        if (nearbyStoreBeanList != null) {
            mNearbyCarsList = new ArrayList<>();
            for (int i = 0; i < nearbyStoreBeanList.size(); i++) {
                NearbyStoreBean.NearbyStoresInfo userStoresInfo = nearbyStoreBeanList.get(i);
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(userStoresInfo.getLatitude(), userStoresInfo.getLongitude()))
                        .zIndex(-10.0f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_ic_main_map_mark)));
                mNearbyCarsList.add(marker);
            }
        }
    }

    /**
     * Removes every tracked store marker from the map; the list keeps the removed objects until it
     * is replaced.
     */
    public void clearNearbyStores() {
        if (mNearbyCarsList != null && mNearbyCarsList.size() > 0) {
            for (int i = 0; i < mNearbyCarsList.size(); i++) {
                mNearbyCarsList.get(i).remove();
            }
        }
    }

    /**
     * 往地图上添加mark。
     */
    public void addMarkersToMap(LatLng latLng) {
        // A null latLng falls back to the current camera target. The marker is pinned by pixels
        // half-way across the screen and 50 px above its middle: a 1080x1920 screen gives (540,
        // 910), so the marker stays put while the map pans under it.
        if (rockerMarker != null) {
            rockerMarker.remove();
        }
        if (latLng == null) {
            latLng = aMap.getCameraPosition().target;
        }
        Point screenPosition = new Point(AppUiUtils.getScreenWidth(this) / 2, AppUiUtils.getScreenHeight(this) / 2 - 50);

        rockerMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_purple_marker))
                .draggable(true));
        rockerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Zooms to 18 on the point and turns off rotation gestures.
        CameraPosition cameraPosition = new CameraPosition(latLng, 18, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.animateCamera(cameraUpdate);
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
    }

    /**
     * Used for search results. The marker keeps its geographic position, is not pinned to the
     * screen, and gets a scale-from-zero animation. moveCamera jumps without animating but still
     * ends in onCameraChangeFinish, which requests stores for the new centre.
     */
    private void showTargetLocation(LatLng pisition) {
        if (rockerMarker != null) {
            rockerMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(pisition);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_purple_marker));
        rockerMarker = aMap.addMarker(markerOptions);
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
        rockerMarker.setAnimation(animation);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//地图类型设置为普通模式
        rockerMarker.setInfoWindowEnable(true);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(pisition));
    }

    /**
     * 往地图上添加mark。
     */
    public void addMarkersToMapNoGps(LatLng latLng) {
        // Same marker as addMarkersToMap but not pinned to the screen and at zoom 10, which gives
        // a wider view when no fix is available.
        if (rockerMarker != null) {
            rockerMarker.remove();
        }
        if (latLng == null) {
            latLng = aMap.getCameraPosition().target;
        }
        Point screenPosition = new Point(AppUiUtils.getScreenWidth(this) / 2, AppUiUtils.getScreenHeight(this) / 2 - 50);

        rockerMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_purple_marker))
                .draggable(true));
        CameraPosition cameraPosition = new CameraPosition(latLng, 10, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.animateCamera(cameraUpdate);
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Subscribes for order-refresh events; onDestroy unsubscribes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        aMap.setOnMarkerClickListener(this);
        // All these ids go to onClick below; any view not listed here never reaches it.
        addClickListener(R.id.iv_back, R.id.ll_main_nearby_store, R.id.ll_main_center, R.id.ll_function_refresh,
                R.id.ll_function_search, R.id.ll_function_service,
                R.id.ll_scan_power, R.id.iv_scan_power, R.id.tv_scan_power,
                R.id.tv_open_gps, R.id.iv_main_cooperation_into, R.id.gif_cooperation_into);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Rapid repeat taps are dropped after super.onClick, before any routing.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (viewId == R.id.iv_back) {
            finish();
            return;
        }
        if (viewId == R.id.tv_open_gps) {
            checkGpsPermission();
            return;
        }
        if (viewId == R.id.ll_main_nearby_store) {
            checkNearbyPermission1();
            return;
        }

        if (viewId == R.id.ll_main_center) {
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/personal/center");
            return;
        }
        // The three scan views share one action, which is blocked while an order is in progress.
        if (viewId == R.id.ll_scan_power || viewId == R.id.iv_scan_power || viewId == R.id.tv_scan_power) {
            if (showOrdering) {
                showToast("您有一笔订单正在进行中");
                return;
            }

            checkCameraPermission();
            return;
        }
        if (viewId == R.id.ll_function_refresh) {
            checkRefreshLocation();
            return;
        }
        if (viewId == R.id.ll_function_service) {
            Bundle bundle = new Bundle();
            // These values are passed to the call-centre screen unchanged.
            bundle.putInt("id", 57);
            bundle.putInt("mType", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            return;
        }
        if (viewId == R.id.ll_function_search) {
            // Results come back through onActivityResult under REQUEST_CODE_SEARCH_RESULT.
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/search", null, REQUEST_CODE_SEARCH_RESULT);
            return;
        }
        if (viewId == R.id.iv_main_cooperation_into || viewId == R.id.gif_cooperation_into) {
            Bundle mBundleUrl = new Bundle();
            // The target page is built by appending a fixed path and query to the configured base
            // URL.
            mBundleUrl.putString("url", BaseUrlType.getSharedPowerSubmitUrl() + "league?channel=3");
            mBundleUrl.putBoolean("change_title", true);
            mBundleUrl.putBoolean("show_title", false);
            mBundleUrl.putInt("progress_color", 0xFFFFFF);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", mBundleUrl);
        }
    }

    /**
     * Without fine-location permission, a tips dialog comes first. Confirming it asks for the
     * permission, and once granted the GPS prompt appears only if location services are off. With
     * permission already held, the system location settings open directly, whether or not GPS is
     * on.
     */
    private void checkGpsPermission() {
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "\u201C销巴生活\u201D需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                //打开系统的GPS开启操作
                                TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
                            }
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK starts the settings screen as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only store markers carry an index title; the purple marker has no title, so
        // TextUtils.isEmpty filters it out. Returning true in every case consumes the click, so
        // AMap's default marker handling never runs.
        String index = marker.getTitle();
        if (!TextUtils.isEmpty(index) && listBeanList != null) {
            clearNearbyStores();
            // Redraws every store marker with the tapped one enlarged, then opens the info popup
            // for the same bean.
            setMarkeToBubble(true, Integer.valueOf(index));
            new StoreMarkerInfoPopup(activity, true, listBeanList.get(Integer.valueOf(index)), new StoreMarkerInfoPopup.onNavigationClick() {
                @Override
                public void onMapNavigation(int navigationType) {
                    HomeLatLngBean.ListBean listBean = listBeanList.get(Integer.valueOf(index));
                    Bundle bundle = new Bundle();
                    // Type 1 opens navigation to the store, type 2 restores the normal markers,
                    // and any other type opens store details with the user's last fix.
                    if (navigationType == 1) {
                        bundle.putDouble("longitude", Double.parseDouble(listBean.getLongitude()));
                        bundle.putDouble("latitude", Double.parseDouble(listBean.getLatitude()));
                        bundle.putString("store_address", listBean.getAddress());
                        bundle.putString("store_title", listBean.getStore_shop_name());
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/navigation", bundle);
                    } else if (navigationType == 2) {
                        clearNearbyStores();
                        setMarkeToBubble(false, 0);
                    } else {
                        bundle.putString("store_number", listBean.getStore_number());
                        bundle.putDouble("longitude", myLng);
                        bundle.putDouble("latitude", myLat);
                        bundle.putString("id", listBean.getId());
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores/details", bundle);
                    }
                }
            }).showAtBottom();
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early for every request code.
        if (null == data) {
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH_RESULT && resultCode == RESULT_OK) {
            // Missing extras default to 0.0. Stores are still requested for "0.0", "0.0" and the
            // marker goes to (0, 0), while the camera-move request that follows skips those
            // coordinates.
            double searchLat = data.getDoubleExtra("search_lat", 0.0);
            double searchLng = data.getDoubleExtra("search_lng", 0.0);
            mPresenter.getMapInfo(String.valueOf(searchLng), String.valueOf(searchLat), memberId);
            markStartLat = new LatLng(searchLat, searchLng);
            showTargetLocation(markStartLat);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the map is torn down, so a late refresh event cannot reach a
        // destroyed map.
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        giftStop();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its resume call to keep rendering. An order fetch runs on every
        // resume unless an event-driven fetch is still pending.
        mMapView.onResume();
        isForeground = true;
        if (!showEventOrder && isForeground) {
            mPresenter.getOrderStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering; location updates continue until the location source is
        // deactivated.
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * The cast assumes the resource decodes to a GifDrawable in GifImageView; a resource that is
     * not a GIF would throw ClassCastException.
     */
    protected void giftStart() {
        gifPoster.setImageResource(R.mipmap.shared_power_main_cooperation_icon_into);
        gifDrawable = (GifDrawable) gifPoster.getDrawable();
        gifDrawable.start();
    }

    protected void giftStop() {
        // Stops only a running animation; null, as before giftStart runs, is skipped.
        if (null != gifDrawable && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
    }


    /**
     * 刷新地图授权
     */
    private void checkRefreshLocation() {
        // Runs three gates in turn: location permission, then GPS enabled, then a restart. The
        // restart re-arms isFirstLocal and isFirstMove, so the next fix zooms back to the user and
        // the next camera move re-places the marker. If the client was deactivated and nulled,
        // nothing restarts.
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "\u201C销巴生活\u201D需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                //打开系统的GPS开启操作
                                TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
                            }
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return;
        }
        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
            //打开系统的GPS开启操作
            TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
            return;
        }
        isFirstLocal = true;
        isFirstMove = true;
        if (null != mLocationClient) {
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * 附近门店授权，有授权
     */
    private void checkNearbyPermission() {
        // Uses the same permission and GPS gates as checkRefreshLocation, then opens the
        // nearby-stores screen with the last fix and memberId.
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "\u201C销巴生活\u201D需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                //打开系统的GPS开启操作
                                TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
                            }
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return;
        }
        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
            //打开系统的GPS开启操作
            TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("longitude", myLng);
        bundle.putDouble("latitude", myLat);
        bundle.putString("member_id", memberId);
        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores", bundle);
    }

    private void checkNearbyPermission1() {
        // Nothing blocks here: without permission the nearby screen opens with 0 for both
        // coordinates, and with it the last fix is sent, which may still be the defaults.
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", 0);
            bundle.putDouble("latitude", 0);
            bundle.putString("member_id", memberId);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores", bundle);
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", myLng);
            bundle.putDouble("latitude", myLat);
            bundle.putString("member_id", memberId);
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores", bundle);
        }
    }

    private void checkCameraPermission() {
        // Camera permission is checked with ActivityCompat, not AndPermission. Both the granted
        // path and the callback path open the scanner with an empty bundle.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10004, "\u201C销巴生活\u201D需要您允许开启摄像头权限，用于扫码租借需使用"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            Bundle bundle = new Bundle();
                            UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan", bundle);
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.CAMERA");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return;
        }
        Bundle bundle = new Bundle();
        UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan", bundle);
    }

    private void checkLocationPermission() {
        // Uses the same gates as checkRefreshLocation, but the final step opens the search screen
        // for a result under REQUEST_CODE_SEARCH_RESULT.
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10002, "\u201C销巴生活\u201D需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, list);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                //打开系统的GPS开启操作
                                TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
                            } else {
                                UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/search", null, REQUEST_CODE_SEARCH_RESULT);
                            }
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return;
        }
        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
            //打开系统的GPS开启操作
            TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_power_message));
            return;
        }
        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/search", null, REQUEST_CODE_SEARCH_RESULT);
    }
}
