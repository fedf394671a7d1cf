/*
 * Shows search-history keywords in a grid, directly over the list passed to its constructor with
 * no copy. refreshData clears that shared list, so the owner sees the clearing too. Each cell
 * reuses its view through a one-field holder.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.greendao.bean.TravelSearchHistoryBean;

import java.util.List;

/**
 * 历史城市Adapter
 */
public class HistoryCityGridAdapter extends BaseAdapter {

    /**
     * The caller's list by reference; a null list reads as zero items.
     */
    private List<TravelSearchHistoryBean> mCities;

    public HistoryCityGridAdapter(List<TravelSearchHistoryBean> list) {
        mCities = list;
    }

    /**
     * Empties the shared list itself, so another adapter holding the same list also sees no
     * history.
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
        // A position must be below getCount, or List.get throws.
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryCityViewHolder viewHolder;
        // A cell's view is inflated once and cached with its holder in the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attractionstickets_city_picker_item_hot, parent, false);

            viewHolder = new HistoryCityViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryCityViewHolder) convertView.getTag();
        }
        // Each cell shows the record's keyword, the same value CityListAdapter passes to
        // onCityClick.
        viewHolder.name.setText(mCities.get(position).getKeyword());
        return convertView;
    }


    private static class HistoryCityViewHolder {
        TextView name;
    }
}
