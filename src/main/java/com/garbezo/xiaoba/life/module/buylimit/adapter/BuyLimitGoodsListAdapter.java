/*
 * Binds flash-sale goods into list rows with current and original prices, a stock count, and a
 * status button whose action depends on whether the item can be grabbed yet. A grabbable item's
 * button and its row both go to doGrab, which opens the detail screen when stock is positive. A
 * not-yet-grabbable item's button goes to doTips, which posts a subscribe or unsubscribe request.
 * On success, doTips flips the bean's message flag and calls updateData for that row, so the
 * button text and colour change on the next bind.
 */
package com.garbezo.xiaoba.life.module.buylimit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitGoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限时购商品列表Adapter
 */
public class BuyLimitGoodsListAdapter extends RecyclerViewAdapter<BuyLimitGoodsBean, BuyLimitGoodsListAdapter.VH> {

    public BuyLimitGoodsListAdapter() {
        // Starts with an empty list and passes no item-click listener; row clicks are set per bind
        // instead.
        super(new ArrayList<BuyLimitGoodsBean>(), null);
    }

    @Override
    protected VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_limit_goods_list, parent, false);
        return new VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(VH holder, final BuyLimitGoodsBean item) {
        //商品名称
        CharSequence title = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.title.setText(title);

        //商品价格
        float minPrice = StringUtils.strToFloat(item.getMin());
        float maxPrice = StringUtils.strToFloat(item.getMax());
        float minPriceOld = StringUtils.strToFloat(item.getMin_src());
        float maxPriceOld = StringUtils.strToFloat(item.getMax_src());
        // A positive max marks a goods item with options, whose prices can be ranges. Equal min
        // and max show one value; a min of 10 and a max of 20 show the formatted 10, a dash, then
        // the formatted 20.
        boolean has_option = maxPrice > 0;
        if (has_option) {
            if (minPrice == maxPrice) {
                holder.price.setText(StringUtils.formatBalanceKeep2(minPrice));
            } else {
                holder.price.setText(String.format("%s-%s",
                        StringUtils.formatBalanceKeep2(minPrice),
                        StringUtils.formatBalanceKeep2(maxPrice)));
            }
            // The original price follows the same rule on its own fields, so a ranged current
            // price can sit beside a single original price.
            if (minPriceOld == maxPriceOld) {
                holder.priceOld.setText(StringUtils.formatBalanceKeep2(minPriceOld));
            } else {
                holder.priceOld.setText(String.format("%s-%s",
                        StringUtils.formatBalanceKeep2(minPriceOld),
                        StringUtils.formatBalanceKeep2(maxPriceOld)));
            }
        } else {
            // Without options, activity_price and market_value are passed straight to the
            // formatter.
            holder.price.setText(StringUtils.formatBalanceKeep2(item.getActivity_price()));
            holder.priceOld.setText(StringUtils.formatBalanceKeep2(item.getMarket_value()));
        }

        //商品库存
        final int stock = StringUtils.strToInt(item.getStock());
        // The count is hidden rather than shown as zero; stock 3 shows "仅剩3件", while stock 0 or
        // below removes the view from layout.
        if (stock > 0) {//有库存
            holder.stock.setVisibility(View.VISIBLE);
            holder.stock.setText(String.format("仅剩%s件", stock));
        } else {//无库存
            holder.stock.setVisibility(View.GONE);
        }

        //商品状态
        if (item.isGrab()) {//可以抢购
            if (stock > 0) {//有库存
                holder.status.setText("马上抢购");
                holder.status.setBackgroundResource(R.drawable.xb_bg_round_purple_large);
            } else {//无库存
                holder.status.setText("已售罄");
                holder.status.setBackgroundResource(R.drawable.xb_bg_round_gray_large);
            }
            // The sold-out button stays clickable; doGrab then shows the sold-out toast because
            // stock is not positive.
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = UIUtils.getActivityFromView(v);
                    doGrab(activity, stock, item.getGoods_id());
                }
            });
        } else {//不可以抢购
            if (item.isTips()) {//已经设置提醒
                holder.status.setText("取消提醒");
                holder.status.setBackgroundResource(R.drawable.xb_bg_round_pink_large);
            } else {//未设置提醒
                holder.status.setText("设置提醒");
                holder.status.setBackgroundResource(R.drawable.xb_bg_round_green_large);
            }
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = UIUtils.getActivityFromView(v);
                    // The position is read when the tap happens, not at bind time, so it matches
                    // the row's current place in the adapter.
                    doTips(activity, item, holder.getAdapterPosition());
                }
            });
        }

        //商品点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                doGrab(activity, stock, item.getGoods_id());
            }
        });

        //商品缩略图
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);
    }

    private void doGrab(Activity activity, int stock, String goodsId) {
        if (stock > 0) {//有库存
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("product_id", goodsId);
            intent.putExtra("product_from", "");
            activity.startActivity(intent);
        } else {//无库存
            ToastUtils.showToast("当前商品已抢购完，看看其他商品吧~");
        }
    }

    /**
     * The request type comes from the reminder state at tap time: an existing reminder sends
     * "unsubscribe", and no reminder sends "subscribe".
     */
    private void doTips(Activity activity, final BuyLimitGoodsBean bean, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tl_id", bean.getTl_id());
        // user_id is read from Constants.getMid() on each tap, not cached.
        params.put("user_id", Constants.getMid());
        params.put("goods_id", bean.getGoods_id());
        params.put("type", (bean.isTips() ? "unsubscribe" : "subscribe"));//设置提醒，还是取消提醒
        // Only onSuccess is overridden, so this callback changes nothing when the request does not
        // succeed.
        VolleyUtils.with(activity).postShowLoading("shop/time-limit/message", params, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject data = jsonObject.optJSONObject("data");
                // The server message is toasted whatever the status turns out to be.
                ToastUtils.showToast(data.optString("msg"));
                String status = data.optString("status");
                // Success is a status of "1" or any casing of "true". The flag is set to the
                // opposite of what isTips reported, so "1" becomes "0" and the reverse.
                if ("1".equals(status) || "true".equalsIgnoreCase(status)) {
                    bean.setIs_message(bean.isTips() ? "0" : "1");
                    // Rebinds only this row, using the position captured when the button was
                    // tapped.
                    updateData(position, bean);
                }
            }

        });
    }

    /**
     * Holds the row's six views, found once per inflated layout.
     */
    static class VH extends RecyclerViewHolder {

        TextView title;
        TextView price;
        TextView priceOld;
        TextView stock;
        TextView status;
        ImageView thumb;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            title = (TextView) itemView.findViewById(R.id.buy_limit_goods_title);
            price = (TextView) itemView.findViewById(R.id.buy_limit_goods_price);
            priceOld = (TextView) itemView.findViewById(R.id.buy_limit_goods_price_old);
            stock = (TextView) itemView.findViewById(R.id.buy_limit_goods_stock);
            status = (TextView) itemView.findViewById(R.id.buy_limit_goods_status);
            thumb = (ImageView) itemView.findViewById(R.id.buy_limit_goods_thumb);
        }
    }


}
