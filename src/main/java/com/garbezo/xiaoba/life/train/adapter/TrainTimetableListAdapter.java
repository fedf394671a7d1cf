/*
 * Lists a train's stops with station name, arrival, departure and stay time. Each row is colored
 * by its place relative to two row indices given to the constructor: rows before the first index
 * are gray, the two indexed rows are blue, rows between them are dark, and later rows are gray.
 * Only the last row shows a bottom divider. Clicking a row stores its position in mSelectPosition
 * and passes it to the listener from setListener, if one is set.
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
import com.garbezo.xiaoba.life.train.beans.QueryStopStationBean;
import com.garbezo.xiaoba.life.train.databinding.TrainPopupTimetableInnnerListItemBinding;

import java.util.List;

public class TrainTimetableListAdapter extends BaseBindingAdapter<QueryStopStationBean.DataBean, TrainTimetableListAdapter.MyViewHolder> {

    private int mSelectPosition = 0; //记录当前点击的item
    private onItemClickListener listener;
    /**
     * Both fields hold row indices that bindData compares against getLayoutPosition.
     */
    private int mFromStationName;
    private int mToStationName;

    public TrainTimetableListAdapter(Context context, int fromStationName, int toStationName,List<QueryStopStationBean.DataBean> list) {
        super(context, list);
        mFromStationName = fromStationName;
        mToStationName = toStationName;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainPopupTimetableInnnerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.train_popup_timetable_innner_list_item, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<QueryStopStationBean.DataBean> {

        private TrainPopupTimetableInnnerListItemBinding binding;

        public MyViewHolder(TrainPopupTimetableInnnerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final QueryStopStationBean.DataBean data) {
            // The GONE branch resets a reused row that last showed the divider at the end of the
            // list.
            if (getLayoutPosition() == mDataList.size()-1) {
                binding.rlBottomSplit.setVisibility(View.VISIBLE);
            } else {
                binding.rlBottomSplit.setVisibility(View.GONE);
            }
            // With from 2 and to 5, rows 0 and 1 are gray, rows 2 and 5 are blue, rows 3 and 4 are
            // dark, and rows 6 onward are gray. Any position is less than, equal to or greater
            // than the from index, so some branch always sets a color and a reused row never keeps
            // an old one.
            if (getLayoutPosition() < mFromStationName) {
                setColor("#AAAAAA");
            } else if (getLayoutPosition() == mFromStationName || getLayoutPosition() == mToStationName) {
                setColor("#0087FF");
            } else if (getLayoutPosition() > mFromStationName && getLayoutPosition() < mToStationName) {
                setColor("#333333");
            } else if (getLayoutPosition() > mFromStationName) {
                setColor("#AAAAAA");
            }
            binding.tvStationName.setText(data.getStationName());
            binding.tvArriveTime.setText(data.getArriveTime());
            binding.tvDepartTime.setText(data.getDepartTime());
            binding.tvRetentionTime.setText(data.getStayTime());

            // The click handler is set again on every bind and reads getLayoutPosition at click
            // time, so the reported index is the row's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPosition = getLayoutPosition();
                    if (listener != null) {
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }

        /**
         * Parses the hex color for each of the four text views and gives them all the same color.
         */
        private void setColor(String s) {
            binding.tvStationName.setTextColor(Color.parseColor(s));
            binding.tvArriveTime.setTextColor(Color.parseColor(s));
            binding.tvDepartTime.setTextColor(Color.parseColor(s));
            binding.tvRetentionTime.setTextColor(Color.parseColor(s));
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
