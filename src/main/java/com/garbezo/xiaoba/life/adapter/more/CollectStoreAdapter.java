/*
 * Shows the user's saved stores as swipeable rows and sends row actions to the owning
 * CollectStoreFragment. bindDataToView splits each store by type into online or offline. The type
 * decides how the logo loads, which detail screen opens on tap, and whether the "enter store"
 * button shows. The swipe menu opens from the point icon and holds the enter and remove buttons.
 * Removal goes to the fragment as doNotCollect with the store id, and the fragment's activity is
 * the Context for every screen launch.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.fragment.CollectStoreFragment;
import com.garbezo.xiaoba.life.response.more.CollectStoreBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

public class CollectStoreAdapter extends RecyclerViewAdapter<CollectStoreBean, CollectStoreAdapter.ViewHolder> {

    /**
     * Owning screen: supplies the Context for launching store screens and receives doNotCollect
     * calls with the store id.
     */
    private CollectStoreFragment fragment;

    public CollectStoreAdapter(CollectStoreFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_store, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, CollectStoreBean item) {
        // Only the row at adapter position 0 shows the top divider. Others hide it explicitly,
        // because a recycled first row would otherwise keep it.
        if (holder.getAdapterPosition() == 0) {
            holder.vDivider.setVisibility(View.VISIBLE);
        } else {
            holder.vDivider.setVisibility(View.GONE);
        }
        // Type "0" is an online store; any other value, including null, is handled as offline.
        final boolean isOnlineStore = "0".equals(item.getType());
        if (isOnlineStore) {
            NetImageUtils.loadStoreImage(item.getLogo(), holder.shopImage);
        } else {
            // Offline stores with a null or empty logo get the placeholder from
            // Constants.getStorePlaceholder() instead of a network load. Online logos always go to
            // NetImageUtils.
            String logo = item.getLogo();
            if (TextUtils.isEmpty(logo)) {
                holder.shopImage.setImageResource(Constants.getStorePlaceholder());
            } else {
                NetImageUtils.loadStoreImage(logo, holder.shopImage);
            }
        }
        holder.shopName.setText(item.getStorename());
        Object star = item.getStar();
        // A missing star value shows 5 stars. Otherwise its toString() is converted by
        // StringUtils.strToFloat.
        if (star == null) {
            holder.shopStar.setRating(5F);
        } else {
            holder.shopStar.setRating(StringUtils.strToFloat(star.toString()));
        }
        holder.goodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = fragment.getActivity();
                Intent intent;
                // The two detail screens take different extras. Online gets "storeid" plus an
                // empty "goodsid"; offline gets "SHOP_ID". Both carry the store's getId().
                if (isOnlineStore) {
                    intent = new Intent(context, OnlineStoreDetailActivity.class);
                    intent.putExtra("storeid", item.getId());
                    intent.putExtra("goodsid", "");
                } else {
                    intent = new Intent(context, OfflineStoreDetailActivity.class);
                    intent.putExtra("SHOP_ID", item.getId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*展开进店取消收藏*/
                holder.vSwipeMenuLayout.smoothExpand();
            }
        });
        // The enter-store button appears only for online stores. Its listener below is still
        // attached for offline rows, but the button is hidden there.
        if (isOnlineStore) {
            holder.goodsCollectStore.setVisibility(View.VISIBLE);
        } else {
            holder.goodsCollectStore.setVisibility(View.GONE);
        }
        holder.goodsCollectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*进店*/
                Context context = fragment.getActivity();
                // Entering the store opens OnlineStoreMainActivity with the id under "SHOP_ID",
                // not the "storeid" key used for the detail screen.
                Intent intent = new Intent(context, OnlineStoreMainActivity.class);
                intent.putExtra("SHOP_ID", item.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.goodsCollectRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*取消收藏*/
                fragment.doNotCollect(item.getId());
            }
        });
    }

    /**
     * Caches the row's views by id once per inflated layout. goodsRoot is the shop_root view whose
     * tap opens the store.
     */
    static class ViewHolder extends RecyclerViewHolder {
        View vDivider;

        SwipeMenuLayout vSwipeMenuLayout;

        ImageView shopImage;
        View goodsRoot;
        TextView shopName;
        RatingBar shopStar;

        ImageView point;
        View goodsCollectStore;
        View goodsCollectRemove;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            vDivider = itemView.findViewById(R.id.shop_divider);
            vSwipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.shop_swipe);
            shopImage = (ImageView) itemView.findViewById(R.id.shop_img);
            goodsRoot = itemView.findViewById(R.id.shop_root);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            shopStar = (RatingBar) itemView.findViewById(R.id.shop_star);
            point = (ImageView) itemView.findViewById(R.id.point);
            goodsCollectStore = itemView.findViewById(R.id.goods_collect_store);
            goodsCollectRemove = itemView.findViewById(R.id.goods_collect_remove);
        }
    }
}
