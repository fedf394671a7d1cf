/*
 * Shows a paged list of offline stores, filtered by a category tab and by a city, and fetched over
 * HTTP. onViewCreated finds the views, subscribes to city-choice events, builds the category tabs
 * from cache or network, prefetches city address data and checks location permission. Selecting a
 * tab resets paging and either resolves a city code from the city name or goes straight to
 * getOfflineStoreList, which copies the selected tab's tag into categoryId and calls
 * doSearchStoreList. The unfiltered first page may be served from a cache entry; otherwise a query
 * is posted and showDataPage replaces or appends adapter rows depending on pageIndex. Mutable
 * fields such as pageIndex, refreshFlag, categoryId, cityCode, showLoading and showCaching carry
 * state between these steps, so the order in which they are set before a request matters.
 */
package com.garbezo.xiaoba.life.offlineold.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SearchCityCodeBean;
import com.garbezo.xiaoba.life.component.event.OfflineCityChooseEvent;
import com.garbezo.xiaoba.life.component.service.IMineAddressService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MineAddressServiceUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OffineSearchListAdapter;
import com.garbezo.xiaoba.life.offlineold.api.AddressDataApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineCategoryApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineSearchListApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCategoryBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreSearchListBean;
import com.garbezo.xiaoba.life.offlineold.widget.OfflineCategroyPopup;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * description：老版线下门店首页
 */
public class UnderlineOldFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener, EventListener<OfflineCityChooseEvent> {

    /**
     * Label of the synthetic first tab that applies no category filter; the popup path matches
     * category names against it with contains, not equals.
     */
    public static final String SHOP_CATEGORY_ALL_NAME = "全部商家";
    /**
     * Tag of the "all" tab; doSearchStoreList treats an empty or "0" categoryId as unfiltered and
     * may answer it from cache.
     */
    public static final String SHOP_CATEGORY_ALL_ID = "";
    /**
     * Title shown when no city is known; a cityName equal to this clears cityCode, so the query
     * then omits city, lng and lat.
     */
    public static final String CITY_LOCATION_ALL_NAME = "全国";

    private TextView tv_location_title;
    private LinearLayout mLl_offline_store;
    private ImageView mIv_choose_category;
    private TabLayout tab_category;
    private TextView tv_choose_label;
    private View view_line;
    private RecyclerView rv_offline_store_list;

    private SmartRefreshLayout smartRefreshLayout_store_list;
    private MultipleStateLayout multipleStateLayout;
    private ImageView iv_refresh;
    /**
     * One-based page number sent to the server; reset to 1 on refresh, on tab selection and on the
     * empty-page retry, and incremented by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set before each request: 20 skips reading and writing the all-stores cache, and the value is
     * handed to SmartRefreshHelper after a successful page.
     */
    private int refreshFlag = 0; // 0初始，10刷新，20加载更多
    private OffineSearchListAdapter searchListAdapter = new OffineSearchListAdapter();

    private String cityName = "";
    /**
     * Blank means no city filter; filled from the location cache in initView, from a city event,
     * or by the name lookup in getFromJsonForCode.
     */
    private String cityCode = "";
    private String categoryId = "";
    private String lng = "";
    private String lat = "";
    /**
     * Set true by a city event and false again by initView.
     */
    private boolean locationWhenOnResume = false;
    /**
     * True until a city is picked through an event; while true a code resolved from the name is
     * also written to the located-city cache, so a picked city does not replace it.
     */
    private boolean hasCachingCityCode = true;
    /**
     * Cleared by load-more so the full-page loading state is not shown for an appended page; only
     * a successful request sets it back to true.
     */
    private boolean showLoading = true;
    /**
     * Once a city has been picked by event, a non-empty first page no longer sets showCaching.
     */
    private boolean showOtherCity = false;
    /**
     * While true, NoCacheLoading returns without reloading; set after a non-empty first page and
     * cleared by a successful request, a city event and the relocate button.
     */
    private boolean showCaching = false;

    /**
     * Category id that findPositionByChooseId looks for when the tabs are rebuilt.
     */
    private int lastChooseCateId = -1;
    /**
     * Parsed categories in tab order, shifted by one because tab 0 is the "all" tab; the category
     * button may insert an "all" entry at index 0.
     */
    private List<OfflineCategoryBean.ListBean> categoryList = new ArrayList<>();
    /**
     * Refers to the rows of the most recent page; showDataPage reassigns it to the response's
     * list.
     */
    private List<OfflineStoreSearchListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Total store count reported by the server for the first page, shown in the count toast.
     */
    private int recordCount = 0;

    public UnderlineOldFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read in this class.
     */
    public static UnderlineOldFragment newInstance() {
        Bundle args = new Bundle();
        UnderlineOldFragment fragment = new UnderlineOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment_old;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views must be found before listeners use them, and building the tabs
        // leads to the first store request through tab selection.
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made transparent here, which is why initView pads the header by the
        // status bar height.
        StatusBarUtil.setTransparentForImageView(requireActivity(), null);
        StatusBarUtil.setLightMode(requireActivity());
        initView();
        initListener();
        showCategoryList();
        showAddressChooser();
        checkLocationPermission();
    }

    @Override
    public void onEvent(OfflineCityChooseEvent event) {
        // Handles a city picked elsewhere: the flags are set so the reload is not suppressed by
        // showCaching and the picked code is not written to the located-city cache.
        if (event != null) {
            OfflineCityChooseEvent.Bean bean = event.getBean();
            if (!TextUtils.isEmpty(bean.getName())) {
                showOtherCity = true;
                showCaching = false;
                locationWhenOnResume = true;
                hasCachingCityCode = false;
                // With a non-empty event code, getFromJsonForCode skips the name lookup and
                // reloads at once; with an empty code it resolves the code from the name.
                cityCode = bean.getCode();
                cityName = bean.getName();
                cityHasChanged(cityName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationWhenOnResume) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initListener so no further city events reach a
        // destroyed fragment.
        EventManager.getInstance().unsubscribe(this);
    }

    private void checkLocationPermission() {
        // Wires the three outcomes of the location permission request; none of them starts a store
        // request directly.
        CommonPermissionUtils.IPermissionCallback permissionCallback = new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onHadPermission() {
                // Posted to the view so the preference reads and the title update run on the main
                // thread after the header exists.
                mLl_offline_store.post(new Runnable() {
                    @Override
                    public void run() {
                        cityName = SPUtils.getInstance().getString("location_city_name");
                        lng = SPUtils.getInstance().getString("city_longitude");
                        lat = SPUtils.getInstance().getString("city_latitude");
                        // With no stored city name, prompts to enable GPS if location is off,
                        // shows the all-country title and starts a location request; the result of
                        // that request is not read in this callback.
                        if (TextUtils.isEmpty(cityName)) {
                            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                                TakeTaxiServiceUtils.openGpsOperation(activity);
                            }
                            tv_location_title.setText(CITY_LOCATION_ALL_NAME);
                            TakeTaxiServiceUtils.startLocation(activity, null, null);
                        } else {
                            tv_location_title.setText(cityName);
                        }
                    }
                });
            }

            @Override
            public void onCancelSet() {
                // If the permission dialog is cancelled before any categories loaded, the category
                // load is retried.
                if (categoryList != null && categoryList.size() == 0) {
                    showCategoryList();
                }
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    TakeTaxiServiceUtils.openGpsOperation(activity);
                }
            }

            @Override
            public void onSetPermissionBack() {
                TakeTaxiServiceUtils.startLocation(activity, null, null);
            }
        };
        // Only fine location is requested; the callback above decides what happens for granted,
        // cancelled and settings-return cases.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, permissionCallback, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initView() {
        tv_location_title = (TextView) findViewById(R.id.tv_location_title);
        mLl_offline_store = (LinearLayout) findViewById(R.id.ll_offline_store);
        mIv_choose_category = (ImageView) findViewById(R.id.iv_choose_category);
        // Starts with the collapsed arrow; the category button and popup dismissal swap it between
        // the up and down images.
        mIv_choose_category.setImageResource(R.mipmap.offline_old_down_big);
        // Pushes the header below the transparent status bar.
        mLl_offline_store.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        tab_category = (TabLayout) findViewById(R.id.tab_category);
        tv_choose_label = (TextView) findViewById(R.id.tv_choose_label);
        tv_choose_label.setVisibility(View.GONE);
        view_line = (View) findViewById(R.id.view_line);
        rv_offline_store_list = (RecyclerView) findViewById(R.id.rv_offline_store_list);
        rv_offline_store_list.setAdapter(searchListAdapter);
        smartRefreshLayout_store_list = (SmartRefreshLayout) findViewById(R.id.SmartRefreshLayout_store_list);
        multipleStateLayout = (MultipleStateLayout) findViewById(R.id.statelayout_offline);

        // Restores the last known location and city code from storage, so the first request can
        // already be filtered by city.
        locationWhenOnResume = false;
        lng = SPUtils.getInstance().getString("city_longitude");
        lat = SPUtils.getInstance().getString("city_latitude");
        cityName = SPUtils.getInstance().getString("location_city_name");
        cityCode = CacheMangerUtils.getCache(activity, CacheKey.APP_CITY_CODE_LOCATION);
        tab_category.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps this fragment as the only tab listener even if initView runs again.
        tab_category.clearOnTabSelectedListeners();
        tab_category.addOnTabSelectedListener(this);
    }

    private void initListener() {
        EventManager.getInstance().subscribe(OfflineCityChooseEvent.class, this);
        // Registers this fragment's onClick for the title, search bar, message icon, category
        // button and relocate area.
        addClickListener(R.id.tv_location_title, R.id.ll_search, R.id.iv_message, R.id.iv_choose_category, R.id.ll_location_end);
        searchListAdapter.setOnItemClickListener(this);
        smartRefreshLayout_store_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showLoading = false;
                pageIndex += 1;
                refreshFlag = 20;
                doSearchStoreList(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and deletes the cached all-stores page, so
                // even the unfiltered list comes from the network.
                pageIndex = 1;
                refreshFlag = 10;
                CacheMangerUtils.removeCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL);
                doSearchStoreList(pageIndex);
            }
        });
    }

    /**
     * 切换城市后
     */
    private void getFromJsonForCode(String cityName) {
        // A known code or an unknown or all-country city skips the lookup; NoCacheLoading then
        // reloads unless showCaching blocks it.
        if (!TextUtils.isEmpty(cityCode)) {
            NoCacheLoading();
            return;
        }
        if (TextUtils.isEmpty(cityName) || CITY_LOCATION_ALL_NAME.equals(cityName)) {
            NoCacheLoading();
            return;
        }
        // Resolves the code asynchronously; on success it may be cached and the list reloads,
        // while a null bean or an error shows the failure page.
        MineAddressServiceUtils.fetchCityCode((BaseActivity) activity, cityName, new IMineAddressService.GetCityCodeCallback() {
            @Override
            public void onSuccess(SearchCityCodeBean bean) {
                if (bean != null) {
                    cityCode = bean.getCode();
                    if (hasCachingCityCode) {
                        CacheMangerUtils.setCache(activity, CacheKey.APP_CITY_CODE_LOCATION, cityCode);
                    }
                    NoCacheLoading();
                } else {
                    showErrorPage();
                }
            }

            @Override
            public void onError(String msg) {
                // Clearing the code on error makes the next tab selection try the lookup again,
                // because onTabSelected resolves whenever a name exists without a code.
                cityCode = "";
                showErrorPage();
            }
        });
    }

    private void NoCacheLoading(){
        // After a non-empty first page has been shown for the located city, further reload
        // requests through here are ignored until a request, event or relocate clears the flag.
        if (showCaching){
            return;
        }
        // Removing the cached all-stores page forces doSearchStoreList to the network for the
        // unfiltered category.
        CacheMangerUtils.removeCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL);
        getOfflineStoreList();
    }

    /**
     * 城市定位信息改变
     */
    private void cityHasChanged(String cityName) {
        // A city event can arrive before onViewCreated; without views nothing is updated and no
        // request is made.
        if (tv_location_title == null) {
            return;
        }
        tv_location_title.setText(StringUtils.isEmptyStr(cityName, CITY_LOCATION_ALL_NAME));
        // Passes the field rather than the parameter; every caller passes the field, so both hold
        // the same name.
        getFromJsonForCode(this.cityName);
    }

    private void showCategoryList() {
        // Cached category JSON is used as is; only when it is empty is the network asked, and the
        // raw response data is cached before building tabs.
        String offlineCategory = CacheMangerUtils.getCache(activity, CacheKey.OFFLINE_CATEGORY);
        if (!TextUtils.isEmpty(offlineCategory)) {
            setTabCategoryInfo(offlineCategory);
            MyLogUtils.d("线下店铺商家分类数据缓存未过期，不从网络获取");
            return;
        }
        OffineCategoryApi categoryApi = new OffineCategoryApi(false);
        HttpUtils.doHttp(obtainBaseActivity(), categoryApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String data = bean.getData();
                CacheMangerUtils.setCache(activity, CacheKey.OFFLINE_CATEGORY, data);
                setTabCategoryInfo(data);
            }

            @Override
            public void onError(ApiException e) {
                // Three failure layouts: error code 1 with the network message, error code 2 whose
                // message contains 404, and any other error showing the server message; each retry
                // reloads the categories.
                if (e.getCode() == 1 && e.getDisplayMessage().contains("网络不给力")) {
                    if (multipleStateLayout != null) {
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_no_network_icon, "网络走丢了", "请您检查网络设置后重试", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                showCategoryList();
                            }
                        });
                    }
                } else if (e.getCode() == 2 && e.getDisplayMessage().contains(String.valueOf(404))) {
                    if (multipleStateLayout != null) {
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败", "网络或服务器延迟，请稍后再试", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                showCategoryList();
                            }
                        });
                    }
                } else {
                    if (multipleStateLayout != null) {
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败", e.getDisplayMessage(), "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                showCategoryList();
                            }
                        });
                    }
                }
            }
        });
    }

    private void getOfflineStoreList() {
        // If there is no selected tab or its tag is null, categoryId keeps its previous value.
        TabLayout.Tab tab = tab_category.getTabAt(tab_category.getSelectedTabPosition());
        if (tab != null) {
            Object tag = tab.getTag();
            if (tag != null) {
                categoryId = tag.toString();
            }
        }
        doSearchStoreList(pageIndex);
    }

    private void setTabCategoryInfo(String json) {
        // Rebuilds every tab from JSON: tab 0 is "all" with an empty tag, and category i goes to
        // tab i+1 with its id as tag.
        categoryList.clear();
        OfflineCategoryBean bean = JsonUtils.fromJson(json, OfflineCategoryBean.class);
        categoryList.addAll(bean.getList());
        tab_category.removeAllTabs();
        // Adding the first tab to an empty TabLayout selects it, which calls onTabSelected and so
        // starts the first store request.
        tab_category.addTab(tab_category.newTab().setText(SHOP_CATEGORY_ALL_NAME).setTag(SHOP_CATEGORY_ALL_ID));
        for (OfflineCategoryBean.ListBean listBean : categoryList) {
            tab_category.addTab(tab_category.newTab().setText(listBean.getName()).setTag(listBean.getId()));
        }
        // Converts a category list index to a tab index: a match at list index 3 selects tab 4,
        // while a result of 0 selects the "all" tab.
        int chooseId = findPositionByChooseId();
        if (chooseId > 0) {
            chooseId = chooseId + 1;
        }
        final TabLayout.Tab tabAt = tab_category.getTabAt(chooseId);
        // Selection is posted so it runs after the new tabs are laid out; selecting the already
        // selected tab only calls onTabReselected.
        tab_category.post(new Runnable() {
            @Override
            public void run() {
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        });
    }

    private void doSearchStoreList(int page) {
        // Example: categoryId "" or "0" gives isAll true; a first page or refresh then shows the
        // cached all-stores JSON, if any, and sends no request.
        boolean isAll = (TextUtils.isEmpty(categoryId) || categoryId.equals("0"));
        if (isAll && refreshFlag != 20) {
            MyLogUtils.e("线下店铺全部商家数据缓存未过期，不从网络获取");
            String storeAllString = CacheMangerUtils.getCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL);
            if (!TextUtils.isEmpty(storeAllString)) {
                if (multipleStateLayout != null) {
                    multipleStateLayout.showSuccess();
                }
                showDataPage(JsonUtils.fromJson(storeAllString, OfflineStoreSearchListBean.class));
                return;
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        // These two checks overwrite the field: an unknown or all-country city, or a code of "0",
        // leaves cityCode blank so no location is sent.
        if (TextUtils.isEmpty(cityName) || cityName.equals(CITY_LOCATION_ALL_NAME)) {
            cityCode = "";
        }
        if (TextUtils.isEmpty(cityCode) || cityCode.equals("0")) {
            cityCode = "";
        }
        // top_category, page and pageSize are always sent; city, lng and lat only when a city code
        // remains.
        map.put("top_category", categoryId);//类型，0、或为空或不限制类型
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("city", cityCode);  //地区编码
            map.put("lng", lng);
            map.put("lat", lat);
        }
        map.put("page", page);//页码
        map.put("pageSize", pageSize);//	分页，默认10

        OffineSearchListApi searchListApi = new OffineSearchListApi(map, false);
        if (showLoading && multipleStateLayout != null) {
            multipleStateLayout.showLoading();
        }

        HttpUtils.doHttp(obtainBaseActivity(), searchListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Success restores the loading overlay for later requests and lifts the
                // showCaching block; both refresh and load-more are finished because either may be
                // in progress.
                showLoading = true;
                showCaching = false;
                if (multipleStateLayout != null) {
                    multipleStateLayout.showSuccess();
                }
                smartRefreshLayout_store_list.finishRefresh();
                smartRefreshLayout_store_list.finishLoadMore();
                OfflineStoreSearchListBean searchListBean = bean.getDataAsBean(OfflineStoreSearchListBean.class);
                if (searchListBean != null && searchListBean.getList() != null) {
                    // Only a non-empty unfiltered first page or refresh with a city code is
                    // cached, so the all-country list is never served from cache.
                    if (searchListBean.getList().size() > 0 && isAll && refreshFlag != 20 && !TextUtils.isEmpty(cityCode)) {
                        CacheMangerUtils.setCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL, bean.getData());
                    }
                    showDataPage(searchListBean);
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout_store_list, beanList);
                } else {
                    showEmptyPage();
                }
            }

            @Override
            public void onError(ApiException e) {
                // All error handling depends on the state layout existing; without it the refresh
                // and load-more indicators are not finished either.
                if (multipleStateLayout != null) {
                    smartRefreshLayout_store_list.finishLoadMore();
                    smartRefreshLayout_store_list.finishRefresh();
                    if (e.getCode() == 1 && e.getDisplayMessage().contains("网络不给力")) {
                        if (multipleStateLayout != null) {
                            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_no_network_icon, "网络走丢了", "请您检查网络设置后重试", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                                @Override
                                public void onRouterClick() {
                                    // The no-network retry reloads categories, and rebuilding the
                                    // tabs leads back to a store request through tab selection.
                                    showCategoryList();
                                }
                            });
                        }
                    } else if (e.getCode() == 2 && e.getDisplayMessage().contains(String.valueOf(404))) {
                        showErrorPage();
                    } else {
                        // Errors other than the network and 404 cases only show a toast and leave
                        // the current list on screen.
                        showToast(e.getDisplayMessage());
                    }
                }
            }
        });
    }

    private void showDataPage(OfflineStoreSearchListBean searchListBean) {
        // Pages after the first are appended; an empty later page leaves the adapter unchanged
        // here.
        if (pageIndex > 1) {
            beanList = searchListBean.getList();
            if (beanList.size() > 0) {
                if (beanList.size() > 0) {
                    searchListAdapter.addData(beanList);
                } else {
                    smartRefreshLayout_store_list.setNoMoreData(true);
                }
            }
        } else {
            // Page 1 replaces the adapter data, records the total and shows the count toast, or
            // shows the empty page when no rows came back.
            beanList.clear();
            beanList = searchListBean.getList();
            if (beanList.size() > 0) {
                // Sets the flag that stops NoCacheLoading from repeating this load, unless the
                // city was picked by event.
                if (!showOtherCity) {
                    showCaching = true;
                }
                recordCount = searchListBean.getTotal();
                searchListAdapter.setNewData(beanList);
                smartRefreshLayout_store_list.setNoMoreData(false);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            // Applies a density based on a 375-wide design before showing the
                            // count toast.
                            AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
                            ToastUtils.showToastRecordCount(String.format("共%s家店铺", recordCount));
                        }
                    }
                });
            } else {
                showEmptyPage();
            }
        }
    }

    private void showErrorPage() {
        if (multipleStateLayout != null) {
            // Retry reloads categories rather than the store list; rebuilding the tabs then
            // selects a tab and requests page 1.
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "数据加载失败", "网络或服务器延迟，请稍后再试", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                @Override
                public void onRouterClick() {
                    showCategoryList();
                }
            });
        }
    }

    private void showEmptyPage() {
        if (multipleStateLayout != null) {
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "没有找到相关店铺", "搜索关键词再试试吧~", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                @Override
                public void onRouterClick() {
                    // Retry repeats the search from page 1 with the current category and city.
                    pageIndex = 1;
                    doSearchStoreList(pageIndex);
                }
            });
        }
    }

    private void showAddressChooser() {
        // Prefetches the city address data into its cache key only when the network is up and
        // nothing is cached; errors are ignored and nothing here reads the data back.
        if (!NetworkUtils.isNetworkOk(activity)) {
            return;
        }
        String cityAddress = CacheMangerUtils.getCache(activity, CacheKey.APP_CITY_ADDRESS);
        if (!TextUtils.isEmpty(cityAddress)) {
            return;
        }
        AddressDataApi addressDataApi = new AddressDataApi();
        HttpUtils.doHttp(obtainBaseActivity(), addressDataApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String addressData = bean.getData();
                CacheMangerUtils.setCache(activity, CacheKey.APP_CITY_ADDRESS, addressData);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        // The city title and the search bar open the same search route, told apart by the
        // is_search flag.
        if (id == R.id.tv_location_title) {
            bundle.putBoolean("is_search", false);
            UIRouterUtils.openRouterUri(activity, "xblife://offline/search", bundle);
        } else if (id == R.id.ll_search) {
            bundle.putBoolean("is_search", true);
            UIRouterUtils.openRouterUri(activity, "xblife://offline/search", bundle);
        } else if (id == R.id.iv_message) {
            IMIntegrateUtils.routeMessageList(activity);
        } else if (id == R.id.tv_choose_label) {
            if (categroyPopup != null) {
                categroyPopup.dismiss();
            }
        } else if (id == R.id.iv_choose_category) {
            // The category popup needs the network and a loaded category list, and gets an "all"
            // entry at index 0 if the first name does not already contain it.
            if (!NetworkUtils.isNetworkOk(activity)) {
                showToast("请检查网络是否可用");
                return;
            }
            if (categoryList == null || categoryList.size() == 0) {
                showToast("分类加载失败，请重试");
                return;
            }
            if (!categoryList.get(0).getName().contains(SHOP_CATEGORY_ALL_NAME)) {
                OfflineCategoryBean.ListBean bean = new OfflineCategoryBean.ListBean();
                bean.setName(SHOP_CATEGORY_ALL_NAME);
                bean.setIcon("");
                categoryList.add(0, bean);
            }
            // While the popup is open the tabs are hidden behind a label; the dismiss listener in
            // showPopuCategroy restores both.
            mIv_choose_category.setImageResource(R.mipmap.offline_old_up_big);
            tv_choose_label.setVisibility(View.VISIBLE);
            tab_category.setVisibility(View.GONE);
            showPopuCategroy(view_line);
        } else if (id == R.id.ll_location_end) {
            // Relocation starts a location request, rereads the stored name and coordinates, and
            // clears the code and showCaching so cityHasChanged resolves the code again and
            // reloads.
            TakeTaxiServiceUtils.startLocation(activity, null, null);
            cityName = SPUtils.getInstance().getString("location_city_name");
            lng = SPUtils.getInstance().getString("city_longitude");
            lat = SPUtils.getInstance().getString("city_latitude");
            showCaching = false;
            cityCode = "";
            cityHasChanged(cityName);
        }
    }

    /**
     * Last category popup shown, kept so the label click can dismiss it.
     */
    OfflineCategroyPopup categroyPopup = null;

    private void showPopuCategroy(View v) {
        // A popup item updates the category and tab selection and then queries the current page
        // directly.
        categroyPopup = new OfflineCategroyPopup(activity, categoryList, new OfflineCategroyPopup.CategoryCallback() {
            @Override
            public void onItemClick(int position, String categoryName) {
                doCategoryForRequest(position, categoryName);
                doSearchStoreList(pageIndex);
            }
        });
        categroyPopup.showAsDropDown(v);
        categroyPopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIv_choose_category.setImageResource(R.mipmap.offline_old_down_big);
                tv_choose_label.setVisibility(View.GONE);
                tab_category.setVisibility(View.VISIBLE);
            }
        });
    }


    //点击分类弹窗，更改分类数据
    private void doCategoryForRequest(int categroy, String cateName) {
        // A name containing the "all" label clears the filter; any other pick uses the popup
        // position as the category id, e.g. position 2 gives categoryId "2".
        if (cateName.contains(SHOP_CATEGORY_ALL_NAME)) {
            categoryId = SHOP_CATEGORY_ALL_ID;
        } else {
            categoryId = String.valueOf(categroy);
        }
        TabLayout.Tab chooseTab = null;
        int tabCount = tab_category.getTabCount();
        // Looks for a tab whose text equals the picked name; if several match, the last one wins.
        for (int index = 0; index < tabCount; ++index) {
            TabLayout.Tab tabAt = tab_category.getTabAt(index);
            if (tabAt != null) {
                CharSequence tabText = tabAt.getText();
                if (tabText != null && tabText.toString().equals(cateName)) {
                    chooseTab = tabAt;
                }
            }
        }
        // Without a matching tab, page 1 is requested directly; otherwise selecting the tab lets
        // onTabSelected reload.
        if (chooseTab == null) {
            pageIndex = 1;
            doSearchStoreList(pageIndex);
        } else {
            chooseTab.select();
        }
    }

    private int findPositionByChooseId() {
        // Returns the list index of the first category whose id equals lastChooseCateId, or 0 when
        // the list is empty or nothing matches.
        if (categoryList == null || categoryList.size() == 0) {
            return 0;
        }
        int type = 0;
        for (int j = 0; j < categoryList.size(); j++) {
            OfflineCategoryBean.ListBean categroyBean = categoryList.get(j);
            if (categroyBean != null) {
                if (categroyBean.getId() == lastChooseCateId) {
                    type = j;
                    break;
                }
            }
        }
        return type;
    }

    //监听分类标签的选中
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every new tab restarts at page 1; a city with a name but no code is resolved first, and
        // that lookup path may clear the all-stores cache before loading.
        pageIndex = 1;
        if (!TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityCode)) {
            getFromJsonForCode(cityName);
        } else {
            // Here the all-stores cache is left in place, so returning to the "all" tab can show
            // cached rows without a request.
            getOfflineStoreList();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the store detail route with the store id and distance; a position without an item
        // is ignored.
        OfflineStoreSearchListBean.ListBean item = searchListAdapter.getItem(position);
        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", item.getId());
        bundle.putString("distance", item.getDistance());
        UIRouterUtils.openRouterUri(activity, "xblife://offline/shop_detail", bundle);
    }
}
