/*
 * Binds withdrawal or transfer history entries to list rows, with the wording and amount field
 * chosen by the from string given at construction. Each row shows a title, a payout channel taken
 * from the recharge type, the amount with a leading plus, the time and a coloured status.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.getmoney.CashHistoryBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class CashHistoryAdapter extends
        RecyclerViewAdapter<CashHistoryBean, CashHistoryAdapter.ViewHolder> {
    /**
     * Only the exact value "store" changes behaviour: amounts then come from getAmount_money and
     * statuses use transfer wording. Any other value, null included, uses getMoney and shorter
     * application wording; the comparison is written as "store".equals so null is allowed.
     */
    private String from;

    public CashHistoryAdapter(String from) {
        super(null);
        this.from = from;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent,
                                          OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash_history, parent, false);
        ViewHolder holder = new ViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    protected void bindDataToView(ViewHolder holder, CashHistoryBean item) {
        holder.tv_desc.setText(item.getTitle());

        String money;
        if ("store".equals(from)){
            money = item.getAmount_money();
        } else {
            money = item.getMoney();
        }

        // Each channel accepts a text code or a numeric code: "wx_pub" or "1" give the first named
        // channel, "alipay" or "3" the second, and "2" a bank card. Anything else, null included,
        // blanks the field so a recycled row keeps no old label.
        if ("wx_pub".equals(item.getRechargetype())
                || "1".equals(item.getRechargetype())) {
            holder.tv_target.setText("微信");
        } else if ("alipay".equals(item.getRechargetype()) ||
                "3".equals(item.getRechargetype())) {
            holder.tv_target.setText("支付宝");
        } else if ("2".equals(item.getRechargetype())) {
            holder.tv_target.setText("银行卡");
        } else {
            holder.tv_target.setText("");
        }
        // A plus sign is always put in front of whatever formatBalanceKeep2 returns, whatever the
        // entry's status.
        holder.tv_number.setText(String.format("+%s", StringUtils.formatBalanceKeep2(money)));
        // A null time shows blank instead of being passed to the formatter.
        if (item.getCreatetime() == null) {
            holder.tv_time.setText("");
        } else {
            holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        }
        //正在转账0 ; 失败-1 ; 正在转账1 ;已转账2 ;
        if ("-1".equals(item.getStatus())) {
            // Status "-1" is failure in orange and "2" is success in red. "1" and every unlisted
            // value, null and "0" included, get the in-progress label in gray.
            holder.tvStatus.setText("store".equals(from) ? "转账失败" : "失败");
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
        } else if ("1".equals(item.getStatus())) {
            holder.tvStatus.setText("store".equals(from) ? "正在转账" : "申请中");
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        } else if ("2".equals(item.getStatus())) {
            holder.tvStatus.setText("store".equals(from) ? "已转账" : "成功");
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorRed));
        } else {
            holder.tvStatus.setText("store".equals(from) ? "正在转账" : "申请中");
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        }
    }

    public static class ViewHolder extends RecyclerViewHolder {
        TextView tv_desc;
        TextView tv_time;
        TextView tv_target;
        TextView tv_number;
        TextView tvStatus;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_target = (TextView) itemView.findViewById(R.id.tv_target);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
