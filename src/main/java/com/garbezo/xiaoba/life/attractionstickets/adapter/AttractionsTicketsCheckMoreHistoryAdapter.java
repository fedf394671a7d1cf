/*
 * Shows footprint (history) scenic-spot entries as cards. onCreateVH inflates the shared
 * check-more item layout with data binding, and onBindVH passes the entry at the given position to
 * MyViewHolder.bindData. bindData fills the image, score and name, and sets the card click. The
 * name is first put in the two-line text view so its line count can be read just before drawing,
 * which decides whether the one-line or two-line view is shown.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.FootprintBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCheckMoreRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class AttractionsTicketsCheckMoreHistoryAdapter extends BaseBindingAdapter<FootprintBean.DataBean.ValueBean, AttractionsTicketsCheckMoreHistoryAdapter.MyViewHolder> {
    /**
     * Last clicked or externally set position; starts at 0 and is written only by card clicks and
     * setPosition.
     */
    private int mSelectPosition = 0;
    private onItemClickListener listener;

    public AttractionsTicketsCheckMoreHistoryAdapter(Context context, List<FootprintBean.DataBean.ValueBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public AttractionsTicketsCheckMoreHistoryAdapter.MyViewHolder onCreateVH(@NonNull ViewGroup viewGroup, int viewType) {
        AttractionsticketsCheckMoreRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.attractionstickets_check_more_rc_item, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(@NonNull AttractionsTicketsCheckMoreHistoryAdapter.MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<FootprintBean.DataBean.ValueBean> {
        private AttractionsticketsCheckMoreRcItemBinding binding;

        public MyViewHolder(AttractionsticketsCheckMoreRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(FootprintBean.DataBean.ValueBean data) {
            // Loads the image with corner radius 6, passing the empty-picture resource as the
            // error image.
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            String score = data.getScore();
            // Null, empty or exactly "0" hides the score; "4.5" is shown as "4.5分", and "0.0" does
            // not match the check, so it is shown.
            if (TextUtils.isEmpty(score) || "0".equals(score)) {    //分数为空，或为0
                binding.tvScore.setVisibility(View.GONE);
            } else {
                binding.tvScore.setVisibility(View.VISIBLE);
                binding.tvScore.setText(data.getScore() + "分");
            }
            binding.tvTwoLine.setText(data.getScenic_name());
            //判断是否占两行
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
                    // Removing the listener stops it from running on every later frame; returning
                    // false cancels this draw pass so the frame is drawn again with the new
                    // visibility.
                    binding.tvTwoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });


            binding.rlWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position is read at click time rather than captured at bind time, and it
                        // is stored only when a listener is set.
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }

    ///////////////////////setter/////////////////////

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }


}
