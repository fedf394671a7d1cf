/*
 * Lists voucher codes as plain strings in one of two styles, chosen by a single expired flag for
 * the whole adapter: a struck-through code with a status label, or a plain code with a copy
 * button. onCreateVH inflates the item layout and onBindVH hands each string to
 * MyViewHolder.bindData. Only the copy button reports clicks, passing the row position through
 * onItemClickListener.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcVoucherCodeInformationItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.List;

/**
 * 凭证码信息适配器
 *
 */

public class AttractionsTicketsVoucherCodeRcAdapter extends BaseBindingAdapter<String,
        AttractionsTicketsVoucherCodeRcAdapter.MyViewHolder> {
    private int mSelectPosition = 0;
    private boolean isExpired = false;
    private onItemClickListener listener;
    /**
     * Called with the layout position of the row whose copy button was tapped. The caller maps it
     * back to the code string in its own list.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public AttractionsTicketsVoucherCodeRcAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsRcVoucherCodeInformationItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_rc_voucher_code_information_item,
                parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Only stores the flag, and it applies to every row at once. Rows already on screen keep their
     * old style until they are bound again, so call this before the list is shown or refresh
     * afterwards.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义ViewHolder
     */
    protected class MyViewHolder extends BaseBindViewHolder<String> {
        private AttractionsticketsRcVoucherCodeInformationItemBinding binding;

        public MyViewHolder(AttractionsticketsRcVoucherCodeInformationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(String data) {
            // All four views are hidden first so a recycled holder never keeps views from the
            // other style. Each branch then shows only its own pair.
            binding.tvVoucherCodeWithStrike.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvVoucherCode.setVisibility(View.GONE);
            binding.tvCopyVoucherCode.setVisibility(View.GONE);

            if (isExpired) {
                // 已过期样式，带删除线显示凭证码并显示状态
                binding.tvVoucherCodeWithStrike.setVisibility(View.VISIBLE);
                binding.tvVoucherCodeWithStrike.setText(data);
                binding.tvStatus.setVisibility(View.VISIBLE);
            } else {
                // 未过期样式，显示凭证码和复制按钮
                binding.tvVoucherCode.setVisibility(View.VISIBLE);
                binding.tvVoucherCode.setText(data);
                binding.tvCopyVoucherCode.setVisibility(View.VISIBLE);
                // The copy listener is attached only in the unexpired branch. The listener field
                // is read on click, so a listener set after binding still receives the tap.
                binding.tvCopyVoucherCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }
    }
}
