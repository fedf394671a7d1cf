/*
 * Fills rows of a data-bound list with passenger entries: a masked name, the ID number, the seat
 * code and an optional tag. onCreateVH inflates one item layout per holder, onBindVH picks the
 * entry from mDataList by position, and MyViewHolder.bindData writes it into the views.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.WaitingToTravelListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelInnerListItemBinding;

import java.util.List;

public class TrainTicketForTravelInnerListAdapter extends BaseBindingAdapter<WaitingToTravelListBean.DataBean.OrderPassengerBean, TrainTicketForTravelInnerListAdapter.MyViewHolder> {

    private int mSelectPosition = 0; //记录当前点击的item
    private boolean isShowPrice = false;
    private onItemClickListener listener;
    private List<WaitingToTravelListBean.DataBean.OrderPassengerBean> list;

    public TrainTicketForTravelInnerListAdapter(Context context, List<WaitingToTravelListBean.DataBean.OrderPassengerBean> list) {
        super(context, list);
    }

    /**
     * Replaces the rows shown. onBindVH reads mDataList, and notifyDataSetChanged makes the list
     * rebind every row from the new list.
     */
    public void setList(List<WaitingToTravelListBean.DataBean.OrderPassengerBean> list) {
        this.list = list;
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adds the row to the parent itself.
        TrainTicketForTravelInnerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.train_ticket_for_travel_inner_list_item, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // Rows come from the base class's mDataList, which holds the list given to the
        // constructor or to setList.
        holder.bindData(mDataList.get(position));
    }

    /**
     * Keeps the item binding so bindData can set the row's views directly.
     */
    protected class MyViewHolder extends BaseBindViewHolder<WaitingToTravelListBean.DataBean.OrderPassengerBean> {

        private TrainTicketForTravelInnerListItemBinding binding;

        public MyViewHolder(TrainTicketForTravelInnerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final WaitingToTravelListBean.DataBean.OrderPassengerBean data) {
            String passenger_name = data.getPassenger_name();
            // Puts one star in front of the last two characters. For example, the four-character
            // name ABCD becomes *CD and the two-character name AB becomes *B. Names of one
            // character, or empty names, are shown unchanged.
            if (passenger_name.length() >= 3){
                passenger_name = "*" + passenger_name.substring(passenger_name.length()-2, passenger_name.length());
            } else if (passenger_name.length() == 2) {
                passenger_name = "*" + passenger_name.substring(1);
            }
            binding.tvPassengerName.setText(passenger_name);//乘客姓名
            binding.tvIdNumber.setText(data.getNumber());//身份证号
            // The child flag is checked first, so an entry with both getIs_follow_child and
            // getIs_own equal to 1 shows 随行. With neither flag set, the tag is hidden, which also
            // clears a tag left on a reused row.
            if (data.getIs_follow_child() == 1){
                binding.tvIsOwn.setVisibility(View.VISIBLE);
                binding.tvIsOwn.setText("随行");
            } else if (data.getIs_own() == 1) {
                binding.tvIsOwn.setVisibility(View.VISIBLE);
                binding.tvIsOwn.setText("本人");
            } else {
                binding.tvIsOwn.setVisibility(View.GONE);
            }
            binding.tvSeatNumber.setText(data.getCxin());//席位编号
        }

    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
