/*
 * Binds saved invoice header records into list rows. Personal records (type 1) show the title and
 * email. Every other type shows the title, tax number and name. The row at the last data position
 * hides its divider. Tapping a row hands its record to the listener supplied at construction.
 */
package com.garbezo.xiaoba.life.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.invoice.R;
import com.garbezo.xiaoba.life.invoice.bean.InvoiceHistoryRecordBean;

import java.util.List;

public class InvoiceHistoryRecordAdapter extends BaseQuickAdapter<InvoiceHistoryRecordBean.HistoryRecordInfo, InvoiceHistoryRecordAdapter.MyViewHolder> {

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemCheckedListener mOnItemCheckedListener;

    public interface OnItemCheckedListener{
        void onItemChecked(InvoiceHistoryRecordBean.HistoryRecordInfo info);
    }

    public InvoiceHistoryRecordAdapter(List<InvoiceHistoryRecordBean.HistoryRecordInfo> data, OnItemCheckedListener onItemCheckedListener){
       super(R.layout.invoice_dialog_item_history_record,data);
       // convert compares positions against mData's size to find the last row, so this must be the
       // same list the rows are drawn from.
       mData = data;
       mOnItemCheckedListener = onItemCheckedListener;
    }

    @Override
    protected void convert(MyViewHolder helper, final InvoiceHistoryRecordBean.HistoryRecordInfo item) {
        // Only TYPE_PERSON gets the personal layout; any other value, including an unset 0, falls
        // to the company branch. All four containers are set in both branches because recycled
        // rows keep the visibility of their previous record.
        if (item.getType() == InvoiceHistoryRecordBean.TYPE_PERSON){
            helper.title_layout.setVisibility(View.VISIBLE);
            helper.number_layout.setVisibility(View.GONE);
            helper.email_layout.setVisibility(View.VISIBLE);
            helper.name_layout.setVisibility(View.GONE);

            helper.tv_title.setText(item.getInvoice_title());
            helper.tv_email.setText(item.getEmail());
        }else{
            helper.title_layout.setVisibility(View.VISIBLE);
            helper.number_layout.setVisibility(View.VISIBLE);
            helper.email_layout.setVisibility(View.GONE);
            helper.name_layout.setVisibility(View.VISIBLE);

            helper.tv_title.setText(item.getInvoice_title());
            helper.tv_number.setText(item.getRatepaying_identify());
            helper.tv_name.setText(item.getName());
        }

        // With 3 records, positions 0 and 1 keep the divider and position 2 hides it; the else
        // restores it when a recycled last row is reused higher up.
        if (helper.getLayoutPosition() == mData.size() -1){
            helper.bottom_cut_line.setVisibility(View.GONE);
        }else{
            helper.bottom_cut_line.setVisibility(View.VISIBLE);
        }

        // The listener is re-created on every bind so that it captures the item currently shown in
        // this possibly recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCheckedListener != null){
                    mOnItemCheckedListener.onItemChecked(item);
                }
            }
        });
    }

    /**
     * Looks up each row's child views once, when the row is created, so convert only sets text and
     * visibility.
     */
    protected class MyViewHolder extends BaseViewHolder{

        View title_layout,number_layout,email_layout,name_layout,bottom_cut_line;
        TextView tv_title,tv_number,tv_email,tv_name;

        public MyViewHolder(View view) {
            super(view);
            title_layout = view.findViewById(R.id.title_layout);
            number_layout = view.findViewById(R.id.number_layout);
            email_layout = view.findViewById(R.id.email_layout);
            name_layout = view.findViewById(R.id.name_layout);

            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_number = (TextView)view.findViewById(R.id.tv_number);
            tv_email = (TextView)view.findViewById(R.id.tv_email);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            bottom_cut_line = view.findViewById(R.id.bottom_cut_line);
        }
    }



}
