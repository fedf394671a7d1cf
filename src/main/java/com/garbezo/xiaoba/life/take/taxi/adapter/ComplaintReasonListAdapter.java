/*
 * Lists complaint reasons as single-choice rows, each with its label and a selected or unselected
 * icon. mCurrentPosition holds the chosen row and starts at 0, so the first reason is chosen by
 * default. Tapping a row moves the choice there and redraws every row. The owner reads the choice
 * with getCurrentPosition and returns it to the first row with resetCurrentPosition.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;

public class ComplaintReasonListAdapter extends BaseQuickAdapter<ComplaintBean, ComplaintReasonListAdapter.MyViewHolder> {

    private int mCurrentPosition = 0;

    public ComplaintReasonListAdapter() {
        super(R.layout.take_taxi_item_complaint);
    }

    public void resetCurrentPosition () {
        // Redraws so the icon moves back to row 0 at once.
        mCurrentPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyViewHolder helper, ComplaintBean item) {
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_type, item.getLabel());

        helper.tv_type.setText(item.getLabel());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position captured at bind time; redrawing every row clears the old icon and sets
                // the new one.
                mCurrentPosition = position;
                notifyDataSetChanged();
            }
        });

        // Both branches set the icon because recycled holders would otherwise keep the previous
        // row's state.
        if (mCurrentPosition == position) {
            helper.checkbox.setImageResource(R.mipmap.take_taxi_icon_selected);
        } else {
            helper.checkbox.setImageResource(R.drawable.take_taxi_icon_unselected);
        }
    }

    /**
     * An index into the list, not an item; it is 0 even when the list is empty.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView tv_type;
        private ImageView checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }
}
