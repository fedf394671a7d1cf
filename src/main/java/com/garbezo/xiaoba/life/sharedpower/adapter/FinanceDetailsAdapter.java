/*
 * Renders one wallet transaction row: status description, order number, time, a signed and
 * coloured amount, an optional deduction-type line and the top-up channel. Every field comes from
 * WalletListBean.ListBean. Each visual branch is chosen from the item's source, status and type
 * codes.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletListBean;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

public class FinanceDetailsAdapter extends BaseSharedAdapter<WalletListBean.ListBean> {

    public FinanceDetailsAdapter() {
        super(R.layout.shared_power_item_wallet_detail);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, WalletListBean.ListBean item) {
        TextView tvRechargeType = (TextView) helper.getView(R.id.tv_wallet_recharge_type);
        TextView tvDepositType = (TextView) helper.getView(R.id.tv_wallet_deposit_type);
        String source;

        // Source codes 1, 2 and 3 map to fixed channel names. Any other value, 0 included, shows
        // "未知" (unknown).
        if (item.getSource() == 1) {
            source = "支付宝";
        } else if (item.getSource() == 2) {
            source = "微信";
        } else if (item.getSource() == 3) {
            source = "销巴生活APP";
        } else {
            source = "未知";
        }

        helper.setText(R.id.tv_wallet_type, item.getStatusDes())
                .setText(R.id.tv_wallet_order_sn, String.format("订单号：%s", item.getOrdersn()))
                .setText(R.id.tv_wallet_order_time, item.getUpdated_at());

        // The amount is visible only for statuses 30, 50, 60 and 80. For any other status it is
        // hidden and its text is set to "".
        helper.setVisible(R.id.tv_wallet_money, item.getStatus() == 30
                || item.getStatus() == 50
                || item.getStatus() == 60
                || item.getStatus() == 80
        );

        // Status 30 gets a "+" prefix and the other three get "-": amount "12.50" reads "+12.50"
        // with status 30 and "-12.50" with status 60.
        helper.setText(R.id.tv_wallet_money,
                item.getStatus() == 30 ?
                        String.format("+%s", item.getAmount()) :
                        (item.getStatus() == 50) || (item.getStatus() == 60)
                                || (item.getStatus() == 80) ?
                                String.format("-%s", item.getAmount()) : ""
        );


        // The colour is applied even when the amount is hidden. Status 30 gets one opaque ARGB
        // colour and every other status gets the second.
        helper.setTextColor(R.id.tv_wallet_money, item.getStatus() == 30 ? 0xFFF84327 : 0xFF2CB981);


        // Types up to 2 hide the deduction line. Types 3 and 4 get a fixed label, and any higher
        // type shows the line with empty text.
        if (item.getType() > 2) {
            tvDepositType.setVisibility(View.VISIBLE);

            String depositTxt = "";

            if (item.getType() == 3) {
                depositTxt = "扣除类型：订单超时扣除";
            } else if (item.getType() == 4) {
                depositTxt = "扣除类型：买宝扣除";
            }

            tvDepositType.setText(depositTxt);
        } else {
            tvDepositType.setVisibility(View.GONE);
        }

        // Status 50 appends "(处理中)" (processing) in a second colour after the channel text, using
        // a span builder. Every other status shows plain "充值端：" followed by the channel.
        if (item.getStatus() == 50){
            tvRechargeType.setText(
                    TextSpanBuilder.create("充值端：" + source)
                            .foregroundColor(0x66333333)
                            .append("(处理中)")
                            .foregroundColor(0xFFF9591B)
                            .build()
            );
        } else {
            tvRechargeType.setText(String.format("充值端：%s", source));
        }
    }
}
