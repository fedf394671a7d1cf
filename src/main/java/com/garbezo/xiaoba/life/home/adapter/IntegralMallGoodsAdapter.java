/*
 * Binds points-mall goods rows from a single item layout: image, name (with a leading icon when
 * postage is free), exchange count, minimum points price, shop, province and a state button. Stock
 * and the credit gap decide the button. A sold-out item greys it and shows the mask, a zero gap
 * offers the exchange, and otherwise the button shows how many points are missing. The shop strip
 * opens the shop page through the router, or shows a toast when the shop id is empty.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.IntegralGoodsBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

public class IntegralMallGoodsAdapter extends BaseQuickAdapter<IntegralGoodsBean.DataBean.ListBean, BaseViewHolder> {


    public IntegralMallGoodsAdapter() {
        super(R.layout.home_item_integral_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralGoodsBean.DataBean.ListBean item) {
        SimpleDraweeView ivGoods = helper.getView(R.id.iv_goods);
        TextView tv_shop = helper.getView(R.id.tv_shop);
        TextView tv_ship_province = helper.getView(R.id.tv_ship_province);
        LinearLayout ll_inventory = helper.getView(R.id.ll_inventory);
        TextView tv_state = helper.getView(R.id.tv_state);
        LinearLayout llToDianpu = helper.getView(R.id.ll_to_dianpu);
        LinearLayout llMask = (LinearLayout) helper.getView(R.id.ll_Mask);
        FrescoUtils.showBasicPic((item.getThumb()), ivGoods);
        // Only the exact string "1" adds the icon; a null, empty or other value shows the plain
        // name.
        if (!TextUtils.isEmpty(item.getPostage_free())) {
            if ("1".equals(item.getPostage_free())) {
                // 设置富文本
                VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(mContext, R.mipmap.common_poster_icon);
                // The two leading spaces give the span a character to cover; the span replaces
                // index 0 only, leaving one space before the name.
                SpannableString ss = new SpannableString("  " + item.getName());
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_goods_name, ss);
            } else {
                helper.setText(R.id.tv_goods_name, item.getName());
            }
        } else {
            helper.setText(R.id.tv_goods_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getExchange_num())) {
            helper.setVisible(R.id.tv_sales_number, true);
            // The count goes through StringUtils.getSaleVolume before it is put into the
            // exchanged-count label; an empty count hides the label.
            helper.setText(R.id.tv_sales_number, String.format("%s人已兑换", StringUtils.getSaleVolume(item.getExchange_num())));
        } else {
            helper.setVisible(R.id.tv_sales_number, false);
        }
        TextView tvIntegralPoints = (TextView) helper.getView(R.id.tv_integral_points);
        // Concatenating with "" makes the formatted balance a String. getActivity_min_price must
        // be non-null because doubleValue is called on it.
        tvIntegralPoints.setText("" + StringUtils.formatBalanceNone(item.getActivity_min_price().doubleValue()));

        tv_shop.setText((item.getShop_name()));
        tv_ship_province.setText((item.getShip_province()));
        // Inventory and diff_credits must be non-null strings here; only the exact text "0" counts
        // as sold out.
        if (item.getInventory().equals("0")) {// 0表示已经售完
            ll_inventory.setBackgroundResource(R.drawable.home_activity_jifeng_shangcheng_duihuan_bg);
            tv_state.setTextColor(Color.parseColor("#999999"));
            tv_state.setText("已兑完");
            llMask.setVisibility(View.VISIBLE);
        } else {
            // An in-stock item hides the mask again, which matters for recycled rows that last
            // showed a sold-out item.
            llMask.setVisibility(View.GONE);
            if (item.getDiff_credits().equals("0")) {
                ll_inventory.setBackgroundResource(R.drawable.home_shape_jifeng_item_bg);
                tv_state.setText("去兑换");
                tv_state.setTextColor(Color.parseColor("#ffffffff"));
            } else {
                // 积分不足，显示差额
                ll_inventory.setBackgroundResource(R.drawable.home_activity_jifeng_shangcheng_duihuan_bg);
                // diff_credits must parse as a number, since Double.valueOf throws
                // NumberFormatException otherwise; the parsed value is passed to
                // keepTwoDecimalPlaces.
                tv_state.setText("差" + StringUtils.keepTwoDecimalPlaces(Double.valueOf(item.getDiff_credits())) + "积分");
                tv_state.setTextColor(Color.parseColor("#999999"));
            }
        }

        llToDianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is read from the bound item at click time; an empty id stops
                // navigation with a toast instead of opening the shop page.
                if (TextUtils.isEmpty(item.getShop_id())) {
                    ToastUtils.showToast("进入店铺失败");
                    return;
                }
                MyRouterUtils.goToShopHome(mContext, item.getShop_id(), item.getShop_name(), item.getSelf_id());
            }
        });
    }


}
