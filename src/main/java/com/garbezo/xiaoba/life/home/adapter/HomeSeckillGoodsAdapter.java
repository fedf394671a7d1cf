/*
 * Binds flash-sale goods into rows with a rounded thumbnail, a struck-through original price and
 * the current price, with no click handling. The original price uses strikeout_price when it is
 * not empty. Otherwise it uses activity_min_price through StringUtils.isEmptyStr with a "0.00"
 * default.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class HomeSeckillGoodsAdapter extends BaseQuickAdapter<HomePageAddBean.MiaoshaDataBean.ListBean, HomeSeckillGoodsAdapter.MyViewHolder> {

    /**
     * Both fields hide base-class fields of the same name. mData holds the list passed to the
     * constructor, but convert reads each item from its argument, not from this field.
     */
    private Context mContext;
    private List<HomePageAddBean.MiaoshaDataBean.ListBean> mData;


    public HomeSeckillGoodsAdapter(Context mContext, List<HomePageAddBean.MiaoshaDataBean.ListBean> data) {
        super(R.layout.home_item_seckill_goods, data);
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, HomePageAddBean.MiaoshaDataBean.ListBean item) {
        //加载圆角图片
        NetImageUtils.loadRoundImage(helper.iv_seckill_goods, item.getThumb(), 4, R.mipmap.common_placeholder_default);
        //秒杀活动：商品限时购原价显示 添加商品限时购原价字段
        if (!TextUtils.isEmpty(item.getStrikeout_price())) {
            // For example, a strikeout_price of "99" shows ￥99, while an empty or null one
            // switches to the activity_min_price fallback.
            helper.tv_seckill_origin_price.setText("￥" + item.getStrikeout_price());
        } else {
            helper.tv_seckill_origin_price.setText("￥" + StringUtils.isEmptyStr(item.getActivity_min_price(), "0.00"));
        }
        // The strike-through is set on every bind, so each row gets it no matter which holder it
        // reuses.
        StringUtils.setTextLine(helper.tv_seckill_origin_price);//设置原价中间线
        //普通商品价
        helper.tv_seckill_goods_price.setText("￥" + item.getShow_min_price());
    }

    /**
     * Caches the three views by id once per inflated row.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_seckill_goods;
        TextView tv_seckill_goods_price, tv_seckill_origin_price;

        public MyViewHolder(View view) {
            super(view);
            iv_seckill_goods = view.findViewById(R.id.iv_seckill_goods);
            tv_seckill_goods_price = view.findViewById(R.id.tv_seckill_goods_price);
            tv_seckill_origin_price =  view.findViewById(R.id.tv_seckill_origin_price);
        }
    }
}
