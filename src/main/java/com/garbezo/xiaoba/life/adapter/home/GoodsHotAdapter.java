/*
 * Shows hot-selling goods (IstimeBean items) in rows inflated from item_goods_hot. Each bind loads
 * the thumbnail through NetImageUtils and writes the title that GoodsUtils builds from the
 * self-support flag, store id and title. It also writes the market price formatted by StringUtils,
 * and shows the activity tag only when the item has one. A row tap finds the hosting Activity from
 * the clicked view and opens GoodsDetailActivity with the item id.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.garbezo.xiaoba.life.response.home.HomeIsTimeAndRecommendShops;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * 热卖商品列表适配器
 *
 */

public class GoodsHotAdapter extends RecyclerViewAdapter<HomeIsTimeAndRecommendShops.DataBean.IstimeBean, GoodsHotAdapter.VH> {
    public GoodsHotAdapter(List<HomeIsTimeAndRecommendShops.DataBean.IstimeBean> data) {
        // No item-click listener goes to the base adapter; taps are handled by the listener that
        // each bind puts on the row's itemView.
        super(data, null);
    }

    @Override
    protected GoodsHotAdapter.VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_hot, parent, false);
        return new GoodsHotAdapter.VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(GoodsHotAdapter.VH holder, final HomeIsTimeAndRecommendShops.DataBean.IstimeBean item) {
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);

        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.name.setText(goodsTitle);

        holder.price.setText(String.format("%s", StringUtils.formatBalanceKeep2(item.getMarketprice())));

        String activity = item.getActivity();
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // tag from an earlier item could stay on a row whose item has none. TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(activity)) {
            holder.tag.setVisibility(View.GONE);
        } else {
            // The text gets two trailing spaces, e.g. activity "sale" is shown as "sale  ".
            holder.tag.setVisibility(View.VISIBLE);
            //商品活动标签
            holder.tag.setText(String.format("%s  ", activity));
        }

        // The listener is replaced on every bind and captures the final item, so a recycled row
        // opens the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                goToProductDetailActivity(activity, item.getId());
            }
        });
    }

    /**
     * 商品详情页跳转
     */
    private void goToProductDetailActivity(Activity activity,String productId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("product_id", productId);
        // product_from and store_id are sent as empty strings; only product_id carries a value.
        intent.putExtra("product_from", "");
        intent.putExtra("store_id", "");
        activity.startActivity(intent);
    }

    static class VH extends RecyclerViewHolder {

        TextView name;
        TextView price;
        ImageView thumb;
        TextView tag;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            name = (TextView) itemView.findViewById(R.id.text);
            price = (TextView) itemView.findViewById(R.id.price);
            thumb = (ImageView) itemView.findViewById(R.id.img);
            tag = (TextView) itemView.findViewById(R.id.tag);
        }
    }
}
