/*
 * Binds goods rows in a BaseQuickAdapter list. Each row's views are found once in MyViewHolder,
 * and convert fills them for every item. A row shows the thumbnail, the name behind an inline logo
 * image, the shop name and logo, the activity price and the sales count. Tapping a row opens the
 * goods detail page and records the row's position in mposition, which callers read with
 * getMposition.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * desc: 商品适配器
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.ListBean, GoodsListAdapter.MyViewHolder> {

    /**
     * The adapter position of the most recently tapped row. It is 0 until the first tap, and it
     * can also be changed with setMposition.
     */
    private int mposition;
    private Context mContext;
    private List<GoodsListBean.DataBean.ListBean> mList;
    private ItemClickListener itemClickListener;

    /**
     * The same list is passed to the base adapter and kept in mList, and the row layout is
     * goods_list_item.
     */
    public GoodsListAdapter(List<GoodsListBean.DataBean.ListBean> data, Context context) {
        super(R.layout.goods_list_item, data);
        this.mContext = context;
        this.mList = data;
    }


    @Override
    protected void convert(MyViewHolder helper, final GoodsListBean.DataBean.ListBean item) {

        //商品第一张主图
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_goods, item.getThumb(), 10);
        // The two leading spaces are placeholders. The first is covered by the logo image span,
        // and the second stays as a gap before the name. For the name "Tea" the text is "  Tea":
        // the image at index 0, a space at index 1, then "Tea".
        SpannableString spans = new SpannableString("  " + item.getName());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.pintuan_activity_putongtuan_logo);
        // The bounds are fixed at 114 by 48 pixels, so the logo has the same pixel size on every
        // screen density.
        drawable.setBounds(0, 0, 114, 48);
        ImageSpan imageSpan = new ImageSpan(drawable);
        // With an exclusive-exclusive span, text inserted at either edge of index 0 does not take
        // on the image.
        spans.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //商品标题
        helper.tv_goods_name.setText(spans);
        //店铺名称
        helper.tv_store_name.setText(item.getShop_name());
        //店铺logo
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.tv_store_img, item.getLogo(), 2);
        //活动价格
        StringUtils.setDoubleValue(item.getActivity_min_price(), helper.tv_price, helper.tv_before_pintuan_money, false);
        //销量
        helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");
        //商品项点击
        helper.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows the row if items move. RecyclerView gives NO_POSITION (-1) for a row
                // being removed.
                mposition = helper.getAdapterPosition();
                // The goods id is converted to a string for the router, along with the fixed value
                // "5".
                MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getId()));
            }
        });
    }

    /**
     * All views are looked up once when the holder is created, and convert reuses them every time
     * the row is bound again.
     */
    protected class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(View view) {
            super(view);
            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);//商品主图
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);//商品名称
            tv_sales = (TextView) view.findViewById(R.id.tv_sales);//销量
            tv_price = (TextView) view.findViewById(R.id.tv_price);//价格
            tv_before_pintuan_money = (TextView) view.findViewById(R.id.tv_before_pintuan_money);//原价
            tv_pay_number = (TextView) view.findViewById(R.id.tv_pay_number);//支付人数

            tv_price_fuhao = (TextView) view.findViewById(R.id.tv_price_fuhao);//价格符号
            tv_to_pintuan = (TextView) view.findViewById(R.id.tv_to_pintuan);//去开团按钮

            tv_bottom_state = (TextView) view.findViewById(R.id.tv_bottom_state);//展示往期拼团成功多少件
            iv_pintuan_right_jiantou = (ImageView) view.findViewById(R.id.iv_pintuan_right_jiantou);//往期拼团右箭头
            ll_bottom_state = (LinearLayout) view.findViewById(R.id.ll_bottom_state);//往期拼团包裹卡布局

            tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);//店铺名称
            tv_store_img = (ImageView) view.findViewById(R.id.tv_store_img);//店铺logo

            ll_goods_status = (LinearLayout) view.findViewById(R.id.ll_goods_status);//商品状态
            tv_count = (TextView) view.findViewById(R.id.tv_count);//距离活动开始多长时间

            list_item = (LinearLayout) view.findViewById(R.id.list_item);//商品项
        }

        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_pay_number;
        TextView tv_sales;
        TextView tv_price;
        TextView tv_before_pintuan_money;
        TextView tv_price_fuhao;
        TextView tv_to_pintuan;
        TextView tv_bottom_state;
        LinearLayout ll_bottom_state;
        ImageView iv_pintuan_right_jiantou;
        TextView tv_store_name;
        ImageView tv_store_img;
        LinearLayout ll_goods_status;
        TextView tv_count;
        LinearLayout list_item;
    }

    /**
     * Stores the callback that receives reminder and share actions for rows.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        /**
         * 预约
         *
         * @param position
         */
        void onGoodsReminderClick(int position, int isWish, Integer goodsId);

        /**
         * 分享
         *
         * @param position
         */
        void onGoodsShareClick(int position);
    }

    /**
     * Returns the position recorded by the last row tap, or whatever setMposition stored after it.
     */
    public int getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }

}
