/*
 * Binds HotelKeyword items into grid cells that show only the keyword name. Clicks reach the
 * listener passed to the base adapter. The picker screen uses this adapter for its
 * commercial-area, brand and landmark grids.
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

public class KeywordGridAdapter extends RecyclerViewAdapter<HotelKeyword, KeywordGridAdapter.MyViewHolder> {

    public KeywordGridAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public KeywordGridAdapter(List<HotelKeyword> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_keyword_grid, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, HotelKeyword item) {
        holder.nameView.setText(item.getName());
    }

    /**
     * Looks up the name view once per inflated cell, so binding only sets text. nameView has
     * package access, which lets the picker's brand grid change its width before each bind.
     */
    public static class MyViewHolder extends RecyclerViewHolder {
        TextView nameView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameView = (TextView) itemView.findViewById(R.id.item_hotel_keyword_name);
        }
    }
}
