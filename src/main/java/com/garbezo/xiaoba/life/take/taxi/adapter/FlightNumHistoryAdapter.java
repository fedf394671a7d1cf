/*
 * Shows saved flight numbers one per row and hides the divider under the last row. The adapter
 * keeps the list passed to its constructor and uses only that list's size to find the last row. So
 * that list has to match the rows being shown.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.take.taxi.R;

import java.util.List;

public class FlightNumHistoryAdapter extends BaseQuickAdapter<String, FlightNumHistoryAdapter.MyViewHolder> {

    private List<String> mList;
    public FlightNumHistoryAdapter(List<String> list) {
        super(R.layout.take_taxi_item_flight_num_history);
        this.mList = list;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(MyViewHolder holder, final String item) {
        holder.tv_name.setText(item);
        // Example: with 3 entries, rows 0 and 1 show the divider and row 2 hides it; the else
        // branch restores it on recycled holders.
        if (holder.getLayoutPosition() == mList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView tv_name;
        private View view_line;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
