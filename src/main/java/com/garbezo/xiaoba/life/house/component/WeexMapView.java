/*
 * Weex component that shows one labelled marker on an AMap texture map. initComponentHostView
 * inflates the map layout, keeps the map and context, and creates the map view. The "mapData"
 * property parses a JSON string into coordinates, address and title, moves the camera there, and
 * calls showTargetLocation to draw the title into a custom marker icon. destroy releases the map
 * view before the base component is torn down. At most one marker is shown, because the previous
 * one is removed before a new one is added.
 */
package com.garbezo.xiaoba.life.house.component;

import android.content.Context;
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
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.house.bean.MapInfoBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexMapView extends WXComponent<View> {

    private AMap aMap;

    private TextureMapView mMapView;
    private View mViewContainer;
    /**
     * Updated together, and only after both values have parsed successfully.
     */
    private double longitude, latitude;//经度, 纬度
    private String address = "", hotelTitle;
    private Marker marker;

    private Context mContext;

    /**
     * Null until mapData parses. showTargetLocation uses it as the marker position, so it must run
     * only after that.
     */
    private LatLng markerPosition = null;

    public WeexMapView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

    }

    @Override
    protected View initComponentHostView(Context context) {

        mContext = context;

        // Inflated without a parent; the layout params set below supply its size instead.
        mViewContainer = LayoutInflater.from(context).inflate(R.layout.house_weex_map_viewer, null);

        mMapView = (TextureMapView) mViewContainer.findViewById(R.id.map_viewer_container);

        aMap = mMapView.getMap();
        // The map view's lifecycle is driven by hand: onCreate here and onDestroy in destroy. The
        // empty Bundle means no saved map state is restored.
        mMapView.onCreate(new Bundle());

        mViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return mViewContainer;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
    }

    @Override
    public void destroy() {
        // Skips the map call when destroy runs without the host view ever having been created.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.destroy();
    }

    @WXComponentProp(name = "mapData")
    public void setMapInfo(String mapInfo) {

        // Empty input, or JSON that yields no bean, leaves the current map and marker unchanged.
        if (TextUtils.isEmpty(mapInfo)) {
            return;
        }
        MapInfoBean bean = JsonUtils.fromJson(mapInfo, MapInfoBean.class);

        if (bean == null) {
            return;
        }

        double parsedLongitude, parsedLatitude;
        // Both values are parsed into locals first, so a bad latitude cannot leave a new longitude
        // paired with an old latitude. A missing string throws NullPointerException, bad text
        // throws NumberFormatException, and either one returns early.
        try {
            parsedLongitude = Double.parseDouble(bean.getLongitude());
            parsedLatitude = Double.parseDouble(bean.getLatitude());
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        longitude = parsedLongitude;
        latitude = parsedLatitude;
        address = bean.getHouse_address();
        hotelTitle = bean.getHouse_title();

        // LatLng takes latitude first, then longitude.
        markerPosition = new LatLng(latitude, longitude);

        // Recentres on the new point; the zoom is not changed by this call.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
        showTargetLocation();
    }

    private void showTargetLocation() {

        // Inflated against mMapView only for its layout params and not attached, because the label
        // is turned into a bitmap for the marker icon.
        View mInfoOverlay = LayoutInflater.from(mContext).inflate(
                R.layout.house_layout_part_map_label, mMapView, false);
        TextView tvTitle = (TextView) mInfoOverlay.findViewById(R.id.tv_hotel_title);
        tvTitle.setText(TextUtils.isEmpty(hotelTitle) ? "标题名称..." : hotelTitle);

        MarkerOptions options = new MarkerOptions();
        options.position(markerPosition);
        // fromView captures the label view as an image, so later changes to mInfoOverlay do not
        // show on the map.
        options.icon(BitmapDescriptorFactory.fromView(mInfoOverlay));
        // Removing the old marker first keeps repeated mapData updates from stacking markers.
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(options);
        // Scales from 0 to 1 on both axes, so the marker grows from nothing to full size over 1000
        // ms.
        Animation markerAnimation = new ScaleAnimation(0, 1, 0, 1);
        //初始化生长时间
        markerAnimation.setDuration(1000);
        marker.setAnimation(markerAnimation);
        // Map type and minimum zoom are set again on every mapData update; level 13 is the
        // furthest the map can be zoomed out.
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //地图最小缩放级别
        aMap.setMinZoomLevel(13);
        //默认显示infoWindow，需调用setInfoWindowEnable方法，入参为true
        marker.setInfoWindowEnable(true);
    }
}
