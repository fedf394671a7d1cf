/*
 * Shows a paged list of scenic-spot ticket search results for a keyword and city, with a sort tab
 * row, a city picker and an optional epidemic policy popup. Intent extras fill the city,
 * coordinates, keyword and popup fields; onCreate then builds the view, wires the listeners and
 * fetches page 1. requestList turns the shared page, city and sort state into a query and appends
 * each non-empty page to mData, the list the adapter displays. A new search, a sort tab change or
 * a picked city resets that state (page 1, list cleared, more data expected) before fetching
 * again, while load-more only advances the page.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.EpidemicQueryApi;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchForScenicSpotsInASpecificCityApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.EpidemicQueryBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchResultActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsMainFragment;
import com.garbezo.xiaoba.life.attractionstickets.utils.AttractionsTicketsHistorySearchUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttractionsTicketsSearchResultActivity extends BaseActivity {

    /**
     * Package-visible rather than private so the generated injector in this package can assign
     * these from the Intent.
     */
    String city;
    String longitude;
    String latitude;
    String key_words;
    String from;
    /**
     * When true, initData also asks for the epidemic policy between from and city alongside the
     * first list request.
     */
    boolean isShowPop;

    private AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter adapter;
    private AttractionsticketsSearchResultActivityBinding mAttractionsticketsSearchResultActivityBinding;

    /**
     * After any tab tap exactly one of the three flags is true; each tab handler returns early
     * when its own flag is set, so tapping the active tab sends no request. Comprehensive starts
     * selected to match the initial sort "0".
     */
    private boolean isRlComprehensiveClick = true;
    private boolean isRlPraiseFirstClick = false;
    private boolean isRlDistanceFirstClick = false;
    /**
     * Tells the next successful response to clear mData before appending; both the success and
     * error callbacks reset it to false.
     */
    private boolean isClearList = false;
    /**
     * Set false when a page comes back empty, after which onLoadMore stops fetching and marks the
     * footer as finished; every reset path sets it back to true.
     */
    private boolean isThereMoreData = true;
    /**
     * One-based page number sent with each request; reset to 1 whenever the query changes.
     */
    private int page = 1;
    /**
     * Passed when opening the city picker and matched in onActivityResult to recognise that
     * picker's result.
     */
    private int REQUEST_CODE_SEARCH_RESULT_ACTIVITY_CHOOSE_CITY = 10013;
    private String sort = "0"; // 默认0，0：综合，1：好评优先，2距离最近
    /**
     * City shown before the picker opened; onActivityResult skips the epidemic popup when the
     * picked city equals it.
     */
    private String mPreviousCityName;
    /**
     * The same list object is given to the adapter in initView and again through setList, so
     * clearing or appending here changes what the adapter holds.
     */
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> mData = new ArrayList();


    @Override
    protected void onCreateViewBefore() {
        // Fills the Intent-driven fields so the setup in onCreate can read them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_search_result_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView creates the adapter and fills the search bar, initListener needs
        // the binding, and initData fetches into the adapter's list.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mAttractionsticketsSearchResultActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_search_result_activity);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Empty extras leave the search bar's layout defaults in place.
        if (!TextUtils.isEmpty(city)) {
            mAttractionsticketsSearchResultActivityBinding.searchLayout.tvCityName.setText(city);
        }
        if (!TextUtils.isEmpty(key_words)) {
            mAttractionsticketsSearchResultActivityBinding.searchLayout.etSearch.setText(key_words);
        }
        // Pull-to-refresh is off, so paging only grows through load-more; onRefresh below is never
        // needed.
        mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.setEnableRefresh(false);
        mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.setEnableLoadMore(true);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsSearchResultActivityBinding.rcAttractions);
        adapter = new AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter(activity, mData);
        mAttractionsticketsSearchResultActivityBinding.rcAttractions.setAdapter(adapter);
    }


    private void initListener() {
        mAttractionsticketsSearchResultActivityBinding.searchLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.searchLayout.tvSearch.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.searchLayout.llChooseCity.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.rlComprehensive.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.rlPraiseFirst.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.rlDistanceFirst.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.ivUpToTop.setOnClickListener(this);
        mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the check so requestList asks for the next page; if
                // that request fails, onError steps it back.
                page++;
                if (isThereMoreData) {
                    requestList(key_words);
                } else {
                    mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mAttractionsticketsSearchResultActivityBinding.searchLayout.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN of Enter triggers a search, so one key press searches once;
            // returning true consumes the event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // The trimmed text replaces the keyword field, so later load-more and re-sort requests use
        // it too.
        key_words = mAttractionsticketsSearchResultActivityBinding.searchLayout.etSearch.getText().toString().trim();
        // An empty keyword only shows a toast and leaves the current list and paging state
        // untouched.
        if (TextUtils.isEmpty(key_words)) {
            activity.showToast("请输入搜索关键字");
            return;
        }
        AttractionsTicketsHistorySearchUtils.saveHistoryKey(key_words);
        // Resets paging and the list so the results for the new keyword start from page 1.
        page = 1;
        isClearList = true;
        mData.clear();
        isThereMoreData = true;
        requestList(key_words);
    }

    private void initData() {
        // The epidemic query and the list request are sent independently; neither waits for the
        // other.
        if (isShowPop) {
            epidemicQuery(from, city);
        }
        requestList(key_words);
    }

    /**
     * The key_words parameter hides the field of the same name; every caller passes that field.
     * Example: sort "2" with both coordinates set sends longitude and latitude, while sort "0" or
     * "1" never sends them.
     */
    private void requestList(String key_words) {
        Map<String, String> map = new HashMap<>();
        if (page == 1) {
            // Re-arms the load-more footer on a first page so an earlier no-more-data state does
            // not block paging for the new query.
            mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.setNoMoreData(false);
        }
        if (!TextUtils.isEmpty(key_words)) {
            map.put("key_words", key_words);
        }
        // The 全部 choice sends an empty city value; any other city is sent as it stands.
        if ("全部".equals(city)) {
            map.put("city", "");
        } else {
            map.put("city", city);
        }
        map.put("page", String.valueOf(page));
        // Fixed page size of 20, so page 3 asks for the items after the first 40.
        map.put("pageSize", "20");
        map.put("sort", sort);
        if ("2".equals(sort)) {
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                map.put("longitude", longitude);
                map.put("latitude", latitude);
            }
        }
        SearchForScenicSpotsInASpecificCityApi searchForScenicSpotsInASpecificCityApi = new SearchForScenicSpotsInASpecificCityApi(map);
        searchForScenicSpotsInASpecificCityApi.setUseProgressWrapStyle(true);
        searchForScenicSpotsInASpecificCityApi.setShowProgress(true);
        HttpUtils.doHttp(activity, searchForScenicSpotsInASpecificCityApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                SearchForScenicSpotsInASpecificCityBean searchForScenicSpotsInASpecificCityBean = JsonUtils.fromJson(result.getJson(), SearchForScenicSpotsInASpecificCityBean.class);
                // A non-empty page is appended, an empty one ends paging, and a missing bean or
                // data list shows the empty view.
                if (searchForScenicSpotsInASpecificCityBean != null && searchForScenicSpotsInASpecificCityBean.getData() != null) {
                    if (searchForScenicSpotsInASpecificCityBean.getData().size() > 0) {
                        mAttractionsticketsSearchResultActivityBinding.multipleState.showSuccess();
                        // Clears again on the first response after a reset, so the new query's
                        // page 1 never lands after older items.
                        if (isClearList) {
                            mData.clear();
                        }
                        mData.addAll(searchForScenicSpotsInASpecificCityBean.getData());
                        // When location has not failed and no coordinates came with the Intent,
                        // the stored city coordinates are used so the adapter gets something to
                        // work with.
                        if (!AttractionsTicketsMainFragment.isLocateFaile) {
                            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                                longitude =
                                        SPUtils.getInstance().getString("city_longitude", "");
                                latitude =
                                        SPUtils.getInstance().getString("city_latitude", "");
                            }
                        }
                        adapter.setLongitudeAndLatitude(longitude, latitude);
                        adapter.setSort(sort);

                        // The listener is set again on every page; postion indexes mData, the same
                        // list the adapter shows.
                        adapter.setListener(new AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                // The spot's image is stored under its scenic_id key before the
                                // details screen opens with that id.
                                SPUtils.getInstance().put(mData.get(postion).getScenic_id(), mData.get(postion).getImg());
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", mData.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        adapter.setList(mData);
                    } else {
                        isThereMoreData = false;
                    }
                    // Only an empty first page shows the empty-state message; an empty later page
                    // just ends paging. E.g. page 3 returning 0 items keeps the 40 items from
                    // pages 1 and 2 on screen.
                    if (page == 1 && searchForScenicSpotsInASpecificCityBean.getData().size() == 0) {
                        mAttractionsticketsSearchResultActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "所在城市暂无该景点门票售卖，请将“城市”切换为「全部」。");
                    }
                } else {
                    mAttractionsticketsSearchResultActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "所在城市暂无该景点门票售卖，请将“城市”切换为「全部」。");

                }
                isClearList = false;
                // Stops the footer's loading indicator whatever the response held.
                mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(ApiException e) {
                // Stepping back lets the next load-more retry the same page: page 3 failing
                // becomes 2, and the next load-more asks for 3 again. Page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                isClearList = false;
                mAttractionsticketsSearchResultActivityBinding.smartRefreshLayout.finishLoadMore();
                mAttractionsticketsSearchResultActivityBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the picker's result code and this request code both match and data is
        // non-null; other results are ignored.
        if (resultCode == 10010) {
            if (requestCode == REQUEST_CODE_SEARCH_RESULT_ACTIVITY_CHOOSE_CITY) {
                if (data != null) {
                    city = data.getExtras().getString("city_name");
                    // setTvCityName may drop a trailing 市 and write the shorter name back into
                    // city.
                    setTvCityName(city);
                    page = 1;
                    isClearList = true;
                    mData.clear();
                    isThereMoreData = true;
                    //数据源发生改变时,滚动到顶部
                    mAttractionsticketsSearchResultActivityBinding.rcAttractions.scrollToPosition(0);
                    requestList(key_words);
                    String locationCityname = "";
                    // locationCityname stays empty when location failed; otherwise it loses its
                    // last character when it contains 市, the same trimming setTvCityName applies,
                    // so both names compare in one form.
                    if (!AttractionsTicketsMainFragment.isLocateFaile) {
                        locationCityname = SPUtils.getInstance().getString("location_city_name");
                        if (locationCityname.contains("市")) {
                            locationCityname = locationCityname.substring(0, locationCityname.length() - 1);
                        }
                    }
                    // Show the epidemic policy when switching to a city other than the previous and located one
                    if (!city.equals(mPreviousCityName) &&
                            !"全部".equals(city)
                            && AttractionsTicketsMainFragment.epidemic_hint_status != -1
                            && !AttractionsTicketsMainFragment.isLocateFaile && !city.equals(locationCityname)) {
                        // An epidemic_hint_status of -1 turns this off. epidemicQuery itself still
                        // returns without a request when no location city is stored.
                        epidemicQuery(locationCityname, city);
                    }
                }
            }
        }
    }

    private void setTvCityName(String cityName) {
        // A name containing 市 loses its last character and that shorter form is written back to
        // city; names without 市 are shown as given and city keeps its value.
        if (cityName.contains("市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
            city = cityName;
        }
        mAttractionsticketsSearchResultActivityBinding.searchLayout.tvCityName.setText(cityName);
    }

    /**
     * The request always uses the stored location city as origin and to_station_name as
     * destination; from_station_name only labels the popup text. An empty stored location city
     * sends nothing, and an error response shows no popup.
     */
    public void epidemicQuery(String from_station_name, String to_station_name) {
        String locationCityname = SPUtils.getInstance().getString("location_city_name");
        if (TextUtils.isEmpty(locationCityname)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("from_station_name", locationCityname);
        map.put("to_station_name", to_station_name);
        EpidemicQueryApi epidemicQueryApi = new EpidemicQueryApi(map);
        epidemicQueryApi.setUseProgressWrapStyle(true);
        epidemicQueryApi.setShowProgress(true);
        HttpUtils.doHttp(activity, epidemicQueryApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                EpidemicQueryBean epidemicQueryBean = JsonUtils.fromJson(result.getJson(), EpidemicQueryBean.class);
                // A bean that fails to parse shows no popup.
                if (epidemicQueryBean != null) {
                    showEpidemicPopup(epidemicQueryBean.getData(), from_station_name, to_station_name);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void showEpidemicPopup(EpidemicQueryBean.DataBean data, String from_station_name, String to_station_name) {
        // Reuses the shared dialog layout, hiding its plain content view and showing the titled,
        // scrollable one.
        Window window = DialogFactory.getInstance().createDialog(R.layout.attractionstickets_popoup_common, activity, true);
        RelativeLayout rlTitle = (RelativeLayout) window.findViewById(R.id.rl_title);
        TextView tvJustContent = (TextView) window.findViewById(R.id.tv_just_content);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContentWithLinespacing = (TextView) window.findViewById(R.id.tv_content_with_linespacing);
        TextView tvEntire = (TextView) window.findViewById(R.id.tv_entire);
        tvJustContent.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        tvContentWithLinespacing.setVisibility(View.VISIBLE);
        tvTitle.setText("疫情政策");
        // Long policy text scrolls inside the dialog instead of stretching it.
        tvContentWithLinespacing.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A description equal to a single newline counts as empty, and that side gets a fixed
        // sentence in place of a policy. When both sides are a single newline, no branch runs and
        // the text view keeps its layout content.
        if ("\n".equals(data.getOut_desc()) && !"\n".equals(data.getLow_in_desc())) {
            tvContentWithLinespacing.setText(from_station_name + "疫情政策：" + "\n" + "此地区暂无特殊疫情防控政策措施。" + "\n\n" + to_station_name + "疫情政策：" + "\n" + "到达: " + data.getLow_in_desc());
        } else if (!"\n".equals(data.getOut_desc()) && "\n".equals(data.getLow_in_desc())) {
            tvContentWithLinespacing.setText(from_station_name + "疫情政策：" + "\n" + "出发: " + data.getOut_desc() + "\n\n" + to_station_name + "疫情政策：" + "\n" + "此地区暂无特殊疫情防控政策措施。");
        } else if (!"\n".equals(data.getOut_desc()) && !"\n".equals(data.getLow_in_desc())) {
            tvContentWithLinespacing.setText(from_station_name + "疫情政策：" + "\n" + "出发: " + data.getOut_desc() + "\n\n" + to_station_name + "疫情政策：" + "\n" + "到达: " + data.getLow_in_desc());
        }
        tvEntire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog was created through DialogFactory, so it is dismissed through the
                // same instance.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //防止过快点击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.ll_choose_city) {
            //选择城市 跳转页面
            mPreviousCityName = city;
            Bundle bundle = new Bundle();
            // The request code routes the picker's result back to onActivityResult.
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/city/picker", bundle, REQUEST_CODE_SEARCH_RESULT_ACTIVITY_CHOOSE_CITY);
        } else if (vId == R.id.tv_search) {
            search();
        } else if (vId == R.id.rl_comprehensive) {
            // All three sort tabs share one pattern: return if already active, move the flags and
            // highlight colour to this tab, reset paging and the list, set sort, scroll to the top
            // and fetch page 1.
            if (isRlComprehensiveClick) {
                return;
            }
            isRlComprehensiveClick = true;
            isRlPraiseFirstClick = false;
            isRlDistanceFirstClick = false;
            mAttractionsticketsSearchResultActivityBinding.tvComprehensive.setTextColor(Color.parseColor("#04D1A3"));
            mAttractionsticketsSearchResultActivityBinding.tvPraiseFirst.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsSearchResultActivityBinding.tvDistanceFirst.setTextColor(Color.parseColor("#333333"));
            page = 1;
            isClearList = true;
            mData.clear();
            sort = "0"; // 默认0，0：综合，1：好评优先，2距离最近
            isThereMoreData = true;
            // Jumps to the top at once so the first page of the new order is what the user sees.
            mAttractionsticketsSearchResultActivityBinding.rcAttractions.scrollToPosition(0);
            requestList(key_words);
        } else if (vId == R.id.rl_praise_first) {
            if (isRlPraiseFirstClick) {
                return;
            }
            isRlComprehensiveClick = false;
            isRlPraiseFirstClick = true;
            isRlDistanceFirstClick = false;
            mAttractionsticketsSearchResultActivityBinding.tvComprehensive.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsSearchResultActivityBinding.tvPraiseFirst.setTextColor(Color.parseColor("#04D1A3"));
            mAttractionsticketsSearchResultActivityBinding.tvDistanceFirst.setTextColor(Color.parseColor("#333333"));
            page = 1;
            isClearList = true;
            mData.clear();
            sort = "1"; // 默认0，0：综合，1：好评优先，2距离最近
            isThereMoreData = true;
            mAttractionsticketsSearchResultActivityBinding.rcAttractions.scrollToPosition(0);
            requestList(key_words);
        } else if (vId == R.id.rl_distance_first) {
            if (isRlDistanceFirstClick) {
                return;
            }
            isRlComprehensiveClick = false;
            isRlPraiseFirstClick = false;
            isRlDistanceFirstClick = true;
            mAttractionsticketsSearchResultActivityBinding.tvComprehensive.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsSearchResultActivityBinding.tvPraiseFirst.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsSearchResultActivityBinding.tvDistanceFirst.setTextColor(Color.parseColor("#04D1A3"));
            page = 1;
            isClearList = true;
            mData.clear();
            // Sort "2" is the only order for which requestList adds longitude and latitude, and
            // only when both are non-empty.
            sort = "2"; // 默认0，0：综合，1：好评优先，2距离最近
            isThereMoreData = true;
            mAttractionsticketsSearchResultActivityBinding.rcAttractions.scrollToPosition(0);
            requestList(key_words);
        } else if (vId == R.id.iv_up_to_top) {
            // Smooth scroll here, unlike the instant jump used when the data is reset, since the
            // list itself does not change.
            mAttractionsticketsSearchResultActivityBinding.rcAttractions.smoothScrollToPosition(0);
        }
    }
}
