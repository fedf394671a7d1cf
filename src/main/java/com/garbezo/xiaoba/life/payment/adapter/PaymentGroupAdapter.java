/*
 * Lists group names as single-choice rows with a check icon on the selected one. mSelectedPosition
 * is the shared state: bindData compares it with each row, a tap on another row moves it and
 * refreshes all rows, and getSelectedPosition and getGroupName read it back for the host.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentUnitBinding;

import java.util.List;

public class PaymentGroupAdapter extends BaseBindingAdapter<String, PaymentGroupAdapter.MyViewHolder> {
    /**
     * Defaults to 0, so the first group is checked until the selection changes.
     */
    private int mSelectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the value; rows show it on their next bind or after the caller notifies the
        // adapter.
        mSelectedPosition = selectedPosition;
    }

    public PaymentGroupAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LivingPaymentItemPaymentUnitBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.living_payment_item_payment_unit,
                parent,
                false
        );
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<String> {
        private LivingPaymentItemPaymentUnitBinding binding;

        public MyViewHolder(LivingPaymentItemPaymentUnitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(String data) {
            // 处理选中改变
            final int dataPosition = getLayoutPosition();
            if (dataPosition == mSelectedPosition) {
                binding.ivChecked.setImageResource(R.mipmap.living_payment_icon_checked);
            } else {
                binding.ivChecked.setImageResource(R.drawable.living_payment_bg_protocol_unchecked);
            }

            // 处理名称
            binding.tvName.setText(data);

            // 处理点击事件
            itemView.setOnClickListener(v -> {
                // Tapping the row that is already checked does nothing, which avoids a needless
                // refresh.
                if (dataPosition != mSelectedPosition) {
                    mSelectedPosition = dataPosition;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public String getGroupName() {
        // Needs a non-empty list with the selection in range; with the default 0 it returns the
        // first name.
        return mDataList.get(mSelectedPosition);
    }
}
