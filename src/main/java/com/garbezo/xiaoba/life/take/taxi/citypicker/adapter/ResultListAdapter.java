/*
 * Supplies the rows of a list of city search results, each row showing the name of the CityBean at
 * that position from a layout inflated once and then reused. changeData swaps in new cities and
 * calls notifyDataSetChanged so the list redraws. Each row's views are looked up once and kept in
 * a holder stored as the row's tag.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class ResultListAdapter extends BaseAdapter {

    private List<CityBean> mCities;

    public ResultListAdapter() {
        this(new ArrayList<>());
    }

    public ResultListAdapter(List<CityBean> mCities) {
        this.mCities = mCities;
    }

    /**
     * When a list already exists, the given cities are copied into it rather than the caller's
     * list being kept. The argument is adopted directly only when no list exists.
     */
    public void changeData (List<CityBean> cities) {
        if (mCities == null) {
            mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityBean getItem(int i) {
        return mCities == null ? null : mCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResultViewHolder holder = null;

        // A recycled row already carries its holder as its tag, so inflation and view lookups
        // happen only for new rows.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taketaxi_city_picker_item_search_result, viewGroup, false);
            holder = new ResultViewHolder();

            holder.root = view.findViewById(R.id.item_result_listview_root);
            holder.name = view.findViewById(R.id.tv_item_result_listview_name);

            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }

        holder.name.setText(mCities.get(i).getCityName());

        return view;
    }

    public static class ResultViewHolder {
        View root;
        TextView name;
    }
}
