/*
 * Lets the user pick an address on a map and hands it back to the caller. A centre point comes
 * from the injected coordinates, from saved city coordinates, or from geocoding cityName. Nearby
 * or keyword POI searches run asynchronously, and onPoiSearched fills the list. Tapping an item
 * collapses the list to that one item and shows the confirm button. Confirm returns the item as
 * JSON through UserServiceUtils when from is 1, and otherwise posts a PowerCommonEvent. The
 * activity forwards its create, resume, pause, save and destroy calls to the map view.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.PowerCommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.house.adapter.HouseAddressSelectAdapter;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so getSizeInDp sets a 375 dp design width. It also acts as the listener
 * for every PoiSearch it creates.
 */
public class HouseMapAddressActivity extends BaseActivity
        implements CustomAdapt, PoiSearch.OnPoiSearchListener {

    private IconEditText editAddress;
    private RecyclerView rvAddress;
    private AMap aMap;
    private TextureMapView mMapView; // 上层View的MapView
    private Marker markerWaiter; // 地图中的标记
    /**
     * Stays null until initData or the geocode callback sets it, and showTargetLocation reads it.
     * It is replaced each time an item is tapped.
     */
    private LatLng markerPosition = null;
    private PoiSearch.Query query; // 查询条件
    private PoiSearch poiSearch;
    private LinearLayout mLl_header; // 头部view
    /**
     * These fields are package-private so the generated injector in this package can assign them
     * from intent extras.
     */
    double longitude;
    double latitude;
    String cityName;
    String type;
    int from; // 1：回调给 H5，否则发送事件
    private LatLonPoint callBackPoint;
    private String callBackAddress;
    private TextView tvHint;
    private LinearLayout mLlContent;
    /**
     * This is the shared layout params of mLlContent, and its height is switched between states:
     * 320 dp for the nearby list, 580 dp for keyword results and 160 dp after an item is
     * confirmed.
     */
    private ViewGroup.LayoutParams lp;
    private TextView tvConfirm;
    private View viewLine;
    private PoiResult poiResultInfo;
    /**
     * Holds the latest search results. The item click indexes into it by adapter position, which
     * matches because the adapter is given this same list.
     */
    private List<PoiItem> poiItems;
    /**
     * Replaced with an empty list by every search, then filled with the single tapped item. The
     * confirm button reads its first element.
     */
    private List<PoiItem> childPoiList; // 确定选择的地址
    private HouseAddressSelectAdapter selectAdapter;
    /**
     * Used as the city limit for keyword searches. It is set in initView from cityName or the
     * saved location city.
     */
    private String citySearch = "";//城市名称
    private boolean showSearch = false; //是否展示搜索
    private boolean isFirstLocal = true;
    /**
     * Blocks further item taps once one is chosen, because the adapter then shows only
     * childPoiList and positions no longer match poiItems. Every search resets it.
     */
    private boolean isAddressConfirm = false; // 地址是否已确定
    private String myLat = "0.0";
    private String myLng = "0.0";

    @Override
    protected int getLayoutRes() {
        return R.layout.house_activity_map_address;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UIRouterUtils.autowireOnNewIntent(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (TextureMapView) findViewById(R.id.mapview);
        // Passes the saved state to the map view before getMap is used. The other lifecycle
        // overrides below forward to the view in the same way.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initView();
        initListener();
        // The adapter is created after initView so rvAddress exists. initData runs last because
        // the searches it starts need the adapter, lp and tvHint.
        selectAdapter = new HouseAddressSelectAdapter(activity);
        rvAddress.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isAddressConfirm) {
                    if (poiItems != null && poiItems.size() > 0) {
                        // Removes any previous marker so only the chosen location is shown.
                        aMap.clear();
                        isAddressConfirm = true;
                        markerPosition = new LatLng(poiItems.get(position).getLatLonPoint().getLatitude()
                                , poiItems.get(position).getLatLonPoint().getLongitude());
                        showTargetLocation();
                        lp.height = AppUiUtils.dip2Px(activity, 160);
                        mLlContent.setLayoutParams(lp);
                        tvHint.setVisibility(View.GONE);
                        viewLine.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        childPoiList.clear();
                        childPoiList.add(poiItems.get(position));
                        selectAdapter.setNewData(childPoiList);
                    }
                }

            }
        });
        initData();
    }

    private void initView() {
        editAddress = findViewById(R.id.et_search);
        rvAddress = findViewById(R.id.rv_address);
        mLl_header = findViewById(R.id.ll_header);
        mLlContent = findViewById(R.id.ll_content);
        tvHint = findViewById(R.id.tv_hint);
        tvHint.setVisibility(View.VISIBLE);
        viewLine = findViewById(R.id.view_line);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // Saved coordinates are read as strings. initData parses them when the injected
        // coordinates are zero.
        myLng = SPUtils.getInstance().getString("city_longitude");
        myLat = SPUtils.getInstance().getString("city_latitude");

        // Top padding equal to the status bar height keeps the header below the status bar.
        mLl_header.setPadding(0, AppUiUtils.getStatusBarHeight(), 0, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvHint.setText("附近");
        if (TextUtils.isEmpty(cityName)) {
            citySearch = SPUtils.getInstance().getString("location_city_name");
        } else {
            citySearch = cityName;
        }
        lp = mLlContent.getLayoutParams();
        lp.height = AppUiUtils.dip2Px(activity, 320);
        mLlContent.setLayoutParams(lp);
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_confirm);
        editAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the confirm button, because the list is about to be replaced by a
                // new search.
                if (tvConfirm != null) {
                    if (tvConfirm.isShown()) {
                        tvConfirm.setVisibility(View.GONE);
                    }
                }
                // Each text change starts a new search. Clearing the field falls back to the
                // nearby search around the current centre.
                if (charSequence.length() == 0) {
                    showSearch = false;
                    poiSearchAsk("");
                } else {
                    showSearch = true;
                    String searchLocationText = charSequence.toString();
                    poiSearchAsk(searchLocationText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initData() {
        // When type is "商务住宅" or from is 2, the centre comes from geocoding cityName instead of
        // the injected coordinates.
        if (!TextUtils.isEmpty(type) && (type.equals("商务住宅"))) {
            getGeoInfo();
        } else if (from == 2) {
            getGeoInfo();
        } else {
            // If either coordinate is exactly 0, for example when both extras were absent, both
            // are taken from the saved values. If a saved string is empty, the point stays at
            // whatever was injected.
            if (latitude == 0 || longitude == 0) {
                if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                    latitude = Double.parseDouble(myLat);
                    longitude = Double.parseDouble(myLng);
                }
            }
            markerPosition = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
            aMap.setMinZoomLevel(12);
            // Without a network the method shows a toast and returns before searching, so the list
            // stays empty while the camera is already centred.
            if (!NetworkUtils.isNetworkOk(activity)) {
                showToast("请检查网络是否可用");
                return;
            }
            poiSearchAsk("");
        }

    }

    /**
     * 根据传过来的 cityName 查找经纬度
     */
    private void getGeoInfo() {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Result code 1000 is treated as success, and only the first geocode match is
                // used.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        latitude = address.getLatLonPoint().getLatitude();
                        longitude = address.getLatLonPoint().getLongitude();
                        markerPosition = new LatLng(latitude, longitude);
                        showTargetLocation();
                        // The nearby search runs only after latitude and longitude are updated,
                        // because poiSearchAsk builds its search centre from them.
                        poiSearchAsk("");
                    } else {
                        showToast("抱歉，没有搜索到相关数据！");
                    }
                } else {
                    showToast("抱歉，没有搜索到相关数据！");
                }
            }
        });
        // The trimmed cityName is the address text to geocode. The result arrives in
        // onGeocodeSearched above.
        GeocodeQuery query = new GeocodeQuery(cityName.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);

    }

    private void showTargetLocation() {
        // 展示当前位置
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(markerPosition);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.house_location_marker));
        markerWaiter = aMap.addMarker(markerOptions);
        // Scales from 0 to 1 on both axes, so the marker grows into place.
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f);
        markerWaiter.setAnimation(anim);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        markerWaiter.setInfoWindowEnable(true);
        // Recentres the camera on the marker without changing the zoom level.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
    }

    // 销毁 Activity 调用
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    //执行 Activity 调用
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    // 暂停 Activity 调用
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    // 保存 Activity
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Uses the first element, which after a tap is the single chosen item.
            if (childPoiList != null) {
                String title = childPoiList.get(0).getTitle();
                callBackAddress = childPoiList.get(0).getSnippet();
                callBackPoint = childPoiList.get(0).getLatLonPoint();
                if (from == 1) {
                    try {
                        JSONObject js = new JSONObject();
                        js.put("longitude", callBackPoint.getLongitude());
                        js.put("latitude", callBackPoint.getLatitude());
                        js.put("house_address", callBackAddress);
                        // An empty POI title is replaced by the fixed placeholder "小区名称".
                        js.put("community_name", TextUtils.isEmpty(title) ? "小区名称" : title);
                        UserServiceUtils.setJsEvent(js.toString());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Event code 86 carries latitude, longitude and address as strings, in that
                    // order.
                    EventManager.getInstance().postEvent(new PowerCommonEvent(86,
                            String.valueOf(callBackPoint.getLatitude()), String.valueOf(callBackPoint.getLongitude()), callBackAddress));
                    finish();
                }
            }
        }
    }

    //*****************************************POI搜索功能实现*****************************************************//

    /**
     * 搜索poi
     *
     * @param locationText 搜索关键字
     */
    private void poiSearchAsk(String locationText) {

        // Reapplies the same 375 dp width density before each search.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        if (TextUtils.isEmpty(locationText)) {
            tvHint.setText("附近");
            showSearch = false;
            // An empty keyword means a nearby search: type is the category, there is no city
            // limit, 10 results on page 1 and no sub-POIs. Results are restricted to a 5000-metre
            // circle around the current latitude and longitude.
            query = new PoiSearch.Query(locationText, type, "");
            query.setPageSize(10);
            query.setPageNum(1);
            query.requireSubPois(false);
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));//设置周边搜索的中心点以及区域
            lp.height = AppUiUtils.dip2Px(activity, 320);
            mLlContent.setLayoutParams(lp);
        } else {
            tvHint.setText("搜索结果");
            // A keyword search uses no category, is limited to citySearch, returns 20 results with
            // sub-POIs and has no distance bound.
            query = new PoiSearch.Query(locationText, "", citySearch);// 第一个参数表示poi搜索关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
            query.setPageSize(20);
            query.setPageNum(1);
            query.requireSubPois(true);
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lp.height = AppUiUtils.dip2Px(activity, 580);
            mLlContent.setLayoutParams(lp);
        }
        viewLine.setVisibility(View.GONE);
        tvHint.setVisibility(View.VISIBLE);
        // Every search clears the confirmed state and starts a fresh childPoiList, so a new tap
        // can select again.
        isAddressConfirm = false;
        childPoiList = new ArrayList<>();
        // The listener is attached after either branch. Results come back in onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            // poiItems and the adapter are updated from the same list, so click positions line up
            // with poiItems.
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                poiResultInfo = poiResult;
                poiItems = poiResult.getPois();
                ArrayList<PoiItem> poiItemArrayList = (ArrayList<PoiItem>) poiItems;
                selectAdapter.setNewData(poiItemArrayList);
            }
        } else {
            // On any code other than 1000, a toast is shown and the list keeps its previous
            // results.
            showToast("抱歉，没有搜索到相关数据！");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
