/*
 * Lets the user pick a city or a district, posts the pick on the event bus and closes. Autowiring
 * fills the two JSON fields before the views are built. The list header then shows the current
 * city, recent city picks and a grid of districts. All cities are grouped by first letter into a
 * sticky list with a letter index on the side. Typing filters city names into a separate result
 * list. Every pick goes through setCityItemClick, which posts the matching event, saves city picks
 * to search history and finishes the activity.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AreaDataBean;
import com.garbezo.xiaoba.life.bean.CityDataBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.greendao.bean.SearchHistoryBean;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.AreaHistoryItemAdapter;
import com.garbezo.xiaoba.life.offline.adapter.CityDataAdapter;
import com.garbezo.xiaoba.life.offline.adapter.CityHistoryItemAdapter;
import com.garbezo.xiaoba.life.offline.adapter.CitySearchResultAdapter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SearchRecordDbUtil;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.sectionListViewLib.OfflineBladeView;
import com.garbezo.xiaoba.life.widget.sectionListViewLib.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class CitySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    // injected from the "current_city" extra
    String current_city_json;
    // injected from the "current_area" extra
    String current_area_json;

    private IconEditText et_search;
    private RecyclerView history_recyclerview;
    private RecyclerView search_recyclerview;
    private RecyclerView city_area_recyclerview;
    private TextView tv_no_search_city;
    private LinearLayout ll_history;
    /**
     * rl_city_list holds the full sticky list and rl_search_content holds the search results.
     * While there is search text, at most one of them is shown.
     */
    private RelativeLayout rl_search_content, rl_city_list;
    private StickyListHeadersListView mPinnedListView;
    private TextView tv_current_city;

    private OfflineBladeView mLetterListView;
    /**
     * Maps a section letter to the index of its first city among the list rows, not counting the
     * header. A letter tap scrolls to that index.
     */
    private Map<String,Integer> mIndexer;
    /**
     * Holds the same start indices as mIndexer, in sorted section order, and is passed to
     * CityDataAdapter.
     */
    private List<Integer> mPositions;
    private List<String> mSections;
    /**
     * Maps a letter key to the names that share it. Only the list sizes are used, to compute the
     * offsets.
     */
    private Map<String,List<String>> mMap;
    /**
     * A city whose letter key fails this pattern gets no section and is not counted in the
     * offsets.
     */
    private static final String FORMAT ="^[a-z,A-Z].*$";
    /**
     * Row i of the sticky list, not counting the header, is allCityData.get(i), so item clicks
     * index this list directly.
     */
    private List<CityDataBean> allCityData;
    /**
     * Flips on each tap of tv_change_area, which shows and then hides the district grid.
     */
    private boolean isShowAreaData = false;

    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated, because addHeadView reads current_city_json and
        // current_area_json.
        UIRouterUtils.autowire(this);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_city_select;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search = (IconEditText) findViewById(R.id.et_search);
        mPinnedListView = (StickyListHeadersListView) findViewById(R.id.mPinnedListView);
        mPinnedListView.setOnItemClickListener(this);
        mLetterListView = (OfflineBladeView) findViewById(R.id.mLetterListView);
        rl_city_list = (RelativeLayout) findViewById(R.id.rl_city_list);
        tv_no_search_city = (TextView) findViewById(R.id.tv_no_search_city);
        rl_search_content = (RelativeLayout) findViewById(R.id.rl_search_content);
        search_recyclerview = (RecyclerView) findViewById(R.id.search_recyclerview);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, search_recyclerview);
        search_recyclerview.addItemDecoration(new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2, 32));
        // initHistoryData uses ll_history and history_recyclerview, and those only exist after
        // addHeadView inflates the header.
        addHeadView();
        initHistoryData();
        initCityData();
        registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.tv_cancel, R.id.tv_change_area);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the ENTER key-down runs a search. Returning true consumes that event, so
                // other keys still reach the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(view);
                    getCityData();
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(textWatcher);
    }


    private void addHeadView() {
        View view = getLayoutInflater().inflate(R.layout.offline_header_city_select, null);
        ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
        tv_current_city = (TextView) view.findViewById(R.id.tv_current_city);
        // A non-empty city extra wins over the area extra. If both are empty, the label keeps its
        // layout text.
        if(current_city_json != null && current_city_json.length()>0) {
            tv_current_city.setText(MyCommonUtils.getCurrentCityName(current_city_json));
        } else if(current_area_json != null && current_area_json.length()>0) {
            tv_current_city.setText(MyCommonUtils.getCurrentAreaName(current_area_json));
        }
        history_recyclerview = (RecyclerView) view.findViewById(R.id.history_recyclerview);
        RecyclerViewHelper.getInstance().initGridLayout(this, history_recyclerview, 3);
        city_area_recyclerview = (RecyclerView) view.findViewById(R.id.city_area_recyclerview);
        RecyclerViewHelper.getInstance().initGridLayout(this, city_area_recyclerview, 3);
        // The header becomes list position 0. That is why the letter index adds 1 and item clicks
        // subtract 1.
        mPinnedListView.addHeaderView(view);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        // Holds the latest text from onTextChanged, which afterTextChanged then reads.
        private CharSequence temp_city_name;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            temp_city_name = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text searches again on every edit. Clearing the field brings back the
            // full list, hides the results and closes the keyboard.
            if(temp_city_name.length()>0) {
                getCityData();
            } else {
                rl_city_list.setVisibility(View.VISIBLE);
                rl_search_content.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(et_search);
            }
        }
    };

    /**
     * Reloads every city on each call and keeps those whose name contains the field text.
     * String.contains is case-sensitive, so "abc" matches "xabcx" but not "ABC". If there is no
     * city data, nothing on screen changes.
     */
    private void getCityData() {
        List<CityDataBean> data = MyCommonUtils.getAllCity(this);
        if(data !=null && data.size()>0) {
            final List<CityDataBean> searchData = new ArrayList<>();
            for(int i=0; i<data.size(); i++) {
                if(data.get(i).getName().contains(StringUtils.getEditTextStr(et_search))) {
                    searchData.add(data.get(i));
                }
            }
            // The results panel is shown in both cases. Only a match hides the full list. With no
            // match, the "no city" message shows and rl_city_list keeps its current visibility.
            rl_search_content.setVisibility(View.VISIBLE);
            if(searchData.size()>0) {
                rl_city_list.setVisibility(View.GONE);
                search_recyclerview.setVisibility(View.VISIBLE);
                tv_no_search_city.setVisibility(View.GONE);
                CitySearchResultAdapter adapter = new CitySearchResultAdapter(searchData);
                search_recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CityDataBean dataBeans = searchData.get(position);
                    }
                });
            } else {
                search_recyclerview.setVisibility(View.GONE);
                tv_no_search_city.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null or empty name does nothing, and the activity stays open. Type 4 marks a city pick: it
     * posts OFFLINE_CITY with the JSON and stores that JSON as a history keyword with type "4" and
     * the current time. Any other type, such as the 5 used for districts, posts OFFLINE_AREA and
     * is not saved. Both paths finish the activity.
     */
    private void setCityItemClick(String city_name, String city_json, int city_type) {
        if(city_name == null || city_name.length() == 0) {
        } else {
            if(city_type == 4) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.OFFLINE_CITY, city_json));
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setKeyword(city_json);
                bean.setSearchtype(String.valueOf(city_type));
                bean.setSearchtimestamp(System.currentTimeMillis());
                SearchRecordDbUtil.getInstance().saveSearchHistory(bean);
            } else {
                //返回城市区县
                EventManager.getInstance().postEvent(new CommonEvent(EventType.OFFLINE_AREA, city_json));
            }
            finish();
        }
    }

    private void initHistoryData() {
        // Reads history of type "4", the same type setCityItemClick stores for city picks.
        final List<SearchHistoryBean> history_city_data = SearchRecordDbUtil.getInstance().querySearchHistoryBy(String.valueOf(4), 3);
        if(history_city_data.size()>0) {
            ll_history.setVisibility(View.VISIBLE);
            final CityHistoryItemAdapter adapter = new CityHistoryItemAdapter(this, history_city_data);
            history_recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchHistoryBean bean = history_city_data.get(position);
                    String json = bean.getKeyword();
                    // The keyword is the city JSON saved earlier. Tapping it replays a city pick,
                    // which saves it to history again and posts OFFLINE_CITY.
                    if(json != null && json.length()>0) {
                        setCityItemClick(MyCommonUtils.getCurrentCityName(json), json, 4);
                    }
                }
            });
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the letter index over allCityData. For example, letters A (2 cities), B (3) and C (1)
     * give mIndexer A→0, B→2, C→5 and mPositions [0, 2, 5]. The adapter gets allCityData in its
     * given order, so these offsets only match the rows if that list is already ordered by letter
     * and every key matches FORMAT.
     */
    private void initCityData() {
        allCityData = MyCommonUtils.getAllCity(this);
        mSections = new ArrayList<String>();
        mMap = new HashMap<String, List<String>>();
        mPositions = new ArrayList<Integer>();
        mIndexer = new HashMap<String, Integer>();
        for(int i=0;i<allCityData.size();i++){
            //汉字转换成拼音
            String name=allCityData.get(i).getName();
            String sortString = MyCommonUtils.getLetter(name).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches(FORMAT)){
                // mSections and mMap stay in step. A letter is added to both the first time it
                // appears, and later names are appended to its existing list.
                if(mSections.contains(sortString)){
                    mMap.get(sortString).add(name);
                }else{
                    mSections.add(sortString);
                    List<String> list= new ArrayList<String>();
                    list.add(name);
                    mMap.put(sortString, list);
                }
            }
        }
        // sections要排序
        Collections.sort(mSections);
        int position=0;
        for(int i=0;i<mSections.size();i++){
            mIndexer.put(mSections.get(i), position);// 存入map中，key为section名称，value为序列的位置
            mPositions.add(position);// 存入list中，因为要在监听中，根据位置获取section名称
            position+=mMap.get(mSections.get(i)).size();// 计算每个section或者内容有多少个，从而计算下个section的位置
        }
        mLetterListView.setData(mSections);
        mLetterListView.setVisibility(View.VISIBLE);
        mLetterListView.setOnItemClickListener(new OfflineBladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // A letter with no section is ignored. Otherwise the +1 skips the header, so with
                // the example above, B selects row 3.
                if(mIndexer.get(s)!=null){
                    // +1 skips the header view
                    mPinnedListView.setSelection(mIndexer.get(s)+1);
                }
            }
        });
        CityDataAdapter adapter = new CityDataAdapter(this, allCityData, mSections, mPositions);
        mPinnedListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_change_area) {
            // The first tap fills and shows the grid with the districts parsed from
            // current_city_json, and the second tap hides it. The flag turns on even when there is
            // no city JSON or no districts, so in that case the next tap only hides.
            if(!isShowAreaData) {
                isShowAreaData = true;
                if(current_city_json != null && current_city_json.length()>0) {
                    CityDataBean bean = JsonUtils.fromJson(current_city_json, CityDataBean.class);
                    if(bean!=null) {
                        final List<AreaDataBean> areaData = bean.getArea();
                        if(areaData !=null && areaData.size()>0) {
                            city_area_recyclerview.setVisibility(View.VISIBLE);
                            AreaHistoryItemAdapter adapter = new AreaHistoryItemAdapter(areaData);
                            city_area_recyclerview.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    AreaDataBean areaData2 = areaData.get(position);
                                    if(areaData2!=null) {
                                        // A district pick is serialised back to JSON and sent with
                                        // type 5, which posts OFFLINE_AREA.
                                        setCityItemClick(areaData2.getName(), JsonUtils.toJson(areaData2), 5);
                                    }
                                }
                            });
                        } else {
                            // The city parsed but has no districts.
                            ToastUtils.showShort("暂无区县数据");
                        }
                    } else {
                        // current_city_json could not be parsed into a CityDataBean.
                        ToastUtils.showShort("暂无区县数据");
                    }
                }
            } else  {
                isShowAreaData = false;
                if(city_area_recyclerview !=null) {
                    city_area_recyclerview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the header view
        if (position > 0) {
            // position - 1 turns the list row into an index in allCityData, because row 0 is the
            // header.
            CityDataBean cityData = allCityData.get(position - 1);
            if(cityData !=null) {
                String json = JsonUtils.toJson(cityData);
                setCityItemClick(cityData.getName(), json, 4);
            }
        }
    }
}
