/*
 * A RecyclerViewAdapter that shows each HotelFlag as an item_hotel_flag row whose TextView holds
 * getFlag(); the item click listener is passed through to each holder.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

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

public class HotelFlagAdapter extends RecyclerViewAdapter<HotelFlag, HotelFlagAdapter.ViewHolder> {


    public HotelFlagAdapter(List<HotelFlag> d, OnItemClickListener itemClickListener) {
        super(d, itemClickListener);
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_flag, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, HotelFlag item) {
        holder.textView.setText(item.getFlag());
    }

    /**
     * Looks up the text view once per created row so that binding can skip findViewById.
     */
    static class ViewHolder extends RecyclerViewHolder {
        TextView textView;

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            textView = (TextView) itemView.findViewById(R.id.hotel_flag_text);
        }
    }

}
