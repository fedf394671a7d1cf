/*
 * Shows PictureBean items as images. createViewHolder inflates one item layout per holder.
 * bindDataToView loads each item's URL into the holder's image and sets the item's margins from
 * its position. Any PictureBean subtype can be listed.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.PictureBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class PictureListAdapter<T extends PictureBean> extends
        RecyclerViewAdapter<T, PictureListAdapter.MyViewHolder> {


    public PictureListAdapter(List<T> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflating against parent without attaching gives the view layout params from the
        // RecyclerView, which the cast in bindDataToView relies on.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_picture, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, T item) {
        holder.picture.setTag(item);
        NetImageUtils.loadSimpleImage(item.getUrl(), holder.picture);
        int margin = UIUtils.dip2Px(5);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Positions count from 1 here. Adapter positions 0, 1 and 2 give 1, 2 and 3 and get a
        // right margin, while position 3 gives 4 and gets none, so every fourth item has no right
        // gap. A holder with no adapter position (-1) gives 0 and also takes the else branch.
        int pos =holder.getAdapterPosition()+1;
        if (pos % 4 != 0) {
            params.setMargins(0, 0, margin, margin);
        } else {
            params.setMargins(0, 0, 0, margin);
        }
    }

    public static class MyViewHolder extends RecyclerViewHolder {
        ImageView picture;

        MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            picture = (ImageView) itemView.findViewById(R.id.item_hotel_picture);
        }
    }
}
