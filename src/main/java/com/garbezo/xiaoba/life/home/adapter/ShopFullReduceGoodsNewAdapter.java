/*
 * Shows a shop's full-reduce goods as cards, followed by one extra "find more" row at the end.
 * getItemCount reports one more than the list size, and getItemViewType gives TYPE_END to the
 * index equal to the list size. So the last row inflates the find-more layout, and each earlier
 * row binds one goods entry. Tapping a card opens that goods detail page. Tapping the trailing row
 * opens the full-reduce route with the shop id from setmShopId, read at tap time.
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
import com.garbezo.xiaoba.life.home.bean.FullReduceGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class ShopFullReduceGoodsNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor, so changes the caller makes to this list appear
     * after a notify call.
     */
    private List<FullReduceGoodsBean.DataBean.GoodsBean> datas;
    private Context context;
    /**
     * View type for a goods card, used at every index below the list size.
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * View type for the single trailing find-more row.
     */
    public static final int TYPE_END = 2;
    /**
     * Sent as "shop_id" when the trailing row is tapped; stays null until setmShopId is called.
     */
    private String mShopId;

    public ShopFullReduceGoodsNewAdapter(Context context, List<FullReduceGoodsBean.DataBean.GoodsBean> data) {
        this.context = context;
        this.datas=data;
    }

    public void setmShopId(String mShopId) {
        this.mShopId = mShopId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the result is always TYPE_NORMAL or TYPE_END
        // while the list is non-empty.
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
        if (holder instanceof NormalHolder) {
            final NormalHolder normalHolder = (NormalHolder) holder;
            // Safe to index here because only the index equal to datas.size() becomes an
            // EndHolder, so position is below the size.
            final FullReduceGoodsBean.DataBean.GoodsBean goodsBean=datas.get(position);
            NetImageUtils.loadRoundImage(normalHolder.iv_goods_image,goodsBean.getThumb(),5);
            normalHolder.tv_goods_name.setText(goodsBean.getName());
            // Adds a yen sign to the raw price string, e.g. "12.5" becomes "¥12.5".
            normalHolder.tv_goods_price.setText(String.format("¥%s",goodsBean.getActivity_min_price()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRouterUtils.openGoodsDetail(context,"0",goodsBean.getId());
                }
            });
        }else if(holder instanceof EndHolder){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("shop_id",mShopId);
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // for this tap to work; any other Context throws ClassCastException.
                    UIRouterUtils.openRouterUri((Activity) context, "xblife://home/full_reduce", bundle);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // For 3 goods, indices 0 to 2 give TYPE_NORMAL and index 3 gives TYPE_END.
        if (datas != null) {
            if (position == datas.size()) {
                return TYPE_END;
            }
            return TYPE_NORMAL;
        }
        // With a null list the default type is returned, but getItemCount is then 0, so no row is
        // ever asked for.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty or null list yields 0 rows, so the find-more row never appears on its own; 3
        // goods yield 4 rows.
        return (datas != null && datas.size() != 0) ? (datas.size() + 1) : 0;
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods_image;
        private TextView tv_goods_name;
        private TextView tv_goods_price;

        public NormalHolder(View itemView) {
            super(itemView);
            iv_goods_image=itemView.findViewById(R.id.iv_goods_image);
            tv_goods_name=itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price=itemView.findViewById(R.id.tv_goods_price);
        }
    }

    public class EndHolder extends RecyclerView.ViewHolder {

        public EndHolder(View itemView) {
            super(itemView);
        }
    }


}
