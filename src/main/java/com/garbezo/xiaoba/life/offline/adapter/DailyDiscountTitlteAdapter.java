package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

/**
 * Sort titles of the daily-discount screen, one row each showing its item string.
 */
public class DailyDiscountTitlteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DailyDiscountTitlteAdapter(Context mContext, List<String> data) {
        super(R.layout.offline_item_daily_discount_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
