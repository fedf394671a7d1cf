/*
 * Runs a paged hotel search screen. It reads the stay dates, place, keyword and price/star choice
 * from the launching intent, looks up the city code, then posts the current criteria to the
 * hotel/index endpoint and fills a list adapter with the results. Each picker (sort, price/star,
 * area, more filters, keyword, dates) writes into shared criteria fields, resets pageIndex to 1
 * and calls fetchDataFromNetwork, so every request is rebuilt from those fields. Pull-to-refresh
 * restarts at page one, and pull-up loads the next page until pageCount is passed. A tapped row
 * opens the hotel detail screen with the same dates.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.module.hotel.detail.activity.HotelDetailActivity;
import com.garbezo.xiaoba.life.module.hotel.filterpicker.FilterPicker;
import com.garbezo.xiaoba.life.module.hotel.filterpicker.HotelBrand;
import com.garbezo.xiaoba.life.module.hotel.geopicker.CommericalLocations;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoPicker;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoUtils;
import com.garbezo.xiaoba.life.module.hotel.geopicker.HotelGeo;
import com.garbezo.xiaoba.life.module.hotel.geopicker.Location;
import com.garbezo.xiaoba.life.module.hotel.keywordpicker.HotelKeyword;
import com.garbezo.xiaoba.life.module.hotel.keywordpicker.KeywordPickerActivity;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click, clear, refresh, load-more, reload and row-click listener for its own views,
 * so user actions land in this class and change the same criteria fields before a new request.
 */
public class HotelSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        LoadingPager.OnReloadListener, OnItemClickListener, CleanEditText.OnClearListener {

    /**
     * Header views that show the current criteria; each picker callback rewrites its label to
     * match what it stored in the fields below.
     */
    private TextView dateRangeView;
    private CleanEditText keywordView;
    private TextView sortView;
    private TextView priceLevelView;
    private TextView locationView;
    private TextView filterView;

    private SwipeToLoadLayout swipeToLoadLayout;
    private HotelListAdapter adapter;

    /**
     * Request codes that let onActivityResult tell a returned date range from a returned keyword.
     */
    private static final int REQUEST_PICK_DATE = 1;
    private static final int REQUEST_PICK_KEYWORD = 2;
///////////////////////////////////////////////////////////////////////////////

    private String dateStart;
    /**
     * Check-in and check-out dates, sent as ArrivalDate and DepartureDate. handleIntent splits
     * them on DATE_DIVIDER and reads parts 1 and 2, and handleDate rewrites them as yyyy-MM-dd.
     */
    private String dateEnd;

    /**
     * City name, taken from the device location or from the launching address. It is set to empty
     * when missing, so the startsWith tests in onSortPicker always have a value to work on.
     */
    private String city;
    /**
     * City code found from the city name. It is empty when the lookup returns no data, and CityId
     * is sent blank for distance sorting when no district is set.
     */
    private String cityId;
    private String keyword;
    private String address;

    /**
     * Sort key sent as Sort. Empty means no Sort parameter is sent, and the label then shows the
     * default order.
     */
    private String sort;

    /**
     * Price and star text as the pickers produce them. fetchDataFromNetwork turns them into
     * LowRate/HighRate and StarRate, and the labels treat "不限" as no choice.
     */
    private String price;
    private String level;

    /**
     * An area pick sets only one of businessZoneId and districtId and clears the other, so that
     * path never sends both. locationName is the shown label and is empty when no area is chosen.
     */
    private String businessZoneId;
    private String locationName;
    private String districtId;

    /**
     * More-filter values. They are passed back to FilterPicker as its current state and are sent
     * only when non-empty.
     */
    private String brandId;
    private String facilities;
    private String themeIds;
    private String productProperties;

    /**
     * True when the launching screen asked to search around the user's current city. It keeps
     * distance sorting offered and stops an area pick from resetting it.
     */
    private boolean isUseDetailLocation = false;

    /**
     * Set by refresh and load-more so that fetchDataFromNetwork skips the pager's wait state;
     * every callback of the request sets it back to false.
     */
    private boolean isSwipeRefreshOrLoad = false;

    /**
     * pageIndex is the 1-based page being requested, pageCount is the page total from the last
     * non-empty response, and pageSize is the fixed number of rows per page.
     */
    private LoadingPager pager;
    private int pageSize = 10;
    private int pageCount = 1;
    private int pageIndex = 1;

    /**
     * 根据关键字搜索到的品牌
     */
    private boolean foundBrandByKeyword = false;
    /**
     * 根据关键字搜索到的商圈
     */
    private boolean foundGeoByKeyword = false;

    /**
     * The views must exist before handleIntent runs, because it writes labels and starts the first
     * request, whose callbacks use the pager and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        initView();
        handleIntent();
    }

    private void initView() {
        dateRangeView = (TextView) findViewById(R.id.hotel_search_date_range);

        keywordView = (CleanEditText) findViewById(R.id.hotel_search_keyword);
        // A click on the keyword box goes through onClick to the keyword picker, and its clear
        // action goes to onClear.
        keywordView.setOnClickListener(this);
        keywordView.setOnClearListener(this);

        sortView = (TextView) findViewById(R.id.hotel_search_sort);
        sortView.setOnClickListener(this);

        priceLevelView = (TextView) findViewById(R.id.hotel_search_price_level);
        priceLevelView.setOnClickListener(this);

        locationView = (TextView) findViewById(R.id.hotel_search_location);
        locationView.setOnClickListener(this);

        filterView = (TextView) findViewById(R.id.hotel_search_filter);
        filterView.setOnClickListener(this);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_refresh_widget);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is filled by fetchDataFromNetwork and read by position in onItemClick.
        adapter = new HotelListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The pager wraps the swipe layout and is switched between wait, empty, error and success
        // states by the request code; its reload action calls onReload.
        pager = new LoadingPager(swipeToLoadLayout);
        pager.setOnReloadListener(this);
    }

    private void handleIntent() {
        Intent intent = getIntent();

        // The display code below indexes parts 1 and 2 of the split dates, so dateStart and
        // dateEnd are expected in divider-separated year-month-day form.
        isUseDetailLocation = intent.getBooleanExtra("isUseDetailLocation",false);
        address = intent.getStringExtra("address");
        dateStart = intent.getStringExtra("dateStart");
        dateEnd = intent.getStringExtra("dateEnd");
        keyword = intent.getStringExtra("keyword");
        String priceLevel = intent.getStringExtra("priceLevel");

        LogUtils.d("isUseDetailLocation="+isUseDetailLocation+",address="+address+",dateStart="+dateStart+
                ",dateEnd="+dateEnd+",keyword="+keyword+",priceLevel="+priceLevel);

        // 酒店地址数据提供
        if (isUseDetailLocation) {
            // 使用用户当前所在城市
            city = MyApplication.getInstance().getLocationInfo().getCity();
        } else {
            // 在首页选择酒店的地址
            city = address;
        }

        // Both are set to empty instead of null. city feeds the geo lookup and the startsWith
        // checks in onSortPicker, and sort is handed to SortPicker as the current choice.
        if(city==null){
            city = "";
        }
        if(sort==null){
            sort = "";
        }
        // 获取城市编码,并请求网络数据，显示界面
        GeoUtils.obtainHotelGeoAsync(activity, city, new GeoUtils.Callback<HotelGeo>() {
            @Override
            public void onDataObtain(HotelGeo hotelGeo) {
                if (hotelGeo != null) {
                    cityId = hotelGeo.getCityCode();
                } else {
                    cityId = "";
                }
                // 请求网络数据，显示界面
                fetchDataFromNetwork();
            }
        });



        // 显示入住日期区间
        String[] dateStarts = dateStart.split(DATE_DIVIDER);
        String[] dateEnds = dateEnd.split(DATE_DIVIDER);
        // Splitting a year-month-day value on "-" puts the month at index 1 and the day at index
        // 2, so each line reads month-day, with the start above the end.
        dateRangeView.setText(String.format("%s%s%s\n%s%s%s"
                , dateStarts[1], DATE_DIVIDER, dateStarts[2]
                , dateEnds[1], DATE_DIVIDER, dateEnds[2]));

        // 显示价格，星级信息
        if (priceLevel != null && priceLevel.contains(",")) {
            // price is the part before the first comma and level is the rest. For
            // "200-400,舒适\n高档", price is "200-400", and removing "200-400," leaves level as
            // "舒适\n高档". Without a comma, neither field is set.
            String[] priceLevels = priceLevel.split(",");
            price = priceLevels[0];
            level = priceLevel.replace(price + ",", "");
        }

        // 显示关键字
        if (!TextUtils.isEmpty(keyword)) {
            keywordView.setText(keyword);
        }

        // 显示价格/星级
        if ((TextUtils.isEmpty(price) && TextUtils.isEmpty(level))
                || (price.equals("不限") && level.equals("不限"))) {
            // Label order: nothing chosen, or both "不限", gives the default text. A real price wins
            // over stars. Only when the price is empty or "不限" does the label show the level, with
            // its line breaks removed.
            priceLevelView.setText("价格星级");
        } else if (!TextUtils.isEmpty(price) && !price.equals("不限")) {
            priceLevelView.setText(String.format("¥%s", price));
        } else {
            priceLevelView.setText(level.replace("\n", ""));
        }
    }

    /**
     * Separator used both to split incoming dates and to build the MM-dd display pattern.
     */
    private static final String DATE_DIVIDER = "-";

    /**
     * Stores the picked range as yyyy-MM-dd for the request and the detail screen, and shows each
     * end as MM-dd on its own line.
     */
    private void handleDate(long startTimestamp, long endTimestamp) {
        dateStart = DateTimeUtils.stampToDate(startTimestamp, "yyyy-MM-dd");
        dateEnd = DateTimeUtils.stampToDate(endTimestamp, "yyyy-MM-dd");
        String pattern = "MM" + DATE_DIVIDER + "dd";
        dateRangeView.setText(String.format("%s\n%s"
                , DateTimeUtils.stampToDate(startTimestamp, pattern)
                , DateTimeUtils.stampToDate(endTimestamp, pattern)));
    }

    @Override
    public void onClick(View v) {
        // Dispatches the header views registered in initView; the date range view is not among
        // these cases.
        switch (v.getId()) {
            case R.id.hotel_search_keyword:
                onKeywordPicker(v);
                break;
            case R.id.hotel_search_sort:
                onSortPicker(v);
                break;
            case R.id.hotel_search_price_level:
                onPriceLevelPicker(v);
                break;
            case R.id.hotel_search_location:
                onGeoPicker(v);
                break;
            case R.id.hotel_search_filter:
                onFilterPicker(v);
                break;
        }
    }

    /**
     * 点击开始日期或结束日期
     */
    public void onDateRangePicker(View v) {
        // The current range goes to the picker, and its answer arrives in onActivityResult under
        // REQUEST_PICK_DATE.
        Intent dateIntent = new Intent(activity, DatePickerActivity.class);
        dateIntent.putExtra("date_type", "date_hotel");
        dateIntent.putExtra("dateStart", dateStart);
        dateIntent.putExtra("dateEnd", dateEnd);
        startActivityForResult(dateIntent, REQUEST_PICK_DATE);
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * 关键词搜索框
     */
    public void onKeywordPicker(View v) {
        // The chosen keyword comes back as a serialized HotelKeyword in onActivityResult under
        // REQUEST_PICK_KEYWORD.
        Intent keywordIntent = new Intent(activity, KeywordPickerActivity.class);
        startActivityForResult(keywordIntent, REQUEST_PICK_KEYWORD);
    }

    /**
     * 排序
     */
    public void onSortPicker(View v) {
        SortPicker picker = new SortPicker(activity, new SortPicker.Callback() {

            @Override
            public void onPicked(String sortWay) {
                // Any new sort restarts at page one, so the adapter is replaced rather than
                // appended to.
                pageIndex = 1;
                sort = sortWay;
                // An unknown key keeps the default label, but the raw key is still stored and
                // sent.
                String sortFriendly = "综合排序";
                switch (sort) {
                    case "Default":
                        sortFriendly = "综合排序";
                        break;
                    case "RateAsc":
                        sortFriendly = "低价优先";
                        break;
                    case "RateDesc":
                        sortFriendly = "高价优先";
                        break;
                    case "StarRankDesc":
                        sortFriendly = "推荐优先";
                        break;
                    case "DistanceAsc":
                        // Distance order searches around the device position. The area, the
                        // keyword-derived area flag and the keyword are therefore cleared, so none
                        // of them is sent with it.
                        sortFriendly = "距离优先";
                        businessZoneId = "";
                        districtId = "";
                        locationName = "";
                        foundGeoByKeyword = false;
                        locationView.setText("区域位置");
                        keyword = "";
                        keywordView.setText("");
                        break;
                }
                sortView.setText(sortFriendly);
                fetchDataFromNetwork();
            }

        }, sort);

        // The arrow on the label points up while the popup is open and down after it closes; the
        // price, area and filter pickers repeat this pattern.
        picker.setOnStateListener(new BasePopup.OnStateListener() {
            @Override
            public void onDismiss() {
                UIUtils.setRightDrawable(sortView, R.drawable.xb_arrow_down_gray_small);
            }

            @Override
            public void onShow() {
                UIUtils.setRightDrawable(sortView, R.drawable.xb_arrow_up_gray_small);
            }
        });

        // Distance sorting is offered when searching near the user, or when the searched city and
        // the located city match as a prefix in either direction. An empty city is a prefix of any
        // name, so it also turns the option on.
        String currentCity = MyApplication.getInstance().getLocationInfo().getCity();
        boolean isGetNearLocation = currentCity.startsWith(city) || city.startsWith(currentCity);
        picker.setSortByDistanceVisible(isUseDetailLocation || isGetNearLocation);
        picker.show(v);
    }

    /**
     * 价格星级
     */
    public void onPriceLevelPicker(View v) {
        // The stored price and level are handed to the picker. The callback stores the new pair,
        // relabels with "不限" treated as no choice, and refetches page one.
        PriceLevelPicker picker = new PriceLevelPicker(activity,price,level,false,
                new PriceLevelPicker.Callback() {
                    @Override
                    public void onPicked(String price, String level) {
                        pageIndex = 1;
                        HotelSearchActivity.this.price = price;
                        HotelSearchActivity.this.level = level;
                        if (HotelSearchActivity.this.price.equals("不限") && HotelSearchActivity.this.level.equals("不限")) {
                            priceLevelView.setText("价格星级");
                        } else if (HotelSearchActivity.this.price.equals("不限")) {
                            priceLevelView.setText(HotelSearchActivity.this.level.replace("\n", ""));
                        } else {
                            priceLevelView.setText(String.format("¥%s", HotelSearchActivity.this.price));
                        }
                        fetchDataFromNetwork();
                    }
                });
        picker.setOnStateListener(new BasePopup.OnStateListener() {
            @Override
            public void onDismiss() {
                UIUtils.setRightDrawable(priceLevelView, R.drawable.xb_arrow_down_gray_small);
            }

            @Override
            public void onShow() {
                UIUtils.setRightDrawable(priceLevelView, R.drawable.xb_arrow_up_gray_small);
            }
        });
        picker.show(v);
    }

    /**
     * 地理位置
     */
    public void onGeoPicker(final View v) {
        // The loading dialog covers the geo lookup and is dismissed in its callback, before either
        // the failure toast or the picker appears.
        final LoadingDialog dialog = LoadingDialog.show(this, "数据加载中");
        dialog.show();

        GeoUtils.obtainHotelGeoAsync(activity, city, new GeoUtils.Callback<HotelGeo>() {
            @Override
            public void onDataObtain(HotelGeo hotelGeo) {
                dialog.dismiss();
                if (hotelGeo == null) {
                    // 弹出吐丝，提示用户数据获取失败
                    ToastUtils.showToast(activity, "酒店区域位置数据获取失败");
                } else {
                    // 显示区域位置菜单
                    GeoPicker geoPicker = new GeoPicker(activity, locationName, hotelGeo,
                            new GeoPicker.Callback() {

                                @Override
                                public void onItemClick(Location location) {
                                    // An explicit area replaces any typed keyword, so QueryText is
                                    // dropped from the next request.
                                    keyword = "";
                                    keywordView.setText("");

                                    pageIndex = 1;

                                    // 清空之前用户选择的区域，以避免这些选择结果冲突
                                    if (location instanceof CommericalLocations) {
                                        // A commercial location is sent as BusinessZoneId, and any
                                        // other location type as DistrictId.
                                        businessZoneId = location.getId();
                                        districtId = "";
                                    } else {
                                        businessZoneId = "";
                                        districtId = location.getId();
                                    }

                                    locationName = location.getName();
                                    // "不限" maps to an empty locationName. That resets the label
                                    // and is what GeoPicker receives as the current choice the
                                    // next time it opens.
                                    if (locationName.equals("不限")) {
                                        locationName = "";
                                        locationView.setText("区域位置");
                                    } else {
                                        locationView.setText(locationName);
                                    }

                                    // 未使用当前定位且按距离优先排序时，重置为综合排序
                                    if (!isUseDetailLocation && "DistanceAsc".equals(sort)) {
                                        sort = "";
                                        sortView.setText("综合排序");
                                    }

                                    fetchDataFromNetwork();
                                }

                            });

                    geoPicker.setOnStateListener(new BasePopup.OnStateListener() {
                        @Override
                        public void onDismiss() {
                            UIUtils.setRightDrawable(locationView, R.drawable.xb_arrow_down_gray_small);
                        }

                        @Override
                        public void onShow() {
                            UIUtils.setRightDrawable(locationView, R.drawable.xb_arrow_up_gray_small);
                        }
                    });

                    geoPicker.show(v);
                }
            }
        });

    }


    /**
     * 更多筛选
     */
    public void onFilterPicker(View v) {
        // The picker starts from the stored filter values. Its callback clears the keyword, resets
        // the page to one and refetches.
        FilterPicker filterPicker = new FilterPicker(activity, brandId, facilities, productProperties, themeIds,
                new FilterPicker.Callback() {

                    @Override
                    public void onItemClick(String brand, String facilities
                            , String productProperties, String themeIds) {

                        keyword = "";
                        keywordView.setText("");
                        pageIndex = 1;
                        // The label names the first non-empty group in the order brand,
                        // facilities, product type, theme. It falls back to the default text only
                        // when all four are empty.
                        if (TextUtils.isEmpty(brand)
                                && TextUtils.isEmpty(facilities)
                                && TextUtils.isEmpty(productProperties)
                                && TextUtils.isEmpty(themeIds)) {
                            filterView.setText("筛选");
                        } else if (!TextUtils.isEmpty(brand)) {
                            filterView.setText("酒店品牌...");
                        } else if (!TextUtils.isEmpty(facilities)) {
                            filterView.setText("设施服务...");
                        } else if (!TextUtils.isEmpty(productProperties)) {
                            filterView.setText("产品类型...");
                        } else if (!TextUtils.isEmpty(themeIds)) {
                            filterView.setText("酒店主题...");
                        }
                        // All four values are stored, empty ones included, so a group cleared in
                        // the picker is also dropped from the request.
                        HotelSearchActivity.this.brandId = brand;
                        HotelSearchActivity.this.facilities = facilities;
                        HotelSearchActivity.this.productProperties = productProperties;
                        HotelSearchActivity.this.themeIds = themeIds;
                        fetchDataFromNetwork();
                    }
                });

        filterPicker.setOnStateListener(new BasePopup.OnStateListener() {
            @Override
            public void onDismiss() {
                UIUtils.setRightDrawable(filterView, R.drawable.xb_arrow_down_gray_small);
            }

            @Override
            public void onShow() {
                UIUtils.setRightDrawable(filterView, R.drawable.xb_arrow_up_gray_small);
            }
        });

        filterPicker.show(v);
    }


    private void fetchDataFromNetwork() {
        // Refresh and load-more skip the wait state; the first load and picker-driven loads show
        // it.
        if(!isSwipeRefreshOrLoad){
            pager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        // Each request is rebuilt from the fields: dates and CityId are always sent, and each
        // optional criterion is sent only when non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalDate", dateStart);
        params.put("DepartureDate", dateEnd);
        params.put("CityId", cityId);

        if (!TextUtils.isEmpty(keyword)) {
            params.put("QueryText", keyword);
        }
        if (!TextUtils.isEmpty(businessZoneId)) {
            params.put("BusinessZoneId", businessZoneId);
        }

        if (!TextUtils.isEmpty(districtId)) {
            params.put("DistrictId", districtId);
        }

        if (!TextUtils.isEmpty(brandId)) {
            params.put("BrandId", brandId);
        }
        if (!TextUtils.isEmpty(productProperties)) {
            params.put("ProductProperties", productProperties);
        }

        if (!TextUtils.isEmpty(facilities)) {
            params.put("Facilities", facilities);
        }

        if (!TextUtils.isEmpty(themeIds)) {
            params.put("ThemeIds", themeIds);
        }

        if (!TextUtils.isEmpty(level)) {
            // A level containing "不限" sends an empty StarRate. Otherwise each named class adds its
            // star numbers in a fixed order.
            if (level.contains("不限")) {
                params.put("StarRate", "");
            } else {
                StringBuilder sb = new StringBuilder();
                if (level.contains("经济")) {
                    sb.append("0,1,2,");
                }
                if (level.contains("舒适")) {
                    sb.append("3,");
                }

                if (level.contains("高档")) {
                    sb.append("4,");
                }

                if (level.contains("豪华")) {
                    sb.append("5,");
                }

                // Drops the trailing comma. For example, "经济" plus "高档" builds "0,1,2,4," and
                // sends "0,1,2,4". When no class matches, the builder stays empty and StarRate is
                // sent as an empty string.
                int length = sb.length();
                int lastcommaIndex = sb.lastIndexOf(",");
                if (length > 0 && lastcommaIndex == length - 1) {
                    sb.deleteCharAt(lastcommaIndex);
                }
                params.put("StarRate", sb.toString());
            }
        }

        if (!TextUtils.isEmpty(price)) {
            // Price forms: "200-400" gives LowRate 200 and HighRate 400, "150以下" gives 0 to 150,
            // "500以上" gives 500 to 999999, and any other text, such as "不限", gives the full 0 to
            // 999999 range.
            if (price.contains("-")) {
                String[] prices = price.split("-");
                params.put("LowRate", prices[0]);
                params.put("HighRate", prices[1]);
            } else if (price.contains("以下")) {
                params.put("LowRate", "0");
                params.put("HighRate", price.replace("以下", ""));
            } else if (price.contains("以上")) {
                params.put("LowRate", price.replace("以上", ""));
                params.put("HighRate", "999999");
            } else {
                params.put("LowRate", "0");
                params.put("HighRate", "999999");
            }
        }

        if (!TextUtils.isEmpty(sort)) {
            params.put("Sort", sort);
            // Distance sort blanks CityId unless a district is set, and adds a Position JSON with
            // the device longitude, latitude and a radius of 20000. A JSON error is only logged,
            // and the request then goes out without Position.
            if ("DistanceAsc".equals(sort)) {
                try {
                    if (TextUtils.isEmpty(districtId)) {
                        params.put("CityId", "");
                    }

                    // 使用当前定位信息作为酒店搜索的中心点
                    LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
                    JSONObject jo = new JSONObject();
                    jo.put("Longitude", locationInfo.getLongitude());
                    jo.put("Latitude", locationInfo.getLatitude());
                    jo.put("Radius", 20000);

                    params.put("Position", jo.toString());
                } catch (JSONException e) {
                    LogUtils.w(e);
                }
            }
        }

        // pageIndex is read when the request is built, so each caller sets it before calling.
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));

        VolleyUtils.with(swipeToLoadLayout).postShowLoading("hotel/index", params,
                new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // Every callback clears isSwipeRefreshOrLoad, so the next picker-driven
                        // search shows the wait state again.
                        isSwipeRefreshOrLoad = false;
                        int recordCount = response.getJSONObject("data").optInt("count");
                        // A zero count shows the empty state and leaves the adapter and pageCount
                        // untouched.
                        if (recordCount == 0) {
                            pager.refreshViewByState(EnumValue.LoadingState_Empty);
                            pager.setEmptyIcon(R.drawable.xb_empty_search);
                            pager.setEmptyText("抱歉，没有找到相关信息的酒店哦！");
                        } else {
                            pager.refreshViewByState(EnumValue.LoadingState_Success);
                            // count is treated as the total across all pages. For 23 records with
                            // pageSize 10, 23 % 10 = 3, so pageCount is 23 / 10 + 1 = 3; for 20
                            // records it is exactly 2.
                            pageCount = (recordCount % pageSize == 0)
                                    ? (recordCount / pageSize) : (recordCount / pageSize + 1);
                            Type type = new TypeToken<List<HotelListBean>>() {
                            }.getType();

                            // The Datalist array is parsed with Gson into HotelListBean rows.
                            String jsonStr = response.getJSONObject("data").optJSONArray("Datalist").toString();
                            List<HotelListBean> data = new Gson().fromJson(jsonStr, type);
                            // Page one replaces the list and announces the total; later pages are
                            // appended after the rows already shown.
                            if (pageIndex == 1) {
                                adapter.setData(data);
                                ToastUtils.showToastRecordCount(String.format("共有%s家酒店供您选择", recordCount));
                            } else {
                                adapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorsMessage) {
                        isSwipeRefreshOrLoad = false;
                        // Failure texts are shown in the empty state, while network errors and
                        // other errors use the error state, whose reload runs onReload.
                        pager.refreshViewByState(EnumValue.LoadingState_Empty);
                        pager.setEmptyIcon(R.drawable.xb_empty_search);
                        pager.setEmptyText(errorsMessage);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        isSwipeRefreshOrLoad = false;
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }

                    @Override
                    public void onJsonError(Throwable e) {
                        isSwipeRefreshOrLoad = false;
                        pager.refreshViewByState(EnumValue.LoadingState_Empty);
                        pager.setEmptyIcon(R.drawable.xb_empty_search);
                        pager.setEmptyText("数据解析出错: " + e.getMessage());
                    }

                    @Override
                    public void onServerError() {
                        isSwipeRefreshOrLoad = false;
                        pager.refreshViewByState(EnumValue.LoadingState_Empty);
                        pager.setEmptyText("服务器或接口出现故障");
                    }

                    @Override
                    public void onOtherError(Throwable t) {
                        isSwipeRefreshOrLoad = false;
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }

                });
    }

    @Override
    public void onClear() {
        // Clearing the keyword box also undoes any brand or area that a keyword pick had set, then
        // searches page one again.
        pageIndex = 1;
        keyword = "";
        dropKeywordFilters();
        fetchDataFromNetwork();
    }

    /** Undoes the brand or area that was set from a keyword pick, as the flags record. */
    private void dropKeywordFilters() {
        // Each flag is lowered together with its fields, so a second call changes nothing.
        if (foundBrandByKeyword) {
            filterView.setText("筛选");
            brandId = "";
            foundBrandByKeyword = false;
        }
        if (foundGeoByKeyword) {
            locationView.setText("区域位置");
            locationName = "";
            businessZoneId = "";
            districtId = "";
            foundGeoByKeyword = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every criterion as it was, and no request is made.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_PICK_DATE) {
            // 获取用户选择的新入住日期区间数据源,重新获取酒店数据
            long startTimestamp = data.getLongExtra("startDate", 0);
            long endTimestamp = data.getLongExtra("endDate", 0);
            // 刷新UI
            handleDate(startTimestamp, endTimestamp);
            //   刷新酒店列表数据
            pageIndex = 1;
            fetchDataFromNetwork();
        } else if (requestCode == REQUEST_PICK_KEYWORD) {
            // 获取用户选择的新过滤关键字
            HotelKeyword hotelKeyword = (HotelKeyword) data.getSerializableExtra("keyword");
            //   刷新酒店列表数据
            String type = hotelKeyword.getType();
            // A brand or area that came from an earlier keyword pick is dropped before matching.
            dropKeywordFilters();
            // Only the two category types are matched against known brands or areas. Any other
            // type skips both cases, and the name is used as free text.
            switch (type){
                case "热门品牌":
                    ArrayList<HotelBrand> hotelBrands = GeoUtils.getHotelBrands();
                    // The first brand whose name contains the picked name wins. The keyword is
                    // cleared, so the search runs by BrandId instead of QueryText.
                    if(hotelBrands!=null && hotelBrands.size()>0){
                        for (HotelBrand hb:hotelBrands
                             ) {
                            if(hb.getName().contains(hotelKeyword.getName())){
                                foundBrandByKeyword = true;
                                brandId = hb.getId();
                                keyword="";
                                break;
                            }
                        }
                    }
                    break;
                case "热门商圈":
                    // Areas are looked up in the geo data of the default city, not through the
                    // async lookup used for the current city. The first commercial location whose
                    // name contains the picked name sets BusinessZoneId.
                    HotelGeo hotelGeo = GeoUtils.getHotelGeoByDefaultCity();
                    if(hotelGeo!=null){
                        List<CommericalLocations> cls = hotelGeo.getCommericalLocationses();
                        for (CommericalLocations cl: cls
                             ) {
                            if(cl.getName().contains(hotelKeyword.getName())){
                                foundGeoByKeyword = true;
                                businessZoneId = cl.getId();
                                keyword = "";
                                break;
                            }
                        }
                    }
                    break;
            }

            String kwd = hotelKeyword.getName();

            // 当点击品牌或商圈或热门时，关键字应该都显示为品牌或商圈或热门的名字
            if(foundBrandByKeyword || foundGeoByKeyword){
                // With a match, the name is only shown, in the keyword box and in the filter or
                // area label, while keyword stays empty. Without a match, the name becomes the
                // QueryText.
                keywordView.setText(kwd);

                if(foundBrandByKeyword){
                    filterView.setText(kwd);
                }
                if(foundGeoByKeyword){
                    locationName = kwd;
                    locationView.setText(kwd);
                }
            }else {
                keyword = kwd;
                keywordView.setText(keyword);
            }
            // 重置排序字段，默认取值为空
            sort = "";
            // A keyword pick always resets the sort, which also turns off distance order and its
            // Position parameter.
            sortView.setText("综合排序");
            //   刷新酒店列表数据
            pageIndex = 1;
            fetchDataFromNetwork();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page one without the pager's wait state; the adapter is replaced when the
        // response arrives.
        isSwipeRefreshOrLoad = true;
        pageIndex = 1;
        fetchDataFromNetwork();
    }

    @Override
    public void onLoadMore() {
        isSwipeRefreshOrLoad = true;
        // pageIndex is advanced before the check. Past pageCount no request is made, the load-more
        // spinner is stopped and the flag cleared. pageIndex stays past the end until a refresh, a
        // reload or a new criterion sets it back to 1. Before any non-empty response pageCount is
        // 1, so the first pull-up stops at page two.
        pageIndex++;
        if(pageIndex>pageCount){
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            swipeToLoadLayout.setLoadingMore(false);
            isSwipeRefreshOrLoad = false;
        }else {
            fetchDataFromNetwork();
        }
    }

    @Override
    public void onReload() {
        // The pager's reload starts from page one with the wait state shown.
        isSwipeRefreshOrLoad = false;
        pageIndex = 1;
        fetchDataFromNetwork();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped row. It passes the row's hotel id and the current
        // dates, in whichever form dateStart and dateEnd hold: the launch form, or yyyy-MM-dd
        // after a date pick.
        Intent intent = new Intent(activity, HotelDetailActivity.class);
        intent.putExtra(HotelDetailActivity.GET_HOTEL_ID,adapter.getItem(position).getHotelId());
        intent.putExtra(HotelDetailActivity.GET_ARRIVAL_DATE,dateStart);
        intent.putExtra(HotelDetailActivity.GET_DEPARTURE_DATE,dateEnd);
        startActivity(intent);
    }
}
