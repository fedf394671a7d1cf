/*
 * Lists shareable task goods, each with a thumbnail, title, sales count and price, plus a share
 * button. convert reads the nested goods object, formats the price one of two ways depending on
 * whether it is a points item, and then wires two click handlers that report the row's layout
 * position to an ItemClickListener. The host receives positions rather than items and has to look
 * the item up itself. MyViewHolder finds its seven views once per inflated row.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.ShareGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareGoodsBean.TaskGoodsBean, ShareListAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShareGoodsBean.TaskGoodsBean> mList;

    /**
     * Read when a click happens; while it is null, taps on the row and on the share button do
     * nothing.
     */
    private ItemClickListener itemClickListener;

    public ShareListAdapter(Context mContext, List<ShareGoodsBean.TaskGoodsBean> list) {
        super(R.layout.earning_item_share_goods, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(MyViewHolder helper, ShareGoodsBean.TaskGoodsBean item) {
        ShareGoodsBean.TaskGoodsBean.GoodsBean goodsBean = item.getGoods();
        // An item with no goods skips this binding and clears the image, price, title and count,
        // so a recycled row does not keep the previous item's values.
        if (goodsBean != null) {
            NetImageUtils.loadRoundImage(helper.iv_icon, goodsBean.getThumb(), 8, R.mipmap.common_placeholder_default);

            // A value of "1" marks a points item: the currency unit is hidden and the price goes
            // through setDoubleValueIntegral; any other value, including null, shows the unit and
            // uses setDoubleValue.
            if ("1".equals(goodsBean.getIs_point_goods())) {
                helper.tv_money_unit.setVisibility(View.GONE);
                StringUtils.setDoubleValueIntegral(goodsBean.getMin_price(), helper.tv_goods_price, helper.tv_goods_price_after_point);

            } else {
                helper.tv_money_unit.setVisibility(View.VISIBLE);
                StringUtils.setDoubleValue(goodsBean.getMin_price(), helper.tv_goods_price, helper.tv_goods_price_after_point, false);
            }

            helper.tv_title.setText(goodsBean.getName());

            // Null and empty both fall through to the zero count, since TextUtils.isEmpty accepts
            // either.
            if (!TextUtils.isEmpty(goodsBean.getSales_volume()))
                helper.tv_number.setText(String.format("%s人已付款", goodsBean.getSales_volume()));
            else {
                helper.tv_number.setText("0人已付款");
            }
        } else {
            helper.iv_icon.setImageResource(R.mipmap.common_placeholder_default);
            helper.tv_money_unit.setVisibility(View.GONE);
            helper.tv_goods_price.setText("");
            helper.tv_goods_price_after_point.setText("");
            helper.tv_title.setText("");
            helper.tv_number.setText("");
        }

        // Read once at bind time and captured by both click handlers; it is a layout position, so
        // it includes header rows, and it stays as bound until convert runs again for this row.
        final int position = helper.getLayoutPosition();

        // The share button has its own handler, so a tap on it reports a share, while a tap
        // elsewhere on the row reports a detail request.
        helper.iv_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onGoodsShareClick(position);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onGoodsDetailClick(position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_icon;
        TextView tv_title;
        TextView tv_number;
        TextView tv_money_unit;
        TextView tv_goods_price;
        TextView tv_goods_price_after_point;
        ImageView iv_share_btn;

        public MyViewHolder(View view) {
            super(view);

            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            tv_money_unit = view.findViewById(R.id.tv_money_unit);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_goods_price_after_point = view.findViewById(R.id.tv_goods_price_after_point);

            iv_share_btn = view.findViewById(R.id.iv_share_btn);
        }
    }

    public interface ItemClickListener {
        void onGoodsShareClick(int position);
        void onGoodsDetailClick(int position);
    }
}
