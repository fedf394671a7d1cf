/*
 * Backs a city picker list in which position 0 is a location header, position 1 is a grid of hot
 * cities, and later positions are city rows with letter headings. initData inserts the two header
 * entries into the city list and builds letterIndexes, which maps each first letter to the
 * position where its run starts, so getLetterPosition can jump a side index to that letter.
 * getView picks the layout by position. The location header follows the locateState and
 * locatedCity values set by updateLocateState. Taps on the located city, hot cities or city rows
 * go to the OnCityClickListener as a city name, and the relocate button also goes through a
 * location-permission prompt.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.adapter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.CityPickerUtils;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.widget.WrapHeightGridView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表适配器，支持定位布局
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Three layouts, as returned by getItemViewType: 0 is the locate header, 1 is the hot grid,
     * and 2 is every city row.
     */
    private static final int VIEW_TYPE_COUNT = 3;
    /**
     * Maps a first letter to the first position of a run of that letter. A letter that comes back
     * after a different one is overwritten by the later run.
     */
    private HashMap<String, Integer> letterIndexes;
    
    private List<CityBean> mCities;
    private String locatedCity;
    /**
     * Locate states match the LocateState codes in the switch in getView. Any other
     * value leaves the header as it was inflated.
     */
    private int locateState = LocateState.LOCATING;
    private OnCityClickListener onCityClickListener;

    /**
     * Kept as given from the constructor; nothing in this class reads it after that.
     */
    private List<TravelSearchHistoryBean> historyBeans;

    public CityListAdapter(List<TravelSearchHistoryBean> historyBeanList) {
        this(new ArrayList<>(), historyBeanList);
    }

    public CityListAdapter(List<CityBean> data ,List<TravelSearchHistoryBean> historyBeanList) {
        historyBeans = historyBeanList;
        initData(data);
    }

    /**
     * The two header entries are inserted into the given list itself, so the caller's list grows
     * by two, and passing the same list again adds them a second time. A null list is replaced
     * with a new empty one first.
     */
    private void initData(List<CityBean> data) {
        mCities = data;
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        int index = 0;
        mCities.add(index, new CityBean("定位", "0"));
        mCities.add(++index, new CityBean("热门", "2"));

        String targetLetter;
        String lastLetter;
        int size = mCities.size();
        letterIndexes = new HashMap<>();
        // For each position, its letter is compared with the previous position's; position 0 is
        // compared with "". With cities A-city and A-town at 2 and 3 and B-city at 4, the map gets
        // A→2 and B→4, plus keys for the two header entries at 0 and 1 if their letters differ.
        for (int i = 0; i < size; i++) {
            targetLetter = CityPickerUtils.getFirstLetter(mCities.get(i).getCityPinYin());
            lastLetter = i >= index ? CityPickerUtils.getFirstLetter(mCities.get(i - 1).getCityPinYin()) : "";
            if (!TextUtils.equals(targetLetter, lastLetter)) {
                letterIndexes.put(targetLetter, i);
            }
        }
    }

    public List<CityBean> getCities() {
        return mCities;
    }

    /**
     * Rebuilds the headers and the letter map, then redraws. Callers should pass the raw cities
     * without the two header entries.
     */
    public void setCities(List<CityBean> data) {
        initData(data);
        notifyDataSetChanged();
    }

    /**
     * The first entry whose name is a prefix of cityName, or has cityName as its prefix, wins. For
     * example, "成都" matches "成都市". The header entries are checked too, and "" is returned when
     * nothing matches. A null cityName throws.
     */
    public String getCityCodeByName(String cityName){
        String code = "";
        for(CityBean cityBean:mCities){
            if(cityBean.getCityName().startsWith(cityName) || cityName.startsWith(cityBean.getCityName())){
                code = cityBean.getCityCode();
                break;
            }
        }
        return code;
    }


    /**
     * Changing the state redraws the list so that position 0 is rebuilt with the new state and
     * city name.
     */
    public void updateLocateState(int state, String cityName) {
        this.locateState = state;
        this.locatedCity = cityName;
        notifyDataSetChanged();
    }
    
    /**
     * Returns -1 for a letter with no entry; a caller can use that to skip scrolling.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        if (integer == null) {
            return -1;
        }
        return integer;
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
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to themselves; every position from 2 on maps to 2.
        return position >= VIEW_TYPE_COUNT - 1 ? VIEW_TYPE_COUNT - 1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        final Context context = parent.getContext();
        switch (viewType) {
            case 0:
                // The locate header ignores convertView and is inflated again on every call. Its
                // text and listeners therefore always match the current locateState and
                // locatedCity.
                convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_locate, parent, false);
                final TextView locatingCityTextView = (TextView) convertView.findViewById(R.id.tv_locating_city);
                final TextView locateCityTextView = (TextView) convertView.findViewById(R.id.tv_located_city);
                final TextView relocationTextView = (TextView) convertView.findViewById(R.id.tv_relocation);
                switch (locateState) {
                    case LocateState.LOCATING: // 定位中
                        locatingCityTextView.setVisibility(View.VISIBLE);
                        locateCityTextView.setVisibility(View.GONE);
                        relocationTextView.setVisibility(View.VISIBLE);
                        locatingCityTextView.setText("定位中…");
                        break;
                    case LocateState.SUCCESS: // 定位成功
                        locatingCityTextView.setVisibility(View.GONE);
                        locateCityTextView.setVisibility(View.VISIBLE);
                        relocationTextView.setVisibility(View.VISIBLE);
                        locateCityTextView.setText(locatedCity);
                        break;
                    case LocateState.FAILED: // 定位失败
                        locatingCityTextView.setVisibility(View.VISIBLE);
                        locateCityTextView.setVisibility(View.GONE);
                        relocationTextView.setVisibility(View.VISIBLE);
                        locatingCityTextView.setText("定位失败，请重新定位");
                        break;
                }
                // Passes the located city name, which may still be null if no successful location
                // has been reported.
                locateCityTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(locatedCity);
                        }
                    }
                });
                relocationTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission prompt runs only when a listener is set. It is shown
                        // after onLocateClick, and only if fine location is not yet granted.
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();

                            if (!AndPermission.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                List<PermissionBusinessBean> data = new ArrayList<>();
                                data.add(new PermissionBusinessBean(10002,
                                        "“示例应用”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));

                                // The list's context must be a BaseActivity for this dialog to be
                                // built.
                                CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog((BaseActivity) context, data);
                                dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming asks the system for the runtime fine-location
                                        // permission. Cancelling does nothing.
                                        AndPermission.with(context).runtime()
                                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                                .start();

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                            }
                        }
                    }
                });
                break;
            case 1:
                HotCityGridAdapter hotCityGridAdapter;
                WrapHeightGridView hotCityGridView;
                // Like the locate header, this is inflated every time, with a new
                // HotCityGridAdapter, and the clear button is hidden.
                convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_hot, parent, false);
                ((TextView)convertView.findViewById(R.id.gridview_hot_name)).setText("热门城市");
                convertView.findViewById(R.id.gridview_hot_clear).setVisibility(View.INVISIBLE);
                hotCityGridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                hotCityGridAdapter = new HotCityGridAdapter();
                hotCityGridView.setAdapter(hotCityGridAdapter);
                hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            // The tapped grid position is turned into the city name through the
                            // hot adapter's fixed list.
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                break;
            case VIEW_TYPE_COUNT - 1:
                CityViewHolder holder;
                // Only city rows reuse convertView. getViewTypeCount keeps a header view from
                // being handed back here.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_list, parent, false);
                    holder = new CityViewHolder();
                    holder.container = convertView.findViewById(R.id.tv_item_city_listview_container);
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                // This branch is always reached with a position of 2 or more. Because of that,
                // position - 1 and the first-row heading always read a real entry.
                if (position >= 1) {
                    final String city = mCities.get(position).getCityName();
                    holder.name.setText(city);
                    String targetItemName = CityPickerUtils.getFirstLetter(mCities.get(position).getCityPinYin());
                    String nextItemName = "";
                    String lastItemName = "";
                    if (position > 0) {
                        lastItemName = CityPickerUtils.getFirstLetter(mCities.get(position - 1).getCityPinYin());
                    }
                    if (position < mCities.size() - 1) {
                        nextItemName = CityPickerUtils.getFirstLetter(mCities.get(position + 1).getCityPinYin());
                    }
                    // The heading shows only where the letter changes from the row above. Both
                    // other branches hide it, because recycled rows may still have it visible.
                    if (!TextUtils.equals(targetItemName, lastItemName)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(targetItemName);
                    } else if (!TextUtils.equals(targetItemName, nextItemName)) {
                        holder.letter.setVisibility(View.GONE);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // The click listener is set again on every bind, so a recycled row reports its
                    // current city rather than an older one.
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

        return convertView;
    }
    
    private static class CityViewHolder {
        View container;
        TextView letter;
        TextView name;
    }
    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
        
    }
    
    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }
}
