/*
 * Supplies one offline_item_right_goods row per string; convert is empty, so rows show their
 * layout as inflated and the list size sets the row count.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class RightGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RightGoodsAdapter(List<String> data) {
        super(R.layout.offline_item_right_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
