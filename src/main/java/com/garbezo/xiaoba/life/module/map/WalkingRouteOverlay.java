package com.garbezo.xiaoba.life.module.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 在地图上显示一条步行路线。
 * <p>
 * The map SDK in this build is a stand-in that renders nothing and exposes no route geometry, so
 * the overlay only keeps the map and the route it was given.
 */
public class WalkingRouteOverlay {

    private final BaiduMap baiduMap;
    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 把路线加到地图上（the stand-in map has nothing to draw it with）
     */
    public void addToMap() {
        // Nothing to add: the stand-in BaiduMap takes no overlays.
    }

    /**
     * 缩放地图使路线全部可见（the stand-in route has no points to fit）
     */
    public void zoomToSpan() {
        // Nothing to fit: the stand-in route line carries no points.
    }
}
