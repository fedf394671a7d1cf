/*
 * Lets the user pick a place on an AMap map and returns its coordinates to the activity that
 * started it. Location updates from an AMapLocationClient feed the map's location dot, and the
 * first successful fix starts a search for nearby buildings and zooms the camera there. If a fix
 * fails and fine-location permission was not granted, one fallback keyword search runs instead.
 * Each edit of the search box starts a new asynchronous POI search, and onPoiSearched fills the
 * list and preselects the first result's coordinates. Tapping a row replaces those coordinates and
 * drops a marker there, and the confirm button returns them through setResult.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.AddressSearchAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.AddressSearchBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * Listens for taps on result rows and for asynchronous POI search callbacks, so both the list and
 * the search results are handled here.
 */
public class MapSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        PoiSearch.OnPoiSearchListener {

    private RelativeLayout mRlContent;
    private RecyclerView rvSearch;
    private TextView tvEmpty;
    private IconEditText editSearch;

    private TextureMapView mMapView;
    private TextView tvTitle;
    private LinearLayout llHeader;
    private AMap aMap;

    /**
     * Its checkPosition marks the highlighted row. It is reset to 0 on every new search so the
     * highlight matches the first result, which onPoiSearched preselects.
     */
    private AddressSearchAdapter searchAdapter = new AddressSearchAdapter();

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;// 定位相关
    /**
     * Latitude and longitude hold 0 until the first successful fix. A nearby search started before
     * then is centred on 0,0.
     */
    private double latitude;// 所在位置纬度
    private double longitude;// 所在位置经度
    private LocationSource.OnLocationChangedListener mListener;
    public LatLng startLat;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Stops the camera jump and the initial nearby search from repeating on each fix, since fixes
     * keep arriving every 3000 ms.
     */
    private boolean isFirstLocal = true;
    /**
     * Makes the fallback keyword search run at most once, even though failed fixes keep arriving
     * at each interval.
     */
    private boolean isFallbackSearched = false;
    private String startCityName;
    /**
     * The coordinates sent back on confirm. They stay 0,0 if no result has arrived and no row was
     * tapped.
     */
    private double lat = 0;
    private double lng = 0;
    private Marker markerWaiter;
    private LatLng markerPosition = null;
    private AddressSearchBean searchBean = new AddressSearchBean();
    /**
     * Holds the same list handed to the adapter, so a tapped row's position indexes the matching
     * PoiItem.
     */
    private List<PoiItem> searchBeanList = new ArrayList<>();
    /**
     * Read once in onCreate. A grant made later in this activity's life is not seen by the
     * location callback.
     */
    private int permission;
    /**
     * Layout params of the result panel, reused by poiSearchAsk to switch its height between
     * nearby and keyword modes.
     */
    private ViewGroup.LayoutParams lp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (TextureMapView) findViewById(R.id.map_search);
        // The map view must receive onCreate with the saved state before getMap is called. The
        // later lifecycle overrides forward to it in the same way.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        permission =
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        initView();
        initListener();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_search;
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_search_true);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including clearing the box, starts a fresh search. An empty box goes
                // back to the nearby-buildings search around the last fix.
                searchAdapter.checkPosition = 0;
                if (s.length() == 0) {
                    poiSearchAsk("");
                } else {
                    String city = s.toString();
                    poiSearchAsk(city);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                // Kept so each fix can be forwarded to the map, which draws the location dot from
                // it. deactivate nulls it.
                mListener = onLocationChangedListener;
                // Creates at most one client per activation. deactivate destroys the client and
                // nulls it so a later activate builds a new one.
                if (mLocationClient == null) {
                    mLocationClient = new AMapLocationClient(getApplication());
                    mLocationOption = new AMapLocationClientOption();// 定位相关
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                latitude = aMapLocation.getLatitude();
                                longitude = aMapLocation.getLongitude();
                                startCityName = aMapLocation.getCity();
                                // Every successful fix updates the dot. Only the first one also
                                // searches and moves the camera.
                                mListener.onLocationChanged(aMapLocation);
                                if (isFirstLocal) {
                                    poiSearchAsk("");
                                    startLat = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());// 当前经纬度
                                    isFirstLocal = false;
                                    // Zoom 18 with no tilt or bearing, centred on the first fix.
                                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(startLat, 18f, 0, 0));
                                    aMap.animateCamera(update);
                                }
                            } else if (permission != PackageManager.PERMISSION_GRANTED && !isFallbackSearched) {
                                isFallbackSearched = true;
                                poiSearchAsk("北京市");
                            }
                        }
                    });
                    // 设置为高精度定位模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // 设置定位间隔,单位毫秒
                    mLocationOption.setInterval(3000);
                    mLocationClient.setLocationOption(mLocationOption);
                    mLocationClient.startLocation();// 开始定位
                }
            }
            @Override
            public void deactivate() {
                mListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
            }
        });
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shared_power_map_navigation_icon)));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 255, 255, 255));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(60);// 设置地图logo的距离底部的边距
    }

    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_header_title);
        tvTitle.setText("搜索");
        llHeader = (LinearLayout) findViewById(R.id.ll_header_all);
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editSearch = (IconEditText) findViewById(R.id.et_search);

        mRlContent = (RelativeLayout) findViewById(R.id.rel_search_result);
        // Starts the panel at the 316 dp nearby-mode height before any search result arrives.
        lp = mRlContent.getLayoutParams();
        lp.height = AppUiUtils.dip2Px(activity, 316);
        mRlContent.setLayoutParams(lp);
        tvEmpty = (TextView) findViewById(R.id.tv_search_empty);
        tvEmpty.setText("加载中...");
        rvSearch = (RecyclerView) findViewById(R.id.rv_search);
        rvSearch.setNestedScrollingEnabled(false);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    private void showTargetLocation() {
        // Clears the map so the previously tapped place's marker is removed before the new one is
        // added.
        aMap.clear();
        MarkerOptions markerOptions;
        markerOptions = new MarkerOptions();
        markerOptions.position(markerPosition);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shared_power_map_search));
        markerWaiter = aMap.addMarker(markerOptions);
        // Scales from 0 to 1 on both axes, so the marker grows from nothing to full size.
        ScaleAnimation markerAnimation = new ScaleAnimation(0, 1, 0, 1);
        markerWaiter.setAnimation(markerAnimation);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        markerWaiter.setInfoWindowEnable(true);// 显示信息窗体
        // changeLatLng recentres the camera on the marker without changing the zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));// 移设地图
    }
    /**
     * 按关键字搜索POI，关键字为空时搜索当前位置附近的建筑
     *
     * @param city 关键字
     */
    private void poiSearchAsk(String city) {
        // Re-applies the screen-density adaptation against a 375-wide design before each search.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        if (TextUtils.isEmpty(city)) {
            // With an empty keyword the search is a building-type search limited only by the
            // circular bound set below.
            query = new PoiSearch.Query(city, "建筑", "");
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);// 设置查第一页
            query.requireSubPois(false);//true 搜索结果包含POI父子关系; false 不包含POI父子关系。
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Circle of 5000 m around the last fix, with results ordered by distance because the
            // flag is true.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));//true表示按距离距离排序。false表示按综合排序
            // Nearby mode uses a 316 dp panel and keyword mode a 450 dp one.
            lp.height = AppUiUtils.dip2Px(activity, 316);
            mRlContent.setLayoutParams(lp);
        } else {
            try {
                // Keyword search is scoped to the city name from the last fix. That name is null
                // if no fix has succeeded yet.
                query = new PoiSearch.Query(city, "", startCityName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);// 设置查第一页
            query.requireSubPois(true);
            //true 搜索结果包含POI父子关系; false 不包含POI父子关系。
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lp.height = AppUiUtils.dip2Px(activity, 450);
            mRlContent.setLayoutParams(lp);
        }

        // The query field now points to this search's query, so results from older searches fail
        // the equality check in onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Ignores a rapid second tap before any id is checked, so a double tap cannot finish or
        // return twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        } else if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_search_true) {
            Intent intent = new Intent();
            // The caller reads the place under these two extra keys after a RESULT_OK.
            intent.putExtra("search_lat", lat);
            intent.putExtra("search_lng", lng);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the highlight to the tapped row. notifyDataSetChanged redraws all rows so the old
        // highlight is cleared.
        searchAdapter.checkPosition = position;
        searchAdapter.notifyDataSetChanged();
        // Overrides the first-result default set in onPoiSearched, so confirm returns the tapped
        // place.
        lat = searchBeanList.get(position).getLatLonPoint().getLatitude();
        lng = searchBeanList.get(position).getLatLonPoint().getLongitude();
        markerPosition = new LatLng(lat, lng);
        showTargetLocation();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 解析result获取POI信息
        // 如果搜索成功
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Drops results from superseded searches. For example, typing two letters quickly
            // starts two searches, and only the second one's result matches the current query.
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {// 搜索poi的结果

                searchBeanList = poiResult.getPois();
                if (searchBeanList.size() > 0) {
                    emptyLayout(false);
                    // Preselects the first result so confirm works without a tap. This matches
                    // checkPosition being reset to 0.
                    lat = searchBeanList.get(0).getLatLonPoint().getLatitude();
                    lng = searchBeanList.get(0).getLatLonPoint().getLongitude();
                    searchBean.setPoiItems(poiResult.getPois());
                    searchAdapter.setNewData(searchBeanList);
                    // Scrolls to the top so the preselected first row is in view after a new
                    // result set.
                    rvSearch.smoothScrollToPosition(0);
                } else {
                    emptyLayout(true);
                }
            }
        } else {
            // A failed search shows the message and the empty state whatever query it belonged to.
            showToast("抱歉，没有搜索到相关数据！");
            emptyLayout(true);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    /**
     * Toggles between the list and the empty text. Showing the empty state also replaces the
     * initial loading text.
     */
    private void emptyLayout(boolean isShow) {
        if (isShow) {
            rvSearch.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无数据");
        } else {
            rvSearch.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
