/*
 * Adapter for recommended scenic spots, where each card shows an image and a name. The name goes
 * in either a one-line view or a two-line view, chosen after the text has been measured. A tap on
 * the card stores its position and passes it to the listener.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.RandomCityRecommendBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcRecommendGreenItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class AttractionsTicketsRandomRecommendAdapter extends BaseBindingAdapter<RandomCityRecommendBean.DataBean.ListBean, AttractionsTicketsRandomRecommendAdapter.MyViewHolder> {


    private onItemClickListener listener;
    /**
     * Index of the card most recently tapped, written in the click handler before the listener is
     * called.
     */
    private int mSelectPosition = 0;

    public AttractionsTicketsRandomRecommendAdapter(Context context, List<RandomCityRecommendBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsRcRecommendGreenItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_rc_recommend_green_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }


    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }


    protected class MyViewHolder extends BaseBindViewHolder<RandomCityRecommendBean.DataBean.ListBean> {

        private AttractionsticketsRcRecommendGreenItemBinding binding;

        public MyViewHolder(AttractionsticketsRcRecommendGreenItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final RandomCityRecommendBean.DataBean.ListBean data) {

            // The image gets rounded corners with radius 6, and the empty-picture placeholder is
            // shown if loading fails.
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);

            // The name is first placed in the two-line view, so that its line count can be read
            // once layout has run.
            binding.tvTwoLine.setText(data.getScenic_name());

            // The line count is only known at pre-draw. Exactly 2 lines keeps the two-line view;
            // any other count moves the name into the one-line view and hides the two-line one.
            binding.tvTwoLine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (binding.tvTwoLine.getLineCount() == 2) {
                        binding.tvOneLine.setVisibility(View.GONE);
                        binding.tvTwoLine.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOneLine.setVisibility(View.VISIBLE);
                        binding.tvOneLine.setText(data.getScenic_name());
                        binding.tvTwoLine.setVisibility(View.GONE);
                    }
                    // The listener removes itself so it runs once per bind, and returning false
                    // cancels this frame so the next one is drawn with the new visibility.
                    binding.tvTwoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });

            binding.rlWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored if no listener is set, and then the stored selection is not
                    // updated either.
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });


        }


    }

}
