/*
 * Backs the list of rate plans for one room, one row per plan with its name, a price and a booking
 * button. Rows are recycled through a ViewHolder kept in the view tag. When a plan's status is
 * true, the button reads 预订 and calls plansValidate on the owning RoomPriceActivity. Otherwise the
 * button is disabled, shows 满房 and has its listener cleared.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.hotel.detail.activity.RoomPriceActivity;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RatePlansBean;

import java.util.List;

/**
 * 房型报价列表：每个价格计划一行，可预订的计划点"预订"后先做预订校验
 */
public class RoomPriceAdapter extends BaseAdapter {

    private RoomPriceActivity activity;
    private List<RatePlansBean> ratePlans;

    public RoomPriceAdapter(RoomPriceActivity activity, List<RatePlansBean> ratePlans) {
        this.activity = activity;
        this.ratePlans = ratePlans;
    }

    @Override
    public int getCount() {
        return ratePlans == null ? 0 : ratePlans.size();
    }

    @Override
    public RatePlansBean getItem(int position) {
        // There is no null guard here, unlike getCount, so only positions below getCount are
        // valid.
        return ratePlans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated without attaching them to parent, and the holder in the tag is
            // reused when convertView is recycled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_room_price, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RatePlansBean ratePlan = ratePlans.get(position);
        holder.nameView.setText(ratePlan.getRatePlanName());
        // The displayed price is the average nightly rate, falling back to the show price.
        String price = ratePlan.getAverageRate();
        if (TextUtils.isEmpty(price)) {
            price = ratePlan.getShowPrice();
        }
        // For example, averageRate "358" shows "¥358", an empty averageRate with showPrice "400"
        // shows "¥400", and both empty give "¥--".
        holder.priceView.setText(String.format("¥%s", TextUtils.isEmpty(price) ? "--" : price));

        // Status false means the plan cannot be booked.
        if (ratePlan.isStatus()) {
            // Both branches set the enabled state and label because a recycled row may still carry
            // the other state from its previous plan.
            holder.bookView.setEnabled(true);
            holder.bookView.setText("预订");
            holder.bookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.plansValidate(ratePlan);
                }
            });
        } else {
            holder.bookView.setEnabled(false);
            holder.bookView.setText("满房");
            // Clearing the listener stops a recycled row from still calling plansValidate for the
            // plan it showed before.
            holder.bookView.setOnClickListener(null);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView bookView;

        ViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.item_hotel_room_price_name);
            priceView = (TextView) itemView.findViewById(R.id.item_hotel_room_price_value);
            bookView = (TextView) itemView.findViewById(R.id.item_hotel_room_price_book);
        }
    }
}
