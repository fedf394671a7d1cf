/*
 * Adapter for the ticket products of a scenic spot, where each row shows the product name, sale
 * price, optional discount and optional original price. The row has three buttons, for ticket
 * notice, refund and change rules, and buying, and each reports the product id to the listener set
 * through setListener. setList replaces the data and redraws the whole list.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.ScenicDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcTicketTypeItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.List;

public class AttractionsTicketsProductsAdapter extends BaseBindingAdapter<ScenicDetailBean.DataBean.TicketProductsBean, AttractionsTicketsProductsAdapter.MyViewHolder> {

    private List<ScenicDetailBean.DataBean.TicketProductsBean> list;
    private onItemClickListener listener;
    private int mSelectPosition = 0;

    public AttractionsTicketsProductsAdapter(Context context, List<ScenicDetailBean.DataBean.TicketProductsBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsRcTicketTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_rc_ticket_type_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<ScenicDetailBean.DataBean.TicketProductsBean> listDataBean) {
        this.list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the product id of the row that was tapped, not its position.
     */
    public interface onItemClickListener {
        void onTicketNoticeClick(String productId);

        void onDescriptionOfWithdrawalAndModificationClick(String productId);

        void toBuy(String productId);
    }


    protected class MyViewHolder extends BaseBindViewHolder<ScenicDetailBean.DataBean.TicketProductsBean> {

        private AttractionsticketsRcTicketTypeItemBinding binding;

        public MyViewHolder(AttractionsticketsRcTicketTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(final ScenicDetailBean.DataBean.TicketProductsBean data) {
            binding.tvTicketName.setText(data.getProduct_name());

            // A discount of 0 removes the discount label. Any other value shows it, so 15 gives
            // the label with 15 yuan.
            if (data.getDiscounts_price() == 0){
                binding.tvDiscounted.setVisibility(View.GONE);
            }else {
                binding.tvDiscounted.setVisibility(View.VISIBLE);
                binding.tvDiscounted.setText("已优惠"+data.getDiscounts_price()+"元");
            }

            // A line price of 0 makes the original price INVISIBLE rather than GONE. The view
            // keeps its space, so the row layout stays the same whether or not a price is shown.
            if (data.getLine_price() == 0){
                binding.tvMoneyOrigin.setVisibility(View.INVISIBLE);
            }else {
                binding.tvMoneyOrigin.setVisibility(View.VISIBLE);
                binding.tvMoneyOrigin.setText("¥"+data.getLine_price());
            }

            // The sale price is shown as a bare number; the currency sign is not added here.
            binding.tvPrice.setText(String.valueOf(data.getSale_price()));

            binding.llTicketNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing if no listener has been set, and the same null check guards
                    // the other two buttons.
                    if (listener != null) {
                        listener.onTicketNoticeClick(data.getProduct_id());
                    }
                }
            });

            binding.llDescriptionOfWithdrawalAndModification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDescriptionOfWithdrawalAndModificationClick(data.getProduct_id());
                    }
                }
            });

            binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toBuy(data.getProduct_id());
                    }
                }
            });

        }


    }

}
