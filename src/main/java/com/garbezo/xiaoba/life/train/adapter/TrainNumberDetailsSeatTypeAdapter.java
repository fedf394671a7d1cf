/*
 * Draws one row per seat type, showing the seat name, the price and the ticket availability, and
 * highlights one selected row. mSelectPosition starts at 0 and is the only shared state: bindData
 * reads it to choose the highlight and the row click handler writes it. A tap on a row with
 * tickets, when a listener is set, moves the selection, redraws every row and then reports the new
 * position. setPosition changes the selection without redrawing.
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
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsSeatTypeItemBinding;

import java.util.List;

public class TrainNumberDetailsSeatTypeAdapter extends BaseBindingAdapter<ScheduleListBean.DataBean.ZwDataBean, TrainNumberDetailsSeatTypeAdapter.MyViewHolder> {

    private int mSelectPosition = 0;
    private onItemClickListener listener;

    public TrainNumberDetailsSeatTypeAdapter(Context context, List<ScheduleListBean.DataBean.ZwDataBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainNumberDetailsSeatTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_number_details_seat_type_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ScheduleListBean.DataBean.ZwDataBean> {
        private TrainNumberDetailsSeatTypeItemBinding binding;

        public MyViewHolder(TrainNumberDetailsSeatTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bindData(final ScheduleListBean.DataBean.ZwDataBean data) {

            // The count arrives as a string and is parsed on every bind. A non-numeric value
            // throws NumberFormatException. The parsed value is final so the click listener below
            // can use it.
            final int ticketNumber = Integer.parseInt(data.getNum());
            // Maps the count to text and colours: "12" shows 有票 in blue, "0" shows 无 with the
            // whole row grey, and "3" shows "3张" in red.
            if (ticketNumber > 10) {
                binding.tvSeatTypeTicketNumber.setText("有票");
                binding.tvSeatTypeName.setTextColor(Color.parseColor("#333333"));
                binding.tvSeatTypeTicketNumber.setTextColor(Color.parseColor("#0087FF"));
                binding.tvSeatTypePrice.setTextColor(Color.parseColor("#333333"));
            } else if (ticketNumber == 0) {
                binding.tvSeatTypeTicketNumber.setText("无");
                binding.tvSeatTypeName.setTextColor(Color.parseColor("#AAAAAA"));
                binding.tvSeatTypeTicketNumber.setTextColor(Color.parseColor("#AAAAAA"));
                binding.tvSeatTypePrice.setTextColor(Color.parseColor("#AAAAAA"));
            } else {
                binding.tvSeatTypeTicketNumber.setText(ticketNumber + "张");
                binding.tvSeatTypeName.setTextColor(Color.parseColor("#333333"));
                binding.tvSeatTypeTicketNumber.setTextColor(Color.parseColor("#FF5666"));
                binding.tvSeatTypePrice.setTextColor(Color.parseColor("#333333"));
            }

            binding.tvSeatTypeName.setText(data.getName());
            binding.tvSeatTypePrice.setText("¥" + data.getPrice());
            // This runs after the availability colours, so a selected row's blue overrides them.
            // The check ignores the count, so a zero-ticket row at mSelectPosition, such as the
            // default row 0, is still drawn as selected.
            if (mSelectPosition == getLayoutPosition()) {
                binding.tvSeatTypeName.setTextColor(Color.parseColor("#0087FF"));
                binding.tvSeatTypeTicketNumber.setTextColor(Color.parseColor("#0087FF"));
                binding.tvSeatTypePrice.setTextColor(Color.parseColor("#0087FF"));
                binding.rlWholeItem.setBackgroundResource(R.drawable.train_number_details_seat_type_selected_item_bg);

            } else {
                // Only the background is reset here. The text colours were already set by the
                // availability branch above.
                binding.rlWholeItem.setBackgroundResource(R.drawable.train_number_details_seat_type_item_bg);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap changes nothing unless a listener is set and the row has tickets, so a
                    // zero-count row can never become selected by tapping.
                    if (listener != null) {
                        if (ticketNumber != 0) {
                            mSelectPosition = getLayoutPosition();
                            // Every row is redrawn, not just the tapped one, so the previously
                            // selected row also loses its highlight. The listener then receives
                            // the new position.
                            notifyDataSetChanged();
                            listener.onItemClick(mSelectPosition);
                        }
                    }
                }
            });
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stores the selection without calling notifyDataSetChanged, so the highlight moves only on
     * the next rebind.
     */
    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
