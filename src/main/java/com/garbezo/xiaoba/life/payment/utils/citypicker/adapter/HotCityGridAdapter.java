/*
 * Supplies a fixed list of eight hot city names for the picker's hot-city grid, in the order they
 * are added, and binds each one to the hot-city cell layout. getItem returns the name itself,
 * which CityListAdapter passes straight to its click listener.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {

    /**
     * Filled only by the constructor; nothing in this class adds, removes or reorders entries
     * afterwards.
     */
    private List<String> mCities = new ArrayList<>();

    public HotCityGridAdapter() {
        mCities.add("成都市");
        mCities.add("惠州市");
        mCities.add("太原市");
        mCities.add("吕梁市");
        mCities.add("杭州市");
        mCities.add("运城市");
        mCities.add("沈阳市");
        mCities.add("安阳市");
    }
    
    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    /**
     * Position must be between 0 and 7; any other value throws, as with any List index.
     */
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
        HotCityViewHolder holder;
        if (convertView == null) {
            // Cells are inflated once and then reused through the holder stored in the view's tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_city_picker_item_hot, parent, false);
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
