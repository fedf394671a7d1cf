/*
 * Shows the user's visited places on an AMap map. On start it requests the list through
 * HaveBeenToApi and HttpUtils and parses the JSON into HaveBeenToBean. It then plots every entry
 * as a point in one multi-point overlay, each tagged with its scenic id. Tapping a point moves a
 * single highlight marker there and fills the bottom card with the matching entry's image, name,
 * recommendation and score; tapping that card opens the scenic spot details route. The embedded
 * MapView is driven by this activity's onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy, so those forwards must stay in place.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.HaveBeenToApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.HaveBeenToBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsHaveBeenToActivityBinding;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我去过哪里Activity
 */
public class AttractionsTicketsHaveBeenToActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    /**
     * Created in onCreate by DataBindingUtil; every view, including the MapView, is reached
     * through it, so nothing that touches views may run before onCreate sets it.
     */
    private AttractionsticketsHaveBeenToActivityBinding mAttractionsticketsHaveBeenToActivityBinding;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Filled once from the response; the point tap handler looks entries up here by scenic id, so
     * its order and content must match the overlay items.
     */
    private List<HaveBeenToBean.DataBean.ListBean> haveBeenToList = new ArrayList<>();

    /**
     * Overlay items built from haveBeenToList in the same order, one per entry.
     */
    private List<MultiPointItem> list = new ArrayList<>();
    /**
     * The "0.0" defaults are replaced in initViewAndListener by the stored city coordinates, and
     * these strings are read only by showMyLocation.
     */
    private String myLat = "0.0";
    private String myLng = "0.0";
    private LatLng myLatlng = null;
    /**
     * Zoom used by showMyLocation; the footprint view itself zooms to 4 after loading.
     */
    private float ZOOM_LEVEL = 16;
    /**
     * One highlight marker shared by all point taps; it is moved rather than re-added, and is only
     * re-created if it has been removed.
     */
    private Marker marker = null;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_have_been_to_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使StatusBar透明，并设置StatusBar字体颜色为深色
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // The binding must exist before the next line, which reaches the MapView through it.
        mAttractionsticketsHaveBeenToActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_have_been_to_activity);
        // MapView.onCreate must get the saved state before getMap is called in
        // initViewAndListener, which is why that call comes after this one.
        mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.onCreate(savedInstanceState);
        initViewAndListener();
    }

    private void initViewAndListener() {
        mAttractionsticketsHaveBeenToActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mAttractionsticketsHaveBeenToActivityBinding.titleBarLayout.tvTitle.setText("足迹");
        // Both clicks go to onClick below, which tells them apart by view id.
        mAttractionsticketsHaveBeenToActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsHaveBeenToActivityBinding.ivClose.setOnClickListener(this);

        //初始化地图控制器对象
        aMap = mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.getMap();

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // 设置点击事件
        aMap.setOnMarkerClickListener(this);

        // These overwrite the "0.0" defaults with the city coordinates saved in SPUtils under
        // "city_latitude" and "city_longitude".
        myLat = SPUtils.getInstance().getString("city_latitude");
        myLng = SPUtils.getInstance().getString("city_longitude");

        HaveBeenToApi api = new HaveBeenToApi();

        // The request is asynchronous; all map content is built later inside onSuccess, and
        // onError leaves the screen unchanged.
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                HaveBeenToBean mHaveBeenToBean = JsonUtils.fromJson(result.getJson(), HaveBeenToBean.class);
                // When parsing yields null, nothing below runs and neither the card nor the
                // empty-footprint text is shown.
                if (mHaveBeenToBean != null) {
                    mAttractionsticketsHaveBeenToActivityBinding.cardview.setVisibility(View.VISIBLE);
                    // addAll appends to the list, which starts empty and is filled only here, so
                    // it holds exactly the entries of this response.
                    haveBeenToList.addAll(mHaveBeenToBean.getData().getList());
                    // A non-empty list shows the footprint section and the map points; an empty
                    // one shows tvZeroFootprint instead.
                    if (haveBeenToList.size() > 0) {
                        mAttractionsticketsHaveBeenToActivityBinding.llHaveFootprint.setVisibility(View.VISIBLE);
                        // Shows the entry count as text, e.g. three places gives "3".
                        mAttractionsticketsHaveBeenToActivityBinding.tvSize.setText(haveBeenToList.size() + "");

                        // The highlight marker is added with only its icon; its position is set on
                        // the first point tap.
                        marker = aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.attractionstickets_selected_point))));

                        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.attractionstickets_point));
                        multiPointOverlayOptions.icon(bitmapDescriptor);// 设置海量点的图标
                        // An anchor of (0.5, 0.5) centres each point icon on its coordinate.
                        multiPointOverlayOptions.anchor(0.5f, 0.5f);// 设置海量点的锚点
                        MultiPointOverlay multiPointOverlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);

                        // Builds one overlay item per entry; the latitude and longitude strings go
                        // through Double.parseDouble, e.g. "39.9" becomes 39.9, and a non-numeric
                        // string makes it throw NumberFormatException.
                        for (int i = 0; i < haveBeenToList.size(); i++) {
                            double lat = Double.parseDouble(haveBeenToList.get(i).getLatitude());
                            double lon = Double.parseDouble(haveBeenToList.get(i).getLongitude());
                            LatLng pLatLng = new LatLng(lat, lon);
                            MultiPointItem multiPointItem = new MultiPointItem(pLatLng);
                            // The scenic id is stored as the item's customer id, and it is the
                            // only link the tap handler has back to the entry in haveBeenToList.
                            multiPointItem.setCustomerId(haveBeenToList.get(i).getScenic_id());
                            list.add(multiPointItem);
                        }

                        multiPointOverlay.setItems(list);

                        AMap.OnMultiPointClickListener onMultiPointClickListener = new AMap.OnMultiPointClickListener() {
                            @Override
                            public boolean onPointClick(MultiPointItem multiPointItem) {
                                // Re-adds the highlight marker with the same icon if it has been
                                // removed, so the setPosition below always works on a live marker.
                                if (marker.isRemoved()) {
                                    marker = aMap.addMarker(new MarkerOptions()
                                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                                    R.mipmap.attractionstickets_selected_point))));
                                }

                                // Moves the highlight onto the tapped point, and setToTop draws it
                                // above the overlay icons.
                                marker.setPosition(multiPointItem.getLatLng());
                                marker.setToTop();
                                // Linear search by scenic id; the break stops at the first match,
                                // so with duplicate ids the earliest entry is shown.
                                for (int i = 0; i < haveBeenToList.size(); i++) {
                                    if (multiPointItem.getCustomerId().equals(haveBeenToList.get(i).getScenic_id())) {
                                        mAttractionsticketsHaveBeenToActivityBinding.llBottom.setVisibility(View.VISIBLE);
                                        // Loads the entry image with corner radius 6, falling back
                                        // to the empty picture when loading fails.
                                        GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(activity, mAttractionsticketsHaveBeenToActivityBinding.ivIcon, haveBeenToList.get(i).getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
                                        mAttractionsticketsHaveBeenToActivityBinding.tvScenicSpotName.setText(haveBeenToList.get(i).getScenic_name());

                                        // An empty recommendation hides its view; otherwise the
                                        // text is rendered as HTML through Html.fromHtml.
                                        if (TextUtils.isEmpty(haveBeenToList.get(i).getRecommend())) {
                                            mAttractionsticketsHaveBeenToActivityBinding.tvRecommend.setVisibility(View.GONE);
                                        } else {
                                            mAttractionsticketsHaveBeenToActivityBinding.tvRecommend.setVisibility(View.VISIBLE);
                                            mAttractionsticketsHaveBeenToActivityBinding.tvRecommend.setText(Html.fromHtml(haveBeenToList.get(i).getRecommend()));
                                        }

                                        //景点评分
                                        if (TextUtils.isEmpty(haveBeenToList.get(i).getScore()) || "0".equals(haveBeenToList.get(i).getScore()) || "0.0".equals(haveBeenToList.get(i).getScore())) {
                                            mAttractionsticketsHaveBeenToActivityBinding.llScenicSpotRating.setVisibility(View.GONE);
                                        } else {
                                            mAttractionsticketsHaveBeenToActivityBinding.llScenicSpotRating.setVisibility(View.VISIBLE);
                                            mAttractionsticketsHaveBeenToActivityBinding.tvScenicSpotRating.setText(haveBeenToList.get(i).getScore());
                                        }


                                        //去景点详情
                                        HaveBeenToBean.DataBean.ListBean bean = haveBeenToList.get(i);
                                        mAttractionsticketsHaveBeenToActivityBinding.llBottom.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("scenic_id", bean.getScenic_id());
                                                // The scenic id travels in the bundle under
                                                // "scenic_id" to the details route.
                                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                                            }
                                        });
                                        break;
                                    }
                                }
                                return false;
                            }
                        };
                        aMap.setOnMultiPointClickListener(onMultiPointClickListener);

                        // Sets zoom level 4 after the points are added, without changing the map
                        // centre.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
                    } else {
                        mAttractionsticketsHaveBeenToActivityBinding.tvZeroFootprint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void showMyLocation() {
        // Parses the stored coordinate strings and animates the camera to them at ZOOM_LEVEL.
        myLatlng = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLng));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatlng, ZOOM_LEVEL));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Returns early on a fast repeated click, after the base class has already handled the
        // click.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_close) { //点击叉叉，关闭景点弹窗
            // The close icon hides the whole card that onSuccess made visible; no later code here
            // shows it again.
            mAttractionsticketsHaveBeenToActivityBinding.cardview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mAttractionsticketsHaveBeenToActivityBinding.mapViewerContainer.onSaveInstanceState(outState);
    }

    /**
     * 特殊点被点击回调方法
     * return 是否消耗当前事件，true为消耗，false则不消耗，将事件分发到MapView层，弹出InfoWindow
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Consumes every marker click, including taps on the highlight marker, which is the only
        // marker this screen adds.
        return true;
    }
}
