/*
 * Fills each space grid cell with the item's image resource and title, using BaseQuickAdapter's
 * single-layout binding.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.PddSpaceBean;

import java.util.List;

public class PddSpaceAdapter extends BaseQuickAdapter<PddSpaceBean, BaseViewHolder> {

    public PddSpaceAdapter(Context mContext, List<PddSpaceBean> data) {
        // BaseQuickAdapter inflates pdd_item_my_space for every item and calls convert to bind it.
        super(R.layout.pdd_item_my_space, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PddSpaceBean item) {
        ImageView ivSpace = helper.getView(R.id.iv_space_single_sort);//单个空间图片
        TextView tvSpaceName = helper.getView(R.id.tv_space_category_name);//单个空间名称
        TextView tvSpacePiece = helper.getView(R.id.tv_unread_number);//单个空间标签未读数量

        // space_res is used directly as a drawable resource id.
        ivSpace.setImageResource(item.getSpace_res());
        tvSpaceName.setText(item.getSpace_title());
    }
}
