/*
 * Binds each passenger of one train order into a row of a data-binding list, showing the name with
 * only its last characters after an asterisk. onBindVH passes each item of mDataList to
 * MyViewHolder.bindData, which sets the row's divider and the name's style. The divider depends on
 * the row's layout position, and the name's style depends on isFromTrainNumberDetail. That flag is
 * shared by every holder, so setFromTrainNumberDetail has to run before rows bind for the
 * detail-page style to appear on them.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.OrderListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderListInnerItemBinding;

import java.util.List;

public class TrainOrderListInnerAdapter extends BaseBindingAdapter<OrderListBean.DataBean.ListBean.OrderPassengerBean, TrainOrderListInnerAdapter.MyViewHolder> {
    private int mSelectPosition = 0;
    private boolean isFromTrainNumberDetail = false;//来自列车详情页的调用
    public TrainOrderListInnerAdapter(Context context, List<OrderListBean.DataBean.ListBean.OrderPassengerBean> list) {
        super(context,list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainOrderListInnerItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_order_list_inner_item, parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setFromTrainNumberDetail(boolean fromTrainNumberDetail) {
        isFromTrainNumberDetail = fromTrainNumberDetail;
    }

    protected class MyViewHolder extends BaseBindViewHolder<OrderListBean.DataBean.ListBean.OrderPassengerBean> {
        private TrainOrderListInnerItemBinding binding;

        public MyViewHolder(TrainOrderListInnerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(OrderListBean.DataBean.ListBean.OrderPassengerBean data) {
            // The divider is hidden at layout position 0 and shown on every other row, so only the
            // first row goes without it.
            if (getLayoutPosition()==0){
                binding.llSpiltLine.setVisibility(View.GONE);
            }else {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            }
            // With the flag set, the name gets a fixed color and a 16sp text size; with it false,
            // nothing here touches the name's style.
            if (isFromTrainNumberDetail){
                binding.tvPassengerName.setTextColor(Color.parseColor("#333333"));
                binding.tvPassengerName.setTextSize(16);
            }
            // A name of three or more characters keeps only its last two after an asterisk, so
            // ABCD becomes *CD. A two-character name keeps its second, so AB becomes *B. A
            // one-character or empty name is shown unchanged.
            String name=data.getPassenger_name();
            if (name.length()>=3){
                name="*"+name.substring(name.length()-2,name.length());
            }else if (name.length()==2){
                name="*"+name.substring(1);
            }
            binding.tvPassengerName.setText(name);
        }
    }
    public void setPosition(int positon){
        mSelectPosition = positon;
    }

    private onItemClickListener listener;

    public interface onItemClickListener{
        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
