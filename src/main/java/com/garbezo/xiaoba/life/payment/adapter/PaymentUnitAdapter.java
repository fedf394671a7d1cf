/*
 * Binds payment-unit beans into single-select rows through data binding and keeps the chosen index
 * in mSelectedPosition. Rows whose status is "1" can be picked: they show a checked or unchecked
 * icon, and a tap moves the selection there and rebinds all rows. Any other status greys out the
 * name, shows the not-supported label and removes the click handler. getSelectedPosition and
 * getSelectedData read the current choice, which starts at 0 whatever that row's status is.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.beans.PaymentUnitBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentUnitBinding;

import java.util.List;

public class PaymentUnitAdapter extends BaseBindingAdapter<PaymentUnitBean, PaymentUnitAdapter.MyViewHolder> {

    /**
     * One field shared by all holders, which both read it and write it; setSelectedPosition
     * changes it without refreshing the list.
     */
    private int mSelectedPosition = 0;

    public PaymentUnitAdapter(Context context, List<PaymentUnitBean> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        LivingPaymentItemPaymentUnitBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.living_payment_item_payment_unit, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<PaymentUnitBean> {

        private LivingPaymentItemPaymentUnitBinding binding;

        public MyViewHolder(LivingPaymentItemPaymentUnitBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bindData(PaymentUnitBean bean) {
            // Captured once per bind and reused inside the click lambda, so a tap compares the
            // position the row had when it was last bound.
            final int position = getLayoutPosition();
            // Only an exact status of "1" makes the unit selectable; every other value takes the
            // unsupported branch.
            if (bean.getStatus().equals("1")) {
                binding.tvNotSupported.setVisibility(View.GONE);
                if (position == mSelectedPosition) {
                    binding.ivChecked.setImageResource(R.mipmap.living_payment_icon_checked);
                } else {
                    binding.ivChecked.setImageResource(R.drawable.living_payment_bg_protocol_unchecked);
                }
                binding.tvName.setTextColor(Color.parseColor("#333333"));
                binding.tvName.setText(bean.getUnit());
                itemView.setOnClickListener(v -> {
                    // Tapping the row that is already chosen does nothing. For example, with 0
                    // chosen, a tap on row 2 stores 2 and rebinds everything, so row 0 redraws as
                    // unchecked.
                    if (position != mSelectedPosition) {
                        mSelectedPosition = position;
                        notifyDataSetChanged();
                    }
                });
            } else {
                binding.tvName.setTextColor(Color.parseColor("#CCCCCC"));
                binding.tvName.setText(bean.getUnit());
                binding.tvNotSupported.setVisibility(View.VISIBLE);
                binding.ivChecked.setImageResource(R.drawable.living_payment_bg_protocol_unsupported);
                // Removes any handler left on this recycled view by a selectable row it showed
                // earlier.
                itemView.setOnClickListener(null);
            }
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Looks up mDataList with the stored index, so the list must still contain that position when
     * this is called.
     */
    public PaymentUnitBean getSelectedData() {
        return mDataList.get(mSelectedPosition);
    }
}
