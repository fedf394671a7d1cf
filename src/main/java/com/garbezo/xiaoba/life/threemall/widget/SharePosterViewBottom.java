/*
 * Draws the lower part of a share poster offscreen into a Bitmap. The layout is inflated without a
 * parent and is never added to this LinearLayout, so it exists only to be captured. setData draws
 * a QR code for the given string into it, then layoutView sizes it to the screen width and
 * captures it through getBitmap(View). The result is cached in the bitmap field, which getBitmap()
 * returns; it stays null until setData has run and the layout has measured to a non-zero size.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.threemall.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 第三方商城 分享海报底部布局
 */

public class SharePosterViewBottom extends LinearLayout {

    private Context mContext;
    /**
     * Detached poster layout that is measured and drawn into the bitmap; it is not a child of this
     * view.
     */
    private View layout_2;
    private Bitmap bitmap;

    private ImageView iv_qr_code;

    public SharePosterViewBottom(Context context) {
        this(context, null);
    }

    public SharePosterViewBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharePosterViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    public void setData(String qrImageUrl) {
        // initialize always assigns this field, so this check matters only if inflation left it
        // null.
        if (layout_2 == null) return;

        if (iv_qr_code != null && qrImageUrl != null) {
            // Encodes qrImageUrl as an 88dp square QR image; a null string skips this and keeps
            // whatever image was there before.
            Bitmap qrCodeBitmap = CodeUtils.createImage(qrImageUrl, ConvertUtils.dp2px(88f), ConvertUtils.dp2px(88f), null);
            iv_qr_code.setImageBitmap(qrCodeBitmap);
        }

        // 1,获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int sw_layout_x = outMetrics.widthPixels;    // 显示屏宽度
        int sw_layout_y = outMetrics.heightPixels;   // 显示屏高度

        // 2,传递给 layoutView 方法
        layoutView(layout_2, sw_layout_x, sw_layout_y);

    }

    private void initialize(Context context) {
        layout_2 = LayoutInflater.from(context).inflate(R.layout.three_mall_share_poster_view_bottom, null, false);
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
        // An unmeasured view reports 0 here, and Bitmap.createBitmap throws on a zero size, so
        // that case returns null instead.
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
        // Width is fixed to the screen width while height may grow up to 10000 px. On a screen
        // 1080 px wide, the bitmap is 1080 px wide and as tall as the content, at most 10000 px.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // 得到 bitmap
        bitmap = getBitmap(v);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
