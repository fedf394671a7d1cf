/*
 * Wraps one AMap location client in a process-wide singleton that makes a high-accuracy location
 * request and passes the result on three ways. It writes the address fields to the default SPUtils
 * store, writes a short place text into the last TextView given, and reports the city and
 * coordinates to the last non-null callback. Callers run startLocation, let onLocationChanged
 * fire, then call stopLocation or destroyLocation. destroyLocation drops the client and both
 * references, so a later startLocation builds a new client.
 */
package com.garbezo.xiaoba.life.map.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.yanzhenjie.permission.AndPermission;

public class AMapLocationUtil implements AMapLocationListener {
    /**
     * Null until initLocation or a permitted startLocation creates it; destroyLocation resets it
     * to null, while stopLocation keeps it for reuse.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Replaced on every startLocation call, even with null, so only the most recent view receives
     * the place text.
     */
    private TextView mTextView;

    /**
     * A null argument to startLocation does not clear this, so an earlier callback stays attached
     * until destroyLocation.
     */
    private ILocationCityCallback locationCityCallback;

    /**
     * 初始化
     *
     * @param mContext
     */
    public void initLocation(Context mContext) {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);

    }

    /**
     * 开始定位
     *
     * @param mContext
     * @param mTextView
     * @param mCityCallback 城市回调，如果只是显示城市其实并无作用
     */
    public void startLocation(Context mContext, TextView mTextView, ILocationCityCallback mCityCallback) {
        this.mTextView = mTextView;
        if (mCityCallback != null) {
            this.locationCityCallback = mCityCallback;
        }
        // Without fine-location permission no request is started, yet the listener below is still
        // attached if a client exists from an earlier call.
        if (AndPermission.hasPermissions(mContext, "android.permission.ACCESS_FINE_LOCATION")) {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(mContext);
            }
            mLocationClient.setLocationOption(createOnceOption());
            //启动定位
            mLocationClient.startLocation();
        }

        //设置定位监听
        if (mLocationClient != null) {
            // onLocationChanged reads the view and callback fields when a fix arrives, not when
            // the request was made.
            mLocationClient.setLocationListener(this);
        }
    }


    /**
     * 定位到参数一样的单次定位option
     *
     * @return
     */
    public AMapLocationClientOption createOnceOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否只定位一次,默认为false
        mOption.setOnceLocationLatest(true);

        // 设置定位间隔,单位毫秒,默认为2000ms
        mOption.setInterval(1000);

        // 设置单次定位 请求超时时间
        mOption.setHttpTimeOut(4000);

        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {

            // An error code of 0 takes the success branch. Any other code sends empty strings to
            // the callback and stores nothing, so values saved by an earlier fix stay in SPUtils.
            if (aMapLocation.getErrorCode() == 0) {
                String city = aMapLocation.getCity();//获取城市
                String district = aMapLocation.getDistrict();//获取地区
                String adCode = aMapLocation.getCityCode();//获取城市编号
                String address = aMapLocation.getAddress();  //获取详细地址信息。
                String mPoiName = aMapLocation.getPoiName();
                String mStreet = aMapLocation.getStreet();
                String mProvince = aMapLocation.getProvince();
                String mAoiName = aMapLocation.getAoiName();
                // Coordinates are stored and passed on as decimal strings from String.valueOf, so
                // readers must parse them back to double.
                double longitude= aMapLocation.getLongitude();
                double latitude= aMapLocation.getLatitude();
                String ad_code=aMapLocation.getAdCode();
                //这里返回当前定位的所有数据
                MyLogUtils.i("定位Location:--" + city + "--lng:" + longitude + "--lat:" + latitude + "--city:" + city + "--address" + address + "--street:" + mStreet + "--具体信息--" + aMapLocation.toString());


                //如果城市为空，则赋值全国，一般来说城市也不会为空
                if (TextUtils.isEmpty(city)) {
                    // The fallback is applied before storing, display and callback, so all three
                    // see the same city.
                    city = "全国";
                }

                /*定位
                省份名字*/
                SPUtils.getInstance().put("location_province_name",mProvince);
                /*定位
                城市名字*/
                SPUtils.getInstance().put("location_city_name",city);
                /*城市区域*/
                SPUtils.getInstance().put("location_city_district",district);
                /*城市编码*/
                SPUtils.getInstance().put("location_city_code",adCode);
                /*定位到的详细地址*/
                SPUtils.getInstance().put("city_address",address);
                /*当前位置搜索到的POI点（描述一个物体或地点(建筑物)，一个POI点就是一个地点）*/
                SPUtils.getInstance().put("location_city_poi_name",mPoiName);
                /*定位到街道*/
                SPUtils.getInstance().put("location_city_street",mStreet);
                /*定位城市的经度*/
                SPUtils.getInstance().put("city_longitude", String.valueOf(longitude));
                /*定位城市的纬度*/
                SPUtils.getInstance().put("city_latitude", String.valueOf(latitude));
                /*定位到兴趣点 附近一个地点*/
                SPUtils.getInstance().put("key_city_aoiname",String.valueOf(mAoiName));
                /*定位城市AD_cOde*/
                SPUtils.getInstance().put("ad_code",ad_code);



                if (mTextView != null) {
                    //显示城市并加入UI
                    String mText = String.format("%s%s%s", city, district, mPoiName);
                    // Parts are joined with no separator: city A, district B and POI C give "ABC".
                    // A null district or POI prints as "null".
                    mTextView.setText(mText);
                }

                // The first argument is 31 on both success and failure, so the callback can tell
                // them apart only by the empty strings.
                if (locationCityCallback != null) {
                    //传出回调
                    locationCityCallback.doLocation(31, city, String.valueOf(longitude), String.valueOf(latitude));
                }

            } else {
                //定位失败
                if (locationCityCallback != null) {
                    //传出回调
                    locationCityCallback.doLocation(31, "", "", "");
                }
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                MyLogUtils.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());


            }

        }

    }

    /**
     * 计算两点之间的直线距离
     *
     * @param start 起点经纬度
     * @param end 终点经纬度
     * @return 直线距离，单位:米
     */
    public double calculateLineDistance(LngLatUtil start, LngLatUtil end){
        if ((start == null) || (end == null)) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        double startLng = start.longitude;
        double startLat = start.latitude;
        double endLng = end.longitude;
        double endLat = end.latitude;
        startLng *= 0.01745329251994329D;
        startLat *= 0.01745329251994329D;
        endLng *= 0.01745329251994329D;
        endLat *= 0.01745329251994329D;
        double sinStartLng = Math.sin(startLng);
        double sinStartLat = Math.sin(startLat);
        double cosStartLng = Math.cos(startLng);
        double cosStartLat = Math.cos(startLat);
        double sinEndLng = Math.sin(endLng);
        double sinEndLat = Math.sin(endLat);
        double cosEndLng = Math.cos(endLng);
        double cosEndLat = Math.cos(endLat);
        // Each point becomes a unit vector (cos lat·cos lng, cos lat·sin lng, sin lat) built from
        // the scaled angles above.
        double[] startVector = new double[3];
        double[] endVector = new double[3];
        startVector[0] = (cosStartLng * cosStartLat);
        startVector[1] = (cosStartLat * sinStartLng);
        startVector[2] = sinStartLat;
        endVector[0] = (cosEndLng * cosEndLat);
        endVector[1] = (cosEndLat * sinEndLng);
        endVector[2] = sinEndLat;
        // The straight-line gap between the two unit vectors: 0 for identical points, up to 2 for
        // opposite points.
        double chord = Math.sqrt((startVector[0] - endVector[0]) * (startVector[0] - endVector[0]) + (startVector[1] - endVector[1]) * (startVector[1] - endVector[1]) + (startVector[2] - endVector[2]) * (startVector[2] - endVector[2]));
        // asin(chord / 2) is half the central angle, and the constant turns it into the returned
        // length. Identical points give 0; opposite points give asin(1) times the constant.
        return Math.asin(chord / 2.0D) * 12742001.5798544D;
    }



    /**
     * 停止定位，这里不用或者忘记调用会导致内存抖动等原因。
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Clearing these drops the singleton's hold on the caller's view and callback.
        mTextView = null;
        locationCityCallback = null;
    }


    /**
     * Keeps the client, view and callback, so a later startLocation reuses them.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }



    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * only once under JVM class-initialization rules.
     */
    public static AMapLocationUtil getInstance() {
        return AMapLocationUtil.AMapLocationHolder.instance;
    }

    private static class AMapLocationHolder {
        private static final AMapLocationUtil instance = new AMapLocationUtil();
    }
}
