/*
 * Shows payment units grouped by group type, with each group row holding a nested list of its
 * units. The outer row sets its title from GroupTypeUtil and builds a PaymentManageChildAdapter
 * for the group's list. It passes along the one shared click listener, so taps in any group reach
 * the same handler.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.beans.UnitManageListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentManageBinding;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.GroupTypeUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class PaymentManageAdapter extends BaseBindingAdapter<UnitManageListBean, PaymentManageAdapter.MyViewHolder> {
    /**
     * Handed to each child adapter at bind time, so rows already bound keep the listener they got
     * then; set it before data is shown, or refresh afterwards.
     */
    private PaymentManageChildAdapter.ManageItemClickListener listener;

    public void setListener(PaymentManageChildAdapter.ManageItemClickListener listener) {
        this.listener = listener;
    }

    public PaymentManageAdapter(Context context, List<UnitManageListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LivingPaymentItemPaymentManageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.living_payment_item_payment_manage,
                parent,
                false
        );
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<UnitManageListBean> {
        private LivingPaymentItemPaymentManageBinding binding;

        public MyViewHolder(LivingPaymentItemPaymentManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(UnitManageListBean data) {
            binding.tvTitle.setText(GroupTypeUtil.getGroupName(data.getGroup_type()));
            List<UnitManageListBean.UnitBean> list = data.getList();
            // A new child adapter is built on every bind, so it always holds this group's list.
            // Null or empty lists skip this setup and clear the inner list's adapter.
            if (list != null && list.size() > 0) {
                //横向列表展示缴费单位
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, binding.recyclerView);
                PaymentManageChildAdapter adapter = new PaymentManageChildAdapter(mContext, list);
                // A null listener is not forwarded, so the child adapter gets none from here.
                if (listener != null) {
                    adapter.setListener(listener);
                }
                binding.recyclerView.setAdapter(adapter);
            } else {
                // Clearing the adapter keeps a recycled holder from showing the previous group's
                // units.
                binding.recyclerView.setAdapter(null);
            }
        }
    }
}
