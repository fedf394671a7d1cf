/*
 * Backs the first column of a linkage picker list. Each row shows an item's name and, when its
 * choose flag is set, a highlighted background, red text and the selected divider in place of the
 * normal one. Selection lives on the items themselves, not in the adapter. Callers select a row
 * through either updateData overload, which clears every flag in the list, sets one, and asks the
 * ListView to redraw.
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

public class LinkageFirstAdapter<Item extends LinkageItem> extends BaseAdapter {
    private List<Item> mData = new ArrayList<>();

    /**
     * Sets the flag on the preferred item only; flags already set on other items stay as they are.
     * An index outside the list makes List.get throw.
     */
    public LinkageFirstAdapter(List<Item> data, int prefSelectedIndex) {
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
     * Clears the flags on the incoming list, not the old one, before swapping it in. The old
     * list's items keep whatever flags they had.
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
        // Views are looked up once per inflated row and cached in the tag, and recycled rows reuse
        // that cached holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_linkage_first, null);
            viewHolder.containerView = convertView.findViewById(R.id.linkage_item_container);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.linkage_item_name);
            viewHolder.dividerNormalView = convertView.findViewById(R.id.linkage_item_divider_normal);
            viewHolder.dividerSelectedView = convertView.findViewById(R.id.linkage_item_divider_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set every styled property, so a recycled row never keeps the look of the
        // item it showed before.
        if (mData.get(position).isChoose()) {
            viewHolder.containerView.setBackgroundResource(R.color.BorderGray);
            viewHolder.dividerNormalView.setVisibility(View.GONE);
            viewHolder.dividerSelectedView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Red));
        } else {
            viewHolder.containerView.setBackgroundResource(R.color.Transparent);
            viewHolder.dividerNormalView.setVisibility(View.VISIBLE);
            viewHolder.dividerSelectedView.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Gray));
        }

        viewHolder.nameView.setText(mData.get(position).getName());
        //分割线调整
        if (position == getCount() - 1) {
            // This runs after the choose branch and overrides it: the last row never shows a
            // normal divider, whatever its state.
            viewHolder.dividerNormalView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        View containerView;
        TextView nameView;
        View dividerNormalView;
        View dividerSelectedView;
    }
}
