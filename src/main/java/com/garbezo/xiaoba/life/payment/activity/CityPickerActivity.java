/*
 * Lets the user pick a city and returns it to the caller. The full city list comes from
 * CityListApi, is sorted with CityComparator and fills CityListAdapter. Typing in the search box
 * filters that same list into a second result list, and the side letter bar jumps within the full
 * list. The adapter's locate entry shows a cached city, or one freshly located through the map
 * service looked up via the router. Both the full list and the result list end in cityPicked,
 * which sets result code 1 with a "city_name" extra and finishes.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.CityListApi;
import com.garbezo.xiaoba.life.payment.beans.CityAddressListBean;
import com.garbezo.xiaoba.life.payment.databinding.CommonActivityCityPickerBindingImpl;
import com.garbezo.xiaoba.life.payment.utils.citypicker.adapter.CityListAdapter;
import com.garbezo.xiaoba.life.payment.utils.citypicker.adapter.ResultListAdapter;
import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.CityComparator;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市选择
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
    /**
     * Last known city name. It starts as the default and is overwritten by the cached value or by
     * each location callback, even when that callback gives an empty name.
     */
    public String CITY_NAME = "杭州";//当前位置

    private IMapService mIMapService;
    private CommonActivityCityPickerBindingImpl mCommonActivityCityPickerBindingImpl;
    private ViewGroup emptyView;
    private ListView mListView;
    private ListView mResultListView;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    /**
     * Passed to CityListAdapter's constructor; nothing here assigns it, so it is still null at
     * that point.
     */
    private List<TravelSearchHistoryBean> travelSearchHistoryBeans = null;


    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_city_picker;
    }

    @Override
    public  void onViewCreated(View v) {
        StatusBarUtil.setLightMode(activity);
        // The content view comes from data binding here, and initView reaches the title bar
        // through this binding, so initView must run after this line.
        mCommonActivityCityPickerBindingImpl = DataBindingUtil.setContentView(this, R.layout.common_activity_city_picker);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mCommonActivityCityPickerBindingImpl.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mCommonActivityCityPickerBindingImpl.titleBarLayout.tvTitle.setText("选择城市");

        mListView = (ListView) findViewById(R.id.listview_all_city);
        mCityAdapter = new CityListAdapter(travelSearchHistoryBeans);
        mListView.setAdapter(mCityAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        SideLetterBar letterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        letterBar.setOverlay(overlay);
        letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to the adapter's position for that letter and scrolls
                // the full list there.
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
                // Result rows hold CityBean items, so the picked name comes from the filtered
                // list, not the full one.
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
        // An empty keyword hides both the result list and the empty view.
        if (TextUtils.isEmpty(keyword)) {
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        } else {
            mResultListView.setVisibility(View.VISIBLE);
            // Filters whatever the adapter holds at this moment, so before the API reply arrives
            // the search runs over that earlier content.
            List<CityBean> result = mCityAdapter.getCities();

            //遍历所有城市，对数据进行筛选
            List<CityBean> filterDateList = new ArrayList<>();
            for (CityBean city : result) {
                String name = city.getCityName();
                // Chinese names match by plain substring, while pinyin matches ignore case, so the
                // keyword "Hang" matches the pinyin "hangzhou".
                if (name.contains(keyword) || city.getCityPinYin().toLowerCase().contains(keyword.toLowerCase())) {
                    filterDateList.add(city);
                }
            }
            // With no match, only the empty view changes; the result adapter keeps its previous
            // rows.
            if (filterDateList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                //更新数据集
                mResultAdapter.changeData(filterDateList);
            }
        }
    }

    private void initListener() {
        mCommonActivityCityPickerBindingImpl.titleBarLayout.ivBack.setOnClickListener(this);
    }

    private void initData() {
        // Reads the cached city or starts locating, then requests the city list; the two run
        // independently of each other.
        initLocation();
        fetchCityDataFromApi();
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                cityPicked(name);
            }

            @Override
            public void onLocateClick() {
                // Shows the locating state first. If no map service is found, getCurrentCityName
                // returns early and the entry stays in this state.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                getCurrentCityName();
            }
        });
    }

    private void initLocation() {
        // A saved city name skips live location entirely; only an empty or missing value starts
        // it.
        String city_name=SPUtils.getInstance().getString("location_city_name");
        if(TextUtils.isEmpty(city_name)){
            getCurrentCityName();
        }else{
            CITY_NAME=city_name;
            mCityAdapter.updateLocateState(LocateState.SUCCESS, city_name);
        }
    }

    private  void fetchCityDataFromApi() {
        CityListApi mCityListApi=new CityListApi();
        HttpUtils.doHttp(activity,mCityListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                // An empty data payload is reported, and nothing is cached or shown.
                if (TextUtils.isEmpty(data.getData())) {
                    showToast("解析出错了");
                    return;
                }else{
                    // The raw data string is cached under the hotel city key before parsing, so it
                    // is stored even if parsing below fails.
                    CacheMangerUtils.setCache(activity, CacheKey.HOTEL_CITY_ADDRESS, data.getDataAsString());
                }
                CityAddressListBean bean=data.getDataAsBean(CityAddressListBean.class);
                // Any exception while handling the parsed list is printed and swallowed, leaving
                // the adapter as it was.
                try {
                    handleCityData(bean.getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * 获取当前的城市名
     */
    private void getCurrentCityName() {

        // The map service is looked up through the router once and kept, so later calls reuse it.
        if (mIMapService == null) {
            Object obj = Router.getInstance().getService(RouterService.MAP_SERVICE);
            if (obj != null) {
                mIMapService = (IMapService) obj;
            }
        }
        if (mIMapService == null) {
            return;
        }
        // Each callback takes one result and then stops location, so a new locate click starts a
        // fresh request.
        mIMapService.startLocation(activity, null, new ILocationCityCallback() {
            @Override
            public void doLocation(int status,String cityName,String lng,String lat) {
                CITY_NAME = cityName;
                // An empty name marks the entry as failed and shows a fixed label instead of a
                // city.
                if (TextUtils.isEmpty(CITY_NAME)) {
                    mCityAdapter.updateLocateState(LocateState.FAILED, "获取失败");
                } else {
                    mCityAdapter.updateLocateState(LocateState.SUCCESS, CITY_NAME);
                }
                mIMapService.stopLocation();
            }
        });
    }

    private void handleCityData(List<CityBean> cities) {
        // A null or empty list leaves the adapter untouched.
        if (cities == null || cities.size() == 0) {
            return;
        }
        // Sorts in place, so the parsed bean's own list is reordered before the adapter receives
        // it.
        Collections.sort(cities, new CityComparator());
        mCityAdapter.setCities(cities);

    }

    private void cityPicked(final String cityName) {
        // Empty names are ignored and the screen stays open.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("city_name", cityName);
        // The caller reads result code 1 together with the "city_name" extra.
        setResult(1,data);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; taps that isFastDoubleClick counts as a quick
        // repeat are then dropped.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId()== R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any location request still running when the screen closes.
        if (mIMapService != null) {
            mIMapService.stopLocation();
        }
        super.onDestroy();
    }
}
