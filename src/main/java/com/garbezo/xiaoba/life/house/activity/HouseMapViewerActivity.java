/*
 * Shows one house location as a labelled marker on an AMap map and offers navigation to it in an
 * external map app. The coordinates, address and title arrive through router autowiring before the
 * view is built. If a coordinate is missing, the city coordinates stored in SharedPreferences are
 * used instead. Tapping the navigation row opens a dialog whose buttons depend on which map apps
 * are installed. Every lifecycle callback is also forwarded to the map view.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.house.R;

public class HouseMapViewerActivity extends HouseBaseActivity implements AMap.OnMarkerClickListener {

    private TextureMapView mMapView;
    private AMap aMap;
    private Marker marker;

    /**
     * Filled from the "longitude"/"latitude" extras. A value of zero or less is treated as missing
     * in onCreate.
     */
    double longitude;
    double latitude;

    /**
     * The injector replaces this with null when the "house_address" extra is absent.
     * showMapNaviPicker handles both null and empty.
     */
    String address = "";
    private static final float ZOOM_LEVEL = 16;
    private LatLng markerPosition = null;
    private LatLng myLatlng = null;

    /**
     * Overwritten in onCreate with the stored city coordinate strings, so these initial values are
     * never parsed.
     */
    private String myLng = "0.0";
    private String myLat = "0.0";
    String hotelTitle;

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
        return R.layout.house_activity_map_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        showTitleBar("周边配套");
        mMapView = (TextureMapView) findViewById(R.id.map_viewer_container);
        // The map view must receive onCreate with the saved state before getMap is called. The
        // lifecycle overrides below forward the matching calls.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        aMap = mMapView.getMap();
        myLng = SPUtils.getInstance().getString("city_longitude");
        myLat = SPUtils.getInstance().getString("city_latitude");

        // Fallback example: latitude 0 with a stored "31.2" gives 31.2. An empty stored value
        // leaves 0. A non-numeric stored value makes parseDouble throw NumberFormatException.
        if (latitude <= 0
            && !TextUtils.isEmpty(myLat))
            latitude = Double.parseDouble(myLat);
        if (longitude <= 0
            && !TextUtils.isEmpty(myLng))
            longitude = Double.parseDouble(myLng);
        // Built only after both fallbacks, so the camera and the marker use the same resolved
        // point.
        markerPosition = new LatLng(latitude, longitude);

        aMap.setOnMarkerClickListener(this);
        // changeLatLng moves the camera centre only; the current zoom level is kept.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
        showTargetLocation();

        addClickListener(R.id.ll_map_navigation);
    }

    private void showTargetLocation() {

        // The parent is passed only to resolve layout params. The view is not attached; it is
        // rendered into the marker icon bitmap by fromView below.
        View view = LayoutInflater.from(this).inflate(R.layout.house_layout_map_label, mMapView, false);
        TextView tv = view.findViewById(R.id.tv_hotel_title);
        // A dash placeholder stands in when the title extra is null or empty.
        tv.setText(TextUtils.isEmpty(hotelTitle) ? "-----------" : hotelTitle);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(markerPosition);
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        marker = aMap.addMarker(markerOptions);
        // Scales the marker from 0 to full size on both axes over 1000 ms. setAnimation only
        // stores it; onMarkerClick plays it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
        scaleAnimation.setDuration(1000);
        marker.setAnimation(scaleAnimation);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 矢量地图模式
        // Users cannot zoom out past level 13.
        aMap.setMinZoomLevel(13);

        marker.setInfoWindowEnable(true);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_map_navigation) {
            showMapNaviPicker();
        }

    }

    private void showMapNaviPicker() {

        if (TextUtils.isEmpty(address)) {

            // A generic destination label is used so the dialog text and the navigation call never
            // get an empty address.
            address = "目的地";
        }

        // 10: 高德地图, 20: 百度地图
        boolean amapAvailable = TakeTaxiServiceUtils.mapNaviAvailable(10);
        boolean bmapAvailable = TakeTaxiServiceUtils.mapNaviAvailable(20);
        String content = "将通过外部APP导航到：" + address;
        if (!amapAvailable && !bmapAvailable) {
            content = "需要先安装高德地图或者百度地图才能进行导航";
        }

        // The confirm callback starts navigation with code 20 and the cancel callback with code
        // 10. Coordinates and address are read when a button is pressed.
        final CommonTipsDialog dialog = showAlert(content, new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                TakeTaxiServiceUtils.startMapNavi(20, activity, longitude, latitude, address);
            }

            @Override
            public void onCancel() {
                TakeTaxiServiceUtils.startMapNavi(10, activity, longitude, latitude, address);
            }
        });
        dialog.hideTitle().showImgClose();
        // There are four cases. With both apps, both buttons show. With one app, the other button
        // and the divider are hidden. With neither app, only the left button is hidden, and the
        // message says installation is needed.
        if (amapAvailable && bmapAvailable) {
            dialog.setLeftButtonText("打开高德导航");
            dialog.setRightButtonText("打开百度导航");
        } else if (amapAvailable) {
            dialog.setLeftButtonText("打开高德导航");
            dialog.hideRightButton();
            dialog.hideViewLine();
        } else if (bmapAvailable) {
            dialog.setRightButtonText("打开百度导航");
            dialog.hideLeftButton();
            dialog.hideViewLine();
        } else {
            dialog.hideLeftButton();
            dialog.hideViewLine();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map view after the activity's own teardown, releasing the map's resources.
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
    public float getSizeInDp() {
        return 375.0F;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.startAnimation();
        return true;
    }

}
