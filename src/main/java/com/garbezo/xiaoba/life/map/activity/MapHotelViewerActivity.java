/*
 * Shows one hotel on an AMap map. Coordinates, address and title arrive as Intent extras through
 * UIRouterUtils.autowire, and onCreate centres the camera on them and adds a marker drawn from an
 * inflated title view. Three buttons route through onClick: one opens a navigation-app picker
 * dialog, one jumps to myLat and myLng, and one replays the marker's scale animation. The
 * overrides at the end forward onResume, onPause, onSaveInstanceState and onDestroy to the map
 * view, pairing with its onCreate.
 */
package com.garbezo.xiaoba.life.map.activity;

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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.map.R;

public class MapHotelViewerActivity extends AbstractTitleBarActivity implements
                                                                    AMap.OnMarkerClickListener {

    /**
     * Written by MapHotelViewerActivity$$Router$$Autowired and left at 0 when the Intent lacks the
     * extra, which places the marker at 0,0.
     */
    double longitude = 0;
    double latitude = 0;
    String address = "";
    String hotelTitle;

    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Stays null until showTargetLocation runs, hence the null check in onClick.
     */
    private Marker marker;
    private LatLng markerPosition = null;
    private LatLng myLatlng = null;

    private static final float ZOOM_LEVEL = 16;
    /**
     * Kept as strings and parsed in showMyLocation, so they must hold decimal text.
     */
    private String myLat = "0.0";
    private String myLng = "0.0";

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the extras-backed fields from the new Intent; the map that is already drawn is
        // not moved or re-marked here.
        UIRouterUtils.autowireOnNewIntent(this, intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.map_activity_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitleBar("酒店位置");

        mMapView = findViewById(R.id.map_viewer_container);
        // Starts the map view's lifecycle with the saved state, paired with the onResume, onPause,
        // onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        markerPosition = new LatLng(latitude, longitude);
        aMap.setOnMarkerClickListener(this);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
        showTargetLocation();
    }

    private void showTargetLocation() {
        // Passing mMapView as the parent with attachToRoot false gives the view layout params
        // without adding it to the map; it is only rendered into the marker icon.
        View view = LayoutInflater.from(this).inflate(R.layout.map_layout_title_view, mMapView, false);
        TextView title = view.findViewById(R.id.tv_hotel_title);
        // A null or empty title shows a dash placeholder, so the icon is never blank.
        title.setText(TextUtils.isEmpty(hotelTitle)?"-----------":hotelTitle);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(markerPosition);
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        marker = aMap.addMarker(markerOption);
        // Scales from 0 to full size on both axes over 1000 ms; it is only attached here and plays
        // when startAnimation is called from a click.
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(1000);
        marker.setAnimation(animation);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Users cannot zoom out past level 13, while showMyLocation zooms in to 16.
        aMap.setMinZoomLevel(13f);// 缩小
        marker.setInfoWindowEnable(true);//显示infowindow
    }

    private void showMyLocation() {
        // Double.parseDouble throws NumberFormatException on non-numeric text.
        myLatlng = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLng));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatlng, ZOOM_LEVEL));// 设置当前地图显示为当前位置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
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
            showMyLocation();
        } else if (view.getId() == R.id.map_viewer_to_address) {
            if (null != marker) {
                marker.startAnimation();
            }
        }
    }

    private void showMapNaviPicker() {
        // Covers both null, which the injector leaves when the extra is missing, and empty, so the
        // message and the navigation call both get a destination label.
        if (TextUtils.isEmpty(address)) {
            address = "目的地";
        }
        // 10: 高德地图, 20: 百度地图
        boolean amap = TakeTaxiServiceUtils.mapNaviAvailable(10);
        boolean bmap = TakeTaxiServiceUtils.mapNaviAvailable(20);
        // With neither navigation app available, the message asks the user to install one;
        // otherwise it names the destination.
        CommonTipsDialog tipsDialog = showAlert(!amap && !bmap ? "需要先安装高德地图或者百度地图才能进行导航" : "将通过外部APP导航到：" + address,
                                                new CommonTipsDialog.IDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // Confirm launches navigation with code 20 and
                                                        // cancel with code 10, and both pass longitude
                                                        // before latitude.
                                                        TakeTaxiServiceUtils.startMapNavi(20,
                                                                                          activity, longitude, latitude, address);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        TakeTaxiServiceUtils.startMapNavi(10,
                                                                                          activity, longitude, latitude, address);
                                                    }
                                                });
        tipsDialog.hideTitle().showImgClose();
        // Button labels follow availability. With both apps, both buttons show. With only code 10,
        // the left button stays; with only code 20, the right one stays. Either single-button case
        // also hides the divider line. With neither app, only the left button is hidden, so the
        // right button keeps the dialog's own text.
        if (amap && bmap) {
            tipsDialog.setLeftButtonText("打开高德导航");
            tipsDialog.setRightButtonText("打开百度导航");
        } else if (amap) {
            tipsDialog.setLeftButtonText("打开高德导航");
            tipsDialog.hideRightButton();
            tipsDialog.hideViewLine();
        } else if (bmap) {
            tipsDialog.setRightButtonText("打开百度导航");
            tipsDialog.hideLeftButton();
            tipsDialog.hideViewLine();
        } else {
            tipsDialog.hideLeftButton();
            tipsDialog.hideViewLine();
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
    public boolean onMarkerClick(Marker marker1) {
        marker1.startAnimation();
        // Returning true marks the click as handled, so the map skips its default marker handling
        // and only the scale animation plays.
        return true;
    }
}
