/*
 * Lists payment channels for one order amount, choosing icon and label from each item's scene
 * string and showing a tick from a parallel Boolean list. setChecked clears the flags and marks
 * one index, then rebinds. getCheckList hands callers that same list so they can read the
 * selection. WeChat rows stay hidden unless showWeChat(true) has been called. A BALANCE row whose
 * leftover balance is below the parsed pay amount is greyed, its flag is cleared and its tick
 * hidden during binding.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能作用描述: 支付方式渠道设置adapter
 */

public class PaymentCodeChannelAdapter extends BaseQuickAdapter<PaymentCodeChannelBean, BaseViewHolder> {


    /**
     * The same list the base adapter receives; clearChecked loops over its size.
     */
    private List<PaymentCodeChannelBean> data = new ArrayList<>();

    /**
     * Selection flags indexed by adapter position. convert reads them and may also write them.
     */
    private List<Boolean> checkList = new ArrayList<>();

    //是否显示微信支付方式
    private boolean showWeChat = false;

    private BaseActivity context;
    //订单金额
    private String payMoney;

    public PaymentCodeChannelAdapter(BaseActivity context,
                                     List<PaymentCodeChannelBean> data, String pay_money) {
        super(R.layout.shopcart_item_payment_mode, data);
        this.context = context;
        this.data = data;
        this.payMoney = pay_money;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Index 0 starts out as the selected channel.
                if (i == 0) {
                    checkList.add(true);
                }
                checkList.add(false);
            }
        }

        for (int i = 0; data != null && i < data.size(); i++) {
            if (data.get(i).getScene().contains("WECHAT_APP")) {
                showWeChat = false;
            }
        }
    }

    /**
     * Clearing first leaves the tapped position as the only set flag among the data indexes. The
     * position must be a valid checkList index, or set throws.
     */
    public void setChecked(int position) {
        clearChecked();
        checkList.set(position, true);
        notifyDataSetChanged();
    }

    private void clearChecked() {
        for (int i = 0; i< data.size() ;i++) {
            checkList.set(i, false);
        }
    }

    public void showWeChat(boolean show) {
        this.showWeChat = show;
        this.notifyDataSetChanged();
    }

    public List<Boolean> getCheckList() {
        return checkList;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentCodeChannelBean item) {
        // This position indexes checkList, so it must line up with the item's index in data.
        int position = helper.getAdapterPosition();
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView mTvContent = helper.getView(R.id.tv_content);
        RelativeLayout mRelativeLayout = helper.getView(R.id.rl_itemview);
        // Reset on every bind because views are recycled. It is shown again only when an activity
        // title exists.
        mTvContent.setVisibility(View.GONE);
        // The scene must be non-null for the switch. Scenes not listed leave the recycled row's
        // icon and label untouched here.
        switch (item.getScene()) {
            case "ALIPAY_APP":
                helper.setImageResource(R.id.iv_payment, R.mipmap.pay_alipay_logo);
                helper.setText(R.id.tv_payment, "支付宝");
                break;
            // The only branch that toggles the whole row's visibility, driven by showWeChat.
            case "WECHAT_APP":
                if (showWeChat) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_payment, R.mipmap.pay_wechat_logo);
                    helper.setText(R.id.tv_payment, "微信");
                }else {
                    mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case "BALANCE":
                double leftoverBalance = item.getLeftoverBalance();
                // Example: balance 50.0 with payMoney "80.00" falls to the else branch and shows
                // "我的余额(剩余￥50.0) 余额不足", since %s prints the double as 50.0.
                if (leftoverBalance >= StringUtils.strToDouble(payMoney)) {
                    helper.setImageResource(R.id.iv_payment, R.mipmap.underline_balance_pay_icon);
                    String leftoverBalanceStr = String.format("我的余额(￥%s)", leftoverBalance);
                    helper.setText(R.id.tv_payment, leftoverBalanceStr);
                } else {
                    helper.setImageResource(R.id.iv_payment, R.mipmap.underline_banlance_not_enough_icon);
                    String leftoverBalanceStr = String.format("我的余额(剩余￥%s) 余额不足", leftoverBalance);
                    helper.setText(R.id.tv_payment, leftoverBalanceStr);
                    helper.setTextColor(R.id.tv_payment, context.getResources()
                            .getColor(R.color.text_FF999999));
                    // The flag is cleared during binding, so even if setChecked chose this row,
                    // getCheckList reports false after it rebinds.
                    checkList.set(position, false);
                    ivCheck.setVisibility(View.GONE);
                }
                break;
        }

        if (!StringUtils.isEmpty(item.getActivityTitle())) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(item.getActivityTitle());
        }
        // The tick reflects the flag after the balance check above may have cleared it.
        if (checkList.get(position)) {
            ivCheck.setImageResource(R.mipmap.common_tick_round_selected_icon);
        } else {
            ivCheck.setImageResource(R.mipmap.common_tick_round_default_icon);
        }
    }
}
