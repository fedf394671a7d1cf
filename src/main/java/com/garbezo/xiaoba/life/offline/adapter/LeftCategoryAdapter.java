/*
 * Binds each category string to a row of the left column and styles it as selected or plain from a
 * map keyed by layout position. The map is static, so one setIsChecked call affects every instance
 * of this adapter, and a row changes style only when it is bound again.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.HashMap;
import java.util.List;

/**
 * Left category column of the store goods tab. The row marked true in the checked map is shown
 * selected (white background, dark bold text); the others are grey.
 */
public class LeftCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Shared by all instances. Keys are layout positions. It stays null until setIsChecked is
     * called, and convert treats null as nothing checked.
     */
    private static HashMap<Integer, Boolean> isChecked;

    public LeftCategoryAdapter(List<String> data) {
        super(R.layout.offline_item_left_category, data);
    }

    /**
     * Keeps the passed map itself, so later edits to it show on rows bound after the edit. Rows
     * already on screen keep their style until they are bound again.
     */
    public static void setIsChecked(HashMap<Integer, Boolean> checked) {
        isChecked = checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvCategory = helper.getView(R.id.tv_category_name);
        tvCategory.setText(item);
        // A null map and a missing key both give null, and Boolean.FALSE also falls to the grey
        // branch. For example, the map {0=true} styles only row 0 as selected.
        Boolean checked = isChecked == null ? null : isChecked.get(helper.getLayoutPosition());
        if (checked != null && checked) {
            helper.itemView.setBackgroundColor(Color.WHITE);
            tvCategory.setTextColor(Color.parseColor("#FF333333"));
            tvCategory.getPaint().setFakeBoldText(true);
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
            tvCategory.setTextColor(Color.parseColor("#FF666666"));
            tvCategory.getPaint().setFakeBoldText(false);
        }
    }
}
