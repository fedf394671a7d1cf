/*
 * Feeds a list view with the passenger document types, one text row per string in the given list.
 * A row is reused when the list view hands back a convertView. No holder is kept, so the text view
 * is looked up again on each call.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

import java.util.List;

/**
 * 乘机人证件类型列表（身份证、护照）
 */
public class CardTypeDataAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;

    public CardTypeDataAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the label itself. getItemId returns the position, so ids follow the order of the
        // list rather than the labels.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_airfare_card_type, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.item_airfare_card_type_name);
        nameView.setText(data.get(position));
        return convertView;
    }
}
