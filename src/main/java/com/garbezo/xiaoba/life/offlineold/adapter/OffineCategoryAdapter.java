/*
 * Binds category beans to icon-and-title cells. The cell at adapter position 0 always shows a
 * bundled local icon instead of the bean's icon URL, so the first item in the data acts as a fixed
 * leading entry.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCategoryBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

public class OffineCategoryAdapter extends BaseQuickAdapter<OfflineCategoryBean.ListBean, BaseViewHolder> {

    public OffineCategoryAdapter() {
        super(R.layout.offline_old_item_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCategoryBean.ListBean item) {
        ImageView image = helper.getView(R.id.iv_category_icon);

        // The position comes from the holder, so it counts any header views the adapter has.
        int position = helper.getAdapterPosition();

        if (position == 0) {
            image.setImageResource(R.mipmap.offline_categroy_all_default);
        } else {
            NetImageUtils.display(image, item.getIcon());
        }

        helper.setText(R.id.tv_category_title, item.getName());

    }
}
