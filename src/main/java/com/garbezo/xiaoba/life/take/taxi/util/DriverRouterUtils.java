/*
 * Draws a taxi trip on one AMap: the driving route as a polyline, start and end markers, a driver
 * marker with distance and time labels, nearby-car markers and a pulsing circle at the start
 * point. It keeps a reference to each marker and polyline it adds so that clear can take them off
 * the map. addMap calls clear first, so every redraw starts from an empty map. Two settings change
 * later drawing: setColor picks the route colour for the next addMap, and setDirection rotates the
 * car icon in the next driver marker. isFirst decides whether addMap also moves the camera to fit
 * the trip.
 */
package com.garbezo.xiaoba.life.take.taxi.util;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.bean.NearbyCarsBean;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desciption:司机实时位置路径
 */
public class DriverRouterUtils {

    private AMap mAMap;
    private Application mApplication;
    private PolylineOptions mPolylineOptions;
    /**
     * Every polyline added by addPolyLine, kept so that clear can remove them from the map.
     */
    private List<Polyline> mList = new ArrayList<Polyline>();
    private Marker mStartMark;
    private Marker mEndMark;
    /**
     * The driver marker shown before pickup; mDriverOnServiceMark is the one shown during the
     * ride. Each setter replaces the field, and clear removes the marker each field last held.
     */
    private Marker mDriverStartMark;
    private Marker mBreatheMarker;
    private Marker mDriverOnServiceMark;
    private DrivePath mDrivePath;
    /**
     * Read only by addMap, so set it through setColor before drawing.
     */
    private Boolean colors = false;
    //为 -1 时添加路线后自动缩放地图
    private int isFirst = -1;

    /**
     * The angle passed to ImageRotateUtils for the car icon in both driver markers.
     */
    private float direction;

    /**
     * Null until the first setNearbyCars call with a non-null list. Holds the markers that
     * clearNearbyCars removes.
     */
    private List<Marker> mNearbyCarsList;

    public DriverRouterUtils(AMap aMap, Application applicaiton) {
        this.mAMap = aMap;
        this.mApplication = applicaiton;
    }

    public int getIsFirst() {
        return isFirst;
    }

    /**
     * Any value other than -1 stops addMap from moving the camera, so the route can be redrawn
     * without zooming again.
     */
    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * 司机方向
     */
    public void setDirection(float direction) {
        this.direction = direction;
    }

    /**
     * 添加到地图
     */
    private void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Only a non-null result is recorded. A null options argument adds nothing.
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            mList.add(polyline);
        }


    }

    /**
     * 清除路线
     */
    public void clear() {
        if (null != mStartMark) {
            mStartMark.remove();
        }

        if (null != mEndMark) {
            mEndMark.remove();
        }

        if (null != mDriverStartMark) {
            mDriverStartMark.remove();
        }

        if (null != mDriverOnServiceMark) {
            mDriverOnServiceMark.remove();
        }

        if (null != mBreatheMarker) {
            mBreatheMarker.remove();
        }

        // Nearby cars are removed too, so a route redraw leaves only what the caller adds again
        // afterwards.
        clearNearbyCars();

        // Takes each polyline off the map. The list itself keeps its entries.
        if (mList != null && mList.size() > 0) {
            for (Polyline marker : mList)
                marker.remove();
        }
    }

    /**
     * @param isPassed 是否已经经过
     */
    public void setColor(boolean isPassed) {
        colors = isPassed;
    }

    /**
     * 添加线路
     */
    public void addMap(DrivePath drivePath, final LatLonPoint fromPoint, LatLonPoint endPoint) {
        clear();
        mDrivePath = drivePath;
        mPolylineOptions = new PolylineOptions();
        //设置线路颜色
        mPolylineOptions.color(Color.parseColor(colors ? "#43B149" : "#999999")).width(25);
        List<DriveStep> driveStepList = drivePath.getSteps();
        // Points are appended step by step in path order, so the line runs from the first step's
        // first point to the last step's last point. A path with no steps gives an empty line.
        for (DriveStep driveStep : driveStepList) {
            for (LatLonPoint p : driveStep.getPolyline()) {
                mPolylineOptions.add(AMapUtil.convertToLatLng(p));
            }
        }

        // Any exception while adding the line is swallowed, so the zoom below still runs.
        try {
            addPolyLine(mPolylineOptions);
        } catch (Exception e) {
        }

        //仅在 isFirst 为 -1 时缩放地图
        if (isFirst == -1) {
            // The zoom fits only fromPoint and endPoint, not every point on the route.
            zoom(fromPoint, endPoint);
        }

    }

    /**
     * @param fromPoint 出发地
     * @param endPoint  目的地
     *                  设置地图缩放大小
     */
    public void zoom(LatLonPoint fromPoint, LatLonPoint endPoint) {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(AMapUtil.convertToLatLng(fromPoint))//包括起点
                .include(AMapUtil.convertToLatLng(endPoint))//包括终点
                .build();

        // A 120 dp margin, converted to pixels for the screen density, keeps both ends away from
        // the map edge. At density 3 that margin is 360 px.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ConvertUtils.dp2px(120)));
    }

    /**
     * 设置司机位置图标
     */
    public void setDriverMarker(LatLng startLat, String distance, String time) {
        // The layout is inflated with no parent and rendered into the marker icon by fromView, so
        // later changes to the view do not show on the map.
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.take_taxi_driver_wait_time, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Distance and time are shown as given. For example, "1.2" and "5" become 距您1.2公里 and 5分钟.
        tvContent.setText("距您" + distance + "公里");
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivCarIcon = view.findViewById(R.id.iv_car_icon);
        tvTime.setText(time + "分钟");

        // Uses the direction last set through setDirection, which defaults to 0.
        ivCarIcon.setImageBitmap(ImageRotateUtils.rotateImageView(R.mipmap.take_taxi_icon_car, direction));
        mDriverStartMark = mAMap.addMarker(new MarkerOptions().position(startLat).icon(BitmapDescriptorFactory.fromView(view)));
    }

    /**
     * 设置司机位置图标(叫到车后的)
     */
    public void setCarDriverMarker(LatLng startLat, String distance, String time) {
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.take_taxi_wait_time, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivCarIcon = view.findViewById(R.id.iv_car_icon);
        // Labels are drawn in 0xFF333333 and the values in 0xFFFFB600. For example, distance "3.5"
        // reads 距终点3.5公里 with only the number highlighted.
        tvContent.setText(TextSpanBuilder.create("距终点").foregroundColor(0XFF333333)
                .append(distance).foregroundColor(0xFFFFB600)
                .append("公里").foregroundColor(0XFF333333).build());

        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText(TextSpanBuilder.create("预计").foregroundColor(0XFF333333)
                .append(time).foregroundColor(0xFFFFB600)
                .append("分钟后到达").foregroundColor(0XFF333333).build());
        ivCarIcon.setImageBitmap(ImageRotateUtils.rotateImageView(R.mipmap.take_taxi_icon_car, direction));
        // Stored in its own field, so clear removes it separately from the pre-pickup driver
        // marker.
        mDriverOnServiceMark = mAMap.addMarker(new MarkerOptions().position(startLat).icon(BitmapDescriptorFactory.fromView(view)));
    }


    /**
     * 设置起点图标
     */
    public void setStartMark(LatLng start) {
        //设置起点
        mStartMark = mAMap.addMarker(new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.taketaxi_from)));
    }

    /**
     * 设置终点图标
     */
    public void setEndMark(LatLng end) {
        //设置终点
        mEndMark = mAMap.addMarker(new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.taketaxi_end)));
    }

    public void setNearbyCars(List<NearbyCarsBean.NearbyCarsInfo> nearbyCarsList) {
        // A null list leaves the current nearby markers on the map. An empty list clears them and
        // draws none.
        if (nearbyCarsList!=null) {
            clearNearbyCars();
            mNearbyCarsList = new ArrayList<>();
            for (int i = 0; i < nearbyCarsList.size(); i++) {

                NearbyCarsBean.NearbyCarsInfo info = nearbyCarsList.get(i);
                Marker marker;
                // The icon follows the provider's short name: CaoCao and T3 each have their own
                // icon, and any other name, including null, gets the default icon.
                if ("CaoCao".equals(info.getShort_name())) {
                    // zIndex -10 keeps these below markers with a higher zIndex, such as the
                    // breathe marker at 1.
                    marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(info.getLatitude(), info.getLongitude())).zIndex(-10f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.take_taxi_caocao)));
                } else if ("T3".equals(info.getShort_name())) {
                    marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(info.getLatitude(), info.getLongitude())).zIndex(-10f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.take_taxi_t3)));
                } else {
                    marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(info.getLatitude(), info.getLongitude())).zIndex(-10f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.take_taxi_sunshine)));
                }
                mNearbyCarsList.add(marker);
            }
        }

    }

    public void clearNearbyCars() {
        if (mNearbyCarsList != null && mNearbyCarsList.size() > 0) {
            // Markers are removed from the map but stay in the list. setNearbyCars puts a new list
            // in its place afterwards.
            for (int i = 0; i < mNearbyCarsList.size(); i++) {
                mNearbyCarsList.get(i).remove();
            }
        }
    }


    public void addBreatheMarker(LatLng startLat) {

        //起点动画
        mBreatheMarker = mAMap.addMarker(new MarkerOptions()
                .position(startLat)
                .zIndex(1)
                .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.take_taxi_blue_circle)));

        // true makes the set share one interpolator, the linear one set below.
        AnimationSet animationSet = new AnimationSet(true);
        // Each 2000 ms cycle fades from 0.8 to 0 while the circle grows from 1 to 3.5 times its
        // size. Repeat count -1 repeats without end, so the pulse runs until the marker is
        // removed.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.0f);

        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(-1);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3.5f, 1, 3.5f);

        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatCount(-1);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new LinearInterpolator());
        mBreatheMarker.setAnimation(animationSet);
        mBreatheMarker.startAnimation();

    }
}
