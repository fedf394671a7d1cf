/*
 * Binds one order row per OrderItemBean.ListBean. The card type picks the icon and label, the
 * combo name plus the per-recharge amount forms the plan text, and the card number is masked or
 * grouped. The status label and the three action buttons are handed to
 * StateButtonUtils.handleStatus along with the row's adapter position and the callback set through
 * setOnStateButtonCallback. notifyPaySuccess finds an order by id and either updates its status
 * and redraws that row or removes the row.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderItemBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util.StateButtonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

/**
 * Description : 油卡充值订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderItemBean.ListBean, BaseViewHolder> {

    /**
     * Stays null until setOnStateButtonCallback is called, and is passed to handleStatus as it is.
     */
    private StateButtonUtils.ICallback callback;

    public OrderAdapter() {
        super(R.layout.rechargecenter_adapter_oil_order, new ArrayList<OrderItemBean.ListBean>());
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.ListBean item) {

        int type = item.getCard_type(); //1:中石油，其余按中石化展示
        String typeHint;
        //油卡信息
        if (type == CardType.PETROLEUM) {
            helper.setImageResource(R.id.iv_provider, R.mipmap.rechargecenter_oil_card_petroleum);
            typeHint = "中石油";
        } else {
            helper.setImageResource(R.id.iv_provider, R.mipmap.rechargecenter_oil_card_sinopec);
            typeHint = "中石化";
        }
        helper.setText(R.id.tv_provider, typeHint);

        //充值套餐类型  如 机油卡¥100/月
        if (item.getCombo() != null) {
            helper.setText(R.id.tv_recharge_type, String.format("%s¥%s/月",
                    StringUtils.notNullStr(item.getCombo().getName()), StringUtils.strToTwoPointsDouble(item.getSingle_recharge_amount())));
        } else {
            helper.setText(R.id.tv_recharge_type, String.format("%s¥%s/月", "未知",
                    StringUtils.strToTwoPointsDouble(item.getSingle_recharge_amount())));
        }

        //加油卡卡号
        String cardNumber = item.getRecharge_card();
        // There are three cases: an empty or null number shows a fixed masked placeholder, more
        // than 8 characters are grouped by divideBy4Space, and 1 to 8 characters are shown raw.
        // For example, "12345678" (8 characters) is shown unchanged.
        if(TextUtils.isEmpty(cardNumber)){ //未填写充值卡号
            helper.setText(R.id.tv_card_number, String.format("%s","**** **** **** **** ***"));
        } else  if(cardNumber.length() > 8){ //已填写卡号
            helper.setText(R.id.tv_card_number,
                    StringUtils.divideBy4Space(cardNumber));
        } else { //卡号不足9位，原样展示
            helper.setText(R.id.tv_card_number, String.format("%s", cardNumber));
        }

        //定额充值金额 pay_money  赠送积分 giving_credits
        helper.setText(R.id.tv_price, String.format("¥%s | 赠%s积分",
                StringUtils.strToTwoPointsDouble(item.getPay_money()),
                StringUtils.strToTwoPointsDouble(item.getGiving_credits())));

        //控制状态
        TextView tvStatus = helper.getView(R.id.tv_status);

        //金额本身显示 - 订单状态按钮
        TextView tvZeroButton = helper.getView(R.id.tv_zero_button);
        TextView tvFirstButton = helper.getView(R.id.tv_first_button);
        TextView tvSecondButton = helper.getView(R.id.tv_second_button);

        // getAdapterPosition is read at bind time and handed to StateButtonUtils, which receives
        // the callback along with the four views.
        StateButtonUtils.handleStatus(item, helper.getAdapterPosition(), tvStatus, tvZeroButton, tvFirstButton, tvSecondButton, callback);
    }


    public void setOnStateButtonCallback(StateButtonUtils.ICallback callback) {
        this.callback = callback;
    }


    /**
     * position counts the items scanned before the first one whose id matches orderId, so it ends
     * as that item's index in mData.
     */
    public void notifyPaySuccess(boolean isOnlyPaySuccess, int orderId) {
        int position = 0;
        for (OrderItemBean.ListBean item : mData) {
            if (item.getId() == orderId) {
                // Status is stored as a string. It becomes "2" when no recharge card number is
                // filled in and "4" when one is, and it is changed only in the pay-success-only
                // case.
                if (isOnlyPaySuccess) {
                    if (TextUtils.isEmpty(item.getRecharge_card())){ //未填写充值卡号
                        item.setStatus(String.valueOf(2));
                    } else { //已填写卡号
                        item.setStatus(String.valueOf(4));
                    }
                }
                break;
            }
            position++;
        }
        // When only payment succeeded, the row stays and is redrawn with its new status. Otherwise
        // the row is removed from the list at the same index.
        if (isOnlyPaySuccess) { //只刷新position条目
            notifyItemChanged(position);
        } else {
            remove(position);
        }
    }



}
