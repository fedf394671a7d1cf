/*
 * Binds each goods row of a mall order detail screen: image, spec, quantity, a name with inline
 * tag images, a price in money or points, and an after-sales button. The button's label and target
 * depend on the order status and the goods' after-sales flags. The constructor's order-level
 * values (self-operated flag, goods type, order status and order type) apply to every row. convert
 * builds the name in the shared spannableString field, then calls setXiaoBaTag and/or
 * setThreeYearTag, which read that field, so it must be assigned before either tag method runs.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 商城
 * 全部
 * 订单详情adapter
 */
public class MallOrderDetailAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    private String orderStatus;
    private String orderType;
    /**
     * Rebuilt on each convert call and read by the two tag methods; it only holds the name of the
     * row currently being bound.
     */
    private SpannableString spannableString;
    private String isSelfStr;
    private String goodsType;

    /**
     * Every row uses the mine_item_mall_order_detail_goods layout. The four strings are compared
     * in convert against literals such as "1", "2", "6" and order status codes.
     */
    public MallOrderDetailAdapter(List<OrderGoodsBean> data, String isSelfStr, String goodsType, String orderStatus, String orderType) {
        super(R.layout.mine_item_mall_order_detail_goods, data);
        this.isSelfStr = isSelfStr;
        this.goodsType = goodsType;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderGoodsBean item) {
        TextView tvMoneyUnit = helper.getView(R.id.tv_money_unit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        TextView tvGoodsSpec = helper.getView(R.id.tv_goods_spec);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        // Corner radius 8 is passed to the round-image loader.
        NetImageUtils.loadRoundImage(ivGoods, item.getSku_image(), 8);
        // The spec line is hidden when the spec name is null or empty, so a recycled row does not
        // keep an earlier spec.
        if (!TextUtils.isEmpty(item.getSpecification_name())) {
            tvGoodsSpec.setVisibility(View.VISIBLE);
            StringUtils.setNotNullText(tvGoodsSpec, String.format("规格:%s", item.getSpecification_name()));
        } else {
            tvGoodsSpec.setVisibility(View.GONE);
        }
        String numberText = String.format("x%s", item.getQuantity());
        final TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        StringUtils.setNotNullText(tvGoodsNumber, numberText);
        //小八自营和小八商城在一个订单中
        if ("1".equals(isSelfStr) && item.getIs_typ_goods() == 1) {
            spannableString = new SpannableString("    " + item.getGoods_name());
            setXiaoBaTag();
            setThreeYearTag(2, 3);
        } else if ("1".equals(isSelfStr)) {//小八自营
            // Two spaces: the tag covers index 0 and index 1 stays a space before the name.
            spannableString = new SpannableString("  " + item.getGoods_name());//设置text
            setXiaoBaTag();
        } else {
            //小八商城
            if (item.getIs_typ_goods() == 1) {
                // Here the three-year tag alone covers index 0, with index 1 as the gap.
                spannableString = new SpannableString("  " + item.getGoods_name());
                setThreeYearTag(0, 1);
            } else {
                // Without a tag, the name gets no padding.
                spannableString = new SpannableString("" + item.getGoods_name());
            }
        }
        tvGoodsName.setText(spannableString);
        // Goods type "2" hides the currency unit; any other value shows it.
        tvMoneyUnit.setVisibility("2".equals(goodsType) ? View.GONE : View.VISIBLE);
        // Types "1" and "6" are priced in money and open goods detail with mode "0". Every other
        // type, including "2", is shown as points and opens with mode "1".
        if ("1".equals(goodsType) || "6".equals(goodsType)) {
            StringUtils.setNotNullText(tvMoney, item.getSale_price());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRouterUtils.openGoodsDetail(mContext, "0", item.getReal_goods_id());
                }
            });
        } else {
            //积分商品
            StringUtils.setNotNullText(tvMoney, String.format("%s积分", item.getSale_price()));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRouterUtils.openGoodsDetail(mContext, "1", item.getReal_goods_id());

                }
            });
        }
        TextView tvApplyAftersale = helper.getView(R.id.tv_apply_aftersale);
        // Statuses 10, 40, 50 and -10 never show the after-sales button. Every other status goes
        // on to the per-goods checks below, where an in-progress after-sale is checked before a
        // completed one.
        if ("10".equals(orderStatus) || "40".equals(orderStatus) || "50".equals(orderStatus) || "-10".equals(orderStatus)) {
            tvApplyAftersale.setVisibility(View.GONE);
        } else {
            //售后状态：售后中 / 售后已完成
            if (item.isGoos_has_after_sale()) {
                // Both after-sales states open the same detail route, keyed by the goods' sale_sn
                // with order_type fixed to "onorder"; only the label differs.
                tvApplyAftersale.setVisibility(View.VISIBLE);
                tvApplyAftersale.setText("售后中");
                tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("aftersale_id", item.getSale_sn());
                        bundle.putString("order_type", "onorder");
                        // mContext must be a BaseActivity for this cast, as in the other router
                        // calls in this adapter.
                        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/mall/aftersale_detail", bundle);
                    }
                });
            } else if (item.isGoos_has_after_sale_complete()) {
                tvApplyAftersale.setVisibility(View.VISIBLE);
                tvApplyAftersale.setText("售后完成");
                tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("aftersale_id", item.getSale_sn());
                        bundle.putString("order_type", "onorder");
                        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/mall/aftersale_detail", bundle);
                    }
                });
            } else {
                //是否能申请售后
                String is_allow_return = item.getAllow_refund_after_order_completed();
                // Only the value "1" allows a new after-sales request; any other value hides the
                // button.
                if (is_allow_return.equals("1")) {
                    //拼团订单在这些状态下没有申请售后选项
                    if (item.getMain_order_type() != null && item.getRetry_status() != null &&
                            (item.getRetry_status().equals("-1") || item.getRetry_status().equals("1")) &&
                            item.getMain_order_type().equals("group-buying")) {
                        // A group-buying main order whose retry status is "-1" or "1" hides the
                        // button. The return leaves convert, which has nothing left to bind after
                        // this point.
                        tvApplyAftersale.setVisibility(View.GONE);
                        return;
                    }
                    tvApplyAftersale.setVisibility(View.VISIBLE);
                    tvApplyAftersale.setText("申请售后");
                    // The target is chosen at tap time from orderStatus. Statuses 15, 20 or 25
                    // open the return-and-refund form with a fixed title, and 30, 40 or 50 open
                    // the service-type picker. For any other status the tap does nothing. Both
                    // routes receive the goods serialized to JSON plus the order status and order
                    // type.
                    tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //售后
                            //根据订单状态进入对应页面
                            if ("15".equals(orderStatus) || "20".equals(orderStatus) || "25".equals(orderStatus)) {
                                //退货退款
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsInfo", JsonUtils.toJson(item));
                                bundle.putString("orderStatus", orderStatus);
                                bundle.putString("activity_title", "申请售后");
                                bundle.putString("order_type", orderType);
                                UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/return_refund", bundle);

                            } else if ("30".equals(orderStatus) || "40".equals(orderStatus) || "50".equals(orderStatus)) {
                                //进入申请售后页面 售后类型
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsInfo", JsonUtils.toJson(item));
                                bundle.putString("orderStatus", orderStatus);
                                bundle.putString("order_type", orderType);
                                UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/select/service_type", bundle);
                            }
                        }
                    });
                } else {
                    tvApplyAftersale.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Replaces the first character of spannableString with the self-operated tag image, drawn at
     * 108 by 48 pixels. Callers give the name at least one leading space so that no name character
     * is covered.
     */
    private void setXiaoBaTag() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_xiaoba_tag);
        drawable.setBounds(0, 0, 108, 48);
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces characters start to end-1 with the three-year tag image at 148 by 48 pixels.
     * convert passes 2..3 when the self tag sits at index 0, otherwise 0..1.
     */
    private void setThreeYearTag(int start, int end) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_three_year_icon);
        drawable.setBounds(0, 0, 148, 48);
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
