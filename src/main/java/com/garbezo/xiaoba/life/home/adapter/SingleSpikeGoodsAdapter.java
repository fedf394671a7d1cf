/*
 * Binds flash-sale goods rows; currentPosition selects the button state. An in-stock item with
 * currentPosition 0 shows the buy button, an in-stock item at any other position shows a
 * "preparing" button, and an item with no stock shows "sold out". Each row also shows a
 * struck-through price, three badges, a thumbnail, a name that may start with a tag icon loaded by
 * Glide into an image span, and a split price. setCurrentPosition changes only the field, so rows
 * keep their old state until the caller triggers a rebind.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.SpikeActivityGoodsBean;
import com.garbezo.xiaoba.life.toolkit.ImageSizeRateUtil;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

import java.util.List;

public class SingleSpikeGoodsAdapter extends BaseQuickAdapter<SpikeActivityGoodsBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * 0 enables the buy button; any other value shows the "preparing" state for in-stock items.
     */
    private int currentPosition;
    private Context mContext;

    public SingleSpikeGoodsAdapter(Context context, List<SpikeActivityGoodsBean.DataBean.ListBean> data,int currentPosition) {
        super(R.layout.home_item_single_spike_goods,data);
        mContext = context;
        this.currentPosition = currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpikeActivityGoodsBean.DataBean.ListBean item) {
        LinearLayout llGoToBuy = helper.getView(R.id.ll_go_to_buy);

        ImageView iv_tag_icon=helper.getView(R.id.iv_tag_icon);
        ImageView ivButtonSmall=helper.getView(R.id.iv_button_small);
        TextView tvButtonText=helper.getView(R.id.tv_button_text);
        TextView tv_goods_name=helper.getView(R.id.tv_goods_name);
        ImageView ivButtonSmallQigou=helper.getView(R.id.iv_button_small_qigou);

        // Inventory is a string parsed by StringUtils.strToInt, and only a value above 0 counts as
        // in stock.
        if(StringUtils.strToInt(item.getInventory())>0){
            ivButtonSmall.setVisibility(View.VISIBLE);
            // For session 0, the ll_go_to_buy block is hidden and only the separate buy image is
            // shown.
            if(currentPosition==0){
                ivButtonSmall.setVisibility(View.GONE);
                ivButtonSmallQigou.setVisibility(View.VISIBLE);
                tvButtonText.setTextColor(Color.parseColor("#FFFFFF"));
                tvButtonText.setText("去抢购");
                llGoToBuy.setVisibility(View.GONE);

                ivButtonSmallQigou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rechecks stock and currentPosition at tap time, so after
                        // setCurrentPosition moves away from 0 the button does nothing even before
                        // the rows are rebound.
                        if(StringUtils.strToInt(item.getInventory())>0 && currentPosition==0){
                            MyRouterUtils.openGoodsDetail(mContext,"0",item.getId());
                        }
                    }
                });

            }else{
                // Every branch sets the visibility of all three button views, because a recycled
                // row may carry the state of another branch.
                llGoToBuy.setVisibility(View.VISIBLE);
                ivButtonSmall.setVisibility(View.VISIBLE);
                ivButtonSmallQigou.setVisibility(View.GONE);

                ivButtonSmall.setImageResource(R.mipmap.home_spike_small_button_icon);
                tvButtonText.setTextColor(Color.parseColor("#F0557A"));
                tvButtonText.setText("准备中");
                llGoToBuy.setBackgroundResource(R.mipmap.home_item_miaosha_list);
            }



        }else{
            // Zero or unparsable inventory lands here: both button images are hidden and grey
            // "sold out" text is shown.
            llGoToBuy.setVisibility(View.VISIBLE);
            //已售完
            ivButtonSmall.setVisibility(View.GONE);
            ivButtonSmallQigou.setVisibility(View.GONE);
            tvButtonText.setTextColor(Color.parseColor("#999999"));
            tvButtonText.setText("已售罄");
            llGoToBuy.setBackgroundResource(R.mipmap.home_item_miaosha_list1);

        }


        // The whole row opens the goods detail page whatever the stock or session.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mContext,"0",item.getId());
            }
        });

        //划线价格
        TextView old_goods_price =helper.getView(R.id.tv_old_goods_price);
        //自营
        TextView tv_self_support =helper.getView(R.id.tv_self_support);
        //满减
        TextView tv_full_reduce=helper.getView(R.id.tv_full_reduce);
        //免费包邮
        TextView tv_free_poster=helper.getView(R.id.tv_free_poster);

        //折扣价格（商品已参加了文字展示,划线展示）
        if(!TextUtils.isEmpty(item.getStrikeout_price())){
            // Uses the strikeout price when present, otherwise falls back to the activity minimum
            // price; either way a line is drawn through it below.
            old_goods_price.setText(String.format("¥%s",item.getStrikeout_price()));
        }else{
            old_goods_price.setText(String.format("¥%s",item.getActivity_min_price()));
        }

        //划线
        StringUtils.setTextLine(old_goods_price);


        int self_id=item.getSelf_id();//是否是自营
        String discount = item.getDiscount();//是否参加满减活动
        String postage_free = item.getPostage_free();//是否免邮

        //标签
        if(self_id>0){
            tv_self_support.setVisibility(View.VISIBLE);
        }else{
            tv_self_support.setVisibility(View.GONE);
        }
        if("1".equals(discount)){
            tv_full_reduce.setVisibility(View.VISIBLE);
        }else{
            tv_full_reduce.setVisibility(View.GONE);
        }
        if("1".equals(postage_free)){
            tv_free_poster.setVisibility(View.VISIBLE);
        }else{
            tv_free_poster.setVisibility(View.GONE);
        }
        ImageView iv_goods =helper.getView(R.id.iv_goods);
        NetImageUtils.loadRoundImage(iv_goods,item.getThumb(),8);

        //商品标题
        tv_goods_name.setTag(item);
        // The plain name is set first, so the title still shows if there is no tag icon or it
        // fails to load.
        tv_goods_name.setText(item.getName());
        if(!TextUtils.isEmpty(item.getTag_icon())) {
            Glide.with(mContext).asBitmap().skipMemoryCache(true).centerCrop().load(item.getTag_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Identity check: if the row was rebound to a different item before the bitmap
                    // arrived, the result is dropped.
                    if (tv_goods_name.getTag() != item) {
                        return;
                    }
                    // Scales the icon to a height of 130 pixels, with the width taken from
                    // ImageSizeRateUtil.reSizeWidth given the source height and width.
                    Bitmap bitrate = Bitmap.createScaledBitmap(resource,
                            ImageSizeRateUtil.reSizeWidth(resource.getHeight(), resource.getWidth()), 130, true);
                    BitmapDrawable newbitmap = new BitmapDrawable(bitrate);
                    iv_tag_icon.setImageDrawable(newbitmap);
                    VerticalCenterImageSpan span = new VerticalCenterImageSpan(newbitmap);
                    // Two leading spaces: the span replaces the first one and the second leaves a
                    // gap, e.g. "Tea" becomes "  Tea" with the icon over index 0 to 1.
                    String tempText = "  " + item.getName();
                    SpannableString spannableString = new SpannableString(tempText);
                    spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_goods_name.setText(spannableString);
                }
            });
        }
        TextView tv_goods_price_before=helper.getView(R.id.tv_goods_price_before);
        TextView tv_goods_price_after_point=helper.getView(R.id.tv_goods_price_after_point);

        // StringUtils.setDoubleValue spreads show_min_price across the two price text views.
        StringUtils.setDoubleValue(item.getShow_min_price(), tv_goods_price_before, tv_goods_price_after_point, true);

    }
}
