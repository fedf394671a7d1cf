/*
 * Lists product detail images, sizing each image view from the picture's own width and height
 * before loading the picture through GlideImageUtils.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsDetailPictureBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class GoodsDetailPictureAdapter
        extends BaseBindingAdapter<ThreeMallGoodsDetailBean.DetailPics, GoodsDetailPictureAdapter.MyViewHolder> {

    public GoodsDetailPictureAdapter(Context context, List<ThreeMallGoodsDetailBean.DetailPics> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemGoodsDetailPictureBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()),
                R.layout.three_mall_item_goods_detail_picture, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallGoodsDetailBean.DetailPics> {

        private ThreeMallItemGoodsDetailPictureBinding binding;

        public MyViewHolder(ThreeMallItemGoodsDetailPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallGoodsDetailBean.DetailPics bean) {
            String img = bean.getImg();
            // Any address that lacks the text http gets an http: prefix, so a protocol-relative
            // address starting with // becomes a full http address.
            if (!img.contains("http")) {
                img = "http:" + img;
            }
            int height = bean.getHeight();
            int width = bean.getWidth();
            // 200 dp is the fallback height when either dimension is zero, which also keeps the
            // division below from running with a zero width.
            int targetHeight = 200;
            if (height != 0 && width != 0) {
                // Scales the height to a 375-unit width with integer division. For example, a 750
                // by 1000 picture gives 1000 * 375 / 750 = 500, and a 1000 by 333 picture gives
                // 124 after truncation.
                targetHeight = height * 375 / width;
            }
            ViewGroup.LayoutParams params = binding.ivPic.getLayoutParams();
            // The computed value is treated as dp and converted to pixels. Only the height is set;
            // the width comes from the layout.
            params.height = ConvertUtils.dp2px(targetHeight);//设置当前控件布局的高度
            binding.ivPic.setLayoutParams(params);

            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic, img);
        }
    }
}
