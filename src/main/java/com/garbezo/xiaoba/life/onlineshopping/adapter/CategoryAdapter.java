/*
 * Binds category names into a list and keeps a single selection inside the beans themselves.
 * selectItem marks one position and redraws, convert gives the selected row a rounded yellow
 * background, and getSelectedPosition reads back the first selected index.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.CategoryBean;

import java.util.ArrayList;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.onlineshopping_adapter_category, new ArrayList<CategoryBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_category_name, item.getEliteName());
        helper.setBackgroundRes(R.id.tv_category_name, item.isSelected()
                ? R.drawable.common_btn_round_large_yellow
                : R.drawable.transparent);
    }

    public void selectItem(int selectedPosition) {

        // A position outside the list clears every selection, since no index matches it.
        for (int index = 0; index < mData.size(); index++) {
            CategoryBean category = mData.get(index);

            if (index == selectedPosition) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        // Defaults to 0, so an empty list, or one with nothing selected, reports position 0.
        int selectedPosition = 0;
        for (int index = 0; index < mData.size(); index++) {
            CategoryBean category = mData.get(index);
            if (category.isSelected()) {
                selectedPosition = index;
                break;
            }
        }

        return selectedPosition;
    }
}
