/*
 * Gets a location fix, then searches AMap for POIs around a stored city point and sends the result
 * to Flutter over a MethodChannel. setLocationListener keeps a POI listener and a location
 * callback in static fields and starts location. On a successful fix, the callback stops location
 * and reads the POI name, city code and city coordinates from SPUtils. It then starts an async
 * search whose listener removes duplicate titles and sends the result as a list of string maps.
 * The search centres on the stored coordinates, not on the ones the fix reports. The fields are
 * static and the callback reads onPoiSearchListener from its static field, so a later call
 * replaces the listener, and results from an earlier search go to the newest channel.
 */
package com.garbezo.xiaoba.life.flutter.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapToFlutterUtils {

    /**
     * Replaced on every setLocationListener call and read when the location callback fires.
     */
    private static PoiSearch.OnPoiSearchListener onPoiSearchListener;
    /**
     * Holds the most recent search query and is overwritten by each poiSearchResult call.
     */
    private static PoiSearch.Query query;
    private static ILocationCityCallback mLocationCityCallback;

    /**
     * The activity is used for the location check, starting location and building PoiSearch. The
     * channel is captured by the listener and receives either locationPOIData or locationPOIFail.
     */
    public static void setLocationListener(final Activity activity, MethodChannel channel) {
        onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                List<Map<String, Object>> list = new ArrayList<>();

                // Any other code reports locationPOIFail with an empty list. A code of 1000 with
                // no POIs reports locationPOIData with an empty list.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        List<PoiItem> poiItems = poiResult.getPois(); // 取得第一页的poiitem数据
                        if (poiItems != null && poiItems.size() > 0) {
                            // 去掉标题重复的poi
                            for (int i1 = 0; i1 < poiItems.size(); i1++) {
                                for (int j = poiItems.size() - 1; j > i1; j--) {
                                    PoiItem poiItemO = poiItems.get(i1);
                                    PoiItem poiItem = poiItems.get(j);
                                    if (poiItemO.getTitle().equals(poiItem.getTitle())) {
                                        poiItems.remove(j);
                                    }
                                }
                            }

                            // Each map holds the AMap title, city, codes and snippet. Latitude and
                            // longitude are sent as decimal strings, not numbers.
                            for (int i2 = 0; i2 < poiItems.size(); i2++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("name", poiItems.get(i2).getTitle());
                                map.put("city", poiItems.get(i2).getCityName());
                                map.put("citycode", poiItems.get(i2).getCityCode());
                                map.put("district", poiItems.get(i2).getAdName());//区
                                map.put("adcode", poiItems.get(i2).getAdCode());//区域码
                                map.put("address", poiItems.get(i2).getSnippet());
                                map.put("latitude", String.valueOf(poiItems.get(i2).getLatLonPoint().getLatitude()));
                                map.put("longitude", String.valueOf(poiItems.get(i2).getLatLonPoint().getLongitude()));
                                list.add(map);
                            }

                        }
                    }
                    channel.invokeMethod("locationPOIData", list);
                } else {
                    channel.invokeMethod("locationPOIFail", list);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        };

        // The callback is stored in mLocationCityCallback as well as passed on, so the static
        // field always refers to the newest one.
        startLocation(activity,
                mLocationCityCallback = new ILocationCityCallback() {
                    @Override
                    public void doLocation(int code, String cityName, String longitude, String latitude) {
                        // Only code 31 with a non-empty longitude and latitude leads to a search.
                        // Any other result shows a toast, and Flutter gets no channel call.
                        if (code == 31 && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                            TakeTaxiServiceUtils.stopLocation();
                            String poiName = SPUtils.getInstance().getString("location_city_poi_name");
                            String cityCode = SPUtils.getInstance().getString("location_city_code");
                            String cityLatitude = SPUtils.getInstance().getString("city_latitude");
                            String cityLongitude = SPUtils.getInstance().getString("city_longitude");

                            // The stored city values are used here. The longitude and latitude
                            // reported by this fix are only checked for being non-empty.
                            poiSearchResult(activity, poiName, cityLatitude, cityLongitude, cityCode, onPoiSearchListener);

                        } else {
                            ToastUtils.showToast("定位失败");
                        }
                    }
                });
    }

    /**
     * When location is disabled, this only opens the GPS operation and starts no location. The
     * callback does not fire from this call, so Flutter receives nothing until setLocationListener
     * runs again.
     */
    private static void startLocation(Activity activity, ILocationCityCallback iLocationCityCallback) {
        //检测定位是否可用
        boolean isLocationDisable = TakeTaxiServiceUtils.isLocationDisable(activity);
        if (isLocationDisable) {
            TakeTaxiServiceUtils.openGpsOperation(activity);
        } else {
            TakeTaxiServiceUtils.startLocation(activity, null, iLocationCityCallback);
        }
    }

    private static void poiSearchResult(Activity activity, String cityName, String latitude, String longitude, String code,
                                        PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        // An empty keyword and type with the stored city code, page size 10 and page 1 give at
        // most ten POIs from the first page. "all" asks for extended fields, and sub-POIs are left
        // out.
        query = new PoiSearch.Query("", "", code);
        query.setPageSize(10);
        query.setPageNum(1);
        query.setExtensions("all");
        query.requireSubPois(false);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            // If a stored coordinate is empty or not a number, parseDouble throws. The exception
            // is caught below, so no search starts and the listener reports a failure.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble((latitude)), Double.parseDouble(longitude)), 1000));// 设置搜索区域为以该点为圆心，其周围1000米范围
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the search, not only a parse failure, is
            // reported to the listener with code -1.
            onPoiSearchListener.onPoiSearched(null, -1);
        }
    }
}
