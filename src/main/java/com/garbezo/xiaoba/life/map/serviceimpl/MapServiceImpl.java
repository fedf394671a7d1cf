/*
 * Implements IMapService in two parts. Every location call is passed to the one shared
 * AMapLocationUtil instance, so all callers share one location client, one target TextView and one
 * callback. Navigation picks a path from an integer type code: 10 and 20 each map to one external
 * app family. mapNaviAvailable tests whether either of two packages for that code is installed,
 * while startMapNavi launches the matching app and sends every other code to a web map.
 */
package com.garbezo.xiaoba.life.map.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.map.util.AMapLocationUtil;
import com.garbezo.xiaoba.life.map.util.ThirdMapNaviUtil;

public class MapServiceImpl implements IMapService {

    @Override
    public void initLocation(Context mContext) {
        AMapLocationUtil.getInstance().initLocation(mContext);
    }

    @Override
    public void startLocation(Context mContext, TextView mTextView, ILocationCityCallback locationCityCallback) {
        AMapLocationUtil.getInstance().startLocation(mContext, mTextView, locationCityCallback);
    }

    @Override
    public void stopLocation() {
        AMapLocationUtil.getInstance().stopLocation();
    }

    @Override
    public void destroyLocation() {
        AMapLocationUtil.getInstance().destroyLocation();
    }

    /**
     * 指定类型地图是否可用
     *
     * @param mapNaviType 地图导航类型（10：高德地图，20：百度地图）
     * @return true：可用，false不可用
     */
    @Override
    public boolean mapNaviAvailable(int mapNaviType) {
        // Any code other than 10 or 20 falls through to false, even though startMapNavi still
        // handles such codes through the web page.
        if (mapNaviType == 10) {
            //第三方高德地图
            return AppUtils.isAppInstalled("com.autonavi.minimap")
                    || AppUtils.isAppInstalled("com.autonavi.xmgd.navigator");
        } else if (mapNaviType == 20) {
            //第三方百度地图
            return AppUtils.isAppInstalled("com.baidu.BaiduMap")
                    || AppUtils.isAppInstalled("com.baidu.navi");
        }
        return false;
    }

    @Override
    public boolean startMapNavi(int mapNaviType, Activity fromActivity, double toLongitude, double toLatitude, String toAddress) {
        // This method does not check whether the app is installed. The app branches return true
        // unless starting the intent throws, and the web branch returns whatever the router
        // reports.
        if (mapNaviType == 10) {
            //第三方高德地图
            return ThirdMapNaviUtil.startGaode(fromActivity, toLongitude, toLatitude, toAddress);
        } else if (mapNaviType == 20) {
            //第三方百度地图
            return ThirdMapNaviUtil.startBaidu(fromActivity, toLongitude, toLatitude, toAddress);
        } else {
            //第三方Web网页地图
            return ThirdMapNaviUtil.startWebMap(fromActivity, toLongitude, toLatitude, toAddress);
        }
    }
}
