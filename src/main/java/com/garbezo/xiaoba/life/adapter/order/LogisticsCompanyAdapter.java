/*
 * Feeds logistics company beans to an AdapterView as single-line rows, using the platform
 * simple_list_item_1 layout. Each row shows the company's express name.
 */
package com.garbezo.xiaoba.life.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.response.more.LogisticsCompanyBean;

import java.util.List;

/**
 * The list of logistics companies to choose from: one name per row.
 */
public class LogisticsCompanyAdapter extends BaseAdapter {

    private final Context context;
    private final List<LogisticsCompanyBean.DataBean> data;

    public LogisticsCompanyAdapter(Context context, List<LogisticsCompanyBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public LogisticsCompanyBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing row is inflated. The text is reset
        // on every call, so no old name is left showing.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getExpressname());
        return convertView;
    }
}
