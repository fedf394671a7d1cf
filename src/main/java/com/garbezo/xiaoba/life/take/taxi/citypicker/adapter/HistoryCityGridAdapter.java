/*
 * Adapts a list of search-history beans to a grid, showing each entry's keyword in a recycled
 * cell. The list is held by reference and not copied, so when refreshData clears it the caller's
 * list is emptied too and the grid rebinds to show nothing.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;
import com.garbezo.xiaoba.life.take.taxi.R;

import java.util.List;

/**
 * 常用城市（搜索记录）
 */

public class HistoryCityGridAdapter extends BaseAdapter {
    private List<TravelSearchHistoryBean> mCities;

    public HistoryCityGridAdapter(List<TravelSearchHistoryBean> cities) {
        this.mCities = cities;
    }

    /**
     * Needs a non-null list, since clear() on null throws.
     */
    public void refreshData() {
        mCities.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        int count = mCities == null ? 0 : mCities.size();
        return count;
    }

    @Override
    public TravelSearchHistoryBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryCityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.taketaxi_city_picker_item_hot, parent, false);
            holder = new HistoryCityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HistoryCityViewHolder) convertView.getTag();
        }
        // Reads mCities directly; with a null list getCount returns 0, so no cell is requested.
        holder.name.setText(mCities.get(position).getKeyword());
        return convertView;
    }

    private static class HistoryCityViewHolder {
        TextView name;
    }
}
