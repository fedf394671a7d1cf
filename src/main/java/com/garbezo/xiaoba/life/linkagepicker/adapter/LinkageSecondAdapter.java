/*
 * Backs the second column of a linkage picker. Each row shows an item's name, in red with a
 * selected marker when the item's choose flag is set, and in gray without the marker otherwise.
 * Selection lives on the items; the updateData overloads clear every flag in the list, set the one
 * at the given index, and redraw.
 */
package com.garbezo.xiaoba.life.linkagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageItem;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkageSecondAdapter<Item extends LinkageItem> extends BaseAdapter {
    private List<Item> mData = new ArrayList<>();

    /**
     * Only the preferred item is flagged; the others keep their current flags, and an out-of-range
     * index makes List.get throw.
     */
    public LinkageSecondAdapter(List<Item> data, int prefSelectedIndex) {
        data.get(prefSelectedIndex).setChoose(true);
        mData = data;
    }

    public void updateData(int checkedIndex) {
        for (Item data : mData) {
            data.setChoose(false);
        }
        mData.get(checkedIndex).setChoose(true);
        notifyDataSetChanged();
    }

    /**
     * Resets the flags on the new list before it replaces the old one, so exactly one of its items
     * ends up chosen.
     */
    public void updateData(List<Item> data, int selectedIndex) {
        for (Item item : data) {
            item.setChoose(false);
        }
        data.get(selectedIndex).setChoose(true);
        mData = data;
        notifyDataSetChanged();
    }

    public List<Item> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Item getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_linkage_second, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.linkage_item_name);
            viewHolder.selectedView = convertView.findViewById(R.id.linkage_item_divider_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets both the marker and the text colour, so recycled rows carry no styling
        // over from their previous item.
        if (mData.get(position).isChoose()) {
            viewHolder.selectedView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Red));
        } else {
            viewHolder.selectedView.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Gray));
        }

        viewHolder.nameView.setText(mData.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        View selectedView;
    }
}
