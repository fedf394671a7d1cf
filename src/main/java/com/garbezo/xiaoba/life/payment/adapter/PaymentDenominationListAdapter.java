/*
 * Shows denomination choices with one highlighted and reports a tapped position to a listener.
 * selectPosition is shared by all rows: convert compares it with each row's position, and a tap
 * updates it, reports it and refreshes every row so the old highlight clears.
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
import com.garbezo.xiaoba.life.payment.beans.PayWaterChargesDean;

import java.util.List;

public class PaymentDenominationListAdapter extends BaseQuickAdapter<PayWaterChargesDean.DataBean.ListBean, PaymentDenominationListAdapter.MyViewHolder> {
    private final BaseActivity activity;
    private List<PayWaterChargesDean.DataBean.ListBean> mData;
    private onItemClickListener listener;
    /**
     * Starts at 0, so the first denomination is highlighted before any tap.
     */
    private int selectPosition=0;

    public PaymentDenominationListAdapter(BaseActivity activity, List<PayWaterChargesDean.DataBean.ListBean> datas) {
        super(R.layout.living_denomination_list_item, datas);
        mData = datas;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void convert(MyViewHolder helper, PayWaterChargesDean.DataBean.ListBean item) {
        // Example: a denomination of 50 shows as "50元".
        helper.tv_markup_scale.setText(item.getDenomination() + "元");
        helper.tv_markup_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录点击的位置
                selectPosition=helper.getLayoutPosition();
               // The listener has to be set through setListener before the first tap.
               listener.onItemClick(selectPosition);

                // A full refresh rebinds every row so only the new position gets the selected
                // background.
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and the text color, since a recycled holder may carry
        // the other state.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.tv_markup_scale.setBackgroundResource(R.drawable.living_pay_water_chages_text_money_select);
            helper.tv_markup_scale.setTextColor(Color.parseColor("#ffffff"));
        } else {
            helper.tv_markup_scale.setBackgroundResource(R.drawable.living_pay_water_chages_text_money_unselect);
            helper.tv_markup_scale.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setListener(onItemClickListener listener) {
        this.listener=listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_markup_scale;

        public MyViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder so convert can reuse it.
            tv_markup_scale = (TextView) view.findViewById(R.id.tv_denomination);
        }
    }
}
