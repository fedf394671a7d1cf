/*
 * Shows one store on an AMap map as a marker whose icon is a bubble layout holding the store title
 * and address, and offers navigation through an external map app when that marker is tapped. The
 * coordinates, address and title arrive as intent extras through autowire, and zero or negative
 * coordinates are swapped for the city coordinates kept in SPUtils before the camera and marker
 * are placed. Tapping the marker leads to onMarkerClick, then to a dialog whose buttons depend on
 * which map apps are installed. The map view's lifecycle calls are passed on from the activity's
 * own.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class StoreNavigationActivity extends BaseActivity implements AMap.OnMarkerClickListener{
    
    private TextView tvTitle;
    private LinearLayout llHeader;
    private TextureMapView mMapView;
    private AMap aMap;

    /**
     * Set from the "longitude" and "latitude" extras; a value at or below zero is later replaced
     * by the stored city coordinate.
     */
    double longitude;
    double latitude;
    /**
     * Autowire sets this to null when the extra is absent, so the "" default does not survive;
     * every read goes through TextUtils.isEmpty.
     */
    String address = "";          // 地址
    String storeTitle;              // 标题
    
    private Marker marker;  // 坐标标注物
    private LatLng markerPosition = null;

    /**
     * Overwritten in initView by the stored city coordinates, which are empty strings when the
     * keys are missing, so these "0.0" defaults are never what the fallback reads.
     */
    private String myLat = "0.0";   // 自己的经纬度
    private String myLng = "0.0";


    @Override
    protected void onCreateViewBefore() {
        // Fills the extra-backed fields, which must be set before initView reads them for the
        // marker position and the bubble text.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_store_map_navigation;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view keep its own state in the same bundle that onCreate later hands back
        // to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
        initListener();
    }

    private void initView(Bundle savedInstanceState) {
        // 加载状态栏以下
        tvTitle = findViewById(R.id.tv_header_title);
        llHeader = findViewById(R.id.ll_header_all);
        // 标题
        tvTitle.setText("位置");
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // 加载地图
        mMapView = (TextureMapView) findViewById(R.id.map_navigation_container);
        // The map view needs onCreate with the saved state before getMap and any map calls below.
        mMapView.onCreate(savedInstanceState);

        aMap = mMapView.getMap();

        myLng = SPUtils.getInstance().getString("city_longitude");
        myLat = SPUtils.getInstance().getString("city_latitude");
        // Any latitude at or below zero, not only a missing one, is replaced: no extra gives 0,
        // and a stored "31.2" turns it into 31.2, while an empty stored value leaves 0. A stored
        // string that is not a number makes parseDouble throw.
        if (latitude <= 0 && !TextUtils.isEmpty(myLat)) {
            latitude = Double.parseDouble(myLat);
        }
        if (longitude <= 0 && !TextUtils.isEmpty(myLng)) {
            longitude = Double.parseDouble(myLng);
        }
        // The camera is centred on the marker's position without a zoom change; the marker itself
        // is added in storeNavigation.
        markerPosition = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));

        // Marker taps reach onMarkerClick, which opens the navigation dialog.
        aMap.setOnMarkerClickListener(this);

        // 添加店铺坐标
        storeNavigation();
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.ll_map_store_navigation);
    }
    
    private void storeNavigation() {
        // The map view is the parent only for layout params and the view is not attached; fromView
        // below turns it into a bitmap, so later changes to these TextViews do not reach the
        // marker.
        View view = LayoutInflater.from(this).inflate(R.layout.shared_power_view_map_bubble, mMapView, false);
        TextView tvStoreTitle = view.findViewById(R.id.tv_map_store_title);
        TextView tvStoreAddress = view.findViewById(R.id.tv_store_address);

        // Placeholders cover both a null and an empty extra.
        tvStoreTitle.setText(TextUtils.isEmpty(storeTitle) ? "店铺名称" : storeTitle);
        tvStoreAddress.setText(TextUtils.isEmpty(address) ? "暂无地址" : address);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(markerPosition);
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        marker = aMap.addMarker(markerOption);
        // 设置动画
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(1000);
        marker.setAnimation(animation);

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Stops the user from zooming out below level 13.
        aMap.setMinZoomLevel(13);

        // 显示区域的标题
        marker.setInfoWindowEnable(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        // Checked after super.onClick, so the base handling still runs for a fast repeated tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.iv_back){
            finish();
        } else if (id == R.id.ll_map_store_navigation){

        }
    }

    // 手机是否安装高德或者百度地图
    private void showMapNavigationPicker() {
        // The placeholder is written into the field itself, so it stays for later dialogs and is
        // also sent as the navigation destination.
        if (TextUtils.isEmpty(address)) {
            address = "前往目的地";
        }
        // 10：高德，20：百度
        boolean gaodeNavi = TakeTaxiServiceUtils.mapNaviAvailable(10);
        boolean baiduNavi = TakeTaxiServiceUtils.mapNaviAvailable(20);
        String content;
        // 如果都没安装
        if (!gaodeNavi && !baiduNavi){
            content = "需要先安装高德地图或者百度地图才能进行导航";
        } else {
            content = "将通过外部APP导航到：" + address;
        }

        // onConfirm starts code 20 and onCancel code 10, each with the current coordinates and
        // address; CommonTipsDialog decides which button fires which callback.
        CommonTipsDialog tips = showAlert(content, new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                // 百度
                TakeTaxiServiceUtils.startMapNavi(20, activity, longitude, latitude, address);
            }

            @Override
            public void onCancel() {
                // 高德
                TakeTaxiServiceUtils.startMapNavi(10, activity, longitude, latitude, address);
            }
        });
        tips.hideTitle().showImgClose();
        // Buttons follow what is installed: with both apps both stay; with one, the other side and
        // the divider are hidden; with none, the left button and divider are hidden, leaving only
        // the right button with its default text.
        if (gaodeNavi && baiduNavi){
            tips.setLeftButtonText("打开高德导航");
            tips.setRightButtonText("打开百度导航");
        } else if (gaodeNavi){
            tips.setLeftButtonText("打开高德导航");
            tips.hideRightButton();
            tips.hideViewLine();
        }else if (baiduNavi){
            tips.setRightButtonText("打开百度导航");
            tips.hideLeftButton();
            tips.hideViewLine();
        }else {
            tips.hideLeftButton();
            tips.hideViewLine();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's onResume, onPause and onDestroy are forwarded from the matching activity
        // callbacks.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        showMapNavigationPicker();
        // Returning true consumes the tap, so AMap skips its default marker-click handling.
        return true;
    }
}
