/*
 * Lets the user pick a departure, destination, home or company address by searching AMap POIs in a
 * chosen city, then posts the choice as an event and closes. Intent extras are injected into the
 * package-level fields before the views are built, and onViewCreated uses them to pick the hint
 * and header and start an initial city search. Typing, refreshing and returning from city
 * selection all go through poiSearchAsk, which stores its query so onPoiSearched can drop stale
 * responses, remove duplicate titles and prepend saved history. A tap on a row goes to onEvent,
 * which records history and either posts a CityEvent at once or first saves the address as home or
 * company.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.greendao.bean.TakeTaxiPoiItemBean;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.TakeAddressSelectAdapter;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.event.QuickEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEventType;
import com.garbezo.xiaoba.life.take.taxi.model.SetCityModel;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.take.taxi.widget.TakeIconEditText;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TakeTaxiSearchDbUtil;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.github.jimu.msg.EventManager;

/**
 * 地点选择
 */
public class TakeAddressSelectActivity extends BaseActivity implements CustomAdapt, PoiSearch.OnPoiSearchListener {
    /**
     * Left package-private, like the other extras below, so the injector in the same package can
     * assign it; "1" selects the departure flow, "2" the destination flow, and any other value
     * lets address_setting choose the hint.
     */
    String address_type = "1";//1:出发地  2：目的地

    /**
     * Non-empty means the pick is saved as a fixed place: "1" home, "2" company; onEvent then
     * waits for the save before posting, and the edit taps set it.
     */
    String address_setting;

    /**
     * Together with isNeedCompany, decides whether the home/company shortcut header is shown at
     * all.
     */
    boolean isNeedHome;

    boolean isNeedCompany;

    String homeContent;

    String homeCity;

    String companyContent;

    String companyCity;

    String orderType;

    String addressEdit;

    /**
     * When true, copied onto the QuickEvent or CityEvent this screen posts.
     */
    boolean mark = false;

    String mCity;

    private LinearLayout llTopHeader;
    private TextView tvHomeAddress;
    private TextView tvCompanyAddress;
    private RecyclerView rvDefault;
    private TextView tvAddress;
    private TakeIconEditText etAddress;
    private LinearLayout llFail;
    private LinearLayout llLoading;
    private FrameLayout stateLayout;
    /**
     * Rows currently in the adapter, with history rows first; onEvent indexes it by the clicked
     * position.
     */
    private List<PoiItem> poiItems;
    /**
     * Replaced by every poiSearchAsk call; onPoiSearched compares results against it to ignore
     * answers to older queries.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private TakeAddressSelectAdapter adapter = null;



    private View root;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the views are set up, because onViewCreated reads the injected fields to
        // choose hint and header.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.taketaxi_activity_address_select;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        StatusBarUtil.setLightMode(this);
        root = findViewById(R.id.root);
        // Top padding equal to the status bar height keeps the content below the bar.
        root.setPadding(0, AppUiUtils.getStatusBarHeight(), 0, 0);
        tvAddress = findViewById(R.id.tv_location_title);
        etAddress = findViewById(R.id.edit_content);
        llTopHeader = findViewById(R.id.ll_default_header);
        stateLayout = findViewById(R.id.stateLayout);
        llFail = findViewById(R.id.ll_take_fail);
        llLoading = findViewById(R.id.ll_take_loading);
        rvDefault = findViewById(R.id.rv_address);
        tvHomeAddress = findViewById(R.id.tv_home_address);
        tvCompanyAddress = findViewById(R.id.tv_company_address);
        // address_type takes precedence; address_setting only picks the hint when the type is
        // neither "1" nor "2", for example null when the extra was absent; with neither matching,
        // the layout's own hint stays.
        if ("1".equals(address_type)) {
            etAddress.setHint("请输入您的出发地");
        } else if ("2".equals(address_type)) {
            etAddress.setHint("请输入您的目的地");
        } else {
            if ("1".equals(address_setting)) {
                etAddress.setHint("请输入您的家庭地址");

            } else if ("2".equals(address_setting)) {
                etAddress.setHint("请输入您的公司地址");

            }

        }
        adapter = new TakeAddressSelectAdapter(activity);
        adapter.setOnChildItem(new TakeAddressSelectAdapter.ItemOnClick() {
            @Override
            public void onClick(int selFlags, String addressName, String cityName) {
                // The adapter's selFlags is passed on as the position that onEvent uses to index
                // poiItems.
                onEvent(selFlags, addressName, cityName);
            }
        });
        rvDefault.setFocusable(false);
        rvDefault.setNestedScrollingEnabled(false);
        rvDefault.setAdapter(adapter);
        // The header is hidden only when neither shortcut is needed; saved texts replace the
        // layout defaults only when non-empty.
        if (!isNeedHome && !isNeedCompany) {
            llTopHeader.setVisibility(View.GONE);
        } else {
            llTopHeader.setVisibility(View.VISIBLE);
            if (isNeedHome && !TextUtils.isEmpty(homeContent)) {
                tvHomeAddress.setText(homeContent);
            }
            if (isNeedCompany && !TextUtils.isEmpty(companyContent)) {
                tvCompanyAddress.setText(companyContent);
            }
        }
        initListener();
        initData();
    }


    private void initListener() {
        addClickListener(R.id.tv_cancel, R.id.tv_location_title, R.id.iv_home_edit, R.id.iv_company_edit, R.id.cv_home,
                R.id.cv_company, R.id.ll_fresh, R.id.ll_take_fail);
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box issues an empty-keyword search, which poiSearchAsk turns into a
                // search for the selected city's name, so clearing the text brings back the
                // default list with history.
                if (s.length() == 0) {
                    poiSearchAsk("", false);
                } else {
                    String PoiSearchAdapt = s.toString();
                    poiSearchAsk(PoiSearchAdapt, false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void initData() {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // The city comes from the intent, else the stored location city, else a fixed default, and
        // is shown as the title that later searches use as their region.
        if (TextUtils.isEmpty(mCity)) {
            String locationCity = SPUtils.getInstance().getString("location_city_name");
            mCity = TextUtils.isEmpty(locationCity) ? "杭州市" : locationCity;
        }
        tvAddress.setText(mCity);
        // Without location permission the city name is sent as a keyword and takes the sub-POI
        // branch of poiSearchAsk; with it, an empty keyword makes poiSearchAsk search the title
        // text without sub-POIs.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            poiSearchAsk(mCity, false);
        } else {
            poiSearchAsk("", false);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Drops a second tap on the same view that arrives too soon after the first.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_location_title) {
            // Request code 6 is what onActivityResult matches to read the chosen city.
            UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/city/select", null, 6);

        }
        //编辑家庭地址
        else if (id == R.id.iv_home_edit) {
            // Switches into home-setting mode, so the next picked row is saved as home in onEvent.
            etAddress.setHint("请输入您的家庭地址");
            address_setting = "1";
            llTopHeader.setVisibility(View.GONE);
            //编辑公司地址
        } else if (id == R.id.iv_company_edit) {
            etAddress.setHint("请输入您的公司地址");
            address_setting = "2";
            llTopHeader.setVisibility(View.GONE);
        } else if (id == R.id.cv_home) {
            // With no saved home, or only the placeholder label, the tap starts setting one
            // instead of using it.
            if (TextUtils.isEmpty(homeContent) || "设置家庭地址".equals(homeContent)) {
                etAddress.setHint("请输入您的家庭地址");
                address_setting = "1";
                llTopHeader.setVisibility(View.GONE);
            } else {
                // Already in home-setting mode, the tap only brings the header back; otherwise a
                // QuickEvent for the saved home is posted and the screen closes.
                if (!TextUtils.isEmpty(address_setting) && address_setting.equals("1")) {
                    llTopHeader.setVisibility(View.VISIBLE);
                } else {
                    QuickEvent quickEvent = new QuickEvent();
                    quickEvent.setHome(true);
                    if (mark) {
                        quickEvent.setMark(true);
                    }
                    if ("1".equals(address_type)) {
                        quickEvent.setFromAddress(true);
                        // The city is attached only for a departure pick; a destination pick sends
                        // no city.
                        quickEvent.setCity(homeCity);
                    } else if ("2".equals(address_type)) {
                        quickEvent.setToAdress(true);
                    }
                    quickEvent.setType(TakeTaxiEventType.QUICK_CITY);
                    EventManager.getInstance().postEvent(quickEvent);
                    finish();
                }
            }
        } else if (id == R.id.cv_company) {
            // Same three-way choice as the home card, for the company address and companyCity.
            if (TextUtils.isEmpty(companyContent) || "设置公司地址".equals(companyContent)) {
                etAddress.setHint("请输入您的公司地址");
                address_setting = "2";
                llTopHeader.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(address_setting) && address_setting.equals("2")) {
                    llTopHeader.setVisibility(View.VISIBLE);
                } else {
                    QuickEvent quickEvent = new QuickEvent();
                    if (mark) {
                        quickEvent.setMark(true);
                    }
                    quickEvent.setType(TakeTaxiEventType.QUICK_CITY);
                    quickEvent.setCompany(true);
                    if ("1".equals(address_type)) {
                        quickEvent.setFromAddress(true);
                        quickEvent.setCity(companyCity);
                    } else if ("2".equals(address_type)) {
                        quickEvent.setToAdress(true);
                    }
                    EventManager.getInstance().postEvent(quickEvent);
                    finish();
                }
            }
        } else if (id == R.id.ll_fresh) {
            // A second double-click check that does not depend on the view, on top of the one
            // above.
            if (MyCommonUtils.isFastDoubleClick()) {
                return;
            }
            llFail.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            // Both state views are hidden, then after 500 ms the current box text is searched
            // again; an empty text again means a city-name search.
            TakeTaxiUtils.timer(500L, new TakeTaxiUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    poiSearchAsk(etAddress.getString(), false);
                }
            });

        }
    }

    /**
     * POI搜索回调
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 is handled as success; any other code hides loading and shows the
        // failure view.
        if (i == 1000) {
            // The equals check discards results whose query is not the latest one, since fast
            // typing can leave several searches in flight.
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {// 搜索poi的结果
                poiItems = poiResult.getPois();
                llLoading.setVisibility(View.GONE);
                if (poiItems != null && poiItems.size() > 0) {
                    // 去除标题重复的结果
                    for (int z = 0; z < poiItems.size(); z++) {
                        for (int j = poiItems.size() - 1; j > z; j--) {
                            PoiItem poiItem = poiItems.get(z);
                            PoiItem poiItem1 = poiItems.get(j);
                            if (poiItem.getTitle().equals(poiItem1.getTitle())) {
                                poiItems.remove(j);
                            }
                        }
                    }
                    // History is prepended only when the box is empty and the search returned at
                    // least one item; the adapter gets the history count as the boundary, or -1
                    // when no history rows are shown.
                    if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        final List<PoiItem> list = TakeTaxiSearchDbUtil.getInstance().querySearchHistoryBy();
                        adapter.setPosition(list.size());
                        poiItems.addAll(0, list);
                    } else {
                        adapter.setPosition(-1);
                    }
                } else {
                    adapter.setPosition(-1);
                }
                // Runs for empty results too, so the previous rows are replaced.
                adapter.setNewData(poiItems);

            }

        } else {
            if (null != stateLayout) {
                llLoading.setVisibility(View.GONE);
                llFail.setVisibility(View.VISIBLE);
            }
        }
    }

    //////////////////////////////poiItem点击监听/////////////////////////////////////
    private void onEvent(final int position, String item, String cityName) {
        // The city is set only when the adapter gave one, and the address is the adapter's text if
        // given, else the row title.
        CityEvent cityEvent = new CityEvent();
        if (!TextUtils.isEmpty(cityName)) {
            cityEvent.setCity(cityName);
        }

        cityEvent.setType(TakeTaxiEventType.SELECT_CITY);
        if (TextUtils.isEmpty(item)) {
            cityEvent.setAddress(poiItems.get(position).getTitle());
        } else {
            cityEvent.setAddress(item);
        }
        ////存储选择地址
        TakeTaxiPoiItemBean item1 = new TakeTaxiPoiItemBean();
        // Every pick, including one that came from history, is saved again as search history with
        // the current time.
        item1.setMaxTemp(poiItems.get(position));

        item1.setKeyword(poiItems.get(position).getTitle());
        item1.setSearchtimestamp(System.currentTimeMillis());
        TakeTaxiSearchDbUtil.getInstance().saveSearchHistory(item1);


        double latitude = poiItems.get(position).getLatLonPoint().getLatitude();
        double longitude = poiItems.get(position).getLatLonPoint().getLongitude();
        // A type other than "1" or "2" posts the event with neither the from nor the to flag set.
        if (!TextUtils.isEmpty(address_type)) {
            if (address_type.equals("1")) {
                if (mark) {
                    cityEvent.setMark(true);
                }
                cityEvent.setFromAddress(true);
            } else if (address_type.equals("2")) {
                if (mark) {
                    cityEvent.setMark(true);
                }
                cityEvent.setToAdress(true);
            }
        }

        // The chosen point's coordinates are sent as end coordinates whatever the address type.
        cityEvent.setEndLatitude(latitude);
        cityEvent.setEndLongitude(longitude);
        // In setting mode the event is posted and the screen closed only from onSuccess, after
        // SetCityModel stores the address; the event then carries the home or company flag and the
        // row title, replacing any adapter text.
        if (!TextUtils.isEmpty(address_setting)) {
            new SetCityModel().setCity(activity, poiItems.get(position).getCityName(), poiItems.get(position).getTitle(), poiItems.get(position).getSnippet(), address_setting, String.valueOf(longitude), String.valueOf(latitude),
                    new ResultCallBack() {
                        @Override
                        public void onSuccess() {
                            if (address_setting.equals("1")) {
                                cityEvent.setSettingHome(true);
                            } else if (address_setting.equals("2")) {
                                cityEvent.setSettingCompany(true);
                            }
                            cityEvent.setAddress(poiItems.get(position).getTitle());

                            cityEvent.setNeeDistinguish(true);
                            EventManager.getInstance().postEvent(cityEvent);
                            finish();
                        }
                    });
        } else {
            // A plain selection posts and closes at once.
            EventManager.getInstance().postEvent(cityEvent);
            finish();
        }
    }


    /**
     * POI搜索结果的监听
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker opened with request code 6 is handled; null result data leaves the
        // city unchanged.
        if (data != null && requestCode == 6) {
            String city_name = data.getStringExtra("city_name");
            tvAddress.setText(city_name);
            // The empty keyword makes poiSearchAsk search by the new title text.
            poiSearchAsk("", true);
        }
    }

    /**
     * @param keyword       搜索的关键词，为空时按当前城市名搜索
     */
    private void poiSearchAsk(String keyword, boolean useCureentCIy) {
        // Shown before each search; onPoiSearched or the null check below hides it again.
        llLoading.setVisibility(View.VISIBLE);
        // An empty keyword searches the city name itself within that city, without sub-POIs; a
        // real keyword is searched within the title city, with sub-POIs. Both ask for the first
        // page of at most 10 items.
        if (TextUtils.isEmpty(keyword)) {
            // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query = new PoiSearch.Query(tvAddress.getText().toString(), "", tvAddress.getText().toString());
            query.setPageSize(10);// 设置每页最多返回多少条poi item
            query.setPageNum(1);// 设置查第一页
            query.requireSubPois(false);//不需要生成子POI。
        } else {
            // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query = new PoiSearch.Query(keyword, "", tvAddress.getText().toString());
            query.setPageSize(10);// 设置每页最多返回多少条poi item
            query.setPageNum(1);// 设置查第一页
            query.requireSubPois(true);//需要生成子POI。
        }
        try {
            // A new PoiSearch is built for every query; construction errors are only logged.
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null here means no PoiSearch has ever been built, so loading is hidden and no search
        // starts.
        if (poiSearch == null) {
            llLoading.setVisibility(View.GONE);
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        // The result arrives asynchronously in onPoiSearched, which matches it against the query
        // field.
        poiSearch.searchPOIAsyn();
    }


}
