/*
 * Centres a map view on a given coordinate and runs a navigation session to a destination given as
 * coordinates, an address, or both. startNavi checks the network and external storage, shows a
 * loading dialog, and builds the destination node, geocoding or reverse geocoding when only one
 * side is known. It builds the start node from the app's stored location and then starts the
 * navigation engine. routePlan is reached both from the engine's initSuccess and from the geocoder
 * callbacks, and plans only once the engine is ready and the destination node exists, so whichever
 * finishes last triggers planning. On success it opens BaiduRouteActivity with both nodes, and
 * failure paths dismiss the dialogs through cancel.
 */
package com.garbezo.xiaoba.life.module.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 百度地图，导航相关的首字母缩写都是BN
 */
public class MapNaviUtils implements BaiduNaviManager.NaviInitListener, OnGetGeoCoderResultListener {

    /**
     * Folder created under the external storage root by initDirs, and passed with that root to the
     * navigation engine's init.
     */
    private static final String APP_FOLDER_NAME = "xbsj";
    /**
     * Passed to the navigation SDK under the key "tts_app_id" in initSetting.
     */
    private static final String TTS_APP_ID = "YOUR_TTS_APP_ID";
    /**
     * Used for toasts, dialogs, engine init and launching the route screen, so an instance lives
     * as long as its navigation request.
     */
    private Activity activity;
    // 存储加载的对话框
    private static LinkedList<LoadingDialog> dialogList = new LinkedList<>();
    // SD卡根目录
    private String sdCardPath = null;
    // 初始化是否成功
    private boolean hasInitSuccess = false;
    // 节点
    private BNRoutePlanNode myNode;  // 我的当前位置
    /**
     * Stays null while the destination is being geocoded; routePlan waits until a geocoder
     * callback fills it.
     */
    private BNRoutePlanNode toNode; // 目标位置
    // 地理编码查询对象，结果返回后释放
    private GeoCoder geoCoder;

    /**
     * 初始化地图
     * @param mapView 地图容器
     * @param latitude 目标纬度
     * @param longitude 目标经度
     * @return 初始化后的百度地图
     */
    public static BaiduMap showMap(TextureMapView mapView, double latitude, double longitude) {
        // A zoom of -1 makes targetMap fit the view to the point's bounds instead of using a fixed
        // zoom level.
        return showMap(mapView, latitude, longitude, -1);
    }

    /**
     * 初始化地图
     * @param mapView 地图容器
     * @param latitude 目标纬度
     * @param longitude 目标经度
     * @param zoomLevel 地图初始化显示级别
     * @return 初始化后的百度地图对象
     */
    public static BaiduMap showMap(TextureMapView mapView, double latitude, double longitude, float zoomLevel) {
        // A resource ID of -1 keeps the SDK's default location icon.
        return showMap(mapView, latitude, longitude, zoomLevel, -1);
    }

    /**
     * 初始化地图
     * @param mapView 地图容器
     * @param latitude 目标纬度
     * @param longitude 目标经度
     * @param zoomLevel 地图初始化显示级别
     * @param myLocationDescriptor 自定义定位图标，指针的资源图片ID
     * @return 初始化后的百度地图对象
     */
    public static BaiduMap showMap(TextureMapView mapView, double latitude, double longitude, float zoomLevel, @DrawableRes int myLocationDescriptor) {
        // 坐标系（BD09LL：经纬度坐标）
        SDKInitializer.setCoordType(CoordType.BD09LL);

        mapView.showZoomControls(false);// 不显示缩放控件
        // The settings below are applied to this map instance and returned, so the caller can add
        // overlays to the same object.
        BaiduMap baiduMap = mapView.getMap();

        // 设置地图类型: MAP_TYPE_NORMAL
        baiduMap.setMapType(1);// 普通地图
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 开启全部手势
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);


        // 定位的配置
        MyLocationData.Builder builder = new MyLocationData.Builder();
        // The location layer's marker is placed at the passed coordinates, not at a device
        // location fix.
        builder.accuracy(0);// 精确度
        builder.direction(0);// 方向
        builder.latitude(latitude);// 纬度
        builder.longitude(longitude);// 经度
        MyLocationData locationData = builder.build();
        baiduMap.setMyLocationData(locationData);

        // 设置显示地图的级别(通过经纬度，进行设置)
        targetMap(baiduMap, locationData.latitude, locationData.longitude, zoomLevel);

        // 改变定位图标
        if (myLocationDescriptor != -1) {
            // Only reached when a custom icon was given; FOLLOWING mode keeps the map tracking the
            // location marker.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(myLocationDescriptor);
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, descriptor);
            baiduMap.setMyLocationConfiguration(configuration);
        }

        // 显示百度地图默认的标记(false：不显示)
        baiduMap.showMapPoi(true);

        return baiduMap;
    }

    /**
     * 以普通级别显示地图要显示的点
     * @param baiduMap 百度地图对象
     * @param latitude 显示点的纬度
     * @param longitude 显示点经度
     */
    public static void targetMap(BaiduMap baiduMap, double latitude, double longitude) {
        targetMap(baiduMap, latitude, longitude, -1);
    }

    /**
     * 以指定缩放级别显示地图要显示的点
     * @param baiduMap 百度地图对象
     * @param latitude 显示点的纬度
     * @param longitude 显示点经度
     * @param zoomLevel 显示地图缩放级别
     */
    public static void targetMap(BaiduMap baiduMap, double latitude, double longitude, float zoomLevel) {
        // Any value at or below zero, such as the -1 passed by the shorter overloads, takes the
        // bounds branch, which frames a single point instead of applying a zoom.
        if (zoomLevel > 0) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(latitude, longitude));// 设置显示的坐标点
            builder.zoom(zoomLevel);// 设置缩放
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            latLngBounds.include(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds.build()));
        }
    }

    /**
     * Each call builds a new instance, so the map SDK is initialized again for every navigation
     * request.
     */
    public static MapNaviUtils with(Activity activity) {
        return new MapNaviUtils(activity);
    }

    /**
     * Private so instances come only from with; disables the navigation SDK's log output and
     * initializes the map SDK with the application context.
     */
    private MapNaviUtils(Activity activity) {
        this.activity = activity;
        // 配置日志
        BNOuterLogUtil.setLogSwitcher(false);
        // 初始化地图
        SDKInitializer.initialize(activity.getApplicationContext());
    }

    /**
     * 开启导航功能
     */
    public void startNavi(String latitude, String longitude, String endAddress) {
        // Dismisses dialogs left by an earlier request first, since the dialog list is static and
        // shared by every instance.
        cancel();

        // 判断网络与服务是否畅通
        if (!NetworkUtils.isNetworkOk(activity)) {
            ToastUtils.showToast(activity.getString(R.string.tips_network_unavailable));
            return;
        }

        // 判断文件路径是否可用
        if (initDirs()) {
            LoadingDialog dialog = LoadingDialog.show(activity, "引擎初始化中");
            // The engine and geocoder callbacks update this dialog through getLast; once a cancel
            // has emptied the list, the engine's init callbacks skip it.
            dialogList.addLast(dialog);
            // A RuntimeException here, for example from parsing the stored current location in
            // initRouteNode, dismisses the dialog instead of leaving it showing.
            try {
                initRouteNode(latitude, longitude, endAddress);
                initNavi();
            } catch (RuntimeException e) {
                e.printStackTrace();
                cancel();
            }
        } else {
            ToastUtils.showToastLong("SD卡不可用，无法存储导航数据!");
        }
    }

    /**
     * Dismisses every queued dialog and empties the list; once the list is empty, initStart and
     * initSuccess skip their work.
     */
    public void cancel() {
        for (LoadingDialog dialog : dialogList) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        dialogList.clear();
    }

    private void initRouteNode(String latitude, String longitude, String endAddress) {
        LogUtils.d(String.format(Locale.PRC, "目标地址: (%s/%s)%s", latitude, longitude, endAddress));
        double toLatitude;
        double toLongitude;

        // Unparseable text sets both values to 0, which the checks below treat as no coordinates;
        // for example "abc" with a non-empty address falls through to the address-only branch.
        try {
            toLatitude = Double.parseDouble(latitude);
            toLongitude = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            toLatitude = toLongitude = 0;
            LogUtils.d(e.toString());
        }

        // A coordinate of exactly 0 counts as missing, so a destination on the equator or the
        // prime meridian falls to the geocoding branches.
        if (toLatitude != 0 &&
                toLongitude != 0 &&
                !TextUtils.isEmpty(endAddress)) {
            // 三个值全部有
            toNode = new BNRoutePlanNode(toLongitude, toLatitude, endAddress, null);
        } else if (toLatitude != 0 && toLongitude != 0) {
            // 仅有经纬度
            toNode = null;
            LogUtils.d("正在进行通过经纬度查询地址");
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
            // When the request cannot be sent, the callback is invoked directly with null, which
            // cancels and shows the error alert.
            boolean result = geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(toLatitude, toLongitude)));
            if (!result) {
                onGetReverseGeoCodeResult(null);
            }
        } else if (!TextUtils.isEmpty(endAddress)) {
            // 仅有地址
            toNode = null;
            LogUtils.d("正在进行通过地址查询经纬度");
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
            // City "全国" asks for a nationwide match of the address.
            boolean result = geoCoder.geocode(new GeoCodeOption().city("全国").address(endAddress));
            if (!result) {
                onGetGeoCodeResult(null);
            }
        } else {
            // With nothing to route to, both nodes stay null; the engine still initializes, and
            // routePlan then cancels and shows the alert.
            toNode = null;
            myNode = null;
            return;// 什么都没有，不算
        }

        // The start node comes from the location stored in the application; a null or unparseable
        // value throws and is caught in startNavi.
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        double curLongitude = Double.parseDouble(locationInfo.getLongitude());
        double curLatitude = Double.parseDouble(locationInfo.getLatitude());
        String curAddress = locationInfo.getAddress();

        LogUtils.d(String.format(Locale.PRC, "当前地址: (%f/%f)%s", curLatitude, curLongitude, curAddress));

        myNode = new BNRoutePlanNode(curLongitude, curLatitude, curAddress, null);
    }

    private void initNavi() {
        // Initialization is asynchronous: results arrive on this object's initStart, initSuccess,
        // initFailed and onAuthResult.
        BaiduNaviManager.getInstance().init(activity, sdCardPath, APP_FOLDER_NAME, this, null, null, null);
    }

    /**
     * 初始化导航界面
     * 导航提示语音的配置
     */
    private void initSetting() {
        // 设置全程路况条显示
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置语音播放模式
        BNaviSettingManager.setVoiceMode(1);
        // 设置实时路况
        BNaviSettingManager.setRealRoadCondition(1);

        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", TTS_APP_ID);
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * sdCardPath is set only when external storage is mounted; the result is true when the folder
     * already exists or is created.
     */
    private boolean initDirs() {
        boolean result = false;

        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        if (sdCardPath != null) {
            File directory = new File(sdCardPath, APP_FOLDER_NAME);
            if (directory.exists() || directory.mkdir()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Called from both initSuccess and the geocoder callbacks; returns early until the engine is
     * ready and the destination is known.
     */
    private void routePlan() {
        if (!hasInitSuccess) {
            LogUtils.d("引擎还未初始化成功!");
            return;
        }

        // Destination still pending: a geocoder callback will call routePlan again. With myNode
        // also null, nothing was given to route with, so the request ends here.
        if (toNode == null) {
            LogUtils.d("目标地址或经纬度还未初始化完成");
            dialogList.getLast().setLoadingText("正在查询目的地");
            if (myNode == null) {
                cancel();
                DialogUtils.showAlert(activity, "出发地地址或经纬度错误，无法算路");
            }
            return;
        }

        // 节点
        List<BNRoutePlanNode> list = new ArrayList<>();

        // Order matters: the first node is the start and the second the destination.
        list.add(myNode);
        list.add(toNode);

        dialogList.getLast().setLoadingText("正在计算路线");

        // 开始线路规划，成功后跳转到路线页面
        BaiduNaviManager.getInstance().launchNavigator(activity, list, 1, true, new BaiduNaviManager.RoutePlanListener() {
            @Override
            public void onJumpToNavigator() {
                // Closes the loading dialog before opening the route screen, passing both nodes as
                // extras for it to use.
                ToastUtils.showToast("路线规划成功");
                cancel();
                Intent route = new Intent(activity, BaiduRouteActivity.class);
                route.putExtra("myNode", myNode);
                route.putExtra("toNode", toNode);
                route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(route);
            }

            @Override
            public void onRoutePlanFailed() {
                cancel();
                // Both nodes are non-null here, because planning starts only after the null checks
                // above.
                DialogUtils.showAlert(activity, String.format(Locale.PRC, "从%s到%s，算路失败", myNode.getName(), toNode.getName()));
            }
        });
    }

    /**
     * 授权校验结果回调
     */
    @Override
    public void onAuthResult(int status, String msg) {
        LogUtils.d("KEY校验: status=" + status + "，msg=" + msg);
        // Any non-zero status is treated as a key check failure and ends the request.
        if (status != 0) {
            cancel();
            ToastUtils.showToast(String.format(Locale.PRC, "KEY校验失败: %s", msg));
        }
    }

    /**
     * 导航引擎初始化成功。
     *
     */
    @Override
    public void initSuccess() {
        // An empty list means the request was cancelled, so the engine is not marked ready and no
        // route is planned.
        if (dialogList.isEmpty()) {
            return;
        }
        dialogList.getLast().setLoadingText("导航引擎初始化成功");
        hasInitSuccess = true;
        initSetting();
        routePlan();
    }

    /**
     * 导航引擎初始化开始。
     *
     */
    @Override
    public void initStart() {
        if (!dialogList.isEmpty()) {
            dialogList.getLast().setLoadingText("导航引擎初始化开始");
        }
    }

    /**
     * 初始化失败
     */
    @Override
    public void initFailed() {
        // Clears the ready flag so a later routePlan call returns early.
        hasInitSuccess = false;
        ToastUtils.showToast("导航引擎初始化失败");
        cancel();
    }

    /**
     * 编码结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // The geocoder is destroyed before the result is handled, so each lookup is used once.
        releaseGeoCoder();
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            cancel();
            DialogUtils.showAlert(activity, "目的地地址错误，无法算路");
        } else {
            LogUtils.d("onGetGeoCodeResult: " + geoCodeResult.getLocation() + "," + geoCodeResult.getAddress());
            double toLongitude = geoCodeResult.getLocation().longitude;
            double toLatitude = geoCodeResult.getLocation().latitude;
            String endAddress = geoCodeResult.getAddress();
            toNode = new BNRoutePlanNode(toLongitude, toLatitude, endAddress, null);
            routePlan();
        }
    }

    /**
     * 反编码结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Same pattern as the forward geocoding result: release first, then either cancel with an
        // alert or build the destination node and retry planning.
        releaseGeoCoder();
        LogUtils.d("onGetReverseGeoCodeResult: " + reverseGeoCodeResult);
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            cancel();
            DialogUtils.showAlert(activity, "目的地经纬度错误，无法算路");
        } else {
            double toLongitude = reverseGeoCodeResult.getLocation().longitude;
            double toLatitude = reverseGeoCodeResult.getLocation().latitude;
            String endAddress = reverseGeoCodeResult.getAddress();
            toNode = new BNRoutePlanNode(toLongitude, toLatitude, endAddress, null);
            routePlan();
        }
    }

    /**
     * Also called when initRouteNode reports a failed request with a null result, in which case
     * the geocoder created there is destroyed too.
     */
    private void releaseGeoCoder() {
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }
}
