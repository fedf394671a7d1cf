/*
 * Shows a row of text labels, one of them selected, and reports which label was tapped. A tap
 * stores the row's position, passes the label text to the listener and rebinds all rows. convert
 * then gives the selected row the highlighted background and colour and gives every other row the
 * plain style. Until the first tap, position 0 is the selected one.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.payment.R;

import java.util.List;

public class PaymentOrderHeadAdapter extends BaseQuickAdapter<String, PaymentOrderHeadAdapter.MyViewHolder> {

    /**
     * One selection shared by all rows. It starts at 0, so the first label is highlighted before
     * any tap.
     */
    private int selectPosition = 0;
    private final BaseActivity activity;

    public PaymentOrderHeadAdapter(BaseActivity activity, List<String> data) {
        super(R.layout.living_pay_order_head_item, data);
        mData = data;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final String item) {
        helper.tv_title.setText(item);
        helper.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right even if rows moved since
                // binding. listener is called with no null check, so setListener must be called
                // before the first tap.
                selectPosition = helper.getLayoutPosition();
                listener.onItemClick(item);
                // Rebinds every row so the old selection loses its highlight and the new one gains
                // it.
                notifyDataSetChanged();
            }
        });

        // Each row compares itself with the stored selection on every bind and sets both
        // background and text colour, so a recycled row never keeps the wrong style.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.tv_title.setBackgroundResource(R.drawable.living_pay_order_head_text_select);
            helper.tv_title.setTextColor(Color.parseColor("#4F65FF"));
        } else {
            helper.tv_title.setBackgroundResource(R.drawable.living_pay_order_head_text_unselect);
            helper.tv_title.setTextColor(Color.parseColor("#999999"));
        }
    }


    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }


    private PaymentOrderHeadAdapterListener listener;

    public void setListener(PaymentOrderHeadAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The host gets the tapped label's text, not its position.
     */
    public interface PaymentOrderHeadAdapterListener {
        void onItemClick(String data);
    }
}
