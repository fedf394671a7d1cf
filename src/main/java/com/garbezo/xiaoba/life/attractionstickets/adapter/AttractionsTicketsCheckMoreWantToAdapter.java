/*
 * Shows collected scenic-spot entries (CollectionListBean list items) in the same check-more card
 * layout used for history. Each bind loads the rounded image, shows or hides the score, and places
 * the name in either a one-line or a two-line text view depending on how it wraps. Card clicks
 * store the clicked layout position in mSelectPosition and pass it to the listener set through
 * setListener.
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
import com.garbezo.xiaoba.life.attractionstickets.beans.CollectionListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCheckMoreRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class AttractionsTicketsCheckMoreWantToAdapter extends BaseBindingAdapter<CollectionListBean.DataBean.ListBean,
        AttractionsTicketsCheckMoreWantToAdapter.MyViewHolder> {
    /**
     * Starts at 0; changed only by a card click when a listener is set, or by setPosition.
     */
    private int mSelectPosition = 0;

    public AttractionsTicketsCheckMoreWantToAdapter(Context context, List<CollectionListBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateVH(@NonNull ViewGroup viewGroup, int viewType) {
        AttractionsticketsCheckMoreRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.attractionstickets_check_more_rc_item, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(@NonNull MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<CollectionListBean.DataBean.ListBean> {
        private AttractionsticketsCheckMoreRcItemBinding binding;

        public MyViewHolder(AttractionsticketsCheckMoreRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(CollectionListBean.DataBean.ListBean data) {
            // Radius 6 corners; the empty-picture mipmap is given as the error image.
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon, data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            String score = data.getScore();
            // Score is hidden when null, empty or the literal "0"; otherwise "4" becomes "4分".
            if (TextUtils.isEmpty(score) || "0".equals(score)) {    //分数为空，或为0
                binding.tvScore.setVisibility(View.GONE);
            } else {
                binding.tvScore.setVisibility(View.VISIBLE);
                binding.tvScore.setText(data.getScore() + "分");
            }
            // Setting the text here is what lets the pre-draw callback below read a real line
            // count once layout has run.
            binding.tvTwoLine.setText(data.getScenic_name());
            //判断是否占两行
            binding.tvTwoLine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Only a count of exactly 2 keeps the two-line view; any other count, such as
                    // 1 or 3, shows the one-line view instead.
                    if (binding.tvTwoLine.getLineCount() == 2) {
                        binding.tvOneLine.setVisibility(View.GONE);
                        binding.tvTwoLine.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOneLine.setVisibility(View.VISIBLE);
                        binding.tvOneLine.setText(data.getScenic_name());
                        binding.tvTwoLine.setVisibility(View.GONE);
                    }
                    // The callback removes itself so it runs once per bind, and returning false
                    // skips this frame so the swapped visibility is drawn next.
                    binding.tvTwoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });


            binding.rlWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener a click does nothing, not even update
                    // mSelectPosition.
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置监听器
    ///////////////////////////////////////////////////////////////////////////

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setListener is called; clicks before that are ignored.
     */
    private onItemClickListener listener;


    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
