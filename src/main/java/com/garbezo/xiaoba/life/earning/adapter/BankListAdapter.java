/*
 * Binds a list of strings to bank rows: convert looks up the logo, bank name, card number and card
 * type views of each inflated row but writes none of them, so every row shows the layout's own
 * content and the strings only set how many rows appear.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public BankListAdapter(Context mContext, List<String> list) {
        super(R.layout.earning_item_bank, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_bank_logo = (ImageView) helper.getView(R.id.iv_bank_logo);
        TextView tv_bank_name = (TextView) helper.getView(R.id.tv_bank_name);
        TextView tv_bank_card_number = (TextView) helper.getView(R.id.tv_bank_card_number);
        TextView tv_bank_card_type = (TextView) helper.getView(R.id.tv_bank_card_type);
    }
}
