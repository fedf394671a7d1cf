/*
 * Binds flash-sale goods into grid cells, showing the title, a stock label, a price and a
 * thumbnail. A tap opens the goods detail screen only when the parsed stock is positive; otherwise
 * it shows a toast. Stock is parsed once per bind and captured by the click listener, so a tap
 * acts on the stock value from the latest bind rather than re-reading the bean.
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
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitGoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * 限时购商品Grid列表Adapter
 */
public class BuyLimitGoodsGridAdapter extends RecyclerViewAdapter<BuyLimitGoodsBean, BuyLimitGoodsGridAdapter.VH> {

    public BuyLimitGoodsGridAdapter(List<BuyLimitGoodsBean> data) {
        // No listener reaches the base class; taps are handled by the listener that bindDataToView
        // sets on each itemView.
        super(data, null);
    }

    @Override
    protected VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_limit_goods_grid, parent, false);
        return new VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(VH holder, final BuyLimitGoodsBean item) {
        //商品名称
        CharSequence title = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.title.setText(title);

        //商品库存
        final int stock = StringUtils.strToInt(item.getStock());
        // The label depends on both the flag and the stock. With grab allowed, stock 5 gives
        // "仅剩5件" and stock 0 gives "已售罄". With grab not allowed, the label is fixed whatever the
        // stock is.
        if (item.isGrab()) {//可以抢购
            if (stock > 0) {//有库存
                holder.stock.setText(String.format("仅剩%s件", stock));
            } else {//无库存
                holder.stock.setText("已售罄");
            }
        } else {//不可以抢购
            holder.stock.setText("限时·限量");
        }

        //商品价格
        float minPrice = StringUtils.strToFloat(item.getMin());
        // The min field is used only when it parses above 0. A min of "0" falls back to
        // activity_price.
        if (minPrice > 0) {
            holder.price.setText(StringUtils.formatBalanceKeep2(minPrice));
        } else {
            holder.price.setText(StringUtils.formatBalanceKeep2(item.getActivity_price()));
        }

        //商品点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                doDetail(activity, stock, item.getGoods_id());
            }
        });

        //商品缩略图
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);
    }

    /**
     * Stock alone decides the outcome here; isGrab is not checked. The detail screen gets the
     * goods id as product_id and an empty product_from.
     */
    private void doDetail(Activity activity, int stock, String goodsId) {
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
     * Caches the cell's four views, looked up once per inflated layout.
     */
    static class VH extends RecyclerViewHolder {

        TextView title;
        TextView stock;
        TextView price;
        ImageView thumb;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            title = (TextView) itemView.findViewById(R.id.buy_limit_goods_title);
            stock = (TextView) itemView.findViewById(R.id.buy_limit_goods_stock);
            price = (TextView) itemView.findViewById(R.id.buy_limit_goods_price);
            thumb = (ImageView) itemView.findViewById(R.id.buy_limit_goods_thumb);
        }
    }
}
