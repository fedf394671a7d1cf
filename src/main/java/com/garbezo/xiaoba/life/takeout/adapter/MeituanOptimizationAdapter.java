/*
 * Shows a list of image items in the buy_vegetables_item layout through data binding, with the
 * base adapter's mDataList supplying the item for each position. onCreateVH inflates a binding and
 * wraps it in the inner ViewHolder; onBindVH hands the item to bindData, which loads the image,
 * toggles llIsvisible by position and wires the image tap to an optional listener that receives
 * neither item nor position.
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

public class MeituanOptimizationAdapter extends BaseBindingAdapter<TakeNavBean.TakeNavInfo.ListBean, BaseBindViewHolder> {

    /**
     * Optional; while it is null, image taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MeituanOptimizationAdapter(Context context, List<TakeNavBean.TakeNavInfo.ListBean> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        BuyVegetablesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.buy_vegetables_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must lie within the base adapter's
        // current list size.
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
            // The first row hides llIsvisible. Every other row shows it.
            if (getLayoutPosition() == 0) {
                binding.llIsvisible.setVisibility(View.GONE);
            } else {
                binding.llIsvisible.setVisibility(View.VISIBLE);
            }

            // Passes mContext and this item's image URL to the shared GlideImageUtils instance,
            // which loads the image into ivPic.
            GlideImageUtils.getInstance().showImage(mContext, binding.ivPic, data.getImg_url());

            // A fresh listener is set on each bind and reads the adapter field at tap time, so a
            // listener registered after binding still takes effect.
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
     * The callback carries no arguments, so a receiver cannot tell which image was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

}
