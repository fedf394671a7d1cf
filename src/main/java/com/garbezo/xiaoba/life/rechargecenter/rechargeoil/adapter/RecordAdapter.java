/*
 * Binds each recharge record of an order's detail to one row of the rechargecenter_adapter_record
 * layout. A row shows a sequence number taken from its position, the recharge time, the amount
 * that StringUtils.setDoubleValue writes into the two money views, and a coloured status label.
 * BaseQuickAdapter calls convert for each row it shows, and the adapter keeps no state of its own
 * between rows.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderDetailBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class RecordAdapter extends BaseQuickAdapter<OrderDetailBean.RechargeRecordListBean, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.rechargecenter_adapter_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.RechargeRecordListBean item) {
        TextView tvMoney = helper.getView(R.id.tv_recharge_money);
        TextView tvMoneyDecimal = helper.getView(R.id.tv_recharge_money_decimal);

        //充值序号
        int position = helper.getAdapterPosition() + 1;
        // The number is one-based and padded to two digits. Adapter position 6 becomes 7 and shows
        // as "07", while position 9 becomes 10 and prints unchanged.
        if (position < 10) {
            helper.setText(R.id.tv_number, String.format("0%s", position));
        } else {
            helper.setText(R.id.tv_number, String.valueOf(position));
        }
        //充值时间
        helper.setText(R.id.tv_time, StringUtils.isEmptyStr(item.getRecharge_time(), ""));
        //充值金额
        if (!TextUtils.isEmpty(item.getRecharge_amount())) {
            // A non-empty amount string is passed on as given, and setDoubleValue fills both
            // tvMoney and tvMoneyDecimal from it.
            StringUtils.setDoubleValue(item.getRecharge_amount(), tvMoney, tvMoneyDecimal, true);
        } else {
            // A null or empty amount still sets both views to 0.00, so a recycled row never keeps
            // the previous record's amount.
            StringUtils.setDoubleValue("0.00", tvMoney, tvMoneyDecimal, true);
        }
        //状态 1:待充值,其他:充值成功
        if (item.getStatus() == 1) {
            // Only status 1 counts as pending and is drawn in grey. Every other value, including
            // unexpected ones, shows as a successful recharge in green.
            helper.setText(R.id.tv_state_describe, "待充值");
            helper.setTextColor(R.id.tv_state_describe, 0xFF999999);
        } else {
            helper.setText(R.id.tv_state_describe, "充值成功");
            helper.setTextColor(R.id.tv_state_describe, 0xFF0BA194);
        }
    }
}
