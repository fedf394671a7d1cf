/*
 * Inflates the sub-order item layout once for each string in the list. convert binds nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

/**
 * 子订单adapter
 */
public class SubAfterSaleOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SubAfterSaleOrderAdapter(Context mContext,List<String> mData) {
        super(R.layout.mine_item_sub_aftersale_order,mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


}
