/*
 * Shows the keyword of each search-history entry as a grid cell, using the hot-city cell layout.
 * The adapter keeps a reference to the caller's list, so a change made by either side shows up in
 * the other once the grid redraws.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;

import java.util.List;

/**
 * Description: 搜索记录的适配器
 */
 public class HistoryCityGridAdapter extends BaseAdapter {

    private List<TravelSearchHistoryBean> mCities;

    /**
     * The given list is stored as is, not copied. A null list shows as empty.
     */
    public HistoryCityGridAdapter(List<TravelSearchHistoryBean> historyBeanList){
        mCities = historyBeanList;
    }

    /**
     * This empties the caller's list as well, because both share it. It needs a non-null list, or
     * it throws.
     */
    public void refreshData() {
        mCities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_city_picker_item_hot, parent, false);
            holder = new HistoryCityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HistoryCityViewHolder) convertView.getTag();
        }
        // The keyword of the entry is the cell text; nothing else from the entry is shown.
        holder.name.setText(mCities.get(position).getKeyword());
        return convertView;
    }

    private static class HistoryCityViewHolder {
        TextView name;
    }
}
