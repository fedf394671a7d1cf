/*
 * Binds recommended self-operated goods into a cell: a two-corner rounded thumbnail, discount and
 * free-shipping badges, name, current price and an original price, plus a tap that opens the goods
 * detail page. A missing name or price falls back to placeholder text, and the tap does nothing
 * when the item has no id.
 */
package com.garbezo.xiaoba.life.electrical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.electrical.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ElectricalGoodsAdapter extends BaseQuickAdapter<RecommendGoodsListBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public ElectricalGoodsAdapter(Context context) {
        this(context, null);
    }

    public ElectricalGoodsAdapter(Context context, List<RecommendGoodsListBean.ListBean> datas) {
        super(R.layout.self_item_goods, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendGoodsListBean.ListBean item) {
        ImageView mImageView = helper.getView(R.id.iv_hot_goods);
        // Only the last two of the four corner flags are true, so the thumbnail is rounded on two
        // corners rather than all four.
        CornerTransform transformation = NetImageUtils.getCornerTransform(mImageView, 15, false, false, true, true);
        NetImageUtils.loadRoundImage(mImageView, item.getThumb(), transformation);

        TextView mTvFullReduce = helper.getView(R.id.tv_full_reduce);
        TextView mTvFreePoster = helper.getView(R.id.tv_free_poster);
        TextView mTvGoodsOldPrice = helper.getView(R.id.tv_goods_old_price);

        // A badge shows only when its flag is exactly 1; any other value hides it, so a recycled
        // cell never keeps a badge from the item it showed before.
        mTvFullReduce.setVisibility(item.getDiscount() == 1 ? View.VISIBLE : View.GONE);
        mTvFreePoster.setVisibility(item.getPostage_free() == 1 ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.tv_self, true);

        helper.setText(R.id.tv_goods_name, StringUtils.isEmptyStr(item.getName(), "商品名称"));
        helper.setText(R.id.tv_goods_price, String.format("￥%s", StringUtils.isEmptyStr(item.getActivity_min_price(), "0.00")));
        // The original price is used only when it parses to a positive number; for example "199"
        // shows ￥199, while an empty value or "0" falls back to the current price, so both lines
        // then read the same. parseDouble throws NumberFormatException on a non-numeric value.
        if (!TextUtils.isEmpty(item.getStrikeout_price()) && Double.parseDouble(item.getStrikeout_price()) > 0) {
            mTvGoodsOldPrice.setText("￥" + item.getStrikeout_price());
        } else {
            mTvGoodsOldPrice.setText("￥" + StringUtils.isEmptyStr(item.getActivity_min_price(), "0.00"));
        }

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an id there is no detail page to open, so the tap is dropped.
                if (TextUtils.isEmpty(item.getId())) return;
                MyRouterUtils.openGoodsDetail(mContext, "0", item.getId() + "");
            }
        });
    }
}
