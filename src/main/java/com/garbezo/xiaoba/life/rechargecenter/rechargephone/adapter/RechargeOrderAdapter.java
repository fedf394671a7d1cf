/*
 * Adapter that draws one card per recharge order. convert fills the logo, a title built from goods
 * type and area, the phone number, the price lines and the status views. Status text and buttons
 * are delegated to StateButtonUtils together with the callback set through
 * setOnStateButtonCallback. notifyPaySuccess updates one order's status in mData after payment and
 * redraws that row.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.ThreeOrderListBean;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation.GoodsType;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.util.StateButtonUtils;
import com.garbezo.xiaoba.life.toolkit.MoneyUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

public class RechargeOrderAdapter extends BaseQuickAdapter<ThreeOrderListBean.ListBean, BaseViewHolder> {

    /**
     * Handed to StateButtonUtils on every bind; it stays null until setOnStateButtonCallback is
     * called, so set it before rows are drawn.
     */
    private StateButtonUtils.ICallback callback;

    public RechargeOrderAdapter() {
        super(R.layout.rechargecenter_adapter_phone_order, new ArrayList<ThreeOrderListBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeOrderListBean.ListBean item) {
        {
            ImageView ivIcon = helper.getView(R.id.iv_recharge_logo);
            // Reads list_extend and then goods, so both must be non-null on every order.
            NetImageUtils.display(ivIcon, StringUtils.isEmptyStr(item.getList_extend().getGoods().getLogo(),""));
        }
        {
            String titlePrefix;
            // Only GoodsType.FARE gets the fare title; any other goods type, FLOW included, falls
            // into the flow branch.
            if(item.getList_extend().getGoods_type() == GoodsType.FARE) {
                //话费充值
                if(!TextUtils.isEmpty(item.getList_extend().getArea()) && !item.getList_extend().getArea().contains("未知")) {
                    titlePrefix = String.format("话费充值-%s", item.getList_extend().getArea());
                } else {
                    titlePrefix = "话费充值";
                }
            } else {
                //流量充值
                if(!TextUtils.isEmpty(item.getList_extend().getArea()) && !item.getList_extend().getArea().contains("未知")) {
                    titlePrefix = String.format("流量充值-%s", item.getList_extend().getArea());
                } else {
                    titlePrefix = "流量充值";
                }
            }
            helper.setText(R.id.tv_recharge_title,titlePrefix);
        }
        helper.setText(R.id.tv_phone_number, String.format("充值号码:  %s",item.getList_extend().getMobile()));
        helper.setText(R.id.tv_show_price, String.format("充值金额:  %s",item.getList_extend().getXb_goods_name()));
        {

            // The same raw pay_money string feeds both the formatted price and the total line,
            // whose item count is fixed at 1.
            String pay_money = item.getList_extend().getPay_money();
            helper.setText(R.id.tv_real_price, MoneyUtils.formatText(pay_money));
            helper.setText(R.id.tv_calculate_total, "共1件商品 合计: ¥"+pay_money);
        }
        {
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvFirstButton = helper.getView(R.id.tv_first_button);
            TextView tvSecondButton = helper.getView(R.id.tv_second_button);
            // The adapter position is passed so callback handlers can tell which row was tapped;
            // the fourth view slot is passed as null.
            StateButtonUtils.handleStatus(item, helper.getAdapterPosition()
                    , tvStatus, null, tvFirstButton
                    , tvSecondButton, callback);
        }
    }


    public void setOnStateButtonCallback(StateButtonUtils.ICallback callback) {
        this.callback = callback;
    }


    /**
     * 支付成功后，为关联列表进行刷新所做的操作
     */
    public void notifyPaySuccess(int orderId) {
        // Linear search by order id; on a match, index is that order's position in mData when the
        // loop breaks.
        int index = 0;
        for (ThreeOrderListBean.ListBean listBean : mData) {
            if(listBean.getId()  == orderId) {
                // Sets the matched order's status to 15, then only that row is redrawn instead of
                // reloading the list.
                listBean.setStatus(15);
                break;
            }
            index++;
        }
        notifyItemChanged(index);
    }
}
