/*
 * Feeds a list view with one row per passenger, taken from a list of JPPersonListBean. A row is
 * inflated once, and a ViewHolder is kept in its tag. Each later getView call on a recycled row
 * only reads the holder back and sets the two texts.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListBean;

import java.util.List;

/**
 * 下单确认对话框中的乘机人信息：姓名（成人/儿童）和证件号
 */
public class PassenagerMessageAdapter extends BaseAdapter {

    private Context context;
    private List<JPPersonListBean> persons;

    public PassenagerMessageAdapter(Context context, List<JPPersonListBean> persons) {
        this.context = context;
        this.persons = persons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return persons == null ? 0 : persons.size();
    }

    @Override
    public JPPersonListBean getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates the layout and stores the holder in the row's tag.
        // Recycled rows take the holder from the tag and skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_airfare_passenager_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JPPersonListBean person = persons.get(position);
        // Person type "2" is a child, every other type an adult.
        holder.nameView.setText(String.format("%s(%s)", person.getName(), "2".equals(person.getPersonType()) ? "儿童" : "成人"));
        holder.cardView.setText(person.getCard());
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView cardView;

        ViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.item_airfare_passenager_name);
            cardView = (TextView) itemView.findViewById(R.id.item_airfare_passenager_card);
        }
    }
}
