/*
 * Shows a city list for choosing a departure or arrival station and returns the choice. The
 * injected fromWhere picks the title and hint. initHistoryInfo builds the shared CityListAdapter
 * with the user's saved history, and the remote city list later fills it in sorted order. Typing
 * switches to a filtered result list, and the location entry is filled from a cached name or a
 * map-service lookup. Every accepted pick is saved as history under userMobile and returned as
 * "city_name" with result code 1010.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.Manifest;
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
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.CityListApi;
import com.garbezo.xiaoba.life.train.beans.CityAddressListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainCityPickerActivityBinding;
import com.garbezo.xiaoba.life.train.utils.citypicker.adapter.CityListAdapter;
import com.garbezo.xiaoba.life.train.utils.citypicker.adapter.ResultListAdapter;
import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.CityComparator;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.SideLetterBar;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列车选择城市
 */
public class TrainCityPickerActivity extends BaseActivity
    implements View.OnClickListener, TextWatcher {
  /**
   * Full city list; it must be assigned before initHistoryInfo attaches the adapter to it.
   */
  private ListView mListView;

  /**
   * Shared by the full list, the letter bar, search filtering and location updates. It is created
   * in initHistoryInfo, so nothing that uses it may run before initView.
   */
  private CityListAdapter mCityAdapter;
  /**
   * Shown instead of the full list while the search box holds text.
   */
  private ListView mResultListView;
  private ResultListAdapter mResultAdapter;

  /**
   * Shown when a non-empty search matches no city.
   */
  private ViewGroup emptyView;
  private View root;

  private TrainCityPickerActivityBinding mTrainCityPickerActivityBinding;

  private IMapService mIMapService;

  /**
   * Key under which search history is stored and queried. It is "train" plus the username when
   * user info exists, otherwise a fixed visitor key, so each user's history stays separate.
   */
  private String userMobile;

  /**
   * Set from the intent. 0 gives the departure title and hint, 1 gives the arrival ones, and any
   * other value leaves the layout's own text.
   */
  int fromWhere = 0;//0 from and 1 to

  @Override protected void onCreateViewBefore() {
    UIRouterUtils.autowire(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.train_city_picker_activity;
  }

  @Override public void onViewCreated(View view) {
    StatusBarUtil.setLightMode(activity);
    mTrainCityPickerActivityBinding =
        DataBindingUtil.setContentView(this, R.layout.train_city_picker_activity);
    // initView creates mCityAdapter, which initData and its initLocation call use right away, so
    // this order must stay.
    initView();
    initListener();
    initData();
  }

  private void initView() {
    mListView = findViewById(R.id.listview_all_city);
    initHistoryInfo();

    TextView tvLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
    SideLetterBar sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
    sideLetterBar.setOverlay(tvLetterOverlay);
    sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
      @Override public void onLetterChanged(String letter) {
        // The adapter maps a letter to a row index, and the list jumps to that row.
        int position = mCityAdapter.getLetterPosition(letter);
        mListView.setSelection(position);
      }
    });

    EditText searchBox = (EditText) findViewById(R.id.et_search);
    searchBox.addTextChangedListener(this);

    emptyView = (ViewGroup) findViewById(R.id.empty_view);

    mResultListView = (ListView) findViewById(R.id.listview_search_result);
    mResultAdapter = new ResultListAdapter();
    mResultListView.setAdapter(mResultAdapter);
    mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Result rows hold CityBean items, so a tap picks by city name just as the full list does.
        String name = mResultAdapter.getItem(i).getCityName();
        cityPicked(name);
      }
    });

    if (fromWhere == 0){
      mTrainCityPickerActivityBinding.tvTitle.setText("出发站");
      searchBox.setHint("请输入出发站");
    }else if (fromWhere == 1){
      mTrainCityPickerActivityBinding.tvTitle.setText("到达站");
      searchBox.setHint("请输入到达站");
    }
  }

  /**
   * 搜索框内容发生变化
   */
  @Override public void afterTextChanged(Editable s) {
    // Empty text restores the full list and the letter bar; otherwise the cities are filtered from
    // the adapter's list.
    String keyword = s.toString();
    if (TextUtils.isEmpty(keyword)) {
      emptyView.setVisibility(View.GONE);
      mResultListView.setVisibility(View.GONE);
      mTrainCityPickerActivityBinding.listviewAllCity.setVisibility(View.VISIBLE);
      mTrainCityPickerActivityBinding.sideLetterBar.setVisibility(View.VISIBLE);
    } else {
      mResultListView.setVisibility(View.VISIBLE);
      mTrainCityPickerActivityBinding.listviewAllCity.setVisibility(View.GONE);
      mTrainCityPickerActivityBinding.sideLetterBar.setVisibility(View.GONE);
      List<CityBean> allCities = mCityAdapter.getCities();
      List<CityBean> result = new ArrayList<>();
      // A city matches when its name contains the keyword as typed, or its pinyin contains the
      // keyword ignoring case. For example, "Hang" matches a pinyin of "HangZhou", since both
      // lowercase to include "hang". Before the remote list arrives, only what the adapter already
      // holds is searched.
      for (CityBean city : allCities) {
        if (city.getCityName().contains(keyword) || city.getCityPinYin()
            .toLowerCase()
            .contains(keyword.toLowerCase())) {
          result.add(city);
        }
      }
      // With no match, the empty view is shown and the result adapter is not changed, so it keeps
      // its previous rows.
      if (result.size() == 0) {
        emptyView.setVisibility(View.VISIBLE);
      } else {
        emptyView.setVisibility(View.GONE);
        mResultAdapter.changeData(result);
      }
    }
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  private void initListener() {
    mTrainCityPickerActivityBinding.tvCancel.setOnClickListener(this);
  }

  private void initData() {
    // The location state is set first. The city fetch is asynchronous, so the listener below is
    // attached before any city data arrives.
    initLocation();
    fetchCityDataFromApi();

    mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
      @Override public void onCityClick(String name) {
        cityPicked(name);
      }

      @Override public void onLocateClick() {
        // A tap on the location row shows LOCATING before a fresh lookup starts.
        mCityAdapter.updateLocateState(LocateState.LOCATING, null);
        getCurrentCityName();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs again on every resume, so a permission granted while the user was away is picked up on
    // return.
    initLocation();
  }

  /**
   * 初始化定位相关代码
   */
  private void initLocation() {
    String[] locatePermissions = { Manifest.permission.ACCESS_FINE_LOCATION };
    // Only fine location permission is checked; without it, the location row shows FAILED.
    boolean hasLocatePermission = AndPermission.hasPermissions(this, locatePermissions);
    if (!hasLocatePermission) {
      mCityAdapter.updateLocateState(LocateState.FAILED, null);
    } else {
      // A saved name under "location_city_name" is used instead of a lookup; only an empty or
      // missing value starts locating.
      String cityName = SPUtils.getInstance().getString("location_city_name");
      if (TextUtils.isEmpty(cityName)) {
        getCurrentCityName();
      } else {
        CITY_NAME = cityName;
        mCityAdapter.updateLocateState(LocateState.SUCCESS, cityName);
      }
    }
  }

  /**
   * 获取搜索历史等
   */
  private void initHistoryInfo() {
    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
    if (userInfoBean != null) {
      userMobile = "train" + userInfoBean.getUsername();
    } else {
      userMobile = "xb_train_visitor";
    }
    List<TravelSearchHistoryBean> historyList =
        TravelSearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 8);
    // A null query result becomes an empty list, so the adapter always receives a list.
    if (historyList != null) {
      travelSearchHistoryBeans = historyList;
    } else {
      travelSearchHistoryBeans = new ArrayList<>();
    }
    mCityAdapter = new CityListAdapter(travelSearchHistoryBeans);
    mListView.setAdapter(mCityAdapter);
  }

  /**
   * 从远程接口获取城市列表
   */
  private void fetchCityDataFromApi() {
    CityListApi cityListApi = new CityListApi();
    HttpUtils.doHttp(activity, cityListApi, new HttpUtils.Callback() {

      @Override public void onSuccess(CommonBean bean) {
        // Empty data shows a parse-error toast and leaves the list as it was.
        if (TextUtils.isEmpty(bean.getData())) {
          showToast("解析出错了");
        } else {
          // The raw data string is cached under TRAIN_CITY_ADDRESS before parsing.
          CacheMangerUtils.setCache(activity, CacheKey.TRAIN_CITY_ADDRESS,
              bean.getDataAsString());
          CityAddressListBean cityAddressListBean = bean.getDataAsBean(CityAddressListBean.class);

          // A null parsed bean, or any failure while sorting or setting cities, is caught and
          // printed, so the list keeps its earlier contents.
          try {
            handleCityData(cityAddressListBean.getList());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      // Request errors are ignored, leaving the list as built from history.
      @Override public void onError(ApiException e) {
      }
    });
  }

  /**
   * Default city until a cached name or a lookup replaces it.
   */
  public String CITY_NAME = "杭州";

  /**
   * 获取当前定位城市
   */
  private void getCurrentCityName() {
    // The map service is looked up once and then reused. If it is not registered, locating does
    // nothing, and the adapter keeps whatever state it showed last, for example LOCATING after a tap.
    if (mIMapService == null) {
      Object service = Router.getInstance().getService(RouterService.MAP_SERVICE);
      if (service != null) {
        mIMapService = (IMapService) service;
      }
    }

    if (mIMapService == null) {
      return;
    }

    // The callback ignores errorCode and the coordinates and judges success only by whether
    // cityName is empty. It stops location after the first result, so each call is a single
    // lookup.
    mIMapService.startLocation(activity, null, new ILocationCityCallback() {
      @Override
      public void doLocation(int errorCode, String cityName, String longitude, String latitude) {
        // Overwritten even when empty, so a failed lookup also clears the default.
        CITY_NAME = cityName;

        if (TextUtils.isEmpty(CITY_NAME)) {
          mCityAdapter.updateLocateState(LocateState.FAILED, "获取失败");
        } else {
          mCityAdapter.updateLocateState(LocateState.SUCCESS, CITY_NAME);
        }
        mIMapService.stopLocation();
      }
    });
  }

  private void handleCityData(List<CityBean> data) {
    // Null or empty data keeps the adapter's current cities.
    if (data == null || data.size() == 0) {
      return;
    }
    // Sorts the caller's list in place before handing it to the adapter.
    Collections.sort(data, new CityComparator());
    mCityAdapter.setCities(data);
  }

  /**
   * History list given to the adapter; it is never null after initHistoryInfo runs.
   */
  private List<TravelSearchHistoryBean> travelSearchHistoryBeans = null;//历史搜索记录

  private void cityPicked(String pickedCityName) {
    // Empty names are ignored, so nothing is saved or returned for them.
    if (TextUtils.isEmpty(pickedCityName)) {
      return;
    }

    // Each pick is stored with the user's history key and the current time, then returned under
    // "city_name" with result code 1010.
    TravelSearchHistoryBean travelSearchHistoryBean = new TravelSearchHistoryBean();
    travelSearchHistoryBean.setKeyword(pickedCityName);
    travelSearchHistoryBean.setSearchtype(userMobile);
    travelSearchHistoryBean.setSearchtimestamp(System.currentTimeMillis());
    TravelSearchRecordDbUtil.getInstance().saveSearchHistory(travelSearchHistoryBean);

    Intent data = new Intent();
    data.putExtra("city_name", pickedCityName);
    setResult(1010, data);
    finish();
  }

  @Override public void onClick(View view) {
    super.onClick(view);
    // Taps flagged as fast repeats are ignored; only the cancel view closes the screen.
    if (MyCommonUtils.isFastDoubleClick(view)) {
      return;
    }
    if (view.getId() == R.id.tv_cancel) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    // Stops any lookup still running; mIMapService is only set once the map service has been
    // found.
    if (mIMapService != null) {
      mIMapService.stopLocation();
    }
    super.onDestroy();
  }
}
