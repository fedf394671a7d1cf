/*
 * Shows seat class names in a vertical list for picking one, with a bottom divider under the last
 * row only. A tap on a name stores its current position and passes it to the listener. The adapter
 * draws no selected state itself, so the receiver holds the choice.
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
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainSeatTypeNameChooseListItemBinding;

import java.util.List;

//座位类型选择页面
public class TrainSeatTypeNameChooseListAdapter extends BaseBindingAdapter<ScheduleListBean.DataBean.ZwDataBean, TrainSeatTypeNameChooseListAdapter.MyViewHolder> {
    /**
     * When it is null, taps on names are ignored entirely.
     */
    private onItemClickListener listener;
    /**
     * Set by setPosition, and by a tap when a listener exists.
     */
    private int mSelectPosition = 0;

    public TrainSeatTypeNameChooseListAdapter(Context context, List<ScheduleListBean.DataBean.ZwDataBean> list) {
        super(context, list);

    }


    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainSeatTypeNameChooseListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_seat_type_name_choose_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    protected class MyViewHolder extends BaseBindViewHolder<ScheduleListBean.DataBean.ZwDataBean> {
        private TrainSeatTypeNameChooseListItemBinding binding;

        public MyViewHolder(TrainSeatTypeNameChooseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ScheduleListBean.DataBean.ZwDataBean data) {
            // With four classes, only position 3 shows the bottom divider.
            if(getLayoutPosition() == mDataList.size() -1){
                binding.rlSpiltLineBottom.setVisibility(View.VISIBLE);
            } else {
                binding.rlSpiltLineBottom.setVisibility(View.GONE);
            }
            binding.tvSeatTypeName.setText(data.getName());
            // Only the name text is clickable, not the whole row.
            binding.tvSeatTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it stays right if rows shifted after
                    // binding; it is stored only when the callback will be made.
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }

    //Item的点击监听
    public interface onItemClickListener {
        /**
         * Receives the position within this adapter's list; the seat class itself is not passed.
         */
        void onItemClick(int position);
    }
}
