/*
 * Binds category goods items into a RecyclerView, as grid cells or as list rows depending on a
 * flag fixed at construction. Each bind fills the image, title, price, either a rebate marker or a
 * credit amount, sales, and optional free-shipping and full-reduction labels. It then sets click
 * listeners that open the store page or the goods detail page. The detail page receives a "from"
 * value derived from the item type, plus the store and product ids, under the KEY_ constants.
 */
package com.garbezo.xiaoba.life.adapter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.category.CategoryDetailResponse;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerViewAdapter<CategoryDetailResponse.CategoryDataItem, GoodsListAdapter.ViewHolder> {
    /**
     * Extra keys put on the detail intent; the from value is either "jifen" or "default".
     */
    public static final String KEY_FROM = "product_from";
    public static final String KEY_STORE_ID = "store_id";
    public static final String KEY_PRODUCT_ID = "product_id";
    /**
     * Chooses the layout in createViewHolder and the divider rule in bindDataToView; it cannot
     * change after construction.
     */
    private boolean isGrid = false;

    public GoodsListAdapter(boolean isGrid, ArrayList<CategoryDetailResponse.CategoryDataItem> dataList) {
        // null is passed as the base's item click listener; clicks are set directly in
        // bindDataToView instead.
        super(dataList, null);
        this.isGrid = isGrid;
    }

    public GoodsListAdapter(boolean isGrid) {
        this(isGrid, new ArrayList<CategoryDetailResponse.CategoryDataItem>());
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = View.inflate(context, isGrid ? R.layout.item_category_goods_grid : R.layout.item_category_goods, null);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final ViewHolder holder, final CategoryDetailResponse.CategoryDataItem item) {
        // The divider must be set on every bind because holders are reused. In grid mode it shows
        // for positions 0 and 1, and in list mode only for position 0.
        if (isGrid) {
            if (holder.getAdapterPosition() < 2) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        } else {
            if (holder.getAdapterPosition() == 0) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }

        // Set image
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.ivIcon);
        // Set name
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.tvName.setText(goodsTitle);
        // Set price
        String marketprice = StringUtils.formatBalanceKeep2(item.getMarketprice());
        holder.tvTotal.setText(marketprice);

        //show type jifen or fanli
        if(item.getType().equals("1")){
            holder.ivFanli.setVisibility(View.VISIBLE);
            holder.tvJifen.setVisibility(View.GONE);
        }else{
            holder.ivFanli.setVisibility(View.GONE);
            holder.tvJifen.setVisibility(View.VISIBLE);
            String jifen = StringUtils.formatBalanceKeep2(item.getCredit());
            holder.tvJifen.setText(StringUtils.formatLocale("+%s积分", jifen));
        }

        // Set sales volume
        holder.tvSales.setText(StringUtils.formatLocale("销量: %s", item.getSalesreal()));



        // Set free mail
        String freeMail = item.getFree_mail();
        // Both labels are hidden when the server text is null or empty, and otherwise show that
        // text as given.
        if (TextUtils.isEmpty(freeMail)) {
            holder.tvFreeMail.setVisibility(View.GONE);
        } else {
            holder.tvFreeMail.setVisibility(View.VISIBLE);
            holder.tvFreeMail.setText(freeMail);
        }
        // Set full reduce
        String fullReduce = item.getFull_reduce();
        if (TextUtils.isEmpty(fullReduce)) {
            holder.tvFullReduce.setVisibility(View.GONE);
        } else {
            holder.tvFullReduce.setVisibility(View.VISIBLE);
            holder.tvFullReduce.setText(fullReduce);
        }


        // vStore is looked up in whichever layout was inflated and may be null there, so the
        // listener is attached only when it exists.
        if (holder.vStore != null) {
            holder.vStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToStoreMainActivity(UIUtils.getActivityFromView(v), item.getStoreid());
                }
            });
        }

        // Set on each bind so a reused row opens the detail page of its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToProductDetailActivity(UIUtils.getActivityFromView(v), item.getType(), item.getStoreid(), item.getId());
            }
        });
    }


    /**
     * Jump to store main activity
     */
    private void goToStoreMainActivity(Activity activity, String storeid) {
        // Without a store id, a toast is shown and no page is opened.
        if (TextUtils.isEmpty(storeid)) {
            ToastUtils.showToast(activity, "获取店铺ID失败");
            return;
        }

        Intent intent = new Intent(activity, OnlineStoreMainActivity.class);
        // The store page takes its id under the literal key "SHOP_ID", not KEY_STORE_ID.
        intent.putExtra("SHOP_ID", storeid);
        activity.startActivity(intent);
    }

    /**
     * Jump to product detail activity
     */
    private void goToProductDetailActivity(Activity activity, String type, String storeid, String productId) {
        // Without a product id, a toast is shown and no page is opened; an empty store id is still
        // passed through.
        if (TextUtils.isEmpty(productId)) {
            ToastUtils.showToast(activity, "获取商品ID失败");
            return;
        }

        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // Type "2" sends "jifen" and any other type sends "default"; for example, type "1" gives
        // "default".
        intent.putExtra(KEY_FROM, type.equals("2") ? "jifen" : "default");
        intent.putExtra(KEY_STORE_ID, storeid);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        activity.startActivity(intent);
    }

    // Define widgets of list-view item
    public static class ViewHolder extends RecyclerViewHolder {
        /**
         * Each view is looked up once in the constructor, and any view absent from the inflated
         * layout stays null.
         */
        private View divider;
        ImageView ivIcon;
        TextView tvName;
        TextView tvTotal;
        ImageView ivFanli;
        TextView tvJifen;
        TextView tvSales;
        TextView tvFreeMail;
        TextView tvFullReduce;
        View vStore;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            divider = itemView.findViewById(R.id.category_goods_divider);
            ivIcon = (ImageView) itemView.findViewById(R.id.category_goods_icon);
            tvName = (TextView) itemView.findViewById(R.id.category_goods_name);
            tvTotal = (TextView) itemView.findViewById(R.id.category_goods_total);
            ivFanli = (ImageView) itemView.findViewById(R.id.category_goods_fanli);
            tvJifen = (TextView) itemView.findViewById(R.id.category_goods_jifen);
            tvSales = (TextView) itemView.findViewById(R.id.category_goods_sales);
            tvFreeMail = (TextView) itemView.findViewById(R.id.category_goods_free_mail);
            tvFullReduce = (TextView) itemView.findViewById(R.id.category_goods_full_reduce);
            vStore = itemView.findViewById(R.id.category_goods_store);
        }
    }
}
