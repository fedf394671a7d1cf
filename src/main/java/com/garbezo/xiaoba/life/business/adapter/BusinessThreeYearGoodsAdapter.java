/*
 * Binds each three-year brand goods item to a self_item_three_year_goods row. It shows a rounded
 * thumbnail, discount and free-postage badges, name and price with fallbacks, an original or
 * fallback struck price, and the sales count. Tapping the row's content area opens goods detail
 * through the Context kept at construction. Each call to convert handles one row and shares no
 * state with other rows.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 *  描 述：三年品牌适配器
 */
public class BusinessThreeYearGoodsAdapter extends BaseQuickAdapter<RecommendGoodsListBean.ListBean,BaseViewHolder> {

    /**
     * Context used only by the click handler to open goods detail.
     */
    private Context mContext;

    public BusinessThreeYearGoodsAdapter(Context context){
        // Delegates with a null list, so the adapter starts empty until data is set on it.
        this(context,null);
    }

    public BusinessThreeYearGoodsAdapter(Context context, List<RecommendGoodsListBean.ListBean> data) {
        super(R.layout.self_item_three_year_goods, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecommendGoodsListBean.ListBean item) {
        ImageView mGoodsImage = holder.getView(R.id.iv_hot_goods);
        TextView tv_browse_sum = holder.getView(R.id.tv_browse_sum);
        // Radius 15 and the flags are passed unchanged; the transform is rebuilt per bind because
        // it is tied to this image view.
        CornerTransform cornerTransform = NetImageUtils.getCornerTransform(mGoodsImage, 15, false, false, true, true);
        NetImageUtils.loadRoundImage(mGoodsImage,item.getThumb(),cornerTransform);
        TextView tv_full_reduce = holder.getView(R.id.tv_full_reduce);
        TextView tv_free_poster = holder.getView(R.id.tv_free_poster);
        TextView tv_goods_old_price = holder.getView(R.id.tv_goods_old_price);
        // Badges are visible only for a value of exactly 1. Any other value removes them from the
        // layout with GONE.
        tv_full_reduce.setVisibility(item.getDiscount() == 1 ?View.VISIBLE:View.GONE);
        tv_free_poster.setVisibility(item.getPostage_free() == 1 ? View.VISIBLE:View.GONE);
        holder.setVisible(R.id.tv_self,true);//是否自营
        holder.setText(R.id.tv_goods_name, StringUtils.isEmptyStr(item.getName(),"商品名称"));
        // Missing activity prices render as ￥0.00, using the same fallback as the old-price branch
        // below.
        holder.setText(R.id.tv_goods_price, String.format("￥%s", StringUtils.isEmptyStr(item.getActivity_min_price(),"0.00")));
        // The struck price comes from strikeout_price only if it is non-empty and greater than
        // zero. For example, "0" or "" falls back to the activity price, so both price fields then
        // read the same.
        if(!TextUtils.isEmpty(item.getStrikeout_price()) && Double.parseDouble(item.getStrikeout_price())>0){
            tv_goods_old_price.setText("￥"+item.getStrikeout_price());
        }else{
            tv_goods_old_price.setText("￥"+StringUtils.isEmptyStr(item.getActivity_min_price(),"0.00"));
        }

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an item with an empty id is ignored.
                if(TextUtils.isEmpty(item.getId()))return;
                MyRouterUtils.openGoodsDetail(mContext,"0",String.valueOf(item.getId()));
            }
        });
        // Sales volume is concatenated as is after 销量, with no formatting.
        tv_browse_sum.setText("销量"+item.getSales_volume());

    }
}
