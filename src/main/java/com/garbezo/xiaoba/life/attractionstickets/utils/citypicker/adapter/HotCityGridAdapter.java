/*
 * Fills a grid with a fixed list of thirteen labels: "全部" followed by twelve city names. It shares
 * the hot-city cell layout with the history grid. getItem returns the label string itself, which
 * CityListAdapter passes to onCityClick as the chosen name.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.attractionstickets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门城市Adapter
 */
public class HotCityGridAdapter extends BaseAdapter {

    /**
     * Built once per adapter and never changed afterwards, so getCount is always 13.
     */
    private List<String> mCities = new ArrayList<>();

    public HotCityGridAdapter() {
        // "全部" sits at position 0, and clicking it sends this label through the same onCityClick
        // path as a real city name.
        mCities.add("全部");
        mCities.add("北京");
        mCities.add("上海");
        mCities.add("广州");
        mCities.add("深圳");
        mCities.add("成都");
        mCities.add("杭州");
        mCities.add("武汉");
        mCities.add("重庆");
        mCities.add("西安");
        mCities.add("长沙");
        mCities.add("厦门");
        mCities.add("昆明");
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        // The plain label is the item, so a click hands on exactly the text shown in the cell.
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder viewHolder;
        // A recycled view already holds its holder in the tag, so only the text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attractionstickets_city_picker_item_hot, parent, false);

            viewHolder = new HotCityViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mCities.get(position));
        return convertView;
    }


    public static class HotCityViewHolder {
        TextView name;
    }
}
