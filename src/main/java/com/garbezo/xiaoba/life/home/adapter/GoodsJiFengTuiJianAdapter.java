/*
 * Binds recommended goods into tiles, each with a thumbnail loaded by NetImageUtils.display and
 * the activity minimum price as text. R.mipmap.common_placeholder_avatar is passed to that image
 * call as its third argument.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailRecommendedBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class GoodsJiFengTuiJianAdapter  extends BaseQuickAdapter<GoodsDetailRecommendedBean.DataBean.RecommendedBean, BaseViewHolder> {
    private Context mContext;
    private List<GoodsDetailRecommendedBean.DataBean.RecommendedBean> mData;
    private int imageSize;

    public GoodsJiFengTuiJianAdapter(Context ctx, List<GoodsDetailRecommendedBean.DataBean.RecommendedBean> data) {
        super(R.layout.home_item_jifeng_tuijian_item, data);
        this.mContext = ctx;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailRecommendedBean.DataBean.RecommendedBean item) {
        helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_evaluate);
        TextView tv_before_points_money = helper.getView(R.id.tv_before_points_money);
        NetImageUtils.display(imageView,item.getThumb(),R.mipmap.common_placeholder_avatar);
        // The price string is shown exactly as received; setText treats a null value as empty
        // text.
        tv_before_points_money.setText(item.getActivity_min_price());
    }

}
