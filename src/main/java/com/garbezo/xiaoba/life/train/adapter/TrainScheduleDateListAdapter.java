/*
 * Shows a list of dates, each given as a yyyy-MM-dd string, as rows holding a day label and a
 * month-day date, with one row highlighted as selected. bindData parses the string with sdf2 and
 * passes the parsed time in milliseconds to JudgeWhatDayIsItToday.getResult for the day label. It
 * then reformats the date with sdf1. A tap stores the row's layout position in mSelectPosition,
 * tells any listener and redraws every row so that the highlight moves.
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
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleDateListItemBinding;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;

import java.text.SimpleDateFormat;
import java.util.List;

public class TrainScheduleDateListAdapter extends BaseBindingAdapter<String, TrainScheduleDateListAdapter.MyViewHolder> {
    private int mSelectPosition = 0;
    /**
     * Output pattern for the date text, month and day only. Both formatters use the device's
     * default locale and time zone.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
    /**
     * Input pattern that every item string must match; a parsed string becomes midnight of that
     * day in the default time zone.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

    public TrainScheduleDateListAdapter(Context context, List<String> list) {
        super(context,list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainScheduleDateListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_schedule_date_list_item, parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<String> {
        private TrainScheduleDateListItemBinding binding;

        public MyViewHolder(TrainScheduleDateListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(String data) {
            // Any exception in this block is thrown before either setText runs, including a string
            // that does not parse. The catch then leaves both views showing whatever they held
            // before, which on a reused holder is the earlier date.
            try {
                binding.tvDayOfWeek.setText(JudgeWhatDayIsItToday.getResult(sdf2.parse(data).getTime()));
                binding.tvDate.setText(sdf1.format(sdf2.parse(data)));
            }catch (Exception e){

            }
            // Compared with the layout position on each bind, so only the row matching
            // mSelectPosition, which starts at 0, gets the selected background and white text.
            if (mSelectPosition == getLayoutPosition()) {
                binding.rlItem.setBackgroundResource(R.drawable.train_schedule_date_list_item_shape_bg);
                binding.tvDayOfWeek.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDate.setTextColor(Color.parseColor("#ffffff"));
            } else {
                binding.rlItem.setBackgroundResource(R.drawable.train_schedule_date_list_unselected_item_shape_bg);
                binding.tvDayOfWeek.setTextColor(Color.parseColor("#666666"));
                binding.tvDate.setTextColor(Color.parseColor("#666666"));
            }
            // The selection moves even when no listener is set. The listener receives the new
            // position before notifyDataSetChanged redraws the rows.
            itemView.setOnClickListener(v -> {
                mSelectPosition = getLayoutPosition();
                if (listener != null) {
                    listener.onItemClick(mSelectPosition);
                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Stores the selected row without redrawing; the highlight follows once the rows rebind.
     */
    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
