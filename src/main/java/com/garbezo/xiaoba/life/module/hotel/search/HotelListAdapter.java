/*
 * Binds each HotelListBean to an item_hotel_list row: thumbnail, name, review count, a rating from
 * the category value, lowest price, distance in kilometres and a strip of tag chips. The flags
 * field arrives as either a comma-separated String or a List; it is turned into a list of strings,
 * known codes are replaced with display labels, and a fully-booked tag is added when the price is
 * "0". The tags are shown through a nested RecyclerView that gets a new HotelFlagAdapter on each
 * bind and shares this adapter's item click listener.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelListAdapter extends RecyclerViewAdapter<HotelListBean, HotelListAdapter.MyViewHolder> {

    /**
     * Passes no initial list to the base class.
     */
    public HotelListAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public HotelListAdapter(List<HotelListBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_list, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, HotelListBean item) {
        NetImageUtils.loadHotelImage(item.getThumbNailUrl(), holder.ivLogo);

        holder.tvTitle.setText(item.getHotelName());
        holder.tvReviewCount.setText(String.format("%s条评论", item.getReviewCount()));

        // The rating bar is driven by getCategory(), not getStarRate().
        holder.rbLevel.setRating(item.getCategory());

        String lowRate = item.getLowRate();
        holder.tvPrice.setText(lowRate);

        // A distance of 0 is taken as not supplied and is then computed from the location stored
        // in MyApplication to the hotel's coordinates.
        double distance = item.getDistance();
        if (distance == 0) {
            LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
            distance = LocationUtils.calculateDistance(locationInfo.getLatitude(), locationInfo.getLongitude(), item.getLatitude(), item.getLongitude());
        }
        // The value is divided by 1000 before being labelled KM. Example: 2345 gives 2.345, which
        // goes to formatBalanceKeep2 for display.
        holder.tvDistance.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(distance / 1000)));

        Object flags = item.getHotelFlags();
        ArrayList<String> flagList = new ArrayList<>();
        // String case: an empty string or the literal text "null" gives no flags;
        // "BENEFIT,CASHBACK" splits into two entries, and a single code is added whole.
        if (flags instanceof String) {
            String flagsStr = flags.toString();
            if (TextUtils.isEmpty(flagsStr) || flagsStr.equals("null")) {

            } else if (flagsStr.contains(",")) {
                flagList.addAll(Arrays.asList(flagsStr.split(",")));
            } else {
                flagList.add(flagsStr);
            }
        } else if (flags instanceof List) {
            // List case: each element is converted with toString.
            List flagsCols = (List) flags;

            for (Object flagsCol : flagsCols) {
                flagList.add(flagsCol.toString());
            }
        }

        // A price of exactly "0" adds the "已满房" tag, so the chip strip appears even for a hotel
        // with no other flags.
        if ("0".equals(lowRate)) {
            flagList.add("已满房");
        }

        if (flagList.size() == 0) {
            // INVISIBLE rather than GONE keeps the strip's space, so rows with and without tags
            // keep the same layout.
            holder.vgFlags.setVisibility(View.INVISIBLE);
        } else {
            holder.vgFlags.setVisibility(View.VISIBLE);
            ArrayList<HotelFlag> flagValues = new ArrayList<>();
            for (String flag : flagList) {
                // Codes not listed here fall through and are shown exactly as received.
                switch (flag) {
                    case "BENEFIT":
                        flag = "优惠";
                        break;
                    case "CASHBACK":
                        flag = "返现";
                        break;
                    case "SPECIAL_DISCOUNT":
                        flag = "立减优惠";
                        break;
                    case "SALES_PROMOTION":
                        flag = "促销";
                        break;
                    case "DAILY_SPECIAL":
                        flag = "今夜甩卖";
                        break;
                }

                flagValues.add(new HotelFlag(flag));
            }

            // A new adapter on every bind replaces the previous one, so a recycled row never shows
            // the last hotel's tags.
            holder.vgFlags.setAdapter(new HotelFlagAdapter(flagValues, itemClickListener));
        }
    }

    /**
     * Caches each row's child views once, when the row is created.
     */
    static class MyViewHolder extends RecyclerViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvReviewCount;
        RatingBar rbLevel;
        TextView tvDistance;
        TextView tvPrice;
        RecyclerView vgFlags;
        View vDivider;

        MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);

            ivLogo = (ImageView) itemView.findViewById(R.id.item_hotel_list_logo);
            tvTitle = (TextView) itemView.findViewById(R.id.item_hotel_list_name);
            tvReviewCount = (TextView) itemView.findViewById(R.id.item_hotel_list_review_count);
            rbLevel = (RatingBar) itemView.findViewById(R.id.item_hotel_list_level);
            tvPrice = (TextView) itemView.findViewById(R.id.item_hotel_list_price);
            tvDistance = (TextView) itemView.findViewById(R.id.item_hotel_list_distance);
            vgFlags = (RecyclerView) itemView.findViewById(R.id.item_hotel_list_tags);
            // The holder itself receives clicks on the tag list view.
            vgFlags.setOnClickListener(this);
            vDivider = itemView.findViewById(R.id.item_hotel_list_divider);
        }

    }
}
