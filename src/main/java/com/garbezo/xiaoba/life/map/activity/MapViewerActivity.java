/*
 * Shows a target point on an AMap map and lets the user jump between it and their own position, or
 * hand off to an external navigation app. Coordinates, address and fromWhere come from Intent
 * extras via autowire. The user's position starts as the strings cached under city_latitude and
 * city_longitude. If those are empty, it is fetched through the router's map service, which only
 * happens once location permission is held. A fromWhere of attractions_tickets switches the button
 * label and the marker icon, and map view lifecycle calls are forwarded from the matching activity
 * callbacks.
 */
package com.garbezo.xiaoba.life.map.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.map.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class MapViewerActivity extends AbstractTitleBarActivity implements
                                                               AMap.OnMarkerClickListener{

    /**
     * Set by MapViewerActivity$$Router$$Autowired and left at 0 when the extra is missing.
     */
    double longitude = 0;
    double latitude = 0;
    String address  = "";
    String fromWhere;

    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Looked up from the Router on first need and kept for later taps.
     */
    private IMapService mIMapService;
    private LatLng targetLatLng = null;
    /**
     * Holds whichever point the camera was last sent to: the user's position, or the target after
     * showTargetLocation.
     */
    private LatLng myLatlng     = null;

    private static final float ZOOM_LEVEL = 16;
    private String myLat = "0.0";
    private String myLng = "0.0";

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UIRouterUtils.autowireOnNewIntent(this, intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.map_activity_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitleBar("地图");

        mMapView = findViewById(R.id.map_viewer_container);
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，
        // 实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Only the zoom buttons and rotate gestures are switched off here.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        targetLatLng = new LatLng(latitude, longitude);
        aMap.setOnMarkerClickListener(this);
        // Centres on the target without changing zoom; showTargetLocation below then animates to
        // zoom 16.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        // These may be empty strings when nothing is cached; showPermissionTipsDialog treats empty
        // as unknown and starts a location request.
        this.myLat = SPUtils.getInstance().getString("city_latitude");
        this.myLng = SPUtils.getInstance().getString("city_longitude");
        TextView textView = findViewById(R.id.map_viewer_to_address);
        // equals is called on the literal, so a null fromWhere just keeps the layout's default
        // text.
        if ("attractions_tickets".equals(fromWhere)) {
            textView.setText("景点位置");
        }

        showTargetLocation();
    }

    private void showMyLocation() {
        // Double.parseDouble throws NumberFormatException on non-numeric text, and callers only
        // guard against empty strings.
        myLatlng = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLng));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatlng, ZOOM_LEVEL));// 设置当前地图显示为当前位置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void showTargetLocation() {
        myLatlng = new LatLng(latitude, longitude);
        // Returns to zoom 16 on the target on every call, which is how the to-address button
        // brings the view back from the user's position.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatlng, ZOOM_LEVEL));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(myLatlng);
        // Picks the attraction icon for attractions_tickets and the hotel icon for any other
        // value, including null.
        if("attractions_tickets".equals(fromWhere)){
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                                                     .decodeResource(getResources(),
                                                                                     R.mipmap.map_attractions_tickets_selected_point)));
        }else {
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                                                         .decodeResource(getResources(),
                                                                                         R.mipmap.map_hotel_title_icon)));
        }
        Marker marker = aMap.addMarker(markerOption);
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(1000);
        // The scale-in from 0 to full size over 1000 ms is only attached here; it plays when the
        // marker is clicked.
        marker.setAnimation(animation);
    }

    @Override
    public void onViewCreated(View contentView) {
        addClickListener(R.id.map_viewer_start_navi, R.id.map_viewer_my_address, R.id.map_viewer_to_address);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.map_viewer_start_navi) {
            showMapNaviPicker();
        } else if (view.getId() == R.id.map_viewer_my_address) {
            showPermissionTipsDialog();
        } else if(view.getId() == R.id.map_viewer_to_address){
            showTargetLocation();
        }
    }

    private void showPermissionTipsDialog() {
        // Without fine location permission, this branch only explains and requests the permission;
        // granting it does not move the camera, so the user must tap again.
        if (!AndPermission.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            List<PermissionBusinessBean> permissionBusinessBeans = new ArrayList<>();
            //定位业务
            permissionBusinessBeans.add(new PermissionBusinessBean(10002,
                    "“示例应用”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));

            CommonPermissionTipsDialog commonPermissionTipsDialog = new CommonPermissionTipsDialog(activity,
                                                                                                   permissionBusinessBeans);
            commonPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {

                @Override
                public void onConfirm() {
                    //地址信息
                    AndPermission.with(activity).runtime().permission("android.permission.ACCESS_FINE_LOCATION")
                                 .start();
                }

                // Declining leaves everything unchanged.
                @Override
                public void onCancel() {

                }
            });
            commonPermissionTipsDialog.show();
        } else {
            // Only an empty cached coordinate triggers a fresh location request; cached values are
            // used as they are.
            if (TextUtils.isEmpty(myLat) || TextUtils.isEmpty(myLng)){
                if (mIMapService == null) {
                    Object service = Router.getInstance().getService(RouterService.MAP_SERVICE);
                    if (null != service) {
                        mIMapService = (IMapService) service;
                    }
                }
                // If no map service is registered under RouterService.MAP_SERVICE, the tap does
                // nothing.
                if (mIMapService == null) return;
                mIMapService.startLocation(activity, null, new ILocationCityCallback() {
                    // The parameters shadow the activity's longitude and latitude fields, so only
                    // myLat and myLng are updated. A result without a city name is dropped, but
                    // location still stops after this first callback.
                    @Override
                    public void doLocation(int code, String city, String longitude, String latitude) {
                        if (!TextUtils.isEmpty(city)) {
                            myLat = latitude;
                            myLng = longitude;
                        }
                        mIMapService.stopLocation();
                    }
                });
            }
            // Rechecks after the request: if the callback has not filled the coordinates yet, this
            // tap leaves the camera where it is.
            if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                showMyLocation();
            }
        }
    }

    private void showMapNaviPicker() {
        // Null from a missing extra and empty both fall back to a default destination label.
        if (TextUtils.isEmpty(address)) {
            address = "目的地";
        }
        // 10: 高德地图, 20: 百度地图
        boolean amap = TakeTaxiServiceUtils.mapNaviAvailable(10);
        boolean bmap = TakeTaxiServiceUtils.mapNaviAvailable(20);
        CommonTipsDialog tipsDialog = showAlert(!amap && !bmap ? "需要先安装高德地图或者百度地图才能进行导航" : "将通过外部APP导航到：" + address,
                                                new CommonTipsDialog.IDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // Confirm launches code 20 and cancel launches code
                                                        // 10, both passing longitude before latitude.
                                                        TakeTaxiServiceUtils.startMapNavi(20,
                                                                                          activity, longitude, latitude, address);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        TakeTaxiServiceUtils.startMapNavi(10,
                                                                                          activity, longitude, latitude, address);
                                                    }
                                                });
        tipsDialog.hideTitle();
        // Labels follow which apps are available, but here no divider is hidden and no close icon
        // is shown. With neither app, only the right button stays, keeping the dialog's own text.
        if (amap && bmap) {
            tipsDialog.setLeftButtonText("打开高德导航");
            tipsDialog.setRightButtonText("打开百度导航");
        } else if (amap) {
            tipsDialog.setLeftButtonText("打开高德导航");
            tipsDialog.hideRightButton();
        } else if (bmap) {
            tipsDialog.setRightButtonText("打开百度导航");
            tipsDialog.hideLeftButton();
        } else {
            tipsDialog.hideLeftButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.startAnimation();
        // Returning true consumes the click, so only the scale animation runs in place of the
        // map's default marker handling.
        return true;
    }
}
