/*
 * Shows a paged, load-more list of offline stores for one city, fetched from
 * "shop/offline/category-store" and narrowed by a name keyword, a two-level category, a distance
 * and the city. Each entry point sets the shared state (pageIndex, refreshType and the filter
 * fields) and then calls getShopData. These entry points are the first load, reload, a new
 * location, load-more, the city picker, the filter popup and the keyword search. getShopData
 * builds the POST parameters from that state. handleJsonData then replaces the adapter data on
 * page 1 and appends it on later pages. LoadingPager switches between success, empty and error
 * views. Intent extras choose the start: "is_search" waits for a keyword, and "choose_city" either
 * locates the user (when the city is 全国) or opens the city picker.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.store.OfflineStoreListAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.module.map.ProviderDetector;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.response.home.HomeRecommendStore;
import com.garbezo.xiaoba.life.response.offline.OffLineShopListResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下店铺列表
 */
public class OfflineStoreListActivity extends BaseActivity
        implements TextView.OnEditorActionListener,
        OnRefreshListener,
        OnLoadMoreListener {

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.btn_city)
    TextView mBtnCity;
    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;
    @Bind(R.id.iv_category)
    ImageView mIvCategory;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout mSwipe_refresh_widget;
    /**
     * Wraps the swipe layout to show loading, empty, error or content states; created in initPager
     * before any request can report back.
     */
    private LoadingPager pager;

    private OfflineStoreListAdapter mAdapter;
    private ProviderDetector providerDetector;
    /**
     * True while the screen is in keyword-search mode; it makes onResume refocus the input and
     * onPause hide the keyboard.
     */
    private boolean isSearch = false;
    private String provinceName = "";
    private String cityName = "";
    /**
     * Empty means no distance filter; only the distance popup sets it, and choosing a city clears
     * it.
     */
    private String distance = "";
    /**
     * "0" or empty means no category, and such values are left out of the request.
     */
    private String pcate = "0";
    private String ccate = "0";
    /**
     * Passed to VolleyUtils.with to say how the request drives the swipe layout: -1 for the first
     * load, 0 for a fresh filtered load, 1 for pull refresh, 2 for load more.
     */
    private int refreshType = -1;
    private int pageSize = 10;
    /**
     * 1-based page number; every new query resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Set from the last response: false once a page comes back with no items, which makes
     * onLoadMore stop requesting.
     */
    private boolean hasMoreData = true;
    /**
     * Keyword of the current page-1 query, reused by later pages of the same query.
     */
    private String storeKeyword = "";

    public OfflineStoreListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_list);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * initPager runs first because the request started by getShopData reports errors through
     * pager.
     */
    private void initData() {
        initPager();
        mTvTitle.setText("线下店铺");
        mBtnCity.setVisibility(View.VISIBLE);
        // Search mode shows the empty success view and waits for input, so no request is made
        // here.
        isSearch = getIntent().getBooleanExtra("is_search", false);
        LogUtils.d("isSearch=" + isSearch);
        mSearchEtInput.setOnEditorActionListener(this);
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        provinceName = locationInfo.getProvince();
        cityName = locationInfo.getCity();
        mBtnCity.setText(cityName);
        if (isSearch) {
            mSearchEtInput.requestFocus();
            pager.refreshViewByState(EnumValue.LoadingState_Success);  // 显示搜索页面
        } else {
            mSearchEtInput.clearFocus();
            getShopData("");
            boolean chooseCity = getIntent().getBooleanExtra("choose_city", false);
            LogUtils.d("chooseCity=" + chooseCity);
            if (chooseCity) {
                // 全国 (whole country) gives no real city to search around, so the user's location
                // is requested first; the detector repeats the request once a provider is enabled.
                if (cityName.equals("全国")) {
                    detectLocationProvider();
                    requestLocation();
                } else {
                    chooseCity();
                }
            }
        }
        // Pull-to-refresh is disabled; the layout is used only for loading more pages.
        mSwipe_refresh_widget.setRefreshEnabled(false);
        mSwipe_refresh_widget.setOnRefreshListener(this);
        mSwipe_refresh_widget.setOnLoadMoreListener(this);
        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 加载适配器
        mAdapter = new OfflineStoreListAdapter(new ArrayList<HomeRecommendStore.DataBean>());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The receiver stays registered until onDestroy; each time providers become enabled it
     * requests a new location.
     */
    private void detectLocationProvider() {
        providerDetector = new ProviderDetector(this);
        providerDetector.registerReceiver(new ProviderDetector.Callback() {
            @Override
            public void onProvidersChanged(boolean providerEnable) {
                if (providerEnable) {
                    requestLocation();
                }
            }
        });
    }

    /**
     * On a fix, the city is read from the application's location info, not from bdLocation, and
     * page 1 is reloaded for it.
     */
    private void requestLocation() {
        LocationUtils.getInstance().init(activity, new LocationUtils.Callback() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                super.onReceiveLocation(bdLocation);
                // The callback may arrive off the main thread, so the view and state updates are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 更新城市
                        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
                        provinceName = locationInfo.getProvince();
                        cityName = locationInfo.getCity();
                        mBtnCity.setText(cityName);
                        // 重新定位后刷新数据
                        pageIndex = 1;
                        refreshType = 0;
                        getShopData("");
                    }
                });
            }
        }).start();
    }

    private void initPager() {
        pager = new LoadingPager(mSwipe_refresh_widget);
        // Retry from the error view starts again from page 1 with no keyword.
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                refreshType = 0;
                pageIndex = 1;
                getShopData("");
            }
        });
    }

    /**
     * An empty storeName sends no name filter. The keyword of the first page is kept and reused by
     * load-more calls, which pass ""; refresh calls, which pass "" for page 1, query without it.
     */
    public void getShopData(String storeName) {
        // Example: a search for "tea" runs at page 1 and stores "tea". onLoadMore then calls with
        // "" at page 2, so "tea" is sent again. onRefresh calls with "" at page 1, which clears
        // the stored keyword.
        if (pageIndex == 1) {
            storeKeyword = storeName;
        } else if (TextUtils.isEmpty(storeName)) {
            storeName = storeKeyword;
        }
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(pcate) && !pcate.equals("0")) {
            params.put("pcate", pcate);
        }
        if (!TextUtils.isEmpty(ccate) && !ccate.equals("0")) {
            params.put("ccate", ccate);
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));

        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        params.put("lat", locationInfo.getLatitude());
        params.put("lng", locationInfo.getLongitude());
        // If no city was set yet, the located city is used and kept.
        if (TextUtils.isEmpty(cityName)) {
            cityName = locationInfo.getCity();
        }
        params.put("city", cityName);
        if (!TextUtils.isEmpty(storeName)) {
            params.put("storename", storeName);
        }
        if (!TextUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }
        // postShowLoading sends the POST; refreshType lets VolleyUtils end the matching refresh or
        // load-more state of the swipe layout.
        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("shop/offline/category-store", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // Only the "data" object is parsed; a missing key throws JSONException out
                        // of onSuccess.
                        String jsonStr = jsonObject.getJSONObject("data").toString();
                        handleJsonData(jsonStr);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }

                    @Override
                    public void onOtherError(Throwable throwable) {
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    private void handleJsonData(String jsonStr) {
        Gson gson = new Gson();
        OffLineShopListResponse.ShopData shopData = gson.fromJson(jsonStr, OffLineShopListResponse.ShopData.class);
        ArrayList<OffLineShopListResponse.ShopItem> items = shopData.getDataList();
        // An empty first page shows the empty view and returns, leaving the adapter as it was. An
        // empty later page falls through and appends an empty list.
        if (items.size() == 0) {
            hasMoreData = false;
            if (pageIndex == 1) {
                // 没有搜到店铺相关信息
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
                pager.setEmptyText(getString(R.string.tips_no_store));
                return;
            }
        } else {
            hasMoreData = true;
        }
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // 构建数据
        ArrayList<HomeRecommendStore.DataBean> data = new ArrayList<>();
        for (OffLineShopListResponse.ShopItem item : items) {
            HomeRecommendStore.DataBean bean = new HomeRecommendStore.DataBean();
            bean.setAddress(item.getAddress());
            bean.setDescription(item.getDescription());
            bean.setDistance(item.getDistance());
            bean.setId(item.getId());
            bean.setLat(item.getLat());
            bean.setLng(item.getLng());
            bean.setLogo(item.getLogo());
            bean.setSales(item.getSales());
            bean.setStar(item.getStar());
            bean.setStorename(item.getStorename());
            data.add(bean);
        }
        if (pageIndex == 1) {
            mAdapter.setData(data);
            // The total-count toast appears only for page 1, that is, once per new query.
            ToastUtils.showToastRecordCount(String.format("共有%s家店铺供您选择", shopData.getRecordCount()));
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void onRefresh() {
        refreshType = 1;
        pageIndex = 1;
        getShopData("");
    }

    @Override
    public void onLoadMore() {
        // No request is sent when nothing is left, so the load-more spinner has to be stopped
        // here.
        if (!hasMoreData) {
            // 没有更多数据
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            mSwipe_refresh_widget.setLoadingMore(false);
        } else {
            refreshType = 2;
            pageIndex++;
            getShopData("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSearch) {
            mSearchEtInput.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isSearch) {
            KeyboardUtils.hideSoftInput(mSearchEtInput);
        }
        // Search mode lasts only until the first pause, so returning to the screen later does not
        // refocus the input.
        isSearch = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The detector exists only when the start flow had to locate the user.
        if (providerDetector != null) {
            providerDetector.unregisterReceiver();  // 关闭广播
        }
    }

    @Override
    @OnClick({R.id.btn_city, R.id.iv_category})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_city:
                KeyboardUtils.hideSoftInput(v);
                chooseCity();
                break;
            case R.id.iv_category:
                KeyboardUtils.hideSoftInput(v);
                showFilterPicker(v);
                break;
            default:
                break;
        }
    }

    private void showFilterPicker(View v) {
        // A mask covers the list while the popup is open; the dismiss listener hides it again.
        findViewById(R.id.offline_store_search_list_mask).setVisibility(View.VISIBLE);
        OfflineStoreSearchPopup popup = new OfflineStoreSearchPopup(activity, distance, pcate, ccate,
                new OfflineStoreSearchPopup.DistanceCallback() {
                    @Override
                    public void onItemClick(String d) {
                        String currentCity = MyApplication.getInstance().getLocationInfo().getCity();
                        LogUtils.d("currentCity=" + currentCity + ",distance=" + d);
                        // Distance is measured from the user, so it is refused when the located
                        // city is 全国 or differs from the city being browsed; distance stays
                        // unchanged then.
                        if (currentCity.equals("全国") || !cityName.equals(currentCity)) {
                            // 非当前城市，不能按距离搜索
                            ToastUtils.showToastLong("非当前城市，不能按距离搜索");
                            return;
                        }
                        distance = d;
                        isSearch = false;
                        mSearchEtInput.setText("");
                        mSearchEtInput.clearFocus();
                        // 按距离搜
                        pageIndex = 1;
                        refreshType = 0;
                        getShopData("");
                    }
                },
                new OfflineStoreSearchPopup.CategoryCallback() {
                    @Override
                    public void onItemClick(boolean hasChild, String p, String c) {
                        LogUtils.d("hasChild=" + hasChild + ",pcate=" + p + ",ccate=" + c);
                        // Empty ids become "0" so getShopData leaves them out.
                        pcate = TextUtils.isEmpty(p) ? "0" : p;
                        ccate = TextUtils.isEmpty(c) ? "0" : c;
                        // Picking a parent category with children only stores the ids; the list
                        // reloads once a leaf category is chosen.
                        if (!hasChild) {
                            isSearch = false;
                            mSearchEtInput.setText("");
                            mSearchEtInput.clearFocus();
                            // 已选中二级分类标准，可以按照类型搜索
                            pageIndex = 1;
                            refreshType = 0;
                            getShopData("");
                        }
                    }
                });
        popup.show(v);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                findViewById(R.id.offline_store_search_list_mask).setVisibility(View.GONE);
            }
        });
    }

    private void chooseCity() {
        // The picker offers a whole-nation choice. A new city clears distance, because distance
        // only makes sense for the located city. The category filter stays as it was.
        DialogUtils.showAddressPickerIncludeWholeNation(activity, provinceName, cityName, new DialogUtils.AddressPickerCallback() {
            @Override
            public void onAddressSelect(String address, Province province, City city, County district) {
                provinceName = province.getName();
                cityName = city.getName();
                distance = "";
                mBtnCity.setText(cityName);
                mSearchEtInput.setText("");
                mSearchEtInput.clearFocus();
                // 选中城市，进行城市搜索
                pageIndex = 1;
                refreshType = 0;
                getShopData("");
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // searchStore runs only for the search action or Enter, because of short-circuiting. Its
        // result decides whether the event is consumed, so an empty keyword leaves the event
        // unconsumed.
        return (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && searchStore();
    }

    private boolean searchStore() {
        String keyword = mSearchEtInput.getText().toString();
        // Blank input is rejected after trimming, but the untrimmed text is what gets sent as
        // storename.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.showToast(this, "请输入要搜索的店铺名称");
            return false;
        } else {
            isSearch = true;
            pageIndex = 1;
            refreshType = 0;
            KeyboardUtils.hideSoftInput(mSearchEtInput);
            getShopData(keyword);
            return true;
        }
    }

}
