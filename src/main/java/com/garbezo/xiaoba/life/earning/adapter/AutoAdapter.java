/*
 * Shows an endlessly scrolling list of text rows by reporting Integer.MAX_VALUE items and mapping
 * each position back into the real list with a modulo. getItem wraps the position for the data,
 * getItemViewType wraps it for the view type, and convert picks one of three backgrounds from the
 * layout position, so the backgrounds repeat every three rows.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;

import java.util.List;

public class AutoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The same list given to the superclass; it must stay non-empty, because getItem takes the
     * modulo of its size and an empty list throws ArithmeticException.
     */
    private List<String> mItemData;

    public AutoAdapter(List<String> itemData) {
        super(R.layout.earning_include_auto_scroll_user, itemData);

        mItemData = itemData;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_item_bg = (ImageView) helper.getView(R.id.iv_item_bg);
        int layoutPosition = helper.getLayoutPosition();
        // For example, layout position 7 gives 7 % 3 = 1, so that row gets the second background.
        int i = layoutPosition % 3;
        if (i == 0) {
            iv_item_bg.setImageResource(R.mipmap.earning_first_image_bg_user_icon);
        } else if (i == 1) {
            iv_item_bg.setImageResource(R.mipmap.earning_second_image_bg_user_icon);
        } else if (i == 2) {
            iv_item_bg.setImageResource(R.mipmap.earning_third_image_bg_user_icon);
        }
        helper.setText(R.id.tv_do_cash_info, item);
    }

    @Override
    public String getItem(int position) {
        // With five strings, position 12 maps to index 12 % 5 = 2, so the strings repeat in order
        // forever.
        int i = position % mItemData.size();
        return mItemData.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are counted so the wrapped position falls where the superclass reports ordinary
        // item types; the floor of one keeps the modulo from dividing by zero when there are no
        // headers and no data.
        int count = getHeaderLayoutCount() + mItemData.size();
        if (count <= 0) {
            count = 1;
        }
        int itemViewType = super.getItemViewType(position % count);
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        //返回Integer的最大值
        return Integer.MAX_VALUE;
    }
}
