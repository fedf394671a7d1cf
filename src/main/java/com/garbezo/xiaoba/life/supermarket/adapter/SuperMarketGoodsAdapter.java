/*
 * Binds recommended goods into the common self_item_goods layout, which includes an image with
 * selectively rounded corners, badges, name, current price and struck-out price. Empty name and
 * price values go to StringUtils.isEmptyStr with fallback text. Tapping the content area opens the
 * goods detail screen unless the id is empty.
 */
package com.garbezo.xiaoba.life.supermarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.supermarket.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class SuperMarketGoodsAdapter extends BaseQuickAdapter<RecommendGoodsListBean.ListBean, BaseViewHolder> {


    /**
     * Shadows the base adapter's context field, and the click handler uses this one, which is set
     * from the constructor.
     */
    private Context mContext;

    public SuperMarketGoodsAdapter(Context context) {
        // Delegates with a null list.
        this(context, null);
    }


    public SuperMarketGoodsAdapter(Context context,
                                   List<RecommendGoodsListBean.ListBean> data) {
        super(R.layout.self_item_goods, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendGoodsListBean.ListBean item) {
        ImageView ivHotGoods = helper.getView(R.id.iv_hot_goods);
        // Radius is 15, and the four boolean flags choose which corners are rounded.
        CornerTransform transformation = NetImageUtils.getCornerTransform(ivHotGoods, 15,
                false, false, true, true);
        NetImageUtils.loadRoundImage(ivHotGoods, item.getThumb(), transformation);

        TextView tvFullReduce = helper.getView(R.id.tv_full_reduce);
        TextView tvFreePoster = helper.getView(R.id.tv_free_poster);
        TextView tvGoodsOldPrice = helper.getView(R.id.tv_goods_old_price);
        // Unlike the search adapter, these flags are ints compared with 1, and any other value
        // hides the badge.
        tvFullReduce.setVisibility(item.getDiscount() == 1 ? View.VISIBLE : View.GONE);
        tvFreePoster.setVisibility(item.getPostage_free() == 1 ? View.VISIBLE : View.GONE);

        // The tv_self marker is set visible on every row.
        helper.setVisible(R.id.tv_self, true);
        helper.setText(R.id.tv_goods_name, StringUtils.isEmptyStr(item.getName(), "商品名称"));
        helper.setText(R.id.tv_goods_price, String.format("￥%s", StringUtils.isEmptyStr(item.getActivity_min_price(), "0.00")));
        // The old price is shown only when the text parses above zero. For example, "12.50" shows
        // ￥12.50, while "0.00" falls back to the current price. Text that is not a number makes
        // parseDouble throw.
        if (!TextUtils.isEmpty(item.getStrikeout_price()) && Double.parseDouble(item.getStrikeout_price()) > 0) {
            tvGoodsOldPrice.setText("￥" + item.getStrikeout_price());
        } else {
            tvGoodsOldPrice.setText("￥" + StringUtils.isEmptyStr(item.getActivity_min_price(), "0.00"));
        }
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id ignores the tap.
                if (TextUtils.isEmpty(item.getId())) {
                    return;
                }
                MyRouterUtils.openGoodsDetail(mContext, "0", String.valueOf(item.getId()));
            }
        });

    }
}
