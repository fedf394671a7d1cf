/*
 * Binds a list of image items into the buy_vegetables_item layout, reading each item from the base
 * adapter's mDataList by position. onCreateVH inflates the binding into the inner ViewHolder, and
 * onBindVH calls bindData, which sets llIsvisible by layout position, loads the item's image URL
 * and routes image taps to an optional no-argument listener.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.databinding.BuyVegetablesItemBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class SpikeSaleAdapter extends BaseBindingAdapter<TakeNavBean.TakeNavInfo.ListBean, BaseBindViewHolder> {


    /**
     * Stays null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SpikeSaleAdapter(Context context, List<TakeNavBean.TakeNavInfo.ListBean> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false leaves attaching the row to the RecyclerView.
        BuyVegetablesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.buy_vegetables_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // Looks up mDataList by the adapter position, so the base list must still hold an item at
        // that index.
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<TakeNavBean.TakeNavInfo.ListBean> {
        private BuyVegetablesItemBinding binding;

        public ViewHolder(BuyVegetablesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(TakeNavBean.TakeNavInfo.ListBean data) {
            // The row at layout position 0 hides llIsvisible. Later rows show it.
            if (getLayoutPosition() == 0) {
                binding.llIsvisible.setVisibility(View.GONE);
            } else {
                binding.llIsvisible.setVisibility(View.VISIBLE);
            }

            // The shared GlideImageUtils instance loads this item's image URL into ivPic using the
            // adapter's mContext.
            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic, data.getImg_url());

            // The handler checks the field only when tapped, so registering or replacing the
            // listener later applies to rows already bound.
            binding.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reports only that an image was tapped, without the item or its position.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

}
