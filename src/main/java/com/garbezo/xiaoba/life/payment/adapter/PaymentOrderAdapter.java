/*
 * Lists recharge orders with BaseQuickAdapter. Before each row is inflated, onCreateViewHolder
 * applies AutoSize scaling for a 375dp-wide design. convert then fills the amount, fee type,
 * refund count, a status label with its colour, the contact-help icon, the account details and the
 * creation time. Tapping a row opens the order detail route with the order id. The help icon opens
 * a drop-down popup from showKeFuSelectPop, which getStaffRefund also opens after a successful
 * request. mContext is cast to Activity, and in getStaffRefund to BaseActivity, so a context of
 * another kind throws ClassCastException.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.StaffRefundApi;
import com.garbezo.xiaoba.life.payment.beans.PaymentOrderBean;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * description：充值订单的适配器
 */
public class PaymentOrderAdapter extends BaseQuickAdapter<PaymentOrderBean.DataBean.ListBean, PaymentOrderAdapter.MyViewHolder> {

    /**
     * Refers to the same list passed to super, so changes to that list are seen by both.
     */
    private List<PaymentOrderBean.DataBean.ListBean> mData;
    private final Context mContext;

    public PaymentOrderAdapter(Context context, List<PaymentOrderBean.DataBean.ListBean> data) {
        super(R.layout.living_pay_order_item, data);
        mData = data;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Density must be adjusted before super inflates the row, or the layout's dimensions would
        // not use the 375dp width basis from getSizeInDp and isBaseOnWidth.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final PaymentOrderBean.DataBean.ListBean item) {
        // Shows the recharge amount as formatted by StringUtils.formatBalanceKeep2.
        helper.tv_title.setText(StringUtils.formatBalanceKeep2(item.getRecharge_amount()));

        //缴费类型 10水费 20电费 30燃气费
        if (item.getType() == 10) {
            //水费
            helper.tv_type.setText("水费");
            helper.iv_tag.setImageResource(R.mipmap.living_payment_icon_water_small);
        } else if (item.getType() == 20) {
            //电费
            helper.tv_type.setText("电费");
            helper.iv_tag.setImageResource(R.mipmap.living_payment_icon_electric_small);
        } else if (item.getType() == 30) {
            //燃气费
            helper.tv_type.setText("燃气费");
            helper.iv_tag.setImageResource(R.mipmap.living_payment_icon_gas_small);
        }

        //退款笔数
        if (item.getAfter_count() != 0) {
            //有退款
            helper.tv_after_count.setVisibility(View.VISIBLE);
            // A count of 2 shows 有2笔退款. A count of zero hides the view, so a recycled row never
            // keeps an old count.
            helper.tv_after_count.setText("有" + item.getAfter_count() + "笔退款");
        } else {
            helper.tv_after_count.setVisibility(View.GONE);
        }

        // Every status branch sets the text and colour and hides tv_to_pay. Only status 50 shows
        // the help icon, and every other branch hides it again, which recycled rows need.
        if (item.getStatus() == 10) {
            helper.tv_state.setText("待支付");
            helper.tv_state.setTextColor(Color.parseColor("#FF000E"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
        } else if (item.getStatus() == 20) {
            helper.tv_state.setText("充值中");
            helper.tv_state.setTextColor(Color.parseColor("#4F65FF"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
        } else if (item.getStatus() == 30) {
            helper.tv_state.setText("充值成功");
            helper.tv_state.setTextColor(Color.parseColor("#4F65FF"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
        } else if (item.getStatus() == 50) {
            // For status 50 the label comes from is_refund: 10, 20 and 30 map to a refund state,
            // and any other value clears the text. All of them use grey.
            if (item.getIs_refund()==10) {
                //退款中
                helper.tv_state.setText("退款中");
            }else if (item.getIs_refund()==20) {
                //已退款
                helper.tv_state.setText("已退款");
            }else if (item.getIs_refund()==30) {
                //退款失败
                helper.tv_state.setText("退款失败");
            }else {
                helper.tv_state.setText("");
            }
            helper.tv_state.setTextColor(Color.parseColor("#999999"));

            helper.tv_help.setVisibility(View.VISIBLE);
            helper.tv_to_pay.setVisibility(View.GONE);

        } else if (item.getStatus() == 60) {
            helper.tv_state.setText("已取消");
            helper.tv_state.setTextColor(Color.parseColor("#999999"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
        } else if (item.getStatus() == 70) {
            helper.tv_state.setText("已完成");
            helper.tv_state.setTextColor(Color.parseColor("#333333"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
        } else {
            //未知状态直接显示状态值
            helper.tv_state.setTextColor(Color.parseColor("#333333"));
            helper.tv_help.setVisibility(View.GONE);
            helper.tv_to_pay.setVisibility(View.GONE);
            // An unknown status shows its raw number in dark text. For example, status 40 shows
            // "40".
            helper.tv_state.setText("" + item.getStatus());
        }

        // Name and account number are read from the order's goods object.
        helper.tv_name.setText("户名："+item.getGoods().getName());

        helper.tv_number.setText("缴费户号："+item.getGoods().getNumber());

        // created_at is parsed with the dash-and-colon pattern, then shown again with Chinese
        // year, month and day markers.
        Date date = MyDateUtils.parseDate(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        helper.tv_created_at.setText("时间：" +MyDateUtils.formatDate(date, "yyyy年MM月dd日 HH:mm:ss"));

        //联系客服
        helper.tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup drops down from the tapped help icon.
                showKeFuSelectPop(v);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //跳转到订单详情页
                Bundle bundle = new Bundle();
                // The order id is turned into a string under the key "id" for the detail route.
                bundle.putString("id", item.getId() + "");
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/order/details", bundle);
            }
        });
    }


    /**
     * 显示联系客服的弹框
     */
    private void showKeFuSelectPop(View v) {
        // The content callback only makes the popup focusable, setConView picks the help layout,
        // and showDropDown anchors it below v.
        new PopWindowUtil((Activity) mContext, ViewGroup.LayoutParams.WRAP_CONTENT).setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View v, final PopWindowUtil popUtil) {
                popUtil.setFocusable(true);
            }
        }).setConView(R.layout.living_pay_order_show_help1)// 设置PopupWindow的外观
                .showDropDown(v);
    }

    /**
     * Sends StaffRefundApi with an empty parameter map through HttpUtils. On success it shows the
     * same help popup anchored to v, and errors are dropped silently.
     */
    public void getStaffRefund(View v) {
        HashMap<String, String > map = new HashMap<>();
        StaffRefundApi staffRefundApi = new StaffRefundApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, staffRefundApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                showKeFuSelectPop(v);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Design width in dp that AutoSize scales against in onCreateViewHolder.
     */
    public float getSizeInDp() {
        return 375;
    }

    /**
     * true tells AutoSize to scale by screen width rather than height.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Looks up each child view once when the holder is made, so convert can set them without
     * searching. tv_help is declared as an ImageView despite its prefix.
     */
    protected class MyViewHolder extends BaseViewHolder {
        LinearLayout ll_isvisible;
        ImageView tv_help, iv_tag;
        //充值金额
        TextView tv_title;
        //水费还是电费
        TextView tv_type;
        //充值账户的姓名
        TextView tv_name;
        //充值账户的账号
        TextView tv_number;
        //充值时间
        TextView tv_created_at;
        //订单状态、去支付、退款笔数
        TextView tv_state, tv_to_pay, tv_after_count;

        public MyViewHolder(View view) {
            super(view);
            ll_isvisible = view.findViewById(R.id.ll_isvisible);
            tv_help = view.findViewById(R.id.tv_help);
            iv_tag = view.findViewById(R.id.iv_tag);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_name = view.findViewById(R.id.tv_name);
            tv_number = view.findViewById(R.id.tv_number);
            tv_created_at = view.findViewById(R.id.tv_created_at);
            tv_state = view.findViewById(R.id.tv_state);
            tv_to_pay = view.findViewById(R.id.tv_to_pay);
            tv_after_count = view.findViewById(R.id.tv_after_count);
        }
    }
}
