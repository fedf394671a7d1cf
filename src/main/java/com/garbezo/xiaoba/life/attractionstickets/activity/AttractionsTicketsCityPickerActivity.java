/*
 * Lets the user pick a city for attraction tickets and returns it to the calling screen. On
 * creation it binds the layout and loads the saved pick history for the current user key into the
 * city list adapter. It then fills the locate entry from a cached city name or a fresh location
 * request, and fetches the full city list, sorts it and hands it to the same adapter. Typing in
 * the search box swaps the full list and side letter bar for a result list filtered by name or
 * pinyin. Picking a city from either list records it in the history database and finishes with the
 * name as the result.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.CityListApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.CityAddressListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCityPickerActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.adapter.CityListAdapter;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.adapter.ResultListAdapter;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.CityComparator;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TravelSearchRecordDbUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttractionsTicketsCityPickerActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Set in onViewCreated; the text watcher and cancel listener reach the full list, side bar and
     * cancel button through it, while other views are looked up with findViewById.
     */
    private AttractionsticketsCityPickerActivityBinding mAttractionsticketsCityPickerActivityBinding;

    /**
     * Resolved lazily from the Router on the first location request and kept for later requests
     * and for stopping location in onDestroy; stays null if no map service is registered.
     */
    private IMapService mIMapService;

    /**
     * Starts with a default city and is overwritten with the cached or freshly located name; an
     * empty location result also writes its empty value here.
     */
    public String CITY_NAME = "杭州";

    private View root;
    private CityListAdapter mCityAdapter;
    private ListView mListView;

    private ViewGroup emptyView;
    private ResultListAdapter mResultAdapter;
    private ListView mResultListView;
    /**
     * Key under which pick history is stored and queried: "attractionstickets" plus the username
     * when user info exists, otherwise a fixed visitor key.
     */
    private String userMobile;

    private List<TravelSearchHistoryBean> travelSearchHistoryBeans = null;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_city_picker_activity;
    }

    @Override
    public void onViewCreated(View view) {
        StatusBarUtil.setLightMode(activity);
        mAttractionsticketsCityPickerActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_city_picker_activity);
        // initView must run first because it creates mCityAdapter, which initData uses for the
        // location state and the city click listener.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        // mListView must be assigned before this call, since initHistoryInfo attaches the new city
        // adapter to it.
        initHistoryInfo();

        TextView tvLetter = (TextView) findViewById(R.id.tv_letter_overlay);

        SideLetterBar sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(tvLetter);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the touched letter to a list position and the full list jumps
                // there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(this);
        emptyView = (ViewGroup) findViewById(R.id.empty_view);

        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultAdapter = new ResultListAdapter();
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search results pick a city the same way as the full list, through cityPicked.
                cityPicked(mResultAdapter.getItem(position).getCityName());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();

        // Clearing the box restores the full list and letter bar and hides both the result list
        // and the empty view.
        if (TextUtils.isEmpty(keyword)) {
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
            mAttractionsticketsCityPickerActivityBinding.listviewAllCity.setVisibility(View.VISIBLE);
            mAttractionsticketsCityPickerActivityBinding.sideLetterBar.setVisibility(View.VISIBLE);
        } else {
            mResultListView.setVisibility(View.VISIBLE);
            mAttractionsticketsCityPickerActivityBinding.listviewAllCity.setVisibility(View.GONE);
            mAttractionsticketsCityPickerActivityBinding.sideLetterBar.setVisibility(View.GONE);

            //根据字符处理并更新数据
            List<CityBean> results = mCityAdapter.getCities();
            List<CityBean> filterDateList = new ArrayList<CityBean>();
            for (CityBean bean : results) {
                // The Chinese name is matched case-sensitively, the pinyin case-insensitively: a
                // keyword "HANG" lowercases to "hang" and matches a pinyin value such as
                // "hangzhou".
                if (bean.getCityName().contains(keyword) || bean.getCityPinYin().toLowerCase().contains(keyword.toLowerCase())) {
                    filterDateList.add(bean);
                }
            }
            // With no matches the empty view replaces the result list; otherwise the result list
            // made visible above receives the filtered cities.
            if (filterDateList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mResultListView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                mResultAdapter.changeData(filterDateList);
            }
        }
    }

    private void initListener() {
        mAttractionsticketsCityPickerActivityBinding.tvCancel.setOnClickListener(this);
    }

    private void initData() {
        initLocation();
        fetchCityDataFromApi();

        //列表Item点击事件
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                cityPicked(name);
            }

            @Override
            public void onLocateClick() {
                // LOCATING is set before a fresh location request. The callback later replaces it
                // with FAILED or SUCCESS. If no map service is found, the LOCATING state remains.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                getCurrentCityName();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so permission and the cached city are checked again every time the
        // screen returns.
        initLocation();
    }


    //==========================定位===========================
    private void initLocation() {
        // Without fine location permission the locate entry shows FAILED and no location is
        // requested.
        boolean check = AndPermission.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        if (!check) {
            mCityAdapter.updateLocateState(LocateState.FAILED, null);
        } else {
            // A city name cached under "location_city_name" is used directly; a live location is
            // requested only when none is cached.
            String cityName = SPUtils.getInstance().getString("location_city_name");
            if (TextUtils.isEmpty(cityName)) {
                getCurrentCityName();
            } else {
                CITY_NAME = cityName;
                mCityAdapter.updateLocateState(LocateState.SUCCESS, cityName);
            }
        }
    }

    private void initHistoryInfo() {
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null) {
            userMobile = "attractionstickets" + userInfoBean.getUsername();
        } else {
            userMobile = "xb_attractionstickets_visitor";
        }

        // Loads saved picks for this key; a null result becomes an empty list so the adapter is
        // always given a list.
        List<TravelSearchHistoryBean> queryList = TravelSearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 8);
        if (queryList != null) {
            travelSearchHistoryBeans = queryList;
        } else {
            travelSearchHistoryBeans = new ArrayList<>();
        }

        // The adapter starts with history only; the fetched city list is added later by
        // handleCityData.
        mCityAdapter = new CityListAdapter(travelSearchHistoryBeans);
        //将适配器加载到ListView上
        mListView.setAdapter(mCityAdapter);
    }

    /**
     * 解析数据
     */
    private void fetchCityDataFromApi() {
        CityListApi mCityListApi = new CityListApi();
        HttpUtils.doHttp(activity, mCityListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBody) {
                // An empty data string shows the parse-error toast and leaves the list unchanged.
                if (TextUtils.isEmpty(responseBody.getData())) {
                    showToast("解析出错了");
                } else {
                    // The raw data string is cached only after it has been parsed and handled.
                    try {
                        CityAddressListBean tripListBean = responseBody.getDataAsBean(CityAddressListBean.class);
                        handleCityData(tripListBean.getList());
                        CacheMangerUtils.setCache(activity, CacheKey.ATTRACTIONS_TICKETS_CITY_ADDRESS, responseBody.getDataAsString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("解析出错了");
                    }
                }
            }

            // Request errors are ignored, so the list keeps whatever it already shows.
            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 定位到个人的城市
     */
    private void getCurrentCityName() {
        // The map service is looked up once and cached in mIMapService for later calls.
        if (mIMapService == null) {
            Object mapService = Router.getInstance().getService(RouterService.MAP_SERVICE);
            if (mapService != null) {
                mIMapService = (IMapService) mapService;
            }
        }
        if (mIMapService == null) {
            return;
        }
        mIMapService.startLocation(activity, null, new ILocationCityCallback() {
            @Override
            public void doLocation(int errorCode, String currentCityName, String lon, String lat) {
                // The error code is not checked; only whether a city name came back decides
                // between FAILED and SUCCESS.
                CITY_NAME = currentCityName;
                if (TextUtils.isEmpty(CITY_NAME)) {
                    mCityAdapter.updateLocateState(LocateState.FAILED, "获取失败");
                } else {
                    mCityAdapter.updateLocateState(LocateState.SUCCESS, CITY_NAME);
                }
                //停止定位
                mIMapService.stopLocation();
            }
        });
    }

    /**
     * 处理城市列表
     */
    private void handleCityData(List<CityBean> mList) {
        // Null or empty lists are ignored, leaving the adapter's current cities in place.
        if (mList == null || mList.size() == 0) {
            return;
        }
        // Sorts the given list in place with CityComparator before the adapter receives it.
        Collections.sort(mList, new CityComparator());
        mCityAdapter.setCities(mList);
    }


    private void cityPicked(String cityName) {
        // An empty name is ignored and the screen stays open.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }

        TravelSearchHistoryBean boServerTime = new TravelSearchHistoryBean();
        boServerTime.setKeyword(cityName);
        // The per-user key goes into the search type field, which is what initHistoryInfo queries
        // by, so this pick appears in the history next time.
        boServerTime.setSearchtype(userMobile);
        boServerTime.setSearchtimestamp(System.currentTimeMillis());
        TravelSearchRecordDbUtil.getInstance().saveSearchHistory(boServerTime);

        Intent intent = new Intent();
        intent.putExtra("city_name", cityName);
        // The caller reads the picked name from the "city_name" extra under result code 10010.
        setResult(10010, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps are dropped before the cancel check.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        if (view.getId() == R.id.tv_cancel) {
            // Cancel finishes without setting a result.
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any location request still running when the screen is destroyed.
        if (mIMapService != null) {
            mIMapService.stopLocation();
        }
        super.onDestroy();
    }
}
