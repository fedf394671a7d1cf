/*
 * Lists saved search texts, one per row, with a divider on every row except the first. Tapping a
 * row's text records its position, passes that position to the listener if one is set, and then
 * redraws the whole list.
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
import com.garbezo.xiaoba.life.train.databinding.TrainSearchHistoryListItemBinding;

import java.util.List;

public class TrainSearchHistoryAdapter extends BaseBindingAdapter<String, TrainSearchHistoryAdapter.MyViewHolder> {
    private onItemClickListener listener;
    /**
     * Position of the last tapped row; setPosition also sets it.
     */
    private int mSelectPosition = 0;

    public TrainSearchHistoryAdapter(Context context, List<String> list) {
        super(context, list);

    }


    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainSearchHistoryListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_search_history_list_item, parent, false);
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

    protected class MyViewHolder extends BaseBindViewHolder<String> {
        private TrainSearchHistoryListItemBinding binding;

        public MyViewHolder(TrainSearchHistoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(String data) {
            // The divider sits between rows, so row 0 hides it and every later row shows it.
            if(getLayoutPosition() != 0){
                binding.llSplit.setVisibility(View.VISIBLE);
            } else {
                binding.llSplit.setVisibility(View.GONE);
            }
            binding.tvSearchHistory.setText(data);
            // The position is stored even without a listener. The full redraw runs after the
            // callback, so any change the listener makes to the list shows at once.
            binding.tvSearchHistory.setOnClickListener( view ->{
                mSelectPosition = getLayoutPosition();
                if (listener != null) {
                    listener.onItemClick(mSelectPosition);
                }
                notifyDataSetChanged();
            });
        }
    }

    //Item的点击监听
    public interface onItemClickListener {
        /**
         * Gets only the index, not the text, so the receiver must map it back to the entry.
         */
        void onItemClick(int position);
    }
}
