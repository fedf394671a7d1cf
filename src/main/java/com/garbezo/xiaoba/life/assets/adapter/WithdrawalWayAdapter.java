/*
 * Lists withdrawal methods given as plain strings: each row shows the string as its name and picks
 * a logo by matching it against three known names, bank card, Alipay and WeChat.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;

import java.util.List;

/**
 *提现时的方式
 */
public class WithdrawalWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so they always refer to the views of the row bound last.
     */
    private ImageView iv_cash_state, iv_logo;
    private TextView tv_way_name, tv_bing;

    public WithdrawalWayAdapter(List<String> data) {
        super(R.layout.assets_item_withdrawal_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        iv_logo = helper.getView(R.id.iv_logo);
        iv_cash_state = helper.getView(R.id.iv_cash_state);
        tv_way_name = helper.getView(R.id.tv_way_name);
        tv_bing = helper.getView(R.id.tv_bing);

        tv_way_name.setText(item);

        // Names matching none of the three set no logo, so the row keeps whatever icon its view
        // already had.
        if ("银行卡".equals(item)) {
            iv_logo.setImageResource(R.mipmap.assets_unbounded_bank);
        } else if ("支付宝".equals(item)) {
            iv_logo.setImageResource(R.mipmap.assets_unbounded_alipay);
        } else if ("微信".equals(item)) {
            iv_logo.setImageResource(R.mipmap.assets_unbounded_wx);
        }

    }
}
