/*
 * Binds cash-out method names into rows that show the name and a trailing icon.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.common.R;

import java.util.List;

public class SelectCashWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public SelectCashWayAdapter(Context mContext, List<String> data) {
        super(R.layout.common_item_cash_way, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_cash_way = (TextView) helper.getView(R.id.tv_cash_way);
        tv_cash_way.setText(item);
        ImageView iv_cash_state = (ImageView) helper.getView(R.id.iv_cash_state);
        // The row at layout position 2 gets a right arrow instead of the round tick; layout
        // position counts header views, so adding a header changes which item gets the arrow.
        if (helper.getLayoutPosition() == 2) {
            iv_cash_state.setImageResource(R.mipmap.common_arrow_right_icon);
        } else {
            iv_cash_state.setImageResource(R.mipmap.common_tick_round_default_icon);
        }
    }
}
