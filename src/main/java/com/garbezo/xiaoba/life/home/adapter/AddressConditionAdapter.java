/*
 * Shows each address string as the text of tv_address_name in one row of
 * home_item_address_condition; rows hold no other state.
 */
package com.garbezo.xiaoba.life.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;

import java.util.List;

/**
 * 显示地址
 */
public class AddressConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddressConditionAdapter(List<String> data) {
        super(R.layout.home_item_address_condition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_address_name,item);
    }


}
