/*
 * Binds daily featured goods rows. Each row gets a shop logo and name, a product thumbnail,
 * promotion badges, paid-count text, a price, and two click targets that open the shop home or the
 * goods detail through MyRouterUtils. An optional tag icon is fetched with Glide without blocking
 * and drawn inline before the goods name. The bitmap can arrive after the holder has been
 * recycled, so the bound item is stored as a tag on the name view and checked before the span is
 * applied.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.DailyBetterGoodsBean;
import com.garbezo.xiaoba.life.toolkit.ImageSizeRateUtil;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

import java.util.List;

public class DailyBetterGoodsAdapter extends BaseQuickAdapter<DailyBetterGoodsBean.DataBean.ListBean, BaseViewHolder> {

    private BaseActivity mActivity;

    public DailyBetterGoodsAdapter(BaseActivity activity, List<DailyBetterGoodsBean.DataBean.ListBean> data) {
        super(R.layout.home_item_daily_better_goods, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DailyBetterGoodsBean.DataBean.ListBean item) {
        ImageView mShopImage = helper.getView(R.id.iv_shop_image);
        final ImageView iv_tag_icon = helper.getView(R.id.iv_tag_icon);
        final TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        // The tag is keyed by R.id.iv_tag_icon, and the Glide callback below compares against it
        // to learn whether the holder still shows this item.
        tv_goods_name.setTag(R.id.iv_tag_icon, item);
        // The plain name replaces any spanned text left from an earlier bind of this holder.
        tv_goods_name.setText(item.getName());
        NetImageUtils.display(mShopImage, item.getLogo(), R.mipmap.offline_placeholder_store_1);
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        NetImageUtils.loadRoundImage(iv_goods, item.getThumb(), 8);
        TextView tv_full_reduce = helper.getView(R.id.tv_full_reduce);           //满减标识
        TextView tv_free_poster = helper.getView(R.id.tv_free_poster);           //免邮费标识
        TextView tv_self_support = helper.getView(R.id.tv_self_support); //自营标记
        String full_reduce = item.getDiscount();                        //是否有满减（1是）
        String free_poster = item.getPostage_free();                    //是否有免邮（1是）
        item.getSelf_id();
        // The self-operated badge is hidden for every item, whatever the data holds.
        tv_self_support.setVisibility(View.GONE);
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        // Badges show only for the exact string "1"; null, empty, "0" or any other value gives
        // GONE.
        tv_full_reduce.setVisibility("1".equals(full_reduce) ? View.VISIBLE : View.GONE);
        tv_free_poster.setVisibility("1".equals(free_poster) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(item.getTag_icon())) {
            // Nothing is requested when the tag icon URL is null or empty, which leaves the plain
            // name. The memory cache is bypassed for this load.
            Glide.with(mContext).asBitmap().skipMemoryCache(true).centerCrop().load(item.getTag_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // This is an identity check: if the holder was rebound to another item while
                    // the image loaded, the tag differs and the stale bitmap is dropped.
                    if (tv_goods_name.getTag(R.id.iv_tag_icon) != item) {
                        return;
                    }
                    // Scales the icon to a fixed height of 130 px, with the width computed by
                    // ImageSizeRateUtil.reSizeWidth from the source height and width.
                    Bitmap bitmapResize = Bitmap.createScaledBitmap(resource, ImageSizeRateUtil.reSizeWidth(resource.getHeight(), resource.getWidth()), 130, true);
                    final BitmapDrawable drawable = new BitmapDrawable(bitmapResize);
                    iv_tag_icon.setImageDrawable(drawable);

                    VerticalCenterImageSpan span = new VerticalCenterImageSpan(drawable);
                    // There are two leading spaces because the span replaces only the character at
                    // index 0. The second space keeps a gap between the icon and the name.
                    SpannableString content = new SpannableString("  " + item.getName());
                    content.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_goods_name.setText(content);
                }
            });
        }

        TextView tvPayNumberAddress = helper.getView(R.id.tv_pay_number_address);
        String pay_number = item.getSales_volume();
        // A null or empty sales volume falls back to "0", giving "0人付款"; otherwise "25", for
        // example, becomes "25人付款".
        String payNumberStr = String.format("%s人付款", TextUtils.isEmpty(pay_number) ? "0" : pay_number);
        tvPayNumberAddress.setText(payNumberStr);

        TextView tv_goods_price_before = helper.getView(R.id.tv_goods_price_before);
        TextView tv_goods_price_after = helper.getView(R.id.tv_goods_price_after_point);
        StringUtils.setDoubleValue(item.getActivity_min_price(), tv_goods_price_before, tv_goods_price_after, true);

        helper.getView(R.id.rl_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.goToShopHome(mActivity, item.getShop_id(), item.getShop_name(), String.valueOf(item.getSelf_id()));
            }
        });


        helper.getView(R.id.rl_goods_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mActivity, "0", item.getId());
            }
        });

    }
}
