/*
 * Shows the home page's new goods (DataListBean items) in rows inflated from item_goods_new, with
 * thumbnail, title and price. The title comes from GoodsUtils, built from the self-support flag,
 * store id and title, and the price comes from StringUtils.formatBalanceKeep2. Unlike the hot and
 * recommend adapters, a click passes the item's store id to GoodsDetailActivity along with its id,
 * and no activity tag is shown.
 */
package com.garbezo.xiaoba.life.adapter.home;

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
import com.garbezo.xiaoba.life.response.home.HomeNewShops;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * 首页新品推荐 适配器
 *
 */

public class GoodsNewAdapter extends RecyclerViewAdapter<HomeNewShops.DataBean.DataListBean, GoodsNewAdapter.VH> {

    public GoodsNewAdapter(List<HomeNewShops.DataBean.DataListBean> data) {
        // Passing null leaves the base adapter without an item-click listener; the row listener
        // set in bindDataToView handles taps.
        super(data, null);
    }

    @Override
    protected GoodsNewAdapter.VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_new, parent, false);
        return new GoodsNewAdapter.VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(GoodsNewAdapter.VH holder, final HomeNewShops.DataBean.DataListBean item) {
        /**
         * title前边带(自营)标识
         */
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.title.setText(goodsTitle);
        // Concatenating with "" turns whatever formatBalanceKeep2 returns into a String before it
        // is set.
        String marketprice = "" + StringUtils.formatBalanceKeep2(item.getMarketprice());
        holder.price.setText(marketprice);

        // Set on every bind with the final item captured, so a recycled row opens the product it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = UIUtils.getActivityFromView(v);
                goToProductDetailActivity(activity, item.getStoreid(), item.getId());
            }
        });

        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);
    }

    private void goToProductDetailActivity(Activity activity, String storeId, String productId) {
        // Extras: product_id is the item id, store_id is the item's store id, and product_from is
        // an empty string.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_from", "");
        intent.putExtra("store_id", storeId);
        activity.startActivity(intent);
    }

    /**
     * Caches the three views, looked up once per inflated row; title reads from R.id.text.
     */
    static class VH extends RecyclerViewHolder {

        TextView title;
        TextView price;
        ImageView thumb;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            title = (TextView) itemView.findViewById(R.id.text);
            price = (TextView) itemView.findViewById(R.id.price);
            thumb = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
