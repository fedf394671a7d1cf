/*
 * Fills a grid of category shortcuts with an icon and a fixed label chosen by layout position
 * alone, so the string items only set how many cells there are. Positions cycle through five
 * categories, which means a ten-item list shows each category twice.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class UnderlineSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public UnderlineSortAdapter(Context mContext, List<String> data) {
        super(R.layout.offline_item_top_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_category = helper.getView(R.id.iv_category);
        TextView tv_category_name = helper.getView(R.id.tv_category_name);
        int layoutPosition = helper.getLayoutPosition();
        // For positions 0 to 9, position p takes the category of p mod 5; for example, position 6
        // lands in the second branch together with position 1. Positions from 10 up match no
        // branch and leave the icon and label as they were.
        if (layoutPosition == 0 || layoutPosition == 5) {
            iv_category.setImageResource(R.mipmap.underline_food_icon);
            tv_category_name.setText("餐饮美食");
        } else if (layoutPosition == 1 || layoutPosition == 6) {
            iv_category.setImageResource(R.mipmap.underline_supermarket_icon);
            tv_category_name.setText("超市购物");
        } else if (layoutPosition == 2 || layoutPosition == 7) {
            iv_category.setImageResource(R.mipmap.underline_leisure_icon);
            tv_category_name.setText("休闲娱乐");
        } else if (layoutPosition == 3 || layoutPosition == 8) {
            iv_category.setImageResource(R.mipmap.underline_cloth_icon);
            tv_category_name.setText("服装搭配");
        } else if (layoutPosition == 4 || layoutPosition == 9) {
            iv_category.setImageResource(R.mipmap.underline_education_icon);
            tv_category_name.setText("教育提升");
        }
    }
}
