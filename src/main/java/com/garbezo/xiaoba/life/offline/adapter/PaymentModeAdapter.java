/*
 * Lists payment options, each row with a check mark, keyed by layout position in a static map from
 * position to a selected flag. The constructor replaces that map with every position set to false,
 * so building a new adapter clears any earlier selection. Other code selects a row by changing the
 * map through getIsChecked or setIsChecked, then asks the adapter to rebind. Row icons and labels
 * depend only on position, not on the item string.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.HashMap;
import java.util.List;

public class PaymentModeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Static, so every instance shares it; creating a second adapter also resets the selection
     * seen by the first.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private Context mContext;
    private List<String> data;

    public PaymentModeAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_payment_mode, data);
        this.mContext = mContext;
        this.data = data;
        isChecked = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            isChecked.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView ivPayment = helper.getView(R.id.iv_payment);
        TextView tvPayment = helper.getView(R.id.tv_payment);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Positions 0 to 3 each get a fixed icon and label; a fifth or later row keeps whatever
        // icon and text its view already holds.
        if (position == 0){
            ivPayment.setImageResource(R.mipmap.underline_alipay_icon);
            tvPayment.setText("支付宝支付");
        }else if (position == 1){
            ivPayment.setImageResource(R.mipmap.underline_wx_pay_icon);
            tvPayment.setText("微信支付");
        }else if (position == 2){
            ivPayment.setImageResource(R.mipmap.underline_bank_pay_icon);
            tvPayment.setText("银联支付");
        }else if (position == 3){
            ivPayment.setImageResource(R.mipmap.underline_balance_pay_icon);
            tvPayment.setText("余额支付");
        }
        // A missing key, such as a position the map lacks, reads as null and counts as unchecked;
        // this local shadows the static field.
        Boolean isChecked = getIsChecked().get(helper.getLayoutPosition());
        if (isChecked != null && isChecked){
            ivCheck.setImageResource(R.mipmap.common_tick_round_selected_icon);
        }else {
            ivCheck.setImageResource(R.mipmap.common_tick_round_default_icon);
        }

        // 隐藏最后一条分割线
        if(position == data.size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else{
            // The explicit VISIBLE is needed because a recycled view keeps GONE from an earlier
            // bind as the last row.
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the shared map as a whole; convert reads it only on the next bind, so check marks
     * change after the list is refreshed.
     */
    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        PaymentModeAdapter.isChecked = isChecked;
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

}
