/*
 * Binds the goods lines of one order into list rows, and every row shares the order id, page type,
 * goods-order flag and self-support flag fixed in the constructor. Each bind takes the thumbnail,
 * price, title, points and option text from the goods entry and its nested goods record, using
 * entry values where the record lacks them. Clicking any row opens the order detail screen for the
 * whole order, not for the clicked goods line.
 */
package com.garbezo.xiaoba.life.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.order.OrderDetailActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.order.MyOderResponse;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

public class MyOrderGoodAdapter extends RecyclerViewAdapter<MyOderResponse.MyOderGoods, MyOrderGoodAdapter.ViewHolder> {

    /**
     * These order-wide values are set once at construction and applied identically to every row.
     */
    private String orderId;
    private int pageType;
    private boolean isGoodsOrder;
    private boolean isOfficialGoods;

    /**
     * The self_support argument is stored as isOfficialGoods and passed to the title builder for
     * every row.
     */
    public MyOrderGoodAdapter(ArrayList<MyOderResponse.MyOderGoods> data, String id, int pageType, boolean isGoodsOrder, boolean self_support) {
        super(data, null);
        orderId = id;
        this.pageType = pageType;
        this.isGoodsOrder = isGoodsOrder;
        this.isOfficialGoods = self_support;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // View.inflate with a null parent creates the row without attaching it, and the
        // RecyclerView attaches it when the holder is used.
        View view = View.inflate(context, R.layout.item_myorder_goods, null);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, final MyOderResponse.MyOderGoods item) {
        MyOderResponse.MyOderGood goods = item.getGoods();
        String thumb = item.getThumb();
        if (goods != null) {
            if (TextUtils.isEmpty(thumb)) {
                thumb = goods.getThumb();
            }
            // The nested record's market price is preferred, and the entry's own price is used
            // only when that market price is empty.
            String marketprice = goods.getMarketprice();
            if (TextUtils.isEmpty(marketprice)) {
                marketprice = item.getPrice();
            }
            holder.tv_shop_price.setText(StringUtils.formatBalanceKeep2(marketprice));

            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(isOfficialGoods, goods.getTitle());
            holder.tv_desc1.setText(goodsTitle);

            String goodsCredit = goods.getCredit();

            // Credit stays 0 when the credit string is empty, which hides the points label. A
            // credit of "5" is parsed to 5.0, formatted by formatBalanceKeep2 and shown after a
            // plus sign.
            double credit = 0;
            if (TextUtils.isEmpty(goodsCredit)) {
                credit = 0;
            } else {
                credit = StringUtils.strToDouble(goodsCredit);
            }
            
            // Only a positive credit shows the points label, so a zero or negative value hides it.
            if(credit > 0){
                holder.tv_jifen.setVisibility(View.VISIBLE);
                holder.tv_jifen.setText(String.format("+%s积分", StringUtils.formatBalanceKeep2(credit)));
            } else {
                holder.tv_jifen.setVisibility(View.GONE);
            }
        } else {
            holder.tv_shop_price.setText(StringUtils.formatBalanceKeep2(item.getPrice()));
            holder.tv_desc1.setText("");
            holder.tv_jifen.setVisibility(View.GONE);
        }

        // The quantity gets an "x" prefix, so a total of 2 renders as "x2".
        holder.tv_shop_number.setText(String.format("x%s", item.getTotal()));

        String optionname = item.getOptionname();
        // An empty option name still fills the line with the default option text instead of hiding
        // it.
        if (TextUtils.isEmpty(optionname)) {
            holder.tv_desc2.setText("规格: 默认");
        } else {
            holder.tv_desc2.setText(String.format("规格: %s", optionname));
        }

        // For non-goods orders, INVISIBLE hides the option line but keeps its space in the layout,
        // so the row's height does not change.
        if (isGoodsOrder) {
            holder.tv_desc2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_desc2.setVisibility(View.INVISIBLE);
        }
        // The refund view is hidden on every bind, whatever the goods data.
        holder.tv_refund.setVisibility(View.GONE);

        // The store placeholder is used only when the thumbnail is empty and the order is not a
        // goods order; a goods order with an empty thumbnail still goes through loadGoodsImage.
        if (TextUtils.isEmpty(thumb) && !isGoodsOrder) {
            holder.iv_icon.setImageResource(Constants.getStorePlaceholder());
        } else {
            NetImageUtils.loadGoodsImage(thumb, holder.iv_icon);
        }

        // The click ignores the bound item and passes only order-level extras, so every row of the
        // same order opens the same detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra(OrderDetailActivity.ORDER_IS_GOODS, isGoodsOrder);
                intent.putExtra(OrderDetailActivity.ORDER_ID, orderId);
                intent.putExtra(OrderDetailActivity.PAGE_TYPE, pageType);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Holds the row's child views, each looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerViewHolder {
        TextView tv_refund;
        TextView tv_desc1;
        ImageView iv_icon;
        TextView tv_shop_price;
        TextView tv_shop_number;
        TextView tv_desc2;
        TextView tv_jifen;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_refund = (TextView) itemView.findViewById(R.id.tv_refund);
            tv_desc1 = (TextView) itemView.findViewById(R.id.tv_desc1);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_shop_price = (TextView) itemView.findViewById(R.id.tv_shop_price);
            tv_shop_number = (TextView) itemView.findViewById(R.id.tv_shop_number);
            tv_desc2 = (TextView) itemView.findViewById(R.id.tv_desc2);
            tv_jifen = (TextView) itemView.findViewById(R.id.tv_jifen);
        }
    }
}
