/*
 * Supplies a fixed list of popular city names to a grid: the constructor fills one of two
 * hard-coded lists depending on the type string, and getView fills one cell per name. Each newly
 * inflated cell keeps its TextView in a HotCityViewHolder stored as the view's tag, so recycled
 * cells skip findViewById.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mCities;

    /**
     * The type "city_hotel" gets the 11-name list, and any other type gets the 15-name list. A
     * null type throws NullPointerException, because equals is called on it.
     */
    public HotCityGridAdapter(Context context, String type) {
        mContext = context;
        mCities = new ArrayList<String>();
        if (type.equals("city_hotel")) {
            mCities.add("北京");
            mCities.add("上海");
            mCities.add("广州");
            mCities.add("深圳");
            mCities.add("杭州");
            mCities.add("南京");
            mCities.add("成都");
            mCities.add("重庆");
            mCities.add("天津");
            mCities.add("西安");
            mCities.add("武汉");
        } else {
            mCities.add("北京");
            mCities.add("上海");
            mCities.add("广州");
            mCities.add("深圳");
            mCities.add("杭州");
            mCities.add("厦门");
            mCities.add("南京");
            mCities.add("长沙");
            mCities.add("成都");
            mCities.add("西安");
            mCities.add("昆明");
            mCities.add("天津");
            mCities.add("郑州");
            mCities.add("三亚");
            mCities.add("济南");
        }
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder hotCityViewHolder;
        View view;
        // A null convertView means there is no recycled cell, so one is inflated with attachToRoot
        // false and the AdapterView attaches it itself.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_picker_hot_city, parent, false);
            hotCityViewHolder = new HotCityViewHolder();
            hotCityViewHolder.name = (TextView) view.findViewById(R.id.tv_hot_city_name);
            view.setTag(hotCityViewHolder);
        } else {
            view = convertView;
            // A recycled view already carries the holder that was set as its tag when it was first
            // inflated.
            hotCityViewHolder = (HotCityViewHolder) view.getTag();
        }
        hotCityViewHolder.name.setText(mCities.get(position));
        return view;
    }

    /**
     * Caches the name TextView of one cell so that rebinding only calls setText.
     */
    public static class HotCityViewHolder{
        TextView name;
    }
}
