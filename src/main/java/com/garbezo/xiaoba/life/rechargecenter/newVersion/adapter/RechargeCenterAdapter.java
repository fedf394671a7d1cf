/*
 * Adapter for the recharge grid that binds each cell's amount and description and gives the first
 * cell a filled rounded background and every other cell an outlined one.
 */
package com.garbezo.xiaoba.life.rechargecenter.newVersion.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.newVersion.bean.RechargeCenterBean;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

public class RechargeCenterAdapter extends BaseQuickAdapter<RechargeCenterBean, BaseViewHolder> {
    public RechargeCenterAdapter() {
        super(R.layout.rechargecenter_item_recharge_photo);
    }

    /**
     * Left empty because binding happens in onBindViewHolder, where the position is available to
     * style the first cell.
     */
    @Override
    protected void convert(BaseViewHolder helper, RechargeCenterBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final int position) {
        // The base binding runs first; the texts are then read from mData by position.
        super.onBindViewHolder(helper, position);
        helper.setText(R.id.tv_money,mData.get(position).getTitle());
        helper.setText(R.id.tv_descript,mData.get(position).getDescribe());
        // 第一项为实心圆角背景，其余为描边背景
        if (position==0){
            // Both branches set a background, so a recycled view that last showed position 0 gets
            // the outline again; the radius is 5dp and the outline is 1dp, in the same color.
            ShapeHelper.getInstance()
                    .setRectRoundBg(helper.getView(R.id.ll_content), Color.parseColor("#F9591B"), ConvertUtils.dp2px(5));
        }else {
            ShapeHelper.getInstance()
                    .setShapeEdgeBg(helper.getView(R.id.ll_content),Color.parseColor("#F9591B"),ConvertUtils.dp2px(5), ConvertUtils.dp2px(1));
        }
    }
}
