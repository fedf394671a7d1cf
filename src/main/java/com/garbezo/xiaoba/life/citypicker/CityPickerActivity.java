/*
 * Runs the city picker screen for hotel or flight use, chosen by the city type in the launching
 * intent and defaulting to hotel when it is absent. initData loads cities by type from one of
 * three sources: a bundled airport JSON asset, a cached-then-refreshed server list, or the hotel
 * geo data. Each source sorts with CityComparator and hands the list to CityListAdapter. A
 * location request fills the adapter's locate row, the search box filters the adapter's list into
 * a separate result list, and the side letter bar jumps by letter. Every pick goes through back,
 * which saves a search record and returns the name and code as the activity result.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoUtils;
import com.garbezo.xiaoba.life.module.hotel.geopicker.HotelGeo;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.utils.AssetsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PinyinUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    public static final String CITY_HOTEL = "city_hotel";
    public static final String CITY_TICKET = "city_ticket";
    public static final String CITY_TICKET_DFYOO = "city_ticket_dfyoo";
    public static final String CITY_TICKET_GREENXIN = "city_ticket_greenxin";
    public static final String KEY_CITY_TYPE = "city_type";
    public static final String KEY_PICKED_CITY_NAME = "picked_city_name";
    public static final String KEY_PICKED_CITY_CODE = "picked_city_code";
    /**
     * Asset read by fetchCityDataFromJson, which is also the fallback when the server returns no
     * data.
     */
    private static final String AIRPORTLATA_JSON = "airportlata.json";
    /**
     * Preference key holding the last server city array as a JSON string.
     */
    private static final String PREF_TICKET_CITY_DATA = "ticket_city_data";
    private CityListAdapter mCityAdapter;
    private ListView mListView;
    private EditText searchBox;
    private ViewGroup emptyView;
    private ListView mResultListView;
    private ResultListAdapter mResultAdapter;
    private String cityType = CITY_HOTEL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        cityType = getIntent().getStringExtra(KEY_CITY_TYPE);
        if (TextUtils.isEmpty(cityType)) {
            cityType = CITY_HOTEL;
        }
        LogUtils.d("cityType=" + cityType);

        // initView must run first, because initData and the location callback both call into
        // mCityAdapter, which initView creates.
        initView();
        initData();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared location client so its callback no longer updates this activity's
        // adapter.
        LocationUtils.getInstance().stop();
    }

    private void initView() {
        findViewById(R.id.city_picker_back_container).setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listview_all_city);
        // Starts from an empty mutable list, which the adapter fills with its three placeholder
        // rows until city data arrives.
        mCityAdapter = new CityListAdapter(this, new ArrayList<CityBean>(), cityType);
        mListView.setAdapter(mCityAdapter);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        SideLetterBar mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters by substring match on the name over every row the adapter holds; an
                // empty keyword hides both the result list and the empty view so the full list
                // shows again.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {

                    mResultListView.setVisibility(View.VISIBLE);
                    List<CityBean> cities = mCityAdapter.getCities();
                    List<CityBean> result = new ArrayList<>();
                    for (CityBean cityBean : cities) {
                        if (cityBean.getName().contains(keyword)) {
                            result.add(cityBean);
                        }
                    }
                    // When nothing matches, only the empty view changes, because the result
                    // adapter is updated only for a non-empty result.
                    if (result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });

        // These fields are set after the watcher is added; the watcher only runs on later edits,
        // by which time they exist.
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultAdapter = new ResultListAdapter(this, null);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A search result goes through the same back path as a tap in the main list.
                back(mResultAdapter.getItem(i).getName());
            }
        });
    }

    private void initData() {
        // cityType cannot be null here because onCreate replaces an empty value with CITY_HOTEL;
        // an unknown type loads nothing and leaves only the placeholder rows.
        switch (cityType) {
            case CITY_TICKET_DFYOO:
            case CITY_TICKET_GREENXIN:
                fetchCityDataFromJson();
                break;

            case CITY_TICKET:
                fetchCityDataFromNetworkForQianmi();
                break;

            case CITY_HOTEL:
                fetchCityDataFromGeoXml();
                break;

            default:
                break;
        }

        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName) {
                back(cityName);
            }

            @Override
            public void onLocateClick() {
                // Resetting to LOCATING first also makes the locate row ignore taps until the new
                // result arrives.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                initLocation();
            }
        });
    }

    /**
     * With a cached server list, it is shown at once and then refreshed from the server without a
     * loading indicator. With no cache, the screen waits on a request that shows loading. Either
     * way TicketCityDataCallback renders and re-caches the reply, so the list is replaced by the
     * fresh data.
     */
    private void fetchCityDataFromNetworkForQianmi() {
        String jsonStr = PrefUtils.getString(activity, PREF_TICKET_CITY_DATA, "");

        if (TextUtils.isEmpty(jsonStr)) {
            VolleyUtils.with(this).postShowLoading("air/index/station", new TicketCityDataCallback(this));
        } else {
            // A cache that fails to parse is ignored, and the refresh below still runs.
            try {
                JSONArray data = new JSONArray(jsonStr);
                handleTicketCityDataForQianmi(data);
            } catch (JSONException e) {

            }
            VolleyUtils.post("air/index/station", new TicketCityDataCallback(this));
        }
    }

    private void fetchCityDataFromJson() {
        try {
            String jsonStr = AssetsUtils.readString(this, AIRPORTLATA_JSON);
            JSONArray data = new JSONArray(jsonStr);
            handleTicketCityDataForDfyooAndGreenxin(data);
        } catch (JSONException e) {
            LogUtils.w(e);
        }
    }

    /**
     * Each element must have code, quanpin and name; getString throws on a missing key, so one bad
     * element aborts the whole list before setCities and the adapter keeps its previous data.
     */
    private void handleTicketCityDataForQianmi(JSONArray data) throws JSONException {
        List<CityBean> cityBeanList = new ArrayList<>();
        int len = data.length();
        for (int i = 0; i < len; i++) {
            CityBean cityBean = new CityBean();
            JSONObject itemObject = data.getJSONObject(i);
            cityBean.setCode(itemObject.getString("code"));
            cityBean.setPinyin(itemObject.getString("quanpin"));
            cityBean.setName(itemObject.getString("name"));
            cityBeanList.add(cityBean);
        }

        // Sorting happens before setCities, which then inserts the placeholders at the top, so
        // they never mix with the sorted cities.
        Collections.sort(cityBeanList, new CityComparator());
        mCityAdapter.setCities(cityBeanList);
    }

    private void handleTicketCityDataForDfyooAndGreenxin(JSONArray data) throws JSONException {
        List<CityBean> cityBeanList = new ArrayList<>();
        int len = data.length();
        for (int i = 0; i < len; i++) {
            CityBean cityBean = new CityBean();
            JSONObject itemObject = data.getJSONObject(i);
            // Entries without a city name are skipped; missing code and airport fields read as
            // empty strings through optString.
            if (!itemObject.has("cityName")) {
                continue;
            }

            String cityLataCode = itemObject.optString("cityLataCode");
            String airportCode = itemObject.optString("airportCode");
            String cityName = itemObject.optString("cityName");

            // 同一城市只保留一个机场
            if ((cityName.equals("北京") && !airportCode.equals("PEK")
                    || (cityName.equals("上海") && !airportCode.equals("SHA"))
                    || (cityName.equals("台北") && !airportCode.equals("TPE")))) {
                continue;
            }

            cityBean.setCode(cityLataCode);
            if (cityName.equals("重庆")) {
                // 重庆拼音统一处理
                cityBean.setPinyin("chongqing");
            } else {
                cityBean.setPinyin(PinyinUtils.getInstance().spelling(cityName));
            }
            cityBean.setName(cityName);
            cityBeanList.add(cityBean);
        }

        Collections.sort(cityBeanList, new CityComparator());
        mCityAdapter.setCities(cityBeanList);
    }

    /**
     * Serves both the first request and the background refresh, calling back into the activity's
     * private loaders.
     */
    private static class TicketCityDataCallback extends VolleyUtils.Callback {

        private CityPickerActivity activity;

        private TicketCityDataCallback(CityPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(JSONObject response) throws JSONException {
            // A null data field falls back to the bundled asset; otherwise the array is cached
            // before it is rendered, so the next open can show it at once.
            if (response.isNull("data")) {
                activity.fetchCityDataFromJson();
            } else {
                JSONArray data = response.getJSONArray("data");
                PrefUtils.putString(activity, PREF_TICKET_CITY_DATA, data.toString());
                activity.handleTicketCityDataForQianmi(data);
            }
        }
    }

    /**
     * Hotel cities take their pinyin from the city name, which drives both sorting and the letter
     * grouping.
     */
    private void fetchCityDataFromGeoXml() {
        List<CityBean> cityBeanList = new ArrayList<>();
        ArrayList<HotelGeo> hotelGeos = GeoUtils.parseGeoList(context);
        for (HotelGeo hg : hotelGeos) {
            CityBean cityBean = new CityBean();
            cityBean.setCode(hg.getCityCode());
            cityBean.setPinyin(PinyinUtils.getInstance().spelling(hg.getCityName()));
            cityBean.setName(hg.getCityName());
            cityBeanList.add(cityBean);
        }
        Collections.sort(cityBeanList, new CityComparator());
        mCityAdapter.setCities(cityBeanList);
    }

    /**
     * Also called again from onLocateClick, and each call passes a new callback to the shared
     * LocationUtils instance.
     */
    private void initLocation() {
        LocationUtils.getInstance().init(this, new LocationUtils.Callback() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                super.onReceiveLocation(bdLocation);
                // The adapter update is posted to the UI thread because it calls
                // notifyDataSetChanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bdLocation == null) {
                            // FAILED makes the locate row tappable to retry.
                            mCityAdapter.updateLocateState(LocateState.FAILED, null);
                        } else {

                            String city = bdLocation.getCity();
                            String district = bdLocation.getDistrict();
                            // A missing city or district still reports SUCCESS with a fixed text
                            // as the name, so the row shows that text instead of offering a retry.
                            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                                mCityAdapter.updateLocateState(LocateState.SUCCESS, "获取失败");
                            } else {
                                // The check above guarantees extractLocation receives non-empty
                                // strings.
                                String location = CityPickerUtils.extractLocation(city, district);
                                mCityAdapter.updateLocateState(LocateState.SUCCESS, location);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Hotel picks save record type 2 with an empty code. Every ticket type saves type 3 and looks
     * up the code in the adapter's list, getting an empty string when no row matches. The record
     * is saved before finishing so the recent grid can list it.
     */
    private void back(String cityName) {
        int type;
        String cityCode = "";
        switch (cityType) {
            case CITY_TICKET_DFYOO:
            case CITY_TICKET_GREENXIN:
            case CITY_TICKET:
                // 机票城市记录
                type = 3;
                cityCode = mCityAdapter.getCityCodeByName(cityName);
                break;

            default:
                // 酒店城市记录
                type = 2;
                break;
        }

        SearchRecordUtils.save(type, cityName, cityCode);

        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY_NAME, cityName);
        data.putExtra(KEY_PICKED_CITY_CODE, cityCode);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back container is wired to this listener.
        switch (view.getId()) {

            case R.id.city_picker_back_container:
                onBack(view);
                break;
        }
    }
}
