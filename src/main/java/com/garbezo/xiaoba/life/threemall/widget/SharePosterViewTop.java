/*
 * Builds the upper part of a share poster offscreen and captures it as a Bitmap. setData parses
 * the goods detail JSON into a ThreeMallGoodsDetailBean. It fills the price, original price,
 * coupon, credits and title text, draws a QR code, then lays out and captures the detached layout
 * at once. It next loads the goods image with Glide and, on success or failure, lays out and
 * captures again before calling DataLoadCompleteListener. A caller that reads getBitmap() after
 * that callback therefore gets the version that includes the image when it loaded.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 第三方商城 分享海报顶部布局
 */

public class SharePosterViewTop extends LinearLayout {

    private Context mContext;
    /**
     * Detached poster layout, inflated with no parent; only this layout is measured and drawn into
     * the bitmap.
     */
    private View layout_2;
    private Bitmap bitmap;

    private ImageView iv_goods;
    private ImageView iv_qr_code;
    private TextView tv_goods_name;
    private TextView tv_price;
    private TextView tv_price_original;
    private TextView tv_coupon_amount;
    private TextView tv_integral;

    /**
     * Raw JSON from the last setData call, stored even when setData then returns early.
     */
    public String goodsDetailJson;

    public SharePosterViewTop(Context context) {
        this(context, null);
    }

    public SharePosterViewTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharePosterViewTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    public void setData(String goodsDetailJson, String qrImageUrl, DataLoadCompleteListener dataLoadCompleteListener) {
        this.goodsDetailJson = goodsDetailJson;
        // Returning here comes before parsing and before any listener call, so the listener is
        // never notified in this case.
        if (layout_2 == null) return;

        ThreeMallGoodsDetailBean mInfo = JsonUtils.fromJson(goodsDetailJson, ThreeMallGoodsDetailBean.class);
        // If JsonUtils returns null, setData also ends here without laying out, capturing or
        // notifying the listener.
        if (mInfo == null) return;

        if (tv_price != null) {
            tv_price.setText(mInfo.getGoods_money());
        }
        if (tv_price_original != null) {
            // Only the original price gets a currency sign here; the current price is shown
            // exactly as the bean gives it.
            tv_price_original.setText("¥" + mInfo.getGoods_original_money());
        }

        ThreeMallGoodsDetailBean.Coupon coupon = mInfo.getCoupon();
        if (tv_coupon_amount != null) {
            // The coupon label is hidden when there is no coupon or no coupon price, and GONE
            // means it takes no space in the poster.
            if (coupon != null && coupon.getCoupon_price() != null) {
                tv_coupon_amount.setVisibility(View.VISIBLE);
                tv_coupon_amount.setText(coupon.getCoupon_price() + "元券");
            } else {
                tv_coupon_amount.setVisibility(View.GONE);
            }
        }
        if (tv_integral != null) {
            tv_integral.setText(String.format("预计赠%s积分", mInfo.getReturn_credits()));
        }

        // 商品来源平台图标
        int goodsTypeResId = 0;
        // Goods types 1, 2, 3 and 6 each pick a platform icon. Any other type leaves the id at 0,
        // and the title is then shown without an icon.
        int type = mInfo.getGoods_type();
        if (type == 1) {
            goodsTypeResId = R.mipmap.three_mall_goods_icon_taobao;
        } else if (type == 2) {
            goodsTypeResId = R.mipmap.three_mall_goods_icon_tianmao;
        } else if (type == 3) {
            goodsTypeResId = R.mipmap.three_mall_goods_icon_jingdong;
        } else if (type == 6) {
            goodsTypeResId = R.mipmap.three_mall_goods_icon_douyin;
        }

        if (tv_goods_name != null) {
            if (goodsTypeResId != 0) {
                VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(mContext, goodsTypeResId);
                // Two leading spaces are added: the span covers index 0 only, which the icon
                // replaces, and the second space separates it from the title. For a title T the
                // result reads icon, space, T.
                SpannableString spannableString = new SpannableString("  " + mInfo.getGoods_title());
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_goods_name.setText(spannableString);
            } else {
                tv_goods_name.setText(mInfo.getGoods_title());
            }
        }

        if (iv_qr_code != null && qrImageUrl != null) {
            // The QR image here is 130dp square, larger than the 88dp one in the bottom part.
            Bitmap qrCodeBitmap = CodeUtils.createImage(qrImageUrl, ConvertUtils.dp2px(130f), ConvertUtils.dp2px(130f), null);
            iv_qr_code.setImageBitmap(qrCodeBitmap);
        }

        // 1,获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int sw_layout_x = outMetrics.widthPixels;    // 显示屏宽度
        int sw_layout_y = outMetrics.heightPixels;   // 显示屏高度

        // 2,传递给 layoutView 方法
        layoutView(layout_2, sw_layout_x, sw_layout_y);

        if (iv_goods != null) {
            // skipMemoryCache stops Glide from taking the image from its memory cache, and the
            // bitmap is center-cropped to the view.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .centerCrop()
                    .load(mInfo.getGoods_img())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            iv_goods.setImageBitmap(resource);
                            // The capture is redone after the image is set, because the earlier
                            // bitmap was drawn without it.
                            layoutView(layout_2, sw_layout_x, sw_layout_y);
                            if (dataLoadCompleteListener != null) {
                                dataLoadCompleteListener.onDataLoadComplete();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed load still captures again and notifies, so the listener
                            // runs whether or not the image arrives; the poster then has no goods
                            // image.
                            layoutView(layout_2, sw_layout_x, sw_layout_y);
                            if (dataLoadCompleteListener != null) {
                                dataLoadCompleteListener.onDataLoadComplete();
                            }
                        }
                    });
        }
    }

    private void initialize(Context context) {
        layout_2 = LayoutInflater.from(context).inflate(R.layout.three_mall_share_poster_view_top, null, false);
        tv_goods_name = layout_2.findViewById(R.id.tv_goods_name);
        tv_price = layout_2.findViewById(R.id.tv_price);
        tv_price_original = layout_2.findViewById(R.id.tv_price_original);
        tv_coupon_amount = layout_2.findViewById(R.id.tv_coupon_amount);
        tv_integral = layout_2.findViewById(R.id.tv_integral);
        iv_goods = layout_2.findViewById(R.id.iv_goods);
        iv_qr_code = layout_2.findViewById(R.id.iv_qr_code);
    }

    /*
     * DESC：获取控件的bitmap
     */
    public Bitmap getBitmap(View view) {

        // 1,获取控件的宽高
        int measureWidth = view.getMeasuredWidth();
        int measureHeight = view.getMeasuredHeight();

        // 2,创建 bitmap 对象
        Bitmap bitmap;
        if (measureWidth > 0 && measureHeight > 0) {
            bitmap = Bitmap.createBitmap(measureWidth, measureHeight, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                return null;
            }
        } else {
            return null;
        }

        // 3,创建 Canvas 对象，在 bitmap 上作画
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);// 防止保存的图片背景为黑色

        // 4,把 canvas 作画结果渲染到 bitmap 上
        view.draw(canvas);

        return bitmap;
    }

    private void layoutView(View v, int sw_layout, int sh_layout) {
        // validate view global visible rect
        v.layout(0, 0, sw_layout, sh_layout);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(sw_layout, View.MeasureSpec.EXACTLY);
        // Same sizing as in the bottom part: width fixed to the screen width, height up to 10000
        // px.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // 得到 bitmap
        bitmap = getBitmap(v);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Called once per setData after the Glide request succeeds or fails. It is not called when
     * setData returns early or when iv_goods is null.
     */
    public interface DataLoadCompleteListener {
        void onDataLoadComplete();
    }
}
