/*
 * Shows the goods of one category area as image-and-price tiles, and every tile opens the same
 * area activity page. The area id and name are values for the whole adapter, set through setAreaId
 * and setAreaName, not taken from each item.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallHomeAreaBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemClassifyGoodsBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

/**
 * 三方商品分类页的adapter
 */
public class ThreeMallClassifyAdapter extends BaseBindingAdapter<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo, ThreeMallClassifyAdapter.MyViewHolder> {

    /**
     * The value is read when a tile is clicked, not when it is bound, so a value set after binding
     * still reaches the route; if it is never set, the bundle carries null.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Shared by all rows; both go into the activity_page bundle as area_id and area_name.
     */
    private String areaId, areaName;

    public ThreeMallClassifyAdapter(Context context, List<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemClassifyGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_classify_goods, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo> {
        private ThreeMallItemClassifyGoodsBinding binding;

        public MyViewHolder(ThreeMallItemClassifyGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallHomeAreaBean.ThreeMallHomeAreaInfo data) {
            // The listener ignores data and uses the adapter's areaId and areaName, so every row
            // opens the same page; the Activity cast needs an Activity context.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("area_id", areaId);
                bundle.putString("area_name", areaName);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/activity_page", bundle);
            });
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getGoods_img(), 4);
            // goods_money is shown exactly as it arrives, with no decimal formatting.
            binding.tvPrice.setText(data.getGoods_money());
        }
    }
}
