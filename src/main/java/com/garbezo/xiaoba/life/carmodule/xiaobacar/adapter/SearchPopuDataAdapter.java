/*
 * Shows the car names suggested for a keyword as plain single-line text rows built in code. The
 * list is the caller's and is read at each bind, so the caller changes it and then notifies the
 * adapter to update the rows.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.KeySearchDataBean;

import java.util.List;

/**
 * Car names suggested for the typed keyword, one per row.
 */
public class SearchPopuDataAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<KeySearchDataBean.DataBean> mData;

    public SearchPopuDataAdapter(Context context, List<KeySearchDataBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public KeySearchDataBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        // The instanceof test also covers a null convertView, so one check decides between reusing
        // a row and building a new one.
        if (convertView instanceof TextView) {
            name = (TextView) convertView;
        } else {
            float density = mContext.getResources().getDisplayMetrics().density;
            name = new TextView(mContext);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setSingleLine(true);
            // Padding is 15 dp at the sides and 12 dp top and bottom; at density 3.0 that is 45 px
            // and 36 px.
            name.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (12 * density));
            name.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        name.setText(mData.get(position).getName());
        return name;
    }
}
