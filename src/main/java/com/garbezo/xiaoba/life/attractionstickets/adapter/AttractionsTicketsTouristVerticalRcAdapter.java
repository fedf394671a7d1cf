/*
 * Shows a vertical list of traveller entries (name, ID number, phone), each with edit and delete
 * icons whose clicks are passed as row positions to a single onItemClickListener. Rows come from
 * the base adapter's data list, which setList replaces wholesale before refreshing every row.
 * MyViewHolder fills the inflated item in bindData. The listener field is read at click time, so
 * it can be set before or after rows are bound.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.TouristListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTouristVerticalRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.List;

/**
 * 旅客信息适配器
 *
 */

public class AttractionsTicketsTouristVerticalRcAdapter extends BaseBindingAdapter<TouristListBean.DataBean,
        AttractionsTicketsTouristVerticalRcAdapter.MyViewHolder> {
    private List<TouristListBean.DataBean> list;
    private int mSelectPosition = 0;
    private onItemClickListener listener;
    /**
     * Callback for the two per-row actions. Both receive the row's layout position at the moment
     * of the click, so the caller must look the traveller up in its current list.
     */
    public interface onItemClickListener {
        void onEditClick(int position);
        void onDeleteClick(int position);
    }

    public AttractionsTicketsTouristVerticalRcAdapter(Context context, List<TouristListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsTouristVerticalRcItemBinding binding = DataBindingUtil.inflate
                (LayoutInflater.from(parent.getContext()), R.layout.attractionstickets_tourist_vertical_rc_item,
                        parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Swaps in a new list and redraws everything with notifyDataSetChanged. Because mDataList is
     * replaced, later binds and the last-row check in bindData use the new size.
     */
    public void setList(List<TouristListBean.DataBean> list) {
        this.list = list;
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义ViewHolder
     */
    protected class MyViewHolder extends BaseBindViewHolder<TouristListBean.DataBean> {
        private AttractionsticketsTouristVerticalRcItemBinding binding;

        public MyViewHolder(AttractionsticketsTouristVerticalRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(TouristListBean.DataBean data) {
            // The divider is hidden only under the last row: with three travellers, positions 0
            // and 1 show it and position 2 hides it. Both branches set visibility because holders
            // are reused.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.rlSpiltLine.setVisibility(View.GONE);
            } else {
                binding.rlSpiltLine.setVisibility(View.VISIBLE);
            }

            binding.tvName.setText(data.getName());
            binding.tvIdNumber.setText(data.getNumber());
            binding.tvPhoneNumber.setText(data.getPhone());

            // Each bind replaces the listeners from the holder's previous bind, and
            // getLayoutPosition is read on click, so a row that moved after binding still reports
            // its current position.
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(getLayoutPosition());
                    }
                }
            });

            binding.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
