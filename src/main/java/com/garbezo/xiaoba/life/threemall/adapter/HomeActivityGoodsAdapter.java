/*
 * Lists activity goods as cards and forwards taps to a listener supplied at construction. Each
 * card is drawn on one of sixteen numbered background images, chosen by the row's layout position.
 * The listener receives the item's short name and promotion scene id rather than the bean, so the
 * caller decides where a tap leads.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.HomeActivityListBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemActivityGoodsBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class HomeActivityGoodsAdapter
        extends BaseBindingAdapter<HomeActivityListBean.HomeActivityListInfo, HomeActivityGoodsAdapter.MyViewHolder> {

    /**
     * Set once in the constructor and called without a null check on every tap, so callers must
     * pass a non-null listener.
     */
    private OnGoodsItemClickListener mOnGoodsItemClickListener;//自定义回调接口监听对象

    public HomeActivityGoodsAdapter(Context context, List<HomeActivityListBean.HomeActivityListInfo> dataBeans,
                                    OnGoodsItemClickListener listener) {
        super(context, dataBeans);
        mOnGoodsItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemActivityGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()),
                R.layout.three_mall_item_activity_goods, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<HomeActivityListBean.HomeActivityListInfo> {

        private ThreeMallItemActivityGoodsBinding binding;

        public MyViewHolder(ThreeMallItemActivityGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final HomeActivityListBean.HomeActivityListInfo bean) {

            // Uses the holder's current layout position instead of the position given to onBindVH,
            // so the background follows where the row sits in the list.
            int position = getLayoutPosition();
            if (position < 16) {//动态获取16套背景框
               // Positions 0 to 15 map to resources suffixed 1 to 16. For example, position 4
               // looks up three_mall_goods_ad_bg5 by name in the app's package at run time.
               int resId = mContext.getResources().getIdentifier("three_mall_goods_ad_bg"+(position+1), "mipmap",
                        mContext.getPackageName());
                binding.contentBg.setBackgroundResource(resId);
            }else{
                // Rows from position 16 onward reuse the first background rather than cycling
                // through the set.
                binding.contentBg.setBackgroundResource(R.mipmap.three_mall_goods_ad_bg1);
            }

            GlideImageUtils.getInstance().showImage(mContext, binding.iv, bean.getImg());
            binding.tvTitle.setText(bean.getTitle());
            binding.tvContent.setText(bean.getDescribe());
            itemView.setOnClickListener(view ->
                    mOnGoodsItemClickListener.onGoodsItemClick(bean.getShort_name(),bean.getPromotionSceneId()));
        }
    }

    public interface OnGoodsItemClickListener {
        void onGoodsItemClick(String shortName,String promotionSceneId);
    }

}
