/*
 * Shows the user's saved goods as swipeable rows, one CollectGoodsBean per row, and routes each
 * row's taps back to the owning CollectGoodsFragment. createViewHolder inflates a row and caches
 * its views in ViewHolder. bindDataToView then fills the image, title and price and picks the
 * points or cash price layout. It also wires three taps: open the goods detail screen, slide open
 * the swipe menu, and remove the item. The fragment is the shared link, giving the Context for
 * starting screens and receiving doNotCollect calls with the goods id.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.fragment.CollectGoodsFragment;
import com.garbezo.xiaoba.life.response.more.CollectGoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class CollectGoodsAdapter extends RecyclerViewAdapter<CollectGoodsBean, CollectGoodsAdapter.ViewHolder> {

    /**
     * Owning screen: its activity is the Context used to start GoodsDetailActivity and show
     * toasts, and it receives doNotCollect with the goods id when a row is removed.
     */
    private CollectGoodsFragment fragment;

    public CollectGoodsAdapter(CollectGoodsFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // The parent is passed only so the row's XML layout params apply; attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_goods, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, CollectGoodsBean item) {
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.goodsImage);
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.goodsName.setText(goodsTitle);
        // Type "2" marks a points item, whose extra line reads "+…积分". Every other type, including
        // null, takes the plain cash layout.
        boolean isJifen = "2".equals(item.getType());
        // Market price is preferred; product price is used only when market price is null or
        // empty.
        String price = item.getMarketprice();
        if (TextUtils.isEmpty(price)) {
            price = item.getProductprice();
        }
        if (isJifen) {
            // A transparent drawable overwrites the xb_fanli icon that a recycled cash row may
            // still carry.
            UIUtils.setRightDrawable(holder.goodsPrice, R.drawable.transparent);
            holder.goodsCredit.setVisibility(View.VISIBLE);
            String credit1 = item.getCredit1();
            // With no credit1, the price value moves to the points line and the cash price shows
            // "0.00". For example, price "300" and empty credit1 give "0.00" and "+300积分", while
            // credit1 "50" gives "300" and "+50积分".
            if (TextUtils.isEmpty(credit1)) {
                holder.goodsPrice.setText("0.00");
                holder.goodsCredit.setText(String.format("+%s积分", price));
            } else {
                holder.goodsPrice.setText(price);
                holder.goodsCredit.setText(String.format("+%s积分", credit1));
            }
        } else {
            holder.goodsPrice.setText(price);
            UIUtils.setRightDrawable(holder.goodsPrice, R.drawable.xb_fanli);
            holder.goodsCredit.setVisibility(View.GONE);
        }
        // Status "0" means the goods are off the shelf. The row shows the status label instead of
        // prices, and a tap only shows a toast.
        final boolean isUnshelve = "0".equals(item.getStatus());
        if (isUnshelve) {
            holder.goodsStatus.setVisibility(View.VISIBLE);
            holder.goodsPriceContainer.setVisibility(View.GONE);
        } else {
            holder.goodsStatus.setVisibility(View.GONE);
            holder.goodsPriceContainer.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on each bind so that a recycled row acts on its current item,
        // which the anonymous classes capture.
        holder.goodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = fragment.getActivity();
                if (isUnshelve) {
                    ToastUtils.showToast(context.getString(R.string.tips_goods_unshelve));
                } else {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", item.getStoreid());
                    bundle.putString("product_id", item.getGoodsid());
                    // "jifen" is sent only for points items; cash items send an empty string under
                    // the same key.
                    bundle.putString("product_from", isJifen ? "jifen" : "");
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        // The cast requires item_collect_goods to have a SwipeMenuLayout as its root view,
        // otherwise a tap throws ClassCastException.
        holder.point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*展开取消收藏*/
                ((SwipeMenuLayout) holder.itemView).smoothExpand();
            }
        });
        // Removal is handed to the fragment, keyed by the goods id rather than by row position.
        holder.goodsCollectRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*取消收藏*/
                fragment.doNotCollect(item.getGoodsid());
            }
        });
    }

    /**
     * Looks up each child view once per inflated row, so later binds do not call findViewById
     * again.
     */
    static class ViewHolder extends RecyclerViewHolder {
        ImageView goodsImage;
        View goodsRoot;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsCredit;
        TextView goodsStatus;

        ImageView point;
        View goodsPriceContainer;
        View goodsCollectRemove;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsRoot = itemView.findViewById(R.id.goods_root);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            goodsCredit = (TextView) itemView.findViewById(R.id.goods_credit);
            goodsStatus = (TextView) itemView.findViewById(R.id.goods_status);
            point = (ImageView) itemView.findViewById(R.id.point);
            goodsPriceContainer = itemView.findViewById(R.id.goods_price_container);
            goodsCollectRemove = itemView.findViewById(R.id.goods_collect_remove);
        }
    }
}
