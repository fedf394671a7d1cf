/*
 * Runs a city picker screen that hands the chosen city name back to the activity that started it.
 * Views are built first: the user's recent searches seed CityListAdapter, the side letter bar
 * scrolls that list, and the search box filters the adapter's cities into a second result list.
 * initData then fixes the locate row to CITY_NAME and asks CityListApi for the full city list,
 * which is sorted and loaded into the adapter. A tap in either list goes through cityPicked, where
 * the optional airport list can block the choice before the name is returned as result code 1.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.AirportBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.api.CityListApi;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeCityAddressListBean;
import com.garbezo.xiaoba.life.take.taxi.citypicker.adapter.CityListAdapter;
import com.garbezo.xiaoba.life.take.taxi.citypicker.adapter.ResultListAdapter;
import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.take.taxi.citypicker.util.CityComparator;
import com.garbezo.xiaoba.life.take.taxi.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.take.taxi.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.TravelSearchRecordDbUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * The activity is its own TextWatcher for the search box and its own click listener for the cancel
 * button.
 */
public class TakePickerActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Shown in the locate row as the located city by initLocation.
     */
    public static final String CITY_NAME = "杭州";
    public static final String CITY_JSON = "hotel_city.json";

    private ListView mListView;
    private CityListAdapter mCityAdapter;
    private ViewGroup emptyView;
    private ListView mResultListView;
    private ResultListAdapter mResultAdapter;
    private List<TravelSearchHistoryBean> travelSearchHistoryBeans = null;
    private View root;

    /**
     * Both fields are set by TakePickerActivity$$Router$$Autowired.inject; mAirportListJson stays
     * null when the extra is absent, and then no airport check runs.
     */
    String title;
    String mAirportListJson;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        StatusBarUtil.setLightMode(this);
        // initView must run before initData, because initData uses mCityAdapter, which initView
        // creates.
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.taketaxi_activity_city_picker;
    }

    private void initView() {
        root = findViewById(R.id.root);
        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        root.setPadding(0, AppUiUtils.getStatusBarHeight(), 0, 0);
        mListView = findViewById(R.id.listview_all_city);
        // Must come before the adapter is built, since the adapter takes travelSearchHistoryBeans
        // in its constructor.
        initHistoryInfo();
        mCityAdapter = new CityListAdapter(travelSearchHistoryBeans);
        mListView.setAdapter(mCityAdapter);
        TextView letterTxt = findViewById(R.id.tv_letter_overlay);
        SideLetterBar letterBar = findViewById(R.id.side_letter_bar);
        letterBar.setOverlay(letterTxt);
        letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the tapped letter to a row position, and the ListView jumps
                // straight to that row.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        EditText searchBox = findViewById(R.id.et_search);
        searchBox.addTextChangedListener(this);
        emptyView = findViewById(R.id.empty_view);
        mResultListView = findViewById(R.id.listview_search_result);
        mResultAdapter = new ResultListAdapter();
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search results use the same cityPicked path as the main list, so the airport
                // check and the result format match.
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
        if (TextUtils.isEmpty(keyword)) {//都没有输入
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        } else {
            mResultListView.setVisibility(View.VISIBLE);
            List<CityBean> result = new ArrayList<>();
            List<CityBean> last = mCityAdapter.getCities();
            // Every keystroke rescans all cities in the adapter. The name match is a
            // case-sensitive substring test, and the pinyin match ignores case: keyword "Hang"
            // becomes "hang" and matches pinyin "hangzhou".
            for (CityBean city : last) {
                if (city.getCityName().contains(keyword)//cityName匹配啦
                        || city.getCityPinYin().toLowerCase().contains(keyword.toLowerCase())) {//拼音匹配啦
                    result.add(city);
                }
            }
            // With no matches only the empty view is shown; otherwise the matches replace the
            // result adapter's data.
            if (result.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mResultAdapter.changeData(result);
            }
        }
    }

    private void initListener() {
        addClickListener(R.id.tv_cancel);
    }

    private void initHistoryInfo() {//查询当前用户最近的3条搜索记录
        // Logged-in users' history is keyed by username, and everyone else shares the "xb_visitor"
        // key. At most 3 records are requested, and a null result becomes an empty list, so the
        // adapter never receives null.
        UserInfoBean bean = UserServiceUtils.obtainUserInfo();
        if (bean != null) {
            userMobile = bean.getUsername();
        } else {
            userMobile = "xb_visitor";
        }
        List<TravelSearchHistoryBean> searchHistory = TravelSearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 3);
        if (null != searchHistory) {
            travelSearchHistoryBeans = searchHistory;
        } else {
            travelSearchHistoryBeans = new ArrayList<>();
        }
    }

    /**
     * Holds the history key chosen in initHistoryInfo.
     */
    private String userMobile;

    private void initData() {
        initLocation();
        fetchCityDataFromApi();

        // City rows and search results both finish through cityPicked; a tap on the locate row
        // only refreshes the locate row.
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                cityPicked(name);
            }

            @Override
            public void onLocateClick() {
                // Shows LOCATING with no city, then initLocation at once sets SUCCESS with CITY_NAME
                // again.
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
                initLocation();
            }
        });
    }

    private void initLocation() {
        // CITY_NAME is a non-empty constant, so this always sets state SUCCESS with it.
        if (TextUtils.isEmpty(CITY_NAME)) {
            mCityAdapter.updateLocateState(LocateState.FAILED, "获取失败");
        } else {
            mCityAdapter.updateLocateState(LocateState.SUCCESS, CITY_NAME);
        }
    }

    private void fetchCityDataFromApi() {
        //城市接口来做缓存: 如果json字符串不为空则取自本地，否则使用网络api接口
        String cityAddrBeanCache = "";
        if (!TextUtils.isEmpty(cityAddrBeanCache)) {
            MyLogUtils.d("酒店信息缓存读取");
            TakeCityAddressListBean addrBean = JsonUtils.fromJson(cityAddrBeanCache, TakeCityAddressListBean.class);
            try {
                List<CityBean> cities = addrBean.getList();
                handleCityData(cities);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("解析出错了");
            }
        } else {
            // On success with non-empty data, the raw data string is cached under
            // CacheKey.HOTEL_CITY_ADDRESS and then parsed into a TakeCityAddressListBean. Any
            // exception while reading its list, such as a null bean, is caught and reported with a
            // toast instead of crashing.
            CityListApi cityBaseBean = new CityListApi();
            HttpUtils.doHttp(activity, cityBaseBean, new HttpUtils.Callback() {
                @Override
                public void onSuccess(final CommonBean common) {
                    if (TextUtils.isEmpty(common.getData())) {
                        showToast("解析出错了");
                    } else {
                        CacheMangerUtils.setCache(activity, CacheKey.HOTEL_CITY_ADDRESS, common.getDataAsString());
                        final TakeCityAddressListBean addrBean = common.getDataAsBean(TakeCityAddressListBean.class);
                        //网络请求刷新
                        try {
                            List<CityBean> cities = addrBean.getList();
                            handleCityData(cities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("解析出错了");
                        }
                    }
                }

                @Override
                public void onError(ApiException error) {
                }
            });
        }

    }

    private void fetchCityDataFromJson() {
        try {
            InputStream is = getAssets().open(CITY_JSON);
            String json = ConvertUtils.inputStream2String(is, "UTF-8");
            new JSONArray(json);
            List<CityBean> cities = null;
            handleCityData(cities);
        } catch (Exception e) {
            LogUtils.w(e);
        }
    }

    private void handleCityData(List<CityBean> cities) {
        // A null or empty list returns early and leaves the adapter's current cities in place.
        if (null == cities || cities.size() == 0) return;
        // CityComparator fixes the order of the cities before they reach the adapter.
        Collections.sort(cities, new CityComparator());
        mCityAdapter.setCities(cities);
    }

    private void cityPicked(String name) {
        // An empty name is ignored, so the screen stays open.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // A true result means the choice was blocked, and getCityAirportInfo has already shown a
        // toast.
        if (getCityAirportInfo(name)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("city_name", name);
        // The caller receives result code 1 rather than RESULT_OK, with the name in the
        // "city_name" extra.
        setResult(1, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Cancel finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Returns true (block) only when the airport JSON parses to a non-empty list, no entry before
     * the last has a city containing name, and the last entry is non-null and also fails to match.
     * With entries "Hangzhou" and "Shanghai": name "Hang" matches at i=0 and returns false, while
     * name "Beijing" fails at i=0, then fails at i=1, which is the last index, so it toasts and
     * returns true. Null JSON, an empty or null parsed list, or a null last entry all fall through
     * to false.
     */
    private boolean getCityAirportInfo(String name) {
        if (this.mAirportListJson != null) {
            List<AirportBean.AirportData> beans = JsonUtils.fromJsons(mAirportListJson, AirportBean.AirportData.class);
            if (beans != null && beans.size() > 0) {
                for (int i = 0; i < beans.size(); i++) {
                    AirportBean.AirportData data = beans.get(i);
                    if (data != null) {
                        // Containment means a partial name is enough: "Hang" is accepted because
                        // "Hangzhou" contains it.
                        if (data.getCity().contains(name)) {
                            return false;
                        } else {
                            if (i == beans.size() - 1) {
                                ToastUtils.showToast("当前城市暂无机场信息");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
