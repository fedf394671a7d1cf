/*
 * Wraps one Gaode location client in a singleton that is built on first use, and turns each result
 * into stored preferences, a view label and a city callback. The expected order is: initLocation
 * creates the client; startLocation records the target view and callback, checks the fine-location
 * permission and starts a request; then the client calls onLocationChanged with each result.
 * stopLocation pauses the client, and destroyLocation releases it and drops the view and callback.
 * The client, view and callback are state shared by every caller of getInstance.
 */
package com.garbezo.xiaoba.life.take.taxi.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

/**
 * Describe: 高德定位工具类
 */

public class AMapLocationUtil implements AMapLocationListener {
    /**
     * Cleared after the first successful fix writes to it, so later fixes update only the
     * preferences and the callback.
     */
    private TextView mTextView;
    public AMapLocationClient mLocationClient = null;
    /**
     * Kept until destroyLocation. Calling startLocation with a null callback leaves the previous
     * callback in place.
     */
    private ILocationCityCallback locationCityCallback;

    public static AMapLocationUtil getInstance() {
        return AMapLocationHolder.instance;
    }

    /**
     * The holder class is loaded, and the instance built, only when getInstance first runs.
     */
    private static class AMapLocationHolder {
        private static final AMapLocationUtil instance = new AMapLocationUtil();
    }

    public AMapLocationUtil() {
    }

    /**
     * Call this before startLocation. The listener is attached to a client that already exists
     * when the permission check returns, or to one created after permission is granted.
     */
    public void initLocation(Context mContext) {
        mLocationClient = new AMapLocationClient(mContext);
    }

    public void startLocation(final Context mContext, TextView mTextView, ILocationCityCallback callback) {
        this.mTextView = mTextView;
        if (callback!=null) {
            this.locationCityCallback = callback;
        }
        // Which of the three callbacks runs depends on the permission result. onSetPermissionBack
        // does nothing.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(mContext, new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onSetPermissionBack() {
            }

            @Override
            public void onHadPermission() {
                // Covers a start without initLocation, or after destroyLocation: a new client is
                // created and its listener is attached here.
                if (mLocationClient == null) {
                    mLocationClient = new AMapLocationClient(mContext);
                    mLocationClient.setLocationListener(AMapLocationUtil.this);
                }
                // The option is rebuilt on every start, so its settings are applied again even to
                // a client created by initLocation.
                mLocationClient.setLocationOption(createOnceOption());
                mLocationClient.startLocation();
            }

            @Override
            public void onCancelSet() {
                if (locationCityCallback != null) {
                    // A refused permission reports code 31 with an empty city and empty
                    // coordinates, the same shape as a failed fix.
                    locationCityCallback.doLocation(31,"","","");
                }
            }
        }, "android.permission.ACCESS_FINE_LOCATION");
        // If the client is created asynchronously in onHadPermission, it is not yet present here
        // and gets its listener there.
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
        }
    }

    public AMapLocationClientOption createOnceOption() {
        //定位辅助类
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //低功耗模式，覆盖上面的高精度设置
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setOnceLocationLatest(true);
        //定位间隔30秒
        mOption.setInterval(30000);
        mOption.setHttpTimeOut(20000);//网络请求超时时间20秒
        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //检查是否空指针
        if (amapLocation != null) {
            // Error code 0 is the client's success value. Any other code takes the failure branch
            // below.
            if (amapLocation.getErrorCode() == 0) {
                String city = amapLocation.getCity();//城市信息
                String district = amapLocation.getDistrict();//城区信息
                String city_code = amapLocation.getCityCode();//城市编码
                String address = amapLocation.getAddress();
                String poiName = amapLocation.getPoiName();
                String street = amapLocation.getStreet();
                String province = amapLocation.getProvince();
                double longitude = amapLocation.getLongitude();
                double latitude = amapLocation.getLatitude();
                String ad_code = amapLocation.getAdCode();

                MyLogUtils.i("定位Location:--" + city + "--lng:" + longitude + "--lat:" + latitude + "--city:" +
                        city + "--address" + address + "--street:" + street + "--具体信息--" + amapLocation.toString());
                // An empty city becomes 全国 before it is stored or reported, so consumers never see
                // an empty city after a successful fix.
                if (TextUtils.isEmpty(city)) {
                    city = "全国";
                }
                // Every value is written on each success and overwrites the previous fix.
                // Coordinates are stored as strings; for example, 116.397 is stored as "116.397".
                SPUtils.getInstance().put("location_province_name", province);
                SPUtils.getInstance().put("location_city_name", city);
                SPUtils.getInstance().put("location_city_district", district);
                SPUtils.getInstance().put("location_city_code", city_code);
                SPUtils.getInstance().put("city_address", address);
                SPUtils.getInstance().put("location_city_poi_name", poiName);
                SPUtils.getInstance().put("location_city_street", street);
                SPUtils.getInstance().put("city_longitude", String.valueOf(longitude));
                SPUtils.getInstance().put("city_latitude", String.valueOf(latitude));
                SPUtils.getInstance().put("ad_code", ad_code);
                if (mTextView != null && amapLocation != null) {
                    //设置文本
                    mTextView.setText(String.format("%s%s%s", city, district, poiName));
                    // Dropping the reference means only the first fix after startLocation changes
                    // the label. The label joins city, district and POI name with no separator.
                    mTextView = null;
                    if (this.locationCityCallback != null) {
                        locationCityCallback.doLocation(31,city
                                ,String.valueOf(longitude),String.valueOf(latitude));
                    }
                } else if (locationCityCallback != null) {
                    // With no view waiting, the callback still gets the same code-31 result, so it
                    // hears about every successful fix.
                    locationCityCallback.doLocation(31,city
                            ,String.valueOf(longitude),String.valueOf(latitude));
                }
            } else {
                //定位失败
                if (this.locationCityCallback != null) {
                    // A failure reports empty strings for the city and coordinates. Callers can
                    // tell this apart from success, where the city is never empty.
                    locationCityCallback.doLocation(31,"","","");
                }
                MyLogUtils.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }

    /**
     * The client is stopped, destroyed and dropped, and the view is let go. Clearing the callback
     * means a later startLocation(null) reports nothing.
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            // Stop the client before onDestroy. Nulling the field makes the next startLocation
            // build a new client once permission is granted.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mTextView = null;
        if (locationCityCallback != null) {
            locationCityCallback = null;
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            // The client and its listener stay in place, so startLocation can resume with the same
            // instance.
            mLocationClient.stopLocation();
        }
    }

}
