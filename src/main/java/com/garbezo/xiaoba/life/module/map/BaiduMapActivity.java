/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling screen. Depending on
 * the intent extras, start-up runs a keyword search in a city, reverse-geocodes given coordinates,
 * or starts device location. Location fixes, map drags and keyword searches all end in geocoder or
 * POI callbacks, which fill the address label, the POI list and the lat, lon and name fields. A
 * list tap or the ok button then calls handleResult, which returns those fields plus the label
 * text. initMap must run after ButterKnife.bind because it uses the bound views.
 */
package com.garbezo.xiaoba.life.module.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：百度地图
 */

public class BaiduMapActivity extends BaseActivity implements
        OnGetGeoCoderResultListener,
        AdapterView.OnItemClickListener,
        BaiduMap.OnMapLoadedCallback,
        TextView.OnEditorActionListener,
        OnGetPoiSearchResultListener,
        BaiduMap.OnMapStatusChangeListener {

    /**
     * Result code sent when ok is pressed while the address label is empty; no data intent goes
     * with it.
     */
    public static final int RESULT_EMPTY = 1000;

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.baidu_map_center)
    ImageView ivCenter;
    @Bind(R.id.baidu_map_locale)
    TextView tvLocale;
    @Bind(R.id.baidu_map_address)
    EditText edtAddress;
    @Bind(R.id.baidu_map_poi_list)
    ListView listView;


    /**
     * city and address scope keyword searches; city comes from the intent or the latest location
     * fix, and address only from the intent.
     */
    private String city;
    private String address;
    /**
     * The currently chosen place: written by the reverse geocode, POI search and item click
     * handlers, read only by handleResult.
     */
    private String lat;
    private String lon;
    private String name;

    /**
     * True until the first location fix has moved the camera; it is cleared up front when the
     * intent supplies a city or coordinates, so that camera move is skipped.
     */
    private boolean isFirst = true;

    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;

    /**
     * Created with the activity so initMap can attach it to the list straight after binding.
     */
    private PoiAdapter poiAdapter = new PoiAdapter();

    private SDKReceiver receiver;

    /**
     * Handles the two SDK error broadcasts registered in initMap; either one shows a toast and
     * makes the list and map visible again.
     */
    private static class SDKReceiver extends BroadcastReceiver {

        private BaiduMapActivity activity;

        private SDKReceiver(BaiduMapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR)) {
                ToastUtils.showToast(context, "KEY验证失败");
                activity.listView.setVisibility(View.VISIBLE);
                activity.mapView.setVisibility(View.VISIBLE);
            } else if (action.equals(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR)) {
                ToastUtils.showToast(context, "网络出错");
                activity.listView.setVisibility(View.VISIBLE);
                activity.mapView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An ExceptionInInitializerError from SDK init is printed and swallowed, so the layout is
        // still inflated.
        try {
            //在setContentView前初始化SDK
            SDKInitializer.initialize(getApplicationContext());
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);

        // initLoc only registers the location callback; location is started later in initMap's
        // fallback branch, which needs the views bound just above.
        initLoc();
        initMap();
    }

    /**
     * Configures the shared LocationUtils to return address and POI data. Each fix updates the
     * my-location dot, centres the map once, shows the address and reverse-geocodes the fix.
     */
    private void initLoc() {
        LocationUtils.getInstance()
                .setNeedAddress(true)
                .setNeedPoi(true)
                .init(this, new LocationUtils.Callback() {
                    @Override
                    public void onReceiveLocation(final BDLocation bdLocation) {
                        super.onReceiveLocation(bdLocation);
                        // baiduMap stays null until initMap has run, so a fix arriving earlier is
                        // dropped.
                        if (bdLocation == null || baiduMap == null) {
                            return;
                        }

                        // 设置定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(0)
                                .direction(0)
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .build();
                        // Drawn only because initMap enabled my-location on the map.
                        baiduMap.setMyLocationData(locData);

                        // 首次定位时移动到当前位置
                        if (isFirst) {
                            isFirst = false;
                            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Zoom 18 is the same level the keyword search result uses.
                            builder.target(ll).zoom(18.0f);
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }

                        city = bdLocation.getCity();
                        // A null city becomes empty so keyword searches get a string. The label is
                        // only updated when a city exists, and that write is posted with
                        // runOnUiThread.
                        if (city == null) {
                            city = "";
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvLocale.setText(bdLocation.getAddrStr());
                                }
                            });
                        }

                        // The reverse geocode result later replaces the label with street plus
                        // first POI name and fills the list.
                        searchByLatLon(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    }
                });
    }

    @Override
    @OnClick({R.id.baidu_map_back, R.id.baidu_map_ok})
    public void onClick(View view) {
        // Ids other than back and ok fall through with no action.
        switch (view.getId()) {
            case R.id.baidu_map_back:
                finish();
                break;
            case R.id.baidu_map_ok:
                handleResult();
                break;
        }
    }

    private void initMap() {
        //注册 SDK 广播监听者
        receiver = new SDKReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
        filter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR);
        // Unregistered in onDestroy; register and unregister must stay paired.
        registerReceiver(receiver, filter);

        edtAddress.setOnEditorActionListener(this);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(this);
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        // Required for setMyLocationData in the location callback to show the dot.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        //地址搜索
        String city = getIntent().getStringExtra("city");
        String address = getIntent().getStringExtra("address");
        String keyword = getIntent().getStringExtra("keyword");
        String lat = getIntent().getStringExtra("latitude");
        String lon = getIntent().getStringExtra("longitude");

        // The extras choose one of three starts in priority order. A non-empty city wins even when
        // coordinates are also given; for example, city plus latitude and longitude runs only the
        // keyword search.
        if (!TextUtils.isEmpty(city)) {
            isFirst = false;

            this.city = city;
            this.address = address;
            // address is stored before the search because searchByKeyword prepends it to the
            // keyword.
            searchByKeyword(keyword);
            LogUtils.d("在" + city + "(" + address + ")搜索" + keyword);
        } else if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            isFirst = false;

            LatLng keyPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            searchByLatLon(keyPoint);
            LogUtils.d("搜索经纬度" + keyPoint.toString());
        } else {
            // Only this branch starts location, so the location callback's first-fix camera move
            // matters only here.
            LocationUtils.getInstance().start();
            LogUtils.d("定位搜索当前地址");
        }
    }



    /**
     * The return value goes back through onEditorAction. true consumes the editor action after
     * hiding the keyboard and the list, which onGetPoiResult shows again. false, for empty text,
     * comes after a toast.
     */
    private boolean searchInCity() {
        String keyword = edtAddress.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入要搜索的地址");
            return false;
        } else {
            KeyboardUtils.hideSoftInput(edtAddress);
            listView.setVisibility(View.GONE);
            searchByKeyword(keyword);
            return true;
        }
    }

    private void searchByKeyword(String keyword) {
        // The address is joined with no separator; for example, address "East Road" and keyword
        // "Cafe" give the query "East RoadCafe".
        if (!TextUtils.isEmpty(address)) {
            keyword = address + keyword;
        }
        PoiCitySearchOption option = new PoiCitySearchOption();
        // isReturnAddr(true) asks for each POI's address in the result.
        option.city(city).keyword(keyword).isReturnAddr(true);
        poiSearch.searchInCity(option);
    }

    /**
     * The answer arrives asynchronously in onGetReverseGeoCodeResult.
     */
    private void searchByLatLon(LatLng latLng) {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }


    /**
     * Returns the label text as the address, not the name field, so the label must match the
     * selection. lat, lon and name stay null if no callback has set them yet.
     */
    private void handleResult() {
        String address = tvLocale.getText().toString();
        if (TextUtils.isEmpty(address)) {
            setResult(RESULT_EMPTY);
            finish();
        } else {
            Intent result = new Intent();
            result.putExtra("latitude", lat);
            result.putExtra("longitude", lon);
            result.putExtra("name", name);
            result.putExtra("address", address);
            setResult(RESULT_OK, result);
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is released and nulled first; ButterKnife.unbind then clears the other view
        // fields.
        mapView.onDestroy();
        mapView = null;

        geoCoder.destroy();
        poiSearch.destroy();
        super.onDestroy();
        ButterKnife.unbind(this);

        //停止定位
        LocationUtils.getInstance().stop();
        //取消注册广播
        unregisterReceiver(receiver);
    }


    /**
     * A tap selects that POI, puts its name in the label and returns at once through handleResult.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo info = poiAdapter.getItem(position);
        lon = LocationUtils.formatCoordinate(info.location.longitude);
        lat = LocationUtils.formatCoordinate(info.location.latitude);
        name = info.name;
        tvLocale.setText(info.name);
        handleResult();
    }

    /**
     * Both start overloads hide the label while the map moves; the finish callback's reverse
     * geocode shows it again.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        tvLocale.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        tvLocale.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Each finished map move reverse-geocodes the map's new target point, so the label, list and
     * lat/lon follow where the map was left.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LogUtils.d("onMapStatusChangeFinish: " + mapStatus);
        LatLng mCenterLatLng = mapStatus.target;
        searchByLatLon(mCenterLatLng);
    }

    @Override
    public void onMapLoaded() {
        // The centre marker is only shown once the map has loaded.
        ivCenter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null) {
            ToastUtils.showToast(BaiduMapActivity.this, "获取位置信息失败");
            LogUtils.w("reverse geo code result is null");
        } else {
            tvLocale.setVisibility(View.VISIBLE);
            LatLng location = result.getLocation();
            // Without a location only the formatted address is shown; lat, lon, name and the list
            // keep their earlier values.
            if (location == null) {
                tvLocale.setText(result.getAddress());
            } else {
                //经纬度固定保留6位小数
                lon = LocationUtils.formatCoordinate(location.longitude);
                lat = LocationUtils.formatCoordinate(location.latitude);
                List<PoiInfo> infoList = result.getPoiList();
                // name is the street joined with the first POI name and no separator; for example,
                // "Main St" and "Library" give "Main StLibrary". An empty list leaves only the
                // street.
                name = result.getAddressDetail().street;
                if (infoList.size() > 0) {
                    name += infoList.get(0).name;
                }
                tvLocale.setText(name);

                // The list shows every POI from the reverse geocode, with no type filter, unlike
                // onGetPoiResult.
                poiAdapter.refresh(infoList);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Shown first because searchInCity hid it, whether or not the search succeeded.
        listView.setVisibility(View.VISIBLE);
        // Any error code, including no results, ends in the not-found toast, and the list keeps
        // its previous rows.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast(BaiduMapActivity.this, "在" + city + "未找到“" + edtAddress.getText() + "”");
        } else {
            List<PoiInfo> infoList = new ArrayList<>();
            //只保留普通地点，排除公交、地铁线路及站点
            for (PoiInfo info : poiResult.getAllPoi()) {
                if (info.type == PoiInfo.POITYPE.POINT) {
                    infoList.add(info);
                }
            }

            poiAdapter.refresh(infoList);

            // Only the first point POI is selected and centred automatically; the others wait for
            // a tap. If every POI is a line or station, the list empties while the previous
            // selection and label stay.
            if (infoList.size() > 0) {
                PoiInfo poiInfo = infoList.get(0);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(poiInfo.location).zoom(18.0f);
                // setMapStatus jumps without the animation used for the first location fix.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //经纬度固定保留6位小数
                lon = LocationUtils.formatCoordinate(poiInfo.location.longitude);
                lat = LocationUtils.formatCoordinate(poiInfo.location.latitude);
                name = poiInfo.name;

                tvLocale.setVisibility(View.VISIBLE);
                tvLocale.setText(name);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Either the IME search action or an Enter key triggers the search; keyEvent is null for
        // IME actions, hence the check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() ==
                KeyEvent.KEYCODE_ENTER)) {

            return searchInCity();
        }
        return false;
    }


}
