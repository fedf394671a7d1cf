/*
 * Adapter that shows the tourists of an order as rows in a list, one row per tourist bean, each
 * showing only the tourist's name. Rows are inflated through data binding in onCreateVH, and
 * onBindVH passes the bean at that position to the holder.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderDetailsBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.List;

public class AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter extends BaseBindingAdapter<OrderDetailsBean.DataBean.OrderTicketBean.TouristsBean, AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter.MyViewHolder> {


    private onItemClickListener listener;
    /**
     * Selected row index, starting at the first row; it is written by setPosition but not read
     * anywhere in this adapter.
     */
    private int mSelectPosition = 0;

    public AttractionsTicketsOrderDetailsTouristHorizontalRcAdapter(Context context, List<OrderDetailsBean.DataBean.OrderTicketBean.TouristsBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_order_details_tourist_horizontal_rc_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // mDataList is the list held by the base adapter, so position must be within its size.
        holder.bindData(mDataList.get(position));
    }


    /**
     * Only records the index; nothing is redrawn until the adapter is next notified of a change.
     */
    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Holds the generated binding so bindData can reach the row's views directly.
     */
    protected class MyViewHolder extends BaseBindViewHolder<OrderDetailsBean.DataBean.OrderTicketBean.TouristsBean> {

        private AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding binding;

        public MyViewHolder(AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final OrderDetailsBean.DataBean.OrderTicketBean.TouristsBean data) {
            // Only the name is shown; the row has no click handling.
            binding.tvPersonName.setText(data.getName());

        }


    }

}
