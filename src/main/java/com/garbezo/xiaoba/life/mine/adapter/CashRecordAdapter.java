/*
 * Shows a list of string rows with the mine_item_cash_record layout, handing both the list and the
 * layout to the quick-adapter base class, which creates and recycles the rows.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 同时初始化数据和布局
     */
    public CashRecordAdapter(Context mContext, List<String> data) {
        super(R.layout.mine_item_cash_record, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


}
