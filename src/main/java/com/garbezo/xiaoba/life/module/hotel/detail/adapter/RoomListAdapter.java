/*
 * Backs a list of rooms on the hotel detail screen, inflating item_hotel_room rows and reusing
 * them through a ViewHolder kept in each row's tag. Each row shows an image, the name, a bed-type
 * and area line, and a starting price. Tapping a row calls goToRoomPrice on the owning
 * HotelDetailActivity with that room. The adapter keeps the list it was given and reads it on
 * every getView call.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.hotel.detail.activity.HotelDetailActivity;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomImageBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomsBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.List;

/**
 * 酒店详情页的房型列表，点击房型进入房型报价
 */
public class RoomListAdapter extends BaseAdapter {

    private HotelDetailActivity activity;
    private List<RoomsBean> rooms;

    public RoomListAdapter(HotelDetailActivity activity, List<RoomsBean> rooms) {
        this.activity = activity;
        this.rooms = rooms;
    }

    @Override
    public int getCount() {
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public RoomsBean getItem(int position) {
        // Unlike getCount, this does not guard against a null list, so it is valid only for
        // positions below getCount.
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, and the holder saved in the tag spares the findViewById calls on recycled rows.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_room, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RoomsBean room = rooms.get(position);
        // The room's own image first, then its first room image.
        String imageUrl = room.getImageUrl();
        List<RoomImageBean> images = room.getRoom_images();
        // The fallback runs only when imageUrl is null or empty and the list has at least one
        // entry. If both are missing, loadHotelImage receives the empty or null URL.
        if (TextUtils.isEmpty(imageUrl) && images != null && images.size() > 0) {
            imageUrl = images.get(0).getUrl();
        }
        NetImageUtils.loadHotelImage(imageUrl, holder.imageView);
        holder.nameView.setText(room.getName());

        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(room.getBedType())) {
            desc.append(room.getBedType());
        }
        if (!TextUtils.isEmpty(room.getArea())) {
            // Two spaces separate the parts only when a bed type was already added. For example,
            // bed type "大床" with area "25" gives "大床  25平米", while area alone gives "25平米".
            desc.append(desc.length() > 0 ? "  " : "").append(room.getArea()).append("平米");
        }
        holder.descView.setText(desc);

        // INVISIBLE keeps the space the price takes in the layout. The else branch must reset the
        // view to VISIBLE, because a recycled row may have been hidden. Money "299" shows "¥299起".
        if (TextUtils.isEmpty(room.getMoney())) {
            holder.priceView.setVisibility(View.INVISIBLE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(String.format("¥%s起", room.getMoney()));
        }

        // A new listener is set on every call, so a recycled row always opens the room it shows
        // now, captured through the final room variable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.goToRoomPrice(room);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView descView;
        TextView priceView;

        ViewHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.item_hotel_room_image);
            nameView = (TextView) itemView.findViewById(R.id.item_hotel_room_name);
            descView = (TextView) itemView.findViewById(R.id.item_hotel_room_desc);
            priceView = (TextView) itemView.findViewById(R.id.item_hotel_room_price);
        }
    }
}
