/*
 * Feeds a grid with the names from one type of saved search records, read through
 * SearchRecordUtils. The type is chosen from the picker's city type, and at most MAX_COUNT records
 * are read. Names are de-duplicated in load order, and each cell shows one name in the hot-city
 * item layout.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近搜索的城市：the saved city records of the picker's type (2 hotel cities, 3 ticket cities).
 */
public class HistoryCityGridAdapter extends BaseAdapter {
    /**
     * This is the limit passed to loadAll; once duplicates are removed, fewer cells may remain.
     */
    private static final int MAX_COUNT = 9;

    private final Context mContext;
    private final int recordType;
    private final List<String> mCities = new ArrayList<>();

    public HistoryCityGridAdapter(Context context, String cityType) {
        mContext = context;
        // Any city type other than CITY_HOTEL maps to 3.
        recordType = CityPickerActivity.CITY_HOTEL.equals(cityType) ? 2 : 3;
        loadData();
    }

    /**
     * Reads the records again, e.g. after they were cleared.
     */
    public void refreshData() {
        loadData();
        notifyDataSetChanged();
    }

    private void loadData() {
        mCities.clear();
        List<SearchRecord> records = SearchRecordUtils.loadAll(recordType, MAX_COUNT);
        if (records != null) {
            for (SearchRecord record : records) {
                // Records with a null name are skipped. contains keeps only the first occurrence
                // of each name, so the order in which loadAll returns records sets the grid order.
                if (record.getName() != null && !mCities.contains(record.getName())) {
                    mCities.add(record.getName());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_picker_hot_city, parent, false);
            name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            // The tag holds the TextView, so recycled cells skip findViewById.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        name.setText(mCities.get(position));
        return convertView;
    }
}
