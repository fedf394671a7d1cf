/*
 * Backs the map picker's place list, drawing each PoiInfo's name and address into a row. refresh
 * swaps the whole list and notifies the view; getView reuses recycled rows.
 */
package com.garbezo.xiaoba.life.module.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garbezo.xiaoba.life.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点页的地点列表：名称和地址
 */
public class PoiAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; refresh copies entries in, so later changes to the caller's list don't
     * reach it.
     */
    private final List<PoiInfo> data = new ArrayList<>();

    /**
     * 替换列表内容
     */
    public void refresh(List<PoiInfo> infoList) {
        data.clear();
        // A null list leaves the adapter empty instead of failing.
        if (infoList != null) {
            data.addAll(infoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baidu_map_poi, parent, false);
        }
        PoiInfo info = data.get(position);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_poi_name);
        TextView addressView = (TextView) convertView.findViewById(R.id.item_poi_address);
        nameView.setText(info.name);
        addressView.setText(info.address);
        return convertView;
    }
}
