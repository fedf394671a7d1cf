/*
 * Shows category titles as a single-select list, keeping the selection in each
 * TaobaoCategoryBean's own selected flag rather than in the adapter. selectItem rewrites every
 * flag and redraws, convert turns the flag into an orange or transparent background, and
 * getSelectedPosition scans for the first flagged entry.
 */
package com.garbezo.xiaoba.life.module.trade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.trade.bean.TaobaoCategoryBean;

import java.util.ArrayList;

public class TaobaoCategoryAdapter extends BaseQuickAdapter<TaobaoCategoryBean, BaseViewHolder> {

    public TaobaoCategoryAdapter() {
        super(R.layout.item_taobao_category, new ArrayList<TaobaoCategoryBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoCategoryBean item) {
        helper.setText(R.id.item_taobao_category_name, item.getFavorites_title());
        // Both backgrounds are set explicitly so a recycled row drops a stale highlight.
        helper.setBackgroundRes(R.id.item_taobao_category_name, item.isSelected() ? R.drawable.xb_bg_round_orange_large : R.drawable.transparent);
    }

    /**
     * Marks only the entry at index as selected and clears all others; an index outside the list
     * clears every entry.
     */
    public void selectItem(int index) {
        int startIndex = 0;
        for (TaobaoCategoryBean d : mData) {
            if (index == startIndex) {
                d.setSelected(true);
            } else {
                d.setSelected(false);
            }
            startIndex++;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected index, or 0 when none is selected or the list is empty, so a
     * result of 0 cannot tell the first entry apart from no selection.
     */
    public int getSelectedPosition() {
        int startIndex = 0;
        int target = 0;
        for (TaobaoCategoryBean d : mData) {
            if (d.isSelected()) {
                target = startIndex;
                break;
            }
            startIndex++;
        }
        return target;
    }
}
