/*
 * Backs the city picker's ListView with four kinds of rows. Positions 0 to 2 are fixed sections:
 * the location row, the search-history grid and the hot-city grid. Every later position is an
 * alphabetical city row. initData puts three placeholder entries in front of the cities so that
 * ListView positions index straight into mCities. It also builds a first-letter-to-position table
 * that getLetterPosition uses to jump the list. Clicks from every section go to one
 * OnCityClickListener: most pass a city name or keyword to onCityClick, and the relocate button
 * calls onLocateClick.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.adapter;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.CityPickerUtils;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.TravelSearchRecordDbUtil;
import com.garbezo.xiaoba.life.widget.WrapHeightGridView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Must match the number of values getItemViewType returns (0 to 3), because ListView keeps a
     * separate pool of recycled views for each type.
     */
    private static final int VIEW_TYPE_COUNT = 4;

    /**
     * The list given to initData, with the three section placeholders at positions 0 to 2 and the
     * cities after them.
     */
    private List<CityBean> mCities;
    /**
     * Shared by reference with the HistoryCityGridAdapter built for row 1, so clearing history
     * there empties this list too.
     */
    private List<TravelSearchHistoryBean> historyBeans;

    /**
     * 定位状态
     * 定位中 --- 111
     * 定位失败 --- 666
     * 定位成功 --- 888
     */
    private int locateState = LocateState.LOCATING;
    /**
     * Shown in the location row on success and passed as-is to onCityClick when that row is
     * tapped.
     */
    private String locatedCity;

    /**
     * Maps a pinyin first letter to the position of the first row with that letter.
     */
    private HashMap<String, Integer> letterIndexes;

    public CityListAdapter(List<TravelSearchHistoryBean> historyBeanList) {
        this(new ArrayList<CityBean>(), historyBeanList);
    }

    public CityListAdapter(List<CityBean> cities, List<TravelSearchHistoryBean> historyBeanList) {
        historyBeans = historyBeanList;
        initData(cities);
    }

    /**
     * The reference is stored before the null check, so a null argument leaves mCities null and
     * getCount at 0. Otherwise the placeholders are inserted into the caller's own list, which
     * grows by three on each call.
     */
    private void initData(List<CityBean> cities) {
        mCities = cities;
        if (cities == null) {
            cities = new ArrayList<>();
        }
        // The three inserts leave the order [定位, 热门, 常用, cities...], because 热门 is inserted at 1
        // after 常用 and pushes it to 2.
        cities.add(0, new CityBean("定位", "0"));
        cities.add(1, new CityBean("常用", "1"));
        cities.add(1, new CityBean("热门", "2"));
        // 初始化索引表
        int size = cities.size();
        letterIndexes = new HashMap<>();
        // A position is recorded only when its letter differs from the previous row's, so each run
        // of equal letters maps to its first row. If 3 and 4 start with A and 5 with B, A maps to
        // 3 and B to 5. A letter that appears again in a later run has its entry overwritten by
        // that later run's start.
        for (int i = 0; i < size; i++) {
            String pinyin = cities.get(i).getCityPinYin();
            String letter = CityPickerUtils.getFirstLetter(pinyin);
            String preLetter = i >= 1 ? CityPickerUtils.getFirstLetter(cities.get(i - 1).getCityPinYin()) : "";
            // 只保留每个字母的开头
            if (!TextUtils.equals(letter, preLetter)) {
                letterIndexes.put(letter, i);
            }
        }
    }

    public List<CityBean> getCities() {
        return mCities;
    }

    /**
     * Rebuilds the placeholders and the letter table from the new list before asking the ListView
     * to redraw.
     */
    public void setCities(List<CityBean> cities) {
        initData(cities);
        notifyDataSetChanged();
    }

    /**
     * Returns the code of the first entry, in list order, whose name and the argument share a
     * prefix in either direction. For example, "北京市" matches an entry named "北京", and so does "北京"
     * itself. The placeholder entries are scanned too. Returns "" when nothing matches.
     */
    public String getCityCodeByName(String cityName) {
        String cityCode = "";
        for (CityBean city : mCities) {
            if (city.getCityName().startsWith(cityName) || cityName.startsWith(city.getCityName())) {
                cityCode = city.getCityCode();
                break;
            }
        }
        return cityCode;
    }

    /**
     * Only row 0 depends on these two fields; the full refresh is what makes it redraw.
     */
    public void updateLocateState(int state, String cityName) {
        this.locateState = state;
        this.locatedCity = cityName;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 for a letter with no entries, so callers can tell "no such section" apart from a
     * real position.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Position 0 gives type 0 (location), 1 gives history, 2 gives hot cities, and any position
     * from 3 up gives 3; for example, position 7 gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        // 3(id = 3)以后的type都是3,包括3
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

    /**
     * Rows 0 to 2 are inflated fresh on every call and ignore convertView, so each starts from its
     * layout defaults. Only type 3 reuses views through a CityViewHolder.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        final Context context = parent.getContext();
        switch (viewType) {
            case 0:
                // 定位区
                convertView = LayoutInflater.from(context).inflate(R.layout.attractionstickets_city_picker_layout_locate, parent, false);
                TextView locatingCityTv = (TextView) convertView.findViewById(R.id.tv_locating_city);
                TextView currentCityTv = (TextView) convertView.findViewById(R.id.tv_located_city);
                TextView relocationTv = (TextView) convertView.findViewById(R.id.tv_relocation);
                switch (locateState) {
                    case LocateState.LOCATING:
                        // 定位中
                        locatingCityTv.setVisibility(View.VISIBLE);
                        currentCityTv.setVisibility(View.GONE);
                        relocationTv.setVisibility(View.GONE);

                        locatingCityTv.setText("定位中…");
                        break;
                    case LocateState.FAILED:
                        // 定位失败
                        currentCityTv.setVisibility(View.GONE);
                        relocationTv.setVisibility(View.VISIBLE);
                        break;
                    case LocateState.SUCCESS:
                        // 定位成功
                        locatingCityTv.setVisibility(View.GONE);
                        currentCityTv.setVisibility(View.VISIBLE);
                        relocationTv.setVisibility(View.GONE);
                        currentCityTv.setText(locatedCity);

                        break;
                    default:
                        break;
                }
                // locatedCity and the listener are read when the tap happens, not when the row is
                // bound.
                currentCityTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(locatedCity);
                        }
                    }
                });
                relocationTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            // Without the fine-location permission, relocation first shows an
                            // explanation dialog instead of calling onLocateClick.
                            boolean b = AndPermission.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION);
                            if (!b) {
                                List<PermissionBusinessBean> permissionBusinessBeanList = new ArrayList<>();
                                permissionBusinessBeanList.add(new PermissionBusinessBean(10002,
                                        "“示例应用”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));
                                // The cast requires the list's context to be a BaseActivity; any
                                // other context throws ClassCastException here.
                                new CommonPermissionTipsDialog((BaseActivity) context, permissionBusinessBeanList)
                                        .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Granting the permission here does not call
                                                // onLocateClick, so relocation only starts on a
                                                // later tap of the button.
                                                AndPermission.with(context)
                                                        .runtime()
                                                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                                        .start();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).show();
                            } else {
                                onCityClickListener.onLocateClick();
                            }
                        }

                    }
                });
                break;
            case 1:
                // historyBeans must be non-null here. When it is empty, a placeholder layout takes
                // the history section's place.
                if (historyBeans.size() > 0) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.attractionstickets_city_picker_layout_hot, parent, false);
                    TextView hotGridName = (TextView) convertView.findViewById(R.id.gridview_hot_name);
                    hotGridName.setText("历史搜索");
                    WrapHeightGridView hotCitiesGv = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                    final HistoryCityGridAdapter historyCityGridAdapter = new HistoryCityGridAdapter(historyBeans);
                    hotCitiesGv.setAdapter(historyCityGridAdapter);
                    hotCitiesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (onCityClickListener != null) {
                                // The history grid sends the stored search keyword, not a city
                                // code, to onCityClick.
                                onCityClickListener.onCityClick(historyCityGridAdapter.getItem(position).getKeyword());
                            }
                        }
                    });
                    final View clearView = convertView.findViewById(R.id.gridview_hot_clear);
                    clearView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (historyCityGridAdapter.getCount() == 0) {
                                ToastUtils.showToast("您还没有城市记录");
                                return;
                            }
                            // Deletes the stored records whose search type matches the first item
                            // shown.
                            TravelSearchRecordDbUtil.getInstance().deleteRecordByType(historyCityGridAdapter.getItem(0).getSearchtype());
                            // refreshData clears the list shared with historyBeans. The outer
                            // refresh then redraws row 1, which now takes the empty-layout branch.
                            historyCityGridAdapter.refreshData();
                            clearView.setVisibility(View.GONE);
                            CityListAdapter.this.notifyDataSetChanged();
                        }
                    });
                    clearView.setVisibility(historyBeans != null && historyBeans.size() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.attractionstickets_city_picker_layout_empty, parent, false);
                }
                break;
            case 2:
                // 热门区
                convertView = LayoutInflater.from(context).inflate(R.layout.attractionstickets_city_picker_layout_hot, parent, false);
                TextView hotGridName = (TextView) convertView.findViewById(R.id.gridview_hot_name);
                hotGridName.setText("热门城市");
                // INVISIBLE rather than GONE keeps the clear button's space, so this header lines
                // up with the history header, which uses the same layout.
                convertView.findViewById(R.id.gridview_hot_clear).setVisibility(View.INVISIBLE);
                WrapHeightGridView hotCitiesGv = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter();
                hotCitiesGv.setAdapter(hotCityGridAdapter);
                hotCitiesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 3:
                // 城市列表
                CityViewHolder viewHolder;
                // Only city rows reuse views; the holder avoids repeated findViewById calls on
                // recycled rows.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.attractionstickets_city_picker_layout_list, parent, false);

                    viewHolder = new CityViewHolder();
                    viewHolder.container = convertView.findViewById(R.id.tv_item_city_listview_container);
                    viewHolder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CityViewHolder) convertView.getTag();
                }
                if (position < 1) {
                    break;
                }
                final String city = mCities.get(position).getCityName();
                viewHolder.name.setText(city);

                // 显示字母索引
                String letter = CityPickerUtils.getFirstLetter(mCities.get(position).getCityPinYin());
                String preLetter = position > 0 ? CityPickerUtils.getFirstLetter(mCities.get(position - 1).getCityPinYin()) : "";
                String nextLetter = position < mCities.size() - 1 ? CityPickerUtils.getFirstLetter(mCities.get(position + 1).getCityPinYin()) : "";
                if (!TextUtils.equals(letter, preLetter)) {
                    viewHolder.letter.setVisibility(View.VISIBLE);
                    viewHolder.letter.setText(letter);
                    viewHolder.letter.setTextColor(Color.parseColor("#999999"));
                } else {
                    if (!TextUtils.equals(letter, nextLetter)) {
                        viewHolder.letter.setVisibility(View.GONE);
                    } else {
                        viewHolder.letter.setVisibility(View.GONE);
                    }
                }

                // 设置点击回调
                viewHolder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(city);
                        }
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * ViewHodler
     */
    private static class CityViewHolder {
        View container;
        TextView letter;
        TextView name;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        // 点击定位刷新
        void onLocateClick();
    }

    /**
     * Click handlers read this field when clicked, so a listener set after rows were bound still
     * gets the events.
     */
    private OnCityClickListener onCityClickListener;

    /**
     * 对外公开城市点击事件
     */
    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }
}
