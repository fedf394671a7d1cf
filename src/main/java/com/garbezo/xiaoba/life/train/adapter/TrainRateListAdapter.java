/*
 * Shows a list of selectable basic-service tiers with one row highlighted at a time. Each row is
 * labelled by its 1-based position, not by anything in its data. The selection lives in
 * mSelectPosition, which all holders share. bindData compares it with the row's layout position to
 * choose the highlighted or plain background. A tap updates it, redraws every row and then tells
 * the listener.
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
import com.garbezo.xiaoba.life.train.beans.RateListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainScaleSettingListItemBinding;
import com.garbezo.xiaoba.life.train.utils.NumberUtils;

import java.util.List;

public class TrainRateListAdapter extends BaseBindingAdapter<RateListBean.DataBean, TrainRateListAdapter.MyViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int mSelectPosition = 0;

    public TrainRateListAdapter(Context context, List<RateListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainScaleSettingListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_scale_setting_list_item, parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<RateListBean.DataBean> {
        private TrainScaleSettingListItemBinding binding;

        public MyViewHolder(TrainScaleSettingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(RateListBean.DataBean data) {
            // The label joins the service text with NumberUtils.toChinese of the position plus
            // one, so position 0 shows the numeral for 1 and position 2 the numeral for 3.
            binding.tvMarkupScale.setText("基础服务"+NumberUtils.toChinese(getLayoutPosition()+1));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only when a listener is set. notifyDataSetChanged rebinds
                    // every row so that the previously highlighted row loses its highlight before
                    // the listener hears of the new position.
                    if (listener != null){
                        mSelectPosition = getLayoutPosition();
                        notifyDataSetChanged();
                        listener.onItemClick(mSelectPosition);
                    }

                }
            });
            if (mSelectPosition == getLayoutPosition()){
                binding.llBg.setBackgroundResource(R.drawable.train_scale_list_selected_bg);
                binding.tvMarkupScale.setTextColor(Color.parseColor("#ffffff"));
            }else{
                binding.llBg.setBackgroundResource(R.drawable.train_scale_list_unselected_bg);
                binding.tvMarkupScale.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * The new highlight shows only once rows are rebound, for example after notifyDataSetChanged.
     */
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
