/*
 * Binds online-store search results into a list. Each row shows a store's logo, name and star
 * rating, a link that opens the store's main screen, and a nested three-column grid of that
 * store's goods. Each store row builds its own GoodsAdapter over its item's goods list and passes
 * the store id down. A tap on a product's image or title then opens the goods detail screen for
 * that store and product. View holders look up their child views once at creation, and each bind
 * resets the state it controls.
 */
package com.garbezo.xiaoba.life.adapter.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.store.OnlineStoreSearchBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class OnlineStoreSearchAdapter extends RecyclerViewAdapter<OnlineStoreSearchBean, OnlineStoreSearchAdapter.StoreViewHolder> {
    public OnlineStoreSearchAdapter() {
        super(null);
    }

    @Override
    protected StoreViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_store_search, parent, false);
        return new StoreViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(StoreViewHolder holder, final OnlineStoreSearchBean item) {
        // The hosting activity is found from the row view and captured by the store-link click
        // handler below, which uses it to build and start the Intent.
        final Activity activity = UIUtils.getActivityFromView(holder.itemView);

        // Only the first row shows its divider. The else branch matters because holders are
        // recycled, and a holder that once bound position 0 would otherwise keep its divider
        // visible further down.
        if (holder.getAdapterPosition() == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        NetImageUtils.loadStoreImage(item.getLogo(), holder.iconView);
        holder.nameView.setText(item.getStorename());
        // A star value that parses to 0 is shown as a full rating. For example, a star of "0"
        // displays five stars rather than an empty bar; any other parsed value is shown as is.
        float rating = StringUtils.strToFloat(item.getStar());
        if (rating == 0) {
            rating = 5f;
        }
        holder.starView.setRating(rating);
        // The store's id travels as the SHOP_ID extra to the store main screen, replacing any
        // listener left from an earlier bind of this holder.
        holder.gotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OnlineStoreMainActivity.class);
                intent.putExtra("SHOP_ID", item.getId());
                activity.startActivity(intent);
            }
        });

        // A null or empty goods list hides the nested grid. Otherwise a new three-column
        // GridLayoutManager and GoodsAdapter are set on every bind, so a recycled holder never
        // shows the previous store's goods.
        List<OnlineStoreSearchBean.GoodsBean> goods = item.getGoods();
        if (goods == null || goods.size() == 0) {
            holder.goodsView.setVisibility(View.GONE);
        } else {
            holder.goodsView.setVisibility(View.VISIBLE);
            holder.goodsView.setLayoutManager(new GridLayoutManager(activity, 3));
            holder.goodsView.setAdapter(new GoodsAdapter(item.getId(), goods));
        }
    }

    /**
     * Holds the store row's child views, found once by id when the holder is created so binding
     * does no lookups.
     */
    static class StoreViewHolder extends RecyclerViewHolder {
        View dividerView;
        ImageView iconView;
        TextView nameView;
        RatingBar starView;
        TextView gotoView;
        RecyclerView goodsView;

        StoreViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            dividerView = itemView.findViewById(R.id.online_store_search_divider);
            iconView = (ImageView) itemView.findViewById(R.id.online_store_search_icon);
            nameView = (TextView) itemView.findViewById(R.id.online_store_search_name);
            starView = (RatingBar) itemView.findViewById(R.id.online_store_search_star);
            gotoView = (TextView) itemView.findViewById(R.id.online_store_search_goto);
            goodsView = (RecyclerView) itemView.findViewById(R.id.online_store_search_goods);
        }
    }

    /**
     * Lists one store's goods inside a store row and opens the detail screen of a tapped product.
     */
    static class GoodsAdapter extends RecyclerViewAdapter<OnlineStoreSearchBean.GoodsBean, GoodsViewHolder> {
        /**
         * Id of the owning store, sent as store_id with each product tap instead of the store id
         * carried on the product item.
         */
        private String storeId;

        public GoodsAdapter(String storeId, List<OnlineStoreSearchBean.GoodsBean> goods) {
            super(goods, null);
            this.storeId = storeId;
        }

        @Override
        protected GoodsViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_online_store_search_goods, parent, false);
            return new GoodsViewHolder(view, itemClickListener);
        }

        @Override
        protected void bindDataToView(GoodsViewHolder holder, final OnlineStoreSearchBean.GoodsBean item) {
            // Every cell except the last shows its divider. With three goods, positions 0 and 1
            // show it and position 2 hides it.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            NetImageUtils.loadGoodsImage(item.getThumb(), holder.iconView);
            // The title text is built from the self-support flag, the item's own store id and a
            // sales label. For example, it reads "销量: 12" when salesreal is 12.
            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), String.format("销量: %s", item.getSalesreal()));
            holder.nameView.setText(goodsTitle);

            // One listener is shared by the image and the name, so either one opens the same
            // detail screen with store_id and product_id extras. The cell's root view gets no
            // listener here.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = UIUtils.getActivityFromView(v);
                    Intent intent = new Intent(activity, GoodsDetailActivity.class);
                    intent.putExtra("store_id", storeId);
                    intent.putExtra("product_id", item.getId());
                    activity.startActivity(intent);
                }
            };
            holder.iconView.setOnClickListener(listener);
            holder.nameView.setOnClickListener(listener);
        }
    }

    /**
     * Child views of one goods cell, looked up once by id.
     */
    static class GoodsViewHolder extends RecyclerViewHolder {
        View dividerView;
        ImageView iconView;
        TextView nameView;

        GoodsViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            dividerView = itemView.findViewById(R.id.online_store_search_goods_divider);
            iconView = (ImageView) itemView.findViewById(R.id.online_store_search_goods_icon);
            nameView = (TextView) itemView.findViewById(R.id.online_store_search_goods_name);
        }
    }
}
