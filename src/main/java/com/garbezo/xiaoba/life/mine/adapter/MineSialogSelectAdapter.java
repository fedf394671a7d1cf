/*
 * Shows a list of strings with single selection: the row at position mpositom is drawn in orange
 * and the others in dark grey. A tap stores the tapped position, redraws the list, then reports
 * the tapped string to the listener given to the constructor.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

public class MineSialogSelectAdapter extends BaseQuickAdapter<String,MineSialogSelectAdapter.MyViewHolder > {

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int mpositom = 0 ;
    private OnItemCheckedListener mOnItemCheckedListener;

    public MineSialogSelectAdapter(List<String> mData, OnItemCheckedListener onItemCheckedListener) {
        super(R.layout.mine_dialog_team_select_item,mData);
        this.mData = mData;
        mOnItemCheckedListener = onItemCheckedListener;
    }

    @Override
    protected void convert(final MyViewHolder helper,final String item) {
        if (mpositom == helper.getAdapterPosition()){
            helper.tv_title.setTextColor(Color.parseColor("#FF5619"));
        }else {
            helper.tv_title.setTextColor(Color.parseColor("#333333"));
        }
        helper.tv_title.setText(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mpositom = helper.getAdapterPosition();
                // A full refresh is needed so that the previously highlighted row is redrawn in
                // grey, not just the tapped one.
                notifyDataSetChanged();
                mOnItemCheckedListener.onItemChecked(item);
            }
        });


    }

    /**
     * Looks up the title view once when the row view is created, so convert can use it directly.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives the text of the tapped row after the highlight has moved.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(String mTitle);
    }
}
