/*
 * Feeds a ListView of stations through three row types chosen by position alone. Row 0 shows the
 * location state set by updateLocateState, row 1 a grid of search history records, and rows 2
 * onward station names from mCities. initData puts two placeholder CityBean entries at the front
 * of the station list, so list positions and adapter positions match. It also indexes the first
 * row of each pinyin letter for getLetterPosition. Taps on a station, the located city or a
 * history record all reach OnCityClickListener.onCityClick as a name. The relocate button reaches
 * onLocateClick once fine location permission is held.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.adapter;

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
import com.garbezo.xiaoba.life.toolkit.TravelSearchRecordDbUtil;
import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.CityPickerUtils;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.LocateState;
import com.garbezo.xiaoba.life.widget.WrapHeightGridView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Station list of the train city picker. Position 0 is the located city, position 1 the recent
 * picks (hidden while there are none), and every later position a station row with its letter
 * heading at the start of each letter.
 */
public class CityListAdapter extends BaseAdapter {

    /**
     * One type per header row plus one for all station rows, so ListView only recycles a station
     * row into another station row.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    private List<CityBean> mCities;
    private final List<TravelSearchHistoryBean> historyBeans;
    /**
     * Maps a pinyin first letter to the position of the first row with that letter; every initData
     * builds it anew.
     */
    private HashMap<String, Integer> letterIndexes;

    /**
     * 定位状态：LocateState 的定位中、定位失败、定位成功
     */
    private int locateState = LocateState.LOCATING;
    /**
     * Name shown and reported by the located-city row; null until updateLocateState supplies one.
     */
    private String locatedCity;

    private OnCityClickListener onCityClickListener;

    public CityListAdapter(List<TravelSearchHistoryBean> historyBeanList) {
        this(new ArrayList<CityBean>(), historyBeanList);
    }

    public CityListAdapter(List<CityBean> cities, List<TravelSearchHistoryBean> historyBeanList) {
        // The history list is kept as given, so the clear button empties the caller's list as
        // well.
        historyBeans = historyBeanList == null ? new ArrayList<TravelSearchHistoryBean>() : historyBeanList;
        initData(cities);
    }

    /**
     * The two header entries are inserted at the front of the given list itself.
     */
    private void initData(List<CityBean> cities) {
        // A null list becomes an empty one, which leaves just the two header rows and a count of
        // 2.
        mCities = cities == null ? new ArrayList<CityBean>() : cities;
        mCities.add(0, new CityBean("定位", "0"));
        mCities.add(1, new CityBean("最近", "1"));
        letterIndexes = new HashMap<>();
        // The first row of each letter; the list is sorted by pinyin.
        for (int i = 0; i < mCities.size(); i++) {
            String letter = CityPickerUtils.getFirstLetter(mCities.get(i).getCityPinYin());
            // Row 0 compares with an empty string, so its letter is always recorded. After that a
            // letter is recorded only where it differs from the row above: rows 2, 3 and 4 with
            // letters A, A, B record A at 2 and B at 4.
            String preLetter = i >= 1 ? CityPickerUtils.getFirstLetter(mCities.get(i - 1).getCityPinYin()) : "";
            if (!TextUtils.equals(letter, preLetter)) {
                letterIndexes.put(letter, i);
            }
        }
    }

    public List<CityBean> getCities() {
        return mCities;
    }

    public void setCities(List<CityBean> cities) {
        // Rebuilds the letter index before redrawing, so getLetterPosition matches the new rows.
        initData(cities);
        notifyDataSetChanged();
    }

    public void updateLocateState(int state, String cityName) {
        // Only row 0 reads these, but the whole list is redrawn.
        this.locateState = state;
        this.locatedCity = cityName;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no row starts with the letter.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0, 1 gives type 1, and anything from 2 up gives type 2; position
        // 5, for example, is a station row.
        return position >= VIEW_TYPE_COUNT - 1 ? VIEW_TYPE_COUNT - 1 : position;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public CityBean getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        switch (getItemViewType(position)) {
            case 0:
                // The header rows are inflated afresh on every call and convertView is ignored, so
                // they always show the current state and listeners.
                convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_locate, parent, false);
                bindLocate(convertView, context);
                break;
            case 1:
                if (historyBeans.isEmpty()) {
                    // An empty View with no content stands in for the history row while there is
                    // no history.
                    convertView = new View(context);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_hot, parent, false);
                    bindHistory(convertView);
                }
                break;
            default:
                CityViewHolder holder;
                // ListView recycles by view type, so convertView here comes from another station
                // row and its tag is a CityViewHolder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.common_city_picker_layout_list, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                // Captured as final for the click listener below.
                final String city = mCities.get(position).getCityName();
                holder.name.setText(city);
                String letter = CityPickerUtils.getFirstLetter(mCities.get(position).getCityPinYin());
                // This branch runs only from position 2, so position - 1 is at least 1; row 2
                // compares with the 最近 placeholder.
                String preLetter = CityPickerUtils.getFirstLetter(mCities.get(position - 1).getCityPinYin());
                // The letter heading shows only on the first row of each letter.
                if (TextUtils.equals(letter, preLetter)) {
                    holder.letter.setVisibility(View.GONE);
                } else {
                    holder.letter.setVisibility(View.VISIBLE);
                    holder.letter.setText(letter);
                }
                // Set again on every bind, so a recycled row reports its current city rather than
                // the one it held before.
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(city);
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    private void bindLocate(View view, final Context context) {
        TextView locatingCityTv = (TextView) view.findViewById(R.id.tv_locating_city);
        TextView locatedCityTv = (TextView) view.findViewById(R.id.tv_located_city);
        TextView relocationTv = (TextView) view.findViewById(R.id.tv_relocation);
        // An unknown state leaves the three views as the layout inflates them.
        switch (locateState) {
            case LocateState.LOCATING:
                locatingCityTv.setVisibility(View.VISIBLE);
                locatedCityTv.setVisibility(View.GONE);
                relocationTv.setVisibility(View.GONE);
                locatingCityTv.setText("定位中…");
                break;
            case LocateState.FAILED:
                locatingCityTv.setVisibility(View.VISIBLE);
                locatedCityTv.setVisibility(View.GONE);
                relocationTv.setVisibility(View.VISIBLE);
                locatingCityTv.setText("定位失败");
                break;
            case LocateState.SUCCESS:
                locatingCityTv.setVisibility(View.GONE);
                locatedCityTv.setVisibility(View.VISIBLE);
                relocationTv.setVisibility(View.GONE);
                locatedCityTv.setText(locatedCity);
                break;
            default:
                break;
        }
        // This view is visible only in the SUCCESS state, so a tap reports the name supplied with
        // that state.
        locatedCityTv.setOnClickListener(new View.OnClickListener() {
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
                // Without a listener nothing happens, not even the permission prompt.
                if (onCityClickListener == null) {
                    return;
                }
                // Without the location permission, explain it and ask for it; a later tap locates.
                if (AndPermission.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    onCityClickListener.onLocateClick();
                    return;
                }
                List<PermissionBusinessBean> permissions = new ArrayList<>();
                permissions.add(new PermissionBusinessBean(10002,
                        "“示例应用”需要您允许开启定位权限，用于展示附近车辆、门店及提供地址导航"));
                // The context must be a BaseActivity for the permission explanation dialog.
                new CommonPermissionTipsDialog((BaseActivity) context, permissions)
                        .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming the dialog starts the runtime request for fine
                                // location.
                                AndPermission.with(context)
                                        .runtime()
                                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                        .start();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            }
        });
    }

    /**
     * Reuses the hot-city layout, retitled for search history, with a clear button that removes
     * every record.
     */
    private void bindHistory(View view) {
        ((TextView) view.findViewById(R.id.gridview_hot_name)).setText("历史搜索");
        WrapHeightGridView historyGrid = (WrapHeightGridView) view.findViewById(R.id.gridview_hot_city);
        // The grid adapter reads historyBeans directly, so clearing that list empties the grid on
        // the next redraw.
        final HistoryGridAdapter historyGridAdapter = new HistoryGridAdapter();
        historyGrid.setAdapter(historyGridAdapter);
        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCityClickListener != null) {
                    // Reports the record's keyword as the picked name.
                    onCityClickListener.onCityClick(historyBeans.get(position).getKeyword());
                }
            }
        });
        View clearView = view.findViewById(R.id.gridview_hot_clear);
        clearView.setVisibility(View.VISIBLE);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to delete when the list is already empty.
                if (historyBeans.isEmpty()) {
                    return;
                }
                // Every record of this user's picker shares the first record's search type.
                TravelSearchRecordDbUtil.getInstance().deleteRecordByType(historyBeans.get(0).getSearchtype());
                // The records are deleted from the database first. The in-memory list is then
                // cleared and the list redrawn, which turns row 1 into the empty placeholder View.
                historyBeans.clear();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Grid of the recent picks' names.
     */
    private class HistoryGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return historyBeans.size();
        }

        @Override
        public TravelSearchHistoryBean getItem(int position) {
            return historyBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when nothing can be reused, but sets the text every time.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_city_picker_item_hot, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_hot_city_name)).setText(historyBeans.get(position).getKeyword());
            return convertView;
        }
    }

    /**
     * Kept in a station row's tag, so a reused row skips findViewById.
     */
    private static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    public interface OnCityClickListener {
        /**
         * Receives the name of a station, the located city or a history keyword.
         */
        void onCityClick(String name);

        /**
         * 点击定位刷新
         */
        void onLocateClick();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }
}
