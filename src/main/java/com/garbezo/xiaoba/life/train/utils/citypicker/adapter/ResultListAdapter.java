/*
 * Feeds city search results to a list view: each row is inflated once and then recycled, with its
 * two views kept in a ResultViewHolder stored as the row's tag. changeData replaces the shown
 * cities and asks the list to redraw.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;
import com.garbezo.xiaoba.life.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities matching the search text; each row shows the city name.
 */
public class ResultListAdapter extends BaseAdapter {

    private List<CityBean> mCities;

    public ResultListAdapter() {
        this(new ArrayList<CityBean>());
    }

    public ResultListAdapter(List<CityBean> data) {
        mCities = data;
    }

    /**
     * Copies data into the held list instead of swapping the reference, so a list passed to the
     * constructor is changed in place; the reference is taken only when no list is held.
     */
    public void changeData(List<CityBean> data) {
        if (mCities == null) {
            mCities = data;
        } else {
            mCities.clear();
            mCities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when changeData reorders rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder viewHolder;
        // Only a fresh row is inflated; a recycled convertView gets its holder back from the tag
        // set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_city_picker_item_search_result, parent, false);

            viewHolder = new ResultViewHolder();
            viewHolder.root = convertView.findViewById(R.id.item_result_listview_root);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ResultViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mCities.get(position).getCityName());
        return convertView;
    }


    public static class ResultViewHolder {
        View root;
        TextView name;
    }
}
