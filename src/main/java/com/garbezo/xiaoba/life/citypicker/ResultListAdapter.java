/*
 * Keeps its own copy of the city list passed to the constructor or to changeData, and shows each
 * CityBean's name in a plain TextView built in code. getItem returns the whole CityBean rather
 * than just the name.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of the city picker: one row per city name.
 */
public class ResultListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CityBean> mCities = new ArrayList<>();

    public ResultListAdapter(Context context, List<CityBean> cities) {
        mContext = context;
        // The cities are copied into this adapter's own list, and null gives an empty list. Later
        // changes to the caller's list show only after changeData.
        if (cities != null) {
            mCities.addAll(cities);
        }
    }

    public void changeData(List<CityBean> cities) {
        mCities.clear();
        if (cities != null) {
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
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
        // The ids are positions, so they change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        // Any TextView convertView is reused as it is; only new views get the padding, text size,
        // colour and layout params.
        if (convertView instanceof TextView) {
            name = (TextView) convertView;
        } else {
            name = new TextView(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            // 15 dp of padding, which is 30 px at density 2.0.
            int padding = (int) (15 * density);
            name.setPadding(padding, padding, padding, padding);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(0xFF333333);
            name.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        name.setText(mCities.get(position).getName());
        return name;
    }
}
