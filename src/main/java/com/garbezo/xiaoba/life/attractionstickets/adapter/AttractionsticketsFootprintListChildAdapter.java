/*
 * Shows one group's footprint entries, with an image, scenic spot name, recommendation text and
 * sale price per row and a divider above every row but the first. Tapping anywhere on a row passes
 * that entry's scenic id to a ManageItemClickListener. The parent footprint adapter supplies that
 * listener when it builds this adapter.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.FootprintBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintListChildItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

/**
 * 足迹列表子项适配器
 *
 */

public class AttractionsticketsFootprintListChildAdapter extends BaseBindingAdapter<FootprintBean.DataBean.ValueBean,
                                    AttractionsticketsFootprintListChildAdapter.MyViewHolder> {

    private ManageItemClickListener listener;

    public AttractionsticketsFootprintListChildAdapter(Context context, List<FootprintBean.DataBean.ValueBean> list) {
        super(context, list);
    }

    public void setListener(ManageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsFootprintListChildItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_footprint_list_child_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Receives the scenic id of the tapped entry rather than a position, so the callback works
     * without access to this adapter's list.
     */
    public interface ManageItemClickListener {
        void onItemClick(String scenicId);
    }

    /**
     * 自定义ViewHolder
     */
    protected class MyViewHolder extends BaseBindViewHolder<FootprintBean.DataBean.ValueBean> {
        private AttractionsticketsFootprintListChildItemBinding binding;

        public MyViewHolder(AttractionsticketsFootprintListChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final FootprintBean.DataBean.ValueBean data) {
            // The divider sits between rows, so it is hidden on position 0 only: with three
            // entries, rows 1 and 2 show it. Both branches are needed because holders are reused.
            if (getLayoutPosition() == 0) {
                binding.llSpiltLine.setVisibility(View.GONE);
            } else {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            }

            // Loads the image with rounded corners and falls back to the empty-picture resource
            // when loading fails.
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext, binding.ivIcon,
                    data.getImg(), 6, R.mipmap.attractions_tickets_empty_pic);
            binding.tvScenicSpotName.setText(data.getScenic_name());
            binding.tvRecommend.setText(data.getRecommend());
            // Concatenation turns the price into a String, so the CharSequence overload of setText
            // is used whatever type the getter returns.
            binding.tvStartingPrice.setText("" + data.getSale_price());

            // data is final, so the click listener captures this row's entry and sends the id that
            // was bound rather than looking it up again on click.
            binding.llWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(data.getScenic_id());
                    }
                }
            });
        }
    }
}
