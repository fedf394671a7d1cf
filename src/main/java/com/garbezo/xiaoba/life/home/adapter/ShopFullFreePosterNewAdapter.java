/*
 * Shows a shop's goods as rows followed by a single footer row. Goods rows show a thumbnail, name
 * and activity minimum price and open the goods detail when tapped. The footer opens the full list
 * page through a router URI that carries the shop id. getItemCount adds one slot past the data,
 * getItemViewType marks that last slot TYPE_END, and onCreateViewHolder and onBindViewHolder pick
 * the matching layout and holder.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.FreePosterGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class ShopFullFreePosterNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for goods rows, which use the same item layout as the other shop goods adapters.
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * View type for the trailing footer row.
     */
    public static final int TYPE_END = 2;
    /**
     * Sent as shop_id when the footer is tapped; it stays null until setmShopId is called.
     */
    private String mShopId;


    private Context context;
    private List<FreePosterGoodsBean.DataBean.GoodsBean> datas;

    public ShopFullFreePosterNewAdapter(Context context, List<FreePosterGoodsBean.DataBean.GoodsBean> list) {
        this.context = context;
        datas = list;
    }

    public void setmShopId(String mShopId) {
        this.mShopId = mShopId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.home_item_activity, parent, false));

            case TYPE_END:
                return new EndHolder(LayoutInflater.from(context).inflate(R.layout.home_item_find_more, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only goods rows read datas; the footer's position equals datas.size(), so it must never
        // reach datas.get.
        if (holder instanceof NormalHolder) {
            NormalHolder holder1 = (NormalHolder) holder;
            final FreePosterGoodsBean.DataBean.GoodsBean goodsBean = datas.get(position);
            NetImageUtils.loadRoundImage(holder1.iv_goods_image, goodsBean.getThumb(), 5);
            holder1.tv_goods_name.setText(goodsBean.getName());
            holder1.tv_goods_price.setText(String.format("¥%s", goodsBean.getActivity_min_price()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail with the fixed first argument "0" and the tapped
                    // goods id.
                    MyRouterUtils.openGoodsDetail(context, "0", goodsBean.getId());
                }
            });
        } else if (holder instanceof EndHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", mShopId);
                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity context or the footer tap throws ClassCastException.
                    UIRouterUtils.openRouterUri((Activity) context, "xblife://home/full_mail", bundle);
                }
            });
        }
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods_image;
        private TextView tv_goods_name;
        private TextView tv_goods_price;

        public NormalHolder(View itemView) {
            super(itemView);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        }
    }

    public class EndHolder extends RecyclerView.ViewHolder {
        public EndHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (datas != null) {
            // The footer sits exactly one position past the last goods item.
            if (position == datas.size()) {
                return TYPE_END;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, footer included; otherwise one extra row is
        // added, so 3 goods give 4 rows with the footer at position 3.
        return (datas != null && datas.size() != 0) ? datas.size() + 1 : 0;
    }
}
