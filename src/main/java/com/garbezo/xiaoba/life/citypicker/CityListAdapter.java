/*
 * Backs the city picker list, whose first three positions are placeholder rows and whose later
 * positions are cities grouped under letter headers. The three placeholders are drawn as the
 * location row, the recent-search grid and the hot-city grid. initData inserts the placeholders
 * and builds a letter-to-position index, which the side letter bar reads through
 * getLetterPosition. The activity pushes city lists through setCities and location results through
 * updateLocateState, and both refresh the view. Taps go back to the activity through
 * OnCityClickListener, and the city type given at construction selects which history the recent
 * grid shows and clears.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * One layout type for each of the three placeholder rows plus one shared by all city rows; it
     * must cover every value getItemViewType returns.
     */
    private static final int VIEW_TYPE_COUNT = 4;

    private List<CityBean> mCities;
    private Context mContext;
    private OnCityClickListener onCityClickListener;
    /**
     * One of the LocateState codes. The locate row and the activity use the same three codes.
     */
    private int locateState = LocateState.LOCATING;
    /**
     * Name shown in the locate row and passed to onCityClick when that row is tapped in the
     * SUCCESS state.
     */
    private String locatedCity;
    /**
     * City type key from CityPickerActivity, handed to both grid adapters and used to choose which
     * search-record group the clear button deletes.
     */
    private String cityType;

    /**
     * Maps each section label to the list position of the first row in its group, so the letter
     * bar can jump there.
     */
    private HashMap<String, Integer> letterIndexes;

    public CityListAdapter(Context context, List<CityBean> cities, String cityType) {
        mContext = context;
        this.cityType = cityType;
        initData(cities);
    }

    /**
     * Inserts the three placeholder rows at positions 0 to 2 of the given list, changing that list
     * in place, then records where each new first-letter group begins. Each row is compared only
     * with the row before it, so the cities must already be sorted by pinyin for each letter to
     * map to one group. For sorted rows B, B, C, B maps to the first B's position and C to the
     * position after the second B.
     */
    private void initData(List<CityBean> cities) {
        mCities = cities;

        if (cities == null) {
            cities = new ArrayList<>();
        }
        cities.add(0, new CityBean("当前", "0"));
        cities.add(1, new CityBean("最近", "1"));
        cities.add(2, new CityBean("热门", "2"));

        int citySize;
        citySize = cities.size();

        letterIndexes = new HashMap<>();

        for (int i = 0; i < citySize; i++) {
            String currentLetter = CityPickerUtils.getFirstLetter(cities.get(i).getPinyin());
            String previousLetter = i >= 1 ? CityPickerUtils.getFirstLetter(cities.get(i - 1).getPinyin())
                    : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
            }
        }
    }

    /**
     * Returns the live backing list, placeholder rows included; editing it changes what the
     * adapter shows.
     */
    public List<CityBean> getCities() {
        return mCities;
    }

    /**
     * initData inserts placeholders into the list passed here, so it must be mutable and must not
     * already hold them, or they would appear twice.
     */
    public void setCities(List<CityBean> cities) {
        initData(cities);
        notifyDataSetChanged();
    }

    /**
     * Scans in list order and returns the code of the first row whose name is a prefix of cityName
     * or starts with cityName, or an empty string if none does. A row named 北京 matches the lookup
     * 北京市 because the lookup starts with the row name.
     */
    public String getCityCodeByName(String cityName) {
        String code = "";
        for (CityBean city : mCities) {
            if (city.getName().startsWith(cityName) || cityName.startsWith(city.getName())) {
                code = city.getCode();
                break;
            }
        }
        return code;
    }

    /**
     * The locate row is rebuilt from these fields on the next getView, so no view needs to be
     * updated directly.
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when the current list has no group for the letter.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 each get their own layout type, and every later position shares
        // type 3, the only type whose views are reused.
        return position >= 3 ? 3 : position;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        LogUtils.d("position=" + position + ",viewType=" + type);
        switch (type) {
            // 定位信息
            case 0:
                // The placeholder rows inflate a fresh view on every call and ignore convertView,
                // so their content is always rebuilt from the current fields.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_picker_locate_city, parent, false);
                TextView tvLocatedCity = (TextView) convertView.findViewById(R.id.tv_located_city);

                switch (locateState) {
                    case LocateState.LOCATING:
                        tvLocatedCity.setText("正在定位…");
                        break;
                    case LocateState.FAILED:
                        tvLocatedCity.setText("定位失败");
                        break;
                    case LocateState.SUCCESS:
                        tvLocatedCity.setText(locatedCity);
                        break;
                    default:
                        break;
                }

                // Only FAILED and SUCCESS react: FAILED asks the listener to retry locating,
                // SUCCESS picks the located city, and taps while LOCATING do nothing.
                tvLocatedCity.setOnClickListener(new View.OnClickListener() {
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

            // 最近搜索的城市
            case 1:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_picker_hot_city, parent, false);
                TextView nameLast = (TextView) convertView.findViewById(R.id.gridview_hot_name);
                nameLast.setText("最近搜索城市");

                WrapHeightGridView gridViewLast = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter, keyed by the city type, is created each time this row is
                // built.
                final HistoryCityGridAdapter historyCityGridAdapter = new HistoryCityGridAdapter(mContext, cityType);
                gridViewLast.setAdapter(historyCityGridAdapter);
                gridViewLast.setOnItemClickListener((new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(historyCityGridAdapter.getItem(position));
                        }
                    }
                }));

                View clearLast = convertView.findViewById(R.id.gridview_hot_clear);
                clearLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty grid only shows a toast; otherwise the record group is deleted
                        // and refreshData is called on the same grid adapter.
                        if (historyCityGridAdapter.getCount() == 0) {
                            ToastUtils.showToast("您还没有城市记录");
                        } else {
                            // 2: 酒店城市记录, 3: 机票城市记录
                            SearchRecordUtils.delete(cityType.equals(CityPickerActivity.CITY_HOTEL) ? 2 : 3);
                            historyCityGridAdapter.refreshData();
                        }
                    }
                });
                // The hot-city row reuses this layout and hides the button, so only this row shows
                // it.
                clearLast.setVisibility(View.VISIBLE);
                break;

            // 热门城市
            case 2:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_picker_hot_city, parent, false);
                TextView name = (TextView) convertView.findViewById(R.id.gridview_hot_name);
                name.setText("热门城市");

                View clear = convertView.findViewById(R.id.gridview_hot_clear);
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                clear.setVisibility(View.INVISIBLE);

                WrapHeightGridView gridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext, cityType);
                gridView.setAdapter(hotCityGridAdapter);
                gridView.setOnItemClickListener((new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                }));
                break;

            // 普通城市列表
            case 3:
                // Type 3 views are only ever handed back for type 3 positions, so a reused view's
                // tag is always a CityViewHolder.
                CityViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_picker_city_list, parent, false);
                    holder = new CityViewHolder();
                    holder.container = convertView.findViewById(R.id.tv_item_city_listview_container);
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }

                // Always true here, because type 3 starts at position 3; it also keeps position -
                // 1 a valid index.
                if (position >= 1) {
                    final String city = mCities.get(position).getName();
                    holder.name.setText(city);

                    String currentLetter = CityPickerUtils.getFirstLetter(mCities.get(position).getPinyin());
                    String previousLetter = position > 0 ?
                            CityPickerUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    String nextLetter = position < mCities.size() - 1 ?
                            CityPickerUtils.getFirstLetter(mCities.get(position + 1).getPinyin()) : "";

                    // The first row of a letter group shows the header and a top card, the last
                    // row a bottom card, and rows in between a middle card. Letters B, B, B give
                    // top, middle, bottom, and a one-row group gets only the top card. Every
                    // branch sets both visibility and background, because a reused view still
                    // holds the previous row's state.
                    if (!TextUtils.equals(currentLetter, previousLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentLetter);
                        holder.container.setBackgroundResource(R.drawable.xb_card_top);
                    } else {
                        if (!TextUtils.equals(currentLetter, nextLetter)) {
                            holder.letter.setVisibility(View.GONE);
                            holder.container.setBackgroundResource(R.drawable.xb_card_bottom);
                        } else {
                            holder.letter.setVisibility(View.GONE);
                            holder.container.setBackgroundResource(R.drawable.xb_card_middle);
                        }
                    }

                    // The listener is set again on every bind so a reused view reports the city of
                    // its current position.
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

            default:
                break;
        }

        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /**
     * Holds a row's views in its tag so reused rows skip findViewById.
     */
    private static class CityViewHolder {
        View container;
        TextView letter;
        TextView name;
    }

    /**
     * onCityClick receives a chosen name from the locate row, either grid or a city row;
     * onLocateClick asks for a new location attempt after a failure.
     */
    public interface OnCityClickListener {
        void onCityClick(String cityName);

        void onLocateClick();
    }
}
