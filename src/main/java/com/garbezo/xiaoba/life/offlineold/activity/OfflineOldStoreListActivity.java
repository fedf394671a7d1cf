/*
 * Shows a paged list of offline stores from OffineSearchListApi, filtered by city, optional store
 * name, distance and category. Those filters live in fields: each user action (search key, city
 * picker, filter popup, nationwide event) updates them, usually resets pageIndex to 1, and calls
 * doSearchStoreList, which builds the request map from the current field values. Load-more
 * increments pageIndex and appends; page 1 replaces the adapter data or shows the empty state. The
 * nationwide choice goes through EventManager to this activity's own subscription, removed in
 * onDestroy, and on back the shown city and code are posted as an OfflineCityChooseEvent.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.bean.SearchCityCodeBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.OfflineCityChooseEvent;
import com.garbezo.xiaoba.life.component.service.IMineAddressService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MineAddressServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OffineSearchListAdapter;
import com.garbezo.xiaoba.life.offlineold.api.AddressDataApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineSearchListApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreSearchListBean;
import com.garbezo.xiaoba.life.offlineold.widget.OfflineAddressPicker;
import com.garbezo.xiaoba.life.offlineold.widget.OfflineStoreSearchPopup;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class OfflineOldStoreListActivity extends BaseOfflineActivity implements BaseQuickAdapter.OnItemClickListener, TextView.OnEditorActionListener {
    /**
     * Filled from the "is_search" extra by the router injector; when true the screen opens focused
     * on the search box instead of loading the list and showing the city picker. onPause clears
     * it.
     */
    boolean isSearch;
    /**
     * Label shown in tvLocation for a nationwide search; when cityName is empty or equals it,
     * doSearchStoreList clears cityCode so no city, lng or lat is sent.
     */
    private static final String ALLNATION = "全国";
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tvLocation;
    private IconEditText editSearch;
    private RelativeLayout rl_header;
    /**
     * 1-based page sent as "page"; 1 makes onSuccess replace the list, higher values make it
     * append.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Passed to SmartRefreshHelper.setRefreshLoadState after each successful response; load-more
     * sets 20, pull-to-refresh sets 10, and it stays 0 until either happens.
     */
    private int refreshFlag = 0;
    private MultipleStateLayout multipleStateLayout;
    /**
     * Total store count from a non-empty first page, shown in a toast.
     */
    private int recordCount = 0;
    /**
     * Keyword reused by load-more and the empty-state retry, so later pages keep the same query.
     */
    private String searchStoreName = "";
    private String cityName = "";
    private String cityCode = "";
    private String cityLng = "";
    private String cityLat = "";

    /**
     * Sent back in OfflineCityChooseEvent; nothing in this class changes it from 0.
     */
    private int backCode = 0;
    /**
     * Radius in metres as a string (the popup's value times 1000); empty means no "distance"
     * parameter, and a category choice empties it.
     */
    private String distance = "";
    /**
     * Top and child category ids; "0" or empty means no filter, and a child id takes precedence
     * over the top id.
     */
    private String categoryId = "0";
    private String categoryChildId = "0";

    private OfflineStoreSearchListBean searchListBean = null;
    /**
     * Holds only the most recently received page, not the accumulated list kept by the adapter.
     */
    private List<OfflineStoreSearchListBean.ListBean> beanList = new ArrayList<>();
    private OffineSearchListAdapter searchListAdapter = new OffineSearchListAdapter();
    /**
     * Kept so onDestroy can unsubscribe the same instance from EventManager.
     */
    private EventListener eventAEventListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_category_old;
    }

    @Override
    protected int specifyTitleBarLayoutRes() {
        return R.layout.offline_old_include_title_bar;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"));
        showTitleBar("线下店铺");
        // Must run before initClickListener, which uses smartRefreshLayout, tvLocation and
        // editSearch found here.
        initFindView();
        initClickListener();
    }

    private void initClickListener() {
        addClickListener(R.id.tv_location_title, R.id.iv_category);
        searchListAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page with the stored keyword; onSuccess appends it because
                // pageIndex is now above 1.
                pageIndex++;
                refreshFlag = 20;
                doSearchStoreList(searchStoreName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only resets paging state and the flag; this listener issues no request itself.
                pageIndex = 1;
                refreshFlag = 10;
            }
        });
        //地址选择器中选择全国后，按全国重新搜索
        eventAEventListener = new EventListener<CommonEvent>() {
            @Override
            public void onEvent(CommonEvent t) {
                // Handles only OFFLINE_CITY events, which the address picker's addition button
                // posts; it switches to nationwide, drops the city code and restarts at page 1
                // with the trimmed text currently in the box.
                if (t.getType() == EventType.OFFLINE_CITY) {
                    tvLocation.setText(ALLNATION);
                    cityCode = "";
                    pageIndex = 1;
                    searchStoreName = editSearch.getText().toString().trim();
                    doSearchStoreList(searchStoreName);
                }
            }
        };
        // The subscription stays active until onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, eventAEventListener);
    }

    private void initFindView() {
        tvLocation = findViewById(R.id.tv_location_title);
        editSearch = findViewById(R.id.edit_search);
        editSearch.setOnEditorActionListener(this);
        rl_header = findViewById(R.id.rl_header);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout_category_list);
        recyclerView = findViewById(R.id.mRecyclerView);
        multipleStateLayout = findViewById(R.id.mMultipleStateLayout);
        recyclerView.setAdapter(searchListAdapter);
        // Initial code comes from the cache and name and coordinates from SPUtils; any of them may
        // be empty, in which case the title is given ALLNATION as the fallback.
        cityCode = CacheMangerUtils.getCache(activity, CacheKey.APP_CITY_CODE_LOCATION);  //首次当前定位城市code
        cityName = SPUtils.getInstance().getString("location_city_name");  //首次当前定位城市名称
        cityLng = SPUtils.getInstance().getString("city_longitude");//经度
        cityLat = SPUtils.getInstance().getString("city_latitude");//纬度
        tvLocation.setText(StringUtils.isEmptyStr(cityName, ALLNATION));
        // Lookup is asynchronous, so the first doSearchStoreList in initData may run with the
        // cached code before this callback replaces it.
        getFromJsonForCode(cityName);
    }

    @Override
    protected void initData() {
        super.initData();
        // Search mode only focuses the box: no initial request, permission check or picker, so the
        // list stays empty until a keyword is submitted.
        if(isSearch){
            editSearch.requestFocus();
        }else{
            // Browse mode hides the keyboard, asks for location permission, loads page 1 with no
            // keyword, and opens the city picker 50 ms later via the refresh layout's queue.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            checkLocationPermission();
            doSearchStoreList("");
            smartRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAddressChooser();
                }
            }, 50L);
        }
    }

    /**
     * 根据城市名称获取代码
     */
    private void getFromJsonForCode(final String cityName) {
        // Skips only when both name and code are empty; with just a code present the lookup still
        // runs with an empty name.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityCode)) {
            return;
        }
        MineAddressServiceUtils.fetchCityCode(activity,cityName, new IMineAddressService.GetCityCodeCallback() {
            @Override
            public void onSuccess(SearchCityCodeBean cityCodeBean) {
                if (cityCodeBean != null) {
                    // A non-null result overwrites both the field and the cache; a null result
                    // keeps the current code, while onError clears it so later searches send no
                    // city.
                    cityCode = cityCodeBean.getCode();
                    CacheMangerUtils.setCache(activity, CacheKey.APP_CITY_CODE_LOCATION, cityCode);
                }
            }
            @Override
            public void onError(String msg) {
                cityCode = "";
            }
        });
    }

    /** 搜索店铺列表数据 **/
    private void doSearchStoreList(final String storeName) {
        // Both coordinates fall back to "0.0" when cityLat is empty.
        cityLng = TextUtils.isEmpty(cityLat) ? "0.0" : cityLng;
        cityLat = TextUtils.isEmpty(cityLat) ? "0.0" : cityLat;
        HashMap<String, Object> map = new HashMap<>();
        // For nationwide or no city, the cleared code also persists in the field and is what
        // onBackPressed posts.
        if (TextUtils.isEmpty(cityName) || cityName.equals(ALLNATION)){ cityCode = "";}
        if (!TextUtils.isEmpty(cityCode)) {
            // A code of "0" is sent as an empty "city" value, with lng and lat still included.
            if(cityCode.equals("0")){cityCode = "";}
            map.put("city", cityCode);
            map.put("lng", cityLng);
            map.put("lat", cityLat);
        }
        if (!TextUtils.isEmpty(storeName)) {
            map.put("name", storeName);
        }
        if (!TextUtils.isEmpty(distance)) {
            map.put("distance", distance);
        }
        //二级分类判断
        if (!TextUtils.isEmpty(categoryChildId) && !("0").equals(categoryChildId)) {
            map.put("second_category", categoryChildId);
        } else if (!TextUtils.isEmpty(categoryId) && !("0").equals(categoryId)){
            map.put("top_category", categoryId);
        }
        // page and pageSize are sent on every request as Integer values.
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        HttpUtils.doHttp(this, new OffineSearchListApi(map, false), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                multipleStateLayout.showSuccess();
                searchListBean = bean.getDataAsBean(OfflineStoreSearchListBean.class);
                // A later page is appended, or an empty one marks no more data; total and toast
                // are only handled on page 1.
                if (pageIndex > 1) {
                    beanList = searchListBean.getList();
                    if (beanList.size() > 0) {
                        searchListAdapter.addData(beanList);
                    } else {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // Page 1 replaces the adapter data and toasts the total, or shows the empty
                    // placeholder when the page has no items.
                    beanList.clear();
                    beanList = searchListBean.getList();
                    if (beanList.size() > 0) {
                        recordCount = searchListBean.getTotal();
                        searchListAdapter.setNewData(beanList);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (activity != null) {
                                    ToastUtils.showToastRecordCount(String.format("共%s家店铺", recordCount));
                                }
                            }
                        });
                    } else {
                        showEmptyPage();
                    }
                }
                // Runs for both branches with the page just received, so the refresh layout's
                // state follows that page.
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout, beanList);
            }

            @Override
            public void onError(ApiException error) {
                // Code 1 with the weak-network message shows the no-network placeholder; code 2
                // whose message contains "404" shows a server-delay message; anything else shows
                // the API's own message. Every retry reruns the same storeName at the current
                // pageIndex, so a failed load-more retries that same page.
                if (error.getCode() == 1 && error.getDisplayMessage().contains("网络不给力")) {
                    if (multipleStateLayout != null)
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_no_network_icon,
                                "网络走丢了", "请您检查网络设置后重试", "重新加载",new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        doSearchStoreList(storeName);
                                    }
                                });
                } else if (error.getCode() == 2 && error.getDisplayMessage().contains(String.valueOf(404))) {
                    if (multipleStateLayout != null)
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon,
                                "数据加载失败", "网络或服务器延迟，请稍后再试", "重新加载",new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        doSearchStoreList(storeName);
                                    }
                                });
                } else {
                    if (multipleStateLayout != null)
                        multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon,
                                "数据加载失败", error.getDisplayMessage(), "重新加载",new MultipleStateLayout.OnRouterClickListener() {
                                    @Override
                                    public void onRouterClick() {
                                        doSearchStoreList(storeName);
                                    }
                                });
                }
            }
        });
    }


    /**店铺搜索列表，无数据展现**/
    private void showEmptyPage() {
        if (multipleStateLayout != null) {
            multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default,
                    "没有找到相关店铺", "搜索关键词再试试吧~", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            // Retry restarts from page 1 with the stored keyword.
                            pageIndex = 1;
                            doSearchStoreList(searchStoreName);
                        }
                    });
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OfflineStoreSearchListBean.ListBean listBean = searchListAdapter.getItem(position);
        // Ignores a click when no item is found at the position.
        if (listBean == null) {
            return;
        }
        //进店铺详情标示
        int storeId = listBean.getId();
        Bundle bundle = new Bundle();
        // storeId is the only extra passed to the shop detail route.
        bundle.putInt("storeId", storeId);
        UIRouterUtils.openRouterUri(this, "xblife://offline/shop_detail",bundle);
    }

    /**
     * 输入完成后隐藏键盘 ，店铺名模糊搜索list
     * @param actionId IME_ACTION_SEARCH
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the IME search action or an Enter key; returns true, consuming the action,
        // only when searchStore started a search, so a blank box shows the toast and leaves the
        // action to the editor.
        return (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && searchStore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Fast repeat clicks are dropped after super.onClick has already handled them.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (viewId == R.id.tv_location_title) {
            // 选择地址
            KeyboardUtils.hideSoftInput(v);
            showAddressChooser();
        } else if (viewId == R.id.iv_category) {
            // 店铺分类选择
            KeyboardUtils.hideSoftInput(v);
            showFilterPicker(rl_header);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses only while isSearch is still true; onPause clears it, so later resumes leave
        // focus alone.
        if(isSearch){
            editSearch.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventAEventListener != null)
            EventManager.getInstance().unsubscribe(eventAEventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isSearch here also drops the true value set by searchStore.
        if(isSearch){
            KeyboardUtils.hideSoftInput(editSearch);
        }
        isSearch = false;
    }

    @Override
    public void onBackPressed() {
        // Posts the title text, which may be ALLNATION, a picked city or the initial cached name,
        // together with the current cityCode and backCode, before closing.
        String cityName = tvLocation.getText().toString();
        if (cityName.equals(ALLNATION)) {
            cityName = ALLNATION;
        }
        //回传城市相关数据code
        EventManager.getInstance().postEvent(new OfflineCityChooseEvent(cityName, cityCode, backCode));
        finish();
    }

    /** 个性搜索 **/
    private boolean searchStore() {
        // The keyword must be non-blank after trimming but is stored and sent untrimmed; the
        // picker and nationwide paths send a trimmed copy instead.
        String name = editSearch.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            showToast("请输入要搜索的店铺名称");
        } else {
            searchStoreName = name;
            isSearch = true;
            pageIndex = 1;
            KeyboardUtils.hideSoftInput(editSearch);
            doSearchStoreList(name);
            return true;
        }
        return false;
    }

    /**
     * 店铺分类和距离筛选选择器
     **/
    private void showFilterPicker(View contentView) {
        // Dims the list behind the popup; the dismiss listener hides the overlay again.
        findViewById(R.id.offline_store_search_list_dark).setVisibility(View.VISIBLE);
        OfflineStoreSearchPopup popup = new OfflineStoreSearchPopup(activity, distance, Integer.valueOf(categoryId), categoryChildId,
                new OfflineStoreSearchPopup.DistanceCallback() {
                    @Override
                    public void onItemClick(String distanceValue) {
                        String currentCity = tvLocation.getText().toString();
                        MyLogUtils.d("currentCity=" + currentCity + ",distance=" + distanceValue);
                        // Distance needs a concrete city: it is refused when the title shows
                        // ALLNATION or no longer matches cityName, which happens after the
                        // nationwide event.
                        if (currentCity.equals(ALLNATION) || !cityName.equals(currentCity)) {
                            showToast("非当前城市，不能按距离搜索");
                            return;
                        }

                        if (TextUtils.isEmpty(distanceValue)) {
                            return;
                        }

                        // Example: a popup value of "5" becomes "5000".
                        distance = String.valueOf(Integer.valueOf(distanceValue) * 1000);
                        // A distance search clears the keyword and focus but keeps the category
                        // filter.
                        isSearch = false;
                        editSearch.setText("");
                        editSearch.clearFocus();
                        searchStoreName = "";
                        pageIndex = 1;
                        doSearchStoreList(searchStoreName);
                    }
                }, new OfflineStoreSearchPopup.CategoryCallback() {
            @Override
            public void onItemClick(boolean hasChild, String pcate, String ccate) {
                MyLogUtils.d("hasChild=" + hasChild + ",pcate=" + pcate + ",ccate=" + ccate);
                // A category choice always clears distance; when hasChild is true it stores the
                // parent id and returns without searching, waiting for a child pick.
                distance = "";
                categoryId = TextUtils.isEmpty(pcate) ? "" : pcate;
                categoryChildId = TextUtils.isEmpty(ccate) ? "" : ccate;

                if (hasChild) {
                    return;
                }

                isSearch = false;
                editSearch.setText("");
                editSearch.clearFocus();
                searchStoreName = "";
                pageIndex = 1;
                doSearchStoreList(searchStoreName);
            }
        });

        // 显示筛选弹窗
        popup.show(contentView);
        // Set right after show, so dismissing the popup removes the dark overlay.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                findViewById(R.id.offline_store_search_list_dark).setVisibility(View.GONE);
            }
        });
    }

    /** 选择省市区 **/
    private void showAddressChooser() {
        // Needs network; cached address data from APP_CITY_ADDRESS is used first, otherwise the
        // full response is fetched and cached, and only its "list" part reaches the picker.
        // onError does nothing, so on failure no picker appears.
        if (!NetworkUtils.isNetworkOk(activity)) {
            showToast(getResources().getString(R.string.tips_network_unavailable));
            return;
        }
        final String cacheAddress = CacheMangerUtils.getCache(activity, CacheKey.APP_CITY_ADDRESS);
        if (!TextUtils.isEmpty(cacheAddress)) {
            String json = JsonUtils.getJsonObject(cacheAddress, "list");
            showChooseAddress(json);
            return;
        }
        HttpUtils.doHttp(this, new AddressDataApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String response = bean.getData();
                CacheMangerUtils.setCache(activity, CacheKey.APP_CITY_ADDRESS, response);
                String json = JsonUtils.getJsonObject(bean.getData(), "list");
                showChooseAddress(json);
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    //跳转省市区选择器
    private void showChooseAddress(String json) {
        // The picker is built at once, while its listeners are attached and it is shown 200 ms
        // later via rl_header's queue.
        final OfflineAddressPicker picker = new OfflineAddressPicker(activity, json, 1);
        rl_header.postDelayed(new Runnable() {
            @Override public void run() {
                picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        if (province != null) {
                            // For these four provinces the province name becomes the city name and
                            // the code comes from the city level or is empty; elsewhere fields
                            // change only when a city is given, otherwise the previous cityName is
                            // shown and searched again. Distance, category and pageIndex are left
                            // as they are.
                            if (province.getName().equals("上海") || province.getName().equals("重庆") || province.getName().equals("天津") || province.getName().equals("北京")) {
                                cityName = province.getName();
                                cityCode = city != null ? city.getCode() : "";
                            } else {
                                if (city != null) {
                                    cityName = city.getName();
                                    cityCode = city != null ? city.getCode() : "";
                                }
                            }
                            tvLocation.setText(cityName);
                            searchStoreName = editSearch.getText().toString().trim();
                            doSearchStoreList(searchStoreName);
                        }
                    }
                });

                picker.setOnAdditionListener(new OnAdditionListener() {
                    @Override
                    public void onAddition() {
                        // Every CommonEvent subscriber receives this, including the listener set
                        // up in initClickListener, which switches to nationwide.
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.OFFLINE_CITY));
                    }
                });
                picker.showAtBottom();
            }
        }, 200);
    }

    /** 检查定位权限 **/
    private void checkLocationPermission() {
        // Requests coarse location; all three callbacks are empty, so the result does not change
        // the flow and searches use whatever coordinates were cached.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onHadPermission() {
            }

            @Override
            public void onCancelSet() {

            }

            @Override
            public void onSetPermissionBack() {
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
