/*
 * Displays each discount string as one row, writing it into tv_discount_info through
 * StringUtils.setNotNullText, with no extra styling or click handling.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

//优惠信息列表
public class DiscountInfoAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    /**
     * Rows come straight from the given list, and the adapter keeps no other state.
     */
    public DiscountInfoAdapter(List<String> data){
        super(R.layout.home_item_discount_info , data) ;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_discount_info = helper.getView(R.id.tv_discount_info) ;
        StringUtils.setNotNullText(tv_discount_info , item);
    }
}
