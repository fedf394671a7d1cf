/*
 * Backs the city picker's ListView with one list whose first three rows are fixed header sections
 * and whose later rows are cities. initData inserts placeholder beans for the locate, history and
 * hot sections at the front and builds letterIndexes, so a letter index can jump to a row through
 * getLetterPosition. getView picks a layout by position: row 0 shows the state set by
 * updateLocateState, row 1 a clearable grid of search-history entries, row 2 a fixed hot-city
 * grid, and later rows city names, with a letter header where the initial changes. Every tap is
 * reported through OnCityClickListener.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.take.taxi.citypicker.util.CityPickerUtils;
import com.garbezo.xiaoba.life.take.taxi.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.toolkit.TravelSearchRecordDbUtil;
import com.garbezo.xiaoba.life.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    /**
     * Must equal the number of distinct values getItemViewType returns (0 to 3), or ListView's
     * view recycling mixes up row layouts.
     */
    private static final int VIEW_TYPE_COUNT = 4;
    private List<CityBean> mCities;
    private List<TravelSearchHistoryBean> historyBeans;
    /**
     * Maps a first letter to the first row position that has it; initData rebuilds it on each
     * call.
     */
    private HashMap<String, Integer> letterIndexes;
    private OnCityClickListener onCityClickListener;

    /**
     * Shown in row 0 and passed to onCityClick only while locateState is SUCCESS.
     */
    private String locatedCity;
    // One of the LocateState codes: locating, locate failed or locate succeeded
    private int locateState = LocateState.LOCATING;

    /**
     * A non-null list is changed in place: three header beans are inserted at its front, so the
     * caller's list grows by three.
     */
    public CityListAdapter(List<CityBean> cities, List<TravelSearchHistoryBean> historyBeanList) {
        this.historyBeans = historyBeanList;
        initData(cities);
    }

    /**
     * Starts from an empty city list, so only the three header rows appear until setCities is
     * called.
     */
    public CityListAdapter(List<TravelSearchHistoryBean> historyBeanList) {
        this(new ArrayList<CityBean>(), historyBeanList);
    }

    private void initData(List<CityBean> cities) {
        this.mCities = cities;
        if (cities == null) {
            cities = new ArrayList<CityBean>();
        }
        // Inserting at 0, 1 and 2 shifts every real city down by three, which is why
        // getItemViewType treats positions below 3 as headers.
        CityBean locateCity = new CityBean("定位", "0");
        cities.add(0, locateCity);
        CityBean changyong = new CityBean("常用", "1");
        cities.add(1, changyong);
        CityBean word = new CityBean("热门", "2");
        cities.add(2, word);

        // Records a letter only where it differs from the previous row's letter, so each run of
        // equal initials stores its first position. Example: initials A, A, B at positions 3, 4
        // and 5 give A→3 and B→5. If an initial shows up again after a different one, the later
        // run overwrites the earlier position.
        final int cityCount = cities.size();
        letterIndexes = new HashMap<String, Integer>();
        for (int i = 0; i < cityCount; i++) {
            String firstLetter = CityPickerUtils.getFirstLetter(cities.get(i).getCityPinYin());
            // Row 0 has no predecessor, so comparing with an empty string makes its letter always
            // get recorded.
            String lastFirstLetter = i >= 1 ? CityPickerUtils.getFirstLetter(cities.get(i - 1).getCityPinYin()) : "";
            if (!TextUtils.equals(firstLetter, lastFirstLetter)) {
                letterIndexes.put(firstLetter, i);
            }
        }

    }

    /**
     * Returns the list the adapter renders, with the three header beans included.
     */
    public List<CityBean> getCities() {
        return mCities;
    }

    /**
     * Pass a fresh list each time: initData inserts the headers into the given list itself, so
     * passing the same list object again would add them a second time.
     */
    public void setCities(List<CityBean> cities) {
        initData(cities);
        notifyDataSetChanged();
    }

    /**
     * Returns the code of the first entry, in list order, where either name is a prefix of the
     * other, so a one-character name matches the first entry that begins with it; the header beans
     * are checked as well. name must not be null, and an empty string comes back when nothing
     * matches.
     */
    public String getCityCodeByName(String name) {
        for (CityBean cityBean : mCities) {
            if (cityBean.getCityName().startsWith(name) || name.startsWith(cityBean.getCityName())) {
                return cityBean.getCityCode();
            }
        }
        return "";
    }

    /**
     * state is read as one of the LocateState codes. Any other value leaves the locate text as
     * inflated and makes taps do nothing. The whole list rebinds.
     */
    public void updateLocateState(int state, String city) {
        // Both values are stored before the rebind because row 0 reads them in getView.
        this.locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a letter with no row, so callers must check before scrolling to it.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        int count = mCities == null ? 0 : mCities.size();
        return count;
    }

    @Override
    public CityBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() { // total view types
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 each get their own type and every later row shares type 3; for
        // example, position 7 gives 3.
        return position < 3 ? position : 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Types 0 to 2 inflate a new view on every call and ignore convertView; only type 3 reuses
        // it through the holder.
        int type = getItemViewType(position);
        Context context = parent.getContext();
        switch (type) {
            case 0: // locate
                convertView = LayoutInflater.from(context).inflate(R.layout.taketaxi_city_picker_layout_locate, parent, false);
                TextView tv = (TextView) convertView.findViewById(R.id.tv_located_city);
                switch (locateState) {
                    case LocateState.LOCATING:
                        tv.setText("正在定位…");
                        break;
                    case LocateState.SUCCESS:
                        tv.setText(locatedCity);
                        break;
                    case LocateState.FAILED:
                        tv.setText("定位失败");
                        break;

                }
                // While locating a tap is ignored. After a failure the tap asks the listener
                // to locate again; after success it selects the located city.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (locateState == LocateState.FAILED) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onLocateClick();
                            }
                        } else if (locateState == LocateState.SUCCESS) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(locatedCity);
                            }
                        }
                    }
                });
                break;
            case 1: // 历史记录、常用地址
                convertView = LayoutInflater.from(context).inflate(R.layout.taketaxi_city_picker_layout_hot, parent, false);
                ((TextView) convertView.findViewById(R.id.gridview_hot_name)).setText("常用");
                WrapHeightGridView gv_changyong = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is built over the shared historyBeans list on every bind, so
                // clearing through it empties that same list and the next bind hides the clear
                // button.
                final HistoryCityGridAdapter historyCityGridAdapter = new HistoryCityGridAdapter(historyBeans);
                gv_changyong.setAdapter(historyCityGridAdapter);
                gv_changyong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            // Passes the history entry's keyword, not its search type, to the
                            // listener.
                            onCityClickListener.onCityClick(historyCityGridAdapter.getItem(position).getKeyword());

                        }
                    }
                });
                final View clearView = convertView.findViewById(R.id.gridview_hot_clear);
                clearView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returning on an empty grid keeps getItem(0) below from being reached
                        // with nothing to read.
                        if (historyCityGridAdapter.getCount() == 0) {
                            ToastUtils.showShort("您还没有城市记录");
                            return;
                        }
                        // The first entry's search type is used for the whole deletion, so records
                        // of any other type stay in the database; refreshData then empties the
                        // in-memory list.
                        TravelSearchRecordDbUtil.getInstance().deleteRecordByType(historyCityGridAdapter.getItem(0).getSearchtype());
                        historyCityGridAdapter.refreshData();
                        clearView.setVisibility(View.GONE);
                    }
                });
                // Shown only when history exists; a null list hides it as well.
                if (historyBeans != null && historyBeans.size() > 0) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                }
                break;
            case 2: // 热门城市
                convertView = LayoutInflater.from(context).inflate(R.layout.taketaxi_city_picker_layout_hot, parent, false);
                ((TextView) convertView.findViewById(R.id.gridview_hot_name)).setText("热门城市");
                View tv_clear = convertView.findViewById(R.id.gridview_hot_clear);
                // INVISIBLE hides the clear button but keeps its space in the header layout.
                tv_clear.setVisibility(View.INVISIBLE);
                WrapHeightGridView gridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter();
                gridView.setAdapter(hotCityGridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 3: // 城市列表
                CityViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.taketaxi_city_picker_layout_list, parent, false);
                    holder = new CityViewHolder();
                    holder.container = convertView.findViewById(R.id.tv_item_city_listview_container);
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) { // 去掉第一项数据
                    final String city = mCities.get(position).getCityName();
                    holder.name.setText(city);
                    String currentLetter = CityPickerUtils.getFirstLetter(mCities.get(position).getCityPinYin());
                    // Compares with the previous row, which for position 3 is the hot-city header
                    // bean.
                    String preLetter = position > 0 ? CityPickerUtils.getFirstLetter(mCities.get(position - 1).getCityPinYin()) : "";
                    String nextLetter = position < mCities.size() - 1 ? CityPickerUtils.getFirstLetter(mCities.get(position + 1).getCityPinYin()) : "";
                    // The letter is shown only when it differs from the previous row's letter and
                    // hidden on every other row, so a recycled view never keeps an old header.
                    if (!TextUtils.equals(currentLetter, preLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentLetter);
                    } else if (!TextUtils.equals(currentLetter, nextLetter)) {
                        holder.letter.setVisibility(View.GONE);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // A new listener is set on each bind so that it captures this row's city and
                    // not the city from the recycled view's earlier row.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city);
                            }
                        }
                    });
                }
                break;
        }
        // For types 0 to 2 this is the freshly inflated view; for type 3 it is the reused or new
        // list row.
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Cached child views of a city row, stored as the row view's tag.
     */
    private static class CityViewHolder {
        TextView letter;
        TextView name;
        View container;
    }

    /**
     * onCityClick receives a city name or a history keyword; onLocateClick asks for another
     * location attempt after a failure.
     */
    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
