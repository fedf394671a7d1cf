/*
 * Shows a route between two navigation nodes passed as the serializable extras myNode and toNode.
 * onCreate centres the map on the start node, labels the destination with an info window and
 * requests a driving route. The driving and walking callbacks pass their results to
 * handleRouteResult, which draws the first route line and zooms to fit it. Buttons move the camera
 * to either node, or open BaiduNaviActivity in driving mode. If either node is missing only a
 * toast is shown, and baiduMap and routePlanSearch stay null, which the click and destroy handlers
 * check.
 */
package com.garbezo.xiaoba.life.module.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 描述：百度地图路线查询
 */

public class BaiduRouteActivity extends BaseActivity implements View.OnClickListener,
        OnGetRoutePlanResultListener {

    /**
     * Zoom used when jumping to either node; closer than the 18 used on the picker screen.
     */
    private static final float ZOOM_LEVEL = 19.0f;

    private TextureMapView mapView;
    private BaiduMap baiduMap;

    private RoutePlanSearch routePlanSearch;

    private BNRoutePlanNode myNode;
    private BNRoutePlanNode toNode;
    /**
     * true for driving. It picks the search in onSegmentClick, the toast text in
     * handleRouteResult, and whether navigation may start.
     */
    private boolean isDrivingRoute = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An ExceptionInInitializerError from SDK init is printed and swallowed so the layout is
        // still inflated.
        try {
            //在setContentView前初始化SDK
            SDKInitializer.initialize(getApplicationContext());
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_baidu_route);
        ((TextView) findViewById(R.id.top_bar_title)).setText("地图路线");
        mapView = (TextureMapView) findViewById(R.id.route_map);

        findViewById(R.id.route_start_navi).setOnClickListener(this);
        findViewById(R.id.route_my_address).setOnClickListener(this);
        findViewById(R.id.route_to_address).setOnClickListener(this);

        myNode = (BNRoutePlanNode) getIntent().getSerializableExtra("myNode");
        toNode = (BNRoutePlanNode) getIntent().getSerializableExtra("toNode");
        LogUtils.d("myNode=" + myNode + ",toNode=" + toNode);

        // The start node is checked first, so its toast wins when both are missing; in either case
        // the map and route search are never set up.
        if (myNode == null) {
            ToastUtils.showToast("获取当前位置失败");
        } else if (toNode == null) {
            ToastUtils.showToast("获取目标位置失败");
        } else {
            // The returned BaiduMap is the one every later overlay, info window and camera move
            // uses.
            baiduMap = MapNaviUtils.showMap(mapView, myNode.getLatitude(), myNode.getLongitude());
            //设置地名标记
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int p = UIUtils.dip2Px(5);
            textView.setPadding(p, p, p, p);
            textView.setBackgroundResource(R.drawable.xb_card);
            textView.setText(toNode.getName());
            //使用TextView视图创建InfoWindow用于显示地名
            InfoWindow epoiWindow = new InfoWindow(textView, new LatLng(toNode.getLatitude(),
                    toNode.getLongitude()), -50);
            baiduMap.showInfoWindow(epoiWindow);

            // 初始化搜索模块，注册事件监听
            routePlanSearch = RoutePlanSearch.newInstance();
            // Registered before the first search in onSegmentClick so that search's result reaches
            // this activity.
            routePlanSearch.setOnGetRoutePlanResultListener(this);

            //发起驾车路线规划搜索
            onSegmentClick(0);
        }
    }


    /**
     * what == 0 selects driving and any other value walking; for example, onSegmentClick(1) runs a
     * walking search. It needs myNode, toNode and routePlanSearch, which only onCreate's success
     * path sets.
     */
    public void onSegmentClick(int what) {
        isDrivingRoute = what == 0;
        LogUtils.d("isDrivingRoute=" + isDrivingRoute);
        PlanNode stNode = PlanNode.withLocation(new LatLng(myNode.getLatitude(), myNode.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(toNode.getLatitude(), toNode.getLongitude()));
        if (isDrivingRoute) {
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        } else {
            routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.route_start_navi:
                // Only driving mode opens navigation, and no extras are passed to
                // BaiduNaviActivity.
                if (isDrivingRoute) {
                    startActivity(new Intent(this, BaiduNaviActivity.class));
                } else {
                    ToastUtils.showToast("抱歉，暂时不支持步行导航！");
                }
                break;
            case R.id.route_my_address:
                // baiduMap is null when onCreate stopped at a missing node, so the camera buttons
                // then do nothing.
                if (baiduMap != null) {
                    MapNaviUtils.targetMap(baiduMap, myNode.getLatitude(), myNode.getLongitude(), ZOOM_LEVEL);
                }
                break;
            case R.id.route_to_address:
                if (baiduMap != null) {
                    MapNaviUtils.targetMap(baiduMap, toNode.getLatitude(), toNode.getLongitude(), ZOOM_LEVEL);
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        isDrivingRoute = true;
        mapView.onDestroy();
        // routePlanSearch is null when a node was missing in onCreate.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        //步行路线结果回调
        handleRouteResult(walkingRouteResult);
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        //公共交通 路线结果回调
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        //驾车路线结果回调
        handleRouteResult(drivingRouteResult);
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


    /**
     * There are three outcomes. null or any error other than AMBIGUOUS_ROURE_ADDR gives the
     * mode-specific not-found toast. AMBIGUOUS_ROURE_ADDR gives the ambiguity toast. NO_ERROR
     * draws a route overlay chosen by the result's runtime type.
     */
    private void handleRouteResult(SearchResult result) {
        if (result == null || (result.error != SearchResult.ERRORNO.NO_ERROR
                && result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)) {
            ToastUtils.showToast(isDrivingRoute ? "抱歉，未找到驾驶路线" : "抱歉，未找到步行路线");
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            ToastUtils.showToast("起终点或途经点地址有岐义");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result instanceof DrivingRouteResult) {
                DrivingRouteResult drivingRouteResult = (DrivingRouteResult) result;
                DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(baiduMap);
                // Only the first of the returned route lines is drawn.
                routeOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                routeOverlay.addToMap();
                // Moves the camera so the whole drawn route fits on screen.
                routeOverlay.zoomToSpan();
            } else if (result instanceof WalkingRouteResult) {
                WalkingRouteResult walkingRouteResult = (WalkingRouteResult) result;
                WalkingRouteOverlay routeOverlay = new WalkingRouteOverlay(baiduMap);
                routeOverlay.setData(walkingRouteResult.getRouteLines().get(0));
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            }
        }
    }

}
