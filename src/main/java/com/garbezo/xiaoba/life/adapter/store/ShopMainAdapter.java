/*
 * Binds product entries for the store main screen into a header-aware list. Each item shows a
 * title, recent sales, price, thumbnail and optional free-shipping and full-reduction tags.
 * Margins are set from the adapter position on every bind. A tap anywhere on an item opens the
 * goods detail screen with the product and store ids, started from the OnlineStoreMainActivity
 * passed to the constructor.
 */
package com.garbezo.xiaoba.life.adapter.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerHeaderViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.home.HomeNewShops;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/*
 * 商城首页商品列表
 */
public class ShopMainAdapter extends RecyclerHeaderViewAdapter<HomeNewShops.DataBean.DataListBean, ShopMainAdapter.ViewHolder> {

    /**
     * Used both as the Context for the detail Intent and to start it.
     */
    private OnlineStoreMainActivity activity;

    public ShopMainAdapter(OnlineStoreMainActivity context, List<HomeNewShops.DataBean.DataListBean> items) {
        super(items, null);
        activity = context;
    }

    // 跳转到商品详情页
    private void goToProductDetailActivity(String id, String storeId) {
        // Both ids go into a Bundle under product_id and store_id, the same keys the search
        // adapter puts directly on its Intent.
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("product_id", id);
        bundle.putString("store_id", storeId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_main_goods, parent, false);
        return new ViewHolder(convertView, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, final HomeNewShops.DataBean.DataListBean item) {
        int _3dp = UIUtils.dip2Px(3);
        int _7dp = UIUtils.dip2Px(7);
        // RecyclerView's LayoutParams extend MarginLayoutParams, so the cast holds for items the
        // RecyclerView lays out. The margins are changed in place on those params.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int position = holder.getAdapterPosition();
        // The parity of the adapter position picks the side of the 7dp gap: even positions get it
        // on the right, odd ones on the left. Positions up to 2 also get a 3dp top margin. For
        // example, position 1 gets left 7dp and top 3dp, and position 5 gets only left 7dp. All
        // four margins are set each time, so recycled items never keep old values.
        if (position % 2 == 0) {
            if (position <= 2) {
                mlp.setMargins(0, _3dp, _7dp, 0);
            } else {
                mlp.setMargins(0, 0, _7dp, 0);
            }
        } else {
            if (position <= 2) {
                mlp.setMargins(_7dp, _3dp, 0, 0);
            } else {
                mlp.setMargins(_7dp, 0, 0, 0);
            }
        }
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.title.setText(goodsTitle);
        // The sales label embeds salesreal as text, for example "最近销量: 30".
        holder.sales.setText(String.format("最近销量: %s", item.getSalesreal()));

        String freeMail = item.getFree_mail();
        // Each promotional tag is hidden when its text is null or empty and shown with that text
        // otherwise. Both branches set visibility because holders are reused.
        if (TextUtils.isEmpty(freeMail)) {
            holder.tvFreeMail.setVisibility(View.GONE);
        } else {
            holder.tvFreeMail.setVisibility(View.VISIBLE);
            holder.tvFreeMail.setText(freeMail);
        }

        String fullReduce = item.getFull_reduce();
        if (TextUtils.isEmpty(fullReduce)) {
            holder.tvFullReduce.setVisibility(View.GONE);
        } else {
            holder.tvFullReduce.setVisibility(View.VISIBLE);
            holder.tvFullReduce.setText(fullReduce);
        }
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);
        holder.price.setText(StringUtils.formatBalanceKeep2(item.getMarketprice()));
        // The listener goes on the whole item view and passes the item's own store id to the
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToProductDetailActivity(item.getId(), item.getStoreid());
            }
        });
    }

    /**
     * Child views of one product item, looked up once by id at creation.
     */
    static class ViewHolder extends RecyclerViewHolder {
        View divider;
        TextView title;
        TextView sales;
        TextView price;
        TextView tvFreeMail;
        TextView tvFullReduce;
        ImageView thumb;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            divider = itemView.findViewById(R.id.divider);
            title = (TextView) itemView.findViewById(R.id.text);
            sales = (TextView) itemView.findViewById(R.id.sales);
            price = (TextView) itemView.findViewById(R.id.price);
            tvFreeMail = (TextView) itemView.findViewById(R.id.shop_main_goods_free_mail);
            tvFullReduce = (TextView) itemView.findViewById(R.id.shop_main_goods_full_reduce);
            thumb = (ImageView) itemView.findViewById(R.id.img);
        }
    }

}
