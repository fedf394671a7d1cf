/*
 * Binds FilterItem rows into a RecyclerView grid, each row a single TextView inflated from
 * item_hotel_filter_grid that shows the item's name. A chosen item gets a red border and red text,
 * any other a dark-gray border and gray text. Clicks go through the OnItemClickListener handed to
 * the base adapter and holder, so a caller changes the choose flags itself and then notifies the
 * adapter to redraw.
 */
package com.garbezo.xiaoba.life.module.hotel.filterpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class FilterAdapter extends RecyclerViewAdapter<FilterItem, FilterAdapter.MyViewHolder> {

    public FilterAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public FilterAdapter(List<FilterItem> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_filter_grid, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, FilterItem item) {
        holder.nameView.setText(item.getName());
        // Both branches set the border and the color, because a reused holder would otherwise keep
        // the previous row's look.
        if (item.isChoose()) {
            holder.nameView.setBackgroundResource(R.drawable.xb_border_round_red);
            holder.nameView.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.xb_border_round_gray_dark);
            holder.nameView.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        }
    }

    public static class MyViewHolder extends RecyclerViewHolder {

        TextView nameView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameView = (TextView) itemView.findViewById(R.id.item_hotel_filter_name);
        }
    }
}
