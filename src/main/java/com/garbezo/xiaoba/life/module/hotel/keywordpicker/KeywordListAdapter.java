/*
 * Binds HotelKeyword items into list rows that show the name and, optionally, the keyword's type
 * label. One flag, set through setData, decides for the whole list whether type labels show. The
 * one-argument setData always clears that flag, so a caller that wants labels must use the
 * two-argument form every time it replaces the data.
 */
package com.garbezo.xiaoba.life.module.hotel.keywordpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;

import java.util.List;

public class KeywordListAdapter extends RecyclerViewAdapter<HotelKeyword, KeywordListAdapter.MyViewHolder> {

    /**
     * Read on every bind, so it applies to all rows of the current data at once rather than per
     * item.
     */
    private boolean isShowType = false;
    public KeywordListAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public KeywordListAdapter(List<HotelKeyword> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    public void setData(List<HotelKeyword> data) {
        isShowType = false;
        super.setData(data);
    }

    /**
     * Updates the flag before the base setData, so rows bound from the new data read the matching
     * value.
     */
    public void setData(List<HotelKeyword> data, boolean isShowType) {
        this.isShowType = isShowType;
        super.setData(data);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_keyword_list, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, HotelKeyword item) {
        holder.nameView.setText(item.getName());
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a row first bound with labels shown would keep its visible type view after the
        // flag is cleared.
        if (isShowType) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(item.getType());
        } else {
            holder.typeView.setVisibility(View.GONE);
        }
    }

    public static class MyViewHolder extends RecyclerViewHolder {
        private TextView nameView;
        private TextView typeView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameView = (TextView) itemView.findViewById(R.id.item_hotel_keyword_name);
            typeView = (TextView) itemView.findViewById(R.id.item_hotel_keyword_type);
        }
    }
}
