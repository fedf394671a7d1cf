/*
 * Renders withdrawal records with a custom view holder that looks up its views once, in its
 * constructor, so convert only sets text, colors and visibility. For each item, convert builds a
 * destination label from the channel code and shows the creation time. It also shows a signed,
 * colored amount, a status label, and a separator that is hidden on the last row. mData holds the
 * constructor's list and is read only to find that last row.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.BalanceCashRecordBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<BalanceCashRecordBean.DataBean.ListBean, CashRecordAdapter.MyViewHolder> {
    private List<BalanceCashRecordBean.DataBean.ListBean> mData;

    public CashRecordAdapter(BaseActivity mActivity, List<BalanceCashRecordBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_cash_record, data);
        mData = data;
    }

    @Override
    protected void convert(CashRecordAdapter.MyViewHolder helper, final BalanceCashRecordBean.DataBean.ListBean item) {
        StringBuilder way = new StringBuilder();
        way.append("提现至");

        // Calling equals on the literal keeps a null channel from throwing; null falls to the
        // unknown-channel label. wx and alipay each get their own label. upacp, yzt_customer and
        // yzt_business all share the bank-card label.
        if ("wx".equals(item.getChannelReal())) {
            way.append("微信");
        } else if ("alipay".equals(item.getChannelReal())) {
            way.append("支付宝");
        } else if ("upacp".equals(item.getChannelReal())
                || "yzt_customer".equals(item.getChannelReal())
                || "yzt_business".equals(item.getChannelReal())) {
            way.append("银行卡");
        } else {
            way.append("未知渠道");
        }

        helper.tv_cash_to_way.setText(way.toString());

        StringUtils.setNotNullText(helper.tv_cash_time, item.getCreateTime());

        // Only amounts strictly above zero get the plus sign and the highlight color. Zero goes to
        // the else branch, so a 0 amount is shown unsigned in the plain text color.
        if (item.getMoney() > 0) {
            helper.tv_cash_money.setTextColor(Color.parseColor("#E6212F"));
            StringUtils.setNotNullText(helper.tv_cash_money, String.format("+%s", StringUtils.formatBalance2(item.getMoney())));
        } else {
            helper.tv_cash_money.setTextColor(Color.parseColor("#333333"));
            StringUtils.setNotNullText(helper.tv_cash_money, StringUtils.formatBalance2(item.getMoney()));
        }
        // paid maps to the success label and refused to the failure label. Any other value shows
        // as in progress. The status must be non-null because equals is called on it.
        String status = item.getStatus();
        if (status.equals("paid")) {
            helper.tv_cash_state.setText("提现成功");
        } else if (status.equals("refused")) {
            helper.tv_cash_state.setText("提现失败");
        } else {
            helper.tv_cash_state.setText("提现中");
        }
        // The last record hides its cut line. For example, with 5 records only layout position 4
        // hides it. Both branches set the visibility because holders are reused.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.view_cut_line.setVisibility(View.GONE);
        } else {
            helper.view_cut_line.setVisibility(View.VISIBLE);
        }
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_cash_to_way;
        TextView tv_cash_time;
        TextView tv_cash_state;
        TextView tv_cash_money;
        View view_cut_line;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_cash_to_way = (TextView) itemView.findViewById(R.id.tv_cash_to_way);
            tv_cash_time = (TextView) itemView.findViewById(R.id.tv_cash_time);
            tv_cash_state = (TextView) itemView.findViewById(R.id.tv_cash_state);
            tv_cash_money = (TextView) itemView.findViewById(R.id.tv_cash_money);
            view_cut_line = itemView.findViewById(R.id.view_cut_line);
        }
    }
}
