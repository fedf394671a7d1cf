/*
 * Inflates one micro-income layout per string in the list; convert writes nothing, so every row
 * shows the layout as inflated and the strings only set the row count.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;

import java.util.List;

public class MicroIncomeDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public MicroIncomeDetailAdapter(Context mContext, List<String> list) {
        super(R.layout.earning_item_micro_income, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
