/*
 * Shows recommended goods (IsrecommandBean items) in rows inflated from item_goods_recommend. Each
 * bind sets the thumbnail, the GoodsUtils title with its self-support marking, a sales line and
 * the formatted market price. It also sets a promotion tag, hidden when the item has no activity
 * text. Tapping a row resolves the Activity from the clicked view and opens GoodsDetailActivity
 * with the product id, while product_from and store_id go as empty strings.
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
 * 首页推荐商品列表适配器
 *
 */

public class GoodsRecommendAdapter extends RecyclerViewAdapter<HomeIsTimeAndRecommendShops.DataBean.IsrecommandBean, GoodsRecommendAdapter.VH> {
    public GoodsRecommendAdapter(List<HomeIsTimeAndRecommendShops.DataBean.IsrecommandBean> data) {
        // No item-click listener is given to the base; clicks are wired to each row's itemView
        // during binding.
        super(data, null);
    }

    @Override
    protected GoodsRecommendAdapter.VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_recommend, parent, false);
        return new GoodsRecommendAdapter.VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(GoodsRecommendAdapter.VH holder, final HomeIsTimeAndRecommendShops.DataBean.IsrecommandBean item) {
        NetImageUtils.loadGoodsImage(item.getThumb(), holder.thumb);//图片

        /**
         * title前边带(自营)标识
         */
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), item.getTitle());
        holder.title.setText(goodsTitle);//名称
        // The count is inserted with %s, so its string form is used, e.g. 12 gives 销量: 12件.
        holder.sales.setText(String.format("销量: %s件", item.getSalesreal()));
        holder.price.setText(String.format("%s", StringUtils.formatBalanceKeep2(item.getMarketprice())));
        //促销活动标签
        String activity = item.getActivity();
        // Visibility is set on both branches because the holder may have shown another item's tag.
        // A null or empty activity hides the tag; otherwise the text gets two trailing spaces,
        // e.g. "sale" becomes "sale  ".
        if (TextUtils.isEmpty(activity)) {
            holder.tag.setVisibility(View.GONE);
        } else {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(String.format("%s  ", activity));
        }

        // Replaced on every bind, so the captured final item matches the row after recycling.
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
    private void goToProductDetailActivity(Activity activity, String productId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_from", "");
        intent.putExtra("store_id", "");
        activity.startActivity(intent);
    }

    /**
     * Holds the row's views, found once per inflated row so binding does no lookups.
     */
    static class VH extends RecyclerViewHolder {

        TextView title;//商品名称
        TextView buy;
        TextView price;//商品单价
        TextView sales;//销量
        ImageView thumb;
        TextView tag;//商品标签

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            title = (TextView) itemView.findViewById(R.id.text);
            buy = (TextView) itemView.findViewById(R.id.buy);
            price = (TextView) itemView.findViewById(R.id.price);
            sales = (TextView) itemView.findViewById(R.id.sales);
            thumb = (ImageView) itemView.findViewById(R.id.img);
            tag = (TextView) itemView.findViewById(R.id.tag);
        }
    }
}
