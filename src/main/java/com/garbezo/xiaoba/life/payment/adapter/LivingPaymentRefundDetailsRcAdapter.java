package com.garbezo.xiaoba.life.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.beans.PaymentOrderDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentRefundDetailsRcItemBinding;

import java.util.List;

/**
 * Shows the refunds of a payment order, one row each, with status, where the money went, optional
 * red-envelope and balance lines, amount and time. Each field is set on every bind, and values
 * that do not apply are cleared or hidden, so a recycled row never keeps data from an earlier
 * refund. The dotted separator is hidden only on the last row. The listener can be stored through
 * setListener.
 */
public class LivingPaymentRefundDetailsRcAdapter extends BaseBindingAdapter<PaymentOrderDetailBean.DataBean.AfterBean, LivingPaymentRefundDetailsRcAdapter.MyViewHolder> {
    private ItemClickListener listener;

    public LivingPaymentRefundDetailsRcAdapter(Context context, List<PaymentOrderDetailBean.DataBean.AfterBean> mAfterBeanList) {
        super(context, mAfterBeanList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        //创建布局
        LivingPaymentRefundDetailsRcItemBinding mLivingPaymentRefundDetailsRcItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.living_payment_refund_details_rc_item, parent, false);
        return new MyViewHolder(mLivingPaymentRefundDetailsRcItemBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    protected class MyViewHolder extends BaseBindViewHolder<PaymentOrderDetailBean.DataBean.AfterBean> {
        private LivingPaymentRefundDetailsRcItemBinding binding;

        public MyViewHolder(LivingPaymentRefundDetailsRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(PaymentOrderDetailBean.DataBean.AfterBean afterBean) {
            // getLayoutPosition equals size - 1 only on the last row; for example, with three
            // refunds, position 2 hides the dotted line.
            if (getLayoutPosition() == mDataList.size() - 1) {
                // Every other row shows the separator.
                binding.rlDottedLine.setVisibility(View.GONE);
            } else {
                binding.rlDottedLine.setVisibility(View.VISIBLE);
            }
            // Only status 20 counts as done; any other status is shown as in progress, with a
            // refund-time label and no destination text.
            if (afterBean.getStatus() == 20) { //退款成功
                binding.tvStatus.setText("退款成功");
                binding.tvRefundTimeTitle.setText("到账时间");

                // Ways 1 and 2 both mean the payment account and 5 means the balance; any other
                // way clears the text.
                switch (afterBean.getRefund_way()) {
                    case 1:
                    case 2://支付账户
                        binding.tvBackToWhere.setText("已退款到您的支付账户");
                        break;
                    case 5://小巴余额
                        binding.tvBackToWhere.setText("已退款到您的小巴余额");
                        break;
                    default:
                        binding.tvBackToWhere.setText("");
                        break;
                }
            } else {
                binding.tvStatus.setText("退款中");
                binding.tvRefundTimeTitle.setText("退款时间");
                binding.tvBackToWhere.setText("");
            }

            // The red-envelope row is hidden only for the exact strings "0", "0.0" and "0.00";
            // another spelling such as "0.000" still shows it.
            if (!"0".equals(afterBean.getRefund_coin()) && !"0.0".equals(afterBean.getRefund_coin()) &&
                    !"0.00".equals(afterBean.getRefund_coin()))
            {
                binding.rlRefundableRedEnvelope.setVisibility(View.VISIBLE);
                binding.tvRefundableRedEnvelope.setText(afterBean.getRefund_coin());
            } else {
                binding.rlRefundableRedEnvelope.setVisibility(View.GONE);
            }
            // Same zero check for the deducted balance, which is shown with a 元 suffix.
            if (!"0".equals(afterBean.getRefund_balance()) && !"0.0".equals(afterBean.getRefund_balance()) &&
                    !"0.00".equals(afterBean.getRefund_balance()))
            {
                binding.rlRefundableDeductBalance.setVisibility(View.VISIBLE);
                binding.tvDeductBalance.setText(afterBean.getRefund_balance() + "元");
            } else {
                binding.rlRefundableDeductBalance.setVisibility(View.GONE);
            }

            binding.tvRefundAmount.setText(afterBean.getRefund_money() + "元");
            // updated_at fills the time under whichever label the status chose, arrival or refund.
            binding.tvRefundTime.setText(afterBean.getUpdated_at());
        }
    }

    /**
     * Callback for a row tap, passing the row's id as a string.
     */
    public interface ItemClickListener {
        void onItemClick(String id);
    }
}
