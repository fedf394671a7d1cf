/*
 * Shows one row per reminder setting, styled by fee type 10, 20 or 30, with an on/off switch and a
 * mask that dims rows that are off. A row whose is_add is -1 is shown as off and cannot be
 * toggled. On other rows, tapping the switch while it is on asks for confirmation in a
 * CommonTipsDialog, then sets status -1. Tapping it while it is off sets status 1 at once. Each
 * change updates the bean, calls OnSwitchListener with the id and new status, and redraws the
 * switch and mask in place. With no listener set, taps change nothing, and mContext must be a
 * BaseActivity for the dialog to open.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.beans.RemindSettingListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentRemindBinding;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.List;

/**
 * description：缴费提醒设置的适配器
 */
public class PaymentRemindAdapter extends BaseBindingAdapter<RemindSettingListBean, PaymentRemindAdapter.MyViewHolder> {
    /**
     * Passes the context and list to BaseBindingAdapter, and its mContext later serves as the
     * dialog host.
     */
    public PaymentRemindAdapter(Context context, List<RemindSettingListBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LivingPaymentItemPaymentRemindBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.living_payment_item_payment_remind, parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Null until setListener is called, and while it is null the switch handler does nothing.
     */
    private OnSwitchListener listener;

    public void setListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        // Binds the bean at this position from the base class's mDataList.
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<RemindSettingListBean> {
        private LivingPaymentItemPaymentRemindBinding binding;

        public MyViewHolder(LivingPaymentItemPaymentRemindBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bindData(RemindSettingListBean data) {
            // This value only sets the first icon and mask. The click handler reads getStatus()
            // again, because the bean changes on every toggle without a rebind.
            int status = data.getStatus();
            // With is_add -1 the switch is always drawn off and masked, and this branch clears the
            // switch click handler.
            if (data.getIs_add() == -1) {
                //是否添加相应的户号  1是 -1否

                //开关关闭图标
                binding.ivSwitch.setImageResource(R.mipmap.living_payment_switch_off);
                //遮罩层
                binding.viewMasking.setVisibility(View.VISIBLE);
                // Holders are recycled, so a view last bound to an enabled row would otherwise
                // keep that row's toggle handler.
                binding.ivSwitch.setOnClickListener(null);

                //类型的标识 10水费 20电费 30燃气费
                int bindType = data.getType();
                if (bindType == 10) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_e4f7fb_radius8);
                    //水费
                    binding.tvType.setText("水费");
                    //字体颜色
                    binding.tvType.setTextColor(Color.parseColor("#00AED3"));
                    //icon
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_water);
                } else if (bindType == 20) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_fef2e9_radius8);
                    binding.tvType.setText("电费");
                    binding.tvType.setTextColor(Color.parseColor("#F26800"));
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_electric);
                } else if (bindType == 30) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_ffedee_radius8);
                    //燃气费
                    binding.tvType.setText("燃气费");
                    binding.tvType.setTextColor(Color.parseColor("#E7000D"));
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_gas);
                }
                binding.tvRemindDate.setText(String.format("添加相应户号后开启", data.getReminder_date()));
            } else {
                //开关图标
                if (status == 1) {
                    // Only status 1 counts as on. Any other value, such as -1 or 0, shows the off
                    // icon with the mask.
                    binding.ivSwitch.setImageResource(R.mipmap.living_payment_switch_on);
                    //遮罩层隐藏
                    binding.viewMasking.setVisibility(View.GONE);
                } else {
                    binding.ivSwitch.setImageResource(R.mipmap.living_payment_switch_off);
                    //遮罩层展示
                    binding.viewMasking.setVisibility(View.VISIBLE);
                }

                //类型的标识 10水费 20电费 30燃气费
                int bindType = data.getType();
                if (bindType == 10) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_e4f7fb_radius8);
                    //水费
                    binding.tvType.setText("水费");
                    //字体颜色
                    binding.tvType.setTextColor(Color.parseColor("#00AED3"));
                    //icon
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_water);
                } else if (bindType == 20) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_fef2e9_radius8);
                    //电费
                    binding.tvType.setText("电费");
                    binding.tvType.setTextColor(Color.parseColor("#F26800"));
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_electric);
                } else if (bindType == 30) {
                    //背景
                    binding.rootLayout.setBackgroundResource(R.drawable.living_payment_bg_color_ffedee_radius8);
                    //燃气费
                    binding.tvType.setText("燃气费");
                    binding.tvType.setTextColor(Color.parseColor("#E7000D"));
                    AppUiUtils.setTopDrawable(binding.tvType, R.mipmap.living_payment_icon_gas);
                }
                //提醒日期
                binding.tvRemindDate.setText(String.format("开启后，每月%s日提醒", data.getReminder_date()));
                //开关
                binding.ivSwitch.setOnClickListener(view -> {
                    // Taps that MyCommonUtils.isFastDoubleClick flags are ignored, so a double tap
                    // cannot toggle twice or open two dialogs.
                    if (MyCommonUtils.isFastDoubleClick(view)) {
                        return;
                    }

                    // Without a listener, nothing changes locally either, so the switch never
                    // shows a state the host was not told about.
                    if (listener != null) {
                        // Because the bean's current status is read here, turning a row on and
                        // then tapping again goes through the confirmation dialog without any
                        // rebind.
                        if (data.getStatus() == 1) {
                            //提示关闭
                            CommonTipsDialog.show((BaseActivity) mContext)
                                    .setTitle("")
                                    .setLinearLayoutVisble()
                                    .setLeftButtonText("取消")
                                    .setRightButtonText("确定")
                                    .setDialogContent("关闭后将不再提示！")
                                    .setDialogBackground(R.drawable.living_pay_entire_background)
                                    .setLeftButtonBackgroundAndTextColor(R.drawable.living_pay_gray_cancel, Color.parseColor("#4F65FF"))
                                    .setRightButtonBackgroundAndTextColor(R.drawable.living_pay_confirm, Color.parseColor("#FFFFFF"))
                                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            //status    1开启 -1关闭
                                            data.setStatus(-1);
                                            // The bean is set to -1 before the listener is told,
                                            // then the icon and mask are updated on this binding,
                                            // so the row shows off at once without notifying the
                                            // adapter.
                                            listener.onSwitchClick(data.getId(), -1);
                                            //关闭
                                            binding.ivSwitch.setImageResource(R.mipmap.living_payment_switch_off);
                                            //显示遮罩层
                                            binding.viewMasking.setVisibility(View.VISIBLE);
                                        }

                                        // Cancelling leaves the bean, the listener and the view as
                                        // they were, so the switch stays on.
                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .contentCenter();
                        } else {
                            //status    1开启 -1关闭
                            data.setStatus(1);
                            // Turning on needs no confirmation. It follows the same order: update
                            // the bean, tell the listener, then show the on icon and hide the
                            // mask.
                            listener.onSwitchClick(data.getId(), 1);
                            //开启
                            binding.ivSwitch.setImageResource(R.mipmap.living_payment_switch_on);
                            //隐藏遮罩层
                            binding.viewMasking.setVisibility(View.GONE);

                        }
                    }


                });
            }
        }
    }


    /**
     * isOpen carries the new status, 1 for on or -1 for off, and id is the setting's id from the
     * bean.
     */
    public interface OnSwitchListener {
        /**
         * @param id       id
         * @param isOpen   开关
         */
        void onSwitchClick(int id, int isOpen);
    }

}
