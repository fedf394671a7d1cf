/*
 * Shows the user's bound payment accounts as list rows using data binding. onCreateVH inflates a
 * row binding, onBindVH passes the item at that position to the holder, and bindData fills in the
 * fee type label and icon, the owner name and the account number. Taps on the edit and delete
 * icons go to the one ManageItemClickListener given through setListener. The listener is read at
 * tap time, not at bind time, so setting it after rows are bound still works, and with none set
 * the taps do nothing.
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
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentManageChildBinding;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.List;

/**
 * description：充值管理的适配器（已绑定的缴费户号）
 */
public class PaymentManageChildAdapter extends BaseBindingAdapter<UnitManageListBean.UnitBean,PaymentManageChildAdapter.MyViewHolder> {
    public PaymentManageChildAdapter(Context context, List<UnitManageListBean.UnitBean> list) {
        super(context, list);
    }

    /**
     * Stays null until setListener is called, and each click handler checks it before calling it.
     */
    private ManageItemClickListener listener;

    public void setListener(ManageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LivingPaymentItemPaymentManageChildBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.living_payment_item_payment_manage_child, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // mDataList comes from BaseBindingAdapter, and position indexes straight into it, so the
        // list must not shrink without the adapter being notified.
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<UnitManageListBean.UnitBean> {

        private LivingPaymentItemPaymentManageChildBinding binding;

        public MyViewHolder(LivingPaymentItemPaymentManageChildBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bindData(UnitManageListBean.UnitBean data) {
            // Kept in a local so the edit callback below passes the same type that chose the
            // label.
            int bindType = data.getType();
            //类型的标识 10水费 20电费 其他均展示为燃气费
            if (bindType == 10) {
                //水费
                binding.tvType.setText("水费");
                AppUiUtils.setLeftDrawable(binding.tvType, R.mipmap.living_payment_icon_water_small);
            } else if (bindType == 20) {
                binding.tvType.setText("电费");
                AppUiUtils.setLeftDrawable(binding.tvType, R.mipmap.living_payment_icon_electric_small);
            } else {
                // Any type that is not 10 or 20 lands here, including unknown values, so it shows
                // as gas. For example, 30 and 99 both show 燃气费.
                binding.tvType.setText("燃气费");
                AppUiUtils.setLeftDrawable(binding.tvType, R.mipmap.living_payment_icon_gas_small);
            }

            //户号名称
            binding.tvName.setText(String.format("户主：%s", data.getName()));
            //缴费户号
            binding.tvNumber.setText(String.format("缴费户号：%s", data.getNumber()));
            //编辑
            binding.ivEdit.setOnClickListener(view -> {
                if(listener!=null){
                    // The arguments go in the order id, type, nav status, nav is_show, unit_type.
                    // getNav() is read when the user taps, not when the row is bound. Each bind
                    // installs new lambdas, so a recycled row always reports the item it shows
                    // now.
                    listener.onEditClick(data.getId(), bindType,data.getNav().getStatus(),data.getNav().getIs_show(),data.getUnit_type());
                }
            });
            //删除
            binding.ivDelete.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onDeleteClick(data.getId());
                }
            });
        }
    }

    /**
     * Callbacks the host supplies: edit gets the account id plus the values it needs to open the
     * edit page, and delete gets only the id.
     */
    public interface ManageItemClickListener {

        void onEditClick(String pageId, int bindType,int status,int is_show,int unitType);

        void onDeleteClick(String pageId);
    }
}
