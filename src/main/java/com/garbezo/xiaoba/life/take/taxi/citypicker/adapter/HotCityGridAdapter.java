/*
 * Feeds a grid with a fixed list of six hot city names built in the constructor, each shown in a
 * recycled cell through HotCityViewHolder. The list is private and has no mutator, so getCount
 * always returns 6 and getItem returns the name that the click handler passes on.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.take.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门城市
 */

public class HotCityGridAdapter extends BaseAdapter {
    private List<String> mCities;

    /**
     * The order of the add calls is the display order: position 0 is the first name added.
     */
    public HotCityGridAdapter() {
        mCities = new ArrayList<>();
        mCities.add("杭州");
        mCities.add("成都");
        mCities.add("上海");
        mCities.add("深圳");
        mCities.add("广州");
        mCities.add("北京");

    }

    @Override
    public int getCount() {
        int count = mCities == null ? 0 : mCities.size();
        return count;
    }

    @Override
    public String getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is kept as the cell's tag so that reused cells skip findViewById.
        HotCityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.taketaxi_city_picker_item_hot, parent, false);
            holder = new HotCityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        holder.name.setText(mCities.get(position));
        return convertView;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}
