/*
 * Lists the sub-POIs of an AMap search result, one title row each from taketaxi_item_subpois, and
 * shows at most DATA_SIZE of them; getItemCount sets that cap and convert fills each row.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.services.poisearch.SubPoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.take.taxi.R;

public class TakeSubPoisAdapter extends BaseQuickAdapter<SubPoiItem, BaseViewHolder> {
    public static final int DATA_SIZE = 6;

    public TakeSubPoisAdapter() {
        super(R.layout.taketaxi_item_subpois);
    }

    @Override
    public int getItemCount() {
        int size = mData.size();
        // Caps the row count at DATA_SIZE: 9 items give 6 rows, 4 give 4, and an empty list gives
        // none.
        return size <= DATA_SIZE ? size : DATA_SIZE;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubPoiItem item) {
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_content);
        //只控制前6个item的显示
        if (helper.getAdapterPosition() < DATA_SIZE) {
            view.setVisibility(View.VISIBLE);
            String subName = item.getSubName();
            helper.setText(R.id.tv_title, subName);
        }
    }
}
