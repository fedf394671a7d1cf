/*
 * Supplies one offline_item_edit_goods row per string; convert is empty, so rows appear exactly as
 * inflated and the list size only sets the row count.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class OfflineCartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OfflineCartAdapter(List<String> data) {
        super(R.layout.offline_item_edit_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
