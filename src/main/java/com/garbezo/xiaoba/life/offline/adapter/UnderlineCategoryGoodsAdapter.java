/*
 * Binds string items to goods rows with one fixed layout; the string values are not shown, and
 * binding only toggles each row's top divider.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class UnderlineCategoryGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;
    private boolean isFirstAdd;

    public UnderlineCategoryGoodsAdapter(Context mContext, List<String> data, boolean isFirstAdd) {
        super(R.layout.offline_item_store_goods, data);
        this.data = data;
        this.isFirstAdd = isFirstAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        View view_top_line = helper.getView(R.id.view_top_line_10);
        // Only layout position 0 shows the divider, and only when isFirstAdd was passed as true;
        // the GONE branch also clears a divider left visible on a recycled holder.
        if (isFirstAdd && layoutPosition == 0) {
            view_top_line.setVisibility(View.VISIBLE);
        } else {
            view_top_line.setVisibility(View.GONE);
        }
    }
}
