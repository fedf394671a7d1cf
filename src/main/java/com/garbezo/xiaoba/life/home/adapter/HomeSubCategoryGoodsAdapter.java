/*
 * Binds goods rows for a RecyclerView through BaseQuickAdapter, one home_item_goods layout per
 * ListBean. convert fills the thumbnail, name, badges, price and sales count, and sets a click
 * that opens the goods detail for the item id. When an item has a tag icon, Glide loads it
 * asynchronously and the callback rebuilds the name with the icon inline. The item stored as the
 * name view's tag guards that callback, so a late result is dropped once the row shows another
 * item. MyViewHolder looks up the child views once per row.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomeSubpageGoodsBean;
import com.garbezo.xiaoba.life.toolkit.ImageSizeRateUtil;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

import java.util.List;

public class HomeSubCategoryGoodsAdapter extends BaseQuickAdapter<HomeSubpageGoodsBean.GoodsBean.ListBean, HomeSubCategoryGoodsAdapter.MyViewHolder> {

    private Context mContext;

    public HomeSubCategoryGoodsAdapter(Context context, List<HomeSubpageGoodsBean.GoodsBean.ListBean> goodsBeans){
        super(R.layout.home_item_goods,goodsBeans);
        mContext = context;
    }

    @Override
    protected void convert(final MyViewHolder helper, final HomeSubpageGoodsBean.GoodsBean.ListBean item) {
        NetImageUtils.display(helper.iv_search_goods, item.getThumb());
        String tag_icon = item.getTag_icon();
        // The item is tagged on the name view before the image request, so the asynchronous
        // callback can check whether this row has since been bound to another item.
        helper.tv_goods_name.setTag(item);
        // The plain name is set first, so it shows while the icon loads or when there is no icon,
        // and it replaces any span left from the row's previous item.
        helper.tv_goods_name.setText(item.getName());
        if (!TextUtils.isEmpty(tag_icon)) {
            // Prefix the goods name with the tag icon as an inline image span
            Glide.with(mContext).asBitmap().skipMemoryCache(true).centerCrop().load(tag_icon).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // This is a reference comparison; a different item means the row was rebound,
                    // and the icon belongs to an old binding.
                    if (helper.tv_goods_name.getTag() != item) {
                        return;
                    }
                    int height = resource.getHeight();
                    int width = resource.getWidth();
                    // The bitmap is rescaled to a fixed height of 130 px, with the width computed
                    // by ImageSizeRateUtil from the source height and width.
                    int i = ImageSizeRateUtil.reSizeWidth(height, width);
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, i, 130,true);

                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    helper.iv_tag_icon.setImageDrawable(drawable);
                    VerticalCenterImageSpan imgSpan = new VerticalCenterImageSpan(drawable);
                    // The two leading spaces give the span a character to cover: the image
                    // replaces index 0 only, and the second space remains as a gap before the
                    // name.
                    SpannableString spanString =  new SpannableString("  "+item.getName());
                    spanString.setSpan(imgSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.tv_goods_name.setText(spanString);

                }
            });
        }
        // A badge is shown only for a value of exactly 1. Any other value hides it, which also
        // clears a badge left visible from the row's previous item.
        if (item.getDiscount() == 1){
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        }else {
            helper.tv_full_reduce.setVisibility(View.GONE);
        }
        if (item.getPostage_free() == 1){
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        }else {
            helper.tv_free_poster.setVisibility(View.GONE);
        }
        StringUtils.setDoubleValue(item.getActivity_min_price(),helper.tv_goods_price,helper.tv_goods_price_after_point,false);
        // A zero sales volume hides the count. Otherwise the volume is formatted with
        // StringUtils.formatToWan and followed by the purchase label.
        if (item.getSales_volume() == 0){
            helper.tv_pay_number.setVisibility(View.GONE);
        }else {
            helper.tv_pay_number.setVisibility(View.VISIBLE);
            helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");
        }

        // The listener captures this item, so every bind replaces the previous listener with one
        // for the current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mContext,"0",String.valueOf(item.getId()));
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        RoundImageView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_goods_price;
        TextView tv_pay_number;
        TextView tv_goods_price_after_point;
        ImageView iv_tag_icon;
        public MyViewHolder(View view) {
            super(view);
            // Child views are resolved once per holder, so convert only sets their content.
            iv_search_goods = (RoundImageView) view.findViewById(R.id.iv_search_goods);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = (TextView) view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = (TextView) view.findViewById(R.id.tv_free_poster);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_pay_number = (TextView) view.findViewById(R.id.tv_pay_number);
            tv_goods_price_after_point = (TextView) view.findViewById(R.id.tv_goods_price_after_point);
            iv_tag_icon = (ImageView) view.findViewById(R.id.iv_tag_icon);
        }
    }
}
