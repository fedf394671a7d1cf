/*
 * Shows the payment home navigation items and sends each tap to the right screen. Tapping an item
 * whose status is not -1 only shows a maintenance alert. For the electricity item (type 20), the
 * static flag PaymentMainActivity.whetherToChooseType decides whether a chooser dialog asks for
 * the old or new tariff. Otherwise the static PaymentMainActivity.tariffType picks the screen
 * directly. The chooser and the other item types write tariffType (1 old, 2 new), so earlier taps
 * decide where later electricity taps go. byn_city_tips and country_and_south_status are read only
 * when an item is tapped, so the setters only need to run before that.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.activity.PaymentMainActivity;
import com.garbezo.xiaoba.life.payment.beans.HomeNavListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemHomeNavBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class HomeNavAdapter extends BaseBindingAdapter<HomeNavListBean, HomeNavAdapter.MyViewHolder> {
    /**
     * Shown in the chooser dialog each time it opens; stays null if the setter is never called.
     */
    private String byn_city_tips;
    /**
     * Only forwarded in the bundle for the new-tariff edit screen.
     */
    private String country_and_south_status;

    /**
     * The context must be a BaseActivity, because taps cast it to Activity to open routes and to
     * BaseActivity to show the maintenance alert.
     */
    public HomeNavAdapter(Context context, List<HomeNavListBean> mHomeNavListBeanData) {
        super(context, mHomeNavListBeanData);
    }

    public void setByn_city_tips(String byn_city_tips) {
        this.byn_city_tips = byn_city_tips;
    }

    public void setCountry_and_south_status(String country_and_south_status) {
        this.country_and_south_status = country_and_south_status;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        //创建布局
        LivingPaymentItemHomeNavBinding mLivingPaymentItemHomeNavBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.living_payment_item_home_nav, parent, false);
        return new MyViewHolder(mLivingPaymentItemHomeNavBinding);
    }


    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * 选择电费缴费类型弹窗
     */
    private void showChooseTypeDialog(int type) {
        // The dialog comes from the DialogFactory singleton, and every button closes it through
        // the same singleton with dismissDialog.
        Window chooseTypeDialog = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.living_payment_select_electricity_payment_type_dialog, mContext, true, false);
        RelativeLayout rl_new = chooseTypeDialog.findViewById(R.id.rl_new);
        RelativeLayout rl_old = chooseTypeDialog.findViewById(R.id.rl_old);
        RelativeLayout rl_entire = chooseTypeDialog.findViewById(R.id.rl_entire);
        ImageView iv_close = chooseTypeDialog.findViewById(R.id.iv_close);
        TextView tv_byn_city_tips = chooseTypeDialog.findViewById(R.id.tv_byn_city_tips);
        tv_byn_city_tips.setText(byn_city_tips);

        //新电费
        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the choice means that when no choice is needed, later electricity taps
                // go straight to the new-tariff screen.
                PaymentMainActivity.tariffType = 2;

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("country_and_south_status", country_and_south_status);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/new/payment/edit", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        //老电费
        rl_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the choice means that when no choice is needed, later electricity taps
                // go straight to the old-tariff screen.
                PaymentMainActivity.tariffType = 1;

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/payment/edit", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });

        // This option only closes the dialog and leaves tariffType as it was.
        rl_entire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });

        //关闭弹窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    protected class MyViewHolder extends BaseBindViewHolder<HomeNavListBean> {
        private LivingPaymentItemHomeNavBinding binding;

        public MyViewHolder(LivingPaymentItemHomeNavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(HomeNavListBean homeNavListBean) {
            int type = homeNavListBean.getType();
            // The payment records item uses a bundled icon; every other item loads its image from
            // getImg.
            if (type == 40) {//缴费记录
                binding.iv.setImageResource(R.mipmap.living_payment_icon_order);
            } else {
                GlideImageUtils.getInstance().showImage(mContext, binding.iv, homeNavListBean.getImg());
            }

            // The listener is set again on each bind and captures this item's bean and type, so a
            // recycled row never acts on an earlier item.
            itemView.setOnClickListener(view -> {
                // Any status other than -1 goes to the maintenance alert; for example, status 0
                // only shows "维护中，请稍后再试".
                if (homeNavListBean.getStatus() == -1) { //正常
                    if (type == 40) {//缴费记录
                        // Opening the records resets the shared tariff to old (1).
                        PaymentMainActivity.tariffType = 1;

                        Bundle bundle = new Bundle();
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/order", bundle);
                    } else if (type == 20) {//电费
                        // Trace for type 20: with the flag false and tariffType 2, the new-tariff
                        // screen opens with type and country_and_south_status. If tariffType is
                        // neither 1 nor 2, the tap does nothing.
                        if (PaymentMainActivity.whetherToChooseType) {//是否选择
                            showChooseTypeDialog(type);
                        } else if (PaymentMainActivity.tariffType == 1) {//老电费
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/payment/edit", bundle);
                        } else if (PaymentMainActivity.tariffType == 2) {//新电费
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            bundle.putString("country_and_south_status", country_and_south_status);
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/new/payment/edit", bundle);
                        }
                    } else {
                        // Every other type sets the tariff to old and opens the old edit screen
                        // with its type.
                        PaymentMainActivity.tariffType = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/payment/edit", bundle);
                    }
                } else {//维护
                    ((BaseActivity) mContext).showAlert("维护中，请稍后再试");
                }
            });
        }
    }
}
