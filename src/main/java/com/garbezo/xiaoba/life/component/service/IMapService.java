/*
 * Declares a location and map-navigation contract: callers start, stop and destroy location
 * updates, ask whether a navigation type is available, and launch navigation to a coordinate.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.IntDef;

public interface IMapService {

    //导航GPS
    void initLocation(Context context);

    void startLocation(Context context, TextView textView, ILocationCityCallback callback);

    void stopLocation();

    void destroyLocation();

    //拓展关于地图导航
    boolean mapNaviAvailable(@MapNaviType int type);

    boolean startMapNavi(@MapNaviType int type, Activity activity, double lat, double lng, String address);

    /**
     * Only the three constants below are accepted for the type argument; their values are 10, 20
     * and 30.
     */
    @IntDef({MapNaviType.GAODE, MapNaviType.BAIDU, MapNaviType.OTHER})
    @interface MapNaviType{
        int GAODE = 10;
        int BAIDU = 20;
        int OTHER = 30;
    }
}
